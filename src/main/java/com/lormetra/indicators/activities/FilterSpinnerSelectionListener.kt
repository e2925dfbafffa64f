/*
 * Forwards a multi-select spinner's chosen positions to the FilterActivity handler for the field
 * given at construction. One instance is made per field, the message argument is ignored, and
 * fields without a branch do nothing.
 */
package com.lormetra.indicators.activities

internal class FilterSpinnerSelectionListener(private val field: FilterActivity.Companion.Field, private val activity: FilterActivity) : (ArrayList<Int>, String) -> Unit {
    override fun invoke(selectedPositionList: ArrayList<Int>, message: String) {
        // The field is fixed for each instance, so a single listener class can serve every filter
        // spinner.
        when(field) {
            FilterActivity.Companion.Field.CATEGORY -> activity.actionPerformOnCategory(selectedPositionList)
            FilterActivity.Companion.Field.ASSIGNED_BY -> activity.actionPerformOnAssignedBy(selectedPositionList)
            FilterActivity.Companion.Field.LEVEL1 -> activity.actionPerformOnLevel1(selectedPositionList)
            FilterActivity.Companion.Field.LEVEL2 -> activity.actionPerformOnLevel2(selectedPositionList)
            FilterActivity.Companion.Field.CUSTOMER -> activity.actionPerformOnCustomer(selectedPositionList)
            FilterActivity.Companion.Field.OPPORTUNITY -> activity.actionPerformOnOppType(selectedPositionList)
            FilterActivity.Companion.Field.SALEJOB -> activity.actionPerformOnSalesJob(selectedPositionList)
            else -> {}
        }
    }
}
