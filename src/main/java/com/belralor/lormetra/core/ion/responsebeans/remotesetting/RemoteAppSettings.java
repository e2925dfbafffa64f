/*
 * Holds the app settings sent by the server, which Gson maps from JSON into one nested bean per
 * section: API base addresses, groups, Technadopt, eX, SimpleStrata, ESP, menu titles and app
 * version. Callers reach each section through its getter. Five of those getters create an empty
 * section on the first call when the JSON lacked it and keep it, so later calls return the same
 * object. The API settings, menu titles and eX getters can return null. Several inner getters
 * replace empty values with defaults and store them back in the field.
 */
package com.belralor.lormetra.core.ion.responsebeans.remotesetting;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.google.gson.annotations.SerializedName;

public class RemoteAppSettings extends BaseNetworkResponseBean {

    /**
     * Gson fills this from the JSON key appMenu, not from the field name; the key apiSettings
     * likewise fills idendiApiSettings.
     */
    @SerializedName("appMenu")
    private AppMenuTitles appMenuTitles;
    @SerializedName("apiSettings")
    private IdendiApiSettings idendiApiSettings;
    private GroupSettings groupSettings;
    private TechnadoptSettings technadoptSettings;
    private ExSettings eXSettings;
    private SimpleStrataSettings simpleStrataSettings;
    private AppVersion appVersion;
    private ESPSettings espSettings;

    /**
     * Returns null when the response had no apiSettings section, so callers must check.
     */
    public IdendiApiSettings getIdendiApiSettings() {
        return idendiApiSettings;
    }

    public TechnadoptSettings getTechnadoptSettings() {
        // When the JSON had no such section, an empty one is created and kept, so all of its
        // values read as null.
        if(technadoptSettings==null){
            technadoptSettings=new TechnadoptSettings();
        }
        return technadoptSettings;
    }

    public GroupSettings getGroupSettings() {
        // The new GroupSettings starts with idenedi as an empty string, so getIdenedi gives "" and
        // not null.
        if(groupSettings==null){
            groupSettings=new GroupSettings();
        }
        return groupSettings;
    }

    public AppMenuTitles getAppMenuTitles() {
        return appMenuTitles;
    }

    public AppVersion getAppVersion() {
        // A missing section yields an AppVersion whose isForceUpdate is false and whose
        // getMinVersion is "0".
        if(appVersion==null){
            appVersion=new AppVersion();
        }
        return appVersion;
    }

    public ESPSettings getEspSettings() {
        if(espSettings==null){
            // ESPSettings is a non-static inner class, so this instance is bound to the enclosing
            // RemoteAppSettings.
            espSettings=new ESPSettings();
        }
        return espSettings;
    }

    public SimpleStrataSettings getSimpleStrataSettings() {
        if (simpleStrataSettings == null) {
            simpleStrataSettings = new SimpleStrataSettings();
        }
        return simpleStrataSettings;
    }

    /**
     * Unlike the lazily created sections, this returns null when the JSON lacked the eX section.
     */
    public ExSettings geteXSettings() {
        return eXSettings;
    }

    /**
     * Holds the base addresses for server and website calls; it is read-only and has no setters.
     */
    public static class IdendiApiSettings {
        private String baseURLString;
        private String baseProviderURLString;
        private String baseSearchURLString;
        private String baseWebSiteURLString;
        private String baseLormetraWebSiteURLString;

        public String getBaseURLString() {
            return baseURLString;
        }

        public String getBaseProviderURLString() {
            return baseProviderURLString;
        }

        public String getBaseSearchURLString() {
            return baseSearchURLString;
        }

        public String getBaseWebSiteURLString() {
            return baseWebSiteURLString;
        }

        public String getBaseLormetraWebSiteURLString() {
            return baseLormetraWebSiteURLString;
        }
    }

    /**
     * Holds the group identifier and the social score flag; idenedi starts as "" rather than null.
     */
    public static class GroupSettings {
        private String idenedi = "";
        private boolean showSocialScore;

        public String getIdenedi() {
            // Under the flavor that AndroidApplication reports here, each call writes the fixed id
            // into the field, so a value from the JSON or from setIdenedi is replaced.
            if(AndroidApplication.Companion.isStemeXevvipbahrainFlavor()){
                idenedi="GET2006021900";
            }
            // A null, for example from setIdenedi(null), comes back as an empty string.
            return idenedi==null?"":idenedi;
        }

        public String getSupportUserIdenedi() {
            // Returns an empty string every time.
            return "";
        }

