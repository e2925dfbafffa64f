/*
 * Shows a travel-assistant card. On every resume it sends the current UTC time and the saved
 * language to getTravelDetails, stores the returned ESP_LIB_PWCTravelModel, and lists at most its
 * first two entries in a RecyclerView, with a placeholder shown when the list is empty or absent.
 * All click handlers read the stored travelModel. A tap on the root view reports its definitionId
 * and listPath through onClickView. A tap on a row opens ESP_LIB_Main_Detail for that entry's
 * applicationId and reports it through onClickViewItem. The service is created in onCreateView,
 * before onResume makes the call.
 */
package com.valrelia.activities.ui.pwc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.android.jmaxime.adapter.RecyclerViewListener
import com.android.jmaxime.adapter.ViewTypeStrategy
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel
import com.valrelia.models.pwc.ESP_LIB_PWCTravelItemModel
import com.valrelia.models.pwc.ESP_LIB_PWCTravelModel
import com.valrelia.models.pwc.ESP_LIB_PWCTravelRequestModel
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_PWCTravelAssistantItemViewHolder
import com.valrelia.viewholders.ESP_LIB_PWCTravelAssistantViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A fragment representing a list of Items.
 */
class ESP_LIB_PWCTravelAssistantFragment : PWCBaseFragment(), ViewTypeStrategy<ESP_LIB_PWCTravelModel> {
    lateinit var recyclerView: RecyclerView
    lateinit var placeholderLayout: LinearLayout
    var travelModel: ESP_LIB_PWCTravelModel? = null
    var apiService: ESP_LIB_APIs? = null
    companion object {
        var VIEW_TYPE_ITEM_DETAILS = 0
        var VIEW_TYPE_ITEM_LISTING = 1
    }

    /**
     * Returns 0 for any position; setData gives the adapter its own strategy that tells the rows
     * apart.
     */
    override fun getItemViewType(position: Int, item: ESP_LIB_PWCTravelModel): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.esp_lib_fragment_pwc_travel_assistant, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        placeholderLayout = view.findViewById(R.id.placeholder_layout)
        // Does nothing until a response has set travelModel, so early taps on the card are
        // dropped.
        view.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val model = ESP_LIB_PWCResponseModel()
                travelModel?.let { item ->
                    model.definitionId = item.definitionId
                    model.listPath = item.listPath
                    onClickView?.let {
                        it.invoke(model)
                    }
                }
            }

        })

        // Must run before onResume; without it apiService stays null and the request in
        // executeApiCall is skipped without any error.
        initialize()
        setupRecyclerView()

        return view
    }

    override fun onResume() {
        super.onResume()
        // Fetching on each resume refreshes the card when the user returns from the detail screen.
        executeApiCall()
    }

    private fun initialize() {
        val mCompRoot = CompRoot()
        apiService = mCompRoot.getService(requireContext())
    }


    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    fun setData(data: ArrayList<ESP_LIB_PWCTravelItemModel>) {
        // A new adapter is built on every call, replacing the previous one. Both row listeners
        // index position into travelModel.list. This matches because the rows shown are the first
        // entries of that same list, in the same order.
        val adapter = RecyclerAdapter(data, ESP_LIB_PWCTravelAssistantViewHolder::class, object: ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, position: Int) {
                travelModel?.let { item ->
                    val model = ESP_LIB_PWCResponseModel()
                    model.definitionId = item.definitionId
                    model.detailsPath = item.detailsPath
                    item.list?.let {
                        model.applicationId = it[position].applicationId
                        // Opens the detail screen and also reports the model through
                        // onClickViewItem, so both happen on one tap.
                        showApplicationDetails(item.definitionId, it[position].applicationId)
                    }
                    onClickViewItem?.let {
                        it.invoke(model)
                    }
                }
            }
        } as RecyclerViewListener)
        adapter.registerViewHolder(VIEW_TYPE_ITEM_LISTING, ESP_LIB_PWCTravelAssistantItemViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, position: Int) {
                travelModel?.let { item ->
                    val model = ESP_LIB_PWCResponseModel()
                    model.definitionId = item.definitionId
                    model.detailsPath = item.detailsPath
                    item.list?.let {
                        model.applicationId = it[position].applicationId
                        showApplicationDetails(item.definitionId, it[position].applicationId)
                    }
                    onClickViewItem?.let {
                        it.invoke(model)
                    }
                }
            }
        })

        adapter.setItemViewTypeStrategy(object : ViewTypeStrategy<ESP_LIB_PWCTravelItemModel> {
            override fun getItemViewType(position: Int, item: ESP_LIB_PWCTravelItemModel): Int {
                // With two rows, row 0 gets VIEW_TYPE_ITEM_DETAILS and row 1 gets
                // VIEW_TYPE_ITEM_LISTING, which is bound to
                // ESP_LIB_PWCTravelAssistantItemViewHolder.
                return if (position == 0) {
                    VIEW_TYPE_ITEM_DETAILS
                } else {
                    VIEW_TYPE_ITEM_LISTING
                }
            }
        })
        recyclerView.adapter = adapter
    }

    private fun executeApiCall() {
        // In UTC the Z pattern writes the offset as +0000.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val stringDate = dateFormatter.format(ESP_LIB_DateTimeUtils.nowUTC())
        val preference = ESP_LIB_SharedPreference(requireContext())
        // Falls back to "en" when no language is saved.
        val request = ESP_LIB_PWCTravelRequestModel(stringDate, preference.language ?: "en")

        val call = apiService?.getTravelDetails(request)
        call?.enqueue(object : Callback<ESP_LIB_PWCTravelModel> {
            override fun onResponse(call: Call<ESP_LIB_PWCTravelModel>,
                                    response: Response<ESP_LIB_PWCTravelModel>
            ) {
                // The body is null on an unsuccessful response; then nothing is changed.
                val item = response.body()
                item?.let {
                    // A null or empty list gives VISIBLE. Three entries give GONE.
                    placeholderLayout.visibility = if ((it.list?.size ?: 0) <= 0) View.VISIBLE else View.GONE
                    // Assigned before setData so the click listeners read the new model.
                    travelModel = it
                    travelModel?.let { model ->
                        model.list?.let { data ->
                            // Only the first two entries are shown
                            val dataList = ArrayList<ESP_LIB_PWCTravelItemModel>()
                            // From five entries, only indices 0 and 1 are copied. A null list
                            // skips setData, so the previous rows stay.
                            data.forEachIndexed { index, item ->
                                if (index < 2) {
                                    dataList.add(item)
                                }
                            }
                            setData(dataList) }
                    }
                }
            }

            // Failures are ignored; the current rows and placeholder remain as they were.
            override fun onFailure(call: Call<ESP_LIB_PWCTravelModel>, t: Throwable) {
            }

        })
    }

    private fun showApplicationDetails(definitionId: Int, applicationId: Int) {
        // The ESP_LIB_ApplicationsDAO passed under BUNDLE_KEY carries only the application id.
        val intent = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
        val detailsModel = ESP_LIB_ApplicationsDAO()
        detailsModel.id = applicationId
        intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, detailsModel)
        startActivity(intent)
    }
}
