/*
 * Lists the sub-groups, or business units, of the group held by GroupsManager, and lets the user
 * open, configure, create or join them. onCreate reads the launch flags and sets the toolbar title
 * and loading text. Each onResume then rebuilds the swipe-refresh layout and the adapter and
 * fetches the list, which arrives through a LiveData into the adapter, whose observer toggles the
 * empty view. Row clicks, the options sheet and the add button start screens with
 * REQ_GROUP_SETTINGS_ACTIVITY; an OK result from them refetches the list, as does a successful
 * join.
 */
package com.belralor.lormetra.features.main.profile.groups.subgroups;

import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_EXTRA_IS_BUSINESS_UNIT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_EXTRA_IS_CAME_FORM_USER_PROFILE;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_EXTRA_SUB_GROUP_OBJECT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.REQ_GROUP_SETTINGS_ACTIVITY;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.groups.GroupSettingsAndCreationActivity;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersAdminsTabsActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.stemexe.CodeByEmailDialogFragment;
import com.belralor.lormetra.features.stemexe.JoinGroupByEmailDialogFragment;

import java.util.ArrayList;

public class SubGroupsActivity extends BaseActivity {

    /**
     * Holds this activity once initViews has run, and is used when the confirm-code dialog is
     * created.
     */
    BaseActivity context;

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.flAccSubGroupBtn)
    FrameLayout flAccSubGroupBtn;

    /**
     * The parent group whose Idenedi is sent when fetching sub-groups and that is taken from
     * GroupsManager in onCreate, not from the intent.
     */
    private Member groupObject;
    private LinearLayoutManager linearLayoutManager;
    private SubGroupsListRecyclerAdapter adapter;
    /**
     * Opening from the user profile takes precedence over the business-unit flag for the title,
     * and it also hides the add button.
     */
    private boolean isCameFromUserProfile;
    private boolean isBusinessUnit = false;

    @Override
    public int layoutId() {
        return R.layout.activity_sub_groups;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        isCameFromUserProfile=getIntent().getBooleanExtra(KEY_EXTRA_IS_CAME_FORM_USER_PROFILE,false);
        isBusinessUnit = getIntent().getBooleanExtra(KEY_EXTRA_IS_BUSINESS_UNIT, false);

        initViews();
    }

    private void initViews() {

        context = this;

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> handleOnBackPressed());

        setupKeyboardHideListener(llParent);

        // For example, with both flags true the title is the profile membership label, because the
        // profile check comes first; with neither flag set it is the sub-groups title.
        String title=ca.getResourceString(R.string.title_sub_groups);
        if(isCameFromUserProfile){
            title=ca.getResourceString(R.string.label_profile_membership);
        }else if(isBusinessUnit){
            title = ca.getResourceString(R.string.business_units);
        }
        tvToolbarTitle.setText(title);
        // The loading banner puts the chosen title into a format string; the adapter observer
        // replaces this text if the list turns out empty.
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_are_loading_dynamic), title));
        if(isCameFromUserProfile){
            flAccSubGroupBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressedSupport() {
        handleOnBackPressed();
    }

    /**
     * A result is set only when the list has at least one entry; for example, three business units
     * give isBusinessUnit true and count 3. With an empty list the caller gets the default
     * cancelled result. adapter must already exist, and onResume creates it.
     */
    private void handleOnBackPressed() {
        if(adapter.getArrayList().size()>0){
            Intent data=new Intent();
            data.putExtra("isBusinessUnit", isBusinessUnit);
            data.putExtra("count", adapter.getArrayList().size());
            setResult(Activity.RESULT_OK,data);
        }
        finish();
    }

    /**
     * This runs on every onResume, so each return to the screen builds a new empty adapter,
     * registers its listeners again and fetches the list again.
     */
    private void initObjects() {
        setupRefreshLayout();
        setupAdapter();
        callGetSubGroupsApi();
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(
                ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // isNetworkConnected comes from BaseActivity. When offline the spinner is
                    // stopped at once, since no request would end it.
                    if (isNetworkConnected) {
                        callGetSubGroupsApi();
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setupAdapter() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        adapter = new SubGroupsListRecyclerAdapter(isBusinessUnit);
        // This fires on notifyDataSetChanged, which setRefreshList calls, so the empty view
        // follows every list update. It is hidden first, then shown with business-unit or
        // sub-group texts when the count is 0, and the description is dropped when the screen was
        // opened from the profile.
        adapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        llEmptyView.setVisibility(View.GONE);
                        if (adapter.getItemCount() == 0) {
                            llEmptyView.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.GONE);
                            tvEmptyDesc.setVisibility(View.VISIBLE);
                            tvEmptyMsg.setVisibility(View.VISIBLE);
                            if(isBusinessUnit) {
                                tvEmptyMsg.setText(ca.getResourceString(R.string.label_empty_heading_business_unit));
                                tvEmptyDesc.setText(ca.getResourceString(R.string.label_empty_desc_business_unit));
                            }else {
                                tvEmptyMsg.setText(ca.getResourceString(R.string.label_empty_heading_sub_groups));
                                tvEmptyDesc.setText(ca.getResourceString(R.string.label_empty_desc_sub_groups));
                            }
                            if (isCameFromUserProfile) {
                                tvEmptyDesc.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // Opening a row uses the same request code as the settings screen, so an OK result from
        // the members screen also refetches the list.
        adapter.setAdapterListener(new SubGroupsListRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, Member object) {
                Intent intent=new Intent(getApplicationContext(),GroupMembersAdminsTabsActivity.class);
                intent.putExtra(KEY_EXTRA_SUB_GROUP_OBJECT,object);
                startActivityForResult(intent,REQ_GROUP_SETTINGS_ACTIVITY);
            }

            @Override
            public void onMoreOptionsClicked(Member object) {
                showOptionsSheet(object);
            }

            @Override
            public void onJoinActionClicked(Member object) {
                showJoinConfirmationDialog(object);
            }
        });
        adapter.setCameFromProfileScreen(isCameFromUserProfile);
        rvList.setAdapter(adapter);
    }

    /**
     * The dialog texts are chosen from the group's membership option string. Any other option
     * value leaves the title, description and button text empty but still shows the dialog.
     */
    private void showJoinConfirmationDialog(Member groupObject) {
        String positiveButtonTitle = "", description = "", title = "";
        boolean isAdminRequired=false;
        switch (groupObject.GroupSettings.GroupMembershipOption) {
            case "AnyoneCanJoin":
                title=ca.getResourceString(R.string.dialog_title_join_a_group);
                positiveButtonTitle = ca.getResourceString(R.string.dialog_btn_positive_join);
                description = ca.getResourceString(R.string.dialog_msg_join_a_group);
                break;
            case "AdminApprovalRequired":
                title=ca.getResourceString(R.string.btn_join_a_group);
                isAdminRequired=true;
                positiveButtonTitle = ca.getResourceString(R.string.dialog_btn_positive_join);
                description = ca.getResourceString(R.string.dialog_msg_join_request);
                break;
            // Email-domain joining chains two dialogs instead: the first reports an email address,
            // which opens the second with that address, and only the second's listener calls the
            // join API. Returning here skips the generic confirmation below.
            case "JoinByEmailAddressDomain":
                JoinGroupByEmailDialogFragment emailJoinFragment = JoinGroupByEmailDialogFragment.newInstance(this);
                emailJoinFragment.setGroupToJoin(groupObject);
                emailJoinFragment.setEmailSentListener(email -> {
                    // showing confirm code dialog after email sent
                    CodeByEmailDialogFragment confirmFragment = CodeByEmailDialogFragment.newInstance(context);
                    confirmFragment.setEmail(email);
                    confirmFragment.setGroupToJoin(groupObject);
                    confirmFragment.setEmailSentListener(addMember -> {
                        callJoinGroupApi(groupObject.Idenedi);

                    });
                    confirmFragment.show(getSupportFragmentManager(), "");
                });
                emailJoinFragment.show(getSupportFragmentManager(), "");
                return;
        }
        showAppThemeAdminConfirmationDialog(title, description, positiveButtonTitle,isAdminRequired,
                ca.getResourceString(R.string.dialog_btn_chat_negative_cancel),
                new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                    @Override
                    public void onPositiveClicked() {
                        callJoinGroupApi(groupObject.Idenedi);
                    }

                    @Override
                    public void onNegativeClicked() {
                        // no need for negative action here
                    }
                });
    }

    /**
     * The single menu item is tagged "settings", and the handler matches on that tag rather than
     * on the visible text, which differs for business units.
     */
    private void showOptionsSheet(Member object) {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems = new ArrayList<>();

        String menuItemText = ca.getResourceString(R.string.bottom_sheet_btn_subgroup_settings);
        if(isBusinessUnit){
            menuItemText = ca.getResourceString(R.string.title_buiness_units_settings);
        }

        menuItems.add(new AppManager.DynamicBottomSheetMenuItem(menuItemText,
                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "settings"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this,
                menuItems,
                menuItem -> {
                    if ("settings".equals(menuItem.getTag())) {
                        Intent intent=new Intent(getApplicationContext(),GroupSettingsAndCreationActivity.class);
                        intent.putExtra(KEY_EXTRA_IS_CAME_FROM_SUB_GROUP,true);
                        intent.putExtra(KEY_EXTRA_IS_BUSINESS_UNIT, isBusinessUnit);
                        intent.putExtra(KEY_EXTRA_SUB_GROUP_OBJECT,object);
                        startActivityForResult(intent,REQ_GROUP_SETTINGS_ACTIVITY);
                    }
                });
    }

    /**
     * Creation opens the same settings screen as editing but without a sub-group object, which is
     * what tells the two cases apart.
     */
    @OnClick({R.id.btnAddSubGroup})
    protected void onClickListener(View view) {
        Intent intent=new Intent(getApplicationContext(), GroupSettingsAndCreationActivity.class);
        intent.putExtra(KEY_EXTRA_IS_CAME_FROM_SUB_GROUP,true);
        intent.putExtra(KEY_EXTRA_IS_BUSINESS_UNIT, isBusinessUnit);
        startActivityForResult(intent,REQ_GROUP_SETTINGS_ACTIVITY);
    }

    /**
     * Each call creates a new LiveData and observes it with this activity's lifecycle. The list
     * reaches setRefreshList through that LiveData, while the callback only stops the spinner and
     * shows errors. levelField is SubTenant for business units and UserType otherwise.
     */
    private void callGetSubGroupsApi() {
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<ArrayList<Member>> mLiveData = new MutableLiveData<>();
        String levelField = isBusinessUnit ? "SubTenant" : "UserType";
        GroupsManager.getInstance().getSubGroupsByParentGroupId(groupObject.Idenedi,
                levelField, false, false, mLiveData,
                (httpCode, error, data) -> {
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        ca.showError(error);
                    }
                });

        mLiveData.observe(this, groupsList -> {
            adapter.setRefreshList(groupsList);
        });
    }


    private void callJoinGroupApi(String groupId) {
        showProgress();
        // The join request is sent with two empty extra arguments. On success the list is fetched
        // again so it shows the new membership; on error only the error is shown.
        GroupsManager.getInstance().postJoinGroupApi(groupId, "",  "", (httpCode, error, data) -> {
            hideProgress();
            if (error != null) {
                ca.showError(error);
                return;
            }
            callGetSubGroupsApi();
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Row clicks, settings and creation all use this request code, so an OK result from any of
        // them refetches. onResume, which runs after this, fetches as well.
        if(resultCode==Activity.RESULT_OK && requestCode==REQ_GROUP_SETTINGS_ACTIVITY){
            callGetSubGroupsApi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initObjects();
    }

}
