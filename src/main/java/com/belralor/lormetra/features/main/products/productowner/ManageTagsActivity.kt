/*
 * Lets the user browse, create, rename, reorder and delete tag groups and their tags, and attach
 * or detach tags on one product. Tag groups are fetched through ProductsManager into tagGroupList,
 * which is the same list instance handed to TagGroupAdapter, so each change is made in place on
 * that list and followed by an adapter notify call. Adapter callbacks open bottom sheets or
 * dialogs, and those start ProductsManager calls whose completion callbacks update tagGroupList,
 * the product's topicTags and the adapter, and set TechnadoptProductsListFragment.isRefreshList.
 * Attaching a tag and creating a new tag are both gated by a limit of ten selected tags.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TagsItem
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.managers.ProductsManager.BottomSheetButtonType
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.products.adapter.TagGroupAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment
import java.io.Serializable
import java.util.Collections
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus

/**
 * Hosts the tag list and receives TagGroupAdapter callbacks, which carry a group index pos and,
 * for tag rows, a tagPosition index into that group's tags.
 */
class ManageTagsActivity : BaseActivity(), TagGroupAdapter.AdapterListener {

    override fun layoutId(): Int {
        return R.layout.activity_manage_tags
    }

    /**
     * Taps on a group row itself do nothing; group actions go through onOptionsClicked instead.
     */
    override fun onRowClicked(pos: Int) {
    }

    @BindView(R.id.llEmptyView)
    lateinit var llEmptyView: LinearLayout

    @BindView(R.id.tvEmptyDesc)
    lateinit var tvEmptyDesc: TextView

    @BindView(R.id.tvEmptyMsg)
    lateinit var tvEmptyMsg: TextView

    @BindView(R.id.llParent)
    lateinit var llParent: LinearLayout

    @BindView(R.id.ibToolbarBack)
    lateinit var ibToolbarBack: ImageButton

    @BindView(R.id.ivEmpty)
    lateinit var ivEmpty: ImageView

    @BindView(R.id.ibToolbarRight)
    lateinit var ibToolbarRight: ImageButton

