/*
 * Holds the full profile of a candidate: contact details and counts, plus lists of education,
 * languages, positions, skills, comments, reference checks, tags and job applications. Gson fills
 * it from JSON, using vacancyTags for selectedTags and linkedInURL for linkedin, while the other
 * fields bind by their own names. writeToParcel and the Parcel constructor move the fields through
 * a Parcel in one fixed order: the first three ints, then the lists, then the strings, then id.
 * The two methods must stay in step. Getters return the stored lists themselves, so changing them
 * changes this object, except getPositionValues when no list is set.
 */
package models.candidateModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import models.Lookup;
import models.Tag;

public class CandidateDetails implements Parcelable {
    ///////////////////////////////////
    /////////// variables//////////////
    /////////////////////////////////
    private int numberOfEmployers;
    /**
     * tags and selectedTags are separate lists of the same type; tags comes from a key named tags,
     * and selectedTags comes from vacancyTags.
     */
    private ArrayList<Tag> tags;
    private int id;
    private ArrayList<Comment> comments;
    private String name;
    private ArrayList<Language> languageValues;
    private ArrayList<Position> positionValues;
    private ArrayList<Skill> skillValues;
    private int totalExperience;
    private ArrayList<Education> educationValues;
    private String location;
    private ArrayList<Referance> referenceChecks;
    @SerializedName(value = "vacancyTags")
    private ArrayList<Tag> selectedTags;
    private String phoneNumber;
    private String email;
    @SerializedName(value = "linkedInURL")
    private String linkedin;
    private String pictureUrl;
    private int activityCount;
    /**
     * Unlike the other lists, this one is parceled with writeList and readList rather than as a
     * typed list.
     */
    private ArrayList<Lookup> jobApplications;
    private int jobApplicationsCount;

    public int getJobApplicationsCount() {
        return jobApplicationsCount;
    }

    public void setJobApplicationsCount(int jobApplicationsCount) {
        this.jobApplicationsCount = jobApplicationsCount;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public ArrayList<Lookup> getJobApplications() {
        return jobApplications;
    }

    public void setJobApplications(ArrayList<Lookup> jobApplications) {
        this.jobApplications = jobApplications;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public ArrayList<Tag> getSelectedTags() {
        return selectedTags;
    }

    public void setSelectedTags(ArrayList<Tag> selectedTags) {
        this.selectedTags = selectedTags;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ArrayList<Referance> getReferenceChecks() {
        return referenceChecks;
    }

    public void setReferenceChecks(ArrayList<Referance> referenceChecks) {
        this.referenceChecks = referenceChecks;
    }

    /**
     * Static accessor that returns the same CREATOR field.
     */
    public static Parcelable.Creator<CandidateDetails> getCREATOR() {
        return CREATOR;
    }

    ///////////////////////////////////
    /////////// constructors///////////
    /////////////////////////////////

    public CandidateDetails() {
    }
///////////////////////////////////
/////////// parceling ////////////
/////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numberOfEmployers);
        dest.writeInt(this.totalExperience);
        dest.writeInt(this.activityCount);
        // A typed list stores only its elements' own fields and no class names, so the reader must
        // pass the matching CREATOR; a null list is written as a count of -1 and
        // createTypedArrayList turns that back into null.
        dest.writeTypedList(this.educationValues);
        dest.writeTypedList(this.languageValues);
        dest.writeTypedList(this.positionValues);
        dest.writeTypedList(this.skillValues);
        dest.writeTypedList(this.comments);
        dest.writeTypedList(this.referenceChecks);
        // writeList stores each element together with its type, so readList needs a class loader
        // to rebuild the Lookup objects.
        dest.writeList(this.jobApplications);
        dest.writeTypedList(this.selectedTags);
        dest.writeTypedList(this.tags);
        dest.writeString(this.name);
        dest.writeString(this.location);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.linkedin);
        dest.writeString(this.email);
        dest.writeString(this.pictureUrl);
        // id is written last, after all strings; moving it here means moving the matching read in
        // the constructor as well.
        dest.writeInt(this.id);
    }

    protected CandidateDetails(Parcel in) {
        this.numberOfEmployers = in.readInt();
        this.totalExperience = in.readInt();
        this.activityCount = in.readInt();
        this.educationValues = in.createTypedArrayList(Education.CREATOR);
        this.languageValues = in.createTypedArrayList(Language.CREATOR);
        this.positionValues = in.createTypedArrayList(Position.CREATOR);
        this.skillValues = in.createTypedArrayList(Skill.CREATOR);
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.referenceChecks = in.createTypedArrayList(Referance.CREATOR);
        // readList fills an existing list, so one is created first; a null list written by
        // writeList therefore comes back as an empty list rather than null.
        this.jobApplications = new ArrayList<>();
        in.readList(this.jobApplications, Lookup.class.getClassLoader());
        // selectedTags is read before tags, matching the write order; both use Tag.CREATOR, so
        // swapping the two reads would not fail but would silently exchange the lists.
        this.selectedTags = in.createTypedArrayList(Tag.CREATOR);
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.name = in.readString();
        this.location = in.readString();
        this.phoneNumber = in.readString();
        this.linkedin = in.readString();
        this.email = in.readString();
        this.pictureUrl = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<CandidateDetails> CREATOR = new Parcelable.Creator<CandidateDetails>() {
        @Override
        public CandidateDetails createFromParcel(Parcel source) {
            return new CandidateDetails(source);
        }

        @Override
        public CandidateDetails[] newArray(int size) {
            return new CandidateDetails[size];
        }
    };

    ///////////////////////////////////////
    ///////// getters and setters//////////
    ///////////////////////////////////////
    public int getNumberOfEmployers() {
        return numberOfEmployers;
    }

    public void setNumberOfEmployers(int numberOfEmployers) {
        this.numberOfEmployers = numberOfEmployers;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }
    public ArrayList<Comment> getComments(int max) {
        return comments;
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Language> getLanguageValues() {
        return languageValues;
    }

    public void setLanguageValues(ArrayList<Language> languageValues) {

        this.languageValues = languageValues;
    }

    public ArrayList<Position> getPositionValues() {
        // When no list is set, this returns a fresh empty list without storing it, so anything
        // added to that list is not kept on this object; a set list is returned as it is.
        return positionValues != null ? positionValues : new ArrayList<Position>();
    }

    public void setPositionValues(ArrayList<Position> positionValues) {
        this.positionValues = positionValues;
    }

    public ArrayList<Skill> getSkillValues() {
        return skillValues;
    }

    public void setSkillValues(ArrayList<Skill> skillValues) {
        this.skillValues = skillValues;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public ArrayList<Education> getEducationValues() {
        return educationValues;
    }

    public void setEducationValues(ArrayList<Education> educationValues) {
        this.educationValues = educationValues;
    }
}
