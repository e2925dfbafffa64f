/*
 * Describes one attachment by id, name and content type; contentBytes may be null.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class MicrosoftAttachment(
    val id: String,
    val name: String,
    val contentType: String,
    val contentBytes: String?
)
