/*
 * Handles the response listing an application's feedback. The body is read as a list of feedback
 * models, and a null body leaves the screen untouched. The submit button's label changes to
 * "update" when the user already has an entry. The button is wired to open the feedback sheet, and
 * the list is filled. Whether the whole feedback section shows depends on the detail's loaded
 * response, not on this list.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.models.ESP_LIB_ApplicationFeedbackModel
import com.valrelia.viewholders.ESP_LIB_FeedbackViewHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ESP_LIB_Main_DetailAllowFeedbackCallback(
    val detail: ESP_LIB_Main_Detail,
    val holderId: Int?
) : Callback<Any> {
    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {

        val mApplicationList = response.body() as List<*>?
        if (mApplicationList != null) {
            var sText = R.string.esp_lib_text_leave_feedback
            var mFeedback: String? = null
            // The first entry flagged isMine is taken as the user's own feedback and passed on to
            // the dialog sheet; null means the user has none, so the "leave" label stays.
            val rec = mApplicationList.firstOrNull {
                (it as ESP_LIB_ApplicationFeedbackModel).isMine == true
            } as? ESP_LIB_ApplicationFeedbackModel
            if (rec != null) {
                sText = R.string.esp_lib_text_update_feedback
                mFeedback = detail.getString(R.string.esp_lib_text_update)
            }
            detail.findViewById<AppCompatButton>(R.id.feedback_submit_btn).text =
                detail.bContext?.getString(sText)

            detail.findViewById<AppCompatButton>(R.id.feedback_submit_btn).setOnClickListener(
                ESP_LIB_Main_DetailAllowFeedbackClickListener(sText, mFeedback, rec, this)
            )
            // With an empty list no adapter is set here, and the list view is hidden further down
            // instead.
            if (mApplicationList.isNotEmpty()) {
                val applicationRequestsAdapter : RecyclerAdapter<ESP_LIB_ApplicationFeedbackModel> = RecyclerAdapter(
                    ArrayList<ESP_LIB_ApplicationFeedbackModel>(mApplicationList as List<ESP_LIB_ApplicationFeedbackModel>),
                    ESP_LIB_FeedbackViewHolder::class
                )
                detail.findViewById<RecyclerView>(R.id.rvFeedbacks).layoutManager = LinearLayoutManager(detail.bContext, RecyclerView.VERTICAL, false)
                detail.findViewById<RecyclerView>(R.id.rvFeedbacks).adapter = applicationRequestsAdapter
            }
            // Visibility comes from feedbackEnabled on actual_response, so this relies on that
            // response already being loaded; a null response hides the section.
            detail.findViewById<LinearLayout>(R.id.llfeedback).visibility =
                if (detail.actual_response?.feedbackEnabled == true) View.VISIBLE else View.GONE

            detail.findViewById<RecyclerView>(R.id.rvFeedbacks).visibility =
                if (mApplicationList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {}
}
