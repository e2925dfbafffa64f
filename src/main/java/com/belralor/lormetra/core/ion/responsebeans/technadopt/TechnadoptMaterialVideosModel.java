/*
 * Holds one video from a material library, mapped from JSON keys and passed between components
 * through a Parcel: title, URL, default thumbnail, created-on value, description and share URL.
 * Unlike the document model, getShareUrl here returns the stored value as is, so a missing share
 * URL comes back null.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TechnadoptMaterialVideosModel implements Parcelable {

    @SerializedName("VideoTitle")
    private String videoTitle;

    @SerializedName("VideoURL")
    private String videoURL;

    @SerializedName("DefaultThumbnail")
    private String defaultThumbnail;

    @SerializedName("CreatedOn")
    private String createdOn;

    @SerializedName("Description")
    private String description;

    @SerializedName("ShareUrl")
    private String shareUrl;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Reads the six strings in the order writeToParcel writes them, title first and share URL
     * last. Adding a field means putting it at the same position on both sides.
     */
    protected TechnadoptMaterialVideosModel(Parcel in) {
        videoTitle = in.readString();
        videoURL = in.readString();
        defaultThumbnail = in.readString();
        createdOn = in.readString();
        description = in.readString();
        shareUrl = in.readString();
    }

    public static final Creator<TechnadoptMaterialVideosModel> CREATOR = new Creator<TechnadoptMaterialVideosModel>() {
        @Override
        public TechnadoptMaterialVideosModel createFromParcel(Parcel in) {
            return new TechnadoptMaterialVideosModel(in);
        }

        @Override
        public TechnadoptMaterialVideosModel[] newArray(int size) {
            return new TechnadoptMaterialVideosModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoTitle);
        dest.writeString(videoURL);
        dest.writeString(defaultThumbnail);
        dest.writeString(createdOn);
        dest.writeString(description);
        dest.writeString(shareUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }
}
