/*
 * Shows a form that creates a risk on a project, or edits one when a RisksDAO comes in the intent
 * extras, and sends it through ProjectAPI. On create it fetches the users shared with the project
 * and the risk option sets. Once the option sets arrive, it fetches the project's parties and
 * merges them into the same option data under TrackerResponsible, and two seconds later it builds
 * the impacted-area checklist. Picker fields open bottom sheets that report back through mHandler
 * with either a SelectionDAO carrying a return code or a date string. UpdateObject stores each
 * choice as the field's text plus an id in the view tag. The OK button checks the fields in a
 * fixed order, builds an AddRiskPostDAO from texts and tags, and sends AddRisk or EditRisk;
 * success posts a reload event on EventBus and closes the screen, optionally opening the tracker
 * screen first for a new risk.
 */
package com.lormetra.exceedersprojectslib.projectactivities.risks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.AddEditTrackersActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.InlineSelectionFormDataAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponsAllObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.AllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.ResponseAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseRisksDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.AddRiskPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picker-backed fields keep their display text as text and their id (an Integer) or, for the
 * discovery date, an ISO string in the view tag. Submission reads ids only from tags, so every
 * place that fills a field sets text and tag together.
 */
public class AddRisksActivity extends LocalizationActivity {
    /**
     * Main-looper handler shared by every bottom sheet this screen opens; msg.obj is either a
     * SelectionDAO from a list pick or a String from the date sheet.
     */
    Handler mHandler;
    /**
     * Assigned inside the ViewHolder constructor, not here, so it stays null until holder is built
     * in onCreate; every later use relies on that order.
     */
    Activity bContext;
    ViewHolder holder;
    /**
     * Read from the intent extras; the users, parties and submit paths all dereference it.
     */
    ProjectsDAO mProject;
    /**
     * Non-null switches the screen to edit mode: prefilled fields, update labels, EditRisk instead
     * of AddRisk and a hidden log-impact row.
     */
    RisksDAO mRisk;
    InputMethodManager imm = null;

    /**
     * Holds the latest users request issued by GetProjectAccessUsers.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;

    /**
     * Option sets grouped by form type; null until GetProjectList succeeds, then extended with a
     * TrackerResponsible group built from parties. Every RespectiveLoad lookup reads it and
     * returns empty results before it arrives.
     */
    ProjectPreLoadResultDAO datafilled;

    List<String> formats = new ArrayList<>();

    /**
     * Users shared with the project; the raised-by, responsible and escalated pickers build their
     * lists from it, so they open empty until it loads.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;

    /**
     * Holds the latest parties request issued by GetAssociatedPartiesByProjectId.
     */
    Call<ResponseAllPartiesDAO> call_parties = null;

    private RecyclerView.LayoutManager mProjectsLayout;
    /**
     * Impacted-area checklist adapter; stays null until GenertateCategories runs, and submission
     * treats null the same as nothing ticked.
     */
    private InlineSelectionFormDataAdapter mAdapter;
    private boolean isMeetingProjectDueDate = true;
    private boolean hasAnyFinancialImpact = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the configured theme are applied before super.onCreate and
        // setContentView, so the inflated layout is built with them.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_risks_block);

        // Must come before any use of bContext, which the ViewHolder constructor assigns; the
        // constructor also hides the toolbar, scroll view, shadow and button row, which the steps
        // below make visible again.
        holder = new ViewHolder(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProject = (ProjectsDAO) bundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRisk = (RisksDAO) bundle.getSerializable(RisksDAO.BUNDLE_KEY);
        }

