package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.BookedDate
import com.lormetra.indicators.data.models.BookedDateResponse
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.MeetingParticipantModel
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.data.remote.service.ServingModelWebApiInterface
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.ChipsView
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_add_activity_following.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private lateinit var preferencesHelper: IndicatorPreference
    var isForEdit = false
    private var ownerUserId: Int? = null
    private var startDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null
    private var dueDateMilliSec: Long = 0
    private var startDateMilliSec: Long = 0
    private var sortedBookedDateList: List<BookedDate>? = null
    private var sortedBookedCalendarList = ArrayList<AddActivity.BookedCalendar>()
    private var defaultUnitCategory: Int = 0
    private var meetingParticipantModels = ArrayList<MeetingParticipantModel>()
    private var isScrolledAlready: Boolean = false

    companion object {
        fun getStarterIntent(context: Context, bundle: Bundle) =
            Intent(context, AddActivityFollowing::class.java).run {
                // The caller's bundle is nested under "data", not merged into the intent extras.
                putExtra("data", bundle)
            }
    }

    private fun selectGeneralTab(view: View) {
        // 0 marks the general tab as the default unit category.
        defaultUnitCategory = 0
        time_selector.setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)
        general_selector.setBackgroundResource(R.drawable.round_rect_shape_right_khaki)
        general_selector.setTextColor(
            this.getResourceColorByAttr(R.attr.colorPrimaryDark)
        )
        time_selector.setTextColor(
            ContextCompat.getColor(
                this, R.color.C303030
            )
        )
        time_selection_container.gone()
        general_selection_container.visible()
    }

    private fun pickDueDate(view: View) {
        showDatePicker(date_edit_text, 1, available_dates_checkbox.isChecked)
    }

    /**
     * The 2 tells showDatePicker which field is being set (1 due, 2 start, 3 shared); the
     * availability flag limits choices to the booked slots.
     */
    private fun pickStartDate(view: View) {
        showDatePicker(start_date_edit_text, 2, available_dates_checkbox.isChecked)
    }

    private fun pickSharedDate(view: View) {
        // The shared date always passes false, so it is never limited to booked slots, whatever
        // the checkbox says.
        showDatePicker(shared_date_edit_text, 3, false)
    }

    private fun openUserSelection(view: View) {
        val dynamicFormSectionFieldDAO = DynamicFormSectionFieldDAO()
        dynamicFormSectionFieldDAO.label = getString(R.string.users)
        dynamicFormSectionFieldDAO.value = ownerUserId?.toString()
        dynamicFormSectionFieldDAO.type = 1
        val bundle = Bundle().apply {
            // The current owner is sent as the preselected value, and the logged-in user is left
            // out of the list.
            putSerializable("lookupObject", dynamicFormSectionFieldDAO)
            putBoolean("isForReAssign", false)
            putBoolean("isForPlan", false)
            putBoolean("loggedInUserExcluded", true)
        }
        val intent = Intent(this, ActivityItemSelectionActivity::class.java)
        intent.putExtras(bundle)
        // The result comes back under request code 1200.
        startActivityForResult(intent, 1200)
    }

    private fun onSaveClicked(view: View) {
        if (isForEdit)
            // Passing true marks the save as an edit of an existing activity.
            validateAndPerformAction(true)
        else
            validateAndPerformAction()
    }

    private fun onAvailableDatesChanged(view: View) {
        // Checking the box wipes both dates, on screen and in API form, so the user has to pick
        // them again from the available slots.
        if (available_dates_checkbox.isChecked) {
            start_date_edit_text.text?.clear()
            startDateAPIFormat = null
            date_edit_text.text?.clear()
            dueDateAPIFormat = null
            // The fetched list is kept and reused; a failed or empty response leaves it null, so
            // the next check retries.
            if (sortedBookedDateList == null) {
                fetchBookedDates()
            }
        } else {
            // Unchecking drops the cache, so checking again fetches fresh booked dates.
            sortedBookedDateList = null
            sortedBookedCalendarList.clear()
            // Only empty fields get today's date; a date the user already picked is kept. Display,
            // API string and millis are set together so they match.
            if (date_edit_text.text?.length == 0) {
                date_edit_text.setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
                dueDateMilliSec = Calendar.getInstance().timeInMillis
            }
            if (start_date_edit_text.text?.length == 0) {
                start_date_edit_text.setText(
                    getFormattedDate(
                        "dd MMM yyyy",
                        Calendar.getInstance().time
                    )
                )
                startDateAPIFormat =
                    getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
                startDateMilliSec = Calendar.getInstance().timeInMillis
            }
        }
    }

    private fun fetchBookedDates() {
        showProgress(this@AddActivityFollowing)
        val apiInterface: ServingModelWebApiInterface =
            RestClient.getClient(isMultipart = false)
        val auth_id = preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        apiInterface.getBookedDates(
            auth_id,
            ownerUserId ?: preferencesHelper.getIntPreference(
                "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
            )
        ).enqueue(object :
            Callback<MainResponse<BookedDateResponse>> {
            override fun onResponse(
                call: Call<MainResponse<BookedDateResponse>>,
                response: Response<MainResponse<BookedDateResponse>>
            ) {
                hideProgress()
                val result = response.body()?.responseResult
                if (response.isSuccessful && result != null) {
                    sortedBookedDateList =
                        result.bookedDate.sortedBy { it.startDate }
                    val dateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    try {
                        sortedBookedDateList?.forEach {
                            sortedBookedCalendarList.add(
                                AddActivity.BookedCalendar(
                                    Calendar.getInstance().apply {
                                        // A null parse result falls back to the current time. A
                                        // ParseException stops the loop, and the catch below keeps
                                        // the entries added so far.
                                        time = dateFormat.parse(it.startDate) ?: Date()
                                    },
                                    Calendar.getInstance().apply {
                                        time = dateFormat.parse(it.dueDate) ?: Date()
                                    }
                                )
                            )
                        }
                        // The earliest booking, the first after sorting, sets both start and due
                        // millis, so the due date starts equal to the start date.
                        if (sortedBookedCalendarList.size > 0) {
                            startDateMilliSec =
                                sortedBookedCalendarList[0].startDateCalendar.timeInMillis
                            dueDateMilliSec = startDateMilliSec
                        }
                    } catch (exc: Exception) {
                    }
                }
            }

            override fun onFailure(
                call: Call<MainResponse<BookedDateResponse>>,
                t: Throwable
            ) {
                hideProgress()
            }
        })
    }

    private fun setupSharedContainer() {
        getUsers()
        shared_title_add_activity_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateSharedContainerField(s)
            }

        })
        shared_title_add_activity_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                // The listener runs when the field gains focus, whatever its name says.
                performActionOnUnFocus()
        }
        shared_notes_add_activity_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        max_number_of_people_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        target_unit_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        target_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        actual_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        add_activity_condition_spinner.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        share_with_chip_view.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The share list is filtered again on every keystroke of the chip input.
                getAdapter().filterItems(text.toString())
            }
        })
        share_with_chip_view.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnFocus()
        }
        share_with_chip_view.setChipsListener(object : ChipsView.ChipsListener {
            override fun onChipAdded(chip: ChipsView.Chip?) {
                chip?.view?.setOnTouchListener { _, _ ->
                    parent_scroll_view.requestDisallowInterceptTouchEvent(true)
                    false
                }
            }

            override fun onChipDeleted(chip: ChipsView.Chip?) {

            }

            override fun onInputNotRecognized(text: String?): Boolean {
                return false
            }

            override fun onTextChanged(text: CharSequence?) {
            }

        })
        // On the first touch of the chips list, scroll the page down once so the list stays in view
        share_with_chip_view.chipsVerticalLinearLayout.setOnTouchListener { _, _ ->
            if (!isScrolledAlready) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Scrolls by 15% of the display height, e.g. 2000 px gives 300 px. Posting it
                    // with a short delay lets the current touch finish first.
                    parent_scroll_view.scrollBy(0, (this.windowManager.defaultDisplay.height * 0.150F).roundToInt())
                }, 10)
            }
            // Set on every touch, so the scroll happens only once per activity instance.
            isScrolledAlready = true
            parent_scroll_view.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    private fun validateSharedContainerField(s: CharSequence?) {
        // Save is enabled only with a non-blank title and at least one checked participant.
        if (s.toString().trim().isNotEmpty() && meetingParticipantModels.any { it.isChecked }) {
            changeButtonStatus(true)
        } else {
            changeButtonStatus(false)
        }
    }

}
