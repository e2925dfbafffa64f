package com.android.stemexeframework

/**
 * One item of a data provider. onGetData loads the items below it (a project's requirements, a requirement's
 * deliverables...) for a key and answers with them and a message.
 */
class StemexeProviderData(
    var objectId: String? = null,
    var title: String? = null,
    var extraData: HashMap<String, String>? = null
) {
    var onGetData: ((String, (ArrayList<StemexeProviderData>, String) -> Unit) -> Unit)? = null
}
