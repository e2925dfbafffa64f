/*
 * Callback that turns a fetched board list into selection rows and opens ActivitySelectionActivity
 * in board mode. The fragment gets the result under request code 546.
 */
package com.lormetra.indicators.fragments

import android.content.Intent
import android.widget.TextView
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.utils.hideProgress

internal class ActionPerformOnMoreOptionsBoardsLambda(private val fragment: KanbanViewListFragment, private val addToActivityBtn: TextView) : (List<CollaborationBoard>?) -> Unit {
    override fun invoke(boardList: List<CollaborationBoard>?) {
        hideProgress()
        val dataSet = arrayListOf<SelectionModel>().apply {
            // A null list gives an empty data set, and the selection screen still opens.
            boardList?.forEach { board ->
                val boardModel = SelectionModel(board.id,
                        board.name,
                        fragment.movedBoardId?.equals(board.id) ?: false)
                add(boardModel)
            }
        }
        val intentSelectionActivity = Intent(fragment.requireContext(), ActivitySelectionActivity::class.java).apply {
            putExtra("FOR_BOARDS", true)
            putExtra("DATA_SET", dataSet)
            // The screen title is copied from the button's current text.
            putExtra("TOOLBAR_LABEL", addToActivityBtn.text.toString())
        }
        fragment.startActivityForResult(intentSelectionActivity, 546)
    }
}
