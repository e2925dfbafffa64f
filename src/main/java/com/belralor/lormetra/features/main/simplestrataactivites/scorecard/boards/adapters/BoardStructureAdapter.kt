/*
 * Shows a list of Board records as RecyclerView rows, each with a name, a score colored by band,
 * the owner, section counts, tag color bars and a lock state. The adapter keeps its own copy of
 * the boards, which updateList replaces as a whole. Rows whose count is above zero get a group
 * holder, and its child-count badge hands the board and the next row's id to the fetchBoard
 * callback. The click handlers read teamList at adapterPosition when the click happens, so they
 * always act on the current list. Taps on the row's sections open other screens, and several of
 * them go through the fragment's startActivityForResult with request code 123 so that the fragment
 * gets the result.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.boards.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.activities.ScoreCardKeyResultsActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.Tag
import com.lormetra.indicators.scoreboard.activities.CardDetailActivity
import com.lormetra.indicators.scoreboard.activities.RollupActivity
import com.lormetra.indicators.utils.dpToPx
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.BoardActivityLauncherActivity
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.boards.fragments.BoardStructureFragment
import java.io.Serializable
import org.apache.commons.lang3.StringUtils

/**
 * The fragment is used to start activities for a result. fetchBoard is called only from group
 * rows, with the board, its id, and the id of the row after it (or -1 when the board is the last
 * row).
 */
class BoardStructureAdapter(private val fragment: BoardStructureFragment, private val fetchBoard: (Board, Int, Int)-> Unit) : RecyclerView.Adapter<BoardStructureAdapter.BaseViewHolder>() {

    companion object {
        /**
         * A row gets GROUP_ITEM when its board's count is greater than zero. Every other row gets
         * CHILD_ITEM.
         */
        const val GROUP_ITEM = 0
        const val CHILD_ITEM = 1
    }

    /**
     * Owned by the adapter and filled only through updateList. Positions in this list match
     * adapter positions.
     */
    private val teamList = ArrayList<Board>()
    /**
     * Captured from the parent in onCreateViewHolder, so it stays null until the first holder has
     * been created. addTags and the click handlers depend on it.
     */
    private var context: Context? = null

