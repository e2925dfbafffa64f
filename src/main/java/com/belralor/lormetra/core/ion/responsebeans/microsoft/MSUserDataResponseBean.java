package com.belralor.lormetra.core.ion.responsebeans.microsoft;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in Microsoft user as Microsoft Graph's /me answers it: its e-mail address.
 */
public class MSUserDataResponseBean extends BaseNetworkResponseBean {
    @SerializedName("mail")
    private String mail;

    public String getMail() {
        return mail;
    }
}
