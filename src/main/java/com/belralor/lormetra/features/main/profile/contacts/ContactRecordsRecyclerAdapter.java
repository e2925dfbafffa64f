/*
 * Shows a list of contact records, each row holding a value text and a type icon, and reports taps
 * on rows to a listener. The two flags choose the row layout in onCreateViewHolder, and the
 * members-others flag also filters the list in setRefreshList, so both should be set before the
 * adapter creates views or receives data. onBindViewHolder formats the value by Type and stores
 * the record as the row's tag, and the holder's onClick reads that tag back to pass the record and
 * its position to AdapterListener.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;

import java.util.ArrayList;

public class ContactRecordsRecyclerAdapter extends RecyclerView.Adapter<ContactRecordsRecyclerAdapter.RecyclerItemViewHolder> {


    /**
     * Backing list, replaced whole by setRefreshList; a null argument there becomes an empty list.
     */
    private ArrayList<UserRecord> arrayList = new ArrayList<>();
    private CommonActions commonActions;
    private Context context;
    private AdapterListener adapterListener;
    /**
     * When true, rows use the member-others layout and setRefreshList passes the list through
     * UserRecordsAndCardsManager.getMembersRecordsWithoutCalendar.
     */
    private boolean isCameForMembersOthersRecords;
    private boolean isCameForMyBusinessCardRecords;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setCameForMembersOthersRecords(boolean cameForMembersOthersRecords) {
        isCameForMembersOthersRecords = cameForMembersOthersRecords;
    }

    public void setCameForMyBusinessCardRecords(boolean cameForMyBusinessCardRecords) {
        isCameForMyBusinessCardRecords = cameForMyBusinessCardRecords;
    }

    /**
     * Also captures the parent's context and a CommonActions built from it, which onBindViewHolder
     * needs, so binding works only after a holder has been created here. The default row layout is
     * replaced first by the member-others layout and then by the business-card layout, so when
     * both flags are set the business-card layout wins.
     */
    @NonNull @Override public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_contact_records, parent, false);

        if(isCameForMembersOthersRecords) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.row_member_others_contact_records, parent, false);
        }

        if(isCameForMyBusinessCardRecords) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.row_my_business_card_contact_records, parent, false);
        }

        return new RecyclerItemViewHolder(view);
    }

    /**
     * Text is set in stages, and a later match overwrites an earlier one: first the generic value,
     * then the formatted postal address, then the formatted phone or SMS number, and last the
     * fixed calendar label.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        final UserRecord object = arrayList.get(position);
        // onClick finds this row's record through the tag; the tag is set even when the record is
        // null, and such a row then ignores taps.
        holder.itemView.setTag(object);

        if (object != null) {

            holder.tvRecordValue.setText(commonActions.getUserRecordValue(object.Value));

            if(object.Type.equals("PostalAddress")){
                String formattedValue = UserRecordsAndCardsManager.getInstance().getFormatedPostalAddressRecord(object);
                holder.tvRecordValue.setText(formattedValue);
            }

            // Input type and gravity are reset on every bind because holders are recycled and may
            // still carry the phone settings of a previous row.
            holder.tvRecordValue.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.tvRecordValue.setGravity(Gravity.START);
            // Phone input type applies to Phone, Sms and Social records and to any record whose
            // Value contains one of the two contact URL constants, whatever its Type; end gravity
            // is added only when the app language is Arabic.
            if(object.Type.equals("Phone") || object.Type.equals("Sms") || object.Type.equals("Social") || object.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT) || object.Value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                holder.tvRecordValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                if (GroupsManager.getInstance().isLanguageAr()) {
                    holder.tvRecordValue.setGravity(Gravity.END);
                }
            }

            if(object.Type.equals("Phone") || object.Type.equals("Sms")){
                // The trimmed number is formatted for the record's CountryISOCode, and the result
                // replaces the text set above.
                String formatted = PhoneNumberUtils.formatNumber(object.Value.trim(),object.CountryISOCode);
                holder.tvRecordValue.setText(CommonObjects.getFormattedString(formatted));
            }

            if(object.Type.equals(IdenediEnums.CONTACT_TYPE_CALENDAR)){
                holder.tvRecordValue.setText(commonActions.getResourceString(R.string.label_contact_calendar_value));
            }
            setContactActionIcon(holder, object);

        }

    }



    /**
     * Picks the row icon from Type. A Type not listed here clears ivRecordIcon.
     */
    private void setContactActionIcon(RecyclerItemViewHolder holder, UserRecord object ) {
        if(object.Type.equals("Phone")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_phone);
        } else if(object.Type.equals("Sms")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_sms);
        } else if(object.Type.equals("Email")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_email);
        } else if(object.Type.equals("PostalAddress")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_location);
        } else if(object.Type.equals("Website")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_website);
        } else if(object.Type.equals("Calendar")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_calendar);
        } else if(object.Type.equals("Social")){
            holder.ivRecordIcon.setImageResource(R.drawable.ic_record_socials_network);
            // A Social value that contains one of the two contact URL constants swaps the generic
            // social icon for a specific one, and the first match wins.
            if(object.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT)){
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_whatsapp);
            } else if(object.Value.contains(IdenediEnums.URL_VEGA_CONTACT)){
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_vega);
            }
        } else {
            holder.ivRecordIcon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<UserRecord> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<UserRecord> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
        // The filter runs on the list after a null argument has been replaced, and only if the
        // flag is already set at the time of this call; setting the flag afterwards does not
        // filter the current list again.
        if (isCameForMembersOthersRecords) {
            this.arrayList = UserRecordsAndCardsManager.getInstance().getMembersRecordsWithoutCalendar(this.arrayList);
        }
        notifyDataSetChanged();
    }

    public interface AdapterListener {
        void onRowClicked(int index, UserRecord record);
    }


    /**
     * A non-static inner class, so onClick can reach the adapter's listener.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvRecordValue)
        TextView tvRecordValue;
        @BindView(R.id.ivRecordIcon)
        ImageView ivRecordIcon;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            // Taps are ignored when no listener is set, when the row's record is null, or when the
            // record is a calendar entry.
            if (adapterListener == null) {
                return;
            }
            UserRecord object = (UserRecord) itemView.getTag();
            if(object == null || object.Type.equals(IdenediEnums.CONTACT_TYPE_CALENDAR)) {
                return;
            }

            // getAdapterPosition gives the row's current position, which is
            // RecyclerView.NO_POSITION (-1) while the adapter is in the middle of an update.
            adapterListener.onRowClicked(getAdapterPosition(),object);
        }
    }


}
