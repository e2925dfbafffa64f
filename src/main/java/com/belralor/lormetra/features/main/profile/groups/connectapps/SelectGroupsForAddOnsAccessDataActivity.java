/*
 * Shows a selectable, searchable list made of the anonymous group, the Lormetra group and that
 * group's sub-groups. Groups already stored in the ConnectAppAccessDataForGroups passed in the
 * intent start out checked. On Done, the activity writes the selection back into that same object
 * and returns it with RESULT_OK. onCreate reads the parent group id and the intent extras, builds
 * the views, wires search, pull-to-refresh and the adapter, and then starts the load. The load
 * fills a LiveData that this activity observes, and every adapter data change re-evaluates the
 * empty-state views.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Note :
 * Lets the user select the groups that get access to the data
 * held in connectAppAccessDataForGroups and returns the updated object.
 */
public class SelectGroupsForAddOnsAccessDataActivity extends BaseActivity {

    /**
     * The last search text applied as a filter; the empty-state observer reads it to choose
     * between "no result" and "no data".
     */
    private String searchValue;
    private LinearLayoutManager linearLayoutManager;
    private String parentGroupId;
    private GroupsSelectionForAddonAccessDataRecyclerAdapter adapter;

    /**
     * The object received in the intent; it is changed in place and returned as the result.
     */
    private ConnectAppAccessDataForGroups connectAppAccessDataForGroups;

    @BindView(R.id.rvGroupsList)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btnDone)
    Button btnDone;

    /**
     * Whether this screen was opened from the tab customization screen.
     */
    private boolean isCameFromTabCustomizationScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // The Lormetra group's id is the parent whose sub-groups are loaded, including on every
        // pull-to-refresh.
        parentGroupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        // A missing extra throws NullPointerException here, so later code can dereference this
        // object without null checks.
        connectAppAccessDataForGroups = Objects.requireNonNull(getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_ACCESS_DATA_FOR_GROUP));
        isCameFromTabCustomizationScreen = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_TAB_CUSTOMIZATION, false);
        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_select_group;
    }

    private void initViews() {
        setupKeyboardHideListener(llParent);
        // INVISIBLE rather than GONE keeps the button's layout space in the toolbar.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_select_group));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        flFilterView.setVisibility(View.GONE);
        // Done stays disabled until the adapter reports a selection change.
        toggleNextButtonEnable(false);
    }

    /**
     * The adapter must exist before the load starts, because the LiveData observer hands its list
     * to the adapter.
     */
    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        callGetSubGroupsApi();
    }

    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While offline, typing neither filters nor toggles the clear button, and
                // searchValue keeps its previous value.
                if (!isNetworkConnected)
                    return;

                if (CommonObjects.testEmpty(s.toString()))
                    ibClear.setVisibility(View.GONE);
                else
                    ibClear.setVisibility(View.VISIBLE);

                // searchValue is stored before filtering so that the empty-state observer sees the
                // text that produced the result.
                searchValue = s.toString();
                adapter.setSearchValue(s.toString());
                adapter.getFilter().filter(searchValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        // Offline, a pull only stops the spinner and leaves the current list unchanged.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected)
                callGetSubGroupsApi();
            else
                mSwipeRefreshLayout.setRefreshing(false);
        });

    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GroupsSelectionForAddonAccessDataRecyclerAdapter();
        // Picks the empty state on each data change. With search "abc" and 0 items, it shows the
        // search icon and "no result found" and leaves the search bar visible for editing. With no
        // search text and 0 items, it shows the empty icon and "no data found" and hides the
        // search bar. Any item brings the search bar back.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else
                    searchView.setVisibility(View.VISIBLE);
            }
        });
        // Any selection change enables Done only while connected; the selection count is not
        // checked, because Done handles an empty selection itself.
        adapter.setAdapterListener((prevId, member) -> toggleNextButtonEnable(isNetworkConnected));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Always resets to disabled and gray first, so a false argument leaves the button disabled
     * whatever its earlier state.
     */
    private void toggleNextButtonEnable(boolean isEnable) {
        btnDone.setEnabled(false);
        btnDone.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (isEnable) {
            btnDone.setAlpha(1);
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @OnClick({R.id.ibClear, R.id.btnDone})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                // If the object's own id is "0", the list is left empty. Otherwise one placeholder
                // Member with Idenedi "0" is added. Example: an id of "5" with nothing checked
                // gives a list holding one "0" member.
                if (adapter.getSelectedGroups().size() == 0) {
                    //clear groups and add the group with id "0"
                    connectAppAccessDataForGroups.getGroupsList().clear();
                    if (!connectAppAccessDataForGroups.getId().equals("0")) {
                        Member m = new Member();
                        m.Idenedi = "0";
                        connectAppAccessDataForGroups.getGroupsList().add(m);
                    }
                } else
                    connectAppAccessDataForGroups.setGroupsList(adapter.getSelectedGroups());

                //Finish activity and send selected groups
                Intent intent = new Intent();
                // The returned extra is the same object received in onCreate, now carrying the
                // updated group list.
                intent.putExtra(IdenediEnums.KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA, connectAppAccessDataForGroups);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ibClear:
                // Setting the text to empty triggers onTextChanged, which hides the clear button
                // and resets the filter while connected.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch)))
                    etSearch.setText("");
                break;
        }
    }

    /**
     * Each call creates a new LiveData and observer. The callback only stops the spinner and shows
     * any error, while the list arrives through the observer.
     */
    private void callGetSubGroupsApi() {
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<ArrayList<Member>> liveData = new MutableLiveData<>();
        GroupsManager.getInstance().getSubGroupsByParentGroupId(parentGroupId, "UserType", false, false, liveData, (statusCode, e, baseNetworkResponseBean) -> {
            // The spinner stops whether the call succeeded or failed.
            mSwipeRefreshLayout.setRefreshing(false);
            if (e != null)
                ca.showError(e);
        });
        // The list always starts with the anonymous group, then the lormetra group, then the
        // loaded sub-groups in response order.
        liveData.observe(this, response -> {
            ArrayList<Member> groups = new ArrayList<>();
            groups.add(GroupsManager.getInstance().getAnonymousGroupObject());
            Member lormetraGroup = GroupsManager.getInstance().getLormetraGroupObject();
            // The Lormetra group is unchecked here so that only a match in the loop below can
            // check it.
            lormetraGroup.isChecked = false;
            groups.add(lormetraGroup);
            groups.addAll(response);

            //Mark existing selected groups
            if (connectAppAccessDataForGroups.getGroupsList() != null && connectAppAccessDataForGroups.getGroupsList().size() > 0) {
                for (Member group : groups) {
                    boolean isExists = false;
                    for (Member selectedGroup : connectAppAccessDataForGroups.getGroupsList()) {
                        if (selectedGroup != null && group.Idenedi.equals(selectedGroup.Idenedi)) {
                            isExists = true;
                            break;
                        }
                    }
                    group.isChecked = isExists;
                }
            }
            adapter.setRefreshList(groups);
        });
    }
}
