/*
 * Single-choice list of tag groups, where each row shows a name and a radio icon checked only for
 * the row at selectedPosition. Both list and selectedPosition must be assigned before the adapter
 * is bound, because reading either earlier throws. Taps only report the position to the listener.
 * The caller must update selectedPosition and notify the adapter for the check mark to move.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean
import com.belralor.lormetra.databinding.LayoutSelectItemBinding
import kotlin.properties.Delegates

/*
 Adapter Class
*/
class SelectTagGroupAdapter(
    val listener: AdapterListener
) : RecyclerView.Adapter<SelectTagGroupAdapter.ViewHolder>() {
    lateinit var list: List<GetTagGroupResponseBean.GetTagGroupResponseBeanItem>
    /**
     * Created in onCreateViewHolder. The safe calls below would pass a null drawable, clearing the
     * icon, if it were still unset.
     */
    private var ca: CommonActions? = null

    /**
     * Delegates.notNull throws IllegalStateException if this is read before assignment. A value
     * such as -1, or any index past the end, leaves every row unchecked. For example, 2 checks
     * only the third row.
     */
    var selectedPosition by Delegates.notNull<Int>()

    class ViewHolder(val itemBinding: LayoutSelectItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ca = CommonActions(parent.context)
        val binding =
            LayoutSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface AdapterListener {
        fun onRowClicked(pos: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemBinding.tvName.text = item.name


        if (position == selectedPosition) {
            holder.itemBinding.ivCheck.setImageDrawable(
                ca?.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_checked_tick
                )
            );
        } else {
            holder.itemBinding.ivCheck.setImageDrawable(
                ca?.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_unchecked
                )
            );
        }

        // Reports the position this row had when bound. Holders are recycled, so the listener is
        // set again on every bind.
        holder.itemView.setOnClickListener {
            listener.onRowClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
