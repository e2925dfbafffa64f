/*
 * Channel record that Gson fills from JSON keys such as ChannelType and ContentChannelTags, and
 * that Android can pass between components as a Parcelable. The raw channel code stays a string
 * and becomes a ChannelType enum only when getChannelType is called. writeToParcel and the Parcel
 * constructor mirror each other: the same six strings, then a byte for the boolean, then a
 * presence byte and the tag list, all in one fixed order. Adding a field means adding it at the
 * same position in both.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialTagModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TechnadoptTopicChannelModel implements Parcelable {
    @SerializedName("CategoryChannelId")
    private String categoryChannelId;
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("ChannelHandle")
    private String channelHandle;
    /**
     * OD ==> OneDrive
     * YTP, YTC ==> YouTube
     * VM ==> Vimeo
     */
    @SerializedName("ChannelType")
    private String channelType;
    @SerializedName("Name")
    private String name;
    @SerializedName("OneDriveEmail")
    private String oneDriveEmail;
    @SerializedName("ForAllAccessLists")
    private boolean forAllAccessLists;
    @SerializedName("ContentChannelTags")
    private ArrayList<TechnadoptMaterialTagModel> contentChannelTags;

    public String getCategoryChannelId() {
        return categoryChannelId;
    }

    public void setCategoryChannelId(String categoryChannelId) {
        this.categoryChannelId = categoryChannelId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Maps the raw code through a string switch: OD gives ONE_DRIVE, VM gives VIMEO, both YTC and
     * YTP give YOUTUBE, and any other code gives null; a null code makes the switch throw
     * NullPointerException.
     */
    public ChannelType getChannelType() {
        switch (channelType) {
            case "OD":
                return ChannelType.ONE_DRIVE;
            case "VM":
                return ChannelType.VIMEO;
            case "YTC":
            case "YTP":
                return ChannelType.YOUTUBE;
        }
        return null;
    }

    public String getChannelHandle() {
        return channelHandle;
    }

    public void setChannelHandle(String channelHandle) {
        this.channelHandle = channelHandle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOneDriveEmail() {
        return oneDriveEmail;
    }

    public void setOneDriveEmail(String oneDriveEmail) {
        this.oneDriveEmail = oneDriveEmail;
    }

    public boolean isForAllAccessLists() {
        return forAllAccessLists;
    }

    public void setForAllAccessLists(boolean forAllAccessLists) {
        this.forAllAccessLists = forAllAccessLists;
    }

    public ArrayList<TechnadoptMaterialTagModel> getContentChannelTags() {
        return contentChannelTags;
    }

    public void setContentChannelTags(ArrayList<TechnadoptMaterialTagModel> contentChannelTags) {
        this.contentChannelTags = contentChannelTags;
    }

    protected TechnadoptTopicChannelModel(Parcel in) {
        categoryChannelId = in.readString();
        categoryId = in.readString();
        channelHandle = in.readString();
        channelType = in.readString();
        name = in.readString();
        oneDriveEmail = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        forAllAccessLists = in.readByte() != 0;
        // The presence byte keeps null and empty apart: 0x01 means a list follows, even an empty
        // one, while 0x00 restores null.
        if (in.readByte() == 0x01) {
            contentChannelTags = new ArrayList<TechnadoptMaterialTagModel>();
            // The tag type's class loader is passed so readList can rebuild the parcelled tag
            // objects.
            in.readList(contentChannelTags, TechnadoptMaterialTagModel.class.getClassLoader());
        } else {
            contentChannelTags = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryChannelId);
        dest.writeString(categoryId);
        dest.writeString(channelHandle);
        dest.writeString(channelType);
        dest.writeString(name);
        dest.writeString(oneDriveEmail);
        dest.writeByte((byte) (forAllAccessLists ? 0x01 : 0x00));
        if (contentChannelTags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(contentChannelTags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads a Parcelable back through this static field, which must be named CREATOR; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<TechnadoptTopicChannelModel> CREATOR = new Parcelable.Creator<TechnadoptTopicChannelModel>() {
        @Override
        public TechnadoptTopicChannelModel createFromParcel(Parcel in) {
            return new TechnadoptTopicChannelModel(in);
        }

        @Override
        public TechnadoptTopicChannelModel[] newArray(int size) {
            return new TechnadoptTopicChannelModel[size];
        }
    };

    public enum ChannelType {
        VIMEO("VM"),
        /**
         * YOUTUBE keeps only YTP, so a channel parsed from YTC reports YOUTUBE while the enum's
         * type string reads YTP.
         */
        YOUTUBE("YTP"),
        ONE_DRIVE("OD");

        public String type;

        ChannelType(String type) {
            this.type = type;
        }
    }
}
