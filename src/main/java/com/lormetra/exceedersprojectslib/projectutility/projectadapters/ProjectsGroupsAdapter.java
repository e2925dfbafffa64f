/*
 * Renders each group as a header with its name and count above a nested project list that is shown
 * only while the group is open and has projects. Open groups are tracked by id in mExpanded, so
 * the open state survives row recycling. Opening a group whose projects are still null sends it to
 * the handler without redrawing; the redraw comes when UpdateProjectlist stores the answer and
 * notifies the row.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsGroupsDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of the projects home. A tap on a group opens or closes it; the first opening sends the
 * group to the handler, which loads its projects and hands them back through UpdateProjectlist.
 */
public class ProjectsGroupsAdapter extends RecyclerView.Adapter<ProjectsGroupsAdapter.ViewHolder> {

    private Activity context;
    private List<ProjectsGroupsDAO> mGroups;
    /**
     * Ids of the open groups, matched with equals.
     */
    private List<String> mExpanded = new ArrayList<>();
    String searched_text;
    Handler mHandler;
    int current_showing;
    String viewGroupType;
    String type_selection;

    public ProjectsGroupsAdapter(List<ProjectsGroupsDAO> groups, Activity context, String search, Handler handler, int current_showing, String viewGroupType, String type_selection) {
        // The list is kept as given, not defaulted, so it must not be null; getItemCount and
        // AddAll use it directly.
        this.mGroups = groups;
        this.context = context;
        this.searched_text = search;
        this.mHandler = handler;
        this.current_showing = current_showing;
        this.viewGroupType = viewGroupType;
        this.type_selection = type_selection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectsGroupsDAO group = mGroups.get(position);
        holder.group_name.setText(group.getName());
        // A count of 7 shows as " (7) ".
        holder.group_count.setText(" (" + group.getCount() + ") ");
        boolean expanded = mExpanded.contains(group.getId());
        // Both branches set visibility because holders are recycled; an open group with an empty,
        // non-null list stays hidden.
        if (expanded && group.getProjects() != null && group.getProjects().size() > 0) {
            // A new ProjectsAdapter is built on every bind of an open group.
            holder.group_projects.setAdapter(new ProjectsAdapter(group.getProjects(), context, searched_text, false, current_showing, type_selection, mHandler, null));
            holder.group_projects.setVisibility(View.VISIBLE);
        } else {
            holder.group_projects.setVisibility(View.GONE);
        }
        holder.group_header.setOnClickListener(view -> {
            // remove is true only if the id was open, so this branch closes the group.
            if (mExpanded.remove(group.getId())) {
                notifyItemChanged(holder.getAdapterPosition());
                return;
            }
            mExpanded.add(group.getId());
            // With projects already loaded, or no handler to load them, the row is redrawn at
            // once; otherwise it waits for UpdateProjectlist.
            if (group.getProjects() == null && mHandler != null) {
                Message msg = new Message();
                msg.obj = group;
                mHandler.sendMessage(msg);
            } else {
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    public void AddAll(List<ProjectsGroupsDAO> list) {
        mGroups.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the loaded projects of the group with this id; null marks a group whose projects
     * could not be had, and closes it.
     */
    public void UpdateProjectlist(String groupId, List<ProjectsDAO> projects) {
        for (int i = 0; i < mGroups.size(); i++) {
            // Every group with this non-null id is updated; a group with a null id is never
            // matched.
            if (mGroups.get(i).getId() != null && mGroups.get(i).getId().equals(groupId)) {
                mGroups.get(i).setProjects(projects);
                // With null projects the group is closed again, so its next tap sends it to the
                // handler once more.
                if (projects == null)
                    mExpanded.remove(groupId);
                notifyItemChanged(i);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View group_header;
        TextView group_name;
        TextView group_count;
        RecyclerView group_projects;

        public ViewHolder(View itemView) {
            super(itemView);
            group_header = itemView.findViewById(R.id.group_header);
            group_name = itemView.findViewById(R.id.group_name);
            group_count = itemView.findViewById(R.id.group_count);
            group_projects = itemView.findViewById(R.id.group_projects);
            group_projects.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
