/*
 * Backs the drag-and-drop list used to reorder main tabs. setRefreshList loads MainTabMenu rows,
 * and in group tab customization outside group creation it adds a null header slot at index 0 and,
 * when the footer flag is on, a null footer slot at the end; getItemViewType maps these slots to
 * the header and footer holders. Rows get their icon, title, indent and markers depending on the
 * mode. A drag goes through onItemMove, which swaps rows and records fromPosition, toPosition and
 * isDragging; ItemViewHolder.onItemClear then reports the drop and moves keys between the subtabs
 * lists of type 6 rows via iterateSubtabs and addRemoveSubTabs. The mode setters must run before
 * setRefreshList, and context and commonActions exist only after onCreateViewHolder.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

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
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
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
 * Adapter positions map one to one onto mainMenuItemsList. Null entries are the header and footer
 * slots, and the loops that match rows by key skip them.
 */
public class MenuCustomizationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Set in onCreateViewHolder from the parent view, so it stays null until the first holder is
     * created.
     */
    private Context context;
    private AdapterListener listener;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int ITEM_TYPE_HEADER = 0;
    private final int ITEM_TYPE_ITEM = 1;
    private final int ITEM_TYPE_FOOTER = 2;
    private boolean isCameFromGroupTabCustomization;
    private boolean isCameFromGroupCreationProcess;
    private boolean shouldShowFooterCreateCustomTab;
    private boolean isTechnadoptConfigured;
    private CommonActions commonActions;
    private OnStartDragListener mDragStartListener;
    /**
     * Backing list. In customization mode it also holds the null header and footer slots, so its
     * size is the item count.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList = new ArrayList<>();
    /**
     * Written by onItemMove on each accepted swap, read by onItemClear to report the drop, and
     * passed to onStartDrag. Each call overwrites the pair, so it holds only the last step.
     */
    private int fromPosition; // to get prev location of drop row
    private int toPosition; // to get new location of drop row
    /**
     * True from an accepted move until the next onItemClear. A release while it is false is
     * ignored, so pressing the handle without moving reports nothing.
     */
    private boolean isDragging;
    private String savedHomeTopicName;
    /**
     * Replaced by a new AppPreferencesHelper each time the language add-on check runs in isLocked
     * or onBindViewHolder.
     */
    public PreferencesHelper preferencesHelper;
    RecyclerView recyclerViewnstance;

    /**
     * Header, footer and row clicks are dropped while no listener is set. onItemClear, however,
     * calls onDrop and onRefreshData directly, so a listener must be set before a drag can finish.
     */
    public static interface AdapterListener {

        void onToggleVisibility(MainTabsViewPagerItem.MainTabMenu itemSelected);

        void onMoreOptionsClicked(MainTabsViewPagerItem.MainTabMenu itemSelected);

        void onDrop(int fromPosition, int toPosition);

        void onRefreshData();

        void onCustomizingLandingPageHeaderClicked();

        void onCreateCustomTabFooterClicked();
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    public void setRecyclerViewnstance(RecyclerView recyclerViewnstance) {
        this.recyclerViewnstance = recyclerViewnstance;
    }

    /**
     * Position 0 is the header slot in customization mode, so this rebinds the header with the new
     * name.
     */
    public void setSavedHomeTopicName(String savedHomeTopicName) {
        this.savedHomeTopicName = savedHomeTopicName;
        notifyItemChanged(0);
    }

    /**
     * Only true sets the footer flag and reads isTechnadoptConfigured; false leaves both as they
     * were. Call this before setRefreshList, because the placeholders are added from these flags
     * at that moment.
     */
    public void setCameFromGroupTabCustomization(boolean isCameFromGroupTabCustomization) {
        this.isCameFromGroupTabCustomization = isCameFromGroupTabCustomization;
        if (isCameFromGroupTabCustomization) {
            isTechnadoptConfigured = ProductsManager.getInstance().isTechnadoptConfigured();
            shouldShowFooterCreateCustomTab = true;
        }
    }

    /**
     * When true, handleListForCases and getItemViewType add no header or footer, even during group
     * tab customization.
     */
    public void setCameFromGroupCreationProcess(boolean isCameFromGroupCreationProcess) {
        this.isCameFromGroupCreationProcess = isCameFromGroupCreationProcess;
    }

    /**
     * Keeps the caller's list rather than a copy, so the placeholder nulls added next also show up
     * in the caller's list. A null argument becomes an empty list.
     */
    public void setRefreshList(ArrayList<MainTabsViewPagerItem.MainTabMenu> _mainMenuItemsList) {
        if (_mainMenuItemsList == null)
            this.mainMenuItemsList = new ArrayList<>();
        else
            this.mainMenuItemsList = _mainMenuItemsList;
        handleListForCases();
    }

    /**
     * Example: tabs A, B, C in customization mode with the footer flag set become [null, A, B, C,
     * null]. That is five rows, with the header at 0 and the footer at 4.
     */
    private void handleListForCases() { // DefaultLandingPage and footer
        if (this.isCameFromGroupTabCustomization && !isCameFromGroupCreationProcess) {
            this.mainMenuItemsList.add(0, null);
            if (shouldShowFooterCreateCustomTab)
                this.mainMenuItemsList.add(null);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches on the GroupTabOrderMenuData key and removes only the first match. With no match the
     * list is unchanged and no refresh is sent.
     */
    public void deleteCustomMenuObject(MainTabsViewPagerItem.MainTabMenu _customMenu) {
        for (int i = 0; i < mainMenuItemsList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu tmp = mainMenuItemsList.get(i);
            if (tmp != null && tmp.getGroupTabOrderMenuData().getKey().equals(_customMenu.getGroupTabOrderMenuData().getKey())) {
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
     * Builds a new list without the null header and footer slots and without add-row entries
     * (getAddRow() == 1). Callers get this filtered list, not the backing list.
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getMainMenuItemsList() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsListSyncServicesWithOutDefaultAndFooter = new ArrayList<>();
        for (MainTabsViewPagerItem.MainTabMenu menu : this.mainMenuItemsList) {
            if ((menu != null) && (menu.getGroupTabOrderMenuData().getAddRow() != 1)) {
                mainMenuItemsListSyncServicesWithOutDefaultAndFooter.add(menu);
            }
        }
        return mainMenuItemsListSyncServicesWithOutDefaultAndFooter;
    }

    /**
     * Reads every service flag first, from RemoteConfigManager, GroupsManager and AddonsManager,
     * and then the tab type picks one. A tab counts as locked when its service is configured: a
     * non-empty domain or instance id, a non-empty add-on list, or the boards flag. Needs context,
     * so a holder must already have been created.
     */
    boolean isLocked(MainTabsViewPagerItem.MainTabMenu menu) {
        RemoteAppSettings.ESPSettings espSettings = RemoteConfigManager.getInstance().getEspSettings();
        boolean isESPConfigured = (espSettings != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain()));
        boolean isTechnodoptConfigured = (RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain()));
        boolean isSTRATAConfigured = (RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain()));
        boolean isBoardsTabAvailable = RemoteConfigManager.getInstance().getExSettings() != null && RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
        boolean isPowerBIlConfigured = (GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId()));
        boolean isHigherAddonsConfigured = (GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0);
        boolean isIntajyAddOnConfigured = AddonsManager.getInstance().isIntajyAddOnConfigured();

        switch (menu.getMainTabType()) {

            case PRODUCTS:
            case BLOGS:
            case EVENTS:
                if (isTechnodoptConfigured) return true;
                break;

            case REQUESTS:
            case RECORDS:
                if (isESPConfigured) return true;
                break;

            // ACTIVITIES has no body and falls through, so it shares the STRATA check with
            // SCORE_CARD.
            case ACTIVITIES:

            case SCORE_CARD:
                if (isSTRATAConfigured) return true;
                break;
            case BOARDS:
                if (isBoardsTabAvailable) return true;
                break;
            case POWER_BI:
                if (isPowerBIlConfigured) return true;
                break;
            // OPPORTUNITY_PRO falls through to ENG_PRO, and both break without any check. Together
            // with types that have no case, they always return false.
            case OPPORTUNITY_PRO:

            case ENG_PRO:
                break;
            case VACANCIES:
                if (isHigherAddonsConfigured) return true;
                break;
            case INTAJY:
                if (isIntajyAddOnConfigured) return true;
                break;
            // Custom tabs are locked only when isLanguageAr or isLanguageFr holds and the language
            // add-on's copy of the tab has isIsvisible 0. The helper built here also replaces the
            // preferencesHelper field.
            case CUSTOM_TAB:
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    AppPreferencesHelper prefsHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
                    preferencesHelper = prefsHelper;

                    MainTabsViewPagerItem.MainTabMenu menuFromAddOnName = CommonObjects.getNameFromGroupLanguageAddOn(menu, preferencesHelper);
                    if (menuFromAddOnName != null && menuFromAddOnName.getGroupTabOrderMenuData().isIsvisible()==0) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * A null visibleBy list returns false. Only a present but empty list counts as visible by
     * none.
     */
    boolean isVisibleByNone(MainTabsViewPagerItem.MainTabMenu menu) {
        List<HashMap<String, String>> visibleBy = menu.getGroupTabOrderMenuData().getVisibleBy();
        return visibleBy != null && visibleBy.size() == 0;
    }

    /**
     * Replaces the first non-null row whose key matches and rebinds only that position. With no
     * match nothing changes, so this never adds rows.
     */
    public void updateObjectByData(MainTabsViewPagerItem.MainTabMenu updatedMainTabMenu) {
        int foundIndex = -1;
        for (int i = 0; i < mainMenuItemsList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu tmpMenuObj = mainMenuItemsList.get(i);
            if (tmpMenuObj != null && tmpMenuObj.getGroupTabOrderMenuData().getKey().equals(updatedMainTabMenu.getGroupTabOrderMenuData().getKey())) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex != -1) {
            mainMenuItemsList.set(foundIndex, updatedMainTabMenu);
            notifyItemChanged(foundIndex);
        }
    }

    /**
     * Assigns context and commonActions on every call. The footer constructor, isLocked,
     * onItemMove and binding all read them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View customMenuItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_custom_main_tab_menu, parent, false);
        // Header and footer get their own layouts; any other view type becomes a menu row holder.
        if (viewType == ITEM_TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customizing_landing_page, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_footer_button_secandary_big, parent, false);
            return new FooterViewHolder(footerView);
        }
        return new ItemViewHolder(customMenuItemView);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM_TYPE_ITEM;
        // Outside customization mode, or during group creation, every position is an item. This
        // matches handleListForCases, which adds no placeholders in those cases; the footer check
        // also mirrors its footer flag.
        if (this.isCameFromGroupTabCustomization && !isCameFromGroupCreationProcess) {
            // need to handle header and footer only for custom tabs in Default Landing page
            if (position == 0) {
                viewType = ITEM_TYPE_HEADER;
            } else if (position == getItemCount() - 1 && shouldShowFooterCreateCustomTab) {
                viewType = ITEM_TYPE_FOOTER;
            } else {
                viewType = ITEM_TYPE_ITEM;
            }
        } else {
            // regular logic
            viewType = ITEM_TYPE_ITEM;
        }
        return viewType;
    }

    /**
     * Counts the placeholder slots too. In customization mode it is one more than the real tabs,
     * or two when the footer is shown.
     */
    @Override
    public int getItemCount() {
        return mainMenuItemsList == null ? 0 : mainMenuItemsList.size();
    }

    /**
     * Runs for each move step while a row is dragged. A type 6 custom tab may not move onto a
     * position that getIsTab treats as a tab. That move is refused: the method returns true
     * without swapping and without recording positions or isDragging.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // If drop the row on header then handle from here.
        boolean isCustomTab = false;
        // Example: on [A(type 6), B, C(sub-tab)], moving A to 1 calls getIsTab(1). Row 2 is a
        // sub-tab, so that is true and A stays where it is.
        if (getIsTab(toPosition) && commonActions.getCustomTabType(mainMenuItemsList.get(fromPosition)) == 6) {
            isCustomTab = true;
        }
        if (isCustomTab) {
            Log.i("toPositiontoPosition", String.valueOf(commonActions.getCustomTabType(mainMenuItemsList.get(fromPosition))));
            return true;
        } else {

            // Example: moving 2 to 3 on [null, A, B, C] gives [null, A, C, B] and sends
            // notifyItemMoved(2, 3).
            Collections.swap(mainMenuItemsList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        // Note From and To positions for finally to handle on Drop;
        this.fromPosition = fromPosition;
        // These are the values onItemClear will use; any earlier step's pair is lost.
        this.toPosition = toPosition;
        isDragging = true;
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Holders are recycled, so an item bind first puts the shared widgets back to a baseline and
     * then applies the mode-specific state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // An empty name is replaced with "Default" and stored back in the field, so later
            // binds reuse the fallback.
            if (CommonObjects.testEmpty(savedHomeTopicName))
                savedHomeTopicName = "Default";

            headerViewHolder.tvHomeTopicName.setText(savedHomeTopicName);
            return;
        } else if (holder.getItemViewType() == ITEM_TYPE_FOOTER) {
            return;
        }

        // Any other type is a menu row; a null entry is not bound.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        MainTabsViewPagerItem.MainTabMenu item = mainMenuItemsList.get(position);
        if (item != null) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins passed to LayoutParams are in pixels. Sub-tabs that are not add rows get a
            // left inset of 30.
            params.setMargins(0, 10, 0, 20);

            if ((item.getGroupTabOrderMenuData().getIsSubTab() == 1) && (item.getGroupTabOrderMenuData().getAddRow() != 1)) {
                params.setMargins(30, 10, 0, 20);
            }
            itemViewHolder.llparentlayut.setLayoutParams(params);

            // Index 0 is the tab-type drawable inserted here, so getCustomTabIcon() 0 picks the
            // built-in icon. For example, 2 picks what was index 1 of the custom icon list before
            // the insert.
            ArrayList<Drawable> customMenuIconDrawableList = commonActions.getCustomMenuIconDrawableList();
            customMenuIconDrawableList.add(0, commonActions.getMainTabDrawableByType(item));
            Drawable tabDrawable = customMenuIconDrawableList.get(item.getCustomTabIcon());
            itemViewHolder.ivgroupicon.setImageDrawable(tabDrawable);

            // Paragraph style is the default; type 6 rows that are not add rows get the heading
            // style.
            itemViewHolder.tvRecordValue.setTextAppearance(context, R.style.TextParagraphBlack);
            if ((commonActions.getCustomTabType(item) == 6) && (item.getGroupTabOrderMenuData().getAddRow() != 1)) {
                itemViewHolder.tvRecordValue.setTextAppearance(context, R.style.TextHeading5Black);
            }
            // The tag hands the bound item to the row click listener set in the ItemViewHolder
            // constructor.
            holder.itemView.setTag(item);

            String menuTitle = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(item, true);
            itemViewHolder.tvRecordValue.setText(menuTitle);
            // Baseline for a recycled row: the more button is hidden, opaque and clickable, the
            // row itself is not clickable, and both markers are hidden. The branches below only
            // switch on what applies.
            itemViewHolder.ibMore.setVisibility(View.GONE);
            itemViewHolder.ibMore.setAlpha(1f);
            itemViewHolder.ibMore.setClickable(true);
            itemViewHolder.itemView.setClickable(false);
            itemViewHolder.ivLockAndVisibility.setVisibility(View.GONE);
            itemViewHolder.ivWeb.setVisibility(View.GONE);

            // Note: show only on customizing tabs topic visible flag
            if (isCameFromGroupTabCustomization) {
                // Only in this mode does the row accept clicks. The constructor's listener turns
                // those clicks into onMoreOptionsClicked.
                itemViewHolder.itemView.setClickable(true);

                // Non-editable tabs get a half-transparent, unclickable more button.
                if (item.getGroupTabOrderMenuData().isIseditable() == 0) { // not editable
                    itemViewHolder.ibMore.setAlpha(0.5f);
                    itemViewHolder.ibMore.setClickable(false);
                    itemViewHolder.ivLockAndVisibility.setVisibility(View.GONE);
                    itemViewHolder.ivWeb.setVisibility(View.GONE);
                }
                itemViewHolder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));

                // check for mobile or web
                itemViewHolder.ivLockAndVisibility.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_mobile_grey));
                itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));

                // viewOn comes from MainTabsManager, but for custom tabs the add-on's KEY_VIEW_ON
                // public property wins when present. addonModel stays null for other tabs and is
                // read again for the grey check below.
                String viewOn = MainTabsManager.getInstance().getViewOnFromMainTabMenu(item);
                AddonModel addonModel = null;
                if (item.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                    addonModel = AddonsManager.getInstance().getAddOnFromCustomTabKey(item.getGroupTabOrderMenuData().getKey());
                    if (addonModel != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)) {
                        viewOn = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                    }
                }

                // Text starts grey with both markers hidden; only a non-empty viewOn turns it
                // black and shows markers.
                itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                itemViewHolder.ivLockAndVisibility.setVisibility(View.GONE);
                itemViewHolder.ivWeb.setVisibility(View.GONE);


                if (!CommonObjects.testEmpty(viewOn)) {
                    itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));

                    // The two checks are independent, case-insensitive substring tests. For
                    // example, "Web, Mobile" lowercases to contain both words, so the web icon and
                    // the mobile icon both show.
                    if (viewOn.toLowerCase().contains("web")) {
                        itemViewHolder.ivWeb.setVisibility(View.VISIBLE);
                    }
                    if (viewOn.toLowerCase().contains("mobile")) {
                        itemViewHolder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    }

                }

                // Handle visible by None case
                if (isVisibleByNone(item)) {
                    // Grey overrides the black set above when visibleBy is an empty list.
                    // Otherwise it also applies when a custom tab's add-on has an empty visible
                    // list.
                    itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                } else if (addonModel != null && addonModel.getVisibleList().size() == 0) {
                    itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                }


                // Grey out tabs hidden by the language add-on
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    // Same lookup as the CUSTOM_TAB case in isLocked, but it applies to every tab
                    // type here. A hidden copy greys the title and replaces preferencesHelper.
                    AppPreferencesHelper prefsHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
                    preferencesHelper = prefsHelper;

                    MainTabsViewPagerItem.MainTabMenu menuFromAddOnName = CommonObjects.getNameFromGroupLanguageAddOn(item, preferencesHelper);
                    if (menuFromAddOnName != null && menuFromAddOnName.getGroupTabOrderMenuData().isIsvisible()==0) {
                        itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                    }
                }



            } else {
                // Outside customization mode, rows start black on white. Only a tab that isLocked
                // accepts shows ivLockAndVisibility, grey text, a pale grey row and the rounded
                // input background.
                itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                itemViewHolder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemViewHolder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemViewHolder.ivLockAndVisibility.setVisibility(View.GONE);
                if (isLocked(item)) {
                    itemViewHolder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    itemViewHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.gray));
                    itemViewHolder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorPaleGrey));
                    itemViewHolder.llContentView.setBackground(commonActions.getResourceDrawable(R.drawable.draw_round_input_field));
                }
            }


            // Each bind attaches a new touch listener that replaces the previous one, so the
            // handle always refers to this bind's item.
            itemViewHolder.ivDrag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        // Passes the current drag fields, which hold whatever the last drag left
                        // there. mDragStartListener must be set before the handle is touched.
                        mDragStartListener.onStartDrag(itemViewHolder, fromPosition, toPosition, item);
                    }
                    // Returning false leaves the touch unconsumed.
                    return false;
                }
            });
            itemViewHolder.dropimageLayout.setVisibility(View.GONE);
            itemViewHolder.ivDrag.setVisibility(View.VISIBLE);
            itemViewHolder.llContentView.setVisibility(View.VISIBLE);

            // Add rows swap the content and the drag handle for the drop layout, so they offer no
            // handle to drag.
            if (item.getGroupTabOrderMenuData().getAddRow() == 1) {
                itemViewHolder.dropimageLayout.setVisibility(View.VISIBLE);
                itemViewHolder.llContentView.setVisibility(View.GONE);
                itemViewHolder.ivDrag.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Row holder whose onItemClear turns a finished drag into the drop report and the sub-tab
     * changes.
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

        /**
         * The click listener reads the item from the tag set in onBindViewHolder, so it reports
         * the item the holder was last bound to. It only fires while binding leaves the row
         * clickable.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        MainTabsViewPagerItem.MainTabMenu selectedItem = (MainTabsViewPagerItem.MainTabMenu) itemView.getTag();
                        listener.onMoreOptionsClicked(selectedItem);
                    }
                }
            });
        }

        /**
         * Dims the dragged row to 0.8 alpha; onItemClear restores it.
         */
        @Override
        public void onItemSelected() {
            llparentlayut.setAlpha(0.8f);

        }

        @Override
        public void onItemClear() {
            llparentlayut.setAlpha(1.0f);
            // With no recorded move, nothing is reported and the positions are left as they are.
            if (!isDragging) {
                return;
            }

            // The drop is reported with the last step's positions before the list is adjusted. The
            // flag is cleared straight after, so a second release does nothing.
            listener.onDrop(fromPosition, toPosition);
            isDragging = false;
            try {
                // When the row at toPosition is a type 6 row, every sub-tab whose key is in its
                // subtabs list is marked as a hidden row, along with an ADDROW entry directly
                // after it. The whole list then refreshes. This path returns before the position
                // reset at the end.
                if (commonActions.getCustomTabType(mainMenuItemsList.get(toPosition)) == 6) {

                    ArrayList<String> subtabs = mainMenuItemsList.get(toPosition).getGroupTabOrderMenuData().getSubTabs();
                    for (int i = 0; i < mainMenuItemsList.size(); i++) { // we have to update all menus list
                        MainTabsViewPagerItem.MainTabMenu tmpMenu = mainMenuItemsList.get(i);
                        if (tmpMenu != null && tmpMenu.getGroupTabOrderMenuData() != null && tmpMenu.getGroupTabOrderMenuData().getIsSubTab() == 1) {
                            if (subtabs.contains(tmpMenu.getGroupTabOrderMenuData().getKey())) {
                                tmpMenu.getGroupTabOrderMenuData().setIsHideRow(1);
                                // The last row has no following row to check.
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
                }

                // add to sub or remove from sub
                if (getIsTab(toPosition)) {
                    // Dropped into a tab group: the key is first removed from every type 6 row,
                    // then the row becomes a sub-tab and joins the nearest type 6 row at or above
                    // toPosition.
                    MainTabsViewPagerItem.MainTabMenu menuObj = mainMenuItemsList.get(toPosition);
                    iterateSubtabs(menuObj);
                    menuObj.getGroupTabOrderMenuData().setIsSubTab(1);
                    // iterateSubtabs runs first, so the key moves to the new group instead of also
                    // staying in an old one.
                    addRemoveSubTabs(menuObj, true);
                    notifyItemChanged(toPosition);
                } else {
                    // Dropped outside a group: the key leaves every type 6 row and the row stops
                    // being a sub-tab.
                    MainTabsViewPagerItem.MainTabMenu menuObj = mainMenuItemsList.get(toPosition);
                    iterateSubtabs(menuObj);
                    addRemoveSubTabs(menuObj, false);
                    menuObj.getGroupTabOrderMenuData().setIsSubTab(0);
                    notifyItemChanged(toPosition);
                }
                // Reached only on the sub-tab path. Any exception, such as an index outside the
                // list, is printed, and the reset below still runs.
                listener.onRefreshData();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // After the reset, the next onStartDrag receives 0 for both until a new move is
            // recorded.
            fromPosition = 0;
            toPosition = 0;
        }
    }

    /**
     * Removes menuObj's key from the subtabs list of every non-null type 6 row. Each list is then
     * deduped through a HashSet, which drops duplicates but does not keep order. The same list
     * object is cleared, refilled and written back.
     */
    private void iterateSubtabs(MainTabsViewPagerItem.MainTabMenu menuObj) {
        for (int i = 0; i < mainMenuItemsList.size(); i++) {

            if (mainMenuItemsList.get(i) != null && commonActions.getCustomTabType(mainMenuItemsList.get(i)) == 6) {
                ArrayList<String> subtabs = mainMenuItemsList.get(i).getGroupTabOrderMenuData().getSubTabs();
                // String item exists, then remove it

                if (subtabs.size() > 0) {
                    subtabs.remove(menuObj.getGroupTabOrderMenuData().getKey());
                }

                HashSet<String> hashSet = new HashSet<String>(subtabs);
                subtabs.clear();
                subtabs.addAll(hashSet);
                mainMenuItemsList.get(i).getGroupTabOrderMenuData().setSubTabs(subtabs);
            }
        }
    }

    /**
     * Scans upward from toPosition, not from menuObj's own index, to the first non-null type 6 row
     * and adds or removes menuObj's key there. Rows below toPosition are never searched, and with
     * no such row nothing changes. Example: on [null, P(type 6), X, Y] with toPosition 3, it
     * checks Y, then X, then P, and changes P's subtabs.
     */
    private void addRemoveSubTabs(MainTabsViewPagerItem.MainTabMenu menuObj, boolean isSubtab) {
        if (menuObj != null) {
            // walk upwards from the drop position to the nearest parent tab
            for (int i = toPosition; i >= 0 && i < mainMenuItemsList.size(); i--) {
                if (mainMenuItemsList.get(i) != null && commonActions.getCustomTabType(mainMenuItemsList.get(i)) == 6) {
                    ArrayList<String> subtabs = mainMenuItemsList.get(i).getGroupTabOrderMenuData().getSubTabs();
                    HashSet<String> hashSet = new HashSet<String>(subtabs);
                    subtabs.clear();
                    subtabs.addAll(hashSet);


                    if (isSubtab) {
                        subtabs.add(menuObj.getGroupTabOrderMenuData().getKey());
                    } else {
                        // String item exists, then remove it
                        subtabs.remove(menuObj.getGroupTabOrderMenuData().getKey());
                    }
                    mainMenuItemsList.get(i).getGroupTabOrderMenuData().setSubTabs(subtabs);
                    break; // just update the flag of that object

                }
            }

        }
    }

    /**
     * Decides whether a position lies in a tab group. It is true when the next row is an add row
     * or a sub-tab, or else when the previous row is a sub-tab that is not an add row. Any lookup
     * outside the list throws and gives false. Example: on [null, P, S(sub-tab)], getIsTab(1) is
     * true; getIsTab(0) is false because index -1 throws; getIsTab(2) is false because index 3
     * throws before the backward check.
     */
    private boolean getIsTab(int position) {
        boolean isTab = false;
        try {
            if ((mainMenuItemsList.get(position + 1) != null) && ((mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().getAddRow() == 1) || (mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().getIsSubTab() == 1))) { // -1 up +1 underneath
                isTab = true;
            } else if ((mainMenuItemsList.get(position - 1) != null && mainMenuItemsList.get(position - 1).getGroupTabOrderMenuData().getIsSubTab() == 1)) {
                if (mainMenuItemsList.get(position - 1).getGroupTabOrderMenuData().getAddRow() != 1) {
                    isTab = true;
                }

            }
        } catch (Exception exception) {
            isTab = false;
        }
        return isTab;
    }

    /**
     * Header row in customization mode. onBindViewHolder fills its text, and a click calls
     * onCustomizingLandingPageHeaderClicked when a listener is set.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHomeTopicName)
        TextView tvHomeTopicName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomizingLandingPageHeaderClicked();
                    }
                }
            });
        }
    }

    /**
     * Footer row; onBindViewHolder leaves it untouched, so its label and click handler are set
     * only here.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnFooter)
        Button btnFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Relies on onCreateViewHolder assigning commonActions just before this constructor
            // runs.
            btnFooter.setText(commonActions.getResourceString(R.string.btn_create_custom_tab));
            btnFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCreateCustomTabFooterClicked();
                    }
                }
            });
        }
    }
}
