/*
 * Shows one key point's details from a KeyPointData passed in the fragment's arguments: a score
 * colored by range, formatted dates, the creator's name, and collapsible document,
 * additional-field and history sections. setData runs once the view exists. It fills the text
 * views and then hosts child fragments for history, attachments, comments and signatures, each
 * placed into its own container by a replace transaction. Document actions appear only when
 * KeyPointDetailActivity.parentAllowedActionList holds an entry with actionID 1. They open the
 * file in an external viewer or start CloseKPActivity with the first document.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.History
import com.lormetra.indicators.data.models.responses.KPDocumentResponse
import com.lormetra.indicators.fragments.AllAttachmentsFragment
import com.lormetra.indicators.fragments.AllChatsFragment
import com.lormetra.indicators.fragments.AllHistoryFragment
import com.lormetra.indicators.fragments.SignatureViewFragment
import com.lormetra.indicators.scoreboard.activities.CloseKPActivity
import com.lormetra.indicators.scoreboard.activities.KeyPointDetailActivity
import com.lormetra.indicators.scoreboard.models.KeyPointData
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.PopupDialogHelper
import kotlinx.android.synthetic.main.fragment_k_p_detail.*
import java.io.Serializable

/**
 * Has no constructor parameters; its only input is the KEYPOINT_DATA argument, so build it through
 * newInstance.
 */
class KPDetailFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the key point and onViewCreated reads it back.
         */
        const val KEYPOINT_DATA = "KEYPOINT_DATA"

        /**
         * A null data value is stored as is; setData then leaves all fields at their layout
         * defaults but still wires the section toggles.
         */
        @JvmStatic
        fun newInstance(data: KeyPointData?): KPDetailFragment {
            val fragment = KPDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEYPOINT_DATA, data)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Inflates without attaching to the container, which the fragment manager does itself; the
     * synthetic view properties used in setData only resolve after this view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_k_p_detail, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast means a missing argument yields null rather than a crash.
        setData(requireArguments().getSerializable(KEYPOINT_DATA) as KeyPointData?)

    }

    private fun setData(keyPointData: KeyPointData?) {
        if (keyPointData != null) {
            if (keyPointData.score != null) {
                // Scores 0 to 50 are red and 51 to 69 orange; every other value, including 70 and
                // above or a negative score, falls to the apple color.
                if (keyPointData.score!! in 0..50) {
                    score_text_view.setTextColor(ContextCompat.getColor(score_text_view.context!!, R.color.Red));
                } else if (keyPointData.score!! in 51..69){
                    score_text_view.setTextColor(ContextCompat.getColor(score_text_view.context!!, R.color.Orange));
                } else{
                    score_text_view.setTextColor(ContextCompat.getColor(score_text_view.context!!, R.color.colorApple));
                }
                // A score of 42 is shown as "42 %".
                score_text_view.setText("${keyPointData.score} %");
            } else {
                score_text_view.setText("-");
            }
            if (!keyPointData.startDate.isNullOrEmpty()) {
                start_date_value_text_view.setText(
                    FormatsUtil.getInstance().getFormatedDate(
                        requireContext(),
                        keyPointData.startDate
                    )
                )
            } else {
                start_date_value_text_view.setText("-")
            }
            if (!keyPointData.endDate.isNullOrEmpty()) {
                end_date_value_text_view.setText(
                    FormatsUtil.getInstance().getFormatedDate(
                        requireContext(),
                        keyPointData.endDate
                    )
                )
            } else {
                end_date_value_text_view.setText("-")
            }
            // Unlike the other dates, a missing cut-off date shows the localized "none" string
            // rather than "-".
            if (!keyPointData.cutOffDate.isNullOrEmpty()) {
                report_date_value_text_view.setText(
                    FormatsUtil.getInstance().getFormatedDate(
                        requireContext(),
                        keyPointData.cutOffDate
                    )
                )
            } else {
                report_date_value_text_view.setText(getString(R.string.none))
            }
            if (!keyPointData.creationDate.isNullOrEmpty()) {
                created_on_value_text_view.setText(
                    FormatsUtil.getInstance().getFormatedDate(
                        requireContext(),
                        keyPointData.creationDate
                    )
                )
            } else {
                created_on_value_text_view.setText("-")
            }
            // A null creator shows "-"; otherwise first and last name are joined with one space.
            created_by_value_text_view.setText(
                if (keyPointData.createdByUser != null)
                    keyPointData.createdByUser.userFirstName + " " + keyPointData.createdByUser.userLastName else '-'.toString()
            )

            if (!keyPointData.historyList.isNullOrEmpty()) {
                history_container_linear_layout.visible()
                setHistory(keyPointData.historyList)
            } else {
                history_container_linear_layout.gone()
            }

            if (!keyPointData.documentList.isNullOrEmpty()) {
                document_linear_layout.visible()
                // Only the first document in the list is displayed; others are ignored here.
                setDocument(keyPointData, keyPointData.documentList.get(0))
            } else {
                document_linear_layout.gone()
            }

            // These three run even when the related lists are empty, so the attachment, comment
            // and signature fragments are always added for a non-null key point.
            setAttachments(keyPointData)
            addComments(keyPointData)
            addSignatures(keyPointData)
        }

        // Each arrow toggles its section: a GONE container is shown and the arrow turns 180
        // degrees, any other state hides it and turns the arrow back to 0.
        document_arrow_image_view.setOnClickListener {
            if (document_content_container.visibility == View.GONE) {
                document_content_container.visible()
                document_arrow_image_view.animate().rotation(180f)
            } else {
                document_content_container.gone()
                document_arrow_image_view.animate().rotation(0f)
            }
        }

        additional_arrow_image_view.setOnClickListener {
            if (additional_fields_content_container.visibility == View.GONE) {
                additional_fields_content_container.visible()
                additional_arrow_image_view.animate().rotation(180f)
            } else {
                additional_fields_content_container.gone()
                additional_arrow_image_view.animate().rotation(0f)
            }
        }

        history_arrow_image_view.setOnClickListener {
            if (history_content_container.visibility == View.GONE) {
                history_content_container.visible()
                history_arrow_image_view.animate().rotation(180f)
            } else {
                history_content_container.gone()
                history_arrow_image_view.animate().rotation(0f)
            }
        }
    }

    private fun setDocument(keyPointData: KeyPointData, attachmentViewModel: AttachmentViewModel) {
        file_name.text = attachmentViewModel.name
        val documentType = "PDF"
        // The type label is fixed to PDF whatever the file is, so a 120 KB file reads "PDF, 120
        // KB".
        file_size.text = "$documentType, ${attachmentViewModel.sizeInKB} KB"

        // Document controls are shown only when the parent allows action 1
        val allowedAction = KeyPointDetailActivity.parentAllowedActionList
            ?.find { it.actionID == 1 }
        // Without the permitted action, the more-options button is hidden and the container gets
        // no click listener, so tapping the document does nothing.
        if (allowedAction != null) {
            file_more_option.visible()
            document_content_container.setOnClickListener {
                openWebPage(attachmentViewModel.fileUrl)
            }

            file_more_option.setOnClickListener {
                // The clicked item is ignored, so any entry in kp_doc_menu leads to shareDocument.
                val onItemClicked = { _: MenuItem ->
                    shareDocument(keyPointData)
                }

                // The popup is anchored to the button but attached to the activity's top_parent
                // view, so that view must exist in the host activity.
                val popupDialogHelper = PopupDialogHelper(
                    requireActivity().findViewById<View>(R.id.top_parent),
                    file_more_option,
                    R.menu.kp_doc_menu,
                    onItemClicked
                )

                popupDialogHelper.showMenu()
            }
        } else {
            file_more_option.gone()
        }
    }

    /**
     * Passes the key point id and title, plus the first document when there is one, to
     * CloseKPActivity.
     */
    private fun shareDocument(keyPointData: KeyPointData) {
        val intent = Intent(requireContext(), CloseKPActivity::class.java)
        intent.putExtra("KP_ID", keyPointData.id)
        intent.putExtra("KP_TITLE", keyPointData.safeTitle)
        if(!keyPointData.documentList.isNullOrEmpty()) {
            // The file URL fills two constructor slots and the size is converted with toInt, so
            // any fractional KB is dropped.
            val documentResponse = keyPointData.documentList!![0]
            intent.putExtra("DOCUMENT", KPDocumentResponse(
                documentResponse.name,
                documentResponse.sizeInKB.toInt(),
                documentResponse.fileUrl,
                documentResponse.fileUrl,
                documentResponse.id,
                null,
                documentResponse.sharedWith))
        }
        // Started from the activity, so the result arrives in the host activity's onActivityResult
        // with code 786, not in this fragment.
        requireActivity().startActivityForResult(intent, 786)
    }

    /**
     * Open Document For Preview
     * */
    private fun openWebPage(url: String) {
        // The document URL is appended unencoded as the url query value of the online viewer
        // address, so characters such as & in it are read as separate parameters.
        val webpage: Uri = (Uri.parse("https://docs.google.com/gview?embedded=true&url=${url}"))
        val intent = Intent(Intent.ACTION_VIEW, webpage)
            .apply {
                // NEW_TASK starts the viewer in its own task; CLEAR_TOP clears activities above it
                // if that task already holds the target.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }

        // Checks that some app can handle the view intent before starting it; otherwise a toast
        // error is shown instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(intent)
        else {
            val errorModel = Error(ErrorType.TOAST, getString(R.string.invalid_file))
            showError(this@KPDetailFragment, errorModel)
        }
    }

    private fun addSignatures(keyPointData: KeyPointData){
        // Flags select the key point variant of the signature view instead of the measure one.
        val signatureViewFragment = SignatureViewFragment.newInstance(keyPointData.id, forMeasure = false, forKP = true)

        // replace keeps a single signature fragment in the container if setData runs again.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, signatureViewFragment)
            .commit()
    }

    private fun setHistory(historyList: List<History>) {
        val bundle = Bundle()
        bundle.putBoolean(AllHistoryFragment.FROM_KEY_POINTS, true)
        // The cast requires the runtime list to be Serializable; a list type that is not throws
        // ClassCastException here.
        bundle.putSerializable(AllHistoryFragment.KEY_HISTORY_DATA, historyList as Serializable)
        val allHistoryFragment = AllHistoryFragment()
        allHistoryFragment.arguments = bundle

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.frame_layout_history_activities_container,
                allHistoryFragment
            )
            .commit()
    }

    private fun setAttachments(keyPointData: KeyPointData) {
        val arguments = Bundle()
        // Flags are boxed as Serializable, so the child must read them with getSerializable, not
        // getBoolean.
        arguments.putSerializable("isShow", true as Serializable)
        arguments.putSerializable("isFromScoreBordDetail", true as Serializable)
        arguments.putSerializable("attachmentViewModels", (keyPointData.attachmentList as Serializable))
        arguments.putInt("keyPointId", keyPointData.id)
        // The nullable cast lets a key point without a creator pass null as the user.
        arguments.putSerializable("user", keyPointData.createdByUser as Serializable?)
        // appType 0 is sent to both the attachment and the comment fragments.
        arguments.putInt("appType", 0)

        val allAttachmentsFragment = AllAttachmentsFragment();
        allAttachmentsFragment.arguments = arguments
        childFragmentManager.beginTransaction().replace(R.id.attachment_container, allAttachmentsFragment).commit()
    }

    private fun addComments(keyPointData: KeyPointData) {
        val bundle = Bundle()
        // The comment list travels under COMMENT_DATA and is subject to the same Serializable cast
        // rule as the history list.
        bundle.putSerializable("COMMENT_DATA", keyPointData.commentList as Serializable)
        bundle.putInt("KEY_POINT_ID", keyPointData.id)
        bundle.putInt("appType", 0)
        // isForcedUpdate and isFromScoreCard are plain booleans, unlike the boxed flags sent to
        // the attachment fragment.
        bundle.putBoolean("isForcedUpdate", true)
        bundle.putBoolean("isFromScoreCard", true)
        val allChatsFragment = AllChatsFragment()
        allChatsFragment.arguments = bundle
        childFragmentManager.beginTransaction().replace(R.id.comments_container, allChatsFragment).commit()
    }
}
