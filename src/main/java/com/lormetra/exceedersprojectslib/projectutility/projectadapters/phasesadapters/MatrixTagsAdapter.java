/*
 * Keeps its own list of MatrixTagsDAO, empty at first and filled through AddAll, and binds each
 * name to the shared tag row. Whether the delete button shows is decided on every bind from the
 * action string fixed at construction. Delete taps only post the tag to the handler; the list
 * changes through DeleteItem or DeleteAll, and each change redraws all rows.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixTagsDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * The people of one role of a responsibility matrix, one tag each. With the action "edit" every
 * tag has a delete button that hands its MatrixTagsDAO to the handler; with any other action the
 * tags are shown only.
 */
public class MatrixTagsAdapter extends RecyclerView.Adapter<MatrixTagsAdapter.ViewHolder> {

    /**
     * Owned by the adapter; callers see it only through GetAll's copy.
     */
    private final List<MatrixTagsDAO> mTags = new ArrayList<>();
    private final Activity context;
    private final ProjectsDAO mProject;
    private final Handler mHandler;
    private final String action;

    public MatrixTagsAdapter(Activity context, ProjectsDAO project, Handler handler, String action) {
        this.context = context;
        this.mProject = project;
        this.mHandler = handler;
        this.action = action;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_project_tags, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MatrixTagsDAO tag = mTags.get(position);
        holder.title.setText(tag.getName());
        // Set on every bind so a recycled holder never keeps a delete button the current action
        // does not allow.
        holder.delete_tag.setVisibility("edit".equals(action) ? View.VISIBLE : View.GONE);
        holder.delete_tag.setOnClickListener(v -> {
            if (mHandler != null) {
                Message msg = new Message();
                msg.obj = tag;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    public List<MatrixTagsDAO> GetAll() {
        // Returns a copy, so changes by the caller do not reach the shown list.
        return new ArrayList<>(mTags);
    }

    /** Adds the tags after those shown; a person already shown (same id) is not added twice. */
    public void AddAll(List<MatrixTagsDAO> tags) {
        // Tags must not be null. Each kept tag joins mTags before the next is checked, so
        // duplicates inside the input are dropped too: with id 3 shown and input ids 3, 5, 5, only
        // one 5 is added.
        for (MatrixTagsDAO tag : tags) {
            boolean shown = false;
            for (MatrixTagsDAO old : mTags)
                if (old.getId() == tag.getId())
                    shown = true;
            if (!shown)
                mTags.add(tag);
        }
        notifyDataSetChanged();
    }

    public void DeleteItem(MatrixTagsDAO tag) {
        // Removes the first tag equal to the argument; an unknown tag leaves the list as it is.
        mTags.remove(tag);
        notifyDataSetChanged();
    }

    public void DeleteAll() {
        mTags.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageButton delete_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            delete_tag = itemView.findViewById(R.id.delete_tag);
            itemView.findViewById(R.id.progressbar).setVisibility(View.GONE);
        }
    }
}
