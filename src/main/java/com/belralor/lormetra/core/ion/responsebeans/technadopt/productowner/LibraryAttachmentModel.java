/*
 * Describes one attached file: its name, storage location, download URL, size, extension,
 * resolution, preview name and a deleted flag. Values arrive from JSON or from a Parcel and are
 * exposed only through getters, since the class has no setters. The Parcel constructor and
 * writeToParcel move eight strings and then the flag as one byte, in declaration order.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

public class LibraryAttachmentModel extends BaseNetworkResponseBean implements Parcelable {
    /**
     * Gson fills this field only from the key spelled "AttachementID" exactly as written here.
     */
    @SerializedName("AttachementID")
    private String attachementId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Location")
    private String location;
    /**
     * "URL" in JSON lands in downloadUrl.
     */
    @SerializedName("URL")
    private String downloadUrl;
    /**
     * Size is kept as the string the server sends, not parsed into a number.
     */
    @SerializedName("FileSize")
    private String fileSize;
    @SerializedName("FileExtension")
    private String fileExtension;
    @SerializedName("Resolution")
    private String resolution;
    @SerializedName("PreviewName")
    private String previewName;
    @SerializedName("Deleted")
    private boolean deleted;

    public String getAttachementId() {
        return attachementId;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getResolution() {
        return resolution;
    }

    public String getPreviewName() {
        return previewName;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Gives Gson and callers an empty instance; with no setters, its fields stay null and deleted
     * stays false unless JSON fills them.
     */
    public LibraryAttachmentModel() {

    }

    protected LibraryAttachmentModel(Parcel in) {
        attachementId = in.readString();
        name = in.readString();
        location = in.readString();
        downloadUrl = in.readString();
        fileSize = in.readString();
        fileExtension = in.readString();
        resolution = in.readString();
        previewName = in.readString();
        // Any non-zero byte reads back as deleted; writeToParcel writes 1 or 0.
        deleted = in.readByte() != 0;
    }

    public static final Creator<LibraryAttachmentModel> CREATOR = new Creator<LibraryAttachmentModel>() {
        @Override
        public LibraryAttachmentModel createFromParcel(Parcel in) {
            return new LibraryAttachmentModel(in);
        }

        @Override
        public LibraryAttachmentModel[] newArray(int size) {
            return new LibraryAttachmentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attachementId);
        dest.writeString(name);
        dest.writeString(location);
        dest.writeString(downloadUrl);
        dest.writeString(fileSize);
        dest.writeString(fileExtension);
        dest.writeString(resolution);
        dest.writeString(previewName);
        dest.writeByte((byte) (deleted ? 1 : 0));
    }
}
