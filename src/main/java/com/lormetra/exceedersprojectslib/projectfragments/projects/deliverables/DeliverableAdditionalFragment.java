/*
 * Shows a deliverable's audit details (creation date, creator, modifier and owner) in a fragment.
 * onCreate reads the project and deliverable from the argument bundle. onCreateView inflates the
 * layout, binds its views through the inner ViewHolder, reapplies the theme stored in the static
 * ProjectConstants.ThemeId when it is positive, and then fills the views from the deliverable.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;

public class DeliverableAdditionalFragment extends Fragment {

    public DeliverableAdditionalFragment() {
        // Required empty public constructor
    }



    /**
     * The bundle is empty, so the lookups in onCreate find neither key and both fields stay null,
     * which leaves UpdateViewAccordingly with nothing to show.
     */
    public static DeliverableAdditionalFragment newInstance() {
        DeliverableAdditionalFragment fragment = new DeliverableAdditionalFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lookups cast the stored values, so a value stored under either key must be of the
        // matching DAO type.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mDeliverable = (MyDeliverablesDAO) getArguments().getSerializable(MyDeliverablesDAO.BUNDLE_KEY);
        }
    }

    ViewHolder holder;
    Activity bContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // bContext stays null while the fragment is detached, and SetTheme then skips the
            // theme change.
            if(getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }
        v_globale = inflater.inflate(R.layout.fragment_deliverables_additionals, container, false);
        // The holder must exist before UpdateViewAccordingly runs, because that method writes
        // through its views.
        holder  = new ViewHolder(v_globale);

        if (ProjectConstants.ThemeId>0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        UpdateViewAccordingly();

        return v_globale;
    }
    ProjectsDAO mProject;
    MyDeliverablesDAO mDeliverable;
    public void SetTheme(int themeId) {
        // The call is ignored when no activity has been captured or the fragment is not added.
        // Otherwise the style is applied to the activity's theme with force set to true, and the
        // id is saved for later views.
        if(bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);

            ProjectConstants.ThemeId = themeId;
        }
    }


    class ViewHolder {
        TextView created_by,created_on,modified_by,last_modified,owner_name;
        LinearLayout last_modified_row,modified_by_row,created_by_row,owner_row;
        public ViewHolder(View relate) {

            // getActivity() is called directly here, so the holder can only be built while the
            // fragment is attached.
            imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            modified_by_row  =  relate.findViewById(R.id.modified_by_row);
            last_modified_row  =  relate.findViewById(R.id.last_modified_row);
            created_by_row  =  relate.findViewById(R.id.created_by_row);
            owner_row  =  relate.findViewById(R.id.owner_row);


            modified_by =  relate.findViewById(R.id.modified_by);
            last_modified =  relate.findViewById(R.id.last_modified);
            created_by =  relate.findViewById(R.id.created_by);

            created_on =  relate.findViewById(R.id.created_on);
            owner_name =  relate.findViewById(R.id.owner_name);


        }
    }
    View v_globale = null;
    InputMethodManager imm = null;

    private void UpdateViewAccordingly() {
        // When no deliverable was passed, the layout's default contents are left as they are.
        if (mDeliverable != null) {
            holder.created_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mDeliverable.getCreatedOnDate(),false));


            // A row is made visible only when its string is non-null and non-empty. Nothing here
            // hides a row, so rows with no value keep the visibility set in the layout.
            if (mDeliverable.getCreatedBy()!=null && mDeliverable.getCreatedBy().length() >0) {
                holder.created_by_row.setVisibility(View.VISIBLE);
                holder.created_by.setText(""+mDeliverable.getCreatedBy());
            }

            if (mDeliverable.getModifiedBy()!=null && mDeliverable.getModifiedBy().length() >0) {
                holder.modified_by.setText(""+mDeliverable.getModifiedBy());
                holder.modified_by_row.setVisibility(View.VISIBLE);
            }

            if (mDeliverable.getOwnerName()!=null && mDeliverable.getOwnerName().length() >0) {
                holder.owner_name.setText(""+mDeliverable.getOwnerName());
                holder.owner_row.setVisibility(View.VISIBLE);
            }

        }
    }

}
