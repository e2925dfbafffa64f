/*
 * Shows the topic categories of one product passed in the launching intent and lets the user
 * search, create, rename, toggle and delete them through REST calls made via the `StemAPIs`
 * service. `onCreate` reads the product and calls `initViews`, which builds the API service. It
 * then calls `initObjects`, which starts the first fetch and attaches the adapter. Every fetch
 * rebuilds `manageTagsList` and the adapter's `tagList` in the same order, so adapter row
 * positions index straight into `manageTagsList`. Each successful change sets `isChange`, resets
 * paging and search, and fetches again. On back, those flags decide whether an EventBus event
 * carries the active category to other screens.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.ManageCategoryItemsDAO
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.ManageCategoryTags
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.adapter.CategoryTagsAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageCategoriesActivity : BaseActivity(), CategoryTagsAdapter.CategoriesAdapterListener {
    /**
     * Set after every successful fetch to the first server item whose `active` equals 1, or null
     * when none is active; this is the object posted in the back-press event.
     */
    var selectedManageCategoryTags: ManageCategoryTags? = null

    @BindView(com.valrelia.R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.flFilterView)
    lateinit var flFilterView: FrameLayout

    @BindView(R.id.rvTags)
    lateinit var rvTags: RecyclerView

    @BindView(R.id.searchView)
    lateinit var searchView: View

    @BindView(R.id.etSearch)
    lateinit var etSearch: EditText

    @BindView(R.id.ibClear)
    lateinit var ibClear: ImageButton

    @BindView(com.valrelia.R.id.tvToolbarTitle)
    lateinit var tvToolbarTitle: TextView

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    lateinit var ibToolbarRight: ImageButton

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    lateinit var ibToolbarBack: ImageButton

    @BindView(com.valrelia.R.id.llEmptyView)
    lateinit var llEmptyView: LinearLayout

    @BindView(com.valrelia.R.id.tvEmptyMsg)
    lateinit var tvEmptyMsg: TextView

    @BindView(com.valrelia.R.id.ivEmpty)
    lateinit var ivEmpty: ImageView

    @BindView(com.valrelia.R.id.tvEmptyDesc)
    lateinit var tvEmptyDesc: TextView

    @BindView(com.valrelia.R.id.swipeRefresh)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    lateinit var llParent: LinearLayout

    @BindView(R.id.pb_load_more)
    lateinit var pbLoadMore: ProgressBar
    /**
     * Holds this activity once `initViews` runs; it is dereferenced with `!!` for service creation
     * and error alerts.
     */
    private var context: Context? = null
    private val limit = 20
    private var start = 0
    /**
     * Search term sent with every fetch; the text watcher keeps it empty whenever the field is
     * blank.
     */
    private var searchValue = ""
    /**
     * Defaults to "en"; `onCreate` replaces it with the product's languages joined by commas, e.g.
     * ["en", "fr"] becomes "en,fr".
     */
    private var language = "en"
    private var shouldLoadMore = false
    /**
     * When true, a fetch keeps the current `start` and shows `pbLoadMore` instead of resetting; it
     * also makes swipe-to-refresh a no-op.
     */
    private var isLoadingMore = false
    private var productObject: TechnadoptTopicModel? = null
    /**
     * Raw server items, refilled in the same order as `tagList`, so a position reported by the
     * adapter is a valid index here.
     */
    private var manageTagsList = ArrayList<ManageCategoryTags>()
    private lateinit var adapter: CategoryTagsAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var originalCount = 0
    /**
     * Passed by reference to the adapter, so clearing and refilling it followed by
     * `notifyDataSetChanged` is what redraws the rows.
     */
    val tagList = ArrayList<CategoryTagsAdapter.TagModel>()
    lateinit var apiService: StemAPIs
    /**
     * `isChange` is set by any successful add, edit, toggle or delete, while `isDeleted` is set
     * only by delete; both are cleared once the back-press event is posted.
     */
    var isChange = false
    var isDeleted = false

    @BindView(R.id.btnCreateNewTag)
    lateinit var btnCreateNewTag: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // The `!!` on the next line means this extra must be present; without it `onCreate`
        // throws.
        productObject = intent.getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT)
        if (productObject!!.languages != null) {
            language = productObject!!.languages
                .stream().map { obj -> obj.toString() }
                .collect(Collectors.joining(","))
        }
        // `initViews` must run before `initObjects`, because it creates `apiService`, which the
        // first fetch uses.
        initViews()
        initObjects()
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing only records the term and toggles the clear button; no request is sent
                // until the search action or a refresh.
                if (CommonObjects.testEmpty(s.toString())) {
                    searchValue = ""
                    ibClear.visibility = View.GONE
                } else {
                    searchValue = s.toString()
                    ibClear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        etSearch.setOnEditorActionListener { view: TextView?, i: Int, event: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The search action fetches with the current term. An empty term loads the full
                // list. The action is consumed either way.
                fetchTagsFromServer(true)
                return@setOnEditorActionListener true
            }
            // Other editor actions are consumed too, so the field never falls through to default
            // handling.
            true
        }
        // Setting empty text also fires the watcher, which hides the clear button; the list then
        // reloads unfiltered without the pull spinner.
        ibClear.setOnClickListener { view: View? ->
            searchValue = ""
            etSearch.setText("")
            fetchTagsFromServer(false)
        }
    }

    private fun initViews() {
        context = this
        ibToolbarRight.visibility = View.INVISIBLE
        tvToolbarTitle.text = ca.getResourceString(R.string.bottom_sheet_btn_product_owner_manage_categories)
        ibToolbarBack.visibility = View.VISIBLE
        ibToolbarBack.setOnClickListener { view: View? -> onBackPressed() }
        val bannerDesc = String.format(
            ca.getResourceString(R.string.banner_desc_products_materials_are_loading),
            ca.getResourceString(R.string.label_tags)
        )
        tvEmptyMsg.text = bannerDesc
        // Every request on this screen goes through this service, which is built with the
        // TechnaDopt base URL and access token.
        apiService = StemCompRoot().getService(
            context!!,
            ApiURLs.getTechnaDoptBaseURL(), ApiURLs.getTechnaDoptAccessToken()
        )
        setupKeyboardHideListener(llParent)
        // This label is looked up directly rather than bound, and it gets the create-category
        // text.
        val tvTagName = findViewById<AppCompatTextView>(R.id.tvTagName)
        tvTagName.text = ca.getResourceString(R.string.btn_product_owner_create_new_category)
    }

    private fun initObjects() {
        setupRefreshLayout()
        // The fetch is enqueued before the adapter exists, but Retrofit delivers its callback
        // asynchronously on Android, so by then `setupAdapter` has already assigned `adapter`.
        fetchTagsFromServer(false)
        setupAdapter()
    }

    private fun setupAdapter() {
        linearLayoutManager = LinearLayoutManager(this)
        rvTags.layoutManager = linearLayoutManager
        adapter = CategoryTagsAdapter(tagList, true, this)
        rvTags.adapter = adapter
    }

    private fun setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary))
        mSwipeRefreshLayout.isRefreshing = false
        mSwipeRefreshLayout.setOnRefreshListener {
            // Refreshes are refused while offline or during load-more, and the spinner is stopped
            // so it does not stay on screen.
            if (!this.isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.isRefreshing = false
            } else {
                fetchTagsFromServer(true)
            }
        }
    }

    @OnClick(R.id.btnCreateNewTag)
    protected fun onClickListener(v: View) {
        if (v.id == R.id.btnCreateNewTag) {
            showAddEditTagGroupDialog(null)
        }
    }

    private fun showGroupTagOptionBottomSheet(item: ManageCategoryTags) {
        // The sheet is inflated without a parent, and the move and add buttons are hidden; the
        // callback acts only on EDIT and REMOVE, and any other type does nothing.
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_add_edit_delete_options, null)
        val btnMoveup = view.findViewById<AppCompatButton>(R.id.btnMoveup)
        btnMoveup.visibility = View.GONE
        val btnMoveDown = view.findViewById<AppCompatButton>(R.id.btnMoveDown)
        btnMoveDown.visibility = View.GONE
        val btnAddTag = view.findViewById<AppCompatButton>(R.id.btnAddTag)
        btnAddTag.visibility = View.GONE
        ProductsManager.getInstance().showOptionsBottomSheet(
            view, this
        ) { type ->
            when (type) {
                ProductsManager.BottomSheetButtonType.EDIT -> showAddEditTagGroupDialog(item)
                ProductsManager.BottomSheetButtonType.REMOVE -> deleteTagGroupApi(item)
            }
        }
    }

    private fun fetchTagsFromServer(showRefreshLoading: Boolean) {
        // Without a product no request is made and no progress indicator is shown.
        if (productObject == null) return
        showProgress()
        // A normal load restarts from offset 0, while a load-more keeps the offset and shows the
        // bottom progress bar.
        if (!isLoadingMore) {
            shouldLoadMore = true
            start = 0
        } else {
            pbLoadMore.visibility = View.VISIBLE
        }
        // Without the pull spinner, swiping is disabled so the user cannot start a second request
        // while this one runs.
        if (showRefreshLoading) {
            mSwipeRefreshLayout.isRefreshing = true
        } else {
            mSwipeRefreshLayout.setEnabled(false)
        }
        // Requests categories for the product's topic from offset `start`, with a page size of
        // 1000, filtered by `searchValue`.
        apiService.getManageCategories(
            productObject!!.topicId,
            start, 1000, searchValue
        )
            .enqueue(object : Callback<ManageCategoryItemsDAO?> {
                override fun onResponse(
                    call: Call<ManageCategoryItemsDAO?>,
                    response: Response<ManageCategoryItemsDAO?>
                ) {
                    // Both callbacks restore the refresh layout and hide progress whatever the
                    // outcome.
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.setEnabled(true)
                    hideProgress()
                    val itemsDAO = response.body()
                    // A null body, such as from an error status, leaves the current list and empty
                    // view untouched and shows no alert.
                    if (itemsDAO != null) {
                        val list = itemsDAO.TopicCategories
                        llEmptyView.setVisible(false)
                        manageTagsList.clear()
                        manageTagsList.addAll(list)
                        // Builds one adapter row per server item at the same index, with the
                        // fourth constructor flag false for every row.
                        var i = 0
                        tagList.clear()
                        while (i < manageTagsList.size) {
                            val tagModel = CategoryTagsAdapter.TagModel(
                                manageTagsList[i].categoryId,
                                manageTagsList[i].topicCategoryName,
                                manageTagsList[i].active,
                                false
                            )
                            tagList.add(tagModel)
                            i++
                        }
                        adapter.notifyDataSetChanged()
                        // With `active` values [0, 1, 1], this picks the item at index 1; with no
                        // active item, it is null.
                        selectedManageCategoryTags = manageTagsList.stream().filter { x: ManageCategoryTags -> x.active == 1 }
                            .findFirst().orElse(null)
                    }
                }

                override fun onFailure(call: Call<ManageCategoryItemsDAO?>, t: Throwable) {
                    mSwipeRefreshLayout.isRefreshing = false
                    mSwipeRefreshLayout.setEnabled(true)
                    hideProgress()
                    val AlertTitle = ca.getResourceString(R.string.error)
                    val AlertMessage = ca.getResourceString(R.string.error_message_something_went_wrong)
                    ca.showAlertMessage(AlertTitle, AlertMessage, context!!)
                }
            })
    }

    /**
     * A row tap sends the tapped item unchanged to the add/remove endpoint.
     */
    private fun callAddRemoveTagApi(item: ManageCategoryTags) {
        showProgress()
        apiService.postAddRemoveCategoryTags(item)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    hideProgress()
                    val responseGeneralModel = response.body()
                    if (responseGeneralModel != null) {
                        isChange = true
                        start = 0
                        searchValue = ""
                        fetchTagsFromServer(false)
                        // This click runs the clear handler, which empties the search field and
                        // starts another fetch right after the one above.
                        ibClear.performClick()
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    hideProgress()
                    val AlertTitle = ca.getResourceString(R.string.error)
                    val AlertMessage = ca.getResourceString(R.string.error_message_something_went_wrong)
                    ca.showAlertMessage(AlertTitle, AlertMessage, context!!)
                }
            })
    }

    /**
     * A null item means create: the new object carries the product's `topicId` as `categoryId`.
     * Otherwise it carries the existing `topicCategoryId`. The object is sent with `active` forced
     * to 1 in both cases.
     */
    private fun callAddEditTagGroupApi(item: ManageCategoryTags?, groupTagName: String) {
        if (productObject == null) return
        showProgress()
        val tags = ManageCategoryTags()
        if (item != null) {
            tags.topicCategoryId = item.topicCategoryId
            // For an edit, the clear handler runs before the save is sent, so an unfiltered fetch
            // is already in flight when the request goes out.
            ibClear.performClick()
        } else {
            tags.categoryId = productObject!!.topicId
        }
        tags.topicCategoryName = groupTagName
        tags.active = 1
        apiService.postAddEditManageCategoryTags(tags)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    hideProgress()
                    val responseGeneralModel = response.body()
                    if (responseGeneralModel != null) {
                        isChange = true
                        start = 0
                        searchValue = ""
                        fetchTagsFromServer(false)
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    hideProgress()
                    val AlertTitle = ca.getResourceString(R.string.error)
                    val AlertMessage = ca.getResourceString(R.string.error_message_something_went_wrong)
                    ca.showAlertMessage(AlertTitle, AlertMessage, context!!)
                }
            })
    }

    /**
     * On success it also sets `isDeleted`, so the back-press event is posted even when no active
     * category is left.
     */
    private fun callDeleteTagApi(item: ManageCategoryTags) {
        showProgress()
        apiService.postDeleteCategoryTags(item)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    hideProgress()
                    val responseGeneralModel = response.body()
                    if (responseGeneralModel != null) {
                        isChange = true
                        isDeleted = true
                        start = 0
                        searchValue = ""
                        fetchTagsFromServer(false)
                        ibClear.performClick()
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    hideProgress()
                    val AlertTitle = ca.getResourceString(R.string.error)
                    val AlertMessage = ca.getResourceString(R.string.error_message_something_went_wrong)
                    ca.showAlertMessage(AlertTitle, AlertMessage, context!!)
                }
            })
    }

    private fun showAddEditTagGroupDialog(item: ManageCategoryTags?) {
        // An empty title opens the dialog in create mode; an edit prefills the current name.
        val title =
            if (item != null) item.topicCategoryName else ""
        val tagDialogFragment =
            AddEditTopicTagDialogFragment.newInstance(this, title)
        val bundle = Bundle()
        // Assigning `arguments` replaces whatever Bundle the fragment held, leaving only this
        // flag.
        bundle.putBoolean("isTagCategory", true)
        tagDialogFragment.arguments = bundle
        // The lambda captures `item`, so the same dialog path serves both create (null) and
        // rename.
        tagDialogFragment.setEditTagNameListener { updatedName: String ->
            callAddEditTagGroupApi(
                item, updatedName
            )
        }
        tagDialogFragment.show(supportFragmentManager, "")
    }

    private fun deleteTagGroupApi(item: ManageCategoryTags) {
        // Confirms before deleting; every button ends by dismissing the dialog, and only POSITIVE
        // sends the delete request.
        ca.showMaterialErrorDialog(
            "", ca.getResourceString(R.string.dialog_message_delete_category_confirmation),
            ca.getResourceString(R.string.yes),
            ca.getResourceString(R.string.no)
        ) { dialog: MaterialDialog, which: DialogAction ->
            when (which) {
                DialogAction.POSITIVE -> callDeleteTagApi(item)
                DialogAction.NEGATIVE -> dialog.dismiss()
            }
            dialog.dismiss()
        }
    }

    /**
     * Works because `manageTagsList` and the adapter's `tagList` are filled in the same order.
     */
    override fun onRowClicked(position: Int) {
        val item = manageTagsList[position]
        callAddRemoveTagApi(item)
    }

    override fun onOptionsClicked(position: Int) {
        val item = manageTagsList[position]
        showGroupTagOptionBottomSheet(item)
    }

    /**
     * The superclass handles the back press first, and then the event may be posted. If the user
     * only deactivated every category and deleted nothing, `selectedManageCategoryTags` is null
     * and no event is sent.
     */
    public override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        if (isChange && (selectedManageCategoryTags != null || isDeleted)) {
            isChange = false
            isDeleted = false
            EventBus.getDefault().post(
                StemEventTriggers.CustomEvent(
                    selectedManageCategoryTags,
                    -1,
                    "refreshCategoryName"
                )
            )
        }
    }

    /**
     * Supplies the layout that `BaseActivity` inflates.
     */
    override fun layoutId(): Int {
        return R.layout.activity_manage_category_tags
    }
}
