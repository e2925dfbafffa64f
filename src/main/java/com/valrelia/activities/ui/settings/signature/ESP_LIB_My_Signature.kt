/*
 * Builds the signature settings screen in code: a name field, a style spinner, a preview and a
 * save button stacked vertically. The name and style index are read from the private preferences
 * file "esp_lib_signature" at start, and are written back only when save is tapped, which also
 * closes the screen. The local refresh copies the typed text into the preview and sets its
 * typeface from the spinner position. It runs on each text change, on each spinner selection, and
 * once after the layout is set.
 */
package com.valrelia.activities.ui.settings.signature

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.common.ESP_LIB_GoogleFontsLibrary
import com.valrelia.models.signature.ESP_LIB_StylesDAO

/**
 * The user's typed signature: a name drawn in one of the signature styles, kept on the device and
 * shown again next time.
 */
class ESP_LIB_My_Signature : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("esp_lib_signature", Context.MODE_PRIVATE)
        val name = EditText(this).apply { setText(prefs.getString("name", "")) }
        val preview = TextView(this).apply { textSize = 28f }
        // One style entry per font family index, each with the same sample text, so a spinner
        // position equals the family index that refresh passes to setGoogleFont.
        val styles = ESP_LIB_GoogleFontsLibrary.families.indices.map { ESP_LIB_StylesDAO(getString(R.string.esp_lib_text_name), it) }
        val spinner = Spinner(this).apply {
            adapter = ESP_LIB_CustomStyleSpinnerAdapter(this@ESP_LIB_My_Signature, R.layout.esp_lib_row_custom_spinner, styles)
            // The stored index is clamped into the list range, so a saved 7 with five families
            // selects index 4.
            setSelection(prefs.getInt("style", 0).coerceIn(0, styles.size - 1))
        }
        fun refresh() {
            preview.text = name.text
            // The typeface follows the spinner position, not the text, so changing the style
            // restyles the same name.
            preview.typeface = ESP_LIB_GoogleFontsLibrary.setGoogleFont(this, spinner.selectedItemPosition)
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = refresh()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refresh()
        })
        val save = Button(this).apply {
            text = getString(R.string.esp_lib_text_save)
            setOnClickListener {
                // apply() writes the preferences in the background, and finish() runs straight
                // after without waiting for it.
                prefs.edit().putString("name", name.text.toString()).putInt("style", spinner.selectedItemPosition).apply()
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(spinner)
            addView(preview)
            addView(save)
        })
        // The first call makes the preview show the stored name and style before any edit or
        // selection event arrives.
        refresh()
    }
}
