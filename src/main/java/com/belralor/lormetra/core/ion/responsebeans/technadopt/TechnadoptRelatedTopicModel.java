/*
 * Describes one related topic parsed from JSON by Gson and passes it between Android components as
 * a Parcelable. Some getters replace empty or missing values in place. The Parcel constructor
 * reads back exactly what writeToParcel writes: seven strings, then a presence byte and an
 * optional tag list, then the active and edit flags. The locked flag and the rating are mapped
 * from JSON and have setters but are not in that sequence. A copy rebuilt from a parcel therefore
 * has locked false and rating 0.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <p>
 *     Model class that holds a related topic.
 * </p>
 */
public class TechnadoptRelatedTopicModel implements Parcelable {
    /**
     * <p>
     * Topic link ID
     * </p>
     */
    @SerializedName("CategoryLinkID")
    private final String linkedTopicId;

    /**
     * <p>
     * Linked Category ID
     */
    @SerializedName("LinkedCategoryID")
    private final String linkedCategoryID;
    /**
     * <p>
     * Topic Id
     * </p>
     */
    @SerializedName("CategoryId")
    private final String topicId;

    /**
     * <p>
     * Topic Name
     * </p>
     */
    @SerializedName("CategoryName")
    private String topicName;

    /**
     * <p>
     * Topic Description
     * </p>
     */
    @SerializedName("Description")
    private String topicDescription;

    /**
     * <p>
     * Image related to the topic
     * </p>
     */
    @SerializedName("ImageURL")
    private String imageUrl;

    /**
     * Final and assigned only by Gson or the Parcel constructor; no setter exists.
     */
    @SerializedName("DefaultVideoURL")
    private final String defaultVideoURL;

    /**
     *<p>
     * Tags of the topic
     * </p>
     */
    @SerializedName("TopicTags")
    private ArrayList<TechnadoptTopicTagModel> topicTags;

    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("CanEdit")
    private boolean canEdit;

    @SerializedName("Locked")
    private boolean locked;

    @SerializedName("Rating")
    private double rating;

    public String getTopicId() {
        return topicId;
    }

    /**
     * An empty name, as judged by CommonObjects.testEmpty, is replaced with "" in the field
     * itself, so the replacement also reaches writeToParcel.
     */
    public String getTopicName() {
        if (CommonObjects.testEmpty(topicName)) {
            topicName = "";
        }
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Same in-place replacement of an empty description with "".
     */
    public String getTopicDescription() {
        if (CommonObjects.testEmpty(topicDescription)) {
            topicDescription = "";
        }
        return topicDescription;
    }

    public void setTopicDescription(String topicDescription) {
        this.topicDescription = topicDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Creates and stores an empty list when none is set, so the result is never null and items
     * added to it stay with this model. This holds even after setTopicTags(null).
     */
    public ArrayList<TechnadoptTopicTagModel> getTopicTags() {
        if (topicTags == null) {
            topicTags = new ArrayList<>();
        }
        return topicTags;
    }

    public void setTopicTags(ArrayList<TechnadoptTopicTagModel> topicTags) {
        this.topicTags = topicTags;
    }

    public String getDefaultVideoURL() {
        return defaultVideoURL;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isLocked() { return locked; }

    public void setLocked(boolean locked) { this.locked = locked; }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * Reads values in writeToParcel's exact order; changing one side alone misaligns every later
     * field.
     */
    protected TechnadoptRelatedTopicModel(Parcel in) {
        linkedTopicId = in.readString();
        linkedCategoryID = in.readString();
        topicId = in.readString();
        topicName = in.readString();
        topicDescription = in.readString();
        imageUrl = in.readString();
        defaultVideoURL = in.readString();
        // The tag list follows only when the presence byte is 1. Otherwise the field stays null
        // until getTopicTags supplies an empty list.
        if (in.readByte() == 0x01) {
            topicTags = new ArrayList<TechnadoptTopicTagModel>();
            in.readList(topicTags, TechnadoptTopicTagModel.class.getClassLoader());
        } else {
            topicTags = null;
        }
        // Only the active and edit flags are read back here; locked and rating keep their
        // defaults.
        isActive = in.readByte() != 0;
        canEdit = in.readByte() != 0;
    }

    public static final Creator<TechnadoptRelatedTopicModel> CREATOR = new Creator<TechnadoptRelatedTopicModel>() {
        @Override
        public TechnadoptRelatedTopicModel createFromParcel(Parcel in) {
            return new TechnadoptRelatedTopicModel(in);
        }

        @Override
        public TechnadoptRelatedTopicModel[] newArray(int size) {
            return new TechnadoptRelatedTopicModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkedTopicId);
        dest.writeString(linkedCategoryID);
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(topicDescription);
        dest.writeString(imageUrl);
        dest.writeString(defaultVideoURL);
        // A null list writes only the 0 byte, so null survives the round trip instead of turning
        // into an empty list.
        if (topicTags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(topicTags);
        }
        dest.writeByte((byte) (isActive ? 0x01 : 0x00));
        dest.writeByte((byte) (canEdit ? 0x01 : 0x00));
    }
}
