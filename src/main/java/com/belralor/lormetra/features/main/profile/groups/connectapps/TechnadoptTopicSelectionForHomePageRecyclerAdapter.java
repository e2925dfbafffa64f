/*
 * Shows a list of topics as single-choice rows with a radio image, and remembers the chosen topic
 * by its id rather than by its position. onCreateViewHolder inflates a row and creates the
 * drawable helper. onBindViewHolder compares each row's id with selectedTopicId to pick the
 * checked or unchecked image. A row click toggles that id, redraws every row and then reports to
 * the listener. setRefreshList replaces the list and loadMoreList appends to it; getSelectedTopic
 * finds the stored id in whatever list is current.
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
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;

import java.util.ArrayList;

public class TechnadoptTopicSelectionForHomePageRecyclerAdapter extends RecyclerView.Adapter<TechnadoptTopicSelectionForHomePageRecyclerAdapter.RecyclerItemViewHolder> {

    private ArrayList<TechnadoptTopicModel> arrayList = new ArrayList<>();
    private CommonActions ca;
    private Context context;
    /**
     * An empty string means no topic is chosen. The setter does not notify, so rows on screen keep
     * their old radio state until they are bound again.
     */
    private String selectedTopicId = "";
    private AdapterListener adapterListener;

    public void setSelectedTopicId(String selectedTopicId) {
        this.selectedTopicId = selectedTopicId;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        context = parent.getContext();
        // ca is created here and used in onBindViewHolder; RecyclerView binds a holder only after
        // creating one.
        ca = new CommonActions(context);
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(itemLayoutView);
        return recyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder,
                                 int position) {
        TechnadoptTopicModel rowData = arrayList.get(position);
        // The tag carries the row's model to onClick, which reads it back instead of indexing the
        // list.
        holder.itemView.setTag(rowData);
        if (rowData != null) {
            holder.tvOrgName.setText(rowData.getTopicName());
            // The image is reset to unchecked first because holders are recycled; without this, a
            // reused row could keep the checked image of another topic.
            holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            // Ids are compared with equals. For example, with selectedTopicId "7", only a row
            // whose topic id is "7" shows checked.
            if (rowData.getTopicId().equals(selectedTopicId)) {
                holder.ivSelected.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<TechnadoptTopicModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<TechnadoptTopicModel> arrayList) {
        // A null list is replaced by an empty one, so code that iterates arrayList keeps working.
        if (arrayList == null)
            arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptTopicModel> arrayList) {
        // Null or empty pages are ignored, so they cause no redraw. Other pages are appended in
        // place to the current list, which may be the same list object given to setRefreshList.
        if (arrayList == null || arrayList.size() == 0)
            return;
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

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
            TechnadoptTopicModel rowData = (TechnadoptTopicModel) itemView.getTag();

            // Clicking the chosen row clears the choice. Clicking any other row makes that row the
            // only one chosen.
            if (rowData.getTopicId().equals(selectedTopicId)) {
                selectedTopicId = "";
            } else {
                selectedTopicId = rowData.getTopicId();
            }
            int position = getAdapterPosition();
            // A full redraw is needed because the previously checked row must also be switched
            // off, wherever it is in the list.
            notifyDataSetChanged();
            if (adapterListener != null) {
                adapterListener.onRowSelected(position, rowData);
            }
        }

    }

    public TechnadoptTopicModel getSelectedTopic(){
        // Returns the first row whose id matches, or null if nothing is chosen or the chosen id is
        // not in the current list.
        for (TechnadoptTopicModel rowData : arrayList){
            if (rowData.getTopicId().equals(selectedTopicId))
                return rowData;
        }
        return null;
    }

    public interface AdapterListener {
        void onRowSelected(int rowPosition, TechnadoptTopicModel rowData);
    }

}
