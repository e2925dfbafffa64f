package com.belralor.lormetra.features.syncphonebook;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.ContactsContract;

import com.belralor.lormetra.features.sync.SyncUtils;

/**
 * The device contacts that the phone-book sync keeps under the app's sync account (SYNC1 holds the
 * member's record id).
 */
public class ContactHelper {

    private ContactHelper() {
    }

    /**
     * Removes the member's contact from the device outright (as the sync adapter does, not only
     * flagged as deleted). Returns how many raw contacts were removed.
     */
    public static int deleteContact(ContentResolver contentResolver, String idenedi) {
        if (contentResolver == null || idenedi == null) {
            return 0;
        }
        Uri uri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
        try {
            return contentResolver.delete(uri,
                    ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? AND " + ContactsContract.RawContacts.SYNC1 + " = ?",
                    new String[]{SyncUtils.ACCOUNT_TYPE, idenedi});
        } catch (SecurityException | IllegalArgumentException e) {
            // Without the contacts permission (or a contacts provider) there is nothing to remove.
            return 0;
        }
    }
}
