/*
 * Describes one picked file and carries it between Android components as a Parcelable. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, so a field
 * added to one needs the same place in the other. A null createdAt is written as 0 and read back
 * as the epoch Date rather than as null. The other methods derive display values such as names,
 * extensions and sizes from the stored fields.
 */
package com.kbeanie.multipicker.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for com.kbeanie.multipicker.api.entity.ChosenFile of Multipicker 1.1.31 (served as an AAR, whose other
 * classes stay in use): the same members, parcelled the same way, plus the online-file flag and file URL that the
 * app's copy of the class carries for attachments that already sit on a server (those two are not parcelled), and the name-without-extension and
 * own-extension readers that its attachment lists call.
 */
public class ChosenFile implements Parcelable {
    private long id;
    private String queryUri;
    private String originalPath;
    private String mimeType;
    private long size;
    private String extension;
    private Date createdAt;
    private String type;
    private int requestId;
    private String displayName;
    private boolean success;
    private String tempFile = "";
    private String directoryType;
    private boolean onlineFile;
    private String fileUrl;

    private static final String STRING_FORMAT = "Type: %s, QueryUri: %s, Original Path: %s, MimeType: %s, Size: %s";

    public static final Creator<ChosenFile> CREATOR = new Creator<ChosenFile>() {
        @Override
        public ChosenFile createFromParcel(Parcel in) {
            return new ChosenFile(in);
        }

        @Override
        public ChosenFile[] newArray(int size) {
            return new ChosenFile[size];
        }
    };

    public ChosenFile() {
    }

    protected ChosenFile(Parcel in) {
        id = in.readLong();
        queryUri = in.readString();
        originalPath = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        extension = in.readString();
        createdAt = new Date(in.readLong());
        type = in.readString();
        displayName = in.readString();
        success = in.readByte() != 0;
        directoryType = in.readString();
        requestId = in.readInt();
        tempFile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(queryUri);
        dest.writeString(originalPath);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeString(extension);
        dest.writeLong(createdAt == null ? 0 : createdAt.getTime());
        dest.writeString(type);
        dest.writeString(displayName);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(directoryType);
        dest.writeInt(requestId);
        dest.writeString(tempFile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getDirectoryType() { return directoryType; }
    public void setDirectoryType(String directoryType) { this.directoryType = directoryType; }
    public String getQueryUri() { return queryUri; }
    public void setQueryUri(String queryUri) { this.queryUri = queryUri; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getRequestId() { return requestId; }
    public void setRequestId(int requestId) { this.requestId = requestId; }
    public String getTempFile() { return tempFile; }
    public void setTempFile(String tempFile) { this.tempFile = tempFile; }
    public boolean isOnlineFile() { return onlineFile; }
    public void setOnlineFile(boolean onlineFile) { this.onlineFile = onlineFile; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }

    /** ".ext" from a "type/ext" MIME type, or "" when there is none or it is a wildcard. */
    public String getFileExtensionFromMimeType() {
        String extension = "";
        if (mimeType != null) {
            String[] parts = mimeType.split("/");
            if (parts.length >= 2 && !parts[1].equals("*")) {
                extension = "." + parts[1];
            }
        }
        return extension;
    }

    public String getFileExtensionFromMimeTypeWithoutDot() {
        return getFileExtensionFromMimeType().replace(".", "");
    }

    /** The display name without its last ".ext" ("" when there is no name). */
    public String getDisplayNameWithOutExtension() {
        if (displayName == null) {
            return "";
        }
        int dotIndex = displayName.lastIndexOf('.');
        return dotIndex == -1 ? displayName : displayName.substring(0, dotIndex);
    }

    /** The file's own extension without the dot: from the extension field, else the display name, else the MIME type. */
    public String getSpecificFileTypeExtensionWithoutDot() {
        if (extension != null && !extension.isEmpty()) {
            return extension.replace(".", "");
        }
        if (displayName != null && displayName.lastIndexOf('.') != -1) {
            return displayName.substring(displayName.lastIndexOf('.') + 1);
        }
        return getFileExtensionFromMimeTypeWithoutDot();
    }

    @Override
    public String toString() {
        return String.format(STRING_FORMAT, type, queryUri, originalPath, mimeType, getHumanReadableSize(false));
    }

    /** The size in B, or in kB/KB, MB, ... with one decimal (base 1000 when si, else 1024). */
    public String getHumanReadableSize(boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit) {
            return size + " B";
        }
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.ENGLISH, "%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    /** hh:mm:ss of a duration in milliseconds. */
    public String getHumanReadableDuration(long duration) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }
}
