/*
 * Holds one content tag's id, name and colour code from JSON, plus a checked flag the app sets for
 * selection. The Parcel constructor and writeToParcel move the three strings in the same order.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TechnadoptMaterialTagModel implements Parcelable {

	@SerializedName("ContentTagId")
	private String contentTagId;

	@SerializedName("TagName")
	private String tagName;

	@SerializedName("ColorCode")
	private String colorCode;

	/**
	 * Not written to the parcel, so a copy rebuilt from a Parcel starts as false whatever the
	 * original held.
	 */
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public String getContentTagId() {
		return contentTagId;
	}

	public String getTagName() {
		return tagName;
	}

	public String getColorCode() {
		return colorCode;
	}

	/**
	 * Returns the same static CREATOR instance as the field below.
	 */
	public static Creator<TechnadoptMaterialTagModel> getCREATOR() {
		return CREATOR;
	}

	protected TechnadoptMaterialTagModel(Parcel in) {
		contentTagId = in.readString();
		tagName = in.readString();
		colorCode = in.readString();
	}

	public static final Creator<TechnadoptMaterialTagModel> CREATOR = new Creator<TechnadoptMaterialTagModel>() {
		@Override
		public TechnadoptMaterialTagModel createFromParcel(Parcel in) {
			return new TechnadoptMaterialTagModel(in);
		}

		@Override
		public TechnadoptMaterialTagModel[] newArray(int size) {
			return new TechnadoptMaterialTagModel[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(contentTagId);
		dest.writeString(tagName);
		dest.writeString(colorCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
