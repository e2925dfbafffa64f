/*
 * Loads and lists one kind of the user's applications, open or all, filtered by the parent
 * fragment's definition ids. onCreateView gets the API service from CompRoot before the view
 * exists, and onViewCreated then styles the loader and calls loadApplications. That method resets
 * the paging counters, clears the shared list and enqueues a Retrofit call. Its callbacks run only
 * while the view exists. On success they append records, rebuild the adapter through
 * setSubmissionData and advance the counters, or show the no-records text or a generic error.
 */
package com.valrelia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.SubmissionRequestType
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_ResponseApplicationsDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_SubmissionsViewHolder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_SubmissionRequestFragment : Fragment() {
    lateinit var apiService: ESP_LIB_APIs
    /**
     * The same list object is given to each RecyclerAdapter, so clearing it in loadApplications
     * empties what the current adapter reads.
     */
    var app_submission_list: ArrayList<ESP_LIB_ApplicationsDAO> = ArrayList()
    /**
     * Set by newInstance before the fragment is attached; it chooses which status code is sent.
     */
    var type: SubmissionRequestType = SubmissionRequestType.open
    //PAGINATION...
    var PAGE_NO = 1
    /**
     * Page size; SCROLL_TO grows by this much after each non-empty response.
     */
    var PER_PAGE_RECORDS = 12
    var IN_LIST_RECORDS    = 0
    /**
     * Unlike the other counters, loadApplications does not reset this, so it keeps growing across
     * reloads while the instance lives.
     */
    var SCROLL_TO          = 0
    var TOTAL_RECORDS_AVAILABLE = 0
    fun isOpen(): Boolean = type == SubmissionRequestType.open
    fun isAll(): Boolean = type == SubmissionRequestType.all

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val compRoot = CompRoot()
        // Done in onCreateView so apiService is ready before onViewCreated calls loadApplications.
        apiService = compRoot.getService(requireContext())
        return inflater.inflate(
            R.layout.esp_lib_submission_request_fragment,
            container, false
        )
    }

    companion object {
        fun newInstance(type: SubmissionRequestType): Fragment {
            val fragment = ESP_LIB_SubmissionRequestFragment()
            fragment.type = type
            return fragment
        }
    }
    /**
     * Returns null when the parent is not an ESP_LIB_SubmissionFragment, and then the request goes
     * out with no definition ids.
     */
    fun get_parentFragment(): ESP_LIB_SubmissionFragment? {
        val parent        = parentFragment
        val articleFrag   = if(parent !is ESP_LIB_SubmissionFragment) null else parent
        return articleFrag
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.rldynamicfields).visibility = View.GONE
        view.findViewById<AppCompatButton>(R.id.btsave).setOnClickListener { }
        // Padding is in raw pixels: 300 on each side and 50 top and bottom, whatever the screen
        // density.
        view.findViewById<LottieAnimationView>(R.id.loadinganim).setPadding(300, 50, 300, 50)
        requireView().findViewById<LottieAnimationView>(R.id.loadinganim).setAnimation(R.raw.sub_loader)
        requireView().findViewById<LottieAnimationView>(R.id.loadinganim).setColorFilter(ESP_LIB_CommonMethods().getthemeColor(requireContext()))
        loadApplications()
    }

    private fun loadApplications() {

        // Cancelling first makes each load restart the animation from its first frame.
        requireView().findViewById<LottieAnimationView>(R.id.loadinganim).cancelAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.loadinganim).playAnimation()

        //PROGRESSBAR VISIBLE
        requireView().findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val params = ESP_LIB_FilterDAO()
        params.definitionIds = get_parentFragment()?.definationIds
        // The status code is sent as a one-element list of strings: "2" for open and "0" for all.
        if(isOpen()){
            params.statuses = listOf("2")
        } else if(isAll()){
            params.statuses = listOf("0")
        }
        // Each load starts again from page 1 with an empty list, so repeated calls do not append
        // to old results.
        PAGE_NO = 1
        PER_PAGE_RECORDS = 12
        IN_LIST_RECORDS = 0
        TOTAL_RECORDS_AVAILABLE = 0
        app_submission_list.clear()
        apiService.getUserApplicationsV4(params).enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
            override fun onResponse(
                call: Call<ESP_LIB_ResponseApplicationsDAO>,
                response: Response<ESP_LIB_ResponseApplicationsDAO>,
            ) {
                    // The callback can arrive after the view is destroyed, and requireView would
                    // then throw IllegalStateException.
                    if (view == null) return
                    requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
                    response.body()?.let {
                        val data = it.applications as ArrayList<ESP_LIB_ApplicationsDAO>
                        if(data.isNotEmpty()){
                            // The total comes from the server, while IN_LIST_RECORDS counts only
                            // what has been received so far.
                            TOTAL_RECORDS_AVAILABLE = response.body()!!._totalRecords
                            app_submission_list.addAll(data)
                            // Each call builds a fresh adapter over the whole list.
                            setSubmissionData()
                            //NORMALIZE THE RECORDS...
                            PAGE_NO += 1
                            // After the first non-empty response, PAGE_NO goes from 1 to 2 and
                            // SCROLL_TO grows by 12, while IN_LIST_RECORDS becomes the size of the
                            // list that removeDuplication returns.
                            IN_LIST_RECORDS = ESP_LIB_CommonMethods().removeDuplication(app_submission_list).size

                            SCROLL_TO += PER_PAGE_RECORDS
                            requireView().findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.GONE
                            
                        }else{
                            // The list was cleared before the call, so an empty response leaves
                            // only the no-records text to show.
                            requireView().findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.VISIBLE
                        }
                    } ?: ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
                }
            override fun onFailure(
                call: Call<ESP_LIB_ResponseApplicationsDAO>,
                t: Throwable,
            ) {
                    if (view == null) return
                    // A network failure hides the loader and reports a generic error.
                    requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
                }
            })
    }

    fun setSubmissionData(){
        // Builds a new adapter over the shared list on each call instead of notifying the existing
        // one.
        val recyclerAdapter = RecyclerAdapter(app_submission_list, ESP_LIB_SubmissionsViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, position: Int) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerAdapter
    }
}
