/*
 * Places one CardSlideFragment per row, embedding each slide through the activity's support
 * fragment manager into the row's container layout. onCreateViewHolder captures the fragment
 * manager, which onBindViewHolder then uses. On each bind, any fragment already attached to the
 * row's container is removed. The container then gets a freshly generated id, and a new fragment
 * for that row's slide, given the shared slide content JSON, is placed into it.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.LayoutInsideCardGridItemBinding
import com.belralor.lormetra.features.main.products.CardSlideFragment

/*
 Adapter Class
*/
class InsideCardGroupRecyclerAdapter(
    val activity: BaseActivity,
    private val slideList: List<TechnadoptTopicSlideModel>,
    val slideContentJson: String,
) : RecyclerView.Adapter<InsideCardGroupRecyclerAdapter.ViewHolder>() {
    private lateinit var ca: CommonActions

    class ViewHolder(val itemBinding: LayoutInsideCardGridItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ca = CommonActions(parent.context)
        fragmentManager = activity.supportFragmentManager
        val binding =
            LayoutInsideCardGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface AdapterListener {
        fun onRowClicked(pos: Int)
    }

    /**
     * Assigned in onCreateViewHolder, which always runs before the first bind of any holder, so it
     * is set by the time onBindViewHolder uses it.
     */
    lateinit var fragmentManager: FragmentManager
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A recycled holder may still host the fragment of the slide it showed before. Looking it
        // up by the container's current id finds that fragment so it can be removed before a new
        // one is added.
        val previousFragment =
            fragmentManager.findFragmentById(holder.itemBinding.layoutCardGridItem.id)
        if (previousFragment != null) {
            fragmentManager.beginTransaction().remove(previousFragment).commit()
        }
        // Every row inflates the same layout and so starts with the same container id. A unique
        // generated id per bind lets replace target this row's container only.
        val layoutId = View.generateViewId()
        holder.itemBinding.layoutCardGridItem.id = layoutId
        val cardSlideFragment = CardSlideFragment.newInstance(
            null,
            slideList[position], slideContentJson
        )
        // Create a new transaction from activity fragment manager
        fragmentManager.beginTransaction().replace(layoutId, cardSlideFragment).commit()

    }

    override fun getItemCount(): Int {
        return slideList.size
    }
}
