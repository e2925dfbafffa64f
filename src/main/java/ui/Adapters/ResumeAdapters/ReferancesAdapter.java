/*
 * Shows a list of Referance entries as rows from item_resume_referance. Each row holds the full
 * name, a line joining job title and organization, and the email and phone shown as
 * PultedItemLayout titles. setReferances replaces the list and rebinds every row, and each holder
 * finds its four views once when it is created.
 */
package ui.Adapters.ResumeAdapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import models.candidateModels.Referance;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public class ReferancesAdapter extends RecyclerView.Adapter<ReferancesAdapter.ReferanceHolder> {

    /**
     * Starts empty, so the list shows no rows until setReferances is called.
     */
    private ArrayList<Referance> mReferances = new ArrayList<>();

    private View.OnClickListener mClickListener;

    /**
     * The given list is kept by reference and must not be null, as getItemCount calls size on it.
     */
    public void setReferances(ArrayList<Referance> referances) {
        this.mReferances = referances;
        notifyDataSetChanged();
    }

    public ReferancesAdapter() {
    }

    @NonNull
    @Override
    public ReferancesAdapter.ReferanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resume_referance, parent, false);
        return new ReferancesAdapter.ReferanceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferancesAdapter.ReferanceHolder holder, int position) {

        holder.referanceName.setText(mReferances.get(position).getFullName());
        // Job title "Manager" and organization "Org" give "Manager ,Org". A null part appears as
        // the text null, since Java string concatenation writes it that way.
        holder.referancePosition.setText(mReferances.get(position).getJobTitle()+" ,"+mReferances.get(position).getOrganizationName());
        // Email and phone go through setTitle on PultedItemLayout rather than setText, as these
        // fields are not text views.
        holder.referanceEmail.setTitle(mReferances.get(position).getEmail());
        holder.referanceMobile.setTitle(mReferances.get(position).getPhone());

    }

    @Override
    public int getItemCount() {
        return mReferances.size();
    }

    public class ReferanceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview referanceName;
        CustomTextview referancePosition;
        PultedItemLayout referanceMobile;
        PultedItemLayout referanceEmail;

        public ReferanceHolder(@NonNull View itemView) {
            super(itemView);

            referanceName = (CustomTextview) itemView.findViewById(R.id.tv_referance_name);
            referancePosition = (CustomTextview) itemView.findViewById(R.id.tv_referance_position);
            referanceMobile = (PultedItemLayout) itemView.findViewById(R.id.pl_referance_mobile);
            referanceEmail = (PultedItemLayout) itemView.findViewById(R.id.pl_referance_email);

            // Each holder stores itself in the shared listener field and handles taps on its own
            // row.
            mClickListener =this;
            itemView.setOnClickListener(mClickListener);


        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }



}
