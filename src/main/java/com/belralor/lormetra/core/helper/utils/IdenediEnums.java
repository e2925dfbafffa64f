/*
 * Gathers the constants that the app's screens, notifications and message handling share:
 * notification ids, activity result request codes, sign-in scopes, store identifiers, Intent extra
 * and bundle keys, keys of push and sync data, add-on and contract type strings, and a few limits
 * and date formats. It has no methods. The only code that runs is reading three store identifiers
 * from string resources through AndroidApplication.Companion.applicationContext() when the class
 * is initialized. The sender and the receiver of an Intent, result or data map must use the same
 * constant, because only the int or string value travels. Renaming a constant is harmless, but
 * changing its value breaks the match with any code or stored data that still uses the old value.
 */
package com.belralor.lormetra.core.helper.utils;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;

/**
 * Final, so no subclass can hide these static fields behind others of the same name. Every member
 * is static and is reached through the class name.
 */
public final class IdenediEnums  {

    /**
     * Only the string value identifies what is stored under this name. Changing it makes readers
     * look under a new name and leaves entries saved under the old one behind.
     */
    public static final String PREF_NAME = "idenedi_preferences";

    /**
     * Notification ids share nothing with the activity request codes below. A 100 here and
     * REQ_ANNOUNCEMENT_FILTER_FRAGMENT's 100 never meet. Android's NotificationManager replaces a
     * shown notification when a new one is posted with the same id, so the id decides which
     * notification an update overwrites.
     */
    public static final int NOTIFICATION_ID_FEEDBACK = 100;
    public static final int NOTIFICATION_ID_VIDEO = 102;
    public static final int NOTIFICATION_ID_TU_UPLOAD_PIC = 102;
    public static final int NOTIFICATION_ID_OPEN_APP = 101;

    /**
     * Scope names asked for at sign-in. "openid" is the OpenID Connect scope, and the other two
     * use Microsoft Graph permission spelling. Declaring the array final fixes only the reference:
     * its elements are shared by every caller that reads it.
     */
    public static final String[] SCOPES = new String[] {
            "openid",
            "User.Read",
            "Calendars.Read"
    };

    /**
     * A static final String with a literal initializer is a compile-time constant. Its value is
     * copied into each class that refers to it, so every such class must be rebuilt after the
     * value changes.
     */
    public static final String CLIENT_ID = "YOUR_MSAL_CLIENT_ID";


    /**
     * Uses 129, the one number the REQ_ run from 100 to 148 skips between REQ_UPDATE_GROUP_APP_ID
     * (128) and REQ_ADD_EDIT_SLIDE_ACTIVITY (130). A new REQ_ code should therefore not take 129.
     */
    public static final int REQ_MS_SDK_AUTH_REQUEST_CODE = 129;

    /**
     * Lies outside both numbered ranges in this class (100–148 and 1121–1241). Like every code
     * here, it fits in 16 bits, which the androidx FragmentActivity requires of request codes
     * passed through it.
     */
    public static final int CROP_IMAGE_REQUEST_CODE = 8495;


    /**
     * Most REQ_ codes from here on are not final. That makes them runtime fields rather than
     * compile-time constants: they cannot be case labels in a switch, so results must be matched
     * with if/else on equality. Reading any of them also triggers initialization of this class,
     * which runs the resource lookups further down.
     */
    public static int REQ_ANNOUNCEMENT_FILTER_FRAGMENT = 100;
    public static int REQ_PRODUCTS_FILTER_ACTIVITY = 101;
    public static int REQ_FILTER_ACTIVITY = 102;
    public static int REQ_SERVICE_AND_REQUEST_ACTIVITY = 103;
    public static int REQ_AUTHENTICATION_ACTIVITY = 104;
    public static int REQ_CHAT_ROOM_ACTIVITY = 105;
    public static int REQ_PICK_PARTICIPANT_FOR_CHAT_ACTIVITY = 106;
    public static int REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY = 107;
    public static int REQ_CREATE_NEW_GROUP_CONVERSATION_ACTIVITY = 108;
    public static int REQ_GROUP_CHAT_DETAILS_ACTIVITY = 109;
    public static int REQ_ADD_PARTICIPANT_TO_GROUP_CONVERSATION = 110;
    public static int REQ_SEARCH_GROUPS = 111;
    public static int REQ_OPEN_PRODUCT_DETAILS_ACTIVITY = 112;
    public static int REQ_PICK_PRODUCT_MATERIAL_ACTIVITY = 113;
    public static int REQ_ADD_EDIT_CHANNEL_ACTIVITY = 114;
    public static int REQ_ADD_EDIT_PRODUCT_INFO_ACTIVITY = 115;
    public static int REQ_CHANNELS_ACTIVITY = 116;
    public static int REQ_BLOG_LINKS_OR_DOCUMENTS_ACTIVITY = 117;
    public static int REQ_ADD_NEW_BLOG_OR_FILE_ACTIVITY = 118;
    public static int REQ_EDIT_MY_BUSINESS_CARD_ACTIVITY = 119;
    public static int REQ_CREATE_UPDATE_CONTACT_ACTIVITY = 120;
    public static int REQ_SCHEDULE_A_MEETING_ACTIVITY = 121;
    public static int REQ_SUCCESS_MESSAGE_ACTIVITY = 122;
    public static int REQ_PICK_PRODUCT_TO_CREATE_A_ACTIVITY = 123;
    /**
     * Final, unlike its non-final neighbours, so it can serve as a switch case label. It keeps the
     * REQ_ numbering going at 124.
     */
    public static final int SET_SOCIAL_MEDIA_MESSAGE_AND_META_DATA_REQUEST_CODE = 124;
    public static int REQ_SCHEDULE_POST_ACTIVITY = 125;
    public static int REQ_GROUP_SETTINGS_ACTIVITY = 126;
    public static int REQ_CREATE_GROUP_ACTIVITY = 127;
    public static int REQ_UPDATE_GROUP_APP_ID = 128;
    /**
     * Numbering resumes at 130 because 129 belongs to REQ_MS_SDK_AUTH_REQUEST_CODE above.
     */
    public static int REQ_ADD_EDIT_SLIDE_ACTIVITY = 130;
    public static int REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY = 131;
    public static int REQ_EDIT_GROUP_CONTACTS_ACTIVITY = 132;
    public static int REQ_SELECT_OWNERSHIP_PROCESS_ACTIVITY = 133;
    public static int REQ_SELECT_TOPIC_FIELD_ACTIVITY = 134;
    public static int REQ_MANAGE_DASHBOARD_ACTIVITY = 135;
    public static int REQ_SUB_GROUPS_ACTIVITY = 136;
    public static int REQ_ADD_MEMBER_AS_GROUP_CONTACT_ACTIVITY = 137;
    public static int REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY = 138;
    public static int REQ_ADD_EDIT_PRICE_ACTIVITY = 139;
    public static int REQ_MANAGE_HIGHER_TEAMS_ACTIVITY = 140;
    public static int REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY = 141;
    /**
     * From here on, the run mixes final and non-final declarations. Check each field before using
     * it in a switch.
     */
    public static final int REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN = 142;
    public static final int REQ_SELECT_ACCESS_DATA_FOR_ADDON = 143;
    public static final int REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA = 144;
    public static int REQ_PICK_MEMBER_FOR_PRODUCT_OWNER_ACTIVITY = 145;
    public static int REQ_CONNECT_APPS_ACTIVITY = 146;
    public static final int REQ_CHANGE_ADMIN_ROLE = 147;
    /**
     * Last code in the 100-based run. A new code in this run would follow at 149, which is far
     * below the four-digit 1149 used by SEND_CARDS_REQUEST_CODE.
     */
    public  static final int REQ_REFRESH_LIST = 148;





    /**
     * Second range of request codes, all four-digit values from 1121 to 1241. The blocks below are
     * not sorted, so search the whole file for a number before giving it to a new code.
     */
    public static final int ABOUT_ME_REQUEST_CODE = 1127;
    public static final int ADD_CARD_REQUEST_CODE = 1121;

    /**
     * A consecutive block from 1176 to 1189, continuing upward from the 1173–1175 block declared
     * further down.
     */
    public static final int ANNOUNCEMENT_TAGS_REQUEST_CODE = 1176;
    public static final int ANNOUNCEMENT_TAG_UPDATE_REQUEST_CODE = 1177;
    public static final int ANNOUNCEMENT_FILTER_TAGS_REQUEST_CODE = 1178;
    public static final int ADD_EDIT_ADD_ONS_REQUEST_CODE = 1179;
    public static final int GET_TECHNADOPT_MATERIAL_REQUEST_CODE = 1180;
    public static final int SELECT_TOPIC_FILE_REQUEST_CODE = 1181;
    public static final int CHANGE_STATUS_REQUEST_CODE = 1182;
    public static final int ADD_COMMENT_REQUEST_CODE = 1183;
    public static final int SELECT_CALENDAR_REQUEST_CODE = 1184;

