/*
 * Shows announcement tags as selectable filter rows and keeps each row's selection on the
 * AnnouncementTag objects themselves. Callers load tags with setRefreshList, mark preselected ids
 * with setSelectedTags, and read the result with getSelectedTagIds or clear it with resetFilter. A
 * tap on a row toggles its tag, redraws the whole list, and then tells the optional
 * AdapterListener that the filter changed.
 */
package com.belralor.lormetra.features.main.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;

import java.util.ArrayList;

public class AnnouncementFilterAdapter extends RecyclerView.Adapter<AnnouncementFilterAdapter.RecyclerItemViewHolder> {

    private ArrayList<AnnouncementTag> arrayList = new ArrayList<>();
    private CommonActions commonActions;
    private AnnouncementFilterAdapter.AdapterListener adapterListener;
    /**
     * context and commonActions are set only in onCreateViewHolder. onBindViewHolder relies on
     * them, which works because holders are created before they are bound.
     */
    private Context context;

    public void setAdapterListener(AnnouncementFilterAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public AnnouncementFilterAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, parent, false);
        return new AnnouncementFilterAdapter.RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnnouncementFilterAdapter.RecyclerItemViewHolder holder, int position) {

        final AnnouncementTag announcementTag = arrayList.get(position);

        // The tag is stored on the row view so that onClick can find the bound item without
        // looking up the adapter position.
        holder.itemView.setTag(announcementTag);

        // A null list entry leaves the row showing whatever the recycled view last displayed.
        if (announcementTag != null) {

            holder.tvMultiSelectionFilter.setText(announcementTag.getName());
            if (announcementTag.isChecked()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));

            } else {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                // Unselected text takes its color from the theme's colorPrimaryDark attribute,
                // while selected text is a fixed white.
                holder.tvMultiSelectionFilter.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    //    Data setter

    public void setRefreshList(ArrayList<AnnouncementTag> arrayList) {
        // A null list is replaced by an empty one, so the later loops never meet null. Nothing is
        // notified here, so the rows change only on a later refresh.
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
    }

    public void setSelectedTags(ArrayList<String> tags) {
        // Only sets tags to checked; a tag that is already checked stays checked even if its id is
        // not in tags. With tags A, B, C and selection [B], only B becomes checked. A null
        // selection changes nothing and triggers no refresh.
        if (tags != null) {
            for (AnnouncementTag tag : arrayList) {
                if (tags.contains(tag.getInstanceId())) {
                    tag.setChecked(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    //    Data update
    public void updateObject(AnnouncementTag data) {
        for (int i = 0; i < arrayList.size(); i++) {
            AnnouncementTag tag = arrayList.get(i);
            // Only the first tag with the same instance id is replaced, and then the loop stops.
            // With no match, nothing is refreshed.
            if (tag.getInstanceId().equals(data.getInstanceId())) {
                arrayList.set(i, data);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public ArrayList<String> getSelectedTagIds() {
        ArrayList<String> selectedTagIds = new ArrayList<>();
        // Ids come back in list order. With A, B, C where A and C are checked, the result is [A,
        // C]; with none checked it is empty.
        for (AnnouncementTag tag : arrayList) {
            if (tag.isChecked()) {
                selectedTagIds.add(tag.getInstanceId());
            }
        }
        return selectedTagIds;
    }

    public void resetFilter() {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;
        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            AnnouncementTag tag = (AnnouncementTag) itemView.getTag();
            // The tag is toggled in place. updateObject then replaces the entry with the same id
            // and redraws every row before the listener is told.
            tag.setChecked(!tag.isChecked());
            updateObject(tag);
            if (adapterListener != null) {
                adapterListener.onFilterUpdate();
            }
        }
    }

    public interface AdapterListener {
        void onFilterUpdate();
    }
}
