package com.android.stemexeframework

/**
 * The app that hosts add-on modules: it hands them its look, a sign-in code for a client id, the data providers
 * that its registered modules offer, and opens links for them.
 */
interface IStemexeHost {

    fun getAppAppearanceInformation(callback: (StemexeAppSettings) -> Unit)

    fun getAuthorizationCode(clientId: String, callback: (String) -> Unit)

    fun getDataProviders(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit)

    fun openUrl(url: String, context: HashMap<String, String>, callback: (Boolean) -> Unit)
}
