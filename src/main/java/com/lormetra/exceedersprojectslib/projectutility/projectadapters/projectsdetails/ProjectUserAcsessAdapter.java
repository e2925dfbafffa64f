/*
 * Shows the users who have access to a project, one row each with full name, role, a coloured
 * badge of initials and a three-dot menu. Row taps and menu choices are not handled here: each
 * goes to the ActionUsers listener as the user plus an action word, and the listener does the
 * work. The three-dot menu is visible only when a project is set and ProjectsShared's access check
 * passes for it. Otherwise the menu is INVISIBLE rather than GONE, so it keeps its space and every
 * row has the same layout.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;

import java.util.List;

/**
 * Users a project is shared with. A row tap asks for the user's details; the row menu offers
 * update and delete to users who may share the project.
 */
public class ProjectUserAcsessAdapter extends RecyclerView.Adapter<ProjectUserAcsessAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectUserAcsessAdapter";
    private Activity context;
    private List<ProjectAccessUserDAO> mUsers;
    String searched_text;
    ProjectsDAO mProject;
    ActionUsers mUserListner;
    int pageSize;

    /**
     * The user list is kept by reference, so the caller's later changes to it show after a notify
     * call; it must not be null, since getItemCount reads its size.
     */
    public ProjectUserAcsessAdapter(List<ProjectAccessUserDAO> users, Activity context, String text, ProjectsDAO project, ActionUsers mListner, int pageSize) {
        this.mUsers = users;
        this.context = context;
        this.searched_text = text;
        this.mProject = project;
        this.mUserListner = mListner;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_project_access_user, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectAccessUserDAO user = mUsers.get(position);
        // First and last name are joined with one space as they are, and this one string feeds the
        // shown name, the initials and the badge colour.
        String name = user.getUserFirstName() + " " + user.getUserLastName();
        holder.name.setText(name);
        holder.role.setText(user.getRole());
        holder.name_init.setText(ProjectsShared.getInstance().Initials(name));
        // The colour string from ProjectsShared is parsed with Color.parseColor, which throws on a
        // malformed string; SRC_IN tints the background drawable's shape with that colour.
        holder.name_init_bg.getBackground().setColorFilter(
                Color.parseColor(ProjectsShared.getInstance().GetRandomInitialColor(name)), PorterDuff.Mode.SRC_IN);

        if (mProject != null && ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
            holder.menu_3_dots.setVisibility(View.VISIBLE);
        } else {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }
        // Both listeners capture this bind's user, so a recycled row always acts on the user it
        // now shows.
        holder.menu_3_dots.setOnClickListener(view -> ShowMenu(view, user));
        holder.itemView.setOnClickListener(view -> {
            if (mUserListner != null)
                mUserListner.mSelectedUser(user, "details");
        });
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * Looks up the row's views once by their ids in row_project_access_user, so binding does no
     * view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_init;
        LinearLayout name_init_bg;
        TextView name;
        TextView role;
        ImageView menu_3_dots;

        public ViewHolder(View itemView) {
            super(itemView);
            name_init_bg = itemView.findViewById(R.id.name_init_bg);
            name_init = itemView.findViewById(R.id.name_init);
            name = itemView.findViewById(R.id.name);
            role = itemView.findViewById(R.id.role);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
        }
    }

    /**
     * Builds a new popup on each tap, anchored to the dots. The delete item maps to "delete" and
     * the edit item to "update"; any other item sends nothing.
     */
    private void ShowMenu(View v, ProjectAccessUserDAO mSelected) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // With no listener set, the menu still opens, but picking an item does nothing.
                if (mUserListner == null)
                    return false;
                if (menuItem.getItemId() == R.id.action_delete) {
                    mUserListner.mSelectedUser(mSelected, "delete");
                } else if (menuItem.getItemId() == R.id.action_edit) {
                    mUserListner.mSelectedUser(mSelected, "update");
                }
                return false;
            }
        });
        // Items are inflated into the popup's own menu after the click listener is attached and
        // just before the popup is shown.
        popup.inflate(R.menu.project_users_menu);
        popup.show();
    }

    /**
     * action is "details", "update" or "delete".
     */
    public interface ActionUsers {
        /**
         * Called from click handlers on the main thread; the user passed is the same object held
         * in this adapter's list.
         */
        void mSelectedUser(ProjectAccessUserDAO user, String action);
    }
}
