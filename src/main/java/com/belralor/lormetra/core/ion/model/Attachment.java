/*
 * Describes an attachment received as Parcelable data and maps it to a file in the app's external
 * cache directory. getFileStreamPath names that file from the id plus an extension taken from the
 * content type or the file name. isFileExistLocally then compares the file's length with the
 * declared size to decide whether a local copy is complete. The five data fields travel through
 * writeToParcel and the Parcel constructor, which must use the same order; the download field is
 * not written to the parcel.
 */
package com.belralor.lormetra.core.ion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.tonyodev.fetch2.Download;

import java.io.File;

public class Attachment implements Parcelable {

    private String Id;
    private String DownloadUrl;
    private String ContentType;
    private String FileName;
    private int FileSize;
    public Download download;

    private String getFileExtensionFromContentType() {
        String fileExtension = "";

        if (!CommonObjects.testEmpty(ContentType)) {
            // Lowercasing lets "Application/PDF" match the "application/pdf" case.
            switch (getContentType().toLowerCase()) {
                case "application/pdf":
                    fileExtension = ".pdf";
                    break;
                case "application/msword":
                    fileExtension = ".doc";
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    fileExtension = ".docx";
                    break;
                case "application/msexcel":
                    fileExtension = ".xls";
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    fileExtension = ".xlsx";
                    break;
                default:
                    if (!CommonObjects.testEmpty(FileName)) {
                        if (FileName.lastIndexOf(".") != -1 && FileName.lastIndexOf(".") != 0)
                            fileExtension = "." + FileName.substring(FileName.lastIndexOf(".") + 1);
                    }

                    if (CommonObjects.testEmpty(fileExtension)) {
                        // A content type with no slash splits into one element, so no extension is
                        // added.
                        String[] strings = ContentType.split("/");
                        if (strings.length >= 2 && !strings[1].equals("*")) {
                            fileExtension = "." + strings[1];
                            break;
                        }
                    }
            }
        }

        return fileExtension;
    }

    /**
     * Each call rebuilds the path and sets permissions again, and the file itself is not created
     * here. If a permission change fails, the failure is only logged and the File is returned
     * anyway.
     */
    public File getFileStreamPath() {
        String filePath = getId();

        File path = AndroidApplication.Companion.applicationContext().getExternalCacheDir();
        File file = new File(path, filePath + getFileExtensionFromContentType());

        // Passing false as the second argument asks for the permission for every user, not only
        // the owner.
        if (!file.setWritable(true, false)) {
            AppLogger.INSTANCE.e("File", "Unable to give write access.");
        }

        if (!file.setReadable(true, false))
            AppLogger.INSTANCE.e("File", "Unable to give read access.");

        return file;
    }

    /**
     * A partly downloaded file whose length differs from FileSize counts as not present. The int
     * size is widened to long for the comparison.
     */
    public boolean isFileExistLocally() {
        return getFileStreamPath().exists() && getFileStreamPath().length() == getFileSize();
    }

    public String getId() {
        return Id;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getFileName() {
        return FileName;
    }

    public int getFileSize() {
        return FileSize;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later value.
     */
    protected Attachment(Parcel in) {
        Id = in.readString();
        DownloadUrl = in.readString();
        ContentType = in.readString();
        FileName = in.readString();
        FileSize = in.readInt();
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(DownloadUrl);
        dest.writeString(ContentType);
        dest.writeString(FileName);
        dest.writeInt(FileSize);
    }
}
