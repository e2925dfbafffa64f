package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.Contact
import com.lormetra.indicators.data.models.MeetingParticipantModel
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.ChipsView
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.nex3z.flowlayout.FlowLayout
import java.util.Calendar

class AddActivityFollowing : BaseActivity(),
    ImagePickerCallback,
    FilePickerCallback {

    private var dueDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private var ownerUserId: Int? = null
    private var isFromInsideFollowing: Boolean = false
    private var meetingParticipantModels: ArrayList<MeetingParticipantModel> = ArrayList()
    private var isAdvancedModeOn: Boolean = false
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceDistribution: Int? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceDays: ArrayList<Int> = ArrayList()
    private var recurrenceEndsOn: String? = "none"
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceStartsOn: String? = "now"
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var isRecurrenceMonth: Boolean = false
    private var platformFragment: PlatformFragment? = null

    /**
     * Returns every input, selection and recurrence setting to its starting state so the form can
     * be filled again.
     */
    private fun resetAllFieldToDefault() {
        userSelectionList?.clear()

        findViewById<FlowLayout>(R.id.multi_chip_container).removeAllViews()
        visible(findViewById<TextView>(R.id.multi_middle_label))
        gone(findViewById<TextView>(R.id.multi_top_label))

        // Clicking the selector runs its own click handler, so the default type is restored
        // through the same path a user tap takes instead of duplicating that logic here.
        findViewById<TextView>(R.id.activity_selector).performClick()

        getAdditionalFieldFragment().resetAllFields()
        findViewById<TextView>(R.id.general_selector).performClick()
        findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_minute_edit_text).text?.clear()
        // When opened from inside a following, the assignee is fixed and survives the reset;
        // otherwise the owner is cleared along with its field.
        if (!isFromInsideFollowing) {
            findViewById<EditText>(R.id.assign_to_edit_text).text.clear()
            ownerUserId = null
        }
        changeButtonStatus(false)
        findViewById<EditText>(R.id.title_add_activity_edit_text).text.clear()
        findViewById<EditText>(R.id.shared_title_add_activity_edit_text).text.clear()
        findViewById<TextInputEditText>(R.id.date_edit_text).setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        findViewById<EditText>(R.id.shared_date_edit_text).setText(
            getFormattedDate(
                "dd MMM yyyy",
                Calendar.getInstance().time
            )
        )
        // Display fields use "dd MMM yyyy", while the values sent to the API keep the full
        // "yyyy-MM-dd HH:mm:ss" timestamp of the same moment.
        dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        sharedDueDateAPIFormat =
            getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        startDateAPIFormat =
            getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        findViewById<EditText>(R.id.notes_add_activity_edit_text).text.clear()
        findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.clear()
        // Platforms are reset only when the fragment exists; setup runs after the reset so it
        // starts from a cleared state.
        platformFragment?.let {
            platformFragment?.resetAllPlatforms(true)
            platformFragment?.setupPlatforms()
        }
        // Simulated taps put the importance and following toggles back to their default states
        // through their normal handlers.
        findViewById<LinearLayout>(R.id.important_selected_linear_layout).performClick()
        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).performClick()
        findViewById<EditText>(R.id.max_number_of_people_edit_text).text.clear()
        disableAttachmentView()
        findViewById<TagInputView>(R.id.tag_input_view).resetTags()
        recurrenceType = null
        recurrenceInterval = null
        recurrenceDistribution = null
        recurrenceEndsAfterTimes = null
        // A new list is assigned rather than cleared, so any other holder of the old list keeps
        // its contents.
        recurrenceDays = ArrayList()
        recurrenceEndsOnDate = null
        recurrenceStartsOnDate = null
        recurrenceOnMonthDate = null
        recurrenceOnMonthDay = null
        recurrenceEndsOn = null
        recurrenceStartsOn = null
        isRecurrenceMonth = false
        findViewById<TextView>(R.id.recurrence_repeat_text_view).setText(R.string.none)

        // The container click toggles advanced mode, so it is clicked only when the mode is on;
        // clicking unconditionally would switch it on for a form that started collapsed.
        if (isAdvancedModeOn) {
            findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container).performClick()
        }

        findViewById<EditText>(R.id.target_edit_text).text.clear()
        findViewById<EditText>(R.id.actual_edit_text).text.clear()

        meetingParticipantModels.clear()

        // Collect the contacts first so the chips can be removed without iterating the live list
        val contactList = ArrayList<Contact>()
        findViewById<ChipsView>(R.id.share_with_chip_view).chips.forEach { chip ->
            contactList.add(chip.contact)
        }
        contactList.forEach { contact ->
            findViewById<ChipsView>(R.id.share_with_chip_view).removeChipBy(contact)
        }
        performActionOnUnFocus()
    }


    override fun onBackPressed() {
        // The caller always receives RESULT_OK, even when the user leaves with back.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onError(message: String?) {

    }

    companion object {
        /**
         * The caller's bundle travels nested under the "data" extra, so the receiver must read it
         * from that key.
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, AddActivityFollowing::class.java).putExtra(
                "data",
                bundle
            )
        }
    }

}
