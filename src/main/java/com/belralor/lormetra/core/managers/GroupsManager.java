/*
 * Holds the app-wide state of the selected group and wraps the group-related server calls around
 * that state. One lazily created instance keeps the selected group as a Member in memory and
 * mirrors it into preferences. The role checks read the in-memory copy, while
 * getLormetraGroupObject reloads the persisted copy when the field is empty. Switching groups goes
 * through onChooseAGroup, which rewrites preferences and remote settings and then calls
 * fetchAddOnsAndSetupConfigs; the isFromChooseAGroup flag tells that fetch to leave language
 * switching to the chooser. Links and attachments are routed to screens by onLinkClicked and
 * extractAndHandleDataFromLink, and most network wrappers turn a failure into an Error before
 * reporting through an optional LiveData and the callback.
 */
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
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import com.chinalwb.are.android.inner.Html;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ServingModelSharedPreferencesManager;
import com.belralor.lormetra.features.others.busevents.BalloonSocialScoreEarningEvent;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.koushikdutta.ion.Ion;
import java.io.File;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import com.belralor.lormetra.core.helper.linkpreview.SearchUrls;
import com.belralor.lormetra.core.helper.linkpreview.SourceContent;
import com.belralor.lormetra.core.helper.linkpreview.TextCrawler;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel;
import com.belralor.lormetra.features.main.news.PostCopiedDialogFragment;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.JsonObject;
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupInvitationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostToGetAppKeyByGroupIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.search.SearchGroupsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.search.SearchBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.features.main.events.EventsDetailsActivity;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.IOException;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.requests.groups.DeleteGroupMembersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupMembersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupsByAppIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetLoggedInUserGroupsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupAnnouncementSendToTopRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutAdminRoleNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutMakeGroupAdminNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutPrivatePublickNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutTitleInGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupsByAppIdResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageSettingsDAO;
import com.belralor.lormetra.features.main.profile.groups.languages.Settings;
import java.util.Map;
import android.text.TextUtils;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.core.ion.requests.groups.addons.GetAllAddOnsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.features.main.IStemexeHostImplementer;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.requests.groups.AddMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.ChangeGroupNameNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.DeleteMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupSummeryNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetPutNotificationEmailNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupAnnouncersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupMembersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostJoinGroupNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostNotificationEmailNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostPushRegisterNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutGroupAppCustomDomainNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutGroupTypeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutMembershipOptionsStatusNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.UnRegisterGroupPushNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.UpdateGroupVisibilityNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.score.GetScoreByMemberNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.score.ScoreByMemberResponseBean;
import com.belralor.lormetra.features.main.profile.groups.GroupMemberShipOptionsDAO;
import com.belralor.lormetra.core.ion.requests.files.PostFileNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupRequestsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetSubGroupRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupAcceptIgnoreNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutGroupScoreVisibilityNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.requests.groups.announcements.DeleteScheduledAnnouncementRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetAnnouncementsDetail;
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetGroupScheduledAnnouncementsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostAnnouncementOrScheduledNewNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostAnnouncementTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostNowScheduledAnnouncementNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PutScheduledAnnouncementRequest;
import com.belralor.lormetra.core.ion.requests.groups.contacts.GetGroupContactsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestsBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementResponseBean;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

