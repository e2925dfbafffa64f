/*
 * Holds settings values as nullable string properties, each null until assigned.
 */
package com.belralor.lormetra.features.main.profile.groups.languages

class Settings {
    var isEnable: String? = null

    var name: String? = null

    var isDefault: String? = null

    var code: String? = null

    var isActive: String? = null

    var url: String? = null
}
