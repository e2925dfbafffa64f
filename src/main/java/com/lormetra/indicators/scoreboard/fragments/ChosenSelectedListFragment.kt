/*
 * Lists the items the user has chosen in the host SelectListRollupTypeActivity and lets each one
 * be reweighted or removed through a popup menu. The data is the activity's chosenSelectedList,
 * which onViewCreated hands to the adapter. Weight edits write straight into that list, while
 * removals go through the adapter and are followed by a check of that list for the empty view.
 * Each of these paths casts the host activity, so the fragment works only inside
 * SelectListRollupTypeActivity.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse
import com.lormetra.indicators.scoreboard.activities.SelectListRollupTypeActivity
import com.lormetra.indicators.scoreboard.adapters.ChosenSelectedListAdapter
import com.lormetra.indicators.utils.setRangeFilter
import com.lormetra.indicators.views.PopupDialogHelper

class ChosenSelectedListFragment : BaseMainFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ChosenSelectedListFragment()
    }

    /**
     * Looked up from the current view on each read, so it is null until the view exists, as in
     * onViewCreated.
     */
    private val selectListView get() = view?.findViewById<RecyclerView>(R.id.selected_list_view)

    /**
     * Built with the fragment, before any view exists. Its row callback gets the tapped view and
     * position and anchors the rollup menu on that view, using the activity's parent view. It then
     * calls showDialog or removeItem for the chosen entry.
     */
    private val adapter: ChosenSelectedListAdapter = ChosenSelectedListAdapter({ view, i ->
        val viewSelected: View = requireActivity().findViewById(R.id.parent)
        PopupDialogHelper(viewSelected, view, R.menu.rollup_menu, { item ->
            when (item.itemId) {
                R.id.set_weight -> {
                    showDialog(i)
                }

                R.id.remove -> {
                    removeItem(i)
                }
            }
        }).showMenu()
    })

    fun removeItem(position: Int){
        adapter.removeItem(position)
        // The empty view appears once the activity's list has no items left after the adapter
        // removes the row.
        if((requireActivity() as SelectListRollupTypeActivity).chosenSelectedList.isEmpty()) (requireActivity() as SelectListRollupTypeActivity).showEmptyView()
    }

    fun showDialog(position: Int) {
        val chosenSelectedList = (requireActivity() as SelectListRollupTypeActivity).chosenSelectedList
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.text_input_target,
            null,
            false
        )
        val title: TextView = view.findViewById(R.id.title)
        val input: EditText = view.findViewById(R.id.input)
        val btnNegative: Button = view.findViewById(R.id.btnNegative)
        val btnPositive: Button = view.findViewById(R.id.btnPositive)
        // The setRangeFilter extension limits entries to the range 1 to 100.
        input.setRangeFilter(1, 100)
        btnPositive.text = getString(R.string.update)
        title.text = getString(R.string.update_weight)
        builder.setView(view)
        // Prefilled with the current weight, so the dialog opens showing the value being edited.
        input.setText(chosenSelectedList[position].weight.toString())
        val dialog = builder.create()
        btnPositive.setOnClickListener {
            // Keep the dialog open while the field holds no number
            val weight = input.text.toString().toIntOrNull() ?: return@setOnClickListener
            // Changes the item in the activity's list itself, then redraws all rows so the new
            // weight appears.
            chosenSelectedList[position].weight = weight
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        btnNegative.setOnClickListener {
            dialog.cancel()
        }
        // Requested before show, because window features must be set before the dialog's content
        // is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_choosen_selected_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectListView?.layoutManager = LinearLayoutManager(requireContext())
        selectListView?.adapter = adapter
        // The adapter is filled from the activity's list every time this fragment's view is
        // created.
        adapter.onUpdate((requireActivity() as SelectListRollupTypeActivity).chosenSelectedList)
    }

    fun addItem(item: SelectedListRollupTypeResponse){
        // Hands the new item to the adapter, which inserts it into the list shown by the view set
        // up in onViewCreated.
        adapter.insertItem(item)
    }

}
