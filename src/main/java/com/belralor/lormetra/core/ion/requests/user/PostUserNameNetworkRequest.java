/*
 * Builds a POST to the user "setname" endpoint. Its body is a JSON object with the first and last
 * name, both fixed when the object is constructed.
 */
package com.belralor.lormetra.core.ion.requests.user;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostUserNameNetworkRequest extends BaseUserNetworkRequest {

	private final String firstName;
	private final String lastName;

	public PostUserNameNetworkRequest(int requestCode, String firstName, String lastName) {
		super(requestCode);
		this.firstName = firstName;
		this.lastName = lastName;
	}

	@Override
	public String getRequestUrl() {
		String requestUrl = super.getRequestUrl();
		return requestUrl+"setname";
	}

	@Override
	public String getPostData() {
		// A HashMap keeps no key order, so ("A","B") may serialize as
		// {"FirstName":"A","LastName":"B"} or with the keys reversed. Only the key names tie the
		// values to their fields.
		Map<String, String> bodyParams = new HashMap<>();
		bodyParams.put("FirstName", firstName);
		bodyParams.put("LastName", lastName);
		JSONObject jsonObject=new JSONObject(bodyParams);
		return jsonObject.toString();
	}

	@Override
	public boolean isPostRequest() {
		return true;
	}
}