    /**
     * Continues the run from 1185 without a gap.
     */
    public static final int ADD_CALENDAR_REQUEST_CODE = 1185;
    public static final int CREATE_SUB_GROUP_REQUEST_CODE = 1186;
    public static final int CREATE_ADD_SUB_GROUP_MEMBERS_REQUEST_CODE = 1187;
    public static final int SELECT_SUB_GROUP_REQUEST_CODE = 1188;
    /**
     * Uses the REQ_ prefix but belongs to the four-digit range, not the 100-based run.
     */
    public static final int REQ_ADD_MEMBERS_TO_SUB_GROUP = 1189;
    public static final int SCHEDULED_POST_REQUEST_CODE = 1190;
    public static final int SUB_GROUPS_FROM_GROUP_SETTING_REQUEST_CODE = 1191;
    public static final int CONTRACTS_FILTER_STATUS_REQUEST_CODE = 1192;
    public static final int CREATE_CHILD_ACCOUNT_REQUEST_CODE = 1193;
    public static final int UPDATE_BASIC_PROFILE_FOR_CHILD_ACCOUNT_REQUEST_CODE = 1194;
    public static final int REQ_ADD_CHILD_TO_GROUP_REQUEST_CODE = 1195;
    /**
     * SIMPLE_STRATA codes start at 1196 and count up to 1210. Later codes in this group are
     * declared out of numeric order.
     */
    public static final int SIMPLE_STRATA_LOG_ACTUAL_ACTIVITY_REQUEST_CODE = 1196;
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_ACTIVITY_REQUEST_CODE = 1197;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_MINE_ACTIVITY_REQUEST_CODE = 1198;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_LOG_ACTUAL_REQUEST_CODE = 1199;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_ASSIGNED_TO_USER_REQUEST_CODE = 1200;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_BOARD_SELECTION_REQUEST_CODE = 1201;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_TACTIC_SELECTION_REQUEST_CODE = 1202;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_FOLLOWING_ACTIVITY_REQUEST_CODE = 1203;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_WEIGHT_SELECTION_REQUEST_CODE = 1204;
    public static final int SIMPLE_STRATA_ACTIVITY_VOICE_NOTE_REQUEST_CODE = 1205;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_HOURS_SELECTION_REQUEST_CODE = 1206;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_MINUTES_SELECTION_REQUEST_CODE = 1207;
    public static final int SIMPLE_STRATA_NEW_ASSIGNED_ACTIVITY_REQUEST_CODE = 1208;
    public static final int SIMPLE_STRATA_ADD_NEW_ASSIGNED_ACTIVITY_REQUEST_CODE = 1209;
    public static final int SIMPLE_STRATA_REJECT_NEW_ASSIGNED_ACTIVITY_REQUEST_CODE = 1210;
    /**
     * From here the codes jump around: 1217, 1216, 1219, 1211, 1214, 1218, 1212. A number's
     * position in the file says nothing about whether it is free.
     */
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_MINE_ACTIVITY_REQUEST_CODE = 1217;
    public static final int SIMPLE_STRATA_PLAN_ACTIVITY_MINE_ACTIVITY_REQUEST_CODE = 1216;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_CALL_MINE_ACTIVITY_REQUEST_CODE = 1219;
    public static final int SIMPLE_STRATA_EDIT_ACTIVITY_MINE_ACTIVITY_REQUEST_CODE = 1211;
    public static final int SIMPLE_STRATA_ACTIVITY_INSIDE_WEEK_ACTIVITY_REQUEST_CODE = 1214;
    public static final int SIMPLE_STRATA_NEW_ASSIGNED_MINE_ACTIVITY_REQUEST_CODE = 1218;
    public static final int SIMPLE_STRATA_FILTER_FROM_FOLLOWING = 1212;


    /**
     * 1215 and 1213 fill two of the gaps left in the 1211–1219 span above.
     */
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_ACTIVITY_BACK_LOG_REQUEST_CODE = 1215;
    public static final int SIMPLE_STRATA_ADD_ACTIVITY_BACK_LOG_ACTIVITY_REQUEST_CODE = 1213;

    /**
     * 1224 is declared ahead of 1220–1223, which follow a few lines below.
     */
    public static final int SIMPLE_STRATA_ACTIVITY_OPP_PRO_CALL_DETAILS_ACTIVITY_REQUEST_CODE = 1224;


    public static final int BOARDS_ACTIVITY_REQUEST_CODE = 1211;

    /**
     * Four consecutive codes, 1220 to 1223, for selection screens reached from the call details
     * flow.
     */
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_ADD_CALL_OPPORTUNITY_CUSTOMER_SELECTION_REQUEST_CODE = 1220;
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_ADD_CALL_PURPOSE_SELECTION_REQUEST_CODE = 1221;
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_ADD_CALL_CALL_FROM_SELECTION_REQUEST_CODE = 1222;
    public static final int SIMPLE_STRATA_ACTIVITY_DETAILS_ADD_CALL_CALL_TO_SELECTION_REQUEST_CODE = 1223;

    /**
     * The count picks up at 1225 and runs without gaps through 1237 below.
     */
    public static final int SIMPLE_STRATA_EDIT_ACTIVITY_CALL_MINE_ACTIVITY_REQUEST_CODE = 1225;
    public static final int SIMPLE_STRATA_RE_ASSIGN_ACTIVITY_REQUEST_CODE= 1226;
    public static final int SIMPLE_STRATA_SCHEDULE_ACTIVITY_REQUEST_CODE = 1227;

    public static final int SIMPLE_STRATA_ADD_RECURRING_ACTIVITY_REQUEST_CODE = 1228;
    public static final int SIMPLE_STRATA_ADD_RECURRING_DETAILS_ACTIVITY_REQUEST_CODE = 1229;
    public static final int SIMPLE_STRATA_CONNECT_CALENDAR_REQUEST_CODE = 1230;
    public static final int SIMPLE_STRATA_EVENT_SETTINGS_REQUEST_CODE = 1231;
    public static final int SIMPLE_STRATA_CONVERT_EVENT_TO_ACTIVITY = 1232;
    public static final int SIMPLE_STRATA_EVENT_DETAILS_REQUEST_CODE = 1233;
    public static final int SIMPLE_STRATA_SHARE_ACTIVITY_REQUEST_CODE = 1234;
    public static final int SIMPLE_STRATA_SHARE_ACTIVITY_DETAILS_REQUEST_CODE = 1235;
    public static final int SIMPLE_STRATA_EVENT_FILTER_REQUEST_CODE = 1236;
    public static final int SIMPLE_STRATA_LINK_SYSTEM_REQUEST_CODE = 1237;

    /**
     * 1240 is declared before 1238. 1239 is not used anywhere in this class.
     */
    public static final int SIMPLE_STRATA_CREATE_BOARD_ADD_PARENT_BOARD_REQUEST_CODE = 1240;
    /**
     * 1238 sits between the 1237 and 1240 codes although it is declared after 1240.
     */
    public static final int POST_BLOG_REQUEST_CODE = 1238;
    /**
     * Highest code in the four-digit range.
     */
    public static final int SIMPLE_STRATA_CONNECT_SHARED_CALENDAR_REQUEST_CODE = 1241;




    /**
     * 1173 to 1175 close the gap between PHOTO_EDITOR_REQUEST_CODE (1172) and
     * ANNOUNCEMENT_TAGS_REQUEST_CODE (1176).
     */
    public static final int SELECT_GROUP_CARD_REQUEST_CODE = 1173;
    public static final int EDIT_SCAN_CARD_CONTACTS_REQUEST_CODE = 1174;
    public static final int MEMBERS_CONTACTS_REQUEST_CODE = 1175;


    /**
     * Runs from 1158 to 1172. 1165 does not appear in the run.
     */
    public static final int EDIT_ANNOUNCEMENTS_REQUEST_CODE = 1158;
    public static final int IS_ANNOUNCEMENTS_SEEN_REQUEST_CODE = 1159;
    public static final int SHARE_CARDS_REQUEST_CODE = 1160;
    public static final int VOICE_RECORDER_REQUEST_CODE = 1161;
    public static final int SMART_CONTRACT_TEMPLATES_REQUEST_CODE = 1162;
    public static final int UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE = 1163;
    public static final int CONTRACT_TEMPLATE_ACTIVITY_REQUEST_CODE = 1164;
    public static final int CREATE_UPDATE_CUSTOM_FIELD_ACTIVITY_REQUEST_CODE = 1166;
    public static final int CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE = 1167;
    public static final int REQUEST_TO_TERMINATE_CONTRACT_ACTIVITY_REQUEST_CODE = 1168;
    public static final int ISSUE_CONTRACT_REQUEST_CODE = 1169;
    public static final int PEOPLE_YOU_MAY_KNOW_REQUEST_CODE = 1170;
    public static final int TUTORIAL_REQUEST_CODE = 1171;
    public static final int PHOTO_EDITOR_REQUEST_CODE = 1172;


