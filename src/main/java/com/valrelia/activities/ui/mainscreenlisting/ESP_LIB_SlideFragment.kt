/*
 * Fragment for one slide that shows two request counts, open and all, for one definition id, and
 * opens a list screen when tapped. The id comes in through newInstance arguments and is read in
 * onCreate. onCreateView binds the views, builds the API service in initialize, then calls
 * reloadData. reloadData sends two separate getUserApplicationsV4 requests whose callbacks write
 * into the two count views. Failed requests leave the counts unchanged.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.RequestList
import com.valrelia.common.RequestListTypes
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.form.ESP_LIB_ResponseApplicationsDAO
import com.valrelia.singlecontroller.CompRoot

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Key shared by the fragment arguments bundle and the Intent extra sent to the list screen.
 */
private const val DEFINITION_ID = "definitionId"

class ESP_LIB_SlideFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments; then taps do nothing and reloadData queries
     * with 0.
     */
    private var definitionId: Int? = null
    lateinit var headingTextView: TextView
    lateinit var allCountTextView: TextView
    lateinit var openCountTextView: TextView
    /**
     * Set in initialize; calling reloadData before onCreateView would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: ESP_LIB_APIs

    companion object {
        @JvmStatic
        fun newInstance(definitionId: Int): ESP_LIB_SlideFragment {
            val fragment = ESP_LIB_SlideFragment()
            val args = Bundle()
            args.putInt(DEFINITION_ID, definitionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is missing from a non-null bundle.
        arguments?.let {
            definitionId = it.getInt(DEFINITION_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.esp_lib_fragment_slide, container, false)

        headingTextView = view.findViewById(R.id.tv_heading)
        allCountTextView = view.findViewById(R.id.tv_count_all)
        openCountTextView = view.findViewById(R.id.tv_count_open)


        // A tap anywhere on the slide's root view opens the list for this definition.
        view.setOnClickListener{
            definitionId?.let { showRequestFormByDefinitionId(it) }
        }

        // initialize must run before reloadData, since both fetch methods use apiService.
        initialize()
        reloadData()
        return view
    }

    private fun initialize() {
        // root component
        val root = CompRoot()
        apiService = root.getService(requireContext())
    }


    private fun showRequestFormByDefinitionId(definitionId: Int) {

        val intent = Intent(requireContext(), ESP_LIB_ListApplication::class.java)

        intent.putExtra(DEFINITION_ID, definitionId)
        // A fixed label is sent, not the definition's actual name.
        intent.putExtra("definitionName", "Definition Name")
        intent.putExtra("isSubmission", true)
        intent.putExtra("isHideSubmissionTitle", true)

        startActivity(intent)
    }

    /**
     * Public so a host can refresh the slide; the two responses may arrive in either order and
     * each updates only its own view.
     */
    fun reloadData() {
        getOpenApplicationList(definitionId ?:0)
        getAllApplicationList(definitionId ?:0)
    }

    private fun getOpenApplicationList(definitionId: Int) {
        //open req condition
        val requestListTypes = RequestListTypes(RequestList.openSub)
        // Limits the open-submissions list type to this single definition.
        requestListTypes.listDefIds  = arrayListOf(definitionId)

        //filter declared
        val filterDecal = ESP_LIB_FilterDAO()
        filterDecal.definitionIds =  arrayListOf(definitionId)
        // Only the open query gets this status filter; the all query below has none.
        filterDecal.statuses = arrayListOf("2")
        filterDecal.requestListTypes = requestListTypes

        val callApplictionList = apiService.getUserApplicationsV4(filterDecal)

        // Retrofit delivers Android callbacks on the main thread, so the text view can be set
        // directly here.
        callApplictionList.enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
            override fun onResponse(
                call: Call<ESP_LIB_ResponseApplicationsDAO>,
                response: Response<ESP_LIB_ResponseApplicationsDAO>
            ) {
                // body() is null for non-2xx responses, so an error response leaves the count as
                // it was.
                val responseDAO = response.body()

                if (responseDAO != null) {
                    // The open count shows the total when applications come back and 0 when the
                    // result is empty.
                    if (responseDAO.applications?.isNotEmpty() == true) {
                        // Shows the server's total, not the size of the returned page; for
                        // example, 5 items returned out of 37 displays "37".
                        openCountTextView.text = responseDAO._totalRecords.toString()
                    } else {
                        openCountTextView.text = "0"
                    }
                }
            }
            // Network errors are ignored; the count keeps its previous or layout text.
            override fun onFailure(call: Call<ESP_LIB_ResponseApplicationsDAO>, t: Throwable) {
            }
        })
    }

    /**
     * Same request shape as the open query but with the allSub type and no status filter.
     */
    private fun getAllApplicationList(definitionId: Int) {
        //All request condition
        val requestListTypes = RequestListTypes(RequestList.allSub)

        requestListTypes.listDefIds  = arrayListOf(definitionId)

        //filter declared
        val filterDecal = ESP_LIB_FilterDAO()

        filterDecal.definitionIds =  arrayListOf(definitionId)
        filterDecal.requestListTypes = requestListTypes

        val callApplictionList = apiService.getUserApplicationsV4(filterDecal)

        callApplictionList.enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
            override fun onResponse(
                call: Call<ESP_LIB_ResponseApplicationsDAO>,
                response: Response<ESP_LIB_ResponseApplicationsDAO>
            ) {
                val responseDAO = response.body()

                if (responseDAO != null) {
                    // A null applications list is treated like an empty one and shows "0".
                    if (responseDAO.applications?.isNotEmpty() == true) {
                        allCountTextView.text = responseDAO._totalRecords.toString()
                    } else {
                        allCountTextView.text = "0"
                    }
                }
            }
            override fun onFailure(call: Call<ESP_LIB_ResponseApplicationsDAO>, t: Throwable) {
            }
        })
    }

}
