package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.BookedDate
import com.lormetra.indicators.data.models.BookedDateResponse
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_add.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddActivity : BaseActivity(),
    ImagePickerCallback, FilePickerCallback {

    /**
     * Evaluated once, when the activity is constructed. A teamId of -1 means no team is selected.
     */
    private val isFromOutsideMain = !IndicatorConfig.isFromMainActivities()
    private val isFromBoards =
        IndicatorPreference.getInstance().teamId != -1

    private var isFromBacklog: Boolean = false
    private var isFromKanbanView: Boolean = false

    private val preferencesHelper = IndicatorPreference.getInstance()

    /**
     * Both dates default to now. fetchBookedDates only overrides them when at least one booking
     * parses.
     */
    private var dueDateMilliSec = Calendar.getInstance().timeInMillis
    private var startDateMilliSec = dueDateMilliSec

    private var ownerUserId: Int? = null
    private var selectedCondition: String? = null

    private var sortedBookedCalendarList = ArrayList<BookedCalendar>()
    private var sortedBookedDateList: List<BookedDate>? = null

    private fun fetchBookedDates() {
        showProgress(this)
        // With no owner chosen, the logged-in user's bookings are requested.
        RestClient.getClient(isMultipart = false).getBookedDates(
            preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            ownerUserId ?: preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        ).enqueue(object : Callback<MainResponse<BookedDateResponse>> {

            override fun onResponse(
                call: Call<MainResponse<BookedDateResponse>>,
                response: Response<MainResponse<BookedDateResponse>>
            ) {
                // Hidden before the result is checked, so the spinner clears even for unsuccessful
                // or empty bodies.
                hideProgress()
                val responseResult = response.body()?.responseResult
                if (response.isSuccessful && responseResult != null) {
                    // startDate is a string, but the fixed-width "yyyy-MM-dd'T'HH:mm:ss" format
                    // makes text order match time order, so index 0 is the earliest booking.
                    sortedBookedDateList = responseResult.bookedDate.sortedBy { it.startDate }
                    // Locale.US keeps the parsing independent of the device locale. No time zone
                    // is set, so times are read in the device's default zone.
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

                    try {
                        sortedBookedDateList?.forEach {
                            sortedBookedCalendarList.add(
                                BookedCalendar(
                                    Calendar.getInstance().apply {
                                        // A string that fails to parse throws ParseException. That
                                        // ends the loop, keeps the entries added so far, and
                                        // leaves both dates unchanged.
                                        time = dateFormatter.parse(it.startDate) ?: Date()
                                    },
                                    Calendar.getInstance().apply {
                                        time = dateFormatter.parse(it.dueDate) ?: Date()
                                    }
                                )
                            )
                        }

                        // Start from the earliest booked date
                        if (sortedBookedCalendarList.size > 0) {
                            startDateMilliSec =
                                sortedBookedCalendarList[0].startDateCalendar.timeInMillis
                            // The due date starts equal to the start date, so the range begins
                            // empty at the first booking.
                            dueDateMilliSec = startDateMilliSec
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<MainResponse<BookedDateResponse>>, t: Throwable) {
                hideProgress()
            }
        })
    }

    private fun initViewForCreate() {
        if (isFromBacklog) {
            tvToolbarTitle.text = getString(R.string.add_backlog_activity)
            add_activity_button.gone()
            add_close_activity_button.text = getString(R.string.add_backlog_activity)
        } else {
            tvToolbarTitle.text = getString(R.string.add_activity)
            if (isFromKanbanView) {
                assign_to_text_input_layout.visible()
                assign_to_text_input_layout.hint = "Owner *"
                assign_to_edit_text.setText(preferencesHelper.getStringPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME"))
            } else {
                setDefaultDate(true)
                setDefaultDate(false)
            }
        }

        if (isFromOutsideMain) {
            // Users are fetched only for boards, where the team owner is the default owner.
            ownerUserId = if (isFromBoards) {
                getUsers()
                preferencesHelper.teamOwnerId
            } else {
                assign_to_edit_text.setText(R.string.me)
                preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
            }
        }

        more_activities_checkbox.visible()
        selectedCondition = getString(R.string.cond_more_than)
    }

    companion object {
        /**
         * The bundle is nested under "data", so the receiver must read it with
         * getBundleExtra("data").
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, AddActivity::class.java).apply {
                putExtra("data", bundle)
            }
        }
    }

}
