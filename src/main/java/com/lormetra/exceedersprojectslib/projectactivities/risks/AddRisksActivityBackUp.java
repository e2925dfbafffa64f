/*
 * Shows a form for recording a risk against a project, either as a new entry or as an edit of a
 * RisksDAO passed in the intent extras. On creation it builds the view holder, reads the project
 * and risk, and starts two asynchronous loads: the option sets for impact, probability, control,
 * occurrence and impacted areas, and the list of users shared with the project. Each picker field
 * opens a bottom sheet that reports the choice back through mHandler, which writes the name into
 * the field and the id into its view tag. The OK button checks the fields in a fixed order, builds
 * an AddRiskPostDAO from the texts and tags, and AddSprintQuestion sends it as an add or an edit,
 * broadcasts a reload event and closes the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.risks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddRisksActivityBackUp extends LocalizationActivity {
    ViewHolder holder;
    /**
     * Host activity used for dialogs, strings and bottom sheets; it is assigned inside the
     * ViewHolder constructor, so anything that reads it must run after the holder is built in
     * onCreate.
     */
    Activity bContext;
    private RecyclerView.LayoutManager mProjectsLayout;
    private InlineSelectionFormDataAdapter mAdapter;

    /**
     * Main-thread handler that every selection and date bottom sheet on this screen reports to;
     * the message object is either a SelectionDAO carrying a return code or a date string with a
     * key.
     */
    Handler mHandler;
    /**
     * Kept so the user-list request started by GetProjectAccessUsers stays reachable from the
     * activity.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();

    //Dropdown data
    ProjectPreLoadResultDAO datafilled;
    /**
     * Users shared with the project, filled in when the user-list request succeeds; the Raised By
     * and Responsible pickers build their choices from it and show an empty list until it arrives.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;

    /**
     * Project the risk belongs to, read from the intent extras; OK refuses to submit while it is
     * null, and GetProjectAccessUsers reads its id.
     */
    ProjectsDAO mProject;
    /**
     * Risk being edited, or null when a new risk is being added; its presence switches
     * AddSprintQuestion to the edit call, hides the log-impact row and preselects impacted areas.
     */
    RisksDAO mRisk;
    private boolean isMeetingProjectDueDate = true;
    private boolean hasAnyFinancialImpact = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags and any custom theme are in place before
        // the layout is inflated.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_risks_block_backup);

        // Must come first after inflation: the constructor finds every view, wires the OK and
        // cancel buttons and sets bContext, which the listeners below depend on.
        holder = new ViewHolder(this);

        // A missing extras bundle leaves both mProject and mRisk null, which means add mode with
        // no project, so OK will stop at the project check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProject = (ProjectsDAO) bundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRisk = (RisksDAO) bundle.getSerializable(RisksDAO.BUNDLE_KEY);
        }

        // The holder hides these four views while it is being built; they are shown again once the
        // bundle has been read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Each message is tried first as a selection result and then as a date string, and a
        // failed cast is swallowed so only the branch matching the object's type takes effect.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A String object makes this cast throw and fall through to the date branch; a
                    // null object is skipped by the check below.
                    SelectionDAO mp = (SelectionDAO) msg.obj;
                    if (mp != null) {
                        UpdateObject(mp);
                    }
                } catch (Exception e) {
                }
                try {
                    // Expects "date_key": for "X_Start Date" the date becomes "XT00:00:00Z" and,
                    // because the key matches, is passed to onStartDateSet; a string without "_"
                    // throws on array[1] and is ignored.
                    String str = (String) msg.obj;
                    if (str != null && str.length() > 0) {
                        String[] array = str.split("_");
                        String date_val = array[0];
                        date_val = date_val + "T00:00:00Z";
                        String key_val = array[1];
                        if (key_val != null && key_val.equals("Start Date")) {
                            onStartDateSet(date_val);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        // Preparing Drop down data

        LoadCreateProjectPostDAO postData = ProjectApplication.getInstance().GetCreatePostDataPost("",
                "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "",
                "", "",
                "", "RiskImpact", "RiskProbability",
                "RiskControl", "RiskOccurrence", "RiskImpactedAreas");
        // Starts the option-set request for the five risk form types named above; the dropdowns
        // stay inert until its response has been stored in datafilled.
        GetProjectList(postData);


        // An empty search loads the first page of project users; if mProject is null the call
        // fails inside its own try and the owner pickers stay empty.
        GetProjectAccessUsers("");


        // Impact picker: offers the RiskImpact options as a single-choice list and returns code 1,
        // which UpdateObject turns into the field text, its tag and a priority recalculation.
        holder.text_impact_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelectionDAO> list = new ArrayList<>();

                // Returns null while the option sets have not loaded, in which case the click does
                // nothing.
                List<LoadResultDAO> result = RespectiveLoadDataObject("RiskImpact");

                if (result != null && result.size() > 0) {
                    for (LoadResultDAO dao : result) {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(dao.getId());
                        selectionDAO.setName(dao.getName());
                        try {
                            // The tag holds the id chosen earlier; before any choice it is null,
                            // the unboxing cast throws and no option is preselected.
                            int id = (int) holder.text_impact_input.getTag();
                            if (id == dao.getId())
                                selectionDAO.setSelected(true);
                        } catch (Exception e) {

                        }
                        list.add(selectionDAO);
                    }
                    ListOfSelectionDAO screen = new ListOfSelectionDAO();
                    screen.setTitle(bContext.getString(R.string.risk_impact));
                    // Return code 1 tells UpdateObject which field this selection belongs to; the
                    // other pickers use 2 to 6.
                    screen.setReturn_code(1);
                    screen.setMultipleSelection(false);
                    screen.setList(list);
                    ProjectSelectionFragmentBottomSheet sel_Frag = new ProjectSelectionFragmentBottomSheet(bContext);
                    sel_Frag.SetHandler(mHandler, screen, "radio");
                    sel_Frag.show();
                }

            }
        });
        // Probability picker, same flow as impact with the RiskProbability options and return code
        // 2, which also triggers a priority recalculation.
        holder.risk_probablity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<SelectionDAO> list = new ArrayList<>();

                List<LoadResultDAO> result = RespectiveLoadDataObject("RiskProbability");

                if (result != null && result.size() > 0) {
                    for (LoadResultDAO dao : result) {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(dao.getId());
                        selectionDAO.setName(dao.getName());
                        try {
                            int id = (int) holder.risk_probablity.getTag();
                            if (id == dao.getId())
                                selectionDAO.setSelected(true);
                        } catch (Exception e) {

                        }
                        list.add(selectionDAO);
                    }
                    ListOfSelectionDAO screen = new ListOfSelectionDAO();
                    screen.setTitle(getString(R.string.risk_probability));
                    screen.setReturn_code(2);
                    screen.setMultipleSelection(false);
                    screen.setList(list);
                    ProjectSelectionFragmentBottomSheet sel_Frag = new ProjectSelectionFragmentBottomSheet(bContext);
                    sel_Frag.SetHandler(mHandler, screen, "radio");
                    sel_Frag.show();
                }

            }
        });

        // Control picker, using the RiskControl options and return code 3; the choice only fills
        // the field and its tag.
        holder.risk_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelectionDAO> list = new ArrayList<>();

                List<LoadResultDAO> result = RespectiveLoadDataObject("RiskControl");

                if (result != null && result.size() > 0) {
                    for (LoadResultDAO dao : result) {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(dao.getId());
                        selectionDAO.setName(dao.getName());
                        try {
                            int id = (int) holder.risk_control.getTag();
                            if (id == dao.getId())
                                selectionDAO.setSelected(true);
                        } catch (Exception e) {

                        }
                        list.add(selectionDAO);
                    }
                    ListOfSelectionDAO screen = new ListOfSelectionDAO();
                    screen.setTitle(getString(R.string.risk_control));
                    screen.setReturn_code(3);
                    screen.setMultipleSelection(false);
                    screen.setList(list);
                    ProjectSelectionFragmentBottomSheet sel_Frag = new ProjectSelectionFragmentBottomSheet(bContext);
                    sel_Frag.SetHandler(mHandler, screen, "radio");
                    sel_Frag.show();
                }

            }
        });

        // The escalated field holds the risk occurrence choice, built from the RiskOccurrence
        // options and returned with code 4.
        holder.escalated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelectionDAO> list = new ArrayList<>();

                List<LoadResultDAO> result = RespectiveLoadDataObject("RiskOccurrence");

                if (result != null && result.size() > 0) {
                    for (LoadResultDAO dao : result) {
                        SelectionDAO selectionDAO = new SelectionDAO();
                        selectionDAO.setId(dao.getId());
                        selectionDAO.setName(dao.getName());
                        try {
                            int id = (int) holder.escalated.getTag();
                            if (id == dao.getId())
                                selectionDAO.setSelected(true);
                        } catch (Exception e) {

                        }
                        list.add(selectionDAO);
                    }
                    ListOfSelectionDAO screen = new ListOfSelectionDAO();
                    screen.setTitle(getString(R.string.risk_occurance));
                    screen.setReturn_code(4);
                    screen.setMultipleSelection(false);
                    screen.setList(list);
                    ProjectSelectionFragmentBottomSheet sel_Frag = new ProjectSelectionFragmentBottomSheet(bContext);
                    sel_Frag.SetHandler(mHandler, screen, "radio");
                    sel_Frag.show();
                }

            }
        });

        // Responsible picker: closes the keyboard, passes the current owner as the preselected
        // entry and opens the user list with return code 6.
        holder.responsible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                SelectionDAO selfDetail = null;
                // A filled field always came from UpdateObject or the edit data, so its tag is
                // expected to hold that user's id.
                if (holder.responsible.getText().toString() != null &&
                        holder.responsible.getText().toString().length() > 0) {
                    selfDetail = new SelectionDAO();
                    int id = (int) holder.responsible.getTag();
                    selfDetail.setId(id);
                    selfDetail.setName(holder.responsible.getText().toString());
                }
                SelectOwnerForAdapter(selfDetail, mHandler, 6);
            }
        });


        // Opens the date sheet with the key "Start Date", which is the only key the handler
        // accepts for writing the raised date.
        holder.raiseddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProjectDateRangeFragmentBottomSheet sel_Frag = new ProjectDateRangeFragmentBottomSheet(bContext);
                sel_Frag.SetHandler(mHandler, true, "Start Date");
                sel_Frag.show();
            }
        });
        // Raised By picker, same as Responsible but returning code 5 so UpdateObject fills the
        // raisedby field.
        holder.raisedby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                SelectionDAO selfDetail = null;
                if (holder.raisedby.getText().toString() != null &&
                        holder.raisedby.getText().toString().length() > 0) {
                    selfDetail = new SelectionDAO();
                    int id = (int) holder.raisedby.getTag();
                    selfDetail.setId(id);
                    selfDetail.setName(holder.raisedby.getText().toString());
                }
                SelectOwnerForAdapter(selfDetail, mHandler, 5);
            }
        });


        // Toggles the log-impact flag kept in the image's tag, which starts as false in the
        // holder; checked swaps in the checked icon and tints the box with the theme colour,
        // unchecked clears the tint.
        holder.is_Logimpact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is a Boolean set by the holder and by this listener, and after a
                // successful add it decides whether the tracker screen opens.
                boolean isLog = (boolean) holder.is_Logimpact.getTag();
                if (isLog) {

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
        // In edit mode the row is hidden, so the flag stays false and no tracker is offered after
        // saving.
        if (mRisk != null) {
            holder.is_Logimpact_row.setVisibility(View.GONE);
        }

        // Runs last so the fields it fills from the project and risk are not overwritten by the
        // setup above.
        UpdateViewAccordingly();
    }

    /**
     * The field shows a formatted date while its tag keeps the raw "T00:00:00Z" string.
     */
    public void onStartDateSet(String str) {
        holder.raiseddate.setText(ProjectsShared.getInstance().getDisplayDateTime(str, false));
        holder.raiseddate.setTag(str);

    }

    /**
     * Routes a bottom-sheet result by its return code: 1 impact, 2 probability, 3 control, 4
     * occurrence, 5 raised by, 6 responsible; other codes are ignored. Only impact and probability
     * changes recompute the priority, since those two tags are its inputs.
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
            holder.risk_control.setText(selectionDAO.getName());
            holder.risk_control.setTag(selectionDAO.getId());
        } else if (selectionDAO.getReturncode() == 4) {
            holder.escalated.setText(selectionDAO.getName());
            holder.escalated.setTag(selectionDAO.getId());
        } else if (selectionDAO.getReturncode() == 5) {
            holder.raisedby.setText(selectionDAO.getName());
            holder.raisedby.setTag(selectionDAO.getId());
        } else if (selectionDAO.getReturncode() == 6) {
            holder.responsible.setText(selectionDAO.getName());
            holder.responsible.setTag(selectionDAO.getId());
        }
    }

    // Priority from impact id multiplied by probability id
    private void CalculatePriority() {
        // Both tags must hold ints; until both pickers have a value one tag is null, the cast
        // throws and Priority keeps its previous text.
        try {
            int imp_id = (int) holder.text_impact_input.getTag();

            int prob_id = (int) holder.risk_probablity.getTag();

            // For example impact 3 and probability 4 give 12, which is Medium, while 4 and 4 give
            // 16, which is High.
            int total = imp_id * prob_id;

            // The bands leave gaps: a product of 13, 14, 21 to 24, 0 or above 25 matches none of
            // them and leaves the Priority text unchanged.
            if (total >= 1 && total <= 5) {
                holder.Priority.setText("Low");
            } else if (total >= 6 && total <= 12) {
                holder.Priority.setText("Medium");
            } else if (total >= 15 && total <= 20) {
                holder.Priority.setText("High");
            } else if (total == 25) {
                holder.Priority.setText("Critical");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the form from the passed project and, in edit mode, from the risk, then recomputes
     * priority from the restored impact and probability tags.
     */
    public void UpdateViewAccordingly() {

        if (mProject != null) {
            holder.ProjectName.setText(mProject.getProjectName());
        }

        holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.add_risk));

        // Only the raised-by, title, description, impact and probability fields are restored here;
        // impacted areas are marked later in GenertateCategories once the option sets arrive.
        if (mRisk != null) {

            if (mRisk.getRaisedByUserName() != null &&
                    mRisk.getRaisedByUserName().length() > 0) {
                holder.raisedby.setText(mRisk.getRaisedByUserName());
                holder.raisedby.setTag(mRisk.getRaisedByUserId());
            }
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;


            holder.Name.setText(mRisk.getRiskTitle());
            if (mRisk.getDescription() != null) {
                holder.meet_reason_input.setText(mRisk.getDescription());
            }
            if (mRisk.getImpactName() != null &&
                    mRisk.getImpactName().length() > 0) {
                holder.text_impact_input.setText(mRisk.getImpactName());
                // Restoring the tags along with the names lets CalculatePriority and the pickers'
                // preselection work without the user reopening the sheets.
                holder.text_impact_input.setTag(mRisk.getImpactId());
            }


            if (mRisk.getProbability() != null &&
                    mRisk.getProbability().length() > 0) {
                holder.risk_probablity.setText(mRisk.getProbability());
                holder.risk_probablity.setTag(mRisk.getProbabilityId());
            }

            if (mRisk.getPriority() != null) {
                String priority = mRisk.getPriority();
                int len = priority.length();
            }

            CalculatePriority();

        }
    }

    // for theme
    public void SetTheme(int resource_id) {
        // Applied with force set to true so the style's attributes replace those of the current
        // theme; onCreate calls it before the layout is set.
        Resources.Theme theme = getTheme();
        theme.applyStyle(resource_id, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * On API 21 and later, lets content draw behind a transparent status bar; drawBehindStatusBar
     * adds the fullscreen and stable layout flags so the layout extends under it.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            if (drawBehindStatusBar)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // The status bar colour below only takes effect when the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Shows the progress layout while a save request is in flight; stop_laoder hides it in every
     * callback path.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {

        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Holds every view of the form and wires the toolbar, list, OK and cancel buttons; it also
     * sets the outer bContext, so it must be constructed before anything uses that field.
     */
    private class ViewHolder {
        TextView tvToolbarTitle;
        RecyclerView project_list;
        ImageView is_Logimpact, type_img;
        TextInputLayout cuase_lable_input, risk_response_lable_input, lable_input,
                text_impact_reason_input, text_meet_reason_input, responsible_Label, raised_Label,
                escalated_Label, projectNameLabel, project_Label, projectGroupLabel, risk_control_Label,
                raised_date_Label, probilityLeble;
        TextInputEditText ProjectName, Priority, Name, cause_input, risk_probablity, risk_desc_input,
                raisedby, escalated, risk_control, responsible, raiseddate, text_impact_input, meet_reason_input;
        NestedScrollView nested_scroll_view;
        Button ok_btn, cancel_btn;
        LinearLayout roadblock_view, is_Logimpact_box, progressbar, is_Logimpact_row;
        View top_shadow_layout;
        LinearLayout buttons_row, road_block_section;
        Toolbar toolbar;
        ImageButton ibToolbarBack;

        ViewHolder(Activity context) {
            // Assigned here rather than in onCreate, so every listener and request below relies on
            // the holder having been built first.
            bContext = context;
            is_Logimpact_row = findViewById(R.id.is_Logimpact_row);
            is_Logimpact_box = findViewById(R.id.isRelease_box);
            is_Logimpact = findViewById(R.id.is_Logimpact);
            // Seeds the log-impact flag so the first toggle and the check after saving can cast
            // the tag to boolean.
            is_Logimpact.setTag(false);
            raised_date_Label = findViewById(R.id.raised_date_Label);
            raiseddate = findViewById(R.id.raiseddate);
            risk_response_lable_input = findViewById(R.id.risk_response_lable_input);
            probilityLeble = findViewById(R.id.probilityLeble);
            cuase_lable_input = findViewById(R.id.cuase_lable_input);
            cause_input = findViewById(R.id.cause_input);
            risk_control = findViewById(R.id.risk_control);
            risk_desc_input = findViewById(R.id.risk_desc_input);
            text_impact_input = findViewById(R.id.text_impact_input);
            project_list = findViewById(R.id.project_list);
            // The recycler holds the impacted-area checklist; GenertateCategories attaches its
            // adapter once the option sets arrive.
            mProjectsLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // Closes the keyboard whenever the checklist starts or stops scrolling so it does
                // not cover the list.
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (recyclerView != null)
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }
            });
            lable_input = findViewById(R.id.lable_input);
            ProjectName = findViewById(R.id.ProjectName);
            // Project name and Priority are display-only: one comes from the passed project, the
            // other from CalculatePriority.
            ProjectName.setEnabled(false);
            Priority = findViewById(R.id.Priority);
            Priority.setEnabled(false);
            this.risk_control_Label = findViewById(R.id.risk_control_Label);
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
            // The content is hidden until onCreate has read the extras and makes it visible again.
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            progressbar = findViewById(R.id.progressbar);

            buttons_row = findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For Arabic the back arrow is turned around to point the right way in a right-to-left
            // layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {

                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            ok_btn = findViewById(R.id.ok_btn);
            // Checks the fields in a fixed order and stops at the first failure, showing the error
            // on that field's label; only when all pass does it build the request and send it.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a project there is no id to post under, so this check comes before
                    // every other.
                    if (mProject == null) {
                        holder.project_Label.setErrorEnabled(true);
                        holder.project_Label.setErrorIconDrawable(null);
                        holder.project_Label.setError(context.getString(R.string.plz_provide_project));
                        return;
                    } else {
                        holder.project_Label.setErrorEnabled(false);
                        holder.project_Label.setError("");

                    }
                    // Earlier labels have their error switched off on each pass, so only the first
                    // missing field shows an error.
                    if (holder.raisedby.getText().toString().length() == 0) {
                        holder.raised_Label.setErrorEnabled(true);
                        holder.raised_Label.setErrorIconDrawable(null);
                        holder.raised_Label.setError(bContext.getString(R.string.plz_provide_raised));
                        return;
                    } else {
                        holder.raised_Label.setErrorEnabled(false);
                    }
                    if (holder.raiseddate.getText().toString().length() == 0) {
                        holder.raised_date_Label.setErrorEnabled(true);
                        holder.raised_date_Label.setErrorIconDrawable(null);
                        holder.raised_date_Label.setError(bContext.getString(R.string.plz_provide_raised_date));
                        return;
                    } else {
                        holder.raised_date_Label.setErrorEnabled(false);
                    }

                    if (holder.Name.getText().toString().length() == 0) {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
                        return;
                    } else {
                        holder.projectNameLabel.setErrorEnabled(false);
                    }

                    if (holder.meet_reason_input.getText().toString().length() == 0) {
                        holder.lable_input.setErrorEnabled(true);
                        holder.lable_input.setErrorIconDrawable(null);
                        holder.lable_input.setError(bContext.getString(R.string.plz_provide_desc));
                        return;
                    } else {
                        holder.lable_input.setErrorEnabled(false);
                    }

                    if (holder.cause_input.getText().toString().length() == 0) {
                        holder.cuase_lable_input.setErrorEnabled(true);
                        holder.cuase_lable_input.setErrorIconDrawable(null);
                        holder.cuase_lable_input.setError(bContext.getString(R.string.plz_provide_cuase));
                        return;
                    } else {
                        holder.cuase_lable_input.setErrorEnabled(false);
                    }

                    if (holder.text_impact_input.getText().toString().length() == 0) {
                        holder.text_impact_reason_input.setErrorEnabled(true);
                        holder.text_impact_reason_input.setErrorIconDrawable(null);
                        holder.text_impact_reason_input.setError(bContext.getString(R.string.plz_provide_impact));
                        return;
                    } else {
                        holder.text_impact_reason_input.setErrorEnabled(false);
                    }

                    if (holder.risk_probablity.getText().toString().length() == 0) {
                        holder.probilityLeble.setErrorEnabled(true);
                        holder.probilityLeble.setErrorIconDrawable(null);
                        holder.probilityLeble.setError(bContext.getString(R.string.risk_probability));
                        return;
                    } else {
                        holder.probilityLeble.setErrorEnabled(false);
                    }

                    if (holder.risk_control.getText().toString().length() == 0) {
                        holder.risk_control_Label.setErrorEnabled(true);
                        holder.risk_control_Label.setErrorIconDrawable(null);
                        holder.risk_control_Label.setError(bContext.getString(R.string.risk_control_));
                        return;
                    } else {
                        holder.risk_control_Label.setErrorEnabled(false);
                    }

                    if (holder.escalated.getText().toString().length() == 0) {
                        holder.escalated_Label.setErrorEnabled(true);
                        holder.escalated_Label.setErrorIconDrawable(null);
                        holder.escalated_Label.setError(bContext.getString(R.string.risk_occurance));
                        return;
                    } else {
                        holder.escalated_Label.setErrorEnabled(false);
                    }

                    // Impacted areas are required: if the checklist never loaded (mAdapter null)
                    // or nothing is ticked, a message box is shown instead of a field error.
                    List<ListProjectDAO> SelectedGroups = new ArrayList<>();
                    if (mAdapter == null || mAdapter.getAllSelectedItemList().size() == 0) {
                        ProjectsShared.getInstance().messageBox(getResources().getString(R.string.risk_imapacted_area), bContext);
                        return;
                    } else {
                        List<LoadResultDAO> list = mAdapter.getAllSelectedItemList();
                        if (list != null && list.size() > 0) {
                            for (LoadResultDAO dao : list) {
                                ListProjectDAO ldao = new ListProjectDAO();
                                ldao.setId(dao.getId());
                                ldao.setName(dao.getName());
                                SelectedGroups.add(ldao);
                            }
                        }
                    }

                    // Responsible and response description are checked after the impacted areas,
                    // so their errors only appear once an area is ticked.
                    if (holder.responsible.getText().toString().length() == 0) {
                        holder.responsible_Label.setErrorEnabled(true);
                        holder.responsible_Label.setErrorIconDrawable(null);
                        holder.responsible_Label.setError(bContext.getString(R.string.plz_provide_responsible));
                        return;
                    } else {
                        holder.responsible_Label.setErrorEnabled(false);
                    }
                    if (holder.risk_desc_input.getText().toString().length() == 0) {
                        holder.risk_response_lable_input.setErrorEnabled(true);
                        holder.risk_response_lable_input.setErrorIconDrawable(null);
                        holder.risk_response_lable_input.setError(bContext.getString(R.string.risk_res_desc));
                        return;
                    } else {
                        holder.risk_response_lable_input.setErrorEnabled(false);
                    }
                    // Names come from the field texts and ids from the view tags set by the
                    // pickers, which the checks above guarantee are filled.
                    AddRiskPostDAO riskDAO = new AddRiskPostDAO();
                    riskDAO.setProjectId(mProject.getProjectId());
                    riskDAO.setProjectName(mProject.getProjectName());
                    riskDAO.setRaisedByUserName(holder.raisedby.getText().toString());
                    // The raised-by tag is set together with its text by UpdateObject or by the
                    // edit data, so a non-empty field is expected to carry an int here.
                    riskDAO.setRaisedByUserId((int) holder.raisedby.getTag());
                    riskDAO.setRiskTitle(holder.Name.getText().toString());
                    riskDAO.setDescription(holder.meet_reason_input.getText().toString());
                    riskDAO.setRiskCause(holder.cause_input.getText().toString());
                    riskDAO.setImpactId((int) holder.text_impact_input.getTag());
                    riskDAO.setImpactName(holder.text_impact_input.getText().toString());
                    riskDAO.setProbability(holder.risk_probablity.getText().toString());
                    riskDAO.setProbabilityId((int)holder.risk_probablity.getTag());
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    // The ticked areas go out as a pretty-printed JSON list of id and name pairs,
                    // the same shape GenertateCategories parses back when editing.
                    String data_one = gson.toJson(SelectedGroups);
                    riskDAO.setImpactedAreasJson(data_one);
                    // The current date-time string gets "Z" appended to mark it as UTC.
                    riskDAO.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    riskDAO.setExtraInfo1("");
                    riskDAO.setExtraInfo2("");
                    riskDAO.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    riskDAO.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                    // Logs the outgoing payload as JSON before the request is sent.
                    ProjectsShared.getInstance().errorLogWrite("POST", riskDAO.toJson());
                    AddSprintQuestion(riskDAO);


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
     * Sends the risk to the server: with mRisk set it copies the risk id and uses EditRisk,
     * otherwise AddRisk. Every outcome stops the loader and finishes the activity; success also
     * posts an EventMessage asking listeners to reload risks.
     */
    public void AddSprintQuestion(AddRiskPostDAO postData) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ResponsAllObjectDAO> call = null;
            if (mRisk != null) {
                postData.setRiskId(mRisk.getRiskId());
                // An edit goes to EditRisk, whose answer carries the risk; the callback below is
                // for AddRisk only.
                service.EditRisk(postData).enqueue(new retrofit2.Callback<ResponseRisksDetailDAO>() {
                    @Override
                    public void onResponse(Call<ResponseRisksDetailDAO> call, Response<ResponseRisksDetailDAO> response) {
                        stop_laoder();
                        // An edit counts as done on any successful status; an error body goes to
                        // the shared error handler and anything else gets a generic message.
                        if (response.isSuccessful()) {
                            EventMessage msg = new EventMessage();
                            msg.setReloadRisks(true);
                            EventBus.getDefault().post(msg);
                        } else if (response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        } else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        }
                        // The screen closes whether the edit succeeded or not, so any error shown
                        // is on the screen beneath.
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseRisksDetailDAO> call, Throwable t) {
                        stop_laoder();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }
                });
                // Returns here so the AddRisk callback below is never attached to an edit.
                return;
            } else {
                call = service.AddRisk(postData);
            }
            // Reached only in add mode, so call is always the AddRisk request here.
            call.enqueue(new retrofit2.Callback<ResponsAllObjectDAO>() {
                @Override
                public void onResponse(Call<ResponsAllObjectDAO> call, Response<ResponsAllObjectDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        EventMessage msg = new EventMessage();
                        msg.setReloadRisks(true);
                        EventBus.getDefault().post(msg);

                        // The log-impact flag is only honoured for new risks, and the new risk's
                        // id is taken from the response result.
                        boolean logImpact = (boolean) holder.is_Logimpact.getTag();
                        if (logImpact && mRisk == null) {
                            InputTrackerPostDAO dao = new InputTrackerPostDAO();
                            dao.setEntityId(response.body().getResult());
                            dao.setEntityName(holder.Name.getText().toString());
                            dao.setEntityType("risk");
                            dao.setPlaceHolder("Response");
                            dao.setProjectId(mProject.getProjectId());
                            // The tracker screen is allowed to add and edit only when the current
                            // user has access to the project; otherwise both stay at their
                            // defaults.
                            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                                dao.setCanAdd(true);
                                dao.setCanEdit(true);
                            }
                            Intent intent = new Intent(bContext, AddEditTrackersActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, dao);
                            intent.putExtras(bundle);
                            // The tracker screen is started from this activity with request code 5
                            // before it finishes.
                            bContext.startActivityForResult(intent, 5);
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
        } catch (Exception ex) {
            // Any error while building or sending the request still hides the loader and closes
            // the screen.
            stop_laoder();
            finish();
        }
    }

    /**
     * No request code is handled here; everything goes to the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a single-choice list of the project's users named first name plus last name, marks
     * the user whose id matches selfDetail, and opens it with the caller's return code so
     * UpdateObject fills the right field. If the user list has not loaded yet the sheet still
     * opens, but with no entries.
     */
    private void SelectOwnerForAdapter(SelectionDAO selfDetail, Handler mHandler, int returncode) {
        List<SelectionDAO> list = new ArrayList<>();


        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO user : datafilled_users.getResult()) {
                SelectionDAO dao = new SelectionDAO();
                dao.setId(user.getUserId());
                dao.setName(user.getUserFirstName() + " " + user.getUserLastName());
                if (selfDetail != null && selfDetail.getId() == user.getUserId()) {
                    dao.setSelected(true);
                }
                list.add(dao);
            }
        }

        // Both owner pickers share the owner title; only the return code, 5 or 6, tells their
        // results apart.
        ListOfSelectionDAO screen = new ListOfSelectionDAO();
        screen.setTitle(bContext.getString(R.string.owner));
        screen.setReturn_code(returncode);
        screen.setMultipleSelection(false);
        screen.setList(list);
        ProjectSelectionFragmentBottomSheet sel_Frag = new ProjectSelectionFragmentBottomSheet(bContext);
        sel_Frag.SetHandler(mHandler, screen, "radio");
        sel_Frag.show();
    }


    // Load create form project data
    public void GetProjectList(LoadCreateProjectPostDAO PostData) {
        // Requests the option sets for the form types named in PostData and stores the response in
        // datafilled for the pickers and the impacted-area checklist.
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = service.GetAllOptionSetsForAForm(PostData);
            call.enqueue(new retrofit2.Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    // A non-successful status leaves datafilled null, so every picker click does
                    // nothing and OK cannot pass the impacted-areas check.
                    if (response.isSuccessful()) {
                        datafilled = response.body();

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // The checklist is built two seconds after the response arrives, posted to
                        // the looper of the thread running this callback.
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

        } catch (Exception ex) {

        }

    }

    /**
     * Loads the users shared with the project, keeping the response only when it has a result
     * list; failures and other statuses are ignored and the owner pickers stay empty.
     */
    public void GetProjectAccessUsers(String search) {
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO dao = new AttachmentsPostDAO();

            // The project id serves as both entity and project id for a module of "project".
            dao.setEntityId(mProject.getProjectId());
            dao.setProjectId(mProject.getProjectId());
            dao.setModule("project");
            // Only the first page of up to 100 users is fetched, so larger projects show just
            // those in the pickers.
            dao.setPageNo(0);
            dao.setPageSize(100);
            dao.setVisibilityMode(1);
            dao.setSearch(search);

            call_users = service.GetUsersSharedWithProject(dao);
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getResult() != null) {
                            datafilled_users = response.body();
                        }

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
     * Collects the option names of the first option set whose form type equals key; an empty list
     * comes back when nothing has loaded or no set matches.
     */
    private List<String> RespectiveLoadData(String key) {

        List<String> list = new ArrayList<String>();

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(key)) {
                    if (load.getResult() != null && load.getResult().size() > 0) {
                        for (LoadResultDAO result : load.getResult()) {
                            list.add(result.getName());
                        }
                    }
                    // Stops at the first matching form type even when its list is empty.
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Finds the id of the option called name within the option sets of type key, returning 0 when
     * nothing matches.
     */
    private int RespectiveLoadDataID(String key, String name) {

        int id = 0;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(key)) {

                    if (load.getResult() != null && load.getResult().size() > 0) {
                        for (LoadResultDAO result : load.getResult()) {

                            // The break leaves only the inner loop, so if several sets share the
                            // form type a later match overwrites an earlier one.
                            if (result.getName().equals(name)) {
                                id = result.getId();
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
     * Reverse of RespectiveLoadDataID: finds the name of the option with the given id in the sets
     * of type key, or an empty string when there is none.
     */
    private String RespectiveLoadDataName(String key, int id) {

        String name = "";
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(key)) {

                    if (load.getResult() != null && load.getResult().size() > 0) {
                        for (LoadResultDAO result : load.getResult()) {

                            if (result.getId() == id) {
                                name = result.getName();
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
     * Returns the result list of the first option set whose form type equals key, or null when
     * nothing has loaded or no set matches; callers treat null and empty the same.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String key) {

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(key)) {
                    return load.getResult();
                }
            }
        }
        return null;
    }

    /**
     * Builds the impacted-area checklist from the RiskImpactedAreas options and, in edit mode,
     * ticks the areas saved on the risk, matched by id.
     */
    private void GenertateCategories() {

        List<LoadResultDAO> load = RespectiveLoadDataObject("RiskImpactedAreas");

        if (mRisk != null) {
            List<ListProjectDAO> _groups = null;
            Gson gson = new Gson();
            if (mRisk.getImpactedAreasJson() != null && mRisk.getImpactedAreasJson().length() > 0) {
                try {
                    // Reads the JSON list written at save time; malformed JSON is swallowed and
                    // leaves nothing ticked.
                    _groups = gson.fromJson(mRisk.getImpactedAreasJson(), new TypeToken<List<ListProjectDAO>>() {
                    }.getType());
                } catch (Exception ex) {

                }
            }
            // Each option is compared with every saved area and ticked on the first id match.
            if (_groups != null && _groups.size() > 0) {
                if (load != null && load.size() > 0) {
                    for (LoadResultDAO dao : load) {
                        for (ListProjectDAO g_dao : _groups) {
                            if (dao.getId() == g_dao.getId()) {
                                dao.setSelected(true);
                                break;
                            }
                        }
                    }

                }
            }
        }

        // With no impacted-area options mAdapter stays null, and the OK button then stops at the
        // impacted-areas message.
        if (load != null && load.size() > 0) {
            mAdapter = new InlineSelectionFormDataAdapter(load, bContext, "", true, "checkbox");
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }
}
