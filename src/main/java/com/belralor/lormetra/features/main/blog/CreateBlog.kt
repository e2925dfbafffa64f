/*
 * Screen for writing a new blog post. It sets localized labels on a scrolling rich-text editor and
 * a next button, then fills a language picker. The picker appears only when the group has at least
 * one enabled language, but it always offers the same three choices. The choice is stored in
 * selectedLanguage as a language code, with null meaning all languages.
 */
package com.belralor.lormetra.features.main.blog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.chinalwb.are.AREditText
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO
import com.belralor.lormetra.features.others.DefaultDropDownSelectionByStringMatchingAdapter
import com.google.android.material.textfield.TextInputLayout

class CreateBlog : BaseActivity() {
    /**
     * Null stands for the All choice. It is also the starting value, so populateSpinner shows All
     * when it first fills the picker.
     */
    private var selectedLanguage: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_create_blog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        // Both helpers look up views with findViewById, so they depend on the layoutId() content
        // view being in place and come after super.onCreate.
        initViews()
        populateSpinner()
    }

    private fun initViews() {
         findViewById<TextInputLayout>(R.id.iplWritePost).hint = ca.getResourceString(R.string.write_content)
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = ca.getResourceString(R.string.create_a_blog)
        findViewById<AppCompatButton>(R.id.btnPostNext).text = ca.getResourceString(R.string.btn_news_next)
        findViewById<AREditText>(R.id.etWritePost).isVerticalScrollBarEnabled = true;
        // Together with the enabled scrollbar, this lets long content scroll inside the editor.
        findViewById<AREditText>(R.id.etWritePost).movementMethod = ScrollingMovementMethod()

    }

    private fun populateSpinner() {
        val languages = GroupsManager.getInstance().groupLanguages
        if (languages.size > 0) {
            val activeLanguages: MutableList<GroupLanguageDAO> = ArrayList()
            // Only enabled group languages are counted. They decide whether the picker is shown,
            // not what it lists.
            for (i in languages.indices) {
                if (languages[i].isEnable) {
                    activeLanguages.add(languages[i])
                }
            }
            if (activeLanguages.size > 0) {
                findViewById<TextInputLayout>(R.id.tillanguage).setVisible(true)
                val languageList: ArrayList<String> = ArrayList()
                languageList.add(getString(R.string.all))
                languageList.add(getString(R.string.label_english))
                languageList.add(getString(R.string.label_arabic_landing))

                val statusAdapter = DefaultDropDownSelectionByStringMatchingAdapter(
                        this,
                        languageList)

                findViewById<AppCompatAutoCompleteTextView>(R.id.actlanguage).setAdapter(statusAdapter)
                if (selectedLanguage == null) findViewById<AppCompatAutoCompleteTextView>(R.id.actlanguage).setText(languageList[0])
                // A tap opens the full dropdown directly instead of waiting for typed text to
                // filter it.
                findViewById<AppCompatAutoCompleteTextView>(R.id.actlanguage).setOnClickListener { findViewById<AppCompatAutoCompleteTextView>(R.id.actlanguage).showDropDown() }
                findViewById<AppCompatAutoCompleteTextView>(R.id.actlanguage).setOnItemClickListener { adapterView, view, position, l ->
                    selectedLanguage =  if(position == 1){
                        "en"
                    }else if(position == 2){
                        "ar"
                    }else{
                        null
                    }

                    val lang = languageList[position]
                    statusAdapter.setSelectedFieldType(lang)
                    findViewById<AppCompatAutoCompleteTextView>(R.id.actlanguage).setText(lang)
                }

            } else {
                findViewById<TextInputLayout>(R.id.tillanguage).setVisible(false)

            }
        } else {
             findViewById<TextInputLayout>(R.id.tillanguage).setVisible(false)

        }
    }
}
