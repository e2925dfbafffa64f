/*
 * Shows a horizontally paged carousel of special-project items fetched from the API, with a page
 * indicator and a placeholder when the list is empty. onCreateView binds the views, then
 * initialize obtains the service and configures the recycler; each onResume calls executeApiCall,
 * whose response is stored in projectModel and whose list is handed to setData. Tapping the whole
 * view or an item reads projectModel, reports a PWCResponseModel through the click callbacks, then
 * opens the application list or the details screen. Until a response has arrived projectModel is
 * null, so both kinds of click do nothing.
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

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel
import com.valrelia.models.pwc.ESP_LIB_PWCSpecialProjectsItemModel
import com.valrelia.models.pwc.ESP_LIB_PWCSpecialProjectsModel
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_PWCSpeicalProjectsViewHolder

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * PWC section fragment : SpecialProjects
 */


class ESP_LIB_PWCSpecialProjectsFragment : PWCBaseFragment() {


    /**
     * Set in initialize; because it is nullable, executeApiCall silently skips the request when no
     * service was obtained.
     */
    var apiService: ESP_LIB_APIs? = null

    /**
     * Last successful response; the click handlers take definitionId, paths and the item list from
     * it.
     */
    var projectModel: ESP_LIB_PWCSpecialProjectsModel? = null

    /**
     * Bound in onCreateView, so they must not be touched before the view is created.
     */
    lateinit var recyclerIndicator: ScrollingPagerIndicator
    lateinit var recyclerView: RecyclerView
    lateinit var titleTextView: TextView
    lateinit var placeholderLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.esp_lib_fragment_pwc_special_projects, container, false)

        titleTextView = root.findViewById(R.id.recycler_title)

        recyclerView = root.findViewById(R.id.recyclerView)

        recyclerIndicator = root.findViewById(R.id.recycler_indicator)

        placeholderLayout = root.findViewById(R.id.placeholder_layout)

        // A tap on the root reports the list path, then opens the application list using the
        // current title text as its name.
        root.setOnClickListener {
            val pwcResponseModel = ESP_LIB_PWCResponseModel()
            projectModel?.let {

                pwcResponseModel.definitionId = it.definitionId
                pwcResponseModel.listPath = it.listPath

                onClickView?.invoke(pwcResponseModel)

                showListApplicationByDefinitionId(it.definitionId, titleTextView.text.toString())

            }
        }

        // Must run after the views are bound, because setupRecyclerView uses recyclerView.
        initialize()

        return root
    }

    override fun onResume() {
        super.onResume()

        // The request is repeated on every resume, so returning to the fragment refreshes the
        // carousel.
        executeApiCall()

    }


    private fun initialize() {

        val root = CompRoot()

        apiService = root.getService(requireContext())

        setupRecyclerView()

    }

    private fun setupRecyclerView() {

        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // The snap helper makes each swipe settle on a single item, which keeps the pager
        // indicator in step.
        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(recyclerView)
    }

    fun setData(data: ArrayList<ESP_LIB_PWCSpecialProjectsItemModel>) {

        // Each call builds a new adapter that replaces the previous one; the clicked position
        // indexes projectModel.list, which holds the same items in the same order as data.
        val adapter = RecyclerAdapter(data, ESP_LIB_PWCSpeicalProjectsViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(view: View, position: Int) {

                val pwcResponseModel = ESP_LIB_PWCResponseModel()
                projectModel?.let {

                    pwcResponseModel.definitionId = it.definitionId
                    pwcResponseModel.detailsPath = it.detailsPath

                    it.list?.let { list ->
                        pwcResponseModel.applicationId = list[position].applicationId

                        // The details screen is opened with only the application id, so
                        // definitionId is not passed to it.
                        showApplicationDetails(it.definitionId, list[position].applicationId)

                    }

                    onClickViewItem?.invoke(pwcResponseModel)


                }

            }
        }
        )

        recyclerView.adapter = adapter

        // The indicator is attached again after each new adapter is set.
        recyclerIndicator.attachToRecyclerView(recyclerView)
    }

    private fun executeApiCall() {
        val sharedPreferences = ESP_LIB_SharedPreference(requireContext())

        val lang = sharedPreferences.language

        // The language stored in shared preferences is sent, or "en" when none is stored.
        apiService?.getSpecialProjects(lang ?: "en")?.apply {
            enqueue(object : Callback<ESP_LIB_PWCSpecialProjectsModel> {

                override fun onResponse(call: Call<ESP_LIB_PWCSpecialProjectsModel>, response: Response<ESP_LIB_PWCSpecialProjectsModel>) {

                    response.body()?.apply {

                        // A null or empty list shows the placeholder: a null list counts as size
                        // 0, giving VISIBLE, while 3 items give GONE.
                        placeholderLayout.visibility = if ((this.list?.size ?: 0) > 0) View.GONE else View.VISIBLE

                        projectModel = this

                        projectModel?.apply {

                            list?.apply {
                                // The list is copied into an ArrayList because setData requires
                                // one; when the list is null the old adapter stays in place.
                                setData(ArrayList(this))
                            }

                        }

                    }

                }

                override fun onFailure(call: Call<ESP_LIB_PWCSpecialProjectsModel>, t: Throwable) {

                    // A failure is only printed, and the views keep their previous state.
                    System.out.print(t.message)
                }
            })

        }
    }

    private fun showListApplicationByDefinitionId(definitionId: Int, definitionName: String) {

        startActivity(Intent(requireContext(), ESP_LIB_ListApplication::class.java).apply {
            putExtra("definitionId", definitionId)
            putExtra("definitionName", definitionName)
        })
    }


    private fun showApplicationDetails(definitionId: Int, applicationId: Int) {

        startActivity(Intent(requireContext(), ESP_LIB_Main_Detail::class.java).apply {

            // The detail screen receives a new DAO that has only its id set, stored under
            // BUNDLE_KEY.
            putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, ESP_LIB_ApplicationsDAO().apply {
                this.id = applicationId
            } as Serializable)
        })

    }

}
