/*
 * Lists meeting participants as header rows and checkable rows for choosing whom to share with,
 * and keeps a ChipsView in step with the choices. meetingParticipantModels holds every row, and
 * shareWithModels holds the rows on screen, which filterItems rebuilds from the full list. A tap
 * on a row's checkbox flips isChecked on the shared model objects and adds or removes chips. When
 * every participant is checked, the single chips are replaced by one "All" chip, and unchecking
 * one participant breaks that chip back into single chips. Each change ends with
 * notifyDataSetChanged. onCreateViewHolder stores the context that all binding code reads.
 */
package com.lormetra.indicators.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.Contact
import com.lormetra.indicators.data.models.MeetingParticipantModel
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.highlightEveryOccurrence
import com.lormetra.indicators.views.ChipsView

/**
 * The code reads meetingParticipantModels[0] as the "All" entry, so the list must start with the
 * model whose id is -1 for the all-selected logic to update the right row.
 */
class ShareWithAdapter(
    val meetingParticipantModels: ArrayList<MeetingParticipantModel>,
    private val chipView: ChipsView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The last filter text. When it is not empty, binding highlights it in each participant name,
     * and an empty value shows plain names.
     */
    private var searchText = ""
    /**
     * Holds the same model objects as meetingParticipantModels, not copies, so a change to
     * isChecked on a visible row also shows in the full list.
     */
    var shareWithModels = ArrayList<MeetingParticipantModel>()

    /**
     * Fills the visible list with every participant, so the full list shows before filterItems is
     * first called.
     */
    init {
        shareWithModels.addAll(meetingParticipantModels)
    }

    /**
     * Set only in onCreateViewHolder. RecyclerView creates a holder before it binds one, so the
     * context!! reads in binding and in the click handlers find it set.
     */
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        lateinit var recyclerViewHolder: RecyclerView.ViewHolder
        // View type 0 gets the header layout, and every other value gets the checkable row layout,
        // matching what getItemViewType returns.
        recyclerViewHolder = if (viewType == TYPE_HEADER) {
            val view1 = LayoutInflater.from(parent.context).inflate(
                R.layout.row_filter_simple_strata_participants_header, parent, false
            )
            HeaderViewHolder(view1)
        } else {
            val view1 = LayoutInflater.from(parent.context).inflate(
                R.layout.row_custom_filter_shared_spinner, parent, false
            )
            ContentViewHolder(view1)
        }
        return recyclerViewHolder
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes the filtered list, so with a filter active it does not match indexes in
        // meetingParticipantModels.
        val model = shareWithModels[position]
        when (model.type) {
            0 -> {
                val viewHolder = holder as HeaderViewHolder
                viewHolder.name.text = model.name
            }
            1 -> {
                // Checked names are drawn in the theme's colorPrimaryDark and unchecked names in a
                // fixed color. Only the color lasts, because the search branch below sets the text
                // again.
                if (model.isChecked) {
                    (holder as ContentViewHolder).name.text = model.name
                    holder.name.setTextColor(context!!.getResourceColorByAttr(R.attr.colorPrimaryDark))
                } else {
                    (holder as ContentViewHolder).name.text = model.name
                    holder.name.setTextColor(ContextCompat.getColor(context!!, R.color.C303030))
                }
                // With a filter active, the name is replaced by a span from
                // highlightEveryOccurrence that marks the search text in the highlight color.
                if (searchText.isNotEmpty()) {
                    val colorHighlight =
                        ContextCompat.getColor(context!!, R.color.colorSearchHighlight)
                    val highlightedText = highlightEveryOccurrence(
                        searchText, model.name, colorHighlight
                    )
                    val spannableString = SpannableStringBuilder(highlightedText)
                    (holder as ContentViewHolder).name.text = spannableString
                } else {
                    (holder as ContentViewHolder).name.text = model.name
                }
                // Both branches set visibility, text and padding explicitly because holders are
                // recycled, and a row without a position title would otherwise keep the previous
                // row's title and top padding.
                if (model.position != null && model.position!!.isNotEmpty()) {
                    (holder as ContentViewHolder).positionName.visibility = View.VISIBLE
                    (holder as ContentViewHolder).positionName.text = model.position
                    (holder as ContentViewHolder).name.setPadding(
                        0,
                        context!!.resources.getDimensionPixelSize(R.dimen._3sdp),
                        context!!.resources.getDimensionPixelSize(R.dimen._10sdp),
                        0
                    )
                }else{
                    (holder as ContentViewHolder).positionName.visibility = View.GONE
                    (holder as ContentViewHolder).name.setPadding(
                        0,
                        0,
                        context!!.resources.getDimensionPixelSize(R.dimen._10sdp),
                        0
                    )
                    (holder as ContentViewHolder).positionName.text = "Position Title"
                }
                // An id of -1 marks the "All" entry
                if (model.id == -1) {
                    (holder as ContentViewHolder).positionName.visibility = View.GONE
                    (holder as ContentViewHolder).name.setPadding(
                        0,
                        0,
                        context!!.resources.getDimensionPixelSize(R.dimen._10sdp),
                        0
                    )
                }
                // Sets the checkbox drawable through a Handler on the current thread's looper
                // after 10 ms. It reads model.isChecked when it runs, not when the row is bound.
                Handler().postDelayed({
                    if (model.isChecked) {
                        (holder as ContentViewHolder).selection.background =
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_icons_checkbox_checked
                            )
                    } else {
                        (holder as ContentViewHolder).selection.background =
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_icons_checkbox_unchecked
                            )
                    }
                }, 10)
                (holder as ContentViewHolder).selection.setOnClickListener {
                    // The chip key for this row is a Contact built from the id as text and the
                    // name. Each branch below builds matching keys the same way to add or remove
                    // chips.
                    val contact = Contact(
                        model.id.toString(),
                        null, null, model.name, null
                    )
                    // First case: unchecking the "All" entry clears isChecked on every model,
                    // removes each model's chip, and redraws every row.
                    if (model.isChecked && model.id == -1) {
                        for (newModel in meetingParticipantModels) {
                            val newContact = Contact(
                                newModel.id.toString(),
                                null, null, newModel.name, null
                            )
                            newModel.isChecked = false
                            (holder as ContentViewHolder).selection.background =
                                ContextCompat.getDrawable(
                                    context!!,
                                    R.drawable.ic_icons_checkbox_unchecked
                                )

                            chipView.removeChipBy(newContact)

                        }
                        notifyDataSetChanged()
                    } else {
                        // Checking a row clears the text typed into the chip view. Unchecking
                        // leaves that text as it is.
                        if (!model.isChecked) {
                            chipView.editText.setText("")
                        }
                        // Second case: checking the "All" entry. Every chip is removed first, then
                        // a single chip labelled with the "all" string is added for the id -1
                        // model, and every model is marked checked, header rows included.
                        if (model.id == -1) {
                            for (newModel in meetingParticipantModels) {
                                val newContact = Contact(
                                    newModel.id.toString(),
                                    null, null, newModel.name, null
                                )

                                chipView.removeChipBy(newContact)
                            }
                            for (newModel in meetingParticipantModels) {
                                val newContact = Contact(
                                    newModel.id.toString(),
                                    null, null, newModel.name, null
                                )
                                if (newModel.id == -1) {
                                    chipView.addChip(
                                        context!!.getString(R.string.all),
                                        null, newContact, false, true, this
                                    )
                                }
                                newModel.isChecked = true
                            }
                            notifyDataSetChanged()
                        } else {
                            // Third case: unchecking a single participant removes its chip. If the
                            // "All" entry was checked, the "All" chip is also broken up: with A, B
                            // and C checked under one "All" chip, unchecking B removes the "All"
                            // chip and adds chips for A and C.
                            if (model.isChecked) {
                                model.isChecked = false
                                (holder as ContentViewHolder).selection.background =
                                    ContextCompat.getDrawable(
                                        context!!,
                                        R.drawable.ic_icons_checkbox_unchecked
                                    )
                                chipView.removeChipBy(contact)
                                if (meetingParticipantModels[0].isChecked) {
                                    val allContact = Contact(
                                        meetingParticipantModels[0].id.toString(),
                                        null, null, meetingParticipantModels[0].name, null
                                    )
                                    chipView.removeChipBy(allContact)
                                    meetingParticipantModels[0].isChecked = false
                                    for (newModel in meetingParticipantModels) {
                                        val newContact = Contact(
                                            newModel.id.toString(),
                                            null, null, newModel.name, null
                                        )
                                        // Header models may be marked checked by the select-all
                                        // loops, so both the id and the type are checked to keep
                                        // chips to real participants.
                                        if (newModel.isChecked && newModel.id != -1 && newModel.type != TYPE_HEADER) {
                                            chipView.addChip(
                                                newModel.name,
                                                null, newContact, false, true, this
                                            )
                                        }
                                    }
                                    notifyDataSetChanged()
                                }
                            } else {
                                // Fourth case: checking a single participant adds its chip, marks
                                // it checked, and then tests whether every participant is now
                                // checked.
                                chipView.addChip(
                                    model.name,
                                    null, contact, false, true, this
                                )
                                model.isChecked = true
                                (holder as ContentViewHolder).selection.background =
                                    ContextCompat.getDrawable(
                                        context!!,
                                        R.drawable.ic_icons_checkbox_checked
                                    )
                                // This stays true only if every model except the "All" entry and
                                // header rows is checked. It stops at the first unchecked
                                // one.
                                var all = true
                                for (newModel in meetingParticipantModels) {
                                    if (newModel.isChecked || newModel.id == -1 || newModel.type == TYPE_HEADER) {
                                        all = true
                                    } else {
                                        all = false
                                        break
                                    }
                                }
                                // When the last unchecked participant is checked, the chips
                                // collapse: with A and B checked and C clicked, chips A, B and C
                                // are removed and one "All" chip is added, with every model, index
                                // 0 included, marked checked.
                                if (all) {
                                    meetingParticipantModels[0].isChecked = true
                                    for (newModel in meetingParticipantModels) {
                                        val newContact = Contact(
                                            newModel.id.toString(),
                                            null, null, newModel.name, null
                                        )
                                        chipView.removeChipBy(newContact)
                                    }
                                    for (newModel in meetingParticipantModels) {
                                        val newContact = Contact(
                                            newModel.id.toString(),
                                            null, null, newModel.name, null
                                        )
                                        if (newModel.id == -1) {
                                            chipView.addChip(
                                                context!!.getString(R.string.all),
                                                null, newContact, false, true, this
                                            )
                                        }
                                        newModel.isChecked = true
                                    }
                                }
                                // Redraws every row so that the "All" row and rows other than the
                                // tapped one show the new isChecked values.
                                notifyDataSetChanged()
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Counts the visible rows, which is fewer than meetingParticipantModels while a filter is
     * active.
     */
    override fun getItemCount(): Int {
        return shareWithModels.size
    }

    /**
     * An inner class so that its row click can reach chipView. A tap anywhere on the row clears
     * the typed chip text and then runs the checkbox's click handler, so row and checkbox taps go
     * through the same selection logic.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvText)
        val positionName: TextView = itemView.findViewById(R.id.tvTextPositionTitle)
        val selection: ImageView = itemView.findViewById(R.id.filter_app_compat_check_box)
        init {
            itemView.setOnClickListener {
                chipView.editText.text.clear()
                selection.performClick()
            }
        }
    }

    /**
     * Rebuilds the visible rows from the full list. Empty text restores every row, headers
     * included. Otherwise the "All" entry is kept, plus non-header rows whose name contains the
     * text ignoring case, so "jo" keeps "All", "John" and "Marjorie" and drops every header.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filterItems(text: CharSequence) {
        searchText = text.toString()

        shareWithModels.clear()
        if (TextUtils.isEmpty(text)) {
            shareWithModels.addAll(meetingParticipantModels)
        } else {
            for (i in meetingParticipantModels) {
                // The "All" entry is added here whether or not it matches, and the type and id
                // test below stops it from being added a second time.
                if (i.id == -1) {
                    shareWithModels.add(i)
                }
                // Kotlin's lowercase() uses the root locale, so matching does not depend on the
                // device language.
                if (i.name.lowercase().contains(text.toString().lowercase())) {
                    if (i.type != TYPE_HEADER && i.id != -1) {
                        shareWithModels.add(i)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only type 0 maps to the header view type, and every other type value maps to 1, the
     * checkable row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (shareWithModels[position].type) {
            TYPE_HEADER -> {
                TYPE_HEADER
            }
            else -> {
                1
            }
        }
    }

    companion object {
        /**
         * Compared with model.type both to choose view types and to leave headers out of
         * filtering, chips and the all-checked test.
         */
        private const val TYPE_HEADER = 0
    }

    /**
     * A nested, not inner, class, because it only holds the title view and needs nothing from the
     * adapter.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvText)

    }

}
