/*
 * Immutable form built from sections; both labels are typed Any, so any object fits.
 */
package com.valrelia.models.form

import java.io.Serializable

data class Form(
    val cancelLabel: Any,
    val id: Int,
    val sections: List<Section>,
    val submitLabel: Any
): Serializable
