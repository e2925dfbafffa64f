package com.belralor.lormetra.features.main.profile.groups.languages

import android.graphics.drawable.Drawable

/**
 * One tab's row on the translations screen: the tab's name, key and icon, its translated name in
 * the language being edited, and whether the tab is enabled in that language.
 */
class TabLanguageTranslationsDAO {
    var tabName: String? = null

    var tabkey: String? = null

    var icon: Drawable? = null

    var tranlsationValue: String? = null

    var isEnable: Boolean = true
}
