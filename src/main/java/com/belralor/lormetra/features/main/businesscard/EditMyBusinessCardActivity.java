/*
 * Lets the user choose which of their contact records appear on a card and in what order, then
 * saves those choices. onCreate reads the group-contacts flag, initViews sets the toolbar and
 * empty-state text, and initObjects picks the card id, wires pull-to-refresh and the list, and
 * calls fetchUserRecords. Each fetch stores a baseline list, originalUserRecordArrayList, which
 * toggleSaveButton compares against the adapter's current order and checked ids to enable Save and
 * set isSortChanged. Save sends the order when it changed and, for a personal card, then the
 * checked set. Row clicks, deletes and the add row open other screens or calls, and their success
 * triggers a refetch.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.OnStartDragListener;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.SimpleItemTouchHelperCallback;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.menucustomization.classes.ItemTouchHelperForDragging;
import com.belralor.lormetra.features.main.profile.contacts.AddContactMethodActivity;
import com.belralor.lormetra.features.main.profile.contacts.AddEditCalendarContactActivity;
import com.belralor.lormetra.features.main.profile.contacts.AddEditEmailContactActivity;
import com.belralor.lormetra.features.main.profile.contacts.AddEditLocationContactActivity;
import com.belralor.lormetra.features.main.profile.contacts.AddEditPhoneContactActivity;
import com.belralor.lormetra.features.main.profile.contacts.AddEditSocialContactActivity;
import com.belralor.lormetra.features.main.profile.contacts.AddEditWebsiteContactActivity;

import java.util.ArrayList;

/**
 * Implements OnStartDragListener so the adapter's drag handles go through mItemTouchHelper, and
 * pull-to-refresh is paused while a row is dragged.
 */
