/*
 * Shows a full-screen, zoomable image loaded from the "path" extra, but only when both storage
 * permissions are granted; otherwise it asks for them and shows nothing. Glide decodes the path to
 * a Bitmap, and the CustomTarget puts it into the PhotoView.
 */
package com.valrelia.chat

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.github.chrisbanes.photoview.PhotoView

class ESP_LIB_ImagePreview : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature and fullscreen flags are set before super.onCreate and setContentView,
        // since window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        setContentView(R.layout.esp_lib_activity_preview_image)


        // Both permissions must be granted; after askForPermissions the load is not retried in
        // this onCreate.
        if (ESP_LIB_CommonMethods().isPermissionGranted(
                bContext!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
                ESP_LIB_CommonMethods().isPermissionGranted(bContext!!, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {

            Glide.with(this).asBitmap()
                .load(intent.getStringExtra("path"))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        findViewById<PhotoView>(R.id.ivimagepreview).setImageBitmap(
                            resource
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

        } else {
            askForPermissions(bContext!!)
        }
    }
}