    @BindView(R.id.tvToolbarTitle)
    lateinit var tvToolbarTitle: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.rvTags)
    lateinit var rvTags: RecyclerView

    @BindView(R.id.btnCreateNewTag)
    lateinit var btnCreateNewTag: CardView

    @BindView(R.id.flFilterView)
    lateinit var flFilterView: FrameLayout

    @BindView(R.id.searchView)
    lateinit var searchView: View

    @BindView(R.id.mSwipeRefreshLayout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.ibClear)
    lateinit var ibClear: ImageButton

    @BindView(R.id.etSearch)
    lateinit var etSearch: EditText

    @BindView(R.id.pb_load_more)
    lateinit var pbLoadMore: ProgressBar

    private val limit = 20
    private var start = 0
    private var searchValue = ""
    private var shouldLoadMore = false
    private var isLoadingMore = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: TagGroupAdapter
    private var originalCount = 0
    /**
     * Required: onCreate asserts it non-null, and its categoryID is sent as the topic id when tags
     * are created or attached.
     */
    lateinit var productObjectFull: GetTopicDetailModelResponseBean
    /**
     * Holds the product's current topicTags; this screen adds, renames and removes entries in it
     * so they stay in step with the selection flags shown in the list.
     */
    private var productObject: TechnadoptTopicModel? = null
    /**
     * Shared by reference with TagGroupAdapter in setupAdapter, so it is only cleared, filled and
     * edited in place, never reassigned.
     */
    private var tagGroupList: MutableList<GetTagGroupResponseBean.GetTagGroupResponseBeanItem> = ArrayList()
    /**
     * Language filter sent with group and tag requests; onCreate replaces it with the product's
     * languages joined by commas, for example [en, fr] becomes "en,fr".
     */
    private var language = "en"

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // Both extras are needed: productObject is dereferenced with !! just below and
        // productObjectFull is asserted non-null, so a missing extra throws here.
        productObject =
            intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT)
        productObjectFull =
            intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_FULL_INFO_OBJECT)!!
        // The default "en" is replaced only when the product lists languages; each entry goes
        // through toString before joining.
        if (null != productObject!!.languages) {
            language = productObject!!.languages.stream().map { obj: Any -> obj.toString() }
                .collect(Collectors.joining(","))
        }
        // Views are set up before initObjects because it starts the first fetch, which toggles the
        // refresh layout and the load-more spinner.
        initViews()
        initObjects()
    }

    private fun initViews() {
        ibToolbarRight.visibility = View.INVISIBLE
        tvToolbarTitle.text =
            ca.getResourceString(R.string.title_product_owner_manage_tags_screen)
        ibToolbarBack.visibility = View.VISIBLE
        ibToolbarBack.setOnClickListener {
            onBackPressed()
        }
        // The empty-view message is the loading banner text with the tags label inserted into it.
        tvEmptyMsg.text = String.format(
            ca.getResourceString(R.string.banner_desc_products_materials_are_loading),
            ca.getResourceString(R.string.label_tags)
        )
        setupKeyboardHideListener(llParent)
    }

    /**
     * fetchTagsFromServer starts before setupAdapter, so the adapter must be in place by the time
     * the LiveData observer delivers the first response, since that observer calls
     * adapter.notifyDataSetChanged.
     */
    private fun initObjects() {
        setupRefreshLayout()
        // Passing false makes the first load disable swipe-to-refresh instead of showing its
        // spinner.
        fetchTagsFromServer(false)
        setupAdapter()
    }

    private fun setupAdapter() {
        linearLayoutManager = LinearLayoutManager(this)
        rvTags.layoutManager = linearLayoutManager
        adapter = TagGroupAdapter(tagGroupList, this)
        rvTags.adapter = adapter
    }

    private fun setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary))
        mSwipeRefreshLayout.isRefreshing = false
        // A pull only reloads when online and no load-more fetch is running; otherwise the spinner
        // is cleared at once so it does not stay on screen.
        mSwipeRefreshLayout.setOnRefreshListener {
            if (isNetworkConnected && !isLoadingMore) {
                fetchTagsFromServer(true)
            } else {
                mSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Marks list tags that are already on the product. Each product topic tag is matched by either
     * its tagId or its topicTagId against tag.id, and once a match is found in one group the
     * search for that topic tag stops, so only the first matching tag across groups is flagged.
     * Flags are only set to true here, never cleared.
     */
    private fun setSelectedTags() {
        if (productObject?.topicTags != null) {
            for (i in productObject?.topicTags!!.indices) {
                for (list in tagGroupList) {
                    var isLibreak = false

                    for (tag in list.tags) {
                        if (productObject!!.topicTags!![i].tagId == tag.id || productObject!!.topicTags!![i].topicTagId == tag.id) {
                            isLibreak = true
                            tag.isTagSelected = true
                            break
                        }
                    }
                    if (isLibreak) {
                        break
                    }

                }
            }
        }
    }

    /**
     * Handles the create-group card and the search clear button through ButterKnife bindings.
     */
    @OnClick(R.id.ibClear, R.id.btnCreateNewTag)
    protected fun onClickListener(v: View) {
        when (v.id) {
            R.id.btnCreateNewTag -> {
                // -1 tells the dialog flow to create a new group rather than edit one.
                showAddEditTagGroupDialog(-1)
            }
            // Clearing is skipped when the search box is already empty.
            R.id.ibClear -> if (!CommonObjects.testEmpty(
                    CommonObjects.getEditTextValue(etSearch)
                )
            ) {
                etSearch.setText("")
            }
        }
    }

    /**
     * Options for the group at pos. Move up is hidden for the first group and move down for the
     * last, so a single group shows neither; this keeps moveUpDownApiCall from indexing below zero
     * or past the end.
     */
    private fun showGroupTagOptionBottomSheet(pos: Int) {
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottomsheet_add_edit_delete_options, null)
        if (pos == 0) {
            view.findViewById<AppCompatButton>(R.id.btnMoveup).visibility = View.GONE
        }
        if (pos == tagGroupList.size - 1) {
            view.findViewById<AppCompatButton>(R.id.btnMoveDown).visibility = View.GONE
        }
        // ADD_TAG adds a tag to this group with tagPosition -1, EDIT renames the group, and button
        // types not listed are ignored.
        ProductsManager.getInstance().showOptionsBottomSheet(view, this) { buttonType ->
            when (buttonType) {
                BottomSheetButtonType.ADD_TAG -> {
                    showAddEditTagDialog(pos, -1)
                }
                BottomSheetButtonType.EDIT -> {
                    showAddEditTagGroupDialog(pos)
                }
                BottomSheetButtonType.MOVEUP -> {
                    moveUpDownApiCall(pos, true)
                }
                BottomSheetButtonType.MOVEDOWN -> {
                    moveUpDownApiCall(pos, false)
                }
                BottomSheetButtonType.REMOVE -> {
                    deleteTagGroupApi(pos)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the id pair sent to sortTagGroup. Moving up at pos 3 sends (list[3].id, list[2].id).
     * Moving down at pos 1 in a list of 5 sends (list[1].id, list[3].id), skipping one position;
     * at pos 3 of 5, the second to last, there is no pos + 2, so the pair becomes (list[4].id,
     * list[3].id), the next group followed by the current one.
     */
    private fun moveUpDownApiCall(pos: Int, isMoveUp: Boolean) {
        var id = tagGroupList[pos].id
        val id2 = if (isMoveUp) {
            tagGroupList[pos - 1].id
        } else if (pos == tagGroupList.size - 2) {
            id = tagGroupList[pos + 1].id
            tagGroupList[pos].id
        } else {
            tagGroupList[pos + 2].id
        }
        showProgress()
        ProductsManager.getInstance().sortTagGroup(id, id2) { _: Int, ex: Error?, _: BaseNetworkResponseBean? ->
            hideProgress()
            // On failure nothing is moved locally, so the list keeps its previous order.
            if (ex != null) {
                showError(ex)
            } else {
                // After success the two neighbours are swapped locally with a move animation,
                // matching the single step up or down.
                if (isMoveUp) {
                    Collections.swap(tagGroupList, pos, pos - 1)
                    adapter.notifyItemMoved(pos, pos - 1)
                } else {
                    Collections.swap(tagGroupList, pos, pos + 1)
                    adapter.notifyItemMoved(pos, pos + 1)
                }
                // A full rebind one second later lets the move animation finish first and then
                // redraws every row, so positions bound to rows reflect the new order.
                val handler = Handler(mainLooper)
                handler.postDelayed({ adapter.notifyDataSetChanged() }, 1000)
            }
        }
    }

    /**
     * Options for one tag: rename it, delete it, or move it to another group.
     */
    private fun showChildOptionBottomSheet(pos: Int, tagPosition: Int) {
        val view: View = layoutInflater.inflate(R.layout.layout_bottomsheet_tag_options, null)
        ProductsManager.getInstance().showOptionsBottomSheet(view, this) { buttonType ->
            when (buttonType) {
                BottomSheetButtonType.EDIT -> {
                    showAddEditTagDialog(pos, tagPosition)
                }

                BottomSheetButtonType.REMOVE -> {
                    callDeleteTagApi(pos, tagPosition)
                }
                BottomSheetButtonType.Move_Group -> {
                    // SelectTagGroupActivity receives the source group index, the tag index and
                    // the whole list as a Serializable; this screen reloads only when it returns
                    // RESULT_OK with groupChanged set, otherwise the local list is left as it was.
                    val intent = Intent(this, SelectTagGroupActivity::class.java)
                    intent.putExtra("selectedPosition", pos)
                    intent.putExtra("tagPosition", tagPosition)
                    intent.putExtra("tagGroupList", tagGroupList as Serializable?)
                    activityLauncher.launch(intent) { result: ActivityResult ->
                        if (result.resultCode == RESULT_OK) {
                            result.data?.let { data ->
                                if (data.getBooleanExtra(
                                        "groupChanged",
                                        false
                                    )
                                ) fetchTagsFromServer(true)
                            }
                        }
                    }
                }
                else ->{}
            }
        }
    }

    /**
     * Loads all tag groups for the current language. Outside a load-more, paging state is reset to
     * the first page; during a load-more the bottom spinner is shown instead. The ProductsManager
     * completion callback restores the refresh layout and spinners, while the data itself arrives
     * through the LiveData observer.
     */
    private fun fetchTagsFromServer(showRefreshLoading: Boolean) {
        if (!isLoadingMore) {
            shouldLoadMore = true
            start = 0
        } else pbLoadMore.visibility = View.VISIBLE
        // A user pull shows the swipe spinner; the initial load instead disables swiping until the
        // request completes.
        if (showRefreshLoading) {
            mSwipeRefreshLayout.isRefreshing = true
        } else {
            mSwipeRefreshLayout.isEnabled = false
        }
        val getTagGroupResponseBeanMutableLiveData =
            MutableLiveData<GetTagGroupResponseBean>()
        ProductsManager.getInstance()
            .getTagGroup(
                language,
                null,
                null,
                false,
                getTagGroupResponseBeanMutableLiveData
            ) { _, _, _ ->
                mSwipeRefreshLayout.isEnabled = true
                pbLoadMore.visibility = View.GONE
                mSwipeRefreshLayout.isRefreshing = false
            }
        // A new observer is registered on a fresh LiveData for every call, tied to this activity's
        // lifecycle.
        getTagGroupResponseBeanMutableLiveData.observe(this) { getTagGroupResponseBean: GetTagGroupResponseBean? ->
            pbLoadMore.visibility = View.GONE
            mSwipeRefreshLayout.isRefreshing = false
            llEmptyView.visibility = View.GONE
            // The list is replaced only for a non-empty response; a null or empty result leaves
            // the previous groups on screen, while the empty view is hidden either way.
            if (getTagGroupResponseBean != null && null != getTagGroupResponseBean.getTagGroupResponseBean && getTagGroupResponseBean.getTagGroupResponseBean.size > 0) {
                tagGroupList.clear()
                tagGroupList.addAll(getTagGroupResponseBean.getTagGroupResponseBean)
                // Selection flags come from the product's topicTags, so they are reapplied after
                // each reload before the adapter redraws.
                setSelectedTags()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * pos -1 opens the dialog blank for a new group; any other pos prefills it with that group's
     * current name.
     */
    private fun showAddEditTagGroupDialog(pos: Int) {
        var enteredText = ""
        if (pos > -1) {
            enteredText = tagGroupList[pos].name
        }
        val addEditTopicTagDialogFragment = AddEditTopicTagDialogFragment.newInstance(
            this,
            enteredText
        )
        val bundle = Bundle()
        // The isTagGroup argument is set on the dialog fragment before it is shown.
        bundle.putBoolean("isTagGroup", true)
        addEditTopicTagDialogFragment.arguments = bundle
        // The entered name is asserted non-null, so the dialog must pass a value to this listener.
        addEditTopicTagDialogFragment.setEditTagNameListener { enteredText1: String? ->
            callAddEditTagGroupApi(
                pos,
                enteredText1!!
            )
        }
        addEditTopicTagDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * Returns true, after showing an error dialog, when a group with exactly this name, compared
     * case-sensitively, is already in the list.
     */
    private fun checkTagGroupAlreadyGroup(groupTagName: String): Boolean {
        var check = false
        for (groupTagName1 in tagGroupList) {
            val name = groupTagName1.name
            if (groupTagName == name) {
                check = true
                break
            }
        }
        if (check) {
            val message = String.format(
                ca.getResourceString(R.string.dialog_message_already_exit), groupTagName
            )
            ca.showMaterialErrorDialog(
                "",
                message,
                ca.getResourceString(R.string.btn_ok),
                ""
            )
        }
        return check
    }

    /**
     * Asks for confirmation before removing the group at pos; only the positive answer calls the
     * server.
     */
    private fun deleteTagGroupApi(pos: Int) {
        ca.showMaterialErrorDialog(
            "",
            ca.getResourceString(R.string.dialog_message_delete_group_tag_confirmation),
            ca.getResourceString(R.string.yes),
            ca.getResourceString(R.string.no)
        ) { dialog: MaterialDialog, which: DialogAction ->
            when (which) {
                DialogAction.POSITIVE -> {
                    val id = tagGroupList[pos].id
                    showProgress()
                    ProductsManager.getInstance()
                        .removeTagGroup(id) { _: Int, ex: Error?, _: BaseNetworkResponseBean? ->
                            hideProgress()
                            if (ex != null) {
                                showError(ex)
                            } else {
                                // Local removal happens only after the server confirms, and
                                // isRefreshList flags the products list that its data changed.
                                tagGroupList.removeAt(pos)
                                adapter.notifyDataSetChanged()
                                TechnadoptProductsListFragment.isRefreshList = true
                            }
                        }
                }
                DialogAction.NEGATIVE -> dialog.dismiss()
                else -> {}
            }
            // The dialog is dismissed after every action, including ones not handled above.
            dialog.dismiss()
        }
    }

    /**
     * Tag names are checked across every group, not only the target one, so a new tag is rejected
     * if any group holds a tag with the same exact name; groups with null tags are skipped.
     */
    private fun checkTagAlreadyGroup(tagName: String): Boolean {
        var check = false
        loop@ for (getTagGroupResponseBeanItem in tagGroupList) {
            if (getTagGroupResponseBeanItem.tags != null) {
                for (tags in getTagGroupResponseBeanItem.tags) {
                    val name = tags.name
                    if (tagName == name) {
                        check = true
                        break@loop
                    }
                }
            }
        }
        if (check) {
            val message = String.format(
                ca.getResourceString(R.string.dialog_message_already_exit),
                tagName
            )
            ca.showMaterialErrorDialog(
                "",
                message,
                ca.getResourceString(R.string.btn_ok),
                ""
            )
        }
        return check
    }

    /**
     * pos above -1 renames that group and -1 creates one; only creation checks for a duplicate
     * name, returning before any request when one exists.
     */
    private fun callAddEditTagGroupApi(
        pos: Int,
        groupTagName: String
    ) {
        var topicTagId: String? = null
        val isEdit: Boolean
        if (pos > -1) {
            topicTagId = tagGroupList[pos].id
            isEdit = true
        } else {
            isEdit = false
            if (checkTagGroupAlreadyGroup(groupTagName)) {
                return
            }
        }
        showProgress()
        ProductsManager.getInstance().addUpdateTagGroup(
            topicTagId,
            groupTagName,
            language,
            isEdit
        ) { _: Int, ex: Error?, _: BaseNetworkResponseBean ->
            hideProgress()
            if (ex != null) {
                showError(ex)
            } else {
                // A rename only touches the one row; a new group is reloaded from the server since
                // its id and position come from there.
                if (pos > -1) {
                    tagGroupList[pos].name = groupTagName
                    adapter.notifyItemChanged(pos)
                } else {
                    fetchTagsFromServer(true)
                }
            }
        }
    }

    /**
     * tagPosition -1 means a new tag in group pos. Creation is refused at ten selected tags
     * because callAddEditTagApi also adds the new tag to the product's topicTags, where it counts
     * as selected.
     */
    private fun showAddEditTagDialog(pos: Int, tagPosition: Int) {
        if (tagPosition == -1 && checkTagsLimitCrossed()) {
            return
        }
        var enteredText = ""
        if (tagPosition > -1) {
            enteredText = tagGroupList[pos].tags[tagPosition].name
        }
        val addEditTopicTagDialogFragment = AddEditTopicTagDialogFragment.newInstance(
            this,
            enteredText
        )
        addEditTopicTagDialogFragment.setEditTagNameListener { enteredText1: String? ->
            callAddEditTagApi(
                pos,
                tagPosition,
                enteredText1!!
            )
        }
        addEditTopicTagDialogFragment.show(supportFragmentManager, "")
    }

    private fun callAddEditTagApi(
        pos: Int,
        tagPosition: Int,
        name: String
    ) {
        // For a new tag the id argument is productObjectFull.categoryID with operation 1; for an
        // edit it is the tag's own id with operation 2. tagGroupList[pos].id is sent either way,
        // so pos must be a valid group index even when creating.
        var topicTagId = productObjectFull.categoryID
        var operation = 1
        if (pos > -1 && tagPosition > -1) {
            topicTagId = tagGroupList[pos].tags[tagPosition].id
            operation = 2
        } else {
            // Only new names are checked for duplicates; renames go straight to the server.
            if (checkTagAlreadyGroup(name)) {
                return
            }
        }
        showProgress()
        val finalTopicTagId = topicTagId
        val finalOperation = operation
        ProductsManager.getInstance().addUpdateTopicTag(
            finalTopicTagId,
            tagGroupList[pos].id,
            name,
            finalOperation
        ) { _: Int, ex: Error?, bean: BaseNetworkResponseBean ->
            hideProgress()
            if (ex != null) {
                showError(ex)
            } else {
                if (tagPosition > -1) {
                    // Renaming also updates any product topic tag whose tagId matches, keeping
                    // names consistent with the list.
                    if (productObject?.topicTags != null) {
                        for (i in productObject?.topicTags!!.indices) {
                            if (productObject!!.topicTags[i].tagId == tagGroupList[pos].tags[tagPosition].id) {
                                productObject!!.topicTags[i].tagName = name
                            }
                        }
                    }
                    tagGroupList[pos].tags[tagPosition].name = name
                } else {
                    val technadoptTopicTagModel = TechnadoptTopicTagModel()
                    // The response string is used as both ids after every double quote is removed,
                    // for example "\"abc\"" becomes abc.
                    technadoptTopicTagModel.topicTagId = bean.responseString.replace("\"", "")
                    technadoptTopicTagModel.tagId = bean.responseString.replace("\"", "")
                    technadoptTopicTagModel.tagName = name
                    // Adding the new tag to the product lets the reload that follows mark it
                    // selected through setSelectedTags.
                    if (productObject != null && null != productObject!!.topicTags) productObject!!.topicTags.add(
                        technadoptTopicTagModel
                    )
                    // The search text is cleared before the list is reloaded.
                    etSearch.setText("")
                    fetchTagsFromServer(true)
                }
                adapter.notifyDataSetChanged()
                TechnadoptProductsListFragment.isRefreshList = true
            }
        }
    }

    /**
     * Counts selected tags across all groups and returns true, after showing a dialog, once there
     * are ten or more; with 9 selected one more is allowed, with 10 it is refused.
     */
    private fun checkTagsLimitCrossed(): Boolean {
        var checkLimit = false
        val selectedTags = ArrayList<TagsItem>()
        for (i in tagGroupList.indices) {
            if (tagGroupList[i].tags != null) {
                for (j in tagGroupList[i].tags.indices) {
                    if (tagGroupList[i].tags[j].isTagSelected) {
                        selectedTags.add(tagGroupList[i].tags[j])
                    }
                }
            }
        }
        if (selectedTags.size >= 10) {
            checkLimit = true
            val message = String.format(
                ca.getResourceString(R.string.dialog_message_product_allowed_tags), 10
            )
            ca.showMaterialErrorDialog(
                "",
                message,
                ca.getResourceString(R.string.btn_ok),
                ""
            )
        }
        return checkLimit
    }

    /**
     * Toggles whether a tag is on the product. Removal is never blocked, while attaching is
     * refused once ten tags are already selected.
     */
    private fun callAddRemoveTagApi(pos: Int, tagPosition: Int) {
        val topicId = productObjectFull.categoryID
        val tagId = tagGroupList[pos].tags[tagPosition].id
        var isRemove = false
        if (tagGroupList[pos].tags[tagPosition].isTagSelected) {
            isRemove = true
        } else {
            if (checkTagsLimitCrossed()) {
                return
            }
        }
        showProgress()
        val finalIsRemove = isRemove
        ProductsManager.getInstance().addRemoveTopicTag(
            tagId,
            topicId,
            finalIsRemove
        ) { _: Int, ex: Error?, _: BaseNetworkResponseBean? ->
            hideProgress()
            if (ex != null) {
                showError(ex)
            } else {
                // On removal only the first product topic tag matching by tagId or topicTagId is
                // dropped.
                if (finalIsRemove) {
                    if (productObject?.topicTags != null) {
                        for (i in productObject?.topicTags!!.indices) {
                            if (productObject!!.topicTags[i].tagId == tagGroupList[pos].tags[tagPosition].id || productObject!!.topicTags[i].topicTagId == tagGroupList[pos].tags[tagPosition].id) {
                                productObject!!.topicTags.removeAt(i)
                                break
                            }
                        }
                    }
                } else {
                    // On attaching, a new topic tag with both ids set to the tag's id is appended,
                    // but only when the product already has a topicTags list.
                    if (productObject?.topicTags != null) {
                        val tag = TechnadoptTopicTagModel()
                        tag.topicTagId = tagGroupList[pos].tags[tagPosition].id
                        tag.tagId = tagGroupList[pos].tags[tagPosition].id
                        tag.tagName = tagGroupList[pos].tags[tagPosition].name
                        if (productObject != null && null != productObject!!.topicTags) productObject!!.topicTags.add(
                            tag
                        )
                    }
                }
                // The selection flag is flipped only after the server succeeds, so a failed call
                // leaves the row's selected state unchanged.
                tagGroupList[pos].tags[tagPosition].isTagSelected =
                    !tagGroupList[pos].tags[tagPosition].isTagSelected
                // Tags are drawn inside their group's row, so the group position is the one
                // refreshed.
                adapter.notifyItemChanged(pos)
                TechnadoptProductsListFragment.isRefreshList = true
            }
        }
    }

    /**
     * Deletes a tag after confirmation; on success it is removed from its group's tags and that
     * group row is redrawn.
     */
    private fun callDeleteTagApi(pos: Int, tagPosition: Int) {
        ca.showMaterialErrorDialog(
            "",
            ca.getResourceString(R.string.dialog_message_delete_tag_confirmation),
            ca.getResourceString(R.string.yes),
            ca.getResourceString(R.string.no)
        ) { dialog: MaterialDialog, which: DialogAction ->
            when (which) {
                DialogAction.POSITIVE -> {
                    showProgress()
                    ProductsManager.getInstance()
                        .deleteTopicTag(tagGroupList[pos].tags[tagPosition].id) { _: Int, ex: Error?, _: BaseNetworkResponseBean? ->
                            hideProgress()
                            if (ex != null) {
                                showError(ex)
                            } else {
                                tagGroupList[pos].tags.removeAt(tagPosition)
                                adapter.notifyItemChanged(pos)
                                TechnadoptProductsListFragment.isRefreshList = true
                            }
                        }
                }
                DialogAction.NEGATIVE -> dialog.dismiss()
                else -> {}
            }
            dialog.dismiss()
        }
    }

    /**
     * Each of these callbacks posts a refreshEvent right after opening the sheet or starting the
     * call, so the event goes out before the user picks an option or the server replies.
     */
    override fun onOptionsClicked(pos: Int) {
        showGroupTagOptionBottomSheet(pos)
        EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, -1, "refreshEvent"))
    }

    override fun onChildRowClicked(pos: Int, tagPosition: Int) {
        // The event is posted even when callAddRemoveTagApi returned early at the tag limit.
        callAddRemoveTagApi(pos, tagPosition)
        EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, -1, "refreshEvent"))
    }

    override fun onChildOptionsClicked(pos: Int, tagPosition: Int) {
        showChildOptionBottomSheet(pos, tagPosition)
        EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, -1, "refreshEvent"))
    }
}
