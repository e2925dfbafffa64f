/*
 * Gathers event helpers behind one lazily created shared instance: a bottom sheet whose buttons
 * report a BottomSheetButtonType to a callback, a calendar insert intent, date offsets from the
 * current UTC time, and conversion of calendar entries and event responses into
 * TechnadoptMaterialWebinarModel objects. Conversion from a calendar entry relies on extractUrls
 * to find a meeting link. The two API methods send a request through NetworkManager, put a
 * successful result into the caller's MutableLiveData, and then pass the outcome, with an Error or
 * null, to an optional completion callback. Apart from the helpers built when the instance is
 * created, calls share no state.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.events.GetEventByIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.events.GetEventsByDateTimeNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.events.EventsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.Attendee;
import com.belralor.lormetra.features.main.simplestrataactivites.Value;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventsManager {
    private final String TAG = getClass().getName();
    /**
     * Uses the application context, so the long-lived shared instance holds no reference to an
     * activity.
     */
    private final Context context = AndroidApplication.Companion.applicationContext();
    private final CommonActions commonActions = new CommonActions(context);
    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());

    private static EventsManager INSTANCE;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; every later call
     * returns the same object.
     */
    public static synchronized EventsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventsManager();
        }
        return INSTANCE;
    }

    /**
     * Receives which button of the bottom sheet was tapped; it is called before the sheet is
     * dismissed.
     */
    public interface EventsBottomSheetButtonsCallBack {
        void onClick(BottomSheetButtonType bottomSheetButtonType);
    }

    /**
     * One value for each button id that showOptionsBottomSheet looks for in the supplied layout.
     */
    public enum BottomSheetButtonType {
        ADD_MEETING_TO_CALENDAR,
        CANCEL_MEETING,
        NEGATIVE_ACTION,
        SINGLE_ACTION,
        SHARE,
        EDIT,
        REMOVE,
        CANCEL
    }

    /**
     * The view may hold any subset of the eight known buttons, and only the ones it holds get a
     * listener. A tap reports its type to the callback and then closes the sheet, so the callback
     * runs while the sheet is still showing.
     */
    public void showOptionsBottomSheet(View v, BaseActivity currentActivity, EventsBottomSheetButtonsCallBack callBack) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(currentActivity);
        mBottomSheetDialog.setContentView(v);
        // Clears the background of the sheet's container so that only the supplied view's own
        // background shows; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(mBottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mBottomSheetDialog.show();

        if (v.findViewById(R.id.btnAddMeetingToCalendar) != null) {
            v.findViewById(R.id.btnAddMeetingToCalendar).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.ADD_MEETING_TO_CALENDAR);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnCancelMeeting) != null) {
            v.findViewById(R.id.btnCancelMeeting).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.CANCEL_MEETING);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnShare) != null) {
            v.findViewById(R.id.btnShare).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.SHARE);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnEdit) != null) {
            v.findViewById(R.id.btnEdit).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.EDIT);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnRemove) != null) {
            v.findViewById(R.id.btnRemove).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.REMOVE);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnNegativeAction) != null) {
            v.findViewById(R.id.btnNegativeAction).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.NEGATIVE_ACTION);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnSingleAction) != null) {
            v.findViewById(R.id.btnSingleAction).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.SINGLE_ACTION);
                mBottomSheetDialog.dismiss();
            });
        }
        if (v.findViewById(R.id.btnCancel) != null) {
            v.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                callBack.onClick(BottomSheetButtonType.CANCEL);
                mBottomSheetDialog.dismiss();
            });
        }
    }

    /**
     * Times are epoch milliseconds. An ACTION_INSERT intent opens the device calendar's new-event
     * screen with the fields filled in, so nothing is saved until the user confirms there.
     */
    public void addEventToLocalCalendar(BaseActivity currentActivity, long beginTime, long endTime, String title, String description) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                    .putExtra(CalendarContract.Events.TITLE, title)
                    .putExtra(CalendarContract.Events.DESCRIPTION, description);
            currentActivity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(FacebookSdk.getApplicationContext(), "Unable to all meeting in Calendar.");
        }
    }

    /**
     * Subtracts five calendar days from the current UTC time and returns it as an ISO-8601 string.
     * For example, a current time of the 10th at 08:00 gives the 5th at 08:00.
     */
    public String getFiveDaysBeforeCurrentTime() {
        Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTime(DateTimeUtils.nowUTC());
        currentCalender.add(Calendar.DATE, -5);
        return DateTimeUtils.javaDateToIso8601(currentCalender.getTime());
    }

    /**
     * Same offset logic as getFiveDaysBeforeCurrentTime, but four days back, and it returns a Date
     * rather than a string.
     */
    public Date getFourDaysBeforeDateCurrentTime() {
        Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTime(DateTimeUtils.nowUTC());
        currentCalender.add(Calendar.DATE, -4);
        return currentCalender.getTime();
    }

    public Date getFiveDaysBeforeDateCurrentTime() {
        Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTime(DateTimeUtils.nowUTC());
        currentCalender.add(Calendar.DATE, -5);
        return currentCalender.getTime();
    }

    /**
     * Sorts the given list in place, earliest start first, and returns that same list. A null list
     * is returned as null without any work.
     */
    public ArrayList<TechnadoptMaterialWebinarModel> getSortedDataByDate(ArrayList<TechnadoptMaterialWebinarModel> list) {
        if (list != null) {

            Collections.sort(list, (d1, d2) -> {
                Date currentDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(d1.getStartTimeUTC()));
                Date lastDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(d2.getStartTimeUTC()));
                if (currentDate != null && lastDate != null) {
                    return currentDate.compareTo(lastDate);
                }
                // Entries whose start time cannot be parsed sort after all parsed entries and
                // compare equal to each other.
                if (currentDate == null && lastDate == null) {
                    return 0;
                }
                return currentDate == null ? 1 : -1;
            });
        }
        return list;
    }

    /**
     * Returns only the minutes within the hour of the gap between two timestamps. For example,
     * 10:00:00.000 to 11:25:00.000 is 85 minutes, and 85 % 60 gives 25. If the end is earlier the
     * result is negative: -85 % 60 gives -25. Returns -1 if either string does not parse.
     */
    private int findDifference(String start_date, String end_date) {
        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS");

        try {
            // parse method is used to parse
            // the text from a string to
            // produce the date
            Date d1 = sdf.parse(start_date);
            Date d2 = sdf.parse(end_date);

            // Calculate time difference
            // in milliseconds
            long difference_In_Time = d2.getTime() - d1.getTime();

            long difference_In_Minutes
                    = (difference_In_Time / 1000) / 60;

            // Only the minutes part within the hour
            return (int) (difference_In_Minutes % 60);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Finds every link in the text and keeps only those that begin with one of four fixed https
     * prefixes, in the order they appear. Text with no matches gives an empty list.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        Pattern pattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            if (input.substring(matcher.start(0), matcher.end(0)).startsWith("https://us02web") || input.substring(matcher.start(0), matcher.end(0)).startsWith("https://zoom") || input.substring(matcher.start(0), matcher.end(0)).startsWith("https://teams") || input.substring(matcher.start(0), matcher.end(0)).startsWith("https://hangouts")) {
                // The character class can run a match into following markup, so the part from the
                // first "<" is cut off. For example, a matched ".../abc<br" becomes ".../abc".
                if (input.substring(matcher.start(0), matcher.end(0)).contains("<")) {
                    String url = input.substring(matcher.start(0), matcher.end(0));
                    result.add(url.substring(0, url.indexOf("<")));
                } else {
                    result.add(input.substring(matcher.start(0), matcher.end(0)));
                }
            }
        }
        return result;
    }

    /**
     * Picks the meeting link this way: the first matching link in the body, or else the location's
     * display name. When both exist, the longer string wins; for example, a 30-character link
     * loses to a 45-character location name.
     */
    public TechnadoptMaterialWebinarModel getModelObjectFromCalendarObject(Value value) {
        String mURL = null;
        try {
            mURL = extractUrls(value.getBody().getContent()).get(0);
        } catch (Exception e) {

        }
        if (mURL == null) {
            mURL = value.getLocation() != null ? value.getLocation().getDisplayName() : null;
        } else if (value.getLocation() != null && value.getLocation().getDisplayName() != null && !value.getLocation().getDisplayName().isEmpty()) {
            if (mURL.length() < value.getLocation().getDisplayName().length()) {
                mURL = value.getLocation().getDisplayName();
            }
        }
        TechnadoptMaterialWebinarModel technadoptWebinarObjectFromCalendarObject = new TechnadoptMaterialWebinarModel(value.getId(), value.getSubject(),
                value.getBodyPreview(), value.getOrganizer().getEmailAddress().getName(), IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING, value.getStart().getDateTime(), value.getEnd().getDateTime(),
                (mURL == null ? "" : mURL), value.getCategories(), value.isSharedCalendar(), value.getHasAttachments(), value.getCustomCategoryColor());
        technadoptWebinarObjectFromCalendarObject.setConvertedEvent(value.getConverted());
        technadoptWebinarObjectFromCalendarObject.setDismissed(value.isDismissed());
        // Every attendee yields one entry, even without an email address, in which case its name
        // and email stay unset. A null or empty attendee list becomes an empty list, so the model
        // never holds null here.
        if (value.getAttendees() != null && value.getAttendees().size() != 0) {
            ArrayList<EventDataModel.Attendees> attendeesArrayList = new ArrayList<>();
            for (Attendee attendee : value.getAttendees()) {
                EventDataModel.Attendees attendees = new EventDataModel.Attendees();
                if (attendee.getEmailAddress() != null) {
                    if (attendee.getEmailAddress().getAddress() != null && !attendee.getEmailAddress().getAddress().isEmpty()) {
                        attendees.setEmail(attendee.getEmailAddress().getAddress());
                    }
                    if (attendee.getEmailAddress().getName() != null && !attendee.getEmailAddress().getName().isEmpty()) {
                        attendees.setName(attendee.getEmailAddress().getName());
                    }
                }
                attendeesArrayList.add(attendees);
            }
            technadoptWebinarObjectFromCalendarObject.setAttendeesArrayList(attendeesArrayList);
        } else {
            technadoptWebinarObjectFromCalendarObject.setAttendeesArrayList(new ArrayList<>());

        }
        return technadoptWebinarObjectFromCalendarObject;
    }

    /**
     * Computes the end time as the start plus the duration in minutes. For example, a start of
     * 10:00 with a duration of "90" gives 11:30. A duration that is not a number throws
     * NumberFormatException out of this method.
     */
    public TechnadoptMaterialWebinarModel getTechnadoptWebinarObjectFromEventObject(EventDataModel eventDataModel) {
        Calendar currentCalender = Calendar.getInstance();
        currentCalender.setTime(DateTimeUtils.iso8601ToJavaDate(eventDataModel.getStartDateTime()));
        currentCalender.add(Calendar.MINUTE, Integer.parseInt(eventDataModel.getDurationMins()));
        String end_date_time = DateTimeUtils.javaDateToIso8601(currentCalender.getTime());
        TechnadoptMaterialWebinarModel technadoptWebinarObjectFromCalendarObject = new TechnadoptMaterialWebinarModel(eventDataModel.getEventId(), eventDataModel.getSubject(),
                eventDataModel.getAgenda(), "", IdenediEnums.KEY_EVENT_TYPE_MEETING, eventDataModel.getStartDateTime(), end_date_time, eventDataModel.getOnlineMeetingUrl(), new ArrayList<>(), false, false, null);
        technadoptWebinarObjectFromCalendarObject.setAttendeesArrayList(eventDataModel.getAttendees());
        return technadoptWebinarObjectFromCalendarObject;
    }

    /**
     * On success the response is posted into the LiveData. On a network error the LiveData is left
     * unchanged and a dialog-type error with the server-failure message is built. In both cases
     * the optional callback gets the response code, the error or null, and the raw result.
     */
    public void getEventsByDateTimeApi(String datetime, String instanceId, MutableLiveData<EventsResponseBean> mutableLiveData, INetworkResponseCompetitionCallBack networkResponseCompetitionCallBack) {
        GetEventsByDateTimeNetworkRequest getEventsByDateTimeNetworkRequest = new GetEventsByDateTimeNetworkRequest(236, datetime);
        getEventsByDateTimeNetworkRequest.setLastInstanceId(instanceId);
        NetworkManager.getInstance().execute(getEventsByDateTimeNetworkRequest, (responseCode, error, resultObject) -> {
            com.belralor.lormetra.core.ion.Error eError;
            if (error != null) {
                eError = new com.belralor.lormetra.core.ion.Error();
                eError.setErrorType(ErrorType.DIALOG);
                eError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                // Records the network failure in Crashlytics in addition to reporting it to the
                // callback.
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    mutableLiveData.setValue((EventsResponseBean) resultObject);
                    eError = null;
                } catch (Exception e) {
                    eError = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (networkResponseCompetitionCallBack != null) {
                networkResponseCompetitionCallBack.onCompetition(responseCode, eError, resultObject);
            }
        });
    }

    /**
     * Follows the same result and error handling as getEventsByDateTimeApi, but for a single event
     * looked up by its id.
     */
    public void getEventByIdApi(String event_id, MutableLiveData<EventDataModel> mutableLiveData, INetworkResponseCompetitionCallBack networkResponseCompetitionCallBack) {
        GetEventByIdNetworkRequest getEventByIdNetworkRequest = new GetEventByIdNetworkRequest(237, event_id);
        NetworkManager.getInstance().execute(getEventByIdNetworkRequest, (responseCode, error, resultObject) -> {
            com.belralor.lormetra.core.ion.Error eError;
            if (error != null) {
                eError = new com.belralor.lormetra.core.ion.Error();
                eError.setErrorType(ErrorType.DIALOG);
                eError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    mutableLiveData.setValue((EventDataModel) resultObject);
                    eError = null;
                } catch (Exception e) {
                    eError = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (networkResponseCompetitionCallBack != null) {
                networkResponseCompetitionCallBack.onCompetition(responseCode, eError, resultObject);
            }
        });
    }

}
