/*
 * Shows Power BI workplaces as radio-style rows where at most one row is marked, tracked only by
 * its position in selectedIndex. A tap records the holder's adapter position, tells the listener,
 * and redraws all rows, so the old mark clears and the new one shows. The caller reads the choice
 * back through getSelectedWorkplace, which looks up that position in the current list.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiWorkplaceData;

import java.util.ArrayList;

public class SelectPowerBiWorkplacesRecyclerAdapter extends RecyclerView.Adapter<SelectPowerBiWorkplacesRecyclerAdapter.RecyclerItemViewHolder> {
    private ArrayList<PowerBiWorkplaceData> arrayList = new ArrayList<>();
    /**
     * -1 means no row is picked. Because this is a position and not an id, setRefreshList does not
     * reset it, and it then points at whatever row sits at that index in the new list.
     */
    private int selectedIndex = -1;
    private @Nullable
    AdapterListener adapterListener;
    private @Nullable
    Context context;
    private @Nullable CommonActions commonActions;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(@Nullable View v) {
            PowerBiWorkplaceData dataObject = (PowerBiWorkplaceData) itemView.getTag();

            // Records the position before the redraw, so the rebinds that follow see the new mark.
            selectedIndex = getAdapterPosition();
            if (adapterListener != null) {
                adapterListener.onRowSelected(getAdapterPosition(), dataObject);
            }
            // Redraws every row, because the previously marked row also needs its image reset.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        final PowerBiWorkplaceData dataObject = arrayList.get(position);
        holder.itemView.setTag(dataObject);
        if (dataObject != null) {
            holder.tvOrgName.setText(dataObject.getName());
            // Sets the unchecked image on every bind, so a recycled row that showed the checked
            // radio is reset first.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (position == selectedIndex) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<PowerBiWorkplaceData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<PowerBiWorkplaceData> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<PowerBiWorkplaceData>() : arrayList;
        notifyDataSetChanged();
    }

    public PowerBiWorkplaceData getSelectedWorkplace() {
        // Looks up by position; this is only valid after a tap has set selectedIndex to a position
        // within the current list.
        return arrayList.get(selectedIndex);
    }

    public interface AdapterListener {
        void onRowSelected(int pos, PowerBiWorkplaceData workplaceData);
    }
}
