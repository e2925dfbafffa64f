/*
 * Shows a dashboard screen with a toolbar chat button, the user's name and profile image, the
 * current month name, a pie chart, a liquid gauge and attendance hours fetched from a remote API.
 * onCreateView inflates the binding, sets up swipe-to-refresh and then calls initializeView.
 * initializeView builds the Retrofit service, fills the header and starts fetchAttendanceData,
 * whose asynchronous callback hands the body to setUpAttendanceData to fill the text views and
 * progress bars. A pull to refresh waits two seconds and reruns initializeView, which rebuilds the
 * service and sends the request again. An event bus subscription reapplies the chat icon
 * visibility when the app config changes.
 */
package com.belralor.lormetra.features.main.news

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormetra.indicators.utils.java.SharedPrefsUtil
import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.databinding.FragmentNotificationCenterBinding
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.faskn.lib.PieChart
import com.faskn.lib.Slice
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCenterMainFragment : BaseMainFragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: FragmentNotificationCenterBinding
    lateinit var ca: CommonActions
    lateinit var apiService: StemAPIs

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_notification_center
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationCenterBinding.inflate(inflater, container, false)
        // ca must exist before initializeView runs, because that method and both network callbacks
        // read it.
        ca = CommonActions(mBaseActivity)
        binding.mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary))
        // The spinner starts off, and onRefresh turns it off again itself after its delay.
        binding.mSwipeRefreshLayout.isRefreshing = false
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
        initializeView()

        setChatData()
        return binding.root

    }

    private fun setChatData() {
        val slices = provideSlices(true)
        // The slices come from the efforts set, and the gauge below always shows 65 with a
        // matching title, so this chart does not depend on fetched data.
        val pieChart = PieChart(slices, null, -90F, 40F).build()
        binding.piechartefforts.setPieChart(pieChart)
        binding.piechartefforts.showLegend(binding.legendLayoutefforts, CustomLegendAdapter())
        binding.liquidPercentage.setProgressValue(65)
        binding.liquidPercentage.setCenterTitle("65 %")
    }

    /**
     * true gives a 60/40 split and false gives 80/20, so each pair sums to 100.
     */
    private fun provideSlices(isEfforts:Boolean): ArrayList<Slice> {
        val slices: ArrayList<Slice> = ArrayList()
        if(isEfforts) {
        slices.add(Slice(60F, R.color.colorlightorange ,"Google"))
        slices.add(Slice(40F, R.color.colorSecondaryDivider ,"Google"))
        }else{
            slices.add(Slice(80F, R.color.colorlightparrotgreen ,"Google"))
            slices.add(Slice(20F, R.color.colorSecondaryDivider ,"Google"))
        }
        return slices
    }
    private fun initializeView() {
        binding.toolbar.tvToolbarTitle.text =
            ca.getResourceString(R.string.menu_title_notification_center)
        // The service is recreated on every initializeView call, including each refresh.
        apiService =
            StemCompRoot().getRetrofit(ApiURLs.ATTENDANCE_URL).create(StemAPIs::class.java)
        setChatIconEnable()
        binding.toolbar.ibToolbarRight
            .setOnClickListener {
                // Guest users are sent to the login-required flow, and signed-in users open chat
                // through ChatManager.
                if (UserConfig.getInstance().isGuestLogIn) mBaseActivity.onLoginRequiredActionPerformed(
                    RequiresLoginAction.DEFAULT
                ) else ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
            }
        binding.tvUserName.text = UserConfig.getInstance().fullName
        // On this flavor a guest always gets a load with the guest placeholder. In any other case
        // the image loads only when testEmpty reports the profile URL as non-empty, and otherwise
        // the ImageView is left untouched.
        if (AndroidApplication.isStemeXeEBuildFlavor() && UserConfig.getInstance().isGuestLogIn) GlideApp.with(
            this
        )
            .load(UserConfig.getInstance().imageProfile)
            .placeholder(R.drawable.guest_default_profile)
            .into(binding.ivGuestProfile)
        else if (!CommonObjects.testEmpty(UserConfig.getInstance().imageProfile)) GlideApp.with(
            this
        )
            .load(UserConfig.getInstance().imageProfile).into(binding.ivGuestProfile)

        // Set up current week range and month name
        val calendar = Calendar.getInstance()
        // Moves the calendar to the locale's first weekday of the current week. For example, with
        // a Sunday start, a Wednesday becomes the preceding Sunday, and adding 6 below gives the
        // Saturday.
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek

        val dateFormat = SimpleDateFormat("d", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())

        val startDate = calendar.time
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val endDate = calendar.time

        val startDateString = dateFormat.format(startDate)
        val endDateString = dateFormat.format(endDate)
        // The month name comes from the week's start, so a week that begins in one month and ends
        // in the next shows the earlier month.
        val monthName = monthFormat.format(startDate)
        binding.tvMonth.text = monthName
        fetchAttendanceData()
    }

    private fun setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            binding.toolbar.ibToolbarRight.setVisible(true)
        } else {
            binding.toolbar.ibToolbarRight.setVisibility(View.INVISIBLE)
        }
    }

    private fun fetchAttendanceData() {
        val currentDate = LocalDate.now()

        // The request covers the whole current month, with the bounds sent as yyyy-MM-dd strings
        // from LocalDate.toString.
        val firstDateOfCurrentMonth = currentDate.with(TemporalAdjusters.firstDayOfMonth())
        val lastDateOfCurrentMonth = currentDate.with(TemporalAdjusters.lastDayOfMonth())


        apiService.getAttendanceData(
            "Bearer " + ApiURLs.ATTENDANCE_BEARER_TOKEN,
            "GZH1964082700",
            "IPK2037072300",
            firstDateOfCurrentMonth.toString(),
            lastDateOfCurrentMonth.toString()
        ).enqueue(object : Callback<AttendanceApiResponse> {
            override fun onResponse(
                call: Call<AttendanceApiResponse>,
                response: Response<AttendanceApiResponse>
            ) {
                // A non-2xx response or an empty body shows a toast, but only while the fragment
                // still has a context; otherwise the callback returns silently.
                if (response.isSuccessful && response.body() != null) {
                    setUpAttendanceData(response.body()!!)
                } else {
                    ToastUtils.showToast(
                        context ?: return, "Attendance data not found"
                    )
                }
            }

            override fun onFailure(call: Call<AttendanceApiResponse>, t: Throwable) {
                ca.hideProgress()
                val title = ca.getResourceString(R.string.error)
                val message = ca.getResourceString(R.string.error_message_failure_server)
                // Returning here also skips the Crashlytics report below, so failures are recorded
                // only while the fragment is attached.
                val context = this@NotificationCenterMainFragment.context ?: return

                ca.showAlertMessage(title, message, context)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }

    private fun setUpAttendanceData(response: AttendanceApiResponse) {
        // Set up attendance hours
        if (response.data.attendanceHoursMin > 0) {
            // Minutes are integer-divided, so 125 minutes shows as 2, and zero or negative totals
            // show 0.
            val hours = response.data.attendanceHoursMin / 60
            binding.tvAttendanceValue.text = hours.toString()
        } else {
            binding.tvAttendanceValue.text = (0).toString()
        }

        // Set up current week attendance and progress bars
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        // The yyyy-MM-dd format makes plain string comparison against the dailyStats keys follow
        // date order, provided the keys use the same format.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = dateFormat.format(calendar.time)
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val endDate = dateFormat.format(calendar.time)

        var totalEffortHours = 0
        var startCount = false

        // Summing depends on dailyStats iterating in date order. Counting begins at the first key
        // on or after the week's first date.
        for ((key, value) in response.data.dailyStats) {
            val workDate = key
            val statsData: DailyStats = value

            // Once a date on or after the start date is seen, every later entry is added until the end date.
            if (startDate <= workDate || startCount) {
                startCount = true
                totalEffortHours += statsData.attendanceHoursMin
            }

            // Stops after the week's last day. If no key equals endDate, the loop runs to the end
            // and counts every later entry as well.
            if (endDate == workDate) {
                break
            }
        }

        // Total minutes become whole hours, for example 610 becomes 10, and that same number
        // drives the progress bar.
        val persentageCount = totalEffortHours / 60
        binding.tvCurrentWeekAttendanceValue.text = persentageCount.toString()
        binding.pbAttendance.progress = persentageCount
        binding.pbEffort.progress = persentageCount - 5
    }

    override fun onRefresh() {
        // The two-second delay can outlast the fragment, so the check prevents touching a binding
        // whose view is gone.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded || view == null) return@postDelayed
            binding.mSwipeRefreshLayout.isRefreshing = false
            initializeView()
        }, 2000)
    }

    @Subscribe
    fun onAppConfigChangeEvent(event: AppConfigChangeEvent?) {
        // Rereads the chat preference, so the toolbar button appears or turns invisible without
        // reloading the screen.
        setChatIconEnable()
    }

    @com.squareup.otto.Subscribe
    fun onMainTabsSelectedEvent(event: MainTabsSelectEvent) {
        when (event.tabType) {
            MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER -> {}
            else -> {}
        }
    }
}