    /**
     * The block below is listed roughly from high to low, from 1157 down to 1122. Compare its
     * numbers with the other blocks before adding to it.
     */
    public static final int UPGRADE_ACCOUNT = 1154;
    public static final int UPDATED_USER_CONTACTS_RECORD_REQUEST_CODE = 1154;
    public static final int ADD_DOMAINS_ACTIVITY_REQUEST_CODE = 1156;
    public static final int MEMBERSHIP_OPTIONS_ACTIVITY_REQUEST_CODE = 1155;
    public static final int UPDATE_GROUP_CONTACTS_RECORD_REQUEST_CODE = 1155;
    public static final int MEMBERS_VISIBILITY_REQUEST_CODE = 1152;
    public static final int SELECT_CARD_TITLE = 1153;
    public static final int GROUP_JOIN_REQUEST_ACTIVITY_REQUEST_CODE = 1152;
    public static final int POST_ANNOUNCEMENTS_REQUEST_CODE = 1157;
    public static final int CHANGE_STATUS_FROM_CARDS_REQUEST_CODE = 1150;
    public static final int SUGGESTION_REQUEST_CODE = 1151;
    public static final int SEND_CARDS_REQUEST_CODE = 1149;
    public static final int ADD_MEMBERS_TO_CARDS_REQUEST_CODE = 1148;
    public static final int ADD_CONTACTS_TO_CARDS_REQUEST_CODE = 1147;
    public static final int UPDATE_VISIBLE_TO_REQUEST_CODE = 1146;
    public static final int SETTINGS_ACTIVITY_REQUEST_CODE = 1145;
    public static final int PHONE_TYPE_REQUEST_CODE = 1144;
    public static final int CREATE_USER_CONTACTS_RECORD_REQUEST_CODE = 1143;
    public static final int CREATE_GROUP_CONTACTS_RECORD_REQUEST_CODE = 1142;
    public static final int GROUP_CONTACTS_REQUEST_CODE = 1141;
    public static final int GROUP_SETTING_REQUEST_CODE = 1140;
    public static final int GROUP_EDIT_MEMBERS_REQUEST_CODE = 1139;
    public static final int GROUP_MEMBERS_REQUEST_CODE = 1138;
    public static final int GROUP_DETAILS_REQUEST_CODE = 1137;
    public static final int NOTIFICATION_FRAGMENT_REQUEST_CODE = 1136;
    public static final int SPEECH_REQUEST_CODE = 1135;
    /**
     * 1134 does not appear anywhere in the four-digit range.
     */
    public static final int CARD_CONTACT_UPDATE_REQUEST_CODE = 1133;
    public static final int CARD_MEMBER_UPDATE_REQUEST_CODE = 1132;
    public static final int CONTACTS_REQUEST_CODE = 1130;
    public static final int CREATE_CONTACTS_REQUEST_CODE = 1131;
    public static final int MEMBERS_REQUEST_CODE = 1129;
    public static final int MEMBER_DETAIL_ACTIVITY_REQUEST_CODE = 1128;
    public static final int EDIT_IMAGE_REQUEST_CODE = 1126;
    public static final int CHANGE_AUTH_NUMBER_REQUEST_CODE = 1125;
    public static final int CREATE_GROUP_REQUEST_CODE = 1123;
    public static final int UPDATE_CARD_REQUEST_CODE = 1124;
    public static final int SEARCH_ACTIVITY_REQUEST_CODE = 1122;


