/*
 * Shows one team's linked members, child teams or linked boards in a single RecyclerView, chosen
 * once by the TYPE extra, and lets the user search, unlink or delete rows, link new items and move
 * a row to another team. onCreate runs a setup method that installs the matching adapter, fetches
 * rows and wires the add button and swipe refresh. Later code casts list.adapter back to that
 * adapter class, so the TYPE chosen at start decides which casts succeed. Linking and moving open
 * ActivitySelectionActivity for a result, and onActivityResult sends each request code to the
 * network call that applies the choice. The fields id, listPos and linkedList carry state between
 * these asynchronous callbacks.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.data.models.ParentTeamRequestBody
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.ActivityBoardResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.simplestrataactivites.AddActivityUserUnitBoardModel
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.models.ParentBoardResponse
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.NestedTeamAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.TeamBoardAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.TeamMemberAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.NestedTeamResponse
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamBoardResponse
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamMemberResponse
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper

import kotlinx.android.synthetic.main.activity_team_detail_option.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every network call here takes its team id from the TEAM_ID extra, falling back to 0 when the
 * extra or the intent is missing, and builds the bearer header from the SimpleStrataManager token
 * at call time.
 */
class TeamDetailOptionActivity: BaseActivity() {
    /**
     * Id of the row whose move was requested, set by an adapter's second callback just before
     * getParentTeams. The move methods send it as 0 if no row was picked.
     */
    private var id: Int? = null
    /**
     * Adapter position of the row being moved, set together with id. The move callbacks remove a
     * row only when this is non-null.
     */
    private var listPos: Int? = null
    /**
     * Ids already linked to the team, written by both getLinkedBoards and getLinkedMembers. The
     * link pickers add an item only when this list is non-null and lacks its id. While it is still
     * null, `linkedList?.contains(...) == false` evaluates to false, so the picker receives no
     * rows.
     */
    private var linkedList: List<Int>? = null

    override fun layoutId(): Int {
        return R.layout.activity_team_detail_option
    }

