/*
 * Turns a user's availability into bookable time-slot labels, finds the days of a month that fall
 * on unavailable weekdays, maps time zone names to ids from a bundled asset, and wraps two
 * calendar network calls. In the slot lists, index i means the slot starting i times the interval
 * minutes after midnight, and "0" marks a free slot. Both slot builders format labels as "hh:mm a
 * - hh:mm a" in the US locale. The network methods turn failures into the app's Error objects and
 * pass the outcome to the optional callback. One lazily created instance is shared.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AssetFileStringReader;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.calendar.GetCalendarByUserRecordIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.calendar.PostCalendarEventNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.calendar.CalendarDataResponseBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalanderManager {
    private final String TAG = getClass().getName();
    private static CalanderManager INSTANCE = null;
    private Context context;
    private CommonActions commonActions;
    private AppPreferencesHelper preferencesHelper;

    public CalanderManager() {
        context = AndroidApplication.Companion.applicationContext();
        this.commonActions=new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context,
                AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    public static synchronized CalanderManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CalanderManager();
        }
        return INSTANCE;
    }

    /**
     * Always returns 25 labels starting at midnight, each one interval long; with interval 60 the
     * first is "12:00 AM - 01:00 AM" and the last, at i = 24, runs from the next midnight to 01:00
     * AM.
     */
    private ArrayList<String> get24HourTimeSetByInterval(int interval) {
        ArrayList<String> times = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        for (int i = 0; i < 25; i++) {
            String startTime = sdf.format(cal.getTime());
            // The same calendar is advanced in place, so each label's end becomes the next label's
            // start.
            cal.add(Calendar.MINUTE, interval);
            String endTime = sdf.format(cal.getTime());
            times.add(i, startTime + " - " + endTime);
        }
        return times;
    }

    /**
     * Only the hour parts of start and end are used, and their minutes are dropped. Labels run in
     * steps of interval1 from start, or from the rounded current hour when isToday and start has
     * passed. They stop before a label would pass end, and any index whose slotsList entry is not
     * "0" is removed.
     */
    public ArrayList<String> getTimeSetNew(boolean isToday, String start, String end, int interval1, ArrayList<String> slotsList) throws ParseException {
        ArrayList<String> times = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        Date d1 = formatter.parse(start);
        Date d2 = formatter.parse(end);
        ArrayList<String> timeSet = get24HourTimeSetByInterval(interval1);

        //group all available slots
        ArrayList<String> localTempSet = new ArrayList<>();
        // localTempSet keeps the free slots from the midnight-based table; below, only its size is
        // used, as a cap on how many labels are built.
        for (int i = 0; i < slotsList.size(); i++) {
            if (slotsList.get(i).equals("0")) {
                localTempSet.add(timeSet.get(i));
            }
        }

        Calendar dateTime = new GregorianCalendar();
        dateTime.set(Calendar.MINUTE, 0);
        dateTime.set(Calendar.SECOND, 0);
        dateTime.set(Calendar.HOUR_OF_DAY, d1.getHours());
        Date startTime = dateTime.getTime();
        dateTime.set(Calendar.HOUR_OF_DAY, d2.getHours());
        Date endTime = dateTime.getTime();
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.MINUTE);
        // minutes % 60 equals minutes here because the field runs from 0 to 59. Values under 8
        // round down to the hour and the rest round up: 10:05 becomes 10:00 and 10:20 becomes
        // 11:00.
        int roundOf = minutes % 60;
        if (roundOf < 8) {
            calendar.add(Calendar.MINUTE, -roundOf);
        } else {
            calendar.add(Calendar.MINUTE, 60 - roundOf);
        }
        Date currentTime = calendar.getTime();
        // Labels for today start at the rounded current time only when the start hour is already
        // behind it; on other days, or with a later start, they begin at start.
        calendar.setTime((isToday && startTime.getHours() < currentTime.getHours()) ? currentTime : startTime);
        //get unavailable index
        ArrayList<Integer> disabledIndex = new ArrayList<>();
        // Runs at most localTempSet.size() - 1 times. Index i both checks slotsList and positions
        // the label, so a busy entry at i removes the i-th generated label.
        for (int i = 0; i < localTempSet.size() - 1; i++) {
            if (!slotsList.get(i).equals("0")) {
                disabledIndex.add(i);
            }
            String startLabel = sdf.format(calendar.getTime());
            calendar.add(Calendar.MINUTE, interval1);
            // A label whose end would fall after endTime ends the loop, so the last kept label
            // ends at or before end.
            if (calendar.getTime().after(endTime)) {
                break;
            }
            String endLabel = sdf.format(calendar.getTime());
            times.add(i, startLabel + " - " + endLabel);
        }
        //get all available index
        ArrayList<String> enabledTimes = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            if (!disabledIndex.contains(i)) {
                enabledTimes.add(times.get(i));
            }
        }
        return enabledTimes;
    }

    /**
     * start and end are read as HH:mm in timeZone on the given day. getHours and getMinutes then
     * give them in the device's zone, so the window is converted to local time. An empty timeZone
     * leaves the formatter on the device zone. Returns labels only for free slots inside the
     * window.
     */
    public ArrayList<String> getTimeSet(boolean isToday, Date day, String timeZone, String start, String end, int interval, ArrayList<String> slotsList) throws ParseException {
        ArrayList<String> times = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        if (!CommonObjects.testEmpty(timeZone)) {
            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        // start and end are read on the booked day, so both zones' offsets are that day's
        String date = new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(day);
        Date d1 = formatter.parse(date + start);
        Date d2 = formatter.parse(date + end);
        ArrayList<String> existTimes = new ArrayList<>();

        int startIndex = 0;

        int startHoursMinutes = d1.getHours() * 60 + d1.getMinutes();
        // nowTime counts local minutes since midnight; for example, 10:20 gives 620.
        int nowTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
        int endHoursMinutes = d2.getHours() * 60 + d2.getMinutes();
        if (isToday) {
            // skip the slots of the day that have already started
            startIndex = nowTime / interval + 1;
        }
        Calendar dateTime = new GregorianCalendar();
        dateTime.set(Calendar.MINUTE, 0);
        dateTime.set(Calendar.SECOND, 0);
        for (int i = startIndex; i < slotsList.size(); i++) {
            existTimes.add(slotsList.get(i));
            // slotTime is the slot's start in minutes after midnight, which follows the index
            // layout of slotsList.
            int slotTime = i * interval;
            // If start < end, the slot must lie fully inside the window. Otherwise the window
            // wraps midnight and the slot must run from start to 24:00 or end by end.
            // Start 22:00, end 02:00, interval 60: 23:00-24:00 and 01:00-02:00 are kept.
            boolean isCrossOver = (startHoursMinutes < endHoursMinutes) ? (slotTime >= startHoursMinutes && slotTime + interval <= endHoursMinutes) : ((slotTime >= startHoursMinutes && slotTime + interval <= 1440) || slotTime + interval <= endHoursMinutes);
            if (isCrossOver && slotsList.get(i).equals("0")) {
                // Only hour and minute matter for the label; year, month and day are set to zero
                // and never shown. The end comes from adding interval to the same calendar, so a
                // slot ending at 24:00 shows as 12:00 AM.
                dateTime.set(0, 0, 0, slotTime / 60, slotTime % 60);
                String startTime = sdf.format(dateTime.getTime());
                dateTime.add(Calendar.MINUTE, interval);
                String endTime = sdf.format(dateTime.getTime());
                times.add(startTime + " - " + endTime);
            }
        }

        return times;
    }

    /**
     * availableDays must hold lowercase English day names, because they are matched against the
     * lowercase list. A name's position plus one equals Calendar.DAY_OF_WEEK, with Sunday as 1.
     * Returns the day-of-month numbers in the calendar's month that fall on a missing weekday;
     * with "sunday" absent, every Sunday's date is returned.
     */
    public ArrayList<Integer> getWeekendDaysToShowDisableOfCurrentMonth(ArrayList<String> availableDays, com.haibin.calendarview.Calendar calendar) {
        ArrayList<Integer> weekdays = new ArrayList<>();
        ArrayList<String> daysWeek = new ArrayList<>();
        daysWeek.add("sunday");
        daysWeek.add("monday");
        daysWeek.add("tuesday");
        daysWeek.add("wednesday");
        daysWeek.add("thursday");
        daysWeek.add("friday");
        daysWeek.add("saturday");
        ArrayList<Integer> unavailableWeekday = new ArrayList<>();
        for (int i = 0; i < daysWeek.size(); i++) {
            if (!availableDays.contains(daysWeek.get(i).toLowerCase())) {
                unavailableWeekday.add(i + 1);
            }
        }
        // The month from calendar is 1-based, hence the minus one for GregorianCalendar. The loop
        // starts on day 1 and stops once adding a day moves into the next month.
        Calendar mycal = new GregorianCalendar(calendar.getYear(), calendar.getMonth() - 1, 1);
        do {
            if (unavailableWeekday.contains(mycal.get(Calendar.DAY_OF_WEEK))) {
                weekdays.add(mycal.get(Calendar.DAY_OF_MONTH));
            }
            mycal.add(Calendar.DAY_OF_YEAR, 1);
        } while (mycal.get(Calendar.MONTH) == calendar.getMonth() - 1);

        return weekdays;
    }

    /**
     * Returns the first day after day that is not in weekdays, recursing past each listed day:
     * with weekdays [6, 7] and day 5 it returns 8. A null list returns day itself, not day + 1.
     */
    public int getNextWorkingDay(ArrayList<Integer> weekdays, int day) {
        if (weekdays == null)
            return day;
        int nextDay = day + 1;
        if (weekdays.contains(nextDay)) {
            return getNextWorkingDay(weekdays, nextDay);
        }
        return nextDay;
    }

    /**
     * Reads timezones.txt as a JSON object keyed by time zone name. Any failure, including a
     * missing key, an unreadable asset or bad JSON, is swallowed and yields an empty string.
     */
    public String getTimeZoneIdByTimeZoneName(String timeZoneText){
        String timeZoneId="";
        try {
            String json = AssetFileStringReader.getInstance().ReadFromfile("timezones.txt");
            JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
            JsonObject object=jsonObject.getAsJsonObject();
            timeZoneId=object.get(timeZoneText).getAsString();
        }catch (Exception e){}
        return timeZoneId;
    }

    public void getCalendarDataByUserRecordIdApi(String userRecordId, String startTime, String endTime, String dateFormat,String filterBy, MutableLiveData<CalendarDataResponseBean> mldCalendarDataResponse,
                                                 INetworkResponseCompetitionCallBack callBack) {
        // requestCode is sent with the request and comes back to the callback as requestCode1.
        int requestCode = 234;
        GetCalendarByUserRecordIdNetworkRequest request = new GetCalendarByUserRecordIdNetworkRequest(requestCode, userRecordId,startTime,endTime,dateFormat,filterBy);
        NetworkManager.getInstance().execute(request, (requestCode1, error, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error1=null;
            // A network failure is recorded to Crashlytics and becomes a dialog error with a
            // generic server message, and the LiveData is left untouched.
            if (error != null) {
                error1=new com.belralor.lormetra.core.ion.Error();
                error1.setErrorType(ErrorType.DIALOG);
                String errorMsg = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                error1.setErrorMessage(errorMsg);
            } else {
                // A response of any other type fails the cast and becomes a toast error carrying
                // the exception's message.
                try {
                    CalendarDataResponseBean response=((CalendarDataResponseBean) responseBean);
                    mldCalendarDataResponse.setValue(response);
                } catch (Exception e) {
                    error1=new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST,e.getMessage());
                }
            }
            // When a callback is given, it runs on every path and receives the raw responseBean
            // even when error1 is set.
            if (callBack != null)
                callBack.onCompetition(requestCode1, error1, responseBean);
        });
    }

    /**
     * Unlike the fetch, nothing is read from the response; only a network error is turned into a
     * dialog Error before the callback receives it.
     */
    public void postCalendarEventApi( String userRecordId, String summary, String description, String location,String date, String startTime,
                                      String endTime, String recurrenceType, String guests,
                                      INetworkResponseCompetitionCallBack callBack) {
        int requestCode = 235;
        PostCalendarEventNetworkRequest request = new PostCalendarEventNetworkRequest(requestCode, userRecordId, summary,description,location,startTime,date,endTime,recurrenceType,guests);
        NetworkManager.getInstance().execute(request, (requestCode1, error, responseBean) -> {
            com.belralor.lormetra.core.ion.Error error1=null;
            if (error != null) {
                error1=new com.belralor.lormetra.core.ion.Error();
                error1.setErrorType(ErrorType.DIALOG);
                String errorMsg = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                error1.setErrorMessage(errorMsg);
            }
            if (callBack != null)
                callBack.onCompetition(requestCode1, error1, responseBean);
        });
    }
}
