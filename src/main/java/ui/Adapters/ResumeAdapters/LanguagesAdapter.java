/*
 * Shows a list of Language entries from the item_resume_language layout, each row giving the
 * language name and its level, with a separator line between rows. setLanguages replaces the list
 * and rebinds all rows, which also works out again which row is last.
 */
package ui.Adapters.ResumeAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import models.candidateModels.Language;

import ui.CustomViews.CustomTextview;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguagesHolder> {

    /**
     * Starts empty, so no rows appear before setLanguages is called.
     */
    private ArrayList<Language> mLanguages = new ArrayList<>();

    private View.OnClickListener mClickListener;

    /**
     * The list is stored as passed, not copied, and must be non-null because getItemCount calls
     * size on it.
     */
    public void setLanguages(ArrayList<Language> languages) {
        this.mLanguages = languages;
        notifyDataSetChanged();
    }

    public LanguagesAdapter() {
    }

    @NonNull
    @Override
    public LanguagesAdapter.LanguagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resume_language, parent, false);
        return new LanguagesAdapter.LanguagesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguagesAdapter.LanguagesHolder holder, int position) {

        holder.languageName.setText(mLanguages.get(position).getLanguage());
        holder.languageDesc.setText(mLanguages.get(position).getLanguagelevel());

        // The last item has no separator below it
        if (position == mLanguages.size()-1) {
            // Both branches are needed because a recycled holder that hid its separator as the
            // last row can be rebound to an earlier position. With three languages, positions 0
            // and 1 show the separator and position 2 hides it.
            holder.resumeLanguageSeparator.setVisibility(View.GONE);
        } else {
            holder.resumeLanguageSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mLanguages.size();
    }

    public class LanguagesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview languageName;
        CustomTextview languageDesc;
        View resumeLanguageSeparator;

        public LanguagesHolder(@NonNull View itemView) {
            super(itemView);

            languageName = (CustomTextview) itemView.findViewById(R.id.tv_language_name);
            languageDesc = (CustomTextview) itemView.findViewById(R.id.tv_language_desc);
            resumeLanguageSeparator = itemView.findViewById(R.id.v_resume_language_separator);

            // Each holder stores itself in the adapter-wide listener field and listens for taps on
            // its own row.
            mClickListener =this;
            itemView.setOnClickListener(mClickListener);


        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }



}
