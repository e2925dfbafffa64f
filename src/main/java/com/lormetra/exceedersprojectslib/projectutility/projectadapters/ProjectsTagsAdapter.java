/*
 * Uses the same tag row layout as the editable tag lists and turns it into a plain label by hiding
 * that layout's extra controls.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of words (labels, e-mail addresses) as read-only tags; a null list shows none.
 */
public class ProjectsTagsAdapter extends RecyclerView.Adapter<ProjectsTagsAdapter.ViewHolder> {

    private final List<String> mTags;
    private final Activity context;

    public ProjectsTagsAdapter(List<String> tags, Activity context) {
        // A null list becomes an empty one; a given list is used as is, so later changes to it are
        // not drawn until the adapter is notified.
        this.mTags = tags != null ? tags : new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_project_tags, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(mTags.get(position));
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // The delete button and progress bar are hidden once per holder; since nothing shows
            // them again, recycled rows stay label-only.
            itemView.findViewById(R.id.delete_tag).setVisibility(View.GONE);
            itemView.findViewById(R.id.progressbar).setVisibility(View.GONE);
        }
    }
}