    /**
     * Both view types inflate the same layout. They differ only in holder class: the group holder
     * adds a click on the child-count badge.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parent.context

        val viewHolder: BaseViewHolder
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.board_list_item_view, parent, false)

        if (viewType == GROUP_ITEM) {
            viewHolder = GroupViewHolder(view)
        } else {
            viewHolder = ChildViewHolder(view)
        }
        return viewHolder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val team = teamList[position]

        viewHolder.getBoardName().text = team.name

        // Scores fall into bands. Null shows "-" in gray, 0..50 is red, and 51..69 is orange. The
        // else branch, in the apple color, covers 70 and above and also any value below 0. For
        // example, 50 shows "50 %" in red, 69 in orange and 70 in the apple color.
        when (team.score) {
            null -> {
                viewHolder.getScore().text = "-"
                viewHolder.getScore().setTextColor(ContextCompat.getColor(viewHolder.getScore().context, R.color.gray))
            }
            in 0..50 -> {
                viewHolder.getScore().setTextColor(ContextCompat.getColor(viewHolder.getScore().context, R.color.Red))
                viewHolder.getScore().text = "${team.score} %"
            }
            in 51..69 -> {
                viewHolder.getScore().setTextColor(ContextCompat.getColor(viewHolder.getScore().context, R.color.Orange))
                viewHolder.getScore().text = "${team.score} %"
            }
            else -> {
                viewHolder.getScore().setTextColor(ContextCompat.getColor(viewHolder.getScore().context, R.color.colorApple))
                viewHolder.getScore().text = "${team.score} %"
            }
        }
        // Formats the owner as "first last". When userOwner is null, it shows "-" instead.
        viewHolder.getOwner().text = team.userOwner?.let {

            "%s %s".format(it.userFirstName, it.userLastName)
        } ?: kotlin.run {
            "-"
        }

        // A board with no allowed actions gets a grey name and a lock icon at the end. Otherwise
        // the text is black and the compound drawable is cleared, so a recycled row loses the
        // lock.
        if (team.allowedActionList.isEmpty()) {
            viewHolder.getBoardName().setTextColor(Color.parseColor("#AAADB8"))
            viewHolder.getBoardName().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0)
        } else {
            viewHolder.getBoardName().setTextColor(Color.BLACK)
            viewHolder.getBoardName().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        viewHolder.getResultCount().text = team.resultCount.toString()
        viewHolder.getMeasureCount().text = team.measureCount.toString()
        viewHolder.getJobCount().text = team.jobCount.toString()
        viewHolder.getActivityCount().text = team.activityCount.toString()
        viewHolder.getRollupCount().text = team.rollupCount.toString()

        viewHolder.getResultTv().text = team.keyResultsLabelText
        viewHolder.getMeasureTv().text = team.measuresLabelText
        viewHolder.getJobTv().text = team.tacticsLabelText

        // Only group rows show the child-count badge, filled with the board's count. Child rows
        // hide it, since a recycled holder of the other type never reaches here but the layout is
        // shared.
        if (viewHolder is GroupViewHolder) {
            visible(viewHolder.getChildCount())
            viewHolder.getChildCount().text = team.count.toString()
        } else {
            gone(viewHolder.getChildCount())
        }

        // When navigationType is true, the expand arrow and its text are hidden. The detailAction
        // click handler also ignores taps for such boards.
        if (team.navigationType) {
            gone(viewHolder.getDetailArrow())
            gone(viewHolder.getDetailTxt())
        } else {
            visible(viewHolder.getDetailArrow())
            visible(viewHolder.getDetailTxt())
        }
        addTags(team.tags, viewHolder)
    }

    /**
     * Clears the container first so tags from a recycled row don't pile up. Each tag then becomes
     * a 10×2 dp bar with a 2 dp start margin.
     */
    private fun addTags(tagList: List<Tag>?, viewHolder: BaseViewHolder) {
        viewHolder.getTagContainer().removeAllViews()
        if (!tagList.isNullOrEmpty()) {

            tagList.forEach { tag ->
                val view = View(context)
                var params = FrameLayout.LayoutParams(dpToPx(10), dpToPx(2))
                params.setMargins(dpToPx(2), 0, 0, 0)
                view.layoutParams = params
                (ContextCompat.getDrawable(
                    context!!,
                    R.drawable.tag_top_list_indicator
                )?.mutate() as GradientDrawable?)?.let {
                    // Prefixes alpha 0x80 to the tag color, so a mainColor of "FF0000" becomes
                    // "#80FF0000", a half-transparent red. This assumes mainColor is given as six
                    // hex digits.
                    it.setColor(Color.parseColor("#80" + tag.mainColor))
                    view.background = it
                }
                viewHolder.getTagContainer().addView(view)
            }
        }
    }

    /**
     * Copies the given boards into the adapter's own list and then redraws everything, since no
     * per-item change tracking is done.
     */
    fun updateList(teamList: List<Board>) {
        this.teamList.clear()
        this.teamList.addAll(teamList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return teamList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionGroup(position)) GROUP_ITEM else CHILD_ITEM
    }

    /**
     * A board counts as a group when its count is above zero. For example, count 3 gives
     * GROUP_ITEM and count 0 gives CHILD_ITEM.
     */
    private fun isPositionGroup(position: Int): Boolean {
        val childList = teamList[position].count
        return childList > 0
    }

    /**
     * Looks up every view once in init and exposes the ones onBindViewHolder needs through
     * getters. holdView and holdArrowView remember this holder's expanded detail panel and its
     * arrow, so that the group holder can collapse the panel before fetching.
     */
    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        private val tagContainer: LinearLayout
        private val boardName: TextView
        private val resultContainer: LinearLayout
        private val resultTv: TextView
        private val resultCount: TextView
        private val measureContainer: LinearLayout
        private val measureTv: TextView
        private val measureCount: TextView
        private val jobContainer: LinearLayout
        private val jobTv: TextView
        private val jobCount: TextView
        private val activityContainer: LinearLayout
        private val activityCount: TextView
        private val rollupContainer: LinearLayout
        private val rollupCount: TextView
        private val detailRoot: LinearLayoutCompat
        private val detailArrow: ImageView
        private val detailTxt: TextView
        private val detailAction: LinearLayout
        private val topContainer: LinearLayoutCompat
        private val childCount: TextView
        private val score: TextView
        private val owner: TextView
        /**
         * Non-null only while the detail panel is expanded. The detailAction handler sets it and
         * clears it again.
         */
        protected var holdView: View? = null
        protected var holdArrowView: ImageView? = null

