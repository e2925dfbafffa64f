/*
 * The adapter works on the caller's own list. Each row binds one TabLanguageTranslationsDAO, and a
 * text or switch change writes straight into that object before calling onTranslationChanged with
 * the row's position. getFilledData therefore hands back the same edited objects. The tab type set
 * through setGroupTabType decides which of the two text fields every row uses; until it is set,
 * rows use the plain field. The listener may be attached at any time, but edits made before it is
 * set are stored without being reported.
 */
package com.belralor.lormetra.features.main.profile.groups.languages

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Rows of group tabs on the translations screen: the tab's icon and name, a field for its name in
 * the language being edited and a switch that enables the tab in that language. Every edit is
 * written into the row's TabLanguageTranslationsDAO and reported to the listener.
 */
class TabLanguagesTranslationsAdapter(
    val context: Context,
    private var translationsList: ArrayList<TabLanguageTranslationsDAO>,
    internal var searched_text: String
) : RecyclerView.Adapter<TabLanguagesTranslationsAdapter.TabTranslationHolder>() {
    /**
     * Optional; an edit is reported only when this is set.
     */
    private var adapterListener: TabLanguagesTranslationsAdapterListener? = null
    private var groupTabType: String? = null

    fun setAdapterListener(adapterListener: TabLanguagesTranslationsAdapterListener) {
        this.adapterListener = adapterListener
    }

    /**
     * "SYSTEM_TAB" or "CUSTOM_TAB": custom tabs edit their name in the labelled field, system tabs
     * in the plain one.
     */
    fun setGroupTabType(groupTabType: String) {
        this.groupTabType = groupTabType
        // Rebinds every row so each one switches to the field that matches the new type.
        notifyDataSetChanged()
    }

    /**
     * The adapter's own list, holding every edit made through the rows.
     */
    fun getFilledData(): ArrayList<TabLanguageTranslationsDAO> {
        return translationsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabTranslationHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.activity_tab_field_language_row, parent, false)
        return TabTranslationHolder(itemView)
    }

    override fun onBindViewHolder(holder: TabTranslationHolder, position: Int) {
        val translationsDAO = translationsList[position]
        // Compared ignoring case, so "custom_tab" also counts; a null type gives false and the row
        // uses the plain field.
        val isCustomTab = groupTabType.equals("CUSTOM_TAB", true)
        val editText = if (isCustomTab) holder.etxtlanguage else holder.etxtlanguageSimple
        // Only one of the two fields is ever visible in a row, and the URL box is always hidden on
        // this screen.
        holder.etxtlanguage.visibility = if (isCustomTab) View.VISIBLE else View.GONE
        holder.etxtlanguageSimple.visibility = if (isCustomTab) View.GONE else View.VISIBLE
        holder.layoutLngUrl.visibility = View.GONE

        holder.txttabname.text = translationsDAO.tabName
        holder.ivtabicon.setImageDrawable(translationsDAO.icon)
        // The watcher from an earlier bind is taken off both fields before setText, so filling in
        // the stored text neither writes into a DAO nor reports a change.
        holder.textWatcher?.let {
            holder.etxtlanguage.removeTextChangedListener(it)
            holder.etxtlanguageSimple.removeTextChangedListener(it)
        }
        editText.setText(translationsDAO.tranlsationValue)
        holder.languagesenablewitch.isChecked = translationsDAO.isEnable
        setEditEnabled(editText, translationsDAO.isEnable)

        // The switch stores the enabled state and enables or dims the field in one step; for
        // example, switching off sets isEnable to false and the field's alpha to 0.5.
        holder.languagesenablewitch.setOnCheckedChangeListener { _, isChecked ->
            translationsDAO.isEnable = isChecked
            setEditEnabled(editText, isChecked)
            adapterListener?.onTranslationChanged(position)
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every keystroke, so the DAO always holds the current text and the listener
            // hears of each character typed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                translationsDAO.tranlsationValue = s.toString()
                adapterListener?.onTranslationChanged(position)
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        // Kept on the holder so the next bind of this holder can detach it.
        holder.textWatcher = textWatcher
        // Added only after the text is set, so only the user's own edits reach the DAO and the
        // listener.
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * A disabled field cannot be typed in and is drawn at half opacity to show that.
     */
    private fun setEditEnabled(editText: TextInputEditText, isEnabled: Boolean) {
        editText.isEnabled = isEnabled
        editText.alpha = if (isEnabled) 1f else 0.5f
    }

    override fun getItemCount(): Int {
        return translationsList.size
    }

    // Each position is its own view type, so a holder (and its text watcher) stays with one row.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class TabTranslationHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var etxtlanguage: TextInputEditText = v.findViewById(R.id.etxtlanguage)
        internal var etxtlanguageSimple: TextInputEditText = v.findViewById(R.id.etxtlanguageSimple)
        internal var ivtabicon: AppCompatImageView = v.findViewById(R.id.ivtabicon)
        internal var languagesenablewitch: SwitchCompat = v.findViewById(R.id.languagesenablewitch)
        internal var layoutLngUrl: TextInputLayout = v.findViewById(R.id.layoutLngUrl)
        internal var txttabname: TextView = v.findViewById(R.id.txttabname)
        internal var textWatcher: TextWatcher? = null
    }

    interface TabLanguagesTranslationsAdapterListener {
        fun onTranslationChanged(position: Int)
    }
}
