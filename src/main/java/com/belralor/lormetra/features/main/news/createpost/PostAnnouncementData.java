/*
 * Carries everything the post screen collected across an Activity boundary as a Parcelable, with
 * plain getters and setters. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because a Parcel holds values without names. A new field has to go at
 * the same place in both. The list getters return the live lists, so callers that add to or clear
 * them change this object.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.requests.groups.announcements.PostAnnouncementTagsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;
import java.util.Date;

/**
 * A post as written on the create-post screen, handed to the social media settings screen that
 * sends it: the message (HTML), its files, tags, link and document data, schedule and settings.
 */
public class PostAnnouncementData implements Parcelable {

    private String postMessage;
    private String stream;
    /**
     * The list fields start empty for a new object. A Parcel restores a list as null when null was
     * written, and the setters accept null too.
     */
    private ArrayList<ChosenFile> filesToUpload = new ArrayList<>();
    /**
     * When true, the sending screen adds editAttachmentFileUrl to the uploaded file URLs and sends
     * the request as an edit.
     */
    private boolean isEdit;
    private String editAttachmentFileUrl;
    private boolean isCommentingBlocked;
    private boolean isPublic;
    /**
     * Tags that don't exist yet. The sending screen creates them first, moves their returned ids
     * into selectedTagsIds and clears this list.
     */
    private ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> newTagsToBeAdded = new ArrayList<>();
    private ArrayList<String> selectedTagsIds = new ArrayList<>();
    private AnnouncementData.ExtraData extraData;
    private AnnouncementData.ExtraData extraLinkData;
    /**
     * Null when no schedule was set; it travels through the Parcel as -1.
     */
    private Date scheduleDateTime;

    public PostAnnouncementData() {
    }

    protected PostAnnouncementData(Parcel in) {
        postMessage = in.readString();
        stream = in.readString();
        filesToUpload = in.createTypedArrayList(ChosenFile.CREATOR);
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isEdit = in.readByte() != 0;
        editAttachmentFileUrl = in.readString();
        isCommentingBlocked = in.readByte() != 0;
        isPublic = in.readByte() != 0;
        newTagsToBeAdded = in.createTypedArrayList(PostAnnouncementTagsNetworkRequest.PostTagData.CREATOR);
        selectedTagsIds = in.createStringArrayList();
        // Both ExtraData values are read with that class's loader, because readParcelable needs a
        // loader to find the concrete class. Either value may be null.
        extraData = in.readParcelable(AnnouncementData.ExtraData.class.getClassLoader());
        extraLinkData = in.readParcelable(AnnouncementData.ExtraData.class.getClassLoader());
        long time = in.readLong();
        // -1 marks a missing date, because writeToParcel writes -1 for null. Any other value is a
        // time in milliseconds and is rebuilt into a Date.
        scheduleDateTime = time == -1 ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postMessage);
        dest.writeString(stream);
        dest.writeTypedList(filesToUpload);
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(editAttachmentFileUrl);
        dest.writeByte((byte) (isCommentingBlocked ? 1 : 0));
        dest.writeByte((byte) (isPublic ? 1 : 0));
        dest.writeTypedList(newTagsToBeAdded);
        dest.writeStringList(selectedTagsIds);
        dest.writeParcelable(extraData, flags);
        dest.writeParcelable(extraLinkData, flags);
        dest.writeLong(scheduleDateTime == null ? -1 : scheduleDateTime.getTime());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel;
     * createFromParcel just calls the Parcel constructor.
     */
    public static final Creator<PostAnnouncementData> CREATOR = new Creator<PostAnnouncementData>() {
        @Override
        public PostAnnouncementData createFromParcel(Parcel in) {
            return new PostAnnouncementData(in);
        }

        @Override
        public PostAnnouncementData[] newArray(int size) {
            return new PostAnnouncementData[size];
        }
    };

    public String getPostMessage() {
        return postMessage;
    }

    public void setPostMessage(String postMessage) {
        this.postMessage = postMessage;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public ArrayList<ChosenFile> getFilesToUpload() {
        return filesToUpload;
    }

    public void setFilesToUpload(ArrayList<ChosenFile> filesToUpload) {
        this.filesToUpload = filesToUpload;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getEditAttachmentFileUrl() {
        return editAttachmentFileUrl;
    }

    public void setEditAttachmentFileUrl(String editAttachmentFileUrl) {
        this.editAttachmentFileUrl = editAttachmentFileUrl;
    }

    public boolean isCommentingBlocked() {
        return isCommentingBlocked;
    }

    public void setCommentingBlocked(boolean commentingBlocked) {
        isCommentingBlocked = commentingBlocked;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> getNewTagsToBeAdded() {
        return newTagsToBeAdded;
    }

    public void setNewTagsToBeAdded(ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> newTagsToBeAdded) {
        this.newTagsToBeAdded = newTagsToBeAdded;
    }

    public ArrayList<String> getSelectedTagsIds() {
        return selectedTagsIds;
    }

    public void setSelectedTagsIds(ArrayList<String> selectedTagsIds) {
        this.selectedTagsIds = selectedTagsIds;
    }

    public AnnouncementData.ExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(AnnouncementData.ExtraData extraData) {
        this.extraData = extraData;
    }

    public AnnouncementData.ExtraData getExtraLinkData() {
        return extraLinkData;
    }

    public void setExtraLinkData(AnnouncementData.ExtraData extraLinkData) {
        this.extraLinkData = extraLinkData;
    }

    public Date getScheduleDateTime() {
        return scheduleDateTime;
    }

    public void setScheduleDateTime(Date scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }
}
