/*
 * Binds a reorderable list of main tab menu rows for menu customization and starts drag-and-drop
 * from a row's handle. onBindViewHolder wires each row's click, touch and drag listeners and hands
 * styling to setAllData. setAllData picks margins, divider, text style, visibility icons, lock
 * look and drag-handle state from the menu data and the flags set by the three setters. Dragging
 * is a two-step handshake: the handle's touch listener sets isDragPressed, then onTouch on the row
 * sees the flag on ACTION_DOWN and starts the platform drag. Clicks and drops are reported through
 * a ListenerWithDividerFooter, and the list is the caller's own object.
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter itself is the OnTouchListener for every row's parent layout, so one isDragPressed
 * flag is shared by all rows.
 */
class ListAdapterWithDividerFooter extends RecyclerView.Adapter<ListAdapterWithDividerFooter.ListViewHolder> implements View.OnTouchListener {

    /**
     * When true, locked tabs keep the normal black-on-white look in the non-group branch of
     * setAllData.
     */
    private boolean isCameFromGroupCreationProcess;
    /**
     * Selects the group-tab branch of setAllData: more button hidden, web and mobile visibility
     * icons, and grey text for tabs visible to nobody.
     */
    private boolean isCameFromGroupTabCustomization;


    /**
     * Holds the caller's list object itself; updateList swaps it and clearList empties it in
     * place.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> list;
    private final ListenerWithDividerFooter listenerFooter;
    /**
     * Set by a drag handle's ACTION_DOWN and cleared by onTouch once a drag starts.
     */
    boolean isDragPressed;
    /**
     * Switches the divider and drop-area logic and which tab types get a fixed drag handle.
     */
    boolean isUtilities;
    CommonActions commonActions;
    PreferencesHelper preferencesHelper;
    Context context;

    /**
     * Only stores the flag for later binds; rows already on screen change only after the adapter
     * is notified.
     */
    public void setCameFromGroupTabCustomization(boolean isCameFromGroupTabCustomization) {
        this.isCameFromGroupTabCustomization = isCameFromGroupTabCustomization;
        if (isCameFromGroupTabCustomization) {
            ProductsManager.getInstance().isTechnadoptConfigured();
        }
    }



    public void setCameFromGroupCreationProcess(boolean isCameFromGroupCreationProcess) {
        this.isCameFromGroupCreationProcess = isCameFromGroupCreationProcess;
    }

    public void setIsUtilities(boolean isUtilities) {
        this.isUtilities = isUtilities;
    }

    /**
     * Builds a new list of the non-null items whose addRow is not 1, dropping the placeholder rows
     * that setAllData draws as drop areas; the items themselves are the same objects.
     */
    public ArrayList<MainTabsViewPagerItem.MainTabMenu> getMainMenuItemsList() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList = new ArrayList<>();

