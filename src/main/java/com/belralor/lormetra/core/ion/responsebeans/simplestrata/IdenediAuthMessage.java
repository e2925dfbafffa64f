package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

/**
 * The SimpleStrata token that an Idenedi sign-in is exchanged for, read from a BaseResponse's
 * ResponseResult: the access token and the SimpleStrata user id.
 */
public class IdenediAuthMessage {
    public String access_token;
    public String userId;
}
