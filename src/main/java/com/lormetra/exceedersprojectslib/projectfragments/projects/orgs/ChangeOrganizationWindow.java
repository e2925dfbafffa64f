/*
 * Shows a bottom sheet that lists the organizations held by a serialized ProjectUserDAO and lets
 * the user pick one. newInstance stores the user in the arguments. onCreate reads it back and,
 * when it has organizations, runs LoadPersonas, whose onPostExecute puts a
 * ListIdenediChangeDAOAdapter on the list that onCreateView's ViewHolder set up. A pick comes back
 * through mSelected, which narrows the user to that organization and posts it to the Handler given
 * by SetHandler. The close button posts the close string instead, so a receiver can tell the two
 * cases apart by the type of msg.obj.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.orgs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectOrganizationsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Objects;

public class ChangeOrganizationWindow extends BottomSheetDialogFragment implements ListIdenediChangeDAOAdapter.ActionAcceptance {
    static ChangeOrganizationWindow fragment;
    Activity bContext;
    ViewHolder holder;
    ProjectUserDAO personas;

    Handler mHander;
    private RecyclerView.LayoutManager mOrgLayoutManager;
    private RecyclerView.Adapter mOrganizeAdapter;

    /**
     * A null user is stored as well; onCreate then finds nothing to load and the sheet stays
     * empty.
     */
    public static ChangeOrganizationWindow newInstance(ProjectUserDAO mUser) {
        // This static field refers to whichever instance newInstance created last.
        fragment = new ChangeOrganizationWindow();

        Bundle args = new Bundle();
        args.putSerializable(ProjectUserDAO.BUNDLE_KEY, mUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bContext = getActivity();

        if (getArguments() != null) {
            if (personas != null) {
                personas = null;
            }
            personas = (ProjectUserDAO) getArguments().getSerializable(ProjectUserDAO.BUNDLE_KEY);

            if (personas != null) {
                // A null or empty organization list skips the task, so the sheet opens with no
                // adapter and no rows.
                if (personas.getOrganizations() != null && personas.getOrganizations().size() > 0) {
                    LoadPersonas mTask = new LoadPersonas();
                    mTask.execute();
                }
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_change_organization_window, container, false);
        holder = new ViewHolder(view);
        // Removes the dialog's title bar so only the inflated layout shows in the sheet.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnShowListener(
                new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        // Looks up the sheet container that BottomSheetDialog wraps around the
                        // content, so its behavior and parent can be adjusted.
                        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);

                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();

                        BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
                        // Setting the peek height to the sheet's full height makes the collapsed
                        // state show all of its content, so the user does not have to drag it
                        // open.
                        bottomSheetBehaviour.setPeekHeight(bottomSheet.getHeight());

                        // Asks the view above the CoordinatorLayout to lay out again so the new
                        // peek height takes effect.
                        coordinatorLayout.getParent().requestLayout();
                    }
                });
        return view;
    }

    private class LoadPersonas extends AsyncTask<Void, Void, List<ProjectOrganizationsDAO>> {
        @Override
        protected List<ProjectOrganizationsDAO> doInBackground(Void... voids) {
            // Loads nothing itself: it hands back the list already held by personas, and
            // onPostExecute receives it on the main thread.
            return personas.getOrganizations();
        }

        @Override
        protected void onPostExecute(List<ProjectOrganizationsDAO> result) {
            super.onPostExecute(result);

            // A null or empty result leaves the list without an adapter.
            if (result != null && result.size() > 0) {
                // This window is passed for both roles, so the adapter dismisses and reports the
                // pick to the same instance.
                mOrganizeAdapter = new ListIdenediChangeDAOAdapter(result, bContext, false, ChangeOrganizationWindow.this, ChangeOrganizationWindow.this);
                // Relies on holder created in onCreateView; the new adapter replaces whatever the
                // list showed before.
                holder.org_list.setAdapter(mOrganizeAdapter);
                mOrganizeAdapter.notifyDataSetChanged();
            }
        }
    }

    private class ViewHolder {
        LinearLayout toolbar;
        ImageView close;

        RecyclerView org_list;

        public ViewHolder(View v) {
            toolbar = v.findViewById(R.id.toolbar);
            // SRC_IN tints the toolbar background with the theme color while keeping the
            // drawable's shape.
            toolbar.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            org_list = v.findViewById(R.id.org_list);

            // This also assigns the outer mOrgLayoutManager, so each new ViewHolder replaces it.
            mOrgLayoutManager = new LinearLayoutManager(getActivity());
            org_list.setHasFixedSize(true);
            org_list.setLayoutManager(mOrgLayoutManager);
            org_list.setItemAnimator(new DefaultItemAnimator());

            close = v.findViewById(R.id.close);
            // Only for language code "ar" is the close icon's rotation reset to zero; other
            // languages keep the rotation set in the layout.
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
                close.setRotation(0);
            }
            close.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // Without a handler, the close button only dismisses the sheet; with one,
                    // msg.obj is the localized close string rather than a user.
                    if (mHander != null) {
                        Message msg = new Message();
                        msg.obj = bContext.getString(R.string.close);
                        mHander.sendMessage(msg);
                    }
                    dismiss();
                }
            });
        }
    }

    public void SetHandler(Handler mHander) {
        this.mHander = mHander;
    }

    @Override
    public void mSelected(ProjectOrganizationsDAO org) {

        if (org != null) {
            // Copies the picked organization's ids onto the user and cuts its organization list
            // down to that single entry, so the user sent on carries only the chosen organization.
            personas.setLinkedGroupId(org.getLinkedGroupId());
            personas.setOrganizationId(org.getId());
            personas.getOrganizations().clear();
            personas.getOrganizations().add(org);
            if (mHander != null) {
                Message msg = new Message();
                msg.obj = personas;
                mHander.sendMessage(msg);
            }

            // The sheet closes here only for a non-null organization; a null pick does nothing.
            dismiss();
        }
    }
}
