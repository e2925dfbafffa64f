/*
 * Multiple-choice list over CreateNewProjectPlatformPostDAO items, built on the platform's
 * multiple-choice row, with each item's selected flag as the only state. A tap flips the flag,
 * redraws that row and then calls the listener with the changed platform. UpdateSelection rewrites
 * all flags from a list of SelectionDAO ids, and the two getters read the items back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's platforms a requirement is built for; each can be ticked on or off, and the screen
 * is told of every change.
 */
public class ProjectsPlatformAdapter extends RecyclerView.Adapter<ProjectsPlatformAdapter.ViewHolder> {

    public interface mSelectListner {
        void mSelected(CreateNewProjectPlatformPostDAO ms);
    }

    private final List<CreateNewProjectPlatformPostDAO> mPlatforms;
    private final Activity context;
    private final mSelectListner listener;

    public ProjectsPlatformAdapter(List<CreateNewProjectPlatformPostDAO> platforms, Activity context, mSelectListner listener) {
        // A null list becomes an empty one; otherwise the caller's list and items are used
        // directly, so flag changes are seen through them.
        this.mPlatforms = platforms != null ? platforms : new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreateNewProjectPlatformPostDAO platform = mPlatforms.get(position);
        holder.title.setText(platform.getPlatformName());
        holder.title.setChecked(platform.isSelected());
        holder.itemView.setOnClickListener(v -> {
            platform.setSelected(!platform.isSelected());
            // Only this row is redrawn, since other rows' flags do not change; the listener then
            // sees the flag already flipped.
            notifyItemChanged(holder.getAdapterPosition());
            if (listener != null) {
                listener.mSelected(platform);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPlatforms.size();
    }

    public List<CreateNewProjectPlatformPostDAO> getAllItemList() {
        // Returns the backing list itself, not a copy, so changes to it change what this adapter
        // shows.
        return mPlatforms;
    }

    /**
     * Builds a new list of ticked platforms in list order; empty when none is ticked.
     */
    public List<CreateNewProjectPlatformPostDAO> getAllSelectedItemList() {
        List<CreateNewProjectPlatformPostDAO> selected = new ArrayList<>();
        for (CreateNewProjectPlatformPostDAO platform : mPlatforms) {
            if (platform.isSelected()) {
                selected.add(platform);
            }
        }
        return selected;
    }

    /** Ticks exactly the platforms whose ids are in the selections (none for a null list). */
    public void UpdateSelection(List<SelectionDAO> selections) {
        for (CreateNewProjectPlatformPostDAO platform : mPlatforms) {
            boolean found = false;
            if (selections != null) {
                for (SelectionDAO selection : selections) {
                    // Selections with a null id never match.
                    if (selection.getId() != null && selection.getId() == platform.getProjectPlatformId()) {
                        found = true;
                        break;
                    }
                }
            }
            // Every platform is written, ticked or not, so a tick left from before is cleared;
            // with platform ids 1, 2, 3 and selections holding id 2, only platform 2 ends ticked.
            platform.setSelected(found);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
