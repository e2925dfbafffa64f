/*
 * Shows a searchable list of lookup options for one dynamic form field and binds it to an
 * ActivityItemSelectionAdapter. onCreate reads a DynamicFormSectionFieldDAO from the intent extras
 * and, based on its type code, either fills the shared master list actual with fixed numeric
 * options or starts one Retrofit request through APIHelper.enqueueWithRetry. Each request callback
 * stores its parsed payload in a field and calls setUpData with a type code. setUpData turns that
 * payload into LookUpDAO rows, appends them to actual and rebuilds the adapter. The search box
 * filters actual into a new list on every keystroke, and successResponse and unSuccessResponse
 * switch between the list and the empty-state banner. For types 21 to 23, the request builders
 * hand this activity to separate callback classes.
 */
package com.lormetra.indicators.activities

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.ActivityItemSelectionAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.GetAllTacticsModel
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.LabelGroupViewModel
import com.lormetra.indicators.data.models.LookUpDAO
import com.lormetra.indicators.data.models.ParentBoardRequestBody
import com.lormetra.indicators.data.models.ParentBoardResponse
import com.lormetra.indicators.data.models.ParentTeamRequestBody
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.engagementpro.EngProListing
import com.lormetra.indicators.data.models.engagementpro.Result
import com.lormetra.indicators.data.models.requests.OppProLoginNewRequestModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.OppProLogin
import com.lormetra.indicators.data.models.responses.OppProResponseModel
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import kotlinx.android.synthetic.main.activity_choose_lookup.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Holds all lookup state for the screen. initialize must run before the extras are read, because
 * later steps use context, imm and the configured search_list.
 */
class ActivityItemSelectionActivity : BaseActivity() {

    /**
     * Type codes compared with fieldDAO.type in onCreate and with the argument of setUpData.
     * TYPE_REUSTLS has the same value as the literal 66 that getResults passes to setUpData.
     */
    companion object {
        var ACTIVITY_NAME = "controllers.applications.ChooseLookUpOptionActivity"
        const val TYPE_REUSTLS = 66
        const val TYPE_PARENT_BOARD = 786
        const val TYPE_GROUP_LABELS = 55
    }

    /**
     * Replaced in onCreate, setUpData and getCallToActionData. The search watcher and
     * successResponse always act on whichever instance is current when they run.
     */
    var compAdapter: ActivityItemSelectionAdapter? = null
    private var mCompLayout: RecyclerView.LayoutManager? = null
    internal var imm: InputMethodManager? = null
    internal var myActionMenuItem: MenuItem? = null
    internal var argsReceived: Bundle? = null
    /**
     * Users or boards parsed by GetUsers or GetBoards. Only the else branch of setUpData reads
     * them.
     */
    internal var addActivityUserUnitBoardModel: MutableList<AddActivityUserUnitBoardModel>? = null
    /**
     * Master list of every option loaded for the field. It is created empty in onCreate, and rows
     * are only ever appended to it. The adapter may show a filtered copy, but that copy never
     * changes this list.
     */
    internal lateinit var actual: MutableList<LookUpDAO>
    internal var allTacticModel: GetAllTacticsModel? = null
    internal var context: BaseActivity? = null
    /**
     * Payload from getResults. setUpData reads only its ungrouped list, for TYPE_REUSTLS.
     */
    var responseResultSuccessLocal: ResponseResultSuccess? = null
    internal var labelGroupViewModel: LabelGroupViewModel? = null
    internal var fieldDAO: DynamicFormSectionFieldDAO? = null
    /**
     * Set by the getParentBoards callback and turned into rows by setUpData for TYPE_PARENT_BOARD.
     */
    private var parentBoardList: MutableList<ParentBoardResponse>? = null
    internal var retrofit: Retrofit? = null
    internal var lookUpLists: MutableList<EngProListing>? = null
    internal var userObject: Result? = null
    internal var oppProLogin: OppProLogin? = null
    /**
     * Copied from the extras. When true, setUpData drops the user whose id equals
     * fieldDAO.objectId from a type 1 list.
     */
    internal var isForReAssign = false
    internal var isForPlan = false
    /**
     * Passed to every adapter instance. It is read from the extras only for type 2, and GetBoards
     * also sets it to true when exactly one board comes back.
     */
    internal var isSingleBoardForUser = false
    internal var call: Call<MutableList<LookUpDAO>>? = null
    /**
     * The intent extras, assigned in onCreate. GetUsers and setUpData read flags from it again
     * after requests return.
     */
    lateinit var bundle: Bundle

