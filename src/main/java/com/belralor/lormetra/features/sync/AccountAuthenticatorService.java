/*
 * A bound service that builds an authenticator in onCreate and gives its binder to every client in
 * onBind. onCreate runs before any bind, so the authenticator is always set by the time onBind
 * reads it. GetAccount builds the fixed-name Account for the sync account type that callers pass
 * in.
 */
package com.belralor.lormetra.features.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The account the contacts sync runs under. It carries no credentials: the authenticator only lets the system
 * hold the account so that the sync adapter can be scheduled for it.
 */
public class AccountAuthenticatorService extends Service {

    /**
     * Every account that GetAccount builds has this name, so only the account type sets one such
     * account apart from another.
     */
    public static final String ACCOUNT_NAME = "sync";

    private Authenticator authenticator;

    /** The sync account of the given type. */
    public static Account GetAccount(String accountType) {
        // A new Account on each call; Account compares by name and type, so two calls with the
        // same type give equal accounts.
        return new Account(ACCOUNT_NAME, accountType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One authenticator for the life of the service, shared by every bind.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // All clients reach the same authenticator through this binder.
        return authenticator.getIBinder();
    }

    /** An authenticator without credentials: every operation that would need them is unsupported. */
    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            // No bundle comes back and no account is created here.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
                throws NetworkErrorException {
            // Credentials are never checked; like addAccount, this answers with no bundle.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) throws NetworkErrorException {
            // No token exists to hand out, so token requests end in an exception rather than an
            // empty answer.
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
                throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }
    }
}
