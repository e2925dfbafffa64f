/*
 * Shows a list of Power BI board entries in a RecyclerView, in one of two modes chosen by
 * isCameManageDashboards. When the flag is off, a row shows a dashboard image and the name; when
 * it is on, the image is hidden and an options button is shown. Each bound row stores its item as
 * the row view's tag, and the holder reads that tag back on click to report a row click or an
 * options click to the AdapterListener. setRefreshList replaces the list as a whole and redraws
 * every row.
 */
package com.belralor.lormetra.features.main.powerbi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;

import java.util.ArrayList;

public class PowerBiDashboardsRecyclerAdapter extends RecyclerView.Adapter<PowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Read both when binding and in the view holder constructor; the options click listener is
     * attached only in the constructor, so the flag must be set before rows are created for
     * options clicks to be reported.
     */
    private boolean isCameManageDashboards;
    private Context context;
    private AdapterListener adapterListener;
    private ArrayList<PowerBiBoardsData> arrayList;
    private CommonActions commonActions;

    public PowerBiDashboardsRecyclerAdapter() {
        arrayList = new ArrayList<>();
    }

    public void setCameManageDashboards(boolean isCameManageDashboards) {
        this.isCameManageDashboards = isCameManageDashboards;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and CommonActions are replaced on every holder creation, and
        // onBindViewHolder relies on the commonActions set here.
        this.context = parent.getContext();
        commonActions = new CommonActions(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_power_bi_boards, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        PowerBiBoardsData dataObject = arrayList.get(position);
        // The holder's onClick casts this tag back to PowerBiBoardsData, so a click reports the
        // item last bound to that row.
        holder.itemView.setTag(dataObject);
        if (dataObject != null) {

            holder.ivDashboard.setVisibility(View.VISIBLE);
            holder.ivDashboard.setImageDrawable(commonActions.getResourceDrawable(commonActions.getRandomDashboardsDrawable(dataObject.getId())));

            // The display name is preferred, and the plain name is shown only when testEmpty
            // reports the display name as empty.
            if (CommonObjects.testEmpty(dataObject.getDisplayName())) {
                holder.tvBoardName.setText(dataObject.getName());
            } else {
                holder.tvBoardName.setText(dataObject.getDisplayName());
            }

            // Visibility is reset on every bind because recycled holders keep the state of their
            // last bind.
            holder.ibOptions.setVisibility(View.GONE);
            if (isCameManageDashboards) {
                holder.ivDashboard.setVisibility(View.GONE);
                holder.ibOptions.setVisibility(View.VISIBLE);
                holder.ibOptions.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_nav_more_gray));
            }

        }
    }

    @Override
    public int getItemCount() {
        if (arrayList == null)
            return 0;
        return arrayList.size();
    }

    public ArrayList<PowerBiBoardsData> getArrayList() {
        return arrayList;
    }

    /**
     * Stores the caller's own list, so getArrayList returns that same object, and later edits to
     * it are not announced to the RecyclerView; null is replaced by an empty list.
     */
    public void setRefreshList(ArrayList<PowerBiBoardsData> arrayList) {
        if (arrayList == null)
            this.arrayList = new ArrayList<>();
        else
            this.arrayList = arrayList;

        notifyDataSetChanged();
    }


    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivDashboard)
        ImageView ivDashboard;
        @BindView(R.id.tvBoardName)
        TextView tvBoardName;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ibOptions.setEnabled(false);

            if (isCameManageDashboards) {
                ibOptions.setOnClickListener(this);
                ibOptions.setEnabled(true);
            }

        }

        @Override
        public void onClick(View view) {

            // The tag is null if the row was never bound with data, and getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed; both values are passed
            // to the listener unchanged.
            PowerBiBoardsData dataObject = (PowerBiBoardsData) itemView.getTag();
            switch (view.getId()) {

                case R.id.ibOptions:
                    if (adapterListener != null)
                        adapterListener.onOptionsClicked(getAdapterPosition(), dataObject);
                    break;

                default:
                    if (adapterListener != null)
                        adapterListener.onRowClicked(getAdapterPosition(), dataObject);
            }
        }
    }

    public interface AdapterListener {

        void onRowClicked(int position, PowerBiBoardsData dataObject);

        void onOptionsClicked(int position, PowerBiBoardsData dataObject);
    }

}
