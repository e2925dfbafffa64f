/*
 * The screen loads the estimated and logged efforts for one activity id, pairs each estimate with
 * a logged effort, and shows them in a list whose adapter also reports total hours and minutes.
 * Tapping a row copies that row's effort into this activity's fields and opens LogActualActivity
 * with them as extras. The returned extras are written back into the tapped Effort, and that row
 * is redrawn. The log button sends every row's logged effort in one update call and closes with
 * RESULT_OK on success; the shared fields link each row click to the result that follows it.
 */
package com.lormetra.indicators.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.LogDistributedEffortAdapter
import com.lormetra.indicators.base.RootActivity
import com.lormetra.indicators.data.models.Effort
import com.lormetra.indicators.data.models.responses.LogDistributionResponse
import com.lormetra.indicators.data.models.responses.LoggedEffort
import com.lormetra.indicators.data.models.responses.UpdateLogActualBody
import com.lormetra.indicators.databinding.ActivityLogDistributedEffortBinding
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import java.util.Date

class LogDistributedEffortActivity : RootActivity<ActivityLogDistributedEffortBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityLogDistributedEffortBinding
        get() = ActivityLogDistributedEffortBinding::inflate

    /**
     * Stays "0" when the intent has no "Id" extra. It must hold only digits by the time
     * multiLogActual runs, since toInt throws otherwise.
     */
    private var activityId: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            toolbar.tvToolbarTitle.text = getString(R.string.log_estimated_efforts)

            toolbar.ibToolbarBack.setOnClickListener { super.onBackPressed() }

            // The total fields are display only; the adapter's second callback fills them.
            totalHours.isEnabled = false
            totalHours.background = null
            totalMints.isEnabled = false
            totalMints.background = null
        }

        intent?.let {
            activityId = it.getStringExtra("Id") ?: "0"
        }

        binding.logDistributionList.layoutManager = LinearLayoutManager(this)
        binding.logDistributionList.adapter = adapter

        getLoggedEfforts(activityId)

        binding.cancelButton.setOnClickListener {
            super.onBackPressed()
        }

        binding.logEffortButton.setOnClickListener {
            multiLogActual()
        }
    }

    /**
     * Created lazily, so it is first built at the assignment in onCreate. The first lambda handles
     * a row tap and the second receives the summed hours and minutes.
     */
    private val adapter: LogDistributedEffortAdapter by lazy {
        LogDistributedEffortAdapter(
            { estimatedLoggedEffort, pos ->
                run {
                    // The position and effort are kept so onResult can update the same object and
                    // redraw the same row. If the row has no logged effort, all of these fields
                    // become null.
                    selectedPos = pos
                    selectedEffort = estimatedLoggedEffort.loggedEffort
                    hour = selectedEffort?.hours
                    minute = selectedEffort?.minutes
                    startDate = selectedEffort?.startTime
                    endDate = selectedEffort?.endTime
                    effortCommentText = selectedEffort?.note
                    effortDate = selectedEffort?.completionDate
                    effortDateAPIFormat = selectedEffort?.completedDate

                    val intent = Intent(this, LogActualActivity::class.java)
                    intent.putExtra("isFromAddActivity", true)
                    intent.putExtra("hour", hour)
                    intent.putExtra("minute", minute)
                    intent.putExtra("commentText", effortCommentText)
                    intent.putExtra("completionDate", effortDateAPIFormat)
                    intent.putExtra("compDate", effortDate)
                    intent.putExtra("startDate", startDate)
                    intent.putExtra("endDate", endDate)
                    // The start and end hour, minute and text fields are only set in onResult. On
                    // the first tap they are null, and later they carry over from whichever row
                    // was edited before.
                    intent.putExtra("startHour", startHour)
                    intent.putExtra("endHour", endHour)
                    intent.putExtra("startTimeText", startTimeText)
                    intent.putExtra("endTimeText", endTimeText)
                    intent.putExtra("startMinute", startMint)
                    intent.putExtra("endMinute", endMint)
                    // The request code is not checked when the result comes back.
                    this.startActivityForResult(intent, 1196)
                }
            },
            { h, m ->
                run {
                    binding.totalHours.setText(h.toString())
                    binding.totalMints.setText(m.toString())
                }
            }
        )
    }

    /**
     * Every row adds one entry. A row with no logged effort adds a LoggedEffort whose fields are
     * all null, so the body always has as many entries as the adapter list.
     */
    private fun multiLogActual() {
        val logEffortsList: MutableList<LoggedEffort> = mutableListOf()
        for (item in adapter.estimatedLoggedEfforts) {
            val loggedEffort = LoggedEffort(
                item.loggedEffort?.hours,
                item.loggedEffort?.minutes,
                item.loggedEffort?.note,
                item.loggedEffort?.completedDate,
                item.loggedEffort?.startTime,
                item.loggedEffort?.endTime
            )
            logEffortsList.add(loggedEffort)
        }
        val loggedEfforts = UpdateLogActualBody(
            activityId.toInt(),
            logEffortsList
        )
        showProgress(this@LogDistributedEffortActivity)
        IndicatorAPIHelper().updateMultiLogActual(loggedEfforts) { result ->
            hideProgress()
            // Both false and null data count as failure and show the server's error message as a
            // toast.
            if (result.data != true) {
                showError(
                    this@LogDistributedEffortActivity, Error(
                        ErrorType.TOAST,
                        result.errorMessage
                    )
                )
            } else {
                // The result is set before leaving so the caller sees RESULT_OK.
                setResult(RESULT_OK)
                super.onBackPressed()
            }
        }
    }

    private fun getLoggedEfforts(id: String) {
        // Returns without a request or message when the id is empty or holds any non-digit. For
        // example, "12a" and "-5" stop here, while "42" and the default "0" are fetched.
        if (id.isNotEmpty() && !id.all { it.isDigit() }) {
            return
        } else if (id.isEmpty()) {
            return
        } else {
            showProgress(this@LogDistributedEffortActivity)
            IndicatorAPIHelper().getLoggedEfforts(id.toInt()) { result ->
                hideProgress()
                // Null data is treated as an error; non-null data is paired and handed to the
                // adapter.
                result.data?.let {
                    loadData(it)
                } ?: run {
                    showError(
                        this@LogDistributedEffortActivity, Error(
                            ErrorType.TOAST,
                            result.errorMessage
                        )
                    )
                }
            }
        }
    }

    private fun loadData(data: LogDistributionResponse) {
        // Attach the first logged effort matching by id or by date to each estimated effort
        for (effort in data.estimatedEfforts) {
            for (loggedEffort in data.loggedEfforts) {
                // The first logged effort that matches either the id or the date wins. For
                // example, an estimate with id 3 and date D, given logged efforts [id 5 dated D,
                // id 3], gets the id 5 entry. One logged effort may attach to several estimates,
                // and an estimate with no match is left unchanged.
                if (loggedEffort.id == effort.id || loggedEffort.completedDate == effort.date) {
                    effort.loggedEffort = loggedEffort
                    break
                }
            }
        }
        adapter.onUpdate(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled whatever the request or result code. A cancelled result with null
        // data changes nothing.
        onResult(data)
    }

    /**
     * These fields hold the values sent to LogActualActivity and those read back from it.
     */
    var hour: Int? = null
    var minute: Int? = null

    var selectedPos: Int = 0
    var selectedEffort: Effort? = null

    var startHour: Int? = null
    var startMint: Int? = null

    var startTimeText: String? = null

    var endHour: Int? = null
    var endMint: Int? = null
    var endTimeText: String? = null

    var effortDate: Date? = null

    var effortDateAPIFormat: String? = null

    var startDate: String? = null
    var endDate: String? = null

    var effortCommentText: String? = null

    private fun onResult(data: Intent?) {
        data?.let {
            // Only a result that carries an hour or minute extra updates state.
            if (it.getSerializableExtra("hour") != null || it.getSerializableExtra("minute") != null) {
                hour = it.getSerializableExtra("hour") as Int?
                minute = it.getSerializableExtra("minute") as Int?

                startHour = it.getSerializableExtra("startHour") as Int?
                startMint = it.getSerializableExtra("startMinute") as Int?
                startTimeText = it.getSerializableExtra("startTimeText") as String?

                endHour = it.getSerializableExtra("endHour") as Int?
                endMint = it.getSerializableExtra("endMinute") as Int?
                endTimeText = it.getSerializableExtra("endTimeText") as String?

                effortCommentText = it.getSerializableExtra("commentText") as String?

                val serializableExtra = it.getSerializableExtra("completionDate") as String?

                if (serializableExtra != null)
                    // A missing completionDate keeps the value taken from the tapped effort.
                    effortDateAPIFormat = serializableExtra

                // Unlike completionDate, a missing compDate clears effortDate.
                effortDate = it.getSerializableExtra("compDate") as Date?

                startDate = it.getSerializableExtra("startDate") as String?
                endDate = it.getSerializableExtra("endDate") as String?

                selectedEffort?.hours = hour
                // These writes do nothing when the tapped row had no logged effort, since
                // selectedEffort is then null.
                selectedEffort?.minutes = minute
                selectedEffort?.startTime = startDate
                selectedEffort?.endTime = endDate
                selectedEffort?.note = effortCommentText
                selectedEffort?.completedDate = effortDateAPIFormat

                // The row is redrawn even when selectedEffort is null.
                adapter.notifyItemChanged(selectedPos)
            }
        }
    }
}
