/*
 * Builds the request that creates or updates one add-on of a group, choosing between the two by
 * whether an add-on id has been set. The constructor captures the group id, the form data and the
 * add-on model, and takes the add-on type from the model for the create URL. Call setAddOnId and
 * setIsGroupLanguageAddOn before the URL, the method flags or the body are read, because all of
 * them consult that state. getRequestUrl, isPostRequest and isPutRequest share one test: an empty
 * add-on id means POST to the type-scoped path, and any other id means PUT to the id path. The
 * POST and PUT bodies are the same JSON, which getBodyParamsData builds from the form data as a
 * top-level map holding a private configuration map and a public properties map.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AddUpdatedAddOnNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    /**
     * Not final so it can be set after construction; null or empty selects create, and any
     * non-empty value selects update.
     */
    private String addOnId;
    private final PostAddOnData postAddOnData;
    private final String type;
    /**
     * When true, the JSON data property is copied from the existing model's public properties
     * instead of from the form data.
     */
    boolean isGroupLanguageAddOn;
    AddonModel addonModel;

    public AddUpdatedAddOnNetworkRequest(int requestType, String groupId, PostAddOnData postAddOnData, AddonModel addonModel) {
        super(requestType);
        this.groupId = groupId;
        // The type is read once here for the URL, while getBodyParamsData reads
        // addonModel.getType() again when it routes the client secret and client id.
        this.type = addonModel.getType();
        this.postAddOnData = postAddOnData;
        this.addonModel = addonModel;
    }

    public void setAddOnId(String addOnId) {
        this.addOnId = addOnId;
    }

    public void setIsGroupLanguageAddOn(boolean isGroupLanguageAddOn) {
        this.isGroupLanguageAddOn = isGroupLanguageAddOn;
    }

    @Override
    public String getRequestUrl() {
        String encodedType = type;
        try {
            // URL-encodes the type for the query string, so a type "my tab" becomes "my+tab"; if
            // encoding throws, the unencoded type set above is used.
            encodedType = URLEncoder.encode(type, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Create form: for group "g1" and type "web" this gives the base URL followed by
        // "g1/addon?type=web".
        String url = super.getRequestUrl() + groupId + "/addon?type=" + encodedType;
        // Once an add-on id is set, the type query is dropped and the id path replaces it, for
        // example the base URL followed by "g1/addon/a7".
        if (!CommonObjects.testEmpty(addOnId)) {
            url = super.getRequestUrl() + groupId + "/addon/" + addOnId;
        }
        return url;
    }

    @Override
    public String getmApiVersion() {
        // Reports the same version string whether the request creates or updates.
        return "4";
    }

    @Override
    public boolean isPostRequest() {
        // Uses the same emptiness test as getRequestUrl and is the exact negation of isPutRequest,
        // so exactly one of the two flags is true.
        return CommonObjects.testEmpty(addOnId);
    }

    @Override
    public boolean isPutRequest() {
        return !CommonObjects.testEmpty(addOnId);
    }

    @Override
    public String getPostData() {
        // POST and PUT send the identical body, so only the method and the URL differ between
        // create and update.
        return getBodyParamsData();
    }

    @Override
    public String getPutData() {
        return getBodyParamsData();
    }

    /**
     * Null or empty string fields are left out by isNotEmpty rather than sent as blank keys.
     * Several values, such as the tokens and the base URL, are copied into more than one map. The
     * maps are HashMaps, so the key order in the JSON is not fixed.
     */
    private String getBodyParamsData() {
        Gson gson = new Gson();

        Map<String, Object> finalMap = new HashMap<>();
        // The top level carries baseUrl, AccessToken and RefreshToken directly, next to the nested
        // PrivateConfiguration and PublicProperties maps.
        if (isNotEmpty(postAddOnData.getBaseUrl()))
            finalMap.put("baseUrl", postAddOnData.getBaseUrl());
        if (isNotEmpty(postAddOnData.getAccessToken()))
            finalMap.put("AccessToken", postAddOnData.getAccessToken());
        if (isNotEmpty(postAddOnData.getRefreshToken()))
            finalMap.put("RefreshToken", postAddOnData.getRefreshToken());

        Map<String, Object> configMap = new HashMap<>();

        if (isNotEmpty(postAddOnData.getDomain()))
            configMap.put(IdenediEnums.KEY_DOMAIN, postAddOnData.getDomain());
        if (isNotEmpty(postAddOnData.getAccessToken()))
            configMap.put(IdenediEnums.KEY_ACCESS_TOKEN, postAddOnData.getAccessToken());
        if (isNotEmpty(postAddOnData.getRefreshToken()))
            configMap.put(IdenediEnums.KEY_REFRESH_TOKEN, postAddOnData.getRefreshToken());
        if (isNotEmpty(postAddOnData.getBaseUrl()))
            configMap.put(IdenediEnums.KEY_BASE_URL, postAddOnData.getBaseUrl());
        if (isNotEmpty(postAddOnData.getOrganizationId()))
            configMap.put(IdenediEnums.KEY_ORGANIZATION_ID, postAddOnData.getOrganizationId());
        // The client secret and client id go into the private configuration only when the model
        // type equals ADD_ON_TYPE_INTAJY, ignoring case; for any other type the checks at 191 and
        // 194 put them in the public properties, so each lands in exactly one map.
        if (isNotEmpty(postAddOnData.getClientSecret()) &&
                addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_INTAJY))
            configMap.put(IdenediEnums.KEY_CLIENT_SECRET, postAddOnData.getClientSecret());
        if (isNotEmpty(postAddOnData.getClientId()) &&
                addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_INTAJY))
            configMap.put(IdenediEnums.KEY_CLIENT_ID, postAddOnData.getClientId());
        if (isNotEmpty(postAddOnData.getUserId()))
            configMap.put(IdenediEnums.KEY_USER_ID, postAddOnData.getUserId());
        if (isNotEmpty(postAddOnData.getEspTokenId()))
            configMap.put(IdenediEnums.KEY_ESP_TOKEN_ID, postAddOnData.getEspTokenId());

        // Added even when nothing above matched, in which case it serializes as an empty object.
        finalMap.put("PrivateConfiguration", configMap);

        Map<String, Object> publicMap = new HashMap<>();

        if (isNotEmpty(postAddOnData.getDirectURLNavigationMenu()))
            publicMap.put(IdenediEnums.KEY_DIRECTURLNAVIAGTIONMENU, postAddOnData.getDirectURLNavigationMenu());
        if (isNotEmpty(postAddOnData.getAccessToken()))
            publicMap.put(IdenediEnums.KEY_ACCESS_TOKEN, postAddOnData.getAccessToken());
        if (isNotEmpty(postAddOnData.getRefreshToken()))
            publicMap.put(IdenediEnums.KEY_REFRESH_TOKEN, postAddOnData.getRefreshToken());
        if (isNotEmpty(postAddOnData.getBaseUrl()))
            publicMap.put(IdenediEnums.KEY_BASE_URL, postAddOnData.getBaseUrl());
        if (isNotEmpty(postAddOnData.getGroupIdenedi()))
            publicMap.put(IdenediEnums.KEY_ADDON_GROUP_IDENEDI, postAddOnData.getGroupIdenedi());
        if (isNotEmpty(postAddOnData.getDomain()))
            publicMap.put(IdenediEnums.KEY_DOMAIN, postAddOnData.getDomain());
        if (isNotEmpty(postAddOnData.getOrganizationId()))
            publicMap.put(IdenediEnums.KEY_ORGANIZATION_ID, postAddOnData.getOrganizationId());
        if (isNotEmpty(postAddOnData.getOrganizationName()))
            publicMap.put(IdenediEnums.KEY_ORGANIZATION_NAME, postAddOnData.getOrganizationName());
        if (isNotEmpty(postAddOnData.getTeamNames()))
            publicMap.put(IdenediEnums.KEY_TEAM_NAMES, postAddOnData.getTeamNames());
        if (isNotEmpty(postAddOnData.getHomeTopicId()))
            publicMap.put(IdenediEnums.KEY_HOME_TOPIC_ID, postAddOnData.getHomeTopicId());
        if (isNotEmpty(postAddOnData.getName()))
            publicMap.put(IdenediEnums.KEY_NAME, postAddOnData.getName());
        if (isNotEmpty(postAddOnData.getProductId()))
            publicMap.put(IdenediEnums.KEY_PRODUCT_ID, postAddOnData.getProductId());
        if (isNotEmpty(postAddOnData.getProductSlug()))
            publicMap.put(IdenediEnums.KEY_PRODUCT_SLUG, postAddOnData.getProductSlug());
        if (isNotEmpty(postAddOnData.getProductName()))
            publicMap.put(IdenediEnums.KEY_PRODUCT_NAME, postAddOnData.getProductName());
        // These three fields are put without any emptiness check, so an empty string is still
        // sent.
        publicMap.put(IdenediEnums.KEY_VIEW_ON, postAddOnData.getViewOn());
        publicMap.put(IdenediEnums.KEY_META_TITLE, postAddOnData.getMetaTitle());
        publicMap.put(IdenediEnums.KEY_META_DESCRIPTION, postAddOnData.getMetaDescription());
        if (!CommonObjects.testEmpty(postAddOnData.getBannerData()))
            publicMap.put(IdenediEnums.KEY_BANNER_DATA, postAddOnData.getBannerData());
        if (!CommonObjects.testEmpty(postAddOnData.getFeedStream()))
            publicMap.put(IdenediEnums.KEY_FEED_STREAM, postAddOnData.getFeedStream());
        if (!CommonObjects.testEmpty(postAddOnData.getFeedStreamDesign()))
            publicMap.put(IdenediEnums.KEY_FEED_STREAM_DESIGN, postAddOnData.getFeedStreamDesign());
        // The default-tab flag is sent only when it is exactly 1; 0 or any other value leaves the
        // key out.
        if (postAddOnData.getIsDefaultTab() == 1)
            publicMap.put(IdenediEnums.KEY_IS_DEFAULT_TAB, postAddOnData.getIsDefaultTab());
        // A value of -1 or lower counts as unset for icon and subtype, while 0 is still sent.
        if (postAddOnData.getIcon() > -1)
            publicMap.put(IdenediEnums.KEY_ICON, postAddOnData.getIcon());
        if (postAddOnData.getSubtype() > -1)
            publicMap.put(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE, postAddOnData.getSubtype());
        if (isNotEmpty(postAddOnData.getiFrameURL()))
            publicMap.put(IdenediEnums.KEY_iFrame, postAddOnData.getiFrameURL());
        if (isNotEmpty(postAddOnData.getWeblink()))
            publicMap.put(IdenediEnums.KEY_weblink, postAddOnData.getWeblink());

        // Serialized to a JSON string first, so it arrives as an escaped string inside the public
        // properties, not as a nested object; the list and report fields below are handled the
        // same way.
        if (postAddOnData.getVisibleBy() != null) {
            publicMap.put(IdenediEnums.KEY_VISIBLE_BY, gson.toJson(postAddOnData.getVisibleBy()));
        }

        if (isNotEmpty(postAddOnData.getIsLandingPageTab()))
            publicMap.put(IdenediEnums.KEY_LANDING_PAGE, postAddOnData.getIsLandingPageTab());
        if (isNotEmpty(postAddOnData.getSecondaryIds()))
            publicMap.put(IdenediEnums.KEY_SECONDARY_IDS, postAddOnData.getSecondaryIds());
        if (isNotEmpty(postAddOnData.getJsonString()))
            publicMap.put(IdenediEnums.KEY_JSON_DATA, postAddOnData.getJsonString());
        if (isNotEmpty(postAddOnData.getMeasurementId()))
            publicMap.put(IdenediEnums.KEY_MEASUREMENTID, postAddOnData.getMeasurementId());
        if (isNotEmpty(postAddOnData.getCustomHeader()))
            publicMap.put(IdenediEnums.KEY_CUSTOM_HEADER, postAddOnData.getCustomHeader());
        // A room id also adds UserIdenedi at the top level, taken from the group object held by
        // GroupsManager, but only when that value is not null.
        if (isNotEmpty(postAddOnData.getVirtualRoomId())){
            publicMap.put(IdenediEnums.KEY_RoomId, postAddOnData.getVirtualRoomId());
            if(GroupsManager.getInstance().getLormetraGroupObject().Idenedi != null)
                finalMap.put("UserIdenedi", GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
        }
        // The public key and secret key are sent only as a pair; if either one is empty, neither
        // is sent.
        if (isNotEmpty(postAddOnData.getPublickey())&& isNotEmpty(postAddOnData.getSecretkey())){
            publicMap.put(IdenediEnums.KEY_PUBLIC_KEY, postAddOnData.getPublickey());
            publicMap.put(IdenediEnums.KEY_SECRET_KEY, postAddOnData.getSecretkey());
        }
        if (isNotEmpty(postAddOnData.getClientSecret()) &&
                !addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_INTAJY))
            publicMap.put(IdenediEnums.KEY_CLIENT_SECRET, postAddOnData.getClientSecret());
        if (isNotEmpty(postAddOnData.getClientId()) &&
                !addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_INTAJY))
            publicMap.put(IdenediEnums.KEY_CLIENT_ID, postAddOnData.getClientId());
        if (isNotEmpty(postAddOnData.getLogoUrl())){
            publicMap.put(IdenediEnums.KEY_LOGO_URL, postAddOnData.getLogoUrl());
        }
        if (isNotEmpty(postAddOnData.getFooterTitle())){
            publicMap.put(IdenediEnums.KEY_FOOTER_TITLE, postAddOnData.getFooterTitle());
        }
        if (isNotEmpty(postAddOnData.getFooterDescription())){
            publicMap.put(IdenediEnums.KEY_FOOTER_DESC, postAddOnData.getFooterDescription());
        }
        if (isNotEmpty(postAddOnData.getInvitationText())){
            publicMap.put(IdenediEnums.KEY_INVITATION_TEXT, postAddOnData.getInvitationText());
        }
        // Put unconditionally, like the view-on and meta fields above.
        publicMap.put(IdenediEnums.KEY_LIGHT_NAV_BAR_TEXT, postAddOnData.getLightNavBar());
        if (isNotEmpty(postAddOnData.getRefTab())){
            publicMap.put(IdenediEnums.KEY_REF_TAB, postAddOnData.getRefTab());
        }
        if (isNotEmpty(postAddOnData.getLanguage())){
            publicMap.put(IdenediEnums.KEY_LANGUAGE, postAddOnData.getLanguage());
        }
        // These lists are sent only when non-null and non-empty; an empty list omits the key
        // rather than sending "[]".
        if (postAddOnData.getSubgroupsAccessList()!= null && postAddOnData.getSubgroupsAccessList().size() > 0){
            publicMap.put(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST, gson.toJson(postAddOnData.getSubgroupsAccessList()));
        }
        if (isNotEmpty(postAddOnData.getTitle())) {
            publicMap.put(IdenediEnums.KEY_TITLE, postAddOnData.getTitle());
        }
        if (postAddOnData.getPowerBiData()!= null && postAddOnData.getPowerBiData().size() > 0) {
            publicMap.put(IdenediEnums.KEY_POWER_BI_DATA, gson.toJson(postAddOnData.getPowerBiData()));
        }
        if (postAddOnData.getPowerBiReportData()!= null && postAddOnData.getPowerBiReportData().size() > 0) {
            publicMap.put(IdenediEnums.KEY_POWER_BI_REPORT_DATA, gson.toJson(postAddOnData.getPowerBiReportData()));
        }
        // Claim-ownership data is included only when checkClaimOwnershipData returns non-null,
        // meaning name, URL and filed id are all present and the id is not -1.
        if (checkClaimOwnershipData(postAddOnData.getClaimOwnershipData()) != null) {
            publicMap.put(IdenediEnums.KEY_CLAIM_OWNERSHIP_DATA, gson.toJson(postAddOnData.getClaimOwnershipData()));
        }
        if (checkClaimOwnershipData(postAddOnData.getClaimOwnershipData()) != null) {
            publicMap.put(IdenediEnums.KEY_CLAIM_OWNERSHIP_DATA, gson.toJson(postAddOnData.getClaimOwnershipData()));
        }
        if (isNotEmpty(postAddOnData.getGroupId()))
            publicMap.put(IdenediEnums.KEY_GROUP_ID, postAddOnData.getGroupId());

        // Only the value "1", ignoring case, is sent; "0" or any other value leaves the key out,
        // so the enabled state is the only one sent. The footer menu below follows the same rule.
        if (isNotEmpty(postAddOnData.getAdvanceNavgationMenu()) && postAddOnData.getAdvanceNavgationMenu().equalsIgnoreCase("1")) {
            publicMap.put(IdenediEnums.KEY_ADVANCE_NAV_MENU, postAddOnData.getAdvanceNavgationMenu());
        }

        if (isNotEmpty(postAddOnData.getFooterNavgationMenu()) && postAddOnData.getFooterNavgationMenu().equalsIgnoreCase("1")) {
            publicMap.put(IdenediEnums.KEY_FOOTER_NAV_MENU, postAddOnData.getFooterNavgationMenu());
        }

        if (isGroupLanguageAddOn) {
            String jsonData = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);
            if (isNotEmpty(jsonData))
                publicMap.put(IdenediEnums.KEY_JSON_DATA, jsonData);
        } else {
            if (postAddOnData.getAddOnJsonData() != null)
                publicMap.put(IdenediEnums.KEY_JSON_DATA, postAddOnData.getAddOnJsonData());
        }

        finalMap.put("PublicProperties", publicMap);

        return gson.toJson(finalMap);
    }

    /**
     * Shortcut used by every string check above, so all of them share CommonObjects' definition of
     * empty.
     */
    private boolean isNotEmpty(String text) {
        return !CommonObjects.testEmpty(text);
    }

    /**
     * Returns the passed object when the form's claim-ownership data has a non-empty name, URL and
     * filed id and an id other than -1, and null otherwise; the caller uses the result only as a
     * non-null test.
     */
    private PostAddOnData.ClaimOwnershipData checkClaimOwnershipData(PostAddOnData.ClaimOwnershipData claimOwnershipData) {
        if (!CommonObjects.testEmpty(postAddOnData.getClaimOwnershipData().getName()) &&
            !CommonObjects.testEmpty(postAddOnData.getClaimOwnershipData().getUrl()) &&
            !CommonObjects.testEmpty(postAddOnData.getClaimOwnershipData().getFiledId()) &&
            postAddOnData.getClaimOwnershipData().getId() != -1) {
            return claimOwnershipData;
        }
        return null;
    }
}
