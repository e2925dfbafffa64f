/*
 * Builds a DELETE request for a profile image. It targets a group's image when a group id is given
 * and the user's own image otherwise.
 */
package com.belralor.lormetra.core.ion.requests.user;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

public class DeleteProfileImageNetworkRequest extends BaseUserNetworkRequest {


	String groupId;

	public DeleteProfileImageNetworkRequest(int requestCode, String groupId) {
		super(requestCode);
		this.groupId = groupId;
	}

	@Override
	public String getRequestUrl() {
		String url = super.getRequestUrl();
		if (!CommonObjects.testEmpty(groupId)) {
			// The regex swaps only a trailing "user/". With group "g1", "B/user/" becomes
			// "B/group/g1/profileimage"; with an empty id the URL is "B/user/profileimage".
			url = url.replaceAll("user/$", "group/") + groupId + "/profileimage";
		} else {
			url += "profileimage";
		}
		return url;
	}

	@Override
	public boolean isDeleteRequest() {
		return true;
	}
}
