/*
 * Shows a user's contact records as rows that can be reordered by dragging and marked as shown or
 * hidden. setRefreshList supplies the list, and selectedContactInstanceIds holds the instance ids
 * of records marked visible. onBindViewHolder reads those ids to color each row, and a click on
 * the eye icon toggles the id through updatedRecordSelection and redraws every row. A touch on the
 * drag handle starts a drag through OnStartDragListener; onItemMove swaps list entries as the row
 * moves, and when the row is released its positions go to the listener's onDrop. Group mode colors
 * every row as shown, hides the eye icon and draws Member records with a profile image and full
 * name.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.ItemTouchHelperAdapter;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.ItemTouchHelperViewHolder;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.OnStartDragListener;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;
import java.util.Collections;

public class EditMyBusinessCardContactsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Set from the parent in onCreateViewHolder, so it and ca are null until the first row is
     * created; binding uses both.
     */
    private Context context;
    private CommonActions ca;
    private AdapterListener listener;
    private ArrayList<UserRecord> userRecordArrayList = new ArrayList<>();
    /**
     * Ids are kept in the order they were toggled, not in list order.
     */
    private ArrayList<String> selectedContactInstanceIds = new ArrayList<>();
    private OnStartDragListener mDragStartListener;
    private boolean isSortEnable;
    private boolean isCameForGroupContacts;

    /**
     * Positions of the most recent onItemMove step; they go to the drag listener on touch, when
     * they still hold the previous drag's values, and to onDrop on release.
     */
    private int fromPosition, toPosition;

    public void setCameForGroupContacts(boolean cameForGroupContacts) {
        isCameForGroupContacts = cameForGroupContacts;
    }

    /**
     * Null becomes an empty list; the list is kept by reference, so drags reorder the caller's
     * list too.
     */
    public void setRefreshList(ArrayList<UserRecord> userRecordArrayList) {
        if (userRecordArrayList == null)
            userRecordArrayList = new ArrayList<>();
        this.userRecordArrayList = userRecordArrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so it reflects later toggles until updatedRecordSelection replaces it
     * with a new list.
     */
    public ArrayList<String> getSelectedContactInstanceIds() {
        return selectedContactInstanceIds;
    }

    /**
     * Ids come out in the current list order, including any reordering from drags.
     */
    public ArrayList<String> getUserRecordsInstanceIds() {
        ArrayList<String> userRecordsInstanceIds = new ArrayList<>();
        for (UserRecord userRecord : getUserRecordArrayList()) {
            userRecordsInstanceIds.add(userRecord.InstanceId);
        }
        return userRecordsInstanceIds;
    }

    /**
     * Does not redraw; a refresh is needed before rows show the new selection.
     */
    public void setSelectedContactInstanceIds(ArrayList<String> selectedContactInstanceIds) {
        if (selectedContactInstanceIds == null)
            selectedContactInstanceIds = new ArrayList<>();
        this.selectedContactInstanceIds = selectedContactInstanceIds;
    }

    public void setmDragStartListener(OnStartDragListener mDragStartListener) {
        this.mDragStartListener = mDragStartListener;
    }

    public ArrayList<UserRecord> getUserRecordArrayList() {
        return this.userRecordArrayList;
    }

    /**
     * A new list holding the same record objects, so later drags do not reorder it.
     */
    public ArrayList<UserRecord> getAdapterUserRecordArrayList() {
        ArrayList<UserRecord> userRecords = new ArrayList<>();
        for (UserRecord record : userRecordArrayList) {
            userRecords.add(record);
        }
        return userRecords;
    }

    public boolean isSortEnable() {
        return isSortEnable;
    }

    /**
     * Only onClick reads this flag, where it blocks row clicks; the redraw just rebinds the rows.
     */
    public void setSortEnable(boolean sortEnable) {
        isSortEnable = sortEnable;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ca = new CommonActions(context);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_edit_my_business_card_contact_records, parent, false);
        return new ItemViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        UserRecord userRecord = userRecordArrayList.get(position);
        // A null entry binds nothing, so a recycled row keeps whatever it showed before.
        if (userRecord != null) {
            holder.itemView.setTag(userRecord);
            // The hidden look is reapplied on every bind because holders are recycled and may
            // still carry a selected row's colors.
            itemViewHolder.ivDrag.setVisibility(View.VISIBLE);
            itemViewHolder.ivShowHide.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_input_hidden));
            itemViewHolder.ivShowHide.setColorFilter(ContextCompat.getColor(context, R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            itemViewHolder.ivType.setColorFilter(ContextCompat.getColor(context, R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            itemViewHolder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.colorCoolGray));

            //Record is visible select it else record : hidden
            if (selectedContactInstanceIds != null && selectedContactInstanceIds.size() > 0) {
                if (selectedContactInstanceIds.contains(userRecord.InstanceId)) {
                    itemViewHolder.ivShowHide.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_input_eye));
                    itemViewHolder.ivShowHide.setColorFilter(ca.getResourceColorByAttr(R.attr.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                    itemViewHolder.ivType.setColorFilter(ca.getResourceColorByAttr(R.attr.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                    itemViewHolder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.black));
                }
            }

            // Start a drag whenever the handle view is touched
            itemViewHolder.ivDrag.setOnTouchListener((v, event) -> {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(itemViewHolder, fromPosition, toPosition, null);
                }
                return false;
            });

            // Later steps overwrite this text: postal address formatting, then phone formatting,
            // then the calendar label, then a member's full name in group mode.
            itemViewHolder.tvRecordValue.setText(ca.getUserRecordValue(userRecord.Value));
            if (userRecord.Type.equals("PostalAddress"))
                itemViewHolder.tvRecordValue.setText(UserRecordsAndCardsManager.getInstance().getFormatedPostalAddressRecord(userRecord));

            // Input type and gravity are reset first, since a recycled row may have been
            // phone-styled; a Social record whose value holds a WhatsApp link, for example, is
            // phone-styled and right-aligned in Arabic.
            itemViewHolder.tvRecordValue.setInputType(InputType.TYPE_CLASS_TEXT);
            itemViewHolder.tvRecordValue.setGravity(Gravity.START);
            if (userRecord.Type.equals("Phone") || userRecord.Type.equals("Sms") || userRecord.Type.equals("Social") || userRecord.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT) || userRecord.Value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                itemViewHolder.tvRecordValue.setInputType(InputType.TYPE_CLASS_PHONE);
                if (GroupsManager.getInstance().isLanguageAr())
                    itemViewHolder.tvRecordValue.setGravity(Gravity.END);
            }

            if (userRecord.Type.equals("Phone") || userRecord.Type.equals("Sms"))
                itemViewHolder.tvRecordValue.setText(CommonObjects.getFormattedString(PhoneNumberUtils.formatNumber(userRecord.Value.trim(), userRecord.CountryISOCode)));

            if (userRecord.Type.equals("Calendar"))
                itemViewHolder.tvRecordValue.setText(ca.getResourceString(R.string.label_contact_calendar_value));

            // Reset for recycled rows; only a Member row in group mode swaps the type icon for the
            // member image.
            itemViewHolder.ivMemberImage.setVisibility(View.GONE);
            itemViewHolder.ivType.setVisibility(View.VISIBLE);
            // Group mode gives every row the selected colors, whether or not its id is in the
            // selection.
            if (isCameForGroupContacts) {
                itemViewHolder.ivType.setColorFilter(ca.getResourceColorByAttr(R.attr.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
                itemViewHolder.tvRecordValue.setTextColor(ca.getResourceColor(R.color.black));

                if (userRecord.Type.equals("Member")) {
                    itemViewHolder.ivMemberImage.setVisibility(View.VISIBLE);
                    itemViewHolder.ivType.setVisibility(View.GONE);
                    // The initials drawable serves both while the image loads and if loading
                    // fails.
                    TextDrawable mTextDrawable = ca.getTextDrawable(userRecord.getMemberCachedInfo().getMemberBasicProfile().getNameInitials());
                    GlideApp.with(context)
                            .load(userRecord.getMemberCachedInfo().getMemberBasicProfile().ProfileImageUrl)
                            .error(mTextDrawable)
                            .placeholder(mTextDrawable)
                            .into(itemViewHolder.ivMemberImage);
                    itemViewHolder.tvRecordValue.setText(userRecord.getMemberCachedInfo().getMemberBasicProfile().getFullName());
                }
            }
            // Runs even when ivType is hidden; a Member record matches no case and keeps the
            // previous image.
            setImagesByType(userRecord, itemViewHolder.ivType);
        }
    }

    /**
     * Social first gets the generic icon, then a WhatsApp or Vega link replaces it. There is no
     * default case, so any other type keeps the recycled row's image, and Type must be non-null
     * here and in onBindViewHolder.
     */
    private void setImagesByType(UserRecord userRecord, ImageView ivRecordTypeImage) {
        switch (userRecord.Type) {
            case "Phone":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_phone);
                break;
            case "Email":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_email);
                break;
            case "Website":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_website);
                break;
            case "Sms":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_sms);
                break;
            case "Calendar":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_calendar);
                break;
            case "Social":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_socials_network);

                if (userRecord.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT))
                    ivRecordTypeImage.setImageResource(R.drawable.ic_record_whatsapp);
                else if (userRecord.Value.contains(IdenediEnums.URL_VEGA_CONTACT))
                    ivRecordTypeImage.setImageResource(R.drawable.ic_record_vega);
                break;
            case "PostalAddress":
                ivRecordTypeImage.setImageResource(R.drawable.ic_record_location);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0.
        return (userRecordArrayList == null) ? 0 : userRecordArrayList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // For adjacent positions, a swap moves one row: moving 2 to 3 turns [a,b,c,d] into
        // [a,b,d,c].
        Collections.swap(userRecordArrayList, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);
        // Only the last step is kept: a drag from 1 through 2 to 3 leaves 2 and 3 here, not 1 and
        // 3.
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        AppLogger.INSTANCE.d("onItemMove", "fromPosition: " + fromPosition + " toPosition: " + toPosition);
        AppLogger.INSTANCE.d("onItemMove", "onItemMove");
        return true;
    }

    /**
     * Swipes remove nothing; the list is unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Inner class, so it reads the adapter's listener, flags and drag positions directly.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemTouchHelperViewHolder {

        @BindView(R.id.editBusinessCard)
        CardView cardView;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.ivDrag)
        ImageView ivDrag;
        @BindView(R.id.ivShowHide)
        ImageView ivShowHide;
        @BindView(R.id.ivMore)
        ImageView ivMore;
        @BindView(R.id.tvRecordValue)
        TextView tvRecordValue;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            ivShowHide.setOnClickListener(this);
            ivMore.setOnClickListener(this);
            // Read once when the holder is created; changing the flag later does not affect
            // existing holders.
            if (isCameForGroupContacts)
                ivShowHide.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks do nothing.
            if (listener != null) {
                // The record was stored as the row's tag in onBindViewHolder.
                UserRecord view = (UserRecord) itemView.getTag();
                switch (v.getId()) {
                    case R.id.ivShowHide:
                        // The selection changes before the listener is called, so onChecked sees
                        // the updated ids, and every row is redrawn afterwards.
                        updatedRecordSelection(view.InstanceId);
                        listener.onChecked(getAdapterPosition(), view);
                        notifyDataSetChanged();
                        break;
                    case R.id.ivMore:
                        listener.onMoreOptionsClicked(getAdapterPosition(), view);
                        break;
                    default:
                        // Only the row, the eye icon and the more icon have this listener, so the
                        // default case is the row itself, and its tag is the bound record.
                        if (!isSortEnable) {
                            UserRecord userRecord = (UserRecord) v.getTag();
                            listener.onRowClicked(getAdapterPosition(), userRecord);
                        }
                        break;
                }
            }
        }

        @Override
        public void onItemSelected() {
            // Fades the row slightly while it is being dragged.
            cardView.setAlpha(.8f);
        }

        @Override
        public void onItemClear() {
            cardView.setAlpha(1.0f);
            // Reports the last onItemMove step; setAdapterListener must have been called before
            // any drag ends.
            listener.onDrop(fromPosition, toPosition);
        }
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Toggles one id: with [a,b], toggling b gives [a] and toggling c gives [a,c]. When the
     * selection is empty it is replaced by a new list, so a list the caller passed in or fetched
     * earlier stops seeing changes.
     */
    private void updatedRecordSelection(String recordInstanceId) {
        boolean addNewRecord = true;
        if (!(selectedContactInstanceIds != null && selectedContactInstanceIds.size() != 0)) {
            selectedContactInstanceIds = new ArrayList<>();
            selectedContactInstanceIds.add(recordInstanceId);
        } else {
            int recordIndex = -1;
            for (int i = 0; i < selectedContactInstanceIds.size(); i++) {
                if (selectedContactInstanceIds.get(i).equals(recordInstanceId)) {
                    addNewRecord = false;
                    recordIndex = i;
                    break;
                }
            }
            if (addNewRecord)
                selectedContactInstanceIds.add(recordInstanceId);
            else
                selectedContactInstanceIds.remove(recordIndex);
        }
    }

    /**
     * Positions come from getAdapterPosition, which RecyclerView reports as NO_POSITION for a
     * holder not currently bound.
     */
    public interface AdapterListener {
        void onChecked(int position, UserRecord userRecord);

        void onRowClicked(int position, UserRecord userRecord);

        void onMoreOptionsClicked(int position, UserRecord userRecord);

        void onDrop(int fromPosition, int toPosition);
    }

}
