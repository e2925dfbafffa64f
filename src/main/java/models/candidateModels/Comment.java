/*
 * Holds one comment-style record linked by id to a candidate, a recruiter, a vacancy and a job
 * application. It is filled from JSON by Gson and passed between Android components as a
 * Parcelable. Besides its text, one class carries interview fields (type, medium, status, start
 * and end times, interviewers, meeting link), task fields (due date, priority, status, owner),
 * attached files and several scoring and contact values. Most members are plain accessors, but
 * three getters turn stored timestamp strings into display text with Joda-Time. writeToParcel and
 * the Parcel constructor share one fixed field order, and only the fields listed there survive a
 * trip through a Parcel.
 */
package models.candidateModels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.App;

import com.google.gson.annotations.SerializedName;
import com.landalin.vacancies.R;

import java.util.ArrayList;

import models.Attachement;
import models.Interview;
import models.Interviews.InterviewSet;
import models.Recruiter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Gson matches JSON keys to these field names directly, except createdByName, which is renamed
 * below; a field whose key is absent keeps its Java default of 0, false or null.
 */
public class Comment implements Parcelable {


    private int id;

    private int potentialCandidateId;
    private int recruiterId;
    private String text;
    /**
     * Toggled through isExpaned and setExpaned, and carried as the first byte of the Parcel, so it
     * keeps its value when the object is passed between components.
     */
    private boolean isExpaned;

    /**
     * isDeleted and canBeDeleted each have two accessor pairs below (isDeleted or getIsDeleted,
     * isCanBeDeleted or getCanBeDeleted, with matching setters) that read and write the same
     * field, so either name may be used.
     */
    private boolean isDeleted;
    private boolean canBeDeleted;

    /**
     * Kept as the raw string that setCreatedOn stores; getCreatedOn and getFormatedStartDate
     * return formatted text built from it, never the string itself.
     */
    private String createdOn;
    private String vacancyName;
    private int vacancyId;
    private int jobApplicationStageId;
    private String jobApplicationStage;
    private int jobApplicationId;
    private String activityType;

    private String interviewTypeName;
    private String interviewMediumName;
    private String interviewStatusName;
    /**
     * These numeric codes sit beside the name strings above, and nothing in this class derives one
     * from the other, so each must be set separately.
     */
    private int interviewType;
    private int interviewMedium;
    private int interviewStatus;

    /**
     * interviewStartDateTime is parsed by getFormatedStartAt, so it must be a string Joda-Time can
     * read, such as an ISO 8601 date-time; interviewEndDateTime is only stored and returned.
     */
    private String interviewEndDateTime;
    private String interviewStartDateTime;
    private String taskDueDate;
    private int taskPriority;
    private int taskStatus;
    private String taskOwnerName;

    private String interviewDate;
    private String duration;
    private String meetingLink;

    private int activityTypeId;

    private boolean canBeEdit;
    private int ownerId;

    /**
     * interviewers and blobFileResult are package-private, so code in models.candidateModels can
     * reach them without the accessors.
     */
    ArrayList<Recruiter> interviewers;

    ArrayList<Attachement> blobFileResult;


    /**
     * The fields from here down to isPublic are never written to a Parcel, so a Comment rebuilt
     * from one has them at their defaults: null, 0, 0f or false.
     */
    private String candidateName;
    private String status;
    private float score;
    private String interviewStatusText;
    private Interview candidateContactEvent;
    private Integer candidateContactEventId;
    private String contactDate;
    private Integer contactType;
    private float matchingScore;
    ArrayList<InterviewSet> interviewSets;
    private boolean isAllSetsFilled = false;
    private boolean isPublic;


    /**
     * Gson reads and writes this field under the JSON key recruiterName, so the name createdByName
     * never appears in the JSON.
     */
    @SerializedName("recruiterName")
    private String createdByName;
    private String createdByPictureUrl;


    /**
     * Sets nothing, so an instance built here or by Gson starts with isAllSetsFilled false and
     * every other field at its default.
     */
    public Comment() {

    }

    public ArrayList<InterviewSet> getInterviewSets() {
        return interviewSets;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean val) {
        this.isPublic = val;
    }

    public boolean isAllSetsFilled() {
        return isAllSetsFilled;
    }

    public void setAllSetsFilled(boolean allSetsFilled) {
        isAllSetsFilled = allSetsFilled;
    }

    public void setInterviewSets(ArrayList<InterviewSet> interviewSets) {
        this.interviewSets = interviewSets;
    }

    public float getMatchingScore() {
        return matchingScore;
    }

    public void setMatchingScore(float matchingScore) {
        this.matchingScore = matchingScore;
    }

    public Integer getContactType() {
        return contactType;
    }

    public void setContactType(Integer contactType) {
        this.contactType = contactType;
    }

    public String getContactDate() {
        return contactDate;
    }

    public void setContactDate(String contactDate) {
        this.contactDate = contactDate;
    }

    public Integer getCandidateContactEventId() {
        return candidateContactEventId;
    }

