/*
 * Turns incoming deep-link URLs into a route action plus an Intent of extras, builds shareable
 * short dynamic links tagged with analytics values, and reports share traffic to a callable cloud
 * function. One lazily created instance holds the shared state. handelDeepLinking writes parsed
 * extras into intentExtraData, which callers read back through getIntentExtraData.
 * generateDynamicShortLinkBySource stamps dynamicLinkDateTime before its request starts. Link
 * building and function calls finish asynchronously in task listeners. Whether an lormetra group
 * exists in GroupsManager at parse time decides whether most parsed links move past the splash
 * route.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.navigation.DynamicLinkRouteAction;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/***
 * A class that handles the tasks related to Firebase
 */
public class FireBaseManager {

    /**
     * Set per instance from the runtime class name and used as the log tag in the failure and
     * success logs below.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Stays null until the first getInstance call; after that every caller shares this one object
     * and its stored link state.
     */
    private static FireBaseManager INSTANCE=null;
    /**
     * Written synchronously before the short-link request is sent, so it can be read right after
     * generateDynamicShortLinkBySource returns, even before the link arrives; null until that
     * method has run once.
     */
    private String dynamicLinkDateTime;
    /**
     * Each matching parse block replaces this whole Intent rather than merging into it, and
     * handelDeepLinking never clears it, so a link that matches nothing leaves the previous link's
     * extras in place.
     */
    private Intent intentExtraData;
    private AppPreferencesHelper preferencesHelper;
    /**
     * Field initializers run in textual order, so this must stay above commonActions, which is
     * built from it on the next line; moved below, commonActions would receive null.
     */
    private Context context=AndroidApplication.Companion.applicationContext();
    private CommonActions commonActions=new CommonActions(context);

    /**
     * Its string value is sent as the analytics medium of a generated short link.
     */
    public enum DynamicLinkMedium {
      OTHER("other"),
      FACEBOOK("facebook"),
      INSTAGRAM("instagram"),
      TWITTER("twitter"),
      LINKED_IN("linkedin"),
      CHAT("chat")

        ;
        /**
         * The lowercase value passed to setMedium when the link is built.
         */
        public String medium;
        DynamicLinkMedium(String medium) {
          this.medium =medium;
        }
    }

    /**
     * The string is sent as the analytics source, and the constant itself also decides which
     * fallback and redirect options generateDynamicShortLinkBySource sets.
     */
    public enum DynamicLinkSource {
      ANNOUNCEMENT("announcement"),
      PRODUCT("product"),
      EVENT("event"),
      INVITE("invite"),
      PRODUCT_MATERIAL("product_material"),
      ACTIVITY("activity"),
      BLOG("blog");
        public String source;
        DynamicLinkSource(String source) {
            this.source=source;
        }
    }

    /**
     * Receives the outcome of one short-link request; the listener wiring below calls exactly one
     * of these methods per request.
     */
    public interface DynamicLinkGenerationListener {
      void onShortLinkSuccess(String shortLink);
      void onFailed();
    }

    /**
     * Synchronized so two threads making the first call cannot each create an instance; every
     * later call also takes the lock.
     */
    public static synchronized FireBaseManager getInstance(){
        if(INSTANCE == null){
            INSTANCE=new FireBaseManager();
        }
        return INSTANCE;
    }

    public Intent getIntentExtraData() {
        return intentExtraData;
    }

    /**
     * Each parse block in handelDeepLinking replaces the stored Intent through this setter.
     */
    public void setIntentExtraData(Intent intentExtraData) {
        this.intentExtraData = intentExtraData;
    }

