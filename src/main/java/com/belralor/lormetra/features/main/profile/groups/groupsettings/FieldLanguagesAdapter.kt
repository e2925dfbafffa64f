/*
 * Binds a list of FieldLanguageDAO rows into RecyclerView items, where each row edits a
 * per-language tab name, an enable switch and, when shown, a language URL. Edits are written
 * straight into the row objects held in languageList, so getFilteredList returns the live edited
 * state. Switch toggles, text changes, choosing the base-URL option and losing focus on a
 * non-blank URL each call the listener's onValidateButton with the affected row. That call passes
 * false only when a typed URL fails validation. isOptionsDisable is read during binding, while
 * setIsShowUrl rebinds every row itself.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Objects

class FieldLanguagesAdapter(
    val context: Context,
    private var languageList: ArrayList<FieldLanguageDAO>,
    internal var searched_text: String
) : RecyclerView.Adapter<FieldLanguagesAdapter.ParentViewHolder>() {
    /**
     * Read only in onBindViewHolder, and setOptionDisable does not notify, so a change shows only
     * on the next rebind.
     */
    var isOptionsDisable = false

    /**
     * Decides whether the URL section is shown and set up; change it through setIsShowUrl so rows
     * are rebound.
     */
    var isShowLngUrl = false
    var ca: CommonActions? = null
    private var adapterListener: FieldLanguagesAdapterListener? = null

    init {
        // Must be set here because initLanguageUrl dereferences ca with !! for option labels and
        // the error text.
        ca = CommonActions(context)
    }

    fun setAdapterListener(adapterListener: FieldLanguagesAdapterListener) {
        this.adapterListener = adapterListener
    }

    /**
     * Returns the same list instance the adapter edits, not a filtered copy.
     */
    fun getFilteredList(): ArrayList<FieldLanguageDAO> {
        return languageList
    }

    fun getOptionDisable(): Boolean {
        return isOptionsDisable
    }

    fun setOptionDisable(optionsDisable: Boolean) {
        isOptionsDisable = optionsDisable
    }

    fun setIsShowUrl(isShowLngUrl: Boolean) {
        this.isShowLngUrl = isShowLngUrl
        notifyDataSetChanged()
    }

    /**
     * Hint prefix picked by app language code: "ar", "fr", or anything else for the default; for
     * example "fr" and language "English" give the hint "fr--Tab Name (English)".
     */
    private fun getStringTabName(): String {
        val appLangua = AndroidApplication.appLangua
        return if (appLangua == "ar") {
            "عنوان التبويب"
        } else if (appLangua == "fr") {
            "fr--Tab Name"
        } else {
            "Tab Name"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.activity_field_language_row, parent,
            false
        )
        // Every holder is a GroupLanguageList, which onBindViewHolder relies on when it casts.
        return GroupLanguageList(itemView)

    }

    inner class GroupLanguageList(v: View) : ParentViewHolder(v) {
        internal var etxtlanguage: TextInputEditText = itemView.findViewById(R.id.etxtlanguage)

        internal var languageswitch: SwitchCompat = itemView.findViewById(R.id.languageswitch)

        internal var cvLayoutLanguageUrl: ConstraintLayout = itemView.findViewById(R.id.cvLayoutLanguageUrl)

        internal var lngType: AppCompatAutoCompleteTextView = itemView.findViewById(R.id.lngType)

        internal var txtInputLayoutUrl: TextInputLayout = itemView.findViewById(R.id.txtInputLayoutUrl)

        internal var etLngUrl: TextInputEditText = itemView.findViewById(R.id.etLngUrl)

        internal var fieldlanguagelayout: TextInputLayout = itemView.findViewById(R.id.fieldlanguagelayout)

        /**
         * Keeps the watcher from the last bind so the next bind can detach it; otherwise a
         * recycled row would write new text into the previous row's object.
         */
        internal var languageWatcher: TextWatcher? = null


    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(
        holder_parent: ParentViewHolder, position: Int
    ) {
        val languageLlistDAO: FieldLanguageDAO = languageList[position]
        val holder: GroupLanguageList = holder_parent as GroupLanguageList
        /**
         * Detaching before setText stops the old watcher from firing on the text being loaded.
         */
        holder.languageWatcher?.let { holder.etxtlanguage.removeTextChangedListener(it) }
        holder.etxtlanguage.setText(languageLlistDAO.value)
        val fieldlanguagelayoutValue =
            getStringTabName() + " (" + languageLlistDAO.language + ")"
        holder.fieldlanguagelayout.hint = fieldlanguagelayoutValue
        holder.languageswitch.isChecked = languageLlistDAO.isEnable


        /**
         * Applies the stored enabled state before the listener is attached, so loading it triggers
         * no callback.
         */
        setLanguageEnableDisbaled(holder, languageLlistDAO.isEnable)
        holder.languageswitch.setOnCheckedChangeListener { compoundButton: CompoundButton?, check: Boolean ->
            setLanguageEnableDisbaled(holder, check)
            if (check != languageLlistDAO.isEnable) {
                languageLlistDAO.isEnable = check
            }
            // The listener is notified on every toggle, with no URL.
            adapterListener?.onValidateButton(true, null, languageLlistDAO)


        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every keystroke stores the full text in the row and notifies the listener.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                languageLlistDAO.value = s.toString()
                adapterListener?.onValidateButton(true, null, languageLlistDAO)

            }

            override fun afterTextChanged(editable: Editable) {}
        }
        holder.etxtlanguage.addTextChangedListener(watcher)
        holder.languageWatcher = watcher
        /**
         * Runs after setLanguageEnableDisbaled, so it overrides that state; the else branch
         * restores only the switch, leaving the fields as the switch state set them.
         */
        if (isOptionsDisable) {
            holder.etxtlanguage.isEnabled = false
            holder.etxtlanguage.alpha = 0.6f

            holder.languageswitch.isClickable = false
            holder.languageswitch.alpha = 0.6f

            holder.etLngUrl.isEnabled = false
            holder.etLngUrl.alpha = 0.6f

            holder.lngType.isEnabled = false
            holder.lngType.alpha = 0.6f
        } else {
            holder.languageswitch.isClickable = true
            holder.languageswitch.alpha = 1f
        }

        /** To Show the url layout **/
        if (isShowLngUrl) {
            holder.cvLayoutLanguageUrl.visibility = View.VISIBLE
            initLanguageUrl(holder, position, languageLlistDAO)
        } else {
            // When hidden, initLanguageUrl is skipped and the URL listeners are not rebound.
            holder.cvLayoutLanguageUrl.visibility = View.GONE
        }

    }

    private fun initLanguageUrl(
        holder: GroupLanguageList,
        position: Int,
        languageLlistDAO: FieldLanguageDAO
    ) {
        // Option order matters: index 0 is the base-language URL and index 1 is a different URL,
        // matched by position1 below.
        val list: ArrayList<String> = ArrayList()
        list.add(
            ca?.getResourceString(R.string.use_base_laguage_url)!!
        )
        list.add(
            ca?.getResourceString(R.string.use_different_url)!!
        )
        val adapter = CustomTabTypeDropDownSelectionAdapter(context, list)
        holder.lngType.setAdapter(adapter)
        // Defaults to the base option, and the block below switches to the different-URL option
        // when a URL is stored.
        holder.lngType.setText(ca?.getResourceString(R.string.use_base_laguage_url)!!)
        holder.lngType.setOnClickListener {
            holder.lngType.showDropDown()
        }

        //is already data is present,
        if (!CommonObjects.testEmpty(languageList[position].languageUrl)) {
            holder.txtInputLayoutUrl.visibility = View.VISIBLE
            holder.etLngUrl.visibility = View.VISIBLE
            holder.etLngUrl.setText(languageList[position].languageUrl)
            holder.lngType.setText(ca?.getResourceString(R.string.use_different_url)!!)
        }

        //set language url field logic
        holder.lngType.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position1, id ->
                if (position1 == 1) {
                    holder.txtInputLayoutUrl.visibility = View.VISIBLE
                    holder.etLngUrl.visibility = View.VISIBLE
                    holder.etLngUrl.setText("")
                } else {
                    holder.txtInputLayoutUrl.visibility = View.GONE
                    holder.etLngUrl.visibility = View.GONE
                    // Returning to the base URL marks the row valid, drops its URL and notifies.
                    languageLlistDAO.isValidate = true
                    languageLlistDAO.languageUrl = null
                    adapterListener?.onValidateButton(true, null, languageLlistDAO)
                }
            }
        // Validation runs only when focus is lost, and only for non-blank text; blank text leaves
        // the row and the error unchanged.
        holder.etLngUrl.setOnFocusChangeListener { view, b ->
            if (b == false) {
                if (Objects.requireNonNull(holder.etLngUrl.text).toString().trim()
                        .isNotEmpty()
                ) {
                    if (CommonObjects.isValidUrl(holder.etLngUrl.text.toString().trim())) {
                        holder.txtInputLayoutUrl.error = null
                        // The listener gets the untrimmed text before languageUrl is assigned, so
                        // during the callback the row still holds its previous URL.
                        adapterListener?.onValidateButton(
                            true,
                            holder.etLngUrl.text.toString(),
                            languageLlistDAO
                        )
                        languageLlistDAO.languageUrl =
                            holder.etLngUrl.text.toString() // set the current edit Url
                    } else {
                        // An invalid URL leaves the row's languageUrl unchanged, reports false and
                        // shows the error.
                        adapterListener?.onValidateButton(false, null, languageLlistDAO)
                        holder.txtInputLayoutUrl.error =
                            ca!!.getResourceString(R.string.invalidurl)


                    }
                }
            }
        }

    }

    /**
     * Dims to 0.5 and disables the text, URL and type fields when unchecked, and restores full
     * alpha first so a recycled row does not stay dimmed; the switch itself is not touched.
     */
    private fun setLanguageEnableDisbaled(holder: GroupLanguageList, isChecked: Boolean) {

        holder.etxtlanguage.alpha = 1f
        holder.etLngUrl.alpha = 1f
        holder.lngType.alpha = 1f
        if (!isChecked) {
            holder.etxtlanguage.alpha = 0.5f
            holder.etLngUrl.alpha = 0.5f
            holder.lngType.alpha = 0.5f
        }
        holder.etxtlanguage.isEnabled = isChecked
        holder.etLngUrl.isEnabled = isChecked
        holder.lngType.isEnabled = isChecked
    }


    override fun getItemCount(): Int {
        return languageList.size
    }


    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position

    }

    /**
     * isEnable is false only for an invalid URL; url is non-null only after a valid URL loses
     * focus.
     */
    interface FieldLanguagesAdapterListener {
        fun onValidateButton(
            isEnable: Boolean,
            url: String?,
            languageLlistDAO: FieldLanguageDAO
        )

    }


}
