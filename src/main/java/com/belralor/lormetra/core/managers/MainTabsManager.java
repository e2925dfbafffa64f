/*
 * Builds the ordered list of main tabs shown for the selected group, and gives each tab its
 * display label and icon, through one lazily created shared instance. Candidate tabs come from
 * three places: a saved "customMenu" order in preferences, built-in default lists, and a group
 * tab-order add-on whose JSON is parsed with Gson. getCustomOrDefaultMenuOrder merges these
 * sources, and getAppMenuForSelectedGroup then filters the result by mobile visibility, build
 * flavor and add-on access, sorts it by order, and fixes where the landing, profile and language
 * tabs go. getGroupMenuFotTabCustomizationScreen builds the customization-screen list from the
 * add-on order, topped up with missing defaults. Remote config, group, add-on and user state are
 * queried afresh on each call, so results follow their current values.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainTabsManager {

    private final String TAG = MainTabsManager.this.getClass().getName();
    /**
     * Application context fetched when the instance is created; both helpers below are built from
     * it.
     */
    private final Context context = AndroidApplication.Companion.applicationContext();
    /**
     * The keys below are compared with String.equals against the key field of tab-order JSON
     * entries, so case and spaces count: "Engpro", "Score Card", "Members" and "Intajy" must
     * arrive exactly as written to map to a tab type.
     */
    private final String KEY_GROUP_MENU_IDENEDI = "idenedi";
    private final String KEY_GROUP_MENU_NOTIFICATION = "stemexeNotificationCenter";
    private final String KEY_MY_DAY = "myday";
    private final String KEY_VVIP_MY_PAGE = "mypage";
    private final String KEY_GROUP_MENU_CHAT = "chat";
    private final String KEY_GROUP_MENU_SOCIALMEDIA = "socialmedia";
    private final String KEY_GROUP_MENU_T_LIBRARY = "tlibrary";
    private final String KEY_GROUP_MENU_ESP = "esp";
    private final String KEY_GROUP_MENU_RECORDS = "espRecords";
    private final String KEY_GROUP_CLOCK_IN_OUT = "espAttendance";
    private final String KEY_GROUP_MENU_T_EVENTS = "tevents";
    private final String KEY_GROUP_MENU_K_POWER_BI = "kpowerbi";
    private final String KEY_GROUP_MENU_ISP = "isp";
    private final String KEY_GROUP_MENU_ENG_PRO = "Engpro";
    private final String ADD_ON_TYPE_OPPORTUNITY_PRO = "OpportunityPro";
    private final String KEY_GROUP_MENU_SS = "ss";
    private final String KEY_GROUP_MENU_SS_SOCIAL_CARD = "Score Card";
    /**
     * Each custom-tab key is this prefix followed by the add-on instance id, so instance id 42
     * gives "custom tab42". The add-on parsers recognise such keys with contains, then hand the
     * whole key to getAddOnInstanceIdFromCustomTabKey.
     */
    private final String KEY_GROUP_MENU_CUSTOM_TAB = "custom tab";
    private final String KEY_GROUP_MENU_HIGHER = "higher";
    private final String KEY_GROUP_MENU_MEMBER = "Members";
    private final String KEY_GROUP_MENU_LANGUAGE = "language";
    private final String KEY_GROUP_MENU_B_CARD = "bcard";
    private final String KEY_GROUP_MENU_PROFILE = "profile";
    private final String KEY_GROUP_MENU_INTAJY = "Intajy";
    private final String KEY_GROUP_MENU_BLOGS = "blogs";
    /**
     * Reads the saved "customMenu" order and the user-preferred-group-order flag; it is built once
     * in the constructor and is final.
     */
    private final AppPreferencesHelper preferencesHelper;
    /**
     * Used for resource strings, custom tab types, landing-page lookup, key lookup in parsed tab
     * data and the icon list; it is not final because setCa can swap it.
     */
    private CommonActions commonActions;
    /**
     * Set on the first getInstance call and reused after that; the constructor is public, so
     * separate instances with their own helpers can still be created.
     */
    private static MainTabsManager INSTANCE;

    /**
     * Both helpers are built from the application context. The preferences helper opens the
     * preference file named by AppPreferencesHelper and gets its own Gson for reading stored
     * objects such as the saved tab order.
     */
    public MainTabsManager() {
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Lazy singleton; synchronized so that two threads racing on the first call cannot each build
     * an instance.
     */
    public static synchronized MainTabsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MainTabsManager();
        }
        return INSTANCE;
    }

    /**
     * Swaps the CommonActions used by all later calls on this instance, which changes how custom
     * tab types, landing tabs, resource strings and icons are resolved. Lists that were already
     * returned keep what they were built with.
     */
    public void setCa(CommonActions commonActions) {
        this.commonActions = commonActions;
    }

    /**
     * Decides whether a tab with group tab data may appear in the mobile app; entries without that
     * data return false. A tab starts visible when viewOn is null and isIsvisible() is 1, or when
     * viewOn contains "mobile" in any case, so "Web,Mobile" passes and "Web" fails. The visibleBy
     * check afterwards can only turn this result off, never on.
     */
    private boolean isMenuViewOnForMobile(MainTabsViewPagerItem.MainTabMenu menuItem) {
        if (menuItem.getGroupTabOrderMenuData() != null) {
            boolean viewOnWeb = false;
            if ((menuItem.getGroupTabOrderMenuData().getViewOn() == null && menuItem.getGroupTabOrderMenuData().isIsvisible() == 1) || (!CommonObjects.testEmpty(menuItem.getGroupTabOrderMenuData().getViewOn()) && menuItem.getGroupTabOrderMenuData().getViewOn().toLowerCase().contains("mobile"))) {
                viewOnWeb = true;
            }

            // A null visibleBy leaves the flag as set above, and an empty list hides the tab
            // outright. A non-empty list hides the tab unless at least one of the user's group ids
            // comes back from AddonsManager.
            if (menuItem.getGroupTabOrderMenuData().getVisibleBy() != null) {
                if (menuItem.getGroupTabOrderMenuData().getVisibleBy().size() != 0) {
                    ArrayList<String> visibleIds = new ArrayList<>();
                    // The candidate ids are the selected group's id plus the id of each sub-group
                    // in the cached member list returned for this user.
                    visibleIds.add(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
                    for (Member member : AndroidApplication.Companion.getSubGroupsListInWhichUserIsMemberFromCachedMembersList()) {
                        visibleIds.add(member.Idenedi);
                    }

                    // Splitting on commas and collecting into a set only feeds the emptiness test.
                    // A reply of "a,a" becomes {a}, joins back to "a" and keeps the tab visible,
                    // while an empty reply yields no ids and hides the tab.
                    Set<String> uniqueIds = new HashSet<>();
                    String userVisibleGroups = AddonsManager.getInstance().getGroupsVisibleByListCommaSeparatedIds(visibleIds, menuItem.getGroupTabOrderMenuData().getVisibleBy());
                    if (!CommonObjects.testEmpty(userVisibleGroups)) {
                        String[] dataInArray = userVisibleGroups.split(",");
                        uniqueIds.addAll(Arrays.asList(dataInArray));
                    }
                    userVisibleGroups = "";
                    if (uniqueIds.size() > 0) {
                        userVisibleGroups = TextUtils.join(",", uniqueIds);
                    }

                    if (CommonObjects.testEmpty(userVisibleGroups)) {
                        viewOnWeb = false;
                    }
                } else {
                    viewOnWeb = false;
                }
            }
            return viewOnWeb;
        } else {
            return false;
        }
    }

    /**
     * Returns the viewOn text for an item, which must carry group tab data because that data is
     * read without a null check. isIsvisible() of 1 gives "Web,Mobile", but any non-null viewOn
     * replaces it, even an empty one, so viewOn "" with isIsvisible() 1 returns "".
     */
    public String getViewOnFromMainTabMenu(MainTabsViewPagerItem.MainTabMenu menuItem) {
        String viewOn = "";
        if (menuItem.getGroupTabOrderMenuData().isIsvisible() == 1) {
            viewOn = "Web,Mobile";
        }
        if (menuItem.getGroupTabOrderMenuData().getViewOn() != null) {
            viewOn = menuItem.getGroupTabOrderMenuData().getViewOn();
        }
        return viewOn;
    }

    /**
     * Builds the final mobile tab list in five passes: collect the allowed items from the merged
     * order, drop sub-tabs of parents hidden on mobile, drop type-6 custom tabs with nothing to
     * list, sort by order with the landing tab first, then move profile and language to the end.
     * With fromTabCustomizationPreviewScreen true, every access flag is forced on and the mobile
     * visibility test is skipped, so only the flavor, child-account and type checks still filter.
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getAppMenuForSelectedGroup(boolean fromTabCustomizationPreviewScreen) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuList = new ArrayList<>();
        boolean espAccess = false;
        boolean technadoptAccess = false;
        boolean simpleStrataAccess = false;
        boolean espShowBoardMenu = false;
        boolean kpowerBiAccess = false;
        boolean higherAccess = false;
        boolean intajyAccess = false;
        boolean enggProAccess = false;
        boolean oppPro = false;

        // Outside preview, each flag reflects current remote settings and add-ons. espAccess needs
        // a domain and an organization id, and technadoptAccess needs a domain and access list
        // ids. simpleStrataAccess needs only a domain, kpowerBiAccess needs an add-on with an
        // instance id, and higherAccess needs at least one add-on.
        if (!fromTabCustomizationPreviewScreen) {
            if (RemoteConfigManager.getInstance().getEspSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain())) {
                espAccess = true;
            }

            // A domain alone is not enough here: an empty organization id turns espAccess back
            // off, so REQUESTS and RECORDS stay out of the list.
            if (espAccess) {
                if (CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getOrganizationId())) {
                    espAccess = false;
                }
            }

            if (RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())) {
                technadoptAccess = true;
            }

            // Null or empty access list ids withdraw technadoptAccess, which is the only gate on
            // the PRODUCTS tab.
            if (technadoptAccess) {
                if (RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds() == null || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds())) {
                    technadoptAccess = false;
                }
            }

            if (RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain())) {
                simpleStrataAccess = true;
            }

            if (RemoteConfigManager.getInstance().getExSettings() != null) {
                espShowBoardMenu = RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
            }

            if (GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId())) {
                kpowerBiAccess = true;
            }

            if (GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0) {
                higherAccess = true;
            }

            intajyAccess = AddonsManager.getInstance().isIntajyAddOnConfigured();
            enggProAccess = AddonsManager.getInstance().isEngProAddOnConfigured();
            oppPro = AddonsManager.getInstance().isOpportunityProAddOnConfigured();
        } else {
            // Preview shows every add-on tab the group could have, whatever is actually
            // configured.
            espAccess = true;
            technadoptAccess = true;
            simpleStrataAccess = true;
            kpowerBiAccess = true;
            higherAccess = true;
            intajyAccess = true;
            enggProAccess = true;
            oppPro = true;
        }

        // Read once; the only use below is gating the CHAT tab.
        boolean isChildAccount = UserConfig.getInstance().isChildAccount();
        // Already merged from the saved user order, the built-in defaults and the group add-on
        // data. The loop below removes entries from this list in place.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = getCustomOrDefaultMenuOrder(fromTabCustomizationPreviewScreen);
        ArrayList<MainTabsViewPagerItem.MainTabMenu> originalList = new ArrayList<>();
        MainTabsViewPagerItem.MainTabMenu profileTabMenu = null;
        MainTabsViewPagerItem.MainTabMenu languageTabMenu = null;
        // Set when a LANGUAGE entry is seen; languageTabMenu keeps the last one seen so it can be
        // appended after the profile tab.
        boolean clearArray = false;

        // The first branch wins. An item with group data that is hidden on mobile is never added,
        // even when its type would pass a later branch, and outside preview its listed sub-tabs
        // are also pulled out of menuOrderList.
        for (int i = 0; i < menuOrderList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu menuItem = menuOrderList.get(i);
            if (menuItem.getGroupTabOrderMenuData() != null && !fromTabCustomizationPreviewScreen && !isMenuViewOnForMobile(menuItem)) {
                if (!isMenuViewOnForMobile(menuItem)) {
                    // Walking backwards means each removal only shifts indexes this inner loop has
                    // already visited, so no candidate is skipped.
                    for (int j = menuOrderList.size() - 1; j >= 0; j--) {
                        MainTabsViewPagerItem.MainTabMenu menuItem2 = menuOrderList.get(j);
                        if (menuItem.getGroupTabOrderMenuData().getData() != null && menuItem.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0 && menuItem2.getGroupTabOrderMenuData() != null && menuItem.getGroupTabOrderMenuData().getData().getSubTabs().contains(menuItem2.getGroupTabOrderMenuData().getKey())) {
                            menuOrderList.remove(j);
                            // A removal before i shifts the current item one place left, and
                            // decrementing i keeps the outer i++ landing on the next unvisited
                            // item. For example, with i=5 and a sub-tab removed at j=2, i becomes
                            // 4 and the loop resumes with the item that used to sit at 6.
                            if (j < i) {
                                i--;
                            }
                        }
                    }
                }
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.MYDAY && AndroidApplication.Companion.isMyDayFlavor()) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.MY_ITINERARY && AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                // Custom, news, profile, business card, blogs and events tabs need no access flag.
                // Types with no branch in this chain, such as BOARDS, NOTIFICATIONCENTER,
                // SOCIALMEDIA and CLOCK_IN_OUT, never reach the result.
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.NEWS) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.MEMBERS && (AndroidApplication.Companion.isStemeXeFlavor() || AndroidApplication.Companion.isLormetraFlavor())) {
                // MEMBERS appears only in the two flavors named in its condition, whatever the
                // group data says.
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.BUSINESS_CARD) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.BLOGS) {
                menuList.add(menuItem);
            } else if (technadoptAccess && menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.EVENTS) {
                menuList.add(menuItem);
            } else if ((menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.REQUESTS || menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.RECORDS) && espAccess) {
                menuList.add(menuItem);
            } else if (simpleStrataAccess && (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.ACTIVITIES || menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SCORE_CARD)) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.ENG_PRO && enggProAccess) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO && oppPro) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.VACANCIES && higherAccess) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.POWER_BI && kpowerBiAccess) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT && isChildAccount) {
                // CHAT is kept only for child accounts; getCustomOrDefaultMenuOrder inserts a CHAT
                // entry without tab data at the front for exactly those accounts.
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.INTAJY && intajyAccess) {
                menuList.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                // LANGUAGE is held back rather than added, so neither the sort nor the
                // landing-page step can move it.
                clearArray = true;
                languageTabMenu = menuItem;
            }
        }

        // Snapshot of the kept items. The next pass removes from this copy, so menuList can still
        // be scanned by index.
        originalList.addAll(menuList);

        // Second sweep for sub-tabs of hidden parents. The first loop removed them from
        // menuOrderList, but a sub-tab that came before its parent had already been added to
        // menuList by then, and this pass takes it out of the result.
        for (int i = 0; i < menuOrderList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu menuItem = menuOrderList.get(i);
            if (menuItem.getGroupTabOrderMenuData() != null && !fromTabCustomizationPreviewScreen && !isMenuViewOnForMobile(menuItem)) {
                if (!isMenuViewOnForMobile(menuItem)) {
                    if (menuItem.getGroupTabOrderMenuData() != null) {
                        for (int j = 0; j < menuList.size(); j++) {
                            MainTabsViewPagerItem.MainTabMenu menuItem2 = menuList.get(j);
                            if (menuItem.getGroupTabOrderMenuData().getData() != null && menuItem.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0 && menuItem2.getGroupTabOrderMenuData() != null && menuItem.getGroupTabOrderMenuData().getData().getSubTabs().contains(menuItem2.getGroupTabOrderMenuData().getKey())) {
                                // indexOf finds the first matching entry in the copy; -1 means
                                // another hidden parent already removed it.
                                int index = originalList.indexOf(menuList.get(j));
                                if (index != -1) {
                                    originalList.remove(index);
                                }
                            }
                        }
                    }
                }
            }
        }

        // menuList now holds the filtered items; originalList is emptied so it can be reused for
        // the landing-page reordering.
        menuList.clear();
        menuList.addAll(originalList);
        originalList.clear();
        // Removals are collected first and applied afterwards, so the loop index and
        // getCustomMoreTabs both see the complete list while it is being checked.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> removeMenuList = new ArrayList<>();
        for (int i = 0; i < menuList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu data = menuList.get(i);
            int tabType = commonActions.getCustomTabType(data);
            // Custom tab type 6 lists other tabs; drop it when it would be empty
            if (tabType == 6) {
                // getCustomMoreTabs receives the current menuList, so what a type-6 tab would list
                // depends on which tabs are still present at this step.
                ArrayList<com.belralor.lormetra.features.main.MoreTabMenuItem> menuData = CommonObjects.getCustomMoreTabs(data, menuList, preferencesHelper, commonActions);
                if (menuData.size() == 0) {
                    removeMenuList.add(data);
                }
            }
        }

        for (int i = 0; i < removeMenuList.size(); i++) {
            menuList.remove(menuList.indexOf(removeMenuList.get(i)));
        }

        // This sorts ascending by the order value, and entries without group tab data sort
        // first. Collections.sort is stable, so entries with equal order keep their
        // current relative position. The group defaults give ENG_PRO and OPPORTUNITY_PRO the same
        // order, 11, so they stay in list order.
        Collections.sort(menuList, Comparator.comparingInt(o -> o.getGroupTabOrderMenuData() == null ? Integer.MIN_VALUE : o.getGroupTabOrderMenuData().getOrder()));

        // When a landing-page tab is found, it is placed first. Every other entry whose landing
        // flag equals "1", ignoring case, is left out of the rest of the list. Only "1" counts as
        // landing at this point. Entries without tab data or without a flag are kept.
        MainTabsViewPagerItem.MainTabMenu homeTabData = commonActions.isLandingPageExists(menuList);
        if (homeTabData != null) {
            originalList.addAll(menuList);
            menuList.clear();
            menuList.add(0, homeTabData);
            for (int i = 0; i < originalList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu menuData = originalList.get(i);
                if (menuData.getGroupTabOrderMenuData() == null || !"1".equalsIgnoreCase(menuData.getGroupTabOrderMenuData().getIsLandingPageTab())) {
                    menuList.add(originalList.get(i));
                }
            }
        }

        // Profile is pulled out of sorted order and appended last; if several PROFILE entries
        // exist, only the last one survives.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> finalMenuList = new ArrayList<>();
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                profileTabMenu = menuList.get(i);
            } else {
                finalMenuList.add(menuList.get(i));
            }
        }

        if (profileTabMenu != null) {
            finalMenuList.add(profileTabMenu);
        }

        // Language follows profile as the very last tab. For example, a sorted list [NEWS, EVENTS,
        // PROFILE, BLOGS] plus a held LANGUAGE ends as [NEWS, EVENTS, BLOGS, PROFILE, LANGUAGE].
        if (clearArray) {
            finalMenuList.add(finalMenuList.size(), languageTabMenu);
        }

        return finalMenuList;
    }

    /**
     * Chooses the tab order before any filtering. It starts from the built-in list, swaps in the
     * saved "customMenu" list when that list is non-empty, then rebuilds the result from
     * getDefaultMenuOrderForGroup entries so that each item carries group tab data and add-on
     * orders. Outside preview, a group tab-order add-on replaces the result entirely when the user
     * prefers the group order or has no saved order.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> getCustomOrDefaultMenuOrder(boolean fromTabCustomizationPreviewScreen) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = getAllDefaultMenuOrder();
        ArrayList<MainTabsViewPagerItem.MainTabMenu> customMenu = new ArrayList<>();
        try {
            Type type = new TypeToken<List<MainTabsViewPagerItem.MainTabMenu>>() {
            }.getType();
            // Uses the same preference key that isUserMenuCustomizationSaved reads. If reading or
            // casting fails, customMenu keeps its empty initial list and the built-in order stays.
            customMenu = (ArrayList<MainTabsViewPagerItem.MainTabMenu>) preferencesHelper.getObjectByType("customMenu", type);
            if (customMenu != null && customMenu.size() > 0) {
                menuOrderList = customMenu;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Group defaults carry keys, landing flags, visibleBy lists and orders copied from the
        // tab-order add-on; the later sort and visibility checks depend on these.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> groupMenuOrderFromAddon_orig = getDefaultMenuOrderForGroup();

        // Both lists have entries on every path shown here, because the built-in and group default
        // builders add fixed tabs unconditionally, so the merge runs on each call.
        if (menuOrderList.size() > 0 && groupMenuOrderFromAddon_orig.size() > 0) {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
            MainTabsViewPagerItem.MainTabMenu t = null;

            if (menuOrderList.size() > 0) {
                for (int i = 0; i < menuOrderList.size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu d = menuOrderList.get(i);

                    for (int j = 0; j < groupMenuOrderFromAddon_orig.size(); j++) {
                        MainTabsViewPagerItem.MainTabMenu t1 = groupMenuOrderFromAddon_orig.get(j);

                        // Custom tabs match by key, since several of them can share the CUSTOM_TAB
                        // type; all other tabs match by type. The first group entry that matches
                        // takes d's place in the result.
                        if (t1.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB && d.getGroupTabOrderMenuData() != null && t1.getGroupTabOrderMenuData() != null) {
                            if (t1.getGroupTabOrderMenuData().getKey().equals(d.getGroupTabOrderMenuData().getKey())) {
                                t = t1;
                                break;
                            }
                        } else if (t1.getMainTabType() == d.getMainTabType()) {
                            t = t1;
                            break;
                        }
                    }

                    // An item with no group counterpart is dropped. CHAT from the built-in list is
                    // one such item, since the group defaults contain no CHAT entry.
                    if (t != null) {
                        list.add(t);
                    }

                    // Reset so that a miss on the next item does not re-add the previous match.
                    t = null;
                }
            }

            // Group defaults not yet placed are appended in their own order. This is how
            // NOTIFICATIONCENTER, and any custom tabs missing from a saved order, still appear at
            // the end.
            if (groupMenuOrderFromAddon_orig.size() > 0) {
                for (int i = 0; i < groupMenuOrderFromAddon_orig.size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu d = groupMenuOrderFromAddon_orig.get(i);
                    boolean alreadyExists = false;

                    for (int j = 0; j < list.size(); j++) {
                        MainTabsViewPagerItem.MainTabMenu tabMenu = list.get(j);
                        if (tabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB && d.getGroupTabOrderMenuData() != null && tabMenu.getGroupTabOrderMenuData() != null) {
                            if (tabMenu.getGroupTabOrderMenuData().getKey().equals(d.getGroupTabOrderMenuData().getKey())) {
                                alreadyExists = true;
                                break;
                            }
                        } else if (tabMenu.getMainTabType() == d.getMainTabType()) {
                            alreadyExists = true;
                            break;
                        }
                    }

                    if (!alreadyExists) {
                        list.add(d);
                    }
                }
            }

            // The merged list replaces menuOrderList; the saved order survives only as the
            // sequence of matched entries.
            menuOrderList = list;
        }

        if (!fromTabCustomizationPreviewScreen) {
            // getGroupMenuOrderFromAddon is called here only to test whether the tab-order add-on
            // yields any entries.
            if (getGroupMenuOrderFromAddon().size() > 0) {
                boolean isUserPreferredTabOrder = preferencesHelper.getBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER);
                // The add-on order wins when the user chose the group order or never saved one;
                // otherwise the merged saved order stays. The replacement discards the merged
                // list, including its appended defaults.
                if (isUserPreferredTabOrder || customMenu == null || customMenu.size() == 0) {
                    menuOrderList = getGroupMenuFotTabCustomizationScreen(false, false);
                    if (UserConfig.getInstance().isChildAccount()) {
                        // The customization list carries CHAT entries only from add-on data, so
                        // child accounts get a CHAT entry without tab data, placed first.
                        menuOrderList.add(0, new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CHAT, null));
                    }
                }
            }
        }

        return menuOrderList;
    }

    /**
     * The built-in order used when no saved order exists. Each fixed entry has null tab data, so
     * the merge in getCustomOrDefaultMenuOrder can match it by type only.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> getAllDefaultMenuOrder() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = new ArrayList<>();

        if (AndroidApplication.Companion.isMyDayFlavor()) {
            menuOrderList.add(0, new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MYDAY, null));
        }
        if (AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
            // Both flavor tabs are inserted at index 0, so when both flavors apply, MY_ITINERARY
            // ends up ahead of MYDAY.
            menuOrderList.add(0, new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MY_ITINERARY, null));
        }
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CHAT, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NEWS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.REQUESTS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.RECORDS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SCORE_CARD, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.EVENTS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PRODUCTS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BLOGS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MEMBERS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BOARDS, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ENG_PRO, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.POWER_BI, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.VACANCIES, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.INTAJY, null));

        if (AddonsManager.getInstance().getCustomTabsAddons() != null && AddonsManager.getInstance().getCustomTabsAddons().size() > 0) {
            // Custom tab orders continue from the count of entries so far. With neither flavor, 17
            // fixed tabs come first, so the first custom tab gets order 17 and the next gets 18.
            int index = menuOrderList.size();
            for (AddonModel addOn : AddonsManager.getInstance().getCustomTabsAddons()) {
                String key = KEY_GROUP_MENU_CUSTOM_TAB + addOn.getInstanceId();
                AddonsManager.getInstance().getCustomTabNameFromAddOn(addOn);
                int iconSelected = AddonsManager.getInstance().getCustomTabIconFromAddOn(addOn);
                // The landing flag comes straight from the add-on's public properties and is null
                // when that property is absent. Such a null makes getMenuIconByMainMenu return no
                // icon for the tab.
                MainTabsViewPagerItem.MainTabMenu customTabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CUSTOM_TAB, new TabOrderAndMenuData(1, 1, key, addOn.getPublicProperties().get("isLandingPageTab"), "abc", index, null, "", ""));
                if (addOn.getVisibleList() != null) {
                    customTabMenu.getGroupTabOrderMenuData().setVisibleBy(addOn.getVisibleList());
                }
                // The icon number as returned by AddonsManager; getMenuIconByMainMenu reads it as
                // a 1-based index.
                customTabMenu.setCustomTabIcon(iconSelected);
                menuOrderList.add(customTabMenu);
                index++;
            }
        }

        // PROFILE and LANGUAGE close the built-in list, after all custom tabs.
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PROFILE, null));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.LANGUAGE, null));

        return menuOrderList;
    }

    /**
     * True only when the "customMenu" preference holds a non-empty list. It reads the raw
     * ArrayList class, so element types are not checked here; only the size matters.
     */
    public boolean isUserMenuCustomizationSaved() {
        boolean isSaved = false;
        ArrayList<MainTabsViewPagerItem.MainTabMenu> customMenu = (ArrayList<MainTabsViewPagerItem.MainTabMenu>) preferencesHelper.getObjectByClass("customMenu", ArrayList.class);
        if (customMenu != null && customMenu.size() > 0) {
            isSaved = true;
        }
        return isSaved;
    }

    /**
     * Same mapping as getGroupMenuOrderFromAddon, but fed from the add-on's utilities and
     * utilitiesText fields, and used by the customization flows. Entries appear in the order of
     * the JSON arrays, utilities first.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> getUtilitiesMenuOrderFromAddon() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = new ArrayList<>();

        AddonModel menuOrderAddon = GroupsManager.getInstance().getTabOrderAddOn();
        AddOnJsonData jsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(menuOrderAddon);
        // Only add-on JSON whose type equals KEY_JSON_DATA_TYPE_TAB_ORDER is parsed; any other
        // type, or a null type, gives an empty list.
        if (jsonData != null && jsonData.getType() != null) {
            if (jsonData.getType().equals(IdenediEnums.KEY_JSON_DATA_TYPE_TAB_ORDER)) {
                if (!CommonObjects.testEmpty(jsonData.getUtilities()) || !CommonObjects.testEmpty(jsonData.getUtilitiesText())) {
                    try {
                        ArrayList<TabOrderAndMenuData> menuData = new ArrayList<>();
                        Type type = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                        }.getType();
                        // Both arrays are parsed into one list. If either parse throws, the catch
                        // below leaves the result empty, because mapping starts only after both
                        // parses.
                        if (!CommonObjects.testEmpty(jsonData.getUtilities())) {
                            menuData.addAll(new Gson().fromJson(jsonData.getUtilities(), type));
                        }
                        if (!CommonObjects.testEmpty(jsonData.getUtilitiesText())) {
                            menuData.addAll(new Gson().fromJson(jsonData.getUtilitiesText(), type));
                        }
                        if (menuData.size() > 0) {
                            for (int i = 0; i < menuData.size(); i++) {
                                TabOrderAndMenuData mData = menuData.get(i);
                                MainTabsViewPagerItem.MainTabMenu tabMenu = null;

                                // Custom-tab keys take the add-on's name, visibleBy list and icon.
                                // If no add-on matches the instance id, tabMenu stays null and the
                                // entry is skipped. Such keys match no switch case, so the tabMenu
                                // set here is kept.
                                if (mData.getKey().contains(KEY_GROUP_MENU_CUSTOM_TAB)) {
                                    String instanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(mData.getKey());
                                    AddonModel customTabAddOn = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(instanceId);
                                    if (customTabAddOn != null) {
                                        mData.setName(AddonsManager.getInstance().getCustomTabNameFromAddOn(customTabAddOn));
                                        mData.setVisibleBy(customTabAddOn.getVisibleList());
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CUSTOM_TAB, mData);
                                        tabMenu.setCustomTabIcon(AddonsManager.getInstance().getCustomTabIconFromAddOnId(instanceId));
                                    }
                                }

                                // Exact, case-sensitive key match; unknown keys leave tabMenu null
                                // and the entry is dropped.
                                switch (mData.getKey()) {
                                    case KEY_GROUP_MENU_IDENEDI:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NEWS, mData);
                                        break;
                                    case KEY_GROUP_MENU_NOTIFICATION:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER, mData);
                                        break;
                                    case KEY_MY_DAY:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MYDAY, mData);
                                        break;
                                    case KEY_VVIP_MY_PAGE:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MY_ITINERARY, mData);
                                        break;
                                    case KEY_GROUP_MENU_T_LIBRARY:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PRODUCTS, mData);
                                        break;
                                    case KEY_GROUP_MENU_ESP:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.REQUESTS, mData);
                                        break;
                                    case KEY_GROUP_MENU_RECORDS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.RECORDS, mData);
                                        break;
                                    case KEY_GROUP_MENU_T_EVENTS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.EVENTS, mData);
                                        break;
                                    case KEY_GROUP_MENU_K_POWER_BI:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.POWER_BI, mData);
                                        break;
                                    case KEY_GROUP_MENU_ISP:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BOARDS, mData);
                                        break;
                                    case KEY_GROUP_MENU_ENG_PRO:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ENG_PRO, mData);
                                        break;
                                    case ADD_ON_TYPE_OPPORTUNITY_PRO:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO, mData);
                                        break;
                                    case KEY_GROUP_MENU_SS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, mData);
                                        break;
                                    case KEY_GROUP_MENU_SS_SOCIAL_CARD:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SCORE_CARD, mData);
                                        break;
                                    case KEY_GROUP_MENU_HIGHER:
                                        // Only this parser renames the higher tab to the vacancies
                                        // resource string; getGroupMenuOrderFromAddon keeps the
                                        // name from the JSON.
                                        mData.setName(commonActions.getResourceString(R.string.menu_title_vacancies));
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.VACANCIES, mData);
                                        break;
                                    case KEY_GROUP_MENU_MEMBER:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MEMBERS, mData);
                                        break;
                                    case KEY_GROUP_MENU_LANGUAGE:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.LANGUAGE, mData);
                                        break;
                                    case KEY_GROUP_MENU_B_CARD:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD, mData);
                                        break;
                                    case KEY_GROUP_MENU_INTAJY:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.INTAJY, mData);
                                        break;
                                    case KEY_GROUP_MENU_BLOGS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BLOGS, mData);
                                        break;
                                    case KEY_GROUP_MENU_PROFILE:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PROFILE, mData);
                                        break;
                                    case KEY_GROUP_MENU_SOCIALMEDIA:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SOCIALMEDIA, mData);
                                        break;
                                    case KEY_GROUP_MENU_CHAT:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CHAT, mData);
                                        break;
                                    case KEY_GROUP_CLOCK_IN_OUT:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT, mData);
                                        break;
                                }

                                if (tabMenu != null) {
                                    menuOrderList.add(tabMenu);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The list passes through CommonObjects.setMetaTitleDesc, and the list it returns is what
        // callers receive.
        return CommonObjects.setMetaTitleDesc(menuOrderList);
    }

    /**
     * Turns the tab-order add-on's data JSON into tab items, in JSON order. The key mapping
     * matches the utilities parser, except that the higher tab keeps its JSON name. An empty
     * result means no usable add-on order, and callers treat it as having none.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> getGroupMenuOrderFromAddon() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = new ArrayList<>();

        AddonModel menuOrderAddon = GroupsManager.getInstance().getTabOrderAddOn();
        AddOnJsonData jsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(menuOrderAddon);
        if (jsonData != null && jsonData.getType() != null) {
            if (jsonData.getType().equals(IdenediEnums.KEY_JSON_DATA_TYPE_TAB_ORDER)) {
                if (!CommonObjects.testEmpty(jsonData.getData())) {
                    try {
                        Type type = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                        }.getType();
                        // Gson can return null, for example for the JSON text null, so the size
                        // check is guarded.
                        ArrayList<TabOrderAndMenuData> menuData = (ArrayList<TabOrderAndMenuData>) new Gson().fromJson(jsonData.getData(), type);
                        if (menuData != null && menuData.size() > 0) {
                            for (int i = 0; i < menuData.size(); i++) {
                                TabOrderAndMenuData mData = menuData.get(i);
                                MainTabsViewPagerItem.MainTabMenu tabMenu = null;

                                // Same custom-tab resolution as the utilities parser: an
                                // unresolved instance id leaves the entry out.
                                if (mData.getKey().contains(KEY_GROUP_MENU_CUSTOM_TAB)) {
                                    String instanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(mData.getKey());
                                    AddonModel customTabAddOn = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(instanceId);
                                    if (customTabAddOn != null) {
                                        mData.setName(AddonsManager.getInstance().getCustomTabNameFromAddOn(customTabAddOn));
                                        mData.setVisibleBy(customTabAddOn.getVisibleList());
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CUSTOM_TAB, mData);
                                        tabMenu.setCustomTabIcon(AddonsManager.getInstance().getCustomTabIconFromAddOnId(instanceId));
                                    }
                                }

                                // Unknown keys map to nothing and are left out; the higher tab
                                // keeps whatever name the JSON gave it.
                                switch (mData.getKey()) {
                                    case KEY_MY_DAY:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MYDAY, mData);
                                        break;
                                    case KEY_VVIP_MY_PAGE:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MY_ITINERARY, mData);
                                        break;
                                    case KEY_GROUP_MENU_IDENEDI:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NEWS, mData);
                                        break;
                                    case KEY_GROUP_MENU_NOTIFICATION:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER, mData);
                                        break;
                                    case KEY_GROUP_MENU_T_LIBRARY:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PRODUCTS, mData);
                                        break;
                                    case KEY_GROUP_MENU_ESP:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.REQUESTS, mData);
                                        break;
                                    case KEY_GROUP_MENU_RECORDS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.RECORDS, mData);
                                        break;
                                    case KEY_GROUP_MENU_T_EVENTS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.EVENTS, mData);
                                        break;
                                    case KEY_GROUP_MENU_K_POWER_BI:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.POWER_BI, mData);
                                        break;
                                    case KEY_GROUP_MENU_ISP:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BOARDS, mData);
                                        break;
                                    case KEY_GROUP_MENU_ENG_PRO:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ENG_PRO, mData);
                                        break;
                                    case ADD_ON_TYPE_OPPORTUNITY_PRO:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO, mData);
                                        break;
                                    case KEY_GROUP_MENU_SS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, mData);
                                        break;
                                    case KEY_GROUP_MENU_SS_SOCIAL_CARD:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SCORE_CARD, mData);
                                        break;
                                    case KEY_GROUP_MENU_HIGHER:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.VACANCIES, mData);
                                        break;
                                    case KEY_GROUP_MENU_MEMBER:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MEMBERS, mData);
                                        break;
                                    case KEY_GROUP_MENU_LANGUAGE:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.LANGUAGE, mData);
                                        break;
                                    case KEY_GROUP_MENU_B_CARD:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD, mData);
                                        break;
                                    case KEY_GROUP_MENU_INTAJY:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.INTAJY, mData);
                                        break;
                                    case KEY_GROUP_MENU_BLOGS:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BLOGS, mData);
                                        break;
                                    case KEY_GROUP_MENU_PROFILE:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PROFILE, mData);
                                        break;
                                    case KEY_GROUP_MENU_SOCIALMEDIA:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SOCIALMEDIA, mData);
                                        break;
                                    case KEY_GROUP_MENU_CHAT:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CHAT, mData);
                                        break;
                                    case KEY_GROUP_CLOCK_IN_OUT:
                                        tabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT, mData);
                                        break;
                                }

                                if (tabMenu != null) {
                                    menuOrderList.add(tabMenu);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return CommonObjects.setMetaTitleDesc(menuOrderList);
    }

    /**
     * Builds the list for the tab customization screen, and with both flags false, the group order
     * that getCustomOrDefaultMenuOrder uses. The source is the add-on data order, or the utilities
     * order when either flag is set; in the normal case, missing defaults are added. Entries are
     * then filtered by access and flavor, flavor tabs and landing tabs move to the front, and
     * profile goes last except in utilities mode.
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getGroupMenuFotTabCustomizationScreen(boolean isUtilitiesKey,boolean isTabCustomizationFlow) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = getDefaultMenuOrderForGroup();
        ArrayList<MainTabsViewPagerItem.MainTabMenu> groupMenuOrderFromAddon = getGroupMenuOrderFromAddon();
        // A second fresh copy, so entries appended from it share no objects with the fallback list
        // in menuOrderList.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> defaltList = getDefaultMenuOrderForGroup();
        // Either flag switches to the utilities source and empties defaltList, so no defaults are
        // appended afterwards.
        if (isTabCustomizationFlow || isUtilitiesKey) {
            groupMenuOrderFromAddon.clear();
            defaltList.clear();
            groupMenuOrderFromAddon = getUtilitiesMenuOrderFromAddon();
        }
        //check if some default menu are not added to the preview menu..need to check and add them
        if (groupMenuOrderFromAddon.size() > 0) {
            // Collects the indexes of default entries whose key is absent from the add-on list.
            // For example, an add-on list with keys idenedi and esp leaves every other default key
            // missing, and those entries are appended in default order behind the two. Each entry
            // compared must carry tab data with a key.
            ArrayList<Integer> missingIndex = new ArrayList<>();
            for (int i = 0; i < defaltList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu d = defaltList.get(i);
                boolean match = false;
                for (MainTabsViewPagerItem.MainTabMenu tabMenu : groupMenuOrderFromAddon) {
                    if (d.getGroupTabOrderMenuData().getKey().equals(tabMenu.getGroupTabOrderMenuData().getKey())) {
                        match = true;
                        break;
                    }
                }

                if (!match) {
                    missingIndex.add(i);
                }
            }

            if (missingIndex.size() > 0) {
                for (int mssIndex : missingIndex) {
                    groupMenuOrderFromAddon.add(defaltList.get(mssIndex));
                }
            }

            // When the add-on list is empty, menuOrderList stays the plain group default list
            // taken at the start of the method.
            menuOrderList = groupMenuOrderFromAddon;
        }

        // Access here is looser than in getAppMenuForSelectedGroup: espAccess needs only a domain
        // without an organization id, and technadoptAccess needs no access list ids.
        boolean espAccess = false;
        boolean technadoptAccess = false;
        boolean simpleStrataAccess = false;
        boolean espShowBoardMenu = false;
        boolean kpowerBiAccess = false;
        boolean higherAccess = false;
        boolean intajyAccess = false;
        boolean enggProAccess = false;
        boolean oppPro = false;

        if (RemoteConfigManager.getInstance().getEspSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain())) {
            espAccess = true;
        }

        if (RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())) {
            technadoptAccess = true;
        }

        if (RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain())) {
            simpleStrataAccess = true;
        }

        if (RemoteConfigManager.getInstance().getExSettings() != null) {
            espShowBoardMenu = RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
        }

        if (GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId())) {
            kpowerBiAccess = true;
        }

        if (GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0) {
            higherAccess = true;
        }

        intajyAccess = AddonsManager.getInstance().isIntajyAddOnConfigured();
        enggProAccess = AddonsManager.getInstance().isEngProAddOnConfigured();
        oppPro = AddonsManager.getInstance().isOpportunityProAddOnConfigured();

        ArrayList<MainTabsViewPagerItem.MainTabMenu> newsMainTab_orig = new ArrayList<>();
        MainTabsViewPagerItem.MainTabMenu profileTabItem = null;

        // A CHAT entry directly followed by LANGUAGE turns utilities mode off for the rest of the
        // method, so profile is then appended last instead of staying in place.
        if (isUtilitiesKey) {
            for (int i = 0; i < menuOrderList.size(); i++) {
                if (menuOrderList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT) {
                    if (i + 1 < menuOrderList.size() && menuOrderList.get(i + 1) != null && menuOrderList.get(i + 1).getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                        isUtilitiesKey = false;
                        break;
                    }
                }
            }
        }

        // Unlike getAppMenuForSelectedGroup, this filter always keeps CHAT, SOCIALMEDIA,
        // CLOCK_IN_OUT and LANGUAGE, and CHAT has no child-account check. NOTIFICATIONCENTER and
        // BOARDS have no branch here and are dropped.
        for (MainTabsViewPagerItem.MainTabMenu menuItem : menuOrderList) {
            if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.MYDAY && AndroidApplication.Companion.isMyDayFlavor()) {
                // Flavor tabs are inserted at the front as they are found, so a later one lands
                // ahead of an earlier one.
                newsMainTab_orig.add(0, menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.MY_ITINERARY && AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
                newsMainTab_orig.add(0, menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.NEWS) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                // In utilities mode profile keeps its place in the list; otherwise it is only
                // remembered here and appended after the landing step.
                if (isUtilitiesKey) {
                    newsMainTab_orig.add(menuItem);
                }
                profileTabItem = menuItem;
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.MEMBERS && (AndroidApplication.Companion.isStemeXeFlavor() || AndroidApplication.Companion.isLormetraFlavor())) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.BUSINESS_CARD) {
                newsMainTab_orig.add(menuItem);
            } else if (technadoptAccess && menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.BLOGS) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.EVENTS) {
                newsMainTab_orig.add(menuItem);
            } else if ((menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.REQUESTS || menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.RECORDS) && espAccess) {
                newsMainTab_orig.add(menuItem);
            } else if (simpleStrataAccess && (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.ACTIVITIES || menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SCORE_CARD)) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.ENG_PRO && enggProAccess) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO && oppPro) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.VACANCIES && higherAccess) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.POWER_BI && kpowerBiAccess) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.INTAJY && intajyAccess) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                newsMainTab_orig.add(menuItem);
            } else if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT) {
                newsMainTab_orig.add(menuItem);
            }
        }

        // landingPageIndex is the slot where landing tabs are inserted: 0 until a MYDAY tab (in
        // its flavor) takes index 0, then 1. Each landing tab goes into the same slot, so later
        // ones come first: A(landing), B, C(landing) becomes [C, A, B]. Both "1" and "true", in
        // any case, mark a landing tab.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
        int landingPageIndex = 0;
        for (int i = 0; i < newsMainTab_orig.size(); i++) {
            if (newsMainTab_orig.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.MYDAY && AndroidApplication.Companion.isMyDayFlavor()) {
                list.add(0, newsMainTab_orig.get(i));
                landingPageIndex = 1;
            } else {
                // Each non-MYDAY entry must have tab data at this point; the CHAT item without
                // data that getCustomOrDefaultMenuOrder adds is inserted only after this method
                // returns.
                String isLandingPageTab = newsMainTab_orig.get(i).getGroupTabOrderMenuData().getIsLandingPageTab();
                if (isLandingPageTab != null && (isLandingPageTab.equalsIgnoreCase("1") || isLandingPageTab.equalsIgnoreCase("true"))) {
                    list.add(landingPageIndex, newsMainTab_orig.get(i));
                } else {
                    list.add(newsMainTab_orig.get(i));
                }
            }
        }


        // Outside utilities mode, the last PROFILE seen becomes the final entry.
        if (profileTabItem != null) {
            if (!isUtilitiesKey) {
                list.add(list.size(), profileTabItem);
            }
        }

        newsMainTab_orig.clear();
        newsMainTab_orig = list;

        menuOrderList = newsMainTab_orig;

        menuOrderList = CommonObjects.setMetaTitleDesc(menuOrderList);
        return menuOrderList;
    }

    /**
     * Returns the group default tabs, each with tab data: a key, landing flag "0", a display name
     * from getMenuDisplayNameByType, and an order. Custom tabs from add-ons follow the fixed tabs.
     * Finally, for each key that the group tab-order add-on lists, the entry's order and nested
     * data are overwritten from the add-on.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> getDefaultMenuOrderForGroup() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> menuOrderList = new ArrayList<>();

        if (AndroidApplication.Companion.isMyDayFlavor()) {
            menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MYDAY, new TabOrderAndMenuData(1, 1, KEY_MY_DAY, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.MYDAY), 0, "Web,Mobile", "", "")));
        }
        if (AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
            menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MY_ITINERARY, new TabOrderAndMenuData(1, 1, KEY_VVIP_MY_PAGE, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.MY_ITINERARY), 0, "Web,Mobile", "", "")));
        }
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NEWS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_IDENEDI, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.NEWS), 0, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER, new TabOrderAndMenuData(1, 0, KEY_GROUP_MENU_NOTIFICATION, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER), 0, "", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_SS, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.ACTIVITIES), 1, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.REQUESTS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_ESP, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.REQUESTS), 2, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.RECORDS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_RECORDS, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.RECORDS), 3, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.SCORE_CARD, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_SS_SOCIAL_CARD, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.SCORE_CARD), 4, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PRODUCTS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_T_LIBRARY, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.PRODUCTS), 5, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.MEMBERS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_MEMBER, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.MEMBERS), 6, "Web,Mobile", "", "")));
        // LANGUAGE shares order 6 with MEMBERS, so after the stable sort the two keep their list
        // order unless add-on data gives them new orders.
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.LANGUAGE, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_LANGUAGE, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.LANGUAGE), 6, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.EVENTS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_T_EVENTS, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.EVENTS), 7, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BLOGS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_BLOGS, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.BLOGS), 8, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BOARDS, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_ISP, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.BOARDS), 9, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_B_CARD, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.BUSINESS_CARD), 10, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ENG_PRO, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_ENG_PRO, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.ENG_PRO), 11, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO, new TabOrderAndMenuData(1, 1, ADD_ON_TYPE_OPPORTUNITY_PRO, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO), 11, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.POWER_BI, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_K_POWER_BI, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.POWER_BI), 12, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.VACANCIES, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_HIGHER, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.VACANCIES), 13, "Web,Mobile", "", "")));
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.INTAJY, new TabOrderAndMenuData(1, 1, KEY_GROUP_MENU_INTAJY, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.INTAJY), 14, "Web,Mobile", "", "")));
        // PROFILE is the only fixed entry whose first argument is 0; its order of 15 places it
        // after the other fixed tabs.
        menuOrderList.add(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.PROFILE, new TabOrderAndMenuData(0, 1, KEY_GROUP_MENU_PROFILE, "0", getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType.PROFILE), 15, "Web,Mobile", "", "")));

        // Only custom tabs of sub type "3" consult this flag.
        boolean espAccess = false;
        if (RemoteConfigManager.getInstance().getEspSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain())) {
            espAccess = true;
        }

        if (AddonsManager.getInstance().getCustomTabsAddons() != null && AddonsManager.getInstance().getCustomTabsAddons().size() > 0) {
            // Custom tab orders continue from the list size. With neither flavor, 19 fixed entries
            // come first, so custom tabs take orders 19, 20 and so on.
            int index = menuOrderList.size();
            for (AddonModel addOn : AddonsManager.getInstance().getCustomTabsAddons()) {
                String key = KEY_GROUP_MENU_CUSTOM_TAB + addOn.getInstanceId();
                String name = AddonsManager.getInstance().getCustomTabNameFromAddOn(addOn);
                int iconSelected = AddonsManager.getInstance().getCustomTabIconFromAddOn(addOn);
                MainTabsViewPagerItem.MainTabMenu customTabMenu = new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.CUSTOM_TAB, new TabOrderAndMenuData(1, 1, key, addOn.getPublicProperties().get("isLandingPageTab"), name, index, null, "", ""));
                // A non-numeric isDefaultTab property is ignored by the empty catch, which leaves
                // the value set by the constructor.
                if (addOn.getPublicProperties().containsKey("isDefaultTab")) {
                    try {
                        if (addOn.getPublicProperties().get("isDefaultTab") != null) {
                            customTabMenu.getGroupTabOrderMenuData().setIsDefaultTab(Integer.parseInt(addOn.getPublicProperties().get("isDefaultTab")));
                        }
                    } catch (Exception ex) {
                    }
                }
                customTabMenu.setCustomTabIcon(iconSelected);
                if (addOn.getVisibleList() != null) {
                    customTabMenu.getGroupTabOrderMenuData().setVisibleBy(addOn.getVisibleList());
                }
                String customTabSubType = addOn.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE);
                if(customTabSubType != null){
                    // Sub type "3" is only shown with ESP access
                    if("3".equals(customTabSubType)){
                        if(!espAccess){
                            // continue also skips index++, so a skipped tab uses up no order
                            // value. For example, tabs A, B (sub type 3) and C without ESP access
                            // get orders 19 and 20.
                            continue;
                        }
                        menuOrderList.add(customTabMenu);
                    }else {
                        menuOrderList.add(customTabMenu);
                    }
                }else {
                    menuOrderList.add(customTabMenu);
                }
                index++;
            }
        }

        // Second pass: for each entry whose key appears in the add-on's data JSON, the order and
        // nested data are copied from the add-on. This makes the sort in
        // getAppMenuForSelectedGroup follow the group order and gives the hidden-parent pass its
        // sub-tab lists. Any failure, such as missing JSON data or an entry without a key, leaves
        // that entry's built-in order unchanged.
        for (int i = 0; i < menuOrderList.size(); i++) {
            try {
                MainTabsViewPagerItem.MainTabMenu menuData = menuOrderList.get(i);
                AddonModel menuOrderAddon = GroupsManager.getInstance().getTabOrderAddOn();
                AddOnJsonData jsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(menuOrderAddon);
                if (jsonData != null) {
                    Type type = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                    }.getType();
                    ArrayList<TabOrderAndMenuData> menuData2 = new Gson().fromJson(jsonData.getData(), type);

                    TabOrderAndMenuData data = commonActions.ifkeyExists(menuData2, menuData.getGroupTabOrderMenuData().getKey());
                    if (data != null) {
                        menuData.getGroupTabOrderMenuData().setOrder(data.getOrder());
                        menuData.getGroupTabOrderMenuData().setData(data.getData());
                    }
                }
            } catch (Exception ce) {
            }
        }
        menuOrderList = CommonObjects.setMetaTitleDesc(menuOrderList);
        return menuOrderList;
    }

    /**
     * Resolves the label for a tab type: a bundled resource string, replaced by the remote
     * app-menu title when that title is non-empty. Types without a case, such as CUSTOM_TAB,
     * SOCIALMEDIA and CLOCK_IN_OUT, return the enum name itself, for example "CLOCK_IN_OUT".
     */
    public String getMenuDisplayNameByType(MainTabsViewPagerItem.MainTabType type) {
        String name = type.name();
        // Null when remote config has no menu titles; each case then keeps its resource string.
        RemoteAppSettings.AppMenuTitles appMenuTitles = RemoteConfigManager.getInstance().getAppMenuTitles();

        switch (type) {
            case MYDAY:
                name = commonActions.getResourceString(R.string.menu_title_myday);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getMyDayMenuName())) {
                        name = appMenuTitles.getMyDayMenuName();
                    }
                }
                break;
            case PRODUCTS:
                name = commonActions.getResourceString(R.string.menu_title_products);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getProductsMenuName())) {
                        name = appMenuTitles.getProductsMenuName();
                    }
                }
                break;
            case REQUESTS:
                name = commonActions.getResourceString(R.string.menu_title_requests);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getRequestsMenuName())) {
                        name = appMenuTitles.getRequestsMenuName();
                    }
                }
                break;
            case RECORDS:
                name = commonActions.getResourceString(R.string.menu_title_records);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getRecordsMenuName())) {
                        name = appMenuTitles.getRecordsMenuName();
                    }
                }
                break;
            case NEWS:
                name = commonActions.getResourceString(R.string.menu_title_news);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getNewsMenuName())) {
                        name = appMenuTitles.getNewsMenuName();
                    }
                }
                break;
            case EVENTS:
                name = commonActions.getResourceString(R.string.menu_title_events);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getEventsMenuName())) {
                        name = appMenuTitles.getEventsMenuName();
                    }
                }
                break;
            case PROFILE:
                name = commonActions.getResourceString(R.string.menu_title_profile);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getProfileMenuName())) {
                        name = appMenuTitles.getProfileMenuName();
                    }
                }
                break;
            case NOTIFICATIONCENTER:
                name = commonActions.getResourceString(R.string.menu_title_notification_center);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getNotificationCenter())) {
                        name = appMenuTitles.getNotificationCenter();
                    }
                }
                break;
            case MY_ITINERARY:
                name = commonActions.getResourceString(R.string.menu_title_my_itinerary);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getMyItinerary())) {
                        name = appMenuTitles.getMyItinerary();
                    }
                }
                break;
            case ACTIVITIES:
                name = commonActions.getResourceString(R.string.menu_title_activities);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getActivitiesMenuName())) {
                        name = appMenuTitles.getActivitiesMenuName();
                    }
                }
                break;
            case SCORE_CARD:
                name = commonActions.getResourceString(R.string.menu_title_social_card);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getSocialCardMenuName())) {
                        name = appMenuTitles.getSocialCardMenuName();
                    }
                }
                break;
            case POWER_BI:
                name = commonActions.getResourceString(R.string.menu_title_dashboards);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getPowerBiMenuName())) {
                        name = appMenuTitles.getPowerBiMenuName();
                    }
                }
                break;
            case BOARDS:
                name = commonActions.getResourceString(R.string.menu_title_boards);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getBoardsMenuName())) {
                        name = appMenuTitles.getBoardsMenuName();
                    }
                }
                break;
            case ENG_PRO:
                name = commonActions.getResourceString(R.string.menu_title_eng_pro);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getEngProMenuName())) {
                        name = appMenuTitles.getEngProMenuName();
                    }
                }
                break;
            case OPPORTUNITY_PRO:
                name = commonActions.getResourceString(R.string.menu_title_sellex);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getSellex())) {
                        name = appMenuTitles.getSellex();
                    }
                }
                break;
            case VACANCIES:
                name = commonActions.getResourceString(R.string.menu_title_vacancies);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getVacanciesMenuName())) {
                        name = appMenuTitles.getVacanciesMenuName();
                    }
                }
                break;
            case MEMBERS:
                name = commonActions.getResourceString(R.string.menu_title_members);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getMembersMenuName())) {
                        name = appMenuTitles.getMembersMenuName();
                    }
                }
                break;
            case BUSINESS_CARD:
                name = commonActions.getResourceString(R.string.menu_title_contact_card);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getBusinessCardMenuName())) {
                        name = appMenuTitles.getBusinessCardMenuName();
                    }
                }
                break;
            case LANGUAGE:
                name = commonActions.getResourceString(R.string.language);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getLanguageMenuName())) {
                        name = appMenuTitles.getLanguageMenuName();
                    }
                }
                break;
            case CHAT:
                name = commonActions.getResourceString(R.string.menu_title_chat);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getChatMenuName())) {
                        name = appMenuTitles.getChatMenuName();
                    }
                }
                break;

            case INTAJY:
                name = commonActions.getResourceString(R.string.menu_title_intajy);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getIntajyMenuName())) {
                        name = appMenuTitles.getIntajyMenuName();
                    }
                }
                break;
            case BLOGS:
                name = commonActions.getResourceString(R.string.menu_title_blogs);
                if (appMenuTitles != null) {
                    if (!CommonObjects.testEmpty(appMenuTitles.getBlogMenuName())) {
                        name = appMenuTitles.getBlogMenuName();
                    }
                }
                break;
        }
        return name;
    }

    /**
     * Label precedence: a non-empty name in the tab data, otherwise the type label. isArabic then
     * routes the label through the Arabic table, which still returns it unchanged unless the group
     * language is Arabic.
     */
    public String getMenuDisplayNameByMainMenu(MainTabsViewPagerItem.MainTabMenu menuData, boolean isArabic) {
        String defaultName = getMenuDisplayNameByType(menuData.getMainTabType());
        if (menuData.getGroupTabOrderMenuData() != null) {
            if (!CommonObjects.testEmpty(menuData.getGroupTabOrderMenuData().getName())) {
                defaultName = menuData.getGroupTabOrderMenuData().getName();
            }
        }

        if (isArabic) {
            defaultName = getMenuDisplayNameByArabic(defaultName);
        }
        return defaultName;
    }

    /**
     * Replaces known English tab labels with fixed strings when GroupsManager reports the group
     * language as Arabic; otherwise, and for any label not listed, the input is returned as is.
     * Matching is exact and case-sensitive, so "blogs" does not match. name must not be null,
     * because switching on a null string throws.
     */
    public String getMenuDisplayNameByArabic(String name) {
        String tabname = "";
        // The language is checked on every call, so labels follow the current group language.
        if (GroupsManager.getInstance().isLanguageAr()) {
            switch (name) {
                case "Blogs":
                    tabname = "\u0645\u062f\u0648\u0646\u0627\u062a";
                    break;
                case "Blog":
                    tabname = "\u0645\u062f\u0648\u0646\u0629";
                    break;
                case "Feed":
                    tabname = "\u0627\u0644\u0623\u062e\u0628\u0627\u0631";
                    break;
                case "News":
                    tabname = "\u0623\u062e\u0628\u0627\u0631";
                    break;
                case "Feeds":
                    tabname = "\u0627\u0644\u0645\u0646\u0634\u0648\u0631\u0627\u062a";
                    break;
                case "Events":
                    tabname = "\u0623\u062d\u062f\u0627\u062b";
                    break;
                case "Chat":
                    tabname = "\u0645\u062d\u0627\u062f\u062b\u0629";
                    break;
                case "Calendar":
                    tabname = "\u0627\u0644\u062a\u0642\u0648\u064a\u0645";
                    break;
                case "Requests":
                    tabname = "\u0637\u0644\u0628\u0627\u062a";
                    break;
                case "Records":
                    tabname = "\u0627\u0644\u0633\u062c\u0644\u0627\u062a";
                    break;
                // Two labels share one replacement here, and the clock labels below accept three
                // spacings of the same words.
                case "Products":
                case "MYDAY":
                    tabname = "\u0645\u0646\u062a\u062c\u0627\u062a";
                    break;
                case "Activities":
                    tabname = "\u0646\u0634\u0627\u0637\u0627\u062a";
                    break;
                case "Dashboards":
                    tabname = "\u0644\u0648\u062d\u0627\u062a \u0627\u0644\u062a\u062d\u0643\u0645";
                    break;
                case "Eng Pro":
                    tabname = "\u0627\u0644\u0645\u0634\u0627\u0631\u064a\u0639";
                    break;
                case "Library":
                    tabname = "\u0645\u0643\u062a\u0628\u0629";
                    break;
                case "Score Card":
                    tabname = "\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0623\u062f\u0627\u0621";
                    break;
                case "Clock In/Out":
                case "Clock In / Out":
                case "Clock In /Out":
                    tabname = "\u0627\u0644\u0633\u0627\u0639\u0629 \u0641\u064a / \u062e\u0627\u0631\u062c";
                    break;
                case "Intajy":
                    tabname = "\u0625\u0646\u062a\u0627\u062c\u064a";
                    break;
                case "Members":
                    tabname = "\u0627\u0644\u0623\u0639\u0636\u0627\u0621";
                    break;
                case "Language":
                case "language":
                    tabname = "\u0644\u063a\u0629";
                    break;
                case "Boards":
                    tabname = "\u0627\u0644\u0644\u0648\u0627\u0626\u062d";
                    break;
                case "Contact Card":
                    tabname = "\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0627\u062a\u0635\u0627\u0644";
                    break;
                case "Vacancies":
                    tabname = "\u0634\u0648\u0627\u063a\u0631";
                    break;
                case "Profile":
                    tabname = "\u0627\u0644\u0634\u062e\u0635\u064a\u0629";
                    break;
                case "NOTIFICATIONCENTER":
                    tabname = "\u0645\u0631\u0643\u0632 \u0625\u0639\u0644\u0627\u0645";
                    break;
                // Custom tab names, and remote titles not in the table, pass through unchanged.
                default:
                    tabname = name;
                    break;
            }
        } else {
            tabname = name;
        }
        return tabname;
    }

    /**
     * Picks a tab icon from CommonActions' icon list. Custom tabs use their 1-based icon number;
     * other tabs with tab data use their icon number offset by two, so values 0 and 1 mean no
     * icon. Any failure, such as an index out of range or a custom tab without a landing flag,
     * returns null.
     */
    public Drawable getMenuIconByMainMenu(MainTabsViewPagerItem.MainTabMenu data) {
        Drawable drawable = null;
        try {
            ArrayList<Drawable> drawables = commonActions.getCustomMenuIconDrawableList();
            if (data.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                // A landing custom tab gets the home drawable inserted at position 0, which shifts
                // the other icons up by one, so icon number 1 then means the home icon.
                if (data.getGroupTabOrderMenuData().getIsLandingPageTab().equalsIgnoreCase("1")) {
                    drawables.add(0, commonActions.getResourceDrawable(R.drawable.ic_iconmenuhome));
                }
                // Icon 3 reads index 2: normally the third icon in the list, or the second when
                // the home icon was inserted.
                drawable = drawables.get(data.getCustomTabIcon() - 1);
            } else if (data.getGroupTabOrderMenuData() != null) {
                if (data.getGroupTabOrderMenuData().getIcon() > 1) {
                    // Icon 2 maps to index 0, and icon 5 maps to index 3.
                    drawable = drawables.get(data.getGroupTabOrderMenuData().getIcon() - 2);
                }
            }
        } catch (Exception ce) {

        }

        return drawable;
    }


}
