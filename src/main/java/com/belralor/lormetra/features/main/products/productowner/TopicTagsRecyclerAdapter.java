/*
 * Shows topic tags in a RecyclerView with a radio-style icon for each tag that is in a separate
 * selection list, plus optional search-text highlighting. The displayed list and the selection are
 * held apart. isSelected and updatedTagsSelection match tags by mapper id, while the remove and
 * update methods match by topic tag id. Row taps and options-button taps go to AdapterListener
 * with the tapped model. Row taps also refresh every row so that selection changes made by the
 * listener show up.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;

import java.util.ArrayList;

public class TopicTagsRecyclerAdapter extends RecyclerView.Adapter<TopicTagsRecyclerAdapter.RecyclerItemViewHolder> {
    private ArrayList<TechnadoptTopicTagModel> arrayList;
    private ArrayList<TechnadoptTopicTagModel> selectedTagsList;
    private String searchValue;
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder can
     * use it.
     */
    private CommonActions ca;
    private AdapterListener adapterListener;

    public TopicTagsRecyclerAdapter() {
        arrayList = new ArrayList<>();
        selectedTagsList = new ArrayList<>();
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setSelectedTagsList(ArrayList<TechnadoptTopicTagModel> selectedTagsList) {
        // A null argument becomes an empty list. Any other list is kept as given, so later toggles
        // change the caller's list too.
        this.selectedTagsList = selectedTagsList == null ? new ArrayList<>() : selectedTagsList;
    }

    public ArrayList<TechnadoptTopicTagModel> getSelectedTagsList() {
        if (selectedTagsList == null) {
            selectedTagsList = new ArrayList<>();
        }
        return selectedTagsList;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Replaced for each new holder, using the context of the parent RecyclerView.
        ca = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_manage_tags, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        TechnadoptTopicTagModel topicTag = arrayList.get(position);
        holder.itemView.setTag(topicTag);

        if (topicTag != null) {
            holder.tvTagName.setText(topicTag.getTagName());
            // Resetting to the unchecked icon first stops a recycled holder from keeping the check
            // of the row it showed before.
            holder.checkBoxBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (isSelected(topicTag)) {
                holder.checkBoxBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }

            // When a query is set, the highlighted text replaces the plain name set above.
            // Otherwise the plain name stays.
            if (!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(topicTag.getTagName())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                ca.PopulateName_Search(searchValue, topicTag.getTagName(), builder, ca.getResourceColor(R.color.colorSearchHighlight));
                holder.tvTagName.setText(new SpannableString(builder));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<TechnadoptTopicTagModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<TechnadoptTopicTagModel> refreshList) {
        // The given list is kept by reference, and loadMoreList appends to that same list.
        arrayList = refreshList == null ? new ArrayList<>() : refreshList;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptTopicTagModel> loadMoreList) {
        // A null or empty page is ignored and causes no refresh.
        if (loadMoreList == null || loadMoreList.size() == 0) return;
        arrayList.addAll(loadMoreList);
        notifyDataSetChanged();
    }

    public void removeObjectById(String tagId) {
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            TechnadoptTopicTagModel topicTag = arrayList.get(i);
            // Only the first tag with a matching topic tag id is removed.
            if (topicTag.getTopicTagId().equals(tagId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            arrayList.remove(index);
            notifyDataSetChanged();
        }
    }

    public void removeObjectFromSelectedList(TechnadoptTopicTagModel topicTagModel) {
        int index = -1;
        for (int i = 0; i < selectedTagsList.size(); i++) {
            TechnadoptTopicTagModel topicTag = selectedTagsList.get(i);
            // Both ids must be non-empty, so a selected tag with an empty id is never removed
            // here.
            if (!CommonObjects.testEmpty(topicTag.getTopicTagId()) && !CommonObjects.testEmpty(topicTagModel.getTopicTagId())
                    && topicTag.getTopicTagId().equals(topicTagModel.getTopicTagId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            selectedTagsList.remove(index);
            // Refreshes every row, because removing a tag from the selection changes a row's icon.
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles a tag in the selection by mapper id. For example, with [A, B] selected, passing a
     * tag with B's mapper id gives [A], and passing a new C gives [A, B, C].
     */
    public void updatedTagsSelection(TechnadoptTopicTagModel topicTagModel) {
        boolean isAdd = true;
        int index = -1;
        // An empty selection is swapped for a new list. After that, a list passed earlier to
        // setSelectedTagsList no longer receives changes.
        if (selectedTagsList == null || selectedTagsList.size() == 0) {
            selectedTagsList = new ArrayList<>();
            selectedTagsList.add(topicTagModel);
        } else {
            for (int i = 0; i < selectedTagsList.size(); i++) {
                TechnadoptTopicTagModel tagModel = selectedTagsList.get(i);
                if (tagModel.getTopicTagsMapperId().equals(topicTagModel.getTopicTagsMapperId())) {
                    // tag already selected so remove from list
                    isAdd = false;
                    index = i;
                    break;
                }
            }

            if (!isAdd) {
                selectedTagsList.remove(index);
            } else {
                selectedTagsList.add(topicTagModel);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(TechnadoptTopicTagModel topicTagModel) {
        if (selectedTagsList != null && selectedTagsList.size() > 0) {
            for (int i = 0; i < selectedTagsList.size(); i++) {
                TechnadoptTopicTagModel selectedTag = selectedTagsList.get(i);
                if (selectedTag.getTopicTagsMapperId().equals(topicTagModel.getTopicTagsMapperId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void updateObjectByData(TechnadoptTopicTagModel topicTagModel) {
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            TechnadoptTopicTagModel technadoptTopicTagModel = arrayList.get(i);
            // Replaces the displayed tag that has the same topic tag id and redraws only that row.
            if (technadoptTopicTagModel.getTopicTagId().equals(topicTagModel.getTopicTagId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            arrayList.set(index, topicTagModel);
            notifyItemChanged(index);
        }
        // Runs even when the tag is not on display, so the selected copy still gets the new data.
        updateObjectInSelectedList(topicTagModel);
    }

    private void updateObjectInSelectedList(TechnadoptTopicTagModel topicTagModel) {
        int index = -1;
        for (int i = 0; i < selectedTagsList.size(); i++) {
            TechnadoptTopicTagModel technadoptTopicTagModel = selectedTagsList.get(i);
            if (technadoptTopicTagModel.getTopicTagId().equals(topicTagModel.getTopicTagId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // No notify call is made here. The row redraws only through notifyItemChanged above,
            // if the tag is on display.
            selectedTagsList.set(index, topicTagModel);
        }
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.checkBoxBtn)
        ImageView checkBoxBtn;
        @BindView(R.id.tvTagName)
        TextView tvTagName;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;

        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row and its options button share one listener and are told apart by view id in
            // onClick.
            view.setOnClickListener(this);
            ibOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapterListener == null) return;

            // Reads the model from the tag that onBindViewHolder set, not by looking up the
            // position in the list.
            TechnadoptTopicTagModel topicTagModel = (TechnadoptTopicTagModel) itemView.getTag();
            if (v.getId() == R.id.ibOptions) {
                adapterListener.onOptionsClicked(getAdapterPosition(), topicTagModel);
            } else {
                adapterListener.onRowClicked(getAdapterPosition(), topicTagModel);
                // The refresh comes after the listener, so a selection the listener changed is
                // drawn at once.
                notifyDataSetChanged();
            }

        }

    }

    /**
     * Gets the adapter position and the tag model for taps on a row or on its options button.
     */
    public interface AdapterListener {
        void onOptionsClicked(int position, TechnadoptTopicTagModel topicTagModel);
        void onRowClicked(int position, TechnadoptTopicTagModel topicTagModel);
    }
}
