/*
 * Shows dashboard figures for one key point. The fragment gets a key point id and score in its
 * arguments, reads them once its view exists, requests the figures through IndicatorAPIHelper and
 * writes them into text views. Views are looked up on each access, so writes made while no view
 * exists do nothing. Two companion fields, paidHrs and workingHrs, hold one value shared by every
 * instance and are written by both binding and updatePaidHrs. Taps on the measure and activity
 * areas open DashboardContainerActivity with the key point id.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardBody
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.scoreboard.activities.DashboardContainerActivity
import com.lormetra.indicators.scoreboard.activities.KeyPointDetailActivity
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig

class KPDashboardFragment : Fragment() {

    companion object {
        /**
         * Argument keys written by newInstance and read back in onViewCreated.
         */
        const val KEYPOINT_ID = "KEYPOINT_ID"
        const val KEYPOINT_SCORE = "KEYPOINT_SCORE"

        /**
         * Neither field is ever reset here, so a later response with no hours leaves the value
         * from an earlier key point in place.
         */
        var paidHrs = 0
        var workingHrs = 0

        @JvmStatic
        fun newInstance(keyPointId: Int, score: Int) = KPDashboardFragment().apply {
            arguments = Bundle().apply {
                putInt(KEYPOINT_ID, keyPointId)
                putInt(KEYPOINT_SCORE, score)
            }
        }
    }

    /**
     * Null until onViewCreated. After that it is null only when the fragment has no arguments; a
     * bundle without the key gives 0.
     */
    private var keypointId: Int? = null
    private var keypointScore: Int? = null

    /**
     * Each access looks the view up again in the current fragment view, and gives null while no
     * view exists.
     */
    private val periodScoreValue get() = view?.findViewById<TextView>(R.id.period_score_value)
    private val periodScoreUnit get() = view?.findViewById<TextView>(R.id.period_score_unit)
    private val paidHourValue get() = view?.findViewById<TextView>(R.id.paid_hour_value)
    private val effortHourValue get() = view?.findViewById<TextView>(R.id.effort_hour_value)
    private val effortMintUnit get() = view?.findViewById<TextView>(R.id.effort_unit_mint_value)
    private val effortPercentage get() = view?.findViewById<TextView>(R.id.effort_hours_percentage)
    private val attendanceValue get() = view?.findViewById<TextView>(R.id.attendance_hour_value)
    private val attendanceMintUnit get() = view?.findViewById<TextView>(R.id.attendance_unit_mint_value)
    private val attendancePercentage get() = view?.findViewById<TextView>(R.id.attendance_hours_percentage)

    private val measureLabel get() = view?.findViewById<TextView>(R.id.measure_label)
    private val measureValue get() = view?.findViewById<TextView>(R.id.measure_count_value)
    private val activityValue get() = view?.findViewById<TextView>(R.id.activity_count_value)
    private val infectedValue get() = view?.findViewById<TextView>(R.id.infected_activities_value)
    private val countIdleValue get() = view?.findViewById<TextView>(R.id.count_idle_value)
    private val countFaceValue get() = view?.findViewById<TextView>(R.id.count_face_value)

    /**
     * These areas get their click listeners only after a response has been bound.
     */
    private val activityContainer get() = view?.findViewById<View>(R.id.activity_container)
    private val measureContainer get() = view?.findViewById<View>(R.id.measure_container)

    /**
     * Inflated with attachToRoot false because the fragment manager adds the view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_k_p_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before fetchDashBoard, which sends keypointId in the request body.
        keypointId = arguments?.getInt(KEYPOINT_ID)
        keypointScore = arguments?.getInt(KEYPOINT_SCORE)
        // The label comes from a field on KeyPointDetailActivity; when it is null or empty, the
        // layout's own text stays.
        if (!KeyPointDetailActivity.measureLabel.isNullOrEmpty()) {
            measureLabel?.text = KeyPointDetailActivity.measureLabel
        }
        fetchDashBoard()
    }

    /**
     * Public, so it can be called again to refresh. The body carries the key point id, the group
     * id stored in preferences and the configured source systems.
     */
    fun fetchDashBoard() {
        IndicatorAPIHelper().fetchKeyPointDashboard(
            KeyPointDashBoardBody(
                keypointId,
                IndicatorPreference.getInstance().getStringPreference(
                    "IDENEDI_GROUP_ID"
                ),
                IndicatorConfig.connectedSourceSystems
            )
        ) {
            // A null response is ignored, so every view keeps whatever it showed before.
            it?.let { keyPointDashBoardResponse ->
                bindDashboardData(keyPointDashBoardResponse)
            }
        }
    }

    private fun bindDashboardData(data: KeyPointDashBoardResponse) {
        // Any exception stops binding at that point. Fields after it keep their earlier text.
        try {
            //score
            if (keypointScore != null && keypointScore != 0) {
                periodScoreValue?.text = keypointScore.toString()
                periodScoreUnit?.text = "%"
            } else {
                periodScoreValue?.text = "-"
            }
            //paid hours
            if (data.workingHours != null && data.workingHours != 0) {
                workingHrs = data.workingHours
                paidHourValue?.text = data.workingHours.toString()
            } else {
                paidHourValue?.text = "-"
            }
            //effort hours
            if ((data.effortHours != null && data.effortHours != 0) || (data.effortMinutes != null && data.effortMinutes != 0)) {
                if (data.effortMinutes != null && data.effortMinutes != 0) {
                    if (data.effortHours != null && data.effortHours != 0) {
                        effortHourValue?.text = data.effortHours.toString()
                    } else {
                        effortHourValue?.text = "-"
                    }
                    effortMintUnit?.text = "hrs / ${data.effortMinutes} mins"
                } else {
                    effortHourValue?.text = data.effortHours.toString()
                    effortMintUnit?.text = "hrs / - mins"
                }
            } else {
                effortHourValue?.text = "-"
                effortMintUnit?.text = "hrs / - mins"
            }
            // The percentage is a string. If it parses to exactly zero, such as "0.00", it shows
            // as "0 %". Any other string, such as "42.5", shows as received: "42.5 %".
            if (data.effortPercentage.isNullOrEmpty()) {
                effortPercentage?.text = "- %"
            } else {
                if (data.effortPercentage!!.toDoubleOrNull() == 0.0) {
                    effortPercentage?.text = "${data.effortPercentage!!.toDouble().toInt()} %"
                } else {
                    effortPercentage?.text = "${data.effortPercentage} %"
                }
            }
            //attendance hours
            if ((data.attendanceHours != null && data.attendanceHours != 0) || (data.attendanceMinutes != null && data.attendanceMinutes != 0)) {
                if (data.attendanceMinutes != null && data.attendanceMinutes != 0) {
                    if (data.attendanceHours != null && data.attendanceHours != 0) {
                        attendanceValue?.text = data.attendanceHours.toString()
                    } else {
                        attendanceValue?.text = "-"
                    }
                    attendanceMintUnit?.text = "hrs / ${data.attendanceMinutes} mins"
                } else {
                    attendanceValue?.text = data.attendanceHours.toString()
                    attendanceMintUnit?.text = "hrs / - mins"
                }
            } else {
                attendanceValue?.text = "-"
                attendanceMintUnit?.text = "hrs / - mins"
            }
            // Uses the same zero-percent rule as the effort percentage.
            if (data.attendancePercentage.isNullOrEmpty()) {
                attendancePercentage?.text = "- %"
            } else {
                if (data.attendancePercentage!!.toDoubleOrNull() == 0.0) {
                    attendancePercentage?.text =
                        "${data.attendancePercentage!!.toDouble().toInt()} %"
                } else {
                    attendancePercentage?.text = "${data.attendancePercentage} %"
                }
            }

            // Missing counts show "0" here, while the three figures below show "-".
            measureValue?.text = data.measureCount?.toString() ?: "0"
            activityValue?.text = data.activityCount?.toString() ?: "0"

            infectedValue?.text = data.infectedActivities?.toString() ?: "-"
            countIdleValue?.text = data.idleLogOutCount?.toString() ?: "-"
            countFaceValue?.text = data.faceLogOutCount?.toString() ?: "-"

            // Each bind sets a new listener in place of the previous one. keypointId is read when
            // the tap happens.
            measureContainer?.setOnClickListener {
                val intent = Intent(requireContext(), DashboardContainerActivity::class.java).apply {
                    putExtra("FOR_MEASURE", true)
                    putExtra("KP_ID", keypointId)
                }
                startActivity(intent)
            }
            activityContainer?.setOnClickListener {
                val intent = Intent(requireContext(), DashboardContainerActivity::class.java).apply {
                    putExtra("FOR_ACTIVITY", true)
                    putExtra("KP_ID", keypointId)
                }
                startActivity(intent)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Called from outside the fragment. Null, empty or "0" shows "-" and leaves paidHrs unchanged.
     * A digits-only value is also stored as a number: "8" gives 8. Any other text is still shown
     * but sets paidHrs to 0: "7.5" shows "7.5" and stores 0.
     */
    fun updatePaidHrs(paidHr: String?) {
        if (paidHr.isNullOrEmpty() || paidHr == "0") {
            paidHourValue?.text = "-"
        } else {
            paidHrs = if (TextUtils.isDigitsOnly(paidHr)) {
                paidHr.toInt()
            } else 0
            paidHourValue?.text = paidHr
        }
    }
}
