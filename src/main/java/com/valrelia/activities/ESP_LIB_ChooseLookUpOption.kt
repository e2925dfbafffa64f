/*
 * Builds its whole layout in code: a label, a search box, a progress bar and a list. The lookup's
 * entries are fetched once at start. items keeps the whole answer and shown keeps the part that
 * matches the search. The adapter is refilled from shown each time, so a row's position is its
 * index in shown. A tap posts the field together with that entry and closes the screen, and the
 * detail screen's subscriber puts the entry into the field.
 */
package com.valrelia.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Picks one entry of a lookup field's list (the field comes in the extras under its BUNDLE_KEY).
 * The list can be narrowed by typing; the entry picked goes back in a SelectedLookupItemEvent.
 */
class ESP_LIB_ChooseLookUpOption : ESP_LIB_BaseActivity() {

    private val items = ArrayList<ESP_LIB_LookUpDAO>()
    private val shown = ArrayList<ESP_LIB_LookUpDAO>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, field is null: the label is blank, the lookup id sent is 0 and the
        // lookup type is null.
        val field = intent.extras?.getSerializable(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY) as? ESP_LIB_DynamicFormSectionFieldDAO
        val progress = ProgressBar(this)
        val search = EditText(this).apply { setHint(R.string.esp_lib_text_search_) }
        val list = ListView(this)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        // The position indexes shown, not items, because the adapter's rows are built from shown.
        list.setOnItemClickListener { _, _, position, _ ->
            EventBus.getDefault().post(EventTriggers.SelectedLookupItemEvent(field, shown[position]))
            finish()
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = show(s?.toString() ?: "")
        })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = field?.label ?: "" })
            addView(search)
            addView(progress)
            addView(list)
        })

        val apiService: ESP_LIB_APIs = compRoot!!.getService(this)
        apiService.lookupitem(field?.lookUpId ?: 0, null, field?.lookupType).enqueue(object : Callback<List<ESP_LIB_LookUpDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_LookUpDAO>>, response: Response<List<ESP_LIB_LookUpDAO>>) {
                progress.visibility = View.GONE
                val body = response.body()
                // A response without a body, such as an error status, shows the error message and
                // leaves the list empty. The progress bar is hidden on every outcome.
                if (body == null) {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_ChooseLookUpOption)
                    return
                }
                items.clear()
                items.addAll(body)
                // The list is filtered with whatever is already typed, so a query entered before
                // the answer arrives still applies.
                show(search.text.toString())
            }

            override fun onFailure(call: Call<List<ESP_LIB_LookUpDAO>>, t: Throwable) {
                progress.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_ChooseLookUpOption)
            }
        })
    }

    private fun show(query: String) {
        // Matching is a case-insensitive substring test on the trimmed query, using the device
        // locale: " Cab " becomes "cab" and matches "Vocabulary".
        val q = query.trim().lowercase(Locale.getDefault())
        shown.clear()
        // An empty query shows every item. An item with a null name never matches a non-empty
        // query, and it appears as an empty row when all items are shown.
        shown.addAll(if (q.isEmpty()) items else items.filter { it.name?.lowercase(Locale.getDefault())?.contains(q) == true })
        adapter.clear()
        adapter.addAll(shown.map { it.name ?: "" })
    }
}
