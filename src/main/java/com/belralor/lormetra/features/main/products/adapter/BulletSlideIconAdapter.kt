/*
 * Shows each StepSlideStepData as a step row with a numbered label, a title field, a text field
 * and either an attached image or an attach-photo control. onCreateViewHolder stores the parent
 * context and a CommonActions built from it, both lateinit. onBindViewHolder then uses them to
 * load the image with Glide and a loading placeholder. Taps on the attach-photo icon and the more
 * button go to the AdapterListener with the bound position.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.content.Context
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

import java.util.ArrayList

class BulletSlideIconAdapter(
    var stepList: ArrayList<StepSlideStepData>,
    val listener: AdapterListener
) :
    RecyclerView.Adapter<BulletSlideIconAdapter.ViewHolder>() {

    lateinit var ca: CommonActions
    lateinit var context: Context

    interface AdapterListener {
        fun onMenuClick(pos: Int)
        fun onUploadImage(pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        ca = CommonActions(context)
        return ViewHolder(
            LayoutBulletSlideItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @Override
    override fun getItemCount(): Int {
        return stepList.size
    }

    @Override
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stepSlideStepData = stepList[position]
        // The label is 1-based: position 0 shows "Step #1" and position 2 shows "Step #3".
        holder.itemBinding.tvStepNumber.text = "Step #" + (position + 1)
        holder.itemBinding.etStepTitle.setText(stepSlideStepData.title)
        holder.itemBinding.etStepText.setText(stepSlideStepData.text)
        // With a non-empty image URL, as judged by CommonObjects.testEmpty, the image, the
        // attachment container and the more button show and the attach-photo icon hides; otherwise
        // it is the reverse. As a result the more menu can be reached only on rows that have an
        // image.
        if(!CommonObjects.testEmpty(stepSlideStepData.imageUrl)) {
            holder.itemBinding.ivAttachedImage.visibility = View.VISIBLE
            holder.itemBinding.llAttachmentCont.visibility = View.VISIBLE
            holder.itemBinding.ibMore.visibility = View.VISIBLE
            holder.itemBinding.ivAttachAPhoto.visibility = View.GONE
            val loading = ca.getResourceDrawable(R.drawable.ic_icons_image_loading)
            // Glide shows the loading drawable in ivAttachedImage until the image from the URL
            // replaces it.
            GlideApp.with(context).load(stepSlideStepData.imageUrl).placeholder(loading).into(holder.itemBinding.ivAttachedImage)
        } else {
            holder.itemBinding.llAttachmentCont.visibility = View.GONE
            holder.itemBinding.ibMore.visibility = View.GONE
            holder.itemBinding.ivAttachedImage.visibility = View.GONE
            holder.itemBinding.ivAttachAPhoto.visibility = View.VISIBLE
        }
        // Both listeners are replaced on every bind, so a recycled holder reports the position of
        // the row it now shows.
        holder.itemBinding.ivAttachAPhoto.setOnClickListener {
            listener.onUploadImage(position)
        }
        holder.itemBinding.ibMore.setOnClickListener {
            listener.onMenuClick(position)
        }

    }

    class ViewHolder(val itemBinding: LayoutBulletSlideItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Pairs an icon name with an integer image resource id; both fields are mutable.
     */
    data class BulletIconDao(
        var iconName: String,
        var imageResId: Int,
    )
}
