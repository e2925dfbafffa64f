/*
 * Binds interviewer avatars for a RecyclerView whose base adapter keeps separate lists of visible
 * and not-visible items, built with an overlap limit and width. Only visible items are counted and
 * bound. The last visible slot shows "+N" for the number of hidden items, and every other slot
 * shows a name prefix from TextUtil.getNamePrefix. Each holder looks up its two views once, and
 * bind resets their visibility on every call because holders are reused.
 */
package utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landalin.vacancies.R
import interfaces.OverlapRecyclerViewClickListener
import models.Activity.Interviewer
import ui.CustomViews.CircularImageView

class OverlapImageViewAdapter(private var mContext: Context,
                              private val listener: OverlapRecyclerViewClickListener,
                              overlapLimit: Int,
                              overlapWidth: Int) : OverlapRecyclerViewAdapter<Interviewer, OverlapImageViewAdapter.CustomViewHolder>(overlapLimit, overlapWidth) {

    private val TAG = OverlapImageViewAdapter::class.java.simpleName
    override fun createItemViewHolder(parent: ViewGroup): CustomViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.row_image, parent, false)
        return CustomViewHolder(view)

    }


    override fun bindItemViewHolder(holder: CustomViewHolder, position: Int) {
        // The item at this position must exist in the base adapter, or the non-null assertion
        // throws.
        holder.bind(getVisibleItemAt(position)!!, holder)
    }

    /**
     * Hidden items add no rows; they appear only as the count in the last visible slot.
     */
    override fun getItemCount(): Int {
        return visibleItems.size
    }

    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: CircularImageView
        val prfix: TextView

        init {
            image = itemView.findViewById(R.id.imageView_overlap)
            prfix = itemView.findViewById(R.id.tv_prefix_overlap)
        }

        fun bind(mImageModel: Interviewer, holder: CustomViewHolder) {
            // Resets visibility because a reused holder may have been hidden by an earlier bind.
            holder.image.visibility = View.VISIBLE
            holder.prfix.visibility = View.VISIBLE

            // With 3 hidden items this slot reads "+3". With none hidden, both views are hidden.
            if (isLastVisibleItemItem(adapterPosition)) {
                if (notVisibleItems.size != 0) {
                    holder.prfix.text = "+" + notVisibleItems.size
                } else {
                    holder.prfix.visibility = View.GONE
                    holder.image.visibility = View.GONE
                }
            } else {

                if (mImageModel.name != null) {
                    var name = mImageModel.name
                    // A blank name is replaced by "I", so the prefix and its color come from "I".
                    if (name.isBlank())
                        name = "I"
                    setImageBgAvatar(holder, CustomColorGenerator.MATERIAL.getColor(TextUtil.getNamePrefix(name)), TextUtil.getNamePrefix(name))
                }
            }
        }
    }


    fun setImageBgAvatar(holder: CustomViewHolder, color: Int, name: String) {
        holder.prfix.visibility = View.VISIBLE
        holder.prfix.text = name
    }

}
