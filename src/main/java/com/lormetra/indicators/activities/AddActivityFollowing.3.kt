package com.lormetra.indicators.activities

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.ActivityTag
import com.lormetra.indicators.data.models.Contact
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.LookUpDAO
import com.lormetra.indicators.data.models.MeetingParticipantModel
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import kotlinx.android.synthetic.main.activity_add_activity.*

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    var editData: IndicatorStemexDetails? = null

    private var isAdvancedModeOn = false
    internal var isForEdit: Boolean = false

    private var isImportant = false
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private var recurringModel: RecurringModel? = null

    private lateinit var preferencesHelper: IndicatorPreference

    private var isFollowing = false

    internal val customersPartnersData = ArrayList<LookUpDAO>()

    private lateinit var meetingParticipantModels: ArrayList<MeetingParticipantModel>

    internal fun initSharedData() {

        // Leading entry that shares with every user at once
        val meetings = MeetingParticipantModel()
        meetings.setGroupType(1)
        meetings.setType(1)
        meetings!!.id = -1
        meetings!!.position = ""
        meetings!!.name = "Share with all"
        // Entries are appended, so meetingParticipantModels must already be set and hold no
        // entries before this runs.
        meetingParticipantModels!!.add(meetings)
        for (lookUpDAO in customersPartnersData!!) {
            val meeting = MeetingParticipantModel()
            meeting.setGroupType(lookUpDAO.getType())
            meeting.setType(1)
            meeting!!.id = lookUpDAO.getId()
            meeting!!.position = lookUpDAO.getEmail()
            meeting!!.isChecked = lookUpDAO.isChecked()
            meeting!!.name = lookUpDAO.getName()

            // Type 0 entries carry a list of emails, while type 1 entries carry a single email
            // that is wrapped into a one-item list; any other case leaves emails as the model set
            // them.
            if (lookUpDAO.getType() == 0 && lookUpDAO.getEmails() != null) meeting!!.emails = lookUpDAO.getEmails() else if (lookUpDAO.getType() == 1 && lookUpDAO.getEmail() != null) {
                val names = ArrayList<String>()
                names.add(lookUpDAO.getEmail())
                meeting!!.emails = names
            }
            meetingParticipantModels!!.add(meeting)
        }

        share_with_recycler_view.setLayoutManager(LinearLayoutManager(this))
        share_with_recycler_view.setAdapter(adapter)

        // Any adapter change, such as a chip toggled, triggers a fresh validation of the shared
        // field.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                validateSharedContainerField(shared_title_add_activity_edit_text.text)
            }
        })
        if (isForEdit && editData != null) {

            // When the edit data shares with as many users as the lookup list holds, every user
            // counts as shared, so the individual chips are removed and one "All" chip stands in
            // for them.
            if (customersPartnersData.size == editData!!.shareWithUsersModels.size) {
                for (meetingParticipantModel in meetingParticipantModels!!) {
                    // A null id becomes the text "null" here, so chips are matched by this string
                    // form.
                    val contact = Contact(meetingParticipantModel.id.toString() + "", null, null, meetingParticipantModel.name, null)
                    // Entries with id -1 are the "Share with all" row and never get their own
                    // chip; a null id is treated as a regular user.
                    if ((meetingParticipantModel.id == null || meetingParticipantModel.id != -1) && meetingParticipantModel.isChecked) {
                        share_with_chip_view.removeChipBy(contact)
                    }
                }
                // The id "-1" matches the leading "Share with all" entry built at the top of this
                // method.
                val contact = Contact("-1", null, null, "Share with all", null)
                share_with_chip_view.addChip("All", null, contact, false, true, adapter)

            } else {
                for (meetingParticipantModel in meetingParticipantModels!!) {
                    val contact = Contact(meetingParticipantModel.id.toString() + "", null, null, meetingParticipantModel.name, null)
                    if ((meetingParticipantModel.id == null || meetingParticipantModel.id != -1) && meetingParticipantModel.isChecked) {
                        share_with_chip_view.addChip(meetingParticipantModel.name, null, contact, false, true, adapter)
                    }
                }
            }
        }
    }

    private fun getUsers(forFollowedBy: Boolean = false) {
        showProgress(this)
        // forFollowedBy goes to both the search and the callback, so the callback knows which list
        // the response fills.
        APIHelper.enqueueWithRetry(
            RestClient.getClient(null, false).searchUsers(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "",
                forFollowedBy
            ),
            GetUsersCallback(
                forFollowedBy,
                this
            )
        )
    }

    internal fun setupFollowedBy(userList: ArrayList<ActivityTag>?) {
        multi_middle_label.setText(R.string.followed_by)
        multi_top_label.setText(R.string.followed_by)

        val dataSet = arrayListOf<SelectionModel>()

        userList?.forEach {
            dataSet.add(SelectionModel(itemId = it.id, itemName = it.tag, isSelected = false))
        }

        root_multiple_selection.setOnClickListener {
            // The list is refreshed before it goes into the intent, so the picker opens with the
            // last choice.
            populateElementAndCheckForExisting(userList, dataSet)
            val intent = Intent(this, ActivitySelectionActivity::class.java)
            intent.putExtra("DATA_SET", dataSet)
            intent.putExtra("TOOLBAR_LABEL", getString(R.string.users))
            intent.putExtra("MULTI_SELECTION_STATUS", true)
            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", "Select")
            intent.putExtra("EMPTY_MSG", "No User Available")

            // Request code 1250 tells this picker's result apart from other results.
            startActivityForResult(intent, 1250)
        }
    }

    private fun populateElementAndCheckForExisting(
        userList: ArrayList<ActivityTag>?,
        dataSet: ArrayList<SelectionModel>
    ) {
        // A non-empty earlier selection rebuilds the list in userList order and reuses the stored
        // models, so selected items stay selected. An empty selection resets every item to
        // unselected. A null selection leaves dataSet as built in setupFollowedBy.
        if (userSelectionList != null && userSelectionList!!.isNotEmpty()) {
            dataSet.clear()

            userList?.forEach { activityTag ->
                val any = userSelectionList?.firstOrNull { it.itemId == activityTag.id }
                if (any != null) {
                    dataSet.add(any)
                } else {
                    dataSet.add(
                        SelectionModel(
                            itemId = activityTag.id,
                            itemName = activityTag.tag,
                            isSelected = false
                        )
                    )
                }
            }
        } else if (userSelectionList != null && userSelectionList!!.isEmpty()) {
            dataSet.clear()
            userList?.forEach { activityTag ->
                dataSet.add(
                    SelectionModel(
                        itemId = activityTag.id,
                        itemName = activityTag.tag,
                        isSelected = false
                    )
                )
            }
        }
    }

    private fun performActionOnUnFocus() {
        share_with_out_line_linear_layout.background =
            ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected)
        top_label_chips_text_view.setTextColor(
            ContextCompat.getColor(this, R.color.gray)
        )
        share_with_recycler_view.gone()

        // The middle label comes back only when nothing is checked, including the share-with-all
        // row; otherwise the top label stays above the chips.
        if (meetingParticipantModels!!.all { !it.isChecked }) {
            middle_label_chips_text_view.visible()
            top_label_chips_text_view.gone()
        }
    }

    private fun performActionOnFocus() {
        share_with_recycler_view.visible()
        middle_label_chips_text_view.gone()
        top_label_chips_text_view.visible()
        share_with_out_line_linear_layout.background =
            ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_selected)
        top_label_chips_text_view.setTextColor(
            getResourceColorByAttr(
                this,
                R.attr.colorPrimaryDark
            )
        )
    }

    private fun setupAdvanceMode() {
        advanced_mode_add_activity_container.setOnClickListener {
            // Each tap flips the mode, and the arrow turns 180 degrees to show the expanded state.
            isAdvancedModeOn = !isAdvancedModeOn
            if (isAdvancedModeOn) {
                important_follow_linear_layout.visible()
                below_linear_layout.visible()
                ivGroupArrow.rotation = 180f

                advanced_mode_add_activity_container.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.CF6F7F9)
                )
            } else {
                ivGroupArrow.rotation = 0f
                important_follow_linear_layout.gone()
                below_linear_layout.gone()

                advanced_mode_add_activity_container.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // The selected and unselected layouts swap, so only one is visible and isImportant matches
        // the visible one.
        important_selected_linear_layout.setOnClickListener {
            important_selected_linear_layout.gone()
            important_un_selected_linear_layout.visible()

            isImportant = false
        }

        important_un_selected_linear_layout.setOnClickListener {
            important_selected_linear_layout.visible()
            important_un_selected_linear_layout.gone()

            isImportant = true
        }

        following_selected_linear_layout.setOnClickListener {
            following_selected_linear_layout.gone()
            following_un_selected_linear_layout.visible()

            isFollowing = false
        }

        following_un_selected_linear_layout.setOnClickListener {
            following_selected_linear_layout.visible()
            following_un_selected_linear_layout.gone()

            isFollowing = true
        }

        upload_attachment_linear_layout.setOnClickListener {
            setupAttachments()
        }

        setupUnits()
        setupWeight()
        setupCondition()
        setupRecurring()
    }

    private fun setupRecurring() {
        settings_inner_linear_layout.setOnClickListener {
            // The current model is passed in so the dialog can start from it; the second callback
            // value is unused.
            showRecurringSetupBottomDialog(recurringModel) { recurringModel, _ ->
                this@AddActivityFollowing.recurringModel = recurringModel
            }
        }
    }
}
