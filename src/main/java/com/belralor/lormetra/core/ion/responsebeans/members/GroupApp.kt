/*
 * Groups an app's name, store links and global settings into one Serializable value; serializing
 * it fails unless its Any fields hold serializable objects.
 */
package com.belralor.lormetra.core.ion.responsebeans.members

import java.io.Serializable

data class GroupApp(
    val AppDownloadLink: Any,
    val AppName: String,
    val AppleAppStoreLink: String,
    val CustomDomain: Any,
    val Description: String,
    val FirebaseKeyJsonFile: String,
    val GlobalApp: String,
    val IsGlobal: Boolean,
    val PlayStoreLink: String
) : Serializable