        public void setIdenedi(String idenedi) {
            this.idenedi = idenedi;
        }

        public boolean isShowSocialScore() {
            return showSocialScore;
        }

        public void setShowSocialScore(boolean showSocialScore) {
            this.showSocialScore = showSocialScore;
        }
    }

    /**
     * When Technadopt values are absent from the JSON they stay null, because no defaults are set
     * here.
     */
    public static class TechnadoptSettings {
        private String domain;
        private String userId;
        private String accessListIds;
        private String organziationId;
        private String password;
        private String refreshToken;
        private AddonModel technadoptAddOn;

        public String getPassword() {
            return password;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }


        public String getUserId() {
            return userId;
        }

        public String getAccessListIds() {
            // Any value that CommonObjects.testEmpty reports as empty is stored back as "", so
            // repeated calls see the same value.
            if (CommonObjects.testEmpty(accessListIds)) {
                accessListIds = "";
            }
            return accessListIds;
        }

        public void setAccessListIds(String accessListIds) {
            this.accessListIds = accessListIds;
        }

        public String getOrganziationId() {
            return organziationId;
        }

        public void setOrganziationId(String organziationId) {
            this.organziationId = organziationId;
        }

        public AddonModel getTechnadoptAddOn() {
            return technadoptAddOn;
        }

        public void setTechnadoptAddOn(AddonModel technadoptAddOn) {
            this.technadoptAddOn = technadoptAddOn;
        }
    }


    /**
     * Holds the eX section values; when missing from the JSON, Gson leaves the two ids at 0, the
     * flags false and the text values null.
     */
    public static class ExSettings {
        private int ebuildRequestQuoteDefinitionId;
        private int ebuildRequestQuoteFieldId;
        private String agentURL;
        private String higherClientId;
        private boolean allowAnyEmail;
        private boolean showBoardsTab;
        private String youtubeDataApiKey;
        private String vimeoPublicToken;

        public int getEbuildRequestQuoteDefinitionId() {
            return ebuildRequestQuoteDefinitionId;
        }

        public int getEbuildRequestQuoteFieldId() {
            return ebuildRequestQuoteFieldId;
        }

        public String getAgentURL() {
            return agentURL;
        }

        public void setAgentURL(String agentURL) {
            this.agentURL = agentURL;
        }

        public boolean isAllowAnyEmail() {
            return allowAnyEmail;
        }

        public boolean isShowBoardsTab() {
            return showBoardsTab;
        }

        public String getYoutubeDataApiKey() {
            return youtubeDataApiKey;
        }

        public String getVimeoPublicToken() {
            return vimeoPublicToken;
        }

        public void setAllowAnyEmail(boolean allowAnyEmail) {
            this.allowAnyEmail = allowAnyEmail;
        }

        public String getHigherClientId() {
            return higherClientId;
        }
    }

    /**
     * Several fields are read from snake_case JSON keys given by SerializedName, such as
     * defination_id into askAnExpertDefinitionId. espAccessToken has no annotation and can also be
     * set through its setter.
     */
    public class ESPSettings {
        private String domain;
        @SerializedName("client_id")
        private String clientId;
        @SerializedName("organization_id")
        private String organizationId;
        @SerializedName("defination_id")
        private int askAnExpertDefinitionId;
        @SerializedName("quote_defination_id")
        private int quoteDefinitionId;
        @SerializedName("quote_product_field_id")
        private int quoteProductFieldId;
        private String espAccessToken;
        @SerializedName("grant_type")
        private String grantType;


        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }


        public String getGrantType() {
            return this.grantType;
        }

        public String getClientId() {
            // An empty value is replaced by the fixed client id and stored, so only a non-empty
            // value from the JSON is kept.
            if (CommonObjects.testEmpty(clientId)) {
                clientId = "YOUR_ESP_CLIENT_ID";
            }
            return clientId;
        }

        public String getEspAccessToken() {
            return espAccessToken;
        }

        public void setEspAccessToken(String espAccessToken) {
            this.espAccessToken = espAccessToken;
        }

        public String getOrganizationId() {
            // An empty organization id is stored back as "", the same rule as getAccessListIds.
            if (CommonObjects.testEmpty(organizationId)) {
                organizationId = "";
            }
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public int getAskAnExpertDefinitionId() {
            // An id absent from the JSON reads as 0.
            return askAnExpertDefinitionId;
        }

        public int getQuoteDefinitionId() {
            return quoteDefinitionId;
        }

        public int getQuoteProductFieldId() {
            return quoteProductFieldId;
        }
    }

