/*
 * Holds one reference for a candidate: the referee's organization, job title, name, relationship
 * and contact details, plus the result of a check on that reference (comments, rating, the
 * recruiter who made it, whether they would hire again, and when it was created). It is filled
 * from JSON by Gson and moved between Android components as a Parcelable. Each field has an
 * explicit Gson key. writeToParcel and the Parcel constructor move all fourteen fields in the same
 * fixed order, and the accessors add no logic.
 */
package models.candidateModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Referance implements Parcelable {

    /**
     * Every key in these annotations equals its field name, so each one fixes the JSON key:
     * renaming the Java field later keeps it bound to the same key.
     */
    @SerializedName("referenceId")
    private int referenceId;
    @SerializedName("potentialCandidateId")
    private int potentialCandidateId;
    @SerializedName("organizationName")
    private String organizationName;
    @SerializedName("jobTitle")
    private String jobTitle;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("relationship")
    private String relationship;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("checkComments")
    private String checkComments;
    /**
     * No range check is applied anywhere in this class, and an absent key leaves the rating at 0.
     */
    @SerializedName("rating")
    private int rating;
    /**
     * Gson matches keys exactly, including case, so JSON that spells the key with a lower-case d
     * would leave this field at 0.
     */
    @SerializedName("checkRecruiterID")
    private int checkRecruiterID;
    @SerializedName("checkRecruiterName")
    private String checkRecruiterName;
    /**
     * A missing key leaves this false, the same as an explicit false, so the two cases cannot be
     * told apart afterwards.
     */
    @SerializedName("willHireAgain")
    private boolean willHireAgain;
    /**
     * Stored and returned exactly as received; no date formatting is applied, unlike the date
     * getters in Comment and Position.
     */
    @SerializedName("checkCreatedOn")
    private String checkCreatedOn;


    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getPotentialCandidateId() {
        return potentialCandidateId;
    }

    public void setPotentialCandidateId(int potentialCandidateId) {
        this.potentialCandidateId = potentialCandidateId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCheckComments() {
        return checkComments;
    }

    public void setCheckComments(String checkComments) {
        this.checkComments = checkComments;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getCheckRecruiterID() {
        return checkRecruiterID;
    }

    public void setCheckRecruiterID(int checkRecruiterID) {
        this.checkRecruiterID = checkRecruiterID;
    }

    public String getCheckRecruiterName() {
        return checkRecruiterName;
    }

    public void setCheckRecruiterName(String checkRecruiterName) {
        this.checkRecruiterName = checkRecruiterName;
    }

    public boolean getWillHireAgain() {
        return willHireAgain;
    }

    public void setWillHireAgain(boolean willHireAgain) {
        this.willHireAgain = willHireAgain;
    }

    public String getCheckCreatedOn() {
        return checkCreatedOn;
    }

    public void setCheckCreatedOn(String checkCreatedOn) {
        this.checkCreatedOn = checkCreatedOn;
    }

    /**
     * Gson builds instances through this constructor, so any keys missing from the JSON leave
     * their fields at 0, false or null.
     */
    public  Referance(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly; the ints and strings are written
        // directly and the boolean as a single byte.
        dest.writeInt(referenceId);
        dest.writeInt(potentialCandidateId);
        dest.writeString(organizationName);
        dest.writeString(jobTitle);
        dest.writeString(fullName);
        dest.writeString(relationship);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(checkComments);
        dest.writeInt(rating);
        dest.writeInt(checkRecruiterID);
        dest.writeString(checkRecruiterName);
        dest.writeByte((byte) (willHireAgain ? 1 : 0));
        dest.writeString(checkCreatedOn);
    }

    /**
     * Reads fields back in writeToParcel's order; a mismatch would shift every later value,
     * because a Parcel stores no field names.
     */
    protected Referance(Parcel in) {
        referenceId = in.readInt();
        potentialCandidateId = in.readInt();
        organizationName = in.readString();
        jobTitle = in.readString();
        fullName = in.readString();
        relationship = in.readString();
        phone = in.readString();
        email = in.readString();
        checkComments = in.readString();
        rating = in.readInt();
        checkRecruiterID = in.readInt();
        checkRecruiterName = in.readString();
        // Any non-zero byte reads back as true.
        willHireAgain = in.readByte() != 0;
        checkCreatedOn = in.readString();
    }

    /**
     * The public static CREATOR that Android uses to rebuild Referance objects from a Parcel and
     * to size arrays of them.
     */
    public static final Creator<Referance> CREATOR = new Creator<Referance>() {
        @Override
        public Referance createFromParcel(Parcel in) {
            return new Referance(in);
        }

        @Override
        public Referance[] newArray(int size) {
            return new Referance[size];
        }
    };
}
