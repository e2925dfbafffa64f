/*
 * Shows one week of items: a row of seven day cells, the list of items fetched for the chosen
 * days, header counts and, when opened from the dashboard, an effort line chart with previous and
 * next week buttons. On the dashboard path, fetchDashbaordWeeklyGraphicalIndicatorsStemex loads
 * all weeks, setupWeeklyAdapter picks the week containing today, and setUpWeekData draws that
 * week's chart and calls setUpAdapterWeeks. On the other path, setUpAdapterWeeks starts straight
 * from the startDate extra. setUpAdapterWeeks fills the shared companion list
 * weeksPersistentArrayList with seven days and calls callGetAllByWeekAPI, whose response feeds the
 * list adapter and setHeaderData. Day taps come back through onWeekSelect, which replaces the
 * shared list and fetches again, and child screens that return RESULT_OK trigger a reload.
 */
package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.AllWeeksAdapter
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.CommitmentByWeek.CommitmentByWeekModel
import com.lormetra.indicators.data.models.CommitmentByWeek.IndicatorsInWeekModel
import com.lormetra.indicators.data.models.CommitmentByWeek.Week
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel
import com.lormetra.indicators.data.models.requests.OrganizationGetMySpaceInWeekModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.ActivitesMineListFragment
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_all_indicators_inside_week.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives day selections from AllWeeksAdapter through OnWeekSelect; its other state sits in
 * fields filled from the launching Intent by initObjects and initViews.
 */
class ActivitiesByWeekActivity : BaseActivity(), AllWeeksAdapter.OnWeekSelect {

    private val TAG = "ActivitiesByWeekActivit"
    /**
     * Every request reads its access token from this under the key SIMPLE_STRATA_ACCESS_TOKEN, so
     * onCreate sets it before any request can start.
     */
    private lateinit var preferencesHelper: IndicatorPreference
    /**
     * Replaced by a new adapter after each list response that carries a result.
     */
    private var adapter: IndicatorsStemexListRecyclerAdapter? = null
    /**
     * Holds the last list request built by callGetAllByWeekAPI; each call overwrites it before the
     * request is enqueued.
     */
    var getMySpaceInWeek: Call<BaseResponse>? = null

    override fun layoutId(): Int = R.layout.fragment_all_indicators_inside_week

    /**
     * initObjects must run before initViews, because initViews reads argsReceived and
     * isFromDashboard and may already start requests that use isFromUser and userId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferencesHelper = IndicatorPreference.getInstance()
        initToolbar()
        initObjects()
        initViews()

        // Content stays hidden until a response callback calls visible(); those callbacks run
        // after onCreate returns, so this call always comes first.
        ll_content_view?.gone()
    }

    /**
     * Set when a child screen returns RESULT_OK; onBackPressed then passes RESULT_OK back to the
     * caller.
     */
    private var isThisScreenUpdated = false
    private fun initToolbar() {
        changeStatusBarColor(true)
        empty_image.setImageResource(R.drawable.ic_activity_empty)
        empty_text.text = getString(R.string.empty_activity_msg)
    }

    /**
     * A null model, a null list or a size of 0 all show the empty view; any other case shows the
     * recycler.
     */
    private fun updatedEmptyViewVisibility(indicatorsInWeekModel: IndicatorsInWeekModel?) {
        if (indicatorsInWeekModel?.indicators == null || indicatorsInWeekModel.indicators.size == 0) {
            recycler_view_indicators_weeks.visibility = View.GONE
            llEmptyView!!.visibility = View.VISIBLE
        } else {
            recycler_view_indicators_weeks.visibility = View.VISIBLE
            llEmptyView!!.visibility = View.GONE

        }

    }

