/*
 * Backs a RecyclerView of labels with its own list. AddAll fills it, AddNewAll and Delete change
 * one label at a time, and each call refreshes the whole list. Taps are passed to the listener
 * with "add" or "delete" according to the isSystem flag. Callers can read back the full list or
 * only the labels marked as selected.
 */
package com.lormetra.exceedersprojectslib.projectutility;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels of the create-project screen. The list of all labels (isSystem true) tells the listener
 * "add" for a tapped label; the list of the project's labels (isSystem false) tells it "delete".
 * With no listener the list only shows the labels.
 */
public class ProjectsCreateLabelsAdapter extends RecyclerView.Adapter<ProjectsCreateLabelsAdapter.ViewHolder> {

    public interface ActionLabels {
        void mSelected(AllLabelsDAO mItem, String process);
    }

    /**
     * The adapter owns this list and changes it only through its own methods. getAllItemList
     * returns this same list, so edits made through it skip the refresh.
     */
    private final List<AllLabelsDAO> mLabels = new ArrayList<>();
    private final Activity context;
    private final ActionLabels listener;
    private final boolean isSystem;

    public ProjectsCreateLabelsAdapter(Activity context, ActionLabels listener, boolean isSystem) {
        this.context = context;
        this.listener = listener;
        this.isSystem = isSystem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_projects_ass_labels, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllLabelsDAO label = mLabels.get(position);
        holder.title.setText(label.getTagText());
        // The click captures the label bound now; a recycled row gets a new listener at its next
        // bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.mSelected(label, isSystem ? "add" : "delete");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLabels.size();
    }

    public void AddAll(List<AllLabelsDAO> labels) {
        // A null list adds nothing. Existing labels stay, so calling this twice with the same
        // labels appends them again.
        if (labels != null) {
            mLabels.addAll(labels);
        }
        notifyDataSetChanged();
    }

    /** Adds a label unless one with the same tag id is listed already. */
    public void AddNewAll(AllLabelsDAO label) {
        for (AllLabelsDAO listed : mLabels) {
            // Labels match by tag id only, so a second label with the same id but different text
            // is ignored.
            if (listed.getTagId() == label.getTagId()) {
                return;
            }
        }
        mLabels.add(label);
        notifyDataSetChanged();
    }

    public void Delete(AllLabelsDAO label) {
        for (int i = 0; i < mLabels.size(); i++) {
            if (mLabels.get(i).getTagId() == label.getTagId()) {
                // Only the first match is removed, and the refresh runs even when nothing matched.
                mLabels.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public List<AllLabelsDAO> getAllItemList() {
        return mLabels;
    }

    public List<AllLabelsDAO> getAllAssSelectedItemList() {
        List<AllLabelsDAO> selected = new ArrayList<>();
        for (AllLabelsDAO label : mLabels) {
            // Selection is stored on each label, not in the adapter, and the rows bound here never
            // change it.
            if (label.isSelected()) {
                selected.add(label);
            }
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
