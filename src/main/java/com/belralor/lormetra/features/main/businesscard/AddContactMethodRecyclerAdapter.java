/*
 * Shows a list of contact record type strings; each row gets display text from
 * UserRecordsAndCardsManager and an icon chosen by type. setRefreshList replaces the list and
 * redraws it. Binding stores the type in the row's tag, and a row click reports its adapter
 * position and that tag to the AdapterListener from setAdapterListener, if one is set.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;

import java.util.ArrayList;

public class AddContactMethodRecyclerAdapter extends RecyclerView.Adapter<AddContactMethodRecyclerAdapter.RecyclerItemViewHolder> {

    private CommonActions ca;
    private ArrayList<String> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    private Context context;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Context and CommonActions are taken from the parent on each view creation, so ca exists
        // before any bind uses it.
        ca = new CommonActions(context);
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.row_add_contact_method, parent, false);
        return new RecyclerItemViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        String recordType = arrayList.get(position);
        // onClick reads this tag back, so a click reports the type bound last, even for a recycled
        // row.
        holder.itemView.setTag(recordType);

        // A null entry sets a null tag and leaves the row's text and icon as they were.
        if (recordType != null) {
            holder.tvRecordValue.setText(UserRecordsAndCardsManager.getInstance().getRecordDisplayStringByType(recordType, ca));

            this.setContactActionIcon(holder, position);
        }
    }

    private void setContactActionIcon(AddContactMethodRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        String recordType = arrayList.get(position);
        // A switch on a String throws on null, so this runs only after the null check. Unknown
        // types clear the drawable.
        switch (recordType) {
            // Matching is exact and case-sensitive, so a type spelled email or sms falls through
            // to the default.
            case "Calendar":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_calendar, 0, 0, 0);
                break;

            case "Email":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_email, 0, 0, 0);
                break;

            case "Phone":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_phone, 0, 0, 0);
                break;

            case "SMS":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_sms, 0, 0, 0);
                break;

            case "WhatsApp":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_whatsapp, 0, 0, 0);
                break;

            case "Member":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_member, 0, 0, 0);
                break;

            case "VEGA":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_vega, 0, 0, 0);
                break;

            case "Location":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_location, 0, 0, 0);
                break;

            case "Social":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_socials_network, 0, 0, 0);
                break;

            case "Website":
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record_website, 0, 0, 0);
                break;

            default:
                holder.tvRecordValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    public void setRefreshList(ArrayList<String> arrayList) {
        // A null list becomes empty, so getItemCount and onBindViewHolder always work on a list
        // object.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }

        this.arrayList = arrayList;
        // notifyDataSetChanged redraws every row, since no finer change is reported.
        notifyDataSetChanged();

    }

    public interface AdapterListener {
        void onRowClicked(int position, String recordType);
    }

    /**
     * Declared as an inner (non-static) class, so onClick can reach the adapter's adapterListener.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvContactType)
        TextView tvRecordValue;

        public RecyclerItemViewHolder(View inflatedView) {
            super(inflatedView);
            ButterKnife.bind(this, inflatedView);
            inflatedView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapterListener == null)
                return;
            String recordType = (String) itemView.getTag();
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is changing,
            // and the listener receives it as is.
            adapterListener.onRowClicked(getAdapterPosition(), recordType);
        }
    }
}
