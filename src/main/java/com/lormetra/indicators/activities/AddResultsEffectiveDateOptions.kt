/*
 * Returns a new two-label array on each call, so the object can be passed wherever a () ->
 * Array<String> is expected.
 */
package com.lormetra.indicators.activities

internal object AddResultsEffectiveDateOptions: () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf("Scorecard", "")
}
