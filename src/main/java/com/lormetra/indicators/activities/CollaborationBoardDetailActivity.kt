/*
 * Shows one collaboration board. onCreate sets up the toolbar, shows progress and asks
 * CollaborationBoardAPIHelper for the board whose id comes from the COLLABORATION_BOARD_ID extra.
 * When the callback delivers a non-null board, setBoardData fills the header texts and activity
 * counts and formats the creation date. It also copies the board's fields into an
 * IndicatorStemexDetails, which PagerAdapter hands to both tab fragments. Tabs are bound with
 * TabLayoutMediator after the adapter is set, and swiping is turned off, so pages change only
 * through the tab strip.
 */
package com.lormetra.indicators.activities

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.fragments.ActivitesNotesFragment
import com.lormetra.indicators.fragments.SharedWithFragment
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.getDateFromString
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.CollaborationBoardAPIHelper
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_collaboration_board_detail.*

class CollaborationBoardDetailActivity: BaseActivity() {

    companion object {
        /**
         * Intent extra key that onCreate reads; callers put the board id under it.
         */
        const val COLLABORATION_BOARD_ID: String = "COLLABORATION_BOARD_ID"
    }

    override fun layoutId() = R.layout.activity_collaboration_board_detail
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        tvToolbarTitle.text = getString(R.string.board_details)
        ibToolbarBack.visibility = View.VISIBLE
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp))
        ibToolbarBack.setOnClickListener { super.onBackPressed() }
        showProgress()
        // A missing intent or a missing extra falls back to id 0, and the request is still made
        // with it.
        CollaborationBoardAPIHelper().getDetailCollaborationBoard(intent?.getIntExtra(COLLABORATION_BOARD_ID, 0) ?: 0) {
            hideProgress()
            // A null board leaves the views at their layout defaults; progress has already been
            // hidden by this point.
            it?.let { board -> setBoardData(board) }
        }
    }

    private fun setBoardData(collaborationBoard: CollaborationBoard) {
        title_text_view.text = collaborationBoard.name
        owner_text_view.text = collaborationBoard.owner.userFirstName + " " + collaborationBoard.owner.userLastName

        created_by_tv.text = collaborationBoard.createdBy.userFirstName + " " + collaborationBoard.createdBy.userLastName

        overdue_count_text_view.text = collaborationBoard.activities.overdueCount.toString()
        closed_count_text_view.text = collaborationBoard.activities.closedCount.toString()
        open_count_tv.text = collaborationBoard.activities.openCount.toString()

        // A null result from getDateFromString shows "-", and so does any exception thrown while
        // parsing or formatting.
        try {
            getDateFromString(collaborationBoard.creationDate)?.let {
                created_on_tv.text = FormatsUtil.getInstance().monthFormat.format(it)
            } ?: kotlin.run {
                created_on_tv.text = "-"
            }
        } catch (ex: Exception) {
            created_on_tv.text = "-"
        }

        val stemexDetails = IndicatorStemexDetails().apply {
            id = collaborationBoard.id.toString()
            userOwner = collaborationBoard.owner
            createdBy = collaborationBoard.createdBy
            note = collaborationBoard.note
            allowedActions = collaborationBoard.allowedActions
            // These casts require the board's lists to be ArrayList instances; any other List type
            // throws ClassCastException here.
            attachments = collaborationBoard.attachments as ArrayList
            comments = collaborationBoard.comments as ArrayList
        }
        view_pager.adapter = PagerAdapter(this, stemexDetails)
        // Swiping between pages is disabled, so only taps on a tab switch the page.
        view_pager.isUserInputEnabled = false
        // The titles must follow the adapter's positions: 0 is the notes fragment and 1 is the
        // shared-with fragment.
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.notes)
                1 -> tab.text = getString(R.string.shared_with)
            }
        }.attach()
    }

    class PagerAdapter(fa: FragmentActivity, private val details: IndicatorStemexDetails): FragmentStateAdapter(fa) {

        /**
         * Fixed at two pages, matching the two tab titles set in setBoardData.
         */
        override fun getItemCount(): Int = 2

        /**
         * Both fragments are built from the same details object passed in from setBoardData.
         */
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> ActivitesNotesFragment(details, 0 , false, true)
                else -> SharedWithFragment.newInstance(details.id.toInt())
            }
        }
    }

}
