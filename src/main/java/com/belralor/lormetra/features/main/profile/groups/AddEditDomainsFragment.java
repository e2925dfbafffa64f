/*
 * Shows an editable list of a group's allowed domains, seeded from the comma-separated
 * "allowedDomains" argument, and reports the list through an OnDataPass receiver after each
 * change. onViewCreated reads the arguments and then builds the adapter. A tap on a row's text
 * opens a name dialog that either appends or replaces a row. A row's delete button opens a bottom
 * sheet that removes it. setDataPasser has to be called before any add, edit or delete, because
 * each of those calls dataPasser.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseBackFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class AddEditDomainsFragment extends BaseBackFragment {
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.rvDomains)
    RecyclerView rvDomains;
    @BindView(R.id.allowdomainsswitch)
    SwitchCompat allowdomainsswitch;
    /**
     * Receives the domain list after every add, edit or delete; set through setDataPasser.
     */
    OnDataPass dataPasser;
    Member groupData;
    boolean isCameForSubGroup, isAllowDomains;
    private AddEditDomainsRecyclerAdapter adapter;
    /**
     * Comma-separated domains from the arguments; null when absent, which starts the list empty.
     */
    private String allowedDomains;

    public void setDataPasser(OnDataPass dataPasser) {
        this.dataPasser = dataPasser;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_add_edit_domains;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_edit_domains, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional; with none, groupData and allowedDomains stay null and no rows
        // are shown.
        if (getArguments() != null) {
            groupData = getArguments().getParcelable(IdenediEnums.KEY_GROUP_DATA);
            isCameForSubGroup = getArguments().getBoolean("isCameForSubGroup", false);
            allowedDomains = getArguments().getString("allowedDomains");
        }
        // Runs after the arguments are read, because setupAdapter seeds the rows from
        // allowedDomains.
        initObjects();
    }

    private void initObjects() {
        setupAdapter();
    }

    private void setupAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        rvDomains.setLayoutManager(manager);
        adapter = new AddEditDomainsRecyclerAdapter();
        // Row taps and delete buttons are routed back here, while value-change notices from rows
        // are ignored.
        adapter.setAdapterListener(new AddEditDomainsRecyclerAdapter.AdapterListener() {
            @Override
            public void onDeleteClicked(int position) {
                showDeleteBottomSheetOption(position);
            }

            @Override
            public void onClick(String domain, int position) {
                showAddDomainDialog(domain, position);
            }

            @Override
            public void onValueChanged() {

            }
        });
        rvDomains.setAdapter(adapter);


        // Example: "a.com,b.org" becomes two rows, a.com and b.org. The pieces are not trimmed, so
        // "a.com, b.org" keeps the leading space in the second row, and an empty string splits
        // into a single empty row.
        if (allowedDomains != null) {
            String[] addInvitesList = allowedDomains.split(",");
            adapter.setRefreshList(new ArrayList<>(Arrays.asList(addInvitesList)));
        } else {
            adapter.setRefreshList(new ArrayList<>());
        }

    }

    /**
     * Asks for confirmation in a bottom sheet. Only the negative action removes the row, then
     * reports the deduplicated valid domains, so blank or invalid rows are not in what the
     * receiver gets here.
     */
    private void showDeleteBottomSheetOption(int position) {
        View bottomSheetContentView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_negative_action, null);
        Button btnNegativeAction = bottomSheetContentView.findViewById(R.id.btnNegativeAction);
        btnNegativeAction.setText(String.format("%s %s", commonActions.getResourceString(R.string.action_delete), commonActions.getResourceString(R.string.label_domain)));

        GroupsManager.getInstance().showOptionsBottomSheet(bottomSheetContentView, (BaseActivity) requireActivity(), type -> {
            if (type == GroupsManager.GroupsManagerBottomSheetButtonType.NEGATIVE_ACTION) {
                adapter.removeObjectByPos(position);
                dataPasser.onDataPass(adapter.getAllUniqueDomains());
            }
        });
    }


    /**
     * Opens the name dialog prefilled with domain. The chosen name is compared case-insensitively
     * against every current row, including the row being edited, so renaming a.com to A.com shows
     * the already-added toast and changes nothing.
     */
    private void showAddDomainDialog(String domain, int position) {
        AddDomainNameDialogFragment addDomainNameDialogFragment = AddDomainNameDialogFragment.newInstance((BaseActivity) requireActivity());
        addDomainNameDialogFragment.setDomainValue(domain);
        addDomainNameDialogFragment.setAddDomainNameListener(domainName -> {
            if (adapter.getArrayList().stream().anyMatch(domainName::equalsIgnoreCase)) {
                ToastUtils.showToast(requireContext(), commonActions.getResourceString(R.string.this_domain_already_added));
            } else {
                // An empty starting value with no row position means a new entry, so it is appended. Editing an
                // existing row passes that row's position so it is replaced in place.
                if (position == -1 && CommonObjects.testEmpty(domain)) {
                    adapter.addMoreValues(domainName);
                }
                // A real row position replaces that row. A position of -1 with a non-empty domain
                // matches neither branch, so the list is only re-reported.
                if (position != -1) {
                    adapter.updateObjectByPos(position, domainName);
                }
                // Unlike the delete path, this passes the adapter's own list unfiltered, so blank
                // or invalid rows reach the receiver.
                dataPasser.onDataPass(adapter.getArrayList());
            }

        });
        addDomainNameDialogFragment.show(requireActivity().getSupportFragmentManager(), "");

    }

    @OnClick(R.id.ivCreateDomain)
    protected void onClickListener(View view) {
        // The pair of an empty value and -1 is what makes showAddDomainDialog append a new row.
        showAddDomainDialog("", -1);
    }


    /**
     * Implemented by the host to receive the current domain list.
     */
    public interface OnDataPass {
        void onDataPass(ArrayList<String> domains);
    }
}
