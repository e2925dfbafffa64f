/*
 * Keeps an ordered list of main tabs, each pairing a fragment with its menu data, and serves them
 * to a ViewPager2 as pages. Callers empty the list with clearItems and refill it with addFragment.
 * For Arabic groups, addFragment drops tabs not marked visible. The pager then asks getItemCount
 * and createFragment by position. The index lookups map a tab type, key or menu object back to a
 * page position and return 0 when nothing matches. getMoreTabs builds the overflow menu from the
 * tabs past the fourth and reads the context given to setContext, so that call has to come first.
 */
package com.belralor.lormetra.features.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainTabsPagerAdapter extends FragmentStateAdapter {

    /**
     * Backing list of tabs in display order. An item's index here is its pager position, and
     * getMoreTabs treats the first four entries as the bottom-bar tabs.
     */
    private final ArrayList<MainTabsViewPagerItem> mListFragments = new ArrayList<>();
    /**
     * Rebuilt from applicationContext on every getMoreTabs call and passed to the language add-on
     * lookups there.
     */
    public PreferencesHelper preferencesHelper;
    /**
     * Set only through setContext. getMoreTabs builds the preferences helper from it, so
     * setContext has to run before that call.
     */
    Context applicationContext;
    /**
     * Built from the application-wide context when the adapter is constructed, independent of
     * setContext. It supplies the drawables, strings, custom-tab types and the final overflow
     * filter.
     */
    private final CommonActions commonActions = new CommonActions(AndroidApplication.Companion.applicationContext());

    /**
     * Returns the backing list itself, not a copy, so edits made through it change what the pager
     * shows.
     */
    public ArrayList<MainTabsViewPagerItem> getListFragments() {
        return mListFragments;
    }

    /**
     * Default Constructor
     */
    public MainTabsPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Add a main tab fragment to the viewpager adapter
     *
     * @param mainTabsViewPagerItem Type : MainTabsViewPagerItem
     */
    public void addFragment(MainTabsViewPagerItem mainTabsViewPagerItem) {
        // For Arabic-language groups, a tab is added only when its menu data has isvisible equal
        // to 1. For any other language every tab is added, whatever that flag holds. Skipped tabs
        // shift later positions down, so index lookups must use the resulting list rather than the
        // caller's input order.
        if (GroupsManager.getInstance().isLanguageAr()) {
            if (mainTabsViewPagerItem.getMainTabMenu().getGroupTabOrderMenuData().isIsvisible() == 1) {
                mListFragments.add(mainTabsViewPagerItem);
            }
        } else {
            mListFragments.add(mainTabsViewPagerItem);
        }
    }

    /**
     * Empties the backing list so a new set of tabs can be added; getItemCount reports 0 until
     * addFragment runs again.
     */
    public void clearItems() {
        mListFragments.clear();
    }

    public void setContext(Context context) {
        applicationContext = context;
    }

    @Override
    public int getItemCount() {
        // Page count follows the list, so only tabs that addFragment actually kept are counted.
        return mListFragments.size();
    }

    /**
     * @param position Type : Integer : The current view pager item position
     * @return Type : Fragment : Return the current fragment
     */
    @Override
    public BaseMainFragment createFragment(int position) {
        // Hands back the fragment stored with the tab, not a new instance. A position outside the
        // list throws IndexOutOfBoundsException from the list.
        return mListFragments.get(position).getTabFragment();
    }

    /**
     * The pager destroys the fragment of a page whose view it recycles and later asks createFragment
     * again; a tab's fragment handed back once more would come back with the pagers it built over
     * its destroyed child manager. Every page's view is kept cached instead (far more than the tabs
     * a group has), so no page is recycled.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemViewCacheSize(PAGES_KEPT);
    }

    /**
     * A fixed count, not derived from the list, so a group with more tabs than this would again
     * have pages recycled.
     */
    private static final int PAGES_KEPT = 1000;

    /**
     * @param position Type : Integer : The current view pager item position
     * @return Type : MainTabsViewPagerItem : Return Tab item
     */
    public MainTabsViewPagerItem getTabItemByPosition(int position) {
        // Same lookup as createFragment but returns the whole item; it throws for positions
        // outside the list.
        return mListFragments.get(position);
    }


    /**
     * Scans from the left and returns the position of the first CUSTOM_TAB, even when that is not
     * the first page. For tabs [NEWS, CUSTOM_TAB, CUSTOM_TAB] it returns 1.
     */
    public int getCustomTabIndexByIsDefaultTab() {
        for (int i = 0; i < mListFragments.size(); i++) {
            if (mListFragments.get(i).getMainTabMenu().getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                return i;
            }
        }
        //if there are no custom tabs, return the first tab
        return 0;
    }

    /**
     * @param mainTabType Type : MainTabsViewPagerItem : MainTabType  The tab type to look for
     * @param mainTabMenu Type : MainTabsViewPagerItem : MainTabMenu  When given, the tab is matched by its key instead
     * @return Type : Integer : Return the index of the tab from the viewpager adapter
     */
    public int getTabIndexByType(MainTabsViewPagerItem.MainTabType mainTabType,
                                 MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        // Starts at 0, so a search that finds nothing also yields the first page, the same result
        // as a match at position 0.
        int index = 0;

        for (int i = 0; i < mListFragments.size(); i++) {
            // When a menu is given, the type argument is ignored and tabs are matched by menu-data
            // key without regard to case ("Home" matches "home"). When the menu is null, the first
            // tab of the given type wins. The loop stops at the first match, so duplicates resolve
            // to the earliest position.
            if (mainTabMenu != null ? mListFragments.get(i).getMainTabMenu().getGroupTabOrderMenuData().getKey().equalsIgnoreCase(mainTabMenu.getGroupTabOrderMenuData().getKey()) : mListFragments.get(i).getMainTabMenu().getMainTabType() == mainTabType) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Finds the position of the tab that corresponds to the given menu object, returning 0 when
     * none does.
     */
    public int getTabIndexByMainTabMenuObject(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        int index = 0;

        for (int i = 0; i < mListFragments.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu mainTabMenu1 = mListFragments.get(i).getMainTabMenu();
            // The tab type must match. For custom tabs, which share one type, the keys must also
            // be equal, here compared case-sensitively. Example: with custom tabs keyed "a" at 5
            // and "b" at 6, a custom menu keyed "b" yields 6, while a NEWS menu yields the first
            // NEWS tab whatever its key.
            if (mainTabMenu1.getMainTabType() == mainTabMenu.getMainTabType() && (mainTabMenu1.getMainTabType() != MainTabsViewPagerItem.MainTabType.CUSTOM_TAB || mainTabMenu1.getGroupTabOrderMenuData().getKey().equals(mainTabMenu.getGroupTabOrderMenuData().getKey()))) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * This method will return the extra tabs beyond the first four main tabs
     *
     * @return List<MoreTabMenuItem>
     */
    public List<MoreTabMenuItem> getMoreTabs() {
        // Gets one overflow entry per tab from position 4 on, before regrouping and filtering
        // them.
        List<MoreTabMenuItem> moreTabItems = new ArrayList<>();

        // A fresh helper is made on every call from the context set through setContext. The
        // group-language add-on lookups below receive it.
        preferencesHelper = new AppPreferencesHelper(applicationContext,
                AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());

        // Default more item tabs
        for (int i = 4; i < mListFragments.size(); i++) {
            // Positions 0 to 3 are the bottom-bar tabs, so only tabs from index 4 become overflow
            // entries. With six tabs, indices 4 and 5 are processed.
            MainTabsViewPagerItem.MainTabMenu mainTabMenu = mListFragments.get(i).getMainTabMenu();
            MoreTabMenuItem moreTabMenuItem = new MoreTabMenuItem((mainTabMenu));
            // Fetched once per tab. A null result leaves every case below on its bundled string
            // resource.
            RemoteAppSettings.AppMenuTitles appMenuTitles = RemoteConfigManager.getInstance().getAppMenuTitles();
            MainTabsViewPagerItem.MainTabMenu mainTabMenu1 = null;
            // Stays null for groups that are neither Arabic nor French, and whenever the add-on
            // lookup returns null, so the per-type title below is used.
            String menuTitle = null;
            // Load title for Arabic or French group
            if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                menuTitle = commonActions.getMenuTitleFromGroupLanguageAddOn(mainTabMenu, preferencesHelper);
            }

            // Each listed type gets its own drawable and a title chosen in this order: the add-on
            // title if present, else the remote-config name if non-empty, else the string
            // resource. Types with no case here, such as ADDROW or FOOTER_TAB, get no drawable or
            // title at this step.
            switch (mainTabMenu.getMainTabType()) {

                case NEWS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_news_active));
                    String newsTitle = commonActions.getResourceString(R.string.menu_title_news);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getNewsMenuName()))
                        newsTitle = appMenuTitles.getNewsMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : newsTitle);
                    break;

                case NOTIFICATIONCENTER:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.notification_center_icon));
                    String notificationCenterTitle = commonActions.getResourceString(R.string.menu_title_notification_center);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getNotificationCenter()))
                        notificationCenterTitle = appMenuTitles.getNotificationCenter();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : notificationCenterTitle);
                    break;

                case MYDAY:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_news_active));
                    String mydayTitle = commonActions.getResourceString(R.string.menu_title_myday);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getMyDayMenuName()))
                        mydayTitle = appMenuTitles.getMyDayMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : mydayTitle);
                    break;

                case MY_ITINERARY:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_news_active));
                    String myItineraryTitle = commonActions.getResourceString(R.string.menu_title_my_itinerary);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getMyItinerary()))
                        myItineraryTitle = appMenuTitles.getMyItinerary();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : myItineraryTitle);
                    break;

                case PRODUCTS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_products_active));
                    String productsTitle = commonActions.getResourceString(R.string.menu_title_products);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getProductsMenuName()))
                        productsTitle = appMenuTitles.getProductsMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : productsTitle);
                    break;

                case EVENTS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_events_active));
                    String eventsTitle = commonActions.getResourceString(R.string.menu_title_events);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getEventsMenuName()))
                        eventsTitle = appMenuTitles.getEventsMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : eventsTitle);
                    break;

                case REQUESTS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_requests_active));
                    String requestsTitle = commonActions.getResourceString(R.string.menu_title_requests);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getRequestsMenuName()))
                        requestsTitle = appMenuTitles.getRequestsMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : requestsTitle);
                    break;

                case RECORDS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_requests_active));
                    String recordsTitle = commonActions.getResourceString(R.string.menu_title_records);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getRecordsMenuName()))
                        recordsTitle = appMenuTitles.getRecordsMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : recordsTitle);

                    break;
                case PROFILE:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_profile_active));
                    String profileTitle = commonActions.getResourceString(R.string.menu_title_profile);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getProfileMenuName()))
                        profileTitle = appMenuTitles.getProfileMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : profileTitle);
                    break;

                case ACTIVITIES:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_activities_active));
                    String activitiesTitle = commonActions.getResourceString(R.string.menu_title_activities);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getActivitiesMenuName()))
                        activitiesTitle = appMenuTitles.getActivitiesMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : activitiesTitle);

                    break;

                case SCORE_CARD:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_measures_active));
                    String socialCardTitle = commonActions.getResourceString(R.string.menu_title_social_card);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getSocialCardMenuName()))
                        socialCardTitle = appMenuTitles.getSocialCardMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : socialCardTitle);

                    break;

                case BOARDS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_boards_active));
                    String boards = commonActions.getResourceString(R.string.menu_title_boards);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getBoardsMenuName()))
                        boards = appMenuTitles.getBoardsMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : boards);

                    break;

                case ENG_PRO:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_eng_pro_projects_active));
                    String engProTitle = commonActions.getResourceString(R.string.menu_title_eng_pro);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getEngProMenuName()))
                        engProTitle = appMenuTitles.getEngProMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : engProTitle);

                    break;

                case OPPORTUNITY_PRO:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.sellexe_icon));
                    String opportunityProTitle = commonActions.getResourceString(R.string.menu_title_sellex);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getSellex()))
                        opportunityProTitle = appMenuTitles.getSellex();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : opportunityProTitle);
                    break;

                case VACANCIES:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_vacancies_active));
                    String vacanciesTitle = commonActions.getResourceString(R.string.menu_title_vacancies);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getVacanciesMenuName()))
                        vacanciesTitle = appMenuTitles.getVacanciesMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : vacanciesTitle);
                    break;

                case MEMBERS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_7));
                    String membersTitle = commonActions.getResourceString(R.string.menu_title_members);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getMembersMenuName()))
                        membersTitle = appMenuTitles.getMembersMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : membersTitle);

                    break;

                case BLOGS:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_blog));
                    String blogsTitle = commonActions.getResourceString(R.string.blogs);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getBlogMenuName()))
                        blogsTitle = appMenuTitles.getBlogMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : blogsTitle);

                    break;

                case LANGUAGE:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_iconlanguage));
                    String languageTitle = commonActions.getResourceString(R.string.language);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getLanguageMenuName()))
                        languageTitle = appMenuTitles.getLanguageMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : languageTitle);
                    break;

                case BUSINESS_CARD:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active));
                    String businessCardTitle = commonActions.getResourceString(R.string.menu_title_contact_card);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getBusinessCardMenuName()))
                        businessCardTitle = appMenuTitles.getBusinessCardMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : businessCardTitle);
                    break;

                case POWER_BI:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_dashboards_active));
                    String powerBITitle = commonActions.getResourceString(R.string.menu_title_dashboards);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getPowerBiMenuName()))
                        powerBITitle = appMenuTitles.getPowerBiMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : powerBITitle);
                    break;

                case INTAJY:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_intajy_active));
                    String intajyTitle = commonActions.getResourceString(R.string.menu_title_intajy);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getIntajyMenuName()))
                        intajyTitle = appMenuTitles.getIntajyMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : intajyTitle);
                    break;

                case CHAT:
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(R.drawable.ic_chat_active));
                    String chatTitle = commonActions.getResourceString(R.string.menu_title_chat);
                    if (appMenuTitles != null && !CommonObjects.testEmpty(appMenuTitles.getChatMenuName()))
                        chatTitle = appMenuTitles.getChatMenuName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : chatTitle);
                    break;
                case CUSTOM_TAB:
                    // Custom tabs resolve their icon through getCustomMenuIconDrawable with the
                    // stored icon number minus one, so a stored 1 is passed as 0. Their fallback
                    // title is the name in their own menu data rather than a resource or remote
                    // name.
                    moreTabMenuItem.setMenuDrawable(commonActions.getResourceDrawable(commonActions.getCustomMenuIconDrawable(mainTabMenu.getCustomTabIcon() - 1, mainTabMenu)));
                    String customTitle = mainTabMenu.getGroupTabOrderMenuData().getName();
                    moreTabMenuItem.setTitle((menuTitle != null) ? menuTitle : customTitle);
                    break;
            }
            // Update the menu item display details
            if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                // For Arabic or French groups, a language-specific copy of the menu is looked up.
                // When one is returned, its name becomes the item's title, replacing any title set
                // above. Otherwise MainTabsManager's display name for the menu is used.
                mainTabMenu1 = CommonObjects.getNameFromGroupLanguageAddOn(mainTabMenu, preferencesHelper);
            }
            // Set the title
            if (mainTabMenu1 != null)
                moreTabMenuItem.setTitle(mainTabMenu1.getGroupTabOrderMenuData().getName());
            else
                moreTabMenuItem.setTitle(MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(mainTabMenu, true));

            // A non-null icon from MainTabsManager replaces the drawable chosen in the switch; a
            // null one leaves that drawable in place.
            Drawable menuIcon = MainTabsManager.getInstance().getMenuIconByMainMenu(mainTabMenu);
            if (menuIcon != null)
                moreTabMenuItem.setMenuDrawable(menuIcon);

            // When a language-specific menu was found, its own isvisible flag decides inclusion
            // and only 1 is kept. Without one, the entry is always kept.
            if (mainTabMenu1 != null) {
                if (mainTabMenu1.getGroupTabOrderMenuData().isIsvisible() == 1)
                    moreTabItems.add(moreTabMenuItem);
            } else
                moreTabItems.add(moreTabMenuItem);
        }

        // Join the sub tab and parent tabs together
        boolean isNextItem = false;
        // Holds the entries kept after regrouping. Before the first entry whose custom tab type is
        // 6, only entries with isSubTab equal to 0 are kept; from that entry on, every entry is
        // kept.
        List<MoreTabMenuItem> subTabsOnlyList = new ArrayList<>();

        for (int i = 0; i < moreTabItems.size(); i++) {
            MoreTabMenuItem moreTabMenuItem = moreTabItems.get(i);

            // Once set, isNextItem stays true for the rest of the loop. Example: [A sub 0, B sub
            // 1, C type 6, D sub 1] gives [A, C, D]. B is dropped because it comes before C, and D
            // is kept because it comes after.
            if (isNextItem || commonActions.getCustomTabType(moreTabMenuItem.getMainTabMenu()) == 6) {
                isNextItem = true;
            }

            if (isNextItem) {
                subTabsOnlyList.add(moreTabMenuItem);
            } else {
                if (moreTabMenuItem.getMainTabMenu().getGroupTabOrderMenuData().getIsSubTab() == 0) {
                    subTabsOnlyList.add(moreTabMenuItem);
                    isNextItem = false;
                }
            }
        }

        // If nothing qualified, the overflow list is kept as it was instead of being emptied.
        if (subTabsOnlyList.size() > 0) {
            moreTabItems.clear();
            moreTabItems.addAll(subTabsOnlyList);
            subTabsOnlyList.clear();
        }

        // Getting the main tabs shown in the bottom bar
        ArrayList<MainTabsViewPagerItem> tempList = new ArrayList<>();
        // Copies at most the first four tabs (indices 0 to 3); with fewer tabs, all of them are
        // copied.
        for (int i = 0; i < mListFragments.size(); i++) {
            tempList.add(mListFragments.get(i));
            //We want to get the first 4 elements in TempList
            if (i == 3) {
                break;
            }
        }

        // The overflow list goes to filterMoreTabs together with the bottom-bar tabs, and its
        // result is what callers receive.
        moreTabItems = commonActions.filterMoreTabs(moreTabItems, tempList);

        return moreTabItems;
    }
}
