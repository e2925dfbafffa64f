/*
 * Shows a read-only list of application history entries passed in the launching intent under
 * "application_history". onCreate sets the heading and the back button, then hands the list to
 * setItemsData. setItemsData binds the list to the RecyclerView through a generic adapter and
 * ESP_LIB_ApplicationHistoryViewHolder.
 */
package com.valrelia.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.models.ESP_LIB_ApplicationHistoryModel
import com.valrelia.viewholders.ESP_LIB_ApplicationHistoryViewHolder

class ESP_LIB_ApplicationHistory : ESP_LIB_BaseActivity() {
    /**
     * The getter ignores the backing field and reads the intent extra on every access.
     */
    var applicationHistory: ArrayList<ESP_LIB_ApplicationHistoryModel>? = null
        get() = intent.getSerializableExtra("application_history") as ArrayList<ESP_LIB_ApplicationHistoryModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.activity_esp_lib_application_history)


        findViewById<AppCompatTextView>(R.id.headingtext).text = getString(R.string.esp_lib_text_history)
        findViewById<ImageButton?>(R.id.ibToolbarBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })

        applicationHistory?.let { this.setItemsData(it) }
    }

    /**
     * Each call builds a new adapter over the given list.
     */
    fun setItemsData(itemsList: ArrayList<ESP_LIB_ApplicationHistoryModel>) {
        val adapter = RecyclerAdapter(
            itemsList,
            ESP_LIB_ApplicationHistoryViewHolder::class
        )

        findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(true)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter

    }
}
