/*
 * Shows a list of contact-method types and, when one is tapped, opens the matching add or edit
 * screen. It forwards the records and group context it received in the launching intent. onCreate
 * reads those extras before building the list, because setupAdapter uses them to fill the
 * forwarded intents and to decide which types to show. An OK result from either child screen
 * arrives in onActivityResult and is passed straight up to this screen's caller with the child's
 * data, and then this screen closes.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.businesscard.AddContactMethodRecyclerAdapter;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersSelectionListActivity;

import java.util.ArrayList;

public class AddContactMethodActivity extends BaseActivity {
    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.belralor.lormetra.R.id.rvAddContactsMethod)
    RecyclerView rvAddContactsMethod;

    private AddContactMethodRecyclerAdapter adapter;

    /**
     * Records passed in by the caller. This is null when the extra is absent, which is why the
     * Member branch checks it before copying.
     */
    private ArrayList<UserRecord> originalUserRecordArrayList;
    /**
     * When true, the caller is adding group contacts: the manager is asked for that variant of the
     * method list, and the Calendar entry is dropped.
     */
    private boolean isCameForAddIngGroupContacts;
    boolean isCameForSubGroup;
    /**
     * Read from the intent only when isCameForSubGroup is true. Otherwise it stays null, but it is
     * still forwarded to every child screen.
     */
    Member groupObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        originalUserRecordArrayList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS);
        isCameForAddIngGroupContacts = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, false);
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        if (isCameForSubGroup)
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);

        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_add_contact_method;
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_add_contact_method));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
    }

    private void initObjects() {
        setupAdapter();
    }

    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAddContactsMethod.setLayoutManager(layoutManager);

        adapter = new AddContactMethodRecyclerAdapter();
        // The listener receives the tapped type string. Member goes to member selection, each
        // other known type opens its own editor, and any other string does nothing.
        adapter.setAdapterListener((position, type) -> {
            if (type.equals("Member")) {
                Intent iMember = new Intent(getApplicationContext(), GroupMembersSelectionListActivity.class);

                // Collects the Value of each record whose Type is the member contact type, and
                // passes them as the selected-members list. For example, records [Phone, Member
                // with Value A, Member with Value B] give [A, B]. With no records the list stays
                // empty.
                ArrayList<UserRecord> userRecords = new ArrayList<>();
                ArrayList<String> memberInstanceIds = new ArrayList<>();
                if (originalUserRecordArrayList != null) {
                    userRecords.addAll(originalUserRecordArrayList);

                    for (UserRecord record : userRecords) {
                        if (record.Type.equals(IdenediEnums.CONTACT_TYPE_MEMBER))
                            memberInstanceIds.add(record.Value);
                    }
                }

                iMember.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                iMember.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, isCameForSubGroup);
                iMember.putExtra(IdenediEnums.KEY_EXTRAT_SELECTED_MEMBERS_LIST_FOR_GROUP_CONTACT, memberInstanceIds);
                // Marks the selection as adding members for a group contact. Its OK result comes
                // back under REQ_ADD_MEMBER_AS_GROUP_CONTACT_ACTIVITY and is relayed in
                // onActivityResult.
                iMember.putExtra(IdenediEnums.KEY_EXTRA_IS_TO_ADD_MEMBER_FOR_GROUP_CONTACT, true);
                startActivityForResult(iMember, IdenediEnums.REQ_ADD_MEMBER_AS_GROUP_CONTACT_ACTIVITY);
                return;
            }

            Intent iAddEditContact = null;
            switch (type) {
                // The four phone-like types share one editor, and the flags below tell it which
                // variant is wanted. Plain Phone sets no flag.
                case "Phone":
                case "VEGA":
                case "SMS":
                case "WhatsApp":
                    iAddEditContact = new Intent(getApplicationContext(), AddEditPhoneContactActivity.class);
                    if (type.equals("SMS"))
                        iAddEditContact.putExtra(IdenediEnums.CONTACT_TYPE_SMS, true);
                    if (type.equals("WhatsApp"))
                        iAddEditContact.putExtra(IdenediEnums.KEY_IS_WHATS_APP_CONTACT, true);
                    if (type.equals("VEGA"))
                        iAddEditContact.putExtra(IdenediEnums.KEY_IS_VEGA_CONTACT, true);
                    break;

                case "Location":
                    iAddEditContact = new Intent(getApplicationContext(), AddEditLocationContactActivity.class);
                    break;

                case "Email":
                    iAddEditContact = new Intent(this, AddEditEmailContactActivity.class);
                    break;

                case "Social":
                    iAddEditContact = new Intent(getApplicationContext(), AddEditSocialContactActivity.class);
                    break;

                case "Website":
                    iAddEditContact = new Intent(this, AddEditWebsiteContactActivity.class);
                    iAddEditContact.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    iAddEditContact.putExtra("isCameForSubGroup", isCameForSubGroup);
                    break;

                case "Calendar":
                    iAddEditContact = new Intent(this, AddEditCalendarContactActivity.class);
                    break;
            }

            // Reached only when the type matched no case, so the tap is ignored.
            if (iAddEditContact == null) return;

            // Each editor receives the same record list, group-contact flag, group object and
            // sub-group flag that this screen was given.
            iAddEditContact.putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS, originalUserRecordArrayList);
            iAddEditContact.putExtra(IdenediEnums.KEY_IS_CAME_FOR_GROUP_CONTACT, isCameForAddIngGroupContacts);

            iAddEditContact.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            iAddEditContact.putExtra("isCameForSubGroup", isCameForSubGroup);

            startActivityForResult(iAddEditContact, IdenediEnums.REQ_CREATE_UPDATE_CONTACT_ACTIVITY);
        });
        rvAddContactsMethod.setAdapter(adapter);

        // The manager supplies the base list for the group or non-group variant. The entry at
        // index 2, which the inline note marks as Calendar, is removed when adding group contacts
        // or when the records already contain a calendar record.
        ArrayList<String> showTypes = UserRecordsAndCardsManager.getInstance().getAddContactsMethods(isCameForAddIngGroupContacts);
        if (isCameForAddIngGroupContacts || UserRecordsAndCardsManager.getInstance().isCalendarRecordExistInUserRecords(originalUserRecordArrayList)) {
            showTypes.remove(2);//Calendar
        }

        adapter.setRefreshList(showTypes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the two child request codes are relayed. The child's Intent is
        // passed on unchanged, so extras such as the new-record flag reach the caller, and
        // finishing keeps back navigation from returning here.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_CREATE_UPDATE_CONTACT_ACTIVITY || requestCode == IdenediEnums.REQ_ADD_MEMBER_AS_GROUP_CONTACT_ACTIVITY) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
