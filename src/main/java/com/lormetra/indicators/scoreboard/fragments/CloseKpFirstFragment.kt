/*
 * Shows the first step of closing a key point. Two API calls load the measure counts and the
 * effort, attendance and paid hours. The user then picks how empty and to-be-revised measures are
 * handled and one of four effort evaluations, and getData returns those choices. newInstance
 * stores the key point id and score in the arguments, which onViewCreated and getData read back.
 * The two measure choices and the counts live in the companion object, so every instance shares
 * them, while the evaluation and its highlighted view belong to each instance.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.RootFragment
import com.lormetra.indicators.data.models.responses.CloseKeyPointBody
import com.lormetra.indicators.data.models.responses.KeyPointDashBoardBody
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.databinding.FragmentCloseKpFirstBinding
import com.lormetra.indicators.scoreboard.activities.KeyPointDetailActivity
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.google.android.material.textfield.TextInputLayout

class CloseKpFirstFragment : RootFragment<FragmentCloseKpFirstBinding>() {

    /**
     * The two dropdown labels. A position in this array is what gets stored as a measure action,
     * so 0 means remove and 1 means consider as zero.
     */
    private var options: Array<String>? = null

    /**
     * The evaluation container now drawn with the selected background. It stays null until
     * onViewCreated points it at outstandingContainer, matching the default of selectedEvaluation.
     */
    private var selectedEvaluationView: View? = null

    /**
     * Sent as its ordinal by getData, so it must stay in step with selectedEvaluationView.
     */
    private var selectedEvaluation = EffortEvaluation.OUTSTANDING

    companion object {
        const val KP_ID = "KP_ID"
        /**
         * These are static, so a new instance starts from the last picks made in any instance
         * rather than from 0 and 1. The initial defaults are remove for empty measures and
         * consider as zero for revised ones.
         */
        var selectedMeasureAction = 0
        var selectedRevisedAction = 1

        /**
         * Filled from the close-details response, with null becoming 0. A zero here disables the
         * matching dropdown.
         */
        var emptyCount = 0
        var reviseCount = 0

        /**
         * Puts the id under KP_ID and the score under the literal "KP_SCORE" key, which the
         * dashboard callback reads.
         */
        @JvmStatic
        fun newInstance(kpId: Int, kpScore: Int): CloseKpFirstFragment {
            return CloseKpFirstFragment().apply {
                arguments = Bundle().apply {
                    putInt(KP_ID, kpId)
                    putInt("KP_SCORE", kpScore)
                }
            }
        }
    }

    /**
     * The order is part of the request because getData sends the ordinal: OUTSTANDING is 0 and
     * BELOW_AVERAGE is 3. Reordering the entries changes the values sent.
     */
    private enum class EffortEvaluation {
        OUTSTANDING,
        ABOVE_AVERAGE,
        ON_AVERAGE,
        BELOW_AVERAGE
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCloseKpFirstBinding get() {
        return FragmentCloseKpFirstBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The attendance row is shown only when this flag is true. getData sends the same flag.
        if (IndicatorPreference.getInstance().getBooleanPreference("IS_CONNECTEXE_AVAILABLE")) {
            binding.attendanceHrsLabel.visible()

            binding.attendanceHrsValue.visible()
        } else {
            binding.attendanceHrsLabel.gone()

            binding.attendanceHrsValue.gone()
        }

        selectedEvaluationView = binding.outstandingContainer

        options = arrayOf(
            getString(R.string.remove),
            getString(R.string.consider_as_zero)
        )

        // One adapter serves both dropdowns. The non-null assertion holds because options was
        // assigned just above.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.tag_item_view,
            R.id.tvText,
            options!!
        )

        binding.actionMeasureTv.setAdapter(adapter)
        binding.actionRevisedTv.setAdapter(adapter)

        // Passing false stops the preset text from filtering the list. The static indexes restore
        // the last choice.
        binding.actionMeasureTv.setText(options!![selectedMeasureAction], false)
        binding.actionRevisedTv.setText(options!![selectedRevisedAction], false)

        // Only the static position changes. getData reads it later.
        binding.actionRevisedTv.setOnItemClickListener { parent, view, position, id ->
            selectedRevisedAction = position
        }

        binding.actionMeasureTv.setOnItemClickListener { parent, view, position, id ->
            selectedMeasureAction = position
        }

        binding.outstandingContainer.setOnClickListener {
            // The double check makes a click on the current choice do nothing. For example, with
            // ABOVE_AVERAGE selected, tapping here gives outstanding the selected drawable and
            // above average the unselected one, then records OUTSTANDING.
            if (selectedEvaluation != EffortEvaluation.OUTSTANDING && selectedEvaluationView != binding.outstandingContainer) {
                binding.outstandingContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_selected)

                // The old view is reset before the reference moves. Doing it afterwards would
                // clear the container that was just highlighted.
                selectedEvaluationView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_unselected)

                selectedEvaluationView = binding.outstandingContainer

                selectedEvaluation = EffortEvaluation.OUTSTANDING
            }
        }

        binding.aboveAverageContainer.setOnClickListener {
            if (selectedEvaluation != EffortEvaluation.ABOVE_AVERAGE && selectedEvaluationView != binding.aboveAverageContainer) {
                binding.aboveAverageContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_selected)

                selectedEvaluationView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_unselected)

                selectedEvaluationView = binding.aboveAverageContainer

                selectedEvaluation = EffortEvaluation.ABOVE_AVERAGE
            }
        }

        binding.onAverageContainer.setOnClickListener {
            if (selectedEvaluation != EffortEvaluation.ON_AVERAGE && selectedEvaluationView != binding.onAverageContainer) {
                binding.onAverageContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_selected)

                selectedEvaluationView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_unselected)

                selectedEvaluationView = binding.onAverageContainer

                selectedEvaluation = EffortEvaluation.ON_AVERAGE
            }
        }

        binding.belowAverageContainer.setOnClickListener {
            if (selectedEvaluation != EffortEvaluation.BELOW_AVERAGE && selectedEvaluationView != binding.belowAverageContainer) {
                binding.belowAverageContainer.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_selected)

                selectedEvaluationView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.effort_evaluation_unselected)

                selectedEvaluationView = binding.belowAverageContainer
                selectedEvaluation = EffortEvaluation.BELOW_AVERAGE
            }
        }

        // API Call <<----------------------------------------------------------------------------------------------------

        showProgress()

        // A missing argument falls back to id 0. Each of the two calls shows and hides its own
        // progress, and nothing here orders their callbacks.
        IndicatorAPIHelper().fetchCloseKPDetails(arguments?.getInt(KP_ID)?: 0) { response ->
            hideProgress()
            emptyCount = response?.emptyMeasureCount ?: 0
            reviseCount = response?.revisedMeasureCount ?: 0

            binding.emptyMeasureCount.text = "You have ${response?.emptyMeasureCount} empty ${KeyPointDetailActivity.measureLabel}:"
            binding.revisedMeasureCount.text = "You have ${response?.revisedMeasureCount} to be revised ${KeyPointDetailActivity.measureLabel}:"

            // Disabling the field leaves the stored action unchanged, so getData still sends it.
            // Removing the end icon hides the dropdown arrow.
            if (emptyCount == 0) {
                binding.actionMeasureTv.isEnabled = false
                binding.actionMeasureInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }

            if (reviseCount == 0) {
                binding.actionRevisedTv.isEnabled = false
                binding.actionRevisedInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }

        showProgress()
        IndicatorAPIHelper().fetchKeyPointDashboard(
            KeyPointDashBoardBody(
                arguments?.getInt(KP_ID)?: 0, IndicatorPreference.getInstance().getStringPreference(
                    "IDENEDI_GROUP_ID"),
                IndicatorConfig.connectedSourceSystems
            )
        ) {
                response ->
            hideProgress()
            response?.let {
                // Null and zero are treated alike, and a missing part is shown as "-". For
                // example, hours 3 with minutes null gives "3 hrs - mins", hours 0 with minutes 45
                // gives "- hrs 45 mins", and 2 and 15 give "2 hrs 15 mins".
                if ((response.effortHours == null || response.effortHours == 0) && (response.effortMinutes == null || response.effortMinutes == 0)) {
                    binding.effortHrsValue.text = "- hrs - mins"
                } else if ((response.effortMinutes == null || response.effortMinutes == 0) && (response.effortHours != null && response.effortHours != 0)) {
                    binding.effortHrsValue.text = "${response.effortHours} hrs - mins"
                } else if (response.effortHours == null || response.effortHours == 0) {
                    binding.effortHrsValue.text = "- hrs ${response.effortMinutes} mins"
                } else {
                    binding.effortHrsValue.text = "${response.effortHours} hrs ${response.effortMinutes} mins"
                }

                // This uses the same four cases as effort. The text is set even while the row is
                // hidden by the flag check above.
                if ((response.attendanceHours == null || response.attendanceHours == 0) && (response.attendanceMinutes == null || response.attendanceMinutes == 0)) {
                    binding.attendanceHrsValue.text = "- hrs - mins"
                } else if ((response.attendanceMinutes == null || response.attendanceMinutes == 0) && (response.attendanceHours != null && response.attendanceHours != 0)) {
                    binding.attendanceHrsValue.text = "${response.attendanceHours} hrs - mins"
                } else if (response.attendanceHours == null || response.attendanceHours == 0) {
                    binding.attendanceHrsValue.text = "- hrs ${response.attendanceMinutes} mins"
                } else {
                    binding.attendanceHrsValue.text = "${response.attendanceHours} hrs ${response.attendanceMinutes} mins"
                }

                // Paid time has only an hours part, so 0 or null shows "- hrs".
                if (response.workingHours == null || response.workingHours == 0) {
                    binding.paidHrsValue.text = "- hrs"
                } else {
                    binding.paidHrsValue.text = "${response.workingHours} hrs"
                }

                // getInt returns 0 when the key is absent, so the value is null only when
                // arguments are null. Zero is shown as "-" and 85 as "85 %". The score is only
                // displayed when the dashboard response is non-null.
                val kpScore = arguments?.getInt("KP_SCORE")
                if (kpScore != null && kpScore != 0) {
                    binding.periodScoreValue.text = "$kpScore %"
                } else {
                    binding.periodScoreValue.text = "-"
                }
            }
        }
    }

    /**
     * Builds the close request from the current selections. It reads binding, so it must be called
     * while the view exists. The group id comes from the idenediGroupId property, whereas the
     * dashboard call reads the IDENEDI_GROUP_ID string preference.
     */
    fun getData(): CloseKeyPointBody {
        return CloseKeyPointBody(
            arguments?.getInt(KP_ID)?: 0,
            selectedMeasureAction,
            selectedRevisedAction,
            selectedEvaluation.ordinal,
            binding.notesEditText.text.toString(),
            IndicatorPreference.getInstance().idenediGroupId,
            IndicatorPreference.getInstance().getBooleanPreference("IS_CONNECTEXE_AVAILABLE"),
            IndicatorConfig.connectedSourceSystems
        )
    }

}
