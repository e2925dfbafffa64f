/*
 * Holds one blog link from a material library: its URL, title, description, preview image, library
 * link id and id, mapped from JSON keys and passed between components through a Parcel. Only
 * libraryLinkId has a setter, so it is the one field callers can change after parsing. The Parcel
 * constructor and writeToParcel move all six strings in one shared order.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TechnadoptMaterialBlogsModel implements Parcelable {

	@SerializedName("Url")
	private String Url;

	@SerializedName("Title")
	private String Title;

	@SerializedName("Description")
	private String description;

	@SerializedName("PreviewImageUrl")
	private String previewImageUrl;

	@SerializedName("LibraryLinkID")
	private String libraryLinkId;

	@SerializedName("Id")
	private String id;

	public String getUrl() {
		return Url;
	}

	public String getTitle() {
		return Title;
	}

	public String getDescription() {
		return description;
	}

	public String getPreviewImageUrl() {
		return previewImageUrl;
	}

	public String getLibraryLinkId() {
		return libraryLinkId;
	}

	public void setLibraryLinkId(String libraryLinkId) {
		this.libraryLinkId = libraryLinkId;
	}

	public String getId() {
		return id;
	}

	/**
	 * Reads Url, Title, description, preview image URL, libraryLinkId and id in the order
	 * writeToParcel writes them. Any change on one side needs the same change on the other.
	 */
	protected TechnadoptMaterialBlogsModel(Parcel in) {
		Url = in.readString();
		Title = in.readString();
		description = in.readString();
		previewImageUrl = in.readString();
		libraryLinkId = in.readString();
		id = in.readString();
	}

	public static final Creator<TechnadoptMaterialBlogsModel> CREATOR = new Creator<TechnadoptMaterialBlogsModel>() {
		@Override
		public TechnadoptMaterialBlogsModel createFromParcel(Parcel in) {
			return new TechnadoptMaterialBlogsModel(in);
		}

		@Override
		public TechnadoptMaterialBlogsModel[] newArray(int size) {
			return new TechnadoptMaterialBlogsModel[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Url);
		dest.writeString(Title);
		dest.writeString(description);
		dest.writeString(previewImageUrl);
		dest.writeString(libraryLinkId);
		dest.writeString(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
