/*
 * Holds one chat message as the server sends it, mapped through Gson field names, and passes it
 * between Android components as a Parcelable. For file messages the content holds a JSON-encoded
 * attachment, which getFileAttachment parses into an Attachment on demand. A quoted message can be
 * parsed the same way. Attachment derives a file extension from its MIME type or file name. It
 * also maps itself to a file in the app's external cache folder, and isFileExistLocally checks
 * that file against the expected size. Each Parcelable writes and reads its fields in one fixed
 * order that both sides must keep in step.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.io.IOException;

public class ChatMessageData extends BaseNetworkResponseBean implements Parcelable {
	@SerializedName("PostedOn")
	private String postedOn;

	@SerializedName("MessageId")
	private String messageId;

	@SerializedName("PostedBy")
	private String postedBy;

	@SerializedName("ContentType")
	private String contentType;

	@SerializedName("QoutedMessage")
	private QuotedMessage quotedMessage;

	@SerializedName("Content")
	private String content;

	@SerializedName("IsDeleted")
	private boolean isDeleted;

	@SerializedName("UserIdenedi")
	private String userIdenedi;

	@SerializedName("EntityType")
	private String entityType;


	/**
	 * Not assigned anywhere in this class; outside code sets it, and it is carried through
	 * parceling with writeValue.
	 */
	public Download download;
	/**
	 * Holds the result of the last getFileAttachment call. writeToParcel writes this field, so it
	 * is null in the parcel unless getFileAttachment ran first.
	 */
	private Attachment fileAttachment;

	/**
	 * Builds a locally created message. messageId, userIdenedi and quotedMessage stay null, and
	 * entityType is set to the literal below.
	 */
	public ChatMessageData(String content, String contentType, String postedBy, String postedOn) {
		this.content = content;
		this.contentType = contentType;
		this.postedBy = postedBy;
		this.postedOn = postedOn;
		this.entityType = "Message>";
	}

	/**
	 * Parses content again on every call instead of reusing the stored value, so changes made
	 * through setContent or setContentType always show. Returns null for any other content type or
	 * for empty content. contentType must be non-null when this runs.
	 */
	public Attachment getFileAttachment() {
		fileAttachment = null;
		if (contentType.equals("application/x.conv.file+json") &&
				!CommonObjects.testEmpty(content))
			fileAttachment = new Gson().fromJson(content, Attachment.class);
		return fileAttachment;
	}

	public String getPostedOn() {
		return postedOn;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getPostedBy() {
		return postedBy;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public QuotedMessage getQuotedMessage() {
		return quotedMessage;
	}

	public void setQuotedMessage(QuotedMessage quotedMessage) {
		this.quotedMessage = quotedMessage;
	}

	/**
	 * When testEmpty reports the content as empty, the field itself is overwritten with an empty
	 * string, so later reads and parceling see that string as well.
	 */
	public String getContent() {
		if (CommonObjects.testEmpty(content))
			content = "";
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean deleted) {
		isDeleted = deleted;
	}

	public String getUserIdenedi() {
		return userIdenedi;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor exactly. writeValue is used for the nested
		// objects because it records their type and accepts null.
		dest.writeString(this.postedOn);
		dest.writeString(this.messageId);
		dest.writeString(this.postedBy);
		dest.writeString(this.contentType);
		dest.writeValue(this.quotedMessage);
		dest.writeString(this.content);
		dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
		dest.writeString(this.userIdenedi);
		dest.writeString(this.entityType);
		dest.writeValue(this.fileAttachment);
		dest.writeValue(this.download);
	}

	protected ChatMessageData(Parcel in) {
		this.postedOn = in.readString();
		this.messageId = in.readString();
		this.postedBy = in.readString();
		this.contentType = in.readString();
		// The class loaders let readValue rebuild the nested Parcelable types that writeValue
		// tagged.
		this.quotedMessage = (QuotedMessage) in.readValue(QuotedMessage.class.getClassLoader());
		this.content = in.readString();
		// The boolean travels as one byte, with 1 for true.
		this.isDeleted = in.readByte() != 0;
		this.userIdenedi = in.readString();
		this.entityType = in.readString();
		this.fileAttachment = (Attachment) in.readValue(Attachment.class.getClassLoader());
		this.download = (Download) in.readValue(Download.class.getClassLoader());
	}

	public static final Creator<ChatMessageData> CREATOR = new Creator<ChatMessageData>() {
		@Override
		public ChatMessageData createFromParcel(Parcel source) {
			return new ChatMessageData(source);
		}

		@Override
		public ChatMessageData[] newArray(int size) {
			return new ChatMessageData[size];
		}
	};

	public static class QuotedMessage implements Parcelable {
		@SerializedName("MessageId")
		private String messageId;

		@SerializedName("PostedBy")
		private String postedBy;

		@SerializedName("ContentType")
		private String contentType;

		@SerializedName("Content")
		private String content;

		/**
		 * Follows the same rule as the outer getFileAttachment but keeps no stored copy.
		 */
		public Attachment getFileAttachment() {
			Attachment fileAttachment = null;
			if (contentType.equals("application/x.conv.file+json")
					&& !CommonObjects.testEmpty(content))
				fileAttachment = new Gson().fromJson(content, Attachment.class);
			return fileAttachment;
		}

		public String getMessageId() {
			return messageId;
		}

		public String getPostedBy() {
			return postedBy;
		}

		public String getContentType() {
			return contentType;
		}

		public String getContent() {
			if (CommonObjects.testEmpty(content))
				content = "";
			return content;
		}

		@Override
		public int describeContents() {
			return 0;
		}


		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.messageId);
			dest.writeString(this.postedBy);
			dest.writeString(this.contentType);
			dest.writeString(this.content);
		}

		protected QuotedMessage(Parcel in) {
			this.messageId = in.readString();
			this.postedBy = in.readString();
			this.contentType = in.readString();
			this.content = in.readString();
		}

		public static final Creator<QuotedMessage> CREATOR = new Creator<QuotedMessage>() {
			@Override
			public QuotedMessage createFromParcel(Parcel source) {
				return new QuotedMessage(source);
			}

			@Override
			public QuotedMessage[] newArray(int size) {
				return new QuotedMessage[size];
			}
		};
	}

	/**
	 * Fields are named with capitals so that Gson's default naming matches them to JSON keys
	 * spelled the same way, without annotations.
	 */
	public static class Attachment implements Parcelable {
		private String Id;
		private String DownloadUrl;
		private String ContentType;
		private String FileName;
		private int FileSize;

		public String getFileExtensionFromContentType() {
			String extension = "";
			if (!CommonObjects.testEmpty(ContentType)) {

				switch (getContentType().toLowerCase()) {
					case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
						extension = ".docx";
						break;
					case "application/msword":
						extension = ".doc";
						break;

					case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
						extension = ".xlsx";
						break;

					case "application/msexcel":
						extension = ".xls";
						break;

					case "application/pdf":
						extension = ".pdf";
						break;

					default:
						// A dot at index 0 marks a hidden-style name rather than an extension, so
						// a name like .env adds nothing and the subtype is tried instead.
						if (!CommonObjects.testEmpty(FileName) &&
								(FileName.lastIndexOf(".") != -1 && FileName.lastIndexOf(".") != 0))

							extension = "." + FileName.substring(FileName.lastIndexOf(".") + 1);
						if (CommonObjects.testEmpty(extension)) {
							String[] splitArray = ContentType.split("/");
							if (splitArray.length >= 2 && !splitArray[1].equals("*")) {
								extension = "." + splitArray[1];
							}
						}
				}
			}
			return extension;
		}

		/**
		 * Names the file with the attachment id plus the derived extension, inside the external
		 * cache folder. The canonical-path check rejects ids that resolve elsewhere, such as ones
		 * containing "../". Permission changes are best effort, and their failures are only
		 * logged.
		 */
		public java.io.File getFileStreamPath() {
			String id = getId();
			File folder = AndroidApplication.Companion.applicationContext().getExternalCacheDir();

			File file = new File(folder, id + getFileExtensionFromContentType());
			if (!isInsideFolder(folder, file))
				throw new IllegalArgumentException("Attachment file name resolves outside the cache folder.");
			if (!file.setWritable(true, false))
				AppLogger.INSTANCE.e("File", "Unable to give write access.");
			if (!file.setReadable(true, false))
				AppLogger.INSTANCE.e("File", "Unable to give read access.");
			return file;
		}

		/**
		 * Compares canonical paths so that symbolic links and ".." segments are resolved before
		 * the prefix test. The trailing separator keeps a sibling such as cache2 from matching
		 * cache. Any IOException counts as outside.
		 */
		private static boolean isInsideFolder(File folder, File file) {
			try {
				// A null folder falls back to the current directory, which is also where new
				// File(null, name) resolves.
				File base = folder != null ? folder : new File("");
				String basePath = base.getCanonicalPath();
				if (!basePath.endsWith(File.separator))
					basePath = basePath + File.separator;
				return file.getCanonicalPath().startsWith(basePath);
			} catch (IOException e) {
				return false;
			}
		}

		/**
		 * Counts the file as present only when its length equals FileSize, so a partial file
		 * counts as missing. Each getFileStreamPath call repeats the path check and the permission
		 * changes.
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

		/**
		 * When FileName is empty, falls back to a name built from the content type. Because
		 * getFileNameWithOutExtension then returns an empty string, the result is just the
		 * extension, for example .pdf for application/pdf.
		 */
		public String getFileName() {
			String tempFileName = FileName;
			if (CommonObjects.testEmpty(FileName))
				tempFileName = getFileNameWithExtension();

			if (CommonObjects.testEmpty(tempFileName))
				tempFileName = "";
			return tempFileName;
		}

		public int getFileSize() {
			return FileSize;
		}

		public String getFileNameWithExtension() {
			return getFileNameWithOutExtension() + getFileExtensionFromContentType();
		}

		/**
		 * Cuts at the last dot, so archive.tar.gz gives archive.tar, and a name starting with its
		 * only dot, like .env, gives an empty string.
		 */
		public String getFileNameWithOutExtension() {
			if (CommonObjects.testEmpty(FileName))
				return "";
			int dotIndex = FileName.lastIndexOf(".");
			// A name without a dot has no extension to strip
			if (dotIndex == -1)
				return FileName;
			return FileName.substring(0, dotIndex);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.Id);
			dest.writeString(this.DownloadUrl);
			dest.writeString(this.ContentType);
			dest.writeString(this.FileName);
			dest.writeInt(this.FileSize);
		}

		protected Attachment(Parcel in) {
			this.Id = in.readString();
			this.DownloadUrl = in.readString();
			this.ContentType = in.readString();
			this.FileName = in.readString();
			this.FileSize = in.readInt();
		}

		public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
			@Override
			public Attachment createFromParcel(Parcel source) {
				return new Attachment(source);
			}

			@Override
			public Attachment[] newArray(int size) {
				return new Attachment[size];
			}
		};
	}
}
