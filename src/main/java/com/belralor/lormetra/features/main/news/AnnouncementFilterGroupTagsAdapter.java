/*
 * A RecyclerView adapter shows Member entries as selectable filter chips that are checked or
 * unchecked in place on each Member. setRefreshList sets the data, setSelectedTags pre-checks by
 * id, and a row click toggles its Member, unchecks all others through updateObject, then notifies
 * the listener. getSelectedTagIds reads the checked ids back, and resetFilter unchecks everything.
 */
package com.belralor.lormetra.features.main.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;

import java.util.ArrayList;

public class AnnouncementFilterGroupTagsAdapter extends RecyclerView.Adapter<AnnouncementFilterGroupTagsAdapter.RecyclerItemViewHolder> {

    private Context context;
    private CommonActions commonActions;

    private ArrayList<Member> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and CommonActions are captured on each view creation, and onBindViewHolder uses
        // them for colors and drawables.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, parent, false);
        return new RecyclerItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        Member tag = arrayList.get(position);
        // The bound Member is stored on the row view so the holder's click handler can read it
        // back.
        holder.itemView.setTag(tag);
        if (tag != null) {
            String name = tag.getProfile().getFirstName();
            holder.tvMultiSelectionFilter.setText(name);

            // A checked row shows the check icon, the selected background and white text; an
            // unchecked row hides the icon and uses colorPrimaryDark from the theme.
            if (tag.isChecked()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setRefreshList(ArrayList<Member> arrayList) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.arrayList = arrayList;
    }

    /**
     * Only sets checks; ids not in selectedTagIds leave an item's current state unchanged. A null
     * list does nothing and skips the refresh.
     */
    public void setSelectedTags(ArrayList<String> selectedTagIds) {
        if (selectedTagIds != null) {
            for (Member tag : arrayList) {
                if (selectedTagIds.contains(tag.getIdenedi())) {
                    tag.setChecked(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces entries whose id equals the input's id and unchecks all others. So after a click,
     * at most the clicked id stays checked: with Public checked, clicking A leaves only A checked,
     * and clicking A again leaves none.
     */
    public void updateObject(Member inputObject) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getIdenedi().equals(inputObject.getIdenedi())) {
                arrayList.set(i, inputObject);
            } else {
                Member tg = arrayList.get(i);
                tg.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects ids in list order from the current check state, returning an empty list when
     * nothing is checked.
     */
    public ArrayList<String> getSelectedTagIds() {
        ArrayList<String> tagIds = new ArrayList<>();
        for (Member tag : arrayList) {
            if (tag.isChecked()) {
                tagIds.add(tag.getIdenedi());
            }
        }
        return tagIds;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetFilter() {
        for (int i = 0; i < arrayList.size(); i++) {
            Member tg = arrayList.get(i);
            tg.setChecked(false);
        }
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;
        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;

        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Toggles the Member from the row tag, then updateObject unchecks the others before
            // the listener re-reads the selection.
            Member readHolder = (Member) itemView.getTag();
            boolean isChecked = readHolder.isChecked();
            readHolder.setChecked(!isChecked);
            updateObject(readHolder);
            if (adapterListener != null) {
                adapterListener.onFilterUpdate();
            }
        }
    }

    public interface AdapterListener {
        void onFilterUpdate();
    }
}
