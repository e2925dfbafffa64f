/*
 * Shows vacancy locations with a checkbox per row and keeps each location's selected flag in the
 * model objects themselves. If setSelectedLocations has supplied earlier choices, setLocations
 * marks locations with matching ids as selected and moves them to the top. setSearchedLocations
 * swaps in a filtered list, ordered the same way. Taps on a row or on its checkbox both go through
 * doSelection, and getSelectedLocations reads the result from the full list.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import java.util.ArrayList;
import java.util.Collections;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import models.VacanciesModels.VacancyLocation;

import ui.CustomViews.CustomTextview;

public class VacancyLocationsAdapter extends RecyclerView.Adapter<VacancyLocationsAdapter.LocationViewHolder> {

    private Context ctx;
    private ArrayList<VacancyLocation> locations = new ArrayList<>();
    private  ArrayList<VacancyLocation> searchedLocations = new ArrayList<>();
    /**
     * Rows are bound from dataSource, which refers to either the full list or the searched list,
     * whichever was set last.
     */
    private  ArrayList<VacancyLocation> dataSource = new ArrayList<>();
    private long mLastClickTime = System.currentTimeMillis();
    private static final long CLICK_TIME_INTERVAL = 300;
    public boolean isSearch =false;
    public boolean isSingleSelection = false;
    private int mPreviusPos = -1;
    private int mLocationId;
    private  int mDefaultIndex =-1;
    private boolean isDefaultSet;
    /**
     * Read only inside setLocations, so setSelectedLocations must be called before setLocations
     * for preselection to apply.
     */
    private ArrayList<VacancyLocation> mSelectedVacancy;

    public void setLocations(ArrayList<VacancyLocation> locations) {
        this.locations = locations;

        // Matching is by location id, so a different object with the same id still counts as
        // selected.
        if(mSelectedVacancy!=null&&mSelectedVacancy.size()>0){
            StreamSupport.stream(locations)
                    .forEach(location -> location.setSelected(
                            StreamSupport.stream(mSelectedVacancy)
                                    .anyMatch(selectedLocation -> selectedLocation.getLocationId() == location.getLocationId()))
                    );

            // Reversing, stable-sorting unselected before selected, then reversing again puts
            // selected items first and keeps the original order within each group: [A, B*, C, D*]
            // becomes [D*, C, B*, A], then [C, A, D*, B*], then [B*, D*, A, C].
            Collections.reverse(locations);
            Collections.sort(locations, (vacancyLocation, t1) -> Boolean.compare(vacancyLocation.isSelected(),t1.isSelected()));
            Collections.reverse(locations);
        }

            // The caller's list is kept by reference, so toggles made through dataSource change
            // that list too.
            dataSource = locations;
            notifyDataSetChanged();

    }

    /**
     * Clears only the full list and does not notify; the doSelection call that follows does the
     * refresh.
     */
    public void resetSelection() {
        for (VacancyLocation location:locations) {
            location.setSelected(false);

        }
    }

    /**
     * No ids are applied here: items keep the flags they already carry, and selected ones are
     * moved to the top as in setLocations.
     */
    public void setSearchedLocations(ArrayList<VacancyLocation> searchedLocations) {
        this.searchedLocations = searchedLocations;

        Collections.reverse(searchedLocations);
        Collections.sort(searchedLocations, (vacancyLocation, t1) -> Boolean.compare(vacancyLocation.isSelected(),t1.isSelected()));
        Collections.reverse(searchedLocations);

        dataSource = this.searchedLocations;
        notifyDataSetChanged();
    }

    public void setSelectedItemById(int locationId) {
        this.mLocationId = locationId;

    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vacancy_location, parent, false);
        return new LocationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.title.setText(dataSource.get(position).getLocationName());
        holder.check.setChecked(dataSource.get(position).isSelected());

    }

    /**
     * Reads the full list, so choices made while search results are shown are included because
     * doSelection copies them into locations.
     */
    public ArrayList<VacancyLocation> getSelectedLocations(){
        return StreamSupport.stream(locations)
            .filter(VacancyLocation::isSelected)
            .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Null is stored as an empty list, which setLocations treats as no preselection.
     */
    public void setSelectedLocations(ArrayList<VacancyLocation> selectedVacancies){
        if(selectedVacancies != null){
            mSelectedVacancy = selectedVacancies;
        }else{
            mSelectedVacancy = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview title;
        AppCompatCheckBox check;

        public LocationViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_location_title);
            check = itemView.findViewById(R.id.check_select_loc);

            itemView.setOnClickListener(this);

            // Checked only when a holder is created, so isSingleSelection must be set before rows
            // are first laid out.
            if (isSingleSelection) {
                check.setButtonDrawable(R.drawable.single_selection_checkbox);

            }

           check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, so the tap is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Because doSelection then toggles, tapping an already selected row in
                    // non-search mode leaves it selected instead of clearing it.
                    if (isSingleSelection) {
                        resetSelection();
                    }


                    doSelection(position);

                }
            });
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

                if (isSingleSelection) {
                    resetSelection();
                }

                doSelection(position);

        }
    }

    //toggle selection
    private void doSelection(int position) {
        // In search mode the tapped item is found in the full list with indexOf, which uses
        // equals, and that entry's flag is set as well.
        if (isSearch) {
            if (dataSource.get(position).isSelected()) {
                dataSource.get(position).setSelected(false);
                int index = locations.indexOf(dataSource.get(position));
                locations.get(index).setSelected(false);
            } else {
                int index = locations.indexOf(dataSource.get(position));
                locations.get(index).setSelected(true);
                dataSource.get(position).setSelected(true);

            }
        }
        else {
            // Outside search mode dataSource is the full list, so one toggle is enough.
            dataSource.get(position).setSelected(!dataSource.get(position).isSelected());
        }
        // A full refresh is used because single selection can change flags on several rows at
        // once.
        notifyDataSetChanged();

    }
}
