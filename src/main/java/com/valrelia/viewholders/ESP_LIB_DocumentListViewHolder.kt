/*
 * Binds one document row (title, purpose, an extension-and-size label with a type icon, and a
 * creator/date line) and downloads the document when its button is tapped. The download takes
 * item.file's downloadUrl and sends an asynchronous OkHttp request, showing a progress bar in
 * place of the button. The callback runs off the main thread: a successful body is streamed into
 * saveImage, which writes a local file and posts a request to open it. View changes from the
 * callback are posted to the main looper, and the button comes back after any response or failure.
 */
package com.valrelia.viewholders

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.feedback.ESP_LIB_DocumentModel
import com.valrelia.models.form.ESP_LIB_ApplicationDetailFieldsDAO
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.google.android.material.textview.MaterialTextView
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class ESP_LIB_DocumentListViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_DocumentModel>(parent, R.layout.esp_lib_activity_document_row) {
    override fun onBind() {
        itemView.findViewById<MaterialTextView>(R.id.tvTitle).setText(item.name)
        itemView.findViewById<MaterialTextView>(R.id.txtpurpose).setText(item.purpose)
        setExtensionFileSize()
        var displayDate = ESP_LIB_CommonMethods().getDisplayDate(context, item.createdOn, false)

            // A version suffix is added only for positive ids: version 2 gives "<creator> | <date>
            // | V  2", while an id of 0 or less gives just "<creator> | <date>".
            if (item.id > 0) {
                val displayContent =
                    item.createdByName + " | " + displayDate + " | V  " + item.version
                itemView.findViewById<MaterialTextView>(R.id.tvdetail).setText(displayContent)
            } else {
                val displayContent = item.createdByName + " | " + displayDate
                itemView.findViewById<MaterialTextView>(R.id.tvdetail).setText(displayContent)
            }


        itemView.findViewById<ImageView>(R.id.btnDownload).setOnClickListener { v ->
            downloadAttachment()
        }

    }

    private fun setExtensionFileSize() {
        val fileName = item.file.name
        val fileSize = item.file.sizeString()
        // For "report.pdf" this gives ".pdf", and the next line turns it into "PDF", so the row
        // reads "PDF, <size>"; a name without a dot gives "".
        val extension = fileName?.lastIndexOf(".")?.let { if (it >= 0) fileName.substring(it) else "" }
        // Drop the leading dot of the extension
        val fileExtension = extension?.replaceFirst(Regex("."), "")?.uppercase()
        val displayContentExtensionSize = "$fileExtension, $fileSize"
        itemView.findViewById<MaterialTextView>(R.id.txtextensionsize).setText(
            displayContentExtensionSize
        )
        // When the file name is null the extension is null, so no type icon is set.
        if (extension != null) {
            ESP_LIB_CommonMethods().setIconBasedOnMimeType(
                extension,
                itemView.findViewById(R.id.attachtypeicon)
            )
        }

    }
    fun downloadAttachment() {
        val field: ESP_LIB_DyanmicFormSectionFieldDetailsDAO = item.file
        if (!ESP_LIB_CommonMethods().isInternetAvailable(context)) {
            return
        }
        val client = OkHttpClient()
        // A null or empty URL returns here, before the progress bar is shown, so no request is
        // made and the row does not change.
        val imgUrl = if (field.downloadUrl.isNullOrEmpty()) "" else field.downloadUrl!!
        if (imgUrl.isEmpty()) return
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        // The spinner and the button swap here and are swapped back only in the posted blocks of
        // onResponse or onFailure.
        progressBar.visibility = View.VISIBLE
        val imgVw = itemView.findViewById<ImageView>(R.id.btnDownload)
        imgVw.visibility = View.GONE
        val request = Request.Builder().url(imgUrl).build()
        client.newCall(request).enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // `use` closes the response after saveImage returns; saveImage reads the whole
                // stream synchronously, so the body is fully consumed before it closes.
                response.use {
                    if (!response.isSuccessful) {
                        ESP_LIB_CommonMethods().messageBox(
                            context.resources.getString(R.string.esp_lib_text_some_thing_went_wrong),
                            context as Activity?
                        )
                    } else {
                        saveImage(response.body!!.byteStream())
                    }
                }
                // This is posted after the `use` block, so on success the button comes back only
                // after the file has been written.
                Handler(Looper.getMainLooper()).post {
                    imgVw.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    imgVw.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    // This event is posted only on the failure path, not after a successful
                    // download.
                    EventBus.getDefault().post(
                        EventTriggers.CustomEvent(
                            null,
                            -1,
                            "imageDownloaded"
                        )
                    )
                }
                ESP_LIB_CommonMethods().messageBox(
                    context.resources.getString(R.string.esp_lib_text_some_thing_went_wrong),
                    context as Activity?
                )
            }
        })
    }

    /**
     * Writes the response stream to a file named after the field's name. Files of any type other
     * than 3 are then opened on the main thread; a write error shows the error message instead.
     * Always returns null.
     */
    fun saveImage(inputStream: InputStream): ESP_LIB_ApplicationDetailFieldsDAO? {
        val field = item.file
        // Lifts StrictMode checks for the calling thread, which is the OkHttp callback thread when
        // called from downloadAttachment.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        val fileName = field.name!!
        var pictureFile = ESP_LIB_CommonMethods().getOutputMediaFile(fileName, context)
        val type = ESP_LIB_CommonMethods().getMediaTypeByFileName(fileName)
        if (type == 3) pictureFile =
            ESP_LIB_CommonMethods().getOutputMediaFile(fileName, context)
        try {
            FileOutputStream(pictureFile).use { fos: OutputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // The stream is copied in chunks of up to 1024 bytes: a 2500-byte body is written
                // as 1024, 1024 and 452 bytes, then read returns -1 and the loop ends.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                }
                fos.flush()
            }
        } catch (exception: IOException) {
            Handler(Looper.getMainLooper()).post {
                ESP_LIB_CommonMethods().messageBox(
                    context.resources.getString(R.string.esp_lib_text_some_thing_went_wrong),
                    context as Activity?
                )
            }
            // Returning here skips the open step below, so a failed write never tries to open the
            // file.
            return null
        }
        val finalType = type
        Handler(Looper.getMainLooper()).post {
            if (finalType != 3) {
                // The path is looked up again with the same file name and context on the main
                // thread rather than reusing pictureFile.
                val path =
                    ESP_LIB_CommonMethods().getOutputMediaFile(fileName, context)!!.path
                ESP_LIB_CommonMethods().OpenImage(path, context)
            }
        }
        return null
    }


}
