/*
 * Lets the user pick key points for one key result on a board over a chosen period and date range,
 * then passes the selection on. onCreate reads the board and key result from the launching intent,
 * wires up the list, period dropdown and date fields, and asks the API for the stored date range.
 * That callback sets the dates and triggers the first fetchData. Each change of period or of a
 * picked date calls fetchData again, which sends the key result id, both API-formatted date
 * strings and the period code, and hands the reply to the adapter. The add button forwards the
 * selected key points to AddKeyPointsActivity and closes this screen when that screen reports
 * success.
 */
package com.lormetra.indicators.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.KeyPointsAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.responses.KeyPointBody
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.getDateFromString
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.utils.showProgress
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class KeyPointsActivity : BaseActivity() {
    private var mKeyResult: GroupList? = null
    /**
     * Kept so goToKeyPoint can retarget the same intent and forward every incoming extra along
     * with the selection.
     */
    private var receivedIntent: Intent? = null
    private var currentBoard: Board? = null
    private var target: Int? = null
    private var keyPointsAdapter: KeyPointsAdapter? = null

    /**
     * Lazy because getString needs the activity's resources, which are not ready while property
     * initializers run at construction. The order must match the position mapping in the period
     * click listener.
     */
    private val periods: Array<String> by lazy {
        arrayOf(
            getString(R.string.weekly),
            getString(R.string.monthly),
            getString(R.string.quarterly),
            getString(R.string.yearly)
        )
    }

    /**
     * Starts as MONTHLY to match the "monthly" text preset in the dropdown in onCreate.
     */
    private var defaultPeriod = MONTHLY
    /**
     * Builds a new formatter on each call, using the current configuration locale, for the dates
     * shown in the two text fields.
     */
    fun getTextViewFormatDate(): SimpleDateFormat {
        return SimpleDateFormat("dd MMM yyyy", resources.configuration.locale)
    }

    override fun layoutId(): Int = R.layout.activity_key_points

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        receivedIntent = intent
        findViewById<ImageView>(R.id.ibToolbarBack)?.apply {
            visibility = View.VISIBLE
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_icon_arrow_back
                )
            )
            setOnClickListener { onBackPressed() }
        }

        keyPointsAdapter = KeyPointsAdapter()
        findViewById<RecyclerView>(R.id.search_list)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = keyPointsAdapter
        }
        // Both extras must be present, because the non-null casts throw otherwise. The board is
        // also dereferenced with !! for the title.
        mKeyResult = intent.getSerializableExtra("keyResult") as GroupList
        currentBoard = intent.getSerializableExtra("board") as Board
        target = intent.getIntExtra("target", -1)
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
            String.format("Select %s", currentBoard!!.keyPointsLabelText)
        findViewById<AppCompatButton>(R.id.add_result_button).setOnClickListener {
            goToKeyPoint()
        }
        // Only the whole-data change callback is overridden, so the button is re-enabled or
        // disabled whenever the adapter reports a general change, according to whether any key
        // point is selected.
        keyPointsAdapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                findViewById<AppCompatButton>(R.id.add_result_button).isEnabled =
                    keyPointsAdapter?.getSelectedKeyPoints()?.isNotEmpty() == true
            }
        })

        val adapter = ArrayAdapter(this, R.layout.tag_item_view, R.id.tvText, periods)
        findViewById<MaterialAutoCompleteTextView>(R.id.period_tv).setAdapter(adapter)
        // Passing false as the filter argument sets the text without filtering the dropdown list
        // down to the matching entry.
        findViewById<MaterialAutoCompleteTextView>(R.id.period_tv).setText(
            getString(R.string.monthly),
            false
        )
        // Positions follow the periods array: 0 weekly, 1 monthly, 2 quarterly, 3 yearly. Each
        // selection refetches even if the same period is picked again.
        findViewById<MaterialAutoCompleteTextView>(R.id.period_tv).setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> defaultPeriod = WEEKLY
                1 -> defaultPeriod = MONTHLY
                2 -> defaultPeriod = QUARTERLY
                3 -> defaultPeriod = YEARLY
            }
            fetchData()
        }
        // Shows the default range until the date request returns.
        findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(
            getTextViewFormatDate().format(startDate)
        )
        findViewById<TextInputEditText>(R.id.end_date_edit_text).setText(
            getTextViewFormatDate().format(endDate)
        )
        findViewById<TextInputEditText>(R.id.start_date_edit_text).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                showDatePicker(true)
            }
        })
        findViewById<TextInputEditText>(R.id.end_date_edit_text).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                showDatePicker(false)
            }
        })
        showProgress(this)
        // A missing board or key result id is sent as 0. Whatever the reply, fetchData runs once
        // from this callback, so the first list load waits for the date request.
        IndicatorAPIHelper().getDates(currentBoard?.id ?: 0, mKeyResult?.id ?: 0) {
            hideProgress()
            if (it != null) {
                val statDate = getDateFromString(it.startDate)
                val endDate = getDateFromString(it.endDate)
                // The reply's dates replace the defaults only when both parse. Otherwise the
                // current-year defaults stay and are fetched with.
                if (statDate != null && endDate != null) {
                    this.startDate = statDate
                    this.endDate = endDate
                    startDateCalendar.time = this.startDate
                    endDateCalendar.time = this.endDate
                    // The raw reply strings are sent as they are, not reformatted from the parsed
                    // dates.
                    startDateToBeSent = it.startDate
                    endDateToBeSent = it.endDate
                    findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(
                        getTextViewFormatDate().format(this.startDate)
                    )
                    findViewById<TextInputEditText>(R.id.end_date_edit_text).setText(
                        getTextViewFormatDate().format(this.endDate)
                    )
                }
                fetchData()
            } else {
                fetchData()
            }
        }
    }

    /**
     * Property initializers run at construction in declaration order, so these calendars exist
     * before onCreate reads them even though they are declared after it. The default range is 1
     * January to 31 December of the current year, keeping the current time of day.
     */
    private var startDateCalendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_YEAR, 1)
    }
    private var endDateCalendar = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.DECEMBER)
        set(Calendar.DAY_OF_MONTH, 31)
    }
    private var startDate = startDateCalendar.time
    private var endDate = endDateCalendar.time
    /**
     * These API-format strings are what fetchData actually sends. startDate and endDate are only
     * used for display and for seeding the pickers.
     */
    private var startDateToBeSent = DynamicFilterActivity.getApiFormatDate().format(startDate)
    private var endDateToBeSent = DynamicFilterActivity.getApiFormatDate().format(endDate)

    /**
     * Opens a picker seeded from the start or end calendar and refetches only when the chosen day
     * differs from the one already held.
     */
    private fun showDatePicker(isForStartDate: Boolean) {
        val mDatePicker = DatePickerDialog(
            this,
            { _, year, month, day ->
                val date1 =
                    "$year" + "-" + CommonObjects.AddZero(month + 1) + "-" + CommonObjects.AddZero(
                        day
                    )
                // Appends a midnight time with milliseconds to the date, so the string has the
                // same shape as the API format used for the defaults.
                val date2 =
                    date1 + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(
                        0
                    ) + ".000"
                var isStartDateChanged = false
                var isEndDateChanged = false
                try {
                    when (isForStartDate) {
                        true -> {
                            startDateToBeSent = date2
                            startDate = DynamicFilterActivity.getApiFormatDate().parse(date2)!!
                            // This comparison must happen before startDateCalendar.time is updated
                            // below. Otherwise the calendar would already hold the picked day and
                            // nothing would ever count as a change.
                            isStartDateChanged = if (startDateCalendar.get(Calendar.YEAR) == year &&
                                startDateCalendar.get(Calendar.MONTH) == month &&
                                startDateCalendar.get(Calendar.DAY_OF_MONTH) == day
                            ) {
                                false
                            } else {
                                true
                            }
                            findViewById<TextInputEditText>(R.id.start_date_edit_text).apply {
                                startDateCalendar.time = startDate
                                setText(
                                    String.format(
                                        "%s",
                                        getTextViewFormatDate().format(startDate)
                                    )
                                )
                            }
                        }
                        else -> {
                            endDateToBeSent = date2
                            // Mirrors the start branch for the end date. Note that nothing here
                            // keeps the end date on or after the start date.
                            endDate = DynamicFilterActivity.getApiFormatDate().parse(date2)!!
                            isEndDateChanged = if (endDateCalendar.get(Calendar.YEAR) == year &&
                                endDateCalendar.get(Calendar.MONTH) == month &&
                                endDateCalendar.get(Calendar.DAY_OF_MONTH) == day
                            ) {
                                false
                            } else {
                                true
                            }
                            findViewById<TextInputEditText>(R.id.end_date_edit_text).apply {
                                endDateCalendar.time = endDate
                                setText(
                                    String.format(
                                        "%s",
                                        getTextViewFormatDate().format(endDate)
                                    )
                                )
                            }
                        }
                    }
                } catch (e: ParseException) {
                }
                // If parsing threw, both flags are still false, so no fetch happens.
                if (isStartDateChanged || isEndDateChanged) {
                    fetchData()
                }
            },
            if (isForStartDate) startDateCalendar.get(Calendar.YEAR) else endDateCalendar.get(
                Calendar.YEAR
            ),
            if (isForStartDate) startDateCalendar.get(Calendar.MONTH) else endDateCalendar.get(
                Calendar.MONTH
            ),
            if (isForStartDate) startDateCalendar.get(Calendar.DAY_OF_MONTH) else endDateCalendar.get(
                Calendar.DAY_OF_MONTH
            )
        )
        mDatePicker.show()
    }

    /**
     * Each call starts its own request with a progress indicator. A null reply hides the progress
     * and leaves the current list untouched.
     */
    private fun fetchData() {
        showProgress(this)
        IndicatorAPIHelper().fetchKeyPoints(
            KeyPointBody(
                mKeyResult!!.id,
                startDateToBeSent,
                endDateToBeSent,
                defaultPeriod
            )
        ) {
            hideProgress()
            if (it != null) {
                this.keyPointsAdapter?.onUpdate(it)
            }
        }
    }

    private fun goToKeyPoint() {
        receivedIntent?.let {
            // Reuses the launching intent, so board, keyResult, distribution and target travel on
            // to the next screen together with the selected key points.
            it.setClass(this, AddKeyPointsActivity::class.java)
            it.putExtra(
                "keypoints",
                keyPointsAdapter!!.getSelectedKeyPoints() as Serializable?
            )
            // Request code 2 is the value onActivityResult checks for.
            startActivityForResult(it, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success from the add screen is passed back to this screen's caller with RESULT_OK before
        // closing. Any other result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * Builds the launch intent that onCreate reads. The keyResult argument may be null here,
         * but onCreate casts it as non-null.
         */
        fun getIntent(
            ctx: Context,
            board: Board,
            mKeyResult: GroupList?,
            distribution: Int,
            target: Int
        ): Intent {
            return Intent(ctx, KeyPointsActivity::class.java)
                .putExtra("board", board as Serializable)
                .putExtra("distribution", distribution)
                .putExtra("keyResult", mKeyResult as Serializable?)
                .putExtra("target", target)
        }

        /**
         * Period codes sent in KeyPointBody. They are not in dropdown order (quarterly is 4,
         * yearly is 3), so map them only through the constants.
         */
        const val WEEKLY = 1
        const val MONTHLY = 2
        const val QUARTERLY = 4
        const val YEARLY = 3
    }
}
