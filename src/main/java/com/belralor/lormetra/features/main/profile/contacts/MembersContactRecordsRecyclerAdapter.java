/*
 * Shows a list of group members, one row each, with the photo, name, title and at most one of the
 * member's contact records. Each row holds its own nested list for that record, built with a new
 * ContactRecordsRecyclerAdapter on every bind. Tapping that record builds an intent from its URI.
 * "tel" links place a call once CALL_PHONE is granted, and other links open with ACTION_VIEW. The
 * "see contact details" button sends the row's record to the AdapterListener. setRefreshList swaps
 * the data, and the hosting screen must call setBaseActivity first, since the permission check and
 * the call use that activity.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

public class MembersContactRecordsRecyclerAdapter extends RecyclerView.Adapter<MembersContactRecordsRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Starts empty and is replaced, not copied, by setRefreshList, so getArrayList returns the
     * same list the caller passed in.
     */
    private ArrayList<UserRecord> arrayList = new ArrayList<>();
    private Context context;
    private CommonActions commonActions;
    private BaseActivity baseActivity;
    private AdapterListener adapterListener;

    public MembersContactRecordsRecyclerAdapter() {

    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }


    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context and CommonActions are taken from the parent when a holder is created, and
        // onBindViewHolder relies on them. RecyclerView always creates a holder before binding it,
        // so they are set by then.
        context = viewGroup.getContext();
        commonActions = new CommonActions(context);
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_group_contact_as_members, viewGroup, false);
        return new RecyclerItemViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder recyclerItemViewHolder, final int position) {
        UserRecord userRecord = arrayList.get(position);
        // The record is kept on the row view so the holder's onClick can read it back without
        // looking up the position.
        recyclerItemViewHolder.itemView.setTag(userRecord);
        if (null != userRecord) {
            // The initials drawable is both the placeholder while Glide loads ProfileImageUrl and
            // the image shown if that load fails.
            TextDrawable textDrawable = commonActions.getTextDrawable(userRecord.getMemberCachedInfo().getMemberBasicProfile().getNameInitials());
            GlideApp.with(context).load(userRecord.getMemberCachedInfo().getMemberBasicProfile().ProfileImageUrl).
                    error(textDrawable).
                            placeholder(textDrawable).into(recyclerItemViewHolder.ivMemberImage);

            recyclerItemViewHolder.tvName.setText(userRecord.getMemberCachedInfo().getMemberBasicProfile().getFullName());
            recyclerItemViewHolder.tvTitle.setText(userRecord.getMemberCachedInfo().getTitle());

            //show locked until records are available, then show the first record
            recyclerItemViewHolder.ivLock.setVisibility(View.VISIBLE);
            // Every bind resets the row to the locked state, because holders are reused. Without
            // this, a row reused from a member with records could keep showing their records or
            // the button.
            recyclerItemViewHolder.rvContactsRecords.setVisibility(View.GONE);
            recyclerItemViewHolder.btnSeeContactDetails.setVisibility(View.GONE);
            // A null or empty result leaves the row locked, with the lock icon shown and both the
            // list and the button hidden.
            ArrayList<UserRecord> userRecordsForSelfProfile = UserRecordsAndCardsManager.getInstance().getMembersRecordsWithoutCalendar(userRecord.getMemberCachedInfo().getRecords());
            if (null != userRecordsForSelfProfile && userRecordsForSelfProfile.size() > 0) {
                recyclerItemViewHolder.ivLock.setVisibility(View.GONE);
                recyclerItemViewHolder.rvContactsRecords.setVisibility(View.VISIBLE);
                // Only one record is ever shown, so the button appears only when more are
                // available. For example, 3 records give one shown row plus the button, 1 record
                // gives the row alone, and 0 records give the lock.
                if (userRecordsForSelfProfile.size() > 1) {
                    recyclerItemViewHolder.btnSeeContactDetails.setVisibility(View.VISIBLE);
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerItemViewHolder.rvContactsRecords.setLayoutManager(linearLayoutManager);

                ContactRecordsRecyclerAdapter contactRecordsRecyclerAdapter = new ContactRecordsRecyclerAdapter();
                // A tap on the shown record does nothing when IntentUtils returns no URI for it.
                contactRecordsRecyclerAdapter.setAdapterListener((position1, userRecord1) -> {
                    Uri actionUri = IntentUtils.getActionUri(userRecord1);
                    if (null != actionUri) {
                        AppLogger.INSTANCE.d("ActionUri", actionUri.toString());
                        Intent intent = new Intent();

                        // For a "tel" URI the intent dials the number directly with ACTION_CALL,
                        // which is why the CALL_PHONE check below comes first. Every other scheme
                        // is only opened with ACTION_VIEW.
                        if (actionUri.getScheme().equals("tel")) {
                            intent.setAction(Intent.ACTION_CALL);
                        } else {
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        intent.setData(actionUri);
                        if (actionUri.getScheme().equals("tel")) {
                            Dexter.withContext(baseActivity).withPermission(Manifest.permission.CALL_PHONE
                            ).withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {

                                    baseActivity.startActivity(intent);

                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // A denial that the user can still be asked about again does
                                    // nothing. Only a permanent denial shows a dialog, whose OK
                                    // button opens this app's system settings page so the user can
                                    // grant the permission there.
                                    if (response.isPermanentlyDenied()) {
                                        new MaterialDialog.Builder(baseActivity).title(commonActions.getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title)).
                                                content(commonActions.getResourceString(R.string.call_permission_denied_feedback)).
                                                autoDismiss(true).positiveText(commonActions.getResourceString(R.string.dialog_btn_positive_ok)).
                                                callback(new MaterialDialog.ButtonCallback() {
                                                    @Override
                                                    public void onPositive(MaterialDialog dialog) {
                                                        super.onPositive(dialog);
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                                        intent.setData(uri);
                                                        context.startActivity(intent);
                                                    }
                                                }).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                               PermissionToken token) {
                                    // The system permission prompt goes ahead without showing a
                                    // rationale of its own first.
                                    token.continuePermissionRequest();
                                }

                            }).check();
                        } else {
                            // When no installed app handles the VIEW intent, startActivity throws,
                            // and the user sees a toast instead of a crash.
                            try {
                                context.startActivity(intent);
                            } catch (Exception exception) {
                                ToastUtils.showToast(context, commonActions.getResourceString(R.string.error_intent_not_available));
                            }
                        }
                    }
                });
                recyclerItemViewHolder.rvContactsRecords.setAdapter(contactRecordsRecyclerAdapter);
                ArrayList<UserRecord> arrayListRecords = new ArrayList<>();
                // A new one-item list is built even when more records exist, so the nested list
                // never shows more than the first record.
                arrayListRecords.add(userRecordsForSelfProfile.get(0));
                contactRecordsRecyclerAdapter.setRefreshList(arrayListRecords);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null list; setRefreshList and the initializer keep the list non-null.
        return null == arrayList ? 0 : arrayList.size();
    }

    public ArrayList<UserRecord> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<UserRecord> mArrayList) {
        // A null argument becomes an empty list, and the whole list is redrawn, since no finer
        // change notification is sent.
        this.arrayList = null == mArrayList ? new ArrayList<>() : mArrayList;
        notifyDataSetChanged();
    }


    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.ivLock)
        ImageView ivLock;

        @BindView(R.id.rvContactsRecords)
        RecyclerView rvContactsRecords;

        @BindView(R.id.btnSeeContactDetails)
        TextView btnSeeContactDetails;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the details button listens for clicks; a tap elsewhere in the row is not
            // handled here.
            btnSeeContactDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, button taps are ignored.
            if (null == adapterListener) {
                return;
            }
            // The record comes from the row tag set in onBindViewHolder. getAdapterPosition() can
            // be RecyclerView.NO_POSITION (-1) if the row is being removed, and it is passed on
            // unchanged.
            UserRecord userRecord = (UserRecord) itemView.getTag();
            adapterListener.onSeeAllContactDetailsClicked(getAdapterPosition(), userRecord);
        }
    }

    /**
     * The host implements this to open all contact details for the member in the tapped row.
     */
    public interface AdapterListener {
        void onSeeAllContactDetailsClicked(int position, UserRecord userRecord);
    }
}
