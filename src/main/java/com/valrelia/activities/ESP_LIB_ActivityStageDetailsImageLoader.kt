/*
 * Adapts a caller-supplied function to the image viewer's ImageLoader: each loadImage call passes
 * its view and image to it, and the result is discarded.
 */
package com.valrelia.activities

import android.widget.ImageView

import com.stfalcon.imageviewer.loader.ImageLoader

class ESP_LIB_ActivityStageDetailsImageLoader internal constructor(private val function: (imageView: ImageView?, image: Any?) -> Any?) :
    ImageLoader<Any?> {
    override fun loadImage(imageView: ImageView?, image: Any?) {
        function(imageView, image)
    }
}
