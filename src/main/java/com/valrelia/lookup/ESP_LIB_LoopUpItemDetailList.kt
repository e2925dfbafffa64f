/*
 * Loads the entries of one lookup through ESP_LIB_APIs and lists their names in a plain ListView
 * built in code, under the heading passed in the intent. items keeps the loaded objects in the
 * same order as the adapter's strings, so a tapped position maps back to its entry. That entry's
 * id and name are then passed to ESP_LIB_LookupItemDetail.
 */
package com.valrelia.lookup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The entries of one lookup from the navigation drawer ("lookupid", "toolbar_heading" extras);
 * tapping an entry opens its detail.
 */
class ESP_LIB_LoopUpItemDetailList : ESP_LIB_BaseActivity() {

    /**
     * Runs parallel to the adapter's names, and both are replaced together only when a response
     * body arrives.
     */
    private val items = ArrayList<ESP_LIB_LookUpDAO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val heading = intent.getStringExtra("toolbar_heading") ?: ""
        val progress = ProgressBar(this)
        val list = ListView(this)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, ESP_LIB_LookupItemDetail::class.java)
                .putExtra("id", items[position].id ?: 0)
                .putExtra("toolbar_heading", items[position].name))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = heading })
            addView(progress)
            addView(list)
        })

        // Throws if compRoot is null.
        val apiService: ESP_LIB_APIs = compRoot!!.getService(this)
        // A missing lookupid extra requests lookup 0.
        apiService.getLookupItems(intent.getIntExtra("lookupid", 0)).enqueue(object : Callback<List<ESP_LIB_LookUpDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_LookUpDAO>>, response: Response<List<ESP_LIB_LookUpDAO>>) {
                progress.visibility = View.GONE
                val body = response.body()
                // Retrofit gives a null body for unsuccessful responses, so server errors show the
                // same message as network failures.
                if (body == null) {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_LoopUpItemDetailList)
                    return
                }
                items.clear()
                items.addAll(body)
                adapter.clear()
                // Null names show as empty rows, so positions stay aligned with items.
                adapter.addAll(body.map { it.name ?: "" })
            }

            override fun onFailure(call: Call<List<ESP_LIB_LookUpDAO>>, t: Throwable) {
                progress.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_LoopUpItemDetailList)
            }
        })
    }
}
