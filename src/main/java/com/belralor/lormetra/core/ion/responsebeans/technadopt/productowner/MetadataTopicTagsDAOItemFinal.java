/*
 * A product's metadata tag, with only its name and id, that Gson can read and write and Android
 * can parcel. The Parcel constructor and writeToParcel must keep one field order.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A metadata tag of a product, as the product's details carry it and as they are saved back.
 */
public class MetadataTopicTagsDAOItemFinal implements Parcelable {

    /**
     * Both fields keep the JSON keys TagName and TopicTagId, the same keys
     * MetadataTopicTagsDAOItem uses for its name and id.
     */
    @SerializedName("TagName")
    private String tagName;

    @SerializedName("TopicTagId")
    private String topicTagId;

    /**
     * Leaves both fields null until the setters or Gson fill them.
     */
    public MetadataTopicTagsDAOItemFinal() {
    }

    /**
     * Reads the name first, then the id, matching writeToParcel; swapping either side would
     * exchange the two values.
     */
    protected MetadataTopicTagsDAOItemFinal(Parcel in) {
        tagName = in.readString();
        topicTagId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(topicTagId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild tags from a parcel.
     */
    public static final Creator<MetadataTopicTagsDAOItemFinal> CREATOR = new Creator<MetadataTopicTagsDAOItemFinal>() {
        @Override
        public MetadataTopicTagsDAOItemFinal createFromParcel(Parcel in) {
            return new MetadataTopicTagsDAOItemFinal(in);
        }

        @Override
        public MetadataTopicTagsDAOItemFinal[] newArray(int size) {
            return new MetadataTopicTagsDAOItemFinal[size];
        }
    };

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTopicTagId() {
        return topicTagId;
    }

    public void setTopicTagId(String topicTagId) {
        this.topicTagId = topicTagId;
    }
}
