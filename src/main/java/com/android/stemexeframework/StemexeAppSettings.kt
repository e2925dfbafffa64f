package com.android.stemexeframework

/**
 * The host's look, as a map of settings that modules read by key; themeColor and languageCode are its two named entries.
 */
class StemexeAppSettings : HashMap<String, String>() {

    var themeColor: String?
        get() = get("themeColor")
        set(value) { if (value == null) remove("themeColor") else put("themeColor", value) }

    var languageCode: String?
        get() = get("languageCode")
        set(value) { if (value == null) remove("languageCode") else put("languageCode", value) }
}
