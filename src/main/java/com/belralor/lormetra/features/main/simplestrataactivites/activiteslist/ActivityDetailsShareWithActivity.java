/*
 * Fragment that lists the users an activity's details are shared with. It is injected in onCreate.
 * In onActivityCreated it reads an IndicatorStemexDetails from the "indicatorStemexDetails"
 * argument and takes its share-with users. It then passes them to a new
 * ActivityDetailsShareWithRecyclerAdapter on a vertical list, and the adapter regroups them under
 * claimed and non-claimed headers. rvMembersList must already be bound when onActivityCreated
 * runs, because setupAdapter uses it directly.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;

import java.util.ArrayList;

public class ActivityDetailsShareWithActivity extends BaseMainFragment {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;

    private ActivityDetailsShareWithRecyclerAdapter adapter;
    private ArrayList<ShareWithUsersModel> usersModel;
    private IndicatorStemexDetails indicatorStemexDetails;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int layoutId() {
        return R.layout.activity_details_share;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment needs arguments that hold this serializable key. Missing arguments throw
        // here. A missing key gives null, which throws on the next line.
        indicatorStemexDetails = (IndicatorStemexDetails) getArguments().getSerializable("indicatorStemexDetails");
        usersModel = indicatorStemexDetails.getShareWithUsersModels();
        initObjects();
    }


    private void initObjects() {
        setupAdapter();
    }


    private void setupAdapter() {

        linearLayoutManager = new LinearLayoutManager(getMBaseActivity());
        rvMembersList.setLayoutManager(linearLayoutManager);
        adapter = new ActivityDetailsShareWithRecyclerAdapter();
        rvMembersList.setAdapter(adapter);
        // The adapter is attached to the list before it receives data. setRefreshList turns a null
        // user list into an empty one and then calls notifyDataSetChanged itself.
        adapter.setRefreshList(usersModel);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
