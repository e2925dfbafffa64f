/*
 * Draws each state on the platform's single-choice row with its check taken from the item's
 * selected flag, and the name chosen anew on each bind from the current user's language code. A
 * tap sets the flag on the tapped item and clears it on all others, then redraws the whole list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.bugs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The states a bug can move to; one can be picked at a time. The pick is kept on the items
 * (selected flag) and read back with getAllSelectedItemList.
 */
public class BugsChangeStateAdapter extends RecyclerView.Adapter<BugsChangeStateAdapter.ViewHolder> {

    final List<LoadResultDAO> mStates;
    final Activity context;

    public BugsChangeStateAdapter(List<LoadResultDAO> states, Activity context) {
        // A null list becomes an empty one; a given list is kept by reference, so the selected
        // flags written here live on the caller's items.
        this.mStates = states != null ? states : new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoadResultDAO state = mStates.get(position);
        // For language code "ar" the Arabic name is used unless it is null, in which case the
        // default name is shown.
        boolean arabic = "ar".equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
        holder.title.setText(arabic && state.getArName() != null ? state.getArName() : state.getName());
        holder.title.setChecked(state.isSelected());
        holder.itemView.setOnClickListener(v -> {
            for (LoadResultDAO other : mStates) {
                other.setSelected(other == state);
            }
            // Every row is rebound because the row that lost its check can be anywhere in the
            // list.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mStates.size();
    }

    /**
     * New list in list order; after a tap it holds only the tapped item.
     */
    public List<LoadResultDAO> getAllSelectedItemList() {
        List<LoadResultDAO> selected = new ArrayList<>();
        for (LoadResultDAO state : mStates) {
            if (state.isSelected()) {
                selected.add(state);
            }
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
