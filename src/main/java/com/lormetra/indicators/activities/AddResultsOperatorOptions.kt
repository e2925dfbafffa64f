/*
 * Returns a new five-label array on each call, so the object can be passed wherever a () ->
 * Array<String> is expected.
 */
package com.lormetra.indicators.activities

internal object AddResultsOperatorOptions: () -> Array<String>{
    override fun invoke(): Array<String> = arrayOf("Add", "Subtract", "Multiply", "Divide", "End")
}
