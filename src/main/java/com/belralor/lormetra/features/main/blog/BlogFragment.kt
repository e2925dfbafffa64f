/*
 * Shows a group's blog posts in a list, loaded through a Retrofit service and narrowed by search
 * text and selected tag ids. onViewCreated runs initViews first, which fills commonActions,
 * GROUP_ID, groupObject and apiService; only then does callApi check connectivity and enqueue the
 * getBlogs request. A non-empty reply gets a new adapter, and every reply requests the group's
 * tags again. EventBus events handled here trigger reloads, attach tag data to list items and mark
 * social shares. selectedFilteredTagIds and announcementsTagsArrayList are shared by the filter
 * screen, the chip row, the request and the detail screen.
 */
package com.belralor.lormetra.features.main.blog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.belralor.lormetra.features.viewholders.BlogsViewHolderStem
import com.belralor.lormetra.features.viewholders.StemBaseViewHolder
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_blog.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

class BlogFragment : BaseMainFragment() {

    /**
     * Built anew by setBlogData on each non-empty response. It is null until the first such
     * response, and an empty response leaves the previous adapter in place.
     */
    var blogsAdapter: RecyclerAdapter<BlogsDAOItem>? = null
    /**
     * Assigned in initViews. Any load started before that would touch an uninitialized lateinit
     * property.
     */
    lateinit var apiService: StemAPIs
    private var commonActions: CommonActions? = null
    /**
     * Read on every load and every item click, not only at setup. When false, callGetBlogsListApi
     * sets language to null before each request.
     */
    private var isMine = false
    /**
     * Taken from GroupsManager in initViews. If that gives null, getGroupByIdApi fills it.
     */
    var groupObject: Member? = null

    private var selectedFiltersChipsAdapter: SelectedFiltersChipsAdapter? = null
    /**
     * Holds "*" while the box is blank, otherwise the trimmed text; for example "  news " becomes
     * "news".
     */
    var searchText = "*"

    /**
     * Set from remote config in initViews and used for the group lookup, the blog request and the
     * tags call.
     */
    var GROUP_ID = ""
    /**
     * Starts as "en". initViews checks French after Arabic, so "fr" wins if both checks are true.
     */
    var language: String? = "en"

    // ArrayList for chips
    private var selectedFilteredTagIds = ArrayList<String>()

    //Arraylist for all tags received from api
    private var announcementsTagsArrayList: ArrayList<AnnouncementTag> = ArrayList()

