/*
 * Shows social-sentiment items fetched from the API as a horizontal carousel that moves one page
 * at a time, with a page indicator and an empty-state placeholder. onCreateView binds the views
 * and sets up the recycler, and each onResume requests the data again; the response is stored in
 * socialModel and the adapter is rebuilt through setData. Tapping the whole view opens the
 * application list for the model's definition, and tapping an item opens that application's
 * details. Both click paths read socialModel and pass a response model to the optional onClickView
 * and onClickViewItem callbacks, so they do nothing until a response has arrived.
 */
package com.valrelia.activities.ui.pwc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel
import com.valrelia.models.pwc.ESP_LIB_PWCSocialSentimentsItemModel
import com.valrelia.models.pwc.ESP_LIB_PWCSocialSentimentsModel
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_PWCSocialSentimentsViewHolder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ESP_LIB_PWCSocialSentimentsFragment : PWCBaseFragment() {

    lateinit var titleTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerIndicator: ScrollingPagerIndicator
    var apiService : ESP_LIB_APIs? = null
    lateinit var placeholderLayout: LinearLayout
    /**
     * Stays null until the first successful response, and each later response replaces it.
     */
    var socialModel: ESP_LIB_PWCSocialSentimentsModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.esp_lib_fragment_pwc_social_sentiments, container, false)
        titleTextView = view.findViewById(R.id.recycler_title)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerIndicator = view.findViewById(R.id.recycler_indicator)
        placeholderLayout = view.findViewById(R.id.placeholder_layout)
        // The current title text is sent as the definition name, so the list screen uses whatever
        // title the layout shows.
        view.setOnClickListener {
            val responseModel = ESP_LIB_PWCResponseModel()
            socialModel?.let {
                responseModel.definitionId = it.definitionId
                responseModel.listPath = it.listPath
                onClickView?.invoke(responseModel)
                showListApplicationByDefinitionId(it.definitionId,titleTextView.text.toString())
            }
        }
        // Must run after recyclerView is bound, because setupRecyclerView configures it.
        initialize()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from either launched activity reloads the carousel.
        executeApiCall()
    }

    private fun initialize() {
        val compRoot = CompRoot()
        // If this stays null, executeApiCall makes no request and the views keep their previous
        // state.
        apiService = compRoot.getService(requireContext())
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Builds a new adapter on each call and replaces the old one. Item clicks index
     * socialModel.list by adapter position, so data must match that list in order; executeApiCall
     * passes a copy of it.
     */
    fun setData(data: ArrayList<ESP_LIB_PWCSocialSentimentsItemModel>){
        val adapter = RecyclerAdapter(data, ESP_LIB_PWCSocialSentimentsViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, position: Int) {
                val responseModel = ESP_LIB_PWCResponseModel()
                socialModel?.let {
                    responseModel.definitionId = it.definitionId
                    responseModel.detailsPath = it.detailsPath
                    // When list is null the details screen is not opened, but onClickViewItem
                    // still fires without an applicationId.
                    it.list?.let { array ->
                        responseModel.applicationId = array[position].applicationId
                        showApplicationDetails(it.definitionId,array[position].applicationId)
                    }
                    onClickViewItem?.invoke(responseModel)
                }
            }
        })
        recyclerView.adapter = adapter
        // Attached again after each new adapter so the indicator follows the current item set.
        recyclerIndicator.attachToRecyclerView(recyclerView)
    }

    private fun executeApiCall() {
        val sharedPreference =  ESP_LIB_SharedPreference(requireContext())
        // Falls back to "en" when no language preference is stored.
        val response: Call<ESP_LIB_PWCSocialSentimentsModel>? = apiService?.getSocialSentiments(sharedPreference.getLanguage() ?: "en")
        response?.enqueue(object : Callback<ESP_LIB_PWCSocialSentimentsModel> {
            override fun onResponse(call: Call<ESP_LIB_PWCSocialSentimentsModel>, response:  Response<ESP_LIB_PWCSocialSentimentsModel>) {
                // A null body leaves the placeholder, model and adapter unchanged. For example, a
                // list of 3 hides the placeholder, while a null or empty list shows it.
                response.body()?.let {
                    // Placeholder shows only when there are no items
                    placeholderLayout.visibility = if((it.list?.size ?: 0) > 0) View.GONE else View.VISIBLE
                    socialModel = it
                    // A null list shows the placeholder but keeps the previous adapter.
                    socialModel?.list?.let { result ->
                        setData(ArrayList(result))
                    }
                }
            }
            override fun onFailure(call: Call<ESP_LIB_PWCSocialSentimentsModel>, t: Throwable) {
                // Failures are only printed, so the screen keeps its last loaded state.
                System.out.print(t.message)
            }
        })
    }

    private fun showListApplicationByDefinitionId(definitionId: Int, definitionName: String) {
        val intentListApps = Intent(requireContext(), ESP_LIB_ListApplication::class.java)
        intentListApps.putExtra("definitionId",definitionId)
        intentListApps.putExtra("definitionName",definitionName)
        startActivity(intentListApps)
    }

    private fun showApplicationDetails(definitionId: Int, applicationId: Int) {
        val intentDetails = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
        // Only the id is set on the new DAO before it goes into the extras under BUNDLE_KEY.
        val model = ESP_LIB_ApplicationsDAO()
        model.id = applicationId
        intentDetails.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY,model)
        startActivity(intentDetails)
    }
}
