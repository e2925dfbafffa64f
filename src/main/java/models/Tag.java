/*
 * Tag value with a name, a color code, score and count figures, ids and two selection flags. Gson
 * fills it through the @SerializedName keys, and it moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same eleven fields in the same
 * order, which is what lets CREATOR rebuild a copy with the same values. getColor and
 * getRateScoreAndCount derive strings from the stored fields.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tag implements Parcelable {
    /**
     * Reading accepts either "tagName" or "vacancyTagText"; Gson writes the field back under the
     * first key.
     */
    @SerializedName(value = "tagName", alternate = "vacancyTagText")
    private String tagName;
    @SerializedName("details")
    private List<Rate.Details> details;
    @SerializedName("colorCode")
    private String color;
    private int vacancyId;
    private float score;
    private int count;
    private boolean canBeCleared;
    @SerializedName(value = "myTagId", alternate = "vacancyTagId")
    private int myTagId;
    private int vacancyCandidateTagId;

    /**
     * isChecked is filled from the JSON key "isEnabled", not from a key of its own name.
     */
    @SerializedName("isEnabled")
    private boolean isChecked;
    private boolean isFilterChecked;

    public int getVacancyCandidateTagId() {
        return vacancyCandidateTagId;
    }

    public void setVacancyCandidateTagId(int vacancyCandidateTagId) {
        this.vacancyCandidateTagId = vacancyCandidateTagId;
    }

    public boolean isFilterChecked() {
        return isFilterChecked;
    }

    public void setFilterChecked(boolean filterChecked) {
        isFilterChecked = filterChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getMyTagId() {
        return myTagId;
    }

    /**
     * A null color yields null. A value with no '#' anywhere gets one prepended, so "ff8800"
     * becomes "#ff8800". A value that already holds a '#', even past its first character, is
     * returned untouched.
     */
    public String getColor() {
        if (color != null) {
            if (color.contains("#"))
                return color;
            else
                return String.format("%s%s", "#", color);
        }
        return null;
    }

    public int getVacancyId() {
        return vacancyId;
    }

    public void setVacancyId(int vacancyId) {
        this.vacancyId = vacancyId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * With score 4.0 and count 12 this gives "4.0 (12)". The score prints through float
     * concatenation, so it shows a decimal part.
     */
    public String getRateScoreAndCount() {
        return "" + getScore() + " (" + getCount() + ")";
    }

    public void setMyTagId(int myTagId) {
        this.myTagId = myTagId;
    }

    public boolean isCanBeCleared() {
        return canBeCleared;
    }

    public void setCanBeCleared(boolean canBeCleared) {
        this.canBeCleared = canBeCleared;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        // The cast drops the fraction toward zero, so 3.7 is stored as 3.0 and -1.5 as -1.0.
        // Values that reach the field through Gson's default reflective mapping or from a parcel
        // skip this cast and keep their fraction.
        this.score = (int) score;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<Rate.Details> getDetails() {
        return details;
    }

    public void setDetails(List<Rate.Details> details) {
        this.details = details;
    }

    public Tag() {
    }

    /**
     * Only name and color are set; ids and counts stay 0, flags false and details null.
     */
    public Tag(String tagName, String color) {
        this.tagName = tagName;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagName);
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.details);
        dest.writeString(this.color);
        dest.writeInt(this.vacancyId);
        dest.writeFloat(this.score);
        dest.writeInt(this.count);
        dest.writeByte(this.canBeCleared ? (byte) 1 : (byte) 0);
        dest.writeInt(this.myTagId);
        dest.writeInt(this.vacancyCandidateTagId);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFilterChecked ? (byte) 1 : (byte) 0);
    }

    protected Tag(Parcel in) {
        this.tagName = in.readString();
        this.details = in.createTypedArrayList(Rate.Details.CREATOR);
        this.color = in.readString();
        this.vacancyId = in.readInt();
        this.score = in.readFloat();
        this.count = in.readInt();
        this.canBeCleared = in.readByte() != 0;
        this.myTagId = in.readInt();
        this.vacancyCandidateTagId = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.isFilterChecked = in.readByte() != 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
