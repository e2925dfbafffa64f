/*
 * Runs a multi-step screen for closing a key point: a close form, an optional list of measures,
 * then a document-sharing step. The text on closeNextButton serves as the flow's state. The click
 * handler in onCreate branches on it, while setupSharedDocument and onBackPressed rewrite it. A
 * DOCUMENT extra skips straight to sharing. attachmentId is set from that document or from
 * closeKp's response, and shareKpDocument sends it with the emails held by
 * SharedKPDocumentFragment.
 */
package com.lormetra.indicators.scoreboard.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lormetra.indicators.R
import com.lormetra.indicators.base.RootActivity
import com.lormetra.indicators.data.models.responses.KPDocumentResponse
import com.lormetra.indicators.data.models.responses.ShareKpDocumentBody
import com.lormetra.indicators.databinding.ActivityCloseKpBinding
import com.lormetra.indicators.scoreboard.fragments.CloseKpFirstFragment
import com.lormetra.indicators.scoreboard.fragments.KPDashMeasureFragment
import com.lormetra.indicators.scoreboard.fragments.SharedKPDocumentFragment
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.SSConfirmationDialog

class CloseKPActivity : RootActivity<ActivityCloseKpBinding>() {
    companion object {
        const val KP_SCORE = "KP_SCORE"
        const val DOCUMENT = "DOCUMENT"
        const val KP_TITLE = "KP_TITLE"
    }

    /**
     * Lazy, so one instance is created and later hidden or shown again rather than recreated; a
     * missing KP_ID or KP_SCORE extra becomes 0.
     */
    private val firstFragment by lazy {
        CloseKpFirstFragment.newInstance(intent.getIntExtra("KP_ID", 0), intent.getIntExtra(KP_SCORE, 0))
    }

    /**
     * Stays null until a document is passed in or closeKp gets a response; shareKpDocument then
     * sends 0 in its place.
     */
    private var attachmentId: Int? = null

    override val bindingInflater: (LayoutInflater) -> ActivityCloseKpBinding
        get() = ActivityCloseKpBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
        binding.viewMeasureCb.text = getString(R.string.view_measures, KeyPointDetailActivity.measureLabel)
        binding.toolbar.ibToolbarBack.setOnClickListener { onBackPressed() }