    /**
     * Registered as a field initializer, so registration happens during construction as the
     * Activity Result API requires. On RESULT_OK the selection is replaced by the list FilterBlogs
     * returns, then the icon is recoloured, the list reloads and the chips are rebuilt.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectedFilteredTagIds =
                    result.data
                        ?.getStringArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST) as ArrayList<String>
                setFilterIconColor()
                callApi()
                setupSelectedFiltersAdapter()
            }
        }

    /**
     * Must be set before loads or clicks happen for its value to take effect, because nothing here
     * reloads when it changes.
     */
    fun setIsMine(isMine: Boolean) {
        this.isMine = isMine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    /**
     * initViews must come before callApi, because callApi and the request dereference
     * commonActions and apiService, which initViews assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        callApi()

        // With a cached group the share helper is set up at once; otherwise setup waits for
        // getGroupByIdApi's callback.
        if (groupObject == null) {
            getGroupByIdApi()
        } else {
            ShareDataOnSocialMedia.initializeObjects(
                requireActivity(), commonActions!!, null, groupObject!!, parentFragmentManager,
                requireView(), announcementsTagsArrayList
            )
        }

        // Pull-to-refresh reloads using the current searchText and tag selection.
        swipeRefreshView.setOnRefreshListener { callApi() }
        btnCreatePost.setOnClickListener {
            val intentcreatepost =
                Intent(requireActivity(), CreateBlog::class.java)
            startActivity(intentcreatepost)
        }
        // The filter screen receives both the current selection and the full tag list, and its
        // result returns through resultLauncher.
        ibFilter.setOnClickListener {
            val intent = Intent(requireActivity(), FilterBlogs::class.java)
            intent.putStringArrayListExtra(
                IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST,
                selectedFilteredTagIds
            )
            intent.putParcelableArrayListExtra(
                IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST,
                announcementsTagsArrayList
            )
            resultLauncher.launch(intent)
        }

        // Typing only updates searchText and the clear button; no request is sent until the
        // keyboard search action or the clear button.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (etSearch.text.toString().trim().isNotEmpty()) {
                    searchText = etSearch.text.toString().trim()
                    ibClear.setVisible(true)
                } else {
                    ibClear.setVisible(false)
                    searchText = "*"
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves them to
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callApi()
                return@setOnEditorActionListener true
            }
            false
        }
        // Acts only when the box is not empty by CommonObjects.testEmpty. It then resets
        // searchText to "*" and reloads the unfiltered text search.
        ibClear.setOnClickListener {
            if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                etSearch.setText("")
                ibClear.setVisible(false)
                searchText = "*"
                callApi()
            }
        }
    }

    /**
     * Fetches the group for GROUP_ID through NetworkManager. On success it stores the group here
     * and in GroupsManager, where initViews looks first, then sets up the share helper. An
     * exception or null result is ignored and groupObject stays null.
     */
    private fun getGroupByIdApi() {
        val request = UserNetworkRequest(24, GROUP_ID)
        NetworkManager.getInstance().execute(request) { _, ex: Exception?, result: BaseNetworkResponseBean? ->
            if (ex == null) {
                val member = result as Member?
                if (member != null) {
                    groupObject = member
                    GroupsManager.getInstance().lormetraGroupObject = groupObject
                    ShareDataOnSocialMedia.initializeObjects(
                        requireActivity(), commonActions!!, null, groupObject!!, parentFragmentManager,
                        requireView(), announcementsTagsArrayList
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun initViews() {
        commonActions = (mBaseActivity as BaseActivity).ca
        GROUP_ID = RemoteConfigManager.getInstance().groupSettings.idenedi
        // Both branches hide the button, so the create-post button stays hidden whatever isMine
        // is.
        if (isMine) {
            btnCreatePost.visibility = View.GONE
        } else {
            btnCreatePost.visibility = View.GONE
        }
        // The cached group is read after onViewCreated's null check would need it, so this
        // assignment decides which branch that check takes.
        groupObject = GroupsManager.getInstance().lormetraGroupObject
        ivFilterActiveIndicator.setVisible(false)
        ibFilter.setImageDrawable(
            commonActions?.getResourceDrawable(
                R.drawable.ic_filter_gray
            )
        )
        commonActions?.getResourceString(R.string.blog).toString()
        etSearch.hint = commonActions?.getResourceString(R.string.search_blog)
        if (GroupsManager.getInstance().isLanguageAr()) {
            language = "ar"
        }
        if (GroupsManager.getInstance().isLanguageFr()) {
            language = "fr"
        }

        ivFilterActiveIndicator.visibility = View.GONE
        ibFilter.setImageDrawable(
            commonActions?.getResourceDrawable(
                R.drawable.ic_filter_gray
            )
        )
        // The service is built from the base URL and access token and is also passed to
        // OperationsOnBlogsDetails along with swipeRefreshView.
        apiService = StemCompRoot().getService(
            requireContext(), ApiURLs.getBaseUrl(false), ApiURLs.getIdenediAccessToken()
        )
        val layoutManager = LinearLayoutManager(requireContext())
        rvblogs?.layoutManager = layoutManager
        OperationsOnBlogsDetails.initializeObjects(
            requireActivity(), commonActions!!, apiService,
            swipeRefreshView, null, null
        )
        commonActions?.let {
            val colorPrimary: Int = it.getResourceColorByAttr(R.attr.colorPrimary)
            swipeRefreshView?.setColorSchemeColors(colorPrimary)
        }
    }

    /**
     * Shows progress, then sends searchText, the joined tag ids and language. For non-owner views,
     * language is forced to null right before the call.
     */
    private fun callGetBlogsListApi() {
        commonActions?.showProgress(requireActivity())
        if (!isMine) {
            language = null
        }
        var tagIdsString: String? = null
        // Tag ids are joined with ", ", so ["a","b"] becomes "a, b". With no selection the
        // parameter stays null.
        if (selectedFilteredTagIds.size >
            0
        ) {
            tagIdsString = TextUtils.join(", ", selectedFilteredTagIds)
        }
        apiService.getBlogs(
            GROUP_ID, true, searchText, "0", tagIdsString, language
        )
            .enqueue(object : Callback<BlogsDAO> {
                override fun onResponse(call: Call<BlogsDAO>, response: Response<BlogsDAO>) {
                    // A null or empty body skips setBlogData; emptyScreenView then hides the list
                    // and shows the empty message instead.
                    if (response.body() != null) {
                        if (response.body()!!.size > 0) {
                            setBlogData(response.body() as ArrayList<BlogsDAOItem>)
                        }
                    }
                    emptyScreenView(response.body())
                    commonActions?.hideProgress()
                    swipeRefreshView?.isRefreshing = false
                    // Tags are requested after every successful response, including empty ones.
                    OperationsOnBlogsDetails.callTagsApi(null, GROUP_ID)
                }

                // On transport failure the spinner and progress are cleared before the
                // server-error alert appears, and the list is left unchanged.
                override fun onFailure(call: Call<BlogsDAO>, t: Throwable) {
                    swipeRefreshView?.isRefreshing = false
                    commonActions?.hideProgress()
                    commonActions?.showAlertMessage(
                        commonActions?.getResourceString(R.string.error),
                        commonActions?.getResourceString(R.string.error_message_failure_server),
                        requireActivity()
                    )
                }
            })
    }

    /**
     * Toggles between the list and the empty layout. Null counts as empty, and in that case the
     * empty image and "no data" message are filled in each time.
     */
    private fun emptyScreenView(response: BlogsDAO?) {
        if (response != null && response.size > 0) {
            rvblogs?.visibility = View.VISIBLE
            emptylayout?.visibility = View.GONE
        } else {
            rvblogs?.visibility = View.GONE
            emptylayout?.visibility = View.VISIBLE
            ivEmpty?.visibility = View.VISIBLE
            ivEmpty?.setImageDrawable(commonActions!!.getResourceDrawable(R.drawable.ic_empty_state))
            tvEmptyDesc?.visibility = View.GONE
            tvEmptyMsg?.visibility = View.VISIBLE
            tvEmptyMsg?.text = commonActions!!.getResourceString(R.string.banner_msg_no_data_found)
        }
    }

    /**
     * Each click sends the tapped item as Serializable under "blogdata", together with its
     * position, isMine and the full tag list.
     */
    fun setBlogData(blogsList: ArrayList<BlogsDAOItem>) {
        blogsAdapter = RecyclerAdapter(
            blogsList, BlogsViewHolderStem::class,
            object : StemBaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                    val intentblogdetails =
                        Intent(requireActivity(), BlogDetails::class.java)

                    intentblogdetails.putExtra(
                        "blogdata",
                        blogsAdapter?.items?.get(position) as Serializable?
                    )
                    intentblogdetails.putExtra("position", position)
                    intentblogdetails.putExtra("isMine", isMine)
                    intentblogdetails.putParcelableArrayListExtra(
                        IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST,
                        announcementsTagsArrayList
                    )
                    startActivity(intentblogdetails)
                }
            },
        )
        rvblogs?.adapter = blogsAdapter
    }

    /**
     * The icon is green when at least one tag is selected and gray when none are.
     */
    private fun setFilterIconColor() {
        val count: Int = selectedFilteredTagIds.size
        if (count > 0) {
            ibFilter.setImageDrawable(
                commonActions?.getResourceDrawable(R.drawable.ic_filter_green)
            )
        } else {
            ibFilter.setImageDrawable(
                commonActions?.getResourceDrawable(R.drawable.ic_filter_gray)
            )
        }
    }

    /**
     * A fresh chip adapter is created on each call. Tapping a chip removes its id from the
     * selection, recolours the icon and reloads.
     */
    private fun setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = SelectedFiltersChipsAdapter()
        val layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        rv_SelectedFilters.layoutManager = layoutManager
        selectedFiltersChipsAdapter?.setAdapterListener { viewModel: FilterItem ->
            selectedFilteredTagIds.remove(viewModel.id)
            setFilterIconColor()
            callApi()
        }
        val selectedFilterItems: MutableList<FilterItem> = ArrayList()

        // Only selected ids that appear in the known tag list become chips, in tag-list order with
        // the label "Tags". A selected id missing from announcementsTagsArrayList gets no chip.
        for (tag in announcementsTagsArrayList) {
            if (selectedFilteredTagIds.contains(tag.instanceId)) {
                val item = FilterItem("Tags", tag.instanceId, tag.name)
                selectedFilterItems.add(item)
            }
        }
        rv_SelectedFilters.adapter = selectedFiltersChipsAdapter
        selectedFiltersChipsAdapter!!.setRefreshList(selectedFilterItems)
    }

    /**
     * A request is sent only when isWifiConnected reports true; otherwise the network-error alert
     * is shown and nothing is loaded.
     */
    private fun callApi() {
        if (commonActions?.isWifiConnected(requireContext())!!) {
            callGetBlogsListApi()
        } else {
            commonActions?.showAlertMessage(
                commonActions?.getResourceString(R.string.error),
                commonActions?.getResourceString(R.string.error_message_failure_network_connection),
                requireActivity()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: StemEventTriggers.CustomEvent) {
        // Reloads after 300 ms. If a position came with the event, it scrolls there 500 ms later,
        // measured from when the request was sent rather than when it returns.
        if (eventclick.action == "refreshEvent" || eventclick.action == "refreshCommentsEvent") {
            Handler().postDelayed({
                callApi()
                if (eventclick.adapterPosition != -1) {
                    Handler().postDelayed({
                        rvblogs?.scrollToPosition(
                            eventclick.adapterPosition
                        )
                    }, 500)
                }
            }, 300)
        } else if (eventclick.action == "getTagsList") {
            // Replaces the known tags. For each item, tags whose instanceId matches one of its
            // TagIds are collected and stored as JSON in TagsList. For example, tags [A(id1),
            // B(id2)] and TagIds [id2] give JSON for [B]. Any exception, including one from a null
            // adapter, is swallowed before the refresh.
            announcementsTagsArrayList =
                eventclick.DAO as ArrayList<AnnouncementTag>
            try {
                for (j in 0 until blogsAdapter?.getItems()!!.size) {
                    val announcementsTagList =
                        ArrayList<AnnouncementTag>()
                    val item = blogsAdapter?.getItems()
                        ?.get(j)
                    for (i in announcementsTagsArrayList.indices) {
                        val customTag =
                            announcementsTagsArrayList[i]
                        for (k in item?.TagIds?.indices ?: IntRange.EMPTY) {
                            if (customTag.instanceId.equals(item?.TagIds?.get(k))) {
                                announcementsTagList.add(customTag)
                            }
                        }
                    }
                    val eventTags: String = Gson().toJson(announcementsTagList)
                    item?.TagsList = eventTags
                }
            } catch (ex: java.lang.Exception) {
            }
            blogsAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun socialRefreshEvent(eventclick: StemEventTriggers.socialEventShare) {
        // Shows the tick for the shared platform; other media types change nothing.
        when (eventclick.mediaType) {
            AnnouncementData.SocialMediaType.Facebook -> {
                ivFbSharedTick.setVisible(true)
            }
            AnnouncementData.SocialMediaType.LinkedIn -> {
                ivLinkedInSharedTick.setVisible(true)
            }
            AnnouncementData.SocialMediaType.Twitter -> {
                ivTwitterSharedTick.setVisible(true)
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids a second registration, which EventBus rejects, on repeated
        // onStart calls while the view still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Events still arrive while the fragment is stopped behind the details screen, and stop
        // once its views are gone; onStart registers again when they are rebuilt.
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_blog
    }
}
