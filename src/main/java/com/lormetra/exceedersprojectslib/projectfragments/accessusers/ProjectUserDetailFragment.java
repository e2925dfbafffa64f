/*
 * Shows one shared user, read from the fragment's arguments: full name, role, role description,
 * and one text row per permission. Without arguments, or without a user under the key, the views
 * stay as inflated.
 */
package com.lormetra.exceedersprojectslib.projectfragments.accessusers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectPermissionDAO;

/**
 * Details of one user a project is shared with: name, role, what the role means and the
 * permissions it grants.
 */
public class ProjectUserDetailFragment extends Fragment {

    Activity bContext;
    /**
     * Null when the arguments are missing; onCreateView then fills nothing.
     */
    ProjectAccessUserDAO mUser;

    public ProjectUserDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUser = (ProjectAccessUserDAO) getArguments().getSerializable(ProjectAccessUserDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken when the view is built, because the permission rows need a Context.
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_project_user_detail, container, false);
        TextView name = v.findViewById(R.id.name);
        TextView role = v.findViewById(R.id.role);
        TextView role_description = v.findViewById(R.id.role_description);
        LinearLayout permissions_list = v.findViewById(R.id.permissions_list);
        if (mUser != null) {
            name.setText(mUser.getUserFirstName() + " " + mUser.getUserLastName());
            role.setText(mUser.getRole());
            role_description.setText(mUser.getDescriptionOfRole());
            if (mUser.getPermissions() != null) {
                // Rows are added in the order the user's permissions list holds them; a new layout
                // is inflated each time, so rows never pile up across recreations.
                for (ProjectPermissionDAO permission : mUser.getPermissions()) {
                    TextView row = new TextView(bContext);
                    row.setText(permission.getPermissionTitle());
                    permissions_list.addView(row);
                }
            }
        }
        return v;
    }
}
