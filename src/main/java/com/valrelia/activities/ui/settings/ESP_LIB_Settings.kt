/*
 * Fragment with the settings menu, where tapping the rlclick row opens the ESP_LIB_My_Signature
 * activity. When its view is created, it also writes the settings heading into the static
 * headingText on ESP_LIB_NavigationDrawerActivity.
 */
package com.valrelia.activities.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.valrelia.R
import com.valrelia.activities.ESP_LIB_NavigationDrawerActivity
import com.valrelia.activities.ui.settings.signature.ESP_LIB_My_Signature

class ESP_LIB_Settings : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.esp_lib_fragment_settings, container, false)
        root.findViewById<RelativeLayout>(R.id.rlclick).setOnClickListener()
        {
            startActivity(Intent(requireContext(), ESP_LIB_My_Signature::class.java))

        }
        // The safe call skips the update when the static headingText is null.
        ESP_LIB_NavigationDrawerActivity.headingText?.text =getString(R.string.esp_lib_text_settings)
        return root
    }
}
