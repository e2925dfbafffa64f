/*
 * Turns a fetched list of collaboration boards into selection entries and opens the board picker
 * screen with them, after hiding the progress indicator.
 */
package com.lormetra.indicators.fragments

import android.content.Intent
import android.widget.TextView
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.utils.hideProgress

internal class BoardMoveSelectionLauncher(
    private val fragment: CollaborationBoardListFragment,
    private val addToActivityBtn: TextView
) : (List<CollaborationBoard>?) -> Unit {
    override fun invoke(it: List<CollaborationBoard>?) {
        hideProgress()
        // A null board list still opens the picker, but with an empty data set.
        val dataSet: MutableList<SelectionModel> = mutableListOf()
        it?.run {
            this.forEach {
                // The board the item was last moved to starts out selected
                dataSet.add(
                    SelectionModel(
                        it.id,
                        it.name,
                        fragment.movedBoardId != null && fragment.movedBoardId == it.id
                    )
                )
            }
        }
        val intent =
            Intent(
                fragment.requireContext(),
                ActivitySelectionActivity::class.java
            )
        intent.run {
            putExtra("FOR_BOARDS", true)
            // The cast relies on mutableListOf producing an ArrayList, which putExtra needs as a
            // Serializable list.
            putExtra("DATA_SET", dataSet as ArrayList<SelectionModel>)
            // The picker's toolbar reuses whatever label the button currently shows.
            putExtra("TOOLBAR_LABEL", addToActivityBtn.text.toString())
        }
        // Request code 546 lets the fragment recognise the board choice when the result comes
        // back.
        fragment.startActivityForResult(
            intent,
            546
        )
    }
}
