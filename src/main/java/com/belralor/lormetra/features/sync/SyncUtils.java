package com.belralor.lormetra.features.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

/**
 * Static helper methods for working with the account-based
 * synchronization.
 */
public class SyncUtils {

    /**
     * Content authority the sync runs against: the platform contacts provider.
     */
    public static final String CONTENT_AUTHORITY = ContactsContract.AUTHORITY;
    /**
     * The account type.
     */
    public static final String ACCOUNT_TYPE = "stemexe";
    /**
     * The sync interval, in seconds (15 minutes).
     */
    private static final long SYNC_FREQUENCY = 15 * 60;
    /**
     * Once this flag is stored, later calls trigger a refresh only when the account had to be
     * added again.
     */
    private static final String PREF_SETUP_COMPLETE = "setup_complete";

    /**
     * Create an entry for this application in the system account list, if it
     * isn't already there.
     *
     * @param context Context
     */
    public static void CreateSyncAccount(Context context) {
        // Any failure is dropped. If it happens before the flag is committed, the next call tries
        // the setup and refresh again.
        try {
            // Create the account type and default account
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            boolean setupComplete = prefs.getBoolean(PREF_SETUP_COMPLETE, false);
            Account newAccount = AccountAuthenticatorService.GetAccount(ACCOUNT_TYPE);

            // Get an instance of the Android account manager
            AccountManager accountManager =
                    (AccountManager) context.getSystemService(
                            Context.ACCOUNT_SERVICE);
            boolean created = false;
            // Add the account and account type, no password or user data
            if (accountManager.addAccountExplicitly(newAccount, null, null)) {
                ContentResolver.setIsSyncable(newAccount, CONTENT_AUTHORITY, 1);
                ContentResolver.setSyncAutomatically(newAccount, CONTENT_AUTHORITY, true);
                // The period is given in seconds: 15 * 60 = 900, which is every 15 minutes. The
                // extras bundle is empty.
                ContentResolver.addPeriodicSync(newAccount, CONTENT_AUTHORITY, new Bundle(), SYNC_FREQUENCY);
                created = true;
            }

            /*
             * Finally, let's do a sync to get things started
             */
            if (created || !setupComplete) {
                // Runs on first creation, or while the setup flag is still unset.
                TriggerRefresh();
                // commit() writes synchronously, so the flag is stored before this method returns.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean(PREF_SETUP_COMPLETE, true)
                        .commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Helper method to trigger an immediate sync ("refresh").
     * <p>
     * Note that SYNC_EXTRAS_MANUAL will cause an immediate sync, without any
     * optimization to preserve battery life.
     */
    public static void TriggerRefresh() {
        // EXPEDITED places the request ahead of other pending syncs, in addition to the MANUAL
        // behaviour described above.
        Bundle b = new Bundle();
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(
                AccountAuthenticatorService.GetAccount(ACCOUNT_TYPE),    // Sync account
                CONTENT_AUTHORITY,                  // Content authority
                b);
    }


    /**
     * Removes the sync account from the device.
     *
     * @param context
     */
    public static void removeAccount(Context context) {
        Account account = getAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        try {
            // The four-argument removeAccount exists from API 22 on. Older releases only have the
            // three-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(account, null, null, null);
            } else {
                accountManager.removeAccount(account, null, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always built through GetAccount with ACCOUNT_TYPE, like the account used in
     * CreateSyncAccount and TriggerRefresh.
     */
    public static Account getAccount() {
        Account newAccount = AccountAuthenticatorService.GetAccount(ACCOUNT_TYPE);
        return newAccount;
    }
}
