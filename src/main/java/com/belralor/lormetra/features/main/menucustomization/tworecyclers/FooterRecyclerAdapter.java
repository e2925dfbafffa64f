/*
 * Backs a RecyclerView of main-tab menu rows that the user can reorder by dragging and group under
 * sub-tab container rows. Callers hand it a list through setRefreshList or updateList, every
 * position is bound with the same row layout, and null entries are left unbound. A drag starts
 * from the handle's touch listener through OnStartDragListener. Each onItemMove step swaps rows
 * and records positions in shared fields, and onItemClear reads those fields to report onDrop and
 * rewrite the subTabs key lists of rows whose custom tab type is 6. Lock and view-on indicators
 * come from the remote config, group, add-on and tab managers, and taps go to AdapterListener.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.ItemTouchHelperAdapter;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.ItemTouchHelperViewHolder;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.OnStartDragListener;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * context and commonActions are first assigned in onCreateViewHolder. onItemMove,
 * onBindViewHolder, FooterViewHolder and the CUSTOM_TAB branch of isLocked therefore need at least
 * one holder to have been created first.
 */
public class FooterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * After setRefreshList or updateList this is the caller's own list, not a copy, so swaps and
     * sub-tab edits made here show up in the caller's list. Entries may be null placeholders,
     * which the loops here skip.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList = new ArrayList<>();
    private OnStartDragListener mDragStartListener;
    private CommonActions commonActions;
    private Context context;
    RecyclerView recyclerViewnstance;
    public PreferencesHelper preferencesHelper;
    /**
     * An accepted onItemMove step sets this and onItemClear clears it, so pressing and releasing
     * the handle without a move reports no drop.
     */
    private boolean isDragging;
    /**
     * These hold the positions of the most recent accepted move step, not of the whole drag.
     * Dragging a row from 2 to 4 in two steps (2 to 3, then 3 to 4) leaves fromPosition 3 and
     * toPosition 4.
     */
    private int toPosition;
    private int fromPosition;
    /**
     * Only ever set to true, in setCameFromGroupTabCustomization. It decides whether
     * handleListForCases appends a trailing null slot.
     */
    private boolean shouldShowFooterCreateCustomTab;
    private boolean isCameFromGroupCreationProcess;
    private boolean isCameFromGroupTabCustomization;
    private boolean isTechnadoptConfigured;
    private String savedHomeTopicName;

    /**
     * Null until setAdapterListener is called. Most callers here check for null, but onItemClear
     * calls it directly.
     */
    private AdapterListener listener;

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void setRecyclerViewnstance(RecyclerView recyclerViewnstance) {
        this.recyclerViewnstance = recyclerViewnstance;
    }

    public void setSavedHomeTopicName(String savedHomeTopicName) {
        this.savedHomeTopicName = savedHomeTopicName;
        // Requests a rebind of position 0 only.
        notifyItemChanged(0);
    }

    /**
     * Passing false only clears the flag. shouldShowFooterCreateCustomTab and the
     * isTechnadoptConfigured field keep the values set by an earlier true call.
     */
    public void setCameFromGroupTabCustomization(boolean cameFromGroupTabCustomization) {
        isCameFromGroupTabCustomization = cameFromGroupTabCustomization;
        if (isCameFromGroupTabCustomization) {
            isTechnadoptConfigured = ProductsManager.getInstance().isTechnadoptConfigured();
            shouldShowFooterCreateCustomTab = true;
        }
    }

    public void setCameFromGroupCreationProcess(boolean cameFromGroupCreationProcess) {
        isCameFromGroupCreationProcess = cameFromGroupCreationProcess;
    }

    public void setRefreshList(ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList) {
        // A null list becomes an empty one. Any other list is kept by reference, and the whole
        // view is redrawn.
        this.mainMenuItemsList = mainMenuItemsList == null ? new ArrayList<>() : mainMenuItemsList;
        notifyDataSetChanged();
    }

    /**
     * Unlike setRefreshList, this stores null as given. getItemCount copes with that by returning
     * 0, while the methods that walk the list expect it to be non-null.
     */
    void updateList(ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList) {
        this.mainMenuItemsList = mainMenuItemsList;
        notifyDataSetChanged();
    }

    /**
     * Only in group-tab customization outside group creation, this inserts a null slot at index 0
     * and, when the footer flag is set, another at the end. The slots shift every real row by one,
     * and onBindViewHolder leaves them blank. Each call adds new slots, so it must run at most
     * once per list.
     */
    private void handleListForCases() {
        if (isCameFromGroupTabCustomization && !isCameFromGroupCreationProcess) {
            mainMenuItemsList.add(0, null);
            if (shouldShowFooterCreateCustomTab) {
                mainMenuItemsList.add(null);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose key equals the given item's key, then redraws; with no
     * match nothing changes. Null slots are skipped, but customMenuItem itself must not be null.
     */
    public void deleteCustomMenuObject(MainTabsViewPagerItem.MainTabMenu customMenuItem) {
        for (int i = 0; i < mainMenuItemsList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu mainTabMenu = mainMenuItemsList.get(i);
            if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equals(customMenuItem.getGroupTabOrderMenuData().getKey())) {
                mainMenuItemsList.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setmDragStartListener(OnStartDragListener mDragStartListener) {
        this.mDragStartListener = mDragStartListener;
    }

    /**
     * Returns the live list, including null slots and add rows, unlike getMainMenuItemsList.
     */
    ArrayList<MainTabsViewPagerItem.MainTabMenu> getList() {
        return mainMenuItemsList;
    }

    /**
     * Builds a new list without null slots and without add rows (getAddRow() == 1) and keeps the
     * order. For example, [null, A, addRow, B] gives [A, B].
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getMainMenuItemsList() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> tempArray
                = new ArrayList<>();
        for (MainTabsViewPagerItem.MainTabMenu mainTabsMenuItem : mainMenuItemsList) {
            if (mainTabsMenuItem != null) {
                if (mainTabsMenuItem.getGroupTabOrderMenuData().getAddRow() != 1) {
                    tempArray.add(mainTabsMenuItem);
                }
            }
        }

        return tempArray;
    }

    /**
     * Every flag is read from its manager on each call, whatever the tab's type. The local
     * isTechnadoptConfigured shadows the field and is taken from remote config. Types with no case
     * fall through to false, meaning unlocked.
     */
    boolean isLocked(MainTabsViewPagerItem.MainTabMenu obj) {
        boolean isEspConfigured = RemoteConfigManager.getInstance().getEspSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain());
        boolean isTechnadoptConfigured = RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain());
        boolean isSimpleStrataConfigured = RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());
        boolean isBoardsTabEnabled = RemoteConfigManager.getInstance().getExSettings() != null && RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
        boolean isPowerBiConfigure = GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId());
        boolean isHigherAddonsConfigured = GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0;
        boolean isIntajyConfigured = AddonsManager.getInstance().isIntajyAddOnConfigured();
        // getMainTabType() must not be null, because a switch on a null enum throws
        // NullPointerException.
        switch (obj.getMainTabType()) {
            case PRODUCTS:
            case BLOGS:
            case EVENTS:
                return !isTechnadoptConfigured;
            case REQUESTS:
            case RECORDS:
                return !isEspConfigured;
            case VACANCIES:
                return !isHigherAddonsConfigured;
            case SCORE_CARD:
            case ACTIVITIES:
                return !isSimpleStrataConfigured;
            case POWER_BI:
                return !isPowerBiConfigure;
            case BOARDS:
                return !isBoardsTabEnabled;
            // These two types are locked whatever the configuration.
            case ENG_PRO:
            case OPPORTUNITY_PRO:
                return true;
            case CUSTOM_TAB:
                // A custom tab can only be locked when isLanguageAr or isLanguageFr is true, and
                // then only when the language add-on's copy of the tab has isvisible 0. Each such
                // call replaces the public preferencesHelper field and needs the context saved in
                // onCreateViewHolder.
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
                    MainTabsViewPagerItem.MainTabMenu menu = CommonObjects.getNameFromGroupLanguageAddOn(obj, preferencesHelper);
                    if (menu != null && menu.getGroupTabOrderMenuData().isIsvisible() == 0)
                        return true;
                }
                return false;
            case INTAJY:
                return !isIntajyConfigured;
        }
        return false;
    }

    /**
     * True only for a non-null, empty visibleBy list; a null list returns false.
     */
    boolean isVisibleByNone(MainTabsViewPagerItem.MainTabMenu obj) {
        List<HashMap<String, String>> list = obj.getGroupTabOrderMenuData().getVisibleBy();
        if (list != null && list.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Finds the first non-null row with the same key, replaces it with the given object and
     * rebinds only that position. An unknown key leaves the list unchanged.
     */
    public void updateObjectByData(MainTabsViewPagerItem.MainTabMenu mainTabMenuToUpdate) {
        int editIndex = -1;
        for (int i = 0; i < mainMenuItemsList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu listObj = mainMenuItemsList.get(i);
            if (listObj == null) continue;
            if (listObj.getGroupTabOrderMenuData().getKey().equals(mainTabMenuToUpdate.getGroupTabOrderMenuData().getKey())) {
                editIndex = i;
                break;
            }
        }
        if (editIndex != -1) {
            mainMenuItemsList.set(editIndex, mainTabMenuToUpdate);
            notifyItemChanged(editIndex);
        }
    }

    /**
     * Forwards a tap anywhere on the row to onCustomizingLandingPageHeaderClicked. With no
     * listener set, the tap is ignored.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHomeTopicName)
        TextView tvHomeTopicName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCustomizingLandingPageHeaderClicked();
                }
            });
        }
    }

    /**
     * Sets its button label through commonActions in the constructor, so commonActions must exist
     * before this holder is built. Button taps go to onCreateCustomTabFooterClicked.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnFooter)
        Button btnFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnFooter.setText(commonActions.getResourceString(R.string.btn_create_custom_tab));
            btnFooter.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCreateCustomTabFooterClicked();
                }
            });
        }
    }

    /**
     * Ignores viewType and always inflates the tab-menu row as an ItemViewHolder. It also stores
     * the parent's context and a new CommonActions, which the rest of the adapter reads.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_custom_main_tab_menu, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mainMenuItemsList == null ? 0 : mainMenuItemsList.size();
    }

    /**
     * A row with custom tab type 6 may not move onto a position that getIsTab treats as part of a
     * group. That step is only logged, and the list stays as it is. Every other step swaps the two
     * entries, notifies the move, records both positions and marks a drag in progress. The method
     * returns true either way.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (getIsTab(toPosition) && commonActions.getCustomTabType(mainMenuItemsList.get(fromPosition)) == 6) {
            Log.i("toPositiontoPosition", String.valueOf(commonActions.getCustomTabType(mainMenuItemsList.get(fromPosition))));
        } else {
            Collections.swap(mainMenuItemsList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            isDragging = true;

        }

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        MainTabsViewPagerItem.MainTabMenu obj = mainMenuItemsList.get(viewType);
        if (obj != null) {
            // Index 0 of the icon list becomes the tab type's own drawable, so getCustomTabIcon()
            // 0 picks it and n picks the nth custom icon; 2, for example, gives the second entry
            // of getCustomMenuIconDrawableList. An index at or past the list's size throws.
            ArrayList<Drawable> iconList = commonActions.getCustomMenuIconDrawableList();
            iconList.add(0, commonActions.getMainTabDrawableByType(obj));  // local tab object icon
            Drawable icon = iconList.get(obj.getCustomTabIcon());
            itemHolder.ivgroupicon.setImageDrawable(icon);
            Drawable groupicon = icon;
            // The keys chat, language and profile, matched without regard to case, replace the
            // chosen icon with fixed drawables.
            if (obj.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat")) {
                groupicon = commonActions.getResourceDrawable(R.drawable.ic_chat_white);
            } else if (obj.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")) {
                groupicon = commonActions.getResourceDrawable(R.drawable.ic_iconlanguage);
            } else if (obj.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile")) {
                groupicon = commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_profile_active);
            }
            itemHolder.ivgroupicon.setImageDrawable(groupicon);
            // The style is reset before the type-6 check so that a reused holder does not keep the
            // heading style from a previous row.
            itemHolder.tvRecordValue.setTextAppearance(context, R.style.TextParagraphBlack);
            if (commonActions.getCustomTabType(obj) == 6 && obj.getGroupTabOrderMenuData().getAddRow() != 1) {
                itemHolder.tvRecordValue.setTextAppearance(context, R.style.TextHeading5Black);
            }
            // The tag carries the bound tab to the row's click listener in ItemViewHolder.
            holder.itemView.setTag(obj);
            String displayName = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(obj, true);
            itemHolder.tvRecordValue.setText(displayName);
            // The more button, clickability and indicator icons are reset here because holders are
            // reused for other rows. The branches below turn on only what applies to this tab.
            itemHolder.ibMore.setVisibility(View.GONE);
            itemHolder.ibMore.setAlpha(1.0f);
            itemHolder.ibMore.setClickable(true);
            itemHolder.itemView.setClickable(false);
            itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
            itemHolder.ivWeb.setVisibility(View.GONE);

            // In group-tab customization the row becomes clickable and shows where the tab is
            // viewed. Otherwise only the lock state is shown.
            if (isCameFromGroupTabCustomization) {
                itemHolder.itemView.setClickable(true);
                // isIseditable 0 sets the more button to half opacity and stops it taking clicks.
                if (obj.getGroupTabOrderMenuData().isIseditable() == 0) {
                    itemHolder.ibMore.setAlpha(0.5f);
                    itemHolder.ibMore.setClickable(false);
                    itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
                    itemHolder.ivWeb.setVisibility(View.GONE);
                }
                itemHolder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));

                itemHolder.ivLockAndVisibility.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_mobile_grey));
                itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));

                // For a footer tab, a KEY_VIEW_ON public property on its add-on replaces the tab
                // manager's value. The add-on found here is also checked below for an empty
                // visible list.
                String visibleOnPropertyValue = MainTabsManager.getInstance().getViewOnFromMainTabMenu(obj);
                AddonModel addon = null;
                if (obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.FOOTER_TAB) {
                    addon = AddonsManager.getInstance().getAddOnFromFooterTabKey(obj.getGroupTabOrderMenuData().getKey());
                    if (addon != null && addon.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)) {
                        visibleOnPropertyValue = (String) addon.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                    }
                }
                itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
                itemHolder.ivWeb.setVisibility(View.GONE);
                // The substring checks run on the lower-cased value, so both icons can show at
                // once. "Web,Mobile" shows ivWeb and the mobile icon in ivLockAndVisibility, and
                // an empty value shows neither.
                if (!CommonObjects.testEmpty(visibleOnPropertyValue)) {
                    itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                    if (visibleOnPropertyValue.toLowerCase().contains("web")) {
                        itemHolder.ivWeb.setVisibility(View.VISIBLE);
                    }
                    if (visibleOnPropertyValue.toLowerCase().contains("mobile")) {
                        itemHolder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    }
                }
                if (isVisibleByNone(obj) || (addon != null && addon.getVisibleList().size() == 0)) {
                    itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                }
            } else {
                itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                itemHolder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemHolder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemHolder.ivLockAndVisibility.setVisibility(View.GONE);

                // A locked row shows the ivLockAndVisibility icon, a pale grey row background and
                // a rounded input background. An unlocked row keeps the white backgrounds set just
                // above.
                if (isLocked(obj)) {
                    itemHolder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                    itemHolder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorPaleGrey));
                    itemHolder.llContentView.setBackground(commonActions.getResourceDrawable(R.drawable.draw_round_input_field));
                }
            }

            // Start a drag whenever the handle view is touched
            itemHolder.ivDrag.setOnTouchListener((v, event) -> {
                // Only ACTION_DOWN starts a drag. It passes the positions of the last recorded
                // move step together with the bound tab, and mDragStartListener must already be
                // set. Returning false leaves the touch event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(itemHolder, fromPosition, toPosition, obj);
                }
                return false;
            });

            // Visibility is set for every row first because holders are reused. An add row
            // (getAddRow() == 1) then shows only the drop image, with its content and drag handle
            // hidden, so it cannot be dragged from the handle.
            itemHolder.dropimageLayout.setVisibility(View.GONE);
            itemHolder.ivDrag.setVisibility(View.VISIBLE);
            itemHolder.llContentView.setVisibility(View.VISIBLE);
            if (obj.getGroupTabOrderMenuData().getAddRow() == 1) {
                itemHolder.dropimageLayout.setVisibility(View.VISIBLE);
                itemHolder.llContentView.setVisibility(View.GONE);
                itemHolder.ivDrag.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holder for every row. As an ItemTouchHelperViewHolder it receives onItemSelected and
     * onItemClear around a drag.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.llparentlayut)
        LinearLayout llparentlayut;

        @BindView(R.id.llRowCont)
        LinearLayout llRowCont;

        @BindView(R.id.llContentView)
        LinearLayout llContentView;

        @BindView(R.id.ivDrag)
        ImageView ivDrag;

        @BindView(R.id.ivtabicon)
        AppCompatImageView ivtabicon;

        @BindView(R.id.ivgroupicon)
        AppCompatImageView ivgroupicon;

        @BindView(R.id.dropimageLayout)
        LinearLayout dropimageLayout;

        @BindView(R.id.tvRecordValue)
        TextView tvRecordValue;

        @BindView(R.id.ivLockAndVisibility)
        ImageView ivLockAndVisibility;

        @BindView(R.id.ivWeb)
        ImageView ivWeb;

        @BindView(R.id.ibMore)
        ImageButton ibMore;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A tap reports the tab stored in the row's tag by onBindViewHolder. Outside group-tab
            // customization the bind step leaves itemView unclickable, so taps arrive only during
            // that customization.
            itemView.setOnClickListener((View.OnClickListener) view -> {
                if (listener != null) {
                    MainTabsViewPagerItem.MainTabMenu mainTabMenu = (MainTabsViewPagerItem.MainTabMenu) itemView.getTag();
                    listener.onMoreOptionsClicked(mainTabMenu);
                }
            });

        }

        @Override
        public void onItemSelected() {
            // Slight transparency marks the row being dragged until onItemClear restores it.
            llparentlayut.setAlpha(0.8f);
        }

        /**
         * Runs when the drag ends. If a row was moved, it reports the move first, then updates
         * sub-tab membership for the item now at toPosition.
         */
        @Override
        public void onItemClear() {
            llparentlayut.setAlpha(1.0f);
            if (!isDragging) {
                return;
            }
            // The listener must be set here, because it is called without a null check.
            listener.onDrop(fromPosition, toPosition);
            isDragging = false;
            try {
                // When the row at toPosition has custom tab type 6, every sub-tab row whose key is
                // in its subTabs list is hidden. So is an ADDROW row directly after such a
                // sub-tab. This path redraws and returns before the positions are reset below.
                if (commonActions.getCustomTabType(mainMenuItemsList.get(toPosition)) == 6) {
                    ArrayList<String> data = mainMenuItemsList.get(toPosition).getGroupTabOrderMenuData().getSubTabs();
                    for (int i = 0; i < mainMenuItemsList.size(); i++) {
                        MainTabsViewPagerItem.MainTabMenu tabMenu = mainMenuItemsList.get(i);
                        if (tabMenu != null && tabMenu.getGroupTabOrderMenuData() != null && tabMenu.getGroupTabOrderMenuData().getIsSubTab() == 1) {
                            if (data.contains(tabMenu.getGroupTabOrderMenuData().getKey())) {
                                tabMenu.getGroupTabOrderMenuData().setIsHideRow(1);
                                // The bounds and null checks keep the look-ahead from running past
                                // the last row or reaching a null slot.
                                if (i + 1 < mainMenuItemsList.size() && mainMenuItemsList.get(i + 1) != null
                                        && mainMenuItemsList.get(i + 1).getMainTabType().equals(MainTabsViewPagerItem.MainTabType.ADDROW)) {
                                    mainMenuItemsList.get(i + 1).getGroupTabOrderMenuData().setIsHideRow(1);
                                }
                            }
                        }
                    }
                    notifyDataSetChanged();
                    listener.onRefreshData();
                    return;
                } else {
                    // Before the row joins or leaves a group, iterateSubtabs removes its key from
                    // every group. Afterwards it is listed at most in the group that
                    // addRemoveSubTabs updates: the nearest type-6 row at or above toPosition.
                    if (getIsTab(toPosition)) {
                        MainTabsViewPagerItem.MainTabMenu tabMenu = mainMenuItemsList.get(toPosition);
                        iterateSubtabs(tabMenu);
                        tabMenu.getGroupTabOrderMenuData().setIsSubTab(1);
                        addRemoveSubTabs(tabMenu, true);
                        notifyItemChanged(toPosition);
                    } else {
                        MainTabsViewPagerItem.MainTabMenu tabMenu = mainMenuItemsList.get(toPosition);
                        iterateSubtabs(tabMenu);
                        addRemoveSubTabs(tabMenu, false);
                        tabMenu.getGroupTabOrderMenuData().setIsSubTab(0);
                        notifyItemChanged(toPosition);
                    }
                    listener.onRefreshData();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reset so that the next touch on a drag handle reports 0 and 0 until a new move step
            // is recorded.
            fromPosition = 0;
            toPosition = 0;
        }

    }

    /**
     * For every non-null type-6 row, this removes the first occurrence of tabMenu's key from
     * subTabs and then drops duplicates through a HashSet, which does not keep the list's order.
     * For example, [b, a, b] without a becomes a single b.
     */
    private void iterateSubtabs(MainTabsViewPagerItem.MainTabMenu tabMenu) {
        for (int i = 0; i < mainMenuItemsList.size(); i++) {
            if (mainMenuItemsList.get(i) != null && commonActions.getCustomTabType(mainMenuItemsList.get(i)) == 6) {
                ArrayList<String> data = mainMenuItemsList.get(i).getGroupTabOrderMenuData().getSubTabs();
                if (data.size() > 0) {
                    data.remove(tabMenu.getGroupTabOrderMenuData().getKey());
                }
                HashSet<String> keepSet = new HashSet<>(data);
                data.clear();
                data.addAll(keepSet);
                mainMenuItemsList.get(i).getGroupTabOrderMenuData().setSubTabs(data);
            }
        }
    }

    /**
     * Walks upward from the toPosition field, not from tabMenu's own index, to the nearest
     * non-null type-6 row. There it removes duplicate keys, then adds or removes tabMenu's key and
     * stops; with no such row nothing changes. For example, with a type-6 row at index 1 and
     * toPosition 3, the subTabs of index 1 gains the key.
     */
    private void addRemoveSubTabs(MainTabsViewPagerItem.MainTabMenu tabMenu, boolean isAdd) {
        if (tabMenu != null) {
            for (int i = toPosition; i >= 0; i--) {
                if (mainMenuItemsList.get(i) != null && commonActions.getCustomTabType(mainMenuItemsList.get(i)) == 6) {
                    ArrayList<String> data = mainMenuItemsList.get(i).getGroupTabOrderMenuData().getSubTabs();
                    HashSet<String> keepSet = new HashSet<>(data);
                    data.clear();
                    data.addAll(keepSet);
                    // Adding after de-duplication would list the key twice if it were already
                    // there. onItemClear prevents that by calling iterateSubtabs first.
                    if (isAdd) {
                        data.add(tabMenu.getGroupTabOrderMenuData().getKey());
                    } else {
                        data.remove(tabMenu.getGroupTabOrderMenuData().getKey());
                    }
                    mainMenuItemsList.get(i).getGroupTabOrderMenuData().setSubTabs(data);
                    break;
                }
            }
        }
    }

    /**
     * True when the next row is an add-row or sub-tab, or the previous row is a sub-tab that is
     * not an add-row. An out-of-range previous neighbour throws and is swallowed, so the result is
     * whatever was set before that.
     */
    private boolean getIsTab(int position) {
        // For example, with rows [G, S, X] where S is a sub-tab and not an add row: position 2 has
        // no next row but S before it, so the result is true. Position 0 is true from the next-row
        // check, and the lookup at index -1 then throws and is ignored.
        boolean result = false;
        try {
            if (position + 1 < mainMenuItemsList.size() && mainMenuItemsList.get(position + 1) != null) {
                if ((mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().getAddRow() == 1)
                        || (mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().getIsSubTab() == 1)) {
                    result = true; // if next element is another row
                }
            }
            if (mainMenuItemsList.get(position - 1) != null) {
                if ((mainMenuItemsList.get(position - 1).getGroupTabOrderMenuData().getIsSubTab() == 1)) {
                    if (mainMenuItemsList.get(position - 1).getGroupTabOrderMenuData().getAddRow() != 1) {
                        result = true;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Every position reports the same type, matching onCreateViewHolder, which never reads it.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Callbacks to the hosting screen. onDrop fires when a drag that moved a row ends, and
     * onRefreshData fires after sub-tab changes.
     */
    public interface AdapterListener {

        /**
         * Receives the tab stored in the tapped row's tag.
         */
        void onMoreOptionsClicked(MainTabsViewPagerItem.MainTabMenu obj);

        void onToggleVisibility(MainTabsViewPagerItem.MainTabMenu obj);

        void onCustomizingLandingPageHeaderClicked();

        void onCreateCustomTabFooterClicked();

        /**
         * The positions are those of the last move step, not where the drag began.
         */
        void onDrop(int fromPosition, int toPosition);

        void onRefreshData();
    }
}
