/*
 * Lists stages as checkable rows built from the platform's multiple-choice layout. Tapping a row
 * flips the stage's own selected flag, redraws that row and passes the stage to the listener. The
 * flags live on the stage objects held in mStages, so getAllSelectedItemList and the list from
 * getAllItemList reflect taps at once. UpdateSelection overwrites every flag from a set of ids and
 * then redraws the whole list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's stages a requirement goes through; each can be ticked on or off, and the screen
 * is told of every change.
 */
public class ProjectsStageAdapter extends RecyclerView.Adapter<ProjectsStageAdapter.ViewHolder> {

    /**
     * Called after the tap has already flipped the flag, so isSelected on the argument gives the
     * stage's new state.
     */
    public interface mSelectListner {
        void mSelected(CreateNewProjectStagesPostDAO ms);
    }

    private final List<CreateNewProjectStagesPostDAO> mStages;
    private final Activity context;
    private final mSelectListner listener;

    public ProjectsStageAdapter(List<CreateNewProjectStagesPostDAO> stages, Activity context, mSelectListner listener) {
        // A null list becomes an empty one, so getItemCount gives 0 and neither getter ever
        // returns null.
        this.mStages = stages != null ? stages : new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform row is a CheckedTextView with id text1, which the ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreateNewProjectStagesPostDAO stage = mStages.get(position);
        holder.title.setText(stage.getStageName());
        holder.title.setChecked(stage.isSelected());
        // The listener captures this bind's stage, and rebinding a recycled row replaces it, so a
        // tap acts on the stage the row currently shows.
        holder.itemView.setOnClickListener(v -> {
            stage.setSelected(!stage.isSelected());
            // The position is read at tap time rather than taken from the bind's position, which
            // can be stale after changes; the redraw re-runs onBindViewHolder so the check mark
            // follows the flag.
            notifyItemChanged(holder.getAdapterPosition());
            if (listener != null) {
                listener.mSelected(stage);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStages.size();
    }

    public List<CreateNewProjectStagesPostDAO> getAllItemList() {
        return mStages;
    }

    /**
     * Builds a new list on each call, in list order; changing that list leaves mStages alone, but
     * its elements are the same stage objects.
     */
    public List<CreateNewProjectStagesPostDAO> getAllSelectedItemList() {
        List<CreateNewProjectStagesPostDAO> selected = new ArrayList<>();
        for (CreateNewProjectStagesPostDAO stage : mStages) {
            if (stage.isSelected()) {
                selected.add(stage);
            }
        }
        return selected;
    }

    /** Ticks exactly the stages whose ids are in the selections (none for a null list). */
    public void UpdateSelection(List<SelectionDAO> selections) {
        for (CreateNewProjectStagesPostDAO stage : mStages) {
            boolean found = false;
            if (selections != null) {
                for (SelectionDAO selection : selections) {
                    // A selection whose id is null never matches, and the inner loop stops at the
                    // first match because one is enough.
                    if (selection.getId() != null && selection.getId() == stage.getProjectStageId()) {
                        found = true;
                        break;
                    }
                }
            }
            stage.setSelected(found);
        }
        // Any stage may have changed here, so the whole list is redrawn.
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