    public void setCandidateContactEventId(Integer candidateContactEventId) {
        this.candidateContactEventId = candidateContactEventId;
    }

    public Interview getCandidateContactEvent() {
        return candidateContactEvent;
    }

    public void setCandidateContactEvent(Interview candidateContactEvent) {
        this.candidateContactEvent = candidateContactEvent;
    }

    public String getInterviewStatusText() {
        return interviewStatusText;
    }

    public void setInterviewStatusText(String interviewStatusText) {
        this.interviewStatusText = interviewStatusText;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public void setCandidateName(String candidateName) {
        this.candidateName = candidateName;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public boolean isExpaned() {
        return isExpaned;
    }

    public void setExpaned(boolean expaned) {
        isExpaned = expaned;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    // Falls back to the current time when no start time is set
    public  String getFormatedStartAt(){

        String dateToShow = "";
        // The ternary passes either the stored string or a DateTime to Joda's Object-taking
        // constructor. A string is parsed as ISO 8601 and the result is expressed in the default
        // time zone. A string that cannot be parsed throws IllegalArgumentException.
        DateTime d = new DateTime(interviewStartDateTime ==null ? new DateTime() :interviewStartDateTime);
        // hh is the 12-hour clock padded to two digits and a is the AM/PM marker, so a 14:05 start
        // prints as 02:05 PM, then a dash, the unpadded day, the short month name and the year.
        // The month and marker text follow the default locale.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("hh:mm a - d MMM YYYY");
        String time = dtf.print(d);
        dateToShow = time;
        return  dateToShow;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


    public String getTaskOwnerName() {
        return taskOwnerName;
    }

    public void setTaskOwnerName(String taskOwnerName) {
        this.taskOwnerName = taskOwnerName;
    }




    public String getTaskDueDate() {
        return taskDueDate;
    }

    public void setTaskDueDate(String taskDueDate) {
        this.taskDueDate = taskDueDate;
    }

    public int getTaskPriority() {
        return taskPriority;
    }

    public void setTaskPriority(int taskPriority) {
        this.taskPriority = taskPriority;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isCanBeEdit() {
        return canBeEdit;
    }

    public void setCanBeEdit(boolean canBeEdit) {
        this.canBeEdit = canBeEdit;
    }


    public ArrayList<Recruiter> getInterviewers() {
        return interviewers;
    }

    public void setInterviewers(ArrayList<Recruiter> interviewers) {
        this.interviewers = interviewers;
    }

    public boolean isCanBeDeleted() {
        return canBeDeleted;
    }

    public String getInterviewEndDateTime() {
        return interviewEndDateTime;
    }

    public void setInterviewEndDateTime(String interviewEndDateTime) {
        this.interviewEndDateTime = interviewEndDateTime;
    }

    public String getInterviewStartDateTime() {
        return interviewStartDateTime;
    }

    public void setInterviewStartDateTime(String interviewStartDateTime) {
        this.interviewStartDateTime = interviewStartDateTime;
    }

    public int getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(int interviewType) {
        this.interviewType = interviewType;
    }

    public int getInterviewMedium() {
        return interviewMedium;
    }

    public void setInterviewMedium(int interviewMedium) {
        this.interviewMedium = interviewMedium;
    }

    public int getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(int interviewStatus) {
        this.interviewStatus = interviewStatus;
    }


    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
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

    public String getInterviewStatusName() {
        return interviewStatusName;
    }

    public void setInterviewStatusName(String interviewStatusName) {
        this.interviewStatusName = interviewStatusName;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(int activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public ArrayList<Attachement> getBlobFileResult() {
        return blobFileResult;
    }

    public void setBlobFileResult(ArrayList<Attachement> blobFileResult) {
        this.blobFileResult = blobFileResult;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPotentialCandidateId() {
        return potentialCandidateId;
    }

    public void setPotentialCandidateId(int potentialCandidateId) {
        this.potentialCandidateId = potentialCandidateId;
    }

    public int getRecruiterId() {
        return recruiterId;
    }

    public void setRecruiterId(int recruiterId) {
        this.recruiterId = recruiterId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedByPictureUrl() {
        return createdByPictureUrl;
    }

    public void setCreatedByPictureUrl(String createdByPictureUrl) {
        this.createdByPictureUrl = createdByPictureUrl;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean getCanBeDeleted() {
        return canBeDeleted;
    }

    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    public String getCreatedOn() {
        // Parses createdOn in the same way getFormatedStartAt parses the start time, but with no
        // null check of its own, and returns display text instead of the stored string.
        DateTime d = new DateTime(createdOn);
        // A short month name, the day, the four-digit year and a 12-hour time with its AM/PM
        // marker.
        return DateTimeFormat.forPattern("MMM d, yyyy hh:mm aa").print(d);
    }

    // Full date and time, with the time part coloured differently
    public Spannable getFormatedStartDate() {
        // Unlike getCreatedOn, a null createdOn is replaced by the current time before formatting.
        DateTime d = new DateTime(createdOn ==null ? new DateTime() :createdOn);
        // dateToShow is built only for its length: both patterns share the same MMM d, yyyy
        // prefix, so timeToShow always begins with exactly these characters.
        String dateToShow = DateTimeFormat.forPattern("MMM d, yyyy").print(d);
        String timeToShow = DateTimeFormat.forPattern("MMM d, yyyy hh:mm aa").print(d);
        Spannable WordtoSpan
                = new SpannableString(timeToShow);
        // The span runs from the end of the date prefix to the end of the text, so it covers the
        // space and the time; with an 11-character date prefix it covers index 11 up to the full
        // length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the
        // colour. The colour is looked up from resources through App.getContext() on every call.
        WordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getContext(),R.color.media_size_color)), dateToShow.length(),
                WordtoSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  WordtoSpan;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getVacancyName() {
        return vacancyName;
    }

    public void setVacancyName(String vacancyName) {
        this.vacancyName = vacancyName;
    }

    public int getVacancyId() {
        return vacancyId;
    }

    public void setVacancyId(int vacancyId) {
        this.vacancyId = vacancyId;
    }

    public int getJobApplicationStageId() {
        return jobApplicationStageId;
    }

    public void setJobApplicationStageId(int jobApplicationStageId) {
        this.jobApplicationStageId = jobApplicationStageId;
    }

    public String getJobApplicationStage() {
        return jobApplicationStage;
    }

    public void setJobApplicationStage(String jobApplicationStage) {
        this.jobApplicationStage = jobApplicationStage;
    }

    public int getJobApplicationId() {
        return jobApplicationId;
    }

    public void setJobApplicationId(int jobApplicationId) {
        this.jobApplicationId = jobApplicationId;
    }


    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so adding, removing or reordering a field on only one side shifts every later value into the
     * wrong field. Fields not read here keep their defaults.
     */
    protected Comment(Parcel in) {
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        isExpaned = in.readByte() != 0;
        id = in.readInt();
        potentialCandidateId = in.readInt();
        recruiterId = in.readInt();
        text = in.readString();
        createdByName = in.readString();
        createdByPictureUrl = in.readString();
        isDeleted = in.readByte() != 0;
        canBeDeleted = in.readByte() != 0;
        canBeEdit = in.readByte() != 0;
        createdOn = in.readString();
        vacancyName = in.readString();
        vacancyId = in.readInt();
        jobApplicationStageId = in.readInt();
        jobApplicationStage = in.readString();
        jobApplicationId = in.readInt();
        activityType = in.readString();
        interviewTypeName = in.readString();
        interviewMediumName = in.readString();
        interviewStatusName = in.readString();
        interviewType = in.readInt();
        interviewMedium = in.readInt();
        interviewStatus = in.readInt();
        interviewEndDateTime = in.readString();
        interviewStartDateTime = in.readString();
        taskDueDate = in.readString();
        taskPriority = in.readInt();
        taskStatus = in.readInt();
        ownerId = in.readInt();
        taskOwnerName = in.readString();
        interviewDate = in.readString();
        duration = in.readString();
        meetingLink = in.readString();
        activityTypeId = in.readInt();
        // Both lists are rebuilt through their element classes' own CREATOR objects, attachments
        // first and then interviewers, matching the write order.
        blobFileResult = in.createTypedArrayList(Attachement.CREATOR);
        interviewers = in.createTypedArrayList(Recruiter.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor field for field; flags is not consulted.
        dest.writeByte((byte) (isExpaned ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(potentialCandidateId);
        dest.writeInt(recruiterId);
        dest.writeString(text);
        dest.writeString(createdByName);
        dest.writeString(createdByPictureUrl);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (canBeDeleted ? 1 : 0));
        dest.writeByte((byte) (canBeEdit ? 1 : 0));
        dest.writeString(createdOn);
        dest.writeString(vacancyName);
        dest.writeInt(vacancyId);
        dest.writeInt(jobApplicationStageId);
        dest.writeString(jobApplicationStage);
        dest.writeInt(jobApplicationId);
        dest.writeString(activityType);
        dest.writeString(interviewTypeName);
        dest.writeString(interviewMediumName);
        dest.writeString(interviewStatusName);
        dest.writeInt(interviewType);
        dest.writeInt(interviewMedium);
        dest.writeInt(interviewStatus);
        dest.writeString(interviewEndDateTime);
        dest.writeString(interviewStartDateTime);
        dest.writeString(taskDueDate);
        dest.writeInt(taskPriority);
        dest.writeInt(taskStatus);
        dest.writeInt(ownerId);
        dest.writeString(taskOwnerName);
        dest.writeString(interviewDate);
        dest.writeString(duration);
        dest.writeString(meetingLink);
        dest.writeInt(activityTypeId);
        // writeTypedList flattens each element through that element's own writeToParcel.
        dest.writeTypedList(blobFileResult);
        dest.writeTypedList(interviewers);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Comment objects from a
     * Parcel, including inside typed lists.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Comment[size];
        }
    };
}
