/*
 * Lists searched vacancies by name only. Tapping a row opens SelectVacancySkillsFragment with that
 * vacancy's name and id plus the teamId set by the owner. Clicks are debounced through one
 * timestamp shared by all rows, and the context captured in onCreateViewHolder supplies the
 * fragment title.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;

import models.VacanciesModels.SearchedVacancy;

import ui.CustomViews.CustomTextview;
import ui.Fragments.Vacancies.SelectVacancySkillsFragment;

import utils.FragmentUtils;

public class SearchVacanciesAdapter extends RecyclerView.Adapter<SearchVacanciesAdapter.VacancyViewHolder> {


    private static final long CLICK_TIME_INTERVAL = 300;
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * Passed on under the key TeamId; the owner sets it before rows are tapped.
     */
    public int teamId;

    private long mLastClickTime = System.currentTimeMillis();

    private ArrayList<SearchedVacancy> vacancies = new ArrayList<>();


    public SearchVacanciesAdapter(FragmentManager supportFragmentManager) {
        this.fragmentManager = supportFragmentManager;
    }

    public void setVacancies(ArrayList<SearchedVacancy> vacancies) {
        // Must not be null, since getItemCount reads its size directly; the list is kept by
        // reference.
        this.vacancies = vacancies;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public VacancyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_vacancy, viewGroup, false);
        return new VacancyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchVacanciesAdapter.VacancyViewHolder holder, int i) {


        holder.vacancyName.setText(vacancies.get(i).getName());


    }

    @Override
    public int getItemCount() {
        return vacancies.size();
    }


    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextview vacancyName;

        public VacancyViewHolder(@NonNull View itemView) {
            super(itemView);
            vacancyName = itemView.findViewById(R.id.tv_search_result_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition(); // gets item position
            // A row being removed or not yet laid out has no position, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            // Prevent multiple clicks
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - mLastClickTime;
            // The timestamp belongs to the adapter, so taps on different rows within 300 ms are
            // also dropped.
            if (elapsedTime < CLICK_TIME_INTERVAL)
                return;
            mLastClickTime = currentClickTime;


            Bundle bundle = new Bundle();
            // getAdapterPosition is read again here; within this call it gives the same value
            // already checked above.
            bundle.putString("vacancyName", vacancies.get(getAdapterPosition()).getName());
            bundle.putInt("vacancyId", vacancies.get(getAdapterPosition()).getId());
            bundle.putInt("TeamId", teamId);
            FragmentUtils.addFragment(fragmentManager, new SelectVacancySkillsFragment(), true
                    , context.getString(R.string.select_skill), bundle);

        }
    }

}
