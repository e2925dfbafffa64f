/*
 * An immutable holder for one slide step's title, text and image URL.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner

data class StepSlideStepData(val title: String, val text: String, val imageUrl: String)
