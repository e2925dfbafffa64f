/*
 * Drives a bug-list filter screen: it loads the bug enumeration and the users who can access the
 * project, then shows one field for each filter criterion (relates-to, status, type, sprint,
 * priority, created by, assignee, tags). Tapping a field opens a selection bottom sheet whose
 * result comes back through mHandler with a return code; the handler rewrites the matching list
 * inside the shared filter object and calls UpdateViewAccordingly to redraw every field. Save
 * posts the filter on the default EventBus and finishes the host activity, and the reset controls
 * swap in a fresh post from the application. The fields filter, isResetApplied, datafilled and
 * userDataFilled are shared by all of these paths. onCreate must read the arguments before
 * onCreateView, which needs a non-null entitySelection and builds holder before any listener or
 * redraw runs.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Both save and back call finish() on the host activity, so the fragment is expected to be the
 * whole content of its own activity.
 */
public class FilterBugsListingFragment extends Fragment {

    /**
     * Assigned in onCreateView after the ViewHolder is built; the field listeners read it only
     * when clicked, so by then it is set. The same handler is passed to every bottom sheet, and it
     * tells the results apart only by return code.
     */
    Handler mHandler;

    /**
     * Rebuilt on each onCreateView from the newly inflated view; every listener and every redraw
     * reaches its widgets through this holder.
     */
    ViewHolder holder;
    View v_globale = null;

    /**
     * Set true by either reset control. It goes back to false only when a selection with at least
     * one item arrives, while an empty selection leaves it as it was. Save reads it to choose the
     * user-applied flag, and back reads it to decide whether to post before closing.
     */
    boolean isResetApplied = false;

    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    /**
     * Filled in by the ViewHolder constructor from the host activity.
     */
    InputMethodManager imm = null;
    /**
     * Keeps the most recent users request that GetProjectAccessUsers enqueued.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;

    /**
     * The host activity, captured once in onCreateView. String lookups, drawables, the Retrofit
     * client and the bottom sheets all go through it, and SetTheme does nothing while it is null.
     */
    Activity bContext;

    /**
     * The filter being edited. Reset replaces the whole object, whereas selection results clear
     * and refill its inner lists in place; save posts it as it stands.
     */
    ProjectBugsFilterPostDAO filter;
    /**
     * The last successful users response. GetOwners and GetOwnersName search it and give empty
     * results until it arrives.
     */
    ProjectsUserAccessResponseListDAO userDataFilled;

    /**
     * The bug enumeration response, holding one section for each form type. Every Respective*
     * lookup searches it, and it stays null until AddFormatListing succeeds.
     */
    ProjectPreLoadResultDAO datafilled;

    /**
     * Read from the "BugId" argument key. newInstance stores only the two serializable keys, so
     * for fragments built there Bundle.getInt falls back to its default of 0.
     */
    int BugId = 0;
    /**
     * Its selection type ("project", "requirement", "deliverable" or "scope") sets the entity id
     * and relates-to code on reset, hides or trims options, and gives the project id for both
     * network loads.
     */
    EntityBugCreateDAO entitySelection;

