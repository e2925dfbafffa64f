/*
 * Shows a single image from a URL in a zoomable PhotoView under a titled back-navigation toolbar.
 * The URL travels in the fragment's arguments, set by the companion factory. onViewCreated sets up
 * the toolbar first and then starts the Glide load.
 */
package com.belralor.lormetra.features.others

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseBackFragment
import com.github.chrisbanes.photoview.PhotoView
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp

/**
 * Image Preview Fragment to preview image
 */
class ImagePreviewFragment : BaseBackFragment() {


    companion object {
        private const val PARAM_IMAGE_URL = "param_image_url"


        /**
         * The URL is stored under PARAM_IMAGE_URL. A fragment created without this factory has no
         * URL, so nothing is loaded.
         */
        fun forImagePreview(imageUrl: String): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val args = Bundle()
            args.putString(PARAM_IMAGE_URL,imageUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()


        // If the arguments or the URL are null, the toolbar is still set up but the PhotoView
        // stays empty.
        arguments?.run {
            getString(PARAM_IMAGE_URL)?.let { url->

                val imageView = view.findViewById<PhotoView>(R.id.ivImagePreview)
                // Glide.with(fragment) ties the request to this fragment's lifecycle, so the load
                // stops when the fragment is destroyed.
                GlideApp.with(this@ImagePreviewFragment)
                    .load(url)
                    .into(imageView)

            }
        }


    }

    /**
     * initiate the view
     */
    private fun initializeView() {
        // view is non-null here because this is only called from onViewCreated.
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        view!!.findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = commonActions.getResourceString(R.string.image_preview_screen_title)
        // The toolbar is passed to the base class helper for its navigation handling.
        initToolbarNav(toolbar)

    }

    override fun layoutId(): Int {
        return R.layout.fragment_image_preview
    }


}