        // Needs mProject read from the extras first; if it is null, the dereference throws inside
        // the method's try and datafilled_users simply stays unloaded.
        GetProjectAccessUsers("");
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        // Used by the pickers to close the keyboard before a sheet opens.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Each message is tried first as a SelectionDAO and then as a String; the wrong cast
        // throws ClassCastException into the matching empty catch, so at most one branch acts on a
        // given message, and a null obj does nothing.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                try {
                    SelectionDAO selectionDAO = (SelectionDAO) msg.obj;
                    if (selectionDAO != null)
                        UpdateObject(selectionDAO);
                } catch (Exception ignored) {
                }
                try {
                    // Date picker result arrives as "<date>_<source>"
                    String selectedDate = (String) msg.obj;
                    if (selectedDate != null && selectedDate.length() > 0) {
                        String[] sdt = null;
                        // The split gives the date part, which gets a midnight UTC suffix, and the
                        // source label; a string without an underscore makes sdt[1] throw and the
                        // catch drops it.
                        sdt = selectedDate.split("_");
                        selectedDate = sdt[0] + "T00:00:00Z";
                        String from = sdt[1];
                        // Only the source label passed by the raised-date sheet is handled; any
                        // other label is ignored.
                        if (from != null && from.equals("Discovery Date")) {
                            onStartDateSet(selectedDate);


                        }
                    }
                } catch (Exception ignored) {
                }


            }
        };

        // Requests the option sets for the five risk form types named in the trailing arguments;
        // the pickers and the checklist later find their groups in datafilled by these same names.
        GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "RiskImpact", "RiskProbability", "RiskControl", "RiskOccurrence", "RiskImpactedAreas"));
        //For Impact
        holder.text_impact_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<SelectionDAO> list = new ArrayList<>();
                List<LoadResultDAO> listLoad = RespectiveLoadDataObject("RiskImpact");
                if (listLoad != null && listLoad.size() > 0) {
                    for (LoadResultDAO lodr : listLoad) {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(lodr.getId());
                        selectionDAO.setName(lodr.getName());

                        try {
                            // The comparison sits in its own try, so an unset or non-Integer tag
                            // just leaves that entry unmarked instead of stopping the loop.
                            if ((Integer) holder.text_impact_input.getTag() == lodr.getId())
                                selectionDAO.setSelected(true);
                        } catch (Exception ignored) {
                        }

                        list.add(selectionDAO);

                    }

                    ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                    listOfSelectionDAO.setTitle(bContext.getString(R.string.risk_impact));
                    // Return code 1 routes the pick to UpdateObject's impact branch, which also
                    // recomputes priority.
                    listOfSelectionDAO.setReturn_code(1);
                    listOfSelectionDAO.setMultipleSelection(false);
                    listOfSelectionDAO.setList(list);

                    ProjectSelectionFragmentBottomSheet selectMeetingLocation1 = new ProjectSelectionFragmentBottomSheet(bContext);
                    selectMeetingLocation1.SetHandler(mHandler, listOfSelectionDAO, "radio");
                    selectMeetingLocation1.show();

                }
            }
        });
        //For Probability
        holder.risk_probablity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelectionDAO> list = new ArrayList<>();
                List<LoadResultDAO> listLoad = RespectiveLoadDataObject("RiskProbability");
                if (listLoad != null && listLoad.size() > 0) {
                    for (LoadResultDAO lodr : listLoad) {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(lodr.getId());
                        selectionDAO.setName(lodr.getName());

                        try {
                            if ((Integer) holder.risk_probablity.getTag() == lodr.getId())
                                selectionDAO.setSelected(true);
                        } catch (Exception ignored) {
                        }

                        list.add(selectionDAO);

                    }

                    ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                    listOfSelectionDAO.setTitle(getString(R.string.risk_probability));
                    // Return code 2 routes the pick to the probability branch of UpdateObject.
                    listOfSelectionDAO.setReturn_code(2);
                    listOfSelectionDAO.setMultipleSelection(false);
                    listOfSelectionDAO.setList(list);

                    ProjectSelectionFragmentBottomSheet selectMeetingLocation1 = new ProjectSelectionFragmentBottomSheet(bContext);
                    selectMeetingLocation1.SetHandler(mHandler, listOfSelectionDAO, "radio");
                    selectMeetingLocation1.show();
                }
            }


        });
        //For Escalated
        holder.escalated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                SelectionDAO mOwner = null;
                if (holder.escalated.getText().toString() != null && holder.escalated.getText().toString().length() > 0) {
                    mOwner = new SelectionDAO();
                    // The cast to int assumes any text in this field was written together with an
                    // Integer tag, as UpdateObject and the edit prefill do.
                    mOwner.setId((int) holder.escalated.getTag());
                    mOwner.setName(holder.escalated.getText().toString());
                }
                SelectOwnerForAdapter(mOwner, mHandler, 7);
            }


        });
        //For Responsible
        holder.responsible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                SelectionDAO mOwner = null;
                if (holder.responsible.getText().toString() != null && holder.responsible.getText().toString().length() > 0) {
                    mOwner = new SelectionDAO();
                    mOwner.setId((int) holder.responsible.getTag());
                    mOwner.setName(holder.responsible.getText().toString());
                }
                SelectOwnerForAdapter(mOwner, mHandler, 6);


            }
        });
        //For date
        holder.raiseddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imm != null && view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                ProjectDateRangeFragmentBottomSheet select_start_date = new ProjectDateRangeFragmentBottomSheet(bContext);
                select_start_date.SetHandler(mHandler, true, "Discovery Date");
                select_start_date.show();

            }
        });
        //For RaisedBy
        holder.raisedby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                SelectionDAO mOwner = null;
                if (holder.raisedby.getText().toString() != null && holder.raisedby.getText().toString().length() > 0) {
                    mOwner = new SelectionDAO();
                    mOwner.setId((int) holder.raisedby.getTag());
                    mOwner.setName(holder.raisedby.getText().toString());
                }
                SelectOwnerForAdapter(mOwner, mHandler, 5);
            }
        });
        //For Log Impact checkbox
        holder.is_Logimpact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((boolean) holder.is_Logimpact.getTag()) {
                    holder.is_Logimpact.setTag(false);
                    holder.is_Logimpact.setBackground(null);
                    holder.is_Logimpact.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.is_Logimpact_box.getBackground().clearColorFilter();
                } else {
                    holder.is_Logimpact.setTag(true);
                    holder.is_Logimpact.setBackground(null);
                    holder.is_Logimpact.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.is_Logimpact_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                }

            }
        });
        // The option is hidden when editing, because the follow-up tracker only opens when mRisk
        // is null.
        if (mRisk != null) {
            holder.is_Logimpact_row.setVisibility(View.GONE);
        }

        // Runs after the extras are read and holder exists; in edit mode it copies the stored risk
        // into the form.
        UpdateViewAccordingly();
    }

    /**
     * Shows the date formatted for display and keeps the raw ISO value in the tag, which the
     * submit path sends as the discovery date.
     */
    public void onStartDateSet(String d) {
        holder.raiseddate.setText(ProjectsShared.getInstance().getDisplayDateTime(d, false));
        holder.raiseddate.setTag(d);
    }

    /**
     * Routes a bottom-sheet pick by the return code its sheet was opened with: 1 impact and 2
     * probability, both of which recompute priority; 5 raised by; 6 responsible; 4 or 7 escalated.
     * Code 3 and unknown codes change nothing. Each branch writes name and id together.
     */
    public void UpdateObject(SelectionDAO selectionDAO) {

        if (selectionDAO.getReturncode() == 1) {
            holder.text_impact_input.setText(selectionDAO.getName());
            holder.text_impact_input.setTag(selectionDAO.getId());
            CalculatePriority();

        } else if (selectionDAO.getReturncode() == 2) {
            holder.risk_probablity.setText(selectionDAO.getName());
            holder.risk_probablity.setTag(selectionDAO.getId());
            CalculatePriority();

        } else if (selectionDAO.getReturncode() == 3) {

        } else if (selectionDAO.getReturncode() == 4) {

            holder.escalated.setText(selectionDAO.getName());
            holder.escalated.setTag(selectionDAO.getId());

        } else if (selectionDAO.getReturncode() == 5) {
            holder.raisedby.setText(selectionDAO.getName());
            holder.raisedby.setTag(selectionDAO.getId());
        } else if (selectionDAO.getReturncode() == 6) {
            holder.responsible.setText(selectionDAO.getName());
            holder.responsible.setTag(selectionDAO.getId());

        } else if (selectionDAO.getReturncode() == 7) {

            holder.escalated.setText(selectionDAO.getName());
            holder.escalated.setTag(selectionDAO.getId());

        }
    }

    /**
     * Multiplies the impact and probability ids held in the tags and maps the product to a label:
     * 1 to 5 Low, 6 to 12 Medium, 15 to 20 High, 25 Critical. For example, impact 3 and
     * probability 4 give 12, shown as Medium, and 4 and 5 give 20, shown as High.
     */
    private void CalculatePriority() {
        try {
            // If either tag is unset, the cast throws and the catch keeps the previous label; a
            // product outside every range also leaves the label unchanged.
            int mFinalrate = ((int) holder.text_impact_input.getTag()) * ((int) holder.risk_probablity.getTag());
            if (mFinalrate >= 1 && mFinalrate <= 5) {
                holder.Priority.setText("Low");
            } else if (mFinalrate >= 6 && mFinalrate <= 12) {
                holder.Priority.setText("Medium");
            } else if (mFinalrate >= 15 && mFinalrate <= 20) {
                holder.Priority.setText("High");
            } else if (mFinalrate == 25) {
                holder.Priority.setText("Critical");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the project name and the add-mode title. In edit mode it then switches the title and
     * button text and copies each stored risk value into its field, writing text and tag together
     * and skipping empty names so their tags stay unset.
     */
    public void UpdateViewAccordingly() {
        // Add VIEW
        if (mProject != null) {
            holder.ProjectName.setText(mProject.getProjectName());
        }
        // Uses bContext, so this method must not run before holder has been constructed.
        holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.add_risk));


        if (mRisk != null) {
            holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.update_risk));
            holder.ok_btn.setText(bContext.getResources().getString(R.string.update_risk));
            holder.Name.setText(mRisk.getRiskTitle());

            if (mRisk.getDescription() != null)
                holder.meet_reason_input.setText(mRisk.getDescription());

            // The discovery date is prefilled only on API level N and above; below that the field
            // stays empty and submission asks for a date again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.raiseddate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRisk.getDiscoveryDate(), false));
                holder.raiseddate.setTag(mRisk.getDiscoveryDate());
            }

            if (mRisk.getRaisedByUserName() != null && mRisk.getRaisedByUserName().length() > 0) {
                holder.raisedby.setText(mRisk.getRaisedByUserName());
                holder.raisedby.setTag(mRisk.getRaisedByUserId());
            }

            if (mRisk.getOwningPartyName() != null && mRisk.getOwningPartyName().length() > 0) {
                // The owning party may be replaced later, when parties load, by the title found
                // for this id.
                holder.assigneeBaseLabel.setText(mRisk.getOwningPartyName());
                holder.assigneeBaseLabel.setTag(mRisk.getOwningPartyId());
            }
            if (mRisk.getOwnerName() != null && mRisk.getOwnerName().length() > 0) {
                holder.responsible.setText(mRisk.getOwnerName());
                holder.responsible.setTag(mRisk.getOwnerId());
            }

            if (mRisk.getProbability() != null && mRisk.getProbability().length() > 0) {
                holder.risk_probablity.setText(mRisk.getProbability());
                holder.risk_probablity.setTag(mRisk.getProbabilityId());
            }

            if (mRisk.getImpactName() != null && mRisk.getImpactName().length() > 0) {
                holder.text_impact_input.setText(mRisk.getImpactName());
                holder.text_impact_input.setTag(mRisk.getImpactId());
            }

            if (mRisk.getEscalation() != null && mRisk.getEscalation().length() > 0) {
                holder.escalated.setText(mRisk.getEscalation());
                holder.escalated.setTag(mRisk.getEscalationId());
            }


            if (mRisk.getPriority() != null) {
                mRisk.getPriority().length();
            }
            // Recomputes priority from the prefilled impact and probability tags.
            CalculatePriority();

        }

    }

    /**
     * Overlays the given style on the current theme; onCreate calls it before the layout is
     * inflated.
     */
    public void SetTheme(int id) {
        getTheme().applyStyle(id, true);
    }

    /**
     * Closes the screen after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Finds every view once and wires the listeners that do not depend on loaded data. It is
     * constructed in onCreate after setContentView, and it also sets the outer bContext that later
     * code relies on.
     */
    private class ViewHolder {
        LinearLayout is_Logimpact_row, is_Logimpact_box;
        TextInputEditText ProjectName, Name, responsible, raisedby, escalated, risk_probablity;
        ImageView is_Logimpact;
        TextInputLayout escalated_Label,
                risk_response_lable_input,
                probilityLeble, project_Label;
        TextInputEditText Priority, text_impact_input, meet_reason_input, raiseddate;
        TextInputLayout lable_input,
                responsible_Label,
                raised_date_Label,
                cuase_lable_input;
        TextInputLayout projectNameLabel,
                projectGroupLabel,
                raised_Label;

        TextInputLayout text_meet_reason_input,
                text_impact_reason_input;
        RecyclerView project_list;
        LinearLayout road_block_section, roadblock_view;
        ImageView type_img;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        TextInputLayout assigneeLevelLabel;
        InstantAutoComplete assigneeBaseLabel;
        LinearLayout progressbar;
        LinearLayout buttons_row;
        Button ok_btn, cancel_btn;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;


        ViewHolder(Activity context) {
            bContext = context;
            is_Logimpact_row = findViewById(R.id.is_Logimpact_row);
            is_Logimpact_box = findViewById(R.id.is_Logimpact_box);
            is_Logimpact = findViewById(R.id.is_Logimpact);
            // Seeds the log-impact state; both the toggle and the create callback cast this tag to
            // boolean, so it must not be left null.
            is_Logimpact.setTag(false);
            raised_date_Label = findViewById(R.id.raised_date_Label);
            raiseddate = findViewById(R.id.raiseddate);
            risk_response_lable_input = findViewById(R.id.risk_response_lable_input);
            probilityLeble = findViewById(R.id.probilityLeble);
            cuase_lable_input = findViewById(R.id.cuase_lable_input);
            text_impact_input = findViewById(R.id.text_impact_input);
            project_list = findViewById(R.id.project_list);
            // The impacted-area list uses a vertical linear layout; its adapter arrives later from
            // GenertateCategories.
            mProjectsLayout = new LinearLayoutManager(bContext);

            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Hides the keyboard whenever the checklist's scroll state changes.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (recyclerView != null)
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);


                }
            });
            lable_input = findViewById(R.id.lable_input);
            ProjectName = findViewById(R.id.ProjectName);
            // The project name is display-only here; the project comes from the extras.
            ProjectName.setEnabled(false);
            Priority = findViewById(R.id.Priority);
            // Priority is display-only; CalculatePriority fills it from impact and probability.
            Priority.setEnabled(false);
            projectGroupLabel = findViewById(R.id.projectGroupLabel);
            responsible_Label = findViewById(R.id.responsible_Label);
            raised_Label = findViewById(R.id.raised_Label);
            escalated_Label = findViewById(R.id.escalated_Label);

            Name = findViewById(R.id.Name);
            projectNameLabel = findViewById(R.id.projectNameLabel);
            raisedby = findViewById(R.id.raisedby);
            escalated = findViewById(R.id.escalated);
            responsible = findViewById(R.id.responsible);
            risk_probablity = findViewById(R.id.risk_probablity);
            meet_reason_input = findViewById(R.id.meet_reason_input);
            project_Label = findViewById(R.id.project_Label);
            text_meet_reason_input = findViewById(R.id.text_meet_reason_input);
            text_impact_reason_input = findViewById(R.id.text_impact_reason_input);
            road_block_section = findViewById(R.id.road_block_section);
            roadblock_view = findViewById(R.id.roadblock_view);
            type_img = findViewById(R.id.type_img);
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // The shadow, scroll view, button row and toolbar start hidden and are shown again in
            // onCreate once holder exists.
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            assigneeLevelLabel = findViewById(R.id.assigneeLevelLabel);
            assigneeBaseLabel = findViewById(R.id.assigneeBaseLabel);
            // Clicking shows the party titles as a drop-down once an adapter has been set, about
            // two seconds after parties load.
            assigneeBaseLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    assigneeBaseLabel.showDropDown();

                }
            });
            progressbar = findViewById(R.id.progressbar);
            buttons_row = findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            ok_btn = findViewById(R.id.ok_btn);
            // Checks fields in a fixed order and stops at the first empty one, showing that
            // field's error. Each field that passes has its error cleared, so pressing again after
            // filling one field moves on to the next. The order is project, title, description,
            // discovery date, raised by, owning party, responsible, probability, impact, impacted
            // areas, escalated.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mProject == null) {
                        holder.project_Label.setErrorEnabled(true);
                        holder.project_Label.setErrorIconDrawable(null);
                        // Uses the constructor's context directly; it is the same activity
                        // bContext points to.
                        holder.project_Label.setError(context.getString(R.string.plz_provide_project));
                        return;
                    }
                    holder.project_Label.setErrorEnabled(false);
                    holder.project_Label.setError("");

                    if (holder.Name.getText().toString().length() == 0) {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
                        return;
                    }
                    holder.projectNameLabel.setErrorEnabled(false);

                    if (holder.meet_reason_input.getText().toString().length() == 0) {
                        holder.lable_input.setErrorEnabled(true);
                        holder.lable_input.setErrorIconDrawable(null);
                        holder.lable_input.setError(bContext.getString(R.string.plz_provide_desc));
                        return;
                    }
                    holder.lable_input.setErrorEnabled(false);


                    if (holder.raiseddate.getText().toString().length() == 0) {
                        holder.raised_date_Label.setErrorEnabled(true);
                        holder.raised_date_Label.setErrorIconDrawable(null);
                        holder.raised_date_Label.setError(bContext.getString(R.string.plz_provide_raised_date));
                        return;
                    }
                    holder.raised_date_Label.setErrorEnabled(false);


                    if (holder.raisedby.getText().toString().length() == 0) {
                        holder.raised_Label.setErrorEnabled(true);
                        holder.raised_Label.setErrorIconDrawable(null);
                        holder.raised_Label.setError(bContext.getString(R.string.plz_provide_raised));
                        return;
                    }
                    holder.raised_Label.setErrorEnabled(false);

                    // Only checks that some text is present; whether it matches a party title is
                    // decided later by the id lookup.
                    if (holder.assigneeBaseLabel.getText().toString().length() == 0) {
                        holder.assigneeLevelLabel.setErrorEnabled(true);
                        holder.assigneeLevelLabel.setErrorIconDrawable(null);
                        holder.assigneeLevelLabel.setError(bContext.getResources().getString(R.string.provide_owning_party));
                        return;
                    }
                    holder.assigneeLevelLabel.setErrorEnabled(false);

                    if (holder.responsible.getText().toString().length() == 0) {
                        holder.responsible_Label.setErrorEnabled(true);
                        holder.responsible_Label.setErrorIconDrawable(null);
                        holder.responsible_Label.setError(bContext.getString(R.string.plz_provide_owner));
                        return;
                    }
                    holder.responsible_Label.setErrorEnabled(false);

                    if (holder.risk_probablity.getText().toString().length() == 0) {
                        holder.probilityLeble.setErrorEnabled(true);
                        holder.probilityLeble.setErrorIconDrawable(null);
                        holder.probilityLeble.setError(bContext.getString(R.string.plz_provide_probability));
                        return;
                    }
                    holder.probilityLeble.setErrorEnabled(false);

                    if (holder.text_impact_input.getText().toString().length() == 0) {
                        holder.text_impact_reason_input.setErrorEnabled(true);
                        holder.text_impact_reason_input.setErrorIconDrawable(null);
                        holder.text_impact_reason_input.setError(bContext.getString(R.string.plz_provide_impact));
                        return;
                    }

                    holder.text_impact_reason_input.setErrorEnabled(false);

                    List<ListProjectDAO> list = new ArrayList<>();

                    // A null adapter, which means the option sets have not arrived yet, gets the
                    // same message as an empty selection.
                    if (mAdapter == null || mAdapter.getAllSelectedItemList().size() == 0) {
                        ProjectsShared.getInstance().messageBox(bContext.getResources().getString(R.string.risk_imapacted_area), bContext);
                        return;
                    } else {
                        // Each ticked option becomes an id and name pair; GenertateCategories
                        // parses this same shape back when the risk is edited.
                        List<LoadResultDAO> risk_occur = mAdapter.getAllSelectedItemList();
                        if (risk_occur != null && risk_occur.size() > 0) {
                            for (LoadResultDAO lodr : risk_occur) {
                                ListProjectDAO listPro = new ListProjectDAO();
                                listPro.setId(lodr.getId());
                                listPro.setName(lodr.getName());
                                list.add(listPro);
                            }

                        }

                        // Escalated is checked last, after the impacted areas, so its error only
                        // shows once areas are ticked.
                        if (holder.escalated.getText().toString().length() == 0) {
                            holder.escalated_Label.setErrorEnabled(true);
                            holder.escalated_Label.setErrorIconDrawable(null);
                            holder.escalated_Label.setError(bContext.getString(R.string.risk_occurance));
                            return;
                        }
                        holder.escalated_Label.setErrorEnabled(false);


                        // Ids come from the tags set by the pickers or the prefill; the int casts
                        // rely on every validated picker field carrying an Integer tag.
                        AddRiskPostDAO mRiPost = new AddRiskPostDAO();
                        mRiPost.setProjectId(mProject.getProjectId());
                        mRiPost.setProjectName(mProject.getProjectName());
                        mRiPost.setOwnerName(holder.responsible.getText().toString());
                        mRiPost.setOwnerId((int) holder.responsible.getTag());
                        mRiPost.setProbability(holder.risk_probablity.getText().toString());
                        mRiPost.setProbabilityId((int) holder.risk_probablity.getTag());
                        mRiPost.setImpactId((int) holder.text_impact_input.getTag());
                        mRiPost.setImpactName(holder.text_impact_input.getText().toString());
                        mRiPost.setRiskTitle(holder.Name.getText().toString());
                        mRiPost.setDescription(holder.meet_reason_input.getText().toString());
                        mRiPost.setEscalation(holder.escalated.getText().toString());
                        mRiPost.setEscalationId((int) holder.escalated.getTag());
                        // Resolved by matching the party text against the TrackerResponsible group
                        // merged from the parties response; the result is 0 when parties have not
                        // loaded or the text matches no title exactly, for example text typed by
                        // hand.
                        mRiPost.setOwningPartyId(RespectiveLoadDataID("TrackerResponsible", holder.assigneeBaseLabel.getText().toString()));
                        mRiPost.setOwningPartyName(holder.assigneeBaseLabel.getText().toString());

                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        // Impacted areas are sent as a pretty-printed JSON array string inside the
                        // post object.
                        mRiPost.setImpactedAreasJson(gson.toJson(list));


                        mRiPost.setRaisedByUserName(holder.raisedby.getText().toString());
                        mRiPost.setRaisedByUserId((int) holder.raisedby.getTag());

                        // Sends the raw ISO value kept in the tag, not the display text.
                        mRiPost.setDiscoveryDate((String) holder.raiseddate.getTag());
                        mRiPost.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                        mRiPost.setExtraInfo1("");
                        mRiPost.setExtraInfo2("");
                        // Creator fields come from the signed-in project user and are filled in
                        // both add and edit mode.
                        mRiPost.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                        mRiPost.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                        // Modified fields are filled only when editing.
                        if (mRisk != null) {
                            mRiPost.setModifiedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                            mRiPost.setModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            mRiPost.setModifiedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                        }
                        // Logs the outgoing JSON before sending.
                        ProjectsShared.getInstance().errorLogWrite("POST", mRiPost.toJson());
                        AddSprintQuestion(mRiPost);

                    }


                }

            });
            cancel_btn = findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * On Lollipop and above, lays the content out behind the status bar and makes the bar
     * transparent; below that level it does nothing.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows the progress overlay; the parties request and AddSprintQuestion show it and hide it
     * again in every callback.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Sends the built risk: EditRisk with the existing risk id when editing, otherwise AddRisk.
     * Every outcome hides the loader and finishes the screen. Success first posts an EventMessage
     * with reloadRisks set so subscribers refresh their risk lists; an error status goes through
     * ErrorHandling or the generic message, and an exception while building the call closes the
     * screen silently.
     */
    public void AddSprintQuestion(AddRiskPostDAO response) {
        start_loader();

        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            if (mRisk != null) {
                // The edit request reuses the same post object, so the risk id must be set before
                // it is sent.
                response.setRiskId(mRisk.getRiskId());
                Call<ResponseRisksDetailDAO> call = api.EditRisk(response);
                call.enqueue(new Callback<ResponseRisksDetailDAO>() {
                    @Override
                    public void onResponse(Call<ResponseRisksDetailDAO> call, Response<ResponseRisksDetailDAO> response) {
                        stop_laoder();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setReloadRisks(true);
                            EventBus.getDefault().post(eventMessage);
                            finish();
                        } else {
                            if (response != null && response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                                finish();
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseRisksDetailDAO> call, Throwable t) {
                        stop_laoder();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }

                });
            } else {
                // Add mode: the response body's result is later used as the new risk's id.
                Call<ResponsAllObjectDAO> call = api.AddRisk(response);
                call.enqueue(new Callback<ResponsAllObjectDAO>() {
                    @Override
                    public void onResponse(Call<ResponsAllObjectDAO> call, Response<ResponsAllObjectDAO> response) {
                        stop_laoder();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setReloadRisks(true);
                            EventBus.getDefault().post(eventMessage);
                            // Reads the log-impact checkbox state seeded in ViewHolder and flipped
                            // by its click handler.
                            boolean mProblem = (boolean) holder.is_Logimpact.getTag();

                            // Open the tracker screen for the newly created risk
                            if (mProblem && mRisk == null) {
                                InputTrackerPostDAO response1 = new InputTrackerPostDAO();
                                // The create response's result becomes the tracker's entity id,
                                // linking the tracker to the new risk.
                                response1.setEntityId(response.body().getResult());
                                response1.setEntityName(holder.Name.getText().toString());
                                response1.setEntityType("risk");
                                response1.setPlaceHolder("Response");
                                response1.setProjectId(mProject.getProjectId());
                                // Add and edit rights on the tracker are set only when the user
                                // has access to the project; otherwise these flags are left unset.
                                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                                    response1.setCanAdd(true);
                                    response1.setCanEdit(true);
                                }
                                Intent intent2 = new Intent(bContext, AddEditTrackersActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, response1);
                                intent2.putExtras(bundle1);

                                // The tracker screen is launched from this activity with request
                                // code 5, and this activity finishes in the next step.
                                bContext.startActivityForResult(intent2, 5);
                            }
                            finish();


                        } else {
                            if (response != null && response.errorBody() != null) {
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                                finish();
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsAllObjectDAO> call, Throwable t) {
                        stop_laoder();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }

                });
            }
        } catch (Exception ex) {
            stop_laoder();
            finish();
        }

    }


    /**
     * Passes results straight to the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a single-choice list of project users, each named "first last" with the user id, and
     * marks the one whose id equals mOwner's. The code becomes the list's return code, so the pick
     * reaches the UpdateObject branch for the field that opened the sheet. With no users loaded,
     * the sheet opens with an empty list.
     */
    private void SelectOwnerForAdapter(SelectionDAO mOwner, Handler mHandler, int code) {
        List<SelectionDAO> list = new ArrayList<>();
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO userAccess : datafilled_users.getResult()) {
                SelectionDAO selectionDAO = new SelectionDAO();
                selectionDAO.setId(userAccess.getUserId());
                selectionDAO.setName(userAccess.getUserFirstName() + " " + userAccess.getUserLastName());
                if (mOwner != null && mOwner.getId() == userAccess.getUserId())
                    selectionDAO.setSelected(true);
                list.add(selectionDAO);
            }
        }

        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
        listOfSelectionDAO.setTitle(bContext.getString(R.string.owner));
        listOfSelectionDAO.setReturn_code(code);
        listOfSelectionDAO.setMultipleSelection(false);
        listOfSelectionDAO.setList(list);

        ProjectSelectionFragmentBottomSheet selectMeetingLocation = new ProjectSelectionFragmentBottomSheet(bContext);
        selectMeetingLocation.SetHandler(mHandler, listOfSelectionDAO, "radio");
        selectMeetingLocation.show();
    }

    /**
     * Loads the option sets into datafilled. On success it then loads the parties and, after 2
     * seconds, builds the impacted-areas list. A network failure shows the generic message; an
     * error status is silent.
     */
    public void GetProjectList(LoadCreateProjectPostDAO mPost) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = api.GetAllOptionSetsForAForm(mPost);
            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    if (response.isSuccessful()) {
                        // Assigned before the parties call, which merges into it; a successful
                        // response with no body leaves it null and every later lookup empty.
                        datafilled = response.body();
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // For parties
                        GetAssociatedPartiesByProjectId();


                        // Runs after a fixed two-second delay whether or not the parties request
                        // has finished; it reads only the RiskImpactedAreas group.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GenertateCategories();


                            }
                        }, 2000);
                    }

                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }

            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Fetches up to 100 users shared with the project (page 0, visibility mode 1, module
     * "project"), filtered by search; onCreate passes an empty search. A successful response with
     * a non-null result replaces datafilled_users, and errors or failures leave it as it was.
     */
    public void GetProjectAccessUsers(String search) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO mPost = new AttachmentsPostDAO();
            mPost.setEntityId(mProject.getProjectId());
            mPost.setProjectId(mProject.getProjectId());
            mPost.setModule("project");
            mPost.setPageNo(0);
            mPost.setPageSize(100);
            mPost.setVisibilityMode(1);
            mPost.setSearch(search);

            call_users = api.GetUsersSharedWithProject(mPost);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful() &&
                            response.body() != null &&
                            response.body().getResult() != null) {
                        datafilled_users = response.body();


                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {

                }

            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns the names from the first group whose form type equals name, in their order; the list
     * is empty when nothing is loaded or no group matches. A new list is built on each call.
     */
    private List<String> RespectiveLoadData(String name) {
        List<String> mList = new ArrayList<>();
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            PreLoadResultDAO prl = null;
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(name)) {
                    prl = preLoadResultDAO;
                    break;
                }
            }
            if (prl != null && prl.getResult() != null && prl.getResult().size() > 0) {
                for (LoadResultDAO lodr : prl.getResult()) {
                    mList.add(lodr.getName());
                }
            }
        }
        return mList;
    }

    /**
     * Finds an option id by exact name within groups of the given form type; 0 means not found or
     * not loaded. The break leaves only the inner loop, so if several groups share the form type,
     * the match from the last one wins.
     */
    private int RespectiveLoadDataID(String name, String value) {
        int mId = 0;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(name) && preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                    for (LoadResultDAO lodr : preLoadResultDAO.getResult()) {
                        if (lodr.getName().equals(value)) {
                            mId = lodr.getId();
                            break;
                        }
                    }
                }
            }
        }
        return mId;
    }

    /**
     * Reverse of the id lookup: returns the name for an id within groups of the given form type,
     * or an empty string when none matches.
     */
    private String RespectiveLoadDataName(String name, int id) {
        String mName = "";

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(name) && preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                    for (LoadResultDAO lodr : preLoadResultDAO.getResult()) {
                        if (lodr.getId() == id) {
                            mName = lodr.getName();
                            break;
                        }
                    }
                }
            }
        }
        return mName;
    }

    /**
     * Returns the first matching group's option list as its getResult gives it, or null when
     * nothing is loaded or matched; callers check for null and mark selection on the returned
     * items.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String name) {

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(name)) {

                    return preLoadResultDAO.getResult();
                }


            }
        }
        return null;

    }

    /**
     * Builds the impacted-areas checklist from the RiskImpactedAreas group. When editing, it first
     * parses the risk's stored JSON list of id and name pairs and marks each option whose id
     * appears there. If the group is missing or empty, no adapter is set and submission reports
     * that no areas are ticked.
     */
    private void GenertateCategories() {
        List<LoadResultDAO> impactoza = RespectiveLoadDataObject("RiskImpactedAreas");
        if (mRisk != null) {
            Gson gson = new Gson();
            List<ListProjectDAO> mImpa = null;
            if (mRisk.getImpactedAreasJson() != null && mRisk.getImpactedAreasJson().length() > 0) {
                try {
                    // Malformed JSON is ignored and leaves nothing preselected.
                    mImpa = gson.fromJson(mRisk.getImpactedAreasJson(), new TypeToken<List<ListProjectDAO>>() {
                    }.getType());
                } catch (Exception ignored) {
                }
            }

            // Pre-select the impacted areas already stored on the risk
            if (mImpa != null && mImpa.size() > 0 && impactoza != null && impactoza.size() > 0) {
                for (LoadResultDAO lodr : impactoza) {
                    for (ListProjectDAO impa : mImpa) {
                        // Matches by id only; for example stored ids 2 and 5 against options with
                        // ids 1 to 6 mark options 2 and 5, whatever their names now are.
                        if (lodr.getId() == impa.getId()) {
                            lodr.setSelected(true);
                            break;
                        }
                    }
                }
            }


        }
        if (impactoza != null && impactoza.size() > 0) {
            // The "checkbox" mode lets several areas be ticked; the submit path reads them through
            // getAllSelectedItemList.
            mAdapter = new InlineSelectionFormDataAdapter(impactoza, bContext, "", true, "checkbox");
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the project's parties, turns each into a LoadResultDAO of party id and title, and
     * stores them in datafilled under TrackerResponsible, which the owning-party drop-down and the
     * submit lookup read. In edit mode it also puts the stored party's current title into the
     * field and marks that party selected. It is called only after the option sets arrive, so
     * datafilled exists when the merge runs.
     */
    public void GetAssociatedPartiesByProjectId() {
        start_loader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            PartiesDAO mPost = new PartiesDAO();
            mPost.setProjectId(mProject.getProjectId());
            mPost.setPageNum(0);
            // A single page of up to 5000 parties; any beyond that are not listed.
            mPost.setPageSize(5000);
            mPost.setSearch("");

            call_parties = api.GetAssociatedPartiesByProjectId(mPost);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Here data loaded
                        if (response.body() != null && response.body().getResult() != null &&
                                response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            List<LoadResultDAO> list = new ArrayList<>();
                            for (AllPartiesDAO push : response.body().getResult()) {
                                LoadResultDAO phemat = new LoadResultDAO();
                                phemat.setId(push.getPartyId());
                                phemat.setName(push.getTitle());
                                list.add(phemat);
                            }

                            // The merge has to come before the adapter and lookups below, which
                            // all read TrackerResponsible from datafilled.
                            SetDataObjectparties("TrackerResponsible", list);

                            // Captures the party titles now; later changes to datafilled do not
                            // reach this adapter.
                            final ArrayAdapter<String> responsibles_levels = new ArrayAdapter<String>
                                    (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerResponsible"));

                            if (mRisk != null && mRisk.getOwningPartyId() > 0) {
                                // Replaces the prefilled text with the title found for the stored
                                // id, so a renamed party shows its current title; an id with no
                                // match clears the text.
                                holder.assigneeBaseLabel.setText(RespectiveLoadDataName("TrackerResponsible", mRisk.getOwningPartyId()));
                            }


                            List<LoadResultDAO> spona = RespectiveLoadDataObject("TrackerResponsible");
                            if (mRisk != null && spona != null && spona.size() > 0) {
                                if (mRisk != null) {
                                    // Marks only the party whose id equals the risk's owning party
                                    // and clears the mark on all others.
                                    for (LoadResultDAO objo : spona) {
                                        if (mRisk.getOwningPartyId() == objo.getId()) {
                                            objo.setSelected(true);


                                        } else {
                                            objo.setSelected(false);

                                        }
                                    }
                                } else {
                                    spona.get(0).setSelected(true);
                                }

                            }

                            // Two adapter assignments are scheduled, this one and the one in
                            // SetDataObjectparties; both carry the same names, and whichever runs
                            // last stays on the field.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    holder.assigneeBaseLabel.setAdapter(responsibles_levels);


                                }
                            }, 2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {
                    // On failure only the loader is hidden, and the drop-down stays without
                    // options.
                    stop_laoder();
                }

            });
        } catch (Exception ignored) {
            stop_laoder();
        }
    }


    /**
     * Replaces the items of the first group with the given form type, or appends a new group when
     * none exists; nothing is stored while datafilled or its result list is null or empty. It then
     * schedules a drop-down adapter built from the group's names.
     */
    private void SetDataObjectparties(String name, List<LoadResultDAO> parties) {
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            PreLoadResultDAO selectedPreLoadResultDAO = null;
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(name)) {
                    selectedPreLoadResultDAO = preLoadResultDAO;
                    break;
                }
            }
            if (selectedPreLoadResultDAO != null) {

                selectedPreLoadResultDAO.setResult(parties);
            } else {
                PreLoadResultDAO pre = new PreLoadResultDAO();
                pre.setFormType(name);
                pre.setResult(parties);
                datafilled.getResult().add(pre);
            }
        }
        // The name list is taken when this line runs, so the adapter set two seconds later shows
        // the parties as merged here.
        final ArrayAdapter<String> responsibles_levels = new ArrayAdapter<String>
                (bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerResponsible"));


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                holder.assigneeBaseLabel.setAdapter(responsibles_levels);


            }
        }, 2000);
    }

}
