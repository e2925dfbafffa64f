/*
 * Shows vacancy languages with name and level, lets the user toggle each row's checked flag by
 * tapping it, and returns the checked rows from getSelectedLanguages. setDefaultLanguages must be
 * called before setLanguages for the defaults to take effect. setLanguages then marks incoming
 * languages whose id matches a default as checked and moves the checked ones to the front. The
 * delete icon forwards its view and position to onDeleteLanguageListener.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;
import java.util.Collections;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import models.VacanciesModels.VacancyLookups;

import ui.CustomViews.CustomTextview;

public class VacancyLanguagesAdapter extends RecyclerView.Adapter<VacancyLanguagesAdapter.LanguageViewHolder> {

    /**
     * Must be set before any delete icon is tapped; the click lambda calls it with no null check.
     */
    public onDeleteLanguageListener deleteLanguageListener;
    private ArrayList<VacancyLookups.VacancyLanguage> languages = new ArrayList<>();
    private ArrayList<VacancyLookups.VacancyLanguage> mSelectedLanguages;
    private ArrayList<VacancyLookups.VacancyLanguage> defaultLanguages;

    Context context;

    /**
     * Null is replaced with an empty list, so setLanguages then skips its default-matching step.
     */
    public void setDefaultLanguages(ArrayList<VacancyLookups.VacancyLanguage> defaultLanguages) {
        this.defaultLanguages = defaultLanguages;
        if (defaultLanguages == null) {
            this.defaultLanguages = new ArrayList<>();
        }
    }

    public ArrayList<VacancyLookups.VacancyLanguage> getLanguages() {
        return this.languages;
    }

    public void setLanguages(ArrayList<VacancyLookups.VacancyLanguage> languages) {

        // Marks and sorts the passed list in place, so the caller's objects change too. This step
        // only ever sets flags to true, so a language that is already checked stays checked.
        if (this.defaultLanguages != null && this.defaultLanguages.size() > 0) {
            for (int i = 0; i < defaultLanguages.size(); i++) {
                for (int j = 0; j < languages.size(); j++) {
                    if (languages.get(j).getLanguageId() == defaultLanguages.get(i).getLanguageId()) {
                        languages.get(j).setChecked(true);
                    }
                }
            }

            // sort
            Collections.reverse(languages);
            Collections.sort(languages, (o1, o2) -> Boolean.compare(o1.isChecked(), o2.isChecked()));
            Collections.reverse(languages);
        }

        this.languages = languages;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh list of the checked languages, in display order, on every call and overwrites
     * the field each time.
     */
    public ArrayList<VacancyLookups.VacancyLanguage> getSelectedLanguages() {
        mSelectedLanguages = new ArrayList<>();
        mSelectedLanguages = StreamSupport.stream(languages).
                filter(s -> s.isChecked()).
                collect(Collectors.toCollection(ArrayList::new));
        return mSelectedLanguages;
    }

    public VacancyLanguagesAdapter() {
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vacancy_language, viewGroup, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {

        // Only the name and level are bound to the row.
        holder.selectionTitle.setText(languages.get(position).getLanguageName());
        holder.level.setText(languages.get(position).getLanguageLevel());

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public interface onDeleteLanguageListener {
        //to delete item
        void onThreeDotsClick(View view, int position);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview selectionTitle;
        CustomTextview level;
        ImageView delete;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            selectionTitle = itemView.findViewById(R.id.tv_popup_selection_title);
            level = itemView.findViewById(R.id.tv_language_level);
            delete = itemView.findViewById(R.id.iv_delete);

            itemView.setOnClickListener(this);
            // Forwards the tapped view and the row's current adapter position to the listener.
            delete.setOnClickListener(v -> deleteLanguageListener.onThreeDotsClick(v, getAdapterPosition()));
        }

        @Override
        public void onClick(View view) {
            // Ignores taps while the row has no adapter position, then flips the checked flag and
            // redraws all rows.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (languages.get(position).isChecked()) {
                languages.get(position).setChecked(false);
            } else {
                languages.get(position).setChecked(true);
            }
            notifyDataSetChanged();
        }
    }
}
