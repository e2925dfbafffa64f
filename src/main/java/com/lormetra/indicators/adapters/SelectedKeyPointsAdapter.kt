/*
 * Shows a list of key points, one row each with its title and its target followed by the unit, and
 * lets the user edit or delete a row. The adapter changes the keypointList it was given in place.
 * The caller therefore sees every edit and removal through that same list. Each row's more button
 * opens a popup menu: the edit item leads to a target input dialog, and any other item deletes the
 * row.
 */
package com.lormetra.indicators.adapters

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.KeyPointData
import com.lormetra.indicators.views.PopupDialogHelper

class SelectedKeyPointsAdapter(private val rootView: View, var keypointList: ArrayList<KeyPointData>, private val unit: String?) : RecyclerView.Adapter<SelectedKeyPointsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var btnMore: ImageButton = itemView.findViewById(R.id.ib_more)
        var tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        var tvTarget: TextView = itemView.findViewById(R.id.tvTarget)

        init {
            // The listener is attached once per holder and reads adapterPosition only when
            // clicked, so a recycled holder always acts on the row it currently shows.
            btnMore.setOnClickListener { view ->
                PopupDialogHelper(rootView, btnMore, R.menu.general_menu, { item ->
                    if (item.itemId == R.id.edit) showDialog(view.context) else deleteITem()
                }).showMenu()
            }
        }

        fun deleteITem() {
            // A holder that is no longer bound reports NO_POSITION, and then nothing is removed.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                keypointList.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
            }
        }

        fun showDialog(context: Context) {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val builder = AlertDialog.Builder(context)
                val view = LayoutInflater.from(context).inflate(R.layout.text_input_target, null, false)
                val input = view.findViewById<View>(R.id.input) as EditText
                val btnNegative = view.findViewById<View>(R.id.btnNegative) as Button
                val btnPositive = view.findViewById<View>(R.id.btnPositive) as Button
                builder.setView(view)
                // The field starts with the current target so the user edits the existing value.
                input.setText(keypointList[adapterPosition].target.toString())
                val dialog = builder.create()
                btnPositive.setOnClickListener {
                    // Input that does not parse as an integer, such as "abc", leaves the target
                    // unchanged and the dialog open; "12" sets the target to 12.
                    keypointList[adapterPosition].target = input.text.toString().toIntOrNull() ?: return@setOnClickListener
                    // Rebinding every row redraws the edited row's target text.
                    this@SelectedKeyPointsAdapter.notifyDataSetChanged()
                    dialog.dismiss()
                }
                btnNegative.setOnClickListener {
                    dialog.cancel()
                }
                // The title feature must be requested before show().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_key_point, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = keypointList[position]
        holder.tvMonth.text = item.title
        // A target of 5 with unit "kg" displays as "5 kg".
        holder.tvTarget.text = String.format("%s %s", item.target, unit)
    }

    override fun getItemCount() = keypointList.size
}