public class GroupsManager {
    private final String TAG = getClass().getSimpleName();
    /**
     * Application context taken when the singleton is built, so AndroidApplication must already be
     * initialized by the first getInstance call. It backs the preferences helper, the
     * CommonActions helper, the connectivity check in the summary timer, and the language switch
     * applied inside fetchAddOnsAndSetupConfigs. Because it is the application context, the
     * singleton holds no activity between calls; every screen-bound action takes its activity as
     * an argument instead.
     */
    private final Context context = AndroidApplication.Companion.applicationContext();
    private static GroupsManager INSTANCE;
    /**
     * The single preferences store for everything this class persists: the selected group object,
     * the registered device token, the chosen group id and name, and every add-on model or add-on
     * list. Values are written through Gson by saveObject and read back by getObjectByClass or
     * getObjectByType, so a stored type and the type requested when reading must agree or the read
     * fails.
     */
    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(context,
            AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    public static int GROUP_MEMBER_TITLE_LIMIT = 30;
    /**
     * Role codes returned by getLoggedInUserRole. FULL_CONTROL means an admin with no admin-role
     * list, CONTENT_CREATOR means an admin with at least one role, and DEFAULT_MEMBER covers
     * everyone else, including a user outside the group or a user with no selected group at all.
     */
    public static int FULL_CONTROL = 0;
    public static int CONTENT_CREATOR = 1;
    public static int DEFAULT_MEMBER = 2;
    /**
     * Idenedi given to the synthetic group built by getAnonymousGroupObject; callers can compare a
     * group's id with this value to recognize that placeholder.
     */
    public static String ANONYMOUS_GROUP_IDENEDI = "anonymous";
    /**
     * Created on first read by getLoggedInUserCacheGroupsList. As long as entries arrive only
     * through insertOrUpdateCacheGroupList, the list keeps at most one entry per Idenedi;
     * setLoggedInUserCacheGroupsList replaces it wholesale with whatever list is passed.
     */
    private ArrayList<Member> loggedInUserCacheGroupsList;
    /**
     * Timer state for the periodic group-summary refresh. The timer is non-null only between
     * startGroupSummeryTimer and stopGroupSummeryTimer, the task is rebuilt on every start, and
     * the Handler is created once by initTimerTask and reused for the life of the singleton.
     */
    private Timer timer;
    private Handler handler;
    private TimerTask doAsynchronousTask;
    /**
     * Helper used for every resource string, dialog and error display in this class. setCa
     * replaces it for all later work, including callbacks of requests already in flight, because
     * the lambdas read this field when they run rather than when they are created.
     */
    private CommonActions ca = new CommonActions(context);
    /**
     * True from the moment onChooseAGroup starts its add-on fetch until that fetch reports back.
     * While set, fetchAddOnsAndSetupConfigs stores the language add-on without switching the app
     * language, because onChooseAGroup asks the user itself. The field is package-private and not
     * volatile, so it is only meaningful when read and written from the same thread.
     */
    boolean isFromChooseAGroup = false;

    /**
     * Lazily creates the one shared instance; the method is synchronized so two threads calling it
     * at once cannot each build their own. The rest of the class also reaches itself through
     * getInstance, which returns this same object, so instance calls and getInstance calls act on
     * the same state.
     */
    public static synchronized GroupsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GroupsManager();
        }
        return INSTANCE;
    }

    /**
     * Replaces the helper used for strings and dialogs; every later call in this class, including
     * pending network callbacks, picks up the new instance.
     */
    public void setCa(CommonActions ca) {
        this.ca = ca;
    }

    public AppPreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    /**
     * Admin only when the user counts as part of the group and the status equals "admin" in any
     * letter case. It reads the field directly, so a group that is only persisted and not yet
     * reloaded through getLormetraGroupObject reports false here.
     */
    public boolean isLoggedInUserIsAdmin() {
        if (isLoggedInUserIsPartOfGroup()) {
            if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus) && lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("admin")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the add-on language code exactly and case-sensitively, so a code of "AR" would not
     * count as Arabic here, while getCurrentAppLocale relies on these two checks.
     */
    public boolean isLanguageAr() {
        return LocaleManager.getLanguageFromAddon().equals("ar");
    }

    public boolean isLanguageFr() {
        return LocaleManager.getLanguageFromAddon().equals("fr");
    }

    /**
     * Starts from English and lets the Arabic check and then the French check replace it. Example:
     * code "ar" gives Locale("ar"), "fr" gives Locale("fr"), and any other code such as "de" or an
     * empty code yields Locale.ENGLISH.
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

    public boolean isLoggedInUserIsFulControlAdmin() {

        // Example: status "Admin" with a null or empty admin-role list is full control. The same
        // status with one or more roles is not full control, and getLoggedInUserRole reports that
        // user as CONTENT_CREATOR. A status of "member" fails before the role list is looked at.
        if (isLoggedInUserIsPartOfGroup()) {
            if (lormetraGroupObject != null && !CommonObjects.testEmpty(lormetraGroupObject.GroupMembershipStatus)
                    && lormetraGroupObject.GroupMembershipStatus.equalsIgnoreCase("admin") && (lormetraGroupObject.getGroupAdminRoles() == null || lormetraGroupObject.getGroupAdminRoles().isEmpty())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike the other role checks this does not go through isLoggedInUserIsPartOfGroup, but the
     * admin test is the same. A non-admin status, a missing group and an empty status all fall
     * through to DEFAULT_MEMBER. Example: status "admin" with roles [x] gives CONTENT_CREATOR, the
     * same status with no roles gives FULL_CONTROL.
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
     * Linear scan of the application-wide sub-group cache, which getSubGroupsByParentGroupId
     * refills on every successful response. Returns the first entry whose Idenedi equals the
     * argument, or null when nothing matches, so callers must handle null even for ids they
     * believe are cached.
     */
    public Member getSubGroupObjectBybGroupIdFromCache(String groupIdenedi) {
        Member groupObject = null;
        AndroidApplication.Companion.getCachedSubGroupsList();
        for (Member subGroup : AndroidApplication.Companion.getCachedSubGroupsList()) {
            // The cached entry's id is on the left of equals, so a null argument never matches and
            // the method simply returns null for it.
            if (subGroup.Idenedi.equals(groupIdenedi)) {
                groupObject = subGroup;
                break;
            }
        }
        return groupObject;
    }


    /**
     * With a member argument, invites to that member's group using the member's first name as the
     * group name. Without one, uses the group id and name chosen in preferences and falls back to
     * the current group object when either is empty.
     */
    public void inviteMemberToApp(BaseActivity baseActivity, Member member) {
        String groupIdenedi;
        String groupName = null;
        if (member == null) {
            groupIdenedi = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_ID());
            groupName = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_NAME());
            // The single | evaluates both tests; if either the id or the name is empty, both are
            // replaced from the current group object, so the id and the name always come from the
            // same group and never from two different sources.
            if (CommonObjects.testEmpty(groupIdenedi) | CommonObjects.testEmpty(groupName)) {
                groupIdenedi = getInstance().getLormetraGroupObject().Idenedi;
                groupName = getInstance().getLormetraGroupObject().getProfile().getFirstName();
            }

        } else {
            groupIdenedi = member.Idenedi;
            groupName = member.getProfile().getFirstName();
        }
        // Stops silently when no usable id or name was found, so no progress indicator, network
        // call or share sheet appears in that case.
        if (CommonObjects.testEmpty(groupIdenedi) | CommonObjects.testEmpty(groupName)) {
            return;
        }
        sendGroupInvitation(baseActivity, groupIdenedi, groupName);
    }

    /**
     * Shows a dialog telling the user that membership is needed; its only action logs the user
     * out, so reaching this screen always ends the session once the user confirms.
     */
    public void showMemberShipRequiredMessage(BaseActivity baseActivity) {
        String title = ca.getResourceString(R.string.dialog_title_membership_required);
        String message = ca.getResourceString(R.string.dialog_message_you_are_not_part_of_the_group);

        // For a fixed set of build flavors, the "almost there" title and the joining-request-sent
        // message replace the default membership-required texts; the button and its logout
        // behavior stay the same for every flavor.
        if (AndroidApplication.Companion.isStemeXeEBuildFlavor() || AndroidApplication.Companion.isStemeXeAMSFlavor()
                || AndroidApplication.Companion.isStemeXevvipbahrainFlavor() || AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()
                || AndroidApplication.Companion.isStemeXeNSCPFlavor() || AndroidApplication.Companion.isStemeXeAlberwazFlavor() || AndroidApplication.Companion.isMyDayFlavor()) {
            title = ca.getResourceString(R.string.dialog_title_you_are_almost_there);
            message = ca.getResourceString(R.string.dialog_message_your_joining_request_has_been_sent_to_admin);
        }
        // The negative label is empty, so OK is the one action offered; it starts logout first and
        // then dismisses the dialog.
        baseActivity.ca.showMaterialErrorDialog(title, message,
                "OK", "",
                (dialog, which) -> {
                    baseActivity.logout();
                    dialog.dismiss();
                });
    }

    /**
     * Every button id is optional: only buttons present in the given view get a listener, so one
     * method serves layouts that contain any subset of them. Each click reports its button type to
     * the listener and then dismisses the sheet, so the listener never needs to close the dialog
     * itself.
     */
    public void showOptionsBottomSheet(final View dialogView, BaseActivity activity, GroupsManagerBottomSheetButtonsCallBack listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(dialogView);
        // Makes the sheet's own container transparent so the inflated view's background and
        // corners show through. requireNonNull throws if the dialog has no window at this point,
        // which would stop the buttons below from being wired.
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

    public enum GroupsManagerBottomSheetButtonType {
        POST_NOW, POST_SETTINGS, EDIT, DELETE, NEGATIVE_ACTION, SINGLE_ACTION, MAKE_REMOVE_ADMIN, EDIT_TITLE, REMOVE_MEMBER, CANCEL,
    }

    public interface GroupsManagerBottomSheetButtonsCallBack {
        void onClick(GroupsManagerBottomSheetButtonType type);
    }

    /**
     * Never returns null; the list is created on first use and kept across calls, so callers can
     * add to it directly.
     */
    public ArrayList<Member> getLoggedInUserCacheGroupsList() {
        if (loggedInUserCacheGroupsList == null) {
            loggedInUserCacheGroupsList = new ArrayList<>();
        }
        return loggedInUserCacheGroupsList;
    }

    /**
     * Accepts null; the next getLoggedInUserCacheGroupsList call then starts a new empty list
     * instead of returning null.
     */
    public void setLoggedInUserCacheGroupsList(ArrayList<Member> loggedInUserCacheGroupsList) {
        this.loggedInUserCacheGroupsList = loggedInUserCacheGroupsList;
    }

    /**
     * Reloads the group whose id is in remote settings and makes it the selected group. When a
     * LiveData is given, getGroupObjectById pushes the same Member into it before this callback
     * runs, so observers see the data even if the selection step below fails.
     */
    public void fetchSelectedGroupData(BaseActivity baseActivity, boolean showProgress, MutableLiveData<Member> memberMutableLiveData) {
        if (showProgress) {
            baseActivity.showProgress();
        }
        GroupsManager.getInstance().getGroupObjectById(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), memberMutableLiveData,
                (retCode, message, object) -> {
                    // Progress is hidden even when showProgress was false. Errors reach the screen
                    // only in the showProgress case, so a silent background refresh fails quietly
                    // and leaves the previous group in place.
                    baseActivity.hideProgress();
                    if (message != null) {
                        if (showProgress)
                            baseActivity.showError(message);
                    } else
                        try {
                            // A response of the wrong type is swallowed here, leaving the previous
                            // selected group and posting no refresh event; on success the bus
                            // event tells listeners that the selected group data changed.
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
        // The field is assigned before the score request starts, because getGroupMemberScoreApi
        // writes the score into whatever object this field holds when its response arrives.
        // Assigning it afterwards could put the new score onto the previous group.
        this.lormetraGroupObject = lormetraGroupObject;
        if (lormetraGroupObject != null) {
            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), lormetraGroupObject);
            if (!UserConfig.getInstance().isGuestLogIn()) {
                // No LiveData and no callback are passed, so the only effect of this request is
                // the score written into the selected group; guest sessions skip the request
                // entirely.
                getGroupMemberScoreApi(lormetraGroupObject.Idenedi, UserConfig.getInstance().getIdentity(), null, null);
            }
        }

    }

    /**
     * Lazy reload from preferences when the field is empty. It stays null when nothing was ever
     * saved or the stored object cannot be read back as a Member, so callers must still check for
     * null.
     */
    public Member getLormetraGroupObject() {
        if (lormetraGroupObject == null) {
            lormetraGroupObject = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), Member.class);
        }
        return lormetraGroupObject;
    }

    /**
     * Builds a new placeholder group on every call, named "Non Members" and carrying the anonymous
     * id, so callers can change the returned object without affecting later calls.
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

    /**
     * Filled by fetchLormetraSupportMemberData once the support member loads; it stays null until
     * then, so readers must handle null.
     */
    private Member lormetraSupportMemberObject;

    private Member lormetraGroupObject;

    /**
     * Creates at most one timer; calling again while a timer exists does nothing. The first tick
     * runs immediately and later ticks follow every 10 seconds, each posting a summary refresh
     * through the Handler.
     */
    public void startGroupSummeryTimer() {
        if (timer == null) {
            timer = new Timer();
            initTimerTask();
            timer.schedule(doAsynchronousTask, 0, 10000); //execute in every 10000 ms
        }
    }

    /**
     * Cancels and drops the timer, so a later start builds a fresh timer and a fresh task; the
     * Handler is kept and reused.
     */
    public void stopGroupSummeryTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The Handler is created on the thread that first runs this method, and that thread must have
     * a Looper. Each tick runs on the timer's own thread and only posts the work to the Handler,
     * so the network call, the group update and the bus post happen on the Handler's thread rather
     * than on the timer thread.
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
                        // Ticks without a connection are skipped rather than queued, so after
                        // going offline the next refresh happens on the first tick that finds a
                        // connection.
                        if (!NetworkUtils.checkConnection(context)) {
                            return;
                        }
                        // On success the summary is merged into the selected group and saved again
                        // through setLormetraGroupObject. For non-guest users that setter also
                        // starts a score request, so the score is refreshed on every 10-second
                        // tick too. With no selected group the merge throws, which is caught and
                        // printed, and nothing is posted.
                        getGroupSummeryApi(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), null,
                                (retCode, message, object) -> {

                                    if (message == null) {
                                        try {
                                            Member member = getLormetraGroupObject();
                                            member.GroupSummary = (GroupSummary) object;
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
     * Routes a tapped Technadopt item. A topic opens product details fetched by its topic id. A
     * file model is sorted by type: blog and webinar open their link, a non-empty file size marks
     * a downloadable file whose URL is opened, and anything else is treated as a video and played.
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
                // Example: a file with size "2 MB" opens its download URL through onLinkClicked,
                // while the same file with an empty size is played from its video URL instead.
                if (!CommonObjects.testEmpty(fileModel.getFileSize())) {// download
                    onLinkClicked(fileModel.getDownloadURL(), baseActivity);
                } else {// video
                    Intent videoIntent;
                    // YouTube and Vimeo addresses go to VideoPlayerActivity; any other video URL
                    // goes to ExoVideoPlayerActivity, and both receive it under the same
                    // "videoUrl" extra.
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
     * Returns the first stored chat-bot add-on whose instance id equals the given id. Returns null
     * when no add-on matches or when no list could be read from preferences.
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
     * Reads the list that fetchAddOnsAndSetupConfigs saves under this key. Any read or cast
     * failure is printed and null is returned, so callers must handle null as well as an empty
     * list.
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

    /**
     * Same contract as getChatBotAddons, for the list saved under the higher add-ons key by
     * fetchAddOnsAndSetupConfigs.
     */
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
     * clearAddOnsSettingsWhenAppConfigChanges and fetchAddOnsAndSetupConfigs store an empty
     * AddonModel to mean not configured. Such a model has no instance id and is replaced here by a
     * placeholder typed as app appearance, with an empty property map. Null is returned only when
     * nothing is stored under the key at all.
     */
    public AddonModel getAppAppearanceAddOn() {
        AddonModel addonModel = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_APP_APPEARANCE);
            addonModel.setPublicProperties(new HashMap<>());
        }
        return addonModel;
    }

    /**
     * Same placeholder rule as the appearance add-on, typed as group languages. getGroupLanguages
     * and getGroupEnabledLanguages only check this result for null, so the placeholder counts as
     * present for them.
     */
    public AddonModel getGroupLanguagesAddOn() {
        AddonModel addonModel = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES);
            addonModel.setPublicProperties(new HashMap<>());
        }
        return addonModel;
    }

    /**
     * Same placeholder rule, typed as tab order, but the placeholder gets no public-property map,
     * so callers must not assume one exists.
     */
    public AddonModel getTabOrderAddOn() {
        AddonModel addonModel = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_TAB_ORDER);
        }
        return addonModel;
    }

    public interface ShareFileOnInstagramCallBack {
        void onInstagramShare();
    }

    /**
     * Same placeholder rule as the other single add-ons, typed as Power BI with an empty property
     * map.
     */
    public AddonModel getPowerBiAddOn() {
        AddonModel addOn = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_POWER_BI);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    /**
     * Placeholder typed as Tilda when the stored model has no instance id; it gets no
     * public-property map.
     */
    public AddonModel getTildaAddOn() {
        AddonModel addOn = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_TILDA);
        }
        return addOn;
    }

    /**
     * Placeholder typed as Google Analytics, with an empty property map, when the stored model has
     * no instance id.
     */
    public AddonModel getGoogleAnalyticsAddOn() {
        AddonModel addOn = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    /**
     * Placeholder typed as virtual office, with an empty property map, when the stored model has
     * no instance id.
     */
    public AddonModel getVirtualRoomAddOn() {
        AddonModel addOn = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    /**
     * Placeholder typed as lead line, with an empty property map, when the stored model has no
     * instance id.
     */
    public AddonModel getLeadLineAddOn() {
        AddonModel addOn = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), AddonModel.class);
        if (addOn != null && CommonObjects.testEmpty(addOn.getInstanceId())) {
            addOn = new AddonModel();
            addOn.setType(IdenediEnums.ADD_ON_TYPE_LEAD_LINE);
            addOn.setPublicProperties(new HashMap<>());
        }
        return addOn;
    }

    /**
     * Parses the organization-id property of the appearance add-on as the theme number. Returns 0
     * when the add-on, its properties or that value is missing or empty. Example: "12" gives 12,
     * while a non-numeric value throws NumberFormatException to the caller.
     */
    public int getGroupAppAppearanceAddOnThemeId() {
        int themeId = 0;
        AddonModel appearanceAddOn = getAppAppearanceAddOn();
        if (appearanceAddOn != null && appearanceAddOn.getPublicProperties() != null && appearanceAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) && !CommonObjects.testEmpty((String) appearanceAddOn.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
            themeId = Integer.parseInt(appearanceAddOn.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID));
        }
        return themeId;
    }

    /**
     * Switches the app to another group. The order matters: the old push registration is dropped
     * while remote settings still hold the previous group id, the new id is written to preferences
     * and remote settings, add-on caches are cleared, and only then are the new group's add-ons
     * fetched. The in-memory selected group changes only after that fetch succeeds, and then the
     * main screen restarts, possibly after asking to change language.
     */
    public void onChooseAGroup(final Member selectedMember, final BaseActivity baseActivity) {
        // A null choice does nothing: the flag, preferences and remote settings are all left
        // untouched.
        if (selectedMember == null) {
            return;
        }
        isFromChooseAGroup = true;
        // A group already being selected means this is a switch rather than a first choice, so the
        // app is told to land on the profile screen after restarting.
        if (getLormetraGroupObject() != null) {
            AndroidApplication.Companion.setShouldLandToProfile(true);
        }

        //Ensure that if it has value, unregister from group.
        String REGISTERED_DEVICE_TOKEN_TO_SERVER = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER());
        // Unregistering uses the group id in remote settings, which still names the previous group
        // at this point. Remote settings are changed further down, so moving this call below that
        // change would unregister the token from the new group instead of the old one.
        if (!CommonObjects.testEmpty(REGISTERED_DEVICE_TOKEN_TO_SERVER)) {
            GroupsManager.getInstance().unRegisterDeviceTokenForGroupPush(REGISTERED_DEVICE_TOKEN_TO_SERVER);
        }
        // Clearing the stored token makes the next
        // checkAndRegisterDeviceTokenForGroupNotifications call register again, which then uses
        // the new group id.
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER(), "");
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_ID(), selectedMember.Idenedi);
        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_NAME(), selectedMember.getProfile().getFullName());
        // Only the persisted copy changes now. The field still holds the old group, so
        // getLormetraGroupObject and the role checks report the old group until
        // setLormetraGroupObject runs in the success callback below.
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), selectedMember);
        //Ensure the tab order prefs are reset, so that on rearrange it will be done again.
        preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);

        //Ensure that the app settings will be  also cleaned from chosen previous group app
        clearAddOnsSettingsWhenAppConfigChanges();

        //Also, update the cached remote settings to not get old group data from previous selected
        RemoteAppSettings appSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
        // fetchAddOnsAndSetupConfigs and many other requests read the group id from remote
        // settings, so it must point at the new group before the fetch starts.
        appSettings.getGroupSettings().setIdenedi(selectedMember.Idenedi);
        RemoteConfigManager.getInstance().setRemoteAppSettings(appSettings);
        new ServingModelSharedPreferencesManager(baseActivity).setEPMLinked(false);
        baseActivity.showProgress();
        //call the addons API to fetch its configurations.
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((statusCode, error, baseNetworkResponseBean) -> {
            baseActivity.hideProgress();
            // Cleared whether the fetch failed or succeeded, so later add-on refreshes may again
            // switch the language on their own.
            isFromChooseAGroup = false;
            if (error != null) {
                baseActivity.showError(error);
            } else {
                /** Fetch Menu Items **/
                new BottomMenuControls(context).fetchConfigurationsForMenu(baseNetworkResponseBean, this.ca);
                /** Clear any Pending notification **/
                PushNotificationsManager.getInstance().clearAllNotifications();

                // The group is made current only now, after a successful fetch; this saves it
                // again and starts a score request for non-guest users.
                setLormetraGroupObject(selectedMember);
                AddonsResponseBean addonsResponse = (AddonsResponseBean) baseNetworkResponseBean;
                ArrayList<String> supportedGroupLanguages = new ArrayList<>();
                String defaultLanguageKey = "en";
                String defaultLanguageName = "English";
                supportedGroupLanguages.add("en");
                // Supported languages start as English only. The first group-language add-on, if
                // it has properties and parseable enabled languages, replaces that list. The loop
                // breaks at that first add-on whatever it contains, so later language add-ons are
                // never considered.
                if (addonsResponse.getAllAddonsList() != null && addonsResponse.getAllAddonsList().size() > 0) {
                    for (AddonModel addon : addonsResponse.getAllAddonsList()) {
                        if (addon.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES)) {
                            if (addon.getPublicProperties() != null) {
                                ArrayList<GroupLanguageDAO> groupLanguagesObjects = getGroupEnabledLanguages(addon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA));
                                if (groupLanguagesObjects != null) {
                                    // With any enabled language, the first entry becomes the
                                    // default until an entry flagged default replaces it; if
                                    // several are flagged, the last one wins. Example: enabled fr
                                    // and ar with ar flagged gives supported [fr, ar] and default
                                    // ar. The entries come from a HashMap, so which entry is first
                                    // follows hash order, not JSON order.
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
                    // Example: the app language is en and the group supports only fr and ar, so en
                    // matches none of them and the user is asked to switch to the default. If en
                    // were among the supported languages, the main screen would restart straight
                    // away.
                    if (defaultLanguageKey != null) {
                        if (supportedGroupLanguages.stream().noneMatch(LocaleManager.getLanguageFromAddon()::equalsIgnoreCase)) {
                          //If system lang and group lang are different, then ask user to switch lang.
                            final String finalDefaultLanguageKey = defaultLanguageKey;
                            ca.showMaterialErrorDialog("", ca.getResourceString(R.string.system_language_msg)+ " " + defaultLanguageName,ca.getResourceString(R.string.dialog_btn_positive_ok),ca.getResourceString(R.string.dialog_btn_negative_cancel), (dialog, which) -> {
                                // Only the positive button switches: it applies and stores the new
                                // language, restarts the main screen and posts
                                // FinishActivityEvent. Cancel just dismisses the dialog, and in
                                // that case the main screen is not restarted for the new group.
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
     * Resets what a previous group's add-ons left behind. The external service domains are blanked
     * and each add-on key is overwritten with an empty model or an empty list, so the getters
     * above return placeholders until fetchAddOnsAndSetupConfigs stores the new group's data.
     */
    public void clearAddOnsSettingsWhenAppConfigChanges() {
        //First, clear the addons cached settings that it wont be found in new group after selecting group
        RemoteAppSettings appSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
        // These setters change the fetched settings object only; the change is persisted by the
        // setRemoteAppSettings call at the end of the method.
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
        // Drops the higher add-on token object held by VacanciesManager, together with the higher
        // add-on list emptied above.
        VacanciesManager.getInstance().setHigherAccessTokenResponseBean(null);
        RemoteConfigManager.getInstance().setRemoteAppSettings(appSettings);
    }

    /**
     * Keeps one cached entry per Idenedi: an entry with the same id is replaced in place,
     * otherwise the group is appended. Example: cache [A, B] with a new copy of B gives [A, B'],
     * while C gives [A, B, C]. An empty cache simply receives the group.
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

    /**
     * Asks Firebase for the current token and registers it for the group in remote settings when
     * forced, when nothing is registered yet, or when the token differs from the registered one. A
     * failed token request is only logged.
     */
    public void checkAndRegisterDeviceTokenForGroupNotifications(boolean shouldForceRegisterAgain) {
        // The registered token is read before the asynchronous token request, so the comparison
        // below uses the value stored at call time, not at completion time.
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

    /**
     * Builds a space-separated hashtag string from the tags whose instance ids the post
     * references, following the order of the tags list rather than the post's order. Returns an
     * empty string when there are no tags, no post or no tag ids.
     */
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
                // Tags with empty names are skipped. Each name loses its first '#' and all spaces,
                // then gets one '#'. Example: "# Summer Fun" becomes "#SummerFun " with a trailing
                // space, which also follows the last tag.
                if (!CommonObjects.testEmpty(tag.getName()))
                    textToBeAppended.append("#" + tag.getName().replaceFirst("#", "").replaceAll(" ", "") + " ");
            }

            hashTags = textToBeAppended.toString();
        }
        return hashTags;
    }

    /**
     * Compares the score before and after a fresh score request and posts a balloon event when it
     * changed and the caller asked for animation. Guests and a missing selected group return
     * immediately without a request.
     */
    public void getUpdatedSocialScoreAndDoAnimation(final boolean shouldShowBalloonAnimationByAction) {
        if (lormetraGroupObject == null || UserConfig.getInstance().isGuestLogIn()) {
            return;
        }
        // The old value is captured before the request because getGroupMemberScoreApi overwrites
        // the group's score before this callback runs. Example: 40 before and 45 after posts an
        // event from 40 to 45, while equal values post nothing.
        final int scoreOldValue = (int) lormetraGroupObject.getSocialScore();
        getGroupMemberScoreApi(lormetraGroupObject.Idenedi, UserConfig.getInstance().getIdentity(), null, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int httpStatusCapture, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean baseNetworkResponseBean) {
                try {
                    // The group is checked again because it may have been cleared while the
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

    /**
     * Parses the message as HTML. When the result carries no character styles, the raw message is
     * wrapped instead, so unformatted text is shown as stored rather than as the parser's output.
     * The parse itself runs before the try, so a parsing failure reaches the caller.
     */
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

    /**
     * Shares a post's image and text to Instagram. The text is the plain message unless an
     * Instagram-specific share message is set, followed by the hashtags. The image is the
     * social-metadata image, else the first attachment when it is a JPEG; without an image nothing
     * happens and no callback is made.
     */
    public void sharePostImageOnInstagram(BaseActivity baseActivity, AnnouncementData post, String tagsAsHashtags, ShareFileOnInstagramCallBack shareFileOnInstagramCallBack) {

        String sharePostMessage = CommonObjects.testEmpty(post.getMessage()) ? "" : getInstance().getProperSpannableStringFromAnnouncementMessage(post.getMessage()).toString() + "\n";
        if (post.getSocialMetaData().getShareMessages().containsKey(AnnouncementData.SocialMediaType.Instagram.name()) && !CommonObjects.testEmpty((String) post.getSocialMetaData().getShareMessages().get(AnnouncementData.SocialMediaType.Instagram.name())))
            sharePostMessage = (String) post.getSocialMetaData().getShareMessages().get(AnnouncementData.SocialMediaType.Instagram.name()) + "\n";
        final String messageToShare = sharePostMessage + tagsAsHashtags;

        String imageURl = "";

        if (post.getSocialMetaData() != null && !CommonObjects.testEmpty(post.getSocialMetaData().getImageUrl())) {
            imageURl = post.getSocialMetaData().getImageUrl();
        } else if (post.getAttachedFiles() != null && post.getAttachedFiles().size() > 0 && post.getAttachedFiles().get(0).getContentType().equals("image/jpeg")) {
            imageURl = post.getAttachedFiles().get(0).getDownloadUrl();

        }

        if (!CommonObjects.testEmpty(imageURl)) {
            // The cache file name comes from the URL's hash code, which may be negative, for
            // example "-1234.jpeg". The same URL always maps to the same file, so sharing the same
            // post again reuses the file instead of downloading it.
            String filename = imageURl.hashCode() + ".jpeg";

            File mFile = new File(baseActivity.getExternalCacheDir(), filename);
            if (!mFile.setWritable(true, false)) {
                AppLogger.INSTANCE.e("File", "Unable to give write access.");
            }
            if (!mFile.setReadable(true, false)) {
                AppLogger.INSTANCE.e("File", "Unable to give read access.");
            }

            // The download callback hides progress first, then shares the downloaded file, or
            // shows a failure toast when no file came back.
            if (!mFile.exists()) {
                baseActivity.showProgress();
                Ion.with(baseActivity).load(imageURl).write(mFile).setCallback((e, file) -> {
                    baseActivity.hideProgress();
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
    /**
     * isFromCache is true only when the metadata came from LinkPreviewManager's memory cache; the
     * model may be null when a crawl did not succeed.
     */
    public interface FetchMetaDataCallBack {
        void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFromCache);
    }

    /**
     * Unless the user turned off the copy dialog, a dialog shows the text and image path and
     * forwards its own share callback. Otherwise the text goes straight to the clipboard, a toast
     * confirms it, the image is shared, and the callback fires at once.
     */
    private void sharePostToInstagram(BaseActivity activity, String shareMessage, File postImageFile, ShareFileOnInstagramCallBack shareFileOnInstagramCallBack){
        if (!preferencesHelper.getBooleanPreference(AppPreferencesHelper.Companion.getPREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG())){
            PostCopiedDialogFragment copiedDialogFragment = new PostCopiedDialogFragment(activity);
            copiedDialogFragment.setSharedData(shareMessage, postImageFile.getAbsolutePath());
            copiedDialogFragment.show(activity.getSupportFragmentManager(), "");
            copiedDialogFragment.setShareFileOnInstagramCallBack(() -> {
                shareFileOnInstagramCallBack.onInstagramShare();
            });
        }else {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("shareData", shareMessage);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(activity, "Post Copied");
            CommonObjects.shareFileToInstagram(activity, Uri.fromFile(postImageFile), false);
            shareFileOnInstagramCallBack.onInstagramShare();
        }
    }

    /**
     * Swaps the profile image folder for its small variant; empty or null input is returned
     * unchanged. Example: ".../profileimages/a.png" becomes ".../profileimages-small/a.png".
     */
    public String getProfileThumbnailUrl(String profileUrl){
        String thumbnailUrl = profileUrl;
        if (!CommonObjects.testEmpty(profileUrl)){
            thumbnailUrl = profileUrl.replace("/profileimages/","/profileimages-small/");
        }
        return thumbnailUrl;
    }

    public interface AnnouncementPostMetaDataCallBack {
        void onSuccess(HashMap<String, String> result);
    }
    /**
     * Builds share metadata under the keys title, description and imageUrl and hands it to the
     * callback exactly once. Title and description fall back to the group name and the plain
     * message text. The image follows a precedence: social-metadata image, first attachment by
     * type, Technadopt material, then the preview of the first URL in the message; link previews
     * make the callback asynchronous.
     */
    public void getMetaDataForAnnouncementPost(AnnouncementData announcementData , AnnouncementPostMetaDataCallBack announcementPostMetaDataCallBack){
        HashMap<String, String> result = new HashMap<>();
        String baseUrl = RemoteConfigManager.getInstance().getIdendiApiSettings().getBaseWebSiteURLString();
        // Reads the selected group for its name and image, so a group must be selected before this
        // is called.
        String fullName = getLormetraGroupObject().getProfile().getFullName();
        // The post, audio and video defaults are all built from the same asset path under the
        // configured website base URL.
        String postDefaultImageUrl = baseUrl + "/assets/img/ic_share_default520.png";
        String audioDefaultImageUrl = baseUrl + "/assets/img/ic_share_default520.png";
        String videoDefaultImageUrl = baseUrl + "/assets/img/ic_share_default520.png";
        String imageUrl = postDefaultImageUrl;
        String title = !CommonObjects.testEmpty(announcementData.getSocialMetaData().getTitle()) ? announcementData.getSocialMetaData().getTitle() : fullName;
        String unescapedMessage = !CommonObjects.testEmpty(announcementData.getMessage()) ? getInstance().getProperSpannableStringFromAnnouncementMessage(announcementData.getMessage()).toString() : "";
        String description = !CommonObjects.testEmpty(announcementData.getSocialMetaData().getDescription()) ? announcementData.getSocialMetaData().getDescription() : unescapedMessage;
        result.put("title", title);
        result.put("description", description);
        // The first image guess is the group's thumbnail or the default asset. It survives only
        // when no branch below replaces it: no social image, no attachment, no Technadopt
        // material, and either no message, no URL in it, or a preview without an image.
        result.put("imageUrl", CommonObjects.testEmpty(getLormetraGroupObject().getProfile().ProfileImageUrl) ? baseUrl + "/assets/img/ic_share_default520.png" :  getProfileThumbnailUrl(getLormetraGroupObject().getProfile().ProfileImageUrl));
        if (!CommonObjects.testEmpty(announcementData.getSocialMetaData().getImageUrl())){
            result.put("imageUrl", announcementData.getSocialMetaData().getImageUrl());
            announcementPostMetaDataCallBack.onSuccess(result);
        }else {
            if (announcementData.getAttachedFiles() != null && announcementData.getAttachedFiles().size() > 0){
                Attachment attachment = announcementData.getAttachedFiles().get(0);
                // Only the first attachment counts. Example: image/jpeg uses its download URL,
                // video/mp4 the video default, audio/mpeg or audio/wav the audio default, and
                // anything else, such as image/png, the post default.
                switch (attachment.getContentType()){
                    case "image/jpeg":
                        imageUrl = attachment.getDownloadUrl();
                        break;
                    case "video/mp4":
                        imageUrl = videoDefaultImageUrl;
                        break;
                    case "audio/mpeg":
                        imageUrl = audioDefaultImageUrl;
                        break;
                    case "audio/wav":
                        imageUrl = audioDefaultImageUrl;
                        break;
                    default:
                        imageUrl = postDefaultImageUrl;
                        break;
                }
                result.put("imageUrl", imageUrl);
                announcementPostMetaDataCallBack.onSuccess(result);
            }else {
                // A non-null result includes the empty model that
                // getTechnadoptDataFromAnnouncementData builds for unrecognized material; it has
                // no video URL and so gets the post default below.
                TechnadoptTopicFileModel technadoptTopicFileModel = getTechnadoptDataFromAnnouncementData(announcementData);
                if (technadoptTopicFileModel != null){
                    if (!CommonObjects.testEmpty(technadoptTopicFileModel.getVideoURL())){
                        String videoLink = technadoptTopicFileModel.getVideoURL();
                        imageUrl = !CommonObjects.testEmpty(technadoptTopicFileModel.getDefaultThumbnail()) ? technadoptTopicFileModel.getDefaultThumbnail() : videoDefaultImageUrl;
                        result.put("imageUrl", imageUrl);
                        // The Technadopt thumbnail, or the video default, is stored first, and the
                        // link preview replaces it only when the preview carries an image URL.
                        fetchMetaDataFromLink(videoLink, new FetchMetaDataCallBack() {
                            @Override
                            public void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFromCache) {
                                if (linkMetaDataModel != null && !CommonObjects.testEmpty(linkMetaDataModel.getImageUrl())){
                                    result.put("imageUrl", linkMetaDataModel.getImageUrl());
                                }
                                announcementPostMetaDataCallBack.onSuccess(result);
                            }
                        });
                    }else {
                        imageUrl = postDefaultImageUrl;
                        result.put("imageUrl", imageUrl);
                        announcementPostMetaDataCallBack.onSuccess(result);
                    }
                }else {
                    if (!CommonObjects.testEmpty(announcementData.getMessage())){
                        // Only the first URL found in the message is previewed; a message without
                        // URLs keeps the group image chosen earlier.
                        ArrayList<String> urls = SearchUrls.matches(announcementData.getMessage());
                        if (urls.size() > 0){
                            String url = urls.get(0);

                            fetchMetaDataFromLink(url, new FetchMetaDataCallBack() {
                                @Override
                                public void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFromCache) {
                                    if (linkMetaDataModel != null && !CommonObjects.testEmpty(linkMetaDataModel.getImageUrl())){
                                        result.put("imageUrl", linkMetaDataModel.getImageUrl());
                                    }
                                    announcementPostMetaDataCallBack.onSuccess(result);
                                }
                            });
                        }else {
                            announcementPostMetaDataCallBack.onSuccess(result);
                        }
                    }else {
                        announcementPostMetaDataCallBack.onSuccess(result);
                    }
                }
            }
        }
    }

    /**
     * Returns link metadata from the memory cache when present, flagged as cached. Otherwise it
     * crawls the page inside a new single-use operation queue and reports the result, which is
     * null when the crawl did not succeed.
     */
    public void fetchMetaDataFromLink(String mUrl, FetchMetaDataCallBack fetchMetaDataCallBack){
        if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(mUrl)) {
            fetchMetaDataCallBack.onSuccess(LinkPreviewManager.sharedInstance().getmLinkPreviewCache().getLinkMetaDataModelFromMemoryCache(mUrl), true);
        }else {
            AndroidOperationQueue imageDownloadOperationQueue = new AndroidOperationQueue("DownloadQueue");
            imageDownloadOperationQueue.stop();
            imageDownloadOperationQueue.addOperation((androidOperation, bundle) -> {
                SourceContent sourceContent =  new TextCrawler().getLinkPreviewWithoutAsync(mUrl);
                LinkMetaDataModel linkMetaDataModel = null;
                if (sourceContent.isSuccess()){
                    // The first crawled image is used, or an empty string when the page had none.
                    // The model is cached under the final URL after redirects, so a later call
                    // with the original URL finds it in the cache only when the two URLs are
                    // equal.
                    linkMetaDataModel = new LinkMetaDataModel(sourceContent.getTitle(), sourceContent.getDescription(), sourceContent.getUrl(), sourceContent.getFinalUrl(), sourceContent.getImages().size() == 0 ? "" : sourceContent.getImages().get(0), sourceContent.getMediaType());
                    LinkPreviewManager.sharedInstance().getmLinkPreviewCache().putLinkMetaDataModelInMemoryCache(linkMetaDataModel.getFinalUrl(), linkMetaDataModel);
                }
                // The queue serves this one operation and is stopped before the callback, which
                // then runs from within the queued operation.
                imageDownloadOperationQueue.stop();
                fetchMetaDataCallBack.onSuccess(linkMetaDataModel, false);
            });
            imageDownloadOperationQueue.start();
        }
    }

    /**
     * Returns the material from the first Technadopt extra-data entry, or null when there is none.
     * Typed parsing is tried first; if it yields neither a name nor a video title, the raw JSON is
     * mapped by hand into a blog or webinar entry.
     */
    public TechnadoptTopicFileModel getTechnadoptDataFromAnnouncementData(AnnouncementData announcementData){
        TechnadoptTopicFileModel technadoptTopicFileModel = null;
        //Technadopt Handling.
        if (announcementData.getExtraData() != null && announcementData.getExtraData().size() > 0){
            for (AnnouncementData.ExtraData extraData1 : announcementData.getExtraData()){
                if (extraData1.getType().equals(IdenediEnums.TYPE_TECHNADOPT_MATERIAL)){
                    technadoptTopicFileModel = new Gson().fromJson(extraData1.getData() , TechnadoptTopicFileModel.class);
                    if (technadoptTopicFileModel == null || (CommonObjects.testEmpty(technadoptTopicFileModel.getName()) && CommonObjects.testEmpty(technadoptTopicFileModel.getVideoTitle()))){
                        technadoptTopicFileModel = null;
                    }
                    if (technadoptTopicFileModel == null) {
                        technadoptTopicFileModel = new TechnadoptTopicFileModel();
                        JsonObject jsonObject = new Gson().fromJson(extraData1.getData(), JsonObject.class);
                        if (jsonObject != null) {
                            String name = "";
                            String fileSize = "";
                            // A blog entry is recognized by Title and Url, a webinar by Title and
                            // WebinarId. Example: {"Title":"T","Url":"U"} gives name T, type blog,
                            // download URL U and U in the size field as well. JSON with neither
                            // pair gives a model with empty name and size and no type.
                            if (jsonObject.has("Title")
                                    && jsonObject.has("Url")) {
                                name = jsonObject.get("Title").getAsString();
                                fileSize = jsonObject.get("Url").getAsString();
                                technadoptTopicFileModel.setDownloadURL(fileSize);
                                technadoptTopicFileModel.setFileType("blog");
                            } else if (jsonObject.has("Title")
                                    && jsonObject.has("WebinarId")) {
                                name = jsonObject.get("Title").getAsString();
                                // For a webinar the size field carries the description as plain
                                // text, and the registration URL, when present, becomes the
                                // download URL.
                                String description = jsonObject.get("Description").getAsString();
                                fileSize = getInstance().getProperSpannableStringFromAnnouncementMessage(description).toString();
                                technadoptTopicFileModel.setFileType("webinar");
                                if (jsonObject.has("RegistrationUrl")) {
                                    technadoptTopicFileModel.setDownloadURL(jsonObject.get("RegistrationUrl").getAsString());
                                }
                            }
                            technadoptTopicFileModel.setName(name);
                            technadoptTopicFileModel.setFileSize(fileSize);
                        }
                    }
                    // Only the first matching entry is examined, even when that entry parses to an
                    // empty model.
                    break;
                }
            }
        }
        return technadoptTopicFileModel;
    }

    /**
     * Same lookup for a topic: the first Technadopt entry is parsed as a topic and null is
     * returned when it has no topic id.
     */
    public TechnadoptTopicModel getTechnadoptTopicDataFromAnnouncementData(AnnouncementData announcementData){
        TechnadoptTopicModel technadoptTopicModel = null;
        //Technadopt Handling.
        if (announcementData.getExtraData() != null && announcementData.getExtraData().size() > 0){
            for (AnnouncementData.ExtraData extraData1 : announcementData.getExtraData()){
                if (extraData1.getType().equals(IdenediEnums.TYPE_TECHNADOPT_MATERIAL)){
                    technadoptTopicModel = new Gson().fromJson(extraData1.getData() , TechnadoptTopicModel.class);
                    if (technadoptTopicModel == null || CommonObjects.testEmpty(technadoptTopicModel.getTopicId())){
                        technadoptTopicModel = null;
                    }
                    break;
                }
            }
        }
        return technadoptTopicModel;
    }

    /**
     * Empty links are ignored. Links on the app's dynamic-link domain are resolved through
     * Firebase first; every other link is handled directly by extractAndHandleDataFromLink.
     */
    public void onLinkClicked(String url, final BaseActivity baseActivity) {
        if (CommonObjects.testEmpty(url)) {
            return;
        }
        baseActivity.showProgress();
        if (url.contains(ca.getResourceString(R.string.dynamic_link_base))) {
            // A successful resolve with a link continues with the deep link; a successful resolve
            // without one, a cancellation, or a failure opens the original URL. On failure the
            // complete listener matches neither branch, so only the failure listener acts.
            FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(url)).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    PendingDynamicLinkData dynamicLinkData = task.getResult();
                    if (dynamicLinkData != null && dynamicLinkData.getLink() != null) {
                        extractAndHandleDataFromLink(baseActivity, dynamicLinkData.getLink().toString());
                    } else {
                        baseActivity.hideProgress();
                        baseActivity.startActivity(IntentUtils.openLink(url));
                    }
                } else if (task.isCanceled()) {
                    baseActivity.hideProgress();
                    baseActivity.startActivity(IntentUtils.openLink(url));
                }
            }).addOnFailureListener(e -> {
                baseActivity.hideProgress();
                AppLogger.INSTANCE.e(TAG, e.getMessage());
                baseActivity.startActivity(IntentUtils.openLink(url));
            });
        } else {
            extractAndHandleDataFromLink(baseActivity, url);
        }
    }

    /**
     * Lets FireBaseManager turn the link into intent extras, then handles the first known kind it
     * finds: product, activity, webinar or meeting, video, document or announcement. Each handled
     * kind returns; anything else falls through to opening the link itself.
     */
    private void extractAndHandleDataFromLink(final BaseActivity baseActivity, final String link) {

        FireBaseManager.getInstance().handelDeepLinking(link);

        Intent intent = FireBaseManager.getInstance().getIntentExtraData();

        if (intent != null) {

            if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA)) {

                String productId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_ID);
                String productName = intent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME);

                // Product links open details fetched from the server by product id.
                ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(baseActivity, productId, null);
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA)) {

                // The activity id extra is parsed as an int; a non-numeric value throws
                // NumberFormatException to the caller.
                int activityId = Integer.parseInt(intent.getStringExtra(IdenediEnums.KEY_EXTRA_ACTIVITY_ID));
                baseActivity.hideProgress();
                openActivityDetailsActivity(activityId, baseActivity);
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA)) {

                String webinarTitle = intent.getStringExtra(IdenediEnums.KEY_EXTRA_WEBINAR_TITLE);
                String webinarId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_WEBINAR_ID);

                String eventType = intent.getStringExtra(IdenediEnums.KEY_EXTRA_EVENT_TYPE);
                // Meeting links load the event by id and open its details once the LiveData
                // delivers it; other webinar links search webinars by title and open the one whose
                // id matches the link.
                if (!CommonObjects.testEmpty(eventType) && eventType.equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {

                    baseActivity.showProgress();

                    MutableLiveData<EventDataModel> eventListObject = new MutableLiveData<>();

                    EventsManager.getInstance().getEventByIdApi(webinarId,
                            eventListObject, (statusCode, error, response) -> {

                                baseActivity.hideProgress();
                                if (error != null) {
                                    AppLogger.INSTANCE.d("EVENT_DYNAMIC_LINK_ERROR", error.getErrorMessage());
                                    ca.showError(error);
                                }
                            });

                    // The observer is tied to the activity's lifecycle and opens details only for
                    // a non-null event; the stored link extras are cleared only at that point.
                    eventListObject.observe(baseActivity, webinarEvent -> {

                        if (webinarEvent != null) {

                            TechnadoptMaterialWebinarModel object = EventsManager.
                                    getInstance().getTechnadoptWebinarObjectFromEventObject(webinarEvent);

                            Intent eventsDetailsActivity = new Intent(baseActivity, EventsDetailsActivity.class);
                            eventsDetailsActivity.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, object);
                            baseActivity.startActivity(eventsDetailsActivity);

                            FireBaseManager.getInstance().setIntentExtraData(null);
                        }
                    });

                } else {
                    MutableLiveData<TechnadoptMaterialWebinarsResponseBean> liveData = new MutableLiveData<>();

                    // Searches the first page of up to 50 results by title. When none of them has
                    // the link's webinar id, nothing opens and the extras stay set.
                    ProductsManager.getInstance().getEducationMaterialsWebinars(webinarTitle,
                            0, 50, null, liveData, null, (statusCode, error, response) -> {
                                baseActivity.hideProgress();

                                if (error != null) {
                                    AppLogger.INSTANCE.d("EVENT_DYNAMIC_LINK_ERROR", error.getErrorMessage());
                                    baseActivity.showError(error);
                                }
                            });

                    liveData.observe(baseActivity, response -> {
                        if (response != null && response.getWebinarsList() != null && response.getWebinarsList().size() > 0) {

                            for (TechnadoptMaterialWebinarModel object : response.getWebinarsList()) {
                                if (object.getWebinarId().equals(webinarId)) {
                                    Intent eventsDetailsActivity = new Intent(baseActivity, EventsDetailsActivity.class);
                                    eventsDetailsActivity.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, object);
                                    baseActivity.startActivity(eventsDetailsActivity);

                                    FireBaseManager.getInstance().setIntentExtraData(null);
                                    break;
                                }
                            }

                        }
                    });
                }
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_VIDEO_DATA)) {
                baseActivity.hideProgress();
                // Extras are cleared before starting the player, since this branch needs no
                // further loading.
                FireBaseManager.getInstance().setIntentExtraData(null);

                String videoUrl = intent.getStringExtra(IdenediEnums.KEY_EXTRA_VIDEO_URL);

                Intent intentToVideo = new Intent(baseActivity, VideoPlayerActivity.class);
                intentToVideo.putExtra("videoUrl", videoUrl);
                baseActivity.startActivity(intentToVideo);
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_DOCUMENT_DATA)) {
                String documentDownloadUrl = intent.getStringExtra(IdenediEnums.KEY_EXTRA_DOCUMENT_DOWNLOAD_URL);
                String documentExtension = intent.getStringExtra(IdenediEnums.KEY_EXTRA_DOCUMENT_EXTENSION);

                if (!CommonObjects.testEmpty(documentDownloadUrl)) {
                    // The local name joins the URL's hash code and the extension from the link,
                    // for example "-1234.pdf" inside the external cache directory.
                    String fileNameWithExtension = documentDownloadUrl.hashCode() + "." + documentExtension;
                    File dowloadingFileName = baseActivity.getExternalCacheDir();
                    File file = new File(dowloadingFileName, fileNameWithExtension);
                    // Because the extension comes from the link, the resolved path is checked to
                    // still lie inside the cache directory; otherwise the download is refused with
                    // a toast.
                    if (!isInsideFolder(dowloadingFileName, file)) {
                        baseActivity.hideProgress();
                        ToastUtils.showToast(baseActivity, "Failed to download document. Try Again.");
                    } else if (!file.exists()) {
                        // An existing file is opened without downloading again. A new one is
                        // downloaded, and the extras are cleared only when a file actually
                        // arrived.
                        Ion.with(baseActivity).load(documentDownloadUrl).write(file).setCallback((e, result) -> {
                            baseActivity.hideProgress();

                            if (result != null) {
                                FireBaseManager.getInstance().setIntentExtraData(null);
                                CommonObjects.openFile(baseActivity, file);
                            } else {
                                ToastUtils.showToast(baseActivity, "Failed to download document. Try Again.");
                            }
                        });
                    } else {
                        baseActivity.hideProgress();
                        FireBaseManager.getInstance().setIntentExtraData(null);
                        CommonObjects.openFile(baseActivity, file);
                    }
                }
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA)) {

                String groupId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_GROUP_ID);
                String announcementId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID);

                MutableLiveData<AnnouncementData> announcementData = new MutableLiveData<>();
                // The announcement is loaded with the group id from remote settings, and the
                // stored push-notification extras are cleared as soon as the request answers.
                getInstance().getAnnouncementByGroupId(RemoteConfigManager.getInstance().getGroupSettings()
                                .getIdenedi(), announcementId, announcementData,
                        (statusCode, error, bean) -> {
                            PushNotificationsManager.getInstance().setIntentExtraData(null);

                            if (error != null) {
                                baseActivity.hideProgress();
                                baseActivity.showError(error);
                            }
                        });

                // Once the announcement arrives, the details screen opens with the selected group.
                // When no group is selected, that group is loaded, made the selected group, and
                // then passed along.
                announcementData.observe(baseActivity, announcementDataObject -> {
                    Intent postDetailsIntent = new Intent(baseActivity, PostDetailsActivity.class);
                    postDetailsIntent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementDataObject);

                    Member groupObject = getInstance().getLormetraGroupObject();
                    if (groupObject != null) {
                        baseActivity.hideProgress();
                        postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                        // Uses the same request code as openAnnouncementDetails.
                        baseActivity.startActivityForResult(postDetailsIntent, 1158);
                    } else {

                        MutableLiveData<Member> groupObjectLiveData = new MutableLiveData<>();
                        getInstance().getGroupObjectById(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(),
                                groupObjectLiveData, (statusCode, error, bean) -> {
                                    if (error != null) {
                                        baseActivity.hideProgress();
                                        baseActivity.showError(error);
                                    }
                                });

                        groupObjectLiveData.observe(baseActivity, object -> {
                            baseActivity.hideProgress();

                            getInstance().setLormetraGroupObject(object);

                            postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, object);
                            baseActivity.startActivityForResult(postDetailsIntent, 1158);
                        });
                    }
                });
                return;
            }

        }

        // No known dynamic link data: open the link itself
        baseActivity.hideProgress();
        // Clears the parsed extras before the link itself is opened.
        FireBaseManager.getInstance().setIntentExtraData(null);

        try {
            // YouTube and Vimeo links play in VideoPlayerActivity; a failure inside that check is
            // printed and the link is then treated as an ordinary one.
            if (YouTubeHelper.getInstance().isYouTubeUrl(link) ||
                    CommonObjects.isVimeoUrl(link)) {

                Intent intentToVideo = new Intent(baseActivity, VideoPlayerActivity.class);
                intentToVideo.putExtra("videoUrl", link);
                baseActivity.startActivity(intentToVideo);

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Links to application pages open the matching request form; every other link opens in the
        // browser through IntentUtils.
        if (link.contains("pages/applications") || link.contains("pages/defapplications")) {
            RequestsManager.getInstance().openRequestFormByDefinitionLink(baseActivity, link);

        } else
            baseActivity.startActivity(IntentUtils.openLinkDirectlyToChrome(link));
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The base always ends with a
     * separator, so a sibling such as "/cache2/f" does not pass as inside "/cache". A null base
     * means the current directory, and any IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = (base != null ? base : new File("")).getCanonicalPath();
            if (!basePath.endsWith(File.separator))
                basePath = basePath + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens the indicator details for the given id, passed as a string extra, with fixed values
     * for app type, mine and following.
     */
    private void openActivityDetailsActivity(int activityIndex, BaseActivity context) {
        System.out.println("activityId" + activityIndex);


        Intent indicatorDetailIntent = new Intent(context, ActivityDetailsActivity.class);
        indicatorDetailIntent.putExtra("indicatorId", activityIndex + "");
        indicatorDetailIntent.putExtra("appType", 0);
        indicatorDetailIntent.putExtra("isFromMine", false);
        indicatorDetailIntent.putExtra("isFromFollowing", true);

        context.startActivity(indicatorDetailIntent);

    }

    /**
     * Loads an announcement and opens its details, marked as coming from a notification and
     * optionally opening at the comments. An empty group id falls back to the group in remote
     * settings.
     */
    public void openAnnouncementDetails(BaseActivity baseActivity, String groupId, String announcementId, boolean isFromClickedComment) {

        MutableLiveData<AnnouncementData> announcementData = new MutableLiveData<>();
        baseActivity.showProgress();

        String currentGroup = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        if (CommonObjects.testEmpty(groupId))
            groupId = currentGroup;

        getInstance().getAnnouncementByGroupId(groupId, announcementId, announcementData,
                (statusCode, error, bean) -> {
                    // Both the notification extras and the link extras are cleared as soon as the
                    // request answers, success or not.
                    PushNotificationsManager.getInstance().setIntentExtraData(null);
                    FireBaseManager.getInstance().setIntentExtraData(null);

                    if (error != null) {
                        baseActivity.hideProgress();
                        baseActivity.showError(error);
                    }
                });

        announcementData.observe(baseActivity, announcementDataObject -> {
            Intent postDetailsIntent = new Intent(baseActivity, PostDetailsActivity.class);
            postDetailsIntent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementDataObject);
            postDetailsIntent.putExtra("isComingFromNotifiction", true);

            if (isFromClickedComment)
                postDetailsIntent.putExtra("onCommentClicked", true);

            // As in the link flow, a missing selected group is loaded and made the selected group
            // before the screen opens.
            Member groupObject = getInstance().getLormetraGroupObject();
            if (groupObject != null) {
                baseActivity.hideProgress();
                postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                baseActivity.startActivityForResult(postDetailsIntent, 1158);
            } else {

                MutableLiveData<Member> groupObjectLiveData = new MutableLiveData<>();
                getInstance().getGroupObjectById(RemoteConfigManager.getInstance().getGroupSettings()
                                .getIdenedi(), groupObjectLiveData, (statusCode, error, bean) -> {
                    if (error != null) {
                        baseActivity.hideProgress();
                        baseActivity.showError(error);
                    }
                });

                groupObjectLiveData.observe(baseActivity, object -> {
                    baseActivity.hideProgress();

                    getInstance().setLormetraGroupObject(object);

                    postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, object);
                    baseActivity.startActivityForResult(postDetailsIntent, 1158);

                });
            }
        });
    }

    /**
     * Fetches an invitation key for the group, builds a join link and message, and opens the share
     * sheet; errors from the key request are shown on the activity.
     */
    public void sendGroupInvitation(BaseActivity activity, String groupId, String groupTitle) {
        activity.showProgress();

        getGroupInvitationKeyApi(groupId, (statusCode, error, response) -> {
            activity.hideProgress();

            if (error != null) {
                activity.showError(error);

            } else {

                String key = response.responseString;
                String baseURL = ca.getResourceString(R.string.url_group_invite);

                //ebuild specific
                if (AndroidApplication.Companion.isStemeXeEBuildFlavor())
                    baseURL = ca.getEbuildSelectedDomain() + "auth/login/";

                // The group id and key are appended without URL encoding. Example: base B, group
                // G1 and key K9 give "B?gid=G1&key=K9".
                String link = baseURL + "?gid=" + groupId + "&key=" + key;
                String preText = "";

                AddonModel addon = getInstance().getAppAppearanceAddOn();

                // True only when the build is none of the listed flavors. In that case the
                // "_lormetra" message variants are used.
                boolean isOminus = !AndroidApplication.Companion.isStemeXeAppFlavor() && !AndroidApplication.Companion.isStemeXeEBuildFlavor() &&
                        !AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() && !AndroidApplication.Companion.isStemeXevvipbahrainFlavor() &&
                        !AndroidApplication.Companion.isStemeXeAMSFlavor() && !AndroidApplication.Companion.isMyDayFlavor() &&
                        !AndroidApplication.Companion.isStemeXeAlberwazFlavor() && !AndroidApplication.Companion.isStemeXeNSCPFlavor();

                // A non-empty invitation text from the appearance add-on is prepended to the join
                // message, which is formatted with the link alone. Otherwise the invitation
                // message is formatted with the group title and the link. In both cases the flavor
                // test above picks the resource variant.
                if (addon != null && addon.getPublicProperties() != null
                        && addon.getPublicProperties().containsKey(IdenediEnums.KEY_INVITATION_TEXT) &&
                        !CommonObjects.testEmpty((String) addon.getPublicProperties().get(IdenediEnums.KEY_INVITATION_TEXT))) {
                    String invitationText = addon.getPublicProperties().get(IdenediEnums.KEY_INVITATION_TEXT);

                    String defaultText = activity.ca.getResourceString(R.string.group_join_message);
                    if (isOminus)
                        defaultText = activity.ca.getResourceString(R.string.group_join_message_lormetra);

                    preText = invitationText + String.format(defaultText, link);

                } else {
                    preText = String.format(activity.ca.getResourceString(R.string.group_invitation_message), groupTitle, link);
                    if (isOminus)
                        preText = String.format(activity.ca.getResourceString(R.string.group_invitation_message_lormetra), groupTitle, link);
                }

                activity.startActivity(IntentUtils.shareText("Join us", preText));
            }
        });
    }

    /**
     * Asks the server for an app key and puts it, stripped of double quotes, into responseString
     * on the same response object; an empty key becomes a something-went-wrong dialog error.
     */
    public void getAppKeyByGroupId(String groupId, INetworkResponseCompetitionCallBack callBack) {
        PostToGetAppKeyByGroupIdNetworkRequest request = new PostToGetAppKeyByGroupIdNetworkRequest(278, groupId);
        NetworkManager.getInstance().execute(request, (statusCode, error, response) -> {

            Error errorObject = null;

            if (error != null) {
                errorObject = new Error();
                errorObject.setErrorType(ErrorType.DIALOG);
                errorObject.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) response;

                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        // Example: a raw body "\"K9\"" leaves K9 in responseString, which callers
                        // read from the response passed to the callback.
                        response.responseString = responseBean.str.replace("\"", "");
                    } else {
                        errorObject = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    errorObject = new Error(ErrorType.TOAST, e.getMessage());
                }
            }

            if (callBack != null)
                callBack.onCompetition(statusCode, errorObject, response);
        });
    }

    /**
     * Same flow as getAppKeyByGroupId for the invitation key used by sendGroupInvitation; server
     * failures are recorded in Crashlytics and reported as a dialog error.
     */
    public void getGroupInvitationKeyApi(String groupId, INetworkResponseCompetitionCallBack callBack) {
        PostGroupInvitationNetworkRequest request = new PostGroupInvitationNetworkRequest(71, groupId);
        NetworkManager.getInstance().execute(request, (statusCode, error, response) -> {

            Error errorObject = null;

            if (error != null) {
                errorObject = new Error();
                errorObject.setErrorType(ErrorType.DIALOG);
                errorObject.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) response;

                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        response.responseString = responseBean.str.replace("\"", "");
                    } else {
                        errorObject = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    errorObject = new Error(ErrorType.TOAST, e.getMessage());
                }
            }

            if (callBack != null)
                callBack.onCompetition(statusCode, errorObject, response);
        });
    }


    /**
     * Pushes the search result into res; a null res or an unexpected response type throws inside
     * the try and becomes a TOAST error.
     */
    public void searchGroupsApi(String term, int page, int size, String searchType, MutableLiveData<SearchBean> res,
                                INetworkResponseCompetitionCallBack callBack) {
        SearchGroupsNetworkRequest request = new SearchGroupsNetworkRequest(74,
                term, page, size, searchType);
        NetworkManager.getInstance().execute(request, (statusCode, error, response) -> {

            Error errorObject = null;

            if (error != null) {
                errorObject = new Error();
                errorObject.setErrorType(ErrorType.DIALOG);
                errorObject.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    res.setValue((SearchBean) response);
                } catch (Exception e) {
                    errorObject = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }

            if (callBack != null)
                callBack.onCompetition(statusCode, errorObject, response);
        });
    }

    // get groups
    public void fetchGroupsByAppId(
            final String appId,
            MutableLiveData<ArrayList<String>> groupsIdsData,
            INetworkResponseCompetitionCallBack callBack) {
        // groupsIdsData is optional; fetchAddOnsAndSetupConfigs passes null and reads the ids from
        // the response in its callback instead.
        GetGroupsByAppIdNetworkRequest request = new GetGroupsByAppIdNetworkRequest(
                185,
                appId
        );

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            else {
                try {
                    GroupsByAppIdResponseBean responseBean1 = (GroupsByAppIdResponseBean) responseBean;
                    if (groupsIdsData != null) {
                        groupsIdsData.setValue(responseBean1.getGroupIds());
                    }
                }
                catch (Exception ex) {
                    error = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }

            if (callBack != null) {
                callBack.onCompetition(
                        requestCode,
                        error,
                        responseBean
                );
            }
        });
    }

    public void fetchLoggedInUserGroups(
            final boolean isFull,
            MutableLiveData<MembersBean> membersBeanMutableLiveData,
            INetworkResponseCompetitionCallBack callBack)
    {
        // Unlike fetchGroupsByAppId the LiveData is required here; a null one throws inside the
        // try and becomes a TOAST error.
        GetLoggedInUserGroupsNetworkRequest request = new GetLoggedInUserGroupsNetworkRequest(
                isFull,
                177
        );

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            else {
                try {

                    MembersBean responseBean1 = (MembersBean) responseBean;
                    membersBeanMutableLiveData.setValue(responseBean1);
                }
                catch (Exception ex) {
                    error = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }

            if (callBack != null) {
                callBack.onCompetition(
                        requestCode,
                        error,
                        responseBean
                );
            }
        });
    }

    public void fetchLormetraSupportMemberData(
            BaseActivity activity)
    {
        // Loads the support member named in remote settings and stores it only when the LiveData
        // delivers a non-null member while the activity's lifecycle allows delivery.
        MutableLiveData<Member> lormetraSupportMember = new MutableLiveData<>();
        MembersManager.getInstance().getMemberByIdenedi(
                RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi(),
                lormetraSupportMember,
                null);
        lormetraSupportMember.observe(
                activity,
                member -> {
                    if (member != null) {
                        setLormetraSupportMemberObject(member);
                    }
                }
        );
    }

    public void makeAndRemoveAdminFromGroup(
            final String groupIdenedi,
            final String memberIdenedi,
            final boolean isMakeAdmin,
            final INetworkResponseCompetitionCallBack callBack)
    {
        PutMakeGroupAdminNetworkRequest request =
                new PutMakeGroupAdminNetworkRequest(72,
                        groupIdenedi,
                        memberIdenedi,
                        isMakeAdmin);
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
                // The server's only-admin refusal is reworded: a group id containing "_" gets the
                // contributor wording, any other id the admin wording. The callback is required
                // and is always invoked.
                if (!CommonObjects.testEmpty(exception.getMessage()) && exception.getMessage().contains("Cannot remove only admin of the group.")) {
                    String groupContributorErrorMessage = "You can't remove the only contributor of this group.";
                    String groupAdminErrorMessage = "You can't remove the only admin of this group.";

                    if (groupIdenedi.contains("_")) {
                        error.setErrorMessage(groupContributorErrorMessage);
                    } else {
                        error.setErrorMessage(groupAdminErrorMessage);
                    }
                }
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void removeMemberFromGroup(
            String groupIdenedi,
            String memberIdenedi,
            boolean isLogout,
            final INetworkResponseCompetitionCallBack callBack)
    {
        // Removes one member, passed as the first element of an idenedi query array.
        String queryParam = "idenedi[0]=" + memberIdenedi;
        DeleteGroupMembersNetworkRequest request = new DeleteGroupMembersNetworkRequest
                (
                        57,
                        isLogout,
                        queryParam,
                        groupIdenedi
                );
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
                try {
                    // The class test is exact, so an IdenediApiException subclass skips the
                    // contract check and goes to the message check. An IdenediApiException of
                    // another type keeps the generic message, and any failure while inspecting
                    // keeps it too.
                    if (exception.getClass().equals(IdenediApiException.class)) {
                        IdenediApiException exp = (IdenediApiException) exception;

                        if (exp.IdenediExceptionType.equals(IdenediApiException.MEMBER_HAS_ACTIVE_CONTRACT)) {
                            error.setErrorMessage(ca.getResourceString(R.string.dialog_message_can_not_remove_with_active_contracts));
                        }
                    }
                    else if (!CommonObjects.testEmpty(exception.getMessage())
                            && exception.getMessage().contains("A group must have at-least one admin.")) {
                        error.setErrorMessage(IdenediApiException.messageForGroupMustHaveOneAdmin);
                    }
                } catch (Exception exp) {
                    // keep the generic server error message
                }
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void postAnnouncementSendToTop(String groupIdenedi,
                                          String announcementIdenedi,
                                          final INetworkResponseCompetitionCallBack callBack
    ) {
        // Asks the server to move the announcement to the top; failures become a dialog error, and
        // the callback is required.
        PostGroupAnnouncementSendToTopRequest request = new PostGroupAnnouncementSendToTopRequest(
                290,
                groupIdenedi,
                announcementIdenedi
        );

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void updatePrivatePublicVisibility(
            final String isPublic,
            final String groupIdenedi,
            final boolean groupVisibility,
            final INetworkResponseCompetitionCallBack callBack)
    {
        // isPublic is a string, unlike the boolean groupVisibility; both go to the request
        // unchanged.
        PutPrivatePublickNetworkRequest request =
                new PutPrivatePublickNetworkRequest(
                        285,
                        isPublic,
                        groupIdenedi,
                        groupVisibility
                );
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void updateMemberTitleInGroup(
            final String memberIdenedi,
            final String groupIdenedi,
            final String updatedMemberTitle,
            final INetworkResponseCompetitionCallBack callBack)
    {
        // Sends the new member title as given; failures become a generic dialog error and the
        // callback is required.
        PutTitleInGroupNetworkRequest request =
                new PutTitleInGroupNetworkRequest(68,
                        memberIdenedi,
                        groupIdenedi,
                        updatedMemberTitle);

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void putAdminRole(
            final String memberIdenedi,
            final String groupIdenedi,
            final boolean isAdmin,
            final INetworkResponseCompetitionCallBack callBack)
    {
        // Sets or clears a member's admin role; failures become a generic dialog error and the
        // callback is required.
        PutAdminRoleNetworkRequest request =
                new PutAdminRoleNetworkRequest(68,
                        memberIdenedi,
                        groupIdenedi,
                        isAdmin);

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    // get group members
    public void getGroupMembersByType(String groupIdenedi,
                                      String memberTypeFilter,
                                      String termFilter,
                                      int page,
                                      int pageSize,
                                      MutableLiveData<MembersBean> liveData,
                                      final INetworkResponseCompetitionCallBack callBack)
    {
        // Pages through members filtered by type and term; the LiveData is required, and a null
        // one becomes a TOAST error.
        GetGroupMembersNetworkRequest request = new GetGroupMembersNetworkRequest
                (50,
                        groupIdenedi,
                        memberTypeFilter,
                        termFilter,
                        page,
                        pageSize);


        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            else {
                try {
                    MembersBean membersBean = (MembersBean) responseBean;
                    liveData.setValue(membersBean);
                }
                catch (Exception ex) {
                    error = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }

            if (callBack != null) {
                callBack.onCompetition(
                        requestCode,
                        error,
                        responseBean
                );
            }
        });
    }

    /**
     * Reads every language from the stored language add-on, active or not. Each entry value is
     * turned back into JSON and parsed twice, as a per-key Settings map and as a single settings
     * object; entries that fail are skipped. The string flags count as true only when equal to
     * "1".
     */
    public ArrayList<GroupLanguageDAO> getGroupLanguages() {
        ArrayList<GroupLanguageDAO> languages = new ArrayList<GroupLanguageDAO>();

        if (getGroupLanguagesAddOn() != null) {
            String jsonString = (String) getGroupLanguagesAddOn().getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);

            try {
                Map<String, Object> outputMap = new Gson().fromJson(jsonString, new TypeToken<HashMap<String, Object>>() {}.getType());

                // When the JSON data is absent or null, English is written as the stored default,
                // yet this call still returns an empty list; only later calls see English.
                if (outputMap == null) {
                    setDefaultEnglish();
                    return languages;
                }
                for (Map.Entry<String, Object> entry : outputMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    try {
                        final Gson gson = new Gson();
                        String valueJson = gson.toJson(value);
                        HashMap<String, Settings> valueMap = gson.fromJson(valueJson, new TypeToken<HashMap<String, Settings>>() {}.getType());
                        GroupLanguageSettingsDAO languageSettingsDAO = gson.fromJson(valueJson, GroupLanguageSettingsDAO.class);
                        Settings settings = languageSettingsDAO.getSettings();
                        boolean isActive = false;
                        boolean isEnabled = false;
                        boolean isDefault = false;
                        if (settings != null) {

                            String name = settings.getName();

                            isActive = settings.isActive() != null && Objects.requireNonNull(settings.isActive()).equalsIgnoreCase("1");
                            isEnabled = settings.isEnable() != null && settings.isEnable().equalsIgnoreCase("1");
                            isDefault = settings.isDefault() != null && settings.isDefault().equalsIgnoreCase("1");

                            // Arabic and French get fixed native-script names in place of the
                            // server's name; other codes keep the name the server sent.
                            if(settings.getCode()!=null && settings.getCode().equalsIgnoreCase("ar")){
                                name="العربية";
                            }

                            if(settings.getCode()!=null && settings.getCode().equalsIgnoreCase("fr")){
                                name="Français";
                            }
                            languages.add(new GroupLanguageDAO(name, settings.getCode(), isActive, isEnabled, isDefault, valueMap));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                // unreadable language data: return the languages collected so far
            }

        }

        return languages;
    }

    /**
     * Same parsing as getGroupLanguages, but the JSON comes from the argument and only entries
     * with enable "1" are kept, under the server's names. The stored add-on is only checked for
     * existence. Entries come from a HashMap, so list order follows hashing, not the JSON.
     */
    public ArrayList<GroupLanguageDAO> getGroupEnabledLanguages(String jsonString){
        ArrayList<GroupLanguageDAO> languages = new ArrayList<>();

        if (getGroupLanguagesAddOn() != null) {

            try {
                Map<String, Object> outputMap = new Gson().fromJson(jsonString, new TypeToken<HashMap<String, Object>>() {}.getType());

                if (outputMap == null) {
                    setDefaultEnglish();
                    return languages;
                }
                for (Map.Entry<String, Object> entry : outputMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    try {
                        final Gson gson = new Gson();
                        String valueJson = gson.toJson(value);
                        HashMap<String, Settings> languageData = gson.fromJson(valueJson, new TypeToken<HashMap<String, Settings>>() {}.getType());
                        GroupLanguageSettingsDAO languageSettingsDAO = gson.fromJson(valueJson, GroupLanguageSettingsDAO.class);
                        Settings settings = languageSettingsDAO.getSettings();
                        boolean isActive = false;
                        boolean isDefault = false;
                        if (settings != null) {

                            isActive = settings.isActive() != null && Objects.requireNonNull(settings.isActive()).equalsIgnoreCase("1");
                            isDefault = settings.isDefault() != null && Objects.requireNonNull(settings.isDefault()).equalsIgnoreCase("1");

                            if(settings.isEnable() != null && Objects.requireNonNull(settings.isEnable()).equalsIgnoreCase("1")){
                                languages.add(new GroupLanguageDAO(settings.getName(), settings.getCode(), isActive, true, isDefault, languageData));
                            }



                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } catch (Exception e) {
                // unreadable language data: return the languages collected so far
            }

        }

        return languages;
    }


    /**
     * Stores an English-only language list, active, enabled and default, as the stored add-on's
     * JSON data, replacing its whole property map; callers reach this only after
     * getGroupLanguagesAddOn returned non-null.
     */
    private void setDefaultEnglish() {
        HashMap<String, Settings> outputMap = new HashMap<String, Settings>();
        Settings englishSettings = new Settings();
        englishSettings.setCode("en");
        englishSettings.setName("English");
        englishSettings.setEnable("1");
        englishSettings.setActive("1");
        englishSettings.setDefault("1");

        outputMap.put("en", englishSettings);

        AddonModel addOn = getGroupLanguagesAddOn();
        HashMap<String, String> addOnPublicProperties = new HashMap<>();
        addOnPublicProperties.put(IdenediEnums.KEY_JSON_DATA, new Gson().toJson(outputMap));
        addOn.setPublicProperties(addOnPublicProperties);
        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), addOn);
    }

    // Collects the user's group ids, loads the group's add-ons and stores their settings in preferences and remote settings.
    public void fetchAddOnsAndSetupConfigs(INetworkResponseCompetitionCallBack callBack, boolean isAllowFreshFromServer) {
        // Three requests run in sequence: the app's groups, the user's sub-groups, then the
        // add-ons. The first two only build the id list used for access-list filters, and their
        // failures are ignored; the callback is invoked from the add-ons step.
        fetchGroupsByAppId(AndroidApplication.Companion.getFlavorAppId(), null, (commandId, error, response) -> {
            try {
                ArrayList<String> idenediListAll = new ArrayList<>();

                final String groupIdeniti = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
                try {
                    GroupsByAppIdResponseBean responseBeanAllGroups = (GroupsByAppIdResponseBean) response;
                    if (responseBeanAllGroups != null && responseBeanAllGroups.getGroupIds() != null) {
                        for (String homeGroup : responseBeanAllGroups.getGroupIds()) {
                            // Keeps app group ids that contain an underscore and the current group
                            // id. Example: current G1 with [G1_a, G2_b, G1] keeps only G1_a.
                            if (homeGroup.contains("_") && homeGroup.contains(groupIdeniti)) {
                                idenediListAll.add(homeGroup);
                            }
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                // This request also refreshes the application-wide sub-group cache used by
                // getSubGroupObjectBybGroupIdFromCache.
                getSubGroupsByParentGroupId(groupIdeniti, "UserType", true, isAllowFreshFromServer, null, (commandId1, error1, response1) -> {
                    try {
                        MembersBean responseBean = (MembersBean) response1;
                        if (responseBean != null && responseBean.memberList != null) {
                            for (Member member : responseBean.memberList) {
                                // Status is compared case-sensitively here, unlike the role checks
                                // above, so only exactly "Admin" or "Member" adds an id.
                                if (member.GroupMembershipStatus.equals("Admin") || member.GroupMembershipStatus.equals("Member")) {
                                    idenediListAll.add(member.Idenedi);
                                }
                            }
                        }
                    } catch (Exception exception) {
                    }

                    GetAllAddOnsNetworkRequest networkRequest = new GetAllAddOnsNetworkRequest(118, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
                    NetworkManager.getInstance().execute(networkRequest, (commandId2, error2, response2) -> {
                        com.belralor.lormetra.core.ion.Error err = null;
                        if (error2 != null) {
                            FirebaseCrashlytics.getInstance().recordException(error2);
                            err = new com.belralor.lormetra.core.ion.Error();
                            err.setErrorType(ErrorType.DIALOG);
                            String message = ca.getResourceString(R.string.error_message_failure_server);
                            // A server reply saying authorization was denied is reported as
                            // "Authorization failed"; any other failure uses the generic server
                            // message.
                            if (!CommonObjects.testEmpty(error2.getMessage()) && error2.getMessage().contains("Authorization has been denied for this request")) {
                                message = "Authorization failed";
                            }
                            err.setErrorMessage(message);
                        } else if (response2 != null) {
                            try {
                                AddonsResponseBean addonsResponseBean = (AddonsResponseBean) response2;
                                // An empty or absent add-on list goes to the reset branch at the
                                // end instead of the per-type handling.
                                if (addonsResponseBean.getAllAddonsList() != null && addonsResponseBean.getAllAddonsList().size() > 0) {

                                    ArrayList<AddonModel> highersAddons = new ArrayList<>();
                                    ArrayList<AddonModel> customTabs = new ArrayList<>();
                                    ArrayList<AddonModel> footerTabs = new ArrayList<>();
                                    ArrayList<AddonModel> chatBots = new ArrayList<>();

                                    // Host providers are configured from the full add-on list
                                    // before the per-type sort below.
                                    IStemexeHostImplementer.Companion
                                            .getIStemexeHost(preferencesHelper)
                                            .configStemexeProviders(addonsResponseBean.getAllAddonsList());

                                    AddonModel technadocAddon = null;
                                    AddonModel espAddon = null;
                                    AddonModel simpleStrataAddon = null;
                                    AddonModel powerBiAddon = null;
                                    AddonModel localizationAddon = null;
                                    AddonModel virtualOfficeAddon = null;
                                    AddonModel leadLineAddon = null;
                                    AddonModel appAppearanceAddon = null;
                                    AddonModel tabOrderAddon = null;
                                    AddonModel groupLanguagesAddon = null;
                                    AddonModel intajyAddon = null;
                                    AddonModel tildaAddon = null;
                                    AddonModel addOnOpportunityPro = null;
                                    AddonModel addOnEngPro = null;
                                    // One pass sorts the add-ons: list types collect every match,
                                    // while single types keep the first add-on of that type and
                                    // ignore later ones.
                                    for (AddonModel addonModel : addonsResponseBean.getAllAddonsList()) {
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TECHNADOPT) && technadocAddon == null) {
                                            technadocAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_ESP) && espAddon == null) {
                                            espAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB)) {
                                            customTabs.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_FOOTER_TAB)) {
                                            footerTabs.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                                            highersAddons.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA) && simpleStrataAddon == null) {
                                            simpleStrataAddon = addonModel;
                                        }

                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                                            chatBots.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_POWER_BI) && powerBiAddon == null) {
                                            powerBiAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS) && localizationAddon == null) {
                                            localizationAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE) && virtualOfficeAddon == null) {
                                            virtualOfficeAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_LEAD_LINE) && leadLineAddon == null) {
                                            leadLineAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_APP_APPEARANCE) && appAppearanceAddon == null) {
                                            appAppearanceAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES) && groupLanguagesAddon == null) {
                                            groupLanguagesAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TAB_ORDER) && tabOrderAddon == null) {
                                            tabOrderAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_INTAJY) && intajyAddon == null) {
                                            intajyAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TILDA) && tildaAddon == null) {
                                            tildaAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_ENG_PRO) && addOnEngPro == null) {
                                            addOnEngPro = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO) && addOnOpportunityPro == null) {
                                            addOnOpportunityPro = addonModel;
                                        }
                                    }
                                    // Custom and footer tab lists are saved on every successful
                                    // fetch, even when empty.
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_CUSTOM_TABS(), customTabs);
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_FOOTER_TABS(), footerTabs);

                                    // For each single add-on the rule is the same: present and
                                    // valid is saved, absent saves an empty model, and present but
                                    // lacking its key field writes nothing, so the previously
                                    // stored value stays.
                                    if (tabOrderAddon != null) {
                                        if (tabOrderAddon.getPublicProperties() != null && tabOrderAddon.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), tabOrderAddon);

                                            // The saved add-on is read back to get its tab-order
                                            // JSON. Chat stays enabled when there is no chat
                                            // entry, its viewOn is empty, or it mentions mobile.
                                            // Example: viewOn "web" disables chat, "web,mobile"
                                            // keeps it.
                                            AddonModel addOnHolder = getInstance().getTabOrderAddOn();
                                            AddOnJsonData addOnJsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(
                                                    addOnHolder
                                            );
                                            Type type = new TypeToken<ArrayList<TabOrderAndMenuData>>() {}.getType();
                                            ArrayList<TabOrderAndMenuData> addOnDataList = new Gson().fromJson(addOnJsonData.getData(), type);

                                            TabOrderAndMenuData chatObject = ca.ifChatExists(addOnDataList);
                                            boolean isMessagesEnable = (chatObject == null || CommonObjects.testEmpty(chatObject.getViewOn()) || chatObject.getViewOn().contains("mobile") || chatObject.getViewOn().contains("Mobile"));

                                            SharedPrefsUtil.setIsChatEnablePreference(isMessagesEnable);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), new AddonModel());
                                    }

                                    // The ENG_PRO, lead-line and opportunity add-ons each need a
                                    // domain property to be saved.
                                    if (addOnEngPro != null) {
                                        if (addOnEngPro.getPublicProperties() != null && addOnEngPro.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_END_PRO(), addOnEngPro);

                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_END_PRO(), new AddonModel());
                                    }

                                    if (leadLineAddon != null) {
                                        if (leadLineAddon.getPublicProperties() != null && leadLineAddon.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), leadLineAddon);

                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), new AddonModel());
                                    }

                                    if (addOnOpportunityPro != null) {
                                        if (addOnOpportunityPro.getPublicProperties() != null && addOnOpportunityPro.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_OPPORTUNITY_PRO(), addOnOpportunityPro);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_OPPORTUNITY_PRO(), new AddonModel());
                                    }

                                    // This add-on counts as valid with a client id in either its
                                    // public properties or its configuration; both checks save the
                                    // same object.
                                    if (intajyAddon != null) {
                                        if (intajyAddon.getPublicProperties() != null && intajyAddon.getPublicProperties().containsKey(IdenediEnums.KEY_CLIENT_ID)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), intajyAddon);
                                        }
                                        if (intajyAddon.getConfiguration() != null && intajyAddon.getConfiguration().containsKey(IdenediEnums.KEY_CLIENT_ID)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), intajyAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), new AddonModel());
                                    }

                                    if (tildaAddon != null) {
                                        // Saved only when both the public-key and the secret-key
                                        // properties are present.
                                        if (tildaAddon.getPublicProperties() != null && tildaAddon.getPublicProperties().containsKey(IdenediEnums.KEY_PUBLIC_KEY) && tildaAddon.getPublicProperties().containsKey(IdenediEnums.KEY_SECRET_KEY)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), tildaAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), new AddonModel());
                                    }

                                    if (appAppearanceAddon != null) {
                                        // Needs the organization-id property, which
                                        // getGroupAppAppearanceAddOnThemeId later parses as the
                                        // theme number.
                                        if (appAppearanceAddon.getPublicProperties() != null && appAppearanceAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), appAppearanceAddon);

                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), new AddonModel());
                                    }
                                    if (groupLanguagesAddon != null) {
                                        if (groupLanguagesAddon.getPublicProperties() != null && groupLanguagesAddon.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), groupLanguagesAddon);

                                            // Outside a group switch the language changes without
                                            // asking: when the app language is not among the
                                            // enabled ones, the default is applied at once.
                                            // Example: app en with enabled [ar] switches to ar.
                                            if (!isFromChooseAGroup) {
                                                ArrayList<GroupLanguageDAO> groupLanguages = getGroupEnabledLanguages(groupLanguagesAddon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA));
                                                ArrayList<String> langsEnabled = new ArrayList<>();
                                                String defaultLanguage = "en";
                                                langsEnabled.add("en");

                                                if (groupLanguages != null && groupLanguages.size() > 0) {
                                                    langsEnabled.clear();
                                                    defaultLanguage = groupLanguages.get(0).getLanguageKey();
                                                }

                                                if (groupLanguages != null) {
                                                    for (int i = 0; i < groupLanguages.size(); i++) {
                                                        langsEnabled.add(groupLanguages.get(i).getLanguageKey());
                                                        if (groupLanguages.get(i).isDefault()) {
                                                            defaultLanguage = groupLanguages.get(i).getLanguageKey();
                                                        }
                                                    }
                                                }
                                                if (defaultLanguage != null && langsEnabled.stream().noneMatch(LocaleManager.getLanguageFromAddon()::equalsIgnoreCase)) {
                                                    AndroidApplication.Companion.setAppLanguage(defaultLanguage, context);
                                                    LocaleManager.setNewUserPreferredLang(context, defaultLanguage);
                                                }
                                            }
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), new AddonModel());
                                    }
                                    preferencesHelper.saveObject("PREF_KEY_ADDONS_HIGHER", highersAddons);

                                    if (powerBiAddon != null) {
                                        // Power BI is saved only with a property map and a
                                        // non-empty access token.
                                        if (powerBiAddon.getPublicProperties() != null && !CommonObjects.testEmpty(powerBiAddon.getAccessToken())) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), powerBiAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), new AddonModel());
                                    }


                                    // For Technadopt, the access list joins the add-on's
                                    // organization ids with whatever ids its sub-group filter
                                    // returns for the collected group ids. The HashSet drops
                                    // duplicates, so the joined order is not fixed. Example:
                                    // organization ids "7,9" and a filtered "G1_a" give three ids
                                    // joined by commas.
                                    if (technadocAddon != null) {
                                        TechnadoptAccessTokenBean technadoptAccessTokenBean = new TechnadoptAccessTokenBean();
                                        technadoptAccessTokenBean.setAccessToken(ProductsManager.getInstance().getAccessToken());
                                        technadoptAccessTokenBean.setDomain(technadocAddon.getBaseUrl());

                                        RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                        Set<String> accessList = new HashSet<>();

                                        if (technadocAddon.getPublicProperties() != null) {
                                            technadoptAccessTokenBean.setApiBaseUrl(technadocAddon.getPublicProperties().get("domain"));
                                            if (technadocAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) &&
                                                    !CommonObjects.testEmpty(technadocAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
                                                accessList.addAll(Arrays.asList(technadocAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID).split(",")));
                                            }
                                            if (technadocAddon.getPublicProperties().containsKey(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST)) {
                                                String mySubGroupsIds = technadocAddon.getActualSubGroupsAccessListCommaSeparatedIds(idenediListAll);
                                                if (!CommonObjects.testEmpty(mySubGroupsIds)) {
                                                    accessList.addAll(Arrays.asList(mySubGroupsIds.split(",")));
                                                }
                                            }
                                        }

                                        String organizationId = "";
                                        if (accessList.size() > 0) {
                                            organizationId = TextUtils.join(",", accessList);
                                        }

                                        remoteAppSettings.getTechnadoptSettings().setAccessListIds(organizationId);
                                        remoteAppSettings.getTechnadoptSettings().setDomain(technadoptAccessTokenBean.getDomain());
                                        remoteAppSettings.getTechnadoptSettings().setTechnadoptAddOn(technadocAddon);
                                        RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);

                                        AppLogger.INSTANCE.e("TechnaDoptToken", technadoptAccessTokenBean.getDomain());

                                        preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", technadoptAccessTokenBean);
                                    } else {
                                        // Without Technadopt, the token object is emptied and the
                                        // home topic name cleared.
                                        preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", new TechnadoptAccessTokenBean());
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), "");
                                    }

                                    if (espAddon != null) {

                                        RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                        if (espAddon.getPublicProperties() != null) {
                                            // The ESP domain is the baseURL property with a
                                            // trailing slash added.
                                            String domain = espAddon.getPublicProperties().get("baseURL") + "/";
                                            String preOrgIDs = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID());
                                            String finalOrganizationId = "";

                                            Set<String> accessList = new HashSet<>();
                                            if (espAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) &&
                                                    !CommonObjects.testEmpty(espAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
                                                accessList.addAll(Arrays.asList(espAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID).split(",")));
                                            }
                                            if (espAddon.getPublicProperties().containsKey(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST)) {
                                                String mySubGroupsIds = espAddon.getActualSubGroupsAccessListCommaSeparatedIds(idenediListAll);
                                                if (!CommonObjects.testEmpty(mySubGroupsIds)) {
                                                    accessList.addAll(Arrays.asList(mySubGroupsIds.split(",")));
                                                }
                                            }
                                            if (accessList.size() > 0) {
                                                finalOrganizationId = TextUtils.join(",", accessList);

                                            }
                                            // A changed or first organization-id list empties the
                                            // stored ESP access token, so a new one is needed for
                                            // the new organizations.
                                            if (CommonObjects.testEmpty(preOrgIDs) || !preOrgIDs.equals(finalOrganizationId)) {
                                                AppLogger.INSTANCE.e(TAG, "ESP Organization Changed");
                                                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), new EspAccessTokenResponseBean());
                                            }


                                            remoteAppSettings.getEspSettings().setDomain(domain);
                                            remoteAppSettings.getEspSettings().setOrganizationId(finalOrganizationId);
                                            preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID(), remoteAppSettings.getEspSettings().getOrganizationId());
                                            RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);

                                            AppLogger.INSTANCE.e("ESP PublicProperties", espAddon.getPublicProperties().toString());
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_ESP(), espAddon);
                                        }
                                    } else {
                                        // Without ESP, its token, organization ids and stored
                                        // model are all reset.
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), new EspAccessTokenResponseBean());
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID(), "");
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_ESP(), new AddonModel());
                                    }
                                    if (simpleStrataAddon != null) {
                                        try {
                                            RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                            if (simpleStrataAddon.getPublicProperties() != null) {
                                                String domain = simpleStrataAddon.getPublicProperties().get("baseURL") + "/";
                                                String preOrgIDs = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID());
                                                String organizationId = simpleStrataAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
                                                String secondaryIds = simpleStrataAddon.getPublicProperties().get(IdenediEnums.KEY_SECONDARY_IDS);


                                                // A changed organization id empties the Simple
                                                // Strata token string before the settings are
                                                // updated.
                                                if (CommonObjects.testEmpty(preOrgIDs) || !preOrgIDs.equals(organizationId)) {
                                                    AppLogger.INSTANCE.e(TAG, "SIMPLE STRATA Organization Changed");
                                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), "");
                                                }
                                                remoteAppSettings.getSimpleStrataSettings().setDomain(domain);
                                                remoteAppSettings.getSimpleStrataSettings().setOrganizationId(organizationId);
                                                remoteAppSettings.getSimpleStrataSettings().setSimpleStrataAddOn(simpleStrataAddon);
                                                remoteAppSettings.getSimpleStrataSettings().setSecondaryIds(secondaryIds);
                                                remoteAppSettings.getSimpleStrataSettings().setJsonData(simpleStrataAddon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA));
                                                preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID(), remoteAppSettings.getSimpleStrataSettings().getOrganizationId());
                                                RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);

                                                // Starts the authorization-code and token exchange
                                                // for the new settings; no result callback is
                                                // passed.
                                                smartAuthenticateActivitiesTab(null);

                                                AppLogger.INSTANCE.e("SIMPLE STRATA PublicProperties", simpleStrataAddon.getPublicProperties().toString());
                                            }

                                        } catch (Exception e) {
                                            FirebaseCrashlytics.getInstance().recordException(e);

                                        }
                                    } else {
                                        // Without Simple Strata only its token and organization id
                                        // are cleared; its domain in remote settings keeps
                                        // whatever was set.
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), "");
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID(), "");
                                    }
                                    preferencesHelper.saveObject("PREF_KEY_ADDON_CHAT_BOT", chatBots);
                                } else {
                                    // With no add-ons, tab lists, higher add-ons, Power BI, ESP,
                                    // Technadopt, Simple Strata and chat bots are reset; the other
                                    // single add-on models keep their stored values.
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_CUSTOM_TABS(), new ArrayList<AddonModel>());
                                    preferencesHelper.saveObject("PREF_KEY_ADDONS_HIGHER", new ArrayList<AddonModel>());
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), new AddonModel());

                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), new EspAccessTokenResponseBean());
                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID(), "");

                                    preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", new TechnadoptAccessTokenBean());
                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), "");
                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID(), "");
                                    preferencesHelper.saveObject("PREF_KEY_ADDON_CHAT_BOT", new ArrayList<AddonModel>());
                                }
                            } catch (Exception exception) {
                                // A failure while storing is reported as a TOAST error and the
                                // method returns, so the callback is not called a second time.
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                err = new com.belralor.lormetra.core.ion.Error();
                                err.setErrorType(ErrorType.TOAST);
                                err.setErrorMessage(exception.getMessage());
                                callBack.onCompetition(commandId2, err, response2);
                                return;
                            }
                        }
                        // err stays null on success and when the server sent neither an error nor
                        // a body.
                        callBack.onCompetition(commandId2, err, response2);
                    });
                });
            } catch (Exception exception) {
                // A failure here, before the add-ons request starts, is only printed and no
                // callback follows.
                exception.printStackTrace();
            }
        });
    }
    //endregion

    public void postJoinGroupApi(String groupId, String inviteLinkKey, String emailAddress, INetworkResponseCompetitionCallBack callback) {
        // Joins by invite key or email; the error types INVALID_LINK_KEY and NOT_ALLOWED_COUNTRY
        // get their own messages.
        PostJoinGroupNetworkRequest networkRequest = new PostJoinGroupNetworkRequest(63, groupId);
        networkRequest.setEmailAddress(emailAddress);
        networkRequest.setInviteLinkKey(inviteLinkKey);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                // If the error is not an IdenediApiException, or its exception type is null, the
                // cast or the comparison throws. The catch then leaves this Error as DIALOG with
                // the generic server-failure message.
                try {
                    notificationError.setErrorType(ErrorType.DIALOG);
                    String errorMsg = ca.getResourceString(R.string.error_message_failure_server);
                    notificationError.setErrorMessage(errorMsg);
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equalsIgnoreCase("INVALID_LINK_KEY"))
                        errorMsg = ca.getResourceString(R.string.error_message_enter_valid_code);
                    else if (idenediExceptionType.equalsIgnoreCase("NOT_ALLOWED_COUNTRY"))
                        errorMsg = ca.getResourceString(R.string.error_message_country_not_available);
                    notificationError.setErrorMessage(errorMsg);
                } catch (Exception ex) {
                    //Exception Ignored.
                }
            } else if (responseBean != null) {
                try {
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBean;
                    // Success only logs the server's string; the raw response is passed on to the
                    // callback.
                    AppLogger.INSTANCE.d(TAG, defaultStringResponseBean.str);
                } catch (Exception ex) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.TOAST);
                    notificationError.setErrorMessage(ex.getMessage());
                }
            }

            if (callback != null) callback.onCompetition(id, notificationError, responseBean);
        };

        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    public void getGroupSummeryApi(final String groupID, final MutableLiveData<GroupSummary> groupSummary, INetworkResponseCompetitionCallBack callback) {
        // Fetches the summary that the 10-second timer merges into the selected group. Errors
        // carry ErrorType.NONE here, unlike the DIALOG errors of most wrappers.
        GetGroupSummeryNetworkRequest networkRequest = new GetGroupSummeryNetworkRequest(64, groupID);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.NONE);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError.setErrorMessage(errorMessage);
            } else if (responseBean != null) {
                try {
                    GroupSummary group = (GroupSummary) responseBean;
                    if (groupSummary != null)
                        groupSummary.setValue(group);
                } catch (Exception ex) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.NONE);
                    notificationError.setErrorMessage(ex.getMessage());
                }
            }
            if (callback != null) callback.onCompetition(id, notificationError, responseBean);
        };
        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    public void getGroupMemberScoreApi(final String groupID, String userId, final MutableLiveData<ScoreByMemberResponseBean> scoreByMember, INetworkResponseCompetitionCallBack callback) {
        // Requests the member's score; on success it goes into the LiveData, when given, and into
        // the selected group before the callback runs, which getUpdatedSocialScoreAndDoAnimation
        // relies on.
        GetScoreByMemberNetworkRequest networkRequest = new GetScoreByMemberNetworkRequest(144, groupID, userId);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.NONE);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError.setErrorMessage(errorMessage);
            } else {
                // A null responseBean with no error still reaches here. The LiveData is set to
                // null first, then getScore() throws if lormetraGroupObject is set. The LiveData
                // update is therefore not rolled back when the second step fails.
                try {
                    ScoreByMemberResponseBean scoreByMember1 = (ScoreByMemberResponseBean) responseBean;
                    if (scoreByMember != null)
                        scoreByMember.setValue(scoreByMember1);
                    if (lormetraGroupObject != null)
                        lormetraGroupObject.setSocialScore(scoreByMember1.getScore());
                } catch (Exception e) {
                    notificationError = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callback != null) callback.onCompetition(id, notificationError, responseBean);
        };
        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    public void getGroupObjectById(String groupID, final MutableLiveData<Member> groupObject, INetworkResponseCompetitionCallBack callback) {
        // Loads a group by id; the LiveData is optional but the callback is required.
        UserNetworkRequest networkRequest = new UserNetworkRequest(24, groupID);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError.setErrorMessage(errorMessage);
            } else {
                try {
                    Member group = (Member) responseBean;
                    if (groupObject != null)
                        groupObject.setValue(group);
                } catch (Exception ex) {
                    notificationError = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }
            callback.onCompetition(id, notificationError, responseBean);
        };
        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    private void registerDeviceTokenForGroupPush(String token) {
        // Registers for the group in remote settings at call time. The token is saved only on
        // success, so a failed registration is retried by the next check.
        PostPushRegisterNetworkRequest pushRegisterNetworkRequest = new PostPushRegisterNetworkRequest(167, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), token);
        NetworkManager.getInstance().execute(pushRegisterNetworkRequest, (id, exception, baseNetworkResponseBean) -> {
            if (exception == null) {
                AppLogger.INSTANCE.d(TAG, "Device Token Registered To Server.");
                preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER(), token);
            }
        });
    }

    public void unRegisterDeviceTokenForGroupPush(String token) {
        UnRegisterGroupPushNetworkRequest pushRegisterNetworkRequest = new UnRegisterGroupPushNetworkRequest(167, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), token);
        // The result is ignored; onChooseAGroup clears the stored token right away regardless.
        NetworkManager.getInstance().execute(pushRegisterNetworkRequest, (id, exception, baseNetworkResponseBean) -> {
        });
    }

    public void postNotificationEmailRequest(String email, INetworkResponseCompetitionCallBack callback) {
        PostNotificationEmailNetworkRequest networkRequest = new PostNotificationEmailNetworkRequest(288, email);

        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            try {
                // Only IdenediApiException errors get a message; for any other error the cast
                // fails first and the Error keeps only its DIALOG type.
                if (error != null) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.DIALOG);
                    String errorMsg = ca.getResourceString(R.string.error_message_failure_server);
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equalsIgnoreCase("INVALID_LINK_KEY"))
                        errorMsg = ca.getResourceString(R.string.error_message_enter_valid_code);
                    notificationError.setErrorMessage(errorMsg);
                }
            } catch (Exception Ex) {
                //Exception Ignored.
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void getPutNotificationEmailRequest(final String groupID, boolean enabled, String email, String keyCode, INetworkResponseCompetitionCallBack callback) {
        GetPutNotificationEmailNetworkRequest networkRequest = new GetPutNotificationEmailNetworkRequest(287, groupID, enabled);
        // Email and key code are sent only when enabling.
        if (enabled) {
            networkRequest.setEmail(email);
            networkRequest.setKeyCode(keyCode);
        }

        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            try {
                if (error != null) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.DIALOG);
                    String errorMsg = ca.getResourceString(R.string.error_message_failure_server);
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equalsIgnoreCase("INVALID_LINK_KEY"))
                        errorMsg = ca.getResourceString(R.string.error_message_enter_valid_code);
                    notificationError.setErrorMessage(errorMsg);
                }
            } catch (Exception Ex) {
                //Exception Ignored.
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupTypeByGroupId(String groupID, String groupTypeId, INetworkResponseCompetitionCallBack callback) {
        // Sets the group type; any failure becomes a generic dialog error.
        PutGroupTypeNetworkRequest networkRequest = new PutGroupTypeNetworkRequest(245, groupID, groupTypeId);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupCustomDomainByGroupId(String groupId, String appId, String groupDomain, INetworkResponseCompetitionCallBack callback) {
        PutGroupAppCustomDomainNetworkRequest networkRequest = new PutGroupAppCustomDomainNetworkRequest(277, groupId, appId, groupDomain);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                // A not-available reply gets its own message and an information title; other
                // failures keep the generic text.
                if (error.getClass().equals(IdenediApiException.class)) {
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_AVAILABLE)) {
                        errorMessage = ca.getResourceString(R.string.dialog_message_not_available);
                        notificationError.setErrorTitle(ca.getResourceString(R.string.dialog_title_information));
                    }
                }
                notificationError.setErrorMessage(errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void addUpdateGroupMembershipOptions(String groupID, String emailAddress, GroupMemberShipOptionsDAO dao, INetworkResponseCompetitionCallBack callback) {
        // Adds or updates membership options for an email.
        AddMembershipOptionsNetworkRequest networkRequest = new AddMembershipOptionsNetworkRequest(283, groupID, emailAddress, dao);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void deleteGroupMembershipOptions(String groupID, String emailAddress, INetworkResponseCompetitionCallBack callback) {
        DeleteMembershipOptionsNetworkRequest networkRequest = new DeleteMembershipOptionsNetworkRequest(282, groupID, emailAddress);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void getGroupMembershipOptions(String groupID, INetworkResponseCompetitionCallBack callback) {
        GetMembershipOptionsNetworkRequest networkRequest = new GetMembershipOptionsNetworkRequest(281, groupID);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            // A reply without a responseString also counts as failure.
            if (error != null || responseBean.responseString == null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupMembershipStatusOptions(String groupID, String emailAddress, boolean blockedEnabled, INetworkResponseCompetitionCallBack callback) {
        PutMembershipOptionsStatusNetworkRequest networkRequest = new PutMembershipOptionsStatusNetworkRequest(286, groupID, emailAddress, blockedEnabled);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupMembershipOptions(String groupID, String emailId, ArrayList<String> userScope, boolean employeesOnly, INetworkResponseCompetitionCallBack callback) {
        PutMembershipOptionsNetworkRequest networkRequest = new PutMembershipOptionsNetworkRequest(75, groupID, emailId, userScope);
        // employeesOnly is sent as the request's join-by-invitation-only flag.
        networkRequest.setGroupJoinByInvitationOnly(employeesOnly);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void addGroupMembersToGroup(String groupID, ArrayList<String> members, INetworkResponseCompetitionCallBack callback) {
        PostGroupMembersNetworkRequest networkRequest = new PostGroupMembersNetworkRequest(52, groupID, members);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void createGroup(String groupName, String groupId, String groupType, INetworkResponseCompetitionCallBack callback) {
        // Request id 51 is used when no group id is given and 266 otherwise; setGroupId receives
        // the id either way.
        PostGroupNetworkRequest networkRequest = new PostGroupNetworkRequest(CommonObjects.testEmpty(groupId) ? 51 : 266, groupName, groupType, new ArrayList<>());
        networkRequest.setGroupId(groupId);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                // The server's no-rights reply is reworded into a fixed message; any other failure
                // keeps the generic text.
                if (!CommonObjects.testEmpty(error.getMessage()))
                    errorMessage = error.getMessage().contains("User doesn't has rights to create group.") ? "User doesn't has rights to create a group." : errorMessage;
                notificationError.setErrorMessage(errorMessage);
            } else {
                try {
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBean;
                    // On success the returned string, with quotes stripped, goes into
                    // responseString; an empty string is reported as a something-went-wrong error.
                    if (!CommonObjects.testEmpty(defaultStringResponseBean.str)) {
                        responseBean.responseString = defaultStringResponseBean.str.replace("\"", "");
                    } else {
                        notificationError = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    notificationError = new Error(ErrorType.TOAST, e.getMessage());
                }
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void changeGroupName(String groupId, String newName, INetworkResponseCompetitionCallBack callback) {
        ChangeGroupNameNetworkRequest groupNetworkRequest = new ChangeGroupNameNetworkRequest(47, groupId, newName);
        NetworkManager.getInstance().execute(groupNetworkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void updateGroupVisibility(String groupId, String memberId, String group_visibility, boolean hideNumberOfMembers, INetworkResponseCompetitionCallBack callback) {
        // Updates visibility for the group and member, including whether the member count is
        // hidden.
        UpdateGroupVisibilityNetworkRequest groupNetworkRequest = new UpdateGroupVisibilityNetworkRequest(62, groupId, memberId, group_visibility);
        groupNetworkRequest.setHideNumberOfMembers(hideNumberOfMembers);
        NetworkManager.getInstance().execute(groupNetworkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void updateGroupAnnouncer(String groupId, String memberId, INetworkResponseCompetitionCallBack callback) {
        // Adds a member as announcer.
        PostGroupAnnouncersNetworkRequest groupNetworkRequest = new PostGroupAnnouncersNetworkRequest(88, groupId, memberId);
        NetworkManager.getInstance().execute(groupNetworkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public enum SocialScoreAction {
        LIKE, COMMENT, FACEBOOK_SHARE, LINKED_IN_SHARE, TWITTER_SHARE
    }

    /**
     * Same full-control rule as isLoggedInUserIsFulControlAdmin, applied to given values: admin
     * with a null or empty permission list.
     */
    public static boolean isGroupUserIsFulControlAdmin(boolean isAdmin, ArrayList<String> permissionList) {
        if (isAdmin) {
            if (permissionList == null || permissionList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean isContentCreator(ArrayList<String> permissionList) {
        // True only when the list holds the exact entry "ContentCreator".
        if (permissionList != null && permissionList.contains("ContentCreator")) {
            return true;
        }
        return false;
    }

    /**
     * Requests an authorization code for the Simple Strata client and exchanges it for an access token.
     *
     * @param callBack invoked with true when the access token call succeeds, false when it fails
     */
    public static void smartAuthenticateActivitiesTab(Function1<Boolean, Unit> callBack) {
        // If the authorization-code step fails, the callback is never invoked; the second step
        // assumes a DefaultStringResponseBean.
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getClientId(), null, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int requestIdentifier, Error exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                if (exception == null) {
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) baseNetworkResponseBean;
                    AuthenticationManager.getInstance().getSimpleStrataAccessTokenApi(defaultStringResponseBean.str, new INetworkResponseCompetitionCallBack() {
                        @Override
                        public void onCompetition(int requestIdentifier, Error exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                            if (exception == null) {
                                if (callBack != null)
                                    callBack.invoke(true);
                            } else {
                                if (callBack != null)
                                    callBack.invoke(false);
                            }
                        }
                    });

                }
            }
        });
    }

    public void updateGroupSocialScoreVisibility(
            String groupId,
            boolean isSocialScoreVisible,
            INetworkResponseCompetitionCallBack callBack
    ) {
        // Sets whether social scores are shown for the group; the callback is required.
        PutGroupScoreVisibilityNetworkRequest request = 
            new PutGroupScoreVisibilityNetworkRequest(
                88, 
                groupId, 
                isSocialScoreVisible
            );
        NetworkManager.getInstance().execute(request, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            callBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void getAnnouncementByGroupId(String groupId, String announcementId, MutableLiveData<AnnouncementData> responseBean, INetworkResponseCompetitionCallBack callBack) {
        // The announcement id is upper-cased before sending, so a null id throws before any
        // request.
        GetAnnouncementsDetail getAnnouncementsDetail = new GetAnnouncementsDetail(103, groupId, announcementId.toUpperCase());
        NetworkManager.getInstance().execute(getAnnouncementsDetail, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestIdentifier, Exception exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                Error error = null;
                if (exception != null) {
                    error = new Error();
                    error.setErrorType(ErrorType.DIALOG);
                    String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                    if (exception.getClass().equals(IdenediApiException.class)) {
                        IdenediApiException idenediApiException = (IdenediApiException) exception;
                        // Record-not-found and not-found replies get an announcement-not-found
                        // message.
                        if (idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND) ||
                                idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_FOUND)) {
                            errorMessage = ca.getResourceString(R.string.dialog_message_announcement_not_found);
                        }
                    }
                    error.setErrorMessage(errorMessage);
                } else {
                    try {
                        AnnouncementData responseBean1 = (AnnouncementData) baseNetworkResponseBean;
                        responseBean.setValue(responseBean1);
                    } catch (Exception exp) {
                        error = new Error(ErrorType.TOAST, exp.getMessage());
                    }
                }
                if (callBack != null) {
                    callBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
                }
            }
        });
    }

    /**
     * This method is used to get the Group Records
     *
     * @param groupId  is used to show data based on group
     * @param callBack receives the result of the request
     */
    public void getGroupRecords(String groupId, MutableLiveData<UserContactsBean> userContactsBeanMutableLiveData, INetworkResponseCompetitionCallBack callBack) {
        // Loads group contacts into a required LiveData.
        GetGroupContactsNetworkRequest request = new GetGroupContactsNetworkRequest(155, groupId);
        NetworkManager.getInstance().execute(request, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    UserContactsBean userContactsBean = (UserContactsBean) baseNetworkResponseBean;
                    userContactsBeanMutableLiveData.setValue(userContactsBean);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
            }
        });
    }

    /**
     * This method is used to get the Group Join Requests
     *
     * @param groupId                                is used to show data based on group
     * @param groupJoinRequestsBeanMutableLiveData   receives the join requests
     * @param iNetworkResponseCompetitionCallBack    receives the result of the request
     */
    public void getGroupJoinRequests(String groupId, MutableLiveData<GroupJoinRequestsBean> groupJoinRequestsBeanMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // Loads pending join requests into a required LiveData.
        GetGroupRequestsNetworkRequest getGroupRequestsNetworkRequest = new GetGroupRequestsNetworkRequest(65, groupId);
        NetworkManager.getInstance().execute(getGroupRequestsNetworkRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestIdentifier, Exception exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                Error error = null;
                if (exception != null) {
                    error = new Error();
                    error.setErrorType(ErrorType.DIALOG);
                    error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                } else {
                    try {
                        GroupJoinRequestsBean groupJoinRequestsBean = (GroupJoinRequestsBean) baseNetworkResponseBean;
                        groupJoinRequestsBeanMutableLiveData.setValue(groupJoinRequestsBean);
                    } catch (Exception exp) {
                        error = new Error(ErrorType.TOAST, exp.getMessage());
                    }
                }
                if (iNetworkResponseCompetitionCallBack != null) {
                    iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
                }
            }
        });
    }

    public void acceptIgnoreGroupJoinRequests(String groupId, int operationType, ArrayList<String> records, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // Accepts or ignores the listed join requests, as chosen by operationType.
        PostGroupAcceptIgnoreNetworkRequest postGroupAcceptIgnoreNetworkRequest = new PostGroupAcceptIgnoreNetworkRequest(88, groupId, records, operationType);
        NetworkManager.getInstance().execute(postGroupAcceptIgnoreNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * Creates a new announcement, schedules it, or edits an existing one.
     */
    public void createPostOrScheduleApi(String groupId, String title, String message, boolean pinOnTop, boolean isNotify,
                                        ArrayList<String> addOnList, ArrayList<String> tagList,
                                        AnnouncementData.ExtraData metaData,
                                        AnnouncementData.ExtraData documentsData,
                                        Date postOnDate, boolean isEditAnnouncement, String announcementId, String language,
                                        AnnouncementData.SocialMetaData socialMetaData,
                                        boolean isNotifyForPostToGroup,
                                        MutableLiveData<AnnouncementData> announcementDataMutableLiveData,
                                        INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {

        PostAnnouncementOrScheduledNewNetworkRequest postAnnouncementOrSchedulednetworkRequest =
                new PostAnnouncementOrScheduledNewNetworkRequest(
                        79, groupId, title, message, pinOnTop,
                        isNotify, addOnList, tagList, isNotifyForPostToGroup);

        postAnnouncementOrSchedulednetworkRequest.addExtraData(metaData);
        postAnnouncementOrSchedulednetworkRequest.addExtraData(documentsData);
        postAnnouncementOrSchedulednetworkRequest.setPostOn(postOnDate);
        postAnnouncementOrSchedulednetworkRequest.setLanguage(language);

        // Edit mode is used only when an id is given; otherwise the same request creates or
        // schedules a new post.
        if (isEditAnnouncement && !CommonObjects.testEmpty(announcementId)) {
            postAnnouncementOrSchedulednetworkRequest.setEditPost(true);
            postAnnouncementOrSchedulednetworkRequest.setAnnouncementInstanceId(announcementId);
        }

        postAnnouncementOrSchedulednetworkRequest.setSocialMetaData(socialMetaData);

        NetworkManager.getInstance().execute(postAnnouncementOrSchedulednetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                // A reply that the caller is not admin gets an unauthorized-to-post message.
                if (!CommonObjects.testEmpty(exception.getMessage()) && exception.getMessage().contains("Caller is not admin of the group.")) {
                    errorMessage = ca.getResourceString(R.string.error_message_un_authorize_to_post);
                }
                error.setErrorMessage(errorMessage);
            } else {
                try {
                    AnnouncementData announcementData = (AnnouncementData) baseNetworkResponseBean;
                    announcementDataMutableLiveData.setValue(announcementData);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void postNowScheduledPost(String groupId, String announcementId, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // Publishes a scheduled post now.
        PostNowScheduledAnnouncementNetworkRequest postNowScheduledAnnouncementNetworkRequest = new PostNowScheduledAnnouncementNetworkRequest(132, groupId, announcementId);
        NetworkManager.getInstance().execute(postNowScheduledAnnouncementNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void putScheduledPost(String groupId, String announcementId, Date postOnDate, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // Moves a scheduled post to a new date.
        PutScheduledAnnouncementRequest putNewScheduledAnnouncementRequest = new PutScheduledAnnouncementRequest(140, groupId, announcementId, postOnDate);
        NetworkManager.getInstance().execute(putNewScheduledAnnouncementRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void deleteOrDraftScheduledPost(String groupId, String announcementId, boolean isDraft, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        DeleteScheduledAnnouncementRequest deleteScheduledAnnouncementRequest = new DeleteScheduledAnnouncementRequest(139, groupId, announcementId);
        // isDraft turns the delete into a move to drafts on the request.
        deleteScheduledAnnouncementRequest.setSetAsDraft(isDraft);
        NetworkManager.getInstance().execute(deleteScheduledAnnouncementRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void getScheduledPosts(String groupId, String maxCount, String skipCount, MutableLiveData<ArrayList<AnnouncementData>> arrayListMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // The returned list is pushed into a required LiveData.
        GetGroupScheduledAnnouncementsNetworkRequest getGroupScheduledAnnouncementsNetworkRequest = new GetGroupScheduledAnnouncementsNetworkRequest(135, groupId, maxCount);
        NetworkManager.getInstance().execute(getGroupScheduledAnnouncementsNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    AnnouncementResponseBean responseBean = (AnnouncementResponseBean) baseNetworkResponseBean;
                    arrayListMutableLiveData.setValue(responseBean.getAnnouncementDataArrayList());
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * Member-only filtering depends on the selected group: admins send false, members true, and
     * without a status the ifMember argument decides; forceUpdate true forces member-only.
     * Example: admin with forceUpdate false sends false, with true sends true.
     */
    public void getSubGroupsByParentGroupId(String groupId, String maxCount, boolean ifMember, boolean forceUpdate, MutableLiveData<ArrayList<Member>> arrayListMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        GetSubGroupRequest getSubGroupRequest = new GetSubGroupRequest(244, groupId, maxCount);
        boolean onlyIfMember = ifMember;
        Member obj = getLormetraGroupObject();
        if (obj != null && !CommonObjects.testEmpty(obj.GroupMembershipStatus)) {
            boolean isAdmin = obj.GroupMembershipStatus.equalsIgnoreCase("admin");
            boolean isMember = obj.GroupMembershipStatus.equalsIgnoreCase("member");
            if (isAdmin) {
                onlyIfMember = false;
            } else if (isMember) {
                onlyIfMember = true;
            }
        }
        getSubGroupRequest.setOnlyIfMember((forceUpdate) ? forceUpdate : onlyIfMember);
        NetworkManager.getInstance().execute(getSubGroupRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    MembersBean membersBean = (MembersBean) baseNetworkResponseBean;
                    if (arrayListMutableLiveData != null) {
                        arrayListMutableLiveData.setValue(membersBean.memberList);
                    }
                    // Every successful response replaces the application-wide sub-group cache read
                    // by getSubGroupObjectBybGroupIdFromCache.
                    AndroidApplication.Companion.setCachedSubGroupsList(membersBean.memberList);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * This method is used post announcement tags
     * @param groupId is used to show data based on group
     * @param tagDataList is used to get appropriate tags
     * @param defaultStringArrayResponseBeanMutableLiveData receives the response
     * @param iNetworkResponseCompetitionCallBack           receives the result of the request
     */
    public void postGroupAnnouncementTags(String groupId, ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> tagDataList,
                                             MutableLiveData<DefaultStringArrayResponseBean> defaultStringArrayResponseBeanMutableLiveData,
                                             INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // Posts tag data and pushes the returned string array into a required LiveData.
        PostAnnouncementTagsNetworkRequest postAnnouncementTagsNetworkRequest = new PostAnnouncementTagsNetworkRequest(109, groupId, tagDataList);
        NetworkManager.getInstance().execute(postAnnouncementTagsNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    DefaultStringArrayResponseBean defaultStringArrayResponseBean = (DefaultStringArrayResponseBean) baseNetworkResponseBean;
                    defaultStringArrayResponseBeanMutableLiveData.setValue(defaultStringArrayResponseBean);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * This method is used to upload number of files to storage
     *
     * @param chosenFiles                                   are used to upload files to storage
     * @param defaultStringResponseBeanMutableLiveData      contain files url from server side
     * @param iNetworkResponseCompetitionCallBack           get http response main thread UI
     */
    public void uploadFiles(ArrayList<ChosenFile> chosenFiles, MutableLiveData<ArrayList<String>> defaultStringResponseBeanMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        (new Thread(() -> {
            // Every URL, online or uploaded, is added on the UI thread in the order the loop
            // reaches its file.
            ArrayList<String> uploadedFiles = new ArrayList<String>();

            // Uploads run one after another on this background thread, since each call is
            // synchronous; results are handed to the UI thread in the same order.
            for (ChosenFile chosenFile : chosenFiles) {
                try {
                    // Files already online are not uploaded again; their URL counts toward the
                    // total. When an online file completes the list, the live data is set and the
                    // callback fires there.
                    if (chosenFile.isOnlineFile()) {
                        AndroidOperation.runOnUiThread(() -> {
                            uploadedFiles.add(chosenFile.getFileUrl());
                            // Example: three files with one already online set the LiveData when
                            // the third URL is added, whichever kind it is; an online file calls
                            // the callback only then.
                            if (uploadedFiles.size() == chosenFiles.size()) {
                                defaultStringResponseBeanMutableLiveData.setValue(uploadedFiles);
                                iNetworkResponseCompetitionCallBack.onCompetition(176, null, null);
                            }
                        });
                        continue;
                    }
                    File file = new File(chosenFile.getOriginalPath());

                    PostFileNetworkRequest postFileNetworkRequest = new PostFileNetworkRequest(176, file);
                    postFileNetworkRequest.mFileName = chosenFile.getDisplayName();
                    postFileNetworkRequest.mFileContentType = chosenFile.getMimeType();

                    // Every uploaded file calls the callback, success or failure; a failed upload
                    // adds no URL, so the count never reaches the total and the LiveData is not
                    // set.
                    NetworkManager.getInstance().executeSynchronizeCall(postFileNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
                        AndroidOperation.runOnUiThread(() -> {
                            Error error = null;
                            if (exception != null) {
                                error = new Error();
                                error.setErrorType(ErrorType.DIALOG);
                                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_to_upload_file));
                            } else if (baseNetworkResponseBean != null) {
                                try {
                                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) baseNetworkResponseBean;
                                    // The returned URL has its double quotes stripped.
                                    responseBean.str = responseBean.str.replace("\"", "");
                                    uploadedFiles.add(responseBean.str);
                                    if (uploadedFiles.size() == chosenFiles.size()) {
                                        defaultStringResponseBeanMutableLiveData.setValue(uploadedFiles);
                                    }
                                } catch (Exception exp) {
                                    error = new Error(ErrorType.TOAST, exp.getMessage());
                                }
                            }
                            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
                        });

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })).start();
    }

    /**
     *  This method is used call Add or update addOn API
     *
     *     @param commonActions used to show errors and hide progress
     *     @param activity the screen showing progress, closed on success
     *     @param addonModel, is used to get appropriate add ons data
     */
    public void callAddUpdateAddOnApi(CommonActions commonActions, BaseActivity activity, AddonModel addonModel) {
        // Saves the add-on for the selected group with empty post data; on success the app
        // configuration is reloaded and the screen closes.
        activity.showProgress();
        PostAddOnData data = new PostAddOnData("","","","","","");
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addonModel, data ,(requestIdentifier, exception, baseNetworkResponseBean) -> {
            activity.hideProgress();
            if (exception != null) {
                commonActions.showError(exception);
            } else {
                // The reload result is not checked; progress is hidden and the screen goes back
                // whatever it returns.
                AddonsManager.getInstance().appConfigHasChanged((requestIdentifier1, exception1, baseNetworkResponseBean1) -> {
                    commonActions.hideProgress();
                    activity.onBackPressed();
                });
            }
        });
    }
}