        for (MainTabsViewPagerItem.MainTabMenu tabMenu : list) {
            if (tabMenu != null) {
                if (tabMenu.getGroupTabOrderMenuData().getAddRow() != 1) {
                    mainMenuItemsList.add(tabMenu);
                }
            }
        }
        return mainMenuItemsList;
    }

    /**
     * A null listenerFooter is allowed: row and more clicks are then ignored and getDragInstance
     * returns null.
     */
    ListAdapterWithDividerFooter(final ArrayList<MainTabsViewPagerItem.MainTabMenu> list, final ListenerWithDividerFooter listenerFooter, Context context, CommonActions commonActions, PreferencesHelper preferencesHelper) {

        this.list = list;
        this.commonActions = commonActions;
        this.preferencesHelper = preferencesHelper;
        this.context = context;

        this.listenerFooter = listenerFooter;
    }

    @Override
    public ListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row LayoutParams from the RecyclerView
        // without adding it to parent here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_list_row_tab_customization, parent, false);

        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, int position) {

        // A null item is tolerated because setAllData skips all styling for it.
        final MainTabsViewPagerItem.MainTabMenu menu = list.get(position);


        // The position tag travels with the row view, which onTouch passes as the drag's local
        // state.
        holder.llparentlayut.setTag(position);
        holder.llparentlayut.setOnTouchListener(this);
        // A new drag listener per bind makes every row a drop target that reports to
        // listenerFooter.
        holder.llparentlayut.setOnDragListener(new DragListenerWithDividerFooter(listenerFooter, commonActions));
        setAllData(menu, holder);

        holder.ivDrag.setOnTouchListener((view, motionEvent) -> {

            // Mark the drag handle as pressed so the row's touch listener starts the drag
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                isDragPressed = true;
            }
            // Returning false leaves the event unconsumed, so the same ACTION_DOWN can still reach
            // the row's onTouch.
            return false;

        });

        // Reads the menu from the tag set in setAllData instead of capturing it, so after the
        // holder is rebound the click reports the row's current item.
        holder.llRowCont.setOnClickListener(view -> {
            if (listenerFooter != null) {

                MainTabsViewPagerItem.MainTabMenu menu1 = (MainTabsViewPagerItem.MainTabMenu) holder.llRowCont.getTag();
                listenerFooter.onRowOptionsClickedooter(menu1);
            }
        });




        holder.ibMore.setOnClickListener(view -> {
            if (listenerFooter != null) {

                // Reads the same llRowCont tag as the row click, so both callbacks receive the
                // same menu object.
                MainTabsViewPagerItem.MainTabMenu menu12 = (MainTabsViewPagerItem.MainTabMenu) holder.llRowCont.getTag();
                listenerFooter.onMoreClickedooter(menu12);
            }
        });

    }

    /**
     * Each varying view is reset and then set, because holders are recycled and any view left
     * untouched would keep the previous item's state.
     */
    private void setAllData(MainTabsViewPagerItem.MainTabMenu menu, ListAdapterWithDividerFooter.ListViewHolder holder) {

        if (menu != null) {

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 10 above and 20 below, and sub-tab rows that are not
            // placeholders also get 30 on the left, indenting them.
            lp.setMargins(0, 10, 0, 20);

            if (menu.getGroupTabOrderMenuData().getIsSubTab() == 1) {
                if (menu.getGroupTabOrderMenuData().getAddRow() != 1) {
                    lp.setMargins(30, 10, 0, 20);
                }
            }
            // Divider and drop area start hidden on every bind; the utilities case below may show
            // one of them.
            holder.dropimageLayout.setVisibility(View.GONE);
            holder.dividerview.setVisibility(View.GONE);

            if (isUtilities) {
                if (menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                    holder.dividerview.setVisibility(View.VISIBLE);
                    // A LANGUAGE row shows the drop area instead of the divider when the last item
                    // is LANGUAGE: with [CHAT, LANGUAGE] it gets the drop area, with [LANGUAGE,
                    // CHAT] the divider.
                    if (list.get(list.size() - 1).getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                        holder.dropimageLayout.setVisibility(View.VISIBLE);
                        holder.dividerview.setVisibility(View.GONE);
                    }
                }
            }

            holder.llparentlayut.setLayoutParams(lp);

            // After the insert, index 0 is the tab's own type drawable and custom icons follow
            // from 1, so getCustomTabIcon 0 picks the default icon and 3 the custom list's third
            // entry.
            ArrayList<Drawable> iconList = commonActions.getCustomMenuIconDrawableList();
            iconList.add(0, commonActions.getMainTabDrawableByType(menu));
            Drawable mainTabIcon = iconList.get(menu.getCustomTabIcon());
            holder.ivgroupicon.setImageDrawable(mainTabIcon);
            holder.ivgroupicon.setVisibility(View.GONE);
            // The paragraph style is reapplied each bind so a recycled row does not keep the
            // heading style; tab type 6 rows that are not placeholders switch to the heading.
            holder.tvRecordValue.setTextAppearance(context, R.style.TextParagraphBlack);
            if (commonActions.getCustomTabType(menu) == 6 && menu.getGroupTabOrderMenuData().getAddRow() != 1) {

                holder.tvRecordValue.setTextAppearance(context, R.style.TextHeading5Black);
            }
            holder.llRowCont.setTag(menu);

            String menuName = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(menu, true);

            holder.tvRecordValue.setText(menuName);

            // The more button is re-enabled at full alpha because the group branch may have dimmed
            // and disabled it for a previous item.
            holder.ibMore.setAlpha(1);
            holder.ibMore.setEnabled(true);

            holder.itemView.setClickable(false);

            holder.ivLockAndVisibility.setVisibility(View.GONE);
            holder.ivWeb.setVisibility(View.GONE);


            // In this branch the more button is always hidden; alpha and enabled are still lowered
            // for non-editable tabs and for custom tabs without an add-on instance.
            if (isCameFromGroupTabCustomization) {

                holder.ibMore.setVisibility(View.GONE);
                holder.itemView.setEnabled(true);
                if (isCameFromGroupTabCustomization && menu.getGroupTabOrderMenuData().isIseditable() == 0) {
                    holder.ibMore.setVisibility(View.GONE);
                    holder.ibMore.setAlpha(0.5f);
                    holder.ibMore.setEnabled(false);
                    holder.ivLockAndVisibility.setVisibility(View.GONE);
                    holder.ivWeb.setVisibility(View.GONE);
                }
                // A custom tab key resolves to an add-on instance id and then to its admin add-on;
                // a null add-on or an empty instance id counts as missing.
                String instanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(menu.getGroupTabOrderMenuData().getKey());
                AddonModel customAddOn = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(instanceId);
                if (customAddOn == null || CommonObjects.testEmpty(customAddOn.getInstanceId())) {
                    holder.ibMore.setVisibility(View.GONE);
                    holder.ibMore.setAlpha(0.5f);
                    holder.ibMore.setEnabled(false);
                }


                holder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));

                holder.ivLockAndVisibility.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_mobile_grey));
                holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                // viewOn starts from the tab settings; for a custom tab whose add-on has a
                // KEY_VIEW_ON public property, that value replaces it.
                String viewOn = MainTabsManager.getInstance().getViewOnFromMainTabMenu(menu);
                AddonModel addOn = null;
                if (menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                    addOn = AddonsManager.getInstance().getAddOnFromCustomTabKey(menu.getGroupTabOrderMenuData().getKey());
                    if (addOn != null) {
                        if (addOn.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)) {
                            viewOn = (String) addOn.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                        }
                    }
                }
                holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));

                holder.ivLockAndVisibility.setVisibility(View.GONE);
                holder.ivWeb.setVisibility(View.GONE);

                // The checks are case-insensitive substrings: a viewOn of "Web, Mobile" shows both
                // icons with black text, while an empty viewOn leaves both hidden and the text
                // grey.
                if (!CommonObjects.testEmpty(viewOn)) {
                    holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                    if (viewOn.toLowerCase().contains("web")) {
                        holder.ivWeb.setVisibility(View.VISIBLE);
                    }
                    if (viewOn.toLowerCase().contains("mobile")) {
                        holder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                    }
                }
                // Grey text overrides the black set above when the tab's visibleBy list or its
                // add-on's visible list is empty; a null visibleBy does not count.
                if (isVisibleByNone(menu) || (addOn != null && addOn.getVisibleList().size() == 0)) {
                    holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                }


                // Under Arabic or French, an isvisible of 0 on the translated group menu also
                // greys the text.
                if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                    MainTabsViewPagerItem.MainTabMenu groupTabMenu = CommonObjects.getNameFromGroupLanguageAddOn(menu, preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson()));

                    if (groupTabMenu != null) {
                        if (groupTabMenu.getGroupTabOrderMenuData().isIsvisible() == 0) {
                            holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.colorCoolGray));
                        }
                    }
                }
            } else {

                // Outside group customization every row starts black on white, and only locked
                // tabs change that.
                holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.black));
                holder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.white));
                holder.llContentView.setBackgroundColor(commonActions.getResourceColor(R.color.white));


                holder.ivLockAndVisibility.setVisibility(View.GONE);
                // Locked tabs get the lock icon, grey text, pale grey row and rounded field
                // background, except during group creation, where they look like the rest.
                if (isLocked(menu)) {
                    if (!isCameFromGroupCreationProcess) {
                        holder.ivLockAndVisibility.setVisibility(View.VISIBLE);
                        holder.tvRecordValue.setTextColor(commonActions.getResourceColor(R.color.gray));
                        holder.llRowCont.setBackgroundColor(commonActions.getResourceColor(R.color.colorPaleGrey));
                        holder.llContentView.setBackground(commonActions.getResourceDrawable(R.drawable.draw_round_input_field));
                    }
                }

            }

            holder.ivDrag.setVisibility(View.VISIBLE);
            holder.llContentView.setVisibility(View.VISIBLE);
            // addRow 1 marks a placeholder row: only the drop image shows, with no content or drag
            // handle.
            if (menu.getGroupTabOrderMenuData().getAddRow() == 1) {
                holder.dropimageLayout.setVisibility(View.VISIBLE);
                holder.llContentView.setVisibility(View.GONE);
                holder.ivDrag.setVisibility(View.GONE);
            }

            // A disabled view does not call its touch listener, so these rows never set
            // isDragPressed. With isUtilities that is CHAT, CLOCK_IN_OUT and LANGUAGE, otherwise
            // CHAT, SOCIALMEDIA and PROFILE; every other type is re-enabled at full alpha.
            if (isUtilities && (menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT || menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT || menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE)) {
                holder.ivDrag.setEnabled(false);
                holder.ivDrag.setAlpha(0.5f);
            } else if (!isUtilities && (menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT || menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA || menu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE)) {
                holder.ivDrag.setEnabled(false);
                holder.ivDrag.setAlpha(0.5f);
            } else {
                holder.ivDrag.setEnabled(true);
                holder.ivDrag.setAlpha(1);

            }

        }

    }



    /**
     * Returns true when the tab's feature is unavailable: ENG_PRO and OPPORTUNITY_PRO always,
     * other listed types when their backing setting or add-on is missing, unlisted types never.
     */
    boolean isLocked(MainTabsViewPagerItem.MainTabMenu menu) {
        boolean value = false ;

        // A service counts as configured only when its settings object exists and its domain is
        // non-empty; all flags are read before the switch whatever the tab type.
        boolean isEspConfigured = !(RemoteConfigManager.getInstance().getEspSettings() == null || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getEspSettings().getDomain()));
        boolean isTechnadoptConfigured = !(RemoteConfigManager.getInstance().getTechnadoptSettings() == null || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain()));
        boolean isSimpleStrataConfigured = !(RemoteConfigManager.getInstance().getSimpleStrataSettings() == null || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain()));
        boolean isBoardsTabShown = RemoteConfigManager.getInstance().getExSettings() != null && RemoteConfigManager.getInstance().getExSettings().isShowBoardsTab();
        boolean isPowerBiConfigured = GroupsManager.getInstance().getPowerBiAddOn() != null && !CommonObjects.testEmpty(GroupsManager.getInstance().getPowerBiAddOn().getInstanceId());
        // VACANCIES unlocks when at least one higher add-on exists; a null list counts as none.
        boolean isAdminHigherLevel = GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0;
        boolean isIntajyAdd = AddonsManager.getInstance().isIntajyAddOnConfigured();
        // For example, a PRODUCTS tab with no Technadopt settings returns true in its case, while
        // one with a domain set breaks out and returns false.
        switch (menu.getMainTabType()) {

            case RECORDS: {
                if (!isEspConfigured) {
                    return  true;
                }
                break;
            }
            case REQUESTS: {
                if (!isEspConfigured) {
                    return true;
                }
                break;
            }
            case ENG_PRO:
                return true;
            case OPPORTUNITY_PRO:
                return true;
            case PRODUCTS:
                if (!isTechnadoptConfigured) {
                    return true;
                }
                break;
            case BLOGS: {
                if (!isTechnadoptConfigured) {
                    return true;
                }
                break;
            }
            case EVENTS: {
                if (!isTechnadoptConfigured) {
                    return true;
                }
                break;
            }
            case VACANCIES: {
                if (!isAdminHigherLevel) {
                    return true;
                }
                break;
            }
            case ACTIVITIES:
                if (!isSimpleStrataConfigured) {
                    return true;
                }
                break;
            case SCORE_CARD:
                if (!isSimpleStrataConfigured) {
                    return true;
                }
                break;

            case POWER_BI:
                if (!isPowerBiConfigured) {
                    return true;
                }
                break;
            case BOARDS:
                if (!isBoardsTabShown) {
                    return true;
                }
                break;
            case INTAJY:
                if (!isIntajyAdd) {
                    return true;
                }
                break;
            case CUSTOM_TAB: {

                // A custom tab is locked only under Arabic or French when its translated group
                // menu has isvisible 0; other languages leave it unlocked.
                if (GroupsManager.getInstance().isLanguageAr()||GroupsManager.getInstance().isLanguageFr()){
                    MainTabsViewPagerItem.MainTabMenu groupTabMenu = CommonObjects.getNameFromGroupLanguageAddOn(menu, preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(),new Gson()));

                    if (groupTabMenu != null) {
                        if (groupTabMenu.getGroupTabOrderMenuData().isIsvisible() == 0) {
                            return true;
                        }
                    }
                }
                break;
            }
        }

        return value;
    }

    /**
     * Separates an empty visibleBy list, which means visible to nobody and gives true, from a null
     * one, which gives false.
     */
    boolean isVisibleByNone(MainTabsViewPagerItem.MainTabMenu menu) {

        List<HashMap<String, String>> visibleBy = menu.getGroupTabOrderMenuData().getVisibleBy();
        return visibleBy != null && visibleBy.size() == 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The flag check limits drags to touches that began on the handle; other touches return
        // false and are handled normally.
        if (!isDragPressed) {
            return false;
        } else {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The clip data is empty; the row view itself goes in as local state, so a drop
                // handler can reach the dragged row and its position tag.
                ClipData clipData = ClipData.newPlainText("", "");
                View.DragShadowBuilder dragShadow = new View.DragShadowBuilder(v);

                // startDragAndDrop exists from API 24; older devices use startDrag with the same
                // arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(clipData, dragShadow, v, 0);
                } else {
                    v.startDrag(clipData, dragShadow, v, 0);
                }
                // Cleared right after starting, so the next touch elsewhere on a row does not
                // start another drag.
                isDragPressed = false;
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * ButterKnife.bind fills these fields through
     * ListAdapterWithDividerFooter$ListViewHolder_ViewBinding, which throws if any id is missing
     * from the row layout.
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

        ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Log tag used by getDragInstance.
     */
    private static final String TAG = "ListAdapter";


    /**
     * Returns the live list, so edits made through it change what the adapter binds.
     */
    ArrayList<MainTabsViewPagerItem.MainTabMenu> getList() {
        return list;
    }

    /**
     * Replaces the list reference and redraws every row; later clearList calls then empty the new
     * list, not the old one.
     */
    void updateList(ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    /**
     * Empties the list object in place, which is also the caller's list, and does not notify the
     * RecyclerView.
     */
    void clearList() {
        this.list.clear();
    }

    /**
     * Builds a new drag listener with the same footer listener on each call; logs an error and
     * returns null when no listener was given.
     */
    DragListenerWithDividerFooter getDragInstance() {
        if (listenerFooter != null) {
            return new DragListenerWithDividerFooter(this.listenerFooter, commonActions);
        } else {
            Log.e(TAG, "Listener wasn't initialized!");
            return null;
        }
    }

}
