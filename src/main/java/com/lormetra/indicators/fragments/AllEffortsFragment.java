/*
 * Builds a date-ordered list of effort rows from the IndicatorStemexDetails argument and shows it
 * in a RecyclerView. onViewCreated fills the shared efforts list from the logged efforts, from the
 * per-day estimate distribution turned into Effort rows, or from both. It then merges entries that
 * share a creation date with mergeElement, collecting the losers in removeEffortList so they can
 * be removed afterwards. initializeAdapter sorts the result and binds it, and onRefresh repeats
 * only that last step.
 */
package com.lormetra.indicators.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.AllEffortsAdapter;
import com.lormetra.indicators.data.models.Effort;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllEffortsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private final ArrayList<Effort> efforts = new ArrayList<>();
    /**
     * Entries absorbed by a merge. Filled during the pair scan, then removed from efforts in one
     * pass.
     */
    private final ArrayList<Effort> removeEffortList = new ArrayList<>();

    public static AllEffortsFragment newInstance() {
        return new AllEffortsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_efforts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded() && getArguments() != null) {
            // The details argument must be present, since its lists are read without a null check.
            IndicatorStemexDetails indicatorStemexDetails = (IndicatorStemexDetails) getArguments().getSerializable("indicatorStemexDetails");
            List<Effort> effortList = indicatorStemexDetails.getEfforts();
            List<EstDistributionEffortDay> estEffortList = indicatorStemexDetails.getEstDistributionList();
            // Exactly one source list is used when the other is null or empty. The third branch
            // runs when both are non-null, appending estimates after logged efforts. When both are
            // null, efforts stays empty.
            if (effortList != null && !effortList.isEmpty() && (estEffortList == null || estEffortList.isEmpty())) {
                //Effort list through details api
                efforts.clear();
                efforts.addAll(effortList);
            } else if (estEffortList != null && !estEffortList.isEmpty() && (effortList == null || effortList.isEmpty())) {
                //Estimate effort list through details api
                efforts.clear();
                for (int k = 0; k < estEffortList.size(); k++) {
                    Effort estEffort = new Effort();
                    // Estimate rows carry logged hours and minutes of 0, not null, so in
                    // mergeElement they always take the adding branch.
                    estEffort.setEstHours(estEffortList.get(k).getHours());
                    estEffort.setEstMinutes(estEffortList.get(k).getMinutes());
                    estEffort.setHours(0);
                    estEffort.setMinutes(0);
                    estEffort.setCreationDate(estEffortList.get(k).getDate());
                    efforts.add(estEffort);
                }
            } else if (estEffortList != null && effortList != null) {
                //Estimate effort list through details api and effort list array
                efforts.clear();
                efforts.addAll(effortList);
                for (int k = 0; k < estEffortList.size(); k++) {
                    Effort estEffort = new Effort();
                    estEffort.setEstHours(estEffortList.get(k).getHours());
                    estEffort.setEstMinutes(estEffortList.get(k).getMinutes());
                    estEffort.setHours(0);
                    estEffort.setMinutes(0);
                    estEffort.setCreationDate(estEffortList.get(k).getDate());
                    efforts.add(estEffort);
                }
            }
            // Every pair with equal creation dates is merged; an entry already merged away is
            // skipped. Removal waits until all pairs are compared so the indices stay stable, and
            // getCreationDate() must be non-null.
            if (!efforts.isEmpty()) {
                for (int i = 0; i < efforts.size(); i++) {
                    // Once entry i is marked as removed, its inner scan stops, so a merged entry
                    // is never merged a second time.
                    for (int j = i + 1; j < efforts.size() && !removeEffortList.contains(efforts.get(i)); j++) {
                        if (!removeEffortList.contains(efforts.get(j)) && efforts.get(i).getCreationDate().equals(efforts.get(j).getCreationDate())) {
                            mergeElement(i, j);
                        }
                    }
                }
                // Removal is by object, taking out the first entry in efforts equal to each
                // collected one.
                for (Effort effort : removeEffortList) {
                    efforts.remove(effort);
                }
            }
            recyclerView = view.findViewById(R.id.recycler_view_histories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            initializeData();
        }
    }

    /**
     * If i has null hours and minutes, it takes j's logged time and j is dropped; otherwise i's logged
     * and estimated time is added to j's and i is dropped. Example: logged entry i with 2 h and estimate j with 0 h on
     * the same date leaves j holding 2 h plus its estimate, and i is removed.
     */
    private void mergeElement(int i, int j) {
        Log.e("<><><><>", i + " , " + j);
        if (efforts.get(i).getHours() == null && efforts.get(i).getMinutes() == null) {
            efforts.get(i).setHours(efforts.get(j).getHours());
            efforts.get(i).setMinutes(efforts.get(j).getMinutes());
            removeEffortList.add(efforts.get(j));
        } else {
            efforts.get(j).setHours(sumOrNull(efforts.get(j).getHours(), efforts.get(i).getHours()));
            efforts.get(j).setMinutes(sumOrNull(efforts.get(j).getMinutes(), efforts.get(i).getMinutes()));
            efforts.get(j).setEstHours(efforts.get(j).getEstHours() + efforts.get(i).getEstHours());
            efforts.get(j).setEstMinutes(efforts.get(j).getEstMinutes() + efforts.get(i).getEstMinutes());
            removeEffortList.add(efforts.get(i));
        }
    }

    /**
     * Adds two nullable counts, treating null as absent. Examples: (null, 3) gives 3, (2, 3) gives
     * 5, and (null, null) gives null.
     */
    private static Integer sumOrNull(Integer a, Integer b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return a + b;
    }

    private void initializeData() {
        initializeAdapter(efforts);
    }

    /**
     * Sorts the list in place, ascending by getDate(), which must be non-null for every entry. The
     * same list object is then handed to the adapter.
     */
    private void initializeAdapter(ArrayList<Effort> effortArrayList) {
        //sorting the data by datestamp
        Collections.sort(effortArrayList, (Comparator<Effort>) (o1, o2) -> o1.getDate().compareTo(o2.getDate()));
        AllEffortsAdapter allEffortsAdapter = new AllEffortsAdapter(effortArrayList, 0);
        recyclerView.setAdapter(allEffortsAdapter);
        allEffortsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onChanged() {
                super.onChanged();

            }
        });

    }

    @Override
    public void onRefresh() {
        // Re-sorts and rebinds the list already built; the arguments are not read again and no
        // merge is repeated.
        initializeData();
    }

}
