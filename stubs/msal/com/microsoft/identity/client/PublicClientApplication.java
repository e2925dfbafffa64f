// Stands in for MSAL's PublicClientApplication (Microsoft sign-in), which can't be had here: no account is ever
// signed in, interactive sign-in ends as cancelled and silent sign-in fails as needing the user.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.util.ArrayList;
import java.util.List;

public class PublicClientApplication {

    private final Context context;
    private final String clientId;

    public PublicClientApplication(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    public List<IAccount> getAccounts() {
        return new ArrayList<>();
    }

    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        callback.onCancel();
    }

    public void acquireTokenSilentAsync(String[] scopes, IAccount account, String authority, boolean forceRefresh,
                                        AuthenticationCallback callback) {
        callback.onError(new MsalUiRequiredException("no_account_found", "No account is signed in."));
    }

    public boolean removeAccount(IAccount account) {
        return false;
    }

    public void handleInteractiveRequestRedirect(int requestCode, int resultCode, Intent data) {
    }
}
