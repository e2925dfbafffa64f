/*
 * Title, description, image URL and untyped share-message map; serialization fails on
 * non-serializable map entries.
 */
package com.belralor.lormetra.features.main.blog

import java.io.Serializable

data class SocialMetaData(
    val Description: String,
    val ImageUrl: String,
    val ShareMessages: HashMap<*, *>,
    val Title: String
) : Serializable
