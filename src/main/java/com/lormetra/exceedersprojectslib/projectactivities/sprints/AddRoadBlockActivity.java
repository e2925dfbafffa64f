/*
 * Shows a form for adding or editing a road block on a project and sends it to the project API.
 * onCreate reads the project, an optional existing road block and a create flag from the intent,
 * then starts three independent requests: option sets for priorities and categories, the project's
 * associated parties, and the users shared with the project. The option-set and party responses
 * can arrive in either order, so both feed the shared datafilled object through
 * SetDataObjectparties, and dropdown adapters are attached after a two-second delay. Bottom sheets
 * report picked users and dates through one main-thread Handler. The OK button checks the fields
 * in a fixed order, builds a CreateCloseSprintQuestionsDAO and passes it to AddSprintQuestion,
 * whose every outcome posts a reload event or a message and then closes the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sprints;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ResponseRoadBlockDetailDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateCloseSprintQuestionsDAO;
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
 * The screen has three modes. A road block in the extras means edit mode. Otherwise a true
 * isCreateRoadBloack extra means create mode, and anything else is plain add mode. Edit mode wins
 * for captions, hidden rows and the choice of the Edit endpoint.
 */
public class AddRoadBlockActivity extends LocalizationActivity {

    /**
     * One handler serves the date sheet and every owner selection sheet. Messages are told apart
     * only by the runtime type of msg.obj: a SelectionDAO or a String.
     */
    Handler mHandler;
    /**
     * Assigned inside the ViewHolder constructor, not in onCreate, so any code that reads it must
     * run after holder is built.
     */
    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    private InlineSelectionFormDataAdapter mAdapter;
    /**
     * Option sets grouped by form type. It stays null until the option-set request succeeds.
     * SetDataObjectparties later adds or replaces the TrackerResponsible group inside it, so party
     * lookups read from here as well.
     */
    ProjectPreLoadResultDAO datafilled;
    /**
     * Stays null until the shared-users request returns a body with a non-null result. Before
     * that, SelectOwnerForAdapter opens its sheet with an empty list.
     */
    ProjectsUserAccessResponseListDAO datafilled_users;
    /**
     * Non-null means edit mode. It supplies the initial field values and the RoadBlockId sent back
     * on save.
     */
    RoadBlockDAO mRoadBlock = null;
    /**
     * Read from the extras with getBoolean, which yields false when the key is absent.
     */
    boolean isCreateRoadBloack = false;
    Call<ResponseAllPartiesDAO> call_parties = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * Assigned in onCreate after the ViewHolder is built. The listeners that use it fire only
     * later, on user action, by which time it is set.
     */
    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();
    /**
     * The last party list received. It is kept so the option-set response can merge it into
     * datafilled when the parties arrived first.
     */
    private List<LoadResultDAO> mPartiesList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and the optional style are applied before super.onCreate and
        // setContentView, so they are in place when the layout is inflated.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);

