/*
 * Shows app choices with a name and description, where tapping a row flips its selected flag
 * unless the choice is locked as selected-disabled. Rows are matched by their type string, which
 * acts as the key for replacing and deleting entries. getSelectedApps gathers the flagged choices.
 * Each tap ends with notifyDataSetChanged so every row redraws from the flags.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;

import java.util.ArrayList;

public class ConnectAppNewRecyclerAdapter extends RecyclerView.Adapter<ConnectAppNewRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Starts empty so counting works before setRefreshList; afterwards it is the caller's own list
     * object.
     */
    private ArrayList<ConnectAppSelectionData> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    private Context context;
    private CommonActions commonActions;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener {
        void onRowSelected(int position, ConnectAppSelectionData mainObject);
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and CommonActions are replaced each time a holder is created, and binding
        // uses commonActions for drawables.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View v = LayoutInflater.from(context).inflate(R.layout.row_connect_apps_new, parent, false);
        return new RecyclerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        ConnectAppSelectionData dataObject = arrayList.get(position);
        holder.itemView.setTag(dataObject);
        if (dataObject != null) {
            holder.tvOrgName.setText(dataObject.getName());
            holder.tvDesc.setText(dataObject.getDesc());
            // Resets to the unchecked image first, since a reused holder may still show another
            // row's state.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (dataObject.isSelected()) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
            // Clickability is restored on every bind, because a locked row turns it off and
            // holders are reused.
            holder.itemView.setClickable(true);
            // Checked after the selected test so the locked image wins; e.g. a row that is both
            // selected and locked shows the disabled check and ignores taps.
            if (dataObject.isSelectedDisabled()) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_disabled));
                holder.itemView.setClickable(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<ConnectAppSelectionData> getArrayList() {
        return arrayList;
    }

    /**
     * A null list is replaced by an empty one; otherwise the given list is kept, not copied.
     */
    public void setRefreshList(ArrayList<ConnectAppSelectionData> dataList) {
        if (dataList == null)
            dataList = new ArrayList<>();
        this.arrayList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Only the selected flag is checked, so locked rows that are also flagged selected are
     * included.
     */
    public ArrayList<ConnectAppSelectionData> getSelectedApps() {
        ArrayList<ConnectAppSelectionData> selectedItemList = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            for (ConnectAppSelectionData item : arrayList) {
                if (item.isSelected())
                    selectedItemList.add(item);
            }
        }
        return selectedItemList;
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ConnectAppSelectionData connectAppSelectionData = (ConnectAppSelectionData) itemView.getTag();
            // Locked rows are left unchanged here, and no callback fires for them.
            if (connectAppSelectionData.isSelectedDisabled())
                return;

            connectAppSelectionData.setSelected(!connectAppSelectionData.isSelected());

            // The tapped object is written back at the first row with its type, before the
            // listener and the redraw.
            updatedObjectSelection(connectAppSelectionData);
            if (adapterListener != null) {
                adapterListener.onRowSelected(getAdapterPosition(), connectAppSelectionData);
            }
            notifyDataSetChanged();

        }
    }

    /**
     * Replaces the first row whose type equals the object's type. With no match the list is left
     * as it is.
     */
    private void updatedObjectSelection(ConnectAppSelectionData updatedObject) {
        int position = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getType().equals(updatedObject.getType())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            arrayList.set(position, updatedObject);
        }
    }

    /**
     * Removes only the first row with this type, and redraws only when a row was removed.
     */
    public void deleteObjectByType(String type) {
        int position = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getType().equals(type)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            this.arrayList.remove(position);
            notifyDataSetChanged();
        }
    }

}
