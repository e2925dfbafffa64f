/*
 * Copies the phone book that the app keeps in preferences into the platform contacts provider, as
 * raw contacts owned by the sync account. onPerformSync first reads the account's existing raw
 * contacts into a map from their SYNC1 id to their row id and SYNC2 stamp. It then walks the phone
 * book, skipping entries whose stamp matches, and deleting and re-adding through addContact any
 * that changed. Finally it deletes raw contacts whose id is no longer in the phone book.
 * addContact appends one raw contact insert followed by data rows that back-reference it, so each
 * batch must keep that insert ahead of its data rows. updateContactStatus builds status-update and
 * data-update operations for one raw contact from its entity rows.
 */
package com.belralor.lormetra.features.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.provider.ContactsContract.StatusUpdates;
import android.util.Log;
import android.util.Pair;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBeanItem;
import com.belralor.lormetra.core.ion.responsebeans.members.UserRecordPhoneBook;
import com.google.gson.Gson;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ContactsSyncAdapter extends AbstractThreadedSyncAdapter {

    private final static String TAG = "ContactsSyncAdapter";
    /**
     * Prefixed to the server's modifiedOn value to form the SYNC2 stamp, for example "v15" + "m1"
     * gives "v15m1". Changing this constant makes every stored stamp differ, so the next sync
     * deletes and re-inserts every contact.
     */
    private final static String SYNC_VER = "v15";
    /**
     * Source of the phone book list that onPerformSync mirrors.
     */
    public AppPreferencesHelper preferencesHelper;
    private Context mContext;
    private ContentResolver mContentResolver;
    private Gson gson;
    private Uri mRawContactsContentUri;
    private CommonActions commonActions;

    public ContactsSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.mContext = context;
        this.mContentResolver = this.mContext.getContentResolver();
        gson = new Gson();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(mContext, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
        // Carries CALLER_IS_SYNCADAPTER=true, so the provider treats inserts and deletes through
        // this URI as coming from the sync adapter, and deletes remove rows outright instead of
        // only flagging them as deleted.
        mRawContactsContentUri =
                ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                        .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                        .build();
    }

    @Override
    public void onPerformSync(Account account, Bundle bundle, String s, ContentProviderClient contentProviderClient, SyncResult syncResult) {

        // Maps SYNC1 (the server id written by addContact) to the raw contact _ID and the SYNC2
        // stamp. If two raw contacts share a SYNC1, the later cursor row overwrites the earlier
        // one, and only that one is compared or deleted.
        HashMap<String, Pair<Long, String>> localContacts = new HashMap<String, Pair<Long, String>>();
        // Collects every phone book id seen, hidden or not, so the second loop deletes only
        // contacts that are absent from the list.
        Set<String> serverContactIds = new HashSet();

        Log.i(TAG, "performSync: " + account.toString());
        // Load the local Lormetra contacts
        Uri uri =
                ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                        .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
                        .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE,
                                account.type)
                        .build();
        // Column order matters: index 0 is _ID, 1 is SYNC1 and 2 is SYNC2, as read by position
        // below. Account name and type are passed as query parameters to limit rows to this
        // account.
        Cursor c1 = mContentResolver.query(uri, new String[]{RawContacts._ID, RawContacts.SYNC1, RawContacts.SYNC2}, null, null, null);
        if (c1 != null) {
            while (c1.moveToNext()) {
                localContacts.put(c1.getString(1), new Pair<Long, String>(c1.getLong(0), c1.getString(2)));
            }
            c1.close();
        }

        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        // Read from preferences rather than from the network. A null list would throw inside the
        // try, and the sync would end in the catch below.
        ArrayList<UserProfileBeanItem> phoneBookRecords = preferencesHelper.getPhoneBookObject();

        try {
            for (UserProfileBeanItem contact : phoneBookRecords) {
                // This id is both the map key and the value that addContact stores in SYNC1.
                String cont_idenedi = contact.getIdenedi();
                //remember which ids are still present on the server
                serverContactIds.add(cont_idenedi);

                // Each contact is applied as its own batch
                operationList.clear();

                // Only ids already present under this account reach the stamp comparison. New ids
                // go straight to addContact.
                if (localContacts.containsKey(cont_idenedi)) {
                    // Entry exists
                    String newHash = SYNC_VER + contact.getModifiedOn();
                    String oldHash = localContacts.get(cont_idenedi).second;
                    // A stored "v15m1" against a new "v15m1" skips the contact with no batch. A
                    // new "v15m2" queues a delete by row id, and addContact then adds the fresh
                    // copy in the same batch.
                    if (oldHash.equals(newHash)) {
                        // Entry has not changed
                        continue;
                    } else {
                        // Entry has changed: delete it and insert it again below
                        operationList.add(ContentProviderOperation.newDelete(mRawContactsContentUri)
                                .withSelection(ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? AND "
                                        + ContactsContract.RawContacts.ACCOUNT_NAME + " = ? AND "
                                        + ContactsContract.RawContacts._ID + " = ? ",
                                        new String[]{account.type, account.name, localContacts.get(cont_idenedi).first.toString()}).build());
                    }
                }
                // Hidden contacts and contacts without records are not inserted. If such a contact
                // already existed and changed, the batch holds only the delete, so it disappears
                // from the address book.
                if (!contact.getIsMemberHidden() && contact.getRecords() != null && contact.getRecords().size() > 0)//Load the contact only it is not hidden and having atleast one record
                    addContact(operationList, account, contact, contact.getModifiedOn());
                // One batch per contact keeps each back-reference index relative to that contact's
                // own list. If a batch throws, the loop stops, but earlier batches stay applied.
                mContentResolver.applyBatch(SyncUtils.CONTENT_AUTHORITY, operationList);
            }

            //remove operation for contacts to be removed
            for (String contact_id : localContacts.keySet()) {
                // Local raw contacts whose SYNC1 id is missing from the phone book are deleted,
                // each in its own single-operation batch.
                if (!serverContactIds.contains(contact_id)) {
                    //clear old list to load new data
                    operationList.clear();
                    // The selection checks account type and name as well as _ID, so only raw
                    // contacts of this account can match.
                    operationList.add(ContentProviderOperation.newDelete(mRawContactsContentUri)
                            .withSelection(ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? AND "
                                    + ContactsContract.RawContacts.ACCOUNT_NAME + " = ? AND "
                                    + ContactsContract.RawContacts._ID + " = ? ",
                                    new String[]{account.type, account.name, localContacts.get(contact_id).first.toString()}).build());
                    mContentResolver.applyBatch(SyncUtils.CONTENT_AUTHORITY, operationList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Recording an IO exception marks the run as a soft error for the sync framework. The
            // stack trace is the only other record of the cause.
            syncResult.stats.numIoExceptions++;
        }
    }

    /**
     * Adds a single contact to the platform contacts provider.
     */
    private void addContact(ArrayList<ContentProviderOperation> operationList,
                            Account account, UserProfileBeanItem contact, String modifiedOn) {
        //index of the raw contact insert, used as back reference
        int myIndex = operationList.size();
        // This insert sits at index myIndex, which is 0 for a new contact and 1 when a delete was
        // queued first. Every data row below refers back to it.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(mRawContactsContentUri);
        builder.withValue(RawContacts.ACCOUNT_NAME, account.name);
        builder.withValue(RawContacts.ACCOUNT_TYPE, account.type);
        builder.withValue(RawContacts.SYNC1, contact.getIdenedi());
        // Same format as newHash in onPerformSync, so an unchanged contact compares equal on the
        // next run.
        builder.withValue(RawContacts.SYNC2, SYNC_VER + modifiedOn);
        operationList.add(builder.build());

        // Data rows also carry the sync-adapter flag, like the raw contact URI.
        Uri dataUri = ContactsContract.Data.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();

        builder = ContentProviderOperation.newInsert(dataUri);
        // When the batch runs, the provider replaces this with the id produced by the insert at
        // myIndex. Phone.RAW_CONTACT_ID names the same column as Data.RAW_CONTACT_ID.
        builder.withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, myIndex);
        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // Only the first name is written as the display name. No other name parts are set.
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getProfile().getFirstName());
        operationList.add(builder.build());

        //Profile Image
        if (!CommonObjects.testEmpty(contact.getProfile().getProfileImageUrl())) {
            try {
                //get the byte array from image url
                final Future<byte[]> futureBitmap = Ion.with(mContext)
                        .load(contact.getProfile().getProfileImageUrl())
                        .asByteArray();

                // get() blocks the sync thread until the download finishes. Any failure here skips
                // only the photo row and leaves the rest of the contact intact.
                final byte[] photoBytes = futureBitmap.get();
                final ContentProviderOperation.Builder photoBuilder = ContentProviderOperation.newInsert(dataUri);

                photoBuilder.withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, myIndex);
                // StructuredName.MIMETYPE is the shared Data.MIMETYPE column, so this row is
                // stored as a photo.
                photoBuilder.withValue(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                photoBuilder.withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoBytes);
                operationList.add(photoBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // loop thru all the remaining data
        if (contact.getRecords() != null && contact.getRecords().size() > 0) {
            // Each record becomes at most one data row, chosen by its type. All rows use the
            // custom type, with the record's label.
            for (UserRecordPhoneBook record : contact.getRecords()) {

                builder = ContentProviderOperation.newInsert(dataUri);
                builder.withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, myIndex);

                // Phone and SMS records both map to a phone number row.
                if (record.getType().equals(IdenediEnums.CONTACT_TYPE_PHONE) || record.getType().equals(IdenediEnums.CONTACT_TYPE_SMS)) {
                    builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                    builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, record.getLabel());
                    builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, record.getValue());

                } else if (record.getType().equals(IdenediEnums.CONTACT_TYPE_SOCIAL)) {
                    //if whatsapp separate it to phone number
                    String value = record.getValue();
                    // Social values that contain either messenger URL marker are reduced by
                    // getUserRecordValue and stored as a phone number. Other social values are
                    // stored as a website.
                    if (value.contains(IdenediEnums.URL_WHATS_APP_CONTACT) || value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                        //separate the number
                        value = commonActions.getUserRecordValue(value);
                        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                        builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, record.getLabel());
                        builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, value);
                    } else {
                        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM);
                        builder.withValue(ContactsContract.CommonDataKinds.Website.LABEL, record.getLabel());
                        builder.withValue(ContactsContract.CommonDataKinds.Website.URL, value);
                    }

                } else if (record.getType().equals(IdenediEnums.CONTACT_TYPE_EMAIL)) {
                    builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    builder.withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);
                    builder.withValue(ContactsContract.CommonDataKinds.Email.LABEL, record.getLabel());
                    builder.withValue(ContactsContract.CommonDataKinds.Email.DATA, record.getValue());

                } else if (record.getType().equals(IdenediEnums.CONTACT_TYPE_WEB_SITE)) {
                    builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                    builder.withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM);
                    builder.withValue(ContactsContract.CommonDataKinds.Website.LABEL, record.getLabel());
                    builder.withValue(ContactsContract.CommonDataKinds.Website.URL, record.getValue());
                } else if (record.getType().equals(IdenediEnums.CONTACT_TYPE_POSTAL_ADDRESS)) {
                    builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                    builder.withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM);
                    builder.withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, record.getLabel());
                    builder.withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, record.getValue());
                } else {
                    // Unknown record types are skipped
                    continue;
                }
                // Reached only for known types, because unknown ones leave the loop iteration
                // before any row is added.
                operationList.add(builder.build());
            }
        }

        //We should not load the group details
        if (contact.getIdenediType().equals("Group"))
            return;

        // Custom data row linking the contact to the app
        builder = ContentProviderOperation.newInsert(dataUri);
        builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, myIndex);
        // Custom MIME type built from the package name, linking the contact back to the app by its
        // id in DATA1.
        builder.withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/" + getContext().getPackageName());
        builder.withValue(ContactsContract.Data.DATA1, contact.getIdenedi());
        // Stores the integer resource id, not the app name text.
        builder.withValue(ContactsContract.Data.DATA2, R.string.app_name);
        builder.withValue(ContactsContract.Data.DATA3, "View Details");
        operationList.add(builder.build());
    }

    /**
     * Update the status of the contact
     */
    private void updateContactStatus(ArrayList<ContentProviderOperation> operationList,
                                     long rawContactId, UserProfileBeanItem contact) {
        // Entity URI for one raw contact, which returns one row per data row, with the raw contact
        // columns joined in.
        Uri entityUri = Uri.withAppendedPath(
                ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawContactId),
                RawContacts.Entity.CONTENT_DIRECTORY);

        // Column order is fixed: 0 is SOURCE_ID, 1 is DATA_ID, 2 is MIMETYPE and 3 is DATA1, read
        // by position below.
        Cursor c = mContentResolver.query(entityUri,
                new String[]{
                        RawContacts.SOURCE_ID,
                        ContactsContract.RawContacts.Entity.DATA_ID,
                        ContactsContract.RawContacts.Entity.MIMETYPE,
                        ContactsContract.RawContacts.Entity.DATA1
                }, null, null, null);
        try {
            while (c.moveToNext()) {
                // A null DATA_ID marks the entity row of a raw contact with no data rows, and it
                // is skipped.
                if (!c.isNull(1)) {
                    String mimeType = c.getString(2);
                    // The profile image URL is used both as the status text and as the new DATA3
                    // value.
                    String data = contact.getProfile().getProfileImageUrl();

                    // Only data rows of this package-specific status MIME type get status
                    // operations.
                    if (mimeType.equals("vnd.android.cursor.item/vnd." + getContext().getPackageName() + ".status")) {
                        ContentProviderOperation.Builder builder =
                                ContentProviderOperation.newInsert(StatusUpdates.CONTENT_URI);
                        // A status update is tied to a data row id, here the matched row.
                        builder.withValue(StatusUpdates.DATA_ID, c.getLong(1));
                        builder.withValue(StatusUpdates.STATUS, data);
                        builder.withValue(StatusUpdates.STATUS_RES_PACKAGE, getContext().getPackageName());
                        builder.withValue(StatusUpdates.STATUS_LABEL, R.string.app_name);
                        builder.withValue(StatusUpdates.STATUS_ICON, R.drawable.ic_launcher);
                        builder.withValue(StatusUpdates.STATUS_TIMESTAMP, System.currentTimeMillis());
                        operationList.add(builder.build());
                        // Also update the Data row for this profile
                        builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI);
                        // The selection is built by string concatenation of the numeric row id,
                        // with no selection arguments.
                        builder.withSelection(ContactsContract.Data._ID + " = '" + c.getLong(1) + "'", null);
                        builder.withValue(ContactsContract.Data.DATA3, data);
                        operationList.add(builder.build());
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor even if building an operation throws.
            c.close();
        }
    }
}
