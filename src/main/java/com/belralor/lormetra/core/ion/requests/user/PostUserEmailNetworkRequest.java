/*
 * Builds a POST request that sends an email address to the user email endpoint in the URL query
 * string, not in a body.
 */
package com.belralor.lormetra.core.ion.requests.user;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PostUserEmailNetworkRequest extends BaseUserNetworkRequest {

	private String email;
	
	public PostUserEmailNetworkRequest(int requestCode,String email) {
		super(requestCode);
		this.email=email;
	}

	@Override
	public String getRequestUrl() {
		String requestUrl = super.getRequestUrl();
		try {
			// URLEncoder form-encodes the address, so "a+b@c" becomes "a%2Bb%40c". Java always
			// supports UTF-8, so the catch only rethrows the checked exception as an unchecked
			// one.
			return requestUrl+"email?email="+URLEncoder.encode(email, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean isPostRequest() {
		return true;
	}
}
