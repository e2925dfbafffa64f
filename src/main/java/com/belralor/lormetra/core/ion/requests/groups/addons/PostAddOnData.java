/*
 * Holds the settings of one group add-on as a mutable bean that callers fill through setters and
 * read back through getters. Most accessors only store and return a field. A few getters replace a
 * value as they read it: the light navigation bar falls back to "1", the organization name and the
 * claim file id fall back to "", and the claim-ownership object is created on first access. The
 * group identifier getter takes its value from GroupsManager's current group on every call rather
 * than from what was set. The no-argument constructor blanks the connection fields, while the
 * six-argument one takes them as given.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostAddOnData {

    private String viewOn;
    private String name;
    /**
     * Has no access modifier, so other classes in this package can read and write it directly as
     * well as through getGroupId and setGroupId.
     */
    String groupId;
    /**
     * Both icon and subtype start at -1 and keep that value until their setters run, so a reader
     * sees -1 wherever no value was supplied.
     */
    private int icon = -1;
    private int subtype = -1;
    /**
     * Each entry is a string-to-string map; the list stays null until setVisibleBy is called, and
     * the getter returns that same list object.
     */
    private List<HashMap<String, String>> visibleBy;

    private String directURLNavigationMenu;
    /**
     * Written only by setGroupIdenedi, but getGroupIdenedi overwrites it before returning, so a
     * stored value does not survive a read.
     */
    private String groupIdenedi;

    private String title;
    private String productId;
    private String productSlug;
    private String productName;
    private String bannerData;
    private String customHeader;
    private String secondaryIds;
    /**
     * Left at Java's default of 0 unless setIsDefaultTab is called.
     */
    private int isDefaultTab;

    /**
     * These three flags are strings that start as "0" rather than null.
     */
    private String isLandingPageTab = "0";
    private String refTab;
    private String advanceNavgationMenu = "0";
    private String footerNavgationMenu = "0";
    /**
     * Null until set; getLightNavBar turns an empty value into "1" and stores it.
     */
    private String lightNavBar;

    private ClaimOwnershipData claimOwnershipData;

    private String invitationText;

    private String requestType;
    private String iFrameURL;
    private String jsonString;

    private String feedStream;
    private String feedStreamDesign;

    private ArrayList<PowerBiBoardsData> powerBiData;
    private ArrayList<PowerBiBoardsData> powerBiReportData;

    /**
     * Declares four fields in one statement; MeasurementId is set only by the six-argument
     * constructor or setMeasurementId and otherwise stays null.
     */
    private String espTokenId, weblink, userId, MeasurementId;


    /*Tilda Page*/
    private String publickey;
    private String secretkey;

    /**
     * Null until set, and returned as the same list object that was passed in.
     */
    private List<HashMap<String, String>> subgroupsAccessList;

    /*Language*/
    private String language, languages;

    private String teamNames;

    private String virtualRoomId;
    private AddOnJsonData addOnJsonData;
    private String homeTopicId, footerDescription, footerTitle, logoUrl;

    /**
     * The first four are filled by either constructor; metaTitle, metaDescription and
     * organizationName stay null until their setters run.
     */
    private String baseUrl, accessToken, refreshToken, domain, metaTitle, metaDescription, organizationName;
    private String organizationId;



    /**
     * Stores the six connection values exactly as passed, nulls included; every other field keeps
     * its declared default.
     */
    public PostAddOnData(String baseUrl, String accessToken, String refreshToken, String domain, String MeasurementId, String organizationId) {
        this.baseUrl = baseUrl;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.domain = domain;
        this.MeasurementId = MeasurementId;
        this.organizationId = organizationId;
    }
    /**
     * Blanks five connection fields to "" so their getters return an empty string instead of null;
     * MeasurementId is not among them and stays null.
     */
    public PostAddOnData() {
        baseUrl = "";
        accessToken = "";
        refreshToken = "";
        domain = "";
        organizationId = "";
    }
    public String getVirtualRoomId() {
        return virtualRoomId;
    }

    public void setVirtualRoomId(String virtualRoomId) {
        this.virtualRoomId = virtualRoomId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public AddOnJsonData getAddOnJsonData() {
        return addOnJsonData;
    }

    public void setAddOnJsonData(AddOnJsonData addOnJsonData) {
        this.addOnJsonData = addOnJsonData;
    }

    public String getDirectURLNavigationMenu() {
        return directURLNavigationMenu;
    }

    public void setDirectURLNavigationMenu(String directURLNavigationMenu) {
        this.directURLNavigationMenu = directURLNavigationMenu;
    }

    public ClaimOwnershipData getClaimOwnershipData() {
        // Creates a default holder with id -1 on first access, so this getter never returns null
        // unless a later setClaimOwnershipData(null) is undone by the next read, and repeated
        // calls hand back the same object for callers to modify in place.
        if (claimOwnershipData == null) {
            claimOwnershipData = new ClaimOwnershipData();
        }
        return claimOwnershipData;
    }

    public void setClaimOwnershipData(ClaimOwnershipData claimOwnershipData) {
        this.claimOwnershipData = claimOwnershipData;
    }

    public String getBannerData() {
        return bannerData;
    }

    public void setBannerData(String bannerData) {
        this.bannerData = bannerData;
    }

    public int getIsDefaultTab() {
        return isDefaultTab;
    }

    public void setIsDefaultTab(int isDefaultTab) {
        this.isDefaultTab = isDefaultTab;
    }

    public String getSecondaryIds() {
        return secondaryIds;
    }

    public void setSecondaryIds(String secondaryIds) {
        this.secondaryIds = secondaryIds;
    }

    public String getAdvanceNavgationMenu() {
        return advanceNavgationMenu;
    }

    public void setAdvanceNavgationMenu(String advanceNavgationMenu) {
        this.advanceNavgationMenu = advanceNavgationMenu;
    }

    public String getFooterNavgationMenu() {
        return footerNavgationMenu;
    }

    public void setFooterNavgationMenu(String footerNavgationMenu) {
        this.footerNavgationMenu = footerNavgationMenu;
    }


    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIsLandingPageTab() {
        return isLandingPageTab;
    }

    public void setIsLandingPageTab(String isLandingPageTab) {
        this.isLandingPageTab = isLandingPageTab;
    }


    public String getRefTab() {
        return refTab;
    }

    public void setRefTab(String refTab) {
        this.refTab = refTab;
    }

    public String getLightNavBar() {
        // An empty value, as judged by CommonObjects.testEmpty, is replaced with "1" and written
        // back to the field, so later reads return "1" without testing again.
        if (CommonObjects.testEmpty(lightNavBar)) {
            lightNavBar = "1";
        }
        return lightNavBar;
    }

    public void setLightNavBar(String lightNavBar) {
        this.lightNavBar = lightNavBar;
    }

    public String getInvitationText() {
        return invitationText;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }


    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getiFrameURL() {
        return iFrameURL;
    }

    public void setiFrameURL(String iFrameURL) {
        this.iFrameURL = iFrameURL;
    }

    public String getFeedStream() {
        return feedStream;
    }

    public void setFeedStream(String feedStream) {
        this.feedStream = feedStream;
    }

    public String getFeedStreamDesign() {
        return feedStreamDesign;
    }

    public void setFeedStreamDesign(String feedStreamDesign) {
        this.feedStreamDesign = feedStreamDesign;
    }


    public String getWeblink() {
        return weblink;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }


    public String getEspTokenId() {
        return espTokenId;
    }

    public void setEspTokenId(String espTokenId) {
        this.espTokenId = espTokenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<PowerBiBoardsData> getPowerBiData() {
        return powerBiData;
    }

    public void setPowerBiData(ArrayList<PowerBiBoardsData> powerBiData) {
        this.powerBiData = powerBiData;
    }

    public ArrayList<PowerBiBoardsData> getPowerBiReportData() {
        return powerBiReportData;
    }

    public void setPowerBiReportData(ArrayList<PowerBiBoardsData> powerBiReportData) {
        this.powerBiReportData = powerBiReportData;
    }

    public List<HashMap<String, String>> getSubgroupsAccessList() {
        return subgroupsAccessList;
    }

    public void setSubgroupsAccessList(List<HashMap<String, String>> subgroupsAccessList) {
        this.subgroupsAccessList = subgroupsAccessList;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getHomeTopicId() {
        return homeTopicId;
    }

    public void setHomeTopicId(String homeTopicId) {
        this.homeTopicId = homeTopicId;
    }

    public void setGroupIdenedi(String groupIdenedi) {
        this.groupIdenedi = groupIdenedi;
    }

    public String getMeasurementId() {
        return MeasurementId;
    }

    public void setMeasurementId(String measurementId) {
        MeasurementId = measurementId;
    }

    public String getCustomHeader() {
        return customHeader;
    }

    public void setCustomHeader(String customHeader) {
        this.customHeader = customHeader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupIdenedi() {
        // The assignment inside the condition first copies the Idenedi of GroupsManager's current
        // group into the field and then tests it; if that value counts as empty, "" is stored
        // instead, so the result is either that group's Idenedi or "".
        if (CommonObjects.testEmpty(groupIdenedi = GroupsManager.getInstance().getLormetraGroupObject().Idenedi)) {
            groupIdenedi = "";
        }
        return groupIdenedi;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;

    }

    public String getOrganizationName() {
        // An empty name is stored back as "", so after the first read this getter returns ""
        // rather than null.
        if(CommonObjects.testEmpty(organizationName)){
            organizationName = "";
        }
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getTeamNames() {
        return teamNames;
    }

    public void setTeamNames(String teamNames) {
        this.teamNames = teamNames;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSlug(String productSlug) {
        this.productSlug = productSlug;
    }

    public String getProductSlug() {
        return productSlug;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getViewOn() {
        return viewOn;
    }

    public void setViewOn(String viewOn) {
        this.viewOn = viewOn;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public List<HashMap<String, String>> getVisibleBy() {
        return visibleBy;
    }

    public void setVisibleBy(List<HashMap<String, String>> visibleBy) {
        this.visibleBy = visibleBy;
    }

    /**
     * Reads clientId, which is declared at the end of the class; Java lets methods use fields
     * declared after them.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getPublickey() {
        return publickey;
    }

    public void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public String getFooterDescription() {
        return footerDescription;
    }

    public void setFooterDescription(String footerDescription) {
        this.footerDescription = footerDescription;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Static nested class, so it can be created without an outer PostAddOnData instance, as
     * getClaimOwnershipData does.
     */
    public static class ClaimOwnershipData {
        private int id;
        private String name;
        private String url;
        private String filedId;

        public ClaimOwnershipData() {
            // The no-argument form sets id to -1 and leaves name, url and filedId null.
            this.id = -1;
        }

        public ClaimOwnershipData(int id, String name, String url, String filedId) {
            this.id = id;
            this.name = name;
            this.url = url;
            this.filedId = filedId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFiledId(String filedId) {
            this.filedId = filedId;
        }

        public String getFiledId() {
            // An empty file id is written back as "", so this getter returns "" rather than null.
            if (CommonObjects.testEmpty(filedId)) {
                filedId = "";
            }
            return filedId;
        }
    }

    /**
     * Both stay null until their setters run.
     */
    private String clientId, clientSecret;

}
