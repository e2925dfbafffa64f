/*
 * Builds a GET on the user path, and names a specific user when an idenedi is given.
 */
package com.belralor.lormetra.core.ion.requests.user;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

public class UserNetworkRequest extends BaseUserNetworkRequest {

	private final String idenedi;

	public UserNetworkRequest(int requestCode, String idenedi) {
		super(requestCode);
		this.idenedi = idenedi;
	}

	@Override
	public String getRequestUrl() {
		String url = super.getRequestUrl();
		// When testEmpty reports the id as empty, the URL stays "B/user/". Otherwise the id
		// follows directly, as in "B/user/abc".
		if (!CommonObjects.testEmpty(idenedi)) {
			url += idenedi;
		}
		
		return url;
	}

	@Override
	public boolean isGetRequest() {
		return true;
	}
}
