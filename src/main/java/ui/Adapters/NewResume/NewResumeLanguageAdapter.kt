/*
 * Shows a resume's languages as rows of item_resume_language, each with the language name, its
 * level and a separator. The adapter starts with an empty list and shows nothing. setLanguages
 * swaps in a new list by reference and calls notifyDataSetChanged, so every row is rebound. Each
 * holder registers itself as its row's click listener.
 */
package ui.Adapters.NewResume

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landalin.vacancies.R
import java.util.ArrayList
import models.candidateModels.Language
import ui.CustomViews.CustomTextview

class NewResumeLanguageAdapter() :
    RecyclerView.Adapter<NewResumeLanguageAdapter.LanguagesHolder>() {
    private var mClickListener: View.OnClickListener? = null
    private var mLanguages: ArrayList<Language> = ArrayList()

    fun setLanguages(languages: ArrayList<Language>) {
        // The caller's list is kept, not copied. Later changes to it show up only after the
        // adapter is notified again.
        mLanguages = languages
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_resume_language, parent, false)
        return LanguagesHolder(v)
    }

    override fun onBindViewHolder(holder: LanguagesHolder, position: Int) {
        holder.languageName.setText(mLanguages.get(position).getLanguage())
        holder.languageDesc.setText(mLanguages.get(position).getLanguagelevel())
        // The separator is hidden only under the last item
        if (position == mLanguages.size - 1) {
            holder.resumeLanguageSeparator.visibility = View.GONE
        } else {
            holder.resumeLanguageSeparator.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = mLanguages.size

    inner class LanguagesHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {
        var languageName: CustomTextview = view.findViewById(R.id.tv_language_name)
        var languageDesc: CustomTextview = view.findViewById(R.id.tv_language_desc)
        var resumeLanguageSeparator: View = view.findViewById(R.id.v_resume_language_separator)

        /**
         * Each new holder overwrites the adapter's mClickListener with itself, so that field ends
         * up referring to the most recently created holder.
         */
        init {
            mClickListener = this
            view.setOnClickListener(mClickListener)
        }

        override fun onClick(view: View) {
            val adapterPosition = adapterPosition
        }
    }


}
