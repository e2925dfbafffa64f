/*
 * Holds one candidate's data within a vacancy as a mutable bean that can be passed between Android
 * components through a Parcel. The no-argument constructor and the setters fill it field by field.
 * getCreatedBy is the one accessor that reshapes its value rather than returning the field as
 * stored. writeToParcel and the protected Parcel constructor carry only a subset of the fields
 * (ids, counts, location, image, position, creator, the four flags, the tag list, the status text
 * and the name), so every other field comes back as its Java default after a round trip.
 */
package models.VacanciesModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import models.Tag;

import org.apache.commons.lang3.StringUtils;

public class VacancyCandidate implements Parcelable {                                                                                                                                                                                                  //Class for candidates in vacancies
    private int id;                                                               //Id of vacancy candidate(tagcandidate)
    private String location;
    private String imageUrl;
    private int interViewsCount;
    private int experience;
    private int jobApplicationCount;
    private int jobApplicationStatusId;
    private int companiesCount;
    private String position;
    private String createdBy;
    private String email;
    private int vacancyCandidateTagId;
    private boolean isHidden;
    private boolean isDeleted;
    private boolean isFavorite;
    private boolean isSuggessted;
    private String createdOn;
    private float evaluationScore;
    private ArrayList<Tag> vacancyTags;                                           //List of tags of the vacancy candidate
    private String jobApplicationStatus;
    private String currentStage;
    private boolean haveLinkedIn;
    private String name;
    private String lastMoved;
    private String lastMovedDate;
    private int jobApplicationId;
    private int vacancyId;                                                        //Id of the vacancy this vacancy candidate(tagcandidate) belongs to
    private int commentCount;
    private int matchingScoreCount;
    private String companyPictureURL;
    private String movedBy;                                                       //Name of the person who moved the candidate
    private int stageId;
    private float commentAverageScore;
    /**
     * List-display flag, false unless set; it and isTagExpanded are not written to the Parcel, so
     * a restored copy always starts with both false.
     */
    private boolean isNoMoreItems = false;
    private boolean isTagExpanded = false;
    private double expectedSalary;
    private String linkedInURL;
    private String handshakeStatus;
    private String vacancyName;
    private String vacancyStatus;
    private String referByName;
    /**
     * Like tabId and noMoreItemText below it, this is not parceled and is lost when the object is
     * rebuilt from a Parcel.
     */
    private boolean showOptions;
    private int tabId;
    private String expectedSalaryCurrencyCode;
    private String noMoreItemText;

    public String getNoMoreItemText() {
        return noMoreItemText;

    }

    public void setNoMoreItemText(String noMoreItemText) {
        this.noMoreItemText = noMoreItemText;
    }

    public boolean isShowOptions() {
        return showOptions;
    }

    public void setShowOptions(boolean showOptions) {
        this.showOptions = showOptions;
    }

    /**
     * Leaves every field at its default: ints and floats 0, booleans false, strings and the tag
     * list null, so callers must null-check getTags before iterating.
     */
    public VacancyCandidate() {
        super();
    }

    public boolean isTagExpanded() {
        return isTagExpanded;

    }

    public void setTagExpanded(boolean tagExpanded) {
        isTagExpanded = tagExpanded;
    }

    public int getVacancyId() {
        return vacancyId;

    }

    public void setVacancyId(int vacancyId) {
        this.vacancyId = vacancyId;
    }

    public String getHandshakeStatus() {
        return handshakeStatus;
    }

    public String getLinkedInURL() {
        return linkedInURL;
    }

    public void setLinkedInURL(String linkedInURL) {
        this.linkedInURL = linkedInURL;
    }

    public void setHandshakeStatus(String handshakeStatus) {
        this.handshakeStatus = handshakeStatus;
    }