    /**
     * Checks run one after another, not as else-if, so a URL that matches several patterns ends
     * with the route and extras of the last matching block. The route starts as SHOW_SPLASH, and
     * most blocks change it only when GroupsManager already has an lormetra group. Without a
     * group, the extras are still stored and the splash route stays. deepLinkUrl must not be null.
     */
    public DynamicLinkRouteAction handelDeepLinking(String deepLinkUrl)
    {
        // Each matching block assigns a fresh map here, so keys parsed by one block never leak
        // into the next; the map is local and never returned.
        HashMap<String, String> data = null;
        // Returned unchanged when no block matches, or when the matching blocks need a group and
        // none exists.
        DynamicLinkRouteAction dynamicLinkRouteAction =DynamicLinkRouteAction.SHOW_SPLASH;

        // Sets the route with no extras and no group check, so a blog link leaves the splash route
        // even without a group, unless a later block overwrites it.
        if (deepLinkUrl.contains("pages/blog/details")) {
            dynamicLinkRouteAction=DynamicLinkRouteAction.BLOGSDETAIL;

        }

        // This pattern stores no extras. It only switches to CLOSE_SCREEN when an lormetra group
        // exists.
        if (deepLinkUrl.contains("/eca?id="))
        {
            if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                dynamicLinkRouteAction=DynamicLinkRouteAction.CLOSE_SCREEN;

            }
        }

