/*
 * Shows tab menu entries as reorderable rows in a RecyclerView and starts a platform drag when a
 * row's handle is pressed. The caller passes the backing list and a ListenerWithDivider, then sets
 * the mode flags and the add-on list through the setters before rows are bound, because setAllData
 * reads them on each bind to choose colors, icons, indicators and which drag handles are locked. A
 * drag begins in two steps: the handle's touch listener sets isDragPressed, and the row's onTouch,
 * implemented by this adapter, sees the flag on ACTION_DOWN and starts the drag that each row's
 * DragListenerWithDivider receives. Entries whose addRow is 1 act as drop placeholders rather than
 * tabs.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.languages.Settings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnTouchListener so one adapter instance serves as the touch listener of every row and
 * can read the shared isDragPressed flag.
 */
class ListAdapterWithDivider extends RecyclerView.Adapter<ListAdapterWithDivider.ListViewHolder> implements View.OnTouchListener {

    CommonActions commonActions;
    PreferencesHelper preferencesHelper;
    /**
     * Read only for Arabic tab names; while it is null the Arabic lookup is skipped and the
     * manager's display name stays.
     */
    ArrayList<AddonModel> allAddonsList;
    /**
     * Switches the divider and drop-area rule for LANGUAGE rows and changes which tab types get a
     * locked drag handle.
     */
    boolean isUtilities;
    /**
     * Backing list shared with the caller by reference; getList, updateList and clearList all work
     * on it directly, and setAllData tolerates null entries in it.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> list;
    private final ListenerWithDivider listener;
    Context context;

    /**
     * Keeps the list by reference; allAddonsList stays null and the mode flags stay false until
     * their setters run.
     */
    ListAdapterWithDivider(ArrayList<MainTabsViewPagerItem.MainTabMenu> listTemp, ListenerWithDivider listener, Context context, CommonActions commonActions,PreferencesHelper preferencesHelper) {
        this.list = listTemp;
        this.commonActions = commonActions;
        this.preferencesHelper = preferencesHelper;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Selects the customization branch of setAllData, with web and mobile indicators and no more
     * button; rows already bound keep their old look until they are rebound.
     */
    public void setCameFromGroupTabCustomization(boolean isCameFromGroupTabCustomization) {
        this.isCameFromGroupTabCustomization = isCameFromGroupTabCustomization;
        if (isCameFromGroupTabCustomization) {
            ProductsManager mgr = ProductsManager.getInstance();
            mgr.isTechnadoptConfigured();
        }
    }

    /**
     * When set, locked tabs are drawn like unlocked ones in the non-customization branch of
     * setAllData.
     */
    public void setCameFromGroupCreationProcess(boolean isCameFromGroupCreationProcess) {
        this.isCameFromGroupCreationProcess = isCameFromGroupCreationProcess;
    }

    public void setAddOnList(ArrayList<AddonModel> allAddonsList) {
        this.allAddonsList = allAddonsList;
    }

    public void setIsUtilities(boolean isUtilities) {
        this.isUtilities = isUtilities;
    }

    private boolean isCameFromGroupTabCustomization;
    private boolean isCameFromGroupCreationProcess;

    // For observing drag&drop state.
    boolean isDragPressed = false;

    /**
     * Builds a new list with the real tabs in order, dropping null entries and placeholders whose
     * addRow is 1. For [A, placeholder, null, B] it returns [A, B]; the entries are the same
     * objects as in the backing list.
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getMainMenuItemsList() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> data = new ArrayList<>();
        for (MainTabsViewPagerItem.MainTabMenu tabMenu : list) {
            if (tabMenu == null) {
                continue;
            }

            if (tabMenu.getGroupTabOrderMenuData().getAddRow() != 1) {
                data.add(tabMenu);
            }
        }
        return data;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_list_row_tab_customization, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        MainTabsViewPagerItem.MainTabMenu menuItem = list.get(position);
        // The row keeps its adapter position as a tag and gets this adapter as its touch listener,
        // plus its own drag listener built on the shared listener.
        holder.llparentlayut.setTag(position);
        holder.llparentlayut.setOnTouchListener(this);
        holder.llparentlayut.setOnDragListener(new DragListenerWithDivider(listener, commonActions));
        setAllData(menuItem, holder);

        // Returning false leaves the event unconsumed, so it can still reach the row's onTouch
        // with the flag already set. The platform calls no touch listener on a disabled view,
        // which is how locked handles block dragging.
        holder.ivDrag.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                isDragPressed = true;
            }
            return false;
        });

        holder.llRowCont.setOnClickListener(view -> {
            if (listener != null) {
                // The item is read back from the tag that setAllData puts on llRowCont, so it is
                // null when the entry at this position was null.
                MainTabsViewPagerItem.MainTabMenu item = (MainTabsViewPagerItem.MainTabMenu) holder.llRowCont.getTag();
                listener.onRowOptionsClicked(item);
            }
        });

        holder.ibMore.setOnClickListener(view -> {
            if (listener != null) {
                MainTabsViewPagerItem.MainTabMenu item = (MainTabsViewPagerItem.MainTabMenu) holder.llRowCont.getTag();
                listener.onMoreClicked(item);
            }
        });
    }

    /**
     * Resets each view it styles on every bind, because holders are recycled and would otherwise
     * keep another row's state. A null entry leaves the holder exactly as it was.
     */
    private void setAllData(MainTabsViewPagerItem.MainTabMenu menuItem, final ListViewHolder holder) {
        if (menuItem != null) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels: 10 above and 20 below. Sub-tabs are also indented 30 on the
            // left unless they are placeholders.
            layoutParams.setMargins(0, 10, 0, 20);
            if (menuItem.getGroupTabOrderMenuData().getIsSubTab() == 1 && menuItem.getGroupTabOrderMenuData().getAddRow() != 1) {
                layoutParams.setMargins(30, 10, 0, 20);
            }
            holder.dropimageLayout.setVisibility(View.GONE);
            holder.dividerview.setVisibility(View.GONE);
            // In utilities mode a LANGUAGE row shows the divider, but when the last entry of the
            // list is LANGUAGE it shows the drop area instead. For [CHAT, LANGUAGE] the LANGUAGE
            // row gets the drop area; for [LANGUAGE, CHAT] it gets the divider.
            if(isUtilities && menuItem.getMainTabType()== MainTabsViewPagerItem.MainTabType.LANGUAGE){
                holder.dividerview.setVisibility(View.VISIBLE);
                if(list.get(list.size()-1).getMainTabType()== MainTabsViewPagerItem.MainTabType.LANGUAGE){
                    holder.dropimageLayout.setVisibility(View.VISIBLE);
                    holder.dividerview.setVisibility(View.GONE);
                }
            }
            holder.llparentlayut.setLayoutParams(layoutParams);

            ArrayList<Drawable> allDrawables = commonActions.getCustomMenuIconDrawableList();
            allDrawables.add(0, commonActions.getMainTabDrawableByType(menuItem));
            if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                // The stored icon number is overwritten on the model object itself, not only for
                // this view, so any other holder of this item sees the new value.
                menuItem.getGroupTabOrderMenuData().setIcon(menuItem.getCustomTabIcon() + 1);
            }
            // Index 0 is the tab-type drawable inserted above, so icon 1 selects it and icon 3
            // selects the second custom icon. For custom tabs icon = customTabIcon + 1, so the
            // index equals customTabIcon. An icon below 1 falls back to index 0.
            int index = menuItem.getGroupTabOrderMenuData().getIcon() - 1;
            if (menuItem.getGroupTabOrderMenuData().getIcon() < 1) {
                index = 0;
            }

            // The icon number must not exceed the size of allDrawables, otherwise this get throws
            // IndexOutOfBoundsException.
            Drawable drawable = allDrawables.get(index);
            holder.ivgroupicon.setImageDrawable(drawable);
            holder.tvRecordValue.setTextAppearance(context, R.style.TextParagraphBlack);
            // Rows with custom tab type 6 use the heading style unless they are placeholders; all
            // other rows keep the paragraph style set just above.
            if (commonActions.getCustomTabType(menuItem) == 6 && menuItem.getGroupTabOrderMenuData().getAddRow() != 1) {
                holder.tvRecordValue.setTextAppearance(context, R.style.TextHeading5Black);
            }

            // Stored here for the click listeners in onBindViewHolder, which read the item back
            // from this tag.
            holder.llRowCont.setTag(menuItem);
            String sTabName = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(menuItem, true);

            // Update Name from group
            if (GroupsManager.getInstance().isLanguageAr()) {
                // Arabic names come from the group languages add-on. Its JSON data is parsed into
                // a map, the "ar" entry is converted through Gson into a map again, and this tab's
                // entry is read as Settings. The first "custom tab" text is removed from the key,
                // so "custom tab12" is looked up as "12". If there is no add-on, no "ar" entry, no
                // matching key or no Settings, the manager's display name stays.
                if (allAddonsList != null) {
                    AddonModel addon = commonActions.ifGroupLanguagesExists(allAddonsList);
                    if (addon != null) {
                        String jsonData = (String) addon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);
                        Gson gson = new Gson();
                        HashMap<String, Object> serializedData = gson.fromJson(jsonData, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        if (serializedData != null && serializedData.containsKey("ar")) {
                            Object arObj = serializedData.get("ar");
                            String json = gson.toJson(arObj);
                            HashMap<String, Object> arHashMap = gson.fromJson(json, HashMap.class);
                            String key = menuItem.getGroupTabOrderMenuData().getKey();
                            key = key.replaceFirst("custom tab", "");
                            if (arHashMap != null && arHashMap.containsKey(key)) {
                                Object svrKObs = arHashMap.get(key);
                                String joson2 = gson.toJson(svrKObs);
                                Settings serializedSettings = gson.fromJson(joson2, Settings.class);
                                if (serializedSettings != null) {
                                    sTabName = serializedSettings.getName();
                                }
                            }
                        }
                    }
                }
            }

            holder.tvRecordValue.setText(sTabName);
            // Default state of the more button and the indicators, which the branches below may
            // change.
            holder.ibMore.setAlpha(1.0F);
            holder.ibMore.setEnabled(true);
            holder.itemView.setClickable(false);
            holder.ivLockAndVisibility.setVisibility(View.GONE);
            holder.ivWeb.setVisibility(View.GONE);
            // In this mode the more button is hidden for every row. Rows that are not editable, or
            // whose custom-tab admin add-on is missing or has an empty instance id, also get it
            // disabled at half alpha.
            if (isCameFromGroupTabCustomization) {
                holder.ibMore.setVisibility(View.GONE);
                holder.itemView.setEnabled(true);
                if (menuItem.getGroupTabOrderMenuData().isIseditable() == 0) {
                    holder.ibMore.setVisibility(View.GONE);
                    holder.ibMore.setAlpha(0.5F);
                    holder.ibMore.setEnabled(false);
                    holder.ivLockAndVisibility.setVisibility(View.GONE);
                    holder.ivWeb.setVisibility(View.GONE);
                }
                String instanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(menuItem.getGroupTabOrderMenuData().getKey());
                AddonModel model = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(instanceId);
                if (model == null || CommonObjects.testEmpty(model.getInstanceId())) {
                    holder.ibMore.setVisibility(View.GONE);
                    holder.ibMore.setAlpha(0.5F);
                    holder.ibMore.setEnabled(false);
                }

                holder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                // ivLockAndVisibility is reused here as the mobile indicator, with the grey phone
                // icon.
                holder.ivLockAndVisibility.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_mobile_grey));
                holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));

                // viewOn decides the indicators. It is the manager's value, replaced for custom
                // tabs by the add-on's own view-on property when the add-on has one.
                String viewOn = MainTabsManager.getInstance().getViewOnFromMainTabMenu(menuItem);
                AddonModel customTabModel = null;
                if (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                    customTabModel = AddonsManager.getInstance().getAddOnFromCustomTabKey(menuItem.getGroupTabOrderMenuData().getKey());
                    if (customTabModel != null) {
                        if (customTabModel.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)) {
                            viewOn = (String) customTabModel.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                        }
                    }
                }

                holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                holder.ivLockAndVisibility.setVisibility(View.GONE);
                holder.ivWeb.setVisibility(View.GONE);
                // The check is case-insensitive and by substring, so "Web,Mobile" shows both icons
                // with black text. An empty value leaves grey text and no icons.
                if (!CommonObjects.testEmpty(viewOn)) {
                    holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));

                    if (viewOn.toLowerCase().contains("web")) {
                        holder.ivWeb.setVisibility(View.VISIBLE);
                    }
                    if (viewOn.toLowerCase().contains("mobile")) {
                        holder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    }
                }

                // Dim tabs that nobody can see.
                if (isVisibleByNone(menuItem) || (customTabModel != null && customTabModel.getVisibleList().size() == 0)) {
                    // Applies when visibleBy is an empty list or the custom tab's add-on has an
                    // empty visible list, and overrides the black text set above.
                    holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                }
            } else {
                // Outside customization mode rows are black on white. Locked tabs are greyed, with
                // the lock icon and a rounded field background, unless the group is being created.
                holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                holder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));

                holder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                holder.ivLockAndVisibility.setVisibility(View.GONE);
                if (isLocked(menuItem) && !isCameFromGroupCreationProcess) {
                    holder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.gray));
                    holder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorPaleGrey));
                    holder.llContentView.setBackground(commonActions.getResourceDrawable(R.drawable.draw_round_input_field));
                }
            }
            holder.ivDrag.setVisibility(View.VISIBLE);
            holder.llContentView.setVisibility(View.VISIBLE);
            // Placeholder rows hide their content and handle and show only the drop area, whatever
            // the divider logic above chose.
            if (menuItem.getGroupTabOrderMenuData().getAddRow() == 1) {
                holder.dropimageLayout.setVisibility(View.VISIBLE);
                holder.llContentView.setVisibility(View.GONE);
                holder.ivDrag.setVisibility(View.GONE);
            }

            // Fixed tabs can't be dragged.
            if (isUtilities && (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT ||
                    menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT ||
            menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE)) {
                // A disabled handle gets no touch listener calls, so it cannot set isDragPressed.
                // The fixed types are CHAT, CLOCK_IN_OUT and LANGUAGE in utilities mode, and CHAT,
                // SOCIALMEDIA and PROFILE otherwise.
                holder.ivDrag.setEnabled(false);
                holder.ivDrag.setAlpha(0.5F);
            } else if (!isUtilities && (menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT
                    || menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA
                    || menuItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE)) {
                holder.ivDrag.setEnabled(false);
                holder.ivDrag.setAlpha(0.5F);
            } else {
                holder.ivDrag.setEnabled(true);
                holder.ivDrag.setAlpha(1.0F);
            }
        }
    }

    /**
     * Locks a tab when the setup it needs is missing. That setup is a non-empty domain in
     * getEspSettings for REQUESTS and RECORDS, in getTechnadoptSettings for PRODUCTS, BLOGS and
     * EVENTS, and in getSimpleStrataSettings for ACTIVITIES and SCORE_CARD; the boards setting for
     * BOARDS; or a configured add-on for VACANCIES, POWER_BI and INTAJY. OPPORTUNITY_PRO and
     * ENG_PRO are always locked, and unlisted types never are. For example, a RECORDS tab with an
     * empty ESP domain is locked. All flags are computed before the switch, whatever the type.
     */
    boolean isLocked(MainTabsViewPagerItem.MainTabMenu item) {

        RemoteAppSettings.ESPSettings espSettings = RemoteConfigManager.getInstance().getEspSettings();
        boolean isEspConfigured = espSettings != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain());

        boolean isTechnadoptConfigured = RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain());

        boolean isSimpleStrataConfigured = RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());

        boolean isBoardsTabShown = RemoteConfigManager.getInstance().getExSettings() != null && RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();

        boolean isPowerbiAddonConfigured = GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId());

        boolean isHigherEducationalAddonConfigured = GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0;

        boolean isIntJayConfigured = AddonsManager.getInstance().isIntajyAddOnConfigured();
        boolean isLocked = false;
        switch (item.getMainTabType()) {
            case REQUESTS:
            case RECORDS:
                if (!isEspConfigured) {
                    isLocked = true;
                }
                break;
            case PRODUCTS:
            case BLOGS:
            case EVENTS:
                if (!isTechnadoptConfigured) {
                    isLocked = true;
                }
                break;
            case BOARDS:
                if (!isBoardsTabShown) {
                    isLocked = true;
                }
                break;
            case ACTIVITIES:
            case SCORE_CARD:
                if (!isSimpleStrataConfigured) {
                    isLocked = true;
                }
                break;
            case VACANCIES:
                if (!isHigherEducationalAddonConfigured) {
                    isLocked = true;
                }
                break;
            case POWER_BI:
                if (!isPowerbiAddonConfigured) {
                    isLocked = true;
                }
                break;
            case OPPORTUNITY_PRO:
            case ENG_PRO:
                isLocked = true;
                break;
            case INTAJY:
                if (!isIntJayConfigured) {
                    isLocked = true;
                }
                break;
            // Custom tabs are locked only for an Arabic or French group whose language add-on copy
            // of the tab has isvisible 0. This case also replaces the preferencesHelper field with
            // a new AppPreferencesHelper.
            case CUSTOM_TAB:
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
                    MainTabsViewPagerItem.MainTabMenu languageMenu = CommonObjects.getNameFromGroupLanguageAddOn(item, preferencesHelper);
                    if (languageMenu != null && languageMenu.getGroupTabOrderMenuData().isIsvisible() == 0) {
                        isLocked = true;
                    }
                }
        }
        return isLocked;
    }

    /**
     * True only for an empty visibleBy list; a null list counts as visible, not as hidden from
     * everyone.
     */
    boolean isVisibleByNone(MainTabsViewPagerItem.MainTabMenu item) {
        List<HashMap<String, String>> visibleByList = item.getGroupTabOrderMenuData().getVisibleBy();
        boolean isValid = visibleByList != null && visibleByList.size() == 0;
        return isValid;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ignores touches unless the handle has set isDragPressed. Then, on ACTION_DOWN, it starts a
     * drag carrying an empty ClipData, a shadow of the row and the row view itself as local state,
     * so drop listeners receive the dragged row. startDragAndDrop needs API 24; older systems use
     * startDrag.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!isDragPressed) {
            return false;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, view, 0);
            } else {
                view.startDrag(data, shadowBuilder, view, 0);
            }

            // Reset.
            isDragPressed = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show in the adapter on
     * the next bind.
     */
    ArrayList<MainTabsViewPagerItem.MainTabMenu> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before rows redraw. A later
     * clearList empties the new list, not the old one.
     */
    void updateList(ArrayList<MainTabsViewPagerItem.MainTabMenu> newList) {
        list = newList;
    }

    /**
     * Builds a fresh drag listener on the same listener for use outside the rows; it returns null
     * and logs an error when no listener was given.
     */
    DragListenerWithDivider getDragInstance() {
        if (listener != null) {
            return new DragListenerWithDivider(listener, commonActions);
        } else {
            Log.e("ListAdapter", "Listener wasn't initialized!");
            return null;
        }
    }

    /**
     * Empties the backing list in place, which is the same object the caller passed in or set
     * through updateList, and does not notify the adapter.
     */
    void clearList() {
        this.list.clear();
    }

    /**
     * Holds the views of one row; setAllData sets their visibility and style again on every bind.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.dividerview)
        View dividerview;


        ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
