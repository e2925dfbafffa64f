/*
 * Models one tag attached to a topic, filled from JSON through the Gson @SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor form
 * a pair: they write and read the same five strings in the same fixed order, and the selection
 * flag is kept out of that pair. toString gives a short debug form of the tag.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TechnadoptTopicTagModel implements Parcelable {
    @SerializedName("TagId")
    private String tagId;
    @SerializedName("TopicTagId")
    private String topicTagId;
    @SerializedName("TagName")
    private String tagName;
    @SerializedName("ColorCode")
    private String colorCode;
    @SerializedName("TopicTagsMapperId")
    private String topicTagsMapperId;

    /**
     * Selection state for the UI; it is not written to the parcel, so a copy rebuilt from a Parcel
     * always starts unchecked.
     */
    private boolean isChecked;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTopicTagId() {
        return topicTagId;
    }

    public void setTopicTagId(String topicTagId) {
        this.topicTagId = topicTagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getTopicTagsMapperId() {
        return topicTagsMapperId;
    }

    public void setTopicTagsMapperId(String topicTagsMapperId) {
        this.topicTagsMapperId = topicTagsMapperId;
    }

    /**
     * Returns the same static CREATOR instance declared below.
     */
    public static Creator<TechnadoptTopicTagModel> getCREATOR() {
        return CREATOR;
    }

    public TechnadoptTopicTagModel() {
    }

    /**
     * Reads in writeToParcel's order, which puts topicTagId before tagId rather than following the
     * field declarations; changing the order in one method without the other shifts every value
     * into the wrong field.
     */
    protected TechnadoptTopicTagModel(Parcel in) {
        topicTagId = in.readString();
        tagId = in.readString();
        tagName = in.readString();
        colorCode = in.readString();
        topicTagsMapperId = in.readString();
    }

    public static final Creator<TechnadoptTopicTagModel> CREATOR = new Creator<TechnadoptTopicTagModel>() {
        @Override
        public TechnadoptTopicTagModel createFromParcel(Parcel in) {
            return new TechnadoptTopicTagModel(in);
        }

        @Override
        public TechnadoptTopicTagModel[] newArray(int size) {
            return new TechnadoptTopicTagModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicTagId);
        dest.writeString(tagId);
        dest.writeString(tagName);
        dest.writeString(colorCode);
        dest.writeString(topicTagsMapperId);
    }

    @Override
    public String toString() {
        // Lists only tagId, topicTagId and tagName; colorCode and topicTagsMapperId are left out.
        return "TechnadoptTopicTagModel{" +
                "tagId='" + tagId + '\'' +
                ", topicTagId='" + topicTagId + '\'' +
                ", tagName='" + tagName + '\'' +
                '}';
    }
}
