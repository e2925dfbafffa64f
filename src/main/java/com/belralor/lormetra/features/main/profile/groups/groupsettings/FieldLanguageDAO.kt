/*
 * Mutable state for one language row: tab-name text, enabled flag, optional URL and its validity.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings

class FieldLanguageDAO {
    var languageKey: String? = null
    var value: String? = null
    var tabKey: String? = null
    var isEnable = false
    var language: String? = null
    var languageUrl: String?=null
    var isValidate = true
}
