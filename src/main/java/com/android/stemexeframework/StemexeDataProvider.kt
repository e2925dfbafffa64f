package com.android.stemexeframework

/**
 * A source of items that a module offers to the others (projects, boards, opportunities...). onGetProviderData
 * loads its top-level items for a key and answers with them and a message.
 */
class StemexeDataProvider(
    var title: String? = null,
    var packageName: String? = null,
    var version: String? = null,
    var providerId: String? = null,
    var providerType: String? = null
) {
    var tenatId: String? = null

    var onGetProviderData: ((String, (ArrayList<StemexeProviderData>, String) -> Unit) -> Unit)? = null
}