public class EditMyBusinessCardActivity extends BaseActivity implements OnStartDragListener {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)                 LinearLayout llParent;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)           ImageButton ibToolbarBack;

    @BindView(R.id.rvUserContacts)          RecyclerView rvUserContacts;
    @BindView(R.id.btnSave)                 Button btnSave;

    private EditMyBusinessCardContactsRecyclerAdapter adapter;

    /**
     * True when opened for group contacts. The title then changes, the fetch and order calls pass
     * cardId instead of an empty string, and saving ends after the order call.
     */
    private boolean isCameForGroupContacts;
    /**
     * Set by toggleSaveButton only when the counts match and some InstanceId sits at a different
     * position; Save uses it to pick the order call.
     */
    private boolean isSortChanged;
    /**
     * Baseline of records as last fetched, or as passed in the intent, which toggleSaveButton
     * compares against; it is also handed to the add and edit screens.
     */
    private ArrayList<UserRecord> originalUserRecordArrayList;

    /**
     * Starts empty and is replaced in initObjects by the group settings id, or by the sub-group's
     * id when one is passed.
     */
    private String cardId = "";
    /**
     * Set when an add or edit screen reports a new record, so the next fetch scrolls to the last
     * row; it is cleared after one use.
     */
    private boolean shouldScrollToEnd;
    boolean isCameForSubGroup;
    Member groupObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // Read before initViews because both the title and the adapter setup depend on it.
        isCameForGroupContacts = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, false);

        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_edit_my_business_card;
    }

    @BindView(R.id.llEmptyView)             LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)                 ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)              TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)             TextView tvEmptyDesc;

    @BindView(R.id.toolbar_tittle)          TextView tvToolbarTitle;

    private ItemTouchHelperForDragging mItemTouchHelper;

    private void initViews() {
        MainTabsManager tabsManager = MainTabsManager.getInstance();
        String tabDisplayName = tabsManager.getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD);
        // The title format takes the business-card tab's display name; for group contacts the next
        // line replaces it.
        tvToolbarTitle.setText(String.format(ca.getResourceString(R.string.title_edit_my_business_card), tabDisplayName));
        if (isCameForGroupContacts) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_edit_group_contacts));
        }

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_my_business_card_contacts_are_loading));
        // Save stays disabled until toggleSaveButton finds a difference from the baseline.
        btnSave.setEnabled(false);
    }

    private void initObjects() {
        cardId = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();

        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        // For a sub-group the id comes from the passed Member; if that extra is missing, the group
        // settings id stays in place.
        if (isCameForSubGroup) {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
            if (groupObject != null) {
                cardId = groupObject.getIdenedi();
            }
        }

        // The refresh layout and adapter must exist before fetchUserRecords, which drives the
        // spinner and fills the adapter.
        setupRefreshLayout();
        setupAdapter();

        fetchUserRecords();
    }

    @BindView(R.id.swipeRefreshLayout)      SwipeRefreshLayout mSwipeRefreshLayout;

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Without a connection the spinner is stopped at once so it does not keep spinning
            // with no request running.
            if (isNetworkConnected) {
                fetchUserRecords();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvUserContacts.setLayoutManager(manager);

        adapter = new EditMyBusinessCardContactsRecyclerAdapter();
        adapter.setCameForGroupContacts(isCameForGroupContacts);
        // On every data-set change the empty view is hidden first. If no rows remain, the
        // no-contacts message is shown and the list is hidden.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_contacts_gray));
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_contacts_shared_in_card));
                    llEmptyView.setVisibility(View.VISIBLE);
                    rvUserContacts.setVisibility(View.GONE);
                } else {
                    rvUserContacts.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setAdapterListener(new EditMyBusinessCardContactsRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int position, UserRecord userRecord) {
                // Member records open the member's details instead of an edit screen.
                if (userRecord.Type.equals(IdenediEnums.CONTACT_TYPE_MEMBER)) {
                    MembersManager.getInstance().openMemberDetails(EditMyBusinessCardActivity.this, userRecord.Value);
                    return;
                }

                Intent intent = null;
                // Picks the edit screen by record type. Any other type leaves intent null, so the
                // click is ignored below.
                switch (userRecord.Type) {
                    case "Phone":
                    case "Sms":
                        intent = new Intent(getApplicationContext(), AddEditPhoneContactActivity.class);
                        if (userRecord.Type.equals("Sms")) {
                            intent.putExtra(IdenediEnums.CONTACT_TYPE_SMS, true);
                        }
                        break;

                    case "Email":
                        intent = new Intent(getApplicationContext(), AddEditEmailContactActivity.class);
                        break;

                    case "PostalAddress":
                        intent = new Intent(getApplicationContext(), AddEditLocationContactActivity.class);
                        break;

                    case "Calendar":
                        intent = new Intent(getApplicationContext(), AddEditCalendarContactActivity.class);
                        break;

                    case "Social":
                        intent = new Intent(getApplicationContext(), AddEditSocialContactActivity.class);

                        // A Social value containing either messaging URL constant is edited on the
                        // phone screen, with a flag saying which kind it is.
                        if (userRecord.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT)) {
                            intent = new Intent(getApplicationContext(), AddEditPhoneContactActivity.class);
                            intent.putExtra(IdenediEnums.KEY_IS_WHATS_APP_CONTACT, true);
                        } else if (userRecord.Value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                            intent = new Intent(getApplicationContext(), AddEditPhoneContactActivity.class);
                            intent.putExtra(IdenediEnums.KEY_IS_VEGA_CONTACT, true);
                        }
                        break;

                    case "Website":
                        intent = new Intent(getApplicationContext(), AddEditWebsiteContactActivity.class);
                        break;
                }

                if (intent == null) {
                    return;
                }

                // The edit screen receives the whole baseline list, so an empty list is sent
                // rather than null.
                if (originalUserRecordArrayList == null) {
                    originalUserRecordArrayList = new ArrayList<>();
                }
                intent.putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS, originalUserRecordArrayList);
                intent.putExtra(IdenediEnums.KEY_EXTRA_USER_RECORD_OBJECT, userRecord);
                if (isCameForGroupContacts) {
                    intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, true);
                }

                intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                intent.putExtra("isCameForSubGroup", isCameForSubGroup);

                // An OK result comes back through onActivityResult, which refetches the list.
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CONTACT_ACTIVITY);
            }

            @Override
            public void onMoreOptionsClicked(int position, UserRecord userRecord) {
                View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
                Button btnNegativeAction = bottomSheetView.findViewById(R.id.btnNegativeAction);

                // Wording for the single destructive action: "remove" wording for member records,
                // "delete" wording for every other type.
                String buttonText = userRecord.Type.equalsIgnoreCase("member") ?
                        String.format(ca.getResourceString(R.string.format_contacts_remove_contact), userRecord.Label) :
                        String.format(ca.getResourceString(R.string.format_contacts_delete_contact), userRecord.Label);
                btnNegativeAction.setText(buttonText);

                UserRecordsAndCardsManager.getInstance().showOptionsBottomSheet(bottomSheetView, EditMyBusinessCardActivity.this,
                        buttonType -> {
                            // Only the negative action starts the delete; any other outcome of the
                            // sheet does nothing.
                            if (buttonType == UserRecordsAndCardsManager.BottomSheetButtonType.NEGATIVE_ACTION) {
                                callDeleteRecordApi(userRecord);
                            }
                        });
            }

            @Override
            public void onChecked(int position, UserRecord userRecord) {
                toggleSaveButton();
            }

            @Override
            public void onDrop(int oldPosition, int newPosition) {
                // Turns pull-to-refresh back on after onStartDrag disabled it, then checks whether
                // the new order differs from the baseline.
                mSwipeRefreshLayout.setEnabled(true);
                toggleSaveButton();
            }
        });

        // Lets the adapter's drag handles call onStartDrag on this activity.
        adapter.setmDragStartListener(this);

        rvUserContacts.setAdapter(adapter);

        // The callback lets drag moves reach the adapter; the helper is kept in a field so
        // onStartDrag can start drags.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelperForDragging(callback);
        mItemTouchHelper.attachToRecyclerView(rvUserContacts);

        // Records passed in by the caller are shown at once, before fetchUserRecords replaces
        // them. The checked ids are the ones getCardContactRecordsIds finds for cardId.
        UserContactsBean cardObject = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);
        if (cardObject != null) {
            UserContactsBean cardRecordsBean = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);
            originalUserRecordArrayList = cardRecordsBean.getContacts();
            adapter.setSelectedContactInstanceIds(UserRecordsAndCardsManager.getInstance().getCardContactRecordsIds(cardObject.getContacts(), cardId));
            adapter.setRefreshList(cardObject.getContacts());
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int startPosition, int endPosition, MainTabsViewPagerItem.MainTabMenu dragMenuItem) {
        // Refresh is disabled while dragging so a downward drag cannot start a refetch; onDrop
        // turns it back on.
        mItemTouchHelper.startDrag(viewHolder, startPosition, endPosition, dragMenuItem);
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Enables Save when the order or the checked set differs from the fetched baseline. Order is
     * compared by InstanceId position only when the counts are equal: for original [A,B,C] and
     * adapter [B,A,C], index 0 differs, so isSortChanged becomes true. A null baseline keeps Save
     * disabled.
     */
    private void toggleSaveButton() {
        boolean enableSave = false;
        // Reset on each call, so an order dragged back to the original no longer forces the order
        // call.
        isSortChanged = false;
        if (originalUserRecordArrayList != null) {
            if (originalUserRecordArrayList.size() == adapter.getItemCount()) {
                boolean isSame = true;
                for (int i = 0; i < originalUserRecordArrayList.size(); i++) {
                    if (!originalUserRecordArrayList.get(i).InstanceId.equals(adapter.getUserRecordArrayList().get(i).InstanceId)) {
                        isSame = false;
                        break;
                    }
                }
                if (!isSame) {
                    enableSave = true;
                    isSortChanged = true;
                }

            }

            // The selection is compared with the ids the baseline already has on this card, so
            // checking and then unchecking a row disables Save again.
            ArrayList<String> selectedIds = UserRecordsAndCardsManager.getInstance().getCardContactRecordsIds(originalUserRecordArrayList, cardId);
            if (!CommonObjects.equalLists(selectedIds, adapter.getSelectedContactInstanceIds())) {
                enableSave = true;
            }
        }

        btnSave.setEnabled(enableSave);
        if (enableSave) {
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        } else {
            btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
    }

    /**
     * Both Save and the add-contact row are routed here.
     */
    @OnClick({R.id.btnSave, R.id.rowAddContact})
    protected void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.rowAddContact:
                Intent intent = new Intent(this, AddContactMethodActivity.class);
                if (originalUserRecordArrayList == null) {
                    originalUserRecordArrayList = new ArrayList<>();
                }

                intent.putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS, originalUserRecordArrayList);
                if (isCameForGroupContacts) {
                    intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, true);
                }

                intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                intent.putExtra("isCameForSubGroup", isCameForSubGroup);

                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CONTACT_ACTIVITY);
                break;

            case R.id.btnSave:
                // When the order changed, the order call runs first and chains into the selection
                // save on its own; otherwise only the selection is saved.
                if (isSortChanged) {
                    callSortOrderChangedApi();
                } else {
                    callUpdatedCardRecords();
                }
                break;
        }
    }

    /**
     * Below method call api to fetch user records.
     */
    private void fetchUserRecords() {
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<UserContactsBean> userContactsMutableData = new MutableLiveData<>();
        // Group contacts are fetched for cardId and personal ones with an empty id. Results arrive
        // through the LiveData. The callback only stops the spinner and, on error, notifies the
        // adapter so the empty-view observer runs.
        UserRecordsAndCardsManager.getInstance().getUserRecordsApi(isCameForGroupContacts ? cardId : "", userContactsMutableData,
                (success, error, response) -> {
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        adapter.notifyDataSetChanged();
                    }
                });

        // A new LiveData is made for each call. Observing it with this activity as owner stops
        // updates once the activity is destroyed.
        userContactsMutableData.observe(this, response -> {
            if (response.userContacts != null) {
                // The baseline is a new ArrayList, a separate list object from the one handed to
                // the adapter below.
                originalUserRecordArrayList = new ArrayList<>(response.getContacts());
                ArrayList<String> selectedContactsIds = UserRecordsAndCardsManager.getInstance().getCardContactRecordsIds(response.getContacts(), cardId);
                adapter.setSelectedContactInstanceIds(selectedContactsIds);
                adapter.setRefreshList(response.userContacts);

                if (shouldScrollToEnd) {
                    // Targets the last index; for example, with 5 rows it scrolls to position 4.
                    rvUserContacts.scrollToPosition(adapter.getItemCount() - 1);
                    shouldScrollToEnd = false;
                }

                // Rechecked against the fresh baseline, so Save reflects only changes made after
                // this load.
                toggleSaveButton();
            }
        });
    }

    /**
     * Below method call api to save the new order of user records.
     */
    private void callSortOrderChangedApi() {
        showProgress();
        // Sends every InstanceId in adapter order. On success a personal card goes on to save the
        // selection, which shows its own progress and closes the screen. Group contacts finish
        // here, because only the order is saved for them.
        UserRecordsAndCardsManager.getInstance().updateUserRecordsOrderApi(isCameForGroupContacts ? cardId : "", adapter.getUserRecordsInstanceIds(),
                (success, error, response) -> {
                    if (error != null) {
                        hideProgress();
                        showError(error);
                    } else {
                        if (!isCameForGroupContacts) {
                            callUpdatedCardRecords();
                        } else {
                            hideProgress();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * Below method call api to save the selected contacts of the card.
     */
    private void callUpdatedCardRecords() {
        showProgress();
        // Saves the checked InstanceIds for cardId. Success returns RESULT_OK and closes the
        // screen; on an error the screen stays open.
        UserRecordsAndCardsManager.getInstance().saveCardsContactsApi(cardId, adapter.getSelectedContactInstanceIds(), false, (success, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Below method call api to delete user record and refresh list.
     *
     * @param userRecord Object of UserRecord to call api to delete entry and refresh list.
     */
    private void callDeleteRecordApi(UserRecord userRecord) {
        showProgress();
        // The id is sent as one indexed parameter; for example, InstanceId 42 becomes
        // instanceIds[0]=42.
        String instanceIds = "instanceIds[0]=" + userRecord.InstanceId;
        UserRecordsAndCardsManager.getInstance().deleteUserRecordsApi("", instanceIds, "", (success, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // After a delete the list is refetched and RESULT_OK is set, but the screen stays
                // open.
                fetchUserRecords();
                setResult(Activity.RESULT_OK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result from an add or edit screen triggers a refetch, and a new-record extra also
        // scrolls the list to the end. RESULT_OK is also set as this screen's own result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_CREATE_UPDATE_CONTACT_ACTIVITY) {
                if (data != null && data.hasExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED)) {
                    shouldScrollToEnd = true;
                }
                fetchUserRecords();
                setResult(Activity.RESULT_OK);
            }
        }
    }
}
