/*
 * Shows all efforts of one item in a vertical list backed by AllEffortsAdapter. onCreateView reads
 * the arguments bundle and sets up the list, then onActivityCreated and onRefresh each build a new
 * adapter from that list, so the view must exist before either runs. The bundle must hold a
 * serializable IndicatorStemexDetails under "indicatorStemexDetails", and a missing bundle throws
 * when appType is read.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.app.Activity;
import android.os.Build;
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

import com.belralor.lormetra.R;

import java.util.ArrayList;
import java.util.Comparator;

public class AllEffortsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Object of Recycler view
     */
    private RecyclerView recyclerView;
    /**
     * Adapter Object
     */
    AllEffortsAdapter allEffortsAdapter;
    /**
     * Efforts List
     */
    private ArrayList<Effort> efforts;
    /**
     * Bundle object
     */
    Bundle argsReceived;
    /**
     * Type of the app
     */
    private int appType;


    public AllEffortsFragment() {
        // Required empty public constructor
    }

    public static AllEffortsFragment newInstance() {
        return new AllEffortsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_efforts, container, false);
        if (isAdded()) {
            argsReceived = getArguments();
            appType = argsReceived.getInt("appType", 0);
            // For app type 3 the list holds a single effort built from the formatted due date and
            // the efforts value of getEpmInfo(), while other types use the details' own effort
            // list as it is.
            if (appType == 3) {
                efforts = new ArrayList<>();
                efforts.add(new Effort(FormatsUtil.getInstance().getRecurrenceStartDate().format(((IndicatorStemexDetails) argsReceived.getSerializable("indicatorStemexDetails")).getDueDate()), ((IndicatorStemexDetails) argsReceived.getSerializable("indicatorStemexDetails")).getEpmInfo().getEfforts()));
            } else {
                efforts = ((IndicatorStemexDetails) argsReceived.getSerializable("indicatorStemexDetails")).getEfforts();
            }
            recyclerView = root.findViewById(R.id.recycler_view_histories);
            if (isAdded()) {
                LinearLayoutManager layoutManager;
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
            }
        }
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeData();
    }

    private void initializeData() {
        initializeAdapter(efforts);
    }

    private void initializeAdapter(ArrayList<Effort> efforts) {
        // List.sort with a Comparator needs API 24, so on older devices the efforts keep the order
        // they arrived in, and otherwise the newest date comes first. Sorting runs before the
        // adapter drops zero-length efforts into its own copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            efforts.sort(Comparator.comparing(Effort::getDate).reversed());
        }
        allEffortsAdapter = new AllEffortsAdapter(efforts, appType);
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
    public void onAttach(@NonNull Activity activity) {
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

    @Override
    public void onRefresh() {
        // Builds a new adapter from the same list loaded in onCreateView, so a refresh re-sorts
        // and redraws without reading the arguments again.
        initializeData();
    }
}
