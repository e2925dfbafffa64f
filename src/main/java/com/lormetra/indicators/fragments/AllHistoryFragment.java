/*
 * Shows a list of history entries in a RecyclerView. It takes them either from the HISTORY_DATA
 * argument when FROM_KEY_POINTS is set, or else from the serialized IndicatorStemexDetails. Both
 * source flags are passed to the adapter, and onRefresh rebinds the same list without reading the
 * arguments again.
 */
package com.lormetra.indicators.fragments;

import android.os.Bundle;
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
import com.lormetra.indicators.adapters.AllHistoryAdapter;
import com.lormetra.indicators.data.models.History;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;

import java.util.ArrayList;

public class AllHistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private ArrayList<History> histories;
    private RecyclerView recyclerView;


    public static String KEY_HISTORY_DATA = "HISTORY_DATA";

    public static String FROM_KEY_POINTS = "FROM_KEY_POINTS";
    public static String FROM_ACTIVITIES = "FROM_ACTIVITIES";
    /**
     * Set true only when the history came from the HISTORY_DATA argument; the adapter receives it
     * with fromActivities.
     */
    private boolean fromKeyPoint = false;
    private boolean fromActivities = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_histories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is set up, and the RecyclerView is left without a layout
        // manager or adapter.
        if (bundle != null) {
            fromActivities = bundle.getBoolean(FROM_ACTIVITIES);
            if (bundle.getBoolean(FROM_KEY_POINTS)) {
                histories = (ArrayList<History>) bundle.getSerializable(KEY_HISTORY_DATA);
                fromKeyPoint = true;
            } else {
                IndicatorStemexDetails indicatorStemexDetails = (IndicatorStemexDetails) bundle.getSerializable("indicatorStemexDetails");
                // The details argument must be present on this path, since getHistory() is called
                // on it without a check.
                histories = (ArrayList<History>) indicatorStemexDetails.getHistory();
            }

            recyclerView = view.findViewById(R.id.recycler_view_histories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            initializeData();


        }
    }

    private void initializeData() {
        initializeAdapter(histories);

    }

    private void initializeAdapter(ArrayList<History> historyArrayList) {

        // A new adapter is built on every call, including refreshes.
        AllHistoryAdapter allHistoryAdapter = new AllHistoryAdapter(historyArrayList, fromKeyPoint, fromActivities);
        recyclerView.setAdapter(allHistoryAdapter);
        allHistoryAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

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
        initializeData();
    }
}
