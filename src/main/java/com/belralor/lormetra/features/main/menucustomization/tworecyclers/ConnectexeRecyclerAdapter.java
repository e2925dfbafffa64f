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
 * ConnectexeRecyclerAdapter.java class overrides the {@link RecyclerView.Adapter} methods.
 * This class is used to implement the custom menu tabs for groups.
 */
public class ConnectexeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Rows may be null: handleListForCases inserts null header and footer placeholders, so every
     * lookup below skips null entries.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList = new ArrayList<>();
    private Context context;
    private CommonActions commonActions;
    private AdapterListener listener;
    /**
     * The last positions accepted by onItemMove, used by the drag listener and onDrop, and reset
     * to 0 at the end of a drop in onItemClear.
     */
    private int fromPosition;
    private int toPosition;
    private boolean isDragging;
    private OnStartDragListener mDragStartListener;
    private boolean shouldShowFooterCreateCustomTab;
    private boolean isCameFromGroupCreationProcess;
    private boolean isCameFromGroupTabCustomization;
    public PreferencesHelper preferencesHelper;
    private boolean isTechnadoptConfigured;
    private String savedHomeTopicName;
    RecyclerView recyclerViewnstance;

    /**
     * Listener to send back the required events to its subscriber.
     * @param listener Listener to set.
     */
    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * It is used to set the recyclerview instance.
     * @param recyclerViewnstance Instance of RecyclerView.
     */
    public void setRecyclerViewnstance(RecyclerView recyclerViewnstance) {
        this.recyclerViewnstance = recyclerViewnstance;
    }

    /**
     * It is used to set the current customized topic name.
     * @param savedHomeTopicName Home topic name to set.
     */
    public void setSavedHomeTopicName(String savedHomeTopicName) {
        this.savedHomeTopicName = savedHomeTopicName;
        // Rebinds only row 0, the slot where handleListForCases puts the header placeholder.
        notifyItemChanged(0);
    }

    /**
     * It is used to notify the component is opened from group management section.
     * @param isCameFromGroupTabCustomization set for notifying.
     */
    public void setCameFromGroupTabCustomization(boolean isCameFromGroupTabCustomization) {
        this.isCameFromGroupTabCustomization = isCameFromGroupTabCustomization;
        // Both flags are set only when true is passed; passing false leaves any earlier values as
        // they were.
        if (isCameFromGroupTabCustomization) {
            isTechnadoptConfigured = ProductsManager.getInstance().isTechnadoptConfigured();
            shouldShowFooterCreateCustomTab = true;
        }
    }

    /**
     * It is used to notify the component is opened form group creation process.
     *
     * @param isCameFromGroupCreationProcess set for notifying.
     */
    public void setCameFromGroupCreationProcess(boolean isCameFromGroupCreationProcess) {
        this.isCameFromGroupCreationProcess = isCameFromGroupCreationProcess;
    }

    /**
     * It is used to set the available menu items list.
     *
     * @param mainMenuItemsList List of available menu items.
     */
    public void setRefreshList(ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList) {
        // A null argument becomes an empty list, so the loops here never see a null list.
        this.mainMenuItemsList = mainMenuItemsList == null ? new ArrayList<>() : mainMenuItemsList;
        notifyDataSetChanged();
    }

    /**
     * It is used to update the top and below static list with the subscribers main menu items list.
     *
     * @param mainMenuItemsList List of available menu items.
     */
    void updateList(ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList) {
        // Unlike setRefreshList, a null argument is stored as is; getItemCount then reports 0.
        this.mainMenuItemsList = mainMenuItemsList;
        notifyDataSetChanged();
    }

    /**
     * It is the check the scenarios and manage the data for objects according to the component to show and main menu not full list which contains static and main data as well.
     */
    private void handleListForCases() {
        // Only for tab customization outside group creation: a null header goes at index 0 and,
        // when the footer flag is set, a null footer at the end. Each call adds another pair.
        if (isCameFromGroupTabCustomization && !isCameFromGroupCreationProcess) {
            mainMenuItemsList.add(0, null);
            if (shouldShowFooterCreateCustomTab)
                mainMenuItemsList.add(null);
        }
        notifyDataSetChanged();
    }

    /**
     * It is used to remove the menu item from the list.
     *
     * @param customMainMenuObject object to remove from list.
     */
    public void deleteCustomMenuObject(MainTabsViewPagerItem.MainTabMenu customMainMenuObject) {
        // Matches by tab key and removes only the first match. The argument and each non-null row
        // must have a non-null key.
        for (int position = 0; position < mainMenuItemsList.size(); position++) {
            MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem = mainMenuItemsList.get(position);
            if (mainTabsViewPagerItem != null && mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey().equals(customMainMenuObject.getGroupTabOrderMenuData().getKey())) {
                mainMenuItemsList.remove(position);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * It is used to set the start drag listener.
     *
     * @param dragStartListener set reference of OnStartDragListener.
     */
    public void setmDragStartListener(OnStartDragListener dragStartListener) {
        this.mDragStartListener = dragStartListener;
    }

    /**
     * Get current available list.
     *
     * @return list of menu items.
     */
    ArrayList<MainTabsViewPagerItem.MainTabMenu> getList() {
        return mainMenuItemsList;
    }

    /**
     * It is used to get the current main menu items from the created list.
     *
     * @return list of menu items
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getMainMenuItemsList() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> mList = new ArrayList<>();
        // Returns a new list without null placeholders or add-row drop markers. The items
        // themselves are shared with the adapter.
        for (MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem : mainMenuItemsList)
            if (mainTabsViewPagerItem != null && mainTabsViewPagerItem.getGroupTabOrderMenuData().getAddRow() != 1)
                mList.add(mainTabsViewPagerItem);
        return mList;
    }

    /**
     * It is used to check the menu item locked based on their eligibility and group management configuration.
     *
     * @param mainTabsViewPagerItem object for menu item.
     * @return true/false based on their lock status.
     */
    boolean isLocked(MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem) {
        boolean isLocked = false;
        // These flags are read from the managers on every call, so the lock state follows the
        // current configuration.
        boolean isESPConfigured = RemoteConfigManager.getInstance().getEspSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain());
        boolean isTechnadoptConfigured = RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain());
        boolean isSimpleStrataConfigured = RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());
        boolean isBoardConfigured = RemoteConfigManager.getInstance().getExSettings() != null && RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
        boolean isPowerBiConfigured = GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId());
        boolean isHigherAddonsAvailable = GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0;
        boolean isIntajyAddOnConfigured = AddonsManager.getInstance().isIntajyAddOnConfigured();

        // A tab is locked when the feature it depends on is not configured.
        switch (mainTabsViewPagerItem.getMainTabType()) {
            case PRODUCTS:
            case EVENTS:
            case BLOGS:
                isLocked = !isTechnadoptConfigured;
                break;
            case REQUESTS:
            case RECORDS:
                isLocked = !isESPConfigured;
                break;
            case ACTIVITIES:
            case SCORE_CARD:
                isLocked = !isSimpleStrataConfigured;
                break;
            case POWER_BI:
                isLocked = !isPowerBiConfigured;
                break;
            case ENG_PRO:
            case OPPORTUNITY_PRO:
                isLocked = true;
                break;
            case BOARDS:
                isLocked = !isBoardConfigured;
                break;
            case VACANCIES:
                isLocked = !isHigherAddonsAvailable;
                break;
            case INTAJY:
                isLocked = !isIntajyAddOnConfigured;
                break;
            // Custom tabs are locked only in Arabic or French, and only when the language copy of
            // the tab is marked invisible (0). Each such call replaces the preferencesHelper
            // field. Types not listed in the switch stay unlocked.
            case CUSTOM_TAB: {
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
                    MainTabsViewPagerItem.MainTabMenu languageAfterChange = CommonObjects.getNameFromGroupLanguageAddOn(mainTabsViewPagerItem, preferencesHelper);
                    if (languageAfterChange != null && languageAfterChange.getGroupTabOrderMenuData().isIsvisible() == 0)
                        isLocked = true;
                    break;
                }
                break;
            }
        }
        return isLocked;
    }

    /**
     * It is used to check checks the visibility based on there eligibility and group management configuration.
     *
     * @param mainTabsViewPagerItem object for menu item.
     * @return true/false to indicate the visibility based on the input.
     */
    boolean isVisibleByNone(MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem) {
        List<HashMap<String, String>> temporaryVisibilities = mainTabsViewPagerItem.getGroupTabOrderMenuData().getVisibleBy();
        // A null visibleBy list does not count as "none"; only an explicitly empty list does.
        return temporaryVisibilities != null && temporaryVisibilities.size() == 0;
    }

    /**
     * It is used to replace the updated object in the list which is to update.
     *
     * @param customMainMenuObject object of menu item to update.
     */
    public void updateObjectByData(MainTabsViewPagerItem.MainTabMenu customMainMenuObject) {
        // -1 means no row matched, and then nothing is replaced or rebound.
        int positionToChange = -1;
        for (int position = 0; position < mainMenuItemsList.size(); position++) {
            MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem = mainMenuItemsList.get(position);
            if (mainTabsViewPagerItem != null && mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey().equals(customMainMenuObject.getGroupTabOrderMenuData().getKey())) {
                positionToChange = position;
                break;
            }
        }

        if (positionToChange != -1) {
            mainMenuItemsList.set(positionToChange, customMainMenuObject);
            notifyItemChanged(positionToChange);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding depends on context and commonActions, which are set from the parent each time a
        // holder is created.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_custom_main_tab_menu, parent, false);
        return new ItemViewHolder(view);


    }

    @Override
    public int getItemCount() {
        return mainMenuItemsList == null ? 0 : mainMenuItemsList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
         // A type-6 custom tab is never moved into a slot that getIsTab reports as part of a
         // sub-tab area. The call still returns true, and the stored positions keep the last
         // accepted move.
         if(getIsTab(toPosition)&& commonActions.getCustomTabType(mainMenuItemsList.get(fromPosition))== 6){
            Log.i("toPositiontoPosition",String.valueOf(commonActions.getCustomTabType(mainMenuItemsList.get(fromPosition))));

        }else {
             Collections.swap(mainMenuItemsList, fromPosition, toPosition);
             notifyItemMoved(fromPosition, toPosition);
             isDragging = true;

             // Stored so that onItemClear and the drag listener can see where the last swap went.
             this.fromPosition = fromPosition;
             this.toPosition = toPosition;
         }
        return true;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem = mainMenuItemsList.get(position);
        if (mainTabsViewPagerItem != null) {
            ArrayList<Drawable> customMenuIconDrawableList = commonActions.getCustomMenuIconDrawableList();
            // The type's own drawable is placed at index 0, so icon 0 selects it and icon n
            // selects element n-1 of the original list. For example, icon 3 shows the original
            // element 2.
            customMenuIconDrawableList.add(0, commonActions.getMainTabDrawableByType(mainTabsViewPagerItem));
            Drawable drawable = customMenuIconDrawableList.get(mainTabsViewPagerItem.getCustomTabIcon());
            itemHolder.ivgroupicon.setImageDrawable(drawable);

            // These four keys replace the icon chosen above, compared without case; the tab key
            // must be non-null.
            if (mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat"))
                drawable = commonActions.getResourceDrawable(R.drawable.ic_chat_white);
            else if (mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language"))
                drawable = commonActions.getResourceDrawable(R.drawable.ic_iconlanguage);
            else if (mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile"))
                drawable = commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_profile_active);
            else if (mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("customersservice"))
                drawable = commonActions.getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_8);


            itemHolder.ivgroupicon.setImageDrawable(drawable);

            itemHolder.tvRecordValue.setTextAppearance(context, R.style.TextParagraphBlack);
            // Type-6 rows that are not add-row markers get the heading style; all other rows keep
            // the paragraph style set just above.
            if (commonActions.getCustomTabType(mainTabsViewPagerItem)== 6 && mainTabsViewPagerItem.getGroupTabOrderMenuData().getAddRow() != 1) {
                itemHolder.tvRecordValue.setTextAppearance(context, R.style.TextHeading5Black);

            }


            holder.itemView.setTag(mainTabsViewPagerItem);
            String menuName = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(mainTabsViewPagerItem, true);
            itemHolder.tvRecordValue.setText(menuName);
            // Holders are reused, so every conditional view state is reset here before this row's
            // rules apply.
            itemHolder.ibMore.setVisibility(View.GONE);
            itemHolder.ibMore.setAlpha(1f);
            itemHolder.ibMore.setClickable(true);
            itemHolder.itemView.setClickable(false);
            itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
            itemHolder.ivWeb.setVisibility(View.GONE);
            if (isCameFromGroupTabCustomization ) {
                itemHolder.itemView.setClickable(true);
                // A tab that is not editable (0) keeps its more button visible but dimmed to half
                // alpha and not clickable.
                if (mainTabsViewPagerItem.getGroupTabOrderMenuData().isIseditable()==0) {
                    itemHolder.ibMore.setAlpha(0.5f);
                    itemHolder.ibMore.setClickable(false);
                    itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
                    itemHolder.ivWeb.setVisibility(View.GONE);
                }
                itemHolder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemHolder.ivLockAndVisibility.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_mobile_grey));
                itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));


                // For footer tabs, a matching addon's view-on property overrides the tab's own
                // value. "web" and "mobile" are matched without case and may both be present,
                // which shows both icons. An empty value shows neither.
                String viewOn = MainTabsManager.getInstance().getViewOnFromMainTabMenu(mainTabsViewPagerItem);
                AddonModel matchedAddon = null;
                if (mainTabsViewPagerItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.FOOTER_TAB) {
                    matchedAddon = AddonsManager.getInstance().getAddOnFromFooterTabKey(mainTabsViewPagerItem.getGroupTabOrderMenuData().getKey());
                    if (matchedAddon != null && matchedAddon.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON))
                        viewOn = (String) matchedAddon.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                }
                itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
                itemHolder.ivWeb.setVisibility(View.GONE);
                if (CommonObjects.testEmpty(viewOn)) {

                } else {
                    itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                    if (viewOn.toLowerCase().contains("web"))
                        itemHolder.ivWeb.setVisibility(View.VISIBLE);
                    if (viewOn.toLowerCase().contains("mobile"))
                        itemHolder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                }
                if (isVisibleByNone(mainTabsViewPagerItem) || (matchedAddon != null && matchedAddon.getVisibleList().size() == 0))
                    itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
            } else {
                itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                itemHolder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemHolder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                itemHolder.ivLockAndVisibility.setVisibility(View.GONE);
                // The lock check runs only outside group tab customization; in that mode the icon
                // shows where the tab is visible instead.
                if (isLocked(mainTabsViewPagerItem)) {
                    itemHolder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    itemHolder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                    itemHolder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorPaleGrey));
                    itemHolder.llContentView.setBackground(commonActions.getResourceDrawable(R.drawable.draw_round_input_field));

                }
            }

            // The listener is set again on every bind. It reads the position fields when the touch
            // happens, so mDragStartListener must be set before any drag. Returning false lets the
            // touch pass on to other handlers.
            itemHolder.ivDrag.setOnTouchListener((v, event) -> {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN)
                    mDragStartListener.onStartDrag(itemHolder, fromPosition, toPosition, mainTabsViewPagerItem);
                return false;
            });


            itemHolder.dropimageLayout.setVisibility(View.GONE);
            itemHolder.ivDrag.setVisibility(View.VISIBLE);
            itemHolder.llContentView.setVisibility(View.VISIBLE);
            // Add-row markers show only the drop area, with no content and no drag handle.
            if (mainTabsViewPagerItem.getGroupTabOrderMenuData().getAddRow() == 1) {
                itemHolder.dropimageLayout.setVisibility(View.VISIBLE);
                itemHolder.llContentView.setVisibility(View.GONE);
                itemHolder.ivDrag.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row, including null placeholders, uses the single item layout created in
        // onCreateViewHolder.
        return 1;

    }

    /**
     * Iterate all sub tab key from the list and remove the passed object key from the existing list,
     *
     * @param tabMenuItem menu item object.
     */
    private void iterateSubtabs(MainTabsViewPagerItem.MainTabMenu tabMenuItem) {
        // Removes the key from every type-6 tab's sub-tab list and removes duplicate keys. After
        // the rebuild from a HashSet, the order of the keys is not kept.
        for (int position = 0; position < mainMenuItemsList.size(); position++) {
            if (mainMenuItemsList.get(position) != null && commonActions.getCustomTabType(mainMenuItemsList.get(position)) == 6) {
                ArrayList<String> subTabsKeys = mainMenuItemsList.get(position).getGroupTabOrderMenuData().getSubTabs();
                if (subTabsKeys.size() > 0) {
                    subTabsKeys.remove(tabMenuItem.getGroupTabOrderMenuData().getKey());
                }
                HashSet<String> uniqueKeys = new HashSet<>(subTabsKeys);
                subTabsKeys.clear();
                subTabsKeys.addAll(uniqueKeys);
                mainMenuItemsList.get(position).getGroupTabOrderMenuData().setSubTabs(subTabsKeys);
            }
        }
    }


    /**
     * check the object after drop whether it is subtab then remove from the sub keys list to display it under the drop section again.
     *
     * @param tabMenuItem menu item object.
     * @param addKey      to add or remove.
     */
    private void addRemoveSubTabs(MainTabsViewPagerItem.MainTabMenu tabMenuItem, boolean addKey) {
        if (tabMenuItem != null) {
            // Walks upward from toPosition to the nearest type-6 tab and changes only that one. If
            // none lies at or above toPosition, nothing changes.
            for (int position = toPosition; position >= 0 && position < mainMenuItemsList.size(); position--)
                if (mainMenuItemsList.get(position) != null && commonActions.getCustomTabType(mainMenuItemsList.get(position)) == 6) {
                    ArrayList<String> subTabsKeys = mainMenuItemsList.get(position).getGroupTabOrderMenuData().getSubTabs();
                    HashSet<String> uniqueKeys = new HashSet<>(subTabsKeys);
                    subTabsKeys.clear();
                    subTabsKeys.addAll(uniqueKeys);
                    if (addKey)
                        subTabsKeys.add(tabMenuItem.getGroupTabOrderMenuData().getKey());
                    else
                        subTabsKeys.remove(tabMenuItem.getGroupTabOrderMenuData().getKey());
                    mainMenuItemsList.get(position).getGroupTabOrderMenuData().setSubTabs(subTabsKeys);
                    break;
                }
        }
    }

    /**
     * Search sibling based on the sent position of selected drag menu item.
     *
     * @param position of selected drag menu item object.
     * @return whether there is any similar sibling or not.
     */
    private boolean getIsTab(int position) {
        try {

            // A position is inside a sub-tab area when the next row is an add-row or a sub-tab, or
            // the previous row is a sub-tab that is not an add-row. At the ends of the list a
            // neighbour index is out of range; the exception is caught and the result is false.
            // For example, with 5 rows, position 4 reads index 5.
            boolean isAddRow = mainMenuItemsList.get(position + 1) != null && (mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().getAddRow() == 1 || mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().getIsSubTab() == 1);
            if (!isAddRow) {
                isAddRow = mainMenuItemsList.get(position - 1) != null && mainMenuItemsList.get(position - 1).getGroupTabOrderMenuData().getIsSubTab() == 1 && mainMenuItemsList.get(position - 1).getGroupTabOrderMenuData().getAddRow() != 1;
            }
            return isAddRow;
        } catch (Exception e) {

        }

        return false;
    }

    @Override
    public void onItemDismiss(int position) {
    }


    /**
     * This ViewHolder class is responsible to attach the required values to the view and provide back the events of the view.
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
         * Defined the constructor for the view holder
         *
         * @param itemView view for the item.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The item comes from the tag set in onBindViewHolder, not from the adapter position.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    MainTabsViewPagerItem.MainTabMenu customMainMenuObject = (MainTabsViewPagerItem.MainTabMenu) itemView.getTag();
                    listener.onMoreOptionsClicked(customMainMenuObject);
                }
            });
        }

        @Override
        public void onItemSelected() {
            llparentlayut.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            llparentlayut.setAlpha(1f);
            if (!isDragging)
                return;
            // onDrop gets the positions before they are reset at the end of this method.
            listener.onDrop(fromPosition, toPosition);
            isDragging = false;
            try {
                // Dropping a type-6 tab hides the sub-tab rows listed under it, and the add-row
                // right after each one. The early return skips the position reset below.
                if (commonActions.getCustomTabType(mainMenuItemsList.get(toPosition))== 6) {
                    List<String> subTabsKeys = mainMenuItemsList.get(toPosition).getGroupTabOrderMenuData().getSubTabs();
                    for (int position = 0; position < mainMenuItemsList.size(); position++) {
                        MainTabsViewPagerItem.MainTabMenu tabsViewPagerItem = mainMenuItemsList.get(position);
                        if (tabsViewPagerItem != null && tabsViewPagerItem.getGroupTabOrderMenuData() != null)
                            if (tabsViewPagerItem.getGroupTabOrderMenuData().getIsSubTab() == 1) {
                                if (subTabsKeys.contains(tabsViewPagerItem.getGroupTabOrderMenuData().getKey())) {
                                    tabsViewPagerItem.getGroupTabOrderMenuData().setIsHideRow(1);
                                    // The last row has no following row to check.
                                    if (position + 1 < mainMenuItemsList.size() && mainMenuItemsList.get(position + 1) != null && mainMenuItemsList.get(position + 1).getMainTabType().equals(MainTabsViewPagerItem.MainTabType.ADDROW))
                                        mainMenuItemsList.get(position + 1).getGroupTabOrderMenuData().setIsHideRow(1);
                                }
                            }
                    }
                    notifyDataSetChanged();
                    listener.onRefreshData();
                    return;
                } else {
                    // Any other row becomes a sub-tab when dropped inside a sub-tab area. In both
                    // branches it is first removed from every tab's list, so it never belongs to
                    // two tabs at once.
                    if (getIsTab(toPosition)) {
                        MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem = mainMenuItemsList.get(toPosition);
                        iterateSubtabs(mainTabsViewPagerItem);
                        mainTabsViewPagerItem.getGroupTabOrderMenuData().setIsSubTab(1);
                        addRemoveSubTabs(mainTabsViewPagerItem, true);
                        notifyItemChanged(toPosition);
                    } else {
                        MainTabsViewPagerItem.MainTabMenu mainTabsViewPagerItem = mainMenuItemsList.get(toPosition);
                        iterateSubtabs(mainTabsViewPagerItem);
                        addRemoveSubTabs(mainTabsViewPagerItem, false);
                        mainTabsViewPagerItem.getGroupTabOrderMenuData().setIsSubTab(0);
                        notifyItemChanged(toPosition);
                    }
                    listener.onRefreshData();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached only when the dropped row is not type 6, or when an exception was caught.
            fromPosition = 0;
            toPosition = 0;
        }
    }


    /**
     * This ViewHolder class is responsible to attach the required values to the header view and provide back the events of the header view.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHomeTopicName)
        TextView tvHomeTopicName;

        /**
         * Define the constructor for the view holder.
         *
         * @param itemView view for the one of the available different header view.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((View v) -> {
                if (listener != null)
                    listener.onCustomizingLandingPageHeaderClicked();
            });
        }
    } /* class HeaderViewHolder*/

    /**
     * This ViewHolder class is responsible to attach the required values to the footer view and provide back the events of the footer view.
     *
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnFooter)
        Button btnFooter;

        /**
         * Defined the constructor for the view holder.
         * @param itemView for the single footer view.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnFooter.setText(commonActions.getResourceString(R.string.btn_create_custom_tab));
            btnFooter.setOnClickListener((View v) -> {
                if (listener != null)
                    listener.onCreateCustomTabFooterClicked();
            });
        }
    } /* class FooterViewHolder*/

    /**
     * Adapater listener interface in order to operate on the recyclerview.
     */
    public interface AdapterListener {
        /**
         * Triggered when the footer button got click.
         */
        void onCreateCustomTabFooterClicked();

        /**
         * triggered when the more or options view clicked.
         * @param customMainMenuObject main tab menu object which is selected for operation based on option selected.
         */
        void onMoreOptionsClicked(MainTabsViewPagerItem.MainTabMenu customMainMenuObject);

        /**
         * this is triggered when user drop the selected row on another row to update the list which depends on the subscriber.
         * @param src from which index user drag.
         * @param dest to which index user drop.
         */
        void onDrop(int src, int dest);

        /**
         * it is triggered when user click the header view , used only for home tabs customization set back to subscriber.
         */
        void onCustomizingLandingPageHeaderClicked();

        /**
         * called when a row's visibility is toggled.
         * @param menuObject main tab menu object.
         */
        void onToggleVisibility(MainTabsViewPagerItem.MainTabMenu menuObject);

        /**
         * called when a data refresh is required when user edit the name or image etc..
         */
        void onRefreshData();
    }
}
