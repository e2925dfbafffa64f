/*
 * Shows the documents for one application: it fetches the list from the server, appends documents
 * passed in the launching intent, and renders them in a RecyclerView. loadData runs on every
 * onResume and on pull-to-refresh. Each response replaces data and rebuilds the adapter through
 * setItemsData. The search box filters the cached data by name on each keystroke and switches
 * between the list and the no-results panel. Returning from the upload screen triggers onResume,
 * which reloads the list.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.feedback.ESP_LIB_DocumentDAO
import com.valrelia.models.feedback.ESP_LIB_DocumentModel
import com.valrelia.viewholders.ESP_LIB_DocumentListViewHolder

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_ActivityDocuments : ESP_LIB_BaseActivity() {
    lateinit var apiService: ESP_LIB_APIs
    /**
     * Last merged list from loadData; the search filter always reads from here, not from what is
     * shown, so an empty query brings back every item.
     */
    var data : List<ESP_LIB_DocumentModel> = emptyList()
    /**
     * Read from the intent on each access and 0 when no "applicationId" extra was passed; it is
     * sent both to the server query and to the attach screen.
     */
    val holderId: Int get() = intent.getIntExtra("applicationId", 0)

    @Suppress("UNCHECKED_CAST")
    val attachments: List<ESP_LIB_DocumentModel>
        get() {
            return intent.getSerializableExtra("attachments") as List<ESP_LIB_DocumentModel>
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_documents)

        val headingText = findViewById<AppCompatTextView>(R.id.headingtext)
        headingText.text = getString(R.string.esp_lib_text_documents)

        apiService = compRoot!!.getService(this)

        val ibToolbarBack = findViewById<ImageButton>(R.id.ibToolbarBack)
        ibToolbarBack.setOnClickListener{onBackPressed()}

        val btUpload = findViewById<AppCompatButton>(R.id.btupload)
        btUpload.setOnClickListener{
            val targetIntent = Intent(baseContext, ESP_LIB_ActivityDocumentAttach::class.java)
            targetIntent.putExtra("applicationId", holderId)
            startActivity(targetIntent)
        }

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The refresh spinner is cleared in setItemsData when a response arrives, and in
        // onFailure when the request fails.
        swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }

        val ibClear = findViewById<ImageButton>(R.id.ibClear)
        // Emptying the field fires onTextChanged at once with an empty query, which hides this
        // button and shows all of data again; the panel is hidden after that callback, so with
        // empty data both list and panel end hidden.
        ibClear.setOnClickListener{
            val etxtSearch = findViewById<AppCompatEditText>(R.id.etxtsearch)
            etxtSearch.setText("")
            val noResultsAvailable = findViewById<RelativeLayout>(R.id.no_results_available_div)
            noResultsAvailable.visibility = View.GONE
        }

        val etxtSearch = findViewById<AppCompatEditText>(R.id.etxtsearch)
        etxtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if(charSequence.length >0) {
                    val ibClear = findViewById<ImageButton>(R.id.ibClear)
                    ibClear.visibility = View.VISIBLE
                } else {
                    val ibClear = findViewById<ImageButton>(R.id.ibClear)
                    ibClear.visibility = View.GONE
                }
                (charSequence.toString()).let { it ->
                    val fileterLiist = mutableListOf<ESP_LIB_DocumentModel>()
                    if (data.isNotEmpty()) {
                        data.forEach { model ->
                            if (it.length <= model.name.length) {
                                // Case-insensitive substring match in the default locale; an empty
                                // query matches every name.
                                if (model.name.lowercase(Locale.getDefault()).contains(it.lowercase(Locale.getDefault()))
                                ) {
                                    fileterLiist.add(model)
                                }
                            }
                        }
                    }

                    // Matches are shown through a fresh adapter; with none, the list is hidden and
                    // the no-results panel shown, while data stays unchanged.
                    if(fileterLiist.size > 0) {
                        setItemsData(fileterLiist)
                        successResponse()
                    } else {
                        unSuccessResponse()
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun successResponse() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.VISIBLE
        val etxtSearch = findViewById<AppCompatEditText>(R.id.etxtsearch)
        etxtSearch.visibility = View.VISIBLE
        val noResultsAvailable = findViewById<RelativeLayout>(R.id.no_results_available_div)
        noResultsAvailable.visibility = View.GONE
    }

    private fun unSuccessResponse() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.visibility = View.GONE
        val noResultsAvailable = findViewById<RelativeLayout>(R.id.no_results_available_div)
        noResultsAvailable.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Shows the loading overlay and asks for holderId's documents with an empty second DAO field;
     * the callback hides the overlay on success and on failure.
     */
    private fun loadData() {
        val loadingView = findViewById<View>(R.id.loadingView)
        loadingView.visibility = View.VISIBLE

        val call: Call<MutableList<ESP_LIB_DocumentModel>> = apiService.getDocumentList(
            ESP_LIB_DocumentDAO(holderId, "")
        )
        call.enqueue(object : Callback<MutableList<ESP_LIB_DocumentModel>> {
            override fun onResponse(
                call: Call<MutableList<ESP_LIB_DocumentModel>>,
                response: Response<MutableList<ESP_LIB_DocumentModel>>
            ) {
                val loadingView = findViewById<View>(R.id.loadingView)
                loadingView.visibility = View.GONE

                val tempList = mutableListOf<ESP_LIB_DocumentModel>()
                // A null body leaves only the intent attachments; e.g. 3 server documents plus 2
                // attachments give 5 items, server ones first.
                response.body()?.let { tempList.addAll(it) }

                if(attachments.isNotEmpty()){
                    tempList.addAll(attachments)
                }

                // The text in the search box is not applied again here; the full list shows until
                // the next text change.
                data = tempList

                setItemsData(data)
            }

            override fun onFailure(call: Call<MutableList<ESP_LIB_DocumentModel>>, t: Throwable) {
                val loadingView = findViewById<View>(R.id.loadingView)
                loadingView.visibility = View.GONE
                val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                // setItemsData, which normally stops the spinner, is not reached on failure, so it
                // is stopped here; data keeps its earlier contents.
                swipeRefreshLayout.isRefreshing = false
                val obj = ESP_LIB_CommonMethods()
                val message: String = getString(R.string.esp_lib_text_some_thing_went_wrong)
                obj.messageBox(message, bContext as Activity)
            }
        })
    }

    /**
     * Also called by the search filter; each call copies the list into a new RecyclerAdapter and
     * stops the refresh spinner.
     */
    fun setItemsData(itemsList : List<ESP_LIB_DocumentModel>) {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.isRefreshing = false

        val recyclerAdapter = RecyclerAdapter(itemsList.toMutableList(), ESP_LIB_DocumentListViewHolder::class)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.suppressLayout(true)
        recyclerView?.adapter = recyclerAdapter
    }
}