        // The query is taken only when the URL also contains "productname"; otherwise
        // transformString is empty, the test below fails, and nothing is stored. Example:
        // "...?productname=Shoe%20X&productid=42&referuseridenedi=7" yields name "Shoe X", id
        // "42", refer id "7".
        if (deepLinkUrl.contains("&productid=")) {
            String transformString=(deepLinkUrl.contains("productname"))?deepLinkUrl.substring(deepLinkUrl.indexOf("?") + 1):"";
            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("productname") && transformString.contains("productid") && transformString.contains("referuseridenedi")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {

                        // Pieces that do not split into exactly two parts are skipped instead of
                        // failing: "key=" splits to one part and "a=b=c" to three, so neither
                        // enters the map.
                        if (detailString.split("=").length == 2) {
                            data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                        }
                    }

                    // Missing keys fall back to "", so the extras put below are never null in this
                    // block.
                    String productId = data.containsKey("productid") ? data.get("productid") : "";
                    String productName = data.containsKey("productname") ? data.get("productname") : "";
                    String webinarTitle = data.containsKey("webinartitle") ? data.get("webinartitle") : "";
                    try {
                        String decodeUrl = URLDecoder.decode(deepLinkUrl, "UTF-8");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String referUserId = data.containsKey("referuseridenedi") ? data.get("referuseridenedi") : "";
                    Intent intent=new Intent();
                    // The true flag marks the Intent as product data; every other block uses its
                    // own flag key, and because each block builds a new Intent, one Intent carries
                    // only one kind of link.
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA, true);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME, productName);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_PRODUCT_ID, productId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID, referUserId);
                    setIntentExtraData(intent);
                    // Without a group the extras are still stored, but the route stays as it was.
                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        dynamicLinkRouteAction=DynamicLinkRouteAction.SHOW_MAIN_TABS;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Matches only when webinartitle is the first query parameter, right after "?"; the test
        // below also requires an id parameter that is not first, since it looks for "&id=".
        if (deepLinkUrl.contains("?webinartitle=")) {
            String transformString = deepLinkUrl.substring(deepLinkUrl.indexOf("?") + 1);
            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("webinartitle=") && transformString.contains("referuseridenedi=")&& transformString.contains("&id=")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {

                        // Unlike the product loop, any piece containing "=" is used. "a=b=c" keeps
                        // "b" as the value, while "key=" splits to one part, so index 1 throws,
                        // the outer catch runs, and this block stores nothing.
                        if (detailString.contains("=")) {
                            data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                        }
                    }

                    String webinarTitle = data.get("webinartitle");

                    try {
                        // The title was already decoded once in the loop, so it is decoded twice
                        // overall: "%2520" becomes "%20" in the loop and then a space here.
                        String decodeWebinarTitle = URLDecoder.decode(webinarTitle, "UTF-8");
                        webinarTitle = decodeWebinarTitle;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String referUserId = data.get("referuseridenedi");
                    // The value under the key "id"; the "&id=" test above ensures the key appears
                    // after another parameter.
                    String webinarId = data.get("id");
                    Intent intent=new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA, true);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_WEBINAR_TITLE, webinarTitle);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_WEBINAR_ID, webinarId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID, referUserId);
                    // The event type is optional; its extra is added only when the link carries a
                    // type parameter.
                    if (data.containsKey("type")) {
                        String type = data.get("type");
                        intent.putExtra(IdenediEnums.KEY_EXTRA_EVENT_TYPE, type);
                    }

                    setIntentExtraData(intent);
                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        dynamicLinkRouteAction=DynamicLinkRouteAction.SHOW_MAIN_TABS;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Matches only when the videotitle value itself begins with "video", because the tested
        // text includes "=video".
        if (deepLinkUrl.contains("?videotitle=video") || deepLinkUrl.contains("&videotitle=video")) {
            String transformString = deepLinkUrl.substring(deepLinkUrl.indexOf("?") + 1);
            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("videotitle=")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {
                        // No length check here: a piece without "=", or with an empty value,
                        // throws ArrayIndexOutOfBoundsException, which the catch below absorbs, so
                        // no extras are stored for the link.
                        data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                    }

                    String videoTitle = data.get("videotitle");

                    Intent intent=new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_VIDEO_DATA, true);

                    // The video url is everything before the video title parameter
                    String videoUrl;
                    if (deepLinkUrl.contains("/?videotitle=")) {
                        videoUrl = deepLinkUrl.substring(0, deepLinkUrl.lastIndexOf("/?videotitle="));
                    } else if (deepLinkUrl.contains("&videotitle=")) {
                        videoUrl = deepLinkUrl.substring(0, deepLinkUrl.lastIndexOf("&videotitle="));
                    } else {
                        videoUrl = deepLinkUrl.substring(0, deepLinkUrl.lastIndexOf("?videotitle="));
                    }

                    intent.putExtra(IdenediEnums.KEY_EXTRA_VIDEO_URL, videoUrl);
                    setIntentExtraData(intent);

                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        // With a group, the route becomes NONE rather than SHOW_MAIN_TABS.
                        dynamicLinkRouteAction=DynamicLinkRouteAction.NONE;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Needs both documenttitle and fileextension in the query before anything is parsed.
        if (deepLinkUrl.contains("?documenttitle="))
        {
            String transformString = deepLinkUrl.substring(deepLinkUrl.indexOf("?") + 1);
            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("documenttitle=") && transformString.contains("fileextension=")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {
                        data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                    }

                    String downloadName = data.get("documenttitle");
                    String downloadType = data.get("fileextension");

                    String downloadUrl = deepLinkUrl.substring(0, deepLinkUrl.indexOf("/?documenttitle"));
                    Intent intent=new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_DOCUMENT_DATA, true);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DOCUMENT_DOWNLOAD_URL, downloadUrl);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DOCUMENT_EXTENSION, downloadType);
                    setIntentExtraData(intent);

                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        dynamicLinkRouteAction=DynamicLinkRouteAction.NONE;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Unlike the earlier blocks, the query starts after the last "?". gid may come first, but
        // aid and rfuid must follow another parameter. Example:
        // ".../announcement/?gid=5&aid=9&rfuid=3" gives group 5, announcement 9, refer user 3.
        if (deepLinkUrl.contains("announcement/?gid=")) {
            String transformString = deepLinkUrl.substring(deepLinkUrl.lastIndexOf("?") + 1);
            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("gid=") && transformString.contains("&aid=")&& transformString.contains("&rfuid=")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {
                        data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                    }

                    String groupId = data.get("gid");
                    String announcementId = data.get("aid");
                    String referUserId = data.get("rfuid");
                    Intent intent=new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA, true);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_GROUP_ID, groupId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID, announcementId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID, referUserId);
                    setIntentExtraData(intent);
                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        dynamicLinkRouteAction=DynamicLinkRouteAction.SHOW_MAIN_TABS;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // News links with a full gid, aid and rfuid query are parsed like announcements; any other
        // news link falls to the path-based branch below.
        if(deepLinkUrl.contains("news-item/") || deepLinkUrl.contains("pages/news/details/"))
        {
            String transformString = deepLinkUrl.substring(deepLinkUrl.lastIndexOf("?") + 1);
            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("gid=") && transformString.contains("&aid=")&& transformString.contains("&rfuid=")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {
                        data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                    }

                    String groupId = data.get("gid");
                    String announcementId = data.get("aid");
                    String referUserId = data.get("rfuid");
                    Intent intent=new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA, true);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_GROUP_ID, groupId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID, announcementId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID, referUserId);
                    setIntentExtraData(intent);
                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        dynamicLinkRouteAction=DynamicLinkRouteAction.SHOW_MAIN_TABS;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                try {
                    String idenedi = "";
                    String path = "";
                    String announcementid = "";

                    // Refer user id comes from the query, announcement id from the last "-" part of the path
                    if (deepLinkUrl.contains("news-item/")) {
                        // Without a "?" the split yields one element, so str[1] throws, and the
                        // outer catch leaves the route and extras untouched.
                        String[] str = deepLinkUrl.split("\\?");
                        String[] links = str[0].split("/");

                        // The whole query is split on "=", so invite[1] is the text between the
                        // first and second "="; for "rfuid=3" it is "3", whatever the key.
                        String[] invite = str[1].split("=");

                        idenedi = invite[1];

                        path = links[0] + "" + links[1] + "" + links[2];

                        String[] currentString = links[4].split("-");

                        announcementid = currentString[currentString.length - 1];
                    } else if (deepLinkUrl.contains("pages/news/details/")) {
                        String[] str = deepLinkUrl.split("\\?");
                        String[] links = str[0].split("/");

                        String[] invite = str[1].split("=");
                        idenedi = invite[1];

                        path = links[0] + "//:" + links[2];
                        String[] currentString = links[6].split("-");
                        announcementid = currentString[currentString.length - 1];
                    }

                    // The map filled here is not read afterwards, but a query piece without "="
                    // throws at this point and skips the Intent built below.
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {
                        data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), URLDecoder.decode(detailString.split("=")[1], "UTF-8"));
                    }

                    // All three parts must be non-empty, so a URL path that yields no trailing id
                    // stores nothing.
                    if (!CommonObjects.testEmpty(path) && !CommonObjects.testEmpty(announcementid) && !CommonObjects.testEmpty(idenedi)) {
                        try {
                            if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                                // The group id comes from the current lormetra group, not from
                                // the link. This fallback therefore needs that group and leaves
                                // the route unchanged without it.
                                String groupId=GroupsManager.getInstance().getLormetraGroupObject().getIdenedi();
                                Intent intent=new Intent();
                                intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA, true);
                                intent.putExtra(IdenediEnums.KEY_EXTRA_GROUP_ID, groupId);
                                intent.putExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID, announcementid);
                                intent.putExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID, idenedi);
                                setIntentExtraData(intent);
                                dynamicLinkRouteAction=DynamicLinkRouteAction.SHOW_MAIN_TABS;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Needs "&activityid=" after another parameter; as with products, the query is taken only
        // if "activityname" also appears.
        if (deepLinkUrl.contains("&activityid=")) {
            System.out.println("Dynamic Link" + deepLinkUrl);
            String transformString=(deepLinkUrl.contains("activityname"))?deepLinkUrl.substring(deepLinkUrl.indexOf("?") + 1):"";

            data = new HashMap<String, String>();
            if (!CommonObjects.testEmpty(transformString) && transformString.contains("activityname") && transformString.contains("activityid") && transformString.contains("referuseridenedi")) {
                try {
                    String[] inviteeParams = transformString.split("&");
                    for (String detailString : inviteeParams) {
                        // Only keys are URL-decoded here; values are stored as they appear, so
                        // "Run%20Club" reaches the extras still encoded. A piece without a value
                        // throws, and the catch below absorbs it.
                        data.put(URLDecoder.decode(detailString.split("=")[0], "UTF-8"), detailString.split("=")[1]);
                    }

                    String activityId = data.get("activityid");
                    String activityName = data.get("activityname");
                    String referUserId = data.get("referuseridenedi");
                    System.out.println("activityid" + activityId);
                    Intent intent=new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA, true);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_ACTIVITY_NAME, activityName);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_ACTIVITY_ID, activityId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID, referUserId);
                    setIntentExtraData(intent);
                    if(GroupsManager.getInstance().getLormetraGroupObject()!=null) {
                        dynamicLinkRouteAction=DynamicLinkRouteAction.SHOW_MAIN_TABS;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Because the blocks run in sequence, the route set by the last matching block is the one
        // returned.
        return dynamicLinkRouteAction;

    }

    /**
     * Gives the UTC timestamp used as the campaign of the most recent generated link; null before
     * the first generation.
     */
    public String getDynamicLinkDateTime() {
        return dynamicLinkDateTime;
    }

    /**
     * Builds a short dynamic link for dynamicLinkUrl, with Android and iOS targets, social preview
     * tags and analytics values, and reports the outcome asynchronously through the listener.
     * dynamicLinkUrl is also searched with contains for some sources, so it must not be null.
     */
    public void  generateDynamicShortLinkBySource(String dynamicLinkUrl, DynamicLink.SocialMetaTagParameters socialMetaTagParameters, DynamicLinkSource dynamicLinkSource, DynamicLinkMedium dynamicLinkMedium, DynamicLinkGenerationListener dynamicLinkGenerationListener) {

        DynamicLink.AndroidParameters.Builder androidParameters = new DynamicLink.AndroidParameters.Builder(
                "com.belralor.lormetra");
        DynamicLink.IosParameters.Builder iosParameters = new DynamicLink.IosParameters.Builder(
                IdenediEnums.IOS_APP_BUNDLE_ID);

        DynamicLink.GoogleAnalyticsParameters.Builder googleAnalyticsParameters = new DynamicLink.GoogleAnalyticsParameters.Builder();
        DynamicLink.NavigationInfoParameters.Builder navigationInfoParameters = new DynamicLink.NavigationInfoParameters.Builder();


        // Announcements always get a fallback to the original URL on both platforms and a forced
        // redirect. Every other source gets the App Store id instead, and the checks below may add
        // a fallback on top of it.
        if (dynamicLinkSource == DynamicLinkSource.ANNOUNCEMENT) {
            androidParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            iosParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            navigationInfoParameters.setForcedRedirectEnabled(true);
        } else {
            iosParameters.setAppStoreId(IdenediEnums.IOS_APP_STORE_ID);
        }

        // A product link gets the fallback only when its URL lacks the share-product marker string
        // from resources.
        if (dynamicLinkSource == DynamicLinkSource.PRODUCT && !dynamicLinkUrl.contains(commonActions.getResourceString(R.string.dynamic_link_share_product))) {
            androidParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            iosParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            navigationInfoParameters.setForcedRedirectEnabled(true);
        }

        String productionWebLink=commonActions.getResourceString(R.string.url_base_flavour_webapp);
        // The host compared for events depends on the build flavor: the selected domain for one
        // flavor, the web-app base URL otherwise.
        String websiteProductionLink= AndroidApplication.Companion.isStemeXeEBuildFlavor()?commonActions.getEbuildSelectedDomain():productionWebLink;

        // An event gets the fallback only when its URL is on that host.
        if (dynamicLinkSource == DynamicLinkSource.EVENT && dynamicLinkUrl.contains(websiteProductionLink)) {
            androidParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            iosParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            navigationInfoParameters.setForcedRedirectEnabled(true);
        }
        // Product material gets the fallback when the URL carries a video, blog or document title
        // parameter; other product material links get only the store id.
        if (dynamicLinkSource == DynamicLinkSource.PRODUCT_MATERIAL && ((dynamicLinkUrl.contains("?videotitle=")) || (dynamicLinkUrl.contains("&videotitle="))
                || (dynamicLinkUrl.contains("?blogtitle=")) || (dynamicLinkUrl.contains("&blogtitle=")) || (dynamicLinkUrl.contains("?documenttitle=")))) {
            androidParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            iosParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            navigationInfoParameters.setForcedRedirectEnabled(true);
        }
        // Activity links always get the fallback and forced redirect.
        if (dynamicLinkSource == DynamicLinkSource.ACTIVITY) {
            androidParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            iosParameters.setFallbackUrl(Uri.parse(dynamicLinkUrl));
            navigationInfoParameters.setForcedRedirectEnabled(true);
        }

        // In SimpleDateFormat, S counts milliseconds, so six S letters zero-pad the millisecond
        // value to six digits: 45 ms prints as "000045".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
        // Formatting in UTC makes the literal Z suffix match the zone of the printed time.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dynamicLinkDateTime = dateFormat.format(DateTimeUtils.nowUTC());

        // The campaign is the creation timestamp, so each generated link carries its own campaign
        // value alongside the source and medium strings.
        googleAnalyticsParameters.setSource(dynamicLinkSource.source)
                .setMedium(dynamicLinkMedium.medium)
                .setCampaign(dynamicLinkDateTime);

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(dynamicLinkUrl))
                .setDomainUriPrefix("https://" + commonActions.getResourceString(R.string.dynamic_link_base))
                .setAndroidParameters(androidParameters.build())
                .setIosParameters(iosParameters.build())
                .setSocialMetaTagParameters(socialMetaTagParameters)
                .setGoogleAnalyticsParameters(googleAnalyticsParameters.build())
                .setNavigationInfoParameters(navigationInfoParameters.build())
                .buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    // This branch and the failure listener cover separate cases. A successful task
                    // with a link calls success, a successful task without one calls onFailed, and
                    // a cancelled task has no exception, so onFailed runs here. A task that failed
                    // with an exception is left to the failure listener, so exactly one callback
                    // fires.
                    if (task.isSuccessful() && task.getResult() != null && task.getResult().getShortLink() != null) {
                        dynamicLinkGenerationListener.onShortLinkSuccess(task.getResult().getShortLink().toString());
                    } else if (task.getException() == null) {
                        dynamicLinkGenerationListener.onFailed();
                    }
                })
                .addOnFailureListener(e -> {
                    // The listener is called before logging, so a failing log call cannot stop it.
                    dynamicLinkGenerationListener.onFailed();
                    AppLogger.INSTANCE.e(TAG, e.getMessage());
                });
    }

    /**
     * Adds the current user's identity and full name to the caller's map in place, so the caller
     * sees these keys even when the flavor check below returns early; the map must be mutable.
     */
    public void addLoggedInUsersDataToFireStoreForDynamicLinks(Map<String, Object> usersTrafficData) {
        usersTrafficData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_USER_ID, UserConfig.getInstance().getIdentity());
        usersTrafficData.put(IdenediEnums.KEY_FIRE_BASE_FUNCTION_USER_Name, UserConfig.getInstance().getFullName());

        // For this flavor the map is filled but no function call is made.
        if(AndroidApplication.Companion.isStemeXeAppFlavor()) {
            return;
        }

        // The region name passed here selects where the Functions client looks up the
        // "recordShare" callable.
        FirebaseFunctions firebaseFunctions = FirebaseFunctions.getInstance("asia-east2");
        firebaseFunctions
                .getHttpsCallable("recordShare")
                .call(usersTrafficData)
                .addOnCompleteListener(task -> {
                    // Failures are only logged; the method returns void and has no listener, so
                    // the caller never learns the outcome.
                    if (!task.isSuccessful()) {
                        Exception exception = task.getException();
                        if (exception instanceof FirebaseFunctionsException) {
                            FirebaseFunctionsException functionsException = (FirebaseFunctionsException) exception;
                            FirebaseFunctionsException.Code code = functionsException.getCode();
                            Object details = functionsException.getDetails();

                            AppLogger.INSTANCE.d(TAG, "Store Function Failed");

                        }
                        // This line also runs after the FirebaseFunctionsException branch, so that
                        // kind of failure logs the message twice.
                        AppLogger.INSTANCE.d(TAG, "Store Function Failed");

                    } else {
                        // requireNonNull throws if the task has no result, and the cast throws
                        // ClassCastException if the function returns data that is not a String.
                        String result = (String) Objects.requireNonNull(task.getResult()).getData();
                        // Only a result that passes the testEmpty check is logged.
                        if (!CommonObjects.testEmpty(result)) {

                            AppLogger.INSTANCE.d(TAG, "Store Function Success Result: " + result);
                        }
                    }
                });
    }


}
