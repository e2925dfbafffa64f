/*
 * Lists slide bookmarks by title and lets the user jump to one of them in a separate main slide
 * list. A selected row is drawn in the primary color and every other row in gray. A tap looks up
 * the row's slideId in the main list, makes that row the only selected one and reports the
 * main-list index to the listener. setMainSlideList must be called before any row is tapped, and
 * refreshList swaps in a new bookmark list.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.databinding.LayoutSlideBookmarkNavigationItemBinding

class SlideBookmarkNavigationAdapter(var list: ArrayList<SlideBookmarkNavigationModel>, val listener: AdapterListener) :
    RecyclerView.Adapter<SlideBookmarkNavigationAdapter.ViewHolder>() {
    /**
     * A tap before setMainSlideList throws, because this is lateinit.
     */
    private lateinit var mainSlideList:ArrayList<TechnadoptTopicSlideModel>
    lateinit var ca: CommonActions
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Created for each new view holder. onBindViewHolder uses it for the two row colors.
        ca= CommonActions(parent.context)
        val binding: LayoutSlideBookmarkNavigationItemBinding =
            LayoutSlideBookmarkNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemBinding.tvTitle.text=list[position].title
        if (list[position].isSelected){
            holder.itemBinding.tvTitle.setTextColor(ca.getResourceColor(R.color.colorPrimary))
        }else{
            holder.itemBinding.tvTitle.setTextColor(ca.getResourceColor(R.color.gray))
        }
        holder.itemView.setOnClickListener {
            // If no main slide has this slideId, the tap changes no selection and calls no
            // listener.
            for (i in 0 until mainSlideList.size){
                 if (mainSlideList[i].slideId==list[position].slideId){
                     setSelectedColor(position)
                     listener.onRowClicked(i)
                     break
                 }
            }
        }
    }
    /**
     * Example: with three rows and pos 1, the flags become false, true, false. A pos outside 0
     * until size clears every selection. All rows are rebound afterwards.
     */
    fun setSelectedColor(pos: Int){
        for (i in 0 until list.size){
            list[i].isSelected= i == pos
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size


    class ViewHolder(val itemBinding: LayoutSlideBookmarkNavigationItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface AdapterListener {
        fun onRowClicked(mainListPosition: Int)
    }

    class SlideBookmarkNavigationModel(
        val slideId: String,
        val title: String
    ) {
        var isSelected:Boolean=false
    }

    fun refreshList(slideBookmarkNvaList: ArrayList<SlideBookmarkNavigationModel>){
        // Keeps the given list instance, so later changes made to it elsewhere show up on the next
        // rebind.
        list=slideBookmarkNvaList
        notifyDataSetChanged()
    }

    fun setMainSlideList(mainSlideList: ArrayList<TechnadoptTopicSlideModel>){
        this.mainSlideList=mainSlideList
    }
}
