/*
 * Builds a GET request for basic profiles and passes the idenedis value as a query parameter on
 * the user path. It pins the API version to "1".
 */
package com.belralor.lormetra.core.ion.requests.user;

public class GetUsersBasicProfileByIdenedisNetworkRequest extends BaseUserNetworkRequest {

	private String idenedis;

	public GetUsersBasicProfileByIdenedisNetworkRequest(int requestCode,
			String idenedis) {
		super(requestCode);
		this.idenedis = idenedis;
	}

	@Override
	public String getRequestUrl() {
		String url = super.getRequestUrl();
		// The value is added as given, so "B/user/" becomes "B/user/basic?idenedis=abc".
		url += "basic?idenedis=" + idenedis;
		return url;
	}

	@Override
	public boolean isGetRequest() {
		return true;
	}

	@Override
	public String getmApiVersion() {
		return "1";
	}
}
