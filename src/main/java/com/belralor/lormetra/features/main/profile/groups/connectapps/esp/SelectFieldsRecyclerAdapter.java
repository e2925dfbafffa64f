/*
 * Lists form fields as single-choice rows keyed by each field's string key, with a count label
 * shown on the first row. onCreateViewHolder inflates the row layout and creates the drawable
 * helper. onBindViewHolder shows the count only at position 0, sets the field name, and marks the
 * row whose key equals selectedFieldKey with a tick image. A click toggles the chosen key, redraws
 * all rows and then notifies the listener, and getSelectedField finds the key in the current list.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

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
import com.belralor.lormetra.core.ion.responsebeans.esp.FormFieldsData;

import java.util.ArrayList;

public class SelectFieldsRecyclerAdapter extends RecyclerView.Adapter<SelectFieldsRecyclerAdapter.RecyclerItemViewHolder> {

    private ArrayList<FormFieldsData> arrayList = new ArrayList<>();
    private CommonActions ca;
    private Context context;
    /**
     * An empty string means no field is chosen. The setter does not redraw the rows.
     */
    private String selectedFieldKey = "";
    private AdapterListener adapterListener;

    public void setSelectedFieldKey(String selectedFieldKey) {
        this.selectedFieldKey = selectedFieldKey;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Builds the label from getItemCount. For example, 1 gives "1 Field" and 3 gives "3 Fields",
     * because only counts above one get the plural s.
     */
    private String getFormattedCount() {
        int count = getItemCount();
        String str = count + " Field";
        return count > 1 ? str + "s" : str;

    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        context = parent.getContext();
        // ca is created here and is needed by onBindViewHolder for the radio images.
        ca = new CommonActions(context);
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.row_select_ownership_process, parent, false);
        RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(itemLayoutView);
        return recyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder,
                                 int position) {
        FormFieldsData rowData = arrayList.get(position);
        // The tag lets onClick read this row's model back.
        holder.itemView.setTag(rowData);
        if (rowData != null) {
            // The count is hidden first because a recycled holder may have shown it at position 0
            // before.
            holder.tvCount.setVisibility(View.GONE);
            if (position == 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
                // The count reflects the whole list, so a list of 5 shows "5 Fields" on the first
                // row only.
                holder.tvCount.setText(getFormattedCount());
            }
            holder.tvOrgName.setText(rowData.getName());
            // The image is reset to unchecked so a recycled holder does not keep another row's
            // tick.
            holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            // Keys are compared with equals; only the row whose key matches selectedFieldKey gets
            // the tick image.
            if (rowData.getKey().equals(selectedFieldKey)) {
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<FormFieldsData> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<FormFieldsData> arrayList) {
        if (arrayList == null)
            arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        // The full redraw also refreshes the count label on the first row.
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvOrgName)
        TextView tvOrgName;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            FormFieldsData rowData = (FormFieldsData) itemView.getTag();

            // Clicking the chosen row clears the choice. Clicking another row makes it the only
            // one chosen.
            if (rowData.getKey().equals(selectedFieldKey)) {
                selectedFieldKey = "";
            } else {
                selectedFieldKey = rowData.getKey();
            }
            // The key is updated before the listener runs, so a listener calling getSelectedField
            // already sees the new choice.
            notifyDataSetChanged();
            if (adapterListener != null) {
                adapterListener.onRowSelected(getAdapterPosition(), rowData);
            }

        }

    }

    public FormFieldsData getSelectedField() {
        // Returns the first field whose key matches, or null if the chosen key is not in the
        // current list.
        for (FormFieldsData rowData : arrayList) {
            if (rowData.getKey().equals(selectedFieldKey)) {
                return rowData;
            }
        }
        return null;
    }

    public interface AdapterListener {
        void onRowSelected(int rowPosition, FormFieldsData rowData);
    }

}
