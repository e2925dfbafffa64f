/*
 * Shows interview questions as rows with a title, an answer field and a rating bar, and writes
 * answers and ratings back into the questions list. Listeners wired once in each ViewHolder look
 * up their item by adapterPosition, stamp it with interviewSetId and pass getFilledDataCount plus
 * the changed question to valuesChangeListener. A clear icon, visible only while a rating is above
 * zero, resets the rating. Rating changes and clears redraw every row through
 * notifyDataSetChanged, so the icon's visibility follows the stored rating.
 */
package ui.Adapters.Interviews

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import models.Interviews.QuestionItem

import ui.CustomViews.CustomTextview

class InterviewDetailsQuestionsAdapter(var questions: ArrayList<QuestionItem>) :
    RecyclerView.Adapter<InterviewDetailsQuestionsAdapter.ViewHolder>() {
    lateinit var context: Context
    var valuesChangeListener: onQuestionValueChangeListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_interview_question_cell, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = questions[position]

        holder.rating.rating = item.rating
        holder.questionTitle.text = item.title
        holder.value.setText(item.answer)

        val isClearRating = holder.clearRating
        // Only a positive rating shows the clear icon, so a rating of 0 hides it.
        if (item.rating > 0f) {
            isClearRating?.show()
        } else {
            isClearRating?.gone()
        }

    }

    /**
     * Copied onto each changed question as inteviewVacancySetId before the listener is called.
     */
    var interviewSetId: Int? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var questionTitle: CustomTextview
        var value: TextInputEditText
        var rating: RatingBar
        var clearRating: ImageView

        init {
            questionTitle = view.findViewById(R.id.tv_question_title)
            value = view.findViewById(R.id.tie_value)
            rating = view.findViewById(R.id.rt_interview_rating)
            clearRating = view.findViewById(R.id.tv_rate_clear)

            clearRating.setOnClickListener {
                // Zeroing the stored rating and rebinding every row makes onBindViewHolder reset
                // the bar and hide this icon.
                questions[adapterPosition].rating = 0f
                notifyDataSetChanged()
            }

            rating.onRatingBarChangeListener =
                object : RatingBar.OnRatingBarChangeListener {
                    // fromUser is not checked, so ratings set from code during binding pass
                    // through the same write-back and listener call as user taps.
                    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                        questions[adapterPosition].rating = rating
                        questions[adapterPosition].inteviewVacancySetId = interviewSetId
                        valuesChangeListener?.onQuestionChanged(
                            getFilledDataCount(),
                            questions[adapterPosition]
                        )
                        // Handler() binds to the looper of the calling thread, and the rebind runs
                        // about 100 ms later instead of inside this callback.
                        val handler = Handler()
                        handler.postDelayed({
                            notifyDataSetChanged()
                        }, 100)
                    }
                }

            value.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // An emptied field is written back as an empty answer, so the question no
                    // longer counts as filled. An empty field over a question with no stored
                    // answer writes nothing.
                    if (!editable.isNullOrEmpty() || !questions[adapterPosition].answer.isNullOrEmpty()) {
                        // A null editable is stored as an empty answer.
                        questions[adapterPosition].answer = editable?.toString() ?: ""
                        questions[adapterPosition].inteviewVacancySetId = interviewSetId
                        valuesChangeListener?.onQuestionChanged(
                            getFilledDataCount(),
                            questions[adapterPosition]
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
        }
    }

    fun getFilledDataCount(): Int {
        // A question counts only when it has both a non-empty answer and a nonzero rating. An
        // answer "ok" with rating 0 is not counted; the same answer with rating 3 is.
        return questions.count { !it.answer.isNullOrEmpty() && it.rating != 0f }
    }
}