    /**
     * Stores the filter and the EntityBugCreateDAO, which onCreateView dereferences, under their
     * BUNDLE_KEYs.
     */
    public static FilterBugsListingFragment newInstance(ProjectBugsFilterPostDAO param1, EntityBugCreateDAO entitySelection) {
        FilterBugsListingFragment fragment = new FilterBugsListingFragment();
        Bundle args = new Bundle();
        // putSerializable takes a Serializable, so both DAO types have to implement it; onCreate
        // reads them back with the same keys and casts.
        args.putSerializable(ProjectBugsFilterPostDAO.BUNDLE_KEY,param1);
        args.putSerializable(EntityBugCreateDAO.BUNDLE_KEY,entitySelection);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filter = (ProjectBugsFilterPostDAO) getArguments().getSerializable(ProjectBugsFilterPostDAO.BUNDLE_KEY);
            entitySelection = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            BugId = getArguments().getInt("BugId");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        try {
            // getActivity() returns null when the fragment is not attached; in that case bContext
            // keeps its earlier value.
            if(getActivity()!=null)
                bContext = getActivity();
        }catch (Exception ex){}

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v_globale = inflater.inflate(R.layout.fragment_filter_bugs, container, false);
        holder = new ViewHolder(v_globale);

        // A positive stored theme id is applied again; SetTheme also writes the same id back to
        // ProjectConstants.ThemeId.
        if(ProjectConstants.ThemeId > 0){
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();

        // Both requests use the project id, even when the selection is a requirement or
        // deliverable. They finish asynchronously in either order, and each success redraws the
        // fields, so names fill in as data arrives.
        AddFormatListing(entitySelection.getmProject().getProjectId());
        GetProjectAccessUsers("", entitySelection.getmProject().getProjectId());


        // Acts as a reset, the same as the toolbar right button. It fetches a new default post
        // from the application and fills in the organization plus an entity for the selection
        // type: project gives the project id with "1", requirement gives the requirement id with
        // "2", deliverable gives the deliverable id with "3", and scope gives the project id with
        // "4". Any other type leaves the entity fields as the fresh post had them.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filter!=null){

                    isResetApplied = true;
                    // The reference is replaced instead of cleared, so every earlier selection is
                    // dropped at once and the redraw shows the defaults of the fresh post.
                    filter = ProjectApplication.getInstance().GetProjectBugsPost();

                    if (filter != null) {

                        filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                        if (entitySelection != null) {
                            if (entitySelection.getSelectioType().equals("project")) {
                                filter.setEntityId(entitySelection.getmProject().getProjectId());
                                filter.setRelatesTo("1");
                            } else if (entitySelection.getSelectioType().equals("requirement")) {
                                filter.setEntityId(entitySelection.getmRequirement().getRequirementId());
                                filter.setRelatesTo("2");
                            }else if (entitySelection.getSelectioType().equals("deliverable")) {
                                filter.setEntityId(entitySelection.getmDeliverable().getDeliverableId());
                                filter.setRelatesTo("3");
                            }else if (entitySelection.getSelectioType().equals("scope")) {
                                filter.setEntityId(entitySelection.getmProject().getProjectId());
                                filter.setRelatesTo("4");
                            }
                        }
                    }

                    UpdateViewAccordingly();

                }

            }
        });


        // The user-applied flag is false only when a reset happened with no later non-empty pick;
        // otherwise it is true. Subscribers to EventMessage on the default bus receive the filter,
        // and then the activity closes.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isResetApplied) {
                    filter.setUserFilterApplied(false);
                } else {
                    filter.setUserFilterApplied(true);
                }

                EventMessage msg = new EventMessage();
                msg.setBugs_filter(filter);
                EventBus.getDefault().post(msg );
                getActivity().finish();

            }
        });




        // Both data sources are still null at this point, so every id resolves to "". For example,
        // a status list [1, 4] shows as "" here, because the first empty name is skipped as a
        // first item and the second is also assigned as a first item. The real names appear once
        // the responses trigger another redraw.
        UpdateViewAccordingly();

        // Bound to the main looper, so the view updates run on the UI thread whichever thread
        // sends the message. msg.obj is expected to be a ListOfSelectionDAO, and its return code
        // picks the list to rewrite: 5 relates-to, 2 status, 3 type, 6 sprint, 7 priority, 8
        // created by, 9 assigned to, 10 tags.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                try {

                    // A wrong object type, or any exception inside the branches, is swallowed by
                    // the catch below, and the filter stays as it was up to that point.
                    ListOfSelectionDAO ddd = (ListOfSelectionDAO) msg.obj;

                    if (ddd != null) {

                        // The same rule holds for every code. A non-empty list replaces the target
                        // list completely and clears isResetApplied. An empty list only clears the
                        // target, leaving the flag alone. A null list changes nothing.
                        if (ddd.getReturn_code() == 5) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                // Clearing first means the sheet returns the full selection, not a
                                // change. For example, relates-to ["1","3"] followed by a pick of
                                // 3 and 4 becomes ["3","4"].
                                filter.getFilterObject().getRelatesTo().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Relates-to ids are kept as strings, so id 3 is stored as
                                    // "3"; UpdateViewAccordingly turns them back into numbers with
                                    // Integer.parseInt.
                                    filter.getFilterObject().getRelatesTo().add(sel_obj.getId()+"");
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getRelatesTo().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 2) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                filter.getFilterObject().getStatus().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Status ids are stored as the numeric ids from the sheet,
                                    // which the Statuses picker later compares with contains to
                                    // pre-tick items.
                                    filter.getFilterObject().getStatus().add(sel_obj.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getStatus().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 3) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                filter.getFilterObject().getTypeId().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Type ids get the same treatment as statuses; on display they
                                    // are looked up in the "Type" section.
                                    filter.getFilterObject().getTypeId().add(sel_obj.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getTypeId().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 6) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                filter.getFilterObject().getSprintId().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Sprint ids are looked up in the "Sprints" section on
                                    // display.
                                    filter.getFilterObject().getSprintId().add(sel_obj.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getSprintId().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 7) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                filter.getFilterObject().getPriorityIds().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Priority ids are looked up in the "Priority" section on
                                    // display.
                                    filter.getFilterObject().getPriorityIds().add(sel_obj.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getPriorityIds().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 8) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                filter.getFilterObject().getCreatedByIds().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Created-by ids are user ids, and they resolve to names
                                    // through userDataFilled, not datafilled.
                                    filter.getFilterObject().getCreatedByIds().add(sel_obj.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getCreatedByIds().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 9) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                filter.getFilterObject().getAssignedToIds().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    // Assigned-to ids come from the same user list as created-by;
                                    // only the return code, 9 instead of 8, keeps the two apart.
                                    filter.getFilterObject().getAssignedToIds().add(sel_obj.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    filter.getFilterObject().getAssignedToIds().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (ddd.getReturn_code() == 10) {

                            if (ddd != null && ddd.getList() != null && ddd.getList().size() > 0) {

                                // Tags keep two parallel lists: ids for the filter and names for
                                // display. Both are cleared and refilled together, so index i of
                                // each always refers to the same tag.
                                filter.getFilterObject().getTags().clear();
                                filter.getFilterObject().getProjectTagsTitles().clear();

                                for (SelectionDAO sel_obj : ddd.getList()) {
                                    filter.getFilterObject().getTags().add(sel_obj.getId());
                                    // The Tags field shows these stored titles directly, so tag
                                    // names show up even before datafilled loads.
                                    filter.getFilterObject().getProjectTagsTitles().add(sel_obj.getName());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else {
                                if (ddd != null && ddd.getList() != null && ddd.getList().size() == 0) {

                                    // Both lists are cleared on an empty selection so they keep
                                    // the same length.
                                    filter.getFilterObject().getTags().clear();
                                    filter.getFilterObject().getProjectTagsTitles().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        }
                    }

                } catch (Exception ex){}

            }

        };


        return v_globale;
    }

    /**
     * For each criterion, a non-empty list is shown as its resolved names joined by "," with no
     * spaces, and an empty or null list shows the "all" string. Names come from datafilled
     * sections for the enumeration fields, from userDataFilled for people, and from the stored
     * titles for tags. filter must be non-null, and bContext must be set for the "all" text.
     */
    private void UpdateViewAccordingly() {


        //RelatesTo
        if (filter.getFilterObject().getRelatesTo() != null && filter.getFilterObject().getRelatesTo().size() > 0) {

            // The first-item test is "text so far is empty", not the loop index. Because of that,
            // unmatched ids at the front are dropped silently, and a later unmatched id leaves a
            // trailing comma. For example, with ids [3, 5, 7] where only 5 ("B") resolves, the
            // text is "B,".
            String relatedTo = "";

            for (String id : filter.getFilterObject().getRelatesTo()) {

                if (relatedTo.length() == 0) {
                    // Integer.parseInt throws NumberFormatException on text that is not numeric;
                    // the strings here come from numeric ids stored as text.
                    relatedTo = RespectiveLoadDataName("RelatesTo", Integer.parseInt(id));
                } else {
                    relatedTo += "," + RespectiveLoadDataName("RelatesTo", Integer.parseInt(id));
                }

            }

            holder.relatesTo.setText(relatedTo);

        } else {
            holder.relatesTo.setText(bContext.getString(R.string.all));
        }


        //Statuses
        if (filter.getFilterObject().getStatus() != null && filter.getFilterObject().getStatus().size() > 0) {

            String statuses = "";

            // The status ids resolve against the "Statuses" section; an id missing from it adds an
            // empty name.
            for (int id : filter.getFilterObject().getStatus()) {

                if (statuses.length() == 0) {
                    statuses = RespectiveLoadDataName("Statuses", id);
                } else {
                    statuses += "," + RespectiveLoadDataName("Statuses", id);
                }

            }

            holder.Statuses.setText(statuses);

        } else {
            holder.Statuses.setText(bContext.getString(R.string.all));
        }



        //Types
        if (filter.getFilterObject().getTypeId() != null && filter.getFilterObject().getTypeId().size() > 0) {

            String types = "";

            // Note that the section name here is the singular "Type"; it has to match the form
            // type the server sends exactly.
            for (int id : filter.getFilterObject().getTypeId()) {

                if (types.length() == 0) {
                    types = RespectiveLoadDataName("Type", id);
                } else {
                    types += "," + RespectiveLoadDataName("Type", id);
                }

            }

            holder.Types.setText(types);

        } else {
            holder.Types.setText(bContext.getString(R.string.all));
        }



        //Sprints
        if (filter.getFilterObject().getSprintId() != null && filter.getFilterObject().getSprintId().size() > 0) {

            String sprints = "";

            for (int id : filter.getFilterObject().getSprintId()) {

                if (sprints.length() == 0) {
                    sprints = RespectiveLoadDataName("Sprints", id);
                } else {
                    sprints += "," + RespectiveLoadDataName("Sprints", id);
                }

            }

            holder.Sprints.setText(sprints);

        } else {
            holder.Sprints.setText(bContext.getString(R.string.all));
        }


        if (filter.getFilterObject().getSprintId() != null && filter.getFilterObject().getSprintId().size() > 0) {

            String sprints = "";

            for (int id : filter.getFilterObject().getSprintId()) {

                if (sprints.length() == 0) {
                    sprints = RespectiveLoadDataName("Sprints", id);
                } else {
                    sprints += "," + RespectiveLoadDataName("Sprints", id);
                }

            }

            holder.Sprints.setText(sprints);

        } else {
            holder.Sprints.setText(bContext.getString(R.string.all));
        }


        //Priority
        if (filter.getFilterObject().getPriorityIds() != null && filter.getFilterObject().getPriorityIds().size() > 0) {

            String priority = "";

            for (int id : filter.getFilterObject().getPriorityIds()) {

                if (priority.length() == 0) {
                    priority = RespectiveLoadDataName("Priority", id);
                } else {
                    priority += "," + RespectiveLoadDataName("Priority", id);
                }

            }

            holder.Priority.setText(priority);

        } else {
            holder.Priority.setText(bContext.getString(R.string.all));
        }


        //Createdby
        if (filter.getFilterObject().getCreatedByIds() != null && filter.getFilterObject().getCreatedByIds().size() > 0) {

            String owner = "";

            for (int id : filter.getFilterObject().getCreatedByIds()) {

                if (owner.length() == 0) {
                    // GetOwnersName gives "First Last" or "" for an id with no match, so the
                    // joining rule above applies to people too.
                    owner = GetOwnersName(id);
                } else {
                    owner += "," + GetOwnersName(id);
                }

            }

            holder.CreatedBy.setText(owner);

        } else {
            holder.CreatedBy.setText(bContext.getString(R.string.all));
        }


        //AssignTo
        if (filter.getFilterObject().getAssignedToIds() != null && filter.getFilterObject().getAssignedToIds().size() > 0) {

            String owner = "";

            for (int id : filter.getFilterObject().getAssignedToIds()) {

                if (owner.length() == 0) {
                    // Assignee names come from the same user list as created-by names.
                    owner = GetOwnersName(id);
                } else {
                    owner += "," + GetOwnersName(id);
                }

            }

            holder.Assignee.setText(owner);

        } else {
            holder.Assignee.setText(bContext.getString(R.string.all));
        }


        //Tags
        if (filter.getFilterObject().getProjectTagsTitles() != null && filter.getFilterObject().getProjectTagsTitles().size() > 0) {

            // Titles are joined exactly as stored, with no lookup, so a blank title still takes a
            // slot.
            String tags = "";
            for (String str : filter.getFilterObject().getProjectTagsTitles()){
                if (tags.length() == 0) {
                    tags = str;
                } else {
                    tags += "," + str;
                }
            }

            holder.Tags.setText(tags);

        } else {
            holder.Tags.setText(bContext.getString(R.string.all));
        }

    }


    /**
     * applyStyle with force set to true lets the style's attributes override values already in the
     * activity theme. The id is stored statically in ProjectConstants, so onCreateView applies it
     * again on later screens. It does nothing before bContext is captured or while the fragment is
     * not added.
     */
    public void SetTheme(int theme) {
        if(bContext !=null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }



    private void SetUpToolbar() {

        //region Set up Tool bar
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        //endregion

        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));

        String language = ProjectApplication.getInstance().getProjectUser().getLangugeCode();
        // A 180-degree rotation mirrors the back arrow for Arabic. setRotation sets an absolute
        // angle, so the same call in ViewHolder still leaves it at 180, not 360.
        if (language.equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        //region Set Toolbar back navigation click
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a reset, back posts the filter with the flag false, so subscribers receive
                // the reset state before the screen closes. Otherwise it only closes, and any
                // picks made since opening are not posted.
                if(isResetApplied){

                    filter.setUserFilterApplied(false);

                    EventMessage msg = new EventMessage();
                    msg.setBugs_filter(filter);
                    EventBus.getDefault().post(msg);
                    getActivity().finish();

                } else{
                    getActivity().finish();
                }
            }
        });
        //endregion

        //region Toolbar Right Menu
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filter!=null){

                    isResetApplied = true;
                    // Same reset as cancel_btn: a fresh post from the application, the
                    // organization id, then the entity id and relates-to code for the selection
                    // type.
                    filter = ProjectApplication.getInstance().GetProjectBugsPost();

                    if (filter != null) {

                        filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                        if (entitySelection != null) {
                            if (entitySelection.getSelectioType().equals("project")) {
                                filter.setEntityId(entitySelection.getmProject().getProjectId());
                                filter.setRelatesTo("1");
                            } else if (entitySelection.getSelectioType().equals("requirement")) {
                                filter.setEntityId(entitySelection.getmRequirement().getRequirementId());
                                filter.setRelatesTo("2");
                            }else if (entitySelection.getSelectioType().equals("deliverable")) {
                                filter.setEntityId(entitySelection.getmDeliverable().getDeliverableId());
                                filter.setRelatesTo("3");
                            }else if (entitySelection.getSelectioType().equals("scope")) {
                                filter.setEntityId(entitySelection.getmProject().getProjectId());
                                filter.setRelatesTo("4");
                            }
                        }
                    }

                    UpdateViewAccordingly();

                }
            }
        });
        //endregion

    }


    /**
     * Shows the loader and then enqueues the enumeration request. The loader is hidden on success,
     * on HTTP error, on network failure, and on an exception thrown while building the request.
     * Only a successful response changes datafilled and the label visibility.
     */
    public void AddFormatListing(int projectId) {

        StartLoader();

        try {

            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // On Android, Retrofit's enqueue delivers callbacks on the main thread, so the views
            // can be touched directly in them.
            apiService.GetBugsEnumeration(projectId).enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {

                        // For deliverable selections the requirements field is hidden.
                        if (entitySelection != null && entitySelection.getSelectioType().equals("deliverable")) {
                            holder.requirements_Label.setVisibility(View.GONE);
                        }

                        // A successful response can still have a null body. The lookups treat a
                        // null datafilled as having no data, so names resolve to "".
                        datafilled = response.body();

                        // The sprint field appears only when the "Sprints" section has at least
                        // one entry.
                        List<LoadResultDAO> sprint_list = RespectiveLoadDataObject("Sprints");

                        if (sprint_list != null && sprint_list.size() > 0) {
                            holder.Sprint_Label.setVisibility(View.VISIBLE);
                        } else {
                            holder.Sprint_Label.setVisibility(View.GONE);
                        }

                        // A selection already tied to a sprint hides the sprint field, whatever
                        // the section holds.
                        if (entitySelection != null && entitySelection.getmSprint() != null) {
                            holder.Sprint_Label.setVisibility(View.GONE);
                        }

                        UpdateViewAccordingly();


                    }

                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();

                }
            });
        } catch (Exception ex) {
            StopLoader();


        }

    }


    /**
     * progressbar is a LinearLayout wrapper; shows it by making it VISIBLE.
     */
    public  void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden loader takes no layout space.
     */
    public  void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }


    public void onDueDateSet(String date) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        Bundle extras;
        ListOfSelectionDAO dddd;

        //Relates to selection
        if (requestCode == 5) {

            if (data != null) {

                extras = data.getExtras();

                if (extras != null) {

                    dddd = (ListOfSelectionDAO) extras.getSerializable(ListOfSelectionDAO.BUNDLE_KEY);

                    if (dddd != null && dddd.getList() != null && dddd.getList().size() > 0) {

                        filter.getFilterObject().getRelatesTo().clear();

                        for (SelectionDAO sel_obj : dddd.getList()) {
                            filter.getFilterObject().getRelatesTo().add(sel_obj.getId()+"");
                        }
                        isResetApplied = false;
                        UpdateViewAccordingly();

                    } else {
                        if (dddd != null && dddd.getList() != null && dddd.getList().size() == 0) {

                            filter.getFilterObject().getRelatesTo().clear();
                            UpdateViewAccordingly();
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans every section whose form type equals section and returns the name of the item whose id
     * matches, or "" when there is no data or no match. The break leaves only the inner loop, so
     * if two sections shared a form type, a match in the later one would win. For example, with
     * "Statuses" = {1:"Open", 2:"Closed"}, id 2 returns "Closed" and id 9 returns "".
     */
    private String RespectiveLoadDataName(String section, int id) {

        String name = "";

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO itm : datafilled.getResult()) {

                if (itm.getFormType().equals(section)) {

                    if (itm.getResult() != null && itm.getResult().size() > 0) {

                        for (LoadResultDAO th_obj : itm.getResult()) {

                            if (th_obj.getId() == id) {
                                name = th_obj.getName();
                                break;
                            }

                        }
                    }
                }
            }
        }

        return name;
    }


    /**
     * The reverse of the name lookup. It compares names lower-cased and trimmed, so " open "
     * matches "Open". It returns 0 when there is no data or no match, and a later duplicate
     * section can overwrite an earlier match.
     */
    private int RespectiveLoadDataID(String section, String name) {

        int id = 0;

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO itm : datafilled.getResult()) {

                if (itm.getFormType().equals(section)) {

                    if (itm.getResult() != null && itm.getResult().size() > 0) {

                        for (LoadResultDAO th_obj : itm.getResult()) {

                            if (th_obj.getName().toLowerCase().trim().equals(name.toLowerCase().trim())) {
                                id = th_obj.getId();
                                break;
                            }

                        }
                    }
                }
            }
        }

        return id;
    }


    /**
     * Returns the item list of the first section whose form type matches, or null when datafilled
     * is missing or has no such section. Here the break leaves the outer loop, unlike in the two
     * lookups above.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String section) {

        List<LoadResultDAO> data_obj = null;

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO itm : datafilled.getResult()) {
                if (itm.getFormType().equals(section)) {
                    data_obj = itm.getResult();
                    break;
                }
            }
        }


        // Requirement and scope selections hide the first "relates to" option
        if (section.equals("RelatesTo") && entitySelection != null && ( entitySelection.getSelectioType().equals("requirement") || entitySelection.getSelectioType().equals("scope") )) {
            if (data_obj != null && data_obj.size() > 0) {
                // The list is copied before remove(0) so that the section inside datafilled keeps
                // every entry. Without the copy, each call would remove one more item from the
                // shared list.
                data_obj = new ArrayList<>(data_obj);
                data_obj.remove(0);
            }
        }

        return data_obj;
    }




    /**
     * Sends one request for page 0 with page size 100, so at most that many users are loaded and
     * no further pages are fetched. The project id serves as both entity and project id, with
     * module "project" and visibility mode 1. Only a successful response with a non-null result
     * replaces userDataFilled and redraws; failures and exceptions leave it as it was.
     */
    public void GetProjectAccessUsers(String search, int projectId) {

        try {

            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            AttachmentsPostDAO postData = new AttachmentsPostDAO();
            postData.setEntityId(projectId);
            postData.setProjectId(projectId); //Setting project
            postData.setModule("project"); //Setting module
            postData.setPageNo(0); //Setting page no
            postData.setPageSize(100); //Setting page size
            postData.setVisibilityMode(1);
            postData.setSearch(search);

            // The call is kept in call_users, replacing any earlier one.
            call_users = apiService.GetUsersSharedWithProject(postData);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                        userDataFilled = response.body();
                        UpdateViewAccordingly();
                    }

                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {


        }
    }


    /**
     * Builds a new list on every call, mapping each user to its id and "First Last" name. It
     * returns an empty list, never null, when no users are loaded, so the people pickers stay
     * closed until the users response arrives.
     */
    private List<LoadResultDAO> GetOwners() {

        List<LoadResultDAO> result = new ArrayList<>();

        if (userDataFilled != null && userDataFilled.getResult() != null && userDataFilled.getResult().size() > 0) {

            for (ProjectAccessUserDAO th_obj : userDataFilled.getResult()) {

                LoadResultDAO loadResultDAO = new LoadResultDAO();
                loadResultDAO.setId(th_obj.getUserId());
                loadResultDAO.setName(th_obj.getUserFirstName() + " " + th_obj.getUserLastName());

                result.add(loadResultDAO);


            }

        }

        return result;
    }


    /**
     * Returns "First Last" for the first user with this id. For example, id 12 with first name "A"
     * and last name "B" gives "A B". It returns "" when users are not loaded or the id is absent,
     * and it skips null entries.
     */
    private String GetOwnersName(int id) {

        String name = "";

        if (userDataFilled != null && userDataFilled.getResult() != null && userDataFilled.getResult().size() > 0) {

            for (ProjectAccessUserDAO th_obj : userDataFilled.getResult()) {

                if (th_obj != null && th_obj.getUserId() == id) {

                    name = th_obj.getUserFirstName() + " " + th_obj.getUserLastName();
                    break;
                }

            }

        }


        return name;
    }


    /**
     * An inner class, so its constructor and listeners use the fragment's fields directly. Each
     * picker reads filter and mHandler when it is clicked, which means a reset's new filter object
     * is what they see.
     */
    class ViewHolder {

        TextInputLayout Tag_Label, requirements_Label, Stages_Label, Platform_Label, Sprint_Label, Priority_Label, Assign_Label, Created_Label;

        TextInputEditText relatesTo, Statuses, CreatedBy, Assignee, Priority, Sprints,Tags, Types;
        Button btnSave, cancel_btn;
        LinearLayout  progressbar;

        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;

        public ViewHolder(View v) {
            // getActivity() is called while onCreateView runs, so the fragment is attached at that
            // point.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            Tag_Label = v.findViewById(R.id.Tag_Label);
            requirements_Label = v.findViewById(R.id.requirements_Label);
            Stages_Label = v.findViewById(R.id.Stages_Label);
            Platform_Label = v.findViewById(R.id.Platform_Label);
            Sprint_Label = v.findViewById(R.id.Sprint_Label);
            Priority_Label = v.findViewById(R.id.Priority_Label);
            Assign_Label = v.findViewById(R.id.Assign_Label);
            Created_Label = v.findViewById(R.id.Created_Label);

            btnSave  = v.findViewById(R.id.btnSave);
            cancel_btn   = v.findViewById(R.id.cancel_btn);
            progressbar = v.findViewById(R.id.progressbar);

            //region Instantiate Tool Bar
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            //endregion

            ibToolbarRight =  v.findViewById(R.id.ibToolbarRight);

            String language = ProjectApplication.getInstance().getProjectUser().getLangugeCode();
            if (language.equals("ar")) {
                ibToolbarBack.setRotation(180);
            }

            relatesTo = v.findViewById(R.id.relatesTo);
            // Builds one entry per relates-to option, ticks those already in the filter, and opens
            // a multi-select sheet with return code 5 in "checkbox" mode; the result comes back to
            // mHandler. With no options loaded, the click does nothing.
            relatesTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();

                    // The option list goes through RespectiveLoadDataObject, so requirement and
                    // scope selections see the trimmed list.
                    List<LoadResultDAO> result = RespectiveLoadDataObject("RelatesTo");

                    if (result != null && result.size() > 0) {

                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            // Relates-to ids are stored as text, so the option id is turned into a
                            // string before contains; a boxed Integer would never equal a String.
                            if (filter.getFilterObject().getRelatesTo().contains( th_obj.getId()+"" )) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }


                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.relates_to));
                        dao.setReturn_code(5);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }

                }
            });

            //Status
            Statuses = v.findViewById(R.id.Statuses);
            // Same pattern for statuses with return code 2; ticks options whose id is in the
            // status list.
            Statuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();
                    List<LoadResultDAO> result = RespectiveLoadDataObject("Statuses");

                    if (result != null && result.size() > 0) {

                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getStatus().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }


                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.status_));
                        dao.setReturn_code(2);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }


                }
            });


            //Created BY
            CreatedBy = v.findViewById(R.id.CreatedBy);
            // People come from GetOwners, not from datafilled, so this picker opens only after the
            // users response has been stored. Return code 8 sends the result to the created-by
            // list.
            CreatedBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();
                    List<LoadResultDAO> result = GetOwners();

                    if (result != null && result.size() > 0) {
                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getCreatedByIds().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }

                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.created_by));
                        dao.setReturn_code(8);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }

                }
            });

            Assignee = v.findViewById(R.id.Assignee);
            // Uses the same user list as created-by, but with return code 9, so the result lands
            // in the assigned-to list.
            Assignee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();
                    List<LoadResultDAO> result = GetOwners();

                    if (result != null && result.size() > 0) {
                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getAssignedToIds().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }

                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.assignee));
                        dao.setReturn_code(9);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }
                }

            });

            Priority = v.findViewById(R.id.Priority);
            // Priority picker with return code 7, built from the "Priority" section.
            Priority.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();
                    List<LoadResultDAO> result = RespectiveLoadDataObject("Priority");

                    if (result != null && result.size() > 0) {

                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getPriorityIds().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }

                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.priority));
                        dao.setReturn_code(7);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }

                }
            });


            Sprints = v.findViewById(R.id.Sprints);
            // Sprint picker with return code 6. Its field may already be hidden by
            // AddFormatListing when there are no sprints or the selection has a sprint.
            Sprints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();
                    List<LoadResultDAO> result = RespectiveLoadDataObject("Sprints");

                    if (result != null && result.size() > 0) {

                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getSprintId().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }

                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.sprints));
                        dao.setReturn_code(6);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }

                }
            });

            Types = v.findViewById(R.id.Types);
            // Type picker with return code 3, built from the "Type" section.
            Types.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();
                    List<LoadResultDAO> result = RespectiveLoadDataObject("Type");

                    if (result != null && result.size() > 0) {

                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getTypeId().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }

                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.type));
                        dao.setReturn_code(3);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "checkbox");
                        bottomSheet.show();
                    }

                }
            });


            Tags = v.findViewById(R.id.Tags);
            // Tag picker with return code 10. It ticks by tag id and opens the sheet in "tag"
            // mode, not "checkbox". The handler stores both the ids and the names the sheet
            // returns.
            Tags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> data_list = new ArrayList<>();

                    List<LoadResultDAO> result = RespectiveLoadDataObject("Tags");

                    if (result != null && result.size() > 0) {

                        for (LoadResultDAO th_obj : result) {
                            SelectionDAO dao = new SelectionDAO();
                            dao.setId(th_obj.getId());
                            dao.setName(th_obj.getName());

                            if (filter.getFilterObject().getTags().contains(th_obj.getId())) {
                                dao.setSelected(true);
                            }
                            data_list.add(dao);
                        }


                        ListOfSelectionDAO dao = new ListOfSelectionDAO();
                        dao.setTitle(bContext.getString(R.string.tags));
                        dao.setReturn_code(10);
                        dao.setMultipleSelection(true);
                        dao.setList(data_list);
                        ProjectSelectionFragmentBottomSheet bottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomSheet.SetHandler(mHandler, dao, "tag");
                        bottomSheet.show();
                    }

                }
            });


        }
    }

}