    /**
     * Unlike the literals around it, this value is read from string resources while the class is
     * being initialized. Initialization happens on first use of any field that is not a
     * compile-time constant, so applicationContext() must already return a usable context by then.
     * If the lookup throws, the JVM fails the class initialization, and every later use of the
     * class fails as well.
     */
    public static final String APP_PLAY_STORE_URL = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.app_play_store_url);
    /**
     * The id query parameter of this store link carries the same package name as
     * APP_IDENEDI_PACKAGE. The two must change together.
     */
    public static final String APP_IDENEDI_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.belralor.idenedi.android";

    /**
     * Resolved the same way as APP_PLAY_STORE_URL, so the value follows the build's string
     * resources and can differ between resource variants.
     */
    public static final String IOS_APP_BUNDLE_ID = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.ios_bundle_id);
    public static final String IOS_APP_STORE_ID = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.ios_app_store_id);

    /**
     * The same package name that appears in APP_IDENEDI_PLAY_STORE_URL.
     */
    public static final String APP_IDENEDI_PACKAGE = "com.belralor.idenedi.android";

    public static String MARKETING_EMAIL_ID = "contact@mail.example";

    /**
     * Two fixed labels for the platform and the client kind. As non-final fields they are read
     * from this class each time they are used.
     */
    public static String PLATFORM = "Google";
    public static String CLIENT_TYPE = "Android";


    /**
     * Key under which the chosen login method is kept. The LOGIN_WITH_ values below are the
     * possible contents. They are lowercase codes, and String.equals is case-sensitive, so "Phone"
     * would match none of them.
     */
    public static String KEY_LOGIN_WITH = "KEY_LOGIN_WITH";

    public static String LOGIN_WITH_PHONE = "phone";
    public static String LOGIN_WITH_IDENEDI = "idenedi";
    public static String LOGIN_WITH_EMAIL_OTP = "email_otp";
    public static String LOGIN_WITH_PROVIDER = "provider";

    /**
     * Each key's string equals its constant's name, so a dump of a bundle shows which constant
     * wrote each entry.
     */
    public static String KEY_IS_FROM_FORGOT_PASSWORD = "KEY_IS_FROM_FORGOT_PASSWORD";
    public static String KEY_IS_LOGIN_WITH_PHONE_NUMBER = "KEY_IS_LOGIN_WITH_PHONE_NUMBER";
    public static String KEY_IS_LOGIN_WITH_ACTIVE_PROVIDER= "KEY_IS_LOGIN_WITH_ACTIVE_PROVIDER";
    public static String KEY_IS_LOGIN_WITH_ONE_TIME_CODE = "KEY_IS_LOGIN_WITH_ONE_TIME_CODE";
    public static String KEY_IS_FROM_CREATE_PASSWORD = "KEY_IS_FROM_CREATE_PASSWORD" ;
    public static String KEY_EMAIL_OTP_LIST = "KEY_EMAIL_OTP_LIST";//To hold Email OTP List
    public  static String KEY_ACTIVE_DIRECTORY_LIST = "KEY_ACTIVE_DIRECTORY_LIST";//To hold Active Directory List







    /**
     * The pair tells one screen which of two entry paths opened it. Both keys are distinct
     * strings, so a caller can set either one, both or neither.
     */
    public static String KEY_CHOOSE_GROUP_IS_CAME_FROM_LOGIN = "KEY_CHOOSE_GROUP_IS_CAME_FROM_LOGIN";
    public static String KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION = "KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION";

    public static String KEY_IS_CAME_TO_CREATE_GROUP = "KEY_IS_CAME_TO_CREATE_GROUP";
    /**
     * The stored text says FOR_SUB_GROUP, not the constant's FROM_SUB_GROUP. Code that reads the
     * extra must use this constant or that exact text.
     */
    public static String KEY_EXTRA_IS_CAME_FROM_SUB_GROUP = "KEY_EXTRA_IS_CAME_FOR_SUB_GROUP";
    public static String KEY_EXTRA_IS_CAME_TO_PICK_TOPIC = "KEY_EXTRA_IS_CAME_TO_PICK_TOPIC";
    public static String KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA = "KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA";
    public static String KEY_EXTRA_IS_CAME_FROM_TAB_CUSTOMIZATION = "KEY_EXTRA_IS_CAME_FROM_TAB_CUSTOMIZATION";

    //Intents Values/Objects Constants
    public static String KEY_PRODUCT_TAGS_LIST = "KEY_PRODUCT_TAGS_LIST";
    /**
     * Keys for the lists of available and selected product tags, categories and types that go to
     * and come back from the filter screens.
     */
    public static String KEY_PRODUCT_SELECTED_TAGS_LIST = "KEY_PRODUCT_SELECTED_TAGS_LIST";
    public static String KEY_PRODUCT_CATEGORIES_LIST = "KEY_PRODUCT_CATEGORIES_LIST";
    public static String KEY_PRODUCT_SELECTED_CATEGORIES_LIST = "KEY_PRODUCT_SELECTED_CATEGORIES_LIST";
    public static String KEY_PRODUCT_SELECTED_TYPE_LIST = "KEY_PRODUCT_SELECTED_TYPE_LIST";

    /**
     * Keys for the product, slide, channel and material objects passed between the product
     * screens.
     */
    public static String KEY_PRODUCT_OBJECT = "KEY_PRODUCT_OBJECT";
    public static String KEY_PRODUCT_GROUP_SLIDES = "KEY_PRODUCT_GROUP_SLIDES";
    public static String KEY_PRODUCT_FULL_INFO_OBJECT = "KEY_PRODUCT_FULL_INFO_OBJECT";
    public static String KEY_PRODUCT_CHANNEL_OBJECT = "KEY_PRODUCT_CHANNEL_OBJECT";
    public static String KEY_PRODUCT_MATERIAL_TYPE = "KEY_PRODUCT_MATERIAL_TYPE";

    /**
     * Keys for the sign-in detour: the action that needs a login, whether the screen was opened to
     * sign in, and whether it came from the product owner flow.
     */
    public static String KEY_ACTION_WHICH_REQUIRES_LOGIN = "KEY_ACTION_WHICH_REQUIRES_LOGIN";
    public static String KEY_IS_CAME_FOR_SIGN_IN = "KEY_IS_CAME_FOR_SIGN_IN";
    public static String KEY_IS_CAME_FROM_PRODUCT_OWNER = "KEY_IS_CAME_FROM_PRODUCT_OWNER";

    /**
     * Keys for the slide, price and rating objects passed to and from the product editing screens.
     */
    public static String KEY_PRODUCT_SLIDE_OBJECT = "KEY_PRODUCT_SLIDE_OBJECT";
    public static String KEY_PRODUCT_PRICE_OBJECT = "KEY_PRODUCT_PRICE_OBJECT";
    public static String KEY_PRODUCT_SLIDE_SHOW_IN = "KEY_PRODUCT_SLIDE_SHOW_IN";
    public static String KEY_MINE_PRODUCT_RATING_OBJECT = "KEY_MINE_PRODUCT_RATING_OBJECT";

    /**
     * Short parameter names, unlike the self-named KEY_ extras. They must match the party that
     * reads them letter for letter, including the camelCase of "sourceId" and "sharedLink".
     */
    public static String KEY_FIRE_BASE_FUNCTION_USER_ID = "userid";
    public static String KEY_FIRE_BASE_FUNCTION_USER_Name = "username";
    public static String KEY_FIRE_BASE_FUNCTION_SOURCE = "source";
    public static String KEY_FIRE_BASE_FUNCTION_SOURCE_ID = "sourceId";
    public static String KEY_FIRE_BASE_FUNCTION_SHARED_LINK = "sharedLink";
    public static String KEY_FIRE_BASE_FUNCTION_MEDIUM = "medium";

    //Intents Values/Objects Constants
    public static String KEY_EXTRA_SCREEN_TITLE = "KEY_EXTRA_SCREEN_TITLE";
    /**
     * General screen extras. Most of the values repeat the constant name, but a few below do not.
     */
    public static String KEY_EXTRA_CLOSE_SCREEN = "KEY_EXTRA_CLOSE_SCREEN";
    public static String KEY_EXTRA_USER_RECORDS = "KEY_EXTRA_USER_RECORDS";
    public static String KEY_EXTRA_USER_RECORD_OBJECT = "KEY_EXTRA_USER_RECORD_OBJECT";
    public static String KEY_IDENEDI = "KEY_IDENEDI";
    public static String KEY_EXTRA_MEMBER_NAME = "KEY_EXTRA_MEMBER_NAME";
    public static String KEY_EXTRA_MEMBER_OBJECT = "KEY_EXTRA_MEMBER_OBJECT";
    public static String KEY_EXTRA_SELECTED_SLOT = "KEY_EXTRA_SELECTED_SLOT";
    public static String KEY_EXTRA_SELECTED_DURATION = "KEY_EXTRA_SELECTED_DURATION";
    public static String KEY_EXTRA_SELECTED_MEETING_DATE = "KEY_EXTRA_SELECTED_MEETING_DATE";
    public static String KEY_RECORD_ID = "KEY_RECORD_ID";
    public static String KEY_EXTRA_IS_NEW_RECORD_ADDED = "KEY_EXTRA_IS_NEW_RECORD_ADDED";
    /**
     * The stored text is KEY_IS_CAME_TO_ADD_GROUP_CONTACT, which differs from the constant name.
     * Use the constant rather than typing the name.
     */
    public static String KEY_IS_CAME_FOR_GROUP_CONTACT = "KEY_IS_CAME_TO_ADD_GROUP_CONTACT";
    public static String KEY_IS_CAME_TO_VIEW_DETAILS_ONLY = "KEY_IS_CAME_TO_VIEW_DETAILS_ONLY";

    public static String KEY_EXTRA_SUPPORT_USER_ID = "KEY_EXTRA_SUPPORT_USER_ID";
    public static String KEY_EXTRA_IS_CAME_FOR_SHARING = "KEY_EXTRA_IS_CAME_FOR_SHARING";
    public static String KEY_EXTRA_CHAT_SHARING_MESSAGE = "KEY_EXTRA_CHAT_SHARING_MESSAGE";
    public static String KEY_EXTRA_CHAT_SHARING_TYPE = "KEY_EXTRA_CHAT_SHARING_TYPE";
    /**
     * The stored text ends in CAME_FROM_ADDON rather than the constant's name. Any code reading
     * this extra by literal must use that text.
     */
    public static String KEY_EXTRA_IS_CAME_MANAGE_DASHBOARDS = "KEY_EXTRA_IS_CAME_FROM_ADDON";
    public static String KEY_EXTRA_DASHBOARD_EMBEDDED_URL = "KEY_EXTRA_DASHBOARD_EMBEDDED_URL";
    public static String KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN = "KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN";
    public static String KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL = "KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL";

    public static String KEY_EVENTS_WEBINAR_OBJECT = "KEY_EVENTS_WEBINAR_OBJECT";
    /**
     * Two event type values. Each is compared as a whole string, so neither can be abbreviated or
     * recased.
     */
    public static String KEY_EVENT_TYPE_MEETING = "idndevnt";
    public static String KEY_EVENT_TYPE_CALENDAR_MEETING = "calendarMeeting";

    public static String KEY_EXTRA_IS_FOR_SUCCESS_SCHEDULE_MEETING = "KEY_EXTRA_IS_FOR_SUCCESS_SCHEDULE_MEETING";
    /**
     * Keys for the definition, application and dynamic response objects handed between the
     * submission screens.
     */
    public static String KEY_DEFINATION_OBJECT = "KEY_DEFINATION_OBJECT";
    public static String KEY_APPLICATION_OBJECT = "KEY_APPLICATION_OBJECT";
    public static String KEY_IS_FOR_SUB_APPLICATION = "KEY_IS_FOR_SUB_APPLICATION";
    public static String KEY_DYNAMIC_RESPONSE_OBJECT = "KEY_DYNAMIC_RESPONSE_OBJECT";
    public static String KEY_DEFINITION_ID = "KEY_DEFINITION_ID";

    public static String KEY_QUOTE_PRODUCT_NAME = "KEY_QUOTE_PRODUCT_NAME";
    public static String KEY_ASK_THE_EXPERT = "KEY_ASK_THE_EXPERT";
    public static String KEY_EXTRA_IS_FROM_PRODUCTS_LIST = "KEY_EXTRA_IS_FROM_PRODUCTS_LIST";
    public static String KEY_EXTRA_IS_FOR_SUCCESS_REQUEST = "KEY_EXTRA_IS_FOR_SUCCESS_REQUEST";

    /**
     * Keys for the list of submission requests and the flag telling a screen that it was opened
     * from that list.
     */
    public static String KEY_EXTRA_SUBMISSION_REQUESTS_LIST = "KEY_EXTRA_SUBMISSION_REQUESTS_LIST";
    public static String KEY_IS_CAME_FROM_SUBMISSION_REQUESTS_LIST = "KEY_IS_CAME_FROM_SUBMISSION_REQUESTS_LIST";
    public static String KEY_ALL_DEFINATIONS_RESPONSE_OBJECT = "KEY_ALL_DEFINATIONS_RESPONSE_OBJECT";

    /**
     * Keys for a generic filter screen: the items, the title, the current selection, whether only
     * one item may be picked, and the current index.
     */
    public static String KEY_FILTERS_LIST = "KEY_FILTERS_LIST";
    public static String KEY_DYNAMIC_FILTERS_SCREEN_TITLE = "KEY_DYNAMIC_FILTERS_SCREEN_TITLE";
    public static String KEY_SELECTED_FILTERED_ITEM_LIST = "KEY_SELECTED_FILTERED_ITEM_LIST";
    public static String KEY_IS_SINGLE_SELECTION_FILTER = "KEY_IS_SINGLE_SELECTION_FILTER";
    public static String KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX";

    /**
     * Keys of incoming message data. They start with a capital letter, unlike the camelCase keys
     * further down.
     */
    public static String KEY_MESSAGE_TYPE = "MessageType";
    public static String KEY_ANNOUNCEMENT_ID = "AnnouncementId";

    public static String KEY_CONTENT = "Content";
    public static String KEY_CONTENT_TYPE = "ContentType";
    public static String KEY_MESSAGE = "Message";
    public static String KEY_GROUP_IDENEDI = "GroupIdenedi";
    /**
     * "GroupId" differs from KEY_GROUP_ID's "groupId" only in case. Bundle and map lookups are
     * case-sensitive, so these are two separate keys.
     */
    public static String KEY_PUSH_PAY_LOAD_GROUP_ID = "GroupId";
    public static String KEY_MESSAGE_ID = "MessageId";
    public static String KEY_MESSAGE_IDS = "MessageIds";
    public static String KEY_CONVERSATION_ID = "ConversationId";
    public static String KEY_CONVERSATION_TITLE = "ConversationTitle";

    public static String KEY_POSTER_NAME = "PostedByName";
    public static String KEY_POSTER_IDENEDI = "PostedBy";

    /**
     * The other message type values below are uppercase type codes. This one is a self-named key
     * string, so it cannot be confused with them.
     */
    public static String KEY_MESSAGE_TYPE_DEFAULT = "KEY_MESSAGE_TYPE_DEFAULT";
    public static String KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT = "IDENEDI_NEW_ANNOUNCEMENT";
    public static String KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE = "CONV_NEW_MESSAGE";
    public static String KEY_MESSAGE_TYPE_CHAT_CONV_DELETE_MESSAGES = "CONV_DELETE_MESSAGES";
    public static String KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT = "IDENEDI_NEW_ANNOUNCEMENT_COMMENT";


    /**
     * A camelCase key inside the KEY_EXTRA_ group, unlike most of its neighbours.
     */
    public static String KEY_EXTRA_REFER_USER_ID   = "referUserId";

    /**
     * Keys for product data carried by an incoming link. The two differ only by the DYNAMIC_ part.
     */
    public static String KEY_EXTRA_LINK_PRODUCT_DATA = "KEY_EXTRA_LINK_PRODUCT_DATA";
    public static String KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA = "KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA";

    /**
     * These hold the same strings as KEY_PRODUCT_NAME and KEY_PRODUCT_ID below. Either constant of
     * a pair reads the same entry.
     */
    public static String KEY_EXTRA_PRODUCT_NAME = "productName";
    public static String KEY_EXTRA_PRODUCT_ID = "productId";

    /**
     * The same pattern as the product link keys: one object key plus name and id keys.
     */
    public static String KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA = "KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA";
    public static String KEY_EXTRA_ACTIVITY_NAME = "activityName";
    public static String KEY_EXTRA_ACTIVITY_ID = "activityId";

    public static String KEY_EXTRA_LEAD_LINE_PRODUCT_VERIFY_DATA = "KEY_EXTRA_LEAD_LINE_PRODUCT_VERIFY_DATA";


    /**
     * Keys for video link data: the object key and its URL.
     */
    public static String KEY_EXTRA_DYNAMIC_LINK_VIDEO_DATA = "KEY_EXTRA_DYNAMIC_LINK_VIDEO_DATA";
    public static String KEY_EXTRA_VIDEO_URL = "KEY_EXTRA_VIDEO_URL";

    public static String KEY_EXTRA_DYNAMIC_LINK_BLOG_DATA = "KEY_EXTRA_DYNAMIC_LINK_BLOG_DATA";

    /**
     * A document link carries its download URL and its extension under separate keys, so a reader
     * needs both entries to open the file.
     */
    public static String KEY_EXTRA_DYNAMIC_LINK_DOCUMENT_DATA = "KEY_EXTRA_DYNAMIC_LINK_DOCUMENT_DATA";
    public static String KEY_EXTRA_DOCUMENT_DOWNLOAD_URL = "KEY_EXTRA_DOCUMENT_DOWNLOAD_URL";
    public static String KEY_EXTRA_DOCUMENT_EXTENSION = "KEY_EXTRA_DOCUMENT_EXTENSION";


    /**
     * Webinar link fields use camelCase keys, while the object key and the event type key stay
     * self-named.
     */
    public static String KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA = "KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA";
    public static String KEY_EXTRA_WEBINAR_TITLE = "webinarTitle";
    public static String KEY_EXTRA_WEBINAR_ID = "webinarId";
    public static String KEY_EXTRA_WEBINAR_LINK = "webinarLink";
    public static String KEY_EXTRA_EVENT_TYPE = "KEY_EXTRA_EVENT_TYPE";

    /**
     * Group, announcement and joined-group ids are passed with an announcement link.
     */
    public static String KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA = "KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA";
    public static String KEY_EXTRA_GROUP_ID = "KEY_EXTRA_GROUP_ID";
    public static String KEY_EXTRA_ANNOUNCEMENT_ID = "KEY_EXTRA_ANNOUNCEMENT_ID";
    public static String KEY_EXTRA_JOINED_GROUP_IDS = "KEY_EXTRA_JOINED_GROUP_IDS";

    /**
     * Keys for the post-announcement flow, covering the message data, the date-time picker and the
     * scheduled time.
     */
    public static String KEY_EXTRA_POST_ANNOUNCEMENT_DATA = "KEY_EXTRA_POST_ANNOUNCEMENT_DATA";
    public static String KEY_EXTRA_SOCIAL_META_DATA_OBJECT = "KEY_EXTRA_SOCIAL_META_DATA_OBJECT";
    /**
     * The stored text lacks the EXTRA_ part of the constant name.
     */
    public static String KEY_EXTRA_SOCIAL_MEDIA_MESSAGES = "KEY_SOCIAL_MEDIA_MESSAGES";
    public static String KEY_SHOW_DATE_TIME_PICKER = "KEY_SHOW_DATE_TIME_PICKER";
    public static String KEY_POST_DONE_FROM_SOCIAL_MEDIA_MESSAGE_SCREEN = "KEY_POST_DONE_FROM_SOCIAL_MEDIA_MESSAGE_SCREEN";
    public static String KEY_SCHEDULE_POST_DATE_TIME = "KEY_SCHEDULE_POST_DATE_TIME";



    /**
     * camelCase keys for media URLs, the deep-link URL and shared image, file and text.
     * "DeepLinkingUrl" alone starts with a capital letter.
     */
    public static String KEY_IMAGE_URL = "imageUrl";
    public static String KEY_VIDEO_URL = "videoUrl";
    public static String KEY_DEEP_LINK_URL = "DeepLinkingUrl";
    public static String KEY_SHARED_IMAGE = "shareImage";
    public static String KEY_SHARED_FILE = "shareFile";
    public static String KEY_SHARED_TEXT = "shareText";

    /**
     * Short camelCase action names. The values are matched exactly, so "openGroupRequest" and
     * "OpenGroupRequest" would be different keys.
     */
    public static String KEY_OPEN_GROUP_REQUEST = "openGroupRequest";
    public static String KEY_OPEN_ANNOUNCEMENT = "openAnnouncement";
    public static String KEY_OPEN_ANNOUNCEMENT_DETAILS = "openAnnouncementDetails";
    public static String KEY_POST_DELETED = "postDeleted";
    public static String KEY_OPEN_GROUP_DETAILS = "openGroupDetails";
    public static String KEY_OPEN_MEMBER_DETAILS = "openMemberDetails";
    public static String KEY_OPEN_SHARE_CONTACT_INFO_SCREEN = "openShareContactInfo";
    public static String KEY_NEW_ANNOUNCEMENT_DATA = "newAnnouncementData" ;
    /**
     * The stored text, "readUnseenComments", does not follow the constant's name.
     */
    public static String KEY_ANNOUNCEMENT_COMMENTS_READ = "readUnseenComments";
    public static String KEY_IS_POST_OWNER = "isPostOwner" ;
    public static String KEY_ANNOUNCEMENT_DATA = "announcementData";
    public static String KEY_IS_CAME_FROM_PUSH = "isCameFromPushNotification";
    /**
     * Tag list keys: available, selected and filter-selected lists, plus the ids of the selected
     * tags.
     */
    public static String KEY_ANNOUNCEMENT_TAGS_LIST = "announcementTagsList";
    public static String KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST = "announcementSelectedTagsList";
    public static String KEY_ANNOUNCEMENT_SELECTED_FILTERED_TAGS_LIST = "announcementFilteredTagsList";
    public static String KEY_SELECTED_TAGS_IDS_LIST = "selectedTagsIds";
    /**
     * Flags returned by the tag editor to say whether anything changed, whether it was an edit and
     * whether a tag was deleted, along with the tag itself.
     */
    public static String KEY_IS_ANY_TAG_ADD_EDIT_DELETE = "isAnyTagAddEditDelete";
    public static String KEY_IS_TAG_EDIT = "isTagEdit";
    public static String KEY_IS_TAG_DELETED = "isTagDELETED";
    public static String KEY_TAG_DATA = "tagData";


    /**
     * Keys for member, child and group data passed between screens.
     */
    public static String KEY_EXTRA_MEMBER_DATA = "KEY_EXTRA_MEMBER_DATA";
    public static String KEY_MEMBER_CACHED_INFO = "KEY_MEMBER_CACHED_INFO";
    public static String KEY_CHILD_DATA = "childData";
    public static String KEY_GROUP_DATA = "groupData";
    public static String KEY_GROUP_OBJECT = "groupObject";
    public static String KEY_SCREEN_NAME = "screnName";
    public static String KEY_BLOG = "blog";
    /**
     * Has the same value, "groupId", as DEFAULT_GROUP_ID further down, so both constants address
     * the same entry.
     */
    public static String KEY_GROUP_ID = "groupId";
    /**
     * Menu kind values. Each differs in casing style from the next: all lowercase, all lowercase,
     * then camelCase.
     */
    public static String KEY_ADVANCE_NAV_MENU = "advancenavmenu";//advancenavmenu


    public static String KEY_FOOTER_NAV_MENU = "footermenu";//footermenu
    public static String KEY_MAIN_TAB_MENU = "mainTabMenu";//mainTabMenu

    /**
     * The sub-group id key is camelCase, while the list and object keys are self-named.
     */
    public static String KEY_EXTRA_SUB_GROUP_ID = "subGroupId";
    public static String KEY_EXTRA_SUB_GROUPS_LIST = "KEY_EXTRA_SUB_GROUPS_LIST";
    public static String KEY_EXTRA_SUB_GROUP_OBJECT = "KEY_EXTRA_SUB_GROUP_OBJECT";
    /**
     * The stored text ends in SUB_GROUPS rather than SUB_GROUPS_LIST.
     */
    public static String KEY_POST_ENABLED_SUB_GROUPS_LIST = "KEY_POST_ENABLED_SUB_GROUPS";
    /**
     * "memberId" is also the value of DEFAULT_MEMBER_ID, so either constant reads the same entry.
     */
    public static String KEY_MEMBER_ID = "memberId";
    public static String KEY_ASSOCIATED_ID = "associatedId";
    public static String KEY_IS_FOR_DIRECT_SHARE = "isForDirectShare";
    public static String KEY_ACTOR_NAME = "actorName";
    public static String KEY_GROUP_NAME = "groupName";
    public static String KEY_IS_ADMIN = "isAdmin";
    public static String KEY_IS_MEMBER_VISIBILITY_PRIVATE = "isMemberVisibilityPrivate";
    /**
     * A very short key, "key", that is easy to collide with when it shares a bundle with other
     * entries.
     */
    public static String KEY_GROUP_INVITATION_KEY = "key";

    /**
     * Keys for card and scanned card data, the scan time and image, and feed history.
     */
    public static String KEY_CARD_ID = "cardId";
    public static String KEY_CARD_DATA = "cardData";
    public static String KEY_SCANNED_CARD_DATA = "scannedCardData";
    public static String KEY_SCAN_CARD_TIME = "scanCardTime";
    public static String KEY_SCAN_CARD_IMAGE = "scanCardImage";
    public static String KEY_FEEDS_DATA = "feedsData";
    public static String KEY_FEED_HISTORY_DATE = "feedsDate";

    /**
     * Keys for the group card picker and the sub-group selection flow.
     */
    public static String KEY_IS_FROM_SELECT_GROUP_CARD_SCREEN = "isFromSelectGroupCard";
    public static String KEY_IS_FOR_SELECT_SUB_GROUP = "isForSelectSubGroup";
    public static String KEY_SELECT_SUB_GROUP_ID = "selectedSubGroupId";
    public static String KEY_IS_ANY_MEMBER_CAN_POST = "isAnyMemberCanPost";

    public static String KEY_IS_TO_ADD_CHILD_TO_GROUP = "isCameToAddChild";

    /**
     * The stored text is camelCase, although its neighbours use self-named values.
     */
    public static String KEY_EXTRA_IS_TO_ADD_MEMBER_FOR_GROUP_CONTACT = "isCameToAddMemberForGroupContact";
    public static String KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_OWNER = "KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_OWNER";
    public static String KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_CHAT = "KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_CHAT";
    /**
     * Keys for members selected as group contacts and for members just added.
     */
    public static String KEY_EXTRAT_SELECTED_MEMBERS_LIST_FOR_GROUP_CONTACT = "SelectedMembersListForGroupContact";
    public static String KEY_EXTRA_ADDED_MEMBERS  = "KEY_EXTRA_ADDED_MEMBERS";


    /**
     * Keys for the contract screens: status filter lists, active flag, ids, template and custom
     * field data.
     */
    public static String KEY_OPEN_FROM_GROUP_CONTACT  = "isOpenFromGroupContacts";
    public static String KEY_CONTRACT_STATUS_LIST = "contractStatusList";
    public static String KEY_SELECTED_CONTRACT_STATUS_LIST = "selectedContractStatusList";
    public static String KEY_IS_CONTRACT_ACTIVE = "isContractActive";
    public static String KEY_CONTRACT_ID = "contractId";
    public static String KEY_TEMPLATE_ID = "templateId";
    public static String KEY_EXTRA_CONTRACT_TEMPLATE = "contractTemplate";
    public static String KEY_EXTRA_CUSTOM_FIELD = "KEY_EXTRA_CUSTOM_FIELD";
    public static String KEY_EXTRA_UPDATED_TEMPLATE = "updatedTemplate";
    public static String KEY_EXTRA_CUSTOM_FIELD_OBJECT = "KEY_EXTRA_CUSTOM_FIELD_OBJECT";
    public static String KEY_EXTRA_IS_DELETE_CUSTOM_FIELD = "KEY_EXTRA_IS_DELETE_CUSTOM_FIELD";
    /**
     * A matched pair: one flag marks that a screen was opened to issue a contract, the other that
     * it came back from issuing one.
     */
    public static String KEY_IS_CAME_TO_ISSUE_CONTRACT = "KEY_IS_CAME_TO_ISSUE_CONTRACT";
    public static String KEY_IS_CAME_FROM_ISSUE_CONTRACT = "KEY_IS_CAME_FROM_ISSUE_CONTRACT";
    public static String KEY_TO_CLONE_CONTRACT = "CloneContract";

    /**
     * Keys for sharing and for the tutorial screen's heading, description and type.
     */
    public static String KEY_SHARE = "shareKey";
    public static String KEY_TUTORIAL_HEADING = "tutHeading";
    public static String KEY_TUTORIAL_DESCRIPTION = "tutDesc";
    public static String KEY_TUTORIAL_TYPE = "tutType";

    public static String KEY_EXTRA_IS_CAME_FORM_USER_PROFILE = "KEY_EXTRA_IS_CAME_FORM_USER_PROFILE";
    public static String KEY_EXTRA_IS_BUSINESS_UNIT = "KEY_EXTRA_IS_BUSINESS_UNIT";

    /**
     * Keys for edit mode and for two messenger contact flags.
     */
    public static String KEY_EDIT_MODE = "editMode";
    public static String KEY_IS_WHATS_APP_CONTACT = "isWhatsApp";
    public static String KEY_IS_VEGA_CONTACT = "isVega";
    /**
     * Both prefixes end with a slash, so appending a contact identifier directly gives the chat
     * link. No separator needs to be added.
     */
    public static String URL_VEGA_CONTACT = "https://vega-messenger.com/chat/";
    public static String URL_WHATS_APP_CONTACT = "https://wa.me/";

    /**
     * Keys for creating child accounts and resetting their passwords.
     */
    public static String KEY_TO_CREATE_CHILD_ACCOUNT = "toCreateChildAccount";
    public static String KEY_CHILD_ID = "childId";
    public static String KEY_TO_RESET_CHILD_ACCOUNT_PASSWORD = "resetChildAccountPassword";
    public static String KEY_EXTRA_IS_CAME_TO_ADD_CHILD_ACCOUNT = "KEY_EXTRA_IS_CAME_TO_ADD_CHILD_ACCOUNT";


    /**
     * Material kind values, each compared as a whole string.
     */
    public static String TYPE_TECHNADOPT_MATERIAL = "TechnadoptMaterial";
    public static String TYPE_LINK_MATERIAL = "Link";

    /**
     * Add-on type names as compared strings. Some contain spaces ("Core Services").
     */
    public static String DEFAULT_ADD_ON_TYPE_ANNOUNCEMENT = "Announcement";
    public static String DEFAULT_ADD_ON_TYPE_CHAT = "Chat";
    public static String DEFAULT_ADD_ON_TYPE_Core_Services = "Core Services";

    /**
     * Add-on type names mix casing and spacing, for example "Simple Strata", "GoogleAnalytics" and
     * "custom tab". Exact matching needs each one spelled just as written here.
     */
    public static String ADD_ON_TYPE_TECHNADOPT = "Technadopt";
    public static String ADD_ON_TYPE_ESP = "ESP";
    public static String ADD_ON_TYPE_SIMPLE_STRATA = "Simple Strata";
    public static String ADD_ON_TYPE_CHAT_BOT = "Chat Bot";
    public static String ADD_ON_TYPE_GOOGLE_ANALYTICS = "GoogleAnalytics";
    public static String ADD_ON_TYPE_VIRTUAL_OFFICE = "Virtual Office";
    public static String ADD_ON_TYPE_LEAD_LINE = "Lead Line";
    public static String ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER = "Custom Meeting Scheduler";
    public static String ADD_ON_TYPE_POWER_BI  = "Power BI";
    public static String ADD_ON_TYPE_HIGHER  = "Higher";
    public static String ADD_ON_TYPE_CUSTOM_TAB  = "custom tab";
    public static String ADD_ON_TYPE_FOOTER_TAB  = "footer tab";
    public static String ADD_ON_TYPE_APP_APPEARANCE  = "App Appearance";
    public static String ADD_ON_TYPE_GROUP_LANGUAGES  = "GroupLanguages";
    /**
     * Has the same value as KEY_JSON_DATA_TYPE_TAB_ORDER further down.
     */
    public static String ADD_ON_TYPE_TAB_ORDER  = "tabOrder";
    public static String ADD_ON_TYPE_INTAJY  = "Intajy";
    public static String ADD_ON_TYPE_TILDA  = "Tilda";
    public static String ADD_ON_TYPE_ENG_PRO  = "Engpro";
    public static String ADD_ON_TYPE_OPPORTUNITY_PRO  = "OpportunityPro";


    /**
     * Keys for the add-on objects, their access data, topics, type and the selected file.
     */
    public static String KEY_ALL_ADD_ONS = "allAddonsObject";
    public static String KEY_ADDON_OBJECT = "addOnObject";
    /**
     * The stored text does not match the constant name and has no ADDON in it.
     */
    public static String KEY_ADDON_ACCESS_DATA_FOR_GROUP = "KEY_ACCESS_LIST_DATA_FOR_GROUP";
    public static String KEY_TOPIC_OBJECT = "topicOnObject";
    public static String KEY_ADDON_TYPE = "addOnType";
    public static String KEY_TECHNADOPT_SELECTED_FILE = "technadoptSelectedfile";

    public static String KEY_IS_FOR_TECHNADOPT_SUB_GROUP = "KEY_IS_FOR_TECHNADOPT_SUB_GROUP";

    /**
     * Keys for the ESP login flow, linked account values and add-on management screens.
     */
    public static String KEY_IS_CAME_FOR_ESP_LOGIN = "KEY_IS_CAME_FOR_ESP_LOGIN";
    public static String KEY_IS_CAME_FOR_ESP_LOGIN_FROM_TAB_CUSTOMIZATION = "KEY_IS_CAME_FOR_ESP_LOGIN_FROM_TAB_CUSTOMIZATION";
    public static String KEY_MS_LINKED_ACCOUNT_ACCESS_TOKEN = "KEY_MS_LINKED_ACCOUNT_ACCESS_TOKE";
    public static String KEY_MS_LINKED_ACCOUNT_ID = "KEY_MS_LINKED_ACCOUNT_ID";
    public static String KEY_EXTRA_IS_CAME_TO_MANAGE_POWER_BI_ACCOUNT = "KEY_EXTRA_IS_CAME_TO_MANAGE_POWER_BI_ACCOUNT";
    public static String KEY_EXTRA_IS_CAME_TO_MANAGE_HIGHER_TEAMS = "KEY_EXTRA_IS_CAME_TO_MANAGE_HIGHER_TEAMS";
    public static String KEY_EXTRA_CURRENT_SESSION_TOKEN = "KEY_EXTRA_CURRENT_SESSION_TOKEN";
    /**
     * The stored text reads FROM_POWER_BI_ADD_ON without the MANAGE_ of the constant's name.
     */
    public static String KEY_EXTRA_IS_CAME_FROM_MANAGE_POWER_BI_ADD_ON = "KEY_EXTRA_IS_CAME_FROM_POWER_BI_ADD_ON";
    public static String KEY_EXTRA_IS_CAME_FROM_SET_OWNERSHIP_PROCESS = "KEY_EXTRA_IS_CAME_FROM_SET_OWNERSHIP_PROCESS";
    public static String KEY_EXTRA_IS_CAME_TO_SELECT_TOPIC_FIELDS  = "KEY_EXTRA_IS_CAME_TO_SELECT_TOPIC_FIELDS";
    public static String KEY_EXTRA_CLAIM_OWNERSHIP_URL_KEY  = "KEY_EXTRA_CLAIM_OWNERSHIP_URL_KEY";
    public static String KEY_EXTRA_SELECTED_CLAIM_PROCESS_OBJECT  = "KEY_EXTRA_SELECTED_CLAIM_PROCESS_OBJECT";
    public static String KEY_EXTRA_HIGHER_ADDONS_LIST = "KEY_EXTRA_HIGHER_ADDONS_LIST";
    public static String KEY_EXTRA_POWER_BI_CONFIGURED_EMAIL = "KEY_EXTRA_POWER_BI_CONFIGURED_EMAIL";
    public static String KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA = "KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA";
    public static String KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER = "KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER";
    public static String KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS = "KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS";
    public static String KEY_EXTRA_IS_CAME_TO_CONNECT_APPS = "KEY_EXTRA_IS_CAME_TO_CONNECT_APPS";
    public static String KEY_EXTRA_MAIN_TAB_OBJECT = "KEY_EXTRA_MAIN_TAB_OBJECT";

    /**
     * Short keys for domain and title.
     */
    public static String KEY_DOMAIN = "domain";
    public static String KEY_TITLE = "title";

    /**
     * "Type" starts with a capital letter, so it does not match a lowercase "type" key such as
     * SYNC_NOTIFICATION_KEY_TYPE.
     */
    public static String KEY_TYPE = "Type";
    /**
     * "access_token" and "refresh_token" use the same spelling as the OAuth 2.0 response
     * parameters.
     */
    public static String KEY_ACCESS_TOKEN = "access_token";

    public static String KEY_DIRECTURLNAVIAGTIONMENU  = "directURLNavigationMenu";
    public static String KEY_REFRESH_TOKEN = "refresh_token";
    public static String KEY_ADDON_GROUP_IDENEDI = "groupIdenedi";
    public static String KEY_USER_NAME = "userName";
    public static String KEY_CUSTOM_TAB_SUB_TYPE = "subtype";

    /**
     * Keys for add-on configuration: user, token, URL, organization and product identifiers, and
     * icon.
     */
    public static String KEY_USER_ID = "userId";
    public static String KEY_ESP_TOKEN_ID = "espTokenId";
    public static String KEY_BASE_URL = "baseURL";
    public static String KEY_ORGANIZATION_ID = "organziationId";
    public static String KEY_SECONDARY_IDS = "secondaryIds";
    /**
     * The same value as KEY_EXTRA_PRODUCT_ID further up.
     */
    public static String KEY_PRODUCT_ID = "productId";
    public static String KEY_PRODUCT_SLUG = "slug";
    public static String KEY_PRODUCT_NAME = "productName";
    public static String KEY_ICON = "icon";
    /**
     * Constant names in mixed case, such as KEY_iFrame and KEY_Reference_Tab_Key. Only the values
     * count when matching.
     */
    public static String KEY_iFrame = "iFrameURL";
    public static String KEY_Reference_Tab_Key = "referenceTabKey";
    public static String KEY_MEASUREMENTID = "MeasurementId";

    /**
     * Keys for custom tab and feed settings.
     */
    public static String KEY_CUSTOM_HEADER = "customHeader";
    public static String KEY_RoomId = "RoomId";
    public static String KEY_weblink = "weblink";
    public static String KEY_LANGUAGE = "language";
    public static String KEY_NAME = "name";
    public static String KEY_VIEW_ON = "viewOn";
    public static String KEY_META_TITLE = "metaTitle";
    public static String KEY_BANNER_DATA = "bannerData";
    public static String KEY_FEED_STREAM = "feedStream";
    public static String KEY_FEED_STREAM_DESIGN = "feedStreamDesign";
    public static String KEY_META_DESCRIPTION = "metaDescription";
    public static String KEY_JSON_DATA = "jsonData";
    /**
     * "client_id" matches the OAuth 2.0 request parameter name.
     */
    public static String KEY_CLIENT_ID = "client_id";
    public static String KEY_PUBLIC_KEY = "publickey";
    public static String KEY_SECRET_KEY = "secretkey";
    public static String KEY_CLIENT_SECRET = "cliend_secret";

    /**
     * The same value as ADD_ON_TYPE_TAB_ORDER.
     */
    public static String KEY_JSON_DATA_TYPE_TAB_ORDER = "tabOrder";
    public static String KEY_ORGANIZATION_NAME = "organizationName";
    public static String KEY_TEAM_NAMES = "teamNames";
    /**
     * Keys for topic ids, sub-group access and the add-on data sections.
     */
    public static String KEY_HOME_TOPIC_ID = "homeTopicId";
    public static String KEY_EXTRA_TOPIC_ID = "KEY_EXTRA_TOPIC_ID";
    public static String KEY_SUB_GROUP_ACCESS_LIST = "subgroupsAccessList";
    public static String KEY_VISIBLE_BY = "visibleBy";
    public static String KEY_EXTRA_TECHNADOPT_ACCESS_LIST = "KEY_EXTRA_TECHNADOPT_ACCESS_LIST";
    public static String KEY_EXTRA_ESP_ORGANIZATIONS_LIST = "KEY_EXTRA_ESP_ORGANIZATIONS_LIST";
    public static String KEY_POWER_BI_DATA = "powerBiData";
    public static String KEY_POWER_BI_REPORT_DATA = "powerBiReportData";
    /**
     * "googleanalytics" differs from ADD_ON_TYPE_GOOGLE_ANALYTICS's "GoogleAnalytics" in case, so
     * the two never compare equal with String.equals.
     */
    public static String KEY_GOOGLE_ANALYTICS_DATA = "googleanalytics";
    public static String KEY_CLAIM_OWNERSHIP_DATA = "claimOwnershipData";
    /**
     * Keys for appearance fields: logo, footer texts, invitation text, nav bar and tab flags.
     */
    public static String KEY_LOGO_URL  = "logoUrl";
    public static String KEY_FOOTER_TITLE = "footerTitle";
    public static String KEY_FOOTER_DESC = "footerDescription";
    public static String KEY_INVITATION_TEXT = "invitationText";
    public static String KEY_LIGHT_NAV_BAR_TEXT = "lightNavBar";
    public static String KEY_REF_TAB = "refTab";
    public static String KEY_LANDING_PAGE = "isLandingPageTab";
    public static String KEY_IS_DEFAULT_TAB = "isDefaultTab";
    /**
     * Self-named, unlike the camelCase keys just above it.
     */
    public static String KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER = "KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER";



    /**
     * Text length limits, in characters: 50 for a group title and 30 for a group name.
     */
    public static int GROUP_TITLE_TEXT_LIMIT = 50;
    public static int GROUP_NAME_TEXT_LIMIT = 30;
    /**
     * ISO-8601 text in UTC (trailing Z) with seven fractional-second digits. That is more than a
     * three-digit millisecond pattern can parse, but java.time's ISO parsers accept up to nine.
     */
    public static String DEFAULT_DATE = "2010-10-31T11:59:09.2378754Z";
    public static String PUBLIC_GROUP_ID = "GAA0000000000";
    /**
     * One value serves as both the private group id and the private card id.
     */
    public static String PRIVATE_GROUP_AND_CARD_ID = "PrivateCard" ;
    /**
     * The card names are English literals, not string resources, so they are never translated.
     */
    public static String PRIVATE_CARD_NAME = "My Private Card";
    public static String PUBLIC_CARD_ID = "PublicCard";
    public static String PUBLIC_CARD_NAME = "My Public Card";
    /**
     * Fixed ids for the direct share section and the "all tags" choice.
     */
    public static String DIRECT_SHARE_SECTION_ID = "directShare";
    public static String ALL_TAGS_ID = "allTags";
    /**
     * The status numbers are not ordered by progress: 1 is pending, 0 is finished, -1 is
     * downloaded. Compare them for equality only, never with < or >.
     */
    public static int DOWNLOADING_STATUS_PENDING = 1;
    public static int DOWNLOADING_STATUS_FINISHED = 0;
    public static int DOWNLOADING_STATUS_DOWNLOADED = -1;
    /**
     * 1500 milliseconds, so a success message stays visible for 1.5 seconds.
     */
    public static int SUCCESS_MSG_SHOWING_TIMER = 1500; //Millisecond

    /**
     * Key checked in incoming message data.
     */
    public static String KEY_PUSH_MP_MESSAGE = "mp_message";
    /**
     * Keys of sync data: type, id, updated area, message key and arguments, and affected entities.
     */
    public static String SYNC_NOTIFICATION_KEY_TYPE = "type";
    public static String SYNC_NOTIFICATION_KEY_IDENEDI = "idenedi";

    public static String SYNC_NOTIFICATION_KEY_AREA = "updatedArea";
    public static String SYNC_NOTIFICATION_KEY_MESSAGE_KEY = "messageKey";
    public static String SYNC_NOTIFICATION_KEY_AFFECTED_ENTITIES = "affectedEntites";
    public static String SYNC_NOTIFICATION_KEY_ASSOCIATED_IDENEDI = "associatedIdenedi";
    public static String SYNC_NOTIFICATION_KEY_MESSAGE_ARGS = "messageArgs";
    /**
     * Key whose value names the push type. The values are the PUSH_NOTIFICATION_TYPE_ strings
     * below.
     */
    public static String KEY_PUSH_NOTIFICATION_TYPE = "pushNotificationType";

    /**
     * Most push types are "Push_" followed by a NOTIFICATION_TYPE_ value further down, for example
     * Push_MemberJoinedGroup and MemberJoinedGroup. Push_AddedToGroup, Push_CardSharedLinkUsed and
     * Push_ContactInfoReceived have no such counterpart.
     */
    public static String PUSH_NOTIFICATION_TYPE_NEW_ANNOUNCEMENT_POSTED  = "Push_NewAnnouncementPosted";
    public static String PUSH_NOTIFICATION_TYPE_NEW_ANNOUNCEMENT_COMMENT_POSTED = "Push_NewAnnouncementCommentPosted";

    public static String PUSH_NOTIFICATION_TYPE_BECOME_ENTERPRISE_USER = "Push_BecameEnterpriseUser";
    public static String PUSH_NOTIFICATION_TYPE_MEMBER_JOINED_GROUP = "Push_MemberJoinedGroup";

    public static String PUSH_NOTIFICATION_TYPE_ADDED_YOU_TO_GROUP = "Push_AddedToGroup";

    public static String PUSH_NOTIFICATION_TYPE_NEW_JOIN_REQUESTS = "Push_NEW_JOIN_REQUESTS";
    public static String PUSH_NOTIFICATION_TYPE_CARD_SHARED_LINK_USER = "Push_CardSharedLinkUsed";
    public static String PUSH_NOTIFICATION_TYPE_CONTACT_INFO_RECEIVED = "Push_ContactInfoReceived";

    public static String PUSH_NOTIFICATION_TYPE_CONTACT_INFO_REQUEST = "Push_ContactInfoRequest";
    public static String PUSH_NOTIFICATION_TYPE_CONTACT_INFO_REQUEST_FOR = "Push_ContactInfoRequestFor";

    /**
     * Each value is "Push_" plus the matching NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_ value.
     */
    public static String PUSH_NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_PENDING = "Push_CONTRACT_STATUS_CHANGED_Pending";
    public static String PUSH_NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_ACCEPTED = "Push_CONTRACT_STATUS_CHANGED_Accepted";
    public static String PUSH_NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_TERMINATED = "Push_CONTRACT_STATUS_CHANGED_Terminated";
    public static String PUSH_NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_REJECTED = "Push_CONTRACT_STATUS_CHANGED_Rejected";
    public static String PUSH_NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_DELETED = "Push_CONTRACT_STATUS_CHANGED_Deleted";

    public static String PUSH_NOTIFICATION_TYPE_ADDED_AS_CONTACT = "Push_ADDED_AS_CONTACT";

    /**
     * Plain notification type values, the same texts as the push types without "Push_".
     */
    public static String NOTIFICATION_TYPE_MEMBER_JOINED_GROUP = "MemberJoinedGroup";

    public static String NOTIFICATION_TYPE_NEW_ANNOUNCEMENT  = "NewAnnouncementPosted";
    public static String NOTIFICATION_TYPE_NEW_JOIN_REQUESTS = "NEW_JOIN_REQUESTS";
    public static String NOTIFICATION_TYPE_CONTACT_INFO_REQUEST = "ContactInfoRequest";
    public static String NOTIFICATION_TYPE_CONTACT_INFO_REQUEST_FOR = "ContactInfoRequestFor";
    public static String NOTIFICATION_TYPE_BECOME_ENTERPRISE_USER = "BecameEnterpriseUser";
    public static String NOTIFICATION_TYPE_NEW_ANNOUNCEMENT_COMMENT_POSTED = "NewAnnouncementCommentPosted";

    public static String NOTIFICATION_TYPE_ADDED_AS_CONTACT = "ADDED_AS_CONTACT";



    /**
     * Each value is CONTRACT_STATUS_CHANGED + "_" + a CONTRACT_STATUS_ value. For example,
     * "CONTRACT_STATUS_CHANGED" + "_" + "Pending" gives the pending type. No such type exists for
     * Expired or RequestedForTermination.
     */
    public static String NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_PENDING = "CONTRACT_STATUS_CHANGED_Pending";
    public static String NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_ACCEPTED = "CONTRACT_STATUS_CHANGED_Accepted";
    public static String NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_TERMINATED = "CONTRACT_STATUS_CHANGED_Terminated";
    public static String NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_REJECTED = "CONTRACT_STATUS_CHANGED_Rejected";
    public static String NOTIFICATION_TYPE_CONTRACT_STATUS_CHANGED_DELETED = "CONTRACT_STATUS_CHANGED_Deleted";

    /**
     * The shared prefix of the five contract status notification types.
     */
    public static String CONTRACT_STATUS_CHANGED = "CONTRACT_STATUS_CHANGED";

    /**
     * Contact kind values, capitalized and compared as whole strings.
     */
    public static String CONTACT_TYPE_PHONE = "Phone";
    public static String CONTACT_TYPE_SMS = "Sms";
    public static String CONTACT_TYPE_EMAIL = "Email";
    public static String CONTACT_TYPE_WEB_SITE = "Website";
    public static String CONTACT_TYPE_POSTAL_ADDRESS = "PostalAddress";
    public static String CONTACT_TYPE_SOCIAL = "Social";
    public static String CONTACT_TYPE_CALENDAR = "Calendar";
    public static String CONTACT_TYPE_MEMBER = "Member";

    /**
     * Fixed id, name and share field id for the ownership contract template.
     */
    public static String OWNERSHIP_CONTRACT_TEMPLATE_ID = "A0A0A0";
    public static String OWNERSHIP_CONTRACT_NAME = "Ownership";
    public static String OWNERSHIP_FIELD_SHARE_ID = "OsnershipShare";

    /**
     * Kinds of contract template fields: text, date, single selection and multiple selection.
     */
    public static String CONTRACT_TYPE_TEXT = "Text";
    public static String CONTRACT_TYPE_DATE = "Date";
    public static String CONTRACT_TYPE_MULTI_SELECTION = "MultiSelection";
    public static String CONTRACT_TYPE_SINGLE_SELECTION = "SingleSelection";
    /**
     * Ids of the default contract fields. Several of them equal bundle keys above, such as
     * "groupId" and "memberId".
     */
    public static String DEFAULT_START_DATE_ID = "startDate";
    public static String DEFAULT_END_DATE_ID = "endDate";
    public static String DEFAULT_CONTRACT_ID = "smartContractId";
    public static String DEFAULT_GROUP_NAME_ID = "groupName";
    public static String DEFAULT_GROUP_ID = "groupId";
    public static String DEFAULT_MEMBER_NAME_ID = "memberName";
    public static String DEFAULT_MEMBER_ID = "memberId";
    public static String CONTRACT_ID = "SCG001-PK11201100";
    public static String KEY_EXTRA_CONTRACT_DATA = "KEY_EXTRA_CONTRACT_DATA";
    public static String KEY_EXTRA_IS_CONTRACT_CLONE_ENABLE = "KEY_EXTRA_IS_CONTRACT_CLONE_ENABLE";

    /**
     * Contract status values. Five of them form the suffixes of the status-changed notification
     * types.
     */
    public static String CONTRACT_STATUS_PENDING = "Pending";
    public static String CONTRACT_STATUS_ACCEPTED = "Accepted";
    public static String CONTRACT_STATUS_REJECTED = "Rejected";
    public static String CONTRACT_STATUS_TERMINATED = "Terminated";
    public static String CONTRACT_STATUS_EXPIRED = "Expired";
    public static String CONTRACT_STATUS_DELETED = "Deleted";
    public static String CONTRACT_STATUS_REQUESTED_FOR_TERMINATION  = "RequestedForTermination";
    /**
     * Display formats. MMM gives the month abbreviation in the device locale, so the displayed
     * text changes with the language.
     */
    public static String CONTRACT_DATE_FORMAT_LIST = "MMM dd, yyyy";
    public static String CONTRACT_DATE_FORMAT = "dd MMM yyyy";
    /**
     * Eight digits, year first, with no locale-dependent parts. That suits values sent to a
     * server, and such strings sort in date order.
     */
    public static String CONTRACT_DATE_FORMAT_FOR_API = "yyyyMMdd";


    /**
     * English phrases, not string resources. Several end in "to" or "with" and read as the start
     * of a sentence.
     */
    public static String K_MEMBER_ACTION_SAVED = "Saved";
    public static String K_MEMBER_ACTION_UNSAVED = "Unsaved";
    public static String K_MEMBER_ACTION_SEND_CARD = "Sent card to";
    public static String K_MEMBER_ACTION_UPDATE_CARD = "Updated card with";
    public static String K_MEMBER_ACTION_SEND_JOIN_REQUEST = "Sent join request to";
    public static String K_MEMBER_ACTION_SEND_CANCEL_REQUEST = "Sent cancel request to";
    public static String K_MEMBER_ACTION_SHARE_CARD = "Share Card";


}
