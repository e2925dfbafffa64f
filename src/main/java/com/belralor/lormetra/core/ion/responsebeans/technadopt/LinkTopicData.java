/*
 * Holds a linked URL with optional preview metadata (title, image, description), filled from the
 * JSON keys URL and Metadata and passed between components through a Parcel. The outer object
 * writes its URL and then hands off to the nested MetaData, which writes its own three strings, so
 * both read paths must keep those orders. Fields are final with no setters, so an instance does
 * not change after it is built.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LinkTopicData implements Parcelable {

	@SerializedName("URL")
	private final String url;

	@SerializedName("Metadata")
	private final MetaData metadata;

	protected LinkTopicData(Parcel in) {
		url = in.readString();
		// The MetaData class loader lets the parcel find MetaData's CREATOR. A null metadata
		// written by writeToParcel comes back as null.
		metadata = in.readParcelable(MetaData.class.getClassLoader());
	}

	public String getUrl() {
		return url;
	}

	public MetaData getMetadata() {
		return metadata;
	}

	public static final Creator<LinkTopicData> CREATOR = new Creator<LinkTopicData>() {
		@Override
		public LinkTopicData createFromParcel(Parcel in) {
			return new LinkTopicData(in);
		}

		@Override
		public LinkTopicData[] newArray(int size) {
			return new LinkTopicData[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeParcelable(metadata, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static class MetaData implements Parcelable {

		@SerializedName("Title")
		private final String title;

		@SerializedName("Image")
		private final String image;

		@SerializedName("Description")
		private final String description;

		/**
		 * Reads title, image and description in the order writeToParcel writes them.
		 */
		protected MetaData(Parcel in) {
			title = in.readString();
			image = in.readString();
			description = in.readString();
		}

		public String getTitle() {
			return title;
		}

		public String getImage() {
			return image;
		}

		public String getDescription() {
			return description;
		}

		public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
			@Override
			public MetaData createFromParcel(Parcel in) {
				return new MetaData(in);
			}

			@Override
			public MetaData[] newArray(int size) {
				return new MetaData[size];
			}
		};

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(title);
			dest.writeString(image);
			dest.writeString(description);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}
