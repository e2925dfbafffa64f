/*
 * Holds one group language: its label, key, three status flags and an optional String-keyed map of
 * Settings.
 */
package com.belralor.lormetra.features.main.profile.groups.languages

import java.io.Serializable
import java.util.HashMap

/**
 * Java-serializing an instance fails unless any Settings in the map are serializable too.
 */
data class GroupLanguageDAO(var language: String?, val languageKey: String?, var isActive: Boolean,
                            var isEnable: Boolean, var isDefault: Boolean,
                            var hashMapTabsList: HashMap<String, Settings>? = null
) : Serializable
