/*
 * Shows a horizontal, overlapping row of at most five staff items beside the total staff count,
 * loaded from getStaffDetails on every resume. executeApiCall stores the response in staffModel,
 * writes the full list size into tvStaffCount, flags the fifth item to show the count, and passes
 * the first five items to setData. A tap on the root or on an item reports a PWCResponseModel
 * through the click callbacks and opens the application list filtered by staffModel.filter. An
 * item tap also adds that item's applicationId to the report.
 */
package com.valrelia.activities.ui.pwc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel
import com.valrelia.models.pwc.ESP_LIB_PWCStaffItemModel
import com.valrelia.models.pwc.ESP_LIB_PWCStaffModel
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_PWCStaffViewHolder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * PWC section fragment : Staff
 */


class ESP_LIB_PWCStaffFragment : PWCBaseFragment() {


    var apiService: ESP_LIB_APIs? = null

    /**
     * Last successful response; the click handlers read definitionId, paths, filter and list from
     * it, so they do nothing before the first response.
     */
    var staffModel: ESP_LIB_PWCStaffModel? = null

    lateinit var recyclerView: RecyclerView
    lateinit var tvStaffCount: TextView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.esp_lib_fragment_pwc_staff, container, false)

        recyclerView = root.findViewById(R.id.recyclerView)
        tvStaffCount = root.findViewById(R.id.tvCount)

        // A tap on the root reports the list path and opens the list titled with the localized
        // staff string.
        root.setOnClickListener {
            val pwcResponseModel = ESP_LIB_PWCResponseModel()
            staffModel?.let {

                pwcResponseModel.definitionId = it.definitionId
                pwcResponseModel.listPath = it.listPath

                onClickView?.invoke(pwcResponseModel)

                showListApplicationByDefinitionId(it.definitionId, requireActivity().getString(R.string.esp_lib_text_staff), it.filter)


            }
        }

        initialize()

        // Runs after recyclerView is bound; because it is called only from onCreateView, the
        // decoration is added once for each created view.
        setupRecyclerView()
        return root
    }

    override fun onResume() {
        super.onResume()

        executeApiCall()

    }


    private fun initialize() {

        apiService = CompRoot().getService(requireContext())

    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


        recyclerView.addItemDecoration(OverlapItemDecoration())

    }

    private fun setData(data: ArrayList<ESP_LIB_PWCStaffItemModel>) {

        val adapter = RecyclerAdapter(data, ESP_LIB_PWCStaffViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, position: Int) {

                val pwcResponseModel = ESP_LIB_PWCResponseModel()

                staffModel?.let {

                    pwcResponseModel.definitionId = it.definitionId
                    pwcResponseModel.detailsPath = it.detailsPath

                    // The position indexes the full list; this matches the displayed items because
                    // they are its first five entries.
                    it.list?.run {
                        pwcResponseModel.applicationId = get(position).applicationId
                    }

                    onClickViewItem?.invoke(pwcResponseModel)

                    // An item tap opens the same filtered list as a root tap, not a details
                    // screen, and uses the literal title "Staff".
                    showListApplicationByDefinitionId(it.definitionId, "Staff", it.filter)

                }

            }

        })

        recyclerView.adapter = adapter

    }

    private fun executeApiCall () {

        apiService?.getStaffDetails()?.apply {

            enqueue(object : Callback<ESP_LIB_PWCStaffModel> {

                override fun onResponse(
                    call: Call<ESP_LIB_PWCStaffModel>,
                    response: Response<ESP_LIB_PWCStaffModel>
                ) {

                    response.body()?.run {

                        this@ESP_LIB_PWCStaffFragment.staffModel = this

                        this@ESP_LIB_PWCStaffFragment.staffModel?.list?.run {

                            // The count shows the full list size even though at most five items
                            // are displayed.
                            tvStaffCount.text = size.toString()

                            // Take first 5 items
                            val list = ArrayList<ESP_LIB_PWCStaffItemModel>()

                            // This changes the model items in place: with size 8, items 0 to 4 are
                            // copied, item 4 gets showCount true and every copied item gets
                            // totalCount 8; with size 3, items 0 to 2 are copied and none shows
                            // the count.
                            for (i in 0 until size) {
                                if (i < 5) {
                                    get(i).showCount = i == 4
                                    get(i).totalCount = size
                                    list.add(get(i))
                                }
                            }

                            setData(list)

                        }

                    }

                }

                override fun onFailure(call: Call<ESP_LIB_PWCStaffModel>, t: Throwable) {
                    // A failure is only printed; the count and the list stay as they were.
                    System.out.print(t.message)
                }
            })

        }

    }

    private fun showListApplicationByDefinitionId(definitionId: Int, definitionName: String, filters: String) {

        startActivity(Intent(requireContext(), ESP_LIB_ListApplication::class.java).apply {
            putExtra("definitionId", definitionId)
            putExtra("definitionName", definitionName)
            // The response's filter string is passed on so the list screen can narrow its results.
            putExtra("filters", filters)
        })
    }
}
