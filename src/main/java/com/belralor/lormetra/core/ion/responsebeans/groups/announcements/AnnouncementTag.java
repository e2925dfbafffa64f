/*
 * Maps one announcement tag from JSON through Gson and carries it between Android components as a
 * Parcelable, together with a local isChecked flag. The public constructor sets only instanceId
 * and name, and leaves every other field null or false. The Parcel constructor reads the nine
 * fields in exactly the order writeToParcel writes them.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.announcements;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * This class incorporates the announcement's tag behavior.
 * @see #name
 */
public class AnnouncementTag implements Parcelable {

    @SerializedName("Name")
    private String name;
    @SerializedName("colorRRGGBB")
    private String colorRRGGBB;
    @SerializedName("LastEditedBy")
    private String lastEditedBy;
    @SerializedName("LastEditedOn")
    private String lastEditedOn;
    @SerializedName("IsDeleted")
    private boolean isDeleted;

    /**
     * Has no SerializedName key, unlike the other fields, but it is still parcelled, so the
     * checked state survives a Parcel round trip.
     */
    private boolean isChecked;
    @SerializedName("UserIdenedi")
    private String userIdenedi;
    @SerializedName("InstanceId")
    private String instanceId;
    @SerializedName("EntityType")
    private String entityType;

    /**
     * Builds a tag locally from an instance id and a name; color, edit data and the deleted flag
     * stay unset until set or parsed.
     */
    public AnnouncementTag(String instanceId, String name) {
        this.instanceId = instanceId;
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColorRRGGBB() {
        return colorRRGGBB;
    }

    public void setColorRRGGBB(String colorRRGGBB) {
        this.colorRRGGBB = colorRRGGBB;
    }

    public String getLastEditedBy() {
        return lastEditedBy;
    }

    public String getLastEditedOn() {
        return lastEditedOn;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getUserIdenedi() {
        return userIdenedi;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * The read order must match writeToParcel field for field; the two booleans come back from
     * single bytes, where nonzero means true.
     */
    protected AnnouncementTag(Parcel in) {
        name = in.readString();
        colorRRGGBB = in.readString();
        lastEditedBy = in.readString();
        lastEditedOn = in.readString();
        isDeleted = in.readByte() != 0x00;
        isChecked = in.readByte() != 0x00;
        userIdenedi = in.readString();
        instanceId = in.readString();
        entityType = in.readString();
    }

    /**
     * Writes isDeleted and isChecked as 0x01 or 0x00 bytes between the string fields, in the order
     * the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(colorRRGGBB);
        dest.writeString(lastEditedBy);
        dest.writeString(lastEditedOn);
        dest.writeByte((byte) (isDeleted ? 0x01 : 0x00));
        dest.writeByte((byte) (isChecked ? 0x01 : 0x00));
        dest.writeString(userIdenedi);
        dest.writeString(instanceId);
        dest.writeString(entityType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild tags and tag arrays from a Parcel, through the
     * protected constructor.
     */
    public static final Parcelable.Creator<AnnouncementTag> CREATOR = new Parcelable.Creator<AnnouncementTag>() {
        @Override
        public AnnouncementTag createFromParcel(Parcel in) {
            return new AnnouncementTag(in);
        }

        @Override
        public AnnouncementTag[] newArray(int size) {
            return new AnnouncementTag[size];
        }
    };
}
