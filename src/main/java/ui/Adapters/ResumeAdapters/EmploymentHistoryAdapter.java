/*
 * Shows a candidate's employment positions as rows from item_resume_employment_history. Each row
 * has a title line, a date-and-location line and a responsibility block that can be collapsed or
 * expanded. The expanded state is kept on each Position object rather than on the row, so
 * onBindViewHolder reads it back whenever a row is rebound. A tap on the responsibility block
 * flips that flag and refreshes the list, which rebinds the row in its new state.
 */
package ui.Adapters.ResumeAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import models.candidateModels.Position;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public class EmploymentHistoryAdapter extends RecyclerView.Adapter<EmploymentHistoryAdapter.EmploymentHistoryHolder> {

    private ArrayList<Position> mPositions = new ArrayList<>();

    private View.OnClickListener mClickListener;
    /**
     * Set in onCreateViewHolder. A holder is always created before it is bound, so this is filled
     * by the time onBindViewHolder reads it for the fallback text.
     */
    private Context context;

    public void setmPosition(ArrayList<Position> positions) {
        this.mPositions = positions;
        notifyDataSetChanged();
    }

    /**
     * Gives the same number as getItemCount, the size of the current list.
     */
    public int getCommensCount() {
        return  mPositions.size();
    }

    @NonNull
    @Override
    public EmploymentHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resume_employment_history, parent, false);
        return new EmploymentHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmploymentHistoryHolder holder, int position) {

        // The title is the position title, followed by the _at string and the employer only when
        // an employer is present. With title "Engineer" and employer "E" it reads "Engineer" plus
        // the _at text plus "E"; with no employer it is just "Engineer".
        holder.employmentPositionTitle.setText(mPositions.get(position).getTitle()+(mPositions.get(position).getEmployer() != null ? holder.itemView.getContext().getString(R.string._at)+mPositions.get(position).getEmployer() : ""));
        try {
            // For dates "2019" and "2021" and location "X" the line becomes "2019 - 2021 X". If
            // building it throws, the exception is dropped and the view keeps its previous text.
            String date = mPositions.get(position).getDateFrom()+" "+"-"+" "+mPositions.get(position).getDateTo()+" ";
            date += mPositions.get(position).getLocation();
            holder.employmentDate.setText(date);
        } catch (Exception ignored){}

        // A null and an empty responsibility both fall back to the no_responsibility string; only
        // real text gets the ellipsize setting taken from the expand flag.
        if (mPositions.get(position).getResposibility() != null ){
            if (mPositions.get(position).getResposibility().length() > 0) {
                holder.employmentResponsibility.setTitle(mPositions.get(position).getResposibility());
                if (mPositions.get(position).isExpand()) {
                    holder.employmentResponsibility.disableEllipsize();
                }else {
                    holder.employmentResponsibility.enableEllipsize();
                }
            }else {
                holder.employmentResponsibility.setTitle(context.getString(R.string.no_responsibility));
            }
        } else {
            holder.employmentResponsibility.setTitle(context.getString(R.string.no_responsibility));
        }
    }

    @Override
    public int getItemCount() {
        return mPositions.size();
    }

    public class EmploymentHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview employmentPositionTitle;
        CustomTextview employmentDate;
        PultedItemLayout employmentResponsibility;

        public EmploymentHistoryHolder(@NonNull View itemView) {
            super(itemView);

            employmentPositionTitle = (CustomTextview) itemView.findViewById(R.id.tv_employment_position_title);
            employmentDate = (CustomTextview) itemView.findViewById(R.id.tv_employment_date);
            employmentResponsibility = (PultedItemLayout) itemView.findViewById(R.id.employment_history_responsiblity);

            mClickListener =this;
            itemView.setOnClickListener(mClickListener);

            employmentResponsibility.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // Toggles between the full and the ellipsized responsibility text
                case R.id.employment_history_responsiblity:
                   if (!mPositions.get(getAdapterPosition()).isExpand()) {
                       mPositions.get(getAdapterPosition()).setExpand(true);
                   } else {
                       mPositions.get(getAdapterPosition()).setExpand(false);
                   }
                   // Rebinding every row lets onBindViewHolder apply enableEllipsize or
                   // disableEllipsize from the flag just changed.
                   notifyDataSetChanged();
                   break;

            }
        }
    }

}
