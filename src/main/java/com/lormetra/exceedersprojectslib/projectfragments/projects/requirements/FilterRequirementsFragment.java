/*
 * Lets the user edit a project's requirement filter, sent in through the fragment arguments, and
 * hand it back to the rest of the app over EventBus. On creation it starts two requests: one for
 * option sets (priority and requirement states), and one for the categories, tags, creators, sets
 * and personas linked to the project and requirement. The click listeners read these options when
 * the user taps a field. A tap builds a SelectionDAO list with the current choices marked and
 * opens a bottom sheet, which sends the result to mHandler tagged with a return code. The handler
 * rewrites the matching id and title lists inside filter and calls UpdateViewAccordingly, which
 * shows the titles joined by commas or the "all" string. Save posts the filter and finishes the
 * activity; reset swaps in a fresh filter and sets isResetApplied, which decides whether the
 * posted filter is marked as user-applied.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ResponseRequirementFilterAssociationDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.ListSDDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.ResponseSetsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Most state is held in fields, because listeners, Retrofit callbacks and the handler run later
 * and read it when they fire. The fields filter, holder and bContext must all be set before any of
 * them runs.
 */
public class FilterRequirementsFragment extends Fragment {
    /**
     * Root view inflated in onCreateView and returned to the framework; the ViewHolder looks up
     * its widgets from it.
     */
    View v_globale = null;

    /**
     * The filter being edited. Reset replaces it with a new object, so every listener reads the
     * field at the moment it runs rather than keeping a reference. Inside its FilterObject, each
     * dimension has an id list and a title list, filled in parallel.
     */
    ProjectRequirementFilterPostDAO filter;
    /**
     * Set to true by the two reset buttons. Set back to false only when a non-empty selection
     * arrives; clearing a dimension leaves it as it is. On save it becomes the inverse of
     * userFilterApplied, and on back it decides whether anything is posted at all.
     */
    boolean isResetApplied = false;
    /**
     * Built once per onCreateView. StartLoader, StopLoader, UpdateViewAccordingly and SetUpToolbar
     * all dereference it.
     */
    ViewHolder holder;

    /**
     * The host activity, captured in onCreateView. It is used for strings, drawables, the Retrofit
     * instance and the bottom sheets, so it stays null if the fragment has no activity when the
     * view is built.
     */
    Activity bContext;
    /**
     * Assigned by GetProjectList from ProjectsShared. AssociatedFilter builds its own API object
     * and does not use this field.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<ResponseSetsDAO> call_sets = null;

    /**
     * Filled by the ViewHolder constructor from the activity's input method service.
     */
    InputMethodManager imm = null;
    /**
     * Today's calendar from ProjectsShared; onCreateView copies its fields into year, month, day,
     * mHour and mMinute.
     */
    Calendar calendar;
    ProjectsDAO mProject;

    /**
     * Receives bottom-sheet results on the main looper. It is assigned near the end of
     * onCreateView, after the field listeners are wired. The listeners read this field at click
     * time, so by then it holds the handler.
     */
    Handler mHandler;
    /**
     * Body of the option-set response. It stays null until GetProjectList succeeds, so tapping
     * Priority or State before then opens no sheet.
     */
    ProjectPreLoadResultDAO datafilled = null;
    /**
     * Assigned from the association response only when the server returns at least one persona;
     * otherwise it stays null and the Persona tap opens a sheet with a null list.
     */
    List<PersonaDAO> all_personas;
    /**
     * Assigned from the association response when at least one set comes back; the Sets listener
     * converts each SetsDAO into a SelectionDAO itself.
     */
    List<SetsDAO> all_sets;
    /**
     * Categories converted to LoadResultDAO by AssociatedFilter. New entries are appended to
     * whatever the list already holds, without clearing it first.
     */
    List<LoadResultDAO> categories = new ArrayList<LoadResultDAO>();
    /**
     * Tags converted from the association response, appended in server order; this list feeds the
     * Tags field.
     */
    List<LoadResultDAO> tags = new ArrayList<LoadResultDAO>();
    /**
     * Creators from the association response, appended in server order; this list feeds the
     * Createdby field.
     */
    List<LoadResultDAO> createdBy = new ArrayList<LoadResultDAO>();
    /**
     * Date and time parts copied from calendar in onCreateView; month is zero-based, following
     * java.util.Calendar.MONTH.
     */
    int year, month, day, mHour, mMinute;
    /**
     * Sent with the project id to GetRequirementsFiltersAssociatedOnly; it reads as 0 when the
     * argument is missing.
     */
    int RequirementId = 0;
    /**
     * The dialog currently shown, if any. Both alert listeners dismiss it and set it back to null,
     * so a later null check means no dialog is open.
     */
    AlertFragmentDialog alertFragmentDialog = null; // Alert Dialog
    Call<ResponseAllLabelsDAO> call_comment = null;

