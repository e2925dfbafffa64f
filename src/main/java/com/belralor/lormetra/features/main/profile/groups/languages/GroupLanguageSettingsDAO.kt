package com.belralor.lormetra.features.main.profile.groups.languages

import java.io.Serializable

/**
 * One language's entry in the group-languages add-on JSON; only its "settings" object is read
 * here, the tab entries beside it are read as a plain map.
 */
class GroupLanguageSettingsDAO : Serializable {
    var settings: Settings? = null
}
