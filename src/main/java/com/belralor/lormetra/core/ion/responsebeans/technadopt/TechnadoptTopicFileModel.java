/*
 * Describes one file or video attached to a topic, filled by Gson from JSON or through setters,
 * and passed between Android components as a Parcelable. The download URL accepts either JSON key
 * spelling. getDownloadURL, getVideoURL and getFileType store "" back into their field when
 * CommonObjects.testEmpty reports it empty. The Parcel constructor reads eight strings in the same
 * order writeToParcel writes them.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 *     Model class that holds the topic file information
 * </p>
 */
public class TechnadoptTopicFileModel implements Parcelable {
    /**
     * <p>
     * Name of the file.
     * </p>
     */
    @SerializedName("Name")
    private String name;

    /**
     * <p>
     * Size of the file.
     * </p>
     */
    @SerializedName("FileSize")
    private String fileSize;

    /**
     * <p>
     * Extension of the file.
     * </p>
     */
    @SerializedName("FileExtension")
    private String fileExtension;

    /**
     * <p>
     * Download url of the file
     * </p>
     */
    @SerializedName(value = "DownloadURL", alternate = "DownloadUrl")
    private String downloadURL;

    /**
     * <p>
     *     Video title
     * </p>
     */
    @SerializedName("VideoTitle")
    private String videoTitle;

    /**
     * <p>
     *     Video url
     * </p>
     */
    @SerializedName("VideoURL")
    private String videoURL;

    /**
     * <p>
     *     Default thumbnail image.
     * </p>
     */
    @SerializedName("DefaultThumbnail")
    private String defaultThumbnail;
    /**
     * <p>
     *     File type.
     * </p>
     */
    private String fileType;

    /**
     * No-argument constructor for building an instance and filling it through setters. Every field
     * starts null.
     */
    public TechnadoptTopicFileModel() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    /**
     * Writing "" back into the field means a later writeToParcel also sends "" rather than the
     * original empty value.
     */
    public String getDownloadURL() {
        if (CommonObjects.testEmpty(downloadURL)) {
            downloadURL = "";
        }
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    /**
     * Same in-place replacement of an empty video URL with "".
     */
    public String getVideoURL() {
        if (CommonObjects.testEmpty(videoURL)) {
            videoURL = "";
        }
        return videoURL;
    }

    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public void setDefaultThumbnail(String defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    /**
     * fileType has no SerializedName, so Gson matches it by field name if the JSON has that key;
     * otherwise it is set through setFileType. An empty value becomes "" in place.
     */
    public String getFileType() {
        if (CommonObjects.testEmpty(fileType)) {
            fileType = "";
        }
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Reads eight strings in writeToParcel's order; changing one side alone misaligns every later
     * field.
     */
    protected TechnadoptTopicFileModel(Parcel in) {
        name = in.readString();
        fileSize = in.readString();
        fileExtension = in.readString();
        downloadURL = in.readString();
        videoTitle = in.readString();
        videoURL = in.readString();
        defaultThumbnail = in.readString();
        fileType = in.readString();
    }

    public static final Creator<TechnadoptTopicFileModel> CREATOR = new Creator<TechnadoptTopicFileModel>() {
        @Override
        public TechnadoptTopicFileModel createFromParcel(Parcel in) {
            return new TechnadoptTopicFileModel(in);
        }

        @Override
        public TechnadoptTopicFileModel[] newArray(int size) {
            return new TechnadoptTopicFileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fileSize);
        dest.writeString(fileExtension);
        dest.writeString(downloadURL);
        dest.writeString(videoTitle);
        dest.writeString(videoURL);
        dest.writeString(defaultThumbnail);
        dest.writeString(fileType);
    }
}
