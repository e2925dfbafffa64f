// Stands in for MSAL's IAccount (Microsoft sign-in): a signed-in account.
package com.microsoft.identity.client;

public interface IAccount {

    String getUsername();
}
