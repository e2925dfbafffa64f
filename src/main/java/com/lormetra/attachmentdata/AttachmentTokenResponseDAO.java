/*
 * Carries only a token string, readable through getToken.
 */
package com.lormetra.attachmentdata;

import java.io.Serializable;

public class AttachmentTokenResponseDAO implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
