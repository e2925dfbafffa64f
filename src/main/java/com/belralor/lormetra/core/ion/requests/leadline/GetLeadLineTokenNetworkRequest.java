/*
 * Requests a token by POSTing a password-grant form to the token path under the API URL held by
 * LeadLineManager, and adds the manager's custom header value as CustomHeader. Both the URL and
 * the header are read from the singleton each time they are asked for, so the manager must hold
 * them before this request is sent.
 */
package com.belralor.lormetra.core.ion.requests.leadline;

import android.content.ContentValues;
import android.net.Uri;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;
import com.belralor.lormetra.core.managers.LeadLineManager;

public class GetLeadLineTokenNetworkRequest extends BaseNetworkRequest {

    private String email;
    private String password;

    public GetLeadLineTokenNetworkRequest(int id,String email,String password) {
        super(id);
        this.email = email;
        this.password = password;
    }

    @Override
    public String getRequestUrl() {
        return LeadLineManager.getInstance().getLeadLineApiUrl() + "/token";
    }

    @Override
    public String getPostData() {
        // Uri.encode percent-escapes the email and password so that characters such as & or =
        // inside them cannot split the form fields.
        return "grant_type=password&username="+Uri.encode(email)+"&password="+Uri.encode(password)+"&authenticationmode=custom";
    }

    @Override
    public ContentValues getExtraHeaders() {
        ContentValues contentValues=new ContentValues();
        contentValues.put("CustomHeader", LeadLineManager.getInstance().getLeadLineApiCustomHeader());
        return contentValues;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
