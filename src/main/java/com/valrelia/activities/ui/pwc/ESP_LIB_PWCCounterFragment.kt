/*
 * Shows one counter tile whose kind comes from the "counter_type" argument that newInstance
 * stores. On each resume, setupView maps that type to an icon, a title and a server counter name,
 * then enqueues getPendingCount. A response with a body is stored in counterModel, and its count
 * is shown. Once that model exists, tapping the tile passes its definitionId and listPath to
 * onClickView and opens the list application screen for that definition. The API service is
 * created in onCreateView, before onResume needs it.
 */
package com.valrelia.activities.ui.pwc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.models.pwc.ESP_LIB_PWCCounterModel
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel
import com.valrelia.singlecontroller.CompRoot
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ESP_LIB_PWC_COUNTER_TYPE = "counter_type"

class ESP_LIB_PWCCounterFragment : PWCBaseFragment() {
    /**
     * Read once from the arguments; if it is null or matches no branch, the tile keeps its layout
     * defaults and no request is made.
     */
    private var counterType: String? = null
    /**
     * Filled only by a response that has a body, so taps do nothing until then.
     */
    var counterModel: ESP_LIB_PWCCounterModel?=null

    lateinit var ivCounterType: ImageView
    lateinit var tvCounterTitle: TextView
    lateinit var tvCount: TextView
    var apiService: ESP_LIB_APIs?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            counterType = it.getString(ESP_LIB_PWC_COUNTER_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.esp_lib_fragment_pwc_counter, container, false)
        ivCounterType = view.findViewById(R.id.ivCounterType)
        tvCounterTitle = view.findViewById(R.id.tvTitle)
        tvCount = view.findViewById(R.id.tvCount)
        // The whole inflated tile is the click target.
        view.setOnClickListener {
            val esPWCResponseModel = ESP_LIB_PWCResponseModel()
            // Taps that arrive before the counter response are ignored.
            if (counterModel != null) {
                esPWCResponseModel.definitionId = counterModel!!.definitionId
                esPWCResponseModel.listPath = counterModel!!.listPath
                if (onClickView != null) onClickView?.invoke(esPWCResponseModel)
                // The currently displayed title is passed on as definitionName, so it is whatever
                // the type branch set.
                showRequestFormByDefinitionId(
                    esPWCResponseModel.definitionId,
                    tvCounterTitle.text.toString()
                )
            }
        }
        initialize()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count is fetched again each time the fragment returns to
        // the foreground.
        setupView()
    }

    private fun initialize(){
        // Called from onCreateView, which runs before onResume, so apiService is set before the
        // first request.
        val root = CompRoot()
        apiService = root.getService(requireContext())
    }

    private fun setupView(){
        counterType?.let {type->
            when(type)   {
                "document_review"->{
                    setDocumentReviewView()
                }
                "decisions_and_directions"->{
                    setDecisionDirectionView()
                }
                "pending_approvals"->{
                    setPendingApprovalsView()
                }
            }
        }

    }

    private fun setPendingApprovalsView(){
        ivCounterType.setImageResource(R.drawable.eps_lib_drawable_pending_approvals)
        tvCounterTitle.text=getString(R.string.esp_lib_text_pending_approval)
        executeApiCall("PendingApprovals")
    }
    private fun setDocumentReviewView(){
        ivCounterType.setImageResource(R.drawable.esp_lib_drawable_document_review)
        tvCounterTitle.text=getString(R.string.esp_lib_text_document_review)
        executeApiCall("DocumentReviewCount")
    }

    private fun setDecisionDirectionView(){
        ivCounterType.setImageResource(R.drawable.esp_lib_drawable_decisions_directions)
        tvCounterTitle.text=getString(R.string.esp_lib_text_decisions_and_directions)
        executeApiCall("DecisionandDirections")
    }

    private fun executeApiCall(type:String){
        // If apiService is still null, no call is made and the count text stays unchanged.
        val call = apiService?.getPendingCount(type)
        call?.let {
            it.enqueue(object: Callback<ESP_LIB_PWCCounterModel> {
                override fun onResponse(
                    call: Call<ESP_LIB_PWCCounterModel>,
                    response: Response<ESP_LIB_PWCCounterModel>
                ) {
                    // Retrofit gives a null body for non-success responses, so the previous count
                    // and model remain.
                    val model = response.body()
                    model?.let {
                        counterModel=it
                        tvCount.text = model.count.toString()
                    }
                }

                override fun onFailure(call: Call<ESP_LIB_PWCCounterModel>, t: Throwable) {
                    val message = t.message
                    // Failures are only printed, and the tile keeps its earlier count.
                    print(message)
                }

            })
        }

    }

    companion object {

        @JvmStatic
        fun newInstance(counterType: String) =
            ESP_LIB_PWCCounterFragment().apply {
                arguments = Bundle().apply {
                    putString(ESP_LIB_PWC_COUNTER_TYPE, counterType)
                }
            }
    }

    private fun showRequestFormByDefinitionId(definitionId: Int, definitionName:String){
        val intent:Intent= Intent(requireContext(), ESP_LIB_ListApplication::class.java)
        // The list screen receives the definition id and the display name under these extra keys.
        intent.putExtra("definitionId",definitionId)
        intent.putExtra("definitionName",definitionName)
        startActivity(intent)
    }
}
