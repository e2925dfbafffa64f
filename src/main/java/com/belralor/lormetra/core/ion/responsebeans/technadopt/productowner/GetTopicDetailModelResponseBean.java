/*
 * Holds the full detail of one topic as returned by the server, including owner fields, an
 * attached image, tag lists and languages, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one layout: the scalar strings in a
 * fixed order, the image as a tagged value, then each list behind a one-byte presence marker, then
 * rating and the ownership flag. Every field added to the layout has to be written and read at the
 * same position in both methods, or the values after it shift.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetTopicDetailModelResponseBean extends BaseNetworkResponseBean implements Parcelable {
    /**
     * JSON keys such as "CategoryID" and "TopicTypeID" differ in case from their field names; Gson
     * matches on the key in the annotation, not on the field name.
     */
    @SerializedName("CategoryID")
    private String categoryID;
    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("Description")
    private String description;
    @SerializedName("CoverImageURL")
    private String CoverImageURL;

    @SerializedName("VideoURL")
    private String videoURL;
    /**
     * The "Image" object maps to a nested LibraryAttachmentModel, which is Parcelable itself and
     * travels inside this parcel.
     */
    @SerializedName("Image")
    private LibraryAttachmentModel imageData;
    @SerializedName("YoutubeChannelID")
    private String youtubeChannelID;
    @SerializedName("Website")
    private String website;
    @SerializedName("TopicOwnerUserId")
    private String topicOwnerUserId;
    @SerializedName("OwnerIdenedi")
    private String ownerIdenedi;
    @SerializedName("AccessListId")
    private String accessListId;
    @SerializedName("TopicTypeID")
    private String topicTypeId;
    @SerializedName("MetaDescription")
    private String MetaDescription;
    @SerializedName("OwnerDesignation")
    private String OwnerDesignation;
    /**
     * Each list field is parcelled behind a presence byte, so null and empty survive the round
     * trip as different values.
     */
    @SerializedName("TopicTags")
    private ArrayList<TechnadoptTopicTagModel> topicTags;

    @SerializedName("MetaTopicTags")
    private ArrayList<MetadataTopicTagsDAOItemFinal> MetaTopicTags;

    @SerializedName("Languages")
    private ArrayList<String> Languages;
    @SerializedName("Rating")
    private double rating;
    @SerializedName("OpenForOwnership")
    private boolean openForOwnership;

    public ArrayList<MetadataTopicTagsDAOItemFinal> getMetaTopicTags() {
        return MetaTopicTags;
    }

    public void setMetaTopicTags(ArrayList<MetadataTopicTagsDAOItemFinal> metaTopicTags) {
        MetaTopicTags = metaTopicTags;
    }

    public String getMetaDescription() {
        return MetaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        MetaDescription = metaDescription;
    }

    public String getCoverImageURL() {
        return CoverImageURL;
    }

    public void setCoverImageURL(String coverImageURL) {
        CoverImageURL = coverImageURL;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public LibraryAttachmentModel getImageData() {
        return imageData;
    }

    public void setImageData(LibraryAttachmentModel imageData) {
        this.imageData = imageData;
    }

    public String getYoutubeChannelID() {
        return youtubeChannelID;
    }

    public void setYoutubeChannelID(String youtubeChannelID) {
        this.youtubeChannelID = youtubeChannelID;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTopicOwnerUserId() {
        return topicOwnerUserId;
    }

    public void setTopicOwnerUserId(String topicOwnerUserId) {
        this.topicOwnerUserId = topicOwnerUserId;
    }

    public String getOwnerIdenedi() {
        return ownerIdenedi;
    }

    public void setOwnerIdenedi(String ownerIdenedi) {
        this.ownerIdenedi = ownerIdenedi;
    }

    public String getAccessListId() {
        return accessListId;
    }

    public void setAccessListId(String accessListId) {
        this.accessListId = accessListId;
    }

    public String getTopicTypeId() {
        return topicTypeId;
    }

    public void setTopicTypeId(String topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public String getOwnerDesignation() {
        return OwnerDesignation;
    }

    public void setOwnerDesignation(String ownerDesignation) {
        OwnerDesignation = ownerDesignation;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this bean and what it
     * later writes to a parcel.
     */
    public ArrayList<TechnadoptTopicTagModel> gettopicTags() {
        return topicTags;
    }

    public void settopicTags(ArrayList<TechnadoptTopicTagModel> topicTags) {
        this.topicTags = topicTags;
    }

    public ArrayList<String> getLanguages() {
        return Languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        Languages = languages;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public boolean isOpenForOwnership() {
        return openForOwnership;
    }

    public void setOpenForOwnership(boolean openForOwnership) {
        this.openForOwnership = openForOwnership;
    }

    /**
     * Lets callers and Gson create an empty instance to fill through setters or JSON.
     */
    public GetTopicDetailModelResponseBean() {

    }

    /**
     * Reads fields in writeToParcel's order, in which CoverImageURL sits second, right after
     * categoryID, rather than at its declaration position.
     */
    protected GetTopicDetailModelResponseBean(Parcel in) {
        categoryID = in.readString();
        CoverImageURL = in.readString();
        categoryName = in.readString();
        description = in.readString();
        videoURL = in.readString();
        // readValue needs LibraryAttachmentModel's class loader to find its CREATOR and rebuild
        // the image; a null written by writeValue comes back as null.
        imageData = (LibraryAttachmentModel) in.readValue(LibraryAttachmentModel.class.getClassLoader());
        youtubeChannelID = in.readString();
        website = in.readString();
        topicOwnerUserId = in.readString();
        ownerIdenedi = in.readString();
        accessListId = in.readString();
        topicTypeId = in.readString();
        MetaDescription = in.readString();
        OwnerDesignation = in.readString();
        // Each list is preceded by a marker byte: 0x01 means a list follows and is read into a new
        // ArrayList, any other value leaves the field null. Example: an empty Languages list
        // writes 0x01 plus a zero-length list and returns as an empty list, while a null one
        // writes only 0x00.
        if (in.readByte() == 0x01) {
            topicTags = new ArrayList<TechnadoptTopicTagModel>();
            in.readList(topicTags, TechnadoptTopicTagModel.class.getClassLoader());
        } else {
            topicTags = null;
        }
        if (in.readByte() == 0x01) {
            MetaTopicTags = new ArrayList<MetadataTopicTagsDAOItemFinal>();
            in.readList(MetaTopicTags, MetadataTopicTagsDAOItem.class.getClassLoader());
        } else {
            MetaTopicTags = null;
        }
        if (in.readByte() == 0x01) {
            Languages = new ArrayList<String>();
            in.readList(Languages, String.class.getClassLoader());
        } else {
            Languages = null;
        }
        // rating and openForOwnership come last, after the three optional lists, matching the tail
        // of writeToParcel.
        rating = in.readDouble();
        openForOwnership = in.readByte() != 0x00;
    }

    public static final Creator<GetTopicDetailModelResponseBean> CREATOR = new Creator<GetTopicDetailModelResponseBean>() {
        @Override
        public GetTopicDetailModelResponseBean createFromParcel(Parcel in) {
            return new GetTopicDetailModelResponseBean(in);
        }

        @Override
        public GetTopicDetailModelResponseBean[] newArray(int size) {
            return new GetTopicDetailModelResponseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryID);
        dest.writeString(CoverImageURL);
        dest.writeString(categoryName);
        dest.writeString(description);
        dest.writeString(videoURL);
        // writeValue records the value's type with it, so a null image is written as null and a
        // LibraryAttachmentModel goes through its own writeToParcel.
        dest.writeValue(imageData);
        dest.writeString(youtubeChannelID);
        dest.writeString(website);
        dest.writeString(topicOwnerUserId);
        dest.writeString(ownerIdenedi);
        dest.writeString(accessListId);
        dest.writeString(topicTypeId);
        dest.writeString(MetaDescription);
        dest.writeString(OwnerDesignation);
        // writeList writes the size and then each element with writeValue, so every element must
        // be a type a Parcel can hold; TechnadoptTopicTagModel qualifies by being Parcelable.
        if (topicTags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(topicTags);
        }
        // MetaTopicTags elements also go through writeValue, so they too must be types a Parcel
        // can hold for the write to succeed.
        if (MetaTopicTags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(MetaTopicTags);
        }
        if (Languages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(Languages);
        }
        dest.writeDouble(rating);
        // Written as 0x01 or 0x00; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (openForOwnership ? 0x01 : 0x00));
    }
}
