package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.CharacterStyle;

import com.chinalwb.are.android.inner.Html;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ServingModelSharedPreferencesManager;
import com.belralor.lormetra.features.others.busevents.BalloonSocialScoreEarningEvent;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the selected group, its cached add-on settings, push-token registration and announcement
 * sharing helpers. It uses the application context so it is not tied to any activity.
 */
public class GroupsManager {
    private final Context context = AndroidApplication.Companion.applicationContext();
    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(context,
            AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());

    private Member lormetraGroupObject;
    private CommonActions ca = new CommonActions(context);
    public interface ShareFileOnInstagramCallBack {
        void onInstagramShare();
    }

    public AddonModel getPowerBiAddOn() {
        AddonModel addOn = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        // A stored add-on with an empty instance id, such as the blank model saved by
        // clearAddOnsSettingsWhenAppConfigChanges, is swapped for a fresh model of the Power BI
        // type with empty public properties. Nothing stored gives null, so callers must check for
        // null.
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_POWER_BI);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    public AddonModel getTildaAddOn() {
        AddonModel addOn = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_TILDA);
        }
        return addOn;
    }

    public AddonModel getGoogleAnalyticsAddOn() {
        AddonModel addOn = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    public AddonModel getVirtualRoomAddOn() {
        AddonModel addOn = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    public AddonModel getLeadLineAddOn() {
        AddonModel addOn = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_LEAD_LINE);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    public int getGroupAppAppearanceAddOnThemeId() {
        int themeId = 0;
        AddonModel appearanceAddOn = getAppAppearanceAddOn();
        if (appearanceAddOn != null && appearanceAddOn.getPublicProperties() != null && appearanceAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) && !CommonObjects.testEmpty((String) appearanceAddOn.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
            // This throws NumberFormatException if the stored value is not an integer. The result
            // is 0 when the add-on or the key is missing.
            themeId = Integer.parseInt((String) appearanceAddOn.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID));
        }
        return themeId;
    }


    boolean isFromChooseAGroup = false;

    public void onChooseAGroup(final Member selectedMember, final BaseActivity baseActivity) {
        if (selectedMember == null) {
            return;
        }
        isFromChooseAGroup = true;
        if (getLormetraGroupObject() != null) {
            AndroidApplication.Companion.setShouldLandToProfile(true);
        }

        //Ensure that if it has value, unregister from group.
        String REGISTERED_DEVICE_TOKEN_TO_SERVER = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER());
        if (!CommonObjects.testEmpty(REGISTERED_DEVICE_TOKEN_TO_SERVER)) {
            GroupsManager.getInstance().unRegisterDeviceTokenForGroupPush(REGISTERED_DEVICE_TOKEN_TO_SERVER);
        }
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER(), "");
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_ID(), selectedMember.Idenedi);
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_NAME(), selectedMember.getProfile().getFullName());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), selectedMember);
        //Ensure the tab order prefs are reset, so that on rearrange it will be done again.
        preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);

        //Ensure that the app settings will be  also cleaned from chosen previous group app
        clearAddOnsSettingsWhenAppConfigChanges();

        //Also, update the cached remote settings to not get old group data from previous selected
        RemoteAppSettings appSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
        // The cached remote settings are pointed at the new group so that later reads do not
        // return the previous group's data.
        appSettings.getGroupSettings().setIdenedi(selectedMember.Idenedi);
        RemoteConfigManager.getInstance().setRemoteAppSettings(appSettings);
        new ServingModelSharedPreferencesManager(baseActivity).setEPMLinked(false);
        baseActivity.showProgress();
        //call the addons API to fetch its configurations.
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((statusCode, error, baseNetworkResponseBean) -> {
            baseActivity.hideProgress();
            if (error != null) {
                baseActivity.showError(error);
            } else {
                /** Fetch Menu Items **/
                new BottomMenuControls(context).fetchConfigurationsForMenu(baseNetworkResponseBean, this.ca);
                /** Clear any Pending notification **/
                PushNotificationsManager.getInstance().clearAllNotifications();

                // The group object is set before any restart, so the relaunched main screen sees
                // the chosen group.
                setLormetraGroupObject(selectedMember);
                AddonsResponseBean addonsResponse = (AddonsResponseBean) baseNetworkResponseBean;
                ArrayList<String> supportedGroupLanguages = new ArrayList<>();
                String defaultLanguageKey = "en";
                String defaultLanguageName = "English";
                supportedGroupLanguages.add("en");
                if (addonsResponse.getAllAddonsList() != null && addonsResponse.getAllAddonsList().size() > 0) {
                    for (AddonModel addon : addonsResponse.getAllAddonsList()) {
                        if (addon.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES)) {
                            if (addon.getPublicProperties() != null) {
                                // Only the first group-languages add-on is read, because of the
                                // break below. The first listed language becomes the default
                                // unless an entry is marked default. If several are marked, the
                                // last marked one wins. "en" stays the only supported language
                                // when the add-on is absent or lists nothing.
                                ArrayList<GroupLanguageDAO> groupLanguagesObjects = getGroupEnabledLanguages((String) addon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA));
                                if (groupLanguagesObjects != null) {
                                    if (groupLanguagesObjects.size() > 0) {
                                        supportedGroupLanguages.clear();
                                        defaultLanguageKey = groupLanguagesObjects.get(0).getLanguageKey();
                                        defaultLanguageName = groupLanguagesObjects.get(0).getLanguage();
                                    }
                                    for (int i = 0; i < groupLanguagesObjects.size(); i++) {
                                        supportedGroupLanguages.add(groupLanguagesObjects.get(i).getLanguageKey());
                                        if (groupLanguagesObjects.get(i).isDefault()) {
                                            defaultLanguageKey = groupLanguagesObjects.get(i).getLanguageKey();
                                            defaultLanguageName = groupLanguagesObjects.get(i).getLanguage();
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    if (defaultLanguageKey != null) {
                        // The user is asked to switch only when the current language is not among
                        // the group's languages, compared case-insensitively. On cancel the dialog
                        // just closes and the main screen is not restarted, so the user stays on
                        // the current screen with the new group already saved.
                        if (supportedGroupLanguages.stream().noneMatch(LocaleManager.getLanguageFromAddon()::equalsIgnoreCase)) {
                          //If system lang and group lang are different, then ask user to switch lang.
                            final String finalDefaultLanguageKey = defaultLanguageKey;
                            ca.showMaterialErrorDialog("", ca.getResourceString(R.string.system_language_msg)+ " " + defaultLanguageName,ca.getResourceString(R.string.dialog_btn_positive_ok),ca.getResourceString(R.string.dialog_btn_negative_cancel), (dialog, which) -> {
                                // Matches the positive button by its action name, ignoring case.
                                // The new language is applied before the restart so the relaunched
                                // screen picks it up.
                                if (which.name().equalsIgnoreCase("positive")) {
                                    AndroidApplication.Companion.setAppLanguage(finalDefaultLanguageKey, baseActivity);
                                    LocaleManager.setNewUserPreferredLang(baseActivity, finalDefaultLanguageKey);
                                    dialog.dismiss();
                                    //restart app to reflect the Lang changes.
                                    baseActivity.startActivity(MainTabsActivity.callingIntent(baseActivity));
                                    BusProvider.bus().post(new FinishActivityEvent());
                                }else {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            //restart the main screen for the chosen group.
                            baseActivity.startActivity(MainTabsActivity.callingIntent(baseActivity));
                            BusProvider.bus().post(new FinishActivityEvent());
                        }
                    }
                } else {
                    //restart the main screen for the chosen group.
                    baseActivity.startActivity(MainTabsActivity.callingIntent(baseActivity));
                    BusProvider.bus().post(new FinishActivityEvent());
                }
            }
        }, false);
    }

    /**
     * Domains and add-on prefs are reset to empty models rather than removed. The getters above
     * then return typed placeholders instead of the previous group's data.
     */
    public void clearAddOnsSettingsWhenAppConfigChanges() {
        //First, clear the addons cached settings that it wont be found in new group after selecting group
        RemoteAppSettings appSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
        appSettings.getEspSettings().setDomain("");
        appSettings.getTechnadoptSettings().setDomain("");
        appSettings.getSimpleStrataSettings().setDomain("");

        preferencesHelper.saveObject("PREF_KEY_ADDON_CHAT_BOT", new ArrayList<>());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), new AddonModel());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), new AddonModel());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), new AddonModel());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_ESP(), new AddonModel());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_END_PRO(), new AddonModel());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_OPPORTUNITY_PRO(), new AddonModel());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), new AddonModel());
        preferencesHelper.saveObject("PREF_KEY_ADDONS_HIGHER", new ArrayList<>());
        preferencesHelper.saveObject("PREF_KEY_ADDONS_VIRTUAL_ROOM", new ArrayList<>());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), new ArrayList<>());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_CUSTOM_TABS(), new ArrayList<>());
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_FOOTER_TABS(), new ArrayList<>());
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), "");
        VacanciesManager.getInstance().setHigherAccessTokenResponseBean(null);
        // The blanked domains only take effect once the settings are saved back here.
        RemoteConfigManager.getInstance().setRemoteAppSettings(appSettings);
    }

    /**
     * Entries are matched by Idenedi. A match is replaced in place, keeping its position, and a
     * new group is appended at the end.
     */
    public void insertOrUpdateCacheGroupList(Member selectedMember) {
        int foundIndex = -1;
        if (getLoggedInUserCacheGroupsList().size() != 0) {
            for (int i = 0; i < getLoggedInUserCacheGroupsList().size(); i++) {
                if (getLoggedInUserCacheGroupsList().get(i).Idenedi.equals(selectedMember.Idenedi)) {
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex == -1) {
                getLoggedInUserCacheGroupsList().add(selectedMember);
            } else {
                //update the item
                getLoggedInUserCacheGroupsList().set(foundIndex, selectedMember);
            }
        } else {
            getLoggedInUserCacheGroupsList().add(selectedMember);
        }
    }

    public void checkAndRegisterDeviceTokenForGroupNotifications(boolean shouldForceRegisterAgain) {
        // The saved token is read when this method is called, not when the Firebase callback runs.
        // The comparison below uses that earlier value.
        String REGISTERED_DEVICE_TOKEN_TO_SERVER = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER());
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                AppLogger.INSTANCE.d("FirebaseInstanceId", "getInstanceId failed" + task.getException());
                return;
            }

            try {
                String deviceToken = task.getResult().getToken();
                AppLogger.INSTANCE.d("DeviceToken",deviceToken);
                if (shouldForceRegisterAgain)
                    AppLogger.INSTANCE.d("DeviceToken","Came to force register");

                //If saved token changed or not registered for any specific token
                if (shouldForceRegisterAgain || CommonObjects.testEmpty(REGISTERED_DEVICE_TOKEN_TO_SERVER) || (!CommonObjects.testEmpty(deviceToken) && !REGISTERED_DEVICE_TOKEN_TO_SERVER.equals(deviceToken))) {
                    registerDeviceTokenForGroupPush(deviceToken);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public String getAnnouncementsTagsAsHashTags(ArrayList<AnnouncementTag> tags, AnnouncementData post) {
        String hashTags = "";
        if (tags != null && post != null && post.getTagIds() != null && post.getTagIds().size() > 0) {
            ArrayList<AnnouncementTag> matchedTags = new ArrayList<>();
            for (AnnouncementTag tag : tags) {
                if (post.getTagIds().contains(tag.getInstanceId()))
                    matchedTags.add(tag);
            }

            StringBuilder textToBeAppended = new StringBuilder();
            for (AnnouncementTag tag : matchedTags) {
                if (!CommonObjects.testEmpty(tag.getName()))
                    textToBeAppended.append("#" + tag.getName().replaceFirst("#", "").replaceAll(" ", "") + " ");
            }

            hashTags = textToBeAppended.toString();
        }
        return hashTags;
    }

    public void getUpdatedSocialScoreAndDoAnimation(final boolean shouldShowBalloonAnimationByAction) {
        if (lormetraGroupObject == null || UserConfig.getInstance().isGuestLogIn()) {
            return;
        }
        // The old score is captured before the request. The balloon event fires only if the group
        // object's score differs once the call returns. Both values are truncated to int.
        final int scoreOldValue = (int) lormetraGroupObject.getSocialScore();
        getGroupMemberScoreApi(lormetraGroupObject.Idenedi, UserConfig.getInstance().getIdentity(), null, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int httpStatusCapture, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean baseNetworkResponseBean) {
                try {
                    // The group object is checked again, since it may have been cleared while the
                    // request was running.
                    if (error == null && shouldShowBalloonAnimationByAction && lormetraGroupObject != null) {
                        final int scoreNewValue = (int) lormetraGroupObject.getSocialScore();
                        if (scoreOldValue != scoreNewValue)
                            BusProvider.bus().post(new BalloonSocialScoreEarningEvent(scoreOldValue, scoreNewValue, BalloonManager.BalloonType.SOCIAL_POINT_EARNING));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public SpannableString getProperSpannableStringFromAnnouncementMessage(String message) {
        SpannableString messageObject = new SpannableString(Html.fromHtml(message, 1));
        try {
            CharacterStyle[] spans = messageObject.getSpans(0, messageObject.length(), CharacterStyle.class);
            //If there is no span styles, return to show as simple plain text message not as html
            if (spans.length == 0) {
                messageObject = new SpannableString(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageObject;
    }

    public void sharePostImageOnInstagram(BaseActivity baseActivity, AnnouncementData post, String tagsAsHashtags, ShareFileOnInstagramCallBack shareFileOnInstagramCallBack) {

        String sharePostMessage = CommonObjects.testEmpty(post.getMessage()) ? "" : getInstance().getProperSpannableStringFromAnnouncementMessage(post.getMessage()).toString() + "\n";
        // An Instagram-specific share message replaces the post text. Hashtags are always appended
        // after whichever message is used.
        if (post.getSocialMetaData().getShareMessages().containsKey(AnnouncementData.SocialMediaType.Instagram.name()) && !CommonObjects.testEmpty((String) post.getSocialMetaData().getShareMessages().get(AnnouncementData.SocialMediaType.Instagram.name())))
            sharePostMessage = (String) post.getSocialMetaData().getShareMessages().get(AnnouncementData.SocialMediaType.Instagram.name()) + "\n";
        final String messageToShare = sharePostMessage + tagsAsHashtags;

        String imageURl = "";

        if (post.getSocialMetaData() != null && !CommonObjects.testEmpty(post.getSocialMetaData().getImageUrl())) {
            imageURl = post.getSocialMetaData().getImageUrl();
        } else if (post.getAttachedFiles() != null && post.getAttachedFiles().size() > 0 && ((Attachment) post.getAttachedFiles().get(0)).getContentType().equals("image/jpeg")) {
            imageURl = ((Attachment) post.getAttachedFiles().get(0)).getDownloadUrl();

        }

        if (!CommonObjects.testEmpty(imageURl)) {
            // The file name comes from the URL's hash, so the same URL reuses the cached file and
            // skips the download. The hash can be negative, for example "-1234567.jpeg".
            String filename = imageURl.hashCode() + ".jpeg";

            File mFile = new File(baseActivity.getExternalCacheDir(), filename);
            if (!mFile.setWritable(true, false)) {
                AppLogger.INSTANCE.e("File", "Unable to give write access.");
            }
            if (!mFile.setReadable(true, false)) {
                AppLogger.INSTANCE.e("File", "Unable to give read access.");
            }

            // The progress indicator is shown only while downloading. A cached file is shared at
            // once.
            if (!mFile.exists()) {
                baseActivity.showProgress();
                Ion.with(baseActivity).load(imageURl).write(mFile).setCallback((e, file) -> {
                    baseActivity.hideProgress();
                    // A null file means the download failed, and the user gets a toast instead of
                    // the share.
                    if (file != null) {
                        sharePostToInstagram(baseActivity, messageToShare, file, shareFileOnInstagramCallBack);
                    } else {
                        ToastUtils.showToast(baseActivity, baseActivity.getString(R.string.instagram_failed_sharing));
                    }
                });
            } else {
                sharePostToInstagram(baseActivity, messageToShare, mFile, shareFileOnInstagramCallBack);
            }
        }
    }
}