    /**
     * getClientId ignores the stored clientId, while the other values come from the JSON or the
     * setters.
     */
    public static class SimpleStrataSettings {

        private String domain;
        private String clientId;
        private String organizationId;
        private String secondaryIds;
        private String jsonData;
        /**
         * Exposed as getSimpleStrataAddOn and setSimpleStrataAddOn, but Gson matches the field
         * name simpleStrataOn.
         */
        private AddonModel simpleStrataOn;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        // Always overrides the configured value with the fixed client id.
        public String getClientId() {
            clientId = "YOUR_SIMPLESTRATA_CLIENT_ID";
            return clientId;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public AddonModel getSimpleStrataAddOn() {
            return simpleStrataOn;
        }

        public void setSimpleStrataAddOn(AddonModel simpleStrataOn) {
            this.simpleStrataOn = simpleStrataOn;
        }

        public String getSecondaryIds() {
            return secondaryIds;
        }

        public void setSecondaryIds(String secondaryIds) {
            this.secondaryIds = secondaryIds;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }
    }

    /**
     * Holds the menu titles from the appMenu section. Most getters add a MenuName suffix to the
     * key name, while the reports and recruitment keys back getPowerBiMenuName and
     * getVacanciesMenuName.
     */
    public static class AppMenuTitles {
        private String businessCard;
        private String blog;
        private String news;
        private String myday;
        private String myItinerary;
        private String products;
        private String records;
        private String events;
        private String notificationCenter;
        private String requests;
        private String profile;
        private String activities;
        private String socialCard;
        private String boards;
        private String engPro;
        private String opportunityPro;
        private String sellex;
        private String members;
        private String language;
        private String reports;
        private String recruitment;
        private String chat;
        private String intajy;

        public String getBlogMenuName() {
            return blog;
        }

        public String getBusinessCard() {
            return businessCard;
        }

        public void setBusinessCard(String businessCard) {
            this.businessCard = businessCard;
        }

        public String getNewsMenuName() {
            return news;
        }

        public String getNotificationCenter() {
            return notificationCenter;
        }

        public String getMyDayMenuName() {
            return myday;
        }

        public String getMyItinerary() {
            return myItinerary;
        }

        public String getProductsMenuName() {
            return products;
        }

        public void setProductsMenuName(String products) {
            this.products = products;
        }

        public String getRequestsMenuName() {
            return requests;
        }

        public String getRecordsMenuName() {
            return records;
        }

        public String getEventsMenuName() {
            return events;
        }

        public String getProfileMenuName() {
            return profile;
        }

        public String getActivitiesMenuName() {
            return activities;
        }

        public String getSocialCardMenuName() {
            return socialCard;
        }

        public String getBoardsMenuName() {
            return boards;
        }

        public String getEngProMenuName() {
            return engPro;
        }

        public String getSellex() {
            return sellex;
        }

        public String getOpportunityProMenuName() {
            return opportunityPro;
        }

        public String getLanguageMenuName() {
            return language;
        }

        public String getMembersMenuName() {
            return members;
        }

        /**
         * Reads the same businessCard field as getBusinessCard.
         */
        public String getBusinessCardMenuName() {
            return businessCard;
        }

        public String getPowerBiMenuName() {
            return reports;
        }

        public String getVacanciesMenuName() {
            return recruitment;
        }

        public void setVacanciesMenuName(String recruitment) {
            this.recruitment = recruitment;
        }

        public String getChatMenuName() {
            return chat;
        }

        public String getIntajyMenuName() {
            return intajy;
        }
    }

    /**
     * Holds the app version info; shouldUpdate is kept as a string flag and not as a boolean.
     */
    public class AppVersion {
        private String shouldUpdate;
        private String version;
        private String minVersion;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getShouldUpdate() {
            return shouldUpdate;
        }

        public void setShouldUpdate(String shouldUpdate) {
            this.shouldUpdate = shouldUpdate;
        }

        public boolean isForceUpdate() {
            // True only for the exact string "1". For example "0", "true", " 1" or an empty value
            // all give false. The empty test runs before equals.
            return !CommonObjects.testEmpty(this.shouldUpdate) ? this.shouldUpdate.equals("1") : false;
        }

        public String getMinVersion() {
            // An empty minVersion becomes "0" and is stored back, so repeated calls return the
            // same string.
            if (CommonObjects.testEmpty(minVersion)) {
                minVersion = "0";
            }
            return minVersion;
        }
    }
}
