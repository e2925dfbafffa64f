/*
 * Turns each StepSlideStepData entry into an editable step card with a 1-based step label, a
 * title, a text and either a loaded image with its attachment controls or an attach-photo button.
 * onCreateViewHolder stores the parent's context and a CommonActions helper in lateinit fields,
 * and onBindViewHolder reads both, so a view holder must be created before any bind. Taps on the
 * attach or more button go to the AdapterListener along with the row's position.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.StepSlideStepData
import com.belralor.lormetra.databinding.LayoutBulletSlideItemBinding
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp

class StepSlideStepAdatper(
    var stepList: ArrayList<StepSlideStepData>,
    val listener: AdapterListener
) :
    RecyclerView.Adapter<StepSlideStepAdatper.ViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call and read by onBindViewHolder for Glide loading
     * and the placeholder drawable.
     */
    lateinit var context: Context
    lateinit var ca: CommonActions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        ca = CommonActions(context)

        val itemBinding = LayoutBulletSlideItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data: StepSlideStepData = stepList[position]

        with(holder.itemBinding) {

            // Positions start at zero, so the row at position 0 reads "Step #1".
            tvStepNumber.text = "Step #${position + 1}"
            etStepTitle.setText(data.title)
            etStepText.setText(data.text)

            // The views switch between two opposite states: the image, the attachment container
            // and the more button appear together, or the attach-photo button appears alone.
            if (!CommonObjects.testEmpty(data.imageUrl)) {
                ivAttachedImage.visibility = View.VISIBLE
                llAttachmentCont.visibility = View.VISIBLE
                ibMore.visibility = View.VISIBLE
                ivAttachAPhoto.visibility = View.GONE


                val loading: Drawable? =
                    ca.getResourceDrawable(R.drawable.ic_icons_image_loading);
                // Glide shows the loading drawable in ivAttachedImage until the image at imageUrl
                // has loaded.
                GlideApp.with(context).load(data.imageUrl)
                    .placeholder(loading)
                    .into(ivAttachedImage)
            } else {
                ivAttachedImage.visibility = View.GONE
                llAttachmentCont.visibility = View.GONE
                ibMore.visibility = View.GONE
                ivAttachAPhoto.visibility = View.VISIBLE
            }

            // The listeners are set again on every bind, so a recycled holder reports the position
            // from its latest bind.
            ivAttachAPhoto.setOnClickListener {
                listener.onUploadImage(position)
            }
            ibMore.setOnClickListener {
                listener.onMenuClick(position)
            }


        }


    }

    override fun getItemCount(): Int {
        return stepList.size
    }

    class ViewHolder(val itemBinding: LayoutBulletSlideItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    interface AdapterListener {

        fun onUploadImage(pos: Int)
        fun onMenuClick(pos: Int)
    }
}