    /**
     * Starts as the five-entry placeholder from initViews and is replaced only by a response that
     * carries a result, so after a failure the visibility check still sees the last good data.
     */
    var indicatorsInWeekModel: IndicatorsInWeekModel? = null
    /**
     * Builds the request body from the chosen days and week bounds, picks the endpoint from
     * isFromUser, and on success refreshes the list, header counts and empty view.
     */
    private fun callGetAllByWeekAPI(weeks: ArrayList<Week>?, startDate: String?, endDate: String?) {

        showProgress(this@ActivitiesByWeekActivity)

        val body: OrganizationGetMySpaceInWeekModel = OrganizationGetMySpaceInWeekModel()

        // Only cells marked selected are sent, each as its startDate in apiFormatDate; with cells
        // two and four selected out of seven, days holds two dates, and with none selected it
        // becomes null rather than an empty list.
        if (weeks != null) {
            var days = ArrayList<String>()
            for (week in weeks) {
                if (week.isSelected) {
                    days.add(FormatsUtil.getInstance().apiFormatDate.format(week.startDate))
                }
            }
            body.days = if (days.isEmpty()) null else days
        } else {
            body.days = null

        }
        body.keyword = ""
        var service = ""

        // For another user's items, ownerIds carries the userId extra, and a userAppType extra of
        // 1 picks the other user endpoint; for the user's own items, no owner is sent.
        if (isFromUser) {
            body.ownerIds = userId
            service = if (argsReceived!!.getIntExtra("userAppType", 0) == 1) "https://web.example/WebApi/api/IndicatorStemeXe/EngPro/GetAllInWeekForUser" else "https://web.example/WebApi/api/IndicatorStemeXe/GetAllInWeekForUser"
        } else {
            body.ownerIds = null
            service = "https://web.example/WebApi/api/IndicatorStemeXe/GetAllInWeekForMine"

        }
        // A single page of 2000 entries, so no later page is ever requested.
        body.pageIndex = 1
        body.pageSize = 2000
        body.pageSize = 2000
        // Callers pass both bounds already formatted as "yyyy-MM-dd'T'HH:mm:ss".
        body.weekEndDate = endDate
        body.weekStartDate = startDate

        body.sourceSystems = IndicatorConfig.connectedSourceSystems



        Log.d(TAG, "callGetAllByWeekAPI: ")

        var smwai = RestClient.getClient()

        getMySpaceInWeek = smwai.getAllInWeek(service, "*", preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), body)
        // The call is handed to APIHelper.enqueueWithRetry together with a count of 3.
        APIHelper.enqueueWithRetry(this.getMySpaceInWeek, 3, object : Callback<BaseResponse> {

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // An update needs an HTTP success, a body, responseCode 2000 and a non-null
                // result; in every other case nothing changes, but the visibility check and
                // hideProgress still run.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.responseCode != null && response.body()!!.responseCode == 2000) {
                        if (response.body()!!.responseResult != null) {
                            ll_content_view?.visible()

                            // The result is turned back into text with toString and parsed by Gson
                            // into IndicatorsInWeekModel.
                            val model = Gson().fromJson(response.body()!!.responseResult.toString(), IndicatorsInWeekModel::class.java)

                            // The adapter reads the items through responseResultSuccess, so they
                            // are written there first; when no responseResultSuccess extra was
                            // passed, the safe call skips the write.
                            if (model.indicators != null) {
                                responseResultSuccess?.ungrouped = model.indicators
                                setupIndicatorsAdapter()
                            }
                            Log.e("<><><>", model.effortSum.toString())
                            setHeaderData(model.effortSum, model.closedCount, model.OverdueCount, model.openCount, model.IndicatorCount)
                            indicatorsInWeekModel = model
                        }
                    }
                }
                updatedEmptyViewVisibility(indicatorsInWeekModel)
                hideProgress()
            }

            // A failed request leaves the list and counts as they are and only updates the empty
            // view.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                updatedEmptyViewVisibility(indicatorsInWeekModel)
                hideProgress()
            }
        })
    }

    /**
     * efforts is in minutes and is split into hours and minutes, so 135 becomes 2 and 15; the
     * dashboard layout fills the first set of count views and the other layout fills the second
     * set.
     */
    private fun setHeaderData(efforts: Int, done: Int, overdue: Int, open: Int, indicatorCount: Int) {
        if (isFromDashboard) {
            effortCount.text = FormatsUtil.getInstance().effortsFormat(efforts / 60, efforts % 60, this@ActivitiesByWeekActivity)
            commitmentCount.text = done.toString()
            overdueCount.text = open.toString()


        } else {
            effortCount2.text = FormatsUtil.getInstance().effortsFormat(efforts / 60, efforts % 60, this@ActivitiesByWeekActivity)
            commitmentCount2.text = indicatorCount.toString()
            overdueCount2.text = overdue.toString()


        }
    }

    /**
     * Read in initViews from the extra key spelled "isFromDashbaord"; it chooses between the chart
     * layout and the plain list layout.
     */
    private var isFromDashboard = false
    /**
     * Read only when isFromUser is true; otherwise it stays 0.
     */
    private var userId: Int = 0
    var argsReceived: Intent? = null
    var groupList: GroupList? = null
    var responseResultSuccess: ResponseResultSuccess? = null
    private var viewType: Int = 0
    private var groupType: Int = 0
    /**
     * Keeps the launching Intent and reads the user flags and the optional responseResultSuccess
     * extra that the list adapter later reads.
     */
    private fun initObjects() {
        argsReceived = intent
        isFromUser = argsReceived!!.getBooleanExtra("isFromUser", false)
        if (isFromUser) userId = argsReceived!!.getIntExtra("userId", 0)
        if (argsReceived!!.getSerializableExtra("responseResultSuccess") != null) {
            responseResultSuccess = argsReceived!!.getSerializableExtra("responseResultSuccess") as ResponseResultSuccess

        }

    }

    private var isFromUser: Boolean = false
    /**
     * Builds a fresh vertical list adapter for each response and passes it the current shared week
     * list and isFromUser; when the engProModel extra is absent, null is passed.
     */
    private fun setupIndicatorsAdapter() {
        var engProModelResponse = argsReceived!!.getSerializableExtra("engProModel") as EngProResponseModel?

        recycler_view_indicators_weeks!!.layoutManager = LinearLayoutManager(this@ActivitiesByWeekActivity, LinearLayoutManager.VERTICAL, false)
        adapter = IndicatorsStemexListRecyclerAdapter(preferencesHelper, engProModelResponse, this@ActivitiesByWeekActivity, recycler_view_indicators_weeks, responseResultSuccess, weeksPersistentArrayList, isFromUser)
        // After each data change the recycler is shown again, then swapped for the empty view if
        // the adapter has no items.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                recycler_view_indicators_weeks!!.setVisibility(View.VISIBLE)
                if (adapter!!.itemCount == 0) {
                    recycler_view_indicators_weeks!!.setVisibility(View.GONE)
                    llEmptyView!!.setVisibility(View.VISIBLE)
                }
            }
        })
        recycler_view_indicators_weeks!!.adapter = adapter
    }
    /**
     * The five blank UnGrouped entries make updatedEmptyViewVisibility keep the recycler visible
     * until a real response replaces this model.
     */
    private fun initViews() {
        indicatorsInWeekModel = IndicatorsInWeekModel()
        val ungrouped: ArrayList<UnGrouped> = ArrayList()
        ungrouped.add(UnGrouped())
        ungrouped.add(UnGrouped())
        ungrouped.add(UnGrouped())
        ungrouped.add(UnGrouped())
        ungrouped.add(UnGrouped())
        indicatorsInWeekModel!!.indicators = ungrouped
        // The key spelling has to match the one the sender uses, or the default false is read.
        isFromDashboard = argsReceived!!.getBooleanExtra("isFromDashbaord", false)
        tvInterval?.text = (argsReceived!!.getStringExtra("groupName"))

        // The dashboard shows the chart and the first count row, and it builds the week grid only
        // after the weekly response arrives.
        if (isFromDashboard) {
            counts_linear_layout2?.visibility = View.GONE
            layoutMessageTitle?.visibility = View.VISIBLE
            counts_linear_layout?.visibility = View.VISIBLE
            chart_by_week_frame_layout_container?.visibility = View.VISIBLE

            tvToolbarTitle.text = getString(R.string.weekly_efficiency)
            fetchDashbaordWeeklyGraphicalIndicatorsStemex(true)

        } else {
            counts_linear_layout2?.visibility = View.VISIBLE
            layoutMessageTitle?.visibility = View.GONE
            counts_linear_layout?.visibility = View.GONE
            tvToolbarTitle.text = argsReceived!!.getStringExtra("groupName")
            chart_by_week_frame_layout_container?.visibility = View.GONE

            Log.d(TAG, "initViews: "+argsReceived!!.getStringExtra("startDate"))
            Log.d(TAG, "initViews: "+argsReceived!!.getStringExtra("dueDate"))
            // Off the dashboard, the week grid and the first request start only when
            // CommonObjects.testEmpty does not report the startDate extra as empty.
            if (!CommonObjects.testEmpty(argsReceived!!.getStringExtra("startDate"))) {
                setUpAdapterWeeks(null)
            }
        }
        ibToolbarBack!!.visibility = View.VISIBLE
        ibToolbarBack!!.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_back_white_24dp))
        ibToolbarBack!!.setOnClickListener {
            onBackPressed()
            weeksPersistentArrayList = ArrayList<Week>()
        }

        efforts_linear_layout!!.visibility = View.VISIBLE
    }

    /**
     * The shared week list is static, so it is reset here so that the next opening of this screen
     * starts without stale days.
     */
    override fun onBackPressed() {
        weeksPersistentArrayList = ArrayList<Week>()
        if (isThisScreenUpdated) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Shared by every instance and handed by reference to AllWeeksAdapter and to each new list
         * adapter; setUpAdapterWeeks clears and refills it, and onWeekSelect replaces it.
         */
        var weeksPersistentArrayList: ArrayList<Week>? = ArrayList()
    }

    /**
     * The bounds of the last request; onActivityResult reuses them to reload the same range.
     */
    var selectedStartDate: String? = null
    var selectedEndDate: String? = null

    var weeks: ArrayList<Week>? = null
    /**
     * The bounds come from the first and last entries of the list handed in, both at the start of
     * their day, so a list running from the 3rd to the 9th ends at the 9th at midnight; an empty
     * list changes nothing and sends no request.
     */
    override fun onWeekSelect(weeks: ArrayList<Week>) {

        this.weeks = weeks
        weeksPersistentArrayList = weeks
        Log.d(TAG, "onWeekSelect: ")
        if (weeks.isNotEmpty()) {

            var start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(weeks.get(0).startDate)
            selectedStartDate = start
            var end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(weeks[weeks.size - 1].startDate)
            selectedEndDate = end

            callGetAllByWeekAPI(weeksPersistentArrayList, selectedStartDate, selectedEndDate)
        }
    }

    internal var commitmentByWeekModel: CommitmentByWeekModel? = null
    /**
     * Loads every week with its items for the connected source systems, then either shows the week
     * containing today or falls back to the empty dashboard.
     */
    private fun fetchDashbaordWeeklyGraphicalIndicatorsStemex(shouldShowProgressBar: Boolean) {
        showProgress(this@ActivitiesByWeekActivity)
        val smwai = RestClient.getClient()
        APIHelper.enqueueWithRetry(smwai.getAllByWeeksForMine(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                hashMapOf("SourceSystems" to IndicatorConfig.connectedSourceSystems)), object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // Every response shows the content and hides the progress before any check is
                // made.
                ll_content_view?.visible()
                hideProgress()

                // An HTTP failure falls through to the empty dashboard; a success with a code
                // other than 2000 or with a null result returns and changes nothing.
                if (response.isSuccessful) {
                    val baseResponse = response.body() as BaseResponse
                    if (baseResponse.responseCode != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            commitmentByWeekModel = Gson().fromJson(baseResponse.responseResult, CommitmentByWeekModel::class.java)
                            // Only a non-empty weeks list moves on to setupWeeklyAdapter; an empty
                            // one shows the empty dashboard.
                            if (commitmentByWeekModel != null && commitmentByWeekModel!!.weeks != null && commitmentByWeekModel!!.weeks.size > 0) {
                                setupWeeklyAdapter(commitmentByWeekModel)
                                return
                            }
                            hideProgress()
                            setEmptyDashbaord()
                            return
                        }
                        return
                    }
                    return
                }
                hideProgress()
                setEmptyDashbaord()
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                ll_content_view?.visible()
                hideProgress()
                setEmptyDashbaord()
            }


        })

    }

    /**
     * Shows a week grid built from the startDate extra or the current week, next to a chart of
     * seven zero points.
     */
    private fun setEmptyDashbaord() {
        setUpAdapterWeeks(null)
        setChartData(null)

    }

    /**
     * Fills the shared list with seven days starting at the chosen week start, attaches the day
     * grid, updates the interval label and requests that range; with a null week the start comes
     * from the Intent or the current week.
     */
    private fun setUpAdapterWeeks(currentWeek: Week?) {

        // Seven columns, so the seven day cells sit in one row.
        recycler_view_weeks!!.layoutManager = GridLayoutManager(this@ActivitiesByWeekActivity, 7)
        recycler_view_weeks!!.isNestedScrollingEnabled = false

        val cal = Calendar.getInstance()

        var startDateWeek: Date? = null
        if (currentWeek == null) {
            // With the startDate extra present, it is parsed as "yyyy-MM-dd'T'HH:mm:ss"; otherwise
            // the start is the first day of the current week at midnight.
            startDateWeek = if (argsReceived!!.hasExtra("startDate")) {

                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                format.parse(argsReceived!!.getStringExtra("startDate"))
            } else {
                val c = Calendar.getInstance()
                c[Calendar.HOUR_OF_DAY] = 0
                c.clear(Calendar.MINUTE)
                c.clear(Calendar.SECOND)
                c.clear(Calendar.MILLISECOND)
                // Setting DAY_OF_WEEK to firstDayOfWeek moves the date inside the same week to its
                // first day, which depends on the device locale.
                c[Calendar.DAY_OF_WEEK] = c.firstDayOfWeek

                c.time
            }
        } else {

            try {
                // The header week's weekStartDate is parsed with the same pattern that the
                // requests use.
                val startWeek = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(currentWeek.weekStartDate)

                startDateWeek = startWeek
            } catch (e: ParseException) {
                e.printStackTrace()
                startDateWeek = null
            }
        }

        cal.time = startDateWeek

        // After clear, the size check below passes whenever the list exists, so the seven days are
        // always rebuilt.
        weeksPersistentArrayList?.clear()

        // Seven consecutive days starting from the week's first day; cal ends on the last one
        if (weeksPersistentArrayList?.size == 0) {
            // A start on the 29th of a 30-day month gives cells 29, 30, 1, 2, 3, 4 and 5, because
            // Calendar.add rolls the month; the month field holds the zero-based Calendar.MONTH.
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], startDateWeek))
            cal.add(Calendar.DAY_OF_MONTH, 1)
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
            weeksPersistentArrayList?.add(Week(cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH], cal.time))

        }

        // The grid adapter gets the shared list, the week start and this activity as listener, and
        // it shows day dates only off the dashboard.
        val allWeekAdapter = AllWeeksAdapter(isFromDashboard, weeksPersistentArrayList, startDateWeek, this)

        allWeekAdapter.setShowDayDate(!isFromDashboard)


        // The end bound is cal after six additions, so it is the seventh day at the same time of
        // day as the start.
        val startString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(startDateWeek)
        val endString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(cal.time)
        selectedStartDate = startString
        selectedEndDate = endString

        tvInterval?.text = "${FormatsUtil.getInstance().utcToLocalConverterMonth(selectedStartDate)} - ${FormatsUtil.getInstance().utcToLocalConverterMonth(selectedEndDate)}"

        // The first request uses the adapter's own week list, before the grid is attached to the
        // recycler.
        callGetAllByWeekAPI(allWeekAdapter.weeks, selectedStartDate, selectedEndDate)

        recycler_view_weeks!!.adapter = allWeekAdapter
    }

    /**
     * Marks each week as an expanded header with a name, falling back to "Week " plus weekNumber,
     * finds the week containing today, shows it and wires the previous and next buttons; any
     * exception, such as a date that is not ISO-8601, ends in the empty dashboard.
     */
    private fun setupWeeklyAdapter(commitmentByWeekModel: CommitmentByWeekModel?) {
        if (commitmentByWeekModel != null) {
            try {
                val weeks = ArrayList<Week>()
                val count = commitmentByWeekModel.weeks.size
                for (i in 0 until count) {
                    var headerWeek = commitmentByWeekModel.weeks.get(i)
                    if (headerWeek == null) {
                        headerWeek = Week()
                    }
                    headerWeek.isHeader = true
                    headerWeek.isExpanded = true

                    if (commitmentByWeekModel.weeks.get(i).weekName != null)
                        headerWeek.weekName = commitmentByWeekModel.weeks.get(i).weekName
                    else headerWeek.weekName = "Week " + commitmentByWeekModel.weeks.get(i).weekNumber
                    weeks.add(headerWeek)
                    // LocalDateTime.parse needs ISO-8601 text such as 2000-01-01T00:00:00; text
                    // without a time part throws and is caught below.
                    val headerStartLocalDate = LocalDateTime.parse(headerWeek.weekStartDate).toLocalDate()
                    val headerEndLocalDate = LocalDateTime.parse(headerWeek.weekEndDate).toLocalDate()
                    val currentDate = LocalDate.now()
                    // Today counts as inside a week when it equals the start or end date or lies
                    // strictly between them; the index is stored only while the field is still 0,
                    // and because the field is not reset, a value kept from an earlier load stays.
                    when {
                        currentDate.isEqual(headerStartLocalDate) || currentDate.isEqual(headerEndLocalDate) -> {
                            if (selectCurrentWeek == 0) {
                                selectCurrentWeek = i

                            }
                            continue
                        }
                        currentDate.isAfter(headerStartLocalDate) && currentDate.isBefore(headerEndLocalDate) -> if (selectCurrentWeek == 0) {
                            selectCurrentWeek = i

                        }
                    }
                }

                // The model now holds only the flagged header entries, and the button listeners
                // keep this same model.
                commitmentByWeekModel.weeks = weeks
                setUpWeekData(commitmentByWeekModel, selectCurrentWeek)
                // Each press moves the index by one; setUpWeekData undoes a move past either end,
                // so pressing previous at index 0 goes to -1 and is put back to 0.
                btnNext?.setOnClickListener(View.OnClickListener {
                    setUpWeekData(commitmentByWeekModel, ++selectCurrentWeek)

                })
                btnPrev?.setOnClickListener(View.OnClickListener {
                    setUpWeekData(commitmentByWeekModel, --selectCurrentWeek)

                })
            } catch (e: Exception) {
                println(e.message)
                setEmptyDashbaord()

            }
        }

    }

    /**
     * Index of the week on screen in commitmentByWeekModel.weeks; it is shared by the initial pick
     * and both buttons.
     */
    var selectCurrentWeek = 0

    /**
     * For an index in range, shows the week's name, rebuilds its day grid and request, and charts
     * one point per entry in its indicators list.
     */
    private fun setUpWeekData(commitmentByWeekModel: CommitmentByWeekModel, startingIndex: Int) {
        if (startingIndex >= 0 && startingIndex < commitmentByWeekModel.weeks.size) {
            val headerWeek = commitmentByWeekModel.weeks.get(startingIndex)
            if (headerWeek.weekStartDate != null && headerWeek.weekStartDate != null) {

                tvInterval?.text = headerWeek.weekName

                setUpAdapterWeeks(headerWeek)
            }
            val values = java.util.ArrayList<Entry>()

            if (headerWeek != null && headerWeek.indicators != null && headerWeek.indicators.size > 0) {
                for (i in 0 until headerWeek.indicators.size) {
                    // effortSum in minutes is cut to whole hours by integer division and capped at
                    // 19, so 1250 gives 20 and then 19, and 95 gives 1.
                    var value = (headerWeek.indicators.get(i).effortSum / 60).toFloat()
                    if (value > 19f) value = 19f
                    values.add(Entry(i.toFloat(), value))
                }
                setChartData(values)
            } else {
                // A week without entries draws the flat seven-point line.
                setChartData(null)

            }

        } else {
            // Out of range: undo the step made by the next/previous button
            if (startingIndex < 0) selectCurrentWeek++ else selectCurrentWeek--

        }
    }

    /**
     * Draws the effort line chart: null values become seven zero points at x 0 to 6, and any other
     * list is plotted as it is.
     */
    private fun setChartData(values: java.util.ArrayList<Entry>?) {

        val entries = ArrayList<Entry>()
        if (values == null) {
            for (i in 0..6) {
                entries.add(Entry(i.toFloat(), 0f))
            }
        } else {
            entries.addAll(values)
        }
        // When the layout has no view with this id, nothing is drawn.
        var chart = findViewById<LineChart>(R.id.chart_by_week_containerchart_by_week_container)
        if (chart != null) {
            chart.invalidate()
            chart.setDrawGridBackground(false)
            chart.setHighlightPerTapEnabled(true)

            // create a dataset and give it a type
            val set1 = LineDataSet(entries, "")
            set1.setDrawIcons(true)
            set1.enableDashedLine(10f, 5f, 0f)
            set1.enableDashedHighlightLine(10f, 3f, 0f)
            set1.color = chart.context.resources.getColor(R.color.colorazure)
            set1.setValueTextColor(chart.context.resources.getColor(R.color.colorazure))
            set1.lineWidth = 1.5f
            set1.valueTextSize = 12f

            set1.setDrawFilled(false)

            set1.setFormLineWidth(1f)
            set1.disableDashedLine()
            set1.setDrawCircles(true)
            set1.circleRadius = 2f
            set1.setCircleColor(chart.context.resources.getColor(R.color.colorazure))
            set1.setCircleColorHole(chart.context.resources.getColor(R.color.colorazure))
            set1.setFormSize(0f)
            set1.cubicIntensity = 0.1f
            // Points are joined with horizontal bezier curves at a cubicIntensity of 0.1.
            set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setDrawVerticalHighlightIndicator(false)

            // Value labels are formatted by ActivitesMineListFragment.IntValueFormatter.
            set1.valueFormatter = ActivitesMineListFragment.IntValueFormatter()


            val dataSets: MutableList<ILineDataSet> = ArrayList()

            dataSets.add(set1)

            val data = LineData(dataSets)
            chart.data = data

            // draw points over time
            chart.animateX(1500, Easing.EasingOption.EaseInOutQuart)


            // All axes and the description are hidden, leaving only the line, its points and their
            // labels.
            chart.axisRight.isEnabled = false
            chart.axisLeft.isEnabled = false
            chart.xAxis.isEnabled = false
            chart.description = null


            chart.invalidate()
        }
    }

    /**
     * On RESULT_OK, request codes 1203 and 1208 reload the current range, while 1197 and 1214
     * reload the dashboard or rebuild the week grid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                1203, 1208 -> {
                    isThisScreenUpdated = true
                    // The reload runs only when the shared list is non-empty, and it reuses the
                    // last selected bounds.
                    if (!weeksPersistentArrayList?.isEmpty()!!) callGetAllByWeekAPI(weeksPersistentArrayList, selectedStartDate, selectedEndDate)
                }
                1197, 1214 -> {
                    if (isFromDashboard) {
                        isThisScreenUpdated = true
                        // The dashboard is fetched again from the start, and setupWeeklyAdapter
                        // keeps a non-zero selectCurrentWeek from before.
                        fetchDashbaordWeeklyGraphicalIndicatorsStemex(true)
                    } else setUpAdapterWeeks(null)
                }
            }
        }
    }


}
