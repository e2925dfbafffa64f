/*
 * Carries three Idenedi settings as plain strings, a client id, a login URI and a redirect URI,
 * each with its own getter and setter.
 */
package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_SettingsDAO  implements Serializable {
    private String idenediClientId;
    public String getIdenediClientId() { return idenediClientId; }
    public void setIdenediClientId(String idenediClientId) { this.idenediClientId = idenediClientId; }
    /**
     * The URIs are held as strings; nothing here parses or checks them, so a malformed value
     * passes through unchanged.
     */
    private String idenediLoginUri;
    public String getIdenediLoginUri() { return idenediLoginUri; }
    public void setIdenediLoginUri(String idenediLoginUri) { this.idenediLoginUri = idenediLoginUri; }
    private String redirectUriForIdenedi;
    public String getRedirectUriForIdenedi() { return redirectUriForIdenedi; }
    public void setRedirectUriForIdenedi(String redirectUriForIdenedi) { this.redirectUriForIdenedi = redirectUriForIdenedi; }


}
