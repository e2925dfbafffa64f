/*
 * Shows a vacancy's languages in a RecyclerView, one row per entry with the language name and its
 * level. Each row's two text views are looked up once when the holder is made, and
 * onBindViewHolder fills them from the entry at that position in the languages list passed in at
 * construction.
 */
package ui.Adapters.VacancyAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import models.VacanciesModels.VacancyLookups

class VacancyDetailsLanguagesAdapter(
    var languages: ArrayList<VacancyLookups.VacancyLanguage>
) :
    RecyclerView.Adapter<VacancyDetailsLanguagesAdapter.ViewHolder>() {

    /**
     * Set from the parent view in onCreateViewHolder, so it is only usable once at least one row
     * has been created.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_vacancy_details_language, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.languageName.text = language.languageName
        holder.languageLevel.text = language.languageLevel
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var languageName: TextView = view.findViewById(R.id.tv_language_name)
        var languageLevel: TextView = view.findViewById(R.id.tv_language_level)
    }

}
