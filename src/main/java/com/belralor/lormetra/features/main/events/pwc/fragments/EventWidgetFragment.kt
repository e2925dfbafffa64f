/*
 * Shows one day of Microsoft Graph calendar events in a tabbed ViewPager2, either in simple mode
 * (a date label that opens a picker) or high-priority mode (only events whose category matches a
 * predefined category). onViewCreated binds the views and reads the mode, then initView attaches
 * the adapter and starts the fetch chain: shared token, then the calendarView request for the
 * selected day, then category colouring and filtering, then the adapter. Any missing result or a
 * 401 swaps the pager and tabs for the empty view. Picking a new date reruns the same chain.
 */
package com.belralor.lormetra.features.main.events.pwc.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.ActivityResultBus
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.features.main.events.pwc.adapters.EventPagerAdapter
import com.belralor.lormetra.features.main.events.pwc.helpers.SharedCalendarHelper
import com.belralor.lormetra.features.main.simplestrataactivites.MicrosoftResponseModel
import com.belralor.lormetra.features.main.simplestrataactivites.Value
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventWidgetFragment : Fragment() {

    private var cardTitle: TextView? = null
    private var emptyView: View? = null
    private var selectedDateTv: TextView? = null
    private var tabLayout: TabLayout? = null
    private var eventPager: ViewPager2? = null
    /**
     * Kept in UTC because the date picker returns UTC-midnight millis. Reading its day fields in
     * UTC therefore yields the picked day, not the previous evening on devices west of UTC.
     */
    private var selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    /**
     * Null until onViewCreated. A missing MODE key reads as 0, which is simple mode. Null
     * arguments leave it null, so initView falls through to high-priority mode.
     */
    private var viewMode: Int? = null
    /**
     * Lazy so the adapter is first built in initView, after viewMode has been read. Touching it
     * earlier would freeze a null mode into the adapter.
     */
    private val adapter by lazy { EventPagerAdapter(viewMode) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_event_widget, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardTitle = view.findViewById(R.id.title)
        selectedDateTv = view.findViewById(R.id.selected_date)
        eventPager = view.findViewById(R.id.event_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        emptyView = view.findViewById(R.id.empty_view)
        // get data from arguments
        viewMode = arguments?.getInt(MODE)
        // init view
        initView()
    }

    private fun initView() {
        eventPager?.adapter = adapter // pager adapter
        // title pager tab layout
        if (eventPager != null && tabLayout != null) {
            // The tab configuration callback is empty, so tabs get no labels. Attaching only keeps
            // the tab count and selection in step with the pager pages.
            TabLayoutMediator(tabLayout!!, eventPager!!) { _, _ ->

            }.attach()
        }

        // fetch events if a shared token is available
        fetchMSToken()

        cardTitle ?. setOnClickListener {
            // Tapping the title posts a bare marker event to the bus queue for whatever listens
            // there.
            ActivityResultBus.getInstance().postQueue(TabHandler())
        }

        // init selected mode
        if (viewMode == SIMPLE_MODE)
            initSimpleMode()
        else
            initHPMode()
    }

    private fun fetchMSToken() {
        SharedCalendarHelper().fetchMicrosoftCalendarSharedToken {
            // With a null or empty token nothing is requested, and the views keep their current
            // state.
            if (!it.isNullOrEmpty()) {
                fetchMSEvents(it)
            }
        }
    }

    private fun fetchMSEvents(accessToken: String) {
        showProgress(this@EventWidgetFragment)
        // The day, month and year are copied from the UTC calendar into a default-zone calendar.
        // The range therefore runs from local midnight to 23:59:59.999 of the picked day.
        val startDate =
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, selectedDate[Calendar.DAY_OF_MONTH])
                set(Calendar.MONTH, selectedDate[Calendar.MONTH])
                set(Calendar.YEAR, selectedDate[Calendar.YEAR])
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

        val endDate =
            startDate.clone() as Calendar

        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        endDate.set(Calendar.MILLISECOND, 999)
        // Asks Graph for events overlapping that range, capped at 1000 by the escaped $top
        // parameter, with the token sent as a Bearer header.
        APIHelper.enqueueWithRetry(RestClient.getClient().getCalendarEvents("https://graph.microsoft.com/v1.0/me/calendar/calendarView?startDateTime=" +
                DateTimeUtils.javaDateToIso8601(startDate.time) + "&endDateTime=" +
                DateTimeUtils.javaDateToIso8601(endDate.time) + "&\$top=1000", "Bearer $accessToken"),
            object : Callback<MicrosoftResponseModel> {
            override fun onResponse(
                call: Call<MicrosoftResponseModel>,
                response: Response<MicrosoftResponseModel>
            ) {
                hideProgress()
                if (response.isSuccessful) {
                    val msResponseModel = response.body()
                    if (msResponseModel != null && msResponseModel.value.size > 0) {
                        // events received
                        emptyView?.gone()
                        tabLayout?.visible()
                        eventPager?.visible()
                        setEvents(msResponseModel.value)
                    } else {
                        handleEmptyView()
                    }
                } else if (response.code() == 401) {
                    handleEmptyView()
                }
            }

            override fun onFailure(call: Call<MicrosoftResponseModel>, t: Throwable) {
                // A network failure only stops the progress indicator and changes no views.
                hideProgress()
            }

        })
    }

    /**
     * Shows a second progress indicator while the predefined categories load. Each event is then
     * given the colour of the first predefined category, in that list's order, that appears among
     * its own categories. For example, with predefined [A red, B blue], an event tagged [B, A]
     * becomes red.
     */
    private fun setEvents(eventList: List<Value>) {
        showProgress(this@EventWidgetFragment)
        SharedCalendarHelper().getPreDefinedCategories { calendarCategories ->
            hideProgress()
            var filteredList = eventList
            val highPriorityEvents = ArrayList<Value>()
            if (viewMode == HIGH_PRIORITY_MODE)
                // High-priority mode first drops events that have no categories at all.
                filteredList = eventList.filter { v -> !v.categories.isNullOrEmpty() }
            // If no predefined categories come back, the adapter gets an empty list in either mode
            // and the empty view is not shown.
            if (!calendarCategories.isNullOrEmpty()) {
                filteredList.forEach { filteredEvent ->
                    if (!filteredEvent.categories.isNullOrEmpty()) {
                        // the first matching category decides the event's color
                        for (calendarCategory in calendarCategories) {
                            if (filteredEvent.categories.find { it == calendarCategory.Name } != null) {
                                // Sets the colour on the Value object itself, so the same instance
                                // passed to the adapter carries it.
                                filteredEvent.customCategoryColor = calendarCategory.ColorCode
                                if (viewMode == HIGH_PRIORITY_MODE) {
                                    // Only events that matched a predefined category reach the
                                    // high-priority list. Simple mode instead passes every event,
                                    // coloured or not.
                                    highPriorityEvents.add(filteredEvent)
                                }
                                break
                            }
                        }
                    }
                }
                if (viewMode == HIGH_PRIORITY_MODE) {
                    if (highPriorityEvents.isNotEmpty())
                        adapter.onUpdateList(highPriorityEvents)

                    else
                        handleEmptyView()
                } else
                    adapter.onUpdateList(filteredList)
            } else
                adapter.onUpdateList(ArrayList())
        }
    }

    /**
     * The reverse of the success branch in onResponse: it hides the tabs and pager and shows the
     * empty view.
     */
    private fun handleEmptyView() {
        tabLayout?.gone()
        eventPager?.gone()
        emptyView?.visible()
    }

    private fun initHPMode() {
        // High-priority mode hides the date label, so no picker is reachable and selectedDate
        // stays at its initial value.
        cardTitle?.text = getString(R.string.hp_label)
        selectedDateTv?.gone()
    }

    /**
     * init view in simple mode
     */
    private fun initSimpleMode() {
        selectedDateTv?.text = getFormattedDate(DATE_FORMAT_SIMPLE, selectedDate.time)
        selectedDateTv?.setOnClickListener { showDatePicker() }

    }

    /**
     * show Date Picker Simple mode
     */
    private fun showDatePicker() {
        // Opens on the currently selected day, using the same UTC millis the picker hands back.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setSelection(selectedDate.timeInMillis)
            .build()

        // showNow commits the dialog synchronously before the positive-button listener is added.
        datePicker.showNow(childFragmentManager, null)

        datePicker.addOnPositiveButtonClickListener {
            // Overwrites the UTC calendar with the picked UTC-midnight millis. Both the label and
            // the next fetch then read that day.
            selectedDate.timeInMillis = it
            selectedDateTv?.text = getFormattedDate(DATE_FORMAT_SIMPLE, selectedDate.time)

            // fetch data with selected date
            fetchMSToken()
        }
    }

    private fun getFormattedDate(format: String, date: Date): String {
        val locale: Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                // API N and above expose a locale list; the first entry is the primary one. Older
                // versions only have the single locale field.
                resources.configuration.locales[0]
            else
                resources.configuration.locale
        // Formatted in selectedDate's zone (UTC), so the label shows the picked day.
        return SimpleDateFormat(format, locale).apply { timeZone = selectedDate.timeZone }.format(date)
    }

    /**
     * Drops the view references so the destroyed view tree is not held. Late network callbacks
     * then find null and skip through the safe calls.
     */
    override fun onDestroyView() {
        cardTitle = null
        selectedDateTv = null
        eventPager = null
        tabLayout = null
        emptyView = null
        super.onDestroyView()
    }

    /**
     * Carries no data; its type alone is the message posted on the bus.
     */
    class TabHandler

    companion object {
        const val SIMPLE_MODE = 0
        const val HIGH_PRIORITY_MODE = 1
        private const val MODE = "MODE"
        /**
         * Full month name, two-digit day and four-digit year, formatted in the user's locale.
         */
        private const val DATE_FORMAT_SIMPLE = "MMMM dd yyyy"

        /**
         * @param mode 0 for simple & 1 for HP mode
         * @see [SIMPLE_MODE]
         * @see [HIGH_PRIORITY_MODE]
         */
        @JvmStatic
        fun newInstance(mode: Int) : EventWidgetFragment {
            // The mode travels in the arguments bundle, which the framework restores when it
            // recreates the fragment; onViewCreated reads it back from there.
            val args = Bundle()
            args.putInt(MODE, mode)
            val fragment = EventWidgetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
