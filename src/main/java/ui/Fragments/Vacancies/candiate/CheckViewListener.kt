/*
 * Callback that CandidateActionsFragment uses to report its add-task button tap, always with true.
 */
package ui.Fragments.Vacancies.candiate

interface CheckViewListener {
    fun onCheck(isChecked:Boolean)
}
