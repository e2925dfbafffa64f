/*
 * Drives a form that creates a new project sprint, or edits the one passed in the fragment
 * arguments, and posts it to the server. On view creation it binds the widgets through the inner
 * ViewHolder, fills them from the existing sprint if there is one, and starts three asynchronous
 * requests: the remaining planned percentage, the users the project is shared with (for the owner
 * drop-down) and the project's existing time frames. Picked dates arrive either through onDateSet
 * from the library picker or, when ProjectConstants.isPlanneXeModule is set, as strings that a
 * bottom sheet posts to mHandler; both paths put a server-format value in the date field's tag and
 * a display value in its text. The save button runs AddNewProject, which checks the fields against
 * that loaded state and hands the built request to PostSubmitToServer, whose success posts a
 * reload event and finishes the activity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.AddEditTrackersActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.tagslibrary.EditTag;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponsAllObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponsSprintPlannedDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateNewSprintPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.CreateNewSprintRecurringObjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseTimeFramesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.TimeFramesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the picker's listener; the fields declared further down are shared between the view
 * listeners, the date callbacks and the Retrofit callbacks, and all of them work through the one
 * holder built in onCreateView.
 */
public class CreateProjectSprintsFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Keeps a picked start date in two forms: the tag holds the server-format string that
     * AddNewProject reads and sends, while the text holds only the display form, used for empty
     * checks and generated titles.
     */
    public void onStartDateSet(String date) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.startDate.setTag(date);
    }
    /**
     * Same split as the start date: display text in the field and the raw value in the tag that
     * the save reads.
     */
    public void onDueDateSet(String date) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date, false));
        holder.dueDate.setTag(date);
    }

    /**
     * Opens the library date picker for one field, preset to that field's current date, bounded
     * below by the project's start date and, for sequential projects, with every day of the
     * existing time frames disabled. The header only sets the dialog title and which tag presets
     * the picker; the field that receives the result is chosen by whichView in onDateSet.
     */
    private void openCalender(String header) {
        Calendar c = Calendar.getInstance();
        String dt = "";
        // The header decides which tag presets the picker: Start Date reads the start tag and any
        // other header reads the due tag.
        if (Objects.equals(header, "Start Date")) {
            // GetOnlyDateString is expected to give a dash-separated year-month-day string, which
            // the lines below split into parts 0, 1 and 2; with no tag the picker opens on today.
            dt = (holder.startDate.getTag() != null) ? ProjectsShared.getInstance().GetOnlyDateString(holder.startDate.getTag().toString()) : "";
        } else {
            dt = (holder.dueDate.getTag() != null) ? ProjectsShared.getInstance().GetOnlyDateString(holder.dueDate.getTag().toString()) : "";
        }
        if (dt.trim().length() != 0) {
            // Calendar months are zero-based, so a stored month part of 03 becomes index 2.
            c.set(Calendar.MONTH, Integer.parseInt(dt.split("-")[1]) - 1);
            c.set(Calendar.YEAR, Integer.parseInt(dt.split("-")[0]));
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dt.split("-")[2]));
        }
        // Reading the time and setting it back makes the calendar recompute its fields from the
        // values just set, before they are read for the dialog.
        c.setTime(c.getTime());
        DatePickerDialog dpd = DatePickerDialog.newInstance(CreateProjectSprintsFragment.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ArrayList<Calendar> daysList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // Parses the project start date back out of its display form, so this pattern has to match
        // what getDisplayDateTime produces when the time is left out.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Calendar mindate = Calendar.getInstance();
        Calendar maxdate = Calendar.getInstance();
        try {
            // On SDKs below N, or if parsing fails, mindate and maxdate both stay at the current
            // time, so the picker's lower bound becomes now and not the project start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Date min = formatter.parse(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
                mindate.setTime(min);
                maxdate.setTime(min);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int sdk = Build.VERSION.SDK_INT;
        ArrayList<Calendar> disabledCalendar = new ArrayList<>();
        // Days are blocked only for projects whose sequential flag is the string 1; the blocked
        // list is rebuilt on each opening from times, which GetTimeFrames fills.
        if (mProject != null && mProject.getIsProjectSprintSequential() != null && mProject.getIsProjectSprintSequential().equals("1")) {
            for (TimeFramesDAO timeFrame : times) {
                if (timeFrame != null) {
                    // disableDatesList is reassigned for each frame, so the days collected across
                    // all frames build up only in the local disabledCalendar.
                    disableDatesList = ProjectsShared.getInstance().getDates(timeFrame.getStartDate(), timeFrame.getDueDate());
                    for (Date date : disableDatesList) {
                        Calendar calendar = Calendar.getInstance();
                        calendar = toCalendar(date);
                        disabledCalendar.add(calendar);
                    }
                }
            }
        }
        dpd.setTitle(header);
        // Nothing is added to daysList in this method, so an empty selectable-days array is
        // passed.
        dpd.setSelectableDays(daysList.toArray(new Calendar[daysList.size()]));
        dpd.setDisabledDays(disabledCalendar.toArray(new Calendar[disabledCalendar.size()]));
        // maxdate holds the same parsed project start as mindate, so this call sets the lower
        // bound the picker enforces.
        dpd.setMinDate(maxdate);
        dpd.setOnCancelListener(dialog -> Log.d("DatePickerDialog", "Dialog was cancelled"));
        dpd.show(requireFragmentManager(), "Datepickerdialog");
    }

    /**
     * Wraps a Date in a Calendar using the default time zone and locale, since the picker's
     * disabled-days API takes Calendar values.
     */
    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        month = (month.length() == 1) ? "0" + month : month;
        day = (day.length() == 1) ? "0" + day : day;
        String savedDate = year + "-" + month + "-" + day + "T00:00:00Z";
        // whichView is set by the date field's click listener before the dialog opens; any value
        // other than StartDate writes to the due date.
        if (Objects.equals(whichView, "StartDate")) {
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(savedDate, false));
            holder.startDate.setTag(savedDate);
        } else {
            holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(savedDate, false));
            holder.dueDate.setTag(savedDate);
        }
    }

    /**
     * Binds every widget of the form once per view creation and wires the listeners that need only
     * the views. The on/off state of each toggle is kept as a Boolean in its ImageView's tag: it
     * starts at false here and is flipped by the click handlers set in onCreateView.
     */
    class ViewHolder {
        ImageView is_Logimpact_sprint;
        LinearLayout is_Logimpact_row;
        LinearLayout is_Logimpact_box;
        EditTag tags;
        TextInputLayout projectOwnerNameLabel, startDateLabel, dueDateLabel, projectReviewLabel, titleLable;
        InstantAutoComplete projectOwnerName;
        TextInputEditText startDate, dueDate, title_input, projectRevenue;
        ImageView isTitle, isRelease, isStagesEnabled;
        LinearLayout progressBar, checkbox_box_timeline, checkbox_box_release, isStagesEnabledRow;
        TextView stages_error, listshow_error, dates_error;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;
        Button btnSave;
        NestedScrollView nested_scroll_view;
        public ViewHolder(View itemView) {
            // Sets the fragment-level imm that the scroll listener below uses; getActivity must be
            // non-null when the holder is built.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            is_Logimpact_box = itemView.findViewById(R.id.is_Logimpact_box);
            is_Logimpact_row = itemView.findViewById(R.id.is_Logimpact_row);
            is_Logimpact_sprint = itemView.findViewById(R.id.is_Logimpact_sprint);
            // The toggle tags are cast to boolean on every click and on save, so each gets a
            // Boolean here before any listener can run.
            is_Logimpact_sprint.setTag(false);
            tags = itemView.findViewById(R.id.tags);
            tags.setEditable(true);

            projectOwnerNameLabel = itemView.findViewById(R.id.projectOwnerNameLabel);
            progressBar = itemView.findViewById(R.id.progressbar);
            startDateLabel = itemView.findViewById(R.id.startDateLabel);
            dueDateLabel = itemView.findViewById(R.id.dueDateLabel);
            projectReviewLabel = itemView.findViewById(R.id.projectReviewLabel);
            titleLable = itemView.findViewById(R.id.titleLable);
            isRelease = itemView.findViewById(R.id.isRelease);
            isRelease.setTag(false);
            checkbox_box_release = itemView.findViewById(R.id.checkbox_box_release);
            checkbox_box_timeline = itemView.findViewById(R.id.checkbox_box_timeline);
            isTitle = itemView.findViewById(R.id.isTitle);
            isTitle.setTag(false);
            btnSave = itemView.findViewById(R.id.btnSave);

            isStagesEnabledRow = itemView.findViewById(R.id.isStagesEnabledRow);
            nested_scroll_view = itemView.findViewById(R.id.nested_scroll_view);
            // Hides the soft keyboard whenever the form scrolls, as long as the fragment still has
            // a view.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (imm != null) {
                        if (getView() != null) {
                            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                        }
                    }
                }
            });
            stages_error = itemView.findViewById(R.id.stages_error);

            listshow_error = itemView.findViewById(R.id.listshow_error);
            listshow_error.setVisibility(View.GONE);

            dates_error = itemView.findViewById(R.id.dates_error);
            dates_error.setVisibility(View.GONE);

            toolbar = itemView.findViewById(R.id.toolbar);
            tvToolbarTitle = itemView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = itemView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = itemView.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = itemView.findViewById(R.id.ibToolbarRight);

            startDate = itemView.findViewById(R.id.startDate);
            // The click sets whichView first because onDateSet reads it to route the picked value.
            // Under isPlanneXeModule a bottom sheet is used in place of the picker; it reports
            // back through mHandler, which the lambda reads at click time, after onCreateView has
            // created it.
            startDate.setOnClickListener(view -> {
                whichView = "StartDate";
                if (ProjectConstants.isPlanneXeModule) {
                    ProjectDateRangeFragmentBottomSheet projectDateRange = new ProjectDateRangeFragmentBottomSheet(bContext);
                    // Passes the single-selection flag, the label that mHandler later matches
                    // against, and the disabled days collected by GetTimeFrames.
                    projectDateRange.SetHandler(mHandler, isSingleSelectoin, startDateLable, disableCalendarDates);
                    try {
                        // The tags are expected to hold Strings; any failure while reading them or
                        // presetting the sheet is swallowed, and the sheet still opens, only
                        // without preset dates.
                        String dateFrom = (String) holder.startDate.getTag();
                        String dateTo = (String) holder.dueDate.getTag();
                        // In single mode only the start value is preset; in range mode both tags
                        // must be non-empty, or nothing is preset.
                        if (isSingleSelectoin) {
                            if (dateFrom != null && dateFrom.length() > 0) {
                                projectDateRange.SetDates(dateFrom, null);
                            }
                        } else {
                            if (dateFrom != null && dateFrom.length() > 0 && dateTo != null && dateTo.length() > 0) {
                                projectDateRange.SetDates(dateFrom, dateTo);
                            }
                        }
                    } catch (Exception ex) {
                    }
                    projectDateRange.show();
                } else {
                    openCalender("Start Date");
                }
            });
            title_input = itemView.findViewById(R.id.title_input);
            projectRevenue = itemView.findViewById(R.id.projectRevenue);

            dueDate = itemView.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(view -> {
                whichView = "DueDate";
                if (ProjectConstants.isPlanneXeModule) {
                    ProjectDateRangeFragmentBottomSheet projectDateRange = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRange.SetHandler(mHandler, isSingleSelectoin, endDateLable, disableCalendarDates);
                    try {
                        String dateFrom = (String) holder.startDate.getTag();
                        String dateTo = (String) holder.dueDate.getTag();
                        // The due field presets only the end value in single mode, mirroring the
                        // start field.
                        if (isSingleSelectoin) {
                            if (dateTo != null && dateTo.length() > 0) {
                                projectDateRange.SetDates(null, dateTo);
                            }
                        } else {
                            if (dateFrom != null && dateFrom.length() > 0 && dateTo != null && dateTo.length() > 0) {
                                projectDateRange.SetDates(dateFrom, dateTo);
                            }
                        }
                    } catch (Exception ex) {
                    }
                    projectDateRange.show();
                } else {
                    openCalender("End Date");
                }
            });

            isStagesEnabled = itemView.findViewById(R.id.isStagesEnabled);
            isStagesEnabled.setTag(false);
            projectOwnerName = itemView.findViewById(R.id.projectOwnerName);
            // A click shows the drop-down right away, without waiting for typed text.
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectOwnerName.showDropDown();
                }
            });
            // A new sprint defaults to the current user as owner, with that user's id in the tag;
            // UpdateViewAccordingly overwrites both when editing.
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            projectOwnerName.setTag(ProjectApplication.getInstance().getProjectUser().getUserId());
        }
    }

    /**
     * Creates the fragment with the given string stored under the type argument; onCreate reads
     * the project and the sprint from the arguments under their own bundle keys.
     */
    public static CreateProjectSprintsFragment newInstance(String param1) {
        CreateProjectSprintsFragment fragment = new CreateProjectSprintsFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public CreateProjectSprintsFragment() {
    }

    /**
     * Set in onCreateView; every method that touches widgets relies on it.
     */
    ViewHolder holder;
    View v_globale = null;
    /**
     * Rebuilt from ProjectsShared before each request.
     */
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    /**
     * Filled in by the ViewHolder constructor.
     */
    InputMethodManager imm = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    Call<ResponsSprintPlannedDAO> planned_call = null;
    /**
     * The host activity, captured in onCreateView and used for resources, dialogs and starting
     * activities.
     */
    Activity bContext;
    Calendar calendar;
    /**
     * Created on the main looper in onCreateView; receives the dates the bottom sheet posts.
     */
    Handler mHandler;

    /**
     * Today's date and time parts, taken from ProjectsShared in onCreateView.
     */
    int year, month, day, mHour, mMinute;

    /**
     * Attendee emails shown as tags and sent on save; AddParterAttendees keeps duplicates and
     * invalid addresses out.
     */
    List<String> uploaded_emails = new ArrayList<>();
    /**
     * Last user list returned by GetProjectAccessUsers; it feeds both the owner drop-down and the
     * name-to-id lookup on save.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) getArguments().getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
        }
    }
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    /**
     * Existing time frames from the server, minus the one being edited; they drive the disabled
     * days and the overlap check on save.
     */
    List<TimeFramesDAO> times = new ArrayList<>();
    /**
     * True means each date field picks one date; false means a range, which changes both labels to
     * Sprint Duration and makes mHandler expect two dates.
     */
    boolean isSingleSelectoin = true;
    String startDateLable = "Start Date";
    String endDateLable = "End Date";
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Which date field the next picker result goes to; set by the date fields' click listeners.
     */
    String whichView = "StartDate";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }
        v_globale = inflater.inflate(R.layout.fragment_create_projects_sprint, container, false);
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Re-applies a theme stored earlier to the activity when one has been set.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        // Both requests run asynchronously; their results are read later, when the user saves or
        // opens the owner drop-down.
        GetSprintPlanned();
        GetProjectAccessUsers("");
        // Flips the stages toggle in its tag and swaps the on and off drawables; AddNewProject
        // does not read this value.
        holder.isStagesEnabledRow.setOnClickListener(v -> {
            if ((boolean) holder.isStagesEnabled.getTag()) {
                holder.isStagesEnabled.setTag(false);
                holder.isStagesEnabled.setBackgroundDrawable(null);
                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icon_control_toggle_off));
            } else {
                holder.isStagesEnabled.setTag(true);
                holder.isStagesEnabled.setBackgroundDrawable(null);
                holder.isStagesEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_toggle_on));
            }
        });

        holder.btnSave.setOnClickListener(view -> {
            AddNewProject();
        });
        UpdateViewAccordingly();
        // Decodes the strings the bottom sheet posts. In single mode a message is a day, an
        // underscore and the field label, so D_End Date becomes DT00:00:00Z for the due field; in
        // range mode it is two days joined by an underscore and fills both fields. A message
        // without an underscore fails on the second part and is dropped by the catch.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    if (isSingleSelectoin) {
                        String savedDate = (String) msg.obj;
                        if (savedDate != null && savedDate.length() > 0) {
                            String[] array = savedDate.split("_");
                            savedDate = array[0] + "T00:00:00Z";
                            // The label has to equal the one passed to SetHandler, which with the
                            // default labels is Start Date or End Date.
                            if (array[1] != null && array[1].equals("Start Date")) {
                                CreateProjectSprintsFragment.this.onStartDateSet(savedDate);
                            } else if (array[1] != null && array[1].equals("End Date")) {
                                CreateProjectSprintsFragment.this.onDueDateSet(savedDate);
                            }
                        }
                    } else {
                        String savedDate = (String) msg.obj;
                        if (savedDate != null && savedDate.length() > 0) {
                            String[] array = savedDate.split("_");
                            String date1 = array[0] + "T00:00:00Z";
                            String date2 = array[1] + "T00:00:00Z";

                            if (date1 != null) {
                                CreateProjectSprintsFragment.this.onStartDateSet(date1);
                            }
                            if (date2 != null) {
                                CreateProjectSprintsFragment.this.onDueDateSet(date2);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        };
        // The trailing spaces widen the hint; AddParterAsSuggestions swaps it for blanks once any
        // attendee exists.
        holder.tags.GetTextView().setHint(bContext.getString(R.string.review_meeting_attendees) + "                   ");
        // Deleting a tag removes its email from the list and rebuilds the tag view from what is
        // left.
        holder.tags.setTagDeletedCallback(new EditTag.TagDeletedCallback() {
            @Override
            public void onTagDelete(String tag) {
                DeleteResetPartnerAttendees(tag);
                holder.tags.GetTextView().setFocusable(true);
            }
        });

        // Picking a suggestion adds it as an attendee after the same duplicate and format checks
        // that typed text gets.
        holder.tags.GetTextView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emailPartner = (String) parent.getItemAtPosition(position);
                if (emailPartner != null && emailPartner.length() > 0) {
                    AddParterAttendees(emailPartner);
                    holder.tags.GetTextView().setFocusable(true);
                }
            }
        });

        // The editor action submits the typed text; returning false lets the default action
        // handling continue.
        holder.tags.GetTextView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String emailPartner = v.getText().toString();
                AddParterAttendees(emailPartner);
                return false;
            }
        });

        // Accepts every tag the view proposes, because the attendee checks happen in
        // AddParterAttendees.
        holder.tags.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdd(String tag) {
                return true;
            }
        });

        // Toggles whether a tracker screen opens after a new sprint is created; when checked, the
        // box is tinted with the theme color.
        holder.is_Logimpact_sprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean tag = (boolean) holder.is_Logimpact_sprint.getTag();
                if (tag) {
                    holder.is_Logimpact_sprint.setTag(false);
                    holder.is_Logimpact_sprint.setBackground(null);
                    holder.is_Logimpact_sprint.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                } else {
                    holder.is_Logimpact_sprint.setTag(true);
                    holder.is_Logimpact_sprint.setBackground(null);
                    holder.is_Logimpact_sprint.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                    holder.is_Logimpact_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        // isRelease here is the value before the flip, so the title logic uses its inverse:
        // turning release on gives Release - followed by the due date text, and turning it off
        // gives Timeline - followed by it. A title is filled in only when the title field is
        // empty, so a typed title is kept.
        holder.isRelease.setOnClickListener(v -> {
            boolean isRelease = (boolean) holder.isRelease.getTag();
            if (isRelease) {
                holder.isRelease.setTag(false);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                holder.checkbox_box_release.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            } else {
                holder.isRelease.setTag(true);
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                holder.checkbox_box_release.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            }
            if (holder.dueDate.getText().toString().length() > 0) {
                String title = "Timeline - " + holder.dueDate.getText().toString();
                if (!isRelease) {
                    title = "Release - " + holder.dueDate.getText().toString();
                }
                if (holder.title_input.getText().toString().length() == 0) {
                    holder.title_input.setText(title);
                }
            }
        });

        // Turning the custom title off hides the field; turning it on fills an empty title from
        // the due date and the release state, which here is already the current value.
        holder.isTitle.setOnClickListener(v -> {
            boolean isTitle = (boolean) holder.isTitle.getTag();
            if (isTitle) {
                holder.titleLable.setVisibility(View.GONE);
                holder.isTitle.setTag(false);
                holder.isTitle.setBackground(null);
                holder.isTitle.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                holder.checkbox_box_timeline.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            } else {
                if (holder.dueDate.getText().toString().length() > 0) {
                    String title = "Timeline - " + holder.dueDate.getText().toString();
                    boolean isRelease = (boolean) holder.isRelease.getTag();
                    if (isRelease) {
                        title = "Release - " + holder.dueDate.getText().toString();
                    }
                    if (holder.title_input.getText().toString().length() == 0) {
                        holder.title_input.setText(title);
                    }
                }
                holder.titleLable.setVisibility(View.VISIBLE);
                holder.isTitle.setTag(true);
                holder.isTitle.setBackground(null);
                holder.isTitle.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                holder.checkbox_box_timeline.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            }
        });
        // In range mode both date fields share one label, which is passed to the bottom sheet from
        // either field.
        if (isSingleSelectoin == false) {
            startDateLable = "Sprint Duration";
            endDateLable = "Sprint Duration";
        }
        // Editing hides the log-impact option; PostSubmitToServer also opens a tracker only for a
        // new sprint.
        if (mSprint != null) {
            holder.is_Logimpact_row.setVisibility(View.GONE);
        }
        // Started after the form is filled, because its callback may preset the start date for a
        // new sprint.
        GetTimeFrames();
        return v_globale;
    }

    /**
     * Loads the project's existing time frames into times and, for sequential projects, collects
     * every day they cover into disableCalendarDates for the bottom sheet. Any exception while
     * building the call is swallowed, and a failed request is ignored; the form then works without
     * time frames.
     */
    public void GetTimeFrames() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseTimeFramesDAO> callTimeFrames = projectAPI.GetAllSprintTimeFrames(mProject.getProjectId());
            callTimeFrames.enqueue(new Callback<ResponseTimeFramesDAO>() {
                @Override
                public void onResponse(Call<ResponseTimeFramesDAO> call, Response<ResponseTimeFramesDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // When editing, the frame whose start and due strings equal the
                            // sprint's own is dropped, so the sprint's current days are neither
                            // disabled nor counted as an overlap on save. Matching is exact string
                            // equality, and only the first match is removed.
                            if (mSprint != null) {
                                if (mSprint != null && mSprint.getStartDate() != null && mSprint.getDueDate() != null) {
                                    TimeFramesDAO model = null;
                                    for (TimeFramesDAO item : response.body().getResult()) {
                                        if (item.getStartDate().equals(mSprint.getStartDate()) && item.getDueDate().equals(mSprint.getDueDate())) {
                                            model = item;
                                            break;
                                        }
                                    }
                                    if (model != null) {
                                        response.body().getResult().remove(model);
                                    }
                                }
                            }
                            // Appends to times; onCreateView starts this request once per view.
                            times.addAll(response.body().getResult());
                            if (mProject != null && mProject.getIsProjectSprintSequential() != null && mProject.getIsProjectSprintSequential().equals("1")) {
                                for (TimeFramesDAO timeFrame : times) {
                                    if (timeFrame != null) {
                                        disableDatesList = ProjectsShared.getInstance().getDates(timeFrame.getStartDate(), timeFrame.getDueDate());
                                        for (Date date : disableDatesList) {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar = toCalendar(date);
                                            disableCalendarDates.add(calendar);
                                        }
                                    }
                                }
                            }

                            // For a new sprint in a sequential project, the start date is preset
                            // to the day after the due date of the last frame in the returned
                            // list. A Z is appended to the string GetStringDateByAddingDays
                            // returns before it goes into the tag.
                            if (mProject != null && mProject.getIsProjectSprintSequential() != null && mProject.getIsProjectSprintSequential().equals("1")) {
                                TimeFramesDAO lastTimeFrame = null;
                                try {
                                    lastTimeFrame = response.body().getResult().get(response.body().getResult().size() - 1);
                                } catch (Exception ex) {
                                }
                                if (lastTimeFrame != null && lastTimeFrame.getDueDate() != null && lastTimeFrame.getDueDate().length() > 0) {
                                    String dueDateLastTimeFrame = ProjectsShared.getInstance().GetStringDateByAddingDays(lastTimeFrame.getDueDate(), 1);
                                    if (dueDateLastTimeFrame != null && dueDateLastTimeFrame.length() > 0) {
                                        if (mSprint == null) {
                                            onStartDateSet(dueDateLastTimeFrame + "Z");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseTimeFramesDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
        }
    }
    /**
     * Removes one email by equality and redraws the tags; an email that is not in the list leaves
     * the list as it is, and only the redraw runs.
     */
    public void DeleteResetPartnerAttendees(String email) {
        if (uploaded_emails != null) {
            uploaded_emails.remove(email);
        }
        AddParterAsSuggestions(false);
    }

    /**
     * Rebuilds the tag view from uploaded_emails: all tags are cleared first so the view matches
     * the list exactly, and the hint is blanked while any email is present.
     */
    private void AddParterAsSuggestions(boolean val) {
        if (uploaded_emails.size() > 0) {
            holder.tags.GetTextView().setHint("                                          ");
        } else {
            holder.tags.GetTextView().setHint(bContext.getString(R.string.review_meeting_attendees) + "                  ");
        }
        if (uploaded_emails != null) {
            holder.tags.removeAllTag(true);
            holder.tags.setTagList(uploaded_emails);
            holder.tags.setVisibility(View.VISIBLE);
        }
        if (holder.tags.GetTextView() != null) {
            holder.tags.setFocusableInTouchMode(true);
            holder.tags.GetTextView().setFocusable(true);
            holder.tags.setFocusable(true);
        }
    }

    /**
     * Adds an email only if it is new and valid. Duplicates are found while ignoring spaces and
     * letter case, so an entry that differs from a stored one only in spaces or capitals counts as
     * present, and a duplicate just clears the typed text. An invalid address shows a message box
     * and leaves the list unchanged.
     */
    private void AddParterAttendees(String emailPartner) {
        boolean valueChecked = false;
        if (uploaded_emails != null) {
            for (String emailuploaded : uploaded_emails) {
                if (emailuploaded.replace(" ", "").trim().equalsIgnoreCase(emailPartner.replace(" ", "").trim())) {
                    valueChecked = true;
                    break;
                }
            }
            if (valueChecked == false) {
                if (ProjectsShared.getInstance().isValidEmailAddress(emailPartner)) {
                    uploaded_emails.add(emailPartner);
                    AddParterAsSuggestions(false);
                } else {
                    ProjectsShared.getInstance().messageBox(emailPartner + " " + bContext.getString(R.string.not_valid_email), bContext);
                    return;
                }
            } else {
                if (holder.tags.GetTextView() != null) {
                    holder.tags.GetTextView().getText().clear();
                    holder.tags.GetTextView().setFocusable(true);
                }

            }
        }
        if (holder.tags.GetTextView() != null) {
            holder.tags.setFocusableInTouchMode(true);
            holder.tags.GetTextView().setFocusable(true);
            holder.tags.setFocusable(true);
        }
    }

    /**
     * Sets the toolbar title and button text and, in edit mode, copies the sprint into the form.
     * The checkbox visuals are first reset to unchecked, so a new sprint starts clear.
     */
    private void UpdateViewAccordingly() {
        holder.isRelease.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
        holder.checkbox_box_release.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        holder.isTitle.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
        holder.checkbox_box_timeline.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        // In board view the planning type picks the wording: null or 1 keeps sprint wording, and
        // any other value uses board wording; outside board view sprint wording is used for both
        // create and update.
        if (ProjectConstants.isBoardView) {
            if (mSprint != null) {
                // The null check comes first because comparing a null Integer with 1 would unbox
                // it and throw.
                if (mProject.getPlanningTypeId() == null) {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_sprint));
                    holder.btnSave.setText(bContext.getString(R.string.update_sprint));
                } else if (mProject.getPlanningTypeId() == 1) {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_sprint));
                    holder.btnSave.setText(bContext.getString(R.string.update_sprint));
                } else {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.update_board));
                    holder.btnSave.setText(bContext.getString(R.string.update_board));
                }
            } else {
                if (mProject.getPlanningTypeId() == null) {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_sprint));
                    holder.btnSave.setText(bContext.getString(R.string.create_sprint));
                } else if (mProject.getPlanningTypeId() == 1) {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_sprint));
                    holder.btnSave.setText(bContext.getString(R.string.create_sprint));
                } else {
                    holder.tvToolbarTitle.setText(bContext.getString(R.string.create_board));
                    holder.btnSave.setText(bContext.getString(R.string.create_board));
                }
            }
        } else {
            if (mSprint != null) {
                holder.tvToolbarTitle.setText(bContext.getString(R.string.update_sprint));
                holder.btnSave.setText(bContext.getString(R.string.update_sprint));
            } else {
                holder.tvToolbarTitle.setText(bContext.getString(R.string.create_sprint));
                holder.btnSave.setText(bContext.getString(R.string.create_sprint));
            }
        }
        if (mSprint != null) {
            holder.projectOwnerName.setText(mSprint.getOwnerName());
            holder.projectOwnerName.setTag(mSprint.getOwnerId());
            // The cast to int drops any fraction before display.
            holder.projectRevenue.setText(((int) mSprint.getPlannedContribution()) + "");
            holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mSprint.getStartDate(), false));
            holder.startDate.setTag(mSprint.getStartDate());
            // The stored sprint's due date is optional; without one the due field stays empty, and
            // save asks for it.
            if (mSprint.getDueDate() != null && mSprint.getDueDate().length() > 0) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mSprint.getDueDate(), false));
                holder.dueDate.setTag(mSprint.getDueDate());
            }
            // The tags take the stored flags so that later clicks and the save read the sprint's
            // values.
            holder.isRelease.setTag(mSprint.isRelease());
            if (mSprint.isRelease()) {
                holder.isRelease.setBackground(null);
                holder.isRelease.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                // The release box gets a transparent background drawable before tinting, and the
                // theme color is applied to that drawable.
                holder.checkbox_box_release.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_transparent));
                holder.checkbox_box_release.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);

            } else {
                holder.isRelease.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                holder.checkbox_box_release.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            }
            holder.isTitle.setTag(mSprint.isEditTitleChecked());
            if (mSprint.isEditTitleChecked()) {
                holder.titleLable.setVisibility(View.VISIBLE);
                holder.title_input.setText(mSprint.getTitle());
                holder.isTitle.setBackground(null);
                holder.isTitle.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                holder.checkbox_box_timeline.setBackground(bContext.getResources().getDrawable(R.drawable.a_draw_bg_transparent));
                holder.checkbox_box_timeline.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            } else {
                holder.titleLable.setVisibility(View.GONE);
                holder.isTitle.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                holder.checkbox_box_timeline.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Applies the style to the activity theme and records it as the global ThemeId; nothing
     * happens unless bContext is set and the fragment is attached.
     */
    public void SetTheme(int themeId) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(themeId, true);
                ProjectConstants.ThemeId = themeId;
            }
        }
    }

    /**
     * Shows the back button, which finishes the host activity; the right button is INVISIBLE, so
     * it keeps its space in the bar. For the language code ar the back arrow is rotated 180
     * degrees to point the other way.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * The progress bar replaces the toolbar while a request is in flight; StopLoader brings the
     * toolbar back.
     */
    public void StartLoader() {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.toolbar.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.progressBar.setVisibility(View.GONE);
        holder.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the drop-down entries as first and last name joined by a space, in server order; the
     * list is empty when no users are loaded.
     */
    private List<String> RespectiveLoadData() {
        List<String> users = new ArrayList<>();
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (ProjectAccessUserDAO userDAO : datafilled.getResult()) {
                        users.add(userDAO.getUserFirstName() + " " + userDAO.getUserLastName());
                    }
                }
            }
        }
        return users;
    }

    /**
     * Looks up an owner id by the same first-space-last name the drop-down shows. The first exact
     * match wins, so two users with the same name resolve to the earlier one, and no match gives
     * 0.
     */
    private int RespectiveLoadDataID(String owner) {
        int id = 0;
        if (datafilled != null) {
            if (datafilled.getResult() != null) {
                if (datafilled.getResult().size() > 0) {
                    for (ProjectAccessUserDAO userDAO : datafilled.getResult()) {
                        if (userDAO != null) {
                            String ownerx = userDAO.getUserFirstName() + " " + userDAO.getUserLastName();
                            if (ownerx.equals(owner)) {
                                id = userDAO.getUserId();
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
     * Checks the fields in a fixed order and stops at the first failure, showing its error: custom
     * title if checked, start date, due date, due after start, planned completion present and
     * within the limit, then owner. Only after that are the remaining fields set, and the request
     * is posted unless a sequential-project overlap is found.
     */
    private void AddNewProject() {
        CreateNewSprintPostDAO sprint = new CreateNewSprintPostDAO();
        boolean isEditTitleChecked = (boolean) holder.isTitle.getTag();
        if (isEditTitleChecked) {
            if (holder.title_input.getText().toString().trim().length() == 0) {
                holder.titleLable.setErrorEnabled(true);
                holder.titleLable.setError(bContext.getString(R.string.plz_provide_title));
                return;
            }
            holder.titleLable.setErrorEnabled(false);
        }
        // Emptiness is judged on the display text while the value sent comes from the tag, so the
        // two must be set together, as the date callbacks do.
        if (holder.startDate.getText().toString().length() == 0) {
            holder.startDateLabel.setErrorEnabled(true);
            holder.startDateLabel.setError(bContext.getString(R.string.plz_provide_start_date));
            return;
        }
        holder.startDateLabel.setErrorEnabled(false);
        sprint.setStartDate((String) holder.startDate.getTag());
        if (holder.dueDate.getText().toString().length() == 0) {
            holder.dueDateLabel.setErrorEnabled(true);
            holder.dueDateLabel.setError(bContext.getString(R.string.plz_provide_end_date));
            return;
        }
        holder.dueDateLabel.setErrorEnabled(false);
        sprint.setDueDate((String) holder.dueDate.getTag());
        if (holder.dueDate.getText().toString().length() > 0) {
            String dueDatex = (String) holder.dueDate.getTag();
            String dateStartx = (String) holder.startDate.getTag();
            // The helper compares the raw tag values; whether equal dates pass is decided inside
            // it.
            boolean isValidDates = ProjectsShared.getInstance().ValidStartAndEndDate(dateStartx, dueDatex);
            if (isValidDates == false) {
                holder.dueDateLabel.setErrorEnabled(true);
                holder.dueDateLabel.setError(bContext.getString(R.string.end_date_should_after_start_date));
                return;
            }
            holder.dueDateLabel.setErrorEnabled(false);
            sprint.setDueDate(dueDatex);
        }
        if (holder.projectRevenue.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectReviewLabel.setError(bContext.getString(R.string.plz_provide_planned_completion));
            return;
        }
        holder.projectReviewLabel.setErrorEnabled(false);
        // Non-numeric input leaves x at 0, which passes the limit check whenever the limit is 0 or
        // more.
        int x = 0;
        try {
            x = Integer.parseInt(holder.projectRevenue.getText().toString());
        } catch (Exception e) {
        }
        // The limit is the remaining percentage from GetSprintPlanned plus, when editing, the
        // sprint's own current planned completion, since the edit frees that share. For example,
        // 30 remaining and 20 held by the edited sprint give a limit of 50, so 55 is refused and
        // 50 is accepted. A new sprint with nothing remaining, or saved before the request
        // returns, has a limit of 0.
        int maxLimit = 0;
        if (mSprint != null) {
            maxLimit = SprintPlanned + (int) mSprint.getPlannedCompletion();
        } else {
            maxLimit = SprintPlanned;
        }
        if (x > maxLimit) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            // A limit of 0 asks for exactly that value, while a positive limit asks for a value no
            // greater than the limit.
            if (maxLimit == 0) {
                holder.projectReviewLabel.setError(bContext.getString(R.string.plz_provide_value_equal_to) + " " + maxLimit);
                return;
            } else if (maxLimit > 0) {
                holder.projectReviewLabel.setError(bContext.getString(R.string.plz_provide_value_less_equal_to) + " " + maxLimit);
                return;
            }
        } else {
            sprint.setPlannedCompletion(x);
        }
        if (holder.projectOwnerName.getText().toString().length() == 0) {
            holder.projectOwnerNameLabel.setErrorEnabled(true);
            holder.projectOwnerNameLabel.setError(bContext.getString(R.string.plz_provide_owner));
            return;
        }
        holder.projectOwnerNameLabel.setErrorEnabled(false);
        // The owner is resolved from the typed name through the loaded user list, falling back to
        // the tag set on the field when no loaded user matches.
        int ownerId = RespectiveLoadDataID(holder.projectOwnerName.getText().toString());
        // The tag holds the current user's id from the ViewHolder, or the sprint owner's id when
        // editing.
        Object ownerTag = holder.projectOwnerName.getTag();
        if (ownerId == 0 && ownerTag instanceof Number) {
            ownerId = ((Number) ownerTag).intValue();
        }
        sprint.setOwnerId(ownerId);
        boolean isRelease = (boolean) holder.isRelease.getTag();
        sprint.setRelease(isRelease);
        // A sprint built here is not recurring, has no parent or description and is not a grouping
        // board; an empty recurrence object is still sent.
        sprint.setRecurring(false);
        sprint.setSprintRecurrenceOptions(new CreateNewSprintRecurringObjectPostDAO());
        sprint.setGroupingBaord(false);
        sprint.setEditTitleChecked(isEditTitleChecked);
        if (isEditTitleChecked) {
            sprint.setTitle(holder.title_input.getText().toString());
        } else {
            // Without a custom title, the title is built from the due date's display text with
            // Release - or Timeline - in front, following the release toggle.
            if (isRelease) {
                sprint.setTitle("Release - " + holder.dueDate.getText().toString());
            } else {
                sprint.setTitle("Timeline - " + holder.dueDate.getText().toString());
            }
        }
        sprint.setDescription("");
        sprint.setParentSprintId(0);
        sprint.setProjectId(mProject.getProjectId());
        sprint.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        sprint.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        sprint.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        // ArrayList.toString gives the bracketed form joined by a comma and a space, so two
        // attendees a and b are sent as [a, b], and no attendees as [].
        sprint.setReviewMeetingAttendees(uploaded_emails.toString());
        // Only sequential projects with loaded time frames are checked; the first frame for which
        // IsSprintDateBetweenProvidedDate returns false blocks the save and shows the dates error.
        boolean isInsideTimeFrame = false;
        if (times != null && times.size() > 0) {
            String dateFrom = (String) holder.startDate.getTag();
            String dateTo = (String) holder.dueDate.getTag();
            if (mProject != null && mProject.getIsProjectSprintSequential() != null && mProject.getIsProjectSprintSequential().equals("1")) {
                for (TimeFramesDAO timeFrame : times) {
                    if (timeFrame != null) {
                        if (!ProjectsShared.getInstance().IsSprintDateBetweenProvidedDate(timeFrame.getStartDate(), timeFrame.getDueDate(), dateFrom, dateTo)) {
                            isInsideTimeFrame = true;
                            break;
                        }
                    }
                }
            }
        }
        if (isInsideTimeFrame) {
            holder.dates_error.setVisibility(View.VISIBLE);
            return;
        }
        holder.dates_error.setVisibility(View.GONE);
        // The request JSON is written out through errorLogWrite before posting.
        ProjectsShared.getInstance().errorLogWrite("POST", sprint.toJson());
        PostSubmitToServer(sprint);
    }

    /**
     * Posts the sprint as an edit carrying the existing sprint id when mSprint is set, and as a
     * new sprint otherwise. The loader is shown before the call and hidden in both callbacks; an
     * exception while building the call is swallowed.
     */
    public void PostSubmitToServer(CreateNewSprintPostDAO sprint) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponsAllObjectDAO> postcall;
            if (mSprint != null) {
                sprint.setSprintId(mSprint.getSprintId());
                postcall = projectAPI.EditSprint(sprint);

            } else {
                postcall = projectAPI.AddSprint(sprint);

            }
            postcall.enqueue(new Callback<ResponsAllObjectDAO>() {
                @Override
                public void onResponse(Call<ResponsAllObjectDAO> call, Response<ResponsAllObjectDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // sprint is saved successfully
                        EventMessage event = new EventMessage();
                        // EventBus subscribers get a reload request before the activity is
                        // finished.
                        event.setReloadSprints(true);
                        EventBus.getDefault().post(event);

                        // For a newly created sprint with the log-impact toggle on, the tracker
                        // screen starts with request code 5 and carries the id the server
                        // returned, the sprint title and the entity type Timeline. Add and edit
                        // rights are set only when UserHasProjectAccess allows them.
                        if ((boolean) holder.is_Logimpact_sprint.getTag()) {
                            if (mSprint == null) {
                                InputTrackerPostDAO input = new InputTrackerPostDAO();
                                input.setEntityId(response.body().getResult());
                                input.setEntityName(sprint.getTitle());
                                input.setEntityType("Timeline");
                                input.setPlaceHolder("Fix");
                                input.setProjectId(mProject.getProjectId());
                                if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
                                    input.setCanAdd(true);
                                    input.setCanEdit(true);
                                }
                                Intent data = new Intent(bContext, AddEditTrackersActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, input);
                                data.putExtras(bundle);
                                bContext.startActivityForResult(data, 5);
                            }
                        }
                        // After a successful save the host activity is finished whenever one is
                        // still attached.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        // Server error bodies go to ErrorHandling for display; a network failure
                        // only hides the loader.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponsAllObjectDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Requests the first page of up to 100 users the project is shared with, filtered by
     * searchQuery; the loader shows only for an empty query. The drop-down adapter is attached
     * 2000 ms after the response and built from the names in datafilled, which AddNewProject also
     * uses to turn the chosen name into an owner id.
     */
    public void GetProjectAccessUsers(String searchQuery) {
        if (searchQuery == null || searchQuery.length() <= 0) {
            StartLoader();
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO post = new AttachmentsPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(1);
            post.setSearch(searchQuery);

            call_users = projectAPI.GetUsersSharedWithProject(post);
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            // Stored before the adapter is built, because RespectiveLoadData reads
                            // this field.
                            datafilled = response.body();
                            ArrayAdapter<String> products_adapter = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, RespectiveLoadData());
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    holder.projectOwnerName.setAdapter(products_adapter);
                                }
                            };
                            handler.postDelayed(runnable, 2000);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Remaining planned percentage from GetSprintPlanned; it stays 0 until a positive value
     * arrives.
     */
    int SprintPlanned = 0;
    /**
     * Scratch list that is reassigned for each time frame while the disabled days are collected.
     */
    List<Date> disableDatesList = new ArrayList<>();
    /**
     * Disabled days passed to the bottom sheet; GetTimeFrames fills it for sequential projects.
     */
    ArrayList<Calendar> disableCalendarDates = new ArrayList<>();

    /**
     * Fetches the planned percentage still allowed for the project's sprints and stores it only
     * when it is positive, so a zero, an error or a failed response leaves SprintPlanned at 0 and
     * the save limit for a new sprint at 0.
     */
    public void GetSprintPlanned() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            planned_call = projectAPI.AllowedPlannedPercentageForSprints(mProject.getProjectId());
            planned_call.enqueue(new Callback<ResponsSprintPlannedDAO>() {
                @Override
                public void onResponse(Call<ResponsSprintPlannedDAO> call, Response<ResponsSprintPlannedDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() > 0) {
                            int remainingPlannedPercentage = response.body().getResult();
                            SprintPlanned = remainingPlannedPercentage;
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponsSprintPlannedDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }
}