        fun getTagContainer(): LinearLayout {
            return tagContainer
        }

        fun getBoardName(): TextView {
            return boardName
        }

        fun getResultTv(): TextView {
            return resultTv
        }

        fun getResultCount(): TextView {
            return resultCount
        }

        fun getMeasureTv(): TextView {
            return measureTv
        }

        fun getMeasureCount(): TextView {
            return measureCount
        }

        fun getJobTv(): TextView {
            return jobTv
        }

        fun getJobCount(): TextView {
            return jobCount
        }

        fun getActivityCount(): TextView {
            return activityCount
        }

        fun getRollupCount(): TextView {
            return rollupCount
        }


        fun getDetailArrow(): ImageView {
            return detailArrow
        }

        fun getDetailTxt(): TextView {
            return detailTxt
        }

        fun getChildCount(): TextView {
            return childCount
        }

        fun getScore(): TextView {
            return score
        }

        fun getOwner(): TextView {
            return owner
        }

        /**
         * One listener is shared by the result, measure, job and activity containers. The first
         * three open the key-results screen with entity types 1, 2 and 3. Any other id, which here
         * is only the activity container, opens BoardActivityLauncherActivity with the board id,
         * the owner's user id and true.
         */
        private val clickListener: View.OnClickListener =
            View.OnClickListener { v ->
                when (v?.id) {
                    R.id.result_container -> {
                        performAction(1)
                    }
                    R.id.measure_container -> {
                        performAction(2)
                    }
                    R.id.job_container -> {
                        performAction(3)
                    }
                    else -> {
                        // Skips the launch while the holder has no adapter position, for example
                        // during removal, or before any context has been captured.
                        if (adapterPosition != RecyclerView.NO_POSITION && context != null) {
                            context?.let { context ->

                                val boardId = teamList[adapterPosition].id
                                val userId = teamList[adapterPosition].userOwner.userId
                                context.startActivity(
                                    BoardActivityLauncherActivity.startIntent(
                                        context!!,
                                        boardId, userId, true
                                    )
                                )
                            }
                        }
                    }
                }
            }

        init {

            tagContainer = view.findViewById(R.id.tag_container)
            boardName = view.findViewById(R.id.board_name)
            resultContainer = view.findViewById(R.id.result_container)
            resultTv = view.findViewById(R.id.result_tv)
            resultCount = view.findViewById(R.id.result_count)

            measureContainer = view.findViewById(R.id.measure_container)
            measureTv = view.findViewById(R.id.measure_tv)
            measureCount = view.findViewById(R.id.measure_count)

            jobContainer = view.findViewById(R.id.job_container)
            jobTv = view.findViewById(R.id.job_tv)
            jobCount = view.findViewById(R.id.job_count)

            activityContainer = view.findViewById(R.id.activity_container)
            activityCount = view.findViewById(R.id.activity_count)

            rollupContainer = view.findViewById(R.id.rollup_container)
            rollupCount = view.findViewById(R.id.rollup_count)

            detailRoot = view.findViewById(R.id.detail_root)
            detailArrow = view.findViewById(R.id.detail_arrow)
            detailTxt = view.findViewById(R.id.detail_text)
            detailAction = view.findViewById(R.id.detail_action)

            topContainer = view.findViewById(R.id.top_container)

            childCount = view.findViewById(R.id.child_count)
            score = view.findViewById(R.id.score_value_text_view)
            owner = view.findViewById(R.id.owner_value_text_view)

            // Toggles the detail panel. Boards with navigationType set ignore the tap, but only
            // when a valid position exists. Expanding turns the arrow 180° and records the panel
            // in holdView. Collapsing resets both.
            detailAction.setOnClickListener {

                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val board = teamList[adapterPosition]
                    if (board.navigationType) {
                        return@setOnClickListener
                    }
                }
                if (detailRoot.visibility == View.GONE) {
                    visible(detailRoot)
                    detailArrow.rotation = 180f
                    holdView = detailRoot
                    holdArrowView = detailArrow

                } else {

                    gone(detailRoot)
                    detailArrow.rotation = 0f
                    holdView = null
                    holdArrowView = null
                }
            }

