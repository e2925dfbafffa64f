package com.belralor.lormetra.core.ion.requests.user;

public class PostUserEmailNetworkRequest extends BaseUserNetworkRequest {

	private String email;
	
	public PostUserEmailNetworkRequest(int requestCode,String email) {
		super(requestCode);
		this.email=email;
	}

	@Override
	public String getRequestUrl() {
		String requestUrl = super.getRequestUrl();
		return requestUrl+"email?email="+email;
	}

	@Override
	public boolean isPostRequest() {
		return true;
	}
}
