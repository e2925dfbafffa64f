/*
 * Adapts a two-argument Kotlin function into the image viewer's ImageLoader, passing each
 * loadImage call straight through.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.widget.ImageView

import com.stfalcon.imageviewer.loader.ImageLoader

internal class ImageLoaderSam<T>(private val function: Function2<ImageView, T, Any>) : ImageLoader<T> {
    override fun loadImage(view: ImageView, image: T) {
        function.invoke(view, image)
    }
}
