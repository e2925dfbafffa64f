package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.YouTubeHelper;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.NetworkUtils;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicFileModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity;
import com.belralor.lormetra.features.others.VideoPlayerActivity;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.GroupSummeryFetchedEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class GroupsManager {
    private final String TAG = getClass().getSimpleName();
    private final Context context = AndroidApplication.Companion.applicationContext();
    private static GroupsManager INSTANCE;
    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(context,
            AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    public static int GROUP_MEMBER_TITLE_LIMIT = 30;
    public static int FULL_CONTROL = 0;
    public static int CONTENT_CREATOR = 1;
    public static int DEFAULT_MEMBER = 2;
    public static String ANONYMOUS_GROUP_IDENEDI = "anonymous";
    private ArrayList<Member> loggedInUserCacheGroupsList;
    private Timer timer;
    private Handler handler;
    private TimerTask doAsynchronousTask;
    private CommonActions ca = new CommonActions(context);
    boolean isFromChooseAGroup = false;

    /**
     * Synchronized lazy creation gives one instance per process. Its fields use the application
     * context, not an activity.
     */
    public static synchronized GroupsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GroupsManager();
        }
        return INSTANCE;
    }

    public void setCa(CommonActions ca) {
        this.ca = ca;
    }

    public AppPreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    /**
     * True only for an "admin" status, ignoring case. No group or an empty status gives false.
     */
    public boolean isLoggedInUserIsAdmin() {
        if (isLoggedInUserIsPartOfGroup()) {
            if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus) && lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
                return true;
            }
        }
        return false;
    }

    public boolean isLanguageAr() {
        return LocaleManager.getLanguageFromAddon().equals("ar");
    }

    public boolean isLanguageFr() {
        return LocaleManager.getLanguageFromAddon().equals("fr");
    }

    /**
     * Any language other than "ar" or "fr" falls back to English.
     */
    public Locale getCurrentAppLocale() {
        Locale locale = Locale.ENGLISH;
        if (isLanguageAr()) {
            locale = new Locale("ar");
        }
        if (isLanguageFr()) {
            locale = new Locale("fr");
        }
        return locale;
    }

    /**
     * Only "member" or "admin" count, ignoring case. This reads the field directly, so a group
     * that is persisted but not yet reloaded via getLormetraGroupObject() counts as no
     * membership.
     */
    public boolean isLoggedInUserIsPartOfGroup() {
        if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus) && (lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("member") || lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("admin"))) {
            return true;
        }
        return false;
    }

    /**
     * Full control means admin status with no admin roles at all (null or empty list). An admin
     * holding any role is a content creator instead.
     */
    public boolean isLoggedInUserIsFulControlAdmin() {

        if (isLoggedInUserIsPartOfGroup()) {
            if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus)
                    && lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("admin") && (lormetraGroupObject.getGroupAdminRoles() == null || lormetraGroupObject.getGroupAdminRoles().isEmpty())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Maps membership to a role constant. "admin" with a non-empty role list gives CONTENT_CREATOR
     * (1), and "admin" with a null or empty list gives FULL_CONTROL (0). Anything else, including
     * no group, gives DEFAULT_MEMBER (2).
     */
    public int getLoggedInUserRole() {
        if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus) && lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
            if (lormetraGroupObject.getGroupAdminRoles() != null && !lormetraGroupObject.getGroupAdminRoles().isEmpty()) {
                return CONTENT_CREATOR;
            } else {
                return FULL_CONTROL;
            }
        }
        return DEFAULT_MEMBER;
    }

    /**
     * Linear scan where the first matching id wins; returns null when no subgroup matches.
     */
    public Member getSubGroupObjectBybGroupIdFromCache(String groupIdenedi) {
        Member groupObject = null;
        AndroidApplication.Companion.getCachedSubGroupsList();
        for (Member subGroup : AndroidApplication.Companion.getCachedSubGroupsList()) {
            if (subGroup.Idenedi.equals(groupIdenedi)) {
                groupObject = subGroup;
                break;
            }
        }
        return groupObject;
    }


    /**
     * With no member, the stored selected group id and name are used. If either is empty, both are
     * taken from the current group object so they stay a matching pair.
     */
    public void inviteMemberToApp(BaseActivity baseActivity, Member member) {
        String groupIdenedi;
        String groupName = null;
        if (member == null) {
            groupIdenedi = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_ID());
            groupName = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_NAME());
            if (CommonObjects.testEmpty(groupIdenedi) | CommonObjects.testEmpty(groupName)) {
                groupIdenedi = getInstance().getLormetraGroupObject().Idenedi;
                groupName = getInstance().getLormetraGroupObject().getProfile().getFirstName();
            }

        } else {
            groupIdenedi = member.Idenedi;
            groupName = member.getProfile().getFirstName();
        }
        // No invitation is sent unless both an id and a name are available.
        if (CommonObjects.testEmpty(groupIdenedi) | CommonObjects.testEmpty(groupName)) {
            return;
        }
        sendGroupInvitation(baseActivity, groupIdenedi, groupName);
    }

    /**
     * Listed build flavors replace the "not part of the group" text with a "request sent to admin"
     * text. In every case OK logs the user out.
     */
    public void showMemberShipRequiredMessage(BaseActivity baseActivity) {
        String title = ca.getResourceString(R.string.dialog_title_membership_required);
        String message = ca.getResourceString(R.string.dialog_message_you_are_not_part_of_the_group);

        if (AndroidApplication.Companion.isStemeXeEBuildFlavor() || AndroidApplication.Companion.isStemeXeAMSFlavor()
                || AndroidApplication.Companion.isStemeXevvipbahrainFlavor() || AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()
                || AndroidApplication.Companion.isStemeXeNSCPFlavor() || AndroidApplication.Companion.isStemeXeAlberwazFlavor() || AndroidApplication.Companion.isMyDayFlavor()) {
            title = ca.getResourceString(R.string.dialog_title_you_are_almost_there);
            message = ca.getResourceString(R.string.dialog_message_your_joining_request_has_been_sent_to_admin);
        }
        baseActivity.ca.showMaterialErrorDialog(title, message,
                "OK", "",
                (dialog, which) -> {
                    baseActivity.logout();
                    dialog.dismiss();
                });
    }

    /**
     * Only buttons present in dialogView get listeners, so one method serves every sheet layout.
     * Each button reports its type and then dismisses the sheet. Listeners are attached in the
     * same call as show(), before any click can be dispatched.
     */
    public void showOptionsBottomSheet(final View dialogView, BaseActivity activity, GroupsManagerBottomSheetButtonsCallBack listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(dialogView);
        // Clears the Material sheet container's background so dialogView's own background is what
        // shows. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        dialog.show();
        if (dialogView.findViewById(R.id.btnPostNow) != null)
            dialogView.findViewById(R.id.btnPostNow).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.POST_NOW);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnEdit) != null)
            dialogView.findViewById(R.id.btnEdit).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.EDIT);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnDelete) != null)
            dialogView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.DELETE);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnNegativeAction) != null)
            dialogView.findViewById(R.id.btnNegativeAction).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.NEGATIVE_ACTION);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnSingleAction) != null)
            dialogView.findViewById(R.id.btnSingleAction).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.SINGLE_ACTION);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnMakeRemoveAdmin) != null)
            dialogView.findViewById(R.id.btnMakeRemoveAdmin).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.MAKE_REMOVE_ADMIN);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnEditTitle) != null)
            dialogView.findViewById(R.id.btnEditTitle).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.EDIT_TITLE);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnRemoveMember) != null)
            dialogView.findViewById(R.id.btnRemoveMember).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.REMOVE_MEMBER);
                dialog.dismiss();
            });
        if (dialogView.findViewById(R.id.btnCancel) != null)
            dialogView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                listener.onClick(GroupsManagerBottomSheetButtonType.CANCEL);
                dialog.dismiss();
            });
    }

    /**
     * POST_SETTINGS is never sent by showOptionsBottomSheet().
     */
    public enum GroupsManagerBottomSheetButtonType {
        POST_NOW, POST_SETTINGS, EDIT, DELETE, NEGATIVE_ACTION, SINGLE_ACTION, MAKE_REMOVE_ADMIN, EDIT_TITLE, REMOVE_MEMBER, CANCEL,
    }

    public interface GroupsManagerBottomSheetButtonsCallBack {
        void onClick(GroupsManagerBottomSheetButtonType type);
    }

    /**
     * Never returns null: a missing list, including one set to null, is replaced by a new empty
     * list.
     */
    public ArrayList<Member> getLoggedInUserCacheGroupsList() {
        if (loggedInUserCacheGroupsList == null) {
            loggedInUserCacheGroupsList = new ArrayList<>();
        }
        return loggedInUserCacheGroupsList;
    }

    public void setLoggedInUserCacheGroupsList(ArrayList<Member> loggedInUserCacheGroupsList) {
        this.loggedInUserCacheGroupsList = loggedInUserCacheGroupsList;
    }

    /**
     * The group id comes from the remote-config group settings. hideProgress() runs even when no
     * progress was shown, and errors are only surfaced when showProgress is true.
     */
    public void fetchSelectedGroupData(BaseActivity baseActivity, boolean showProgress, MutableLiveData<Member> memberMutableLiveData) {
        if (showProgress) {
            baseActivity.showProgress();
        }
        GroupsManager.getInstance().getGroupObjectById(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), memberMutableLiveData,
                (retCode, message, object) -> {
                    baseActivity.hideProgress();
                    if (message != null) {
                        if (showProgress)
                            baseActivity.showError(message);
                    } else
                        try {
                            Member member = (Member) object;
                            GroupsManager.getInstance().setLormetraGroupObject(member);
                            BusProvider.bus().post(new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.SELECTED_GROUP_DATA_REFRESHED));
                        } catch (Exception e) {

                        }
                });
    }

    /**
     * A non-null group is persisted and, for non-guest users, triggers a score fetch. Passing null
     * clears only the in-memory copy, so the next getLormetraGroupObject() reloads the last
     * persisted group.
     */
    public void setLormetraGroupObject(Member lormetraGroupObject) {
        this.lormetraGroupObject = lormetraGroupObject;
        if (lormetraGroupObject != null) {
            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), lormetraGroupObject);
            if (!UserConfig.getInstance().isGuestLogIn()) {
                getGroupMemberScoreApi(lormetraGroupObject.Idenedi, UserConfig.getInstance().getIdentity(), null, null);
            }
        }

    }

    /**
     * Falls back to the persisted group on first access; still null if none was ever saved.
     */
    public Member getLormetraGroupObject() {
        if (lormetraGroupObject == null) {
            lormetraGroupObject = (Member) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), Member.class);
        }
        return lormetraGroupObject;
    }

    /**
     * Builds a new object on every call, with id ANONYMOUS_GROUP_IDENEDI.
     */
    public Member getAnonymousGroupObject() {
        Member anonymousGroupObject = new Member();
        anonymousGroupObject.Idenedi = ANONYMOUS_GROUP_IDENEDI;
        anonymousGroupObject.getProfile().FirstName = "Non Members";
        return anonymousGroupObject;
    }

    public Member getLormetraSupportMemberObject() {
        return lormetraSupportMemberObject;
    }

    public void setLormetraSupportMemberObject(Member lormetraSupportMemberObject) {
        this.lormetraSupportMemberObject = lormetraSupportMemberObject;
    }

    private Member lormetraSupportMemberObject;

    private Member lormetraGroupObject;

    /**
     * Calling this again while a timer is running does nothing. The first tick fires immediately
     * (delay 0), then every 10 seconds.
     */
    public void startGroupSummeryTimer() {
        if (timer == null) {
            timer = new Timer();
            initTimerTask();
            timer.schedule(doAsynchronousTask, 0, 10000); //execute in every 10000 ms
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so it is nulled to let startGroupSummeryTimer()
     * create a fresh one.
     */
    public void stopGroupSummeryTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The TimerTask runs on the Timer's background thread and only posts to the handler, so the
     * network call and the callback run on the handler's thread. The no-argument Handler binds to
     * the looper of whichever thread first calls this method, and it is kept across restarts.
     */
    public void initTimerTask() {
        if (handler == null) {
            handler = new Handler();
        }
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks with no connection are skipped silently; the next tick retries.
                        if (!NetworkUtils.checkConnection(context)) {
                            return;
                        }
                        getGroupSummeryApi(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), null,
                                (retCode, message, object) -> {

                                    if (message == null) {
                                        try {
                                            // Re-setting the current group persists it again and,
                                            // for non-guests, refreshes the member score on every
                                            // tick.
                                            Member member = getLormetraGroupObject();
                                            com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary = (GroupSummary) object;
                                            setLormetraGroupObject(member);
                                            BusProvider.bus().post(new GroupSummeryFetchedEvent((GroupSummary) object));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
            }
        };
    }

    /**
     * A topic opens product details by topic id. For a file, "blog" and "webinar" open the
     * download link. Otherwise a non-empty file size means a download link, and an empty one means
     * a video. Other item types are ignored.
     */
    public void onTechnadoptAttachmentClicked(BaseActivity baseActivity, Object item) {
        if (item instanceof TechnadoptTopicModel) {
            TechnadoptTopicModel model = (TechnadoptTopicModel) item;
            ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(baseActivity, model.getTopicId(), null);
        } else if (item instanceof TechnadoptTopicFileModel) {
            TechnadoptTopicFileModel fileModel = (TechnadoptTopicFileModel) item;
            if (fileModel.getFileType().equals("blog") || fileModel.getFileType().equals("webinar")) {
                onLinkClicked(fileModel.getDownloadURL(), baseActivity);
            } else {
                if (!CommonObjects.testEmpty(fileModel.getFileSize())) {// download
                    onLinkClicked(fileModel.getDownloadURL(), baseActivity);
                } else {// video
                    Intent videoIntent;
                    // YouTube and Vimeo URLs go to VideoPlayerActivity; every other video URL goes
                    // to ExoVideoPlayerActivity.
                    if (YouTubeHelper.getInstance().isYouTubeUrl(fileModel.getVideoURL()) || CommonObjects.isVimeoUrl(fileModel.getVideoURL()))
                        videoIntent = new Intent(baseActivity, VideoPlayerActivity.class);
                    else
                        videoIntent = new Intent(baseActivity, ExoVideoPlayerActivity.class);
                    videoIntent.putExtra("videoUrl", fileModel.getVideoURL());
                    baseActivity.startActivity(videoIntent);
                }
            }
        }
    }

    /**
     * Returns the first add-on whose instance id matches; null when none are stored or none match.
     */
    public AddonModel getConfiguredChatBotAddOnById(String id) {
        if (getChatBotAddons() != null) {
            for (AddonModel addonModel : getChatBotAddons()) {
                if (addonModel.getInstanceId().equals(id))
                    return addonModel;
            }
        }
        return null;
    }

    /**
     * Returns null when nothing is stored or decoding fails. Gson builds an ArrayList for a List
     * type, which the cast relies on.
     */
    public ArrayList<AddonModel> getChatBotAddons() {
        ArrayList<AddonModel> list = null;
        try {
            Type type = new TypeToken<List<AddonModel>>() {
            }.getType();
            list = (ArrayList<AddonModel>) preferencesHelper.getObjectByType("PREF_KEY_ADDON_CHAT_BOT", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public ArrayList<AddonModel> getHigherAddons() {
        ArrayList<AddonModel> list = null;
        try {
            Type type = new TypeToken<List<AddonModel>>() {
            }.getType();
            list = (ArrayList<AddonModel>) preferencesHelper.getObjectByType("PREF_KEY_ADDONS_HIGHER", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A stored add-on with an empty instance id is replaced by a blank app-appearance add-on with
     * empty public properties. A missing one stays null.
     */
    public AddonModel getAppAppearanceAddOn() {
        AddonModel addonModel = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_APP_APPEARANCE);
            addonModel.setPublicProperties(new HashMap<>());
        }
        return addonModel;
    }

    public AddonModel getGroupLanguagesAddOn() {
        AddonModel addonModel = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES);
            addonModel.setPublicProperties(new HashMap<>());
        }
        return addonModel;
    }

    /**
     * Same fallback as the other add-ons, but the blank tab-order add-on gets no public properties
     * map.
     */
    public AddonModel getTabOrderAddOn() {
        AddonModel addonModel = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_TAB_ORDER);
        }
        return addonModel;
    }

}
