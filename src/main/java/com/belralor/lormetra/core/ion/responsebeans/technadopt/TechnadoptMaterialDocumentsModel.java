/*
 * Describes one document in a material library, mapped from JSON, and locates its cached copy on
 * the device. getFileStreamPath builds a path in the app's external cache directory from the name
 * and extension, and isFileExistLocally checks that same path. The download field holds a fetch2
 * Download that callers can attach, and it is not parcelled. The name and share URL getters turn
 * an empty value into "" and store it.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.annotations.SerializedName;
import com.tonyodev.fetch2.Download;

import java.io.File;

public class TechnadoptMaterialDocumentsModel implements Parcelable {

	@SerializedName("Id")
	private String id;

	@SerializedName("ContentType")
	private String contentType;

	@SerializedName("Size")
	private double size;

	@SerializedName("Name")
	private String name;

	@SerializedName("FileSize")
	private String fileSize;

	@SerializedName("FileExtension")
	private String fileExtension;

	@SerializedName("DownloadUrl")
	private String downloadUrl;

	@SerializedName("CreatedOn")
	private String createdOn;

	@SerializedName("Description")
	private String description;

	@SerializedName("ShareUrl")
	private String shareUrl;

	/**
	 * Public and not written to the parcel, so a copy rebuilt from a Parcel has a null download.
	 */
	public Download download;

	public String getId() {
		return id;
	}

	public String getContentType() {
		return contentType;
	}

	public double getSize() {
		return size;
	}

	public File getFileStreamPath() {
		String mFileName = getName();
		File cacheDir = AndroidApplication.Companion.applicationContext().getExternalCacheDir();
		// The file name is the name, a dot and the extension, passed through toFileName. For
		// example, name "Q1/plan" with extension "pdf" gives "Q1_plan.pdf".
		File file = new File(cacheDir, toFileName(mFileName + "." + fileExtension));
		// Write access is requested for the owner only and read access for everyone. A failure is
		// only logged, and the File is returned either way.
		if (!file.setWritable(true, true)) {
			AppLogger.INSTANCE.e("File", "Unable to give write access.");
		}
		if (!file.setReadable(true, false)) {
			AppLogger.INSTANCE.e("File", "Unable to give read access.");
		}
		return file;
	}

	public boolean isFileExistLocally() {
		// Goes through getFileStreamPath, so the same permission calls and logging happen on every
		// check.
		File file = getFileStreamPath();
		return file.exists();
	}

	private static String toFileName(String fileName) {
		// Slashes and the platform separator become underscores, so the name stays one path
		// segment.
		String result = fileName.replace('/', '_').replace(File.separatorChar, '_');
		// A whole name of "." or ".." becomes "_" or "__". For example, an empty name and an empty
		// extension give "." and then "_".
		if (result.equals(".") || result.equals("..")) {
			result = result.replace('.', '_');
		}
		return result;
	}

	public String getName() {

		if (CommonObjects.testEmpty(name))
			name = "";

		return name;
	}

	public String getFileSize() {
		return fileSize;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public String getShareUrl() {

		if (CommonObjects.testEmpty(shareUrl))
			shareUrl = "";

		return shareUrl;
	}


	/**
	 * Read order must mirror writeToParcel, which writes seven strings starting with name, then id,
	 * content type and size.
	 */
	protected TechnadoptMaterialDocumentsModel(Parcel in) {
		// Fields are read in exactly the order writeToParcel writes them: ten strings, name
		// through contentType, then size as a double.
		name = in.readString();
		fileSize = in.readString();
		fileExtension = in.readString();
		downloadUrl = in.readString();
		createdOn = in.readString();
		description = in.readString();
		shareUrl = in.readString();
		id = in.readString();
		contentType = in.readString();
		size = in.readDouble();
	}

	public static final Creator<TechnadoptMaterialDocumentsModel> CREATOR = new Creator<TechnadoptMaterialDocumentsModel>() {
		@Override
		public TechnadoptMaterialDocumentsModel createFromParcel(Parcel in) {
			return new TechnadoptMaterialDocumentsModel(in);
		}

		@Override
		public TechnadoptMaterialDocumentsModel[] newArray(int size) {
			return new TechnadoptMaterialDocumentsModel[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(fileSize);
		dest.writeString(fileExtension);
		dest.writeString(downloadUrl);
		dest.writeString(createdOn);
		dest.writeString(description);
		dest.writeString(shareUrl);
		dest.writeString(id);
		dest.writeString(contentType);
		dest.writeDouble(size);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
