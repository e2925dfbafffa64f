/*
 * Shows the history entries of one indicator in a vertically scrolling list. The entries come from
 * a serialized details object in the fragment arguments, which onCreateView reads while it also
 * sets up the list view and its layout manager. onActivityCreated then builds the adapter over
 * those entries. onRefresh repeats the adapter step, so it depends on onCreateView having already
 * filled histories and recyclerView.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belralor.lormetra.R;

import java.util.ArrayList;

public class AllHistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    Bundle argsReceived;

    private ArrayList<History> histories;
    private RecyclerView recyclerView;
    AllHistoryAdapter allHistoryAdapter;

    /**
     * Creates the fragment with no arguments. The caller must still set an arguments bundle
     * holding an entry under indicatorStemexDetails before the view is created, because
     * onCreateView reads it without a null check.
     */
    public static AllHistoryFragment newInstance() {
        return new AllHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_histories, container, false);
        if (isAdded()) {
            argsReceived = getArguments();
            IndicatorStemexDetails indicatorStemexDetails = (IndicatorStemexDetails) argsReceived.getSerializable("indicatorStemexDetails");

            histories = (ArrayList) indicatorStemexDetails.getHistory();

            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_histories);
            if (isAdded()){
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(llm);
            }


        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so histories and recyclerView are already set when the adapter
        // is built here.
        initializeData();

    }

    private void initializeData(){
        initializeAdapter(histories);
    }


    /**
     * Replaces any earlier adapter with a new one over the given list. It then attaches an
     * observer whose two callbacks only pass on to the default behaviour.
     */
    private void initializeAdapter(ArrayList<History> historiesList) {
        allHistoryAdapter = new AllHistoryAdapter(historiesList);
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
        // Rebuilds the adapter from the histories list that was read when the view was created;
        // nothing new is loaded.
        initializeData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
