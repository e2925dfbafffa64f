/*
 * Shows one member's contact details from a UserRecord.CachedInfo passed in the intent: a profile
 * image or initials, the name and title, and two record lists. The first record goes in the
 * preferred list, and the remaining non-Member records go in a second list that is hidden when
 * empty. Row taps reach onRowClicked through AdapterListener. It turns the record into an action
 * URI, then either places a call after the CALL_PHONE permission is granted or opens a viewer
 * intent.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

public class ContactDetailsActivity extends BaseActivity implements ContactRecordsRecyclerAdapter.AdapterListener {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(com.belralor.lormetra.R.id.ivMemberImage)
    ImageView ivMemberImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(com.belralor.lormetra.R.id.rvContactsRecords)
    RecyclerView rvPreferredContactRecord;


    @BindView(com.belralor.lormetra.R.id.rvMembersOthersContacts)
    RecyclerView rvOtherContacts;

    /**
     * Required extra: setupViews dereferences it without a null check.
     */
    private UserRecord.CachedInfo memberCachedInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        memberCachedInfo = getIntent().getParcelableExtra(IdenediEnums.KEY_MEMBER_CACHED_INFO);

        initViews();
        initObjects();
    }

    private void initViews() {
        // INVISIBLE rather than GONE keeps the right button's space, so the toolbar layout does
        // not shift.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_profile_contact_details));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
    }

    private void initObjects() {
        setupViews();
    }

    private void setupViews() {
        // The initials drawable serves both as the placeholder while the image loads and as the
        // fallback if loading fails.
        TextDrawable textDrawable = ca.getTextDrawable(memberCachedInfo.getMemberBasicProfile().getNameInitials());
        GlideApp.with(this).load(memberCachedInfo.getMemberBasicProfile().ProfileImageUrl)
                       .error(textDrawable)
                        .placeholder(textDrawable).into(ivMemberImage);

        tvName.setText(memberCachedInfo.getMemberBasicProfile().getFullName());
        tvTitle.setText(memberCachedInfo.getTitle());

        setupPreferredContactView();
        setupOtherContactsView();
    }

    private void setupPreferredContactView() {
        // This list holds exactly the first record. Unlike the other list, this view's visibility
        // is never changed here.
        ArrayList<UserRecord> list = getContactsRecord(true);
        if (list.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvPreferredContactRecord.setLayoutManager(layoutManager);
            ContactRecordsRecyclerAdapter adapter = new ContactRecordsRecyclerAdapter();
            adapter.setAdapterListener(this);
            rvPreferredContactRecord.setAdapter(adapter);
            adapter.setRefreshList(list);
        }
    }

    private void setupOtherContactsView() {
        ArrayList<UserRecord> list = getContactsRecord(false);
        // Hidden first and shown only when at least one other record exists.
        rvOtherContacts.setVisibility(View.GONE);
        if (list.size() > 0) {
            rvOtherContacts.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvOtherContacts.setLayoutManager(layoutManager);
            ContactRecordsRecyclerAdapter adapter = new ContactRecordsRecyclerAdapter();
            // Only the second adapter gets this flag, which separates it from the preferred list's
            // adapter.
            adapter.setCameForMembersOthersRecords(true);
            adapter.setAdapterListener(this);
            rvOtherContacts.setAdapter(adapter);
            adapter.setRefreshList(list);
        }
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_contact_details;
    }

    @Override
    public void onRowClicked(int position, UserRecord userRecord) {
        Uri actionUri = IntentUtils.getActionUri(userRecord);
        // A null URI means the record has no action, so the tap is ignored.
        if (actionUri == null) {
            return;
        }
        AppLogger.INSTANCE.d("ActionUri", actionUri.toString());

        Intent intent = new Intent();
        // A tel URI dials directly with ACTION_CALL, which needs CALL_PHONE, so only that branch
        // requests the permission; every other scheme uses ACTION_VIEW.
        if (actionUri.getScheme().equals("tel")) {
            intent.setAction(Intent.ACTION_CALL);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
        }
        intent.setData(actionUri);
        if (actionUri.getScheme().equals("tel")) {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // The call intent starts only from the granted callback.
                            startActivity(intent);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Only a permanent denial gets feedback: a dialog whose OK button
                            // opens this app's settings page, where the permission can be turned
                            // on. An ordinary denial does nothing.
                            if (response.isPermanentlyDenied()) {
                                new MaterialDialog.Builder(ContactDetailsActivity.this)
                                        .title(ca.getResourceString(com.belralor.lormetra.R.string.permission_on_never_asked_checked_settings_dialog_title))
                                        .content(ca.getResourceString(com.belralor.lormetra.R.string.call_permission_denied_feedback))
                                        .autoDismiss(true)
                                        .positiveText(ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_ok))
                                        .callback(new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onPositive(final MaterialDialog dialog) {
                                                super.onPositive(dialog);
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continues the request without showing the user a separate
                            // explanation.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            // A view intent may have no app to handle it; the exception is caught and a toast is
            // shown instead.
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast(this, ca.getResourceString(com.belralor.lormetra.R.string.error_intent_not_available));
            }
        }
    }

    /**
     * Example: for records [Phone, Member, Email], the preferred list is [Phone] and the other
     * list is [Email]. Index 0 is always excluded from the other list, even if its type is Member.
     * The record list must be non-empty, because index 0 is read whenever isPreferred is true.
     */
    private ArrayList<UserRecord> getContactsRecord(boolean isPreferred) {
        ArrayList<UserRecord> list = new ArrayList<>();
        if (isPreferred) {
            list.add(memberCachedInfo.getRecords().get(0));
        } else {
            ArrayList<UserRecord> arrayList = memberCachedInfo.getRecords();
            for (int index = 0; index < arrayList.size(); index++) {
                UserRecord userRecord = arrayList.get(index);
                if (index != 0 && !userRecord.Type.equals("Member")) {
                    list.add(userRecord);
                }
            }
        }
        return list;
    }
}
