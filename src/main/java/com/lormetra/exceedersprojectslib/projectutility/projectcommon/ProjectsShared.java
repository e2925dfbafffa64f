/*
 * Collects app-wide helpers behind a lazily created shared instance: date parsing and display,
 * dialogs and toasts, navigation intents, fragment transactions, Retrofit client builders, access
 * checks, and string, colour and preference utilities. Many date helpers send strings through
 * getParseAllFormatToDate, which tries the shared SimpleDateFormat fields in a fixed order, and
 * then format the result for display or comparison. The dialog helpers keep the current alert in
 * the alertFragmentDialog field so its button listeners can dismiss it and clear the reference.
 * The network helpers stack an optional body logger, timeouts and a header interceptor, and most
 * read the token, language and base URL from ProjectApplication's current user. Access checks read
 * the same user, and IsUserAdmin and IsUserPM cache their flags in static fields.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.AddEditTrackersActivity;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.ToolTipFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PrettyLogger;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.PermissionUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog.ProjectBackLogFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs.ProjectBugsFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.TrackerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProjectsShared {

    /**
     * Unit sizes in milliseconds used by getTimeAgo; DAY_MILLIS is 24 × HOUR_MILLIS and
     * HOUR_MILLIS is 60 × MINUTE_MILLIS, so the buckets in that method line up.
     */
    private static final int DAY_MILLIS = 86400000;
    private static final int HOUR_MILLIS = 3600000;
    private static final int MINUTE_MILLIS = 60000;
    private static final int SECOND_MILLIS = 1000;

    public int Image_Height;

    /**
     * The formats are instance fields of the shared instance, so every caller uses the same
     * objects; setTimeZone calls in GetStringDateByAddingDays and GetCurrentDateTime change how
     * DATE_TIME_FORMAT parses and prints for all later callers. Patterns built without a Locale
     * use the device default.
     */
    public final SimpleDateFormat DATE_TIME_FORMAT_FULL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * The BRAKET formats read month/day/year with a 12-hour clock and an AM/PM marker; they differ
     * in the zone suffix (Z as an RFC 822 offset versus a literal 'Z'), in fraction digits and in
     * seconds width, and getParseAllFormatToDate tries them in numeric order.
     */
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET0 = new SimpleDateFormat("MM/d/yyyy h:mm:ss aZ");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET1 = new SimpleDateFormat("MM/d/yyyy h:mm:ss a'Z'");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET2 = new SimpleDateFormat("MM/d/yyyy h:mm:sss aZ");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET3 = new SimpleDateFormat("MM/d/yyyy h:mm:ss.SSS a'Z'");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET4 = new SimpleDateFormat("MM/d/yyyy h:mm:ss.SSS a");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET5 = new SimpleDateFormat("MM/d/yyyy h:mm:ss.SSS a'Z'");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET6 = new SimpleDateFormat("MM/d/yyyy h:mm:sss a'Z'");
    public final SimpleDateFormat DATE_TIME_FORMAT_BRAKET7 = new SimpleDateFormat("MM/d/yyyy h:mm:ss a");
    public final SimpleDateFormat DATE_TIME_FORMAT_SQL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public final SimpleDateFormat DATE_TIME_FORMAT_ALL_DAY = new SimpleDateFormat("yy-MM-dd'T'HH:mm");
    public final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    /**
     * Static caches written by IsUserAdmin and IsUserPM each time those run with a user present;
     * they keep their last value while the user is null.
     */
    static boolean isUserAdmin;
    static boolean isUserPM;

    /**
     * Holds the alert currently shown so the button listeners built in ErrorHandling and
     * DialogForAllInOne can dismiss it; opening a new alert replaces the reference.
     */
    AlertFragmentDialog alertFragmentDialog = null;
    ToolTipFragmentDialog toolTipFragmentDialog = null;
    /**
     * Instance handed out by getInstance; created on the first call and reused afterwards.
     */
    static ProjectsShared shared;

    /**
     * Returns the shared instance, creating it on first use; when it already exists the field is
     * read and returned as is.
     */
    public static ProjectsShared getInstance() {

        ProjectsShared innerShared = shared;
        if (innerShared == null) {

            innerShared = new ProjectsShared();
            shared = innerShared;
        } else {

            innerShared = shared;
        }

        return (innerShared);
    }

    /**
     * Returns true only when the folder did not exist and mkdirs created it along with any missing
     * parents; an existing folder yields false, so false does not mean the folder is absent.
     */
    public Boolean createFolder(String path, String folderName, Context context) {

        File folder = new File(path + "/" + folderName);

        if (folder.exists()) {

            return false;
        } else {

            return folder.mkdirs();
        }
    }

    /**
     * Returns a random UUID in its 36-character hyphenated text form.
     */
    public String getEverUniqyRandom() {

        UUID uuid = UUID.randomUUID();
        String randomUUIDString = uuid.toString();

        return randomUUIDString;
    }

    /**
     * Applies the style only when the activity is present and the fragment is attached; xFragment
     * itself must not be null. applyStyle with force set to true overrides attributes already in
     * the theme and affects views inflated afterwards, and the id is kept in
     * ProjectConstants.ThemeId.
     */
    public void SetTheme(Activity activity, Fragment xFragment, int theme) {

        if (activity != null && xFragment.isAdded()) {

            Objects.requireNonNull(activity).getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }

    /**
     * Creates an empty file at path; returns false when it already exists or when creation throws,
     * for example because the parent folder is missing.
     */
    public boolean createFile(String path, Context context) {

        File file = new File(path);
        try {

            if (file.exists()) {
                return false;
            } else {
                return file.createNewFile();
            }
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * The extension is everything after the last dot anywhere in the path, so a dot in a folder
     * name with none in the file name makes the platform lookup return null. A path with no dot at
     * all returns null.
     */
    public String getMimeType(String filePath) {

        String mimeType = null;
        if (filePath.lastIndexOf(".") != -1) {

            String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // mpp files are reported as a generic binary stream instead of going through the
            // platform lookup.
            if (ext.equals("mpp")) {

                mimeType = "application/octet-stream";
            } else {

                mimeType = mime.getMimeTypeFromExtension(ext);
            }
        }

        // Both Excel types (xlsx and xls) collapse to application/msexcel and the docx type to
        // application/msword; other types pass through unchanged.
        if (mimeType != null && !mimeType.isEmpty()) {
            if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || mimeType.equals("application/vnd.ms-excel")) {
                mimeType = "application/msexcel";
            } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                mimeType = "application/msword";
            }
        }
        return mimeType;
    }

    /**
     * Buckets the age of a date into localized phrases. Worked numbers: a 90-minute gap (5,400,000
     * ms) is under 2 × HOUR_MILLIS and gives an_hour_ago; 5 hours gives "5 " plus hours_ago; 30
     * hours gives yesterday; 72 hours gives "3 " plus days_ago.
     */
    public String getTimeAgo(Date date, Context ctx) {

        long time = date.getTime();
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = new Date().getTime();
        // Zero, negative and future times all fall through to in_the_future. Counts use integer
        // division and the buckets are checked in order, so 119 minutes still reads as an hour ago
        // and 47 hours as yesterday.
        if (time <= now && time > 0) {
            final long diff = now - time;
            if (diff < MINUTE_MILLIS) {
                return ctx.getString(R.string.moment_ago);
            } else if (diff < 2 * MINUTE_MILLIS) {
                return ctx.getString(R.string.minute_ago);
            } else if (diff < 60 * MINUTE_MILLIS) {
                return diff / MINUTE_MILLIS + " " + ctx.getString(R.string.minutes_ago);
            } else if (diff < 2 * HOUR_MILLIS) {
                return ctx.getString(R.string.an_hour_ago);
            } else if (diff < 24 * HOUR_MILLIS) {
                return diff / HOUR_MILLIS + " " + ctx.getString(R.string.hours_ago);
            } else if (diff < 48 * HOUR_MILLIS) {
                return ctx.getString(R.string.yesterday);
            } else {
                return diff / DAY_MILLIS + " " + ctx.getString(R.string.days_ago);
            }
        } else {
            return ctx.getString(R.string.in_the_future);
        }

    }

    /**
     * Returns an empty string when none of the known formats parse the text; otherwise hands the
     * parsed date to the Date overload.
     */
    public String getTimeAgo(String pDate, Context context) {

        Date curDate = new Date();
        String datetime = "";
        Date d = null;
        d = getParseAllFormatToDate(pDate);

        if (d == null) {

            return "";
        } else {

            datetime = getTimeAgo(d, context);
        }

        return datetime;
    }

    /**
     * True only when both strings parse, fall on different calendar days and the start day comes
     * first; the same day, a reversed order or an unparseable value all give false. Times are
     * dropped first, so 23:00 on one day against 01:00 the next counts as valid.
     */
    public boolean ValidStartAndEndDateAfter(String pStartDate, String pEndDate) {

        boolean isValied = false;
        try {
            Date lExStartDate = getParseAllFormatToDate(pStartDate);
            Date lExEndDate = getParseAllFormatToDate(pEndDate);
            Calendar lStartDateCal = null;
            if (lExStartDate != null) {

                lStartDateCal = DateToCalendarWithOutTime(lExStartDate);
            }

            Calendar lEndDateCal = null;
            if (lExEndDate != null) {

                lEndDateCal = DateToCalendarWithOutTime(lExEndDate);
            }


            if (lStartDateCal != null && lEndDateCal != null) {

                // Day-month-year keys compare calendar days only; Calendar.MONTH is zero-based,
                // which does not matter for an equality test.
                String lStartData = "" + lStartDateCal.get(Calendar.DAY_OF_MONTH) + "-" + lStartDateCal.get(Calendar.MONTH) + "-" + lStartDateCal.get(Calendar.YEAR);
                String lEndData = "" + lEndDateCal.get(Calendar.DAY_OF_MONTH) + "-" + lEndDateCal.get(Calendar.MONTH) + "-" + lEndDateCal.get(Calendar.YEAR);

                if (!(lStartData.equals(lEndData))) {

                    if (lStartDateCal.before(lEndDateCal)) {

                        isValied = true;
                    } else {

                        isValied = false;
                    }
                } else {

                    isValied = false;
                }
            }
        } catch (Exception e) {

            isValied = false;
        }

        return isValied;
    }

    /**
     * Unlike ValidStartAndEndDateAfter, the same calendar day is accepted: the result is true when
     * both parse and the start day is on or before the end day.
     */
    public boolean ValidStartAndEndDate(String pStartDate, String pEndDate) {

        boolean isValied = false;
        try {
            Date lExStartDate = getParseAllFormatToDate(pStartDate);
            Date lExEndDate = getParseAllFormatToDate(pEndDate);
            Calendar lStartDateCal = null;
            if (lExStartDate != null) {

                lStartDateCal = DateToCalendarWithOutTime(lExStartDate);
            }

            Calendar lEndDateCal = null;
            if (lExEndDate != null) {

                lEndDateCal = DateToCalendarWithOutTime(lExEndDate);
            }


            if (lStartDateCal != null && lEndDateCal != null) {

                String lStartData = "" + lStartDateCal.get(Calendar.DAY_OF_MONTH) + "-" + lStartDateCal.get(Calendar.MONTH) + "-" + lStartDateCal.get(Calendar.YEAR);
                String lEndData = "" + lEndDateCal.get(Calendar.DAY_OF_MONTH) + "-" + lEndDateCal.get(Calendar.MONTH) + "-" + lEndDateCal.get(Calendar.YEAR);

                if ((lStartData.equals(lEndData))) {

                    isValied = true;
                } else {

                    if (lStartDateCal.before(lEndDateCal)) {

                        isValied = true;
                    } else {

                        isValied = false;
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return isValied;
    }

    /**
     * Adds pDays to the day of month, letting Calendar roll over month and year, and prints
     * yyyy-MM-dd in the device zone. MONTH is zero-based, so one is added before AddZero pads it:
     * month index 0 becomes "01".
     */
    public String GetStringDateByAddingWeeks(String pDate, int pDays) {

        String lSDate = null;
        try {

            Date lExStartDate = getParseAllFormatToDate(pDate);
            Calendar lStartDateCal = DateToCalendar(lExStartDate);
            lStartDateCal.add(Calendar.DAY_OF_MONTH, pDays);
            lSDate = lStartDateCal.get(Calendar.YEAR) + "-" + ProjectsShared.getInstance().AddZero((lStartDateCal.get(Calendar.MONTH) + 1)) + "-" + ProjectsShared.getInstance().AddZero(lStartDateCal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
        }

        return lSDate;
    }

    /**
     * Adds pDays calendar days and prints the result with DATE_TIME_FORMAT in UTC, so a moment
     * that reads 00:00 in a UTC+2 device zone prints as 22:00 of the day before. The shared
     * formatter keeps the UTC zone afterwards. Returns an empty string if anything throws.
     */
    public String GetStringDateByAddingDays(String pDate, int pDays) {

        String lSDate = "";
        try {

            Date lExStartDate = getParseAllFormatToDate(pDate);
            Calendar lStartDateCal = DateToCalendar(lExStartDate);
            lStartDateCal.add(Calendar.DATE, pDays);
            Date date = lStartDateCal.getTime();
            DATE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
            lSDate = DATE_TIME_FORMAT.format(date);

        } catch (Exception e) {
        }

        return lSDate;
    }

    /**
     * Returns false when either selected date lies strictly inside the sprint, that is after its
     * start and before its end; dates equal to a sprint boundary, ranges wholly outside and a
     * selection that wraps the whole sprint all give true. A parse failure is caught and leaves
     * false.
     */
    public boolean IsSprintDateBetweenProvidedDate(String pSprintStartDate, String pSprintEndDate, String pSelectedStartDate, String pSelectedEndDate) {

        boolean lIsDateExistWithSprint = false;
        try {

            // Sprint values arrive with a +00:00 offset suffix and selected values with a Z
            // suffix; stripping each leaves the yyyy-MM-dd text the pattern below expects.
            pSprintStartDate = pSprintStartDate.replace("T00:00:00+00:00", "");
            pSprintEndDate = pSprintEndDate.replace("T00:00:00+00:00", "");

            pSelectedStartDate = pSelectedStartDate.replace("T00:00:00Z", "");
            pSelectedEndDate = pSelectedEndDate.replace("T00:00:00Z", "");


            SimpleDateFormat lSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date lSprintStartDate = lSimpleDateFormat.parse(pSprintStartDate);
            Date lSprintEndDate = lSimpleDateFormat.parse(pSprintEndDate);
            Date lSelectedStartDate = lSimpleDateFormat.parse(pSelectedStartDate);
            Date lSelectedEndDate = lSimpleDateFormat.parse(pSelectedEndDate);


            if (lSprintStartDate != null && lSprintEndDate != null && lSelectedStartDate != null && lSelectedEndDate != null) {

                Calendar lSprintStartDateCal = DateToCalendarWithOutTime(lSprintStartDate);
                Calendar lSprintEndDateCal = DateToCalendarWithOutTime(lSprintEndDate);
                Calendar lSelectedStartDateCal = DateToCalendarWithOutTime(lSelectedStartDate);
                Calendar lSelectedEndDateCal = DateToCalendarWithOutTime(lSelectedEndDate);


                lIsDateExistWithSprint = true;
                // The comparisons use the parsed Date values, which already sit at midnight
                // because the pattern has no time part.
                if (lSelectedStartDate.after(lSprintStartDate) && lSelectedStartDate.before(lSprintEndDate)) {


                    lIsDateExistWithSprint = false;

                }


                if (lSelectedEndDate.after(lSprintStartDate) && lSelectedEndDate.before(lSprintEndDate)) {


                    lIsDateExistWithSprint = false;

                }

            } else {


                lIsDateExistWithSprint = true;
            }

        } catch (Exception e) {
        }


        return lIsDateExistWithSprint;
    }

    /**
     * Returns every day from the first date to the second, both included, stepping one day at a
     * time in the device zone; the list is empty when the first is after the second. Both strings
     * must parse as yyyy-MM-dd.
     */
    public List<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * Draws from 1 to 100 until it finds a value not yet in ProjectConstants.listIdontWantAnymore,
     * then records it there, so each value is handed out once while that list keeps it; with all
     * 100 recorded the loop has no value to stop on.
     */
    public int generateUniqueRandomNumber() {


        Random random = new Random();
        int randomNumber = 0;
        do {

            int randomNumbe = random.nextInt(100) + 1;
            randomNumber = randomNumbe;
        } while (ProjectConstants.listIdontWantAnymore.contains(randomNumber));
        ProjectConstants.listIdontWantAnymore.add(randomNumber);


        return randomNumber;
    }

    /**
     * Pads only one-character strings, so "7" becomes "07" while "" and "123" come back as given.
     */
    public String AddZero(String pData) {

        String lMonth = pData;
        if (pData.length() == 1) {


            lMonth = "0" + lMonth;
        }

        return lMonth;
    }


    /**
     * Copies the date into a device-zone calendar and zeroes hour, minute, second and millisecond,
     * so two moments on the same local day compare equal.
     */
    public Calendar DateToCalendarWithOutTime(Date pDate) {


        Calendar lCalendar = null;
        try {

            lCalendar = Calendar.getInstance();
            lCalendar.setTime(pDate);

            lCalendar.set(Calendar.HOUR_OF_DAY, 0);
            lCalendar.set(Calendar.MINUTE, 0);
            lCalendar.set(Calendar.SECOND, 0);
            lCalendar.set(Calendar.MILLISECOND, 0);
        } catch (Exception e) {
        }


        return lCalendar;
    }


    /**
     * Calendar.getInstance runs before setTime, so a null date that makes setTime throw still
     * returns a calendar, holding the current time.
     */
    public Calendar DateToCalendar(Date pDate) {


        Calendar lCalendar = null;
        try {

            lCalendar = Calendar.getInstance();
            lCalendar.setTime(pDate);
        } catch (Exception e) {
        }


        return lCalendar;
    }

    /**
     * Shows message in a toast built from the custom error_view layout, placed 500 px above the
     * bottom edge. It needs an Activity for its inflater; any failure is logged through
     * errorLogWrite instead of shown.
     */
    public void messageBox(String message, Activity context) {

        try {

            LayoutInflater inflater = context.getLayoutInflater();
            View layout = inflater.inflate(R.layout.error_view,
                    (ViewGroup) context.findViewById(R.id.message_window));

            TextView error_txt = (TextView) layout.findViewById(R.id.message_window);
            error_txt.setText(message);

            Toast toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.BOTTOM, 0, 500);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {

            errorLogWrite("TAG", e.getMessage().toString());
        }

    }

    /**
     * Reads the error body once (an OkHttp body can be consumed only once), takes ResponseDAO's
     * message when it is non-empty, and keeps the fixed fallback text when the body is empty,
     * unreadable or not the expected JSON. The alert then shows a single button and cannot be
     * closed by tapping outside.
     */
    public void ErrorHandling(ResponseBody pError, Activity pActivity) {

        String lErrorMessage = "Something went wrong, Please try again!";
        try {

            Gson gson = new Gson();
            Type type = new TypeToken<ResponseDAO>() {
            }.getType();
            ResponseDAO lAlert = gson.fromJson(pError.string(), type);
            if (lAlert != null && lAlert.getMessage() != null && lAlert.getMessage().length() > 0) {

                lErrorMessage = lAlert.getMessage();
            }
        } catch (Exception e) {


        }


        // Ok is hidden and the Cancel button carries the ok label, so only the cancel listener can
        // be reached from the screen.
        ProjectAlertDAO lProjectAlertDAO = new ProjectAlertDAO();
        lProjectAlertDAO.setTitle("Error!");
        lProjectAlertDAO.setMessage(lErrorMessage);
        lProjectAlertDAO.setOk_text("");

        lProjectAlertDAO.setCancel_text(pActivity.getString(R.string.ok));


        // Each listener dismisses whatever alert the shared field holds at click time and clears
        // it, so the next dialog starts from an empty slot.
        lProjectAlertDAO.setOkClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (alertFragmentDialog != null) {

                    alertFragmentDialog.dismiss();
                    alertFragmentDialog = null;
                }
            }
        });
        lProjectAlertDAO.setCancelClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (alertFragmentDialog != null) {

                    alertFragmentDialog.dismiss();
                    alertFragmentDialog = null;
                }
            }
        });

        lProjectAlertDAO.setOkVisible(false);
        lProjectAlertDAO.setCancelVisible(true);


        // Uses the framework fragment manager from getFragmentManager, not the support manager
        // used by the fragment helpers further down.
        alertFragmentDialog = AlertFragmentDialog.newInstance(lProjectAlertDAO);
        alertFragmentDialog.show(pActivity.getFragmentManager(), "alert");
        alertFragmentDialog.setCancelable(false);
    }


    /**
     * Same body parsing and fallback as ErrorHandling, but the message goes to the messageBox
     * toast instead of a dialog.
     */
    public void ErrorHandlingMessaage(ResponseBody pError, Activity pActivity) {

        String lErrorMessage = "Something went wrong, Please try again!";
        try {

            Gson gson = new Gson();
            Type type = new TypeToken<ResponseDAO>() {
            }.getType();
            ResponseDAO lAlert = gson.fromJson(pError.string(), type);
            if (lAlert != null && lAlert.getMessage() != null && lAlert.getMessage().length() > 0) {

                lErrorMessage = lAlert.getMessage();
            }
        } catch (Exception e) {


        }
        messageBox(lErrorMessage, pActivity);

    }

    /**
     * Same effect as ErrorHandlingMessaage: the body's message, or the fallback text, is shown
     * with messageBox.
     */
    public void ErrorMessage(ResponseBody pError, Activity pActivity) {

        String lErrorMessage = "Something went wrong, Please try again!";
        try {

            Gson gson = new Gson();
            Type type = new TypeToken<ResponseDAO>() {
            }.getType();
            ResponseDAO lAlert = gson.fromJson(pError.string(), type);

            if (lAlert != null && lAlert.getMessage() != null && lAlert.getMessage().length() > 0) {

                lErrorMessage = lAlert.getMessage();
            }
        } catch (Exception e) {


        }


        messageBox(lErrorMessage, pActivity);
    }


    /**
     * Wraps the text in a ProjectAlertDAO and shows it in a ToolTipFragmentDialog that a tap
     * outside can dismiss; the dialog is kept in toolTipFragmentDialog and failures are only
     * logged.
     */
    public void ToolTip(String pMessage, Activity pActivity) {

        try {

            ProjectAlertDAO lProjectAlertDAO = new ProjectAlertDAO();
            lProjectAlertDAO.setMessage(pMessage);
            toolTipFragmentDialog = ToolTipFragmentDialog.newInstance(lProjectAlertDAO);
            toolTipFragmentDialog.show(pActivity.getFragmentManager(), "alert");
            toolTipFragmentDialog.setCancelable(true);
        } catch (Exception e) {

            ProjectsShared.getInstance().errorLogWrite("excpetion", e.getMessage().toString());
        }
    }


    /**
     * Builds a general alert whose buttons appear only when their text is non-empty; pOkText and
     * pCancelText must not be null since their lengths are read. The image flag and name travel in
     * the DAO for AlertFragmentDialog to use.
     */
    public void DialogForAllInOne(String pTitle, String pMessage, String pOkText, String pCancelText, boolean pImage, String iMageName, Activity bContext) {


        ProjectAlertDAO lProjectAlertDAO = new ProjectAlertDAO();
        lProjectAlertDAO.setTitle(pTitle);
        lProjectAlertDAO.setMessage(pMessage);
        lProjectAlertDAO.setImage(pImage);
        lProjectAlertDAO.setiMageName(iMageName);
        lProjectAlertDAO.setOk_text(pOkText);
        lProjectAlertDAO.setCancel_text(pCancelText);


        if (pOkText.length() > 0) {

            lProjectAlertDAO.setOkVisible(true);
        } else {

            lProjectAlertDAO.setOkVisible(false);
        }

        if (pCancelText.length() > 0) {

            lProjectAlertDAO.setCancelVisible(true);
        } else {

            lProjectAlertDAO.setCancelVisible(false);
        }


        // After dismissing, an image name of ic_play_store turns Ok into a store link: the market
        // scheme is tried first and the web listing opens when no app handles it.
        lProjectAlertDAO.setOkClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (alertFragmentDialog != null) {

                    alertFragmentDialog.dismiss();
                    alertFragmentDialog = null;

                    if (iMageName != null && iMageName.length() > 0) {
                        if (iMageName.equals("ic_play_store")) {


                            try {
                                bContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lormetra.engagementprov2")));
                            } catch (ActivityNotFoundException anfe) {
                                bContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lormetra.engagementprov2")));
                            }
                        }
                    }
                }
            }
        });
        lProjectAlertDAO.setCancelClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (alertFragmentDialog != null) {

                    alertFragmentDialog.dismiss();
                    alertFragmentDialog = null;
                }
            }
        });


        // The new dialog replaces any reference still in alertFragmentDialog, and
        // setCancelable(false) leaves the buttons as the only way to close it.
        alertFragmentDialog = AlertFragmentDialog.newInstance(lProjectAlertDAO);
        alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
        alertFragmentDialog.setCancelable(false);
    }

    /**
     * Only logs the message under "TAG" through errorLogWrite; nothing appears on screen.
     */
    public void ErrormessageBox(String message, Context context) {

        errorLogWrite("TAG", message);

    }


    /**
     * Returns a calendar for the current moment in the device zone and locale.
     */
    public Calendar getTodayCalendar() {

        Calendar cd = null;
        try {

            cd = Calendar.getInstance();
        } catch (Exception e) {
        }

        return cd;
    }

    /**
     * The platform EMAIL_ADDRESS pattern decides first, and the second pattern can only turn a
     * match into a rejection. A digit-only local part with a domain of two letter labels is
     * rejected, while the same local part with three labels such as a.b.c is kept, because the
     * rejecting pattern must match the whole string.
     */
    public boolean isValidEmailAddress(String email) {
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // addresses whose local part holds only digits, dots, dashes or underscores are rejected
        String patern = "[0-9._-]+@[a-z]+\\.+[a-z]+";
        java.util.regex.Pattern p1 = java.util.regex.Pattern.compile(patern, Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher m1 = p1.matcher(email);
        if (m1.matches()) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Lower-cases the whole URL before matching the platform WEB_URL pattern, so letter case never
     * changes the result.
     */
    public boolean isValidUrl(String url) {

        return Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
    }

    /**
     * Returns true when either the Wi-Fi or the mobile network reports connected, not only Wi-Fi;
     * Wi-Fi is checked first and mobile only when that entry exists.
     */
    public boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo.isConnected()) {

            return true;
        } else if (mobileNetwork != null && mobileNetwork.isConnected()) {

            return true;
        } else {

            return false;
        }
    }


    /**
     * Returns o cast to clazz when it is an instance of it, else null; a null o also gives null
     * because isInstance(null) is false.
     */
    public <T> T as(Class<T> clazz, Object o) {
        if (clazz.isInstance(o)) {
            return clazz.cast(o);
        }

        return (null);
    }


    /**
     * Upper-cases the first character and lower-cases the rest of the whole string, so "hELLO
     * wORLD" becomes "Hello world"; str must be non-empty.
     */
    public String toTitleCase(String str) {

        return String.valueOf(str.charAt(0)).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Picks one of eight colours from the name's initials: the first letter of the first word plus
     * the first letter of the third word, or of the second word when there is no third.
     */
    public String GetRandomInitialColor(String pName) {

        String[] arrayColor = new String[8];
        arrayColor[0] = "#E95B51";
        arrayColor[1] = "#EEA240";
        arrayColor[2] = "#ED9FB2";
        arrayColor[3] = "#A1E3A3";
        arrayColor[4] = "#BAAAF5";
        arrayColor[5] = "#B0D8F2";
        arrayColor[6] = "#FAD86D";
        arrayColor[7] = "#B0B0B9";
        int lRandomInt = 0;
        if (pName != null && pName.length() > 0) {

            String[] lArrayString = null;
            String lSubString1 = "";
            String lSubString2 = "";

            if (pName != null && pName.length() > 0) {

                try {
                    lArrayString = pName.split(" ");
                } catch (Exception e) {

                    lSubString1 = pName.substring(0, 1);
                }

                try {
                    if (lArrayString[0] != null && lArrayString[0].length() > 0) {

                        lSubString1 = lArrayString[0].substring(0, 1);
                    }
                } catch (Exception e) {
                }

                try {

                    if (lArrayString[1] != null && lArrayString[1].length() > 0) {

                        lSubString2 = lArrayString[1].substring(0, 1);
                    }
                } catch (Exception e) {
                }


                try {

                    if (lArrayString[2] != null && lArrayString[2].length() > 0) {

                        // The third word's letter overwrites the second's, so for three or more
                        // words the pair is first and third.
                        lSubString2 = lArrayString[2].substring(0, 1);
                    }
                } catch (Exception e) {
                }

                char lInfirstChar = 0;
                try {

                    lInfirstChar = 0;
                    if (lSubString1 != null && lSubString1.length() > 0) {

                        lInfirstChar = lSubString1.charAt(0);
                    }
                } catch (Exception e) {

                }


                char lInSencondChar = 0;
                try {

                    lInSencondChar = 0;
                    if (lSubString2 != null && lSubString2.length() > 0) {

                        lInSencondChar = lSubString2.charAt(0);
                    }
                } catch (Exception e) {

                }

                try {
                    // The sum of the two char codes modulo 7 gives an index from 0 to 6. Example:
                    // "Alpha Lima" gives 'A' 65 + 'L' 76 = 141, and 141 % 7 = 1, so arrayColor[1].
                    // A one-word name adds 0, so "Zed" gives 90 % 7 = 6.
                    lRandomInt = (lInfirstChar + lInSencondChar) % 7;
                } catch (Exception e) {

                    lRandomInt = 0;
                }


            }
        }

        String lColor = "";
        // Index 0, whether from the sum or from a null or empty name, is replaced by a random
        // index from 0 to 7 inclusive, so such names can get different colours on each call and
        // arrayColor[7] is reached only this way.
        if (lRandomInt > 0) {


            lColor = arrayColor[lRandomInt];
        } else {

            lRandomInt = GenerateRandomNumber(0, 7);
            lColor = arrayColor[lRandomInt];

        }

        return lColor;
    }

    /**
     * Joins the first letter of up to three space-separated words in their original case, so "big
     * red dog cat" gives "brd". Runs of spaces create empty words that add nothing ("a  b" gives
     * "ab"); null or empty input returns "".
     */
    public String Initials(String pName) {

        String lInitialSub = "";
        if (pName != null && pName.length() > 0) {

            String[] lArrayString = null;
            String lSubString1 = "";
            String lSubString2 = "";
            String lSubString3 = "";

            try {
                lArrayString = pName.split(" ");
            } catch (Exception e) {

                lSubString1 = pName.substring(0, 1);
            }

            try {
                if (lArrayString[0] != null && lArrayString[0].length() > 0) {

                    lSubString1 = lArrayString[0].substring(0, 1);
                }
            } catch (Exception e) {
            }

            try {

                if (lArrayString[1] != null && lArrayString[1].length() > 0) {

                    lSubString2 = lArrayString[1].substring(0, 1);
                }
            } catch (Exception e) {
            }


            try {

                if (lArrayString[2] != null && lArrayString[2].length() > 0) {

                    lSubString3 = lArrayString[2].substring(0, 1);
                }
            } catch (Exception e) {
            }

            lInitialSub = lInitialSub + lSubString1;
            lInitialSub = lInitialSub + lSubString2;
            lInitialSub = lInitialSub + lSubString3;

        }

        return lInitialSub;
    }


    /**
     * Derives the extension from the MIME type through RealPathUtil.GetFileExtensionFromMimeType;
     * returns "" when mime is null or empty or the lookup throws.
     */
    public String getFileExtension(String fileName, String mime) {

        String lFileExrnsion = "";

        try {

            if (mime != null && mime.length() > 0) {

                lFileExrnsion = RealPathUtil.GetFileExtensionFromMimeType(mime);
            }
        } catch (Exception e) {
        }


        return lFileExrnsion;
    }


    /**
     * Cuts to pMaxLen characters and appends "..", so the result can be two longer than pMaxLen:
     * ("abcdefgh", 5) gives "abcde..". Shorter text comes back as is.
     */
    public String toSubStr(String pData, int pMaxLen) {

        String lInitialSub = pData;
        int lMaxLen = pMaxLen;

        if (lInitialSub.length() > lMaxLen) {

            lInitialSub = lInitialSub.substring(0, lMaxLen) + "..";
        }


        return lInitialSub;
    }

    /**
     * Cuts to pMaxLen characters with no ellipsis; the cast relies on SpannableString.subSequence
     * returning a SpannableString.
     */
    public SpannableString toSubStr(SpannableString pData, int pMaxLen) {

        SpannableString lInitialSub = pData;
        int lMaxLen = pMaxLen;

        if (lInitialSub.length() > lMaxLen) {

            lInitialSub = (SpannableString) lInitialSub.subSequence(0, lMaxLen);
        }


        return lInitialSub;
    }

    /**
     * Like the String toSubStr but with no ellipsis, so the result never exceeds pMaxLen.
     */
    public String toSubStrTag(String pData, int pMaxLen) {

        String lInitialSub = pData;
        int lMaxLen = pMaxLen;

        if (lInitialSub.length() > lMaxLen) {

            lInitialSub = lInitialSub.substring(0, lMaxLen);
        }


        return lInitialSub;
    }

    /**
     * Replaces every occurrence of pRepLeft; returns null, not the original text, when pData or
     * pRepLeft is empty.
     */
    public String toReplaceStr(String pData, String pRepLeft, String pRepWith) {

        String lInitialSub = pData;

        if (pData.length() > 0 && pRepLeft.length() > 0) {

            lInitialSub = lInitialSub.replace(pRepLeft, pRepWith);
            return lInitialSub;
        }


        return null;
    }

    /**
     * Both bounds are inclusive: the range width is max - min + 1, so (0, 7) yields a value from 0
     * to 7.
     */
    public int GenerateRandomNumber(int min, int max) {

        return (int) (Math.floor(Math.random() * (max - min + 1)) + min);
    }

    /**
     * className is relative to the package name, so "ui.Main" starts <package>.ui.Main. The
     * resolved name is logged at error level on every call.
     */
    public void callIntent(String className, Activity context) {

        Intent intent = new Intent();
        String packgeName = context.getPackageName();

        intent.setClassName(packgeName, packgeName + "." + className);

        Log.e("Activity", packgeName + "." + className);
        context.startActivity(intent);
    }

    /**
     * Waits on a background thread in 100 ms ticks until time milliseconds have passed, rounding
     * up to a whole tick (250 gives three ticks, 300 ms), then finishes the activity and starts
     * className. The finally block performs the switch even when sleep is interrupted.
     */
    public void callIntentWithTime(String className, Activity context, int time, String data) {

        final int milSeconds = time;
        final int tick = 100;
        final Activity activity = context;
        final String activityName = className;

        Thread timeerThread = new Thread() {

            public void run() {

                int countTime = 0;
                try {

                    while (countTime < milSeconds) {

                        sleep(tick);
                        countTime = countTime + tick;
                    }
                } catch (Exception e) {

                } finally {

                    activity.finish();
                    callIntent(activityName, activity);
                }
            }
        };

        timeerThread.start();
    }


    /**
     * Same as the two-argument callIntent, but copies the bundle's extras onto the intent when a
     * bundle is given.
     */
    public void callIntent(String className, Activity context, Bundle bundle) {
        Intent intent = new Intent();
        String packgeName = context.getPackageName();
        if (bundle != null)
            intent.putExtras(bundle);
        intent.setClassName(packgeName, packgeName + "." + className);

        Log.e("Activity", packgeName + "." + className);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the current task before the
     * target starts, so Back cannot return to earlier screens.
     */
    public void callIntentClearAllActivities(String className, Activity context, Bundle bundle) {

        Intent intent = new Intent();
        String packgeName = context.getPackageName();
        if (bundle != null)
            intent.putExtras(bundle);
        intent.setClassName(packgeName, packgeName + "." + className);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        Log.e("Activity", packgeName + "." + className);
        context.startActivity(intent);
    }

    /**
     * The result arrives in the calling activity's onActivityResult under requestCode.
     */
    public void callIntentWithResult(String className, Activity context, Bundle bundle, int requestCode) {


        String packgeName = context.getPackageName();
        Intent intent = new Intent();
        if (bundle != null)
            intent.putExtras(bundle);
        intent.setClassName(packgeName, packgeName + "." + className);

        Log.e("Activity", packgeName + "." + className);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Empty text gives 0; any other text that is not an integer throws NumberFormatException from
     * Integer.parseInt.
     */
    public int GetIntValue(String data) {

        int lValue = 0;
        if (data.length() > 0) {

            lValue = Integer.parseInt(data);
        }

        return lValue;
    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss in the device zone.
     */
    public String GetTime() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeText = df.format(c.getTime());
        return timeText;
    }

    /**
     * Formats with thousands grouping and no decimals using English symbols, so 1234567.6 gives
     * "1,234,568". A null value makes format throw and the method returns "".
     */
    public String getUAEAmountFromDecimal(Double pValue) {


        String lString = "";
        try {


            DecimalFormat lformat = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.ENGLISH));

            lString = lformat.format((Number) pValue);

        } catch (android.net.ParseException e) {

        } catch (Exception e) {

        }


        return lString;
    }

    /**
     * Writes only while ProjectConstants.isLog is false; the same flag gates the HTTP body logger
     * and ShowPrettyProfiler.
     */
    public void errorLogWrite(String TAG, String message) {

        if (!ProjectConstants.isLog) {

            Log.e(TAG, message);
        }
    }

    /**
     * Writes at debug level on every call, with no flag check.
     */
    public void logWrite(String TAG, String message) {

        Log.d(TAG, message);

    }

    /**
     * Formats in UTC with pattern yyyy-MMM-dd HH:mm:ssZ, so the offset prints as +0000 and the
     * month as a short name in the device locale.
     */
    public String getUTCFormat(Date date) {


        SimpleDateFormat lFormatter = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ssZ");
        lFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String olsonName = lFormatter.format(date);

        return olsonName;
    }


    /**
     * Date only, as yyyy-MMM-dd in the device zone and locale.
     */
    public String getOnlyDateFormat(Date date) {


        SimpleDateFormat lFormatter = new SimpleDateFormat("yyyy-MMM-dd");
        String olsonName = lFormatter.format(date);

        return olsonName;
    }

    /**
     * SS sets a minimum of two digits for milliseconds without truncating, so 7 ms prints "07" and
     * 123 ms prints "123".
     */
    public String getOnlyTimeFormat(Date date) {


        SimpleDateFormat lFormatter = new SimpleDateFormat("HH:mm:ss:SS");
        String olsonName = lFormatter.format(date);

        return olsonName;
    }

    /**
     * Deep-copies through JSON: the DAO's own toJson output is parsed back with Gson, so the copy
     * holds only what toJson writes. Null input or any serialization failure returns null.
     */
    public ProjectFilterPostDAO GetCloneFilter(ProjectFilterPostDAO pProjectFilterPostDAO) {

        ProjectFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, ProjectFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * Same JSON round trip as GetCloneFilter, giving a ProjectUserDAO that shares no objects with
     * the original.
     */
    public ProjectUserDAO GetCloneUser(ProjectUserDAO pProjectUserDAO) {

        ProjectUserDAO lProjectUserDAO = null;
        if (pProjectUserDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectUserDAO.toJson();
                lProjectUserDAO = gson.fromJson(json1, ProjectUserDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectUserDAO;
    }

    /**
     * JSON round-trip copy of a requirement filter; null input or a failed parse returns null.
     */
    public ProjectRequirementFilterPostDAO GetCloneReqirementFilter(ProjectRequirementFilterPostDAO pProjectFilterPostDAO) {

        ProjectRequirementFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, ProjectRequirementFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * Only the selection type is set, to "project"; no fields of the tracker are copied.
     */
    public EntityBugCreateDAO GetCloneSelectionEntity(TrackerDAO pBugDA0) {

        EntityBugCreateDAO lEntityBugCreateDAO = new EntityBugCreateDAO();

        try {
            lEntityBugCreateDAO.setSelectioType("project");
        } catch (Exception e) {
        }
        return lEntityBugCreateDAO;
    }

    /**
     * Maps getRelatesTo codes to a selection type: "1" project, "2" requirement, "3" deliverable,
     * "5" roadblock; any other code leaves the type unset. Each linked entity with a positive id
     * is then attached as a small DAO with its id and title (roadblocks carry only the id). An
     * exception, such as a null relatesTo, stops at that point and returns what was filled so far.
     */
    public EntityBugCreateDAO GetCloneSelectionEntity(BugDAO pBugDA0) {

        EntityBugCreateDAO lEntityBugCreateDAO = new EntityBugCreateDAO();

        try {


            if (pBugDA0.getRelatesTo().equals("1")) {

                lEntityBugCreateDAO.setSelectioType("project");
            } else if (pBugDA0.getRelatesTo().equals("2")) {

                lEntityBugCreateDAO.setSelectioType("requirement");
            } else if (pBugDA0.getRelatesTo().equals("3")) {

                lEntityBugCreateDAO.setSelectioType("deliverable");
            } else if (pBugDA0.getRelatesTo().equals("3")) {

                lEntityBugCreateDAO.setSelectioType("deliverable");
            } else if (pBugDA0.getRelatesTo().equals("5")) {

                lEntityBugCreateDAO.setSelectioType("roadblock");
            }

            if (pBugDA0.getProjectId() > 0) {

                ProjectsDAO lProjectsDAO = new ProjectsDAO();
                lProjectsDAO.setProjectId(pBugDA0.getProjectId());
                lProjectsDAO.setProjectName(pBugDA0.getProjectTitle());

                lEntityBugCreateDAO.setmProject(lProjectsDAO);
            }

            if (pBugDA0.getRequirementId() > 0) {

                ProjectsRequirementsDAO lProjectsRequirementsDAO = new ProjectsRequirementsDAO();
                lProjectsRequirementsDAO.setRequirementId(pBugDA0.getRequirementId());
                lProjectsRequirementsDAO.setTitle(pBugDA0.getRequirementTitle());

                lEntityBugCreateDAO.setmRequirement(lProjectsRequirementsDAO);
            }

            if (pBugDA0.getDeliverableId() > 0) {

                MyDeliverablesDAO lMyDeliverablesDAO = new MyDeliverablesDAO();
                lMyDeliverablesDAO.setDeliverableId(pBugDA0.getDeliverableId());
                lMyDeliverablesDAO.setTitle(pBugDA0.getDeliverableTitle());

                lEntityBugCreateDAO.setmDeliverable(lMyDeliverablesDAO);
            }

            if (pBugDA0.getRoadBlockId() > 0) {

                RoadBlockDAO lRoadBlockDAO = new RoadBlockDAO();
                lRoadBlockDAO.setRoadBlockId(pBugDA0.getRoadBlockId());

                lEntityBugCreateDAO.setmRoadBlock(lRoadBlockDAO);
            }
        } catch (Exception e) {
        }
        return lEntityBugCreateDAO;
    }


    /**
     * JSON round-trip copy of a sprint filter, as in GetCloneFilter.
     */
    public ProjectSprintFilterPostDAO GetCloneSprintFilter(ProjectSprintFilterPostDAO pProjectFilterPostDAO) {

        ProjectSprintFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, ProjectSprintFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * JSON round-trip copy of a backlog filter; null in gives null out.
     */
    public ProjectBackLogFilterPostDAO GetCloneBackLogFilter(ProjectBackLogFilterPostDAO pProjectFilterPostDAO) {

        ProjectBackLogFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, ProjectBackLogFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * JSON round-trip copy of a bugs filter; failures return null.
     */
    public ProjectBugsFilterPostDAO GetCloneBugsFilter(ProjectBugsFilterPostDAO pProjectFilterPostDAO) {

        ProjectBugsFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, ProjectBugsFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * JSON round-trip copy of a sprint deliverables filter.
     */
    public SprintDelivareablesFilterPostDAO GetCloneSprintDeliverableFilter(SprintDelivareablesFilterPostDAO pProjectFilterPostDAO) {

        SprintDelivareablesFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, SprintDelivareablesFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * JSON round-trip copy of a deliverables requirement filter.
     */
    public DeliverablesRequirementFilterPostDAO GetCloneDeliverablesFilter(DeliverablesRequirementFilterPostDAO pProjectFilterPostDAO) {

        DeliverablesRequirementFilterPostDAO lProjectFilterPostDAO = null;
        if (pProjectFilterPostDAO != null) {

            try {

                Gson gson = new Gson();
                String json1 = pProjectFilterPostDAO.toJson();
                lProjectFilterPostDAO = gson.fromJson(json1, DeliverablesRequirementFilterPostDAO.class);
            } catch (Exception e) {

            }
        }

        return lProjectFilterPostDAO;
    }

    /**
     * Up to two decimals with English symbols and no trailing zeros: 3.456 gives "3.46" and 2.0
     * gives "2". Failures are logged and return "".
     */
    public String getDecimalRound(Double pValue) {


        String lString = "";
        try {


            DecimalFormat lformat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH));

            lString = lformat.format((Number) pValue);

        } catch (Exception e) {

            ProjectsShared.getInstance().errorLogWrite("error", e.getMessage().toString());
        }


        return lString;
    }


    /**
     * Returns the value as a SpannableString with no spans applied; a null or empty value gives an
     * empty one.
     */
    public Spannable getSearchedTextHighlight(String pSearkKey, String pOrigeValue) {

        if (pOrigeValue != null && pOrigeValue.length() > 0) {


            return new SpannableString(pOrigeValue);
        }

        return new SpannableString("");
    }

    /**
     * Trims, then replaces each character that is not an ASCII letter or a dot, digits included,
     * with pReplace: (" a-1 b ", "_") gives "a___b".
     */
    public String ReplaceSpeicalChars(String pData, String pReplace) {

        String lRotationNumber = pData.trim();
        lRotationNumber = lRotationNumber.replaceAll("[^a-zA-Z.]", pReplace);
        return lRotationNumber;
    }


    /**
     * The pattern is anchored at both ends, so find succeeds only for a whole string of ASCII
     * letters and digits; the empty string matches and returns true.
     */
    public boolean isAlphanumeric(String str) {

        java.util.regex.Pattern p = java.util.regex.Pattern.compile("^[a-zA-Z0-9]*$");

        java.util.regex.Matcher m = p.matcher(str);
        if (m.find()) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * The steps run in order: complete tags, then a tag cut off by a line break, then all
     * newlines, then everything up to the first remaining '>'. Finally "&nbsp;" and "&amp;" are
     * removed rather than turned into characters.
     */
    public String removeHtml(String pHtml) {

        try {
            // Example: "<p>a &amp; b</p>" loses both tags in this first step, the next three steps
            // change nothing, and dropping "&amp;" leaves "a  b" with two spaces.
            pHtml = pHtml.replaceAll("<(.*?)\\>", "");
            pHtml = pHtml.replaceAll("<(.*?)\\\n", "");
            pHtml = pHtml.replaceAll("\n", "");
            pHtml = pHtml.replaceFirst("(.*?)\\>", "");
            pHtml = pHtml.replaceAll("&nbsp;", "");
            pHtml = pHtml.replaceAll("&amp;", "");
        } catch (Exception e) {


        }
        return pHtml;
    }

    /**
     * Returns null, not "", when the key is missing, because null is the default passed to
     * getString.
     */
    public String ReadPref(String pKey, String pPrefName, Context context) {

        String value = "";

        SharedPreferences prefs = context.getSharedPreferences(pPrefName, Context.MODE_PRIVATE);
        value = prefs.getString(pKey, null);

        return value;
    }

    /**
     * commit writes synchronously and blocks the calling thread until the value is stored.
     */
    public void WritePref(String pKey, String pValue, String pPrefName, Context context) {

        SharedPreferences.Editor editor = context.getSharedPreferences(pPrefName, Context.MODE_PRIVATE).edit();
        editor.putString(pKey, pValue);
        editor.commit();
    }

    /**
     * The returned bitmap comes from createScaledBitmap, dividing both sides by pScale with
     * integer division: 801×600 at scale 2 becomes 400×300. A scale of 0 or less returns null.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, Activity activity, int pScale) {

        Bitmap lBitmap = null;
        try {


            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            int heightRatio = (int) Math.ceil(options.outHeight / (float) height);
            int widthRatio = (int) Math.ceil(options.outWidth / (float) width);

            if (heightRatio > 1 && widthRatio > 1) {
                if (heightRatio > widthRatio) {
                    options.inSampleSize = heightRatio;
                } else {
                    options.inSampleSize = widthRatio;
                }
            }


            options.inJustDecodeBounds = false;

            if (pScale > 0) {
                lBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / pScale, bitmap.getHeight() / pScale, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lBitmap;
    }

    /**
     * Removes every key in the named preferences file and commits synchronously.
     */
    public void ClearPref(String pPrefName, Context context) {

        SharedPreferences.Editor editor = null;
        editor = context.getSharedPreferences(pPrefName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();

    }


    /**
     * Decodes image bytes into a bitmap; null input returns null, and decodeByteArray itself
     * returns null for data it cannot decode.
     */
    public Bitmap ShowPhoto(byte[] imageByte) {

        try {


            if (imageByte != null) {

                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                return bitmap;
            }
        } catch (Exception e) {

            errorLogWrite("TAG", e.getMessage().toString());
        }


        return null;
    }

    /**
     * With no calendar, returns a calendar set to the parsed moment. With one, adds the parsed
     * time of day to it in place: a calendar at midnight and a value at 14:30:15 end at 14:30:15
     * of that calendar's day. An unparseable string makes setTime throw on the null date, and null
     * is returned.
     */
    public Calendar parseStringToTime(Calendar calander, String date) {

        try {

            if (calander == null) {

                Date aDate = getParseAllFormatToDate(date);
                Calendar aCalander = Calendar.getInstance();
                aCalander.setTime(aDate);
                // HOUR is the 12-hour field and is only logged here; the other branch uses
                // HOUR_OF_DAY for the arithmetic.
                int hour = aCalander.get(Calendar.HOUR);
                int minute = aCalander.get(Calendar.MINUTE);
                int second = aCalander.get(Calendar.SECOND);
                errorLogWrite("int minute = aCalander.get(Calendar.MINUTE);", hour + ":" + minute + ":" + second);

                calander = aCalander;
                return calander;

            } else {

                Date aDate = getParseAllFormatToDate(date);
                Calendar aCalander = Calendar.getInstance();
                aCalander.setTime(aDate);
                int hour = aCalander.get(Calendar.HOUR_OF_DAY);
                int minute = aCalander.get(Calendar.MINUTE);
                int second = aCalander.get(Calendar.SECOND);

                calander.add(Calendar.HOUR, hour);
                calander.add(Calendar.MINUTE, minute);
                calander.add(Calendar.SECOND, second);

                return calander;
            }
        } catch (Exception e) {

            Log.e("error " + date, "");
        }

        return null;
    }

    /**
     * Pads values up to 9 to two digits: 5 gives "05" and 12 gives "12".
     */
    public String AddZero(int date) {


        String lInitialSub = "";

        if (date <= 9) {

            lInitialSub = "0" + date;
        } else {

            lInitialSub = "" + date;
        }


        return lInitialSub;
    }


    /**
     * Uses the 12-hour HOUR field with no AM/PM marker, so 14:05:09 prints as "02:05:09"; a null
     * calendar gives "".
     */
    public String parseTimeToCalender(Calendar calander) {

        String lTime = "";
        if (calander != null) {
            try {
                int hour = calander.get(Calendar.HOUR);
                int minute = calander.get(Calendar.MINUTE);
                int second = calander.get(Calendar.SECOND);

                lTime = AddZero(hour) + ":" + AddZero(minute) + ":" + AddZero(second);
            } catch (Exception e) {


            }

        }

        return lTime;
    }


    /**
     * Rounds the value to a whole number with %.0f and draws the last four characters, "km/h", at
     * half size: 87.6 gives "88km/h".
     */
    public SpannableString getMaxSpeedFromDouble_(double value) {

        SpannableString uniqueSpan = new SpannableString(String.format("%.0f", value) + "km/h");
        uniqueSpan.setSpan(new RelativeSizeSpan(0.5f), uniqueSpan.length() - 4, uniqueSpan.length(), 0);

        return uniqueSpan;
    }

    /**
     * A random UUID string always has 36 characters with a hyphen at index 8, so the first 16
     * characters look like xxxxxxxx-xxxx-xx and the length check passes.
     */
    public String Get16DigitKey() {

        String lRandomKey = UUID.randomUUID().toString().substring(0, 16);

        if (lRandomKey.length() == 16) {

            return lRandomKey;
        } else {

            return "ABCDEFGHIJ123456";
        }
    }


    public String GetRandomColor() {

        Random generator = new Random();
        // nextInt(16777215) yields 0 to 16777214, so pure white (FFFFFF) is never produced.
        int n = generator.nextInt(16777215);

        // convert to upper-case hex digits
        String lHex = "";
        while (n != 0) {
            int lDigit = n % 16;
            if (lDigit < 10) {
                lHex = Integer.toString(lDigit) + lHex;
            } else {
                // Adding 55 maps digit values 10 to 15 onto the ASCII codes of 'A' to 'F' (65 to
                // 70).
                lHex = (char) (lDigit + 55) + lHex;
            }
            n = n / 16;
        }

        // left-pad with zeros to six digits
        String lPadding = "";
        if (lHex.length() < 6) {
            // Formatting 0 with width 6 minus the length yields that many zeros. Example: n = 255
            // builds "FF", pads with "0000" and returns "#0000FF"; n = 0 skips the loop and gives
            // "#000000".
            lPadding = String.format("%0" + (6 - lHex.length()) + "d", 0);
        }

        return "#" + lPadding + lHex;
    }


    /**
     * Builds a Retrofit client for an explicit base URL with no auth headers, logging the URL
     * first. Retrofit requires a base URL with a path to end in '/'. The added interceptor
     * rebuilds each request unchanged.
     */
    public Retrofit GetHttpRetrofit(final Context contextLoading, String pURl) {


        Log.e("<><><>USER URL:", pURl);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new PrettyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Body-level logging through PrettyLogger is attached only while ProjectConstants.isLog is
        // false.
        if (!ProjectConstants.isLog) {
            httpClient.addInterceptor(interceptor);
        }

        // Connect, read and write each allow two minutes here; the two single-argument
        // GetHttpRetrofit overloads allow five.
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.writeTimeout(2, TimeUnit.MINUTES);


        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {


                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        // Dates in JSON are read and written as yyyy-MM-dd'T'HH:mm:ssZ, where Z is an RFC 822
        // offset such as +0000.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        return new Retrofit.Builder()
                .baseUrl(pURl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }


    /**
     * Same setup as the Context overload, with logger, two-minute timeouts and a pass-through
     * interceptor, but the URL is not logged.
     */
    public Retrofit GetHttpRetrofit(final Activity activity, String pURl) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new PrettyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        if (!ProjectConstants.isLog) {
            httpClient.addInterceptor(interceptor);
        }

        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.writeTimeout(2, TimeUnit.MINUTES);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {


                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();
                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });


        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        return new Retrofit.Builder()
                .baseUrl(pURl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }


    /**
     * Adds a Bearer header only when token is non-empty, and always a language header from
     * ProjectApplication's current user; both are evaluated per request, so that user must be set
     * whenever a call runs.
     */
    public Retrofit GetHttpRetrofit(final Activity activity, String pURl, String token) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new PrettyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Interceptors run in the order added, so the body logger sees each request before the
        // header interceptor below changes it, and the logged request lacks the Authorization and
        // language headers.
        if (!ProjectConstants.isLog) {
            httpClient.addInterceptor(interceptor);
        }

        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.writeTimeout(2, TimeUnit.MINUTES);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {


                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder();

                if (token != null && token.length() > 0) {

                    requestBuilder.header("Authorization", "Bearer " + token);
                }

                requestBuilder.header("language", "" + ProjectApplication.getInstance().getProjectUser().getLangugeCode());


                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });


        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        return new Retrofit.Builder()
                .baseUrl(pURl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }


    /**
     * Authorization and language come from pUser, but the base URL comes from ProjectApplication's
     * current user, so the two can belong to different users. The scheme word is sent in lower
     * case as "bearer".
     */
    public Retrofit GetHttpRetrofitByUser(Context context, final ProjectUserDAO pUser) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new PrettyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        if (!ProjectConstants.isLog) {
            httpClient.addInterceptor(interceptor);
        }

        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.writeTimeout(2, TimeUnit.MINUTES);


        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {


                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();


                requestBuilder.header("Authorization", "bearer " + pUser.getAccess_token());


                requestBuilder.header("language", "" + pUser.getLangugeCode());

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();


        return new Retrofit.Builder()
                .baseUrl(ProjectApplication.getInstance().getProjectUser().getProjectInfo().getProject_base_url())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }

    /**
     * Reads token, language and base URL from ProjectApplication's current user: the base URL once
     * at build time, the headers each time a request runs. Timeouts are five minutes.
     */
    public Retrofit GetHttpRetrofit(Context context) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new PrettyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        if (!ProjectConstants.isLog) {
            httpClient.addInterceptor(interceptor);
        }

        httpClient.connectTimeout(5, TimeUnit.MINUTES);
        httpClient.readTimeout(5, TimeUnit.MINUTES);
        httpClient.writeTimeout(5, TimeUnit.MINUTES);


        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {


                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();


                requestBuilder.header("Authorization", "bearer " + ProjectApplication.getInstance().getProjectUser().getAccess_token());


                requestBuilder.header("language", "" + ProjectApplication.getInstance().getProjectUser().getLangugeCode());

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();


        return new Retrofit.Builder()
                .baseUrl(ProjectApplication.getInstance().getProjectUser().getProjectInfo().getProject_base_url())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }

    /**
     * Activity overload with the same headers, base URL source and five-minute timeouts as the
     * Context version.
     */
    public Retrofit GetHttpRetrofit(Activity context) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new PrettyLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        if (!ProjectConstants.isLog) {
            httpClient.addInterceptor(interceptor);
        }

        httpClient.connectTimeout(5, TimeUnit.MINUTES);
        httpClient.readTimeout(5, TimeUnit.MINUTES);
        httpClient.writeTimeout(5, TimeUnit.MINUTES);


        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();

                requestBuilder.header("Authorization", "bearer " + ProjectApplication.getInstance().getProjectUser().getAccess_token());

                requestBuilder.header("language", "" + ProjectApplication.getInstance().getProjectUser().getLangugeCode());

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        return new Retrofit.Builder()
                .baseUrl(ProjectApplication.getInstance().getProjectUser().getProjectInfo().getProject_base_url())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }

    public void ClearProfiles() {


    }

    /**
     * Current moment through getUTCFormat, in UTC with a +0000 suffix.
     */
    public String GetCurrenTime() {

        Date date = new Date();
        String lUTCTime = getUTCFormat(date);
        return lUTCTime;
    }


    /**
     * Current moment in UTC as yyyy-MM-dd'T'HH:mm:ss with no offset; it also leaves the shared
     * DATE_TIME_FORMAT set to UTC for every later parse or format.
     */
    public String GetCurrentDateTime() {


        Date date = new Date();
        DATE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        String lUTCTime = DATE_TIME_FORMAT.format(date);
        return lUTCTime;
    }

    /**
     * Parses the string, moves the moment back by the device zone's offset with localToUtc, and
     * prints it in the device zone as dd MMM yyyy h:mm a, so in a UTC+4 zone a value that reads
     * 10:00 displays as 6:00. Unparseable input gives "".
     */
    public String getDisplayDateTimeWithoutUCT(String pdate) {

        Date d = null;
        try {

            d = getParseAllFormatToDate(pdate);
        } catch (Exception e) {
        }

        String datetime = "";

        if (d != null) {

            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy h:mm a");

            displayFormat.setTimeZone(TimeZone.getDefault());

            Date d2 = localToUtc(d);
            datetime = displayFormat.format(d2);

        } else {

            datetime = "";
        }

        return datetime;
    }

    /**
     * Prints EEE d/yy after the localToUtc shift: weekday abbreviation, day of month and two-digit
     * year, with no month; the formatter uses the device zone.
     */
    public String getDisplayDate(String pdate) {

        Date d = null;
        try {

            d = getParseAllFormatToDate(pdate);
        } catch (Exception e) {
        }

        String datetime = "";

        if (d != null) {

            SimpleDateFormat displayFormat = new SimpleDateFormat("EEE d/yy");
            Date d2 = localToUtc(d);
            datetime = displayFormat.format(d2);

        } else {

            datetime = "";
        }

        return datetime;
    }


    /**
     * Prints h:mm a in UTC rather than the device zone; returns "" when the text does not parse.
     */
    public String getDisplayTime(String pdate) {

        String datetime = "";

        Date d = getParseAllFormatToDate(pdate);

        SimpleDateFormat displayFormat24 = new SimpleDateFormat("h:mm a");
        displayFormat24.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (d != null) {

            datetime = displayFormat24.format(d);
        }
        return datetime;
    }

    /**
     * Chooses date-and-time or date-only display; both paths parse with getParseAllFormatToDate
     * and print in the device zone.
     */
    public String getDisplayDateTime(String pdate, boolean IncludeTime) {

        if (IncludeTime) {

            return getDisplayDateTimeUTC2LOCAL(pdate);
        } else {

            return getDisplayDateTimeUTC2LOCALNoTime(pdate);
        }
    }

    /**
     * utcToLocal returns its argument, so the parsed moment is printed unchanged in the device
     * zone as dd MMM yyyy h:mm a; unparseable input gives "".
     */
    public String getDisplayDateTimeUTC2LOCAL(String pdate) {

        Date d = null;
        try {
            d = getParseAllFormatToDate(pdate);
        } catch (Exception e) {
        }

        String datetime = "";

        if (d != null) {

            SimpleDateFormat displayFormat = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                displayFormat = new SimpleDateFormat("dd MMM yyyy h:mm a");
            } else {

                displayFormat = new SimpleDateFormat("dd MMM yyyy h:mm a");
            }

            Date d2 = utcToLocal(d);

            displayFormat.setTimeZone(TimeZone.getDefault());

            datetime = displayFormat.format(d2);
        } else {

            datetime = "";
        }

        return datetime;
    }


    /**
     * Date-only variant printing dd MMM yyyy in the device zone, "" when parsing fails.
     */
    public String getDisplayDateTimeUTC2LOCALNoTime(String
                                                            pdate) {

        Date d = null;
        try {
            d = getParseAllFormatToDate(pdate);
        } catch (Exception e) {
        }

        String datetime = "";

        if (d != null) {

            SimpleDateFormat displayFormat = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                displayFormat = new SimpleDateFormat("dd MMM yyyy");
            } else {


                displayFormat = new SimpleDateFormat("dd MMM yyyy");
            }

            Date d2 = utcToLocal(d);
            datetime = displayFormat.format(d2);
        } else {

            datetime = "";
        }

        return datetime;
    }


    /**
     * Returns the same Date object; no offset is applied.
     */
    public Date utcToLocal(Date pUtcDate) {

        return pUtcDate;
    }


    /**
     * Subtracts the device zone's offset at that instant, daylight saving included; with a +4 hour
     * offset the instant moves back 14,400,000 ms.
     */
    public Date localToUtc(Date pLocalDate) {
        return new Date(pLocalDate.getTime() - TimeZone.getDefault().getOffset(pLocalDate.getTime()));
    }

    /**
     * Each of the first nine patterns (the full ISO one and the eight month/day/year ones) is
     * tried in turn and each success overwrites the last, so when several parse the last one wins;
     * the three patterns after them run only when all nine failed. Null or unparseable input
     * returns null.
     */
    public Date getParseAllFormatToDate(String pDate) {

        Date d = null;
        try {
            d = DATE_TIME_FORMAT_FULL.parse(pDate);
        } catch (Exception e) {
        }

        try {
            d = DATE_TIME_FORMAT_BRAKET0.parse(pDate);
        } catch (Exception e) {
        }


        try {
            d = DATE_TIME_FORMAT_BRAKET1.parse(pDate);
        } catch (Exception e) {
        }

        try {
            d = DATE_TIME_FORMAT_BRAKET2.parse(pDate);
        } catch (Exception e) {
        }

        try {
            d = DATE_TIME_FORMAT_BRAKET3.parse(pDate);
        } catch (Exception e) {
        }
        try {
            d = DATE_TIME_FORMAT_BRAKET4.parse(pDate);
        } catch (Exception e) {
        }

        try {
            d = DATE_TIME_FORMAT_BRAKET5.parse(pDate);
        } catch (Exception e) {
        }

        try {
            d = DATE_TIME_FORMAT_BRAKET6.parse(pDate);
        } catch (Exception e) {
        }

        try {
            d = DATE_TIME_FORMAT_BRAKET7.parse(pDate);
        } catch (Exception e) {
        }

        // DATE_TIME_FORMAT uses Locale.US and whatever zone was last set on it, while
        // DATE_TIME_FORMAT_SQL has the same pattern with the device locale and zone.
        if (d == null) {
            try {
                d = DATE_TIME_FORMAT.parse(pDate);
            } catch (Exception e) {
            }
        }

        if (d == null) {
            try {
                d = DATE_TIME_FORMAT_SQL.parse(pDate);
            } catch (Exception e) {
            }
        }


        // Last resort, reading a two-digit year and time to the minute.
        if (d == null) {
            try {
                d = DATE_TIME_FORMAT_ALL_DAY.parse(pDate);
            } catch (Exception e) {
            }
        }

        return d;
    }


    /**
     * Scales to K, M or B with up to two decimals: 950 gives "950", 1500 gives "1.5K", 2345678
     * gives "2.35M". Zero and negative values give "0"; a null value throws on unboxing and
     * returns "".
     */
    public String getMKValue(Double pValue) {

        String lStringValue = "";
        try {

            if (pValue > 0 && pValue < 1000) {

                lStringValue = getUAEAmountFromDecimalRound(pValue);
            } else if (pValue >= 1000 && pValue < 1000000) {

                Double lValue = pValue / 1000;
                lStringValue = getUAEAmountFromDecimalRound(lValue);
                lStringValue = lStringValue + "K";
            } else if (pValue >= 1000000 && pValue < 1000000000) {

                Double lValue = pValue / 1000000;
                lStringValue = getUAEAmountFromDecimalRound(lValue);
                lStringValue = lStringValue + "M";
            } else if (pValue >= 1000000000) {

                Double lValue = pValue / 1000000000;
                lStringValue = getUAEAmountFromDecimalRound(lValue);
                lStringValue = lStringValue + "B";
            } else {

                lStringValue = "0";
            }
        } catch (Exception e) {
        }
        return lStringValue;
    }

    /**
     * Same #.## format with English symbols as getDecimalRound, but failures return "" without
     * logging.
     */
    public String getUAEAmountFromDecimalRound(Double pValue) {


        String lString = "";
        try {


            DecimalFormat lformat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH));
            lString = lformat.format((Number) pValue);

        } catch (Exception e) {

        }


        return lString;
    }


    /**
     * Replaces whatever fragment occupies container pPlace and records the change on the back
     * stack under the name " ", so Back restores the previous fragment.
     */
    public void AddFragmentWithBundle(Fragment pFragment, Bundle pBundle, FragmentActivity activity, int pPlace) {

        if (pBundle != null) {

            pFragment.setArguments(pBundle);
        }
        errorLogWrite("<><><>", pFragment.toString());
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(pPlace, pFragment).addToBackStack(" ").commit();
    }

    /**
     * Runs only while the parent fragment is attached, using its child fragment manager so the new
     * fragment lives inside the parent's view; errors are swallowed.
     */
    public void AddSubFragmentWithBundle(Fragment pFragment, Bundle pBundle, Fragment f, int pPlace) {

        try {


            if (f.isAdded()) {

                if (pBundle != null) {

                    pFragment.setArguments(pBundle);
                }
                FragmentTransaction ft = f.getChildFragmentManager().beginTransaction();
                ft.replace(pPlace, pFragment).addToBackStack(" ").commit();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Arguments are set even when pBundle is null, clearing earlier ones; setArguments throws once
     * the fragment's state is saved, and that exception is swallowed here. The four animations
     * cover enter, exit and their reversal on Back, and the tag lets findFragmentByTag locate the
     * fragment.
     */
    public void AddFragmentWithBundleOnBackStackWithTag(Fragment pFragment, Bundle pBundle, String pFragmentName, FragmentActivity activity, int pPlace) {

        try {


            Log.e("Fragment 6 ********", pFragment.toString());
            if (pBundle != null) {


                Log.e("Bundle 6 ********", pBundle.toString());
            }

            pFragment.setArguments(pBundle);
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction().setCustomAnimations(
                    R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    .replace(pPlace, pFragment, pFragmentName)
                    .addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Same transaction as AddFragmentWithBundleOnBackStackWithTag, without the logging.
     */
    public void ReplaceFragmentWithBundleOnBackStack(Fragment pFragment, Bundle pBundle, String pFragmentName, FragmentActivity activity, int pPlace) {

        try {
            pFragment.setArguments(pBundle);
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction().setCustomAnimations(
                    R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    .replace(pPlace, pFragment, pFragmentName)
                    .addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
        }
    }


    /**
     * Shrinks the view from its measured height toward zero and sets it GONE on the last frame.
     * Duration is the height in dp taken as milliseconds: 300 px at density 2 runs 150 ms.
     */
    public void collapse(final View view, Activity activity) {
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);
    }

    /**
     * Measures the view at the parent's exact width with unlimited height to learn its full
     * height, starts it at 1 px and grows it; the last frame switches to WRAP_CONTENT so later
     * content changes resize it. The parent must already be laid out for its width to be non-zero.
     */
    public void expand(final View view, Activity activity) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();


        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(anim);


    }


    public void ShowPrettyJson(Object pObject) {

        if (pObject != null) {

            if (!ProjectConstants.isLog) {


                GsonBuilder builder = new GsonBuilder();
                builder.setPrettyPrinting();
                Gson gson = builder.create();


                String jsonInString = gson.toJson(pObject);
            }
        }
    }

    /**
     * Logs the object as indented JSON at error level while ProjectConstants.isLog is false.
     */
    public void ShowPrettyProfiler(Object pObject) {

        if (pObject != null) {

            if (!ProjectConstants.isLog) {


                GsonBuilder builder = new GsonBuilder();
                builder.setPrettyPrinting();
                Gson gson = builder.create();
                String jsonInString = gson.toJson(pObject);
                Log.e("JSON:", jsonInString);
            }
        }
    }


    /**
     * pTheme is 1-based: 1 gives AppTheme and 12 gives AppTheme_Gold_Bahrain; any other value
     * falls outside the array and returns 0.
     */
    public int GetThemeR(int pTheme) {

        Integer[] arrayTheme = new Integer[12];
        arrayTheme[0] = R.style.AppTheme;
        arrayTheme[1] = R.style.AppTheme_Teal;
        arrayTheme[2] = R.style.AppTheme_PinkishOrange;
        arrayTheme[3] = R.style.AppTheme_Lipstick;
        arrayTheme[4] = R.style.AppTheme_YellowishOrange;
        arrayTheme[5] = R.style.AppTheme_Azure;
        arrayTheme[6] = R.style.AppTheme_LightishBlue;
        arrayTheme[7] = R.style.AppTheme_Blue;
        arrayTheme[8] = R.style.AppTheme_Purplish;
        arrayTheme[9] = R.style.AppTheme_Black;
        arrayTheme[10] = R.style.AppTheme_Gold;
        arrayTheme[11] = R.style.AppTheme_Gold_Bahrain;
        int lThemeId = 0;
        try {


            lThemeId = arrayTheme[pTheme - 1];
        } catch (Exception e) {
        }


        return lThemeId;
    }

    /**
     * Resolves colorPrimaryDark against the context's theme, following references; data holds the
     * colour when the attribute resolves to a colour value.
     */
    public int GetThemeColor(Context context) {

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);

        int color = typedValue.data;

        return color;
    }

    /**
     * Grants access only when the logged-in user's id equals the sprint owner's id.
     */
    public boolean UserHasSprintAccess(ProjectsSprintDAO pProject, String pRule) {

        boolean isUserHasAccess = false;
        if (ProjectApplication.getInstance().getProjectUser().getUserId() == pProject.getOwnerId()) {

            isUserHasAccess = true;
        }

        return isUserHasAccess;
    }

    /**
     * Admins always pass. Others need a non-null project flagged as accessible plus ownership or a
     * co-owner or project manager role, compared case-insensitively; when the user is not the
     * owner, the permission and role must be non-null. The result is also stored in
     * ProjectConstants.UserHasProjectAccess, which is reset to false first.
     */
    public boolean UserHasProjectAccess(ProjectsDAO pProject, String s) {

        ProjectConstants.UserHasProjectAccess = false;
        if (IsUserAdmin()) {

            ProjectConstants.UserHasProjectAccess = true;
        } else if (pProject != null && pProject.isHasAccessToThisProject() && (ProjectApplication.getInstance().getProjectUser().getUserId() == pProject.getProjectOwnerId()
                || pProject.getPermissionOfLoggedInUser().getRole().toLowerCase().equals("co-owner")
                || pProject.getPermissionOfLoggedInUser().getRole().toLowerCase().equals("project manager"))) {


            ProjectConstants.UserHasProjectAccess = true;
        } else {

            return false;
        }

        return true;
    }

    /**
     * Scans the logged-in user's permission list on the project for pPermissionId; a missing
     * project, permission object or empty list gives false.
     */
    public boolean UserHasProjectPermission(ProjectsDAO pProject, int pPermissionId) {

        boolean isHavePermission = false;
        if (pProject != null && pProject.getPermissionOfLoggedInUser() != null && pProject.getPermissionOfLoggedInUser().getPermissions() != null && pProject.getPermissionOfLoggedInUser().getPermissions().size() > 0) {
            for (PermissionUserDAO permissionUserDAO : pProject.getPermissionOfLoggedInUser().getPermissions()) {

                if (permissionUserDAO.getPermissionId() == pPermissionId) {

                    isHavePermission = true;
                    break;
                }
            }
        }

        return isHavePermission;
    }

    /**
     * Hands off to UserHasProjectAccess, including its write to
     * ProjectConstants.UserHasProjectAccess.
     */
    public boolean UserHasPhasesAccess(ProjectsDAO pProject, String s) {

        boolean isUserHasAccess = UserHasProjectAccess(pProject, s);
        return isUserHasAccess;
    }

    /**
     * Three independent grants, any one enough: admin or a project manager or co-owner role; when
     * pHasToCheckPhaseOwner, the phase owner name matching the user's full name; when
     * pHasToCheckOwner, being the project owner. pProject and its permission role must be non-null
     * since they are read first.
     */
    public boolean UserHasPhasesAccess(ProjectsDAO pProject, boolean pHasToCheckOwner, PhasesDAO pPhases, boolean pHasToCheckPhaseOwner) {

        boolean isUserHasAccess = false;
        if (IsUserAdmin() || (pProject.getPermissionOfLoggedInUser().getRole().toLowerCase().equals("project manager") || pProject.getPermissionOfLoggedInUser().getRole().toLowerCase().equals("co-owner"))) {

            isUserHasAccess = true;
        }

        if (pHasToCheckPhaseOwner && pPhases != null && (pPhases.getPhaseOwner() != null && pPhases.getPhaseOwner().length() > 0)) {


            // Names are compared with all spaces removed and lower-cased, so "Ab Cd" matches "AB
            // CD" and also "A Bcd".
            String lFullName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
            lFullName = lFullName.replace(" ", "").toLowerCase();


            String lOwnerName = pPhases.getPhaseOwner();
            lOwnerName = lOwnerName.replace(" ", "").toLowerCase();

            if (lOwnerName.equals(lFullName)) {

                isUserHasAccess = true;
            }
        }
        if (pHasToCheckOwner && (ProjectApplication.getInstance().getProjectUser().getUserId() == pProject.getProjectOwnerId())) {


            isUserHasAccess = true;
        }


        return isUserHasAccess;
    }

    /**
     * A null user returns false without touching the static cache; otherwise the user's admin flag
     * is copied into isUserAdmin and returned.
     */
    public boolean IsUserAdmin() {

        if (ProjectApplication.getInstance().getProjectUser() == null) {

            return false;
        } else if (ProjectApplication.getInstance().getProjectUser().isUserIsAdmin() == true) {

            isUserAdmin = true;
        } else {

            isUserAdmin = false;
        }
        return isUserAdmin;
    }

    /**
     * Same pattern as IsUserAdmin, for the project manager flag and isUserPM.
     */
    public boolean IsUserPM() {

        if (ProjectApplication.getInstance().getProjectUser() == null) {

            return false;
        } else if (ProjectApplication.getInstance().getProjectUser().isUserIsPM() == true) {

            isUserPM = true;
        } else {

            isUserPM = false;
        }
        return isUserPM;
    }


    /**
     * True when PackageManager finds a package with that name; NameNotFoundException means it is
     * not installed.
     */
    private boolean appInstalledOrNot(String uri, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Prefers a Gmail activity: among all handlers of the send intent, the last whose package ends
     * in ".gm" or whose class name contains "gmail" is pinned, and with none the system picks. The
     * HTML body becomes styled text, the result returns under request code 100, and failures show
     * their message in a toast.
     */
    public void sendEmailWithGmail(String body, String[] email, String[] cc, String subject, Activity pActivity) {

        try {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("plain/html");

            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
            emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(body));


            List<ResolveInfo> resInfos = pActivity.getPackageManager().queryIntentActivities(emailIntent, 0);
            ResolveInfo resolveInfo = null;

            for (ResolveInfo info : resInfos) {
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) {
                    resolveInfo = info;
                }
            }

            if (resolveInfo != null) {

                emailIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name);
            }

            pActivity.startActivityForResult(emailIntent, 100);
        } catch (Exception e) {


            messageBox(e.getMessage().toString(), pActivity);
        }


    }


    /**
     * Keeps only digit characters: "ab12c3" gives "123"; null gives "".
     */
    public String getNumberFromString(String pData) {

        StringBuilder lDataNumber = new StringBuilder();
        try {

            String lString = pData;
            char[] lArray = lString.toCharArray();
            for (char c : lArray) {
                if (Character.isDigit(c)) {
                    lDataNumber.append(c);
                }
            }
        } catch (Exception e) {
        }


        return lDataNumber.toString();
    }

    /**
     * Complement of getNumberFromString: "ab12c3" gives "abc"; null gives "".
     */
    public String getMessageFromString(String pData) {

        StringBuilder lDataMessage = new StringBuilder();
        try {

            String lString = pData;
            char[] lArray = lString.toCharArray();
            for (char c : lArray) {
                if (!Character.isDigit(c)) {
                    lDataMessage.append(c);
                }
            }
        } catch (Exception e) {
        }


        return lDataMessage.toString();
    }

    /**
     * Drops every '+' and requires each remaining character to be a digit: "+12" is true, "1 2" is
     * false, and "" or "+" is false because the loop never runs.
     */
    public boolean isPhoneNumber(String number) {
        boolean isPhoneNumber = false;
        char[] ch = number.replace("+", "").toCharArray();


        for (char ch1 : ch) {

            isPhoneNumber = Character.isDigit(ch1);
            if (!isPhoneNumber) {
                break;
            }
        }
        return isPhoneNumber;
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is needed; failures are ignored.
     */
    public void sendCall(String pPhone, Activity pActivity) {


        try {

            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", pPhone, null));
            pActivity.startActivity(callIntent);
        } catch (Exception e) {
        }
    }

    public void openWebURL(String inURL, Activity pActivity) {

        try {


            if (inURL != null && inURL.length() != 0) {

                if (!inURL.contains("http:") && !inURL.contains("https:")) {
                    inURL = "https://" + inURL;
                    inURL = inURL.replace("\"", "");
                }


                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(inURL));
                browse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pActivity.startActivity(Intent.createChooser(browse, "Browse with"));

            }
        } catch (Exception e) {
        }

    }

    /**
     * Tries the Google Maps app with pUrl as its URI; if starting it throws, for example because
     * the app is absent, the raw text is appended to the web maps place path and opened with
     * openWebURL.
     */
    public void OpenLocationMap(String pUrl, Activity pActivity) {


        try {

            Uri gmmIntentUri = Uri.parse(pUrl);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            pActivity.startActivity(mapIntent);
        } catch (Exception e) {

            openWebURL("https://www.google.com/maps/place/" + pUrl, pActivity);
        }

    }


    /**
     * Opens the messaging app with text prefilled through the mms-sms directory type; a failure
     * shows a toast instead.
     */
    public void sendSms(String text, Activity pActivity) {

        try {

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", text);
            sendIntent.setType("vnd.android-dir/mms-sms");
            pActivity.startActivity(sendIntent);
        } catch (Exception e) {
            messageBox("No SMS Application found", pActivity);
        }
    }

    /**
     * Opens a WhatsApp chat link with '+' before the number and the text URI-encoded; if that
     * throws, falls back to the https link without the text and with '+' removed from the number.
     */
    public void sendWhatsApp(String pPhone, String pText, Activity pActivity) {

        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+" + pPhone + "&text=" + Uri.encode(pText)));
            pActivity.startActivity(sendIntent);


        } catch (Exception e) {


            openWebURL("https://api.whatsapp.com/send?phone=" + pPhone.replace("+", ""), pActivity);
        }

    }


    /**
     * Compares only the yyyy-MM-dd part before the first 'T'. A value with fewer than three '-'
     * parts leaves its side as "", so two such values count as equal.
     */
    public boolean isBothDatesAreEqual(String pStartDate, String pEndDate) {

        boolean isEqual = false;
        String lStartDate = "";
        String lEndDate = "";
        try {
            String[] lStartDateArray = pStartDate.split("T")[0].split("-");

            if (lStartDateArray != null) {

                lStartDate = lStartDateArray[0] + "-" + lStartDateArray[1] + "-" + lStartDateArray[2];
            }

        } catch (Exception e) {


        }

        try {
            String[] lEndDateArray = pEndDate.split("T")[0].split("-");


            if (lEndDateArray != null) {

                lEndDate = lEndDateArray[0] + "-" + lEndDateArray[1] + "-" + lEndDateArray[2];
            }

        } catch (Exception e) {


        }

        isEqual = lStartDate.equals(lEndDate);
        return isEqual;
    }

    /**
     * Returns the text before the first 'T'; a value without 'T' comes back whole and null gives
     * "".
     */
    public String GetOnlyDateString(String pDate) {

        String lOnlyDate = "";
        try {

            lOnlyDate = pDate.split("T")[0];
        } catch (Exception e) {
        }


        return lOnlyDate;
    }

    /**
     * Shows each value, or "0" when it is null or empty.
     */
    public void SetUpRollUp(String p1, TextView txt_1, String p2, TextView txt_2) {


        String lPlannedValue = "0";
        if (p1 != null && p1.length() > 0) {

            lPlannedValue = p1;
        }

        String lMonitoredValue = "0";
        if (p2 != null && p2.length() > 0) {

            lMonitoredValue = p2;
        }

        txt_1.setText(lPlannedValue);
        txt_2.setText(lMonitoredValue);
    }

    public SpannableString highlightDescription(Context mContext, List<PersonaDAO> total_personas, List<PersonaDAO> user_personas, String mValue) {
        if (mValue == null || mValue.length() == 0)
            return new SpannableString("");
        mValue = mValue.replace("&nbsp;", "");
        SpannableString textspan = new SpannableString(mValue);
        String plainText = textspan.toString();
        SpannableString spannableString = new SpannableString(textspan);

        if (total_personas != null && total_personas.size() != 0 && user_personas != null && user_personas.size() != 0) {

            for (int i = 0; i < total_personas.size(); i++) {
                for (int k = 0; k < user_personas.size(); k++) {
                    if (new ArrayList<PersonaDAO>(user_personas).get(k).getPersonaId() == total_personas.get(i).getPersonaId()) {

                        mValue = mValue.replace(new ArrayList<PersonaDAO>(user_personas).get(k).getTitle(), total_personas.get(i).getTitle());

                        user_personas.remove(new ArrayList<PersonaDAO>(user_personas).get(k));
                        user_personas.add(total_personas.get(i));

                    }
                }

            }


            if (user_personas.size() != 0) {
                for (int m = 0; m < user_personas.size(); m++) {
                    PersonaDAO temp = user_personas.get(m);
                    int idx = -1;
                    // colour every "@title" mention, searching on from the character after the last match
                    while ((idx = plainText.indexOf("@" + temp.getTitle(), idx + 1)) != -1) {


                        try {

                            if (plainText.contains(temp.getTitle())) {


                                int length_of_title = temp.getTitle().length();

                                spannableString.setSpan(
                                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)),
                                        idx,
                                        idx + 1 + length_of_title,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }

                            System.out.println(idx);
                        } catch (Exception e) {

                        }


                    }
                }

            }
        }


        return spannableString;
    }

    /**
     * Returns the live tenant code when ProjectConstants.isLIVE is set, otherwise the development
     * one.
     */
    public String GetTanentCode() {


        String lTanentCode = "PlanneXeDev";
        if (ProjectConstants.isLIVE) {

            lTanentCode = "PlanneXeLive";
        }
        return lTanentCode;
    }

    /**
     * Current moment as yyyy-MM-dd'T'HH:mm:ss.SSS in the device zone, with no offset.
     */
    public String GetCurrentDateTimeMiliseoncs() {


        Date date = new Date();
        String lUTCTime = DATE_TIME_FORMAT_FULL.format(date);
        return lUTCTime;
    }

    /**
     * Returns end minus start in whole seconds: integer division runs before widening to double,
     * so 1,500 ms gives 1.0. End before start gives a negative value; an unparseable side makes
     * the subtraction throw and returns 0.
     */
    public double GetTwoDateTimeDifference(String pDataStart, String pDateEnd) {

        double lDifference = 0;
        try {


            Date startDate = getParseAllFormatToDate(pDataStart);

            Date endDate = getParseAllFormatToDate(pDateEnd);

            //milliseconds
            long different = endDate.getTime() - startDate.getTime();


            lDifference = different / 1000;

        } catch (Exception e) {
        }


        return lDifference;
    }

    /**
     * Matches on day, month and year only. pSelectedDate must be non-null since its fields are
     * read first; a null or empty list returns false.
     */
    public boolean IsSelectDateExistDisabledDates(ArrayList<Calendar> pDisabledDates, Calendar pSelectedDate) {

        String lSelectedDate = "" + pSelectedDate.get(Calendar.DAY_OF_MONTH) + "-" + pSelectedDate.get(Calendar.MONTH) + "-" + pSelectedDate.get(Calendar.YEAR);
        if (pSelectedDate != null && pDisabledDates != null && pDisabledDates.size() > 0) {

            for (Calendar lDisabledCal : pDisabledDates) {

                String lDisabledDate = "" + lDisabledCal.get(Calendar.DAY_OF_MONTH) + "-" + lDisabledCal.get(Calendar.MONTH) + "-" + lDisabledCal.get(Calendar.YEAR);
                if (lSelectedDate.equals(lDisabledDate)) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Month numbers are 1-based here (1 gives "Jan"), unlike Calendar.MONTH; values outside 1 to
     * 12 return null.
     */
    public String getMonthName(int month) {

        String mont = null;
        switch (month) {
            case 1: {

                mont = "Jan";

                break;
            }
            case 2: {

                mont = "Feb";

                break;
            }
            case 3: {

                mont = "Mar";

                break;
            }
            case 4: {

                mont = "Apr";

                break;
            }
            case 5: {

                mont = "May";

                break;
            }
            case 6: {

                mont = "Jun";

                break;
            }
            case 7: {

                mont = "Jul";

                break;
            }
            case 8: {

                mont = "Aug";

                break;
            }
            case 9: {

                mont = "Sep";

                break;
            }
            case 10: {

                mont = "Oct";

                break;
            }
            case 11: {

                mont = "Nov";

                break;
            }
            case 12: {

                mont = "Dec";

                break;
            }
        }


        return mont;
    }

    /**
     * Maps an axis maximum to a tick step: 3000 gives 30, 1000 gives 10, and every other value,
     * 50, 250 and 500 included, gives 5.
     */
    public float GetPerTick(double pMax) {

        float lTick = 50;
        if (pMax == 50) {

            lTick = 5;
        } else if (pMax == 250) {

            lTick = 5;
        } else if (pMax == 500) {

            lTick = 5;
        } else if (pMax == 3000) {

            lTick = 30;
        } else if (pMax == 1000) {

            lTick = 10;
        } else {
            lTick = 5;
        }

        return lTick;
    }

    /**
     * Opens AddEditTrackersActivity for request code 5 with a serialized InputTrackerPostDAO
     * describing one deliverable named "DV-" plus its id; nothing happens when pProjectId is not
     * positive.
     */
    public void AddTrackerForDeliverable(int pDeliverableId, Activity pActivity,int pProjectId) {


        if (pProjectId > 0) {

            InputTrackerPostDAO lInputTrackerPostDAO = new InputTrackerPostDAO();
            lInputTrackerPostDAO.setEntityId(pDeliverableId);
            lInputTrackerPostDAO.setEntityName("DV-" + pDeliverableId);
            lInputTrackerPostDAO.setEntityType("deliverable");
            lInputTrackerPostDAO.setPlaceHolder("Fix");
            lInputTrackerPostDAO.setProjectId(pProjectId);


            lInputTrackerPostDAO.setCanAdd(true);
            lInputTrackerPostDAO.setCanEdit(true);

            Intent mIntent = new Intent(pActivity, AddEditTrackersActivity.class);

            Bundle mBundle = new Bundle();
            mBundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, lInputTrackerPostDAO);
            mIntent.putExtras(mBundle);
            pActivity.startActivityForResult(mIntent, 5);
        }
    }


    /**
     * Names the batch after its ids: up to five are listed and more are cut to the first five plus
     * a count, so ids 1 to 7 give "DV-1,DV-2,DV-3,DV-4,DV-5 +2". The single entity id is 0 and the
     * full list goes in entityIds.
     */
    public void AddMulitpleTrackerForDeliverable(List<Integer> pDeliverableId, Activity pActivity, int pProjectId) {


        if (pProjectId > 0) {

            String lName = "";
            if (pDeliverableId.size() > 5) {

                String lCommaSet = "";
                int lCount = 0;
                for (Integer lId : pDeliverableId) {
                    if (lCount < 5) {

                        if (lCommaSet.equals("")) {

                            lCommaSet = "DV-" + lId;
                        } else {

                            lCommaSet = lCommaSet + "," + "DV-" + lId;
                        }
                    }
                    lCount = lCount + 1;
                }
                lName = lCommaSet + " " + "+" + (pDeliverableId.size() - 5);
            } else {

                for (Integer lId : pDeliverableId) {
                    if (lName.equals("")) {

                        lName = "DV-" + lId;
                    } else {

                        lName = lName + "," + "DV-" + lId;
                    }
                }
            }


            InputTrackerPostDAO lInputTrackerPostDAO = new InputTrackerPostDAO();
            lInputTrackerPostDAO.setEntityId(0);
            lInputTrackerPostDAO.setEntityIds(pDeliverableId);
            lInputTrackerPostDAO.setEntityName(lName);
            lInputTrackerPostDAO.setEntityType("deliverable");
            lInputTrackerPostDAO.setPlaceHolder("Fix");
            lInputTrackerPostDAO.setProjectId(pProjectId);


            lInputTrackerPostDAO.setCanAdd(true);
            lInputTrackerPostDAO.setCanEdit(true);

            Intent mIntent = new Intent(pActivity, AddEditTrackersActivity.class);

            Bundle mBundle = new Bundle();
            mBundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, lInputTrackerPostDAO);
            mIntent.putExtras(mBundle);
            pActivity.startActivityForResult(mIntent, 5);
        }
    }

    public void messageBoxLongTime(String message, Activity pActivity) {

    }
}
