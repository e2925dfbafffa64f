/*
 * Lets the user split an estimated effort (hours and minutes) across the days between a start and
 * an end date, either automatically or by hand, and returns the result to the calling screen.
 * onCreate reads the totals, dates, mode and any saved day list from the launching intent, then
 * simulates a click on the matching mode label. In automatic mode the day list comes from
 * IndicatorAPIHelper.getEffortDistribution and its rows are locked; in manual mode the totals are
 * locked and each row's manual fields are edited through DistributionAdapter, which reports new
 * totals back. The Distribute button puts the totals, the mode and the list into the result intent
 * and closes the screen.
 */
package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.DistributionAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.responses.EstDistributionBody
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class DistributeEstimatedEffortActivity : BaseActivity() {

    private val manualDisTxt by lazy { findViewById<TextView>(R.id.manual_distribution) }
    private val automaticDisTxt by lazy { findViewById<TextView>(R.id.automatic_distribution) }
    private val totalHrsTxt by lazy { findViewById<EditText>(R.id.total_hours) }
    private val totalMinTxt by lazy { findViewById<EditText>(R.id.total_mints) }
    private val disListView by lazy { findViewById<RecyclerView>(R.id.distribution_list) }
    private val cancelButton by lazy { findViewById<AppCompatButton>(R.id.cancel_button) }
    private val addDistributionButton by lazy { findViewById<AppCompatButton>(R.id.add_distribute_button) }

    private val toolbarBack by lazy { findViewById<View>(R.id.ibToolbarBack) }
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.tvToolbarTitle) }

    /**
     * Stays null until onCreate reads the mode from the intent, and the text watchers do nothing
     * while it is null; after that it holds AUTOMATIC_DISTRIBUTION or MANUAL_DISTRIBUTION.
     */
    private var disSelectedState: Int? = null
    /**
     * Current total effort, split into hours and minutes; these are the values sent to the
     * distribution request and written into the total fields.
     */
    private var estHrs = 0
    private var estMin = 0
    /**
     * The adapter is built with this exact list instance, so it must only be changed in place
     * (clear, addAll, per-item edits) followed by a notify, never replaced.
     */
    private val estimatedEffortList = ArrayList<EstDistributionEffortDay>()

    /* onDistributionChangeCallback using for distribution changed listener */
    private val distributionAdapter =
        DistributionAdapter(estimatedEffortList) { hours, minutes ->
            estHrs = hours
            estMin = minutes

            /* Update view */
            totalHrsTxt.setText(hours.toString())
            // These setText calls fire the total-field watchers, but the watchers fetch only in
            // automatic mode, so manual row edits never trigger a request.
            totalMinTxt.setText(minutes.toString())
        }

    override fun layoutId(): Int = R.layout.activity_distribute_estimated_effort

    /**
     * Date strings taken from the intent; they are sent as-is in each distribution request and
     * compared with the edit record's dates formatted by getFormattedDate.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * initView must run before the intent is read, because the intent handling triggers
     * performClick on the mode labels and needs their listeners to be set already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Change status bar color here
        changeStatusBarColor(true)
        // Init view components
        initView()

        // The estimated hour and minute extras arrive as strings; a missing or empty value becomes
        // 0, while toInt throws on any other text that is not a whole number. The mode defaults to
        // automatic if the extra is absent.
        intent?.let { intent ->
            // Start date
            startDate = intent.getStringExtra(START_DATE) ?: ""

            // End date
            endDate = intent.getStringExtra(END_DATE) ?: ""

            // Estimated hour
            estHrs = intent.getStringExtra(EST_HOUR)?.let { hour ->
                if (hour.isEmpty()) 0 else hour.toInt()
            } ?: 0

            // Estimated minute
            estMin = intent.getStringExtra(EST_MIN)?.let { min ->
                if (min.isEmpty()) 0 else min.toInt()
            } ?: 0

            // Edit data
            val editData: IndicatorStemexDetails? = intent.getSerializableExtra(EDIT_DATA) as? IndicatorStemexDetails

            // Distribution State
            disSelectedState = intent.getIntExtra(DISTRIBUTION, AUTOMATIC_DISTRIBUTION)

            // Selected List
            val selectedList = intent.getSerializableExtra(DISTRIBUTION_LIST) as List<EstDistributionEffortDay>

            // The edit record's estimatedEffort is treated as a total count of minutes and is
            // split into hours and minutes below.
            val estHours: Int? = editData?.estimatedEffort
            val endDate: Date? = editData?.getDueDate()
            val startDate: Date? = editData?.parsedStartDate

            // If there is no edit record or any of its effort or dates is missing, nothing can be
            // compared, so the screen falls back to defaultOperation.
            if (editData == null || estHours == null || endDate == null || startDate == null) {
                defaultOperation(selectedList)
            } else {
                // Get estimated hour/min
                val estHour: Int = estHours / 60
                // For example, 130 minutes gives estHour 2 and estMin 10; these local values
                // shadow the fields, so the fields are reached through this.
                val estMin: Int = estHours % 60

                // Start/end date
                val editStartDate: String = startDate.getFormattedDate()
                // The dates are formatted in the same pattern as the intent strings. The saved
                // list is restored only if the intent's totals and both dates exactly match the
                // edit record; otherwise defaultOperation runs.
                val editEndDate: String = endDate.getFormattedDate()

                // Check condition
                if (estHrs == estHour && this.estMin == estMin && this.startDate == editStartDate && this.endDate == editEndDate) {
                    // Update list
                    estimatedEffortList.clear()
                    estimatedEffortList.addAll(selectedList)
                    // Trigger on click
                    if (disSelectedState == MANUAL_DISTRIBUTION) {
                        // Copies each stored hour and minute into the manual fields of the edit
                        // record's day entries before the manual mode is entered.
                        editData.estDistributionList.forEach {
                            it.manualHour = it.hours
                            it.manualMinute = it.minutes
                        }
                        manualDisTxt.performClick()
                    } else {
                        automaticDisTxt.performClick()
                    }
                } else {
                    defaultOperation(selectedList)
                }
            }
        }

        // The watchers are registered only after the intent handling, so the setText calls made by
        // the simulated clicks in onCreate do not reach them. They refetch the distribution,
        // without a progress indicator, only while automatic mode is selected.
        totalHrsTxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                /* Fetch running dates distribution */
                charSequence?.let { _ ->
                    disSelectedState?.let {
                        if (it == AUTOMATIC_DISTRIBUTION) {
                            // An empty field counts as 0 hours; the minutes already held in estMin
                            // are sent along with the new hour value.
                            estHrs = if (charSequence.toString().isEmpty()) 0 else charSequence.toString().toInt()
                            fetchEfforts(EstDistributionBody(days = 0, hours = estHrs, minutes = estMin, startDate = startDate, endDate = endDate), false)
                        }
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        totalMinTxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

                /* Fetch running dates distribution */
                charSequence?.let { _ ->
                    disSelectedState?.let {
                        if (it == AUTOMATIC_DISTRIBUTION) {
                            estMin = if (charSequence.toString().isEmpty()) 0 else charSequence.toString().toInt()
                            // Minutes above 59 are clamped to 59. Writing 59 back into the field
                            // runs this watcher again, which fetches with 59. This outer call then
                            // fetches too and shows the minute error toast.
                            if (estMin > 59) {
                                estMin = 59
                                totalMinTxt.setText(estMin.toString())
                                fetchEfforts(EstDistributionBody(days = 0, hours = estHrs, minutes = estMin, startDate = startDate, endDate = endDate), false)
                                showError(this@DistributeEstimatedEffortActivity, Error(ErrorType.TOAST, getString(R.string.mint_error_msg)))
                            } else {
                                fetchEfforts(EstDistributionBody(days = 0, hours = estHrs, minutes = estMin, startDate = startDate, endDate = endDate), false)
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

    }

    /* When dates are not same */
    private fun defaultOperation(selectedList: List<EstDistributionEffortDay>) {
        // Any mode other than automatic is treated as manual. A non-empty passed list replaces the
        // current rows; an empty one leaves them as they are. Automatic mode ignores the passed
        // list and relies on the fetch started by the click to fill the rows.
        if (disSelectedState != AUTOMATIC_DISTRIBUTION) {
            if (selectedList.isNotEmpty()) {
                // Update list
                estimatedEffortList.clear()
                estimatedEffortList.addAll(selectedList)
            }
            manualDisTxt.performClick()
        } else {
            automaticDisTxt.performClick()
        }
    }

    /**
     * Formats a date with the pattern yyyy-MM-dd HH:mm:ss, using the first configured locale on
     * API 24 and later and the older single-locale field below that. The result is used only for
     * the equality check against the intent's date strings.
     */
    private fun Date.getFormattedDate(): String {
        // Configuration
        val config = resources.configuration
        // Locale
        val locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales.get(0) else config.locale
        // Date formatter
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
        return simpleDateFormat.format(this)
    }

    /* Fetching effort by auto distribution */
    private fun fetchEfforts(estDistributionBody: EstDistributionBody, showProgress: Boolean = true) {
        /* Show progress indicator */
        if (showProgress) showProgress(this)

        /* Create instance */
        val indicatorAPIHelper = IndicatorAPIHelper()
        // The callback handles three cases: the 2000 response code, any other response code, or a
        // null response. The progress indicator is hidden only if this call showed it.
        indicatorAPIHelper.getEffortDistribution(estDistributionBody) { response ->
            /* Hide Progress */
            if (showProgress) hideProgress()
            response?.let { it ->
                when (it.responseCode) {
                    2000 -> {
                        it.responseResult?.let {

                            // When there are no rows yet, the returned days become the rows. When
                            // rows exist, their hours and minutes are overwritten by position, but
                            // only if the counts match. With a different count the rows keep their
                            // old values, yet they are still locked below.
                            if (estimatedEffortList.isEmpty()) {
                                estimatedEffortList.clear()
                                estimatedEffortList.addAll(it.days)
                            } else {
                                if (estimatedEffortList.size == it.days.size) {
                                    it.days.forEachIndexed { index, value ->
                                        estimatedEffortList[index].hours = value.hours
                                        estimatedEffortList[index].minutes = value.minutes
                                    }
                                }
                            }

                            // Lock unlocked field
                            lockUnlockField(true)
                        }
                    }
                    else -> {
                        // A non-2000 code shows the server's responseMessage as a toast and leaves
                        // the rows unchanged.
                        showError(
                            this, Error(
                                ErrorType.TOAST,
                                it.responseMessage
                            )
                        )
                    }
                }
            } ?: run {
                // A null response shows a generic error toast.
                showError(
                    this, Error(
                        ErrorType.TOAST,
                        getString(R.string.something_went_wrong)
                    )
                )
            }

        }
    }

    /**
     * Wires the toolbar, the buttons and both mode labels. Back and Cancel close the screen
     * without setting a result, so the caller sees no data.
     */
    private fun initView() {

        // Set toolbar title
        toolbarTitle.text = getString(R.string.dis_estimate_efforts)
        toolbarBack.visible()

        // set OnClickListener on toolbar back button pressed
        toolbarBack.setOnClickListener { super.onBackPressed() }

        // Close screen
        cancelButton.setOnClickListener { super.onBackPressed() }

        // Funk distribute
        addDistributionButton.setOnClickListener { actionPerformOnDistribute() }

        // Entering manual mode unlocks the rows, copying their current hours into the manual
        // fields, and disables and greys out the total fields. The totals then follow the adapter
        // callback instead of user input.
        manualDisTxt.setOnClickListener {
            disSelectedState = MANUAL_DISTRIBUTION
            // Change border color
            changeDisBorderColor(
                MANUAL_DISTRIBUTION,
                getResourceColorByAttr(this, R.attr.colorPrimary),
                R.drawable.ic_dis_selected
            )
            changeDisBorderColor(
                AUTOMATIC_DISTRIBUTION,
                Color.parseColor("#EAEBEF"),
                R.drawable.ic_dis_unselected
            )

            // Unlock list items and lock total fields
            lockUnlockField(false)
            // The watchers fire here too, but disSelectedState is already manual, so no request is
            // made.
            totalHrsTxt.setText(estHrs.toString())
            totalMinTxt.setText(estMin.toString())
            totalHrsTxt.setTextColor(ContextCompat.getColor(this, R.color.gray))
            totalMinTxt.setTextColor(ContextCompat.getColor(this, R.color.gray))
            totalHrsTxt.isEnabled = false
            totalMinTxt.isEnabled = false
            totalHrsTxt.background = null
            totalMinTxt.background = null

        }

        // Entering automatic mode makes the total fields editable and requests a fresh
        // distribution with a progress indicator. The setText calls also fire the watchers, which
        // send their own requests without a progress indicator.
        automaticDisTxt.setOnClickListener {
            disSelectedState = AUTOMATIC_DISTRIBUTION

            // Change border color
            changeDisBorderColor(
                AUTOMATIC_DISTRIBUTION,
                getResourceColorByAttr(this, R.attr.colorPrimary),
                R.drawable.ic_dis_selected
            )
            changeDisBorderColor(
                MANUAL_DISTRIBUTION,
                Color.parseColor("#EAEBEF"),
                R.drawable.ic_dis_unselected
            )

            // Unlocked field
            totalHrsTxt.isEnabled = true
            totalMinTxt.isEnabled = true
            totalHrsTxt.background = ContextCompat.getDrawable(this, R.drawable.dis_item_bg_border)
            totalMinTxt.background = ContextCompat.getDrawable(this, R.drawable.dis_item_bg_border)
            totalHrsTxt.setTextColor(ContextCompat.getColor(this, R.color.C303030))
            totalMinTxt.setTextColor(ContextCompat.getColor(this, R.color.C303030))
            totalHrsTxt.setText(estHrs.toString())
            totalMinTxt.setText(estMin.toString())
            fetchEfforts(EstDistributionBody(days = 0, hours = estHrs, minutes = estMin, startDate = startDate, endDate = endDate))
        }

        // setup distribution list view
        disListView.layoutManager = LinearLayoutManager(this)
        disListView.adapter = distributionAdapter
    }

    /**
     * true sets fieldLock on every row; false clears it and seeds each row's manual hour and
     * minute from its hours and minutes. Nothing happens, and no notify is sent, when the list is
     * empty.
     */
    internal fun lockUnlockField(lock: Boolean) {
        if (estimatedEffortList.isNotEmpty()) {
            if (lock) {
                estimatedEffortList.forEach {
                    it.fieldLock = true
                }
            } else {
                estimatedEffortList.forEach {
                    it.fieldLock = false
                    it.manualHour = it.hours
                    it.manualMinute = it.minutes
                }
            }
            distributionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks one mode label as selected or unselected by setting its border stroke and leading
     * icon. Any value other than MANUAL_DISTRIBUTION styles the automatic label. Both labels'
     * backgrounds must be GradientDrawable, or the cast throws.
     */
    private fun changeDisBorderColor(
        distribution: Int,
        strokeColor: Int,
        drawableRef: Int
    ) {
        when (distribution) {
            MANUAL_DISTRIBUTION -> {
                val border = manualDisTxt.background as GradientDrawable
                border.setStroke(
                    resources.getDimension(R.dimen._1sdp).toInt(),
                    strokeColor
                )
                manualDisTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRef, 0, 0, 0)
            }
            else -> {
                val border = automaticDisTxt.background as GradientDrawable
                border.setStroke(
                    resources.getDimension(R.dimen._1sdp).toInt(),
                    strokeColor
                )
                automaticDisTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRef, 0, 0, 0)
            }
        }
    }

    /**
     * Builds the result intent, returns it with RESULT_OK and closes the screen.
     */
    private fun actionPerformOnDistribute() {
        val data = Intent()
        // Update values
        estimatedEffortList.forEach {
            // In manual mode the edited manual values are committed into hours and minutes, so the
            // caller reads a single pair of fields whatever the mode.
            if (disSelectedState == MANUAL_DISTRIBUTION) {
                it.hours = it.manualHour
                it.minutes = it.manualMinute
            }
        }

        // Set data
        data.putExtra(
            TOTAL_HOUR,
            if (totalHrsTxt.text != null && totalHrsTxt.text.toString().isNotEmpty()) {
                // The totals are read from the text fields, not from estHrs and estMin; an empty
                // field becomes 0.
                totalHrsTxt.text.toString().toInt()
            } else {
                0
            }
        )
        data.putExtra(
            TOTAL_MIN,
            if (totalMinTxt.text != null && totalMinTxt.text.toString().isNotEmpty()) {
                totalMinTxt.text.toString().toInt()
            } else {
                0
            }
        )
        // The mode is boxed and passed as a Serializable, so a null mode is stored as null.
        data.putExtra(DISTRIBUTION, disSelectedState as Serializable?)
        // The list is an ArrayList, so it is passed as a Serializable; it is the same list whose
        // items were just updated.
        data.putExtra(DISTRIBUTION_LIST, estimatedEffortList)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    /**
     * Extra keys shared with the launching screen, which must use the same keys for both the
     * request and the result, plus the two mode codes.
     */
    companion object {
        const val TOTAL_HOUR = "TOTAL_HOUR"
        const val TOTAL_MIN = "TOTAL_MIN"
        // Distribution item
        const val DISTRIBUTION = "DISTRIBUTION"
        // Distribution list
        const val DISTRIBUTION_LIST = "DISTRIBUTION_LIST"
        // Pass estimated hour
        const val EST_HOUR = "EST_HOUR"
        // Pass estimated minute
        const val EST_MIN = "EST_MIN"

        // Start date
        const val START_DATE = "START_DATE"

        // End date
        const val END_DATE = "END_DATE"

        // Edit data
        const val EDIT_DATA = "EDIT_DATA"

        // 0 for auto distribution
        const val AUTOMATIC_DISTRIBUTION = 0

        // 1 for manual distribution
        const val MANUAL_DISTRIBUTION = 1

    }
}
