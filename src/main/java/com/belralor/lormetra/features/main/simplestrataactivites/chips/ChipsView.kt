package com.belralor.lormetra.features.main.simplestrataactivites.chips

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.lormetra.indicators.data.models.Contact
import com.nex3z.flowlayout.FlowLayout

/**
 * The share-with and participants field of the add-activity screens: a row of contact chips followed by a text field
 * for typing more. A chip that is not indelible and is deletable goes away when tapped; the listener hears of every
 * chip added or removed and of the typed text.
 */
class ChipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ChipsListener {
        fun onChipAdded(chip: Chip?)
        fun onChipDeleted(chip: Chip?)
        fun onTextChanged(text: CharSequence?)
        fun onInputNotRecognized(text: String?): Boolean
    }

    /** One chip: the contact it stands for and the view that shows it. */
    class Chip(val label: String?, val avatarUri: Uri?, val contact: Contact, val isIndelible: Boolean, val view: View) {
        override fun toString() = "Chip(label=$label, contact=${contact.id})"
    }

    val chipsVerticalLinearLayout: LinearLayout = this
    val parentView: View get() = this
    private val chipContainer = FlowLayout(context)
    val editText = EditText(context)
    private val chipList = ArrayList<Chip>()
    private var chipsListener: ChipsListener? = null

    val chips: List<Chip> get() = ArrayList(chipList)

    init {
        orientation = VERTICAL
        addView(chipContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                chipsListener?.onTextChanged(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setChipsListener(listener: ChipsListener) {
        chipsListener = listener
    }

    /** Adds a chip for the contact, deletable by a tap unless indelible. */
    fun addChip(displayName: String?, avatarUri: Uri?, contact: Contact, isIndelible: Boolean) =
        addChip(displayName, avatarUri, contact, isIndelible, true, null)

    /** Adds a chip for the contact unless one is already shown for it; a deleting tap refreshes the adapter. */
    fun addChip(displayName: String?, avatarUri: Uri?, contact: Contact, isIndelible: Boolean, isDeletable: Boolean, adapter: RecyclerView.Adapter<*>?) {
        if (chipList.any { it.contact == contact }) return
        val chipView = inflate(context, R.layout.platform_chip_view, null)
        chipView.findViewById<TextView>(R.id.text)?.text = displayName
        val chip = Chip(displayName, avatarUri, contact, isIndelible, chipView)
        if (isDeletable && !isIndelible) {
            chipView.setOnClickListener {
                removeChipBy(contact)
                adapter?.notifyDataSetChanged()
            }
        }
        chipList.add(chip)
        chipContainer.addView(chipView)
        chipsListener?.onChipAdded(chip)
    }

    fun removeChipBy(contact: Contact) {
        val chip = chipList.firstOrNull { it.contact == contact } ?: return
        chipList.remove(chip)
        chipContainer.removeView(chip.view)
        chipsListener?.onChipDeleted(chip)
    }
}