    public int getCommentCount() {
        return commentCount;

    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMatchingScoreCount() {
        return matchingScoreCount;
    }

    public void setMatchingScoreCount(int matchingScoreCount) {
        this.matchingScoreCount = matchingScoreCount;
    }

    public String getCompanyPictureURL() {
        return companyPictureURL;
    }

    public void setCompanyPictureURL(String companyPictureURL) {
        this.companyPictureURL = companyPictureURL;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getMovedBy() {
        return movedBy;
    }

    public void setMovedBy(String movedBy) {
        this.movedBy = movedBy;
    }

    public int getStageId() {
        return stageId;

    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public boolean isNoMoreItems() {
        return isNoMoreItems;
    }

    public void setNoMoreItems(boolean noMoreItems) {
        isNoMoreItems = noMoreItems;
    }

    public String getLastMovedDate() {
        return lastMovedDate;

    }

    public void setLastMovedDate(String lastMovedDate) {
        this.lastMovedDate = lastMovedDate;
    }

    public float getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(float evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public String getVacancyName() {
        return vacancyName;
    }

    public void setVacancyName(String vacancyName) {
        this.vacancyName = vacancyName;
    }

    public String getVacancyStatus() {
        return vacancyStatus;
    }

    public void setVacancyStatus(String vacancyStatus) {
        this.vacancyStatus = vacancyStatus;
    }

    public String getReferByName() {
        return referByName;

    }

    public void setReferByName(String referByName) {
        this.referByName = referByName;
    }

    public double getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(double expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public String getExpectedSalaryCurrencyCode() {
        return expectedSalaryCurrencyCode;
    }

    public void setExpectedSalaryCurrencyCode(String expectedSalaryCurrencyCode) {
        this.expectedSalaryCurrencyCode = expectedSalaryCurrencyCode;
    }

    public boolean isHaveLinkedIn() {
        return haveLinkedIn;
    }

    public void setHaveLinkedIn(boolean haveLinkedIn) {
        this.haveLinkedIn = haveLinkedIn;
    }

    public int getJobapplicationId() {
        return jobApplicationId;

    }

    public void setJobapplicationId(int jobApplicationId) {
        this.jobApplicationId = jobApplicationId;
    }

    public float getCommentAverageScore() {
        return commentAverageScore;
    }

    public void setCommentAverageScore(float commentAverageScore) {
        this.commentAverageScore = commentAverageScore;
    }

    public String getCreatedBy() {
        // A null creator is returned as null rather than formatted.
        if (createdBy != null) {
            // The comparison ignores case, so "Candidate" or "CANDIDATE" is returned exactly as
            // stored, without shortening or capitalising.
            if (createdBy.toLowerCase().equals("candidate")) {
                return createdBy;
            } else {
                // First name plus the initial of the following word, capped at the string length
                int space = createdBy.indexOf(" ");
                // With "john smith" the space index is 4, so it keeps substring(0, 6) = "john s"
                // and capitalizes it to "John s". A single word such as "alice" has no space and
                // becomes "Alice". With a trailing space, as in "ann ", min(5, 4) = 4 keeps "ann "
                // and the cap stops substring from running past the end.
                return StringUtils.capitalize(space < 0 ? createdBy : createdBy.substring(0, Math.min(space + 2, createdBy.length())));
            }
        } else {
            return null;
        }
    }

    public String getEmail() {
        return email;

    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public boolean isSuggessted() {
        return isSuggessted;
    }

    public String getCreatedOn() {
        return createdOn;

    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public String getLastMoved() {
        return lastMoved;

    }

    public void setLastMoved(String lastMoved) {
        this.lastMoved = lastMoved;
    }

    public void setSuggessted(boolean suggessted) {
        isSuggessted = suggessted;
    }

    public int getVacancyCandidateTagId() {
        return vacancyCandidateTagId;
    }

    public void setVacancyCandidateTagId(int vacancyCandidateTagId) {
        this.vacancyCandidateTagId = vacancyCandidateTagId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Hands back the stored list itself, so changes a caller makes to it show up in this object;
     * the value is null until setTags runs or a Parcel supplies a list.
     */
    public ArrayList<Tag> getTags() {
        return vacancyTags;
    }

    public void setTags(ArrayList<Tag> vacancyTags) {
        this.vacancyTags = vacancyTags;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getInterViewsCount() {
        return interViewsCount;
    }

    public void setInterViewsCount(int interViewsCount) {
        this.interViewsCount = interViewsCount;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getJobApplicationCount() {
        return jobApplicationCount;
    }

    public void setJobApplicationCount(int jobApplicationCount) {
        this.jobApplicationCount = jobApplicationCount;
    }

    public int getJobApplicationStatusId() {
        return jobApplicationStatusId;
    }

    public void setJobApplicationStatusId(int jobApplicationStatusId) {
        this.jobApplicationStatusId = jobApplicationStatusId;
    }

    public int getCompaniesCount() {
        return companiesCount;
    }

    public void setCompaniesCount(int companiesCount) {
        this.companiesCount = companiesCount;
    }

    /**
     * Boolean accessors here use the getIs and setIs prefix, unlike isSuggessted and
     * isShowOptions, so code or mappers that look up properties by name must use these exact
     * names.
     */
    public boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobApplicationStatus() {
        return jobApplicationStatus;
    }

    public void setJobApplicationStatus(String jobApplicationStatus) {
        this.jobApplicationStatus = jobApplicationStatus;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances;
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<VacancyCandidate> CREATOR = new Parcelable.Creator<VacancyCandidate>() { //Methods for parcelable, custom class
        public VacancyCandidate createFromParcel(Parcel in) {
            return new VacancyCandidate(in);
        }

        public VacancyCandidate[] newArray(int size) {
            return new VacancyCandidate[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * adding, removing or reordering a read without the matching write shifts every later value
     * onto the wrong field.
     */
    protected VacancyCandidate(Parcel in) {
        id = in.readInt();
        location = in.readString();
        imageUrl = in.readString();
        interViewsCount = in.readInt();
        experience = in.readInt();
        jobApplicationCount = in.readInt();
        jobApplicationStatusId = in.readInt();
        companiesCount = in.readInt();
        position = in.readString();
        createdBy = in.readString();
        vacancyCandidateTagId = in.readInt();
        // Each flag is one byte, and any non-zero byte counts as true, matching the 1 or 0 written
        // for true or false.
        isHidden = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        isFavorite = in.readByte() != 0;
        isSuggessted = in.readByte() != 0;
        // Uses Tag.CREATOR to rebuild each element; when a null list was written as a length of
        // -1, this returns null, so a null tag list survives the round trip as null.
        vacancyTags = in.createTypedArrayList(Tag.CREATOR);
        jobApplicationStatus = in.readString();
        // Reading ends at name, so fields such as vacancyId, stageId, email, evaluationScore,
        // expectedSalary and linkedInURL keep their defaults (0, 0.0 or null) in the rebuilt
        // object.
        name = in.readString();
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; the flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(location);
        dest.writeString(imageUrl);
        dest.writeInt(interViewsCount);
        dest.writeInt(experience);
        dest.writeInt(jobApplicationCount);
        dest.writeInt(jobApplicationStatusId);
        dest.writeInt(companiesCount);
        dest.writeString(position);
        // The raw createdBy field is written, not the shortened form from getCreatedBy, so the
        // full value survives and is only reformatted when read through the getter.
        dest.writeString(createdBy);
        dest.writeInt(vacancyCandidateTagId);
        // Booleans go out as a single byte, 1 for true and 0 for false, since the constructor
        // decodes them with readByte.
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (isSuggessted ? 1 : 0));
        // Writes a length and then each Tag through its own writeToParcel, or -1 when the list is
        // null, which createTypedArrayList reads back.
        dest.writeTypedList(vacancyTags);
        dest.writeString(jobApplicationStatus);
        // This must stay the last write while name is the last read; any new parceled field has to
        // be appended in the same position on both sides.
        dest.writeString(name);
    }

    /**
     * Returning 0 declares that no file descriptors are written into the Parcel by this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
