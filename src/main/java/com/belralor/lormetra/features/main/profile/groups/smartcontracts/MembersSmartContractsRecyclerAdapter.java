/*
 * Feeds a RecyclerView with a list of smart contracts, one row per contract, showing the member or
 * issued-to person, the start and end dates, and the status. setRefreshList replaces the list with
 * a sorted one, and loadMore appends to it. deleteObject and updateObjectByData find rows by
 * instance id, and getLastContractId gives the id of the last row. onCreateViewHolder stores the
 * context and a CommonActions that onBindViewHolder later uses, so binding relies on a holder
 * having been created first. A tap on a row goes through the holder's click handler to the
 * AdapterListener, if one is set.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;

public class MembersSmartContractsRecyclerAdapter extends RecyclerView.Adapter<MembersSmartContractsRecyclerAdapter.RecyclerItemViewHolder> {

    // adapter listener
    public interface AdapterListener {
        void onRowSelected(int position, Contract contract);
    }

    private ArrayList<Contract> arrayList;
    private CommonActions commonActions;
    private Context context;
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListenerObj) {
        this.adapterListener = adapterListenerObj;
    }

    /**
     * A null list becomes an empty one. The given list is kept by reference and sorted in place by
     * Contract's natural ordering, so the caller's list is reordered too.
     */
    public void setRefreshList(ArrayList<Contract> arrayList) {
        if (arrayList == null) arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        Collections.sort(this.arrayList);
        notifyDataSetChanged();
    }

    /**
     * Appended items are not sorted, so the list stays as the sorted first page followed by later
     * pages in the order they arrive. setRefreshList must have run first so that the list exists.
     */
    public void loadMore(ArrayList<Contract> arrayList) {
        if (arrayList == null || arrayList.size() == 0) return;
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Only the first row with a matching instance id is removed. With no match the list is left
     * unchanged and no refresh is sent.
     */
    public void deleteObject(Contract object) {
        if (this.arrayList == null || this.arrayList.size() <= 0) return;
        int index = -1;
        for (int j = 0; j < this.arrayList.size(); j++) {
            if ((this.arrayList.get(j)).getInstanceId().equals(object.getInstanceId())) {
                index = j;
                break;
            }
        }
        if (index != -1) {
            this.arrayList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * The replacement goes in at the same index, so the row keeps its place. For example, a match
     * at index 2 is removed and the new object is inserted at 2.
     */
    public void updateObjectByData(Contract object) {
        for (int i = 0; i < arrayList.size(); i++) {
            Contract item = arrayList.get(i);
            if (item.getInstanceId().equals(object.getInstanceId())) {
                arrayList.remove(i);
                arrayList.add(i, object);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns an empty string when the list has no rows.
     */
    public String getLastContractId() {
        if (arrayList.size() > 0) {
            return arrayList.get(arrayList.size() - 1).getInstanceId();
        } else return "";
    }

    @Override
    public MembersSmartContractsRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both fields are overwritten each time a holder is created, and onBindViewHolder reads
        // whichever values were stored last.
        context = viewGroup.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_smart_contract, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembersSmartContractsRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        Contract contract = arrayList.get(position);
        // The tag carries the bound contract so that onClick can read it without indexing the
        // list.
        holder.itemView.setTag(contract);
        if (contract == null) return;
        // select member name
        if (!CommonObjects.testEmpty(contract.getMemberIdenedi())) {
            TextDrawable drawable = commonActions.getTextDrawable(contract.getMemberIdenedi_Details().getNameInitials());
            GlideApp.with(context).load(contract.getMemberIdenedi_Details().getProfileImageUrl()).placeholder(drawable).into(holder.ivMemberImage);
            holder.tvName.setText(contract.getMemberIdenedi_Details().getFullName());
            String gropTitle = getMemberTitleInGroup(contract);
            holder.tvTitle.setText(gropTitle);
        } else {
            TextDrawable drawable = commonActions.getTextDrawable(CommonObjects.getNameInitials(contract.getIssuedToName()));
            // Clearing Glide on a recycled holder stops an image load still pending from an
            // earlier row from replacing the initials drawable.
            GlideApp.with(context).clear(holder.ivMemberImage);
            holder.ivMemberImage.setImageDrawable(drawable);
            holder.tvName.setText(contract.getIssuedToName());
            holder.tvTitle.setText(contract.getIssuedToTitle());
        }
        // select start date
        String startDate = "";
        // A missing start date shows "--", and the start date row stays visible.
        if (!CommonObjects.testEmpty(contract.getStartDate())) {
            startDate = contract.getContractFormattedDate(contract.getStartDate());
            holder.tvStartDate.setText(startDate);
        } else holder.tvStartDate.setText("--");
        // select end date
        String endDate = "";
        // A missing end date hides its row with INVISIBLE, so the row still takes up its space in
        // the layout.
        if (!CommonObjects.testEmpty(contract.getEndDate())) {
            holder.llEndDate.setVisibility(View.VISIBLE);
            endDate = contract.getContractFormattedDate(contract.getEndDate());
            holder.tvEndDate.setText(endDate);
        } else holder.llEndDate.setVisibility(View.INVISIBLE);
        // select status
        SmartContractsManager.getInstance().setStatusToView(contract.getCurrentStatus(), contract.getDaysToStartDate(), contract.getDaysFromEndDate(),
                holder.tvStatus, commonActions);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<Contract> getArrayList() {
        return arrayList;
    }

    private String getMemberTitleInGroup(Contract contract) {
        // Returns a fixed escaped string when GroupsManager reports isLanguageAr, and "Member"
        // otherwise, whatever contract is passed.
        return GroupsManager.getInstance().isLanguageAr() ? "\u0639\u0636\u0648 \u0641\u0631\u064a\u0642" : "Member";
    }

    // recycler view
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivMemberImage)
        RoundedImageView ivMemberImage;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.llStartDate)
        LinearLayout llStartDate;

        @BindView(R.id.tvStartDate)
        TextView tvStartDate;

        @BindView(R.id.llEndDate)
        LinearLayout llEndDate;

        @BindView(R.id.tvEndDate)
        TextView tvEndDate;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The member image is set to oval once per holder, and binding never changes it.
            this.ivMemberImage.setOval(true);
            this.tvTitle.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the contract stored by onBindViewHolder. The adapter position is forwarded as
            // is, together with the contract, after the whole list is refreshed.
            Contract object = (Contract) itemView.getTag();
            int position = this.getAdapterPosition();
            MembersSmartContractsRecyclerAdapter.this.notifyDataSetChanged();
            if (MembersSmartContractsRecyclerAdapter.this.adapterListener != null)
                MembersSmartContractsRecyclerAdapter.this.adapterListener.onRowSelected(position, object);
        }
    }
}
