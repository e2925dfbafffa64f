/*
 * Holds one interview or task record that Gson fills from JSON, where alternate key names let the
 * same fields be read from more than one response shape. The date fields stay as raw strings. The
 * display getters parse them with Joda-Time on every call and print them with fixed patterns in
 * the default zone and locale. The span builders wrap pieces of that text in a medium-weight font
 * loaded through App.getContext(), and getInterviewTimeDateDetails joins those pieces into one
 * line. Interview and its nested Interviewer pass between components as Parcelables, whose writer
 * and reader must keep the same field order.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.App;

import com.google.gson.annotations.SerializedName;
import com.landalin.vacancies.R;

import constants.Fonts;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import models.Interviews.InterviewSet;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Interview implements Parcelable {
    private String interviewStartTime;
    private String interviewDate;
    private boolean isHeader;
    private String headerDate;
    private int viewType;
    private int JobApplicationStatusId;
    private String duration;
    private int vacancyId;
    private boolean isOverDue;
    /**
     * Exposed under the name "interview sets" by getInterviewSets and setInterviewSets. The getter
     * returns this live list, so changes made by callers show up here.
     */
    private ArrayList<InterviewSet> vacancySets;
    private boolean isAllSetsFilled;
    private float matchingScore;
    /**
     * totalCount and pageSize are paging figures. In this class only getMaxPages reads them, and
     * neither one is written to the parcel.
     */
    private int totalCount;
    private int pageSize;
    /**
     * Gson fills this from either "startDate" or "interviewStartDateTime" and writes it back under
     * "startDate". It is kept as an unparsed string, so a malformed value only fails later, when a
     * formatter parses it.
     */
    @SerializedName(alternate = "interviewStartDateTime", value = "startDate")
    private String startDate;
    @SerializedName(alternate = "interviewEndDateTime", value = "endDate")
    private String endDate;
    /**
     * Read from "vacancyName" or "position", whichever key the response uses.
     */
    @SerializedName(alternate = "position", value = "vacancyName")
    private String vacancyName;
    /**
     * Read from "potentialCandidateName" or "recruiterName", so which name ends up here depends on
     * the response that filled it.
     */
    @SerializedName(alternate = "recruiterName", value = "potentialCandidateName")
    private String potentialCandidateName;
    @SerializedName("interviewStatusText")
    private String interviewStatusText;
    @SerializedName("id")
    private int id;
    @SerializedName("interviewers")
    private ArrayList<Interviewer> interviewers;
    @SerializedName("interviewType")
    private int interviewType;
    @SerializedName("interviewStatus")
    private int interviewStatus;
    @SerializedName("interviewMedium")
    private int interviewMedium;
    @SerializedName("interviewTypeName")
    private String interviewTypeName;
    @SerializedName("interviewMediumName")
    private String interviewMediumName;
    /**
     * The JSON key "dueDate" lands here. setTaskDueDate stores the raw string, while
     * getTaskDueDate returns it reformatted, so the getter and setter do not round-trip the same
     * text.
     */
    @SerializedName("dueDate")
    private String taskDueDate;
    @SerializedName("jobApplicationId")
    private int jobApplicationId;
    @SerializedName("potentialCandidateId")
    private int potentialCandidateId;
    /**
     * text and description have getters but no setters, so only Gson or the parcel constructor
     * fills them.
     */
    private String text;
    private int activityTypeId;
    private String taskPriority;
    private String taskStatus;
    private String activityType;
    private String interviewStatusName;
    private String description;
    private String meetingLink;
    private String company;

    /**
     * Rounds totalCount / pageSize up to whole pages. For 45 items with a pageSize of 20, 45 % 20
     * = 5 > 0, so the result is 2 + 1 = 3; 40 items give exactly 2. A totalCount of 0 gives 0.
     * pageSize must be nonzero, because a zero pageSize makes the modulo throw
     * ArithmeticException.
     */
    public int getMaxPages() {
        if (totalCount % pageSize > 0) {
            return totalCount / pageSize + 1;
        } else {
            return totalCount / pageSize;
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<InterviewSet> getInterviewSets() {
        return vacancySets;
    }

    public void setInterviewSets(ArrayList<InterviewSet> vacancySets) {
        this.vacancySets = vacancySets;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public void setCompanyName(String company) {
        this.company = company;
    }

    public String getCompanyName() {
        return company;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public String getInterviewStatusText() {
        return interviewStatusText;
    }

    public void setInterviewStatusText(String interviewStatusText) {
        this.interviewStatusText = interviewStatusText;
    }

    public int getJobApplicationStatusId() {
        return JobApplicationStatusId;
    }

    public void setJobApplicationStatusId(int jobApplicationStatusId) {
        JobApplicationStatusId = jobApplicationStatusId;
    }

    public int getVacancyId() {
        return vacancyId;
    }

    public void setVacancyId(int vacancyId) {
        this.vacancyId = vacancyId;
    }

    public boolean isAllSetsFilled() {
        return isAllSetsFilled;
    }

    public void setAllSetsFilled(boolean allSetsFilled) {
        isAllSetsFilled = allSetsFilled;
    }

    public float getMatchingScore() {
        return matchingScore;
    }

    public void setMatchingScore(float matchingScore) {
        this.matchingScore = matchingScore;
    }


    public String getInterviewStartTime() {
        return interviewStartTime;
    }

    public void setInterviewStartTime(String interviewStartTime) {
        this.interviewStartTime = interviewStartTime;
    }

    /**
     * Prints the start on a 12-hour clock with an AM/PM marker, so 14:05 becomes "02:05 PM". If
     * startDate is null, the current time is formatted instead, which means the result is never
     * empty.
     */
    public String getFormatedStartAt() {
        DateTime dateTime = new DateTime((startDate != null ? startDate : new DateTime()));
        DateTimeFormatter formatter = DateTimeFormat.forPattern("hh:mm a");
        return formatter.print(dateTime);
    }

    /**
     * Uses the same start-or-now source as getFormatedStartAt, printed as an unpadded day, a short
     * month name and a four-digit year.
     */
    public String getFormatedDate() {
        DateTime dateTime = new DateTime((startDate != null ? startDate : new DateTime()));
        DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMM yyyy");
        return formatter.print(dateTime);
    }

    /**
     * Works like getFormatedStartAt but reads endDate, and falls back to the current time when
     * endDate is null.
     */
    public String getFormatedEndAt() {
        DateTime dateTime = new DateTime((endDate != null ? endDate : new DateTime()));
        DateTimeFormatter formatter = DateTimeFormat.forPattern("hh:mm a");
        return formatter.print(dateTime);
    }

    public boolean isOverDue() {
        return isOverDue;
    }

    public void setOverDue(boolean overDue) {
        isOverDue = overDue;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getHeaderDate() {
        return headerDate;
    }

    public void setHeaderDate(String headerDate) {
        this.headerDate = headerDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Interviewer> getInterviewers() {
        return interviewers;
    }


    /**
     * Unlike the start and end formatters, a null due date returns null rather than the current
     * time, so callers must check for null. A non-null value must be a string Joda can parse, or
     * the DateTime constructor throws IllegalArgumentException.
     */
    public String getTaskDueDate() {
        if (taskDueDate != null) {
            DateTime dateTime = new DateTime(taskDueDate);
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yyyy");
            return formatter.print(dateTime);
        } else {
            return null;
        }
    }

    public void setTaskDueDate(String taskDueDate) {
        this.taskDueDate = taskDueDate;
    }


    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getInterviewStatusName() {
        return interviewStatusName;
    }

    public void setInterviewStatusName(String interviewStatusName) {
        this.interviewStatusName = interviewStatusName;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(int activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public String getTaskPriority() {
        return taskPriority;
    }

    public void setTaskPriority(String taskPriority) {
        this.taskPriority = taskPriority;
    }


    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public static Creator<Interview> getCREATOR() {
        return CREATOR;
    }

    public void setInterviewers(ArrayList<Interviewer> interviewers) {
        this.interviewers = interviewers;
    }

    public int getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(int interviewType) {
        this.interviewType = interviewType;
    }

    public int getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(int interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public int getInterviewMedium() {
        return interviewMedium;
    }

    public void setInterviewMedium(int interviewMedium) {
        this.interviewMedium = interviewMedium;
    }

    public String getInterviewTypeName() {
        return interviewTypeName;
    }

    public void setInterviewTypeName(String interviewTypeName) {
        this.interviewTypeName = interviewTypeName;
    }

    public String getInterviewMediumName() {
        return interviewMediumName;
    }

    public void setInterviewMediumName(String interviewMediumName) {
        this.interviewMediumName = interviewMediumName;
    }


    /**
     * Passes startDate straight to Joda with no null substitution of its own, then prints the date
     * and the 12-hour time together.
     */
    public String getInterviewDateTime() {
        DateTime dateTime = new DateTime(startDate);
        return DateTimeFormat.forPattern("MMM dd, yyyy hh:mm aa").print(dateTime);
    }

    public String getInterviewDateString() {
        DateTime dateTime = new DateTime(startDate);
        return DateTimeFormat.forPattern("MMM dd, yyyy").print(dateTime);
    }

    /**
     * Formats the start time as text and covers the whole string with one typeface span. The font
     * path comes from the rubik_medium string resource, so App.getContext() must return a live
     * context. SPAN_EXCLUSIVE_EXCLUSIVE stops text appended next to this span in
     * getInterviewTimeDateDetails from picking up the same font.
     */
    public SpannableString getInterviewTime() {
        DateTime dateTime = new DateTime(startDate);
        String time = DateTimeFormat.forPattern("hh:mm aa").print(dateTime);
        SpannableString spannableString = new SpannableString(time);
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(App.getContext().getAssets(), App.getContext().getString(R.string.rubik_medium)));
        spannableString.setSpan(typefaceSpan, 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Applies the same resource-loaded font span as getInterviewTime, this time over the start
     * date printed as day, short month and year.
     */
    public SpannableString getInterviewDate(int type) {
        SpannableString spannableString;
        DateTime dateTime = new DateTime(startDate);
        String date = DateTimeFormat.forPattern("d MMM yyyy").print(dateTime);
        spannableString = new SpannableString(date);
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(App.getContext().getAssets()
                , App.getContext().getString(R.string.rubik_medium)));
        spannableString.setSpan(typefaceSpan, 0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns a list of two elements: index 0 is the "hours:minutes" span and index 1 is the whole
     * hours as a boxed Integer. getInterviewTimeDateDetails reads both by position, so their order
     * must not change. For example, a start of 09:00 and an end of 10:30 give 1 hour and 90 % 60 =
     * 30 minutes, which yields "1:30" and 1. This span loads its font from Fonts.RUBIK_MEDIUM
     * rather than from the string resource.
     */
    public List<Object> getInterviewDuration() {
        DateTime startDate = new DateTime(this.startDate);
        DateTime endDate = new DateTime(this.endDate);
        // hoursBetween counts only whole hours. The minutes line takes the remainder modulo 60, so
        // the two parts together add up to the full span.
        int hours = Hours.hoursBetween(startDate, endDate).getHours();
        int miniutes = Minutes.minutesBetween(startDate, endDate).getMinutes() % 60;
        String duration = String.valueOf(hours) + ":" + String.valueOf(miniutes);
        SpannableString spannableString = new SpannableString(duration);
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(App.getContext().getAssets()
                , Fonts.RUBIK_MEDIUM));
        spannableString.setSpan(typefaceSpan, 0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        List<Object> timeAndHours = new ArrayList<>();
        timeAndHours.add(spannableString);
        timeAndHours.add(hours);
        return timeAndHours;
    }

    /**
     * Appends in a fixed order: the for_ text, the duration span, the hour label, " @ ", the
     * start-time span, the on text and the date span. SpannableStringBuilder keeps each appended
     * span's styling, so only those pieces show the medium font.
     */
    public SpannableStringBuilder getInterviewTimeDateDetails(int type) {
        // Unboxes index 1 of getInterviewDuration; the same duration is computed a second time for
        // index 0 further down.
        int hours = (int) getInterviewDuration().get(1);

        String hourLabel = "";
        // Chooses the label from the whole hours. A count of 0 or 1 uses one_hour and 2 uses
        // two_hours. Anything else, including a negative count when the end comes before the
        // start, uses multiple_hours.
        if (hours == 1 || hours == 0) {
            hourLabel = App.getContext().getString(R.string.one_hour);
        } else if (hours == 2) {
            hourLabel = App.getContext().getString(R.string.two_hours);
        } else {
            hourLabel = App.getContext().getString(R.string.multiple_hours);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(App.getContext().getText(R.string.for_));
        builder.append((SpannableString) getInterviewDuration().get(0));
        builder.append(hourLabel);
        builder.append(" @ ");
        builder.append(getInterviewTime());
        builder.append(App.getContext().getText(R.string.on));
        builder.append(getInterviewDate(type));
        return builder;
    }

    /**
     * Parses the raw string again on every call and returns a new DateTime each time, so mutating
     * the result does not touch this record.
     */
    public DateTime getStartDate() {
        return new DateTime(startDate);
    }

    public String getStartDateAsString() {
        return startDate;
    }

    /**
     * Returns the same raw endDate string as getEndDate, without any formatting.
     */
    public String geEndDateAsString() {
        return endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the same raw string as getStartDateAsString.
     */
    public String getStartDateString() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getJobApplicationId() {
        return jobApplicationId;
    }

    public void setJobApplicationId(int jobApplicationId) {
        this.jobApplicationId = jobApplicationId;
    }

    public String getVacancyName() {
        return vacancyName;
    }

    public void setVacancyName(String vacancyName) {
        this.vacancyName = vacancyName;
    }

    public int getPotentialCandidateId() {
        return potentialCandidateId;
    }

    public void setPotentialCandidateId(int potentialCandidateId) {
        this.potentialCandidateId = potentialCandidateId;
    }

    public String getPotentialCandidateName() {
        return potentialCandidateName;
    }

    public void setPotentialCandidateName(String potentialCandidateName) {
        this.potentialCandidateName = potentialCandidateName;
    }
    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Holds one interviewer's id and name. The name is read from either "name" or "recruiterName",
     * and the interviewer is parcelled as an int followed by a string.
     */
    public static class Interviewer implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName(alternate = "recruiterName", value = "name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Interviewer() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        /**
         * Reads id and then name, which is the same order writeToParcel writes them; swapping the
         * two would mix up the int and string reads.
         */
        protected Interviewer(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * Interview's parcel constructor passes this creator to createTypedArrayList to rebuild
         * the interviewers list.
         */
        public static final Parcelable.Creator<Interviewer> CREATOR = new Parcelable.Creator<Interviewer>() {
            @Override
            public Interviewer createFromParcel(Parcel source) {
                return new Interviewer(source);
            }

            @Override
            public Interviewer[] newArray(int size) {
                return new Interviewer[size];
            }
        };
    }



    public Interview() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes is a contract with Interview(Parcel), which reads each value back in
     * exactly this order and with the same type. A new field must therefore be added at the same
     * position in both places. Fields not written here, such as vacancyId, matchingScore,
     * vacancySets, company and the paging counts, come back at their Java defaults after
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.viewType);
        dest.writeInt(this.id);
        // writeTypedList records a null list as a -1 count, so createTypedArrayList turns it back
        // into null rather than an empty list.
        dest.writeTypedList(this.interviewers);
        dest.writeInt(this.interviewType);
        dest.writeInt(this.interviewStatus);
        dest.writeInt(this.interviewMedium);
        dest.writeString(this.interviewTypeName);
        dest.writeString(this.interviewMediumName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.interviewStartTime);
        dest.writeString(this.interviewStatusText);
        dest.writeString(this.duration);
        dest.writeString(this.taskDueDate);
        dest.writeInt(this.jobApplicationId);
        dest.writeString(this.vacancyName);
        dest.writeInt(this.potentialCandidateId);
        dest.writeString(this.potentialCandidateName);
        // Each boolean travels as a single byte, 1 or 0, and the reader restores it by testing the
        // byte against zero.
        dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
        dest.writeString(this.headerDate);
        dest.writeString(this.activityType);
        dest.writeString(this.text);
        dest.writeInt(this.activityTypeId);
        dest.writeString(this.taskPriority);
        dest.writeString(this.taskStatus);
        dest.writeString(this.interviewStatusName);
        dest.writeString(this.interviewDate);
        dest.writeByte(this.isOverDue ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.meetingLink);
    }

    /**
     * Mirrors writeToParcel step by step, and must change whenever that method changes.
     */
    protected Interview(Parcel in) {
        this.viewType = in.readInt();
        this.id = in.readInt();
        this.interviewers = in.createTypedArrayList(Interviewer.CREATOR);
        this.interviewType = in.readInt();
        this.interviewStatus = in.readInt();
        this.interviewMedium = in.readInt();
        this.interviewTypeName = in.readString();
        this.interviewMediumName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.interviewStartTime = in.readString();
        this.interviewStatusText = in.readString();
        this.duration = in.readString();
        this.taskDueDate = in.readString();
        this.jobApplicationId = in.readInt();
        this.vacancyName = in.readString();
        this.potentialCandidateId = in.readInt();
        this.potentialCandidateName = in.readString();
        this.isHeader = in.readByte() != 0;
        this.headerDate = in.readString();
        this.activityType = in.readString();
        this.text = in.readString();
        this.activityTypeId = in.readInt();
        this.taskPriority = in.readString();
        this.taskStatus = in.readString();
        this.interviewStatusName = in.readString();
        this.interviewDate = in.readString();
        this.isOverDue = in.readByte() != 0;
        this.description = in.readString();
        this.meetingLink = in.readString();
    }

    public static final Creator<Interview> CREATOR = new Creator<Interview>() {
        @Override
        public Interview createFromParcel(Parcel source) {
            return new Interview(source);
        }

        @Override
        public Interview[] newArray(int size) {
            return new Interview[size];
        }
    };
}