    /**
     * initView runs before the type switch so the back button and search watcher exist whatever
     * the type. A missing TYPE gives -1, which matches no branch, so no adapter is installed and
     * nothing is fetched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        initView()
        // Each branch sets the toolbar title and empty-state text before its setup method, so the
        // empty layout already carries the right message when a fetch returns no rows.
        intent?.let {
            when(it.getIntExtra(TYPE,-1)){
                TYPE_MEMBER -> {
                    toolbar.findViewById<TextView>(R.id.title).text =  getString(R.string.members)
                    findViewById<TextView>(R.id.empty_text).text =  "It seems no members linked for you yet"
                    setupMembers()
                }
                TYPE_TEAM -> {
                    toolbar.findViewById<TextView>(R.id.title).text =  getString(R.string.teams)
                    findViewById<TextView>(R.id.empty_text).text =  "It seems no teams created for you yet"
                    setupTeams()
                }
                TYPE_BOARD -> {
                    toolbar.findViewById<TextView>(R.id.title).text =  getString(R.string.boards)
                    findViewById<TextView>(R.id.empty_text).text =  "It seems no cards linked for you yet"
                    setupBoards()
                }
            }
        }
    }

    /**
     * Wires the controls shared by all three types. The toolbar back button calls
     * super.onBackPressed directly.
     */
    private fun initView() {
        with(toolbar.findViewById<View>(R.id.ibToolbarBack)) {
            visibility = View.VISIBLE
            setOnClickListener { super.onBackPressed() }
        }
        swipe_to_refresh.setColorSchemeColors(getResourceColorByAttr(this, R.attr.colorPrimary))
        etSearch.setHint(R.string.hint_search)
        // Clearing the text fires the watcher below with an empty query, which reloads the full
        // list.
        ibClear.setOnClickListener {
            etSearch.text?.clear()
        }
        // The watcher picks the adapter class from the TYPE extra on each change. Board and member
        // are matched explicitly, and any other value is treated as NestedTeamAdapter.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // An empty query hides the clear button, refetches from the server and resets the
                // adapter filter. The filter first runs on the rows already held, and the later
                // fetch callback replaces them through updateList.
                if (query.isEmpty()) {
                    ibClear.gone()
                    findViewById<TextView>(R.id.empty_text).text =  getString(R.string.it_seems_no_teams_created_for_you_yet)
                    when(intent?.getIntExtra(TYPE,-1)){
                        TYPE_BOARD -> {
                            fetchAllLinkedBoard()
                            (list.adapter as TeamBoardAdapter).filter.filter(query)
                        }
                        TYPE_MEMBER -> {
                            fetchAllLinkedMember()
                            (list.adapter as TeamMemberAdapter).filter.filter(query)
                        }
                        else -> {
                            fetchAllTeams()
                            (list.adapter as NestedTeamAdapter).filter.filter(query)
                        }

                    }
                } else {
                    // A non-empty query filters only the rows already loaded and makes no network
                    // call. For example, typing "ab" narrows the current list, and clearing it
                    // triggers the reload above.
                    ibClear.visible()
                    when(intent?.getIntExtra(TYPE,-1)){
                        TYPE_BOARD -> {
                            (list.adapter as TeamBoardAdapter).filter.filter(query)
                        }
                        TYPE_MEMBER -> {
                            (list.adapter as TeamMemberAdapter).filter.filter(query)
                        }
                        else -> {
                            (list.adapter as NestedTeamAdapter).filter.filter(query)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * The team list never calls getLinkedBoards or getLinkedMembers, so linkedList is not used for
     * this type. The first lambda deletes a team, and the second records the row and opens the
     * parent-team picker.
     */
    private fun setupTeams() {
        list.layoutManager = LinearLayoutManager(this)
        // The adapter is installed before fetching, because the fetch callback casts list.adapter
        // to NestedTeamAdapter.
        list.adapter = NestedTeamAdapter({ id,pos -> removeTeam(id,pos) },{id,pos->this.id = id;listPos = pos;getParentTeams(TYPE_TEAM)})
        fetchAllTeams()
        // Opens TeamActivity with the current team id and name under CREATE_TEAM_REQUEST_CODE.
        // onActivityResult refetches the teams when that request returns RESULT_OK.
        add_button.setOnClickListener { startActivityForResult(TeamActivity.getStartIntent(this,false,intent?.getIntExtra(TEAM_ID,0) ?: 0,intent?.getStringExtra(TEAM_NAME)),CREATE_TEAM_REQUEST_CODE) }
        swipe_to_refresh.setOnRefreshListener { fetchAllTeams() }
    }

    /**
     * getLinkedMembers is started first so linkedList can fill in while the list loads. That list
     * is what fetchListOfMember uses to leave out members that are already linked.
     */
    private fun setupMembers() {
        getLinkedMembers()
        list.layoutManager = LinearLayoutManager(this)
        // The first lambda unlinks the member at the given position. The second stores the member
        // id and position, then loads parent teams to offer as move targets.
        list.adapter= TeamMemberAdapter({ id,pos -> removeMember(id,pos) },{id,pos->this.id=id;listPos = pos;getParentTeams(TYPE_MEMBER)})
        fetchAllLinkedMember()
        // The add button loads every member and opens a multi-select picker; its result returns
        // with request code 619.
        add_button.setOnClickListener { fetchListOfMember() }
        swipe_to_refresh.setOnRefreshListener { fetchAllLinkedMember() }
    }

    /**
     * Mirrors setupMembers for boards: linked ids are requested, the adapter is installed before
     * the fetch whose callback casts it, and the add button opens the board picker.
     */
    private fun setupBoards() {
        getLinkedBoards()
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = TeamBoardAdapter({ id,pos -> removeBoard(id,pos) },{id,pos->this.id = id;listPos = pos;getParentTeams(TYPE_BOARD)})
        fetchAllLinkedBoard()
        add_button.setOnClickListener { fetchListOfBoard() }
        swipe_to_refresh.setOnRefreshListener { fetchAllLinkedBoard() }
    }

    /**
     * Turns the parent-team response into single-choice picker rows, skipping the entry at index
     * 0. For example, a response [A, B, C] yields rows for B and C only. A null name on any kept
     * row throws at item.name!!. The picked team returns under request code 321.
     */
    private fun actionPerformOnMoveBoard(responseResult: List<ParentBoardResponse>?) {
        val dataList = mutableListOf<SelectionModel>()
        responseResult?.forEachIndexed { index, item ->
            if (index>0)
                dataList.add(SelectionModel(item.id,item.name!!,false,"","",""))
        }
        val intent = Intent(this, ActivitySelectionActivity::class.java)
        intent.putExtra("FOR_BOARDS",true)
        intent.putExtra("DATA_SET", dataList as java.io.Serializable)
        intent.putExtra("TOOLBAR_LABEL", getString(R.string.teams))
        intent.putExtra("MULTI_SELECTION_STATUS", false)
        intent.putExtra("EMPTY_MSG", "No Teams Available To Move")
        startActivityForResult(intent, 321 )
    }

    /**
     * Same row building as actionPerformOnMoveBoard, for moving a member. The chosen team id comes
     * back under request code 916 and is handled by moveMemberToOtherTeam.
     */
    private fun actionPerformOnMoveMember(responseResult: List<ParentBoardResponse>?) {
        val dataList = mutableListOf<SelectionModel>()
        responseResult?.forEachIndexed { index, item ->
            if (index>0)
                dataList.add(SelectionModel(item.id,item.name!!,false,"","",""))
        }
        val intent = Intent(this, ActivitySelectionActivity::class.java)
        intent.putExtra("FOR_BOARDS",true)
        intent.putExtra("DATA_SET", dataList as java.io.Serializable)
        intent.putExtra("TOOLBAR_LABEL", getString(R.string.teams))
        intent.putExtra("MULTI_SELECTION_STATUS", false)
        intent.putExtra("EMPTY_MSG", "No Members Available To Move")
        startActivityForResult(intent, 916 )
    }

    /**
     * Same row building for moving a child team. Request code 678 has no branch of its own in
     * onActivityResult; it reaches the final else, which calls moveTeamToOtherTeam.
     */
    private fun actionPerformOnTeam(responseResult: List<ParentBoardResponse>?) {
        val dataList = mutableListOf<SelectionModel>()
        responseResult?.forEachIndexed { index, item ->
            if (index>0)
                dataList.add(SelectionModel(item.id,item.name!!,false,"","",""))
        }
        val intent = Intent(this, ActivitySelectionActivity::class.java)
        intent.putExtra("FOR_BOARDS",true)
        intent.putExtra("DATA_SET", dataList as java.io.Serializable)
        intent.putExtra("TOOLBAR_LABEL", getString(R.string.teams))
        intent.putExtra("MULTI_SELECTION_STATUS", false)
        intent.putExtra("EMPTY_MSG", "No teams available to move")
        startActivityForResult(intent, 678 )
    }

    /**
     * Asks for the parent teams of the current team through APIHelper.enqueueWithRetry, then opens
     * the picker matching type. A null body, an unsuccessful response or a null responseResult
     * only hides the progress indicator.
     */
    private fun getParentTeams(type: Int) {
        showProgress()
        APIHelper.enqueueWithRetry(
            RestClient.getClient().getAllParentTeams(
                "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                ParentTeamRequestBody(arrayListOf(intent?.getIntExtra(TEAM_ID,0) ?: 0),"")), object :
                Callback<MainResponse<*>?> {
                override fun onResponse(call: Call<MainResponse<*>?>, response: Response<MainResponse<*>?>) {
                    hideProgress()
                    response.body()?.let {
                        if (response.isSuccessful && it.responseResult != null) {
                            // TYPE_BOARD and TYPE_MEMBER pick their own pickers. Every other
                            // value, including TYPE_TEAM, goes to the team picker.
                            when(type){
                                TYPE_BOARD -> {
                                    actionPerformOnMoveBoard(it.responseResult as List<ParentBoardResponse>?)
                                }
                                TYPE_MEMBER -> {
                                    actionPerformOnMoveMember(it.responseResult as List<ParentBoardResponse>?)
                                }
                                else -> {
                                    actionPerformOnTeam(it.responseResult as List<ParentBoardResponse>?)
                                }
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<MainResponse<*>?>?, t: Throwable?) {
                    hideProgress()
                }
            })
    }

    /**
     * Unlinks a board from the current team. The adapter supplies position, and the success path
     * removes that row locally instead of refetching the list.
     */
    private fun removeBoard(id: Int,position: Int) {
        showProgress()
        RestClient.getClient().deleteBoardFromTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",intent?.getIntExtra(TEAM_ID,0) ?: 0,id).enqueue(object :
            Callback<MainResponse<Void?>?> {
            override fun onResponse(call: Call<MainResponse<Void?>?>, response: Response<MainResponse<Void?>?>) {
                hideProgress()
                // On success the row is dropped and the empty layout shown if it was the last row.
                // linkedList is then reloaded so the unlinked board can be offered again by the
                // link picker.
                if (response.isSuccessful){
                    (list.adapter as TeamBoardAdapter).list.removeAt(position)
                    (list.adapter as TeamBoardAdapter).notifyItemRemoved(position)
                    if ((list.adapter as TeamBoardAdapter).list.isEmpty()){
                        empty_layout.visible()
                    }
                    getLinkedBoards()
                }else{
                    Toast.makeText(this@TeamDetailOptionActivity,"Failed to Unlink!",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MainResponse<Void?>?>?, t: Throwable?) {
                hideProgress()
                Toast.makeText(this@TeamDetailOptionActivity,"Failed to Unlink!",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Mirrors removeBoard for members: on success it removes the row at position, shows the empty
     * layout when no rows remain and reloads linkedList.
     */
    private fun removeMember(id: Int,position: Int) {
        showProgress()
        RestClient.getClient().deleteMemberFromTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",intent?.getIntExtra(TEAM_ID,0) ?: 0,id).enqueue(object :
            Callback<MainResponse<Void?>?> {
            override fun onResponse(call: Call<MainResponse<Void?>?>, response: Response<MainResponse<Void?>?>) {
                hideProgress()
                if (response.isSuccessful){
                    (list.adapter as TeamMemberAdapter).list.removeAt(position)
                    (list.adapter as TeamMemberAdapter).notifyItemRemoved(position)
                    if ((list.adapter as TeamMemberAdapter).list.isEmpty()){
                        empty_layout.visible()
                    }
                    getLinkedMembers()
                }else{
                    Toast.makeText(this@TeamDetailOptionActivity,"Failed to Unlink!",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MainResponse<Void?>?>?, t: Throwable?) {
                hideProgress()
                Toast.makeText(this@TeamDetailOptionActivity,"Failed to Unlink!",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Deletes the team whose id is sent in the request body under the key "Id". Unlike the unlink
     * methods, the response has no MainResponse wrapper.
     */
    private fun removeTeam(id: Int, position: Int) {
        showProgress()
            RestClient.getClient().deleteTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", hashMapOf("Id" to id)).enqueue(object :
            Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                hideProgress()
                if (response.isSuccessful){
                    // After removing the row, the shortened list is handed to
                    // updateOriginalValueList before notifying, so the adapter's filter base gets
                    // the same list.
                    if (response.isSuccessful){
                        (list.adapter as NestedTeamAdapter).list.removeAt(position)
                        (list.adapter as NestedTeamAdapter).updateOriginalValueList((list.adapter as NestedTeamAdapter).list)
                        (list.adapter as NestedTeamAdapter).notifyItemRemoved(position)
                        if ((list.adapter as NestedTeamAdapter).list.isEmpty()){
                            // The empty message depends on the search box. With text such as "ops"
                            // it reads no_result_found; with an empty box it reads the no-teams
                            // message.
                            if ((etSearch.text?.length ?: 0) > 0){
                                empty_text.text =  getString(R.string.no_result_found)
                            }else{
                                empty_text.text =  getString(R.string.it_seems_no_teams_created_for_you_yet)
                            }
                            empty_layout.visible()
                        }
                    }else{
                        Toast.makeText(this@TeamDetailOptionActivity,"Failed to Delete!",Toast.LENGTH_SHORT).show()
                    }
                }
            }
            override fun onFailure(call: Call<Void?>?, t: Throwable?) {
                hideProgress()
                Toast.makeText(this@TeamDetailOptionActivity,"Failed to Delete!",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Loads boards with an empty search string and converts each untyped row to
     * ActivityBoardResponse by a Gson round trip (toJsonTree, then fromJson). Boards already in
     * linkedList are left out before the multi-select picker opens. Picked items return under
     * request code 123.
     */
    private fun fetchListOfBoard() {
        showProgress()
        com.lormetra.indicators.utils.java.APIHelper.enqueueWithRetry(
            RestClient.getClient().searchForBoards(
                "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                ""), object :
                Callback<MainResponse<*>?> {
                override fun onResponse(call: Call<MainResponse<*>?>, response: Response<MainResponse<*>?>) {
                    hideProgress()
                    response.body()?.let {
                        if (response.isSuccessful && it.responseResult != null) {
                            // Example: with linkedList [4, 7] and search results with ids 4, 5 and
                            // 7, only board 5 becomes a picker row. getSafeName()!! throws if it
                            // returns null.
                            val dataList = mutableListOf<SelectionModel>()
                            (it.responseResult as List<*>?)?.map { row -> com.google.gson.Gson().let { gson -> gson.fromJson(gson.toJsonTree(row), ActivityBoardResponse::class.java) } }?.forEach {item->
                                if (linkedList?.contains(item.id) == false)
                                    dataList.add(SelectionModel(item.id, item.getSafeName()!!,false,"","",""))
                            }
                            val intent = Intent(this@TeamDetailOptionActivity, ActivitySelectionActivity::class.java)
                            intent.putExtra("FOR_BOARDS",true)
                            intent.putExtra("DATA_SET", dataList as java.io.Serializable)
                            intent.putExtra("TOOLBAR_LABEL", "Link To Boards")
                            intent.putExtra("MULTI_SELECTION_STATUS", true)
                            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", getString(R.string.link))
                            intent.putExtra("EMPTY_MSG", "No Boards Available To Link")
                            startActivityForResult(intent, 123)
                        }
                    }
                }

                override fun onFailure(call: Call<MainResponse<*>?>?, t: Throwable?) {
                    hideProgress()
                }
            })
    }

    /**
     * Mirrors fetchListOfBoard for members. Rows are converted to AddActivityUserUnitBoardModel,
     * the FOR_BOARDS extra is not set, and picked items return under request code 619.
     */
    private fun fetchListOfMember() {
        showProgress()
        com.lormetra.indicators.utils.java.APIHelper.enqueueWithRetry(
            RestClient.getClient().searchForMembers(
                "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                "",false), object :
                Callback<MainResponse<*>?> {
                override fun onResponse(call: Call<MainResponse<*>?>, response: Response<MainResponse<*>?>) {
                    hideProgress()
                    response.body()?.let {
                        if (response.isSuccessful && it.responseResult != null) {
                            val dataList = mutableListOf<SelectionModel>()
                            (it.responseResult as List<*>?)?.map { row -> com.google.gson.Gson().let { gson -> gson.fromJson(gson.toJsonTree(row), AddActivityUserUnitBoardModel::class.java) } }?.forEach {item->
                                if (linkedList?.contains(item.id) == false)
                                    dataList.add(SelectionModel(item.id, item.name!!,false,"","",""))
                            }
                            val intent = Intent(this@TeamDetailOptionActivity, ActivitySelectionActivity::class.java)
                            intent.putExtra("DATA_SET", dataList as java.io.Serializable)
                            intent.putExtra("TOOLBAR_LABEL", "Link To Members")
                            intent.putExtra("MULTI_SELECTION_STATUS", true)
                            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", getString(R.string.link))
                            intent.putExtra("EMPTY_MSG", "No Members Available To Link")
                            startActivityForResult(intent, 619)
                        }
                    }
                }

                override fun onFailure(call: Call<MainResponse<*>?>?, t: Throwable?) {
                    hideProgress()
                }
            })
    }

    /**
     * Loads the boards linked to the team. The refresh spinner and progress indicator are cleared
     * on success and on failure. If the body, result or board list is null, the rows, empty layout
     * and add button stay as they were.
     */
    private fun fetchAllLinkedBoard() {
        showProgress()
        RestClient.getClient().getAllTeamBoards("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", intent?.getIntExtra(TEAM_ID,0) ?: 0,null,1,5000).enqueue(object : Callback<MainResponse<TeamBoardResponse>?> {
            override fun onResponse(call: Call<MainResponse<TeamBoardResponse>?>, response: Response<MainResponse<TeamBoardResponse>?>) {
                swipe_to_refresh.isRefreshing = false
                hideProgress()
                response.body()?.responseResult?.boardList?.let {
                    if (response.isSuccessful) {
                        // Walks allowedAction in order. Each action whose actionID is not 1 hides
                        // the add button, and the first with id 1 shows it and stops the loop. So
                        // [2, 1] ends visible, [2, 3] ends hidden, and an empty list leaves the
                        // button unchanged.
                        response.body()?.responseResult?.allowedAction?.let { list ->
                            for (action in list) {
                                if (action.actionID != 1) {
                                    add_button.gone()
                                } else {
                                    add_button.visible()
                                    break
                                }
                            }
                        }

                        // An empty list shows the empty layout and clears the adapter. Its allowed
                        // actions are updated only when there are rows.
                        if (it.isEmpty()){
                            // updateList still runs with the empty list so that rows left from an
                            // earlier load are cleared.
                            empty_layout.visible()
                            (list.adapter as TeamBoardAdapter).updateList(it)
                        }else{
                            empty_layout.gone()
                            (list.adapter as TeamBoardAdapter).updateList(it)
                            (list.adapter as TeamBoardAdapter).setAllowedAction(response.body()?.responseResult?.allowedAction)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<MainResponse<TeamBoardResponse>?>?, t: Throwable?) {
                swipe_to_refresh.isRefreshing = false
                hideProgress()
            }
        })
    }
    /**
     * Same flow as fetchAllLinkedBoard, reading memberList from the team-member response into
     * TeamMemberAdapter.
     */
    private fun fetchAllLinkedMember() {
        showProgress()
        RestClient.getClient().getAllTeamMembers("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", intent?.getIntExtra(TEAM_ID,0) ?: 0,null,1,5000).enqueue(object : Callback<MainResponse<TeamMemberResponse>?> {
            override fun onResponse(call: Call<MainResponse<TeamMemberResponse>?>, response: Response<MainResponse<TeamMemberResponse>?>) {
                swipe_to_refresh.isRefreshing = false
                hideProgress()
                response.body()?.responseResult?.memberList?.let {
                    if (response.isSuccessful) {
                        response.body()?.responseResult?.allowedAction?.let { list ->
                            for (action in list) {
                                if (action.actionID != 1) {
                                    add_button.gone()
                                } else {
                                    add_button.visible()
                                    break
                                }
                            }
                        }

                        if (it.isEmpty()){
                            empty_layout.visible()
                            (list.adapter as TeamMemberAdapter).updateList(it)
                        }else{
                            empty_layout.gone()
                            (list.adapter as TeamMemberAdapter).updateList(it)
                            (list.adapter as TeamMemberAdapter).setAllowedAction(response.body()?.responseResult?.allowedAction)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<MainResponse<TeamMemberResponse>?>?, t: Throwable?) {
                swipe_to_refresh.isRefreshing = false
                hideProgress()
            }
        })
    }
    /**
     * Same flow for child teams. The rows are read from the memberList field of
     * NestedTeamResponse.
     */
    private fun fetchAllTeams() {
        showProgress()
        RestClient.getClient().getAllTeams("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", intent?.getIntExtra(TEAM_ID,0) ?: 0,null,1,5000).enqueue(object : Callback<MainResponse<NestedTeamResponse>?> {
            override fun onResponse(call: Call<MainResponse<NestedTeamResponse>?>, response: Response<MainResponse<NestedTeamResponse>?>) {
                swipe_to_refresh.isRefreshing = false
                hideProgress()
                response.body()?.responseResult?.memberList?.let {
                    if (response.isSuccessful) {
                        response.body()?.responseResult?.allowedAction?.let { list ->
                            for (action in list) {
                                if (action.actionID != 1) {
                                    add_button.gone()
                                } else {
                                    add_button.visible()
                                    break
                                }
                            }
                        }

                        if (it.isEmpty()){
                            empty_layout.visible()
                            (list.adapter as NestedTeamAdapter).updateList(it)
                        }else{
                            empty_layout.gone()
                            (list.adapter as NestedTeamAdapter).updateList(it)
                            (list.adapter as NestedTeamAdapter).setAllowedAction(response.body()?.responseResult?.allowedAction)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<MainResponse<NestedTeamResponse>?>?, t: Throwable?) {
                swipe_to_refresh.isRefreshing = false
                hideProgress()
            }
        })
    }

    /**
     * Only RESULT_OK results are handled, and the branches are tested in order. 123 and 619 carry
     * SELECTED_ITEMS to link. 321 and 916 carry the target team id in BOARD_ID, or -1 if absent.
     * The two team request codes refetch teams even without data. Any other code that carries
     * data, such as 678, moves the team.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 123 && data != null){
                actionPerformOnBoardSelection(data.getSerializableExtra("SELECTED_ITEMS") as List<SelectionModel>)
            }else if (requestCode == 321 && data != null){
                moveBoardToOtherTeam(data.getIntExtra("BOARD_ID",-1))
            }else if (requestCode == 619 && data != null){
                actionPerformOnMemberSelection(data.getSerializableExtra("SELECTED_ITEMS") as List<SelectionModel>)
            }else if (requestCode == 916 && data != null){
                moveMemberToOtherTeam(data.getIntExtra("BOARD_ID",-1))
            }else if (requestCode == CREATE_TEAM_REQUEST_CODE || requestCode == UPDATE_TEAM_REQUEST_CODE){
                fetchAllTeams()
            } else if (data != null){
                moveTeamToOtherTeam(data.getIntExtra("BOARD_ID",-1))
            }
        }
    }

    /**
     * Collects the picked itemIds and links them all in one call. On success it reloads linkedList
     * and the member list. A failed call only hides the progress indicator and shows no message.
     */
    private fun actionPerformOnMemberSelection(selectedItems: List<SelectionModel>) {
        showProgress()
        val ids = mutableListOf<Int>()
        selectedItems.forEach {
            ids.add(it.itemId)
        }
        RestClient.getClient().linkMemberToTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", intent?.getIntExtra(TEAM_ID,0) ?: 0,ids).enqueue(object :Callback<Void?>{
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                hideProgress()
                if (response.isSuccessful) {
                    getLinkedMembers()
                    fetchAllLinkedMember()
                }
            }

            override fun onFailure(call: Call<Void?>?, t: Throwable?) {
                hideProgress()
            }
        })
    }

    /**
     * Board version of actionPerformOnMemberSelection: one link call with all picked ids, then
     * linkedList and the board list are reloaded on success.
     */
    private fun actionPerformOnBoardSelection(selectedItems: List<SelectionModel>) {
        showProgress()
        val ids = mutableListOf<Int>()
        selectedItems.forEach {
            ids.add(it.itemId)
        }
        RestClient.getClient().linkBoardToTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", intent?.getIntExtra(TEAM_ID,0) ?: 0,ids).enqueue(object :Callback<Void?>{
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                hideProgress()
                if (response.isSuccessful) {
                    getLinkedBoards()
                    fetchAllLinkedBoard()
                }
            }

            override fun onFailure(call: Call<Void?>?, t: Throwable?) {
                hideProgress()
            }
        })
    }

    /**
     * Moves the board stored in id to teamId. On success the row at listPos is removed locally and
     * linkedList reloaded, because the board is no longer linked to this team.
     */
    private fun moveBoardToOtherTeam(teamId: Int) {
        showProgress()
        RestClient.getClient().moveTeamBoard("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",id ?: 0,teamId).enqueue(object :Callback<MainResponse<Void>?>{
            override fun onResponse(call: Call<MainResponse<Void>?>, response: Response<MainResponse<Void>?>) {
                hideProgress()
                if (response.isSuccessful && listPos != null){
                    (list.adapter as TeamBoardAdapter).list.removeAt(listPos!!)
                    (list.adapter as TeamBoardAdapter).notifyItemRemoved(listPos!!)
                    if ((list.adapter as TeamBoardAdapter).list.isEmpty()){
                        empty_layout.visible()
                    }
                    getLinkedBoards()
                }else{
                    Toast.makeText(this@TeamDetailOptionActivity,"Failed to Move!",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MainResponse<Void>?>?, t: Throwable?) {
                hideProgress()
                Toast.makeText(this@TeamDetailOptionActivity,"Failed to Move!",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Moves the team stored in id under teamId. The shortened list is passed to
     * updateOriginalValueList, as in removeTeam. linkedList is not reloaded because the team list
     * does not use it.
     */
    private fun moveTeamToOtherTeam(teamId: Int) {
        showProgress()
        RestClient.getClient().moveTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",id ?: 0,teamId).enqueue(object :Callback<MainResponse<Void?>?>{
            override fun onResponse(call: Call<MainResponse<Void?>?>, response: Response<MainResponse<Void?>?>) {
                hideProgress()
                if (response.isSuccessful && listPos != null){
                    (list.adapter as NestedTeamAdapter).list.removeAt(listPos!!)
                    (list.adapter as NestedTeamAdapter).updateOriginalValueList((list.adapter as NestedTeamAdapter).list)
                    (list.adapter as NestedTeamAdapter).notifyItemRemoved(listPos!!)
                    if ((list.adapter as NestedTeamAdapter).list.isEmpty()){
                        empty_layout.visible()
                    }
                }else{
                    Toast.makeText(this@TeamDetailOptionActivity,"Failed to Move!",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MainResponse<Void?>?>?, t: Throwable?) {
                hideProgress()
                Toast.makeText(this@TeamDetailOptionActivity,"Failed to Move!",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Moves the member stored in id to teamId. On success it removes the row at listPos, shows the
     * empty layout if none remain, and reloads linkedList.
     */
    private fun moveMemberToOtherTeam(teamId: Int) {
        showProgress()
        RestClient.getClient().moveTeamMember("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",id ?: 0,teamId).enqueue(object :Callback<MainResponse<Void?>?>{
            override fun onResponse(call: Call<MainResponse<Void?>?>, response: Response<MainResponse<Void?>?>) {
                hideProgress()
                if (response.isSuccessful && listPos != null){
                    (list.adapter as TeamMemberAdapter).list.removeAt(listPos!!)
                    (list.adapter as TeamMemberAdapter).notifyItemRemoved(listPos!!)
                    if ((list.adapter as TeamMemberAdapter).list.isEmpty()){
                        empty_layout.visible()
                    }
                    getLinkedMembers()
                }else{
                    Toast.makeText(this@TeamDetailOptionActivity,"Failed to Move!",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MainResponse<Void?>?>?, t: Throwable?) {
                hideProgress()
                Toast.makeText(this@TeamDetailOptionActivity,"Failed to Move!",Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fetches the ids of boards already linked to the team. The token is read from
     * IndicatorPreference under SIMPLE_STRATA_ACCESS_TOKEN and passed without the "Bearer " prefix
     * used by the other calls. A failed call leaves linkedList unchanged.
     */
    private fun getLinkedBoards(){
        RestClient.getClient().getLinkedBoards(IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),intent?.getIntExtra(TEAM_ID,0) ?: 0).enqueue(object :Callback<Any?>{
            override fun onResponse(call: Call<Any?>, response: Response<Any?>?) {
                if (response!!.isSuccessful) {
                    // The body is read as an untyped map. ResponseResult must be a list of
                    // numbers, each converted with Number.toInt, so 3.0 becomes 3. A missing key
                    // or a non-list value yields an empty list, and a non-numeric element throws.
                    linkedList = ((response.body() as? Map<*, *>)?.get("ResponseResult") as? List<*>)?.map { (it as Number).toInt() } ?: arrayListOf()
                }
            }

            override fun onFailure(call: Call<Any?>?, t: Throwable?) {
            }
        })
    }
    /**
     * Member version of getLinkedBoards. It writes the same linkedList field, so whichever
     * response arrives last decides the exclusion set.
     */
    private fun getLinkedMembers(){
        RestClient.getClient().getLinkedMembers(IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),intent?.getIntExtra(TEAM_ID,0) ?: 0).enqueue(object :Callback<Any?>{
            override fun onResponse(call: Call<Any?>, response: Response<Any?>?) {
                if (response!!.isSuccessful) {
                    linkedList = ((response.body() as? Map<*, *>)?.get("ResponseResult") as? List<*>)?.map { (it as Number).toInt() } ?: arrayListOf()
                }
            }

            override fun onFailure(call: Call<Any?>?, t: Throwable?) {
            }
        })
    }

    /**
     * Shows the empty layout with the no_result_found message when isEmpty is true, and hides the
     * layout otherwise. The message is left unchanged when hiding.
     */
    fun handleEmptyResult(isEmpty: Boolean) {
        if(isEmpty){
            empty_layout.visible()
            empty_text.text =  getString(R.string.no_result_found)
        }else{
            empty_layout.gone()
        }
    }
    /**
     * TEAM_ID and TEAM_NAME are private, so intents carrying them are built through
     * getStarterIntent.
     */
    companion object{
        const val TYPE = "TYPE"
        private const val TEAM_ID = "TEAM_ID"
        private const val TEAM_NAME = "TEAM_NAME"
        const val TYPE_MEMBER = 1
        const val TYPE_TEAM = 2
        const val TYPE_BOARD = 3
        /**
         * Both team request codes lead to fetchAllTeams in onActivityResult. Only
         * CREATE_TEAM_REQUEST_CODE is started from this class.
         */
        const val CREATE_TEAM_REQUEST_CODE = 840
        const val UPDATE_TEAM_REQUEST_CODE = 800

        /**
         * type should be TYPE_MEMBER, TYPE_TEAM or TYPE_BOARD; any other value leaves the screen
         * without an adapter. teamName may be null, and only the team add button reads it.
         */
        fun getStarterIntent(context: Context, type: Int,teamId: Int, teamName: String? = null): Intent {
            val intent =  Intent(context, TeamDetailOptionActivity::class.java)
            intent.putExtra(TYPE,type)
            intent.putExtra(TEAM_ID,teamId)
            intent.putExtra(TEAM_NAME,teamName)
            return intent
        }
    }
}
