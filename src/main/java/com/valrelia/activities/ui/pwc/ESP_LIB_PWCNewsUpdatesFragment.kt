/*
 * Shows a horizontally paged carousel of news items fetched from the API service, with a
 * placeholder layout when the list is empty. Each resume requests the news in the stored language
 * and keeps the response model. It then rebuilds the adapter from that model's list. A tap on the
 * root view opens the application list for the model's definition, and a tap on an item opens the
 * detail screen for that item's application id. Both taps also pass a response model to the
 * onClickView or onClickViewItem callback, and do nothing before a response has been stored.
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
import com.valrelia.models.pwc.ESP_LIB_PWCNewsUpdatesItemModel
import com.valrelia.models.pwc.ESP_LIB_PWCNewsUpdatesModel
import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_PWCNewsUpdatesViewHolder

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ESP_LIB_PWCNewsUpdatesFragment : PWCBaseFragment() {

    var apiService: ESP_LIB_APIs? = null
    /**
     * Replaced on each response with a non-null body; both click handlers read it, so taps are
     * ignored until it is set.
     */
    var newsUpdatesModel: ESP_LIB_PWCNewsUpdatesModel? = null

    lateinit var titleTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerIndicator: ScrollingPagerIndicator
    lateinit var placeholderLayout: LinearLayout

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(
                R.layout.esp_lib_fragment_pwc_news_updates,
                container,
                false)

        titleTextView = root.findViewById(R.id.recycler_title)
        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerIndicator = root.findViewById(R.id.recycler_indicator)
        placeholderLayout = root.findViewById(R.id.placeholder_layout)

        // Builds a model with definitionId and listPath, notifies onClickView, then opens the list
        // screen titled with the news article string.
        root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val model = ESP_LIB_PWCResponseModel()

                newsUpdatesModel?.let { safeNewsUpdatesModel ->
                    model.definitionId = safeNewsUpdatesModel.definitionId
                    model.listPath = safeNewsUpdatesModel.listPath

                    onClickView?.invoke(model)

                    showListApplicationByDefinitionId(
                            safeNewsUpdatesModel.definitionId,
                            getString(R.string.esp_lib_text_news_article)
                    )
                }
            }
        })

        initialize()
        setupRecyclerView()

        return root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only after creation, so returning to the fragment fetches
        // again and replaces the adapter.
        executeApiCall()
    }

    private fun initialize() {
        val compRoot = CompRoot()
        // executeApiCall uses safe calls on apiService, so if it is null no request is made.
        apiService = compRoot.getService(requireContext())
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false)

        // Each fling settles on a single item, giving the page-by-page carousel that the indicator
        // tracks.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * A new adapter is built on each call. The item listener indexes newsUpdatesModel.list by
     * position, not data, so both must hold the same items in the same order, as they do when
     * executeApiCall passes a copy of that list.
     */
    fun setData(data: ArrayList<ESP_LIB_PWCNewsUpdatesItemModel>) {
        val adapter = RecyclerAdapter(
                data,
                ESP_LIB_PWCNewsUpdatesViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                        val model = ESP_LIB_PWCResponseModel()

                        newsUpdatesModel?.let { safeNewsUpdatesModel ->
                            model.definitionId = safeNewsUpdatesModel.definitionId
                            model.detailsPath = safeNewsUpdatesModel.detailsPath

                            // If list is null, onClickViewItem still gets definitionId and
                            // detailsPath, but no applicationId is set and no screen opens.
                            safeNewsUpdatesModel.list?.let { safeList ->
                                model.applicationId = safeList[position].applicationId

                                showApplicationDetails(
                                        safeNewsUpdatesModel.definitionId,
                                        safeList[position].applicationId
                                )
                            }

                            onClickViewItem?.invoke(model)
                        }
                    }
                }
        )

        recyclerView.adapter = adapter
        // Attached after the adapter is set so the indicator counts the new items.
        recyclerIndicator.attachToRecyclerView(recyclerView)
    }

    private fun executeApiCall() {
        val preference = ESP_LIB_SharedPreference(requireContext())
        // A null language preference falls back to "en".
        apiService?.getNewsUpdates(preference.language ?: "en")?.enqueue(object : Callback<ESP_LIB_PWCNewsUpdatesModel> {
            override fun onResponse(call: Call<ESP_LIB_PWCNewsUpdatesModel>, response: Response<ESP_LIB_PWCNewsUpdatesModel>) {
                val responseBody: ESP_LIB_PWCNewsUpdatesModel? = response.body()

                // Retrofit returns a null body for unsuccessful responses, which leaves the stored
                // model, placeholder and adapter unchanged.
                responseBody?.let { model ->
                    // The placeholder is shown only when there are no items
                    placeholderLayout.visibility = if ((model.list?.size ?: 0) > 0) View.GONE else View.VISIBLE
                    newsUpdatesModel = model

                    // With three items the placeholder is hidden and three pages appear. With an
                    // empty list the placeholder shows and an empty adapter replaces the old one.
                    // With a null list the placeholder shows but the previous adapter stays.
                    newsUpdatesModel?.list?.let {
                        setData(ArrayList(it))
                    }
                }
            }

            override fun onFailure(call: Call<ESP_LIB_PWCNewsUpdatesModel>, t: Throwable) {
                // Failures are only printed; the views keep their previous state.
                print(t.message)
            }
        })
    }

    private fun showListApplicationByDefinitionId(definitionId: Int, definitionName: String) {
        val intent = Intent(requireContext(), ESP_LIB_ListApplication::class.java)
        // The receiving activity must read these extras under the same literal keys.
        intent.putExtra("definitionId", definitionId)
        intent.putExtra("definitionName", definitionName)
        startActivity(intent)
    }

    private fun showApplicationDetails(definitionId: Int, applicationId: Int) {
        val intent = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)

        // Only id is set before the object is passed under BUNDLE_KEY.
        val data = ESP_LIB_ApplicationsDAO()
        data.id = applicationId

        intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, data as Serializable)
        startActivity(intent)
    }
}
