/*
 * Shows a PDF stored under a given file name inside the activity's pdf_view layout, with a back
 * button and a fixed heading.
 */
package com.valrelia.activities

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.danjdt.pdfviewer.PdfViewer
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods

class ESP_LIB_PDFViewer : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_pdf_view)

        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.toolbarheading).text =
            getString(R.string.esp_lib_text_view_details)

        // Without the "fileName" extra nothing is loaded, and the screen shows only the toolbar.
        var filename = intent.getStringExtra("fileName")

        if (filename != null) {
            var CM = ESP_LIB_CommonMethods()
            // getOutputMediaFile turns the name into the file that is handed to the viewer.
            var reportBrailleFile = CM.getOutputMediaFile(
                filename, this
            )

            val pdfLayout = findViewById<LinearLayout>(R.id.pdf_view)

            PdfViewer.Builder(pdfLayout).build().load(reportBrailleFile)

        }
    }
}
