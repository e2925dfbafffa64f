/*
 * Pairs one main-tab fragment with the menu descriptor that says what kind of tab it is, and
 * defines that descriptor and the tab types. MainTabMenu holds the tab type, the group's tab order
 * and menu data, a custom icon number and a selection flag. The pager adapter reads the type, menu
 * data and icon to place tabs and build the overflow menu. The descriptor is Parcelable, while the
 * item holding the fragment is not.
 */
package com.belralor.lormetra.features.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;

public class MainTabsViewPagerItem{
    private final BaseMainFragment tabFragment;
    private final MainTabMenu mainTabMenu;

    public BaseMainFragment getTabFragment() {
        return tabFragment;
    }

    public MainTabMenu getMainTabMenu() {
        return mainTabMenu;
    }

    /**
     * @param tabFragment Type : BaseMainFragment
     * @param mainTabMenu Type : MainTabsViewPagerItem.MainTabMenu
     * @apiNote Main Menu Tab Item Constructor : Composed of the group tab fragment and the menu Object that detail
     * holds Menu type
     */
    public MainTabsViewPagerItem(BaseMainFragment tabFragment, MainTabMenu mainTabMenu) {
        this.tabFragment = tabFragment;
        this.mainTabMenu = mainTabMenu;
    }


    public static class MainTabMenu implements Parcelable {
        /**
         * Not written to the parcel, so a MainTabMenu rebuilt from a Parcel always starts
         * unselected.
         */
        private boolean isSelected;

        private MainTabType mainTabType;
        private TabOrderAndMenuData groupTabOrderMenuData;

        /**
         * Stored as a plain number. The adapter subtracts one before resolving it to a drawable,
         * so it is treated as 1-based there.
         */
        private int customTabIcon;    // Custom tab icon

        /**
         * Default Constructor
         */
        public MainTabMenu() {
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


        public MainTabType getMainTabType() {
            return mainTabType;
        }

        public void setMainTabType(MainTabType mainTabType) {
            this.mainTabType = mainTabType;
        }


        public TabOrderAndMenuData getGroupTabOrderMenuData() {
            return groupTabOrderMenuData;
        }

        public void setGroupTabOrderMenuData(TabOrderAndMenuData groupTabOrderMenuData) {
            this.groupTabOrderMenuData = groupTabOrderMenuData;
        }

        public MainTabMenu(MainTabType mainTabType, TabOrderAndMenuData groupTabOrderMenuData) {
            this.mainTabType = mainTabType;
            this.groupTabOrderMenuData = groupTabOrderMenuData;
        }


        public int getCustomTabIcon() {
            return customTabIcon;
        }

        public void setCustomTabIcon(int customTabIcon) {
            this.customTabIcon = customTabIcon;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, so changing one side
         * without the other misreads the parcel. The type and menu data go through
         * readValue/writeValue, so TabOrderAndMenuData must be a kind of value that Parcel can
         * write and read back.
         */
        protected MainTabMenu(Parcel in) {
            mainTabType = (MainTabType) in.readValue(MainTabType.class.getClassLoader());
            groupTabOrderMenuData = (TabOrderAndMenuData) in.readValue(TabOrderAndMenuData.class.getClassLoader());
            customTabIcon = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(mainTabType);
            dest.writeValue(groupTabOrderMenuData);
            dest.writeInt(customTabIcon);
        }

        @SuppressWarnings("unused")
        public static final Creator<MainTabMenu> CREATOR = new Creator<MainTabMenu>() {
            @Override
            public MainTabMenu createFromParcel(Parcel in) {
                return new MainTabMenu(in);
            }

            @Override
            public MainTabMenu[] newArray(int size) {
                return new MainTabMenu[size];
            }
        };
    }

    /**
     * The pager adapter gives most of these constants an icon and title in getMoreTabs. ADDROW,
     * SOCIALMEDIA, FOOTER_TAB, CLOCK_IN_OUT and CONNECTEXE have no case there.
     */
    public enum MainTabType{
        MYDAY, MY_ITINERARY,NEWS, PRODUCTS, REQUESTS, RECORDS, EVENTS, PROFILE, ACTIVITIES, SCORE_CARD, BOARDS, ENG_PRO, OPPORTUNITY_PRO
        , POWER_BI, VACANCIES, MEMBERS, BUSINESS_CARD, CHAT, CUSTOM_TAB,INTAJY,BLOGS,LANGUAGE,ADDROW,SOCIALMEDIA,FOOTER_TAB,CLOCK_IN_OUT,NOTIFICATIONCENTER,CONNECTEXE
    }
}
