/*
 * Shows collaboration boards in a RecyclerView list and sends row taps and more-options taps to
 * the callbacks given to the constructor. The host feeds data through onUpdate, which either
 * replaces the list or appends a page to it. Binding a row near the end of a list of at least 20
 * boards calls loadMore. The host is expected to answer that by calling onUpdate with loadMore set
 * to true.
 */
package com.lormetra.indicators.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.CollaborationBoard

class CollaborationBoardAdapter(
    private val loadMore: () -> Unit,
    private val moreOptionCallback: (View, CollaborationBoard) -> Unit,
    private val launchDetail: (String, Int) -> Unit,
): RecyclerView.Adapter<CollaborationBoardAdapter.ViewHolder>(){

    /**
     * Backing list for every row; it changes only through onUpdate, which also tells the
     * RecyclerView to redraw.
     */
    private val boardList = ArrayList<CollaborationBoard>()

    inner class ViewHolder(rootView: View): RecyclerView.ViewHolder(rootView){
        private val titleName: TextView = rootView.findViewById(R.id.title)
        private val ownerName: TextView = rootView.findViewById(R.id.owner_value_text_view)
        private val shareWith: TextView = rootView.findViewById(R.id.shared_with_text_view)
        private val openTxt: TextView = rootView.findViewById(R.id.open_text_view)
        private val overdueTxt: TextView = rootView.findViewById(R.id.overdue_text_view)
        private val closedTxt: TextView = rootView.findViewById(R.id.closed_text_view)
        private val moreOption: ImageView = rootView.findViewById(R.id.more_options)

        // Listeners are set once per holder, so each one reads adapterPosition when clicked
        // instead of holding on to a board. A position of -1 (no position, for example while the
        // row is being removed) is ignored so boardList is never indexed with it.
        init {
            moreOption.setOnClickListener {
                if (adapterPosition != -1){
                    moreOptionCallback(moreOption, boardList[adapterPosition])
                }
            }
            rootView.setOnClickListener {
                if (adapterPosition != -1){
                    // The detail screen gets the board's name and id, not the board object.
                    launchDetail(boardList[adapterPosition].name, boardList[adapterPosition].id)
                }
            }
        }

        fun onBind(board: CollaborationBoard){
            titleName.text = board.name

            // First and last name are joined with one space.
            val ownerFullName = "${board.owner.userFirstName} ${board.owner.userLastName}"
            ownerName.text = ownerFullName

            shareWith.text = board.sharedWithUserCount.toString()
            openTxt.text = board.activities.openCount.toString()
            closedTxt.text = board.activities.closedCount.toString()
            overdueTxt.text = board.activities.overdueCount.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.collaboration_board_item_view, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Ask for the next page when nearing the end of a full list
        if (itemCount >= 20){
            // With 20 boards, binding position 18 calls loadMore. It fires again each time that
            // row is rebound while the count stays the same.
            if (position == (itemCount - 2)){
                loadMore()
            }
        }

        holder.onBind(boardList[position])
    }

    override fun getItemCount(): Int {
        return boardList.size
    }

    /**
     * Inside this method, loadMore is the Boolean parameter and not the constructor callback.
     * False replaces the current boards, for example after a refresh, and true appends the next
     * page.
     */
    fun onUpdate(boardList: List<CollaborationBoard>, loadMore: Boolean){
        if (!loadMore){this.boardList.clear()}

        this.boardList.addAll(boardList)
        // A full refresh rebinds every visible row, which can call loadMore again from
        // onBindViewHolder.
        notifyDataSetChanged()
    }
}