    /**
     * Hides the soft keyboard if a view still has focus, using the InputMethodManager obtained in
     * initialize.
     */
    override fun onDestroy() {
        super.onDestroy()
        val view = currentFocus
        if (view != null) {
            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun layoutId(): Int = R.layout.activity_choose_lookup

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        // initialize sets up the toolbar, list and search box, and gives the toolbar a generic
        // title that the field label replaces below.
        initialize()
        if (intent != null) {
            // The extras are forced non-null, so the screen expects to be launched with a Bundle
            // that carries lookupObject.
            bundle = intent.extras!!
            argsReceived = bundle
            isForReAssign = bundle.getBoolean("isForReAssign")
            isForPlan = bundle.getBoolean("isForPlan")
            fieldDAO = bundle.getSerializable("lookupObject") as DynamicFormSectionFieldDAO
            if (fieldDAO != null) {
                tvToolbarTitle.text = fieldDAO!!.label
                // actual starts empty so the adapter created below can be bound right away.
                // Network branches fill it later through setUpData.
                actual = ArrayList()
                llSearchView.visible()
                // Codes handled: 1 loads users, 2 boards, 3 tactics, 55 label groups, 66 key
                // results and 786 parent boards. Codes 21 to 24 call the external service
                // described by oppProLogin. Codes 4 to 6 build fixed numeric ranges locally with
                // the search bar hidden. Every network branch shows progress, which its callback
                // hides.
                if (fieldDAO!!.type == 1) {
                    showProgress(this)
                    GetUsers(bundle.getBoolean("isCreationForEPM"))
                } else if (fieldDAO!!.type == 2) {
                    // Only the board lookup reads isSingleBoardForUser from the extras, and
                    // GetBoards may still set it to true afterwards.
                    isSingleBoardForUser = bundle.getBoolean("isSingleBoardForUser")
                    showProgress(this)
                    GetBoards(bundle.getBoolean("isCreationForEPM"))
                } else if (fieldDAO!!.type == 3) {
                    showProgress(this)
                    GetTactics(fieldDAO!!.lookUpId)
                } else if (fieldDAO!!.type == TYPE_GROUP_LABELS) {
                    showProgress(this)
                    getLabelGroup()
                } else if (fieldDAO!!.type == TYPE_REUSTLS) {
                    showProgress(this)
                    getResults(fieldDAO!!.objectId)
                } else if (fieldDAO!!.type == TYPE_PARENT_BOARD) {
                    showProgress(this)
                    getParentBoards(
                        boardId = fieldDAO?.id,
                        isForParentTeam = fieldDAO?.isForParentTeam ?: false
                    )
                } else if (fieldDAO!!.type == 21) {
                    oppProLogin = bundle.getSerializable("oppProLogin") as OppProLogin
                    userObject = bundle.getSerializable("userObject") as Result
                    val type = bundle.getInt("associatedEntityType")
                    showProgress(this)
                    // An associatedEntityType of 0 loads opportunities, and any other value loads
                    // customers. In both cases the value is forwarded to the callback object.
                    if (type == 0) {
                        this.getOpportunitiesData(type)
                    } else {
                        this.getCustomersData(type)
                    }
                } else if (fieldDAO!!.type == 22) {
                    oppProLogin = bundle.getSerializable("oppProLogin") as OppProLogin
                    userObject = bundle.getSerializable("userObject") as Result
                    showProgress(this)
                    val isFromPurpose = bundle.getBoolean("isFromProposal")
                    this.getCallFromData(isFromPurpose)
                } else if (fieldDAO!!.type == 23) {
                    oppProLogin = bundle.getSerializable("oppProLogin") as OppProLogin
                    userObject = bundle.getSerializable("userObject") as Result
                    showProgress(this)
                    val customerId = bundle.getInt("customerId")
                    val isFromPurpose = bundle.getBoolean("isFromProposal")
                    this.getCallToData(customerId, isFromPurpose)
                } else if (fieldDAO!!.type == 24) {
                    oppProLogin = bundle.getSerializable("oppProLogin") as OppProLogin
                    userObject = bundle.getSerializable("userObject") as Result
                    showProgress(this)
                    System.out.println("type" + bundle.getInt("associatedEntityType"))

                    this.getCallToActionData(bundle.getInt("associatedEntityType"))
                } else if (fieldDAO!!.type == 4) {//1-100
                    llSearchView.gone()
                    for (p in 1..100) {
                        val lookUpDAO = LookUpDAO()
                        lookUpDAO.id = p
                        lookUpDAO.name = "" + p
                        actual.add(lookUpDAO)
                    }
                } else if (fieldDAO!!.type == 5) {//0-200
                    llSearchView.gone()
                    for (p in 0..200) {
                        val lookUpDAO = LookUpDAO()
                        lookUpDAO.id = p
                        lookUpDAO.name = "" + p
                        actual.add(lookUpDAO)
                    }
                } else if (fieldDAO!!.type == 6) {//0-60
                    llSearchView.gone()
                    // 13 rows whose id is the step index and whose label is five times that index.
                    // For example, id 3 shows "15" and id 12 shows "60", so the selected id
                    // matches the displayed number only at 0.
                    for (p in 0 until 13) {
                        val lookUpDAO = LookUpDAO()
                        lookUpDAO.id = p
                        lookUpDAO.name = "" + p * 5
                        actual.add(lookUpDAO)
                    }
                }

                // Built for every type, including network ones where actual is still empty. Those
                // callbacks later replace this adapter with one built over the filled list.
                compAdapter = ActivityItemSelectionAdapter(
                    actual,
                    context!!,
                    "",
                    fieldDAO,
                    isSingleBoardForUser
                )
                search_list.adapter = compAdapter
                // Attaches the empty-state observer to this adapter. The notifyDataSetChanged that
                // follows calls the observer's onChanged, which sets the banner from the current
                // item count.
                successResponse()
                compAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fetches candidate parent boards, or parent teams when isForParentTeam is set, for the board
     * id in fieldDAO.id. onCreate relies on the default empty itemName.
     */
    private fun getParentBoards(
        boardId: Int? = null,
        itemName: String = "",
        isForParentTeam: Boolean
    ) {
        var call: Call<MainResponse<List<ParentBoardResponse>>>? = null
        // For boards, an id of -1 becomes a null teamId: boardId -1 sends null, while 42 sends 42.
        // For teams, the id is wrapped in a one-element list, with null mapped to 0.
        if (!isForParentTeam) {
            call = RestClient.getClient(null, false)
                .getAllParentBoards(
                    IndicatorPreference.getInstance()
                        .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    ParentBoardRequestBody(
                        teamId = boardId.takeIf { it != -1 },
                        itemName = itemName
                    )
                )
        } else {
            call = RestClient.getClient(null, false)
                .getAllParentTeams(
                    IndicatorPreference.getInstance()
                        .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    ParentTeamRequestBody(
                        arrayListOf(boardId ?: 0),
                        itemName = itemName
                    )
                )
        }

        // Both outcomes hide the progress indicator started in onCreate before touching the views.
        APIHelper.enqueueWithRetry(call, object : Callback<MainResponse<List<ParentBoardResponse>>> {

            override fun onResponse(call: Call<MainResponse<List<ParentBoardResponse>>>, response: Response<MainResponse<List<ParentBoardResponse>>>) {
                hideProgress()
                val baseResponse = response.body()
                // Needs an HTTP success plus a non-null body and a non-null responseResult.
                // Anything else switches to the empty state.
                if (response.isSuccessful && baseResponse != null && baseResponse.responseResult != null) {
                    // Stored for setUpData, which appends one row per entry to actual.
                    parentBoardList =
                        baseResponse.responseResult as MutableList<ParentBoardResponse>
                    setUpData(TYPE_PARENT_BOARD)
                } else {
                    unSuccessResponse()
                }
            }

            override fun onFailure(call: Call<MainResponse<List<ParentBoardResponse>>>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }

        })
    }

    /**
     * Wires the toolbar, keyboard manager and RecyclerView. Because it runs before the extras are
     * read, context and imm are already set when the requests and adapters need them.
     */
    private fun initialize() {
        context = this
        ibToolbarRight.invisible()
        tvToolbarTitle.text = getString(R.string.title_requests_look_ups)
        ibToolbarBack.visible()
        ibToolbarBack.setOnClickListener { onBackPressed() }
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mCompLayout = LinearLayoutManager(context)
        search_list.setHasFixedSize(true)
        search_list.layoutManager = mCompLayout
        search_list.itemAnimator = DefaultItemAnimator()
        // This loading text stays until the adapter observer or unSuccessResponse replaces it.
        empty_text.setText(R.string.data_is_loading)

        // Any change in scroll state closes the soft keyboard if a view holds focus.
        search_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val view = currentFocus
                if (view != null) {
                    imm!!.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        })
        setupSearchView()
    }

    /**
     * Filtering happens entirely on the device over actual. No request is repeated when the query
     * changes.
     */
    private fun setupSearchView() {
        etSearch.hint = getString(R.string.hint_search)
        flFilterView.gone() // hide the local filter button

        // Clearing the text fires onTextChanged with an empty sequence, which takes the branch
        // that restores the full list.
        ibClear.setOnClickListener { etSearch.setText("") }
        etSearch.addTextChangedListener(object : TextWatcher {
            // Rebuilds the visible list from actual on every change. Deleting characters therefore
            // widens the results again without any earlier filtered list being kept.
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                val arrayList = ArrayList<LookUpDAO>()
                val textlength = cs.length
                // Both the query and each name are lowercased with Locale.ROOT, so matching is
                // case-insensitive and independent of the device language. For example, typing
                // "Ann" matches the name "Joanna".
                val cs = cs.toString().lowercase(Locale.ROOT)

                // An empty query hides the clear button, resets search_text and shows all of
                // actual again.
                if (CommonObjects.testEmpty(cs)) {
                    ibClear.gone()
                    compAdapter!!.search_text = ""
                    compAdapter!!.setAllFields(actual)
                    compAdapter!!.notifyDataSetChanged()
                } else {
                    ibClear.visible()
                    if (actual.isNotEmpty()) {
                        for (model in actual) {
                            // name is forced non-null, so every row needs a name once a query is
                            // typed. The length check skips names shorter than the query, which
                            // contains would reject anyway.
                            if (textlength <= model.name!!.length && model.name!!.lowercase(
                                    Locale.ROOT
                                ).contains(cs)
                            ) {
                                arrayList.add(model)
                            }
                        }
                    }
                    // The adapter receives the filtered copy together with the lowercased query in
                    // search_text, and actual stays untouched.
                    compAdapter!!.setAllFields(arrayList)
                    compAdapter!!.search_text = cs
                    compAdapter!!.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    /***
     * Success Response
     */
    fun successResponse() {
        // Shows the list and registers an observer on the current adapter. On each full data
        // change, the observer shows empty_view when there are no items, using the no-data text
        // for an empty query and the no-result text otherwise, and hides it when items exist. Each
        // call adds another observer to whichever adapter is current.
        search_list.visibility = View.VISIBLE
        if (compAdapter != null) {
            compAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    if (compAdapter!!.itemCount == 0) {
                        empty_text.text = getString(R.string.banner_msg_no_data_found)
                        if (!etSearch.text.isNullOrEmpty()) {
                            empty_text.text = getString(R.string.banner_msg_no_result_found)
                        }
                        empty_view.visible()
                    } else {
                        empty_view.gone()
                    }
                }
            })
        }
    }

    /***
     * UnSuccess Response
     */
    fun unSuccessResponse() {
        // Failure state: hides the list and the search bar, shows empty_view, and picks the
        // no-result text instead of no-data when the search box holds text.
        search_list.gone()
        empty_view.visible()
        llSearchView.gone()
        empty_text.text = getString(R.string.banner_msg_no_data_found)
        if (!CommonObjects.testEmpty(etSearch.text.toString())) {
            empty_text.text = getString(R.string.banner_msg_no_result_found)
        }
    }

    /**
     * Searches users by the current search text. For EPM creation the final argument is fixed to
     * true; otherwise it comes from the loggedInUserExcluded extra.
     */
    fun GetUsers(isCreationForEPM: Boolean) {
        var request: Call<BaseResponse>? = null
        if (isCreationForEPM)
            request = RestClient.getClient().searchUsers(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                etSearch.text.toString(), true
            )
        else
            request = RestClient.getClient().searchUsers(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                etSearch.text.toString(), bundle.getBoolean("loggedInUserExcluded")
            )

        APIHelper.enqueueWithRetry(request, object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.isSuccessful) {
                    hideProgress()
                    val responseModel = response.body() as BaseResponse
                    val responseCode = responseModel.responseCode
                    // Requires responseCode 2000 and a non-null result. The result is converted
                    // back to a string and parsed by Gson through a TypeToken, because the element
                    // type of a generic list is erased at runtime.
                    if (responseCode == 2000 && responseModel.responseResult != null) {
                        val listType = object : TypeToken<MutableList<AddActivityUserUnitBoardModel>>() {

                        }.type

                        addActivityUserUnitBoardModel = Gson().fromJson<Any>(
                            responseModel.responseResult.toString(),
                            listType
                        ) as MutableList<AddActivityUserUnitBoardModel>

                        setUpData(1)
                    } else {
                        hideProgress()
                        unSuccessResponse()
                    }
                } else {
                    hideProgress()
                    unSuccessResponse()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }
        })
    }


    /**
     * Searches customers on the tenant base URL from oppProLogin, sending the bearer token, the
     * custom header and the request body. The body carries a fixed list of territory ids, page 1,
     * size 5000, an empty phrase, and null user and organization. The entity type and this
     * activity go to ActivityItemSelectionCustomersData, which handles the reply.
     */
    private fun getCustomersData(assoicatedEntityType: Int) {
        val territoriesIds = ArrayList<Int>()
        territoriesIds.add(1)
        territoriesIds.add(3)
        territoriesIds.add(4)
        territoriesIds.add(5)
        territoriesIds.add(6)
        territoriesIds.add(7)
        territoriesIds.add(8)
        territoriesIds.add(9)
        territoriesIds.add(10)
        territoriesIds.add(11)
        territoriesIds.add(15)
        territoriesIds.add(16)
        territoriesIds.add(17)
        territoriesIds.add(18)
        val objectToBeSend = OppProLoginNewRequestModel()
        objectToBeSend.applicationUserId = null
        objectToBeSend.organizationId = null
        objectToBeSend.searchPhrase = ""
        objectToBeSend.pageNo = 1
        objectToBeSend.pageSize = 5000
        objectToBeSend.territoryFilters = territoriesIds
        showProgress(this)
        val call = RestClient.getClient().oppProGenericCall(
            oppProLogin!!.organizationToken.tennantMapUrl + "/SearchCustomerByFilter",
            "Bearer " + oppProLogin!!.authToken,
            oppProLogin!!.organizationToken.customHeader, objectToBeSend
        )
        APIHelper.enqueueWithRetry(call, ActivityItemSelectionCustomersData(assoicatedEntityType, this))
    }

    /**
     * Uses the plain owners endpoint normally and the WithDetails variant when isFromPurpose is
     * true (read from the isFromProposal extra). The same flag is passed to
     * ActivityItemSelectionCallFromData along with this activity.
     */
    private fun getCallFromData(isFromPurpose: Boolean) {
        showProgress(this)
        var call: Call<*>? = null
        if (!isFromPurpose) {
            call = RestClient.getClient().oppProGetCallMultipleObjectResponseCall(
                oppProLogin!!.organizationToken.tennantMapUrl + "/GetOwners",
                "Bearer " + oppProLogin!!.authToken,
                oppProLogin!!.organizationToken.customHeader
            )

        } else {
            call = RestClient.getClient().oppProGetCallMultipleObjectResponseCall(
                oppProLogin!!.organizationToken.tennantMapUrl + "/GetOwnersWithDetails",
                "Bearer " + oppProLogin!!.authToken,
                oppProLogin!!.organizationToken.customHeader
            )
        }

        APIHelper.enqueueWithRetry(call, ActivityItemSelectionCallFromData(isFromPurpose, this))
    }

    /**
     * Maps the entity type to a module name: 0 becomes "opportunity", 1 becomes "customer", and
     * any other value stays "salesjob". The name is appended as the CallToActionModuleName query
     * parameter.
     */
    private fun getCallToActionData(assoicatedEntityType: Int) {

        System.out.println("type$assoicatedEntityType")
        var modeuleType = "salesjob"

        if (assoicatedEntityType == 0) {
            modeuleType = "opportunity"
        } else if (assoicatedEntityType == 1) {
            modeuleType = "customer"
        }
        showProgress(this)
        val call = RestClient.getClient().oppProCallToActionCall(
            oppProLogin!!.organizationToken.tennantMapUrl + "/GetCallToActionsAssociatedWithCallToActionModules?CallToActionModuleName=" + modeuleType,
            "Bearer " + oppProLogin!!.authToken,
            oppProLogin!!.organizationToken.customHeader
        )
        APIHelper.enqueueWithRetry(call, object : Callback<OppProResponseModel> {
            override fun onResponse(
                call: Call<OppProResponseModel>,
                response: Response<OppProResponseModel>
            ) {
                hideProgress()

                if (response.isSuccessful && response.body() != null) {
                    val model = response.body()!!

                    // Requires code "001" and a non-empty result list. Each item becomes one row,
                    // with its customerId (forced non-null) as id and its title as name.
                    if (model.code == "001" && model.result != null && model.result.size != 0) {
                        val size = model.result.size

                        for (i in 0 until size) {
                            val lookUpDAO = LookUpDAO()
                            lookUpDAO.id = model.result.get(i).customerId!!
                            lookUpDAO.name = model.result.get(i).title
                            actual.add(lookUpDAO)
                        }
                        // Builds the adapter inline with the same steps that setUpData ends with,
                        // instead of calling setUpData.
                        compAdapter = ActivityItemSelectionAdapter(actual, context!!, "", fieldDAO, isSingleBoardForUser)
                        search_list.adapter = compAdapter
                        successResponse()
                        compAdapter!!.notifyDataSetChanged()
                    } else {
                        unSuccessResponse()
                    }
                } else {
                    unSuccessResponse()
                }
            }

            override fun onFailure(call: Call<OppProResponseModel>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }
        })
    }


    /**
     * Loads contacts for customerId, which comes from an Int extra; Bundle.getInt gives 0 when the
     * key is missing. As in getCallFromData, isFromPurpose selects the WithDetail endpoint and is
     * forwarded to the callback.
     */
    private fun getCallToData(customerId: Int, isFromPurpose: Boolean) {
        showProgress(this)
        var call: Call<*>? = null
        if (!isFromPurpose) {
            call = RestClient.getClient().oppProGetCallMultipleObjectResponseCall(
                oppProLogin!!.organizationToken.tennantMapUrl + "/GetCustomerContactsList?customerId=" + customerId,
                "Bearer " + oppProLogin!!.authToken,
                oppProLogin!!.organizationToken.customHeader
            )

        } else {
            call = RestClient.getClient().oppProGetCallMultipleObjectResponseCall(
                oppProLogin!!.organizationToken.tennantMapUrl + "/GetCustomerContactsListWithDetail?customerId=" + customerId,
                "Bearer " + oppProLogin!!.authToken,
                oppProLogin!!.organizationToken.customHeader
            )
        }

        APIHelper.enqueueWithRetry(call, ActivityItemSelectionCallToData(isFromPurpose, this))
    }

    /**
     * Unlike getCustomersData, this sends the user and organization ids from userObject, asks for
     * page 0 instead of 1 and sets no territory filters.
     */
    private fun getOpportunitiesData(assoicatedEntityType: Int) {
        showProgress(this)
        val objectToBeSend = OppProLoginNewRequestModel()
        objectToBeSend.applicationUserId = userObject!!.applicationUserId
        objectToBeSend.organizationId = userObject!!.organizationId
        objectToBeSend.searchPhrase = ""
        objectToBeSend.pageNo = 0
        objectToBeSend.pageSize = 5000

        val call = RestClient.getClient().oppProGenericCall(
            oppProLogin!!.organizationToken.tennantMapUrl + "/GetOpportunityListForActivities",
            "Bearer " + oppProLogin!!.authToken,
            oppProLogin!!.organizationToken.customHeader, objectToBeSend
        )
        APIHelper.enqueueWithRetry(call, ActivityItemSelectionOpportunitiesData(assoicatedEntityType, this))
    }

    /**
     * Label groups need only the access token. On code 2000, Gson parses responseResult as it
     * stands, not through toString as the other parsers do, into a LabelGroupViewModel for
     * setUpData.
     */
    fun getLabelGroup() {
        val call = RestClient.getClient(null, false).GetAllLabelGroup(
            IndicatorPreference.getInstance()
                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        )
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.isSuccessful) {
                    hideProgress()
                    val responseModel = response.body() as BaseResponse
                    val responseCode = responseModel.responseCode
                    if (responseCode == 2000 && responseModel.responseResult != null) {
                        labelGroupViewModel = Gson().fromJson<Any>(
                            responseModel.responseResult,
                            LabelGroupViewModel::class.java
                        ) as LabelGroupViewModel?
                        setUpData(TYPE_GROUP_LABELS)
                    } else {
                        unSuccessResponse()
                    }
                } else {
                    hideProgress()
                    unSuccessResponse()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }
        })
    }

    /**
     * Loads key results for boardId, which is fieldDAO.objectId, using fixed arguments 1, 1000 and
     * an empty string. Only the ungrouped part of the parsed ResponseResultSuccess produces rows.
     */
    fun getResults(boardId: Int) {
        val call = RestClient.getClient().getKeyResultByBoard(
            IndicatorPreference.getInstance()
                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            1,
            1000,
            boardId,
            ""
        )
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (response.isSuccessful) {
                    hideProgress()
                    val responseModel = response.body() as BaseResponse
                    val responseCode = responseModel.responseCode
                    if (responseCode == 2000 && responseModel.responseResult != null) {
                        responseResultSuccessLocal = Gson().fromJson<Any>(
                            responseModel.responseResult.toString(),
                            ResponseResultSuccess::class.java
                        ) as ResponseResultSuccess?
                        setUpData(66)
                    } else {
                        unSuccessResponse()
                    }
                } else {
                    hideProgress()
                    unSuccessResponse()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }
        })
    }

    /**
     * For EPM creation this searches projects by the search text; otherwise it searches spaces
     * scoped to fieldDAO.objectId. An empty list is shown as the empty state rather than an empty
     * adapter.
     */
    fun GetBoards(isCreationForEPM: Boolean) {
        var request: Call<BaseResponse>? = null
        if (isCreationForEPM) {
            request = RestClient.getClient().SearchProjects(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                etSearch.text.toString()
            )

        } else {
            request = RestClient.getClient().searchForMySpace(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                etSearch.text.toString(),
                fieldDAO!!.objectId
            )
        }

        APIHelper.enqueueWithRetry(request, object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val responseModel = response.body() as BaseResponse
                    val responseCode = responseModel.responseCode
                    if (responseCode == 2000 && responseModel.responseResult != null) {
                        val listType = object : TypeToken<MutableList<AddActivityUserUnitBoardModel>>() {

                        }.type
                        addActivityUserUnitBoardModel = Gson().fromJson<Any>(
                            responseModel.responseResult.toString(),
                            listType
                        ) as MutableList<AddActivityUserUnitBoardModel>
                        // For example, a reply with one board builds the adapter with
                        // isSingleBoardForUser true, while two boards leave the value that was
                        // read from the extras.
                        if (addActivityUserUnitBoardModel!!.size > 0) {
                            if (addActivityUserUnitBoardModel!!.size == 1) {
                                isSingleBoardForUser = true
                            }
                            setUpData(2)
                        } else {
                            unSuccessResponse()
                        }
                    } else {
                        unSuccessResponse()
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }
        })
    }

    /**
     * Loads tactics under teamId, which is fieldDAO.lookUpId, passing "*", 1, 2000 and the search
     * text. A parsed tactic list of size zero is treated like a failed request.
     */
    fun GetTactics(teamId: Int) {
        val request = RestClient.getClient().getTacticsByParent(
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "*",
            teamId,
            1,
            2000,
            etSearch.getText().toString()
        )

        APIHelper.enqueueWithRetry(request, object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                if (response.isSuccessful) {
                    val responseModel = response.body() as BaseResponse
                    val responseCode = responseModel.responseCode
                    if (responseCode == 2000 && responseModel.responseResult != null) {
                        allTacticModel = Gson().fromJson<Any>(
                            responseModel.responseResult.toString(),
                            GetAllTacticsModel::class.java
                        ) as GetAllTacticsModel?
                        if (allTacticModel!!.tactics!!.size > 0) {
                            setUpData(3)
                        } else {
                            unSuccessResponse()
                        }
                    } else {
                        unSuccessResponse()
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                unSuccessResponse()
            }
        })
    }

    /**
     * Converts the payload stored by a request into LookUpDAO rows appended to actual, then always
     * builds a new adapter over actual and binds it. Because rows are appended rather than
     * replaced, calling it twice for the same type would list each entry twice.
     */
    fun setUpData(type: Int) {
        when (type) {
            // Tactic rows carry weight 1 plus the tactic's own unit and condition.
            3 -> {
                for (tactic in (allTacticModel!!.tactics!!)) {
                    val lookUpDAO = LookUpDAO()
                    lookUpDAO.id = tactic.tacticId
                    lookUpDAO.name = tactic.tacticTitle
                    lookUpDAO.weight = 1
                    lookUpDAO.unit = tactic.unit
                    lookUpDAO.condition = tactic.condition
                    actual.add(lookUpDAO)
                }
            }

            // Types 5, 7 and 11 all read lookUpLists, and each listing id is forced non-null. Type
            // 7 also sets weight 1, an empty unit and condition 2.
            5 -> {
                for (listing in lookUpLists!!) {
                    val lookUpDAO = LookUpDAO()
                    lookUpDAO.id = listing.id!!
                    lookUpDAO.name = listing.title
                    actual.add(lookUpDAO)
                }
            }

            7 -> {
                for (listing in lookUpLists!!) {
                    val lookUpDAO = LookUpDAO()
                    lookUpDAO.id = listing.id!!
                    lookUpDAO.name = listing.title
                    lookUpDAO.weight = 1
                    lookUpDAO.unit = ""
                    lookUpDAO.condition = 2
                    actual.add(lookUpDAO)
                }
            }

            11 -> for (listing in lookUpLists!!) {
                val lookUpDAO = LookUpDAO()
                lookUpDAO.id = listing.id!!
                lookUpDAO.name = listing.title
                actual.add(lookUpDAO)
            }

            // A null view model or a null labelGroups list adds no rows, so the adapter is built
            // over an empty list.
            TYPE_GROUP_LABELS -> labelGroupViewModel?.let { labelGroupViewModel ->
                labelGroupViewModel.labelGroups?.let { labelGroups ->
                    for (item in labelGroups) {
                        val lookUpDAO = LookUpDAO()
                        lookUpDAO.id = item.id
                        lookUpDAO.name = item.name
                        actual.add(lookUpDAO)
                    }
                }
            }
            TYPE_REUSTLS -> {
                responseResultSuccessLocal?.let {
                    it.ungrouped?.let { myList ->
                        for (grouped in myList) {
                            val lookUpDAO = LookUpDAO()
                            grouped.id.let { id ->
                                lookUpDAO.id = id
                            }
                            lookUpDAO.name = grouped.title
                            // Besides id and title, the whole ungrouped item is attached to the
                            // row as keyResult.
                            lookUpDAO.keyResult = grouped as GroupList?
                            actual.add(lookUpDAO)
                        }
                    }

                }
            }
            TYPE_PARENT_BOARD -> {
                parentBoardList?.let {
                    for (item in it) {
                        actual.add(
                            LookUpDAO().apply {
                                id = item.id
                                // The label joins the board name and the owner's user name: name
                                // "Ops" with userName "lead" gives "Ops - lead". A null userInfo
                                // makes the string template print the text null.
                                name = "${item.name} - ${item.userInfo?.userName}"
                                this.type = item.type
                            }
                        )
                    }
                }
            }
            // users, boards and any other lookup type
            else -> {
                // Covers users (type 1), boards (type 2) and any other code without its own
                // branch, all drawn from addActivityUserUnitBoardModel.
                for (m in addActivityUserUnitBoardModel!!) {
                    val lookUpDAO = LookUpDAO()
                    // During reassignment of a user lookup, the user matching the current object
                    // is skipped. For example, objectId 12 removes the entry with id 12, while
                    // board lookups keep every entry.
                    if (isForReAssign && type == 1 && fieldDAO!!.objectId == m.id) {
                        continue
                    }

                    // For EPM creation, rows are identified by stringId with appType 3 and their
                    // numeric id is left unset. Otherwise the numeric id is used.
                    if (bundle.getBoolean("isCreationForEPM")) {
                        lookUpDAO.appType = 3
                        lookUpDAO.stringId = m.stringId
                    } else
                        lookUpDAO.id = m.id

                    lookUpDAO.name = m.name
                    actual.add(lookUpDAO)
                }
            }
        }
        // The new adapter replaces the one from onCreate. successResponse attaches the empty-state
        // observer to it before the notify, so the banner reflects the final row count.
        compAdapter = ActivityItemSelectionAdapter(actual, context!!, "", fieldDAO, isSingleBoardForUser)
        search_list.adapter = compAdapter
        successResponse()
        compAdapter!!.notifyDataSetChanged()
    }
}