            resultContainer.setOnClickListener(clickListener)
            measureContainer.setOnClickListener(clickListener)
            jobContainer.setOnClickListener(clickListener)
            activityContainer.setOnClickListener(clickListener)

            // Tapping the header opens the card detail screen for this row's board, passed as
            // "BOARD_ID".
            topContainer.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val intent =
                        Intent(topContainer.context, CardDetailActivity::class.java).apply {
                            putExtra("BOARD_ID", teamList[adapterPosition].id)
                        }
                    topContainer.context.startActivity(intent)
                }
            }

            // Decides which entity the rollup screen opens for. With a parent board id of 42, it
            // sends ENTITY_ID 42 and ENTITY_TYPE 1. Without a parent and with an organization id
            // of "17", it sends 17 and 0. Without a parent and with a null or non-numeric
            // organization id, it sends 0 and 0, because isNumeric is false for null.
            rollupContainer.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val rollupSettings =
                        RemoteConfigManager.getInstance().simpleStrataSettings.organizationId
                    val parentBoardId = teamList[adapterPosition].parentBoardId
                    var entityId =
                        if (parentBoardId != null) {
                            parentBoardId
                        } else {
                            0
                        }
                    // Type 1 means the id refers to a parent board. Type 0 means an organization
                    // id, or the fallback of 0.
                    var entityType = if (parentBoardId != null) 1 else 0

                    // Without a parent board, fall back to a numeric organization id.
                    if (parentBoardId == null && StringUtils.isNumeric(rollupSettings)) {
                        entityId = rollupSettings!!.toInt()
                    }

                    val intent = Intent(context, RollupActivity::class.java).apply {
                        putExtra("CARD_ID", teamList[adapterPosition].id)
                        putExtra("ENTITY_ID", entityId)
                        putExtra("ENTITY_TYPE", entityType)
                    }
                    // Started through the fragment so that its onActivityResult receives request
                    // code 123.
                    fragment.startActivityForResult(
                        intent,
                        123
                    )
                }
            }
        }

        /**
         * Sends the whole Board as a Serializable extra, along with the section type that
         * clickListener chose (1, 2 or 3). The result comes back to the fragment under request
         * code 123.
         */
        private fun performAction(entityType: Int) {

            if (adapterPosition != RecyclerView.NO_POSITION) {

                val intent = Intent(
                    resultContainer.context,
                    ScoreCardKeyResultsActivity::class.java
                ).apply {
                    putExtra(
                        "board",
                        teamList[adapterPosition] as Serializable
                    )
                    putExtra("entityType", entityType)
                }
                fragment.startActivityForResult(
                    intent,
                    123
                )
            }
        }
    }


    /**
     * Group rows add a click on the child-count badge. It first collapses this holder's expanded
     * detail panel, if there is one. Then it calls fetchBoard with the board, its id and the id of
     * the following row. For example, with three rows, tapping the row at index 0 passes row 1's
     * id, and tapping index 2 passes -1.
     */
    private inner class GroupViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {

            getChildCount().setOnClickListener { v: View? ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Only the panel of this holder is collapsed. holdView is kept per holder, not
                    // across the list.
                    if (holdView != null) {

                        if (holdView!!.visibility == View.VISIBLE) {
                            holdArrowView?.rotation = 0f
                            gone(holdView!!)
                        }
                    }

                    val board = teamList[adapterPosition]
                    fetchBoard(
                        board,
                        board.id,
                        if (adapterPosition + 1 < teamList.size) {
                            teamList[adapterPosition + 1].id
                        } else {
                            -1
                        }
                    )
                }
            }
        }
    }

    /**
     * Adds no behavior of its own. onBindViewHolder hides the child-count badge for these rows.
     */
    private inner class ChildViewHolder(itemView: View) : BaseViewHolder(itemView)

}
