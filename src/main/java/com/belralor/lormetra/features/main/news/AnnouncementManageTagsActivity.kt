/*
 * Shows a group's announcement tags so the user can pick up to six of them for one announcement,
 * and lets the user create, rename or delete tags through the API. Every path works on the shared
 * tagList, which the TagsAdapter draws. Fetches fill tagList, row taps flip isTagSelected, and the
 * add, edit and delete callbacks change it in place and then redraw the adapter. On back, the
 * selected ids are compared with the announcement's stored ids and, if they differ or a selected
 * tag was added or renamed, are PUT to the server before a result intent is returned. Every
 * request reads groupObject with !!, so the launching intent must carry the group.
 */
package com.belralor.lormetra.features.main.news

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TagsItem
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAnnouncementManageTagsBinding
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.blog.OperationsOnBlogsDetails
import com.belralor.lormetra.features.main.products.adapter.TagsAdapter
import com.belralor.lormetra.features.main.products.productowner.AddEditTopicTagDialogFragment
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnnouncementManageTagsActivity : BaseActivity(), TagsAdapter.AdapterListener {

    lateinit var binding: ActivityAnnouncementManageTagsBinding
    lateinit var apiService: StemAPIs
    private var groupObject: Member? = null

    private var announcementData: AnnouncementData? = null
    lateinit var tagAdapter: TagsAdapter
    lateinit var tagList: ArrayList<TagsItem>

    /**
     * Set when a newly created tag is auto-selected or a selected tag is renamed; it forces the
     * save even if the selected ids match the stored ones, and is returned as "isAddEdit".
     */
    private var isTagAddEdit = false
    /**
     * Counts how many times the save-error dialog has been acknowledged; showApiErrorAlert closes
     * the screen after the third.
     */
    var apiExceptionCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncementManageTagsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        apiService = StemCompRoot().getService(
            this,
            ApiURLs.getBaseUrl(false),
            ApiURLs.getIdenediAccessToken()
        )
        // Both extras are read once here; groupObject supplies the group id for every request and
        // announcementData supplies the stored tag ids and the instance id used when saving.
        groupObject = intent.getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT)
        announcementData = intent.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA)

        tagList = ArrayList<TagsItem>()
        tagAdapter = TagsAdapter(tagList, this)
        binding.rvTags.layoutManager = LinearLayoutManager(this)
        binding.rvTags.adapter = tagAdapter

        binding.layoutToolbar.tvToolbarTitle.text =
            ca.getResourceString(R.string.manage_tags)
        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener {
            onBackPressed()
        }
        // The empty view shows the loading text until fetchAllTags replaces it or hides the view.
        binding.layoutEmptyView.tvEmptyMsg.text =
            java.lang.String.format(
                ca.getResourceString(R.string.banner_desc_products_materials_are_loading),
                ca.getResourceString(
                    R.string.label_tags
                )
            )

        // Only admins can create tags, so the button is hidden for everyone else; the edit and
        // delete options are not gated here.
        if (!GroupsManager.getInstance().isLoggedInUserIsAdmin())
            binding.btnCreateNewTag.visibility = View.GONE

        fetchAllTags()

        binding.swipeRefreshLayout.setOnRefreshListener { fetchAllTags() }

        // Passing -1 makes the dialog and callAddEditTagApi treat the request as a create rather
        // than an update.
        binding.btnCreateNewTag.setOnClickListener { showAddEditTagDialog(-1) }
    }

    private fun showAddEditTagDialog(pos: Int) {
        // A position of -1 opens the dialog empty; any other position prefills it with that tag's
        // current name. The position is passed through to the listener so the API call knows which
        // row to update.
        val productTopic = if (pos > -1) tagList[pos].name else ""
        val fragment = AddEditTopicTagDialogFragment.newInstance(
            this, productTopic
        )
        fragment.setEditTagNameListener { updatedName ->
            callAddEditTagApi(
                pos, updatedName
            )
        }
        fragment.show(supportFragmentManager, "")
    }

    /**
     * Returns true, after showing an error dialog, when six or more tags are already selected. For
     * example, with 5 selected a new pick is allowed and the count becomes 6; with 6 selected the
     * next pick is refused.
     */
    private fun checkTagsLimitCrossed(): Boolean {
        var isLimitCrossed = false
        val selectedTags = ArrayList<TagsItem>()
        for (i in 0 until tagList.size) {
            if (tagList[i].isTagSelected) selectedTags.add(tagList[i])
        }
        if (selectedTags.size >= 6) {
            isLimitCrossed = true
            ca.showMaterialErrorDialog(
                "", java.lang.String.format(
                    ca.getResourceString(
                        R.string.dialog_message_announcement_allowed_tags
                    ), 6
                ), ca.getResourceString(R.string.btn_ok), ""
            )
        }
        return isLimitCrossed
    }

    private fun callAddEditTagApi(pos: Int, name: String) {
        ca!!.showProgress(this)
        val callback: Call<JsonElement>
        // The same fixed colour string is sent for both create and update and is stored on the new
        // item.
        if (pos == -1) {
            callback = apiService.addAnnouncementTag(
                groupObject?.idenedi!!, name,
                "9FA8DA"
            )
        } else {
            callback = apiService.updateAnnouncementTag(
                groupObject?.idenedi!!, tagList[pos].id, name,
                "9FA8DA"
            )
        }
        callback.enqueue(object : Callback<JsonElement?> {
            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                ca?.hideProgress()
                if (response.isSuccessful) {
                    if (pos == -1) {
                        // On a create, the response body read as a string, with any double quotes
                        // removed, becomes the new tag's id.
                        var tagId = response.body()?.asString?.replace("\"", "")
                        val tagsItem = TagsItem().apply {
                            this.id = tagId
                            this.name = name
                            this.colorCode = "9FA8DA"
                            // A new tag is auto-selected only while fewer than six are selected,
                            // and only then is isTagAddEdit set, so a tag created when six are
                            // already selected stays unselected.
                            if (getSelectedTags().size < 6) {
                                isTagSelected = true
                                isTagAddEdit = true
                            }
                        }
                        tagList.add(tagsItem)
                    } else {
                        // A rename changes only the local name; isTagAddEdit is set only when the
                        // renamed tag is currently selected.
                        tagList[pos].name = name
                        if (tagList[pos].isTagSelected) {
                            isTagAddEdit = true
                        }
                    }
                    tagAdapter.notifyDataSetChanged()
                } else {
                    ca?.hideProgress()
                    ca?.showAlertMessage(
                        OperationsOnBlogsDetails.ca?.getResourceString(R.string.error),
                        ca?.getResourceString(R.string.error_message_failure_server),
                        this@AnnouncementManageTagsActivity)
                }
            }

            override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                ca?.hideProgress()
                ca?.showAlertMessage(
                    OperationsOnBlogsDetails.ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    this@AnnouncementManageTagsActivity)
            }
        })
    }

    /**
     * Loads all tags for the group and rebuilds tagList. A null body changes nothing, and an empty
     * list leaves the old rows in place and shows the no-data view. In either case the spinners
     * are turned off.
     */
    private fun fetchAllTags() {
        binding.swipeRefreshLayout.isRefreshing = true

        apiService.getAnnouncementTags(
            groupObject?.idenedi!!
        ).enqueue(object : Callback<ArrayList<AnnouncementTag>?> {
            override fun onResponse(
                call: Call<ArrayList<AnnouncementTag>?>,
                response: Response<ArrayList<AnnouncementTag>?>
            ) {
                if (response.body() != null) {
                    val tagsList2 = response.body()
                    if (tagsList2 != null && tagsList2.size > 0) {
                        // The first load starts with an empty tagList, so keptIds is null and the
                        // announcement's stored ids decide the selection. For example, with stored
                        // ids [a, b], unchecking b and checking c before a refresh leaves a and c
                        // selected.
                        val keptIds = if (tagList.isEmpty()) null else getSelectedTags()
                        // The list must be cleared before makeListAndSetSelectedTags runs, because
                        // that method only appends.
                        tagList.clear()
                        makeListAndSetSelectedTags(tagsList2)
                        // On a refresh the picks made on this screen are kept over the stored ids.
                        keptIds?.let { ids -> tagList.forEach { it.isTagSelected = ids.contains(it.id) } }
                        tagAdapter.notifyDataSetChanged()
                        binding.layoutEmptyView.llEmptyView.visibility = View.GONE
                    } else {
                        binding.layoutEmptyView.llEmptyView.visibility = View.VISIBLE
                        binding.layoutEmptyView.tvEmptyMsg.text =
                            ca.getResourceString(R.string.error_message_no_data_found)
                        binding.layoutEmptyView.tvEmptyDesc.text =
                            ca.getResourceString(R.string.error_message_no_data_found)
                    }
                }
                binding.pbLoadMore.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun onFailure(call: Call<ArrayList<AnnouncementTag>?>, t: Throwable) {
                binding.pbLoadMore.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                ca?.showAlertMessage(
                    OperationsOnBlogsDetails.ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    this@AnnouncementManageTagsActivity)
            }
        })
    }

    /**
     * Appends one item per server tag, using instanceId as the id, then marks the first item
     * matching each stored announcement tag id. Stored ids with no matching tag are skipped.
     */
    private fun makeListAndSetSelectedTags(announcementTagsList: ArrayList<AnnouncementTag>) {
        for (i in 0 until announcementTagsList.size) {
            val tag = TagsItem().apply {
                name = announcementTagsList[i].name
                id = announcementTagsList[i].instanceId
            }
            tagList.add(tag)
        }
        if (announcementData?.tagIds != null) {
            for (i in 0 until announcementData?.tagIds!!.size) {
                for (j in 0 until tagList.size) {
                    if (announcementData?.tagIds!![i] == tagList[j].id) {
                        tagList[j].isTagSelected = true
                        break
                    }
                }
            }
        }
    }

    override fun onRowClicked(pos: Int) {
        // The limit is checked only when selecting, because the && stops the check for an already
        // selected row, so deselecting never shows the limit dialog.
        if (!tagList[pos].isTagSelected && (checkTagsLimitCrossed())) return
        tagList[pos].isTagSelected = !tagList[pos].isTagSelected
        tagAdapter.notifyItemChanged(pos)
    }

    override fun onOptionsClicked(pos: Int) {
        showChildOptionBottomSheet(pos)
    }

    private fun showChildOptionBottomSheet(pos: Int) {
        val bottomSheetView: View =
            layoutInflater.inflate(R.layout.layout_bottomsheet_tag_options, null)
        val btnMoveGroup = bottomSheetView.findViewById<AppCompatButton>(R.id.btnMoveGroup)
        // The move option in the shared tag bottom sheet does not apply to announcement tags, so
        // it is hidden before the sheet is shown.
        btnMoveGroup.visibility = View.GONE

        ProductsManager.getInstance().showOptionsBottomSheet(
            bottomSheetView, this
        ) { buttonType ->
            when (buttonType) {
                ProductsManager.BottomSheetButtonType.EDIT -> {
                    showAddEditTagDialog(pos)
                }

                ProductsManager.BottomSheetButtonType.REMOVE -> {
                    callDeleteTagApi(pos)
                }
            }
        }
    }

    private fun callDeleteTagApi(pos: Int) {
        ca!!.showMaterialErrorDialog(
            "", ca!!.getResourceString(R.string.dialog_message_delete_tag_confirmation),
            ca!!.getResourceString(R.string.yes), ca!!.getResourceString(R.string.no)
        ) { dialog: MaterialDialog, which: DialogAction ->
            when (which) {
                DialogAction.NEUTRAL -> {}
                DialogAction.NEGATIVE -> dialog.dismiss()
                DialogAction.POSITIVE -> {
                    showProgress()
                    // The id is captured before the request, and the success handler removes items
                    // by this id rather than by pos, so the row removed is the one the user
                    // confirmed.
                    val deletedTagId = tagList[pos].id
                    val deleteTagCallback = apiService.deleteAnnouncementTag(
                        groupObject?.idenedi!!, deletedTagId
                    )
                    deleteTagCallback.enqueue(object : Callback<JsonElement?> {
                        override fun onResponse(
                            call: Call<JsonElement?>,
                            response: Response<JsonElement?>
                        ) {
                            hideProgress()
                            if (response.isSuccessful) {
                                // Removes the tag with the deleted id, then redraws the whole
                                // list.
                                tagList.removeAll { it.id == deletedTagId }
                                tagAdapter.notifyDataSetChanged()
                            } else {
                                ca?.showAlertMessage(
                                    OperationsOnBlogsDetails.ca?.getResourceString(R.string.error),
                                    ca?.getResourceString(R.string.error_message_failure_server),
                                    this@AnnouncementManageTagsActivity)
                            }
                        }

                        override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                            hideProgress()
                            ca?.showAlertMessage(
                                OperationsOnBlogsDetails.ca?.getResourceString(R.string.error),
                                ca?.getResourceString(R.string.error_message_failure_server),
                                this@AnnouncementManageTagsActivity)
                        }
                    })
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Back is routed through the save step instead of closing directly; the screen closes only
     * from finish() in updateAnnouncementTags or after the third acknowledged save error.
     */
    override fun onBackPressedSupport() {
        updateAnnouncementTags()
    }

    /**
     * Saves the selection, or closes without a request when nothing needs saving.
     */
    private fun updateAnnouncementTags() {
        val selectedTags = getSelectedTags()
        // The selected ids come out in tagList order, and List equality also compares order. So
        // stored [b, a] against selected [a, b] counts as a change and is sent. Null stored ids
        // also always lead to a request.
        if (!isTagAddEdit && (announcementData?.tagIds != null) && (selectedTags.toList() == announcementData?.tagIds?.toList())) {
            finish()
            return
        }
        // Gson turns the list of id strings into a JSON array of strings for the request body.
        val tagJsonArray: JsonArray =
            Gson().toJsonTree(selectedTags).getAsJsonArray()
        this.showProgress()
        // When the announcement has a sub-group, the path id becomes the group id, an underscore,
        // and the sub-group id, for example "g1" and "s2" give "g1_s2".
        var groupId = groupObject?.idenedi!!
        if (!CommonObjects.testEmpty(announcementData?.subGroupId))
            groupId += ("_" + announcementData?.subGroupId)
        apiService.putTagsToAnnouncement(
            groupId,
            announcementData?.instanceId!!, tagJsonArray
        )
            .enqueue(object : Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: Response<JsonElement?>
                ) {
                    hideProgress()
                    if (response.isSuccessful) {
                        // The stored ids are updated only after the server accepts them, so the
                        // intent returned below carries the saved selection.
                        announcementData?.tagIds = selectedTags
                        val dataIntent = Intent()
                            .apply {
                                // The row position the caller sent is echoed back, or -1 if none
                                // was sent, so the caller can find the edited announcement.
                                putExtra("position", intent.getIntExtra("position", -1))
                                putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData)
                                putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject)
                                putExtra("isAddEdit", isTagAddEdit)
                            }
                        setResult(RESULT_OK, dataIntent)
                        finish()
                    } else showApiErrorAlert()
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    hideProgress()
                    showApiErrorAlert()
                }
            })
    }

    /**
     * The dialog cannot be cancelled, so the counter only moves through OK. After the first two
     * failures the user stays here and can press back to retry the save, and the third OK (count 3
     * > 2) closes the screen without a result.
     */
    private fun showApiErrorAlert() {
        MaterialAlertDialogBuilder(
            this@AnnouncementManageTagsActivity,
            R.style.Esp_Lib_Style_AlertDialogTheme)
            .setTitle(ca?.getResourceString(R.string.error))
            .setCancelable(false)
            .setMessage(ca?.getResourceString(R.string.error_message_failure_server))
            .setPositiveButton(ca?.getResourceString(R.string.esp_lib_text_ok)) { di: DialogInterface, i: Int ->
                di.dismiss()
                apiExceptionCount += 1
                if (apiExceptionCount > 2) finish()
            }.show()
    }

    /**
     * Returns the ids of the selected tags in tagList order. This list feeds the auto-select
     * limit, the selections kept across a refresh, and the save request body.
     */
    private fun getSelectedTags(): ArrayList<String> {
        val selectedTags = ArrayList<String>()
        for (i in 0 until tagList.size) {
            if (tagList[i].isTagSelected) selectedTags.add(tagList[i].id)
        }
        return selectedTags
    }

    override fun layoutId(): Int {
        return R.layout.activity_announcement_manage_tags
    }
}
