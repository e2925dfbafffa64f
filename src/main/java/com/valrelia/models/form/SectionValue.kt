/*
 * Groups instances under one id; each instance holds its own list of values.
 */
package com.valrelia.models.form

import java.io.Serializable

data class SectionValue(
    val id: Int,
    val instances: List<Instance>
): Serializable
