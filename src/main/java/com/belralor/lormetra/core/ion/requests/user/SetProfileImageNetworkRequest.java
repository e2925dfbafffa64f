/*
 * Builds a multipart upload of a profile image file. It targets a group's image when a group id is
 * given and the user's own image otherwise. The file to send is handed out through
 * getMultiPartFile, and isMultiPartRequest marks the request as multipart.
 */
package com.belralor.lormetra.core.ion.requests.user;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.io.File;

public class SetProfileImageNetworkRequest extends BaseUserNetworkRequest {


	private File fileProfileImage;
	String groupId;

	public SetProfileImageNetworkRequest(int requestCode, File fileProfileImage,String groupId) {
		super(requestCode);
		this.fileProfileImage = fileProfileImage;
		this.groupId=groupId;
		// mFileName is an inherited field. It is set in the constructor, so it already holds
		// "image" once the object exists.
		mFileName = "image";
	}

	@Override
	public String getRequestUrl() {
		String url = super.getRequestUrl();
		if (!CommonObjects.testEmpty(groupId)) {
			// The URL rule matches the delete request: "B/user/" with group "g1" gives
			// "B/group/g1/profileimage", and no group gives "B/user/profileimage".
			url = url.replaceAll("user/$", "group/") + groupId + "/profileimage";
		} else {
			url += "profileimage";
		}
		return url;
	}

	@Override
	public File getMultiPartFile() {
		return fileProfileImage;
	}

	@Override
	public boolean isMultiPartRequest() {
		return true;
	}
}