        // A serializable KPDocumentResponse under DOCUMENT jumps to the share step; otherwise the
        // close form is added without a back stack entry, so pressing back there finishes the
        // activity.
        intent?.let {
            (it.getSerializableExtra(DOCUMENT) as? KPDocumentResponse)?.let { doc ->
                setupSharedDocument(doc)
            } ?: kotlin.run {
                binding.toolbar.tvToolbarTitle.text = "Close \"${it.getStringExtra(KP_TITLE)}\""
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, firstFragment)
                    .commit()
            }
        }
        // Checked means Next leads to the measures step first; unchecked means the button goes
        // straight to the close action.
        binding.viewMeasureCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                binding.closeNextButton.text = getString(R.string.next)
            else
                binding.closeNextButton.text = getString(R.string.close)
        }
        // The button label tells which step of the flow is active
        binding.closeNextButton.setOnClickListener {
            // The form fragment is hidden rather than removed so onBackPressed can show it again
            // with its input intact; the measures fragment goes on the back stack.
            if (binding.closeNextButton.text == getString(R.string.next)) {
                binding.viewMeasureCb.gone()
                binding.backButton.visible()
                binding.toolbar.tvToolbarTitle.text = KeyPointDetailActivity.measureLabel ?: getString(R.string.measures)
                hideFragment(firstFragment)
                binding.closeNextButton.text = getString(R.string.close)
                addFragment(KPDashMeasureFragment.newInstance(intent.getIntExtra("KP_ID", 0), true))
            } else if (binding.closeNextButton.text == getString(R.string.share_close) ||
                binding.closeNextButton.text == getString(R.string.btn_share)
            ) {
                // The result is set to OK before the request, so it stays OK even if sharing
                // fails.
                setResult(RESULT_OK)
                shareKpDocument()
            } else {
                // Both counts are static on CloseKpFirstFragment; when both are 0 no confirmation
                // is needed and the flow moves on to sharing.
                if (CloseKpFirstFragment.emptyCount == 0 &&
                    CloseKpFirstFragment.reviseCount == 0
                ) {
                    setupSharedDocument(null)
                } else {
                    showConfirmationPopup()
                }
            }
        }

        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun showConfirmationPopup() {
        val description: String =
            if (CloseKpFirstFragment.selectedMeasureAction != CloseKpFirstFragment.selectedRevisedAction) {
                getString(
                    R.string.selected_action_of_remove_or_consider_as_zero_will_be_applied_to_the_1_are_you_sure_to_proceed,
                    KeyPointDetailActivity.measureLabel
                )
            } else if (CloseKpFirstFragment.selectedMeasureAction == 0) {
                getString(
                    R.string.selected_action_of_remove_will_be_applied_to_the_1_are_you_sure_to_proceed,
                    KeyPointDetailActivity.measureLabel
                )
            } else {
                getString(
                    R.string.selected_action_of_consider_as_zero_will_be_applied_to_the_1_are_you_sure_to_proceed,
                    KeyPointDetailActivity.measureLabel
                )
            }
        // Only the positive button continues to the share step.
        SSConfirmationDialog.getInstance(
            this@CloseKPActivity,
            data = SSConfirmationDialog.SSConfirmationDialogData(
                R.drawable.ic_confirmation,
                getString(R.string.confirmation),
                description
            ),
            onClickPositiveButton = { setupSharedDocument(null) }
        ).showDialog()
    }

    private fun shareKpDocument() {
        showProgress(this)
        IndicatorAPIHelper().shareKpDocumentation(
            ShareKpDocumentBody(
                SharedKPDocumentFragment.emailList,
                attachmentId ?: 0
            )
        ) {
            hideProgress()
            // data is compared with true, so a null result counts as failure; on success
            // onBackPressed leaves the screen.
            if (it.data == true) {
                onBackPressed()
            } else {
                showError(
                    this@CloseKPActivity, Error(
                        ErrorType.TOAST,
                        it.errorMessage ?: getString(R.string.something_went_wrong)
                    )
                )
            }
        }
    }

    /**
     * A document means sharing an existing file (Cancel / Share); null means the share step after
     * closing (Skip for now / Share & close). Either way the button stays disabled until
     * enableButton is called.
     */
    private fun setupSharedDocument(document: KPDocumentResponse?) {
        if (document != null) {
            attachmentId = document.attachmentId
            binding.backButton.text = getString(R.string.cancel)
            binding.closeNextButton.text = getString(R.string.btn_share)
        } else {
            binding.backButton.text = getString(R.string.skip_for_now)
            binding.closeNextButton.text = getString(R.string.share_close)
        }
        binding.closeNextButton.isEnabled = false
        binding.toolbar.tvToolbarTitle.text = getString(R.string.share_document)
        // When the measures step is on the back stack, super.onBackPressed pops it directly,
        // bypassing this class's override so the button text is not reset to Next.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            binding.viewMeasureCb.gone()
            binding.backButton.visible()
            hideFragment(firstFragment)
        }
        // Added without a back stack entry, so back from the share step finishes the activity.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, SharedKPDocumentFragment.newInstance(document))
            .commit()
    }

    /**
     * The back stack entry is what makes backStackEntryCount greater than 0, which both
     * setupSharedDocument and onBackPressed use to detect the measures step.
     */
    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack("").commit()
    }

    private fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commit()
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commit()
    }

    /**
     * Sends the form data of firstFragment; a non-null response stores its attachmentId and sets
     * RESULT_OK, and onComplete is called in every case, with null when there is no response.
     */
    fun closeKp(onComplete: (doc: KPDocumentResponse?) -> Unit) {
        IndicatorAPIHelper().closeKP(firstFragment.getData()) {
            it?.let {
                this.attachmentId = it.attachmentId
                setResult(RESULT_OK)
            }
            onComplete(it)
        }
    }

    fun enableButton() {
        binding.closeNextButton.isEnabled = true
    }

    fun disableButton() {
        binding.closeNextButton.isEnabled = false
    }

    /**
     * With the measures step open, the first step's controls and title are restored before super
     * pops that fragment; with an empty stack super simply finishes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            binding.closeNextButton.text = getString(R.string.next)
            binding.viewMeasureCb.visible()
            binding.backButton.gone()
            showFragment(firstFragment)
            intent?.let {
                binding.toolbar.tvToolbarTitle.text = "Close \"${it.getStringExtra(KP_TITLE)}\""
            }
        }
        super.onBackPressed()
    }
}
