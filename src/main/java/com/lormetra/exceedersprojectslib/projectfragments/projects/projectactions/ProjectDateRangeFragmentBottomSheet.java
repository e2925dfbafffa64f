/*
 * A bottom sheet that lets the user pick either one date or a date range on a calendar, and passes
 * the choice back to a caller's Handler as a Message whose obj is a string.
 * onCreateSheetContentView inflates the layout and builds the ViewHolder, which wires every
 * button. SetHandler and SetDates use holder, so they need onCreateSheetContentView to have run
 * first. The calendar listener and the week shortcut labels both write the shared start_date and
 * end_date fields as year-month-day strings, which the OK button reads later. In single-date mode
 * the first tap sends its result at once and closes the sheet; the overload with disableDates also
 * rejects picks that fall on those dates.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class ProjectDateRangeFragmentBottomSheet extends BaseBottomSheet {

    /**
     * Set by onCreateSheetContentView; null until the sheet content view has been created.
     */
    ViewHolder holder;
    /**
     * Receives the result Message; when null, OK and single-date taps only dismiss the sheet.
     */
    Handler mHandler;
    /**
     * start_date and end_date hold year-month-day strings with no time part; the time suffix is
     * appended only when formatting or calling SetDates. title picks special cases by exact text
     * match.
     */
    String start_date, end_date, title;
    /**
     * Activity used for string and colour resources and as the owner of message boxes.
     */
    Activity bContext;
    String type = "Default";
    /**
     * When true, the first calendar tap is the final answer and the OK and Cancel row is hidden.
     */
    boolean isSignleDateSelection = false;
    /**
     * Calendars that the four-argument SetHandler refuses as a first date or an end date; null or
     * empty turns the check off.
     */
    ArrayList<Calendar> disableDates = null;

    /**
     * Keeps the Activity separately because the listeners need it for resources and message boxes.
     */
    public ProjectDateRangeFragmentBottomSheet(final Activity context, final BaseConfig config)
    {
        super(context, config);
        bContext = context;
    }

    /**
     * Uses a default Config built from the same Activity.
     */
    public ProjectDateRangeFragmentBottomSheet(final Activity context)
    {
        this(context,new Config.Builder(context).build());
    }

    @Override
    public final View onCreateSheetContentView(final Context context)
    {
        // Inflates with this as parent but attachToRoot false, so layout params come from the
        // sheet while the base class adds the view itself.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_projects_dates_selection, this, false);
        holder = new ViewHolder(rootView);

        return rootView;
    }

    /**
     * Clears the calendar's current highlight, then selects the parsed range; callers in this
     * class pass strings with "T00:00:00Z" appended.
     */
    public void SetDates(String date_from, String date_to){
        holder.calendar_view.resetAllSelectedViews();
        holder.calendar_view.setSelectedDateRange(ProjectsShared.getInstance().parseStringToTime(null, date_from), ProjectsShared.getInstance().parseStringToTime(null, date_to));
    }

    /**
     * Sets up the calendar for one use: sets a week offset of 1, shows the current month,
     * preselects today as both ends, then installs a listener that fills start_date and end_date.
     */
    public void SetHandler(Handler mHandler, boolean isSignleDateSelection, String title){
        this.mHandler = mHandler;
        this.isSignleDateSelection = isSignleDateSelection;
        this.title = title;
        holder.calendar_view.setWeekOffset(1);
        final Calendar currentCalendar = Calendar.getInstance();

        holder.calendar_view.setCurrentMonth(currentCalendar);
        // Both ends are the same Calendar instance, so the initial selection is just today.
        holder.calendar_view.setSelectedDateRange(currentCalendar, currentCalendar);

        // Only for the exact title "Discovery Date", selection is limited to the span from two
        // years back up to today; add(YEAR, -2) keeps the month and day.
        if(Objects.equals(this.title, "Discovery Date")) {
            Calendar twoYearsBeforeCalendar = Calendar.getInstance();
            twoYearsBeforeCalendar.add(Calendar.YEAR, -2);
            holder.calendar_view.setSelectableDateRange(twoYearsBeforeCalendar, currentCalendar);
        }

        holder.title.setText(this.title);

        // In single-date mode the buttons row, shadow and date text are hidden, because the first
        // tap already closes the sheet.
        if(isSignleDateSelection) {
            holder.buttons_row.setVisibility(View.GONE);
            holder.top_shadow_layout.setVisibility(View.GONE);
            holder.dates.setVisibility(View.GONE);
        }
        // In range mode the OK button gets the "select" label, since the user confirms the range
        // with it.
        if(!isSignleDateSelection)
            holder.ok_btn.setText(bContext.getString(R.string.select));

        // The listener closes over the fields, so later calls to SetHandler replace both the
        // listener and the stored mode.
        holder.calendar_view.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar calendar) {
                // Calendar.MONTH starts at 0, hence the + 1; each part goes through AddZero before
                // joining with "-".
                start_date = calendar.get(Calendar.YEAR)+"-"+ ProjectsShared.getInstance().AddZero(calendar.get(Calendar.MONTH) + 1)+"-"+ProjectsShared.getInstance().AddZero(calendar.get(Calendar.DAY_OF_MONTH));
                // Clearing end_date makes OK return early until a second date or a week shortcut
                // completes the range.
                end_date = null;
                // The display helper is given the date with a midnight UTC time appended.
                holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false));
                if(!isSignleDateSelection) {
                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                    // The title "Sprint Duration" hides date_ranges_selection while the rest of
                    // date_ranges_view is shown.
                    if(title.equals("Sprint Duration"))
                        holder.date_ranges_selection.setVisibility(View.GONE);
                }
                if(isSignleDateSelection){
                    if(mHandler != null) {
                        if (start_date == null || start_date.length() == 0)
                            return;
                        Message msgObj = new Message();
                        // The obj is the date and the title joined by "_", for example
                        // "<date>_Discovery Date", so the receiver can tell which picker answered.
                        msgObj.obj = start_date+"_"+title;
                        mHandler.sendMessage(msgObj);
                    }
                    // Dismisses even when no Handler was set, so single-date mode always closes
                    // after one tap.
                    dismiss();
                }
            }

            @Override
            public void onDateRangeSelected(Calendar startDay , Calendar endDay) {
                start_date = startDay.get(Calendar.YEAR)+"-"+ProjectsShared.getInstance().AddZero(startDay.get(Calendar.MONTH) + 1)+"-"+ProjectsShared.getInstance().AddZero(startDay.get(Calendar.DAY_OF_MONTH));
                end_date = endDay.get(Calendar.YEAR)+"-"+ProjectsShared.getInstance().AddZero(endDay.get(Calendar.MONTH) + 1)+"-"+ProjectsShared.getInstance().AddZero(endDay.get(Calendar.DAY_OF_MONTH));
                // The range text is only rewritten on API 24 and above; on older devices the text
                // keeps showing the first date.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false)+" - "+ProjectsShared.getInstance().getDisplayDateTime(end_date+"T00:00:00Z", false));
                if(!isSignleDateSelection) {
                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                    if(title.equals("Sprint Duration"))
                        holder.date_ranges_selection.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same setup as the three-argument overload, but it also stores disableDates and checks picks
     * against them in the listener.
     */
    public void SetHandler(Handler mHandler, boolean isSignleDateSelection, String title, ArrayList<Calendar> disableDates){
        this.mHandler = mHandler;
        this.isSignleDateSelection = isSignleDateSelection;
        this.title = title;
        this.disableDates = disableDates;
        holder.calendar_view.setWeekOffset(1);
        final Calendar currentCalendar = Calendar.getInstance();

        holder.calendar_view.setCurrentMonth(currentCalendar);
        holder.calendar_view.setSelectedDateRange(currentCalendar, currentCalendar);

        if(Objects.equals(this.title, "Discovery Date")) {
            Calendar twoYearsBeforeCalendar = Calendar.getInstance();
            twoYearsBeforeCalendar.add(Calendar.YEAR, -2);
            holder.calendar_view.setSelectableDateRange(twoYearsBeforeCalendar, currentCalendar);
        }

        holder.title.setText(this.title);

        if(isSignleDateSelection) {
            holder.buttons_row.setVisibility(View.GONE);
            holder.top_shadow_layout.setVisibility(View.GONE);
            holder.dates.setVisibility(View.GONE);
        }
        if(!isSignleDateSelection)
            holder.ok_btn.setText(bContext.getString(R.string.select));

        holder.calendar_view.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar calendar) {
                // The first tap is checked against disableDates via
                // IsSelectDateExistDisabledDates; a hit shows the "dates already planned" message,
                // clears the calendar highlight and returns before any field is written.
                if(disableDates != null && disableDates.size() > 0 && ProjectsShared.getInstance().IsSelectDateExistDisabledDates(disableDates, calendar)){
                    // message box
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.dates_already_planned), bContext);
                    holder.calendar_view.resetAllSelectedViews();
                    return;
                }
                start_date = calendar.get(Calendar.YEAR)+"-"+ ProjectsShared.getInstance().AddZero(calendar.get(Calendar.MONTH) + 1)+"-"+ProjectsShared.getInstance().AddZero(calendar.get(Calendar.DAY_OF_MONTH));
                end_date = null;
                holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false));
                if(!isSignleDateSelection) {
                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                    if(title.equals("Sprint Duration"))
                        holder.date_ranges_selection.setVisibility(View.GONE);
                }
                if(isSignleDateSelection){
                    if(mHandler != null) {
                        if (start_date == null || start_date.length() == 0)
                            return;
                        Message msgObj = new Message();
                        msgObj.obj = start_date+"_"+title;
                        mHandler.sendMessage(msgObj);
                    }
                    dismiss();
                }
            }

            @Override
            public void onDateRangeSelected(Calendar startDay , Calendar endDay) {
                // Only endDay is checked here, since startDay went through the first-tap check.
                if(disableDates != null && disableDates.size() > 0 && ProjectsShared.getInstance().IsSelectDateExistDisabledDates(disableDates, endDay)){
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.dates_already_planned), bContext);
                    holder.calendar_view.resetAllSelectedViews();
                    // start_date is kept but end_date is cleared, so OK will not send the rejected
                    // range.
                    end_date = null;
                    return;
                }
                start_date = startDay.get(Calendar.YEAR)+"-"+ProjectsShared.getInstance().AddZero(startDay.get(Calendar.MONTH) + 1)+"-"+ProjectsShared.getInstance().AddZero(startDay.get(Calendar.DAY_OF_MONTH));
                end_date = endDay.get(Calendar.YEAR)+"-"+ProjectsShared.getInstance().AddZero(endDay.get(Calendar.MONTH) + 1)+"-"+ProjectsShared.getInstance().AddZero(endDay.get(Calendar.DAY_OF_MONTH));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false)+" - "+ProjectsShared.getInstance().getDisplayDateTime(end_date+"T00:00:00Z", false));
                if(!isSignleDateSelection) {
                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                    if(title.equals("Sprint Duration"))
                        holder.date_ranges_selection.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Inner class, so its listeners read and write the outer sheet's fields at click time instead
     * of copying them.
     */
    class ViewHolder
    {
        View top_shadow_layout; LinearLayout buttons_row, date_ranges_view, date_ranges_selection; TextView title, dates, week1, week2, week3; DateRangeCalendarView calendar_view; Button ok_btn, cancel_btn;  ImageButton close_button;
        public ViewHolder(final View itemView) {
            top_shadow_layout = (View) itemView.findViewById(R.id.top_shadow_layout);
            buttons_row = (LinearLayout) itemView.findViewById(R.id.buttons_row);
            date_ranges_view = (LinearLayout) itemView.findViewById(R.id.date_ranges_view);
            date_ranges_selection = (LinearLayout) itemView.findViewById(R.id.date_ranges_selection);
            title = (TextView) itemView.findViewById(R.id.title);
            dates = (TextView) itemView.findViewById(R.id.dates);
            week1 = (TextView) itemView.findViewById(R.id.week1);
            week2 = (TextView) itemView.findViewById(R.id.week2);
            week3 = (TextView) itemView.findViewById(R.id.week3);
            // Week shortcut: does nothing until a start date exists. It then marks this label as
            // selected and the other two as unselected, and sets end_date from
            // GetStringDateByAddingWeeks with 6.
            week1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param) {
                    if(start_date == null || start_date.length() == 0)
                        return;
                    try
                    {
                        week2.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
                        week2.setTextColor(bContext.getResources().getColor(R.color.grayBlue_colorPrimary));

                        week3.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
                        week3.setTextColor(bContext.getResources().getColor(R.color.grayBlue_colorPrimary));

                        week1.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_selected_tags));
                        week1.setTextColor(bContext.getResources().getColor(R.color.white));

                        if(start_date != null && start_date.length() > 0) {
                            // Here the helper gets the start date with the midnight UTC suffix;
                            // the other two shortcuts pass start_date without it.
                            String endDateString = ProjectsShared.getInstance().GetStringDateByAddingWeeks(start_date+"T00:00:00Z", 6);
                            // A null or empty result leaves end_date, the text and the calendar
                            // unchanged; only the label colours have moved.
                            if(endDateString != null && endDateString.length() > 0){
                                end_date = endDateString;
                                holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false)+" - "+ProjectsShared.getInstance().getDisplayDateTime(end_date+"T00:00:00Z", false));
                                if(!isSignleDateSelection) {
                                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                                }
                                String start_date_tmp = start_date+"T00:00:00Z";
                                // Pushes the new range back into the calendar highlight, adding
                                // the time suffix SetDates expects to both ends.
                                SetDates(start_date_tmp, endDateString+"T00:00:00Z");
                            }
                        }
                    }
                    catch(Exception ex){
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }
            });
            // Same flow as week1, with a 13-week span, and week2 becomes the highlighted label.
            week2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param) {
                    if(start_date == null || start_date.length() == 0)
                        return;
                    try
                    {
                        week1.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
                        week1.setTextColor(bContext.getResources().getColor(R.color.grayBlue_colorPrimary));

                        week3.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
                        week3.setTextColor(bContext.getResources().getColor(R.color.grayBlue_colorPrimary));

                        week2.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_selected_tags));
                        week2.setTextColor(bContext.getResources().getColor(R.color.white));

                        if(start_date != null && start_date.length() > 0) {
                            String endDateString = ProjectsShared.getInstance().GetStringDateByAddingWeeks(start_date, 13);
                            if(endDateString != null && endDateString.length() > 0){
                                end_date = endDateString;
                                holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false)+" - "+ProjectsShared.getInstance().getDisplayDateTime(end_date+"T00:00:00Z", false));
                                if(!isSignleDateSelection) {
                                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                                }
                                String start_date_tmp = start_date+"T00:00:00Z";
                                SetDates(start_date_tmp, endDateString+"T00:00:00Z");
                            }
                        }
                    }
                    catch(Exception ex){
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }
            });
            // Same flow as week1, with a 20-week span, and week3 becomes the highlighted label.
            week3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param) {
                    if(start_date == null || start_date.length() == 0)
                        return;
                    try
                    {
                        week2.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
                        week2.setTextColor(bContext.getResources().getColor(R.color.grayBlue_colorPrimary));

                        week1.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_unselected_label));
                        week1.setTextColor(bContext.getResources().getColor(R.color.grayBlue_colorPrimary));

                        week3.setBackground(bContext.getResources().getDrawable(R.drawable.draw_bg_project_selected_tags));
                        week3.setTextColor(bContext.getResources().getColor(R.color.white));

                        if(start_date != null && start_date.length() > 0) {
                            String endDateString = ProjectsShared.getInstance().GetStringDateByAddingWeeks(start_date, 20);
                            if(endDateString != null && endDateString.length() > 0){
                                end_date = endDateString;
                                holder.dates.setText(ProjectsShared.getInstance().getDisplayDateTime(start_date+"T00:00:00Z", false)+" - "+ProjectsShared.getInstance().getDisplayDateTime(end_date+"T00:00:00Z", false));
                                if(!isSignleDateSelection) {
                                    holder.date_ranges_view.setVisibility(View.VISIBLE);
                                }
                                String start_date_tmp = start_date+"T00:00:00Z";
                                SetDates(start_date_tmp, endDateString+"T00:00:00Z");
                            }
                        }
                    }
                    catch(Exception ex){
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }
            });
            close_button = itemView.findViewById(R.id.close_button);
            // Closes without sending anything to the Handler.
            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param) {
                    dismiss();
                }
            });
            calendar_view = (DateRangeCalendarView) itemView.findViewById(R.id.calendar_view);
            ok_btn = (Button) itemView.findViewById(R.id.ok_btn);
            cancel_btn = (Button) itemView.findViewById(R.id.cancel_btn);
            // Cancel also closes without sending a result.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param) {
                        dismiss();
                }
            });
            // With a Handler set, OK needs both dates; if either is missing it returns and the
            // sheet stays open. With no Handler it just dismisses.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param) {
                    if(mHandler != null) {
                        if (start_date == null || start_date.length() == 0 || end_date == null || end_date.length() == 0)
                            return;
                        Message msgObj = new Message();
                        // The obj is start and end joined by "_", both in year-month-day form
                        // without a time part.
                        msgObj.obj = start_date+"_"+end_date;
                        mHandler.sendMessage(msgObj);
                    }
                    dismiss();
                }
            });
        }
    }
}
