/*
 * Carries a set of settings as plain fields with setters and getters and no logic: tokens, URLs,
 * definition ids and type, key-value fields, language, organisation and theme ids, and a Handler.
 * Some fields have no getter, so access_token, espurl, language and themeId can be set here but
 * not read back.
 */
package com.lormetra.exceedersprojectslib.projectutility;

import android.os.Handler;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventProjectESPDAO implements Serializable {

    private String ESPContext;
    private String access_token;
    private String baseUrl;
    private List<Integer> definationIds;
    private String definationType;
    private String espurl;
    private List<ESPKeyValueDAO> fields;
    private String idenedi_AccessToken;
    private String language;
    /**
     * Handler does not implement Serializable and this field is not transient, so Java
     * serialization of an instance works only while this is null.
     */
    private Handler mHandler;
    private int orgId;
    private int themeId;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen through
     * getDefinationIds; setFields behaves the same way.
     */
    public void setDefinationIds(List<Integer> definationIds) {
        this.definationIds = definationIds;
    }

    public void setDefinationType(String definationType) {
        this.definationType = definationType;
    }

    public void setESPContext(String ESPContext) {
        this.ESPContext = ESPContext;
    }

    public void setEspurl(String espurl) {
        this.espurl = espurl;
    }

    public void setFields(List<ESPKeyValueDAO> fields) {
        this.fields = fields;
    }

    public void setIdenedi_AccessToken(String idenedi_AccessToken) {
        this.idenedi_AccessToken = idenedi_AccessToken;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public String getESPContext() { return ESPContext; }

    public String getBaseUrl() { return baseUrl; }

    public List<Integer> getDefinationIds() { return definationIds; }

    public String getDefinationType() { return definationType; }

    public List<ESPKeyValueDAO> getFields() { return fields; }

    public String getIdenedi_AccessToken() { return idenedi_AccessToken; }

    public int getOrgId() { return orgId; }

    public Handler getmHandler() { return mHandler; }
}
