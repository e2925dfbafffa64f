/*
 * Shows a list of Education entries as rows built from the item_resume_education layout, one row
 * per entry with its school, degree and period. setEducations swaps in a new list and refreshes
 * every row. RecyclerView then inflates rows in onCreateViewHolder and fills them by position in
 * onBindViewHolder. Each holder looks up its three text views once, so binding only sets text.
 */
package ui.Adapters.ResumeAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import models.candidateModels.Education;

import ui.CustomViews.CustomTextview;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationHolder> {

    /**
     * Starts empty, so the count is 0 and nothing is bound until setEducations is called.
     */
    private ArrayList<Education> mEducations = new ArrayList<>();

    private View.OnClickListener mClickListener;

    /**
     * Keeps the caller's list itself, not a copy, and it must not be null because getItemCount
     * calls size on it; notifyDataSetChanged rebinds all visible rows.
     */
    public void setEducations(ArrayList<Education> educations) {
        this.mEducations = educations;
        notifyDataSetChanged();
    }

    public EducationAdapter() {
    }

    @NonNull
    @Override
    public EducationAdapter.EducationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resume_education, parent, false);
        return new EducationAdapter.EducationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EducationAdapter.EducationHolder holder, int position) {

        holder.univesityName.setText(mEducations.get(position).getSchool());
        holder.educationDegree.setText(mEducations.get(position).getDegree());
        holder.educationYear.setText(mEducations.get(position).getEucationPeriod());
    }

    @Override
    public int getItemCount() {
        return mEducations.size();
    }

    public class EducationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview univesityName;
        CustomTextview educationDegree;
        CustomTextview educationYear;

        public EducationHolder(@NonNull View itemView) {
            super(itemView);

            univesityName = (CustomTextview) itemView.findViewById(R.id.tv_university_name);
            educationDegree = (CustomTextview) itemView.findViewById(R.id.tv_education_degree);
            educationYear = (CustomTextview) itemView.findViewById(R.id.tv_education_year);

            // Each new holder stores itself in the adapter-wide field and becomes its own row's
            // click listener, so the field refers to the latest holder created.
            mClickListener =this;
            itemView.setOnClickListener(mClickListener);


        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }



}
