/*
 * Shows a group's contact details: its picture, name and formatted id, then its records split into
 * a list of plain contact records and a list of member records. onCreate takes the group from
 * GroupsManager or, for a sub-group, from the intent, draws it from the Records it already holds,
 * and then fetches fresh records. Each fetch result replaces groupObject.Records and rebuilds both
 * lists through setupViews. Tapping a plain record opens a call or view intent built from it,
 * tapping a member opens ContactDetailsActivity, and the edit button sends the records to
 * EditMyBusinessCardActivity, whose OK result starts another fetch.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.businesscard.EditMyBusinessCardActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

public class ContactsActivity extends BaseActivity {

    /**
     * Views initialize and Binding
     */
    @BindView(com.belralor.lormetra.R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    /**
     * Views initialize and Binding
     */
    @BindView(com.belralor.lormetra.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    /**
     * Group Element Views initialize and Binding
     */
    @BindView(com.belralor.lormetra.R.id.ivGroup)
    ImageView ivGroup;
    @BindView(com.belralor.lormetra.R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(com.belralor.lormetra.R.id.tvGroupId)
    TextView tvGroupId;
    @BindView(com.belralor.lormetra.R.id.rvGroupContacts)
    RecyclerView rvGroupContacts;
    @BindView(com.belralor.lormetra.R.id.rvMembersContacts)
    RecyclerView rvMembersContacts;
    /**
     * Views initialize and Binding
     */


    @BindView(com.belralor.lormetra.R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(com.belralor.lormetra.R.id.tvEmptyDesc)
    TextView tvEmptyDesc;


    /**
     * Objects
     */
    private Member groupObject;
    private ContactRecordsRecyclerAdapter groupRecordsAdapter;
    private MembersContactRecordsRecyclerAdapter membersContactRecordsRecyclerAdapter;

    /**
     * Read from the intent extra of the same name in onCreate and passed on unchanged to the edit
     * screen.
     */
    boolean isCameForSubGroup;



    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);

        // For a sub-group, the group passed in the intent replaces the one from GroupsManager; if
        // that extra is missing, groupObject becomes null and the activity closes below.
        if(isCameForSubGroup) {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
        }

        // Closing here, before initViews, keeps the later steps from reading the profile and
        // Records of a null group.
        if(groupObject == null) {
            finish();
            return;
        }
        initViews();
        initObjects();
    }

    private void initViews() {
        /**
         * Layout Views
         */


        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_profile_group_contact_information));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        ibToolbarRight.setOnClickListener(view -> onToolbarRightButtonClicked());

        // The edit button starts INVISIBLE and is shown with the edit icon only when the logged-in
        // user is a full-control admin.
        if(GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
            ibToolbarRight.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_edit_white));
        }

    }

    private void initObjects() {
        setupRefreshLayout();
        setupViews();
        fetchGroupRecords();
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(com.belralor.lormetra.R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Without a network connection a pull only stops the spinner, and no fetch starts.
            if(isNetworkConnected) {
                fetchGroupRecords();
            }  else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs at start and again after each fetch that returns contacts. Both lists and the empty
     * view are first reset to their default visibility, so a group that gains records after being
     * empty shows its lists again; each setup method then hides its own list if that list has no
     * rows.
     */
    private void setupViews() {
        rvGroupContacts.setVisibility(View.VISIBLE);
        rvMembersContacts.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);

        Drawable groupPlaceHolderImage = ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_group_place_holder);
        GlideApp.with(this).load(groupObject.getProfile().ProfileImageUrl)
                .error(groupPlaceHolderImage).placeholder(groupPlaceHolderImage).into(ivGroup);
        tvGroupName.setText(groupObject.getProfile().getFullName());
        String format = ca.getResourceString(com.belralor.lormetra.R.string.format_profile_id);
        String profileIdDesc = String.format(format, CommonObjects.getFormatedIdenedi(groupObject.Idenedi));
        tvGroupId.setText(profileIdDesc);

        // The empty view appears only when the group has no records at all; a group whose records
        // are all members keeps the empty view hidden and hides only the plain list.
        if(groupObject.Records != null && groupObject.Records.size() > 0) {
            setupGroupContactView();
            setupMembersContactsView();
        } else {
            rvGroupContacts.setVisibility(View.GONE);
            rvMembersContacts.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            tvEmptyDesc.setVisibility(View.GONE);
            tvEmptyMsg.setVisibility(View.VISIBLE);
            ivEmpty.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_empty_contacts_gray));
            tvEmptyMsg.setText(ca.getResourceString(com.belralor.lormetra.R.string.banner_msg_no_group_contacts));
        }
    }


    private void fetchGroupRecords() {
        mSwipeRefreshLayout.setRefreshing(true);
        // A new LiveData is created and observed for each fetch, tied to this activity's
        // lifecycle. Records reach the screen only through its observer, while the callback below
        // only stops the spinner and shows a toast when the call fails.
        MutableLiveData<UserContactsBean> liveData = new MutableLiveData<>();
        GroupsManager.getInstance().getGroupRecords(groupObject.Idenedi, liveData, (networkStatus, throwable, response) -> {
            mSwipeRefreshLayout.setRefreshing(false);

            if(throwable != null) {
                ToastUtils.showToast(getApplicationContext(), "Failed to fetch group records");
            }

        });
        liveData.observe(this, new Observer<UserContactsBean>() {
            @Override public void onChanged(UserContactsBean bean) {
                // A bean with null userContacts leaves the current records and views unchanged.
                if(bean.userContacts != null) {
                    groupObject.Records = bean.userContacts;
                    setupViews();
                }
            }
        });
    }



    private void setupGroupContactView() {

        ArrayList<UserRecord> arrayList =  getGroupContactsRecord();

        if(arrayList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvGroupContacts.setLayoutManager(layoutManager);

            // A new adapter is built on every redraw. Its flags stay false here, so rows use the
            // default layout and no calendar filter is applied.
            groupRecordsAdapter = new ContactRecordsRecyclerAdapter();
            groupRecordsAdapter.setAdapterListener((index, record) -> {
                Uri uri = IntentUtils.getActionUri(record);
                // A record that IntentUtils maps to no URI does nothing when tapped.
                if (uri == null) return;

                AppLogger.INSTANCE.d("ActionUri", uri.toString());

                Intent intent = new Intent();
                // A tel URI becomes a direct ACTION_CALL, which needs the CALL_PHONE permission at
                // runtime and so goes through Dexter below; every other scheme uses ACTION_VIEW.
                if(uri.getScheme().equals("tel")){
                    intent.setAction(Intent.ACTION_CALL);
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                }
                intent.setData(uri);

                if(uri.getScheme().equals("tel")){
                    Dexter.withContext(this)
                            .withPermission(Manifest.permission.CALL_PHONE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    startActivity(intent);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // Only a permanent denial gets a response: a dialog whose OK
                                    // button opens this app's details page in system settings,
                                    // where the permission can be granted by hand. An ordinary
                                    // denial does nothing.
                                    if (response.isPermanentlyDenied()) {
                                        new MaterialDialog.Builder(ContactsActivity.this)
                                                .title(ca.getResourceString(com.belralor.lormetra.R.string.permission_on_never_asked_checked_settings_dialog_title))
                                                .content(ca.getResourceString(com.belralor.lormetra.R.string.call_permission_denied_feedback))
                                                .autoDismiss(true)
                                                .positiveText(ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_ok))
                                                .callback(new MaterialDialog.ButtonCallback() {
                                                    @Override public void onPositive(MaterialDialog dialog) {
                                                        super.onPositive(dialog);
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                        intent.setData(uri);
                                                        startActivity(intent);
                                                    }
                                                }).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    // The request continues at once without showing any rationale.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }  else {
                    // Any failure to start the view intent, such as no installed app handling the
                    // URI, is shown as a toast instead.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(ContactsActivity.this, ca.getResourceString(com.belralor.lormetra.R.string.error_intent_not_available));
                    }
                }

            });
            rvGroupContacts.setAdapter(groupRecordsAdapter);
            groupRecordsAdapter.setRefreshList(arrayList);
        } else {
            rvGroupContacts.setVisibility(View.GONE);
        }
    }


    private void setupMembersContactsView() {

        ArrayList<UserRecord> arrayList =  getGroupContactsMembersRecord();

        if(arrayList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvMembersContacts.setLayoutManager(layoutManager);

            membersContactRecordsRecyclerAdapter = new MembersContactRecordsRecyclerAdapter();
            // The members adapter gets this activity, and a tap on a member opens
            // ContactDetailsActivity with that record's cached member info.
            membersContactRecordsRecyclerAdapter.setBaseActivity(ContactsActivity.this);
            membersContactRecordsRecyclerAdapter.setAdapterListener((index, record) -> {
                Intent intent = new Intent(getApplicationContext(), ContactDetailsActivity.class);
                intent.putExtra(IdenediEnums.KEY_MEMBER_CACHED_INFO, record.getMemberCachedInfo());
                startActivity(intent);
            });
            rvMembersContacts.setAdapter(membersContactRecordsRecyclerAdapter);
            membersContactRecordsRecyclerAdapter.setRefreshList(arrayList);
        } else {
            rvMembersContacts.setVisibility(View.GONE);
        }
    }



    /**
     * For example, Records of types Phone, Member and Email give Phone and Email here and Member
     * from getGroupContactsMembersRecord, so the two methods together place each record in exactly
     * one list.
     */
    private ArrayList<UserRecord> getGroupContactsRecord() {
        ArrayList<UserRecord> arrayList = new ArrayList<>();
        if(groupObject != null && groupObject.Records != null && groupObject.Records.size() > 0) {
            for (UserRecord record : groupObject.Records) {
                if(!record.Type.equals("Member")) {
                    arrayList.add(record);
                }
            }
        }
        return arrayList;
    }

    private ArrayList<UserRecord> getGroupContactsMembersRecord() {
        ArrayList<UserRecord> arrayList = new ArrayList<>();
        if(groupObject != null && groupObject.Records != null && groupObject.Records.size() > 0) {
            for (UserRecord record : groupObject.Records) {
                if(record.Type.equals("Member")) {
                    arrayList.add(record);
                }
            }
        }
        return arrayList;
    }

    // record edit
    private void onToolbarRightButtonClicked() {
        Intent editMeBusinessCardIntent = new Intent(this, EditMyBusinessCardActivity.class);
        // A null Records list is sent as an empty list, so the edit screen always receives the
        // records extra; the group object and the sub-group flag are sent with it.
        ArrayList<UserRecord> records = groupObject.Records == null ? new ArrayList<>() : groupObject.Records;
        editMeBusinessCardIntent.putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS, records);
        editMeBusinessCardIntent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, true);
        editMeBusinessCardIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
        editMeBusinessCardIntent.putExtra("isCameForSubGroup", isCameForSubGroup);
        startActivityForResult(editMeBusinessCardIntent, IdenediEnums.REQ_EDIT_GROUP_CONTACTS_ACTIVITY);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only an OK result from the edit screen starts a new fetch; cancelling keeps the current
        // records.
        if (resultCode == RESULT_OK && requestCode == IdenediEnums.REQ_EDIT_GROUP_CONTACTS_ACTIVITY) {
            fetchGroupRecords();
        }
    }



}
