/*
 * Lists the archived versions of one application, fetched from the server using the application id
 * in the launching intent. onCreate sets up the toolbar, gets the API service and starts the
 * request. A successful, non-empty response is numbered and bound to the RecyclerView. Tapping a
 * row opens ESP_LIB_Version_Details with the application name and that version's model.
 */
package com.valrelia.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Version_Details
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.models.ESP_LIB_ApplicationVersionModel
import com.valrelia.viewholders.ESP_LIB_ApplicationVersionViewHolder
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

class ESP_LIB_ApplicationVersions : ESP_LIB_BaseActivity() {
    var applicationVersions: ArrayList<ESP_LIB_ApplicationVersionModel>? = null
     /**
      * Defaults to 0 when the extra is missing, and that 0 is then sent in the request.
      */
     val applicationId: Int
            get() {
                return intent.getIntExtra("applicationId",0)
            }

     val applicationName: String?
            get() {
                return intent.getStringExtra("applicationName")
            }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_application_versions)
        findViewById<AppCompatTextView>(R.id.headingtext).text =
            getString(R.string.esp_lib_text_version_history)
        findViewById<ImageButton?>(R.id.ibToolbarBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        // Must be assigned before getApplicationArchivedVersion, because apiService is lateinit
        // and reading it earlier would throw.
        apiService = compRoot!!.getService(this)
        getApplicationArchivedVersion()
    }


    private fun setItemsData(itemsList: ArrayList<ESP_LIB_ApplicationVersionModel>) {
       val adapter =  RecyclerAdapter(itemsList,ESP_LIB_ApplicationVersionViewHolder::class,object :
            ESP_LIB_BaseViewHolder.ItemListener {




            // position indexes the same list the adapter was built from, so it selects the tapped
            // version.
            override fun onClick(v: View, position: Int) {
                val intent = Intent(bContext, ESP_LIB_Version_Details::class.java)
                intent.putExtra("applicationName", applicationName)
                intent.putExtra("applicationVersionDAO", itemsList[position] as Serializable)
                startActivity(intent)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter

    }


    lateinit var apiService: ESP_LIB_APIs
    private fun getApplicationArchivedVersion() {
        this.apiService.getApplicationArchivedVersions(applicationId)
            .enqueue(object : Callback<List<ESP_LIB_ApplicationVersionModel>> {
                override fun onResponse(
                    call: Call<List<ESP_LIB_ApplicationVersionModel>>,
                    response: Response<List<ESP_LIB_ApplicationVersionModel>>
                ) {

                    // A null body, as Retrofit gives for an unsuccessful response, or an empty
                    // list leaves the screen with no adapter set.
                    response.body()?.let {

                        if (it.isNotEmpty()) {
                            applicationVersions = ArrayList(it)
                            // The first element is marked as current, and versions are numbered
                            // downward from the list size; with 3 items, positions 0, 1 and 2 get
                            // index 3, 2 and 1.
                            applicationVersions?.forEachIndexed { index, it ->
                                it.isCurrentVersion = index == 0
                                it.index = applicationVersions!!.size - index
                            }
                            applicationVersions?.let { setItemsData(it) }
                        }
                    }

                }

                // Failures are ignored, so the list stays empty.
                override fun onFailure(
                    call: Call<List<ESP_LIB_ApplicationVersionModel>>,
                    t: Throwable
                ) {
                }
            })
    }


}
