/*
 * Collects, validates and submits a new requirement for the project passed in the fragment
 * arguments, then creates its deliverables. onCreateView turns the project's stages and platforms
 * into selectable chips and starts requests for personas, form option sets, phases and project
 * users. It also draws a stage-by-platform grid whose editable cells each carry an
 * AddDeliverablesPostDAO tag holding percentage, effort and owner. Tapping save runs
 * AddNewProjectRequirement, which checks the form against the project's per-field levels and
 * remaining budgets, collects checked cells through GetAllDeliverableObjectToPost and calls
 * PostSubmitToServer; a successful reply rewrites stage and platform ids by name and hands the
 * list to AddDeliverAbles. Date and selection bottom sheets report back through mHandler, and the
 * grid reads and writes the project's deliverable owner list for each stage/platform pair's
 * checkbox, effort and owner.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.AddEditTrackersActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.CreateProjectRequirementCalculationAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhasePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseAddRequirementDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.SortRequirementPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as the chip listener for both the stage and the platform adapters, which call the
 * matching mSelected overload. It is also the description field's TextWatcher: beforeTextChanged
 * remembers the cursor on deletions and afterTextChanged sets descCount, which
 * deletePersonaFromDesc consumes.
 */
public class CreateProjectRequirementsFragment extends Fragment
    implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

  View v_globale = null;

  /**
   * Hosting activity captured at the start of onCreateView. Resources, strings, dialogs, adapters
   * and Retrofit creation all go through it, so every method that reads it must run after
   * onCreateView.
   */
  Activity bContext;

  /**
   * View lookups built once in onCreateView. Its constructor also sets imm and pre-fills the owner
   * field, so it needs an attached activity.
   */
  ViewHolder holder;
  /**
   * Main-looper handler that the date and selection bottom sheets post to. handleMessage tells the
   * two payload kinds apart by trying a String cast first and a ListOfSelectionDAO cast second.
   */
  Handler mHandler;

  private FlexboxLayoutManager mProjectsStageShownLayout, mProjectsPlatformLayout;
  private RecyclerView.LayoutManager mCalculationLayout;
  private ProjectsStageAdapter projectListStageAdapter;
  private ProjectsPlatformAdapter projectListPlatformAdapter;
  /**
   * Each request method reassigns it from ProjectsShared just before creating a ProjectAPI
   * service, so it holds whatever the last request used.
   */
  Retrofit retrofit = null;
  int year, month, day, mHour, mMinute;
  Calendar calendar;

  Call<ProjectListResultDAO> call = null;
  Call<PhasesResponseDAO> call_phase = null;

  /**
   * Option-set reply from GetProjectList. RespectiveLoadData, RespectiveLoadDataID and
   * RespectiveLoadDataName search it by form type, and all three return empty results or 0 while
   * it is still null.
   */
  ProjectPreLoadResultDAO datafilled;
  /**
   * Phase list from GetProjectPhaseList, read by the phase name and phase id lookups. It is null
   * until that reply arrives, and until then a phase id resolves to 0.
   */
  List<PhasesDAO> datafilled_phase;
  InputMethodManager imm = null;
  /**
   * Project read from the arguments in onCreate. The request builders and many view setups read it
   * without a null check, so callers must put it in the bundle under ProjectsDAO.BUNDLE_KEY. The
   * grid changes its deliverable owner list in place for checkbox marks, efforts and owners.
   */
  ProjectsDAO mProject;
  /**
   * Optional sort request from the arguments. When present, its new sort index replaces the
   * requirement's sort index, it receives the created requirement id and old sort index from the
   * reply, and it travels inside the EventMessage.
   */
  SortRequirementPost sort;
  /**
   * Every save attempt replaces it with a new instance, so a failed validation leaves no stale
   * values for the next tap.
   */
  CreateNewProjectRequirementPostDAO post_requirement = null;
  /**
   * Deliverables to post. GetAllDeliverableObjectToPost rebuilds it from the grid cells on every
   * save, and it may be replaced by a single default entry before or after the requirement is
   * posted.
   */
  List<AddDeliverablesPostDAO> all_posts = null;
  /**
   * Stage named "Default" found among the project's stages. It is removed from the visible list
   * and is the only stage shown when stages are disabled.
   */
  CreateNewProjectStagesPostDAO default_stage = null;
  /**
   * Platform named "Default", handled the same way as default_stage for the platform list.
   */
  CreateNewProjectPlatformPostDAO default_platform = null;
  Call<ProjectsUserAccessResponseListDAO> call_users = null;

  ProjectsUserAccessResponseListDAO datafilled_users;
  AlertFragmentDialog alertFragmentDialog = null;
  /**
   * Full stage and platform lists, copied before the Default entries are removed and before the
   * lists are filtered to active ones. GetDefaultStageOrPlatformID can therefore still find the
   * Default ids later.
   */
  List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
  List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();
  CreateProjectRequirementCalculationAdapter calculationAdapter;
  /**
   * Running sum of cell percentages shown in the total row. GenerateGridLayout recomputes it from
   * zero, and the cell watchers and checkboxes adjust it step by step.
   */
  double total_percentage = 0;
  /**
   * Count of checked grid cells, shown as the deliverable total.
   */
  int total_deliverables = 0;
  /**
   * Requirement effort in minutes, set by UpdateLogEfort from the hours and minutes fields. While
   * IsFirstStateEnabled is true it is divided evenly among the checked cells.
   */
  double total_remaining_effort_deliverables = 0;
  /**
   * Cursor index captured by beforeTextChanged when the description loses text.
   * deletePersonaFromDesc moves it back by the length of a removed persona title.
   */
  int cursorPosition=0;
  /**
   * Divisor for the even effort split, set by NoOfDelvierableCreating to the number of
   * checkbox-marked owner entries.
   */
  double distributed_totals = 0;
  List<DeliverableOwnerDAO> first_deliverable_states = new ArrayList<>();
  /**
   * While true, GenerateGridLayout overwrites each checked cell's effort with the even split.
   * Every GenerateGridLayout run clears it at the end, and UpdateLogEfort sets it again.
   */
  boolean IsFirstStateEnabled = true;
  /**
   * Gate for the hours and minutes watchers: while true they do nothing. It starts true and is
   * cleared two seconds after the option sets load, or after CalculateEffortRequiremnt writes the
   * fields. Typing a cell's effort sets it again, so writing the recomputed hours and minutes does
   * not start a fresh split.
   */
  boolean IsFirstEdingLoading = true;
  /**
   * Copy of the owner shown in the tapped grid cell. UserSelected uses its stage and platform
   * names to find the owner entry to update.
   */
  DeliverableOwnerDAO selected_owner;
  /**
   * afterTextChanged sets it to 1 on each description change. deletePersonaFromDesc drops the
   * matched persona from the picked list only when it is 1, then resets it to 0.
   */
  int descCount=0;
  /**
   * A long press on the description sets it, so the next deletion in beforeTextChanged keeps the
   * previously captured cursor.
   */
  boolean isDescLongPressed = false;

  Call<ProjectPersonasListResultDAO> call_persona = null;
  /**
   * All personas returned for the project; they feed the '@' autocomplete popup.
   */
  List<PersonaDAO> all_personas = new ArrayList<>();
  /**
   * Personas picked from the popup. AddNewProjectRequirement serializes their ids and titles into
   * ExtraInfo1.
   */
  List<PersonaDAO> personas = new ArrayList<>();
  private Autocomplete mentionsAutocomplete;

  /**
   * Required by TextWatcher; the description field uses only the before and after callbacks.
   */
  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  /**
   * While false, PostSubmitToServer shows the default-deliverable message whenever it falls back
   * to a single default deliverable. Unchecking the release box resets it to false.
   */
  boolean isArleadyMessagesShown = false;

  /**
   * Both alert buttons dismiss the current dialog and clear the reference, so the next error alert
   * is built and shown from scratch.
   */
  View.OnClickListener alert_ok =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (alertFragmentDialog != null) {
            alertFragmentDialog.dismiss();
            alertFragmentDialog = null;
          }
        }
      };
  View.OnClickListener alert_cancel =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (alertFragmentDialog != null) {
            alertFragmentDialog.dismiss();
            alertFragmentDialog = null;
          }
        }
      };

  /**
   * Shows the picked start date in display form and keeps the raw value, built in mHandler with
   * T00:00:00Z appended, in the tag. Validation and the post read the tag, not the text.
   */
  public void onStartDateSet(String dates) {
    holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dates, false));
    holder.startDate.setTag(dates);
  }

  /**
   * Same split between display text and raw tag value for the due date.
   */
  public void onDueDateSet(String dates) {
    holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dates, false));
    holder.dueDate.setTag(dates);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Remember the cursor when text is being deleted, unless a long press started the edit
    if (after < count) {
      if (!isDescLongPressed) {
        cursorPosition = holder.projectDesc.getSelectionStart();
      }
      // The flag is cleared on every deletion, so only the first deletion after a long press keeps
      // the old cursor.
      isDescLongPressed = false;
    }
  }

  /**
   * Stores the given string under "type", a key onCreate does not read. onCreate reads the project
   * and sort objects from their own BUNDLE_KEYs, so a caller using this factory must add those to
   * the arguments as well.
   */
  public static CreateProjectRequirementsFragment newInstance(String type) {
    CreateProjectRequirementsFragment fragment = new CreateProjectRequirementsFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
      sort = (SortRequirementPost) getArguments().getSerializable(SortRequirementPost.BUNDLE_KEY);

      // Keeps the project's initial owner entries in a separate list. The entries are the same
      // objects the grid later changes.
      if (mProject != null) {
        if (mProject.getListDeliverableOwners() != null
            && mProject.getListDeliverableOwners().size() > 0) {
          first_deliverable_states.addAll(mProject.getListDeliverableOwners());
        }
      }
    }
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    // Every later step of onCreateView uses bContext, so an activity must be attached when the
    // view is created.
    try {
      if (getActivity() != null) {
        bContext = getActivity();
      }
    } catch (Exception e) {
    }
    v_globale = inflater.inflate(R.layout.fragment_create_projects_requirement, container, false);
    // ViewHolder binds the views and wires the handlers that do not depend on the project;
    // everything project-specific follows below.
    holder = new ViewHolder(v_globale);

    // Today's date and time come from ProjectsShared and are split into the separate calendar
    // fields.
    calendar = ProjectsShared.getInstance().getTodayCalendar();
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    day = calendar.get(Calendar.DAY_OF_MONTH);
    mHour = calendar.get(Calendar.HOUR_OF_DAY);
    mMinute = calendar.get(Calendar.MINUTE);

    // A saved theme is applied only when a positive id has been stored globally.
    if (ProjectConstants.ThemeId > 0) {
      SetTheme(ProjectConstants.ThemeId);
    }
    SetUpToolbar();
    // Starts the persona request first. It shows the loader and reads the project id, so mProject
    // must already be set.
    GetAllPersonasList();
    holder.btnSave.setOnClickListener(
        v -> {
          AddNewProjectRequirement();
        });

    // Release checkbox. Its Boolean tag starts as false in ViewHolder and must stay set, because
    // this handler and the save path cast it directly. Checked means the requirement is saved
    // without the grid: the bottom view is hidden, and AddNewProjectRequirement replaces stages
    // and platforms with a single Default pair at 100 percent.
    holder.isRelease.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if ((boolean) holder.isRelease.getTag()) {
              holder.isRelease.setTag(false);
              holder.isRelease.setBackground(null);
              holder.isRelease.setBackground(
                  bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
              holder.bottom_view.setVisibility(View.VISIBLE);

              holder.defult_del.setVisibility(View.VISIBLE);
              holder.notdefult_del.setVisibility(View.GONE);
              isArleadyMessagesShown = false;
            } else {
              holder.isRelease.setTag(true);
              holder.isRelease.setBackground(null);
              holder.isRelease.setBackground(
                  bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
              // When checked, the box background is tinted with the theme colour.
              holder
                  .isRelease_box
                  .getBackground()
                  .setColorFilter(
                      ProjectsShared.getInstance().GetThemeColor(bContext),
                      PorterDuff.Mode.SRC_IN);
              holder.bottom_view.setVisibility(View.GONE);
              holder.defult_del.setVisibility(View.GONE);
              holder.notdefult_del.setVisibility(View.VISIBLE);
            }
          }
        });

    // Log-impact checkbox with the same Boolean-tag pattern. After a successful save, its tag
    // decides whether the tracker editor opens before the screen closes.
    holder.is_Logimpact.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if ((boolean) holder.is_Logimpact.getTag()) {
                  holder.is_Logimpact.setTag(false);
                  holder.is_Logimpact.setBackground(null);
                  holder.is_Logimpact.setBackground(
                          bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));

                } else {
                  holder.is_Logimpact.setTag(true);
                  holder.is_Logimpact.setBackground(null);
                  holder.is_Logimpact.setBackground(
                          bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));

                  holder
                          .is_Logimpact_box
                          .getBackground()
                          .setColorFilter(
                                  ProjectsShared.getInstance().GetThemeColor(bContext),
                                  PorterDuff.Mode.SRC_IN);

                }
              }
            });

    // Prepares the chip lists. Names are compared with equals on each entry, so every stage and
    // platform needs a non-null name. Example: stages Default (active), Design (active) and Build
    // (inactive) leave project_exiting_stages with all three, default_stage pointing at Default,
    // and the project list reduced to Design.
    if (mProject != null) {
      if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
        project_exiting_stages.clear();
        project_exiting_stages.addAll(mProject.getProjectStages());
        // Finding Default Stage
        for (CreateNewProjectStagesPostDAO stages : mProject.getProjectStages()) {
          // Only the first entry named exactly "Default" is taken; the loop stops there.
          if (stages.getStageName().equals("Default")) {
            default_stage = stages;
            break;
          }
        }
        // Removing Default from the project's own list keeps it out of the chips shown when stages
        // are enabled.
        if (default_stage != null) {
          mProject.getProjectStages().remove(default_stage);
        }
      }
      if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
        project_exiting_platforms.clear();
        project_exiting_platforms.addAll(mProject.getProjectPlatforms());
        // Finding Default Platform
        for (CreateNewProjectPlatformPostDAO platforms : mProject.getProjectPlatforms()) {
          if (platforms.getPlatformName().equals("Default")) {
            default_platform = platforms;
            break;
          }
        }
        if (default_platform != null) {
          mProject.getProjectPlatforms().remove(default_platform);
        }
      }

      // Keeps only active stages; inactive ones are dropped from the project object for the rest
      // of the screen.
      List<CreateNewProjectStagesPostDAO> StageList = new ArrayList<>();
      if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
        for (CreateNewProjectStagesPostDAO stages : mProject.getProjectStages()) {
          if (stages.isActive()) {
            StageList.add(stages);
          }
        }
      }
      List<CreateNewProjectPlatformPostDAO> PlatformList = new ArrayList<>();
      if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
        for (CreateNewProjectPlatformPostDAO platform : mProject.getProjectPlatforms()) {
          if (platform.isActive()) {
            PlatformList.add(platform);
          }
        }
      }
      // project_exiting_stages is a separate list, so clearing the old project list here does not
      // empty the copy used for Default lookups.
      mProject.getProjectStages().clear();
      mProject.setProjectStages(StageList);

      mProject.getProjectPlatforms().clear();
      mProject.setProjectPlatforms(PlatformList);

      // With stages enabled, every active stage starts selected. The adapter is built on the
      // project's own list, so chip toggles act on the same stage objects the rest of the screen
      // reads.
      if (mProject != null && mProject.isStagesEnabled()) {
        if (mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
          for (CreateNewProjectStagesPostDAO stages : mProject.getProjectStages()) {
            stages.setSelected(true);
          }
        }
        holder.total_stages.setText(
                bContext.getString(R.string.stages) + " (" + mProject.getProjectStages().size() + ")");
        projectListStageAdapter = new ProjectsStageAdapter(mProject.getProjectStages(), bContext, this);
        holder.project_stages.setAdapter(projectListStageAdapter);
        projectListStageAdapter.notifyDataSetChanged();

      } else {
        // With stages disabled, only the Default stage is offered, preselected and enabled. If no
        // Default exists, the chip list gets no adapter.
        List<CreateNewProjectStagesPostDAO> list = new ArrayList<>();
        // Default Stage will accounted here.
        if (default_stage != null) {
          default_stage.setSelected(true);
          default_stage.setEnabled(true);
          list.add(default_stage);
        }
        // Puts Default back into the emptied project list, so code that reads the project's stages
        // still finds one entry.
        if (mProject.getProjectStages() != null && mProject.getProjectStages().size() == 0) {
          mProject.getProjectStages().addAll(list);
        }
        if (list.size() > 0) {
          holder.total_stages.setText(
              bContext.getString(R.string.stages) + " (" + list.size() + ")");
          projectListStageAdapter = new ProjectsStageAdapter(list, bContext, this);
          holder.project_stages.setAdapter(projectListStageAdapter);
          projectListStageAdapter.notifyDataSetChanged();
        }
        // Hides the stage picker, so the Default choice cannot be changed.
        if (!mProject.isStagesEnabled()) {
          holder.isdefault_stage.setVisibility(View.GONE);
          holder.select_stages.setVisibility(View.GONE);
        }
      }

      // Platforms are also marked enabled, because the grid computes a cell's percentage only for
      // enabled platforms.
      if (mProject.isPlatformsEnabled()) {
        if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
          for (CreateNewProjectPlatformPostDAO platfroms : mProject.getProjectPlatforms()) {
            platfroms.setSelected(true);
            platfroms.setEnabled(true);
          }
        }

        holder.total_platform.setText(
                bContext.getString(R.string.platforms) + " (" + mProject.getProjectPlatforms().size() + ")");
        projectListPlatformAdapter =
                new ProjectsPlatformAdapter(mProject.getProjectPlatforms(), bContext, this);
        holder.plateform_list.setAdapter(projectListPlatformAdapter);
        projectListPlatformAdapter.notifyDataSetChanged();
      } else {
        // With platforms disabled, only the Default platform is offered, preselected and enabled,
        // mirroring the stage branch.
        List<CreateNewProjectPlatformPostDAO> platform_list = new ArrayList<>();
        // Default platform will be accounted here
        default_platform.setSelected(true);
        default_platform.setEnabled(true);
        platform_list.add(default_platform);
        if (platform_list.size() > 0) {
          holder.total_platform.setText(
                  bContext.getString(R.string.platforms)
                          + " ("
                          + platform_list.size()
                          + ")");
          projectListPlatformAdapter =
                  new ProjectsPlatformAdapter(platform_list, bContext, this);
          holder.plateform_list.setAdapter(projectListPlatformAdapter);
          projectListPlatformAdapter.notifyDataSetChanged();
        }
        if (mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() == 0) {
          mProject.getProjectPlatforms().addAll(platform_list);
        }

        if (!mProject.isPlatformsEnabled()) {
          holder.isdefault_plateform.setVisibility(View.GONE);
          holder.select_platforms.setVisibility(View.GONE);
        }
      }
      // The heading is hidden when stages or platforms are disabled.
      if (mProject != null && !mProject.isStagesEnabled()
          || !mProject.isPlatformsEnabled()) {
        holder.stages_platform_heading.setVisibility(View.GONE);
      }
    }

    // distributed_totals must be counted before the first grid pass, which runs with
    // IsFirstStateEnabled true. With no effort entered yet, the split is 0 divided by the count.
    // If the count is also 0, 0.0 / 0.0 is NaN and Math.round gives 0, so every cell starts at 0
    // minutes.
    NoOfDelvierableCreating();
    GenerateGridLayout();
    // A date result arrives as a String whose part after '_' is a label matching those passed to
    // the date sheets in ViewHolder. A selection result arrives as a ListOfSelectionDAO. The first
    // try fails with a ClassCastException for selection results and the second fails for strings;
    // both failures are swallowed.
    mHandler =
        new Handler(Looper.getMainLooper()) {
          @Override
          public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
            try {
              String datefilled = (String) inputMessage.obj;
              if (datefilled != null && datefilled.length() > 0) {
                // The first part of the split is the date and the second is the label, so the date
                // part must not itself contain an underscore.
                String[] val = datefilled.split("_");
                String date = val[0] + "T00:00:00Z";
                String date_type = val[1];
                if (date_type != null && date_type.equals("Start Date")) {
                  onStartDateSet(date);
                } else if (date_type != null && date_type.equals("Due Date")) {
                  onDueDateSet(date);
                }
              }
            } catch (Exception e) {
            }

            try {
              ListOfSelectionDAO data = (ListOfSelectionDAO) inputMessage.obj;
              if (data != null) {
                // The stage picker below sets return code 1 and the platform picker sets 2. Each
                // result applies the new selection to its adapter, refreshes the summary text and
                // rebuilds the grid.
                if (data.getReturn_code() == 1) {
                  UpdateRespectiveAdapter("stage", data.getList());
                  UpdateRespectiveLoadDataObject("stage");
                  GenerateGridLayout();
                } else if (data.getReturn_code() == 2) {
                  UpdateRespectiveAdapter("platform", data.getList());
                  UpdateRespectiveLoadDataObject("platform");
                  GenerateGridLayout();
                }
              }
            } catch (Exception e) {
            }
          }
        };

    // Requests the named option sets ProjectRequirementEnforcement, Priority, DefaultCurrency and
    // DeliverableType, each in its fixed position, with empty strings elsewhere.
    // RespectiveLoadData later looks up Priority, DefaultCurrency and DeliverableType by these
    // same names.
    LoadCreateProjectPostDAO postPree =
        ProjectApplication.getInstance()
            .GetCreatePostDataPost(
                "",
                "",
                "ProjectRequirementEnforcement",
                "",
                "",
                "",
                "",
                "",
                "",
                "Priority",
                "DefaultCurrency",
                "",
                "DeliverableType",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "");
    GetProjectList(postPree);

    // The phase request runs alongside the option request. Replies may arrive in either order,
    // because each fills its own field.
    GetProjectPhaseList();
    // Sets the save label and hides the release checkbox row unless both stages and platforms are
    // enabled.
    UpdateViewAccordingly();

    // For All Optional Settings to Change defaults.
    // We have Cost, Review, Point, Effort.
    if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
      // Every optional field uses the same level number: 1 hides the row, 2 marks the hint
      // optional and 3 marks it mandatory. Any other value keeps the layout's default.
      // AddNewProjectRequirement reads the field with the same numbers, so the two blocks must
      // stay in step.
      holder.review_row.setVisibility(View.GONE);
    } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
      holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_optional));
    } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
      holder.projectReviewLabel.setHint(bContext.getString(R.string.revenue_mandatory));
    }
    if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
      holder.cost_row.setVisibility(View.GONE);
    } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
      holder.projectCostLabel.setHint(bContext.getString(R.string.cost_optional));
    } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
      holder.projectCostLabel.setHint(bContext.getString(R.string.cost_mandatory));
    }
    if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
      holder.points_row.setVisibility(View.GONE);
    } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
      holder.projectPointsLabel.setHint(bContext.getString(R.string.point_optional));
    } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
      holder.projectPointsLabel.setHint(bContext.getString(R.string.point_mandatory));
    }
    // Effort has two fields, so both hints change together.
    if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
      holder.effort_row.setVisibility(View.GONE);
    } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
      holder.projectHours.setHint(bContext.getString(R.string.hour_optional));
      holder.projectMins.setHint(bContext.getString(R.string.minutes_optional));
    } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
      holder.projectHours.setHint(bContext.getString(R.string.hours_mandatory));
      holder.projectMins.setHint(bContext.getString(R.string.minutes_mandatory));
    }
    // For dates, level 1 hides the whole input layout rather than a row.
    if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
      holder.startDateLabel.setVisibility(View.GONE);
    } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
      holder.startDateLabel.setHint(bContext.getString(R.string.start_date_optional));
    } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
      holder.startDateLabel.setHint(bContext.getString(R.string.start_date_mandatory));
    }
    if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
      holder.dueDateLabel.setVisibility(View.GONE);
    } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
      holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_optional));
    } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
      holder.dueDateLabel.setHint(bContext.getString(R.string.due_date_mandatory));
    }

    // Opens the multi-select stage picker with the current chip states, excluding a leading
    // Default entry. The bottom sheet posts the edited list back to mHandler with return code 1.
    holder.select_stages.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            List<SelectionDAO> list = RespectiveLoadDataObject("stage");

            ListOfSelectionDAO obj = new ListOfSelectionDAO();
            obj.setTitle(bContext.getString(R.string.stage));
            obj.setReturn_code(1);
            obj.setMultipleSelection(true);
            obj.setList(list);
            ProjectSelectionFragmentBottomSheet bottomsheet =
                new ProjectSelectionFragmentBottomSheet(bContext);
            // The sheet works on new SelectionDAO objects, so the chips change only when mHandler
            // applies the returned list through UpdateRespectiveAdapter.
            bottomsheet.SetHandler(mHandler, obj, "toggle");
            bottomsheet.show();
          }
        });
    holder.select_platforms.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            List<SelectionDAO> list = RespectiveLoadDataObject("platform");
            ListOfSelectionDAO obj = new ListOfSelectionDAO();
            obj.setTitle(bContext.getString(R.string.platform));
            obj.setReturn_code(2);
            obj.setMultipleSelection(true);
            obj.setList(list);
            ProjectSelectionFragmentBottomSheet bottomsheet =
                new ProjectSelectionFragmentBottomSheet(bContext);
            bottomsheet.SetHandler(mHandler, obj, "toggle");
            bottomsheet.show();
          }
        });
    // Fills both "selected" summary texts now that the adapters exist.
    UpdateRespectiveLoadDataObject("platform");
    UpdateRespectiveLoadDataObject("stage");

    // An empty search shows the loader and fetches the first page of project users for the owner
    // dropdown.
    GetProjectAccessUsers("");

    // Recomputes the effort split when hours change, unless IsFirstEdingLoading is set. The values
    // are read now and applied one second later, when all owner efforts are zeroed and the total
    // is split again. Each keystroke schedules its own run, so typing "1" then "2" quickly applies
    // 1 and then 12. Example: 2 hours and 30 minutes give 150 minutes, and with three marked
    // owners each checked cell gets round(150 / 3) = 50. An empty hours field splits 0 minutes.
    holder.projectHours.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!IsFirstEdingLoading) {
              if (holder.projectHours.getText().toString().length() > 0) {

                int finalHours = Integer.parseInt(holder.projectHours.getText().toString());
                int finalMins =
                    holder.projectMins.getText().toString().length() > 0
                        ? Integer.parseInt(holder.projectMins.getText().toString())
                        : 0;

                // Handler() binds to the calling thread's looper, which for a TextWatcher callback
                // is the main thread.
                Handler handler = new Handler();
                handler.postDelayed(
                    new Runnable() {
                      public void run() {
                        ResetLogEffort();
                        UpdateLogEfort(finalHours, finalMins);
                      }
                    },
                    1000);
              } else {
                Handler handler = new Handler();
                handler.postDelayed(
                    new Runnable() {
                      public void run() {
                        ResetLogEffort();
                        UpdateLogEfort(0, 0);
                      }
                    },
                    1000);
              }
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
    // The fragment itself watches the description for persona deletions. A long press raises
    // isDescLongPressed, so the next deletion keeps the earlier cursor.
    holder.projectDesc.addTextChangedListener(this);
    holder.projectDesc.setOnLongClickListener(
            new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {
                isDescLongPressed = true;

                // Returning false lets the normal long-press behaviour, such as text selection,
                // still happen.
                return false;
              }
            });

    // Mirror of the hours watcher for the minutes field; an empty hours field is read as 0.
    holder.projectMins.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!IsFirstEdingLoading) {
              if (holder.projectMins.getText().toString().length() > 0) {
                int finalMins = Integer.parseInt(holder.projectMins.getText().toString());
                int finalHours =
                    holder.projectHours.getText().toString().length() > 0
                        ? Integer.parseInt(holder.projectHours.getText().toString())
                        : 0;

                Handler handler = new Handler();
                handler.postDelayed(
                    new Runnable() {
                      public void run() {
                        ResetLogEffort();
                        UpdateLogEfort(finalHours, finalMins);
                      }
                    },
                    1000);
              } else {
                Handler handler = new Handler();
                handler.postDelayed(
                    new Runnable() {
                      public void run() {
                        ResetLogEffort();
                        UpdateLogEfort(0, 0);
                      }
                    },
                    1000);
              }
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });

    return v_globale;
  }

  /**
   * Rewrites the description through ProjectsShared.highlightDescription using all personas and
   * the picked ones, re-registers this fragment as a watcher, and places the cursor one before
   * position. Example: position 5 puts the cursor at index 4. An out-of-range position is caught
   * and logged, leaving the cursor where setText put it; an empty text puts it at 0.
   */
  public void setEditText(String key,int position) {
    holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext,all_personas,personas,key));

    holder.projectDesc.addTextChangedListener(this);

    if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
      try{
        holder.projectDesc.setSelection(position-1);

      }catch (Exception e){
        ProjectsShared.getInstance().errorLogWrite("ERROR",e.getMessage().toString());

      }


    } else {
      holder.projectDesc.setSelection(0);
    }
  }


  public String deletePersonaFromDesc(String persona,int index){
    StringBuilder myName = new StringBuilder(persona);
    try {
      int myPosiiton = persona.lastIndexOf("@", index);

      if(myPosiiton!=-1){
        // If index sits on the '@' itself, the fragment is empty, deleteCharAt(0) throws, and the
        // outer catch returns the text unchanged.
        String newName = persona.substring(myPosiiton, index);
        StringBuilder new_name=new StringBuilder(newName);
        new_name.deleteCharAt(0);
        PersonaDAO persona_new = new PersonaDAO();
        boolean isPersonaExist = false;
        for (PersonaDAO mpersona : personas) {
          // contains is a substring test, so a partial fragment such as "Bo" also matches "Bob",
          // and the first picked persona that matches wins.
          if (mpersona.getTitle().contains(new_name.toString())) {
            isPersonaExist = true;
            myName.delete(myPosiiton, index);
            cursorPosition = cursorPosition - mpersona.getTitle().length();
            persona_new = mpersona;
            break;
          }
        }
        // The persona leaves the picked list only when afterTextChanged has run since the last
        // removal. When nothing matched, persona_new is a fresh object.
        if (descCount==1) {
          descCount = 0;
          personas.remove(persona_new);
        }
        if (!isPersonaExist) {
          try {
            myName.deleteCharAt(index - 1);
          }catch (Exception e){
            ProjectsShared.getInstance().errorLogWrite("ERROR",e.getMessage().toString());

          }
        }
      }else{
        // With no '@' before index this is a plain one-character backspace. With index 0,
        // deleteCharAt(-1) throws; the exception is caught and logged and the text stays
        // unchanged.
        try{
          myName.deleteCharAt(index - 1);

        }catch (Exception e){
          ProjectsShared.getInstance().errorLogWrite("ERROR",e.getMessage().toString());

        }


      }



    }catch (IndexOutOfBoundsException e){
      ProjectsShared.getInstance().errorLogWrite("ERROR",e.getMessage().toString());

    }

    return myName.toString();

  }



  /**
   * Loads the project's personas and, on a non-empty reply, attaches an '@'-triggered autocomplete
   * to the description field. The loader is hidden on reply, on failure and on a thrown exception.
   * An empty or failed reply leaves all_personas as a new empty list, and no popup is attached.
   */
  public void GetAllPersonasList() {

    StartLoader();
    try {
      retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);

      ProjectAPI service = retrofit.create(ProjectAPI.class);
      ProjectPersonasFilterPostDAO mPersonasFilterPostDAO=ProjectApplication.getInstance().GetProjectPersonasPost();
      mPersonasFilterPostDAO.setProjectId(mProject.getProjectId());
      call_persona = service.GetAllPersonas(mPersonasFilterPostDAO);
      call_persona.enqueue(
          new Callback<ProjectPersonasListResultDAO>() {
            @Override
            public void onResponse(
                Call<ProjectPersonasListResultDAO> call,
                Response<ProjectPersonasListResultDAO> response) {
              StopLoader();
              if (response.isSuccessful()) {
                if (response != null && response.body() != null) {
                  ProjectsShared.getInstance().ShowPrettyJson(response.body());
                }
                if (response.body() != null && response.body().getResult() != null
                    && response.body().getResult().size() > 0) {
                  // Appends rather than replaces, so a second call would add the same personas
                  // again.
                  all_personas.addAll(response.body().getResult());
                  int backgroundColor = Color.WHITE;
                  Drawable mDrawable = new ColorDrawable(backgroundColor);
                  // CharPolicy('@') opens the popup on '@', and UserPresenter offers all_personas
                  // in it.
                  CharPolicy charPolicy = new CharPolicy('@');
                  UserPresenter userPresenter = new UserPresenter(bContext, all_personas);
                  AutocompleteCallback<PersonaDAO> autocompleteCallback =
                      new AutocompleteCallback<PersonaDAO>() {
                        @Override
                        public boolean onPopupItemClicked(Editable editable, PersonaDAO persona) {
                          // getQueryRange gives the span typed after '@'. The query is replaced by
                          // the title and coloured from the '@' at start - 1 to the end of the
                          // title. Example: "@Bo" picking "Bob" has range [1, 3], becomes "@Bob"
                          // and is coloured from 0 to 4. Returning false when there is no range
                          // leaves the text untouched.
                          int[] range = CharPolicy.getQueryRange(editable);
                          if (range == null) return false;
                          final int start = range[0];
                          final int end = range[1];
                          editable.replace(start, end, persona.getTitle());
                          editable.setSpan(
                              new ForegroundColorSpan(
                                  bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)),
                              start - 1,
                              start + persona.getTitle().length(),
                              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                          // Every pick is recorded, so picking the same persona twice records it
                          // twice.
                          personas.add(persona);
                          return true;
                        }

                        @Override
                        public void onPopupVisibilityChanged(boolean b) {}
                      };
                  mentionsAutocomplete =
                      Autocomplete.on(holder.projectDesc)
                          .with(6)
                          .with(mDrawable)
                          .with(charPolicy)
                          .with(userPresenter)
                          .with(autocompleteCallback)
                          .build();
                }else{
                  all_personas=new ArrayList<>();
                }
              }
            }

            @Override
            public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
              StopLoader();
              all_personas=new ArrayList<>();
            }
          });

    } catch (Exception e) {
      StopLoader();
      all_personas=new ArrayList<>();
    }
  }

  /**
   * Applies the style to the activity theme and stores the id globally, but only while attached;
   * onCreateView reapplies the stored id for later instances.
   */
  public void SetTheme(int themeID) {
    if (bContext != null && isAdded()) {
      getActivity().getTheme().applyStyle(themeID, true);
      ProjectConstants.ThemeId = themeID;
    }
  }

  private void SetUpToolbar() {
    holder.toolbar.setVisibility(View.VISIBLE);
    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
    holder.ibToolbarBack.setVisibility(View.VISIBLE);
    holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
    holder.ibToolbarRight.setVisibility(View.INVISIBLE);
    // The back arrow is flipped 180 degrees when the user's language code is "ar".
    if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
      holder.ibToolbarBack.setRotation(180);
    }
    holder.ibToolbarBack.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getActivity().finish();
          }
        });
  }

  /**
   * One shared progress view serves all requests, so whichever request finishes first hides it,
   * even if others are still pending.
   */
  public void StartLoader() {
    holder.progressbar.setVisibility(View.VISIBLE);
  }

  public void StopLoader() {
    holder.progressbar.setVisibility(View.GONE);
  }

  /**
   * Any stage or platform chip toggle rebuilds the whole grid from the adapters' current
   * selections.
   */
  @Override
  public void mSelected(CreateNewProjectPlatformPostDAO platform) {
    if (platform != null) {
      GenerateGridLayout();
    }
  }
  // For Grid Layout
  @Override
  public void mSelected(CreateNewProjectStagesPostDAO stage) {
    if (stage != null) {
      GenerateGridLayout();
    }
  }

  /**
   * Validates the form from top to bottom and returns at the first failing check after setting its
   * error, clearing errors on the fields that passed. Only a fully valid form reaches
   * PostSubmitToServer, and each call builds a fresh post_requirement.
   */
  private void AddNewProjectRequirement() {
    if (post_requirement != null) {
      post_requirement = null;
    }
    post_requirement = new CreateNewProjectRequirementPostDAO();

    // Planned revenue, actual revenue and actual cost are fixed at zero here.
    post_requirement.setPlannedRevenue(0.0);
    post_requirement.setActualRevenue(0.0);
    post_requirement.setActualCost(0.0);
    post_requirement.setProjectId(mProject.getProjectId());

    // Validations
    if (holder.projectName.getText().toString().length() == 0) {
      holder.projectNameLabel.setErrorEnabled(true);
      holder.projectNameLabel.setErrorIconDrawable(null);
      holder.projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
      return;
    } else {
      holder.projectNameLabel.setErrorEnabled(false);
    }
    post_requirement.setTitle(holder.projectName.getText().toString());

    if (holder.projectDesc.getText().toString().length() == 0) {
      holder.projectDescLabel.setErrorEnabled(true);
      holder.projectDescLabel.setErrorIconDrawable(null);
      holder.projectDescLabel.setError(bContext.getString(R.string.plz_provide_desc));
      return;
    } else {
      holder.projectDescLabel.setErrorEnabled(false);
    }
    post_requirement.setDescription(holder.projectDesc.getText().toString());
    // Picked personas are reduced to id and title and stored as JSON in ExtraInfo1; ExtraInfo2 is
    // sent empty.
    List<PersonaDAO> desc_personas=new ArrayList<>(personas);
    List<PersonaSmallDAO> smallDAOList=new ArrayList<>();
    for(PersonaDAO dao:desc_personas){
      PersonaSmallDAO mDao= new PersonaSmallDAO();
      mDao.setTitle(dao.getTitle());
      mDao.setPersonaId(dao.getPersonaId());
      smallDAOList.add(mDao);
    }

    PersonaSettingObjectDAO personaSettingObjectDAO=new PersonaSettingObjectDAO();
    personaSettingObjectDAO.setPersonas(smallDAOList);
    post_requirement.setExtraInfo1(personaSettingObjectDAO.toJson());
    post_requirement.setExtraInfo2("");

    if (holder.projectGroupName.getText().toString().length() == 0) {
      holder.projectGroupLabel.setErrorEnabled(true);
      holder.projectGroupLabel.setErrorIconDrawable(null);
      holder.projectGroupLabel.setError(bContext.getString(R.string.plz_provide_priority));
      return;

    } else {
      holder.projectGroupLabel.setErrorEnabled(false);
    }
    // Converts the priority name into its option-set id. Text that does not exactly match a loaded
    // name gives 0, as do options that have not loaded yet. State is filled from the same Priority
    // lookup.
    post_requirement.setPriority(
        RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
    post_requirement.setState(
            RespectiveLoadDataID("Priority", holder.projectGroupName.getText().toString()));
    if (holder.projectDeliverableType.getText().toString().length() == 0) {
      holder.projectDeliverableLabel.setErrorEnabled(true);
      holder.projectDeliverableLabel.setErrorIconDrawable(null);
      holder.projectDeliverableLabel.setError(bContext.getString(R.string.provide_deliverable_type));
      return;
    } else {
      post_requirement.setDeliverableType(holder.projectDeliverableType.getText().toString());
      // Deliverable type is sent both as its name and as its option-set id.
      post_requirement.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));

      holder.projectDeliverableLabel.setErrorEnabled(false);

    }
    post_requirement.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());

    // Phase Index
    if (mProject != null) {
      // Starts from the project's phase index; a sort request, if present, overrides it just
      // before posting.
      post_requirement.setSortIndex(mProject.getPhase_index());
    }

    // Here with the settings of the levels user will control them.
    // There are four additional options
    // Revenue, Cost, Points, Effort
    /*
       Revenue First
       * Here there are 3 levels. Following snippet will be followed
       * 1. Zero
       * 2. Optional
       * 3. Mandatory
    */
    if (mProject != null && mProject.getRequirementsRevenueLevel() == 1) {
      // At revenue level 1 the value is zero whatever the field holds; the field is hidden at that
      // level.
      post_requirement.setRevenue(0d); // Let the value swap to zero
    } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 2) {
      // Level 2: an empty field sends zero, and text that is not a number counts as 0 and passes
      // the cap. A value above the project's remaining revenue shows an error with the entered
      // text and the remaining revenue rounded. Example: with 1000.6 remaining, an entry of 1200
      // reports a cap of 1001.
      if (holder.projectRevenue.getText().toString().length() == 0) {
        post_requirement.setRevenue(0d); // Let the value swap to zero
      } else {
        double mRevnue = 0;
        try {
          mRevnue = Double.parseDouble(holder.projectRevenue.getText().toString());
        } catch (Exception e) {
          mRevnue = 0;
        }
        if (mRevnue > mProject.getRemainingRevenue()) {
          holder.projectReviewLabel.setErrorEnabled(true);
          holder.projectReviewLabel.setErrorIconDrawable(null);
          holder.projectReviewLabel.setError(
              bContext.getString(R.string.revenue)
                  + " ("
                  + holder.projectRevenue.getText().toString()
                  + ") "
                  + bContext.getString(R.string.should_be_less_equal)
                  + " "
                  + Math.round(mProject.getRemainingRevenue()));
          return;
        } else {
          holder.projectReviewLabel.setErrorEnabled(false);
          post_requirement.setRevenue(mRevnue);
        }
      }
    } else if (mProject != null && mProject.getRequirementsRevenueLevel() == 3) {
      // Validation must Check here
      if (holder.projectRevenue.getText().toString().length() == 0) {
        // Level 3 requires the field, then applies the same remaining-revenue cap as level 2.
        holder.projectReviewLabel.setErrorEnabled(true);
        holder.projectReviewLabel.setErrorIconDrawable(null);
        holder.projectReviewLabel.setError(bContext.getString(R.string.please_provide_revenue));
        return;
      } else {
        double mRevnue = 0;
        try {
          mRevnue = Double.parseDouble(holder.projectRevenue.getText().toString());
        } catch (Exception e) {
          mRevnue = 0;
        }
        if (mRevnue > mProject.getRemainingRevenue()) {
          holder.projectReviewLabel.setErrorEnabled(true);
          holder.projectReviewLabel.setErrorIconDrawable(null);
          holder.projectReviewLabel.setError(
              bContext.getString(R.string.revenue)
                  + " ("
                  + holder.projectRevenue.getText().toString()
                  + ") "
                  + bContext.getString(R.string.should_be_less_equal)
                  + " "
                  + Math.round(mProject.getRemainingRevenue()));
          return;
        } else {
          holder.projectReviewLabel.setErrorEnabled(false);
          try {
            // The field is parsed a second time for storing. A non-number already counted as 0 in
            // the cap check; here its parse failure is swallowed and revenue stays unset.
            post_requirement.setRevenue(Double.parseDouble(holder.projectRevenue.getText().toString()));
          } catch (Exception e) {
          }
        }
      }
    }

    /*
    Cost Second
    * Here there are 3 levels. Following snippet will be followed
    * 1. Zero
    * 2. Optional
    * 3. Mandatory
    */
    if (mProject != null && mProject.getRequirementsCostLevel() == 1) {
      // Cost follows the revenue pattern against the project's remaining cost: level 1 sends zero,
      // level 2 is optional with a cap, and level 3 is required with a cap.
      post_requirement.setBudgetedCost(0d); // Let the value swap to zero
    } else if (mProject != null && mProject.getRequirementsCostLevel() == 2) {
      if (holder.projectCost.getText().toString().length() == 0) {
        // Seems this is optional. User is not providing the data.
        post_requirement.setBudgetedCost(0d); // Let the value swap to zero
      } else {
        double mCost = 0;
        try {
          mCost = Double.parseDouble(holder.projectCost.getText().toString());
        } catch (Exception e) {
          mCost = 0;
        }
        // Example: with 499.5 remaining, an entry of 600 fails with a cap shown as 500. An entry
        // of 499.5 passes, because the test is strictly greater.
        if (mCost>mProject.getRemainingCost()) {
          holder.projectCostLabel.setErrorEnabled(true);
          holder.projectCostLabel.setErrorIconDrawable(null);
          holder.projectCostLabel.setError(
              bContext.getString(R.string.cost_)
                  + " ("
                  + holder.projectCost.getText().toString()
                  + ") "
                  + bContext.getString(R.string.should_be_less_equal)
                  + " "
                  + Math.round(mProject.getRemainingCost()));
          return;
        } else {
          holder.projectCostLabel.setErrorEnabled(false);
          try {
            post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
          } catch (Exception e) {
          }
        }
      }

    } else if (mProject != null && mProject.getRequirementsCostLevel() == 3) {
      if (holder.projectCost.getText().toString().length() == 0) {
        // Seems this is Mandatory.
        holder.projectCostLabel.setErrorEnabled(true);
        holder.projectCostLabel.setErrorIconDrawable(null);
        holder.projectCostLabel.setError(bContext.getString(R.string.provide_cost));
        return;
      } else {
        double mCost = 0;
        try {
          mCost = Double.parseDouble(holder.projectCost.getText().toString());
        } catch (Exception e) {
          mCost = 0;
        }
        if (mCost > mProject.getRemainingCost()) {
          holder.projectCostLabel.setErrorEnabled(true);
          holder.projectCostLabel.setErrorIconDrawable(null);
          holder.projectCostLabel.setError(
              bContext.getString(R.string.cost_)
                  + " ("
                  + holder.projectCost.getText().toString()
                  + ") "
                  + bContext.getString(R.string.should_be_less_equal)
                  + " "
                  + Math.round(mProject.getRemainingCost()));
          return;
        } else {
          holder.projectCostLabel.setErrorEnabled(false);
          try {
            post_requirement.setBudgetedCost(Double.parseDouble(holder.projectCost.getText().toString()));
          } catch (Exception e) {
          }
        }
      }
    }
    /*
       Effort Third
       * Here there are 3 levels. Following snippet will be followed
       * 1. Zero
       * 2. Optional
       * 3. Mandatory
    */
    if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
      // Order to assign zero value for all effors hourse and minutes if avaialable
      post_requirement.setEffortHours(0);
      // Effort level 1 sends 0 hours and 0 minutes.
      post_requirement.setEffortMins(0);
    } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 2) {
      // Level 2: if both fields are empty, zero is sent. If only one is filled, the empty one gets
      // an error. With both filled, the total in minutes is compared with the project's remaining
      // effort.
      if (holder.projectHours.getText().toString().length() == 0
          && holder.projectMins.getText().toString().length() == 0) {
        // It seems user has not provided data for both fields.
        post_requirement.setEffortHours(0);
        post_requirement.setEffortMins(0);
      } else {
        if (holder.projectHours.getText().toString().length() > 0
            && holder.projectMins.getText().toString().length() == 0) {
          // User provided hours but not provided mins.
          // let's make entry with mins too.
          holder.projectEffortMinsLabel.setErrorEnabled(true);
          holder.projectEffortMinsLabel.setErrorIconDrawable(null);
          holder.projectEffortMinsLabel.setError(
              holder.projectMins.getText().toString()
                  + " "
                  + bContext.getString(R.string.should_be_less_equal)
                  + " "
                  + Math.round(mProject.getEffortMins()));
          return;
        } else if (holder.projectHours.getText().toString().length() == 0
            && holder.projectMins.getText().toString().length() > 0) {
          // User provided mins but not provided hours.
          // let's make entry with hours too.
          holder.projectEffortHoursLabel.setErrorEnabled(true);
          holder.projectEffortHoursLabel.setErrorIconDrawable(null);
          holder.projectEffortHoursLabel.setError(
              holder.projectHours.getText().toString()
                  + " "
                  + bContext.getString(R.string.should_be_less_equal)
                  + " "
                  + Math.round(mProject.getEffortHours()));
          return;
        } else {
          int mHoursMIN =0;
          int MeineHours =0;

          try {
            // Both sides are converted to minutes before comparing. Example: 3 h 20 m is 200
            // minutes against a remaining 2 h 45 m of 165, so both fields get an error, while
            // exactly 2 h 45 m passes. If either field is not a whole number, both totals stay 0,
            // the check passes, and the later parse failure is swallowed.
            mHoursMIN = Integer.parseInt(holder.projectHours.getText().toString()) * 60
                      + Integer.parseInt(holder.projectMins.getText().toString());
            MeineHours = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
          } catch (Exception e) {
            MeineHours = 0;
          }
          if (mHoursMIN > MeineHours) {
            holder.projectEffortHoursLabel.setErrorEnabled(true);
            holder.projectEffortHoursLabel.setErrorIconDrawable(null);
            holder.projectEffortHoursLabel.setError(
                    holder.projectHours.getText().toString()
                            + " "
                            + bContext.getString(R.string.should_be_less_equal)
                            + " "
                            + Math.round(mProject.getEffortHours()));

            holder.projectEffortMinsLabel.setErrorEnabled(true);
            holder.projectEffortMinsLabel.setErrorIconDrawable(null);
            holder.projectEffortMinsLabel.setError(
                    holder.projectMins.getText().toString()
                            + " "
                            + bContext.getString(R.string.should_be_less_equal)
                            + " "
                            + Math.round(mProject.getEffortMins()));
            return;
          } else {
            holder.projectEffortHoursLabel.setErrorEnabled(false);
            holder.projectEffortMinsLabel.setErrorEnabled(false);

            try {
              post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
              post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
            } catch (Exception e) {
            }
          }

        }
      }
    } else if (mProject != null && mProject.getRequirementsEffortsLevel() == 3) {
      // Level 3 needs both fields. Each empty one gets its own error and the save stops. The else
      // branch below runs only when both are filled, and there the same minute-based cap as level
      // 2 applies.
      if (holder.projectHours.getText().toString().length() == 0
          || holder.projectMins.getText().toString().length() == 0) {
        // It seems User has left at least one of the fields empty.
        if (holder.projectHours.getText().toString().length() == 0) {
          // User is not providing Hours
          holder.projectEffortHoursLabel.setErrorEnabled(true);
          holder.projectEffortHoursLabel.setErrorIconDrawable(null);
          holder.projectEffortHoursLabel.setError(
              bContext.getString(R.string.plz_provide_effort_hours));
        } else {
          holder.projectEffortHoursLabel.setErrorEnabled(false);
        }
        if (holder.projectMins.getText().toString().length() == 0) {
          // User is not providing Mins
          holder.projectEffortMinsLabel.setErrorEnabled(true);
          holder.projectEffortMinsLabel.setErrorIconDrawable(null);
          holder.projectEffortMinsLabel.setError(
              bContext.getString(R.string.plz_provide_effort_minutes));
        } else {
          holder.projectEffortMinsLabel.setErrorEnabled(false);
        }
        return;
      } else {
        // User is providing both hours and mins.
        if (holder.projectHours.getText().toString().length() > 0
            && holder.projectMins.getText().toString().length() == 0) {
          // User provided hours but not provided mins.
          // let's make entry with mins too.
          holder.projectEffortMinsLabel.setErrorEnabled(true);
          holder.projectEffortMinsLabel.setErrorIconDrawable(null);
          holder.projectEffortMinsLabel.setError(
                  holder.projectMins.getText().toString()
                          + " "
                          + bContext.getString(R.string.should_be_less_equal)
                          + " "
                          + Math.round(mProject.getEffortMins()));
          return;
        } else if (holder.projectHours.getText().toString().length() == 0
            && holder.projectMins.getText().toString().length() > 0) {
          // User provided mins but not provided hours.
          // let's make entry with hours too.
          holder.projectEffortHoursLabel.setErrorEnabled(true);
          holder.projectEffortHoursLabel.setErrorIconDrawable(null);
          holder.projectEffortHoursLabel.setError(
                  holder.projectHours.getText().toString()
                          + " "
                          + bContext.getString(R.string.should_be_less_equal)
                          + " "
                          + Math.round(mProject.getEffortHours()));
          return;
        } else {
          int mHoursMIN=0;
          int MeineHours=0;

          try {
            mHoursMIN = Integer.parseInt(holder.projectHours.getText().toString()) * 60
                              + Integer.parseInt(holder.projectMins.getText().toString());
            MeineHours = mProject.getRemainingEffortHours() * 60 + mProject.getRemainingEffortMins();
          } catch (Exception e) {
            MeineHours = 0;
          }

          if (mHoursMIN > MeineHours) {
            holder.projectEffortHoursLabel.setErrorEnabled(true);
            holder.projectEffortHoursLabel.setErrorIconDrawable(null);
            holder.projectEffortHoursLabel.setError(
                    holder.projectHours.getText().toString()
                            + " "
                            + bContext.getString(R.string.should_be_less_equal)
                            + " "
                            + Math.round(mProject.getEffortHours()));

            holder.projectEffortMinsLabel.setErrorEnabled(true);
            holder.projectEffortMinsLabel.setErrorIconDrawable(null);
            holder.projectEffortMinsLabel.setError(
                    holder.projectMins.getText().toString()
                            + " "
                            + bContext.getString(R.string.should_be_less_equal)
                            + " "
                            + Math.round(mProject.getEffortMins()));
            return;
          } else {
            holder.projectEffortHoursLabel.setErrorEnabled(false);
            holder.projectEffortMinsLabel.setErrorEnabled(false);

            try {
              post_requirement.setEffortHours(Integer.parseInt(holder.projectHours.getText().toString()));
              post_requirement.setEffortMins(Integer.parseInt(holder.projectMins.getText().toString()));
            } catch (Exception e) {
            }
          }
        }
      }
    }
    /*
    Points Fourth
   * Here there are 3 levels. Following snippet will be followed
   * 1. Zero
   * 2. Optional
   * 3. Mandatory
    */
    if (mProject != null && mProject.getRequirementsPointsLevel() == 1) {
      // Points level 1 sends zero.
      post_requirement.setEffortPoints(0);
    } else if (mProject != null && mProject.getRequirementsPointsLevel() == 2) {
      // Optional
      if (holder.projectPoints.getText().toString().length() == 0) {
        post_requirement.setEffortPoints(0);
      } else {
        // The points cap applies only while the project has remaining points above zero; with none
        // left, any entered value is accepted.
        if (mProject.getRemainingPoints() > 0) {
          double mPoints=0;
          try{
            // The cap check parses points as a decimal, but the value is stored with
            // Integer.parseInt. So "2.5" passes the check, then fails to parse, and points stay
            // unset.
            mPoints=Double.parseDouble(holder.projectPoints.getText().toString());
          }catch (Exception e){
            mPoints=0;
          }
          if (mPoints>mProject.getRemainingPoints()) {
            holder.projectPointsLabel.setErrorEnabled(true);
            holder.projectPointsLabel.setErrorIconDrawable(null);
            holder.projectPointsLabel.setError(
                holder.projectPoints.getText().toString()
                    + " "
                    + bContext.getString(R.string.should_be_less_equal)
                    + " "
                    + Math.round(mProject.getRemainingPoints()));
            return;
          }else {
            holder.projectPointsLabel.setErrorEnabled(false);
            try{
              post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
            }catch (Exception e){

            }

          }
        } else {
          holder.projectPointsLabel.setErrorEnabled(false);
          try{
            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
          }catch (Exception e){

          }
        }
      }
    } else if (mProject != null && mProject.getRequirementsPointsLevel() == 3) {
      // Mandatory
      if (holder.projectPoints.getText().toString().length() == 0) {
        // Level 3 requires points, then follows the level 2 cap rule.
        holder.projectPointsLabel.setErrorEnabled(true);
        holder.projectPointsLabel.setErrorIconDrawable(null);
        holder.projectPointsLabel.setError(bContext.getString(R.string.please_provide_points));
        return;
      } else {
        if (mProject.getRemainingPoints() > 0) {
          double mPoints=0;
          try{
            mPoints=Double.parseDouble(holder.projectPoints.getText().toString());
          }catch (Exception e){
            mPoints=0;
          }
          if (mPoints > mProject.getRemainingPoints()) {
            holder.projectPointsLabel.setErrorEnabled(true);
            holder.projectPointsLabel.setErrorIconDrawable(null);
            holder.projectPointsLabel.setError(
                holder.projectPoints.getText().toString()
                    + " "
                    + bContext.getString(R.string.should_be_less_equal)
                    + " "
                    + Math.round(mProject.getRemainingPoints()));
            return;
          } else {
            holder.projectPointsLabel.setErrorEnabled(false);
            try{
              post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
            }catch (Exception e){

            }
          }
        } else {
          holder.projectPointsLabel.setErrorEnabled(false);
          try{
            post_requirement.setEffortPoints(Integer.parseInt(holder.projectPoints.getText().toString()));
          }catch (Exception e){

          }
        }
      }
    }

    /*
    Now the Main options to open.
    * Start Date
    * Due Date
     */
    if (mProject != null && mProject.getRequirementsStartDateLevel() == 1) {
      // Date levels mirror the other fields, but the posted value is the raw tag from
      // onStartDateSet, not the displayed text. Level 1 sends an empty string.
      post_requirement.setStartDate("");
    } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 2) {
      if (holder.startDate.getText().toString().length() == 0) {
        post_requirement.setStartDate("");
      } else {
        holder.startDateLabel.setErrorEnabled(false);
        String lDate = (String) holder.startDate.getTag();
        post_requirement.setStartDate(lDate);
      }
    } else if (mProject != null && mProject.getRequirementsStartDateLevel() == 3) {
      if (holder.startDate.getText().toString().length() == 0) {
        holder.startDateLabel.setErrorEnabled(true);
        holder.startDateLabel.setErrorIconDrawable(null);
        holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
        return;
      } else {
        holder.startDateLabel.setErrorEnabled(false);
        String lDate = (String) holder.startDate.getTag();
        post_requirement.setStartDate(lDate);
      }
    }
    // The due date follows the same levels, using the tag set by onDueDateSet.
    if (mProject != null && mProject.getRequirementsEndDateLevel() == 1) {
      post_requirement.setEndDate("");
    } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 2) {
      if (holder.dueDate.getText().toString().length() == 0) {
        post_requirement.setEndDate("");
      } else {
        holder.dueDateLabel.setErrorEnabled(false);
        String lDate = (String) holder.dueDate.getTag();
        post_requirement.setEndDate(lDate);
      }
    } else if (mProject != null && mProject.getRequirementsEndDateLevel() == 3) {
      if (holder.dueDate.getText().toString().length() == 0) {
        holder.dueDateLabel.setErrorEnabled(true);
        holder.dueDateLabel.setErrorIconDrawable(null);
        holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_due_date));
        return;
      } else {
        holder.dueDateLabel.setErrorEnabled(false);
        String lDate = (String) holder.dueDate.getTag();
        post_requirement.setEndDate(lDate);
      }
    }
    /* Extra Logic should be placed
     *  if both dates are enabled then application must handle them
     *  Check for dates as well
     */
    if (holder.startDate.getText().toString().length() > 0
        && holder.dueDate.getText().toString().length() > 0) {
      // Whenever both dates are filled, whatever their levels, ProjectsShared.ValidStartAndEndDate
      // checks the raw tag values, and a failure marks the due date field.
      String lDate = (String) holder.startDate.getTag();
      String sDate = (String) holder.dueDate.getTag();
      if (ProjectsShared.getInstance().ValidStartAndEndDate(lDate, sDate)) {
        holder.dueDateLabel.setErrorEnabled(false);
      } else {
        holder.dueDateLabel.setErrorEnabled(true);
        holder.dueDateLabel.setErrorIconDrawable(null);
        holder.dueDateLabel.setError(bContext.getString(R.string.due_date_after_start_date));
        return;
      }
    }

    // Owner is required. Its id comes from matching the typed full name against the loaded project
    // users, and is 0 when the list has not arrived or no name matches. The field starts with the
    // current user's name from ViewHolder.
    if (holder.projectOwnerName.getText().toString().length() == 0) {
      holder.projectOwnerNameLabel.setErrorEnabled(true);
      holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
      return;
    } else {
      holder.projectOwnerNameLabel.setErrorEnabled(false);
      post_requirement.setOwnerId(RespectiveLoadDataID(holder.projectOwnerName.getText().toString()));
      post_requirement.setOwnerName(holder.projectOwnerName.getText().toString());
    }
    // For Phase
    if (holder.projectPhaseName.getText().toString().length() == 0) {
      // Phase is optional: empty sends 0, otherwise the id of the phase whose title matches,
      // ignoring case.
      post_requirement.setPhaseId(0);
    } else {
      holder.projectPhaseLabel.setErrorEnabled(false);
      post_requirement.setPhaseId(
          RespectiveLoadPhaseDataID(holder.projectPhaseName.getText().toString()));
    }
    post_requirement.setPlannedCost(0.0);
    // Creation time is ProjectsShared's current date-time with "Z" appended.
    post_requirement.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
    holder.listshow_error.setVisibility(View.GONE);
    // Only selected chips are sent. With no adapter or no selection, an empty list is sent.
    if (projectListStageAdapter != null && projectListStageAdapter.getAllSelectedItemList().size() > 0) {
      post_requirement.setStages(projectListStageAdapter.getAllSelectedItemList());
    } else {
      post_requirement.setStages(new ArrayList<CreateNewProjectStagesPostDAO>());
    }
    if (projectListPlatformAdapter != null
        && projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
      post_requirement.setPlatforms(projectListPlatformAdapter.getAllSelectedItemList());
    } else {
      post_requirement.setPlatforms(new ArrayList<CreateNewProjectPlatformPostDAO>());
    }
    // Lets hide the Keyboard.
    if (imm != null && getView() != null) {
      imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    // A checked release box sends the requirement without deliverables from the grid.
    boolean isTrue = (boolean) holder.isRelease.getTag();
    if (isTrue) {
      post_requirement.setWithDeliverable(false);
    } else {
      post_requirement.setWithDeliverable(true);
    }
    // The harvest sets all_posts and shows the over-100-percent message itself. It does not report
    // the result, so the sum is repeated here. Example: cells at 60 and 50 total 110, and the save
    // stops without posting.
    GetAllDeliverableObjectToPost();
    double check_total = 0;
    for (AddDeliverablesPostDAO mPost : all_posts) {
      check_total = check_total + mPost.getPercentage();
    }
    if (!isTrue && check_total > 100) {
      return;
    }
    // Falls back to a single Default stage and platform at 100 percent when the release box is
    // checked or no harvested deliverable is marked enabled; the harvested deliverables are then
    // discarded. Their ids come from the full lists kept in onCreateView and are 0 if no Default
    // exists.
    boolean ispostTrue = false;
    if (all_posts != null && all_posts.size() > 0) {
      for (AddDeliverablesPostDAO mPost : all_posts) {
        if (mPost.isEnabled()) {
          ispostTrue = true;
          break;
        }
      }
    }
    if (isTrue || !ispostTrue) {
      all_posts.clear();
      post_requirement.getStages().clear();
      CreateNewProjectStagesPostDAO mDeliverAbles = new CreateNewProjectStagesPostDAO();
      mDeliverAbles.setProjectId(mProject.getProjectId());
      mDeliverAbles.setProjectStageId(GetDefaultStageOrPlatformID("stage"));
      mDeliverAbles.setActive(true);
      mDeliverAbles.setAction(1);
      mDeliverAbles.setSortIndex(0);
      mDeliverAbles.setStageName("Default");
      mDeliverAbles.setOldStageName("Default");
      mDeliverAbles.setStagePercentage(100);
      post_requirement.getStages().add(mDeliverAbles);

      post_requirement.getPlatforms().clear();
      CreateNewProjectPlatformPostDAO mPlatformDeliverAbles = new CreateNewProjectPlatformPostDAO();
      mPlatformDeliverAbles.setProjectId(mProject.getProjectId());
      mPlatformDeliverAbles.setProjectPlatformId(GetDefaultStageOrPlatformID("platform"));
      mPlatformDeliverAbles.setActive(true);
      mPlatformDeliverAbles.setAction(1);
      mPlatformDeliverAbles.setSortIndex(0);
      mPlatformDeliverAbles.setPlatformName("Default");
      mPlatformDeliverAbles.setOldPlatformName("Default");
      mPlatformDeliverAbles.setPlatformPercentage(100);
      post_requirement.getPlatforms().add(mPlatformDeliverAbles);
    }
    // A sort request's new index wins over the phase index set earlier.
    if (sort != null) {
      post_requirement.setSortIndex(sort.getNewSortIndex());
    }
    PostSubmitToServer();
  }

  /**
   * Rebuilds the stage-by-platform grid from scratch: it empties the container and totals, then
   * adds one column per selected stage, with a header row and one editable row per selected
   * platform. A cell's percentage is stage percent / 100 × platform percent when the platform is
   * enabled. Its checkbox and owner come from the project's owner list, and its effort is the
   * stored value or, on a first-state pass, the even split. Each percentage field carries an
   * AddDeliverablesPostDAO tag, which the cell's watchers update and GetAllDeliverableObjectToPost
   * collects.
   */
  private void GenerateGridLayout() {

    if (mProject != null) {
      total_percentage = 0;
      total_deliverables = 0;

      holder.horizental_view.removeAllViews();
      holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));

      // When no stage or no platform is selected, the totals rows are hidden first; the block
      // after the loop sets them visible again with the right values.
      if (projectListStageAdapter == null
          || (projectListStageAdapter.getAllSelectedItemList() != null
              && projectListStageAdapter.getAllSelectedItemList().size() == 0)) {
        holder.total_row.setVisibility(View.GONE);
        holder.total_deliverables_row.setVisibility(View.GONE);
      }
      if (projectListPlatformAdapter == null
              || (projectListPlatformAdapter.getAllSelectedItemList() != null
              && projectListPlatformAdapter.getAllSelectedItemList().size() == 0)) {
        holder.total_row.setVisibility(View.GONE);
        holder.total_deliverables_row.setVisibility(View.GONE);
      }
      List<CreateNewProjectStagesPostDAO> stages = null;
      if (projectListStageAdapter != null) {
        stages = projectListStageAdapter.getAllSelectedItemList();
      }
      List<CreateNewProjectPlatformPostDAO> platforms = null;
      if (projectListPlatformAdapter != null) {
        platforms = projectListPlatformAdapter.getAllSelectedItemList();
      }

      TableRow.LayoutParams layoutParams =
          new TableRow.LayoutParams(
              TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
      // setMargins takes pixel values, here 10 left, 20 top, 27 right and 10 bottom.
      layoutParams.setMargins(10, 20, 27, 10);
      // Main Stages Loop. For each stage it will open a new column

      if (stages != null && stages.size() > 0) {
        for (CreateNewProjectStagesPostDAO project_stage : stages) {
          View column_hosting_view =
              LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);

          TableLayout table_view_data =
              (TableLayout) column_hosting_view.findViewById(R.id.table_view_2);
          TableRow tableRow_1 = new TableRow(bContext);

          View stages_platform_row =
              LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
          TextView tv = (TextView) stages_platform_row.findViewById(R.id.grid_label);
          if (project_stage.getStageName() != null) {
            // The Default stage is labelled with the localized word for stage instead of its raw
            // name.
            if (project_stage.getStageName().equals("Default")) {
              tv.setText(bContext.getString(R.string.stage));
            } else {
              tv.setText(project_stage.getStageName());
            }
          } else {
            tv.setText("");
          }

          tableRow_1.addView(tv, layoutParams);
          table_view_data.addView(
              tableRow_1, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
          if (platforms != null && platforms.size() > 0) {
            for (CreateNewProjectPlatformPostDAO project_temp_platform : platforms) {
              TableRow data_row = new TableRow(bContext);
              View hosting_data_view =
                  LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
              EditText editText = (EditText) hosting_data_view.findViewById(R.id.editable_view);
              EditText effort_Et = (EditText) hosting_data_view.findViewById(R.id.editable_effort);
              TextView effort_value = (TextView) hosting_data_view.findViewById(R.id.title);
              LinearLayout checkbox_box = (LinearLayout) hosting_data_view.findViewById(R.id.checkbox_box);
              TextView owner_name = (TextView) hosting_data_view.findViewById(R.id.owner_name);
              LinearLayout effort_row = (LinearLayout) hosting_data_view.findViewById(R.id.effort_row);
              ImageView isEnabled = (ImageView) hosting_data_view.findViewById(R.id.isEnabled);
              // In either branch, the checkbox follows the owner list's mark for this
              // stage/platform pair. The platform's enabled flag affects only the percentage and
              // the posted enabled value.
              if (project_temp_platform.isEnabled()) {
                if (isCheckBoxEnabled(
                    project_stage.getStageName(), project_temp_platform.getPlatformName())) {
                  isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                  checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                  isEnabled.setTag(true);

                } else {
                  isEnabled.setBackgroundDrawable(bContext.getResources()
                          .getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                  isEnabled.setTag(false);
                }
              } else {
                if (isCheckBoxEnabled(
                    project_stage.getStageName(), project_temp_platform.getPlatformName())) {
                  isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                  checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                  isEnabled.setTag(true);

                } else {
                  isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                  isEnabled.setTag(false);
                }
              }
              double calculated_percentage = 0;
              if (project_temp_platform.isEnabled()) {
                // Calculating the percentages
                try {
                  // Example: a stage at 40 percent and a platform at 50 percent give 0.4 × 50 = 20
                  // percent for the cell; a disabled platform contributes 0.
                  calculated_percentage =
                      (project_stage.getStagePercentage() / 100.0)
                          * project_temp_platform.getPlatformPercentage();
                } catch (Exception e) {
                  calculated_percentage = 0;
                }
              }
              total_percentage = total_percentage + calculated_percentage;

              Integer alloted_effort = 0;
              // The stored effort is null when no owner entry matches the pair. On a first-state
              // pass, checked cells replace it with the even split. Example: 150 minutes over 4
              // marked entries gives Math.round(37.5) = 38.
              alloted_effort = GetDeliverableEffort(project_stage.getStageName(), project_temp_platform.getPlatformName());
              if ((boolean) isEnabled.getTag()) {
                if (IsFirstStateEnabled) {
                  alloted_effort =
                      (int) Math.round(total_remaining_effort_deliverables / distributed_totals);

                }
                total_deliverables = total_deliverables + 1;
              }
              // The null test runs first, so the Integer is never unboxed while null.
              if (alloted_effort == null || alloted_effort == 0) {
                alloted_effort = 0;
              }
              // The effort is written back to the owner list, so later rebuilds, which no longer
              // split, keep each cell's value.
              SetDeliverableEffort(
                  alloted_effort,
                  project_stage.getStageName(),
                  project_temp_platform.getPlatformName());
              // Requirement id stays 0 here. PostSubmitToServer fills it and replaces the stage
              // and platform ids with the requirement-level ids matched by name.
              AddDeliverablesPostDAO mAddDel = new AddDeliverablesPostDAO();
              mAddDel.setRequirementId(0);
              mAddDel.setDeliverableType(holder.projectDeliverableType.getText().toString());
              mAddDel.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
              mAddDel.setPercentage(calculated_percentage);
              mAddDel.setStageId(project_stage.getProjectStageId());
              mAddDel.setStageName(project_stage.getStageName());
              mAddDel.setPlatformId(project_temp_platform.getProjectPlatformId());
              mAddDel.setPlatformName(project_temp_platform.getPlatformName());
              mAddDel.setPlannedEffort(alloted_effort);
              mAddDel.setEnabled(project_temp_platform.isEnabled());
              // A copy of the owner entry, so the tag read on a tap does not alias the owner list.
              DeliverableOwnerDAO mDeliverablesowner =
                  GetDeliverableOwner(
                      project_stage.getStageName(), project_temp_platform.getPlatformName());
              if (mDeliverablesowner != null) {
                mAddDel.setOwnerId(mDeliverablesowner.getOwnerId());
                mAddDel.setOwnerName(mDeliverablesowner.getOwnerName());
              } else {
                mAddDel.setOwnerId(0);
                mAddDel.setOwnerName("");
              }
              // A cell's effort inputs are hidden when the effort level is 1.
              if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                effort_row.setVisibility(View.GONE);
              } else {
                effort_row.setVisibility(View.VISIBLE);
              }

              // Unchecked cells disable their inputs, and GetAllDeliverableObjectToPost collects
              // only cells whose percentage field is enabled, so the checkbox decides what gets
              // posted.
              if ((boolean) isEnabled.getTag()) {
                editText.setEnabled(true);
                editText.setTextColor(bContext.getResources().getColor(R.color.black));
                effort_Et.setEnabled(true);
                effort_Et.setTextColor(bContext.getResources().getColor(R.color.black));
              } else {
                editText.setEnabled(false);
                editText.setTextColor(bContext.getResources().getColor(R.color.gray));
                effort_Et.setEnabled(false);
                effort_Et.setTextColor(bContext.getResources().getColor(R.color.gray));
              }
              if (mDeliverablesowner != null) {
                owner_name.setText(mDeliverablesowner.getOwnerName());
                owner_name.setTag(mDeliverablesowner);
              }
              if (!(boolean) isEnabled.getTag()) {
                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
              } else {
                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
              }
              // Tapping the owner of a checked cell stores its copy in selected_owner and opens
              // UserSelectionActivity with the project, using request code 10. UserSelected then
              // updates the matching owner entry and rebuilds the grid.
              owner_name.setOnClickListener(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      if (!(boolean) isEnabled.getTag()) {
                        return;
                      }
                      try {
                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();

                      } catch (Exception e) {
                      }

                      Intent intent =
                              new Intent(getActivity(), UserSelectionActivity.class);
                      Bundle bundle = new Bundle();
                      bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                      intent.putExtras(bundle);
                      startActivityForResult(intent, 10);
                    }
                  });
              // The texts are set before the watchers are attached, so filling the cell does not
              // fire them.
              editText.setText(
                      ProjectsShared.getInstance().getDecimalRound(calculated_percentage));
              effort_Et.setText(alloted_effort + "");
              editText.setTag(mAddDel);
              if (project_temp_platform.getPlatformName() != null) {
                if (project_temp_platform.getPlatformName().equals("Default")) {
                  effort_value.setText(bContext.getString(R.string.platform));
                } else {
                  effort_value.setText(project_temp_platform.getPlatformName());
                }
              } else {
                effort_value.setText("");
              }

              // TextWatcher Added to editable View
              editText.addTextChangedListener(
                  new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                        CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                      try {
                        if (charSequence.toString() != null
                            && charSequence.toString().length() > 0) {
                          AddDeliverablesPostDAO mAdd = (AddDeliverablesPostDAO) editText.getTag();
                          if (mAdd != null) {
                            total_percentage = total_percentage - mAdd.getPercentage();
                            mAdd.setPercentage(Double.parseDouble(charSequence.toString()));
                            editText.setTag(mAdd);
                            total_percentage = total_percentage + mAdd.getPercentage();
                            UpdateTotals();
                          }
                        }
                      } catch (Exception e) {
                      }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                  });
              // Toggling a cell flips its tag, its owner entry's mark and its DAO, adjusts the
              // totals and rebuilds the grid. The enabled flag is set on the platform object that
              // every stage column shares, so after the rebuild that platform's cells compute 0
              // percent in all columns until one of them is checked again.
              isEnabled.setOnClickListener(
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      if ((boolean) isEnabled.getTag()) {
                        isEnabled.setTag(false);
                        project_temp_platform.setEnabled(false);
                        AddDeliverablesPostDAO mAddPost =
                            (AddDeliverablesPostDAO) editText.getTag();
                        if (mAddPost != null) {
                          setCheckBoxEnabled(
                              mAddPost.getStageName(), mAddPost.getPlatformName(), false);
                          mAddPost.setEnabled(false);
                          editText.setTag(mAddPost);
                          total_percentage = total_percentage - mAddPost.getPercentage();
                          total_deliverables = total_deliverables - 1;
                          UpdateTotals();
                          GenerateGridLayout();
                        }
                      } else {
                        isEnabled.setTag(true);
                        project_temp_platform.setEnabled(true);
                        AddDeliverablesPostDAO mAddPost =
                            (AddDeliverablesPostDAO) editText.getTag();
                        if (mAddPost != null) {
                          setCheckBoxEnabled(mAddPost.getStageName(), mAddPost.getPlatformName(), true);
                          mAddPost.setEnabled(true);
                          editText.setTag(mAddPost);
                          total_percentage = total_percentage + mAddPost.getPercentage();
                          total_deliverables = total_deliverables + 1;
                          UpdateTotals();
                          GenerateGridLayout();
                        }
                      }
                    }
                  });
              // Typing a cell's effort stores it in the DAO and in the owner list, and sets
              // IsFirstEdingLoading so the hours and minutes watchers ignore the coming write. Two
              // seconds later, the marked owners' efforts are totalled into the requirement's
              // hours and minutes. Example: 50, 50 and 30 minutes give 130, shown as 2 hours and
              // 10 minutes.
              effort_Et.addTextChangedListener(
                  new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                        CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                      try {
                        if (charSequence.toString() != null
                            && charSequence.toString().length() > 0) {
                          AddDeliverablesPostDAO mAdd =
                              (AddDeliverablesPostDAO) editText.getTag();
                          if (mAdd != null) {
                            mAdd.setPlannedEffort(Integer.parseInt(charSequence.toString()));
                            SetDeliverableEffort(
                                Integer.parseInt(charSequence.toString()),
                                project_stage.getStageName(),
                                project_temp_platform.getPlatformName());
                            editText.setTag(mAdd);
                            IsFirstEdingLoading = true;
                            Handler handler = new Handler();
                            handler.postDelayed(
                                new Runnable() {
                                  public void run() {
                                    GetEffortUpdateRequirementEffort();
                                  }
                                },
                                2000);
                          }
                        }
                      } catch (Exception e) {
                      }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                  });
              data_row.addView(hosting_data_view, layoutParams);

              table_view_data.addView(data_row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
            }
          }
          holder.horizental_view.addView(column_hosting_view);
        }
      }

      // After the loop, the deliverable count shows 1 when stages or platforms are disabled.
      // Otherwise it shows the checked count, or 1 with 100 percent when no stage or no platform
      // is selected.
      holder.total_value.setText(
          ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");
      holder.total_row.setVisibility(View.VISIBLE);
      if (mProject != null
          && !mProject.isStagesEnabled()
          || !mProject.isPlatformsEnabled()) {
        holder.total_deliverables.setText("1");
        holder.total_deliverables_row.setVisibility(View.VISIBLE);
      } else {
        holder.total_deliverables.setText(total_deliverables + "");
        holder.total_deliverables_row.setVisibility(View.VISIBLE);
        if (projectListStageAdapter == null
            || (projectListStageAdapter.getAllSelectedItemList() != null
                && projectListStageAdapter.getAllSelectedItemList().size() == 0)) {
          holder.total_row.setVisibility(View.VISIBLE);
          holder.total_deliverables_row.setVisibility(View.VISIBLE);
          holder.total_deliverables.setText(1 + "");
          holder.total_value.setText("100" + "%");
        }
        if (projectListPlatformAdapter == null || (projectListPlatformAdapter.getAllSelectedItemList() != null
                        && projectListPlatformAdapter.getAllSelectedItemList().size() == 0)) {
          holder.total_row.setVisibility(View.VISIBLE);
          holder.total_deliverables_row.setVisibility(View.VISIBLE);
          holder.total_deliverables.setText(1 + "");
          holder.total_value.setText("100" + "%");
        }
      }
      // The grid table itself is visible only when both stages and platforms are enabled.
      if (mProject != null
          && mProject.isStagesEnabled()
          && mProject.isPlatformsEnabled()) {
        holder.table_view.setVisibility(View.VISIBLE);
      } else {
        holder.table_view.setVisibility(View.GONE);
      }
    } else {
      holder.table_view.setVisibility(View.GONE);
    }
    // With both disabled, the totals are fixed at 100 percent and one deliverable, and the bottom
    // view is hidden.
    if (mProject != null
        && !mProject.isStagesEnabled()
        && !mProject.isPlatformsEnabled()) {
      // The Table will be hidden
      holder.total_row.setVisibility(View.VISIBLE);
      holder.total_value.setText("100%");
      holder.total_deliverables_row.setVisibility(View.VISIBLE);
      holder.total_deliverables.setText(1 + "");
      holder.bottom_view.setVisibility(View.GONE);
    }
    // Ends the first-state pass, so later rebuilds keep the stored efforts instead of splitting
    // again.
    IsFirstStateEnabled = false;
  }

  /**
   * Refreshes the count and the percentage, turning the percentage red above 100.
   */
  private void UpdateTotals() {
    holder.total_deliverables.setText(total_deliverables + "");
    holder.total_value.setText(
        ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");
    if (total_percentage > 100) {
      holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
    } else {
      holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
    }
  }

  /**
   * Posts the requirement. A SUCCESS code with a positive requirement id leads to the deliverable
   * preparation below and a call to AddDeliverAbles. A SUCCESS without an id, an UNSUCCESS code
   * and an HTTP error each end in an alert or in ProjectsShared.ErrorHandling; a network failure
   * only hides the loader.
   */
  public void PostSubmitToServer() {
    StartLoader();
    try {
      retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      ProjectAPI service = retrofit.create(ProjectAPI.class);
      service
          .AddRequirement(post_requirement)
          .enqueue(
              new Callback<ResponseAddRequirementDAO>() {
                @Override
                public void onResponse(
                    Call<ResponseAddRequirementDAO> call,
                    Response<ResponseAddRequirementDAO> response) {
                  StopLoader();
                  if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                      ProjectsShared.getInstance().ShowPrettyJson(response.body());
                    }
                    if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                      if (response.body().getResult() != null
                          && response.body().getResult().getRequirementId() > 0) {
                        /*
                         *  Stages Enabled=Yes
                         *  Platform Enabled=Yes
                         *  If any of the stage and platform is not selected then default
                         *  deliverable will be posted to server.
                         *  if stage and platform will be selected the deliverables
                         *  will be posted to server.
                         * */
                        if (sort != null) {
                          sort.setRequirementId(response.body().getResult().getRequirementId());
                          sort.setOldSortIndex(response.body().getResult().getSortIndex());
                        }
                        // A single default deliverable replaces the list when the release box is
                        // checked, either feature is disabled, or nothing was harvested. It gets
                        // 100 percent, the requirement's owner, and the stage and platform ids of
                        // the reply's Default/Default deliverable, or 0 when the reply has none.
                        if ((boolean) holder.isRelease.getTag()
                            || !mProject.isStagesEnabled()
                            || !mProject.isPlatformsEnabled()
                            || all_posts == null
                            || all_posts.size() == 0) {

                          // Lets pick  an Object to Post to Server
                          AddDeliverablesPostDAO mDeliverAbles = new AddDeliverablesPostDAO();
                          mDeliverAbles.setDeliverableType(holder.projectDeliverableType.getText().toString());
                          mDeliverAbles.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                          mDeliverAbles.setPercentage(100);
                          MyDeliverablesDAO savedDeliverABles = null;
                          if (response != null
                              && response.body() != null
                              && response.body().getResult() != null
                              && response.body().getResult().getDeliverables() != null) {
                            savedDeliverABles =
                                GetDeliverable(response.body().getResult().getDeliverables());
                          }
                          if (savedDeliverABles != null) {
                            mDeliverAbles.setStageId(savedDeliverABles.getStageId());
                            mDeliverAbles.setPlatformId(savedDeliverABles.getPlatformId());
                          } else {
                            mDeliverAbles.setStageId(0);
                            mDeliverAbles.setPlatformId(0);
                          }
                          mDeliverAbles.setStageName("Default");
                          mDeliverAbles.setPlatformName("Default");
                          mDeliverAbles.setPlannedEffort(0);
                          mDeliverAbles.setOwnerId(post_requirement.getOwnerId());
                          mDeliverAbles.setOwnerName(post_requirement.getOwnerName());
                          mDeliverAbles.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " "+ProjectApplication.getInstance().getProjectUser().getLastName());
                          mDeliverAbles.setCreatedById(ProjectApplication.getInstance()
                              .getProjectUser()
                              .getUserId());
                          mDeliverAbles.setCreatedOnDate(
                              ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                          mDeliverAbles.setDeliverableType(holder.projectDeliverableType.getText().toString());
                          mDeliverAbles.setDeliverableTypeId(
                                  RespectiveLoadDataID("DeliverableType",
                                          holder.projectDeliverableType.getText().toString()));

                          mDeliverAbles.setRequirementId(response.body().getResult().getRequirementId());
                          mDeliverAbles.setSortIndex(0);
                          mDeliverAbles.setActive(true);

                          mDeliverAbles.setDeliverableType(holder.projectDeliverableType.getText().toString());
                          mDeliverAbles.setDeliverableTypeId(
                                  RespectiveLoadDataID("DeliverableType",
                                          holder.projectDeliverableType.getText().toString()));
                          if (all_posts == null) {
                            all_posts = new ArrayList<>();
                          }
                          all_posts.clear();
                          all_posts.add(mDeliverAbles);
                          if(!isArleadyMessagesShown){
                          ProjectsShared.getInstance().messageBoxLongTime(bContext.getString(R.string.default_deliverable_be_created), bContext);}
                        }

                        // Let's Add Deliverables now.
                        if (all_posts.size() > 0) {
                          // Each deliverable gets the new requirement id and the deliverable type.
                          // Its stage and platform ids are replaced by the requirement-level ids
                          // whose names match in the reply; a name with no match keeps the id it
                          // already had.
                          for (AddDeliverablesPostDAO mPost : all_posts) {
                            mPost.setRequirementId(response.body().getResult().getRequirementId());
                            mPost.setSortIndex(0);
                            mPost.setActive(true);

                            mPost.setDeliverableType(holder.projectDeliverableType.getText().toString());
                            mPost.setDeliverableTypeId(
                                    RespectiveLoadDataID("DeliverableType",
                                            holder.projectDeliverableType.getText().toString()));
                            if (response.body().getResult().getStages() != null && response.body().getResult().getStages().size() > 0) {
                                    for (ProjectRequirementsStagesPostDAO mStages : response.body().getResult().getStages()) {
                                      if (mPost.getStageName().equals(mStages.getStageName())) {
                                        mPost.setStageId(mStages.getRequirementStageId());
                                      }
                                    }
                            }
                                if (response.body().getResult().getPlatforms() != null
                                        && response.body().getResult().getPlatforms().size() > 0) {
                                  for (ProjectRequirementsPlatformPostDAO mPlatform : response.body().getResult().getPlatforms()) {
                                          if (mPost.getPlatformName().equals(mPlatform.getPlatformName())) {
                                            mPost.setPlatformId(mPlatform.getRequirementPlatformId());
                                    }
                                  }
                                }
                          }
                         response.body().getResult().setPosition(1111);
                          AddDeliverAbles(all_posts, response.body().getResult());
                        } else {
                          EventMessage mMessage = new EventMessage();
                          mMessage.setReloadProjectRequirementList(true);
                          if (response != null
                              && response.body() != null
                              && response.body().getResult() != null) {
                            response.body().getResult().setPosition(1111);
                            mMessage.setUpdatedRequirement(response.body().getResult());
                          }
                          if (sort != null) {
                            mMessage.setMsort(sort);
                          }
                          EventBus.getDefault().post(mMessage);

                        if ((boolean)holder.is_Logimpact.getTag()) {
                          // Lets make Log Impact. Added The Entry.
                          InputTrackerPostDAO dao=new InputTrackerPostDAO();
                          dao.setEntityId(response.body().getResult().getRequirementId());
                          dao.setEntityName(response.body().getResult().getTitle());
                          dao.setEntityType("requirement");
                          dao.setPlaceHolder("Fix");
                          dao.setProjectId(mProject.getProjectId());
                          if( ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")){
                            dao.setCanAdd(true);
                            dao.setCanEdit(true);
                          }
                          Intent intent = new Intent(bContext, AddEditTrackersActivity.class);
                          Bundle bundle = new Bundle();
                          bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, dao);
                          intent.putExtras(bundle);
                          bContext.startActivityForResult(intent, 5);


                        }
                          getActivity().finish();
                        }
                      } else {
                        // Lets show Alert as API-Backend failed to show result.
                        ProjectAlertDAO alert = new ProjectAlertDAO();
                        // A SUCCESS code without a usable requirement id shows a generic failure
                        // alert with a single button.
                        alert.setTitle(bContext.getString(R.string.requirements));
                        alert.setMessage(bContext.getString(R.string.requirement_could_not_added));
                        alert.setOk_text("");
                        alert.setCancel_text(bContext.getString(R.string.ok));
                        alert.setOkClicked(alert_ok);
                        alert.setCancelClicked(alert_cancel);
                        alert.setOkVisible(false);
                        alert.setCancelVisible(true);
                        alertFragmentDialog = AlertFragmentDialog.newInstance(alert);
                        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                        alertFragmentDialog.setCancelable(false);
                      }
                    } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                      // Unsuccess Part goes here
                      if (response.body().getMessage() != null) {
                        // Lets Show the Error Alert from server
                        ProjectAlertDAO alert = new ProjectAlertDAO();
                        // An UNSUCCESS code shows the server's message when there is one,
                        // otherwise a generic message.
                        alert.setTitle(bContext.getString(R.string.requirements));
                        alert.setMessage(response.body().getMessage());
                        alert.setOk_text("");
                        alert.setCancel_text(bContext.getString(R.string.ok));
                        alert.setOkClicked(alert_ok);
                        alert.setCancelClicked(alert_cancel);
                        alert.setOkVisible(false);
                        alert.setCancelVisible(true);
                        alertFragmentDialog = AlertFragmentDialog.newInstance(alert);
                        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                        alertFragmentDialog.setCancelable(false);
                      } else {
                        ProjectAlertDAO alert = new ProjectAlertDAO();
                        alert.setTitle(bContext.getString(R.string.requirements));
                        alert.setMessage(bContext.getResources().getString(R.string.some_thing));
                        alert.setOk_text("");
                        alert.setCancel_text(bContext.getString(R.string.ok));
                        alert.setOkClicked(alert_ok);
                        alert.setCancelClicked(alert_cancel);
                        alert.setOkVisible(false);
                        alert.setCancelVisible(true);
                        alertFragmentDialog = AlertFragmentDialog.newInstance(alert);
                        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                        alertFragmentDialog.setCancelable(false);
                      }
                    }
                  } else {
                    // Here we will Show the error object.
                    if (response != null && response.errorBody() != null) {
                      // A non-2xx reply is handed, with its error body, to
                      // ProjectsShared.ErrorHandling.
                      ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                  }
                }

                @Override
                public void onFailure(Call<ResponseAddRequirementDAO> call, Throwable t) {
                  StopLoader();
                }
              });
    } catch (Exception e) {
    }
  }

  /**
   * Collects the AddDeliverablesPostDAO tags of enabled percentage fields by walking columns,
   * table rows and cell views, stamping each with the current user and time. A cell counts only
   * when its root view is a LinearLayout, which the header row's TextView is not. An exception on
   * any cell returns at once, leaving all_posts with the cells gathered so far.
   */
  private void GetAllDeliverableObjectToPost() {
    all_posts = new ArrayList<>();
    for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {
      View column_hosting_view = holder.horizental_view.getChildAt(i);
      TableLayout table_view_data =
          (TableLayout) column_hosting_view.findViewById(R.id.table_view_2);
      for (int rows = 0; rows < table_view_data.getChildCount(); rows++) {
        View view = table_view_data.getChildAt(rows);
        if (view instanceof TableRow) {
          TableRow row = (TableRow) view;
          for (int j = 0; j < row.getChildCount(); j++) {
            try {
              View child = row.getChildAt(j);
              if (child != null && child instanceof LinearLayout) {
                EditText editable_view = (EditText) child.findViewById(R.id.editable_view);
                if (editable_view != null && editable_view.isEnabled()) {
                  AddDeliverablesPostDAO mPost = (AddDeliverablesPostDAO) editable_view.getTag();
                  if (mPost != null) {
                    // Lets add some values before posting to server
                    mPost.setCreatedById(
                        ProjectApplication.getInstance().getProjectUser().getUserId());
                    mPost.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    all_posts.add(mPost);
                    ProjectsShared.getInstance().errorLogWrite("POST",mPost.toJson() );
                  }
                }
              }
            } catch (Exception e) {
              return;
            }
          }
        }
      }
    }
    /* If the total percentage is greater than 100%, an error is shown on screen. */
    double check_total = 0;
    if (all_posts.size() > 0) {
      for (AddDeliverablesPostDAO deliverableDAO : all_posts) {
        check_total = check_total + deliverableDAO.getPercentage();
      }
    }

    // With the release box unchecked and the collected percentages above 100, the count turns red
    // and a message is shown; AddNewProjectRequirement repeats the sum to stop the save.
    if (!((boolean) holder.isRelease.getTag()) && check_total > 100) {
      holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.red));
      ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
      return;
    }
    holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
  }

  /**
   * Sums the efforts of checkbox-marked owner entries and writes the total back into the hours and
   * minutes fields.
   */
  private void GetEffortUpdateRequirementEffort() {

    int total_effort = 0;
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.isCheckboxMarked()) {
          ProjectsShared.getInstance().errorLogWrite("&&&&&",dao.getEffort()+"");
          total_effort = total_effort + dao.getEffort();
        }
      }
    }
    CalculateEffortRequiremnt(total_effort);
  }

  /**
   * Posts the deliverables for the new requirement. On SUCCESS it broadcasts a reload EventMessage
   * carrying the requirement and any sort request, opens the tracker editor with request code 5 if
   * log impact is checked, and finishes the activity. On UNSUCCESS it shows the server's message
   * or a generic one.
   */
  public void AddDeliverAbles(
      final List<AddDeliverablesPostDAO> list, final ProjectsRequirementsDAO requirement_object) {
    StartLoader();
    try {
      retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      ProjectAPI service = retrofit.create(ProjectAPI.class);
      service
          .AddDeliverable(list)
          .enqueue(
              new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                  StopLoader();
                  if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                      ProjectsShared.getInstance().ShowPrettyJson(response.body());
                    }
                    if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                      // Success Part goes here
                      EventMessage mMessage = new EventMessage();
                      mMessage.setReloadProjectRequirementList(true);
                      if (requirement_object != null) {
                        mMessage.setUpdatedRequirement(requirement_object);
                      }
                      if (sort != null) {
                        mMessage.setMsort(sort);
                      }
                      EventBus.getDefault().post(mMessage);

                      // The tracker editor is started from the hosting activity before it
                      // finishes. Add and edit rights are granted only when ProjectsShared reports
                      // project access.
                      if ((boolean)holder.is_Logimpact.getTag()) {
                        // Lets make Log Impact. Added The Entry.
                        InputTrackerPostDAO dao=new InputTrackerPostDAO();
                        dao.setEntityId(requirement_object.getRequirementId());
                        dao.setEntityName(requirement_object.getTitle());
                        dao.setEntityType("requirement");
                        dao.setPlaceHolder("Fix");
                        dao.setProjectId(mProject.getProjectId());
                        if( ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")){
                          dao.setCanAdd(true);
                          dao.setCanEdit(true);
                        }
                        Intent intent = new Intent(bContext, AddEditTrackersActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, dao);
                        intent.putExtras(bundle);
                        bContext.startActivityForResult(intent, 5);
                      }
                      getActivity().finish();
                    } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                      // Unsuccess Part goes here
                      if (response.body().getMessage() != null) {
                        // Lets Show the Error Alert from server
                        ProjectAlertDAO alert = new ProjectAlertDAO();
                        alert.setTitle(bContext.getString(R.string.deliverables));
                        alert.setMessage(response.body().getMessage());
                        alert.setOk_text("");
                        alert.setCancel_text(bContext.getString(R.string.ok));
                        alert.setOkClicked(alert_ok);
                        alert.setCancelClicked(alert_cancel);
                        alert.setOkVisible(false);
                        alert.setCancelVisible(true);
                        alertFragmentDialog = AlertFragmentDialog.newInstance(alert);
                        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                        alertFragmentDialog.setCancelable(false);
                      } else {
                        ProjectAlertDAO alert = new ProjectAlertDAO();
                        alert.setTitle(bContext.getString(R.string.deliverables));
                        alert.setMessage(bContext.getResources().getString(R.string.some_thing));
                        alert.setOk_text("");
                        alert.setCancel_text(bContext.getString(R.string.ok));
                        alert.setOkClicked(alert_ok);
                        alert.setCancelClicked(alert_cancel);
                        alert.setOkVisible(false);
                        alert.setCancelVisible(true);
                        alertFragmentDialog = AlertFragmentDialog.newInstance(alert);
                        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                        alertFragmentDialog.setCancelable(false);
                      }
                    }
                  }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                  StopLoader();
                }
              });
    } catch (Exception e) {
    }
  }

  /**
   * Loads the option sets into datafilled, preselects the first deliverable type, and sets both
   * currency labels to the first DefaultCurrency value. The deliverable type and priority adapters
   * are attached after two seconds. The priority run also clears IsFirstEdingLoading, which makes
   * the hours and minutes watchers active.
   */
  public void GetProjectList(LoadCreateProjectPostDAO post) {
    StartLoader();
    try {
      retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      ProjectAPI service = retrofit.create(ProjectAPI.class);
      service
          .GetAllOptionSetsForAForm(post)
          .enqueue(
              new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(
                    Call<ProjectPreLoadResultDAO> call,
                    Response<ProjectPreLoadResultDAO> response) {
                  StopLoader();
                  if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                      ProjectsShared.getInstance().ShowPrettyJson(response.body());
                    }
                    datafilled = response.body();
                    ArrayAdapter<String> deliverabletype =
                        new ArrayAdapter<String>(
                            bContext,
                            R.layout.simple_text_custom_dropdown_selection,
                            RespectiveLoadData("DeliverableType"));

                    List<String> deliverableTypes = RespectiveLoadData("DeliverableType");
                    if (deliverableTypes.size() > 0) {
                      // The first deliverable type is written two seconds before its adapter is
                      // attached.
                      holder.projectDeliverableType.setText(deliverableTypes.get(0));
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(
                        new Runnable() {
                          public void run() {
                            holder.projectDeliverableType.setAdapter(deliverabletype);
                          }
                        },
                        2000);

                    // Setting the currency
                    List<String> currency = RespectiveLoadData("DefaultCurrency");
                    if (currency != null && currency.size() > 0) {
                      holder.cost_currency.setText(currency.get(0));
                      holder.rev_currency.setText(currency.get(0));
                    }

                    ArrayAdapter<String> grpsadapter =
                        new ArrayAdapter<String>(
                            bContext,
                            R.layout.simple_text_custom_dropdown_selection,
                            RespectiveLoadData("Priority"));

                    Handler handler1 = new Handler();
                    handler1.postDelayed(
                        new Runnable() {
                          public void run() {
                            IsFirstEdingLoading = false;
                            holder.projectGroupName.setAdapter(grpsadapter);
                          }
                        },
                        2000);
                  }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                  StopLoader();
                }
              });
    } catch (Exception e) {
      StopLoader();
    }
  }

  /**
   * Returns the names of the first option group whose form type equals module. Later groups with
   * the same type are ignored, and an empty list comes back before the options load.
   */
  private List<String> RespectiveLoadData(String module) {
    List<String> names = new ArrayList<>();
    if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
      for (PreLoadResultDAO stage : datafilled.getResult()) {
        if (stage.getFormType().equals(module)) {
          if (stage.getResult() != null && stage.getResult().size() > 0) {
            for (LoadResultDAO result : stage.getResult()) {
              names.add(result.getName());
            }
          }
          break;
        }
      }
    }
    return names;
  }

  /**
   * Only phases with state 0 are offered in the dropdown.
   */
  private List<String> RespectiveLoadPhaseData() {
    List<String> names = new ArrayList<>();
    if (datafilled_phase != null && datafilled_phase.size() > 0) {
      for (PhasesDAO dao : datafilled_phase) {
        if (dao != null) {
          if (dao.getState() == 0) {
            names.add(dao.getTitle());
          }
        }
      }
    }

    return names;
  }

  /**
   * Matches titles across all phases whatever their state, ignoring case. With duplicate titles
   * the last match wins, and no match gives 0.
   */
  private int RespectiveLoadPhaseDataID(String title) {
    int id = 0;
    if (datafilled_phase != null && datafilled_phase.size() > 0) {
      for (PhasesDAO dao : datafilled_phase) {
        if (dao != null) {
          if (dao.getTitle().equalsIgnoreCase(title)) {
            id = dao.getProjectPhaseId();
          }
        }
      }
    }
    return id;
  }

  /**
   * Matches the exact name within groups of the given form type. The first match in a group is
   * taken, but later groups are still scanned and can overwrite it. No match gives 0.
   */
  private int RespectiveLoadDataID(String module, String value) {
    int id = 0;
    if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
      for (PreLoadResultDAO stage : datafilled.getResult()) {
        if (stage.getFormType().equals(module) && stage.getResult() != null && stage.getResult().size() > 0) {
          for (LoadResultDAO result : stage.getResult()) {
            if (result.getName().equals(value)) {
              id = result.getId();
              break;
            }
          }
        }
      }
    }
    return id;
  }

  /**
   * Reverse of RespectiveLoadDataID: finds a name by id within the groups of the given form type,
   * or "" when none matches.
   */
  private String RespectiveLoadDataName(String module, int value) {
    String name = "";
    if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
      for (PreLoadResultDAO stage : datafilled.getResult()) {
        if (stage.getFormType().equals(module) && stage.getResult() != null && stage.getResult().size() > 0) {
          for (LoadResultDAO result : stage.getResult()) {
            if (result.getId() == value) {
              name = result.getName();
              break;
            }
          }
        }
      }
    }
    return name;
  }

  private void UpdateViewAccordingly() {
    holder.btnSave.setText(bContext.getString(R.string.create_requirement));
    if (!mProject.isStagesEnabled() || !mProject.isPlatformsEnabled() ) {
      holder.checkbox_row.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the picker list from every adapter item, selected or not, skipping the first entry when
   * it is Default. Example: Default, Design, Build produce Design and Build, each with its current
   * selection state.
   */
  private List<SelectionDAO> RespectiveLoadDataObject(String module) {
    List<SelectionDAO> selections = new ArrayList<>();

    if (module.equals("stage")) {
      List<CreateNewProjectStagesPostDAO> stages =
          projectListStageAdapter != null
                  && projectListStageAdapter.getAllItemList() != null
                  && projectListStageAdapter.getAllItemList().size() > 0
              ? projectListStageAdapter.getAllItemList()
              : null;

      int i = 0;
      for (CreateNewProjectStagesPostDAO ogs : stages != null ? stages : new ArrayList<CreateNewProjectStagesPostDAO>()) {
        if (i == 0 && ogs.getStageName().equals("Default")) {
        } else {
          SelectionDAO selectionDAO = new SelectionDAO();
          selectionDAO.setId(ogs.getProjectStageId());
          selectionDAO.setName(ogs.getStageName());
          selectionDAO.setSelected(ogs.isSelected());
          selections.add(selectionDAO);
        }
        i = i + 1;
      }
    } else if (module.equals("platform")) {
      List<CreateNewProjectPlatformPostDAO> platforms =
          projectListPlatformAdapter != null
                  && projectListPlatformAdapter.getAllItemList() != null
                  && projectListPlatformAdapter.getAllItemList().size() > 0
              ? projectListPlatformAdapter.getAllItemList()
              : null;
      if (platforms != null && platforms.size() > 0) {
        int i = 0;
        for (CreateNewProjectPlatformPostDAO ogs : platforms) {
          if (i == 0 && ogs.getPlatformName().equals("Default")) {
          } else {
            SelectionDAO selectionDAO = new SelectionDAO();
            selectionDAO.setId(ogs.getProjectPlatformId());
            selectionDAO.setName(ogs.getPlatformName());
            selectionDAO.setSelected(ogs.isSelected());
            selections.add(selectionDAO);
          }
          i = i + 1;
        }
      }
    }
    return selections;
  }

  /**
   * Builds the chips' summary text. One selected item shows its name, several but not all show the
   * first name plus " +N" for the rest, all of several show "All", and none shows "No Stage" or
   * the localized no-platform text. Example: 3 of 4 stages selected, with Design first, shows
   * "Design +2".
   */
  private void UpdateRespectiveLoadDataObject(String module) {

    if (module.equals("stage")) {
      if (projectListStageAdapter != null
          && projectListStageAdapter.getAllSelectedItemList() != null
          && projectListStageAdapter.getAllSelectedItemList().size() > 0) {
        String index_ = "";
        if (projectListStageAdapter.getAllSelectedItemList().size() == 1) {
          index_ = "";
        } else if (projectListStageAdapter.getAllSelectedItemList().size() > 1) {
          if (projectListStageAdapter.getAllItemList().size()
              == projectListStageAdapter.getAllSelectedItemList().size()) {
            index_ = "All";
          } else {
            int indexs = projectListStageAdapter.getAllSelectedItemList().size() - 1;
            index_ = " +" + indexs;
          }
        }
        index_ = index_.equals("All") ? index_ : projectListStageAdapter.getAllSelectedItemList().get(0).getStageName() + index_;
        holder.stages_selected.setText(index_);
      } else {
        String index_ = "No Stage";
        holder.stages_selected.setText(index_);
      }
    } else if (module.equals("platform")) {
      if (projectListPlatformAdapter != null
          && projectListPlatformAdapter.getAllSelectedItemList() != null
          && projectListPlatformAdapter.getAllSelectedItemList().size() > 0) {
        String index_ = "";

        if (projectListPlatformAdapter.getAllSelectedItemList().size() == 1) {
          index_ = "";
        } else if (projectListPlatformAdapter.getAllSelectedItemList().size() > 1) {
          if (projectListPlatformAdapter.getAllItemList().size()
              == projectListPlatformAdapter.getAllSelectedItemList().size()) {
            index_ = "All";
          } else {
            int indexs = projectListPlatformAdapter.getAllSelectedItemList().size() - 1;
            index_ = " +" + indexs;
          }
        }
        index_ =
            index_.equals("All")
                ? index_
                : projectListPlatformAdapter.getAllSelectedItemList().get(0).getPlatformName() + index_;
        holder.platform_selected.setText(index_);
      } else {
        String index_ = bContext.getString(R.string.no_platform);
        holder.platform_selected.setText(index_);
      }
    }
  }

  /**
   * Hands the picker's edited selections to the matching adapter; unknown modules and missing
   * adapters are ignored.
   */
  private void UpdateRespectiveAdapter(String module, List<SelectionDAO> selections) {

    if (module.equals("stage")) {
      if (projectListStageAdapter != null) {
        projectListStageAdapter.UpdateSelection(selections);
      }
    } else if (module.equals("platform")) {
      if (projectListPlatformAdapter != null) {
        projectListPlatformAdapter.UpdateSelection(selections);
      }
    }
    if (selections != null) {
      int j = selections.size();
    }
  }

  /*
      Get Project Phases List
  */

  public void GetProjectPhaseList() {
    // Loads the project's phases with phase section id 1. Two seconds after a reply, it attaches
    // the phase dropdown and decides whether the phase field is shown. A reply with no phases
    // leaves both untouched.
    try {
      retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      ProjectAPI service = retrofit.create(ProjectAPI.class);
      GetProjectPhasePost postDAO = new GetProjectPhasePost();
      postDAO.setProjectId(mProject.getProjectId());
      postDAO.setPhaseSectionId(1);
      call_phase = service.GetProjectPhasesForMove(postDAO);

      call_phase.enqueue(
          new Callback<PhasesResponseDAO>() {
            @Override
            public void onResponse(
                Call<PhasesResponseDAO> call, Response<PhasesResponseDAO> response) {
              // The loader is hidden here even though this request did not show it.
              StopLoader();
              if (response.isSuccessful()) {
                if (response.body() != null && response.body().getResult() != null) {
                  if (response.body().getResult() != null
                      && response.body().getResult().size() > 0) {
                    datafilled_phase = response.body().getResult();

                    ArrayAdapter<String> grpsadapter =
                        new ArrayAdapter<String>(
                            bContext,
                            R.layout.simple_text_custom_dropdown_selection,
                            RespectiveLoadPhaseData());
                    Handler handler1 = new Handler();
                    handler1.postDelayed(
                        new Runnable() {
                          public void run() {
                            holder.projectPhaseName.setAdapter(grpsadapter);
                            UpdateSections();
                          }
                        },
                        2000);
                  }
                }
              }
            }

            @Override
            public void onFailure(Call<PhasesResponseDAO> call, Throwable t) {}
          });
    } catch (Exception e) {
    }
  }

  /**
   * Reads the project's ListsToShow JSON as a list of ListProjectDAO and shows the phase field
   * only when some entry is named "phases", ignoring case. Empty JSON or a parse failure leaves
   * the field's visibility unchanged.
   */
  private void UpdateSections() {
    if (mProject != null) {
      if (mProject.getListsToShow() != null && mProject.getListsToShow().length() > 0) {
        try {
          List<ListProjectDAO> listToShow =
              new Gson()
                  .fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>() {}.getType());
          if (listToShow != null && listToShow.size() > 0) {
            // Check if planning section is enabled or not
            boolean IsPlanningSectionEnabled = false;
            for (ListProjectDAO listProjectDAO : listToShow) {
              if (listProjectDAO.getName().equalsIgnoreCase("phases")) {
                IsPlanningSectionEnabled = true;
                // Here in it we need to show the phases too
                break;
              }
            }
            if (IsPlanningSectionEnabled) {
              holder.projectPhaseLabel.setVisibility(View.VISIBLE);
            } else {
              holder.projectPhaseLabel.setVisibility(View.GONE);
            }
          }
        } catch (Exception e) {

        }
      }
    }
  }

  /**
   * Loads the users the project is shared with for the owner dropdown: page 0, up to 100 users,
   * filtered by search. The loader appears only for an empty search, and the dropdown adapter is
   * attached two seconds after a reply.
   */
  public void GetProjectAccessUsers(final String search) {
    if (search != null && search.length() > 0) {
    } else {
      StartLoader();
    }

    try {
      retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
      ProjectAPI service = retrofit.create(ProjectAPI.class);
      AttachmentsPostDAO attachmentsPostDAO = new AttachmentsPostDAO();
      attachmentsPostDAO.setEntityId(mProject.getProjectId());
      attachmentsPostDAO.setProjectId(mProject.getProjectId());
      attachmentsPostDAO.setModule("project");
      attachmentsPostDAO.setPageNo(0);
      attachmentsPostDAO.setPageSize(100);
      attachmentsPostDAO.setVisibilityMode(1);
      attachmentsPostDAO.setSearch(search);

      call_users = service.GetUsersSharedWithProject(attachmentsPostDAO);

      call_users.enqueue(
          new Callback<ProjectsUserAccessResponseListDAO>() {
            @Override
            public void onResponse(
                Call<ProjectsUserAccessResponseListDAO> call,
                Response<ProjectsUserAccessResponseListDAO> response) {
              StopLoader();
              if (response.isSuccessful()) {
                if (response.body() != null && response.body().getResult() != null) {
                  datafilled_users = response.body();

                  ArrayAdapter<String> ownsers =
                      new ArrayAdapter<String>(
                          bContext,
                          R.layout.simple_text_custom_dropdown_selection,
                          RespectiveLoadData());
                  Handler handler1 = new Handler();
                  handler1.postDelayed(
                      new Runnable() {
                        public void run() {
                          holder.projectOwnerName.setAdapter(ownsers);
                        }
                      },
                      2000);
                }
              }
            }

            @Override
            public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
              StopLoader();
            }
          });
    } catch (Exception e) {
      StopLoader();
    }
  }

  /**
   * Owner names are built as first name, a space and last name, the same form
   * RespectiveLoadDataID(String) compares against.
   */
  private List<String> RespectiveLoadData() {
    List<String> names = new ArrayList<>();
    if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
      for (ProjectAccessUserDAO dao : datafilled_users.getResult()) {
        names.add(dao.getUserFirstName() + " " + dao.getUserLastName());
      }
    }
    return names;
  }

  /**
   * Returns the id of the first user whose full name equals name exactly, or 0. Two users with the
   * same full name resolve to the first.
   */
  private int RespectiveLoadDataID(String name) {
    if (datafilled_users != null && datafilled_users.getResult() != null && datafilled_users.getResult().size() > 0) {
      for (ProjectAccessUserDAO dao : datafilled_users.getResult()) {
        if (dao != null) {
          if ((dao.getUserFirstName() + " " + dao.getUserLastName()).equals(name)) {
            {
              return dao.getUserId();
            }
          }
        }
      }
    }
    return 0;
  }

  /*
  Misc-Functions
   */
  private boolean isCheckBoxEnabled(String stageName, String platformName) {
    // Reports whether a stage/platform pair's grid checkbox is checked. With no owner list, every
    // pair counts as checked. Otherwise a pair is unchecked only when a matching entry is
    // unmarked, so a pair without any entry counts as checked.
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
          if (!dao.isCheckboxMarked()) {
            return false;
          }
        }
      }
    } else {
      return true;
    }
    return true;
  }

  /**
   * Updates only the first owner entry matching the pair; with no owner list the change is not
   * stored.
   */
  private void setCheckBoxEnabled(String stageName, String platformName, boolean value) {
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
          dao.setCheckboxMarked(value);
          break;
        }
      }
    }
  }

  /**
   * Returns a new DeliverableOwnerDAO with the matching entry's owner and the given names, or null
   * when no entry matches.
   */
  private DeliverableOwnerDAO GetDeliverableOwner(String stageName, String platformName) {
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {

          DeliverableOwnerDAO mOwner = new DeliverableOwnerDAO();
          mOwner.setOwnerId(dao.getOwnerId());
          mOwner.setOwnerName(dao.getOwnerName());
          mOwner.setStageName(stageName);
          mOwner.setPlatformName(platformName);
          return mOwner;
        }
      }
    }
    return null;
  }

  // Alloted Efforts
  private Integer GetDeliverableEffort(String stageName, String platformName) {
    // Returns the first matching entry's effort, or null when there is no list or no match;
    // GenerateGridLayout maps null to 0.
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
          return dao.getEffort();
        }
      }
    }
    return null;
  }

  /**
   * Zeroes every owner entry's effort before a new split, so pairs without a checked cell keep 0.
   */
  private void ResetLogEffort() {
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        dao.setEffort(0);
      }
    }
  }

  /**
   * Stores the effort on the first matching owner entry only.
   */
  private void SetDeliverableEffort(Integer effort, String stageName, String platformName) {
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.getStageName().equals(stageName) && dao.getPlatformName().equals(platformName)) {
          dao.setEffort(effort);
          break;
        }
      }
    }
  }

  /**
   * Applies a chosen user to the owner entry whose stage and platform names match selected_owner,
   * then rebuilds the grid. Without a selected owner or an owner list, nothing changes.
   */
  public void UserSelected(SelectUsersResultDAO user) {
    List<DeliverableOwnerDAO> owner = null;

    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      owner = mProject.getListDeliverableOwners();
    }
    if (owner != null && owner.size() > 0) {
      for (DeliverableOwnerDAO dao : owner) {
        if (selected_owner != null) {
          if (dao.getStageName().equals(selected_owner.getStageName())) {
            if (dao.getPlatformName().equals(selected_owner.getPlatformName())) {
              dao.setOwnerId(user.getUserId());
              dao.setOwnerName(user.getUserFirstName() + " " + user.getUserLastName());
              GenerateGridLayout();
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Converts hours and minutes into total minutes, re-arms the even split, recounts the marked
   * entries and rebuilds the grid. Example: 1 hour 45 minutes gives 105 minutes.
   */
  private void UpdateLogEfort(int hours, int min) {
    total_remaining_effort_deliverables = ((hours * 60) + min);
    IsFirstStateEnabled = true;
    NoOfDelvierableCreating();
    GenerateGridLayout();
  }

  private void CalculateEffortRequiremnt(int effort) {
    // effort / 60 is integer division, so the hours are already whole. Example: 130 minutes gives
    // 2 hours, and 130 % 60 gives 10 minutes.
    double hrs = effort / 60;
    hrs = Math.floor(hrs);
    double mins = effort % 60;
    holder.projectHours.setText("" + (int) hrs);
    holder.projectMins.setText("" + (int) mins);
    // Writing the fields above fires their watchers while IsFirstEdingLoading is still true, so no
    // split happens; the flag is cleared two seconds later.
    Handler handler1 = new Handler();
    handler1.postDelayed(
        new Runnable() {
          public void run() {
            IsFirstEdingLoading = false;
          }
        },
        2000);
  }

  /**
   * Counts checkbox-marked owner entries across the whole owner list, whether or not their stage
   * and platform are selected.
   */
  private void NoOfDelvierableCreating() {
    int total = 0;
    if (mProject != null
        && mProject.getListDeliverableOwners() != null
        && mProject.getListDeliverableOwners().size() > 0) {
      for (DeliverableOwnerDAO dao : mProject.getListDeliverableOwners()) {
        if (dao.isCheckboxMarked()) {
          total = total + 1;
        }
      }
    }
    distributed_totals = total;
  }

  /**
   * Counts the selected stage/platform pairs whose platform is enabled and whose checkbox is
   * checked. The local variable of the same name shadows the field until the last line stores the
   * count.
   */
  private void NoOfDelvierableCreating_() {
    List<CreateNewProjectStagesPostDAO> stages =
        projectListStageAdapter != null ? projectListStageAdapter.getAllSelectedItemList() : null;
    List<CreateNewProjectPlatformPostDAO> platforms =
        projectListPlatformAdapter != null ? projectListPlatformAdapter.getAllSelectedItemList() : null;
    int distributed_totals = 0;
    if (stages != null && stages.size() > 0 && platforms != null && platforms.size() > 0) {
      for (CreateNewProjectStagesPostDAO project_stage : stages) {
        for (CreateNewProjectPlatformPostDAO platfroms : platforms) {
          if (platfroms.isEnabled() && isCheckBoxEnabled(project_stage.getStageName(), platfroms.getPlatformName())) {
            distributed_totals = distributed_totals + 1;
          }
        }
      }
    }
    this.distributed_totals = distributed_totals;
  }

  /**
   * Returns the first deliverable in the reply named Default for both stage and platform, or null.
   */
  private MyDeliverablesDAO GetDeliverable(List<MyDeliverablesDAO> deliverables) {
    if (deliverables != null && deliverables.size() > 0) {
      for (MyDeliverablesDAO mDel : deliverables) {
        if (mDel.getStageName().equals("Default") && mDel.getPlatformName().equals("Default")) {
          return mDel;
        }
      }
    }
    return null;
  }

  /**
   * Looks up the Default id in the full lists kept before filtering. Any module other than "stage"
   * is treated as platform, and 0 comes back when no Default exists.
   */
  private int GetDefaultStageOrPlatformID(String module) {
    int id = 0;
    if (module.equals("stage")) {
      if (project_exiting_stages != null && project_exiting_stages.size() > 0) {
        for (CreateNewProjectStagesPostDAO mStage : project_exiting_stages) {
          if (mStage.getStageName().equals("Default")) {
            id = mStage.getProjectStageId();
            return id;
          }
        }
      }
    } else {
      if (project_exiting_platforms != null && project_exiting_platforms.size() > 0) {
        for (CreateNewProjectPlatformPostDAO mPlatform : project_exiting_platforms) {
          if (mPlatform.getPlatformName().equals("Default")) {
            id = mPlatform.getProjectPlatformId();
            return id;
          }
        }
      }
    }
    return id;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Arms the persona removal in deletePersonaFromDesc after every description change.
    descCount=1;

  }
  /**
   * Looks up the form's views once and wires the handlers that do not need the project. Dropdowns
   * open on tap, the date fields open the date-range sheet, scrolling hides the keyboard, cancel
   * finishes the activity, and the priority choice picks an icon.
   */
  class ViewHolder {

    Toolbar toolbar;
    TextView tvToolbarTitle;
    ImageButton ibToolbarBack, ibToolbarRight;
    TextInputEditText projectName, projectDesc, dueDate, startDate;
    TextInputLayout projectNameLabel,
        projectDescLabel,
        projectOwnerNameLabel,
        dueDateLabel,
        startDateLabel,
        projectCostLabel,
        projectbuggetedLabel,
            projectPointsLabel,
        projectEffortHoursLabel,
        projectEffortMinsLabel,
        projectReviewLabel;

    InstantAutoComplete projectOwnerName,
        projectGroupName,
        projectDeliverableType, projectPhaseName;
    TextInputEditText  projectCost,
            projectRevenue,
            projectPoints,
        projectHours,
        projectMins;
    RecyclerView project_stages, plateform_list;
    LinearLayout select_stages, select_platforms, horizental_view, progressbar,
        isdefault_stage, isdefault_plateform, bottom_view,notdefult_del,isRelease_box, defult_del,checkbox_row,is_Logimpact_box,is_Logimpact_row;
    TextView stages_error, listshow_error;
    TextView cost_currency,
            rev_currency;
    Button btnCancel, btnSave;
    ImageView isRelease,is_Logimpact;
    TableLayout table_view;
    TextInputLayout projectDeliverableLabel;
    TextInputLayout projectGroupLabel,projectPhaseLabel;
    NestedScrollView nested_scroll_view;
    TextView total_value;
    TextView total_deliverables,stages_platform_heading;
    TextView stages_selected,platform_selected;
    TextView total_stages;
    TextView total_platform;
    LinearLayout total_row;
    LinearLayout cost_row,points_row,effort_row,review_row;
    LinearLayout total_deliverables_row;
    LinearLayout isStagesEnabledRow,isStagesEnabledRowData,isPlatformsEnabledRow,isPlatformsEnabledRowData;


    public ViewHolder(View itemView) {
      // Sets the fragment's imm, which save, scroll and date taps use to hide the keyboard.
      imm =
          (InputMethodManager)
              getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      is_Logimpact_row=(LinearLayout)itemView.findViewById(R.id.is_Logimpact_row);
      is_Logimpact_box=(LinearLayout)itemView.findViewById(R.id.is_Logimpact_box);

      is_Logimpact=(ImageView)itemView.findViewById(R.id.is_Logimpact);

      // Both checkbox tags start as Boolean false, which the click handlers and the save path cast
      // directly.
      is_Logimpact.setTag(false); // is disable by default.

      checkbox_row=(LinearLayout)itemView.findViewById(R.id.checkbox_row);
      isRelease_box = (LinearLayout) itemView.findViewById(R.id.isRelease_box);
      notdefult_del=(LinearLayout)itemView.findViewById(R.id.notdefult_del);
      defult_del=(LinearLayout)itemView.findViewById(R.id.defult_del);
      isRelease = (ImageView) itemView.findViewById(R.id.isRelease);
      isRelease.setTag(false); // is disable by default.

      projectOwnerName = (InstantAutoComplete) itemView.findViewById(R.id.projectOwnerName);
      projectOwnerName.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              projectOwnerName.showDropDown();
            }
          });
      // The owner field starts with the current user's full name, in the "first last" form used
      // for the owner id lookup.
      projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() +" "+ProjectApplication.getInstance().getProjectUser().getLastName());

      select_stages = (LinearLayout) itemView.findViewById(R.id.select_stages);
      select_platforms = (LinearLayout) itemView.findViewById(R.id.select_platforms);
      stages_platform_heading=(TextView) itemView.findViewById(R.id.stages_platform_heading);
      stages_selected=(TextView)itemView.findViewById(R.id.stages_selected);
      platform_selected=(TextView)itemView.findViewById(R.id.platform_selected);
      horizental_view = (LinearLayout) itemView.findViewById(R.id.horizental_view);

      projectRevenue = (TextInputEditText) itemView.findViewById(R.id.projectRevenue);
      projectCost = (TextInputEditText) itemView.findViewById(R.id.projectCost);
      projectPoints = (TextInputEditText) itemView.findViewById(R.id.projectPoints);

      projectGroupLabel = (TextInputLayout) itemView.findViewById(R.id.projectGroupLabel);
      projectPhaseLabel = (TextInputLayout) itemView.findViewById(R.id.projectPhaseLabel);

      projectHours = (TextInputEditText) itemView.findViewById(R.id.projectHours);
      projectMins = (TextInputEditText) itemView.findViewById(R.id.projectMins);


      table_view = (TableLayout) itemView.findViewById(R.id.table_view);

      isStagesEnabledRowData = (LinearLayout) itemView.findViewById(R.id.isStagesEnabledRowData);
      isPlatformsEnabledRowData = (LinearLayout) itemView.findViewById(R.id.isPlatformsEnabledRowData);

      bottom_view=(LinearLayout)itemView.findViewById(R.id.bottom_view);
      isdefault_stage=(LinearLayout)itemView.findViewById(R.id.isdefault_stage);
      isdefault_plateform=(LinearLayout)itemView.findViewById(R.id.isdefault_plateform);

      projectNameLabel = (TextInputLayout) itemView.findViewById(R.id.projectNameLabel);
      projectDescLabel = (TextInputLayout) itemView.findViewById(R.id.projectDescLabel);
      projectOwnerNameLabel = (TextInputLayout) itemView.findViewById(R.id.projectOwnerNameLabel);
      dueDateLabel = (TextInputLayout) itemView.findViewById(R.id.dueDateLabel);
      startDateLabel = (TextInputLayout) itemView.findViewById(R.id.startDateLabel);
      projectCostLabel = (TextInputLayout) itemView.findViewById(R.id.projectCostLabel);
      projectbuggetedLabel = (TextInputLayout) itemView.findViewById(R.id.projectbuggetedLabel);
      projectPointsLabel=(TextInputLayout)itemView.findViewById(R.id.projectPointsLabel);
      projectEffortHoursLabel=(TextInputLayout)itemView.findViewById(R.id.projectEffortHoursLabel);
      projectEffortMinsLabel=(TextInputLayout)itemView.findViewById(R.id.projectEffortMinsLabel);
      projectReviewLabel=(TextInputLayout)itemView.findViewById(R.id.projectReviewLabel);

      projectCostLabel = (TextInputLayout) itemView.findViewById(R.id.projectCostLabel);

      btnSave = (Button) itemView.findViewById(R.id.btnSave);
      btnCancel = (Button) itemView.findViewById(R.id.btnCancel);

      btnCancel.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              getActivity().finish();
            }
          });

      projectGroupName = (InstantAutoComplete) itemView.findViewById(R.id.projectGroupName);
      projectGroupName.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              projectGroupName.showDropDown();
            }
          });

      projectDeliverableType = (InstantAutoComplete) itemView.findViewById(R.id.projectDeliverableType);
      projectDeliverableLabel = (TextInputLayout) itemView.findViewById(R.id.projectDeliverableLabel);

      projectPhaseName = (InstantAutoComplete) itemView.findViewById(R.id.projectPhaseName);
      projectPhaseName.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              projectPhaseName.showDropDown();
            }
          });

      projectDeliverableType.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  projectDeliverableType.showDropDown();
                }
              });
      // Priority icons follow the dropdown position, 0 to 3, so the order of names from the server
      // decides which icon each gets; positions past 3 keep the current icon.
      projectGroupName.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              switch (position) {
                case 0:
                  projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0,
                                  R.drawable.ic_inputs_dropdown_black, 0);

                  break;
                case 1:
                  projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0,
                                  R.drawable.ic_inputs_dropdown_black, 0);
                  break;
                case 2:
                  projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0,
                                  R.drawable.ic_inputs_dropdown_black, 0);
                  break;
                case 3:
                  projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0,
                                  R.drawable.ic_inputs_dropdown_black, 0);

                  break;
              }
            }
          });

      isStagesEnabledRow=(LinearLayout)itemView.findViewById(R.id.isStagesEnabledRow);
      isPlatformsEnabledRow=(LinearLayout)itemView.findViewById(R.id.isPlatformsEnabledRow);

      cost_row=(LinearLayout)itemView.findViewById(R.id.cost_row);
      points_row=(LinearLayout)itemView.findViewById(R.id.points_row);
      effort_row=(LinearLayout)itemView.findViewById(R.id.effort_row);
      total_row=(LinearLayout)itemView.findViewById(R.id.total_row);
      review_row=(LinearLayout)itemView.findViewById(R.id.review_row);
      total_deliverables_row=(LinearLayout)itemView.findViewById(R.id.total_deliverables_row);

      nested_scroll_view = (NestedScrollView) itemView.findViewById(R.id.nested_scroll_view);
      nested_scroll_view.setOnScrollChangeListener(
          (View.OnScrollChangeListener)
              (nestedScrollView, i, i1, i2, i3) -> {
                if (imm != null && getView() != null) {
                  imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
              });
      stages_error = (TextView) itemView.findViewById(R.id.stages_error);
      listshow_error = (TextView) itemView.findViewById(R.id.listshow_error);
      total_value = (TextView) itemView.findViewById(R.id.total_value);
      total_deliverables = (TextView) itemView.findViewById(R.id.total_deliverables);
      total_stages=(TextView)itemView.findViewById(R.id.total_stages);
      total_platform=(TextView)itemView.findViewById(R.id.total_platform);

      progressbar = (LinearLayout) itemView.findViewById(R.id.progressbar);
      toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
      tvToolbarTitle = (TextView) itemView.findViewById(R.id.tvToolbarTitle);
      cost_currency = (TextView) itemView.findViewById(R.id.cost_currency);
      rev_currency = (TextView) itemView.findViewById(R.id.rev_currency);

      ibToolbarBack = (ImageButton) itemView.findViewById(R.id.ibToolbarBack);
      ibToolbarRight = (ImageButton) itemView.findViewById(R.id.ibToolbarRight);
      ibToolbarRight = (ImageButton) itemView.findViewById(R.id.ibToolbarRight);

      projectName = (TextInputEditText) itemView.findViewById(R.id.projectName);
      projectDesc = (TextInputEditText) itemView.findViewById(R.id.projectDesc);
      dueDate = (TextInputEditText) itemView.findViewById(R.id.dueDate);

      // The labels "Due Date" and "Start Date" given to the sheet come back in mHandler's message
      // and must match the strings it compares.
      dueDate.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View views) {
              if (imm != null && getView() != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
              }
              ProjectDateRangeFragmentBottomSheet bottomSheet =
                  new ProjectDateRangeFragmentBottomSheet(bContext);
              bottomSheet.SetHandler(mHandler, true, "Due Date");
              bottomSheet.show();
            }
          });
      startDate = (TextInputEditText) itemView.findViewById(R.id.startDate);

      startDate.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View views) {
              if (imm != null && getView() != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
              }
              ProjectDateRangeFragmentBottomSheet bottomSheet =
                  new ProjectDateRangeFragmentBottomSheet(bContext);
              bottomSheet.SetHandler(mHandler, true, "Start Date");
              bottomSheet.show();
            }
          });

      // Stage and platform chips use a flexbox layout that wraps them in rows from the start edge.
      project_stages = (RecyclerView) itemView.findViewById(R.id.project_stages);
      mProjectsStageShownLayout = new FlexboxLayoutManager(getContext());
      mProjectsStageShownLayout.setFlexDirection(FlexDirection.ROW);
      mProjectsStageShownLayout.setJustifyContent(JustifyContent.FLEX_START);
      project_stages.setHasFixedSize(true);
      project_stages.setLayoutManager(mProjectsStageShownLayout);
      project_stages.setItemAnimator(new DefaultItemAnimator());

      plateform_list = (RecyclerView) itemView.findViewById(R.id.plateform_list);
      mProjectsPlatformLayout = new FlexboxLayoutManager(getContext());
      mProjectsPlatformLayout.setFlexDirection(FlexDirection.ROW);
      mProjectsPlatformLayout.setJustifyContent(JustifyContent.FLEX_START);
      plateform_list.setHasFixedSize(true);
      plateform_list.setLayoutManager(mProjectsPlatformLayout);
      plateform_list.setItemAnimator(new DefaultItemAnimator());



    }
  }
}
