package ui.Adapters.Interviews

import models.Interviews.QuestionItem

/**
 * A question was answered or rated; totalFilled is how many questions of the set are complete.
 */
interface onQuestionValueChangeListener {
    fun onQuestionChanged(totalFilled: Int, item: QuestionItem)
}
