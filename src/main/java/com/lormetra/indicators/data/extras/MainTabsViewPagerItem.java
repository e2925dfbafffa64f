/*
 * Pairs a tab's fragment with its menu descriptor for a main view pager. MainTabMenu carries the
 * tab kind, the tab's order and menu data, and an optional custom icon, and it can be passed
 * through a Parcel. The fragment lives only in the outer item and is never parcelled.
 */
package com.lormetra.indicators.data.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormetra.indicators.base.BaseMainFragment;

public class MainTabsViewPagerItem {

    private BaseMainFragment tabFragment;
    private MainTabMenu mainTabMenu;

    public MainTabsViewPagerItem(BaseMainFragment fragment, MainTabMenu mainTabMenu) {
        this.tabFragment = fragment;
        this.mainTabMenu = mainTabMenu;
    }

    public BaseMainFragment getTabFragment() {
        return tabFragment;
    }


    public MainTabMenu getMainTabMenu() {
        return mainTabMenu;
    }


    /**
     * The kinds of main tab a MainTabMenu can describe.
     */
    public static enum MainTabType {NEWS, PRODUCTS, REQUESTS, EVENTS, PROFILE, ACTIVITIES, SCORE_CARD, BOARDS, ENG_PRO, POWER_BI,
        VACANCIES, MEMBERS, BUSINESS_CARD, CHAT, CUSTOM_TAB, INTAJY, BLOGS}


    public static class MainTabMenu implements Parcelable {
        private MainTabType mainTabType;
        private TabOrderAndMenuData groupTabOrderMenuData;
        private int customTabIcon;


        public MainTabMenu(MainTabType mainTabType, TabOrderAndMenuData groupTabOrderMenuData) {
            this.mainTabType = mainTabType;
            this.groupTabOrderMenuData = groupTabOrderMenuData;
        }

        /**
         * Leaves the tab type and menu data null and the icon 0, to be filled through the setters.
         */
        public MainTabMenu() {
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


        public int getCustomTabIcon() {
            return customTabIcon;
        }

        public void setCustomTabIcon(int customTabIcon) {
            this.customTabIcon = customTabIcon;
        }


        //for parcelable
        protected MainTabMenu(Parcel in) {
            // Reads back in the same order writeToParcel writes: type, menu data, then icon int.
            // Any change to either side must keep the two in step.
            mainTabType = (MainTabType) in.readValue(MainTabType.class.getClassLoader());
            groupTabOrderMenuData = (TabOrderAndMenuData) in.readValue(TabOrderAndMenuData.class.getClassLoader());
            customTabIcon = in.readInt();
        }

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


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes an enum as Serializable, and TabOrderAndMenuData must be a type
            // Parcel can marshal, or this call throws at runtime.
            dest.writeValue(mainTabType);
            dest.writeValue(groupTabOrderMenuData);
            dest.writeInt(customTabIcon);
        }

    }


}
