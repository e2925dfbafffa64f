/*
 * Gson fills a metadata tag from the tag listing's JSON, and Parcelable lets the tag travel
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order, and CREATOR lets the platform rebuild instances.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A metadata tag that products can be tagged with, as the metadata tags listing gives it: its
 * row number and count in the listing, its name and id.
 */
public class MetadataTopicTagsDAOItem implements Parcelable {

    /**
     * Read from the ROWNUM key; it keeps the item's position within the listing.
     */
    @SerializedName("ROWNUM")
    private int rowNum;

    @SerializedName("TotalCount")
    private int totalCount;

    @SerializedName("TagName")
    private String tagName;

    @SerializedName("TopicTagId")
    private String topicTagId;

    /**
     * Lets code build a tag directly with all four values, without going through Gson or a parcel.
     */
    public MetadataTopicTagsDAOItem(int rowNum, int totalCount, String tagName, String topicTagId) {
        this.rowNum = rowNum;
        this.totalCount = totalCount;
        this.tagName = tagName;
        this.topicTagId = topicTagId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two ints, then two strings.
     * Changing the order on one side only would shift every value on read.
     */
    protected MetadataTopicTagsDAOItem(Parcel in) {
        rowNum = in.readInt();
        totalCount = in.readInt();
        tagName = in.readString();
        topicTagId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back.
        dest.writeInt(rowNum);
        dest.writeInt(totalCount);
        dest.writeString(tagName);
        dest.writeString(topicTagId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel instances. newArray
     * supports reading arrays of tags.
     */
    public static final Creator<MetadataTopicTagsDAOItem> CREATOR = new Creator<MetadataTopicTagsDAOItem>() {
        @Override
        public MetadataTopicTagsDAOItem createFromParcel(Parcel in) {
            return new MetadataTopicTagsDAOItem(in);
        }

        @Override
        public MetadataTopicTagsDAOItem[] newArray(int size) {
            return new MetadataTopicTagsDAOItem[size];
        }
    };

    public String getTagName() {
        return tagName;
    }

    public String getTopicTagId() {
        return topicTagId;
    }

    /**
     * Only the id can be changed after construction; the name has no setter here.
     */
    public void setTopicTagId(String topicTagId) {
        this.topicTagId = topicTagId;
    }
}