    /**
     * Dismisses the current alert and clears the reference; if no dialog is open, a click does
     * nothing.
     */
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    /**
     * Behaves the same as alert_ok; both buttons of the alert just close it.
     */
    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment. Data
     * arrives through newInstance and the arguments Bundle instead.
     */
    public FilterRequirementsFragment() {

    }

    /**
     * @param Record the requirement filter to edit
     * @return A new instance of fragment FilterRequirementsFragment.
     */
    public static FilterRequirementsFragment newInstance(ProjectRequirementFilterPostDAO Record, ProjectsDAO project, int requirementId) {
        // The project and requirement id go into the same Bundle as the filter, and onCreate reads
        // them back under the same keys. The project must be non-null for AssociatedFilter to send
        // its request, and an id of 0 is passed through as given.
        FilterRequirementsFragment fragment = new FilterRequirementsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectRequirementFilterPostDAO.BUNDLE_KEY, Record);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        args.putInt("RequirementId", requirementId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If getArguments() is null, filter stays null. UpdateViewAccordingly and the handler
     * dereference filter without a check, so callers are expected to go through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance puts the filter, the project and "RequirementId". An absent ProjectsDAO key
        // reads as null, and an absent "RequirementId" reads as 0.
        if (getArguments() != null) {
            filter = (ProjectRequirementFilterPostDAO) getArguments().getSerializable(ProjectRequirementFilterPostDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            RequirementId = getArguments().getInt("RequirementId");
        }
    }

    /**
     * Order matters here: bContext must be set before the ViewHolder, toolbar and view refresh use
     * it. The holder must exist before GetProjectList and AssociatedFilter call StartLoader.
     * mHandler is created last, before any sheet can open.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If there is no activity, bContext keeps its previous value, which is null on first
        // creation.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }

        // Inflate the layout for this fragment
        v_globale = inflater.inflate(R.layout.fragment_filter_requirements, container, false);

        // Besides finding the views, the constructor fills imm and wires the seven field click
        // listeners. It calls getActivity(), so it needs an attached fragment.
        holder = new ViewHolder(v_globale);
        // Breaks today's date into separate int fields, the way Calendar.get returns them.
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // A positive ThemeId re-applies the stored style to the activity theme before the toolbar
        // is set up; 0 or negative leaves the theme alone.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // Needs holder and bContext. It also wires the back and reset buttons, which read filter
        // and isResetApplied when clicked.
        SetUpToolbar();
        // The only non-empty arguments are "RequirementStates" and "Priority". These are the two
        // form types that the State and Prorioty listeners later look up in datafilled through
        // RespectiveLoadDataObject.
        LoadCreateProjectPostDAO post = ProjectApplication.getInstance().GetCreatePostDataPost("", "", "", "", "RequirementStates",
                "", "", "", "", "Priority", "",
                "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "");

        // Both requests start one after the other without waiting. Each one calls StartLoader, and
        // the first callback to arrive hides the shared progress bar with StopLoader, even while
        // the other request is still running.
        GetProjectList(post);
        // Needs mProject to be non-null. A null project throws inside AssociatedFilter's try
        // block, which just hides the loader, so no association options are loaded.
        AssociatedFilter();


        // Resets without saving. It does the same as the toolbar reset button: a fresh filter from
        // ProjectApplication, the project id copied over if known, and the fields redrawn as
        // "all". Nothing is posted until Save or Back.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filter != null) {

                    isResetApplied = true;
                    // The old filter object is dropped, not cleared. Any list already captured
                    // elsewhere still holds the earlier choices.
                    filter = ProjectApplication.getInstance().GetProjectRequirementPost();
                    if (mProject != null) {
                        filter.setProjectId(mProject.getProjectId());
                    }

                    UpdateViewAccordingly();
                }
            }
        });

        // Posts the current filter and closes the host activity. Any selections changed in this
        // screen travel inside that same filter object.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, the user resets and then picks one tag: the handler sets
                // isResetApplied back to false, so userFilterApplied becomes true. If the user
                // resets and then only clears dimensions, it stays false.
                if (isResetApplied == true) {
                    filter.setUserFilterApplied(false);
                } else {
                    filter.setUserFilterApplied(true);
                }

                EventMessage msg = new EventMessage();
                msg.setRequirement_filter(filter);
                // Any EventBus subscriber reads the result from EventMessage's requirement filter.
                // The activity finishes right after, so the post is the only way the result leaves
                // this screen.
                EventBus.getDefault().post(msg);
                getActivity().finish();
            }
        });

        // Draws the incoming filter before any server data arrives. Titles come from the filter
        // itself, so no option list is needed.
        UpdateViewAccordingly();
        // Receives the selections made in the bottom sheet, keyed by return code
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message mesg) {
                super.handleMessage(mesg);
                // A bad obj type, or a null list inside filter, throws here and is swallowed by
                // the empty catch. The filter and view then stay unchanged.
                try {
                    ListOfSelectionDAO list = (ListOfSelectionDAO) mesg.obj;
                    if (list != null) {
                        // Return code 7 is what the Tags listener sends. With a non-empty
                        // selection, both lists are cleared and refilled in sheet order, so ids
                        // and titles stay index-aligned. For example, (4,"ui") and (9,"api") give
                        // tags [4,9], titles ["ui","api"] and the text "ui,api".
                        if (list.getReturn_code() == 7) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getTags().clear();
                                filter.getFilterObject().getProjectTagsTitles().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getTags().add(l.getId());
                                    filter.getFilterObject().getProjectTagsTitles().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                // An empty selection clears the dimension back to "all" but leaves
                                // isResetApplied alone. A null list matches neither branch, so
                                // nothing changes.
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getTags().clear();
                                    filter.getFilterObject().getProjectTagsTitles().clear();
                                    UpdateViewAccordingly();
                                }
                            }
                        } else if (list.getReturn_code() == 6) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getSets().clear();
                                filter.getFilterObject().getSetsTitle().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getSets().add(l.getId());
                                    filter.getFilterObject().getSetsTitle().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getSets().clear();
                                    filter.getFilterObject().getSetsTitle().clear();
                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (list.getReturn_code() == 10) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getPersonaIds().clear();
                                filter.getFilterObject().getPersonaTitles().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getPersonaIds().add(l.getId());
                                    filter.getFilterObject().getPersonaTitles().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getPersonaIds().clear();
                                    filter.getFilterObject().getPersonaTitles().clear();

                                    UpdateViewAccordingly();
                                }
                            }

                        } else if (list.getReturn_code() == 5) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getLabels().clear();
                                filter.getFilterObject().getProjectLabelTitles().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getLabels().add(l.getId());
                                    filter.getFilterObject().getProjectLabelTitles().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getLabels().clear();
                                    filter.getFilterObject().getProjectLabelTitles().clear();

                                    UpdateViewAccordingly();
                                }
                            }
                        } else if (list.getReturn_code() == 2) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getPriority().clear();
                                filter.getFilterObject().getProjectPriorityTitles().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getPriority().add(l.getId());
                                    filter.getFilterObject().getProjectPriorityTitles().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getPriority().clear();
                                    filter.getFilterObject().getProjectPriorityTitles().clear();

                                    UpdateViewAccordingly();
                                }
                            }


                        } else if (list.getReturn_code() == 3) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getState().clear();
                                filter.getFilterObject().getStateTitles().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getState().add(l.getId());
                                    filter.getFilterObject().getStateTitles().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getState().clear();
                                    filter.getFilterObject().getStateTitles().clear();

                                    UpdateViewAccordingly();
                                }
                            }


                        } else if (list.getReturn_code() == 11) {
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getCreatedByIds().clear();
                                filter.getFilterObject().getCreatedbyTitle().clear();
                                for (SelectionDAO l : list.getList()) {
                                    filter.getFilterObject().getCreatedByIds().add(l.getId());
                                    filter.getFilterObject().getCreatedbyTitle().add(l.getName());
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else {
                                if (list != null && list.getList() != null && list.getList().size() == 0) {
                                    filter.getFilterObject().getCreatedByIds().clear();
                                    filter.getFilterObject().getCreatedbyTitle().clear();

                                    UpdateViewAccordingly();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }

            }
        };
        return v_globale;
    }

    /**
     * Fills the seven fields from the filter. Each field shows its titles joined by commas with no
     * spaces, or R.string.all when empty. The emptiness test reads the id list for sets,
     * created-by, labels, priority and state, but the title list for personas and tags. The text
     * itself always comes from the title list. Needs bContext for the "all" string.
     */
    private void UpdateViewAccordingly() {
        if (filter.getFilterObject().getSets() != null && filter.getFilterObject().getSets().size() > 0) {
            String values = "";
            // The first title is taken as is and later ones get a leading comma. For example,
            // ["A","B","C"] becomes "A,B,C", and a single ["A"] becomes "A".
            for (String l : filter.getFilterObject().getSetsTitle()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.Sets.setText(values);
        } else {
            holder.Sets.setText(bContext.getString(R.string.all));
        }


        // Creator names are kept in getCreatedbyTitle, while the ids are checked for emptiness.
        if (filter.getFilterObject().getCreatedByIds() != null && filter.getFilterObject().getCreatedByIds().size() > 0) {
            String values = "";
            for (String l : filter.getFilterObject().getCreatedbyTitle()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.Createdby.setText(values);
        } else {
            holder.Createdby.setText(bContext.getString(R.string.all));
        }

        // Tested on the titles themselves; an empty persona title list shows "all" whatever the id
        // list holds.
        if (filter.getFilterObject().getPersonaTitles() != null && filter.getFilterObject().getPersonaTitles().size() > 0) {
            String values = "";
            for (String l : filter.getFilterObject().getPersonaTitles()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.Persona.setText(values);
        } else {
            holder.Persona.setText(bContext.getString(R.string.all));
        }

        // Labels are the categories chosen in the Labels sheet; their titles live in
        // getProjectLabelTitles.
        if (filter.getFilterObject().getLabels() != null && filter.getFilterObject().getLabels().size() > 0) {
            String values = "";
            for (String l : filter.getFilterObject().getProjectLabelTitles()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.Labels.setText(values);
        } else {
            holder.Labels.setText(bContext.getString(R.string.all));
        }

        // Like personas, tags are tested on the title list rather than the id list.
        if (filter.getFilterObject().getProjectTagsTitles() != null && filter.getFilterObject().getProjectTagsTitles().size() > 0) {
            String values = "";
            for (String l : filter.getFilterObject().getProjectTagsTitles()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.Tags.setText(values);
        } else {
            holder.Tags.setText(bContext.getString(R.string.all));
        }

        // The priority field is called Prorioty in the holder; its text comes from
        // getProjectPriorityTitles.
        if (filter.getFilterObject().getPriority() != null && filter.getFilterObject().getPriority().size() > 0) {
            String values = "";
            for (String l : filter.getFilterObject().getProjectPriorityTitles()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.Prorioty.setText(values);
        } else {
            holder.Prorioty.setText(bContext.getString(R.string.all));
        }

        // The state titles are the names chosen from the "RequirementStates" options.
        if (filter.getFilterObject().getState() != null && filter.getFilterObject().getState().size() > 0) {
            String values = "";
            for (String l : filter.getFilterObject().getStateTitles()) {
                if (values.length() == 0) {
                    values = l;
                } else {
                    values += "," + l;
                }
            }
            holder.State.setText(values);
        } else {
            holder.State.setText(bContext.getString(R.string.all));
        }

    }

    /**
     * Does nothing until bContext is set and the fragment is added. Otherwise it forces the style
     * onto the activity theme and stores the key in ProjectConstants.ThemeId, which the next
     * onCreateView reads back.
     */
    public void SetTheme(int themeKey) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeKey, true);
            ProjectConstants.ThemeId = themeKey;
        }
    }

    /**
     * Needs holder, bContext and a project user from ProjectApplication; getLangugeCode() must be
     * non-null for the equals call.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // For the "ar" language code, the back arrow is turned 180 degrees so it points the right
        // way in a right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            holder.ibToolbarBack.setRotation(180);

        // Back posts only when a reset happened since the last non-empty selection. Then the fresh
        // filter goes out with userFilterApplied false. Otherwise the activity just finishes
        // without posting, and the receiver gets nothing from this screen.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isResetApplied == true) {
                    filter.setUserFilterApplied(false);
                    EventMessage msg = new EventMessage();
                    msg.setRequirement_filter(filter);
                    EventBus.getDefault().post(msg);

                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
            }
        });

        // INVISIBLE keeps the button's layout space. Its listener below repeats the cancel_btn
        // reset.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        // Same steps as cancel_btn: mark the reset, take a fresh filter, copy the project id if
        // mProject is set, and redraw.
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filter != null) {

                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetProjectRequirementPost();
                    if (mProject != null) {
                        filter.setProjectId(mProject.getProjectId());
                    }

                    UpdateViewAccordingly();
                }
            }
        });
    }

    /**
     * Fetches the option sets described by post and keeps the body in datafilled, but only on an
     * HTTP success. A failure, an unsuccessful status, or an exception while building the call
     * just hides the loader. No view is refreshed here; the Prorioty and State listeners read
     * datafilled when tapped.
     */
    public void GetProjectList(LoadCreateProjectPostDAO post) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = api.GetAllOptionSetsForAForm(post);
            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {

                    StopLoader();

                    if (response.isSuccessful())
                    {
                        // A successful response with an empty body sets datafilled to null, and
                        // RespectiveLoadDataObject treats null as having no options.
                        datafilled = response.body();

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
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
     * Asks for the filter options tied to this project and requirement. The results go into the
     * option fields, and the matching input labels are shown. It needs mProject and holder; if
     * anything throws while the call is built, the loader is hidden and nothing is loaded.
     */
    public void AssociatedFilter() {
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseRequirementFilterAssociationDAO> call = api.GetRequirementsFiltersAssociatedOnly(mProject.getProjectId(), RequirementId);
            call.enqueue(new Callback<ResponseRequirementFilterAssociationDAO>() {
                @Override
                public void onResponse(Call<ResponseRequirementFilterAssociationDAO> call, Response<ResponseRequirementFilterAssociationDAO> response) {

                    StopLoader();

                    if (response.isSuccessful())
                    {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A dimension's label is made visible only when the server returns at
                        // least one entry for it. Otherwise its visibility is left as the layout
                        // sets it.
                        if (response.body() != null && response.body().getResult() != null) {
                            // Categories come back as AllLabelsDAO and are converted to
                            // LoadResultDAO (tagId to id, tagText to name), so the Labels listener
                            // can treat them like the other options.
                            if (response.body().getResult().getCategories() != null && response.body().getResult().getCategories().size() > 0) {
                                holder.Labels_Label.setVisibility(View.VISIBLE);
                                for (AllLabelsDAO l : response.body().getResult().getCategories()) {
                                    LoadResultDAO d = new LoadResultDAO();
                                    d.setId(l.getTagId());
                                    d.setName(l.getTagText());
                                    categories.add(d);
                                }
                            }

                            // Creators arrive as ListSDDAO with an id and a name and are copied
                            // into createdBy in server order.
                            if (response.body().getResult().getCreatedBy() != null && response.body().getResult().getCreatedBy().size() > 0) {
                                holder.Createdby_Label.setVisibility(View.VISIBLE);
                                for (ListSDDAO l : response.body().getResult().getCreatedBy()) {
                                    LoadResultDAO d = new LoadResultDAO();
                                    d.setId(l.getId());
                                    d.setName(l.getName());
                                    createdBy.add(d);
                                }
                            }

                            // Tags use the same AllLabelsDAO shape as categories and are converted
                            // the same way into tags.
                            if (response.body().getResult().getTags() != null && response.body().getResult().getTags().size() > 0) {
                                holder.Tag_Label.setVisibility(View.VISIBLE);
                                for (AllLabelsDAO l : response.body().getResult().getTags()) {
                                    LoadResultDAO d = new LoadResultDAO();
                                    d.setId(l.getTagId());
                                    d.setName(l.getTagText());
                                    tags.add(d);
                                }
                            }

                            // Sets and personas are stored as received, without conversion; their
                            // listeners build SelectionDAO entries from SetsDAO and PersonaDAO
                            // when tapped.
                            if (response.body().getResult().getSets() != null && response.body().getResult().getSets().size() > 0) {
                                holder.Set_Label.setVisibility(View.VISIBLE);
                               all_sets=response.body().getResult().getSets();
                            }

                            if (response.body().getResult().getPersonas() != null && response.body().getResult().getPersonas().size() > 0) {
                                holder.Persona_Label.setVisibility(View.VISIBLE);
                                all_personas=response.body().getResult().getPersonas();
                            }


                        }

                    }

                }

                @Override
                public void onFailure(Call<ResponseRequirementFilterAssociationDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Shows the progress bar; it needs holder, so it cannot run before the ViewHolder is built.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the bar with GONE, which frees its layout space; one call hides it whatever number of
     * StartLoader calls came before.
     */
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);

    }

    /**
     * Collects the option names of the first group whose form type matches, then stops at that
     * group. It returns an empty list when there is no data, no match, or the match has no
     * options.
     */
    private List<String> RespectiveLoadData(String formtype) {
        List<String> list = new ArrayList<String>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO l : datafilled.getResult()) {
                if (l.getFormType().equals(formtype)) {
                    if (l.getResult() != null && l.getResult().size() > 0) {
                        for (LoadResultDAO d : l.getResult()) {
                            list.add(d.getName());
                        }
                    }

                    break;
                }
            }
            return list;
        } else {
            return list;
        }

    }

    /**
     * Returns the live option list from datafilled, not a new one. For "ProjectScope" or
     * "ProjectStatus", an "All" entry with id 0 is inserted at index 0 of that list, and the
     * isExist check keeps repeated calls from adding it twice. Other form types, such as
     * "Priority", come back unchanged. It returns null when there is no data or no match.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String formtype) {

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO l : datafilled.getResult()) {
                if (l.getFormType().equals(formtype)) {
                    if (formtype.equals("ProjectScope") || formtype.equals("ProjectStatus")) {
                        LoadResultDAO d = new LoadResultDAO();
                        d.setId(0);
                        d.setName("All");
                        boolean isExist = false;
                        for (LoadResultDAO obj : l.getResult()) {
                            if (obj.getName().equals("All")) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist == false)
                            l.getResult().add(0, d);
                    }
                    return l.getResult();
                }
            }
        }
        return null;
    }

    /**
     * Finds the id whose name matches Value, ignoring case and surrounding spaces; for example, "
     * High " matches "high". It returns 0 when nothing matches. The break only leaves the inner
     * loop, so a later group with the same form type can overwrite an earlier hit.
     */
    private int RespectiveLoadDataID(String formtype, String Value) {
        int ID = 0;

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO l : datafilled.getResult()) {
                if (l.getFormType().equals(formtype)) {
                    if (l.getResult() != null && l.getResult().size() > 0) {
                        for (LoadResultDAO d : l.getResult()) {

                            if (d.getName().toLowerCase().trim().equals(Value.toLowerCase().trim())) {
                                ID = d.getId();
                                break;
                            }
                        }
                    }
                }
            }

        }

        return ID;
    }

    /**
     * The reverse lookup: the name for an id in the given form type, or "" when not found. A later
     * group with the same form type can overwrite the result, as in RespectiveLoadDataID.
     */
    private String RespectiveLoadDataName(String formtype, int ID) {
        String name = "";

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO l : datafilled.getResult()) {
                if (l.getFormType().equals(formtype)) {
                    if (l.getResult() != null && l.getResult().size() > 0) {
                        for (LoadResultDAO d : l.getResult()) {
                            if (d.getId() == ID) {
                                name = d.getName();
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
     * Only request code 5 with data is handled. It reads a ListOfSelectionDAO from the extras and
     * applies it to the labels exactly as the handler's code 5 branch does: replace on non-empty,
     * clear on empty, ignore on null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {

                ListOfSelectionDAO list = (ListOfSelectionDAO) extras.getSerializable(ListOfSelectionDAO.BUNDLE_KEY);
                if (list != null && list.getList() != null && list.getList().size() > 0) {
                    filter.getFilterObject().getLabels().clear();
                    filter.getFilterObject().getProjectLabelTitles().clear();
                    for (SelectionDAO l : list.getList()) {
                        filter.getFilterObject().getLabels().add(l.getId());
                        filter.getFilterObject().getProjectLabelTitles().add(l.getName());
                    }

                    isResetApplied = false;
                    UpdateViewAccordingly();
                } else {
                    if (list != null && list.getList() != null && list.getList().size() == 0) {
                        filter.getFilterObject().getLabels().clear();
                        filter.getFilterObject().getProjectLabelTitles().clear();

                        UpdateViewAccordingly();
                    }
                }

            }
        }
    }

    /**
     * Takes a date string and leaves the filter and view unchanged.
     */
    public void onDueDateSet(String date) {

    }

    /**
     * A non-static inner class, so its listeners can read the fragment's fields (filter, mHandler,
     * datafilled and the option lists) when clicked, not when built.
     */
    class ViewHolder {
        /**
         * Layout wrappers around the fields; AssociatedFilter makes five of them visible when
         * options exist.
         */
        TextInputLayout Tag_Label, Set_Label, Persona_Label, Createdby_Label, Labels_Label, Prorioty_Label, State_Label;
        Button btnSave, cancel_btn;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;

        /**
         * These fields act as tap targets that open the selection sheets, and
         * UpdateViewAccordingly writes their joined titles.
         */
        TextInputEditText Sets, Persona, Labels, Tags, Createdby, Prorioty, State;

        /**
         * Calls getActivity(), so the holder must be built while the fragment is attached.
         */
        public ViewHolder(View V) {
            imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            Tag_Label = V.findViewById(R.id.Tag_Label);
            Set_Label = V.findViewById(R.id.Set_Label);
            Persona_Label = V.findViewById(R.id.Persona_Label);
            Createdby_Label = V.findViewById(R.id.Createdby_Label);

            Labels_Label = V.findViewById(R.id.Labels_Label);
            Prorioty_Label = V.findViewById(R.id.Prorioty_Label);

            State_Label = V.findViewById(R.id.State_Label);
            btnSave = V.findViewById(R.id.btnSave);
            cancel_btn = V.findViewById(R.id.cancel_btn);
            progressbar = V.findViewById(R.id.progressbar);

            toolbar = (Toolbar) V.findViewById(R.id.toolbar);

            tvToolbarTitle = (TextView) V.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) V.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) V.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = (ImageButton) V.findViewById(R.id.ibToolbarRight);
            Prorioty = (TextInputEditText) V.findViewById(R.id.Prorioty);
            // Builds the priority choices from the "Priority" option set in datafilled and marks
            // those already in the filter. It opens a multi-select sheet whose result comes back
            // to mHandler with code 2. Before the option sets load, a tap does nothing.
            Prorioty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    List<LoadResultDAO> data = RespectiveLoadDataObject("Priority");
                    if (data != null && data.size() > 0) {
                        for (LoadResultDAO l : data) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getId());
                            s.setName(l.getName());

                            // Preselection matches on id. For example, if the filter's priority
                            // list holds 3, the option with id 3 opens checked and the others
                            // start unchecked.
                            if (filter.getFilterObject().getPriority().contains(l.getId())) {
                                s.setSelected(true);
                            }

                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.priority));
                        selection.setReturn_code(2);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();

                    }
                }
            });

            Createdby = (TextInputEditText) V.findViewById(R.id.Createdby);
            // Uses the createdBy options from the association response and sends code 11. With no
            // creators loaded, no sheet opens.
            Createdby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    if (createdBy != null && createdBy.size() > 0) {
                        for (LoadResultDAO l : createdBy) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getId());
                            s.setName(l.getName());

                            if (filter.getFilterObject().getCreatedByIds().contains(l.getId())) {
                                s.setSelected(true);
                            }

                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.created_by));
                        selection.setReturn_code(11);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();

                    }
                }
            });

            State = (TextInputEditText) V.findViewById(R.id.State);
            // Same flow as priority, but over the "RequirementStates" option set, returning code
            // 3.
            State.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    List<LoadResultDAO> data = RespectiveLoadDataObject("RequirementStates");
                    if (data != null && data.size() > 0) {
                        for (LoadResultDAO l : data) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getId());
                            s.setName(l.getName());

                            if (filter.getFilterObject().getState().contains(l.getId())) {
                                s.setSelected(true);
                            }

                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.state));
                        selection.setReturn_code(3);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();

                    }
                }
            });

            Labels = (TextInputEditText) V.findViewById(R.id.Labels);
            // With categories loaded, it opens a "checkbox" sheet with the current labels checked.
            // With none loaded, it opens a "tag" sheet with a null list. Both return code 5
            // through mHandler.
            Labels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    if (categories != null && categories.size() > 0) {
                        for (LoadResultDAO l : categories) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getId());
                            s.setName(l.getName());

                            if (filter.getFilterObject().getLabels().contains(l.getId())) {
                                s.setSelected(true);
                            }

                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.categories));
                        selection.setReturn_code(5);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();

                    } else {
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.categories));
                        selection.setReturn_code(5);
                        selection.setMultipleSelection(true);
                        selection.setList(null);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "tag");
                        selectionDialog.show();
                    }
                }
            });

            Persona = (TextInputEditText) V.findViewById(R.id.Persona);
            // Persona entries are explicitly set to selected or not, based on the filter's persona
            // ids. With no personas loaded, a "checkbox" sheet still opens with a null list. Both
            // return code 10.
            Persona.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    if (all_personas != null && all_personas.size() > 0) {
                        for (PersonaDAO l : all_personas) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getPersonaId());
                            s.setName(l.getTitle());
                            if(filter.getFilterObject().getPersonaIds().contains(l.getPersonaId())){
                                s.setSelected(true);
                            }else{
                                s.setSelected(false);
                            }
                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.personas));
                        selection.setReturn_code(10);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();

                    } else {
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.personas));
                        selection.setReturn_code(10);
                        selection.setMultipleSelection(true);
                        selection.setList(null);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();
                    }
                }
            });

            Sets = (TextInputEditText) V.findViewById(R.id.Sets);
            // Options come from all_sets, using the set id and title, with code 6. With no sets, a
            // "checkbox" sheet opens with a null list.
            Sets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    if (all_sets != null && all_sets.size() > 0) {
                        for (SetsDAO l : all_sets) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getSetId());
                            s.setName(l.getSetTitle());

                            if (filter.getFilterObject().getSets().contains(l.getSetId())) {
                                s.setSelected(true);
                            }

                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.sets));
                        selection.setReturn_code(6);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();

                    } else {
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.sets));
                        selection.setReturn_code(6);
                        selection.setMultipleSelection(true);
                        selection.setList(null);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "checkbox");
                        selectionDialog.show();
                    }
                }
            });
            Tags = (TextInputEditText) V.findViewById(R.id.Tags);
            // Both branches use the "tag" sheet mode. With tags loaded it passes them with the
            // current ones checked; without tags it passes null. Either way the result returns
            // with code 7.
            Tags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<SelectionDAO>();
                    if (tags != null && tags.size() > 0) {
                        for (LoadResultDAO l : tags) {
                            SelectionDAO s = new SelectionDAO();
                            s.setId(l.getId());
                            s.setName(l.getName());

                            if (filter.getFilterObject().getTags().contains(l.getId())) {
                                s.setSelected(true);
                            }

                            list.add(s);
                        }
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.tags));
                        selection.setReturn_code(7);
                        selection.setMultipleSelection(true);
                        selection.setList(list);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "tag");
                        selectionDialog.show();

                    } else {
                        ListOfSelectionDAO selection = new ListOfSelectionDAO();
                        selection.setTitle(bContext.getString(R.string.tags));
                        selection.setReturn_code(7);
                        selection.setMultipleSelection(true);
                        selection.setList(null);

                        ProjectSelectionFragmentBottomSheet selectionDialog = new ProjectSelectionFragmentBottomSheet(bContext);
                        selectionDialog.SetHandler(mHandler, selection, "tag");
                        selectionDialog.show();
                    }
                }
            });

        }
    }
}
