package com.android.stemexeframework

import androidx.fragment.app.Fragment

/**
 * An add-on module: the host initializes it with itself, activates it with its configuration (the module answers
 * with its start fragment) and asks it for the data providers it offers.
 */
interface IStemexeModule {

    fun initialize(host: IStemexeHost)

    fun activate(config: HashMap<String, String>, callback: (Fragment) -> Unit)

    fun openUrl(url: String, context: HashMap<String, String>, callback: (Boolean) -> Unit)

    fun getDataProviders(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit)
}