            setContentView(R.layout.add_road_block);
            // Must follow setContentView directly. The constructor looks up every view and sets
            // bContext, which the code below relies on.
            holder = new ViewHolder(this);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
                mRoadBlock = (RoadBlockDAO) extras.getSerializable(RoadBlockDAO.BUNDLE_KEY);
                isCreateRoadBloack = Boolean.valueOf(extras.getBoolean("isCreateRoadBloack"));

            }
            // The ViewHolder constructor hides these four containers. They are shown again here
            // once the extras have been read.
            holder.toolbar.setVisibility(View.VISIBLE);
            holder.nested_scroll_view.setVisibility(View.VISIBLE);
            holder.top_shadow_layout.setVisibility(View.VISIBLE);
            holder.buttons_row.setVisibility(View.VISIBLE);

            imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            // Receives selections (SelectionDAO) and picked dates ("date_label") from the bottom sheets
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // Every message runs through both try blocks. The cast that does not match the
                    // object's type throws ClassCastException and is swallowed, so only the
                    // matching branch acts. A null obj passes both casts and does nothing.
                    try {
                        SelectionDAO mSelect = (SelectionDAO) msg.obj;
                        if (mSelect != null) {
                            UpdateObject(mSelect);

                        }
                    } catch (Exception e) {
                    }

                    try {
                        String mStatusSelect = (String) msg.obj;
                        if (mStatusSelect != null && mStatusSelect.length() > 0) {
                            // The string is expected as the date, an underscore, then the label.
                            // For D_Discovery Date, index 0 is D and index 1 is Discovery Date. A
                            // string without an underscore throws on index 1, which the catch
                            // swallows.
                            String[] mSelectedValues = mStatusSelect.split("_");
                            String mSelectedDate = mSelectedValues[0];
                            String mSelectedStartOrEnd = mSelectedValues[1];
                            // Only the Discovery Date label is acted on. The appended time turns
                            // the picked day into a midnight UTC timestamp, which onStartDateSet
                            // stores in the field's tag.
                            if (mSelectedStartOrEnd != null && mSelectedStartOrEnd.equals("Discovery Date")) {
                                onStartDateSet(mSelectedDate + "T00:00:00Z");
                            }

                        }
                    } catch (Exception e) {
                    }
                }
            };
            // Captions and edit-mode values are filled before any request starts, so the later
            // party response can still replace the owning-party text with the looked-up name.
            UpdateViewAccordingly();
            // Requests only the IssuePriority and IssueCategory option sets, which
            // RespectiveLoadData and GenertateCategories later read from datafilled by those same
            // names.
            GetProjectList(ProjectApplication.getInstance().GetCreatePostDataPost("", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "IssuePriority", "IssueCategory", "", "", "", "", ""));

            // Both calls read mProject.getProjectId(). If the project extra was absent, mProject
            // is null and each call ends in its own catch block without a result.
            GetAssociatedPartiesByProjectId();
            GetProjectAccessUsers("");

            // The tag holds the checked state as a Boolean, set false in the ViewHolder. Checked
            // shows the checked icon and tints the box with the theme colour; unchecked shows the
            // unchecked icon and a white box. On save, this tag picks the road-block flag outside
            // create mode.
            holder.isRelease.setOnClickListener(v -> {
                if ((Boolean) holder.isRelease.getTag()) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                }
            });
            // Hides the keyboard first so the bottom sheet is not covered. The picked date comes
            // back through mHandler as a string.
            holder.raiseddate.setOnClickListener(v -> {
                if (imm != null && v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                ProjectDateRangeFragmentBottomSheet mProjectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                // The label passed here comes back as the suffix of the message string, and the
                // handler matches it exactly.
                mProjectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Discovery Date");
                mProjectDateRangeFragmentBottomSheet.show();
            });

            // Same toggle pattern for the tracker option. Its tag is read only after a successful
            // add, to decide whether to open the trackers screen.
            holder.is_Logimpact.setOnClickListener(v -> {
                if ((Boolean) holder.is_Logimpact.getTag()) {
                    holder.is_Logimpact.setTag(false);
                    holder.is_Logimpact.setBackground(null);
                    holder.is_Logimpact.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.is_Logimpact_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.is_Logimpact.setTag(true);
                    holder.is_Logimpact.setBackground(null);
                    holder.is_Logimpact.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.is_Logimpact_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);

                }
            });
            // Tapping the label text toggles the same isRelease state as tapping the box itself.
            holder.isReleaseText.setOnClickListener(v -> {
                if ((Boolean) holder.isRelease.getTag()) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.isRelease_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);

                }
            });
            // The current text and tag become the preselected entry in the sheet. The tag is cast
            // to Integer, which holds whenever the text was filled by UpdateObject or by edit
            // mode. Return code 2 later routes the reply to this field.
            holder.responsible.setOnClickListener(v -> {
                if (v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                SelectionDAO mSelectionDAO = null;

                if (holder.responsible.getText().toString() != null && holder.responsible.getText().toString().length() > 0) {
                    mSelectionDAO = new SelectionDAO();
                    mSelectionDAO.setId((Integer) holder.responsible.getTag());
                    mSelectionDAO.setName(holder.responsible.getText().toString());

                }
                SelectOwnerForAdapter(mSelectionDAO, mHandler, 2);

            });
            // Same flow as the owner field. Return code 3 makes UpdateObject write the reply into
            // raisedby.
            holder.raisedby.setOnClickListener(v -> {
                if (v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                SelectionDAO mSelectionDAO = null;
                if (holder.raisedby.getText().toString() != null && holder.raisedby.getText().toString().length() > 0) {
                    mSelectionDAO = new SelectionDAO();
                    mSelectionDAO.setId((Integer) holder.raisedby.getTag());
                    mSelectionDAO.setName(holder.raisedby.getText().toString());

                }
                SelectOwnerForAdapter(mSelectionDAO, mHandler, 3);

            });
            // Same flow again. Return code 4 makes UpdateObject write the reply into escalated.
            holder.escalated.setOnClickListener(v -> {
                if (v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                SelectionDAO mSelectionDAO = null;
                if (holder.escalated.getText().toString() != null && holder.escalated.getText().toString().length() > 0) {
                    mSelectionDAO = new SelectionDAO();
                    mSelectionDAO.setId((Integer) holder.escalated.getTag());
                    mSelectionDAO.setName(holder.escalated.getText().toString());

                }
                SelectOwnerForAdapter(mSelectionDAO, mHandler, 4);

            });
            // In create mode the add-road-block row is hidden.
            if (isCreateRoadBloack) {
                holder.add_roadblock_row.setVisibility(View.GONE);
            }
            // Edit mode also hides the tracker option row. Its tag then stays false, and only the
            // add path reads it anyway.
            if (mRoadBlock != null) {
                holder.is_Logimpact_row.setVisibility(View.GONE);
                holder.add_roadblock_row.setVisibility(View.GONE);

            }

    }

    /**
     * Writes the picked name into the field chosen by the return code the sheet was opened with: 2
     * is owner, 3 is raised by, 4 is escalation. Other codes are ignored. The id goes into the
     * tag, where the save code reads it back.
     */
    public void UpdateObject(SelectionDAO mSelect) {
        if (mSelect.getReturncode() == 2) {
            holder.responsible.setText(mSelect.getName());
            holder.responsible.setTag(mSelect.getId());
        } else if (mSelect.getReturncode() == 3) {
            holder.raisedby.setText(mSelect.getName());
            holder.raisedby.setTag(mSelect.getId());
        } else if (mSelect.getReturncode() == 4) {
            holder.escalated.setText(mSelect.getName());
            holder.escalated.setTag(mSelect.getId());
        }

    }

    /**
     * Create mode uses the add-caption string and other modes use the add string. Edit mode then
     * overrides both with the edit string and copies the road block's values into the form.
     */
    public void UpdateViewAccordingly() {
        if (isCreateRoadBloack) {
            holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.add_roadblock_caption));
            holder.ok_btn.setText(bContext.getResources().getString(R.string.add_roadblock_caption));

        } else {
            holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.add_roadblock));
            holder.ok_btn.setText(bContext.getResources().getString(R.string.add_roadblock));

        }
        if (mRoadBlock != null) {
            holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.edit_roadblock_));
            holder.ok_btn.setText(bContext.getResources().getString(R.string.edit_roadblock_));

            // Title is copied as is, while the description is copied only when non-null.
            holder.Name.setText(mRoadBlock.getTitle());
            if (mRoadBlock.getDescription() != null)
                holder.meet_reason_input.setText(mRoadBlock.getDescription());

            // The date is copied only on API N and above. On older versions the field stays empty,
            // so saving requires a fresh pick from the date sheet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.raiseddate.setText(ProjectsShared.getInstance().getDisplayDateTime(mRoadBlock.getDiscoveryDate(), false));
                holder.raiseddate.setTag(mRoadBlock.getDiscoveryDate());
            }
            // Each optional field is filled only when its name is non-empty. Otherwise the text
            // stays empty and the tag null, and the save checks then ask for a value.
            if (mRoadBlock.getRaisedBy() != null && mRoadBlock.getRaisedBy().length() > 0) {
                holder.raisedby.setText(mRoadBlock.getRaisedBy());
                holder.raisedby.setTag(mRoadBlock.getRaisedById());
            }
            if (mRoadBlock.getOwningPartyName() != null && mRoadBlock.getOwningPartyName().length() > 0) {
                // The stored party name shows at once. If the party response later finds the id
                // among the merged options, the name is replaced by the looked-up one.
                holder.assigneeBaseLabel.setText(mRoadBlock.getOwningPartyName());
                holder.assigneeBaseLabel.setTag(mRoadBlock.getOwningPartyId());
            }
            if (mRoadBlock.getOwnerName() != null && mRoadBlock.getOwnerName().length() > 0) {
                holder.responsible.setText(mRoadBlock.getOwnerName());
                holder.responsible.setTag(mRoadBlock.getOwnerId());
            }
            if (mRoadBlock.getPriority() != null && mRoadBlock.getPriority().length() > 0) {
                holder.projectGroupName.setText(mRoadBlock.getPriority());
                holder.projectGroupName.setTag(mRoadBlock.getPriorityId());
            }
            if (mRoadBlock.getEscalation() != null && mRoadBlock.getEscalation().length() > 0) {
                holder.escalated.setText(mRoadBlock.getEscalation());
                holder.escalated.setTag(mRoadBlock.getEscalationId());
            }
        }else if (!isCreateRoadBloack){
        holder.tvToolbarTitle.setText(bContext.getResources().getString(R.string.add_roadblock));
        holder.ok_btn.setText(bContext.getResources().getString(R.string.add_roadblock));

        }

    
    }


    private boolean isMeetingProjectDueDate = true;
    private boolean hasAnyFinancialImpact = true;



    /**
     * Looks up and wires every view once. Its constructor also hides the main containers, which
     * onCreate shows again.
     */
    private class ViewHolder {
        TextInputLayout raised_date_Label;
        TextInputEditText raiseddate;
        TextInputLayout assigneeLevelLabel;
        InstantAutoComplete assigneeBaseLabel;

        LinearLayout is_Logimpact_row;
        LinearLayout add_roadblock_row;
        LinearLayout is_Logimpact_box;
        ImageView is_Logimpact;
        TextView isReleaseText;
        RecyclerView project_list;

        InstantAutoComplete projectGroupName;
        TextInputLayout lable_input;
        TextInputLayout projectGroupLabel;
        TextInputLayout responsible_Label;
        TextInputLayout raised_Label;
        TextInputLayout escalated_Label;
        TextInputEditText Name;
        TextInputLayout projectNameLabel;
        TextInputEditText raisedby;
        TextInputEditText escalated;
        TextInputEditText responsible;
        TextInputEditText meet_reason_input;
        LinearLayout isRelease_box;
        ImageView isRelease;
        TextInputLayout text_meet_reason_input;
        TextInputLayout text_impact_reason_input;
        LinearLayout road_block_section;
        LinearLayout roadblock_view;
        ImageView type_img;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        LinearLayout progressbar;
        LinearLayout buttons_row;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;


        Button ok_btn;
        Button cancel_btn;


        /**
         * Sets the enclosing activity's bContext as a side effect. Everything in onCreate after
         * this line depends on it.
         */
        ViewHolder(Activity context) {
            bContext = context;
            raised_date_Label = (TextInputLayout) findViewById(R.id.raised_date_Label);
            raiseddate = (TextInputEditText) findViewById(R.id.raiseddate);
            assigneeLevelLabel = (TextInputLayout) findViewById(R.id.assigneeLevelLabel);
            assigneeBaseLabel = (InstantAutoComplete) findViewById(R.id.assigneeBaseLabel);
            // Tapping the party field hides the keyboard and opens the full dropdown without
            // typing.
            assigneeBaseLabel.setOnClickListener(v -> {

                if (imm != null && v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                assigneeBaseLabel.showDropDown();


            });
            is_Logimpact_row = (LinearLayout) findViewById(R.id.is_Logimpact_row);

            add_roadblock_row = (LinearLayout) findViewById(R.id.add_roadblock_row);
            is_Logimpact_box = (LinearLayout) findViewById(R.id.is_Logimpact_box);
            is_Logimpact = (ImageView) findViewById(R.id.is_Logimpact);
            // The click listeners cast this tag to Boolean and unbox it. Without this initial
            // value the first tap would fail on a null tag.
            is_Logimpact.setTag(false);
            isReleaseText = (TextView) findViewById(R.id.isReleaseText);
            project_list = (RecyclerView) findViewById(R.id.project_list);
            // The layout manager is kept in an activity field rather than on the holder.
            mProjectsLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // Any scroll state change of the category list hides the keyboard. By then imm has
                // already been assigned in onCreate.
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView mRecyclerView, int newState) {
                    super.onScrollStateChanged(mRecyclerView, newState);
                    if (mRecyclerView != null)
                        imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
                }
            });
            projectGroupName = (InstantAutoComplete) findViewById(R.id.projectGroupName);
            // Tapping the priority field opens its dropdown. The adapter is attached two seconds
            // after the option sets arrive, so before that the dropdown has no entries.
            projectGroupName.setOnClickListener(v -> projectGroupName.showDropDown());
            lable_input = (TextInputLayout) findViewById(R.id.lable_input);
            projectGroupLabel = (TextInputLayout) findViewById(R.id.projectGroupLabel);
            responsible_Label = (TextInputLayout) findViewById(R.id.responsible_Label);
            raised_Label = (TextInputLayout) findViewById(R.id.raised_Label);
            escalated_Label = (TextInputLayout) findViewById(R.id.escalated_Label);
            Name = (TextInputEditText) findViewById(R.id.Name);
            projectNameLabel = (TextInputLayout) findViewById(R.id.projectNameLabel);
            raisedby = (TextInputEditText) findViewById(R.id.raisedby);
            escalated = (TextInputEditText) findViewById(R.id.escalated);
            responsible = (TextInputEditText) findViewById(R.id.responsible);
            meet_reason_input = (TextInputEditText) findViewById(R.id.meet_reason_input);
            isRelease_box = (LinearLayout) findViewById(R.id.isRelease_box);
            isRelease = (ImageView) findViewById(R.id.isRelease);
            isRelease.setTag(false);
            text_meet_reason_input = (TextInputLayout) findViewById(R.id.text_meet_reason_input);
            text_impact_reason_input = (TextInputLayout) findViewById(R.id.text_impact_reason_input);
            road_block_section = (LinearLayout) findViewById(R.id.road_block_section);
            roadblock_view = (LinearLayout) findViewById(R.id.roadblock_view);
            type_img = (ImageView) findViewById(R.id.type_img);
            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            // Hidden here. onCreate makes these containers visible again right after the extras
            // are read.
            top_shadow_layout.setVisibility(View.GONE);

            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            progressbar = (LinearLayout) findViewById(R.id.progressbar);
            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);

            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For the Arabic language code the back arrow is turned 180 degrees to point the other
            // way.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);

            ok_btn = (Button) findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks run in a fixed order: title, description, discovery date, raised by,
                    // owning party, owner, priority. The first empty field shows its error and
                    // stops the save. Each field that passes has its old error cleared.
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


                    if (holder.raiseddate.getText().toString().length() == 0) {
                        holder.raised_date_Label.setErrorEnabled(true);
                        holder.raised_date_Label.setErrorIconDrawable(null);
                        holder.raised_date_Label.setError(bContext.getString(R.string.provide_discovery_date));
                        return;
                    } else {

                        holder.raised_date_Label.setErrorEnabled(false);
                    }
                    if (holder.raisedby.getText().toString().length() == 0) {
                        holder.raised_Label.setErrorEnabled(true);
                        holder.raised_Label.setErrorIconDrawable(null);
                        holder.raised_Label.setError(bContext.getString(R.string.plz_provide_raised));
                        return;
                    } else {

                        holder.raised_Label.setErrorEnabled(false);
                    }
                    if (holder.assigneeBaseLabel.getText().toString().length() == 0) {
                        holder.assigneeLevelLabel.setErrorEnabled(true);
                        holder.assigneeLevelLabel.setErrorIconDrawable(null);
                        holder.assigneeLevelLabel.setError(bContext.getResources().getString(R.string.provide_owning_party));
                        return;
                    } else {

                        holder.assigneeLevelLabel.setErrorEnabled(false);
                    }
                    if (holder.responsible.getText().toString().length() == 0) {
                        holder.responsible_Label.setErrorEnabled(true);
                        holder.responsible_Label.setErrorIconDrawable(null);
                        holder.responsible_Label.setError(bContext.getString(R.string.plz_provide_owner));
                        return;
                    } else {

                        holder.responsible_Label.setErrorEnabled(false);
                    }
                    if (holder.projectGroupName.getText().toString().length() == 0) {
                        holder.projectGroupLabel.setErrorEnabled(true);
                        holder.projectGroupLabel.setErrorIconDrawable(null);
                        holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
                        return;
                    } else {

                        holder.projectGroupLabel.setErrorEnabled(false);
                    }


                    // Impacted areas sent to the server, built from the checked category rows as
                    // id and name pairs.
                    List<ListProjectDAO> mImpacatedList = new ArrayList<>();


                    // At least one category must be checked. If the adapter was never built
                    // because no categories arrived, this check fails too, and the else branch
                    // shows the impacted-area message. Escalation is required only after this
                    // check passes.
                    if (mAdapter != null && mAdapter.getAllSelectedItemList().size() != 0) {
                        List<LoadResultDAO> mList = mAdapter.getAllSelectedItemList();
                        if (mList != null && mList.size() > 0) {
                            for (LoadResultDAO mObj : mList) {
                                ListProjectDAO mObjInner = new ListProjectDAO();
                                mObjInner.setId(mObj.getId());
                                mObjInner.setName(mObj.getName());
                                mImpacatedList.add(mObjInner);
                            }
                        }


                        if (holder.escalated.getText().toString().length() == 0) {
                            holder.escalated_Label.setErrorEnabled(true);
                            holder.escalated_Label.setErrorIconDrawable(null);
                            holder.escalated_Label.setError(bContext.getString(R.string.plz_provide_escalate));
                            return;
                        } else {

                            holder.escalated_Label.setErrorEnabled(false);
                        }


                        // In edit mode the road block id goes into the object, which also decides
                        // nothing here; AddSprintQuestion chooses the endpoint by mRoadBlock.
                        CreateCloseSprintQuestionsDAO mObj = new CreateCloseSprintQuestionsDAO();

                        if (mRoadBlock != null) {
                            mObj.setRoadBlockId(mRoadBlock.getRoadBlockId());
                        }
                        mObj.setTitle(holder.Name.getText().toString());
                        mObj.setDescription(holder.meet_reason_input.getText().toString());

                        // The priority id is found by matching the field text against the
                        // IssuePriority names. For options High with id 7 and Low with id 9, the
                        // text Low gives 9, while text that matches no option gives 0.
                        mObj.setPriorityId(RespectiveLoadDataID("IssuePriority", holder.projectGroupName.getText().toString()));
                        mObj.setPriority(holder.projectGroupName.getText().toString());
                        // The owning-party id comes from the TrackerResponsible group, which only
                        // exists in datafilled once SetDataObjectparties has merged the parties
                        // into it.
                        mObj.setOwningPartyId(RespectiveLoadDataID("TrackerResponsible", holder.assigneeBaseLabel.getText().toString()));
                        mObj.setOwningPartyName(holder.assigneeBaseLabel.getText().toString());

                        mObj.setProjectId(mProject.getProjectId());
                        mObj.setOwnerName(holder.responsible.getText().toString());
                        // The ids come from the tags set by UpdateObject or by edit mode, and the
                        // discovery date from the tag set by onStartDateSet or edit mode.
                        mObj.setOwnerId((Integer) holder.responsible.getTag());
                        mObj.setRaisedBy(holder.raisedby.getText().toString());
                        mObj.setRaisedById((Integer) holder.raisedby.getTag());
                        mObj.setDiscoveryDate((String) holder.raiseddate.getTag());
                        mObj.setEscalation(holder.escalated.getText().toString());
                        mObj.setEscalationId((Integer) holder.escalated.getTag());

                        // Sent as a pretty-printed JSON array of the id and name pairs.
                        // GenertateCategories parses the same field back when editing.
                        mObj.setImpactedAreasJson(new GsonBuilder().setPrettyPrinting().create().toJson(mImpacatedList));
                        // The current time string gets a Z suffix to mark it as UTC.
                        mObj.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                        mObj.setExtraInfo1("");
                        mObj.setExtraInfo2("");
                        mObj.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                        mObj.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                        // Modified-on, modified-by id and modified-by name are set only when
                        // editing an existing road block.
                        if (mRoadBlock != null) {
                            mObj.setModifiedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                            mObj.setModifiedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            mObj.setModifiedByName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                        }

                        if (isCreateRoadBloack) {
                            mObj.setRoadBlock(true);
                        } else {
                            mObj.setRoadBlock(false);
                        }
                        // Outside create mode, the flag that is sent follows the isRelease checkbox tag.
                        if (isCreateRoadBloack || (Boolean) holder.isRelease.getTag()) {
                            mObj.setRoadBlock(true);
                        } else {
                            mObj.setRoadBlock(false);
                        }


                        // Sends the request. The loader shows until a callback runs.
                        AddSprintQuestion(mObj);


                    } else {

                        // Shown when no impacted area is checked; the form stays open.
                        ProjectsShared.getInstance().messageBox(bContext.getResources().getString(R.string.risk_imapacted_area), bContext);

                    }

                }
            });
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


        }
    }



    /**
     * Forces the style over the current theme. onCreate calls it before super.onCreate, when a
     * theme id greater than zero is configured.
     */
    public void SetTheme(int i) {
        getTheme().applyStyle(i, true);
    }
    private RecyclerView.LayoutManager mProjectsLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    /**
     * On API 21 and above the window can draw behind a transparent status bar. The fullscreen and
     * stable layout flags are added only when drawBehindStatusBar is true.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * The progress bar is shared by the party request and the save request. Whichever callback
     * finishes first hides it.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Sends the road block to EditRoadBlock when mRoadBlock is set, otherwise to AddRoadBlock.
     * Each success posts an EventMessage with reloadRoadBlock set, so other screens can refresh,
     * and then finishes. Every failure path shows an error or message and finishes too.
     */
    public void AddSprintQuestion(CreateCloseSprintQuestionsDAO mObj) {
        start_loader();
        try {
            ProjectAPI mInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            if (mRoadBlock != null) {
                Call<ResponseRoadBlockDetailDAO> call = mInterface.EditRoadBlock(mObj);

                call.enqueue(new Callback<ResponseRoadBlockDetailDAO>() {
                    @Override
                    public void onResponse(Call<ResponseRoadBlockDetailDAO> call, Response<ResponseRoadBlockDetailDAO> response) {
                        stop_laoder();
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            // Published on the default EventBus. Subscribers elsewhere are
                            // expected to reload their road-block lists.
                            EventMessage mMassage = new EventMessage();
                            mMassage.setReloadRoadBlock(true);
                            EventBus.getDefault().post(mMassage);
                            boolean isRoadBlock = (boolean) holder.is_Logimpact.getTag();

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
                    public void onFailure(Call<ResponseRoadBlockDetailDAO> call, Throwable t) {
                        stop_laoder();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }
                });
            } else {
                Call<ResponsAllObjectDAO> call = mInterface.AddRoadBlock(mObj);

                call.enqueue(new Callback<ResponsAllObjectDAO>() {
                    @Override
                    public void onResponse(Call<ResponsAllObjectDAO> call, Response<ResponsAllObjectDAO> response) {
                        stop_laoder();
                        // On success, the pretty-printed body is passed to ShowPrettyJson before
                        // the reload event is posted.
                        if (response.isSuccessful()) {
                            if (response != null && response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            EventMessage mMassage = new EventMessage();
                            mMassage.setReloadRoadBlock(true);
                            EventBus.getDefault().post(mMassage);
                            boolean isRoadBlock = (boolean) holder.is_Logimpact.getTag();
                            // When the tracker option was checked, a trackers screen is opened for
                            // the new road block before this screen finishes.
                            if (isRoadBlock) {

                                InputTrackerPostDAO mObj = new InputTrackerPostDAO();
                                // The new road block's id is taken from the response result and
                                // becomes the tracker's entity id, with entity type roadblock.
                                mObj.setEntityId(response.body().getResult());
                                mObj.setEntityName(holder.Name.getText().toString());
                                mObj.setEntityType("roadblock");
                                mObj.setPlaceHolder("Resolution");
                                mObj.setProjectId(mProject.getProjectId());
                                // Add and edit rights on the tracker are granted only when
                                // UserHasProjectAccess approves this project.
                                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                                    mObj.setCanAdd(true);
                                    mObj.setCanEdit(true);

                                }
                                Intent intent = new Intent(bContext, AddEditTrackersActivity.class);
                                // Pass data object in the bundle.
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, mObj);
                                intent.putExtras(mBundle);
                                // Started with request code 5 from this activity, which finishes
                                // right after.
                                bContext.startActivityForResult(intent, 5);
                            }


                            finish();


                        } else {
                            // A non-successful response goes through ErrorHandling when an error
                            // body exists, otherwise a generic message is shown; both then finish.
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
        } catch (Exception e) {
            stop_laoder();
            finish();
        }
    }

    /**
     * Only forwards to super; request code 5 from the trackers screen gets no handling here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
    /**
     * Builds a single-choice list from the shared users, shown as first and last name. The entry
     * whose id equals the current selection's id is marked selected. The title is always the owner
     * string, whatever the return code. The sheet replies through mHandlerSelected with
     * returnCode, which UpdateObject uses to pick the field.
     */
    private void SelectOwnerForAdapter(SelectionDAO mSelectedObj, Handler mHandlerSelected, int returnCode) {
        boolean isMultiple = false;
        String mTitle = bContext.getString(R.string.owner);
        List<SelectionDAO> mList = new ArrayList<>();
        if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
            for (ProjectAccessUserDAO mObj : datafilled_users.getResult()) {
                SelectionDAO mSelect = new SelectionDAO();
                mSelect.setId(mObj.getUserId());
                mSelect.setName(mObj.getUserFirstName() + " " + mObj.getUserLastName());
                // Ids are compared with ==, and a null current selection leaves every entry
                // unselected.
                if (mSelectedObj != null && mSelectedObj.getId() == mObj.getUserId()) {
                    mSelect.setSelected(true);
                }
                mList.add(mSelect);
            }
        }
        ListOfSelectionDAO mSelectedDAO = new ListOfSelectionDAO();
        mSelectedDAO.setTitle(mTitle);
        mSelectedDAO.setReturn_code(returnCode);
        mSelectedDAO.setMultipleSelection(isMultiple);

        mSelectedDAO.setList(mList);
        ProjectSelectionFragmentBottomSheet mProjectSelectionBottum = new ProjectSelectionFragmentBottomSheet(bContext);
        // The radio mode passed here, with multiple selection off, limits the sheet to one pick.
        mProjectSelectionBottum.SetHandler(mHandlerSelected, mSelectedDAO, "radio");
        mProjectSelectionBottum.show();
    }
    /**
     * Fetches the option sets and stores them in datafilled. If the party list arrived first, it
     * is merged in now. The priority adapter is built at once, but it is attached and the category
     * list is built two seconds later. Failures and exceptions leave datafilled null without any
     * message.
     */
    public void GetProjectList(LoadCreateProjectPostDAO sObj) {

        try {

            ProjectAPI mApiInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = mApiInterface.GetAllOptionSetsForAForm(sObj);
            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {

                    if (response.isSuccessful()) {
                        datafilled = response.body();
                        // Parties that arrived before the option sets are merged here, so the
                        // TrackerResponsible group exists whichever response comes first.
                        if (mPartiesList != null)
                            SetDataObjectparties("TrackerResponsible", mPartiesList);

                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // The priority names are captured now, so later changes to datafilled do
                        // not reach this adapter.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("IssuePriority"));

                        // Posted on the current thread's looper with a two-second delay. The
                        // runnable uses holder, so it assumes the activity's views still exist by
                        // then.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                holder.projectGroupName.setAdapter(adapter);
                                GenertateCategories();

                            }
                        }, 2000);


                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {

                }
            });

        } catch (Exception e) {

        }


    }

    /**
     * Fetches every party of the project in one page and turns each into a LoadResultDAO with the
     * party id and title. The list is merged into datafilled under TrackerResponsible and fed to
     * the owning-party dropdown. The loader started here is hidden on response, on failure and on
     * exception.
     */
    public void GetAssociatedPartiesByProjectId() {
        start_loader();

        try {

            ProjectAPI mInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            PartiesDAO mObj = new PartiesDAO();
            mObj.setProjectId(mProject.getProjectId());
            // Page 0 with page size 5000 and an empty search asks for all parties in a single
            // request.
            mObj.setPageNum(0);
            mObj.setPageSize(5000);
            mObj.setSearch("");

            call_parties = mInterface.GetAssociatedPartiesByProjectId(mObj);
            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // An empty or missing party list changes nothing, and the dropdown keeps
                        // any earlier adapter.
                        if (response.body() != null && response.body().getResult() != null
                                && response.body().getResult().size() > 0) {

                                List<LoadResultDAO> mList = new ArrayList<>();
                                for (AllPartiesDAO sObj : response.body().getResult()) {
                                    LoadResultDAO mObj = new LoadResultDAO();
                                    mObj.setId(sObj.getPartyId());
                                    mObj.setName(sObj.getTitle());
                                    mList.add(mObj);
                                }
                                // Stores the list and merges it into datafilled if the option sets
                                // are already there. That call also schedules its own delayed
                                // adapter for the party field.
                                SetDataObjectparties("TrackerResponsible", mList);


                                // Built from datafilled. If the option sets have not arrived yet,
                                // this adapter holds no names.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerResponsible"));

                                // The edit-mode party name is looked up by id in the merged group.
                                // The result is "" when the id is not present. Before the option
                                // sets arrive, the name loaded from the road block is kept.
                                if (mRoadBlock != null && mRoadBlock.getOwningPartyId() > 0 && datafilled != null) {
                                    holder.assigneeBaseLabel.setText(RespectiveLoadDataName("TrackerResponsible", mRoadBlock.getOwningPartyId()));

                                }
                                // RespectiveLoadDataObject returns the list held inside
                                // datafilled, so the selected flags set here change that shared
                                // list directly.
                                List<LoadResultDAO> mSelectedList = RespectiveLoadDataObject("TrackerResponsible");
                                if (mRoadBlock != null && mSelectedList != null && mSelectedList.size() > 0) {
                                    if (mRoadBlock != null) {
                                        for (LoadResultDAO mObj : mSelectedList) {

                                            // In edit mode exactly the party whose id equals the
                                            // road block's owning-party id is marked selected, and
                                            // every other party is cleared.
                                            if (mRoadBlock.getOwningPartyId() == mObj.getId()) {
                                                mObj.setSelected(true);
                                            } else {
                                                mObj.setSelected(false);
                                            }

                                        }
                                    } else {
                                        mSelectedList.get(0).setSelected(true);
                                    }

                                }


                                // A second delayed attach of the party adapter, built at the time
                                // of this response.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        holder.assigneeBaseLabel.setAdapter(adapter);

                                    }
                                }, 2000);

                        }


                    }


                }

                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception e) {
            stop_laoder();
        }
    }

    /**
     * Fetches the users shared with the project into datafilled_users. Only the first page of 100
     * is requested, so the owner sheets never list more than 100 users. mCallFrom is sent as the
     * search text, and onCreate passes an empty string. Failures and exceptions leave
     * datafilled_users unchanged.
     */
    public void GetProjectAccessUsers(String mCallFrom) {
        try {
            ProjectAPI mInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO mObj = new AttachmentsPostDAO();
            mObj.setEntityId(mProject.getProjectId());
            mObj.setProjectId(mProject.getProjectId());
            mObj.setModule("project");

            int pageCount = 0;
            int nPageSize = 100;
            mObj.setPageNo(pageCount);
            mObj.setPageSize(nPageSize);
            // Module project and visibility mode 1 are sent along with the project id, used both
            // as entity id and project id.
            mObj.setVisibilityMode(1);
            mObj.setSearch(mCallFrom);

            call_users = mInterface.GetUsersSharedWithProject(mObj);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null)
                            datafilled_users = response.body();
                    }

                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }

    }
    /**
     * Returns the names of the first option-set group whose form type equals megType, in server
     * order. The result is empty when datafilled is not loaded, when the group is missing or when
     * the group has no entries.
     */
    private List<String> RespectiveLoadData(String megType) {
        List<String> mData = new ArrayList<String>();

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO mObj : datafilled.getResult()) {
                if (mObj.getFormType().equals(megType)) {
                    if (mObj.getResult() != null && mObj.getResult().size() > 0) {
                        for (LoadResultDAO mInner : mObj.getResult()) {
                            mData.add(mInner.getName());
                        }
                    }
                    break;
                }
            }

        }

        return mData;
    }

    /**
     * Finds the id of the entry named mName in groups of type megType. Unlike the name list, the
     * outer loop does not stop at the first group, so a later group of the same type with the same
     * name overrides the id. It returns 0 when nothing matches or datafilled is not loaded.
     */
    private int RespectiveLoadDataID(String megType, String mName) {
        int mID = 0;

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO mObj : datafilled.getResult()) {
                if (mObj.getFormType().equals(megType)) {
                    if (mObj.getResult() != null && mObj.getResult().size() > 0) {
                        for (LoadResultDAO mInner : mObj.getResult()) {
                            if (mInner.getName().equals(mName)) {
                                mID = mInner.getId();
                                break;
                            }
                        }
                    }
                }
            }

        }

        return mID;
    }

    /**
     * Reverse of RespectiveLoadDataID: returns the name of the entry whose id equals mID, or an
     * empty string when nothing matches or the data is not loaded.
     */
    private String RespectiveLoadDataName(String megType, int mID) {
        String mName = "";
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO mObj : datafilled.getResult()) {
                if (mObj.getFormType().equals(megType)) {
                    if (mObj.getResult() != null && mObj.getResult().size() > 0) {
                        for (LoadResultDAO mInner : mObj.getResult()) {
                            if (mInner.getId() == mID) {
                                mName = mInner.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return mName;
    }

    /**
     * The display text is formatted by getDisplayDateTime, while the tag keeps the raw timestamp
     * that is sent as the discovery date on save.
     */
    public void onStartDateSet(String mDate) {
        holder.raiseddate.setText(ProjectsShared.getInstance().getDisplayDateTime(mDate, false));
        holder.raiseddate.setTag(mDate);

    }
    /**
     * Returns the live entry list of the first matching group, not a copy, or null when the data
     * or the group is missing. Callers that set selected flags change datafilled itself.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String megType) {

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {

            for (PreLoadResultDAO mObj : datafilled.getResult()) {
                if (mObj.getFormType().equals(megType)) {
                    return mObj.getResult();
                }
            }

        }

        return null;
    }

    /**
     * Builds the checkbox list of IssueCategory options. In edit mode the road block's stored
     * impacted areas are parsed from JSON, and each category whose id appears there is
     * pre-checked. With no categories, no adapter is built and mAdapter stays null.
     */
    private void GenertateCategories() {
        List<LoadResultDAO> mList = RespectiveLoadDataObject("IssueCategory");

        if (mRoadBlock != null) {
            Gson mGSON = new Gson();
            List<ListProjectDAO> mImpacatedList = null;
            if (mRoadBlock.getImpactedAreasJson() != null && mRoadBlock.getImpactedAreasJson().length() > 0) {
                try {
                    // JSON that fails to parse is swallowed, so the list shows with nothing
                    // pre-checked.
                    mImpacatedList = mGSON.fromJson(mRoadBlock.getImpactedAreasJson(), new TypeToken<List<ListProjectDAO>>() {
                    }.getType());
                } catch (Exception e) {
                }
            }

            if (mImpacatedList != null && mImpacatedList.size() > 0) {
                if (mList != null && mList.size() > 0) {
                    for (LoadResultDAO sObj : mList) {
                        for (ListProjectDAO pObj : mImpacatedList) {
                            // Matched by id only. The stored names play no part, so a renamed
                            // category still shows as checked.
                            if (sObj.getId() == pObj.getId()) {

                                sObj.setSelected(true);
                                break;
                            }


                        }


                    }
                }
            }
        }

        if (mList != null && mList.size() > 0) {

            // Checkbox mode allows several categories. The save code reads the checked ones back
            // through getAllSelectedItemList.
            mAdapter = new InlineSelectionFormDataAdapter(mList, bContext, "", true, "checkbox");
            holder.project_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();


        }
    }
    /**
     * Always stores mData in mPartiesList, so GetProjectList can merge it later, then schedules a
     * party adapter built from whatever datafilled holds now.
     */
    private void SetDataObjectparties(String megType, List<LoadResultDAO> mData) {
        mPartiesList = mData;

        // The parties are merged into datafilled only when the option-set response has already
        // filled it with a non-empty result. Otherwise the list is kept and merged again once the
        // option-set response arrives.
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            PreLoadResultDAO mFromObj = null;
            for (PreLoadResultDAO mObj : datafilled.getResult()) {
                if (mObj.getFormType().equals(megType)) {

                    mFromObj = mObj;
                    break;
                }
            }
            // An existing TrackerResponsible group has its list replaced. Otherwise a new group
            // with that form type is appended to datafilled's result list.
            if (mFromObj != null) {
                mFromObj.setResult(mData);
            } else {

                PreLoadResultDAO mObj = new PreLoadResultDAO();
                mObj.setFormType(megType);
                mObj.setResult(mData);
                datafilled.getResult().add(mObj);

            }
        }
        // The names are captured now. If datafilled was not loaded, the adapter is empty, and the
        // next call, made after the option sets arrive, replaces it.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData("TrackerResponsible"));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                holder.assigneeBaseLabel.setAdapter(adapter);
            }
        }, 2000);


    }

}
