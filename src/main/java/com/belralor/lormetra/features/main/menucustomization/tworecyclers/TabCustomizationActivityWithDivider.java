/*
 * Lets the user arrange a group's tabs across navigation, utilities, footer, footer-utilities and
 * floating lists, either by dragging rows or by opening CreateUpdateCustomTabActivity, and stores
 * the result in the tab-order add-on. fetchConfigurations loads the add-ons, restores the two
 * switches and the saved JSON, and builds each RecyclerView, the footer ones half a second later.
 * initObjects splits tabs into utility and navigation rows, and dataHandlingArray and
 * dataHandlingArrayFooter nest sub-tabs under their parents with add-row placeholders.
 * onActivityResult and the drop callbacks patch the adapters and often trigger onSaveButtonClick,
 * which serialises the lists with Gson and posts them. originalMenuArrayList is scratch space
 * shared by these steps, so the order in which they run matters.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.OnStartDragListener;
import com.belralor.lormetra.core.helper.view.recyclerdragdrophalper.SimpleItemTouchHelperCallback;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls;
import com.belralor.lormetra.features.main.menucustomization.classes.ItemTouchHelperForDragging;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TopicBannerData;
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CreateUpdateCustomTabActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Besides being the screen, the activity is the listener for both divider adapters (row options,
 * "more" menus, drops, empty-state changes) and the drag-start listener for the footer-utilities
 * and floating adapters. That is why many callbacks further down carry the adapter that raised
 * them as an argument.
 */
public class TabCustomizationActivityWithDivider extends BaseActivity implements ListenerWithDivider, OnStartDragListener, ListenerWithDividerFooter {

    /**
     * Bound view fields. onCreate and initViews use them right after super.onCreate, so binding
     * must be finished by the time super.onCreate returns.
     */
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvutilities)
    RecyclerView rvutilities;
    @BindView(R.id.rvnavigation)
    RecyclerView rvnavigation;
    @BindView(R.id.rvfooter)
    RecyclerView rvfooter;
    @BindView(R.id.rvfooterutilities)
    RecyclerView rvfooterutilities;
    @BindView(R.id.rvconnectexe)
    RecyclerView rvconnectexe;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvEmptyListUtilities)
    TextView tvEmptyListUtilities;
    @BindView(R.id.tvEmptyListNavigation)
    TextView tvEmptyListNavigation;
    @BindView(R.id.btnFooter)
    Button btnFooter;
    @BindView(R.id.homeparentlayout)
    LinearLayout homeparentlayout;
    @BindView(R.id.tvHomeTopicName)
    TextView tvHomeTopicName;
    @BindView(R.id.ivhomerow)
    View ivhomerow;
    @BindView(R.id.llutilitieslayout)
    LinearLayout llutilitieslayout;
    @BindView(R.id.llbtsavelayout)
    LinearLayoutCompat llbtsavelayout;
    @BindView(R.id.llfooter)
    LinearLayout llfooter;
    /**
     * Floating action menu that holds the two add options below. It is hidden during the
     * group-creation flow, together with the footer button and the home row.
     */
    @BindView(R.id.fablayout)
    ExpandableFabLayout fablayout;
    @BindView(R.id.addnavigationitem)
    FabOption addnavigationitem;
    @BindView(R.id.addfooteritem)
    FabOption addfooteritem;
    @BindView(R.id.llfooterutilities)
    LinearLayout llfooterutilities;
    /**
     * Its checked state mirrors advanceNavMenu. fetchConfigurations sets it from the saved add-on,
     * and a click applies the change through setNavigationBar.
     */
    @BindView(R.id.switch_advance)
    SwitchCompat switch_advance;
    @BindView(R.id.switch_footer)
    SwitchCompat switch_footer;
    @BindView(R.id.llfooterswitch)
    LinearLayout llfooterswitch;
    @BindView(R.id.rlconnectexe)
    RelativeLayout rlconnectexe;
    /**
     * Set to this activity in initViews and passed to every adapter created here.
     */
    Context context;
    /**
     * Created in initViews. Almost every helper and callback here calls it, so initViews has to
     * run before fetchConfigurations and before any click handler can fire.
     */
    CommonActions commonActions;
    ConnectexeRecyclerAdapter connectexeRecyclerAdapter;
    /**
     * Holds whichever ListAdapterWithDivider was built last. initUtilitiesRecyclerView and
     * initNavigationRecyclerView both assign it, so after the usual order in fetchConfigurations
     * (utilities first, navigation last) it is the navigation adapter. onDrop and toggleSaveButton
     * read it as such.
     */
    ListAdapterWithDivider adapter;
    /**
     * Created in initFooterRecyclerView, which runs from the delayed runnable in
     * fetchConfigurations. Until then it is null, and removeAlreadyAddedItemsInFooter,
     * onSaveButtonClick and onActivityResult need it.
     */
    ListAdapterWithDividerFooter footerAdapter;
    /**
     * Created only in initFooterUtilitiesRecyclerView and attached to rvfooterutilities.
     * onStartDrag forwards drag starts to it, including those from the floating adapter, which
     * also registers this activity as its drag listener.
     */
    private ItemTouchHelperForDragging mItemTouchHelper;
    /**
     * Working list for the navigation and utility rows. makeDefualtUtlitiesTabs appends to it,
     * initObjects and dataHandlingArray rebuild it in several passes, and set2ListData copies it
     * into an adapter. Callers clear it before reuse, because nothing resets it between runs.
     */
    private final ArrayList<MainTabsViewPagerItem.MainTabMenu> originalMenuArrayList = new ArrayList<>();
    /**
     * Default footer-utility rows built by defaultFooterUtilities. The footer-utilities and
     * floating adapters renumber its entries when they report a drop.
     */
    private final ArrayList<MainTabsViewPagerItem.MainTabMenu> originalFooterUtilitiesMenuArrayList = new ArrayList<>();
    FooterRecyclerAdapter footerUtilitiesAdapter;
    /**
     * Default floating rows built by defaultConnectexeUtilities, which clears the list first.
     */
    private final ArrayList<MainTabsViewPagerItem.MainTabMenu> originalConnecteXeMenuArrayList = new ArrayList<>();
    private boolean isCameFromGroupTabCustomization;
    /**
     * Snapshot of the tab data taken in initObjects during group tab customization. It is copied
     * into new TabOrderAndMenuData objects, so later edits to adapter rows do not change it.
     * toggleSaveButton compares against it.
     */
    private ArrayList<TabOrderAndMenuData> originalTabOrderData;
    /**
     * The navigation tab whose isLandingPageTab is "1". initObjects keeps it out of the navigation
     * rows, and it is shown in the separate home row instead.
     */
    MainTabsViewPagerItem.MainTabMenu homePageData = null;
    /**
     * Filled asynchronously by callGetSubGroupsApi. It stays null until the live data delivers,
     * and whatever it holds at that moment is what the edit screens receive.
     */
    ArrayList<Member> subGroupList;
    private boolean isCameFromGroupCreationProcess;
    /**
     * Set when an edit screen returns "addfootertab". The next fetchConfigurations run then
     * rebuilds the footer from add-ons through addFooterTab instead of from saved JSON.
     * dataHandlingArrayFooter resets it and presses save.
     */
    boolean addfootertab = false;
    MainTabsViewPagerItem.MainTabMenu addfootertabObject;
    ArrayList<AddonModel> currentSystemDefinedAddonsOnly;
    /**
     * Advanced navigation flag as the string "1" or "0". callUpdateAddOnApi only attaches it to
     * the request when it is "1".
     */
    String  advanceNavMenu = "0";
    /**
     * Footer navigation flag, again "1" or "0". Like advanceNavMenu, it is sent only when it is
     * "1".
     */
    String fooeterNavMenu = "0";
    FabOption fabOptionToAddRemove;

    public TabCustomizationActivityWithDivider() {
    }

    @Override
    public int layoutId() {
        return R.layout.activity_tab_customization;
    }

    /**
     * Reads the two launch flags before anything else, because initViews, the click handlers and
     * the adapters all branch on them. It then wires the buttons and starts the configuration
     * fetch and the sub-group fetch, which run in parallel.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        changeStatusBarColor(true);
        // Both flags default to false, so a plain launch edits the user's personal menu, which
        // onSaveButtonClick stores locally.
        isCameFromGroupTabCustomization = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER, false);
        isCameFromGroupCreationProcess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS, false);
        // During group creation there is no home row, footer button or add menu, so only
        // reordering and saving remain.
        if (isCameFromGroupCreationProcess) {
            btnFooter.setVisibility(View.GONE);
            fablayout.setVisibility(View.GONE);
            ivhomerow.setVisibility(View.GONE);
        }
        initViews();
        fetchConfigurations();
        // The empty-state labels start hidden. The adapters later report emptiness through
        // setEmptyListUtilities and setEmptyListNavigation.
        tvEmptyListUtilities.setVisibility(View.GONE);
        tvEmptyListNavigation.setVisibility(View.GONE);
        // The home row opens the editor with "isHomePage". If a landing tab is known, its add-on
        // is found by turning the tab key into an add-on instance id and then into the custom-tab
        // add-on.
        homeparentlayout.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
            intent.putExtra("isHomePage", true);
            // The group object is passed through unchanged from this activity's own launch intent.
            // The same pattern repeats in every handler that opens the editor.
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            // subGroupList can still be null here if callGetSubGroupsApi has not delivered yet.
            intent.putExtra("subGroupList", subGroupList);
            if(homePageData!=null){
                String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(homePageData.getGroupTabOrderMenuData().getKey());
                AddonModel addonModel = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
                intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT,addonModel);
            }
            startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
        });
        btnFooter.setText(commonActions.getResourceString(R.string.btn_create_custom_tab));
        // Creating a footer tab offers, as candidates, the navigation tabs that are not already in
        // the footer, together with the current footer flag string.
        btnFooter.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            intent.putExtra("subGroupList", subGroupList);
            ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
            if(adapter!=null){
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getList();
                // Needs footerAdapter, which exists only after the delayed footer build in
                // fetchConfigurations has run.
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list2 = removeAlreadyAddedItemsInFooter(list,false);
                intent.putParcelableArrayListExtra("mainMenuNavigationItemsList", list2);
                intent.putExtra("fooeterNavMenu", fooeterNavMenu);
            }
            startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
        });
        // Saving is routed through onSaveButtonClick. The drop callbacks and several result
        // branches reach it through btnSave.performClick as well.
        btnSave.setOnClickListener(v -> onSaveButtonClick());
        // In group creation the button starts active, so the default order can be saved without
        // any edit.
        if (isCameFromGroupCreationProcess) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
        // A switch change enables save at once and applies the layout locally. Nothing reaches the
        // server until save is pressed.
        switch_advance.setOnClickListener((View.OnClickListener) v -> {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            setNavigationBar(switch_advance.isChecked());

        });
        // The footer switch only changes fooeterNavMenu. Unlike the advanced switch, it leaves
        // every list as it is.
        switch_footer.setOnClickListener((View.OnClickListener) v -> {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            setFooterBar(switch_footer.isChecked());

        });
        // Adding a navigation item opens the editor without a candidate list. The new tab comes
        // back through onActivityResult.
        addnavigationitem.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            intent.putExtra("subGroupList", subGroupList);
            startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
        });
        // Same as the footer button, but the "fooeterNavMenu" extra is the boolean true instead of
        // the "0"/"1" string.
        addfooteritem.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            intent.putExtra("subGroupList", subGroupList);
            ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
            if(adapter!=null){
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getList();
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list2 = removeAlreadyAddedItemsInFooter(list,false);
                intent.putParcelableArrayListExtra("mainMenuNavigationItemsList", list2);
                intent.putExtra("fooeterNavMenu", true);
            }
            startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
        });
        // Started last; its result only fills subGroupList.
        callGetSubGroupsApi();
    }

    /**
     * Filters the given navigation tabs against the footer adapter's current rows with
     * commonActions.filterTwoList, and returns that result unless isDummy is true, in which case
     * the input comes back unfiltered. The cast expects filterTwoList to hand back an ArrayList.
     * All three callers pass false.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> removeAlreadyAddedItemsInFooter(ArrayList<MainTabsViewPagerItem.MainTabMenu> list,boolean isDummy) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> list1 = footerAdapter.getList();
        List<MainTabsViewPagerItem.MainTabMenu> list2 = commonActions.filterTwoList(list,list1);
        if(isDummy){
            return list;
        }else {
            return (ArrayList<MainTabsViewPagerItem.MainTabMenu>) list2;
        }
    }

    /**
     * Maps the switch state to the string flag: checked gives "1", unchecked gives "0".
     */
    private void setFooterBar(boolean ischecked) {
        if(ischecked){
            fooeterNavMenu="1";
        }else {
            fooeterNavMenu="0";
        }
    }

    /**
     * When checked, the utility kinds move out of navigation into the utilities list, and the
     * utilities adapter is trimmed to PROFILE, CHAT, SOCIALMEDIA, LANGUAGE and, if
     * isEspAddOnConfigured, CLOCK_IN_OUT. For example, [CHAT, LANGUAGE, CUSTOM_TAB] becomes [CHAT,
     * LANGUAGE]. When unchecked, the utilities block is hidden and Contacts, Chat and Profile are
     * put back into navigation.
     */
    private void setNavigationBar(boolean ischecked) {
        if(ischecked){
            advanceNavMenu="1";
            llutilitieslayout.setVisibility(View.VISIBLE);
            // With null, the removal path finds the profile row by itself.
            addRemoveNavItems(false,null);
            ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvutilities.getAdapter();
            if(adapter!=null){
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
                for(int i=0;i<adapter.getList().size();i++){
                    MainTabsViewPagerItem.MainTabMenu model = adapter.getList().get(i);
                    if(model.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE || model.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT || model.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA || model.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE){
                        list.add(model);
                    }else if(RequestsManager.getInstance().isEspAddOnConfigured() && model.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT){
                        list.add(model);
                    }
                }
                // When fetchConfigurations calls this on its first run, no adapters exist yet.
                // Both adapter lookups are null-checked, so only the flag and the visibility
                // change then.
                adapter.updateList(list);
            }
        }else{
            advanceNavMenu="0";
            llutilitieslayout.setVisibility(View.GONE);
            addRemoveNavItems(true,null);
        }
    }

    /**
     * addorRemove true appends Contacts, Chat and Profile defaults to the navigation list if they
     * are missing. false strips Profile, Contacts, Chat and Clock In/Out from it. The profile
     * argument supplies banner data when adding, or an already-found profile row when removing.
     */
    private void addRemoveNavItems(boolean addorRemove, MainTabsViewPagerItem.MainTabMenu profile) {
        ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
        if(adapter!=null){
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getList();
            if(addorRemove){
                // A null result from the lookup means the kind is absent, so the matching default
                // is appended at the end of the list.
                MainTabsViewPagerItem.MainTabMenu socialmedia = commonActions.checkIfAlreadyExistsInArray(list, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
                MainTabsViewPagerItem.MainTabMenu chatmedia = commonActions.checkIfAlreadyExistsInArray(list, MainTabsViewPagerItem.MainTabType.CHAT);
                if(socialmedia ==null){
                    socialmedia = makeDefualtUtlitiesTabsModel("socialmedia", "Contacts", 1, 0, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
                    list.add(socialmedia);
                }
                if(chatmedia==null){
                    chatmedia = makeDefualtUtlitiesTabsModel("chat", "Chat", 1, 1, MainTabsViewPagerItem.MainTabType.CHAT);
                    list.add(chatmedia);
                }
                // initNavigationRecyclerView removes the real profile row before calling here, so
                // a fresh default Profile is created, and only the removed row's banner data is
                // carried over to it.
                TopicBannerData bannerData = null;
                if(profile!=null){
                    bannerData = profile.getGroupTabOrderMenuData().getBannerData();
                }
                MainTabsViewPagerItem.MainTabMenu profilemedia = commonActions.checkIfAlreadyExistsInArray(list, MainTabsViewPagerItem.MainTabType.PROFILE);
                if(profilemedia!=null && bannerData!=null){
                    profilemedia.getGroupTabOrderMenuData().setBannerData(bannerData);
                }
                if(profilemedia ==null){
                    profilemedia = makeDefualtUtlitiesTabsModel("profile", "Profile", 1, 1, MainTabsViewPagerItem.MainTabType.PROFILE);
                    profilemedia.getGroupTabOrderMenuData().setBannerData(bannerData);
                    list.add(profilemedia);
                }
            }else{
                // Each found row is then removed by indexOf. The code therefore relies on
                // removeItemsFromArray returning the matching element while leaving it in the
                // list. Because the index is looked up again for each row, the removal order does
                // not matter.
                if(profile==null){
                    profile = commonActions.removeItemsFromArray(list, MainTabsViewPagerItem.MainTabType.PROFILE);
                }
                MainTabsViewPagerItem.MainTabMenu socialmedia = commonActions.removeItemsFromArray(list, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
                MainTabsViewPagerItem.MainTabMenu chatmedia = commonActions.removeItemsFromArray(list, MainTabsViewPagerItem.MainTabType.CHAT);
                MainTabsViewPagerItem.MainTabMenu clocked = commonActions.removeItemsFromArray(list, MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT);
                if(clocked!=null){
                    list.remove(list.indexOf(clocked));
                }
                if(profile!=null){
                    list.remove(list.indexOf(profile));
                }
                if(socialmedia !=null){
                    list.remove(list.indexOf(socialmedia));
                }
                if(chatmedia!=null){
                    list.remove(list.indexOf(chatmedia));
                }
            }
            // Edits go straight into the list that getList returned, so one full refresh redraws
            // the adapter.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets the context and commonActions that every later step uses, and sets the title, which
     * depends on whether a group's tabs or a personal menu are being edited. Save starts disabled
     * until a change is made, except in group creation.
     */
    private void initViews() {
        context = this;
        commonActions = new CommonActions(context);
        tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_menu_customization));
        if (isCameFromGroupTabCustomization) {
            tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_tab_customization));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        btnSave.setEnabled(false);
        if (isCameFromGroupCreationProcess) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * Builds the utilities rows (isUtilities or isFromServer) or the navigation rows (neither)
     * into originalMenuArrayList, then hands them to set2ListData or dataHandlingArray, which
     * create the adapter. fetchConfigurations may call the utilities pass and always calls the
     * navigation pass afterwards, so the navigation pass can read the utilities adapter.
     */
    private void initObjects(boolean isUtilities, boolean isFromServer, ArrayList<AddonModel> allAddonsList) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> tempList = new ArrayList<>();
        if (isCameFromGroupTabCustomization) {
            // For a group, the rows come from MainTabsManager. Otherwise they come from the app
            // menu or from what is already in originalMenuArrayList.
            tempList = MainTabsManager.getInstance().getGroupMenuFotTabCustomizationScreen(isUtilities, isFromServer);
            // For one build flavor, MY_ITINERARY rows are dropped. The list is copied to tempOnly
            // first so tempList can be refilled in place without skipping elements.
            if(AndroidApplication.Companion.isStemeXevvipbahrainFlavor()){
                ArrayList<MainTabsViewPagerItem.MainTabMenu> tempOnly = new ArrayList<>();
                tempOnly.addAll(tempList);
                tempList.clear();
                for(int i=0;i<tempOnly.size();i++){
                    if(!(tempOnly.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.MY_ITINERARY)){
                        tempList.add(tempOnly.get(i));
                    }
                }
                tempOnly.clear();
            }
            // In navigation, a Chat row sitting fourth from the end swaps with the one after it.
            // For example, with 7 rows and Chat at index 3, indices 3 and 4 trade places.
            if (!isUtilities) {
                MainTabsViewPagerItem.MainTabMenu chatArrayList = commonActions.checkIfAlreadyExistsInArray(tempList, MainTabsViewPagerItem.MainTabType.CHAT);
                if(chatArrayList!=null){
                    if(tempList.indexOf(chatArrayList) == (tempList.size()-4)){
                        Collections.swap(tempList,tempList.size()-4,tempList.size()-3);
                    }
                }
            }
            // Snapshot for toggleSaveButton, built from the rows as loaded, before any user edits.
            originalTabOrderData = new ArrayList<>();
            for (MainTabsViewPagerItem.MainTabMenu item : tempList) {
                TabOrderAndMenuData newItem = new TabOrderAndMenuData(item.getGroupTabOrderMenuData().isIseditable(), item.getGroupTabOrderMenuData().isIsvisible(), item.getGroupTabOrderMenuData().getKey(), item.getGroupTabOrderMenuData().getIsLandingPageTab(), item.getGroupTabOrderMenuData().getName(), item.getGroupTabOrderMenuData().getOrder(), item.getGroupTabOrderMenuData().getViewOn(),item.getGroupTabOrderMenuData().getMetaTitle(),item.getGroupTabOrderMenuData().getMetaDescription());
                newItem.setBannerData(item.getGroupTabOrderMenuData().getBannerData());
                newItem.setGroupId(item.getGroupTabOrderMenuData().getGroupId());
                newItem.setIsDefaultTab(item.getGroupTabOrderMenuData().getIsDefaultTab());
                originalTabOrderData.add(newItem);
            }
        } else {
            // In the personal-menu case the navigation rows come from getAppMenuForSelectedGroup.
            // The utility pass instead takes a copy of originalMenuArrayList as its source and
            // leaves that field empty for the steps below.
            if (!isUtilities && !isFromServer) {
                tempList = MainTabsManager.getInstance().getAppMenuForSelectedGroup(false);
            }else{
                ArrayList<MainTabsViewPagerItem.MainTabMenu> menues = new ArrayList<>(originalMenuArrayList);
                setDefaultUtilitiesTabs();
                originalMenuArrayList.clear();
                tempList = menues;
            }
        }
        ArrayList<MainTabsViewPagerItem.MainTabMenu> onlyDefaultList = new ArrayList<>();
        if (isUtilities || isFromServer) {
            onlyDefaultList.clear();
            // Defaults are added only when fewer than 5 rows exist. They are appended to
            // originalMenuArrayList, and addAll below merges them. For example, [CHAT, PROFILE]
            // gains Language and Contacts (plus Clock In/Out if configured), giving [CHAT,
            // PROFILE, LANGUAGE, SOCIALMEDIA, …]. With 5 or more rows nothing is added, even if a
            // kind is missing.
            if(tempList.size()<5) {
                boolean isHaveChat = false;
                boolean isHaveLanguage = false;
                boolean isHaveSocialMedia = false;
                boolean isHaveProfile = false;
                boolean isClockedInOut = false;
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT) {
                        isHaveChat = true;
                    }
                    if (tempList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                        isHaveLanguage = true;
                    }
                    if (tempList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                        isHaveProfile = true;
                    }
                    if (tempList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                        isHaveSocialMedia = true;
                    }
                    if (tempList.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT) {
                        isClockedInOut = true;
                    }
                }
                if (!isHaveChat) {
                    makeDefualtUtlitiesTabs("chat", "Chat", 1, 1, MainTabsViewPagerItem.MainTabType.CHAT);
                }
                if (!isHaveLanguage) {
                    makeDefualtUtlitiesTabs("language", "Language", 0, 1, MainTabsViewPagerItem.MainTabType.LANGUAGE);
                }
                if (!isHaveSocialMedia) {
                    makeDefualtUtlitiesTabs("socialmedia", "Contacts", 1, 0, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
                }
                if(!isClockedInOut && RequestsManager.getInstance().isEspAddOnConfigured()) {
                    makeDefualtUtlitiesTabs("espAttendance", "Clock In/Out", 1, 0, MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT);
                }
                if (!isHaveProfile) {
                    makeDefualtUtlitiesTabs("profile", "Profile", 1, 1, MainTabsViewPagerItem.MainTabType.PROFILE);
                }
            }
            tempList.addAll(originalMenuArrayList);
            originalMenuArrayList.clear();
            // Only the utility kinds stay in tempList and originalMenuArrayList. Every other row
            // is set aside in onlyDefaultList.
            ArrayList<MainTabsViewPagerItem.MainTabMenu> onlyManadatoryList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu selectedObj = tempList.get(i);
                if (selectedObj.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT || selectedObj.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE || selectedObj.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA || selectedObj.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                    onlyManadatoryList.add(selectedObj);
                }else if(RequestsManager.getInstance().isEspAddOnConfigured() && selectedObj.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT){
                    onlyManadatoryList.add(selectedObj);
                }else{
                    onlyDefaultList.add(selectedObj);
                }
            }
            tempList.clear();
            tempList.addAll(onlyManadatoryList);
            originalMenuArrayList.addAll(onlyManadatoryList);
        } else {
            // On this path onlyDefaultList is still empty, because only the utility branch fills
            // it, so originalMenuArrayList starts empty here.
            originalMenuArrayList.clear();
            originalMenuArrayList.addAll(onlyDefaultList);
            if(advanceNavMenu.equalsIgnoreCase("1")){
                // Tabs already shown in the utilities list are left out of the navigation list
                ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvutilities.getAdapter();
                if(adapter!=null){
                    for(int i=0;i<adapter.getList().size();i++){
                        MainTabsViewPagerItem.MainTabMenu utilityModel = adapter.getList().get(i);
                        for(int j=0;j<tempList.size();j++){
                            MainTabsViewPagerItem.MainTabMenu model = tempList.get(j);
                            if(utilityModel.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(model.getGroupTabOrderMenuData().getKey())){
                                tempList.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            // Language never becomes a navigation row. A landing-page value of null or "0" keeps
            // the row, and "1" moves it to homePageData. Any other value drops the row from this
            // list.
            for (int i = 0; i < tempList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu selectedObj = tempList.get(i);
                if (selectedObj.getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                    String isLandingPageTab = selectedObj.getGroupTabOrderMenuData().getIsLandingPageTab();
                    if(isLandingPageTab==null){
                        originalMenuArrayList.add(selectedObj);
                    }else if (isLandingPageTab.equalsIgnoreCase("0")) {
                        originalMenuArrayList.add(selectedObj);
                    }else if(isLandingPageTab.equalsIgnoreCase("1")){
                        homePageData= selectedObj;
                    }
                }
            }
            // In advanced mode Profile lives in the utilities list, so it is taken out of
            // navigation as well.
            if(advanceNavMenu.equalsIgnoreCase("1")){
                tempList.clear();
                tempList.addAll(originalMenuArrayList);
                originalMenuArrayList.clear();
                for(int i=0;i<tempList.size();i++){
                    MainTabsViewPagerItem.MainTabMenu model = tempList.get(i);
                    if(model.getMainTabType() != MainTabsViewPagerItem.MainTabType.PROFILE){
                        originalMenuArrayList.add(model);
                    }
                }
            }
        }
        // Group creation skips the sub-tab nesting and add-row placeholders and shows the rows
        // flat.
        if (isCameFromGroupCreationProcess) {
            set2ListData(isUtilities, allAddonsList);
        } else {
            dataHandlingArray(isUtilities, allAddonsList);
        }
        // Refreshes the home-row label and ends the progress shown by fetchConfigurations.
        setupViewsForGroupTabCustomization();
        hideProgress();
    }

    /**
     * Rebuilds the whole screen from the server. It is called at start, after deletes, after saves
     * and after some edit results. It shows progress and clears cached add-on settings; everything
     * else happens in the callback.
     */
    private void fetchConfigurations() {
        showProgress();
        GroupsManager.getInstance().clearAddOnsSettingsWhenAppConfigChanges();
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((requestCode, error, callback) -> {
            if (error == null) {
                // The same response also goes to BottomMenuControls before this screen reads it.
                new BottomMenuControls(this).fetchConfigurationsForMenu(callback,commonActions);
                ArrayList<AddonModel> allAddonsList = new ArrayList<>();
                AddonsResponseBean responseBean = (AddonsResponseBean) callback;
                boolean isHaveUtilities = false,isHaveUtilitiesText = false;
                // A non-empty add-on list takes the full restore path. An empty one falls back to
                // defaults everywhere.
                if (responseBean.getAllAddonsList().size() > 0) {
                    allAddonsList = responseBean.getAllAddonsList();
                    // Looks for the tab-order add-on in the response. Only when its type matches
                    // ADD_ON_TYPE_TAB_ORDER is it cached in preferences.
                    AddonModel addonServerResponseModel = commonActions.ifTabOrderExists(responseBean);
                    JSONObject jsonObject = null;boolean JSONObjectDATA1 = false,isHaveFooterUT = false,isHaveFooter = false;
                    if (addonServerResponseModel != null) {
                        if(addonServerResponseModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TAB_ORDER)){
                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(),addonServerResponseModel);
                        }
                        // Saved state is restored only when the add-on's public properties hold a
                        // non-empty JSON string. Otherwise the flags keep their current values and
                        // jsonObject stays null.
                        if(addonServerResponseModel.getPublicProperties()!=null && addonServerResponseModel.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA) && !(CommonObjects.testEmpty((String) addonServerResponseModel.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA)))){
                            originalMenuArrayList.clear();
                            try {
                                if (addonServerResponseModel.getPublicProperties().containsKey(IdenediEnums.KEY_ADVANCE_NAV_MENU)) {
                                    advanceNavMenu = (String) addonServerResponseModel.getPublicProperties().get(IdenediEnums.KEY_ADVANCE_NAV_MENU);
                                    boolean ischecked = advanceNavMenu.equalsIgnoreCase("1");
                                    switch_advance.setChecked(ischecked);
                                    setNavigationBar(ischecked);
                                }
                                // When the property is missing, the footer flag becomes "0". The
                                // else-if test is simply the negation of the first test.
                                if (addonServerResponseModel.getPublicProperties().containsKey(IdenediEnums.KEY_FOOTER_NAV_MENU)) {
                                    fooeterNavMenu = (String) addonServerResponseModel.getPublicProperties().get(IdenediEnums.KEY_FOOTER_NAV_MENU);
                                    boolean ischecked = fooeterNavMenu.equalsIgnoreCase("1");
                                    switch_footer.setChecked(ischecked);
                                    setFooterBar(ischecked);
                                }else if(!addonServerResponseModel.getPublicProperties().containsKey(IdenediEnums.KEY_FOOTER_NAV_MENU)){
                                    setFooterBar(false);
                                }
                                // The JSON keys recorded here pick what the later builders
                                // restore. Without "floatingtab", the default utilities are built
                                // and shown at once through dataHandlingArray(true).
                                String JSONObjectDATA2 = (String) addonServerResponseModel.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);
                                if (JSONObjectDATA2!= null) {
                                    jsonObject = new JSONObject(JSONObjectDATA2);
                                    isHaveFooterUT = jsonObject.has("footerUtilities");
                                    isHaveFooter = jsonObject.has("footer");
                                    isHaveUtilities = jsonObject.has("utilities");
                                    isHaveUtilitiesText = jsonObject.has("utilitiesText");
                                    JSONObjectDATA1 = jsonObject.has("floatingtab");
                                    if(!JSONObjectDATA1){
                                        setDefaultUtilitiesTabs();
                                        dataHandlingArray(true, allAddonsList);
                                    }
                                }
                            }catch ( Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else {
                        // With no tab-order add-on at all, the default utilities are shown and
                        // advanced mode is turned off.
                        setDefaultUtilitiesTabs();
                        dataHandlingArray(true, allAddonsList);
                        switch_advance.setChecked(false);
                        setNavigationBar(false);
                    }
                    // The floating list is built now. It receives a null jsonObject whenever no
                    // saved JSON was found.
                    iniConnectexeRecyclerView(allAddonsList,JSONObjectDATA1,jsonObject);
                    ArrayList<AddonModel> finalAllAddonsList = allAddonsList;
                    boolean finalIsHaveFooter = isHaveFooter;
                    JSONObject finalJsonObjectDATA = jsonObject;
                    boolean finalIsHaveFooterUT = isHaveFooterUT;
                    // The footer lists are built 500 ms later. By then the initObjects calls
                    // further down in this callback have created the navigation adapter, which the
                    // footer builders read to rename rows that point at a navigation tab.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After a footer tab has been added, the footer is rebuilt from
                            // add-ons and saved at once. The footer-utilities list is not rebuilt
                            // in that run.
                            if(addfootertab){
                                addFooterTab(finalAllAddonsList,null);

                            }else {
                                initFooterRecyclerView(finalAllAddonsList, finalIsHaveFooter, finalJsonObjectDATA);
                                initFooterUtilitiesRecyclerView(finalAllAddonsList, finalIsHaveFooterUT, finalJsonObjectDATA);
                            }
                        }
                    }, 500);
                } else {
                    // With no add-ons, every list gets its defaults straight away, without a
                    // delay.
                    setDefaultUtilitiesTabs();
                    dataHandlingArray(true, responseBean.getAllAddonsList());
                    switch_advance.setChecked(false);
                    setNavigationBar(false);
                    initFooterRecyclerView(responseBean.getAllAddonsList(),false,null);
                    iniConnectexeRecyclerView(responseBean.getAllAddonsList(),false,null);
                    initFooterUtilitiesRecyclerView(responseBean.getAllAddonsList(),false, null);

                }
                currentSystemDefinedAddonsOnly = AddonsManager.getInstance().getCurrentSystemDefinedAddonsOnly(responseBean.getAllAddonsList());
                // Tells the rest of the app that its configuration changed, before this screen's
                // lists are rebuilt.
                AndroidApplication.Companion.setShouldLandToProfile(true);
                BusProvider.bus().post(new AppConfigChangeEvent());
                // On later runs the old adapter is swapped for an empty one over the cleared list.
                // That new adapter is not set on a RecyclerView here; initObjects below creates
                // the ones that are shown.
                if (adapter != null) {
                    originalMenuArrayList.clear();
                    adapter = new ListAdapterWithDivider(originalMenuArrayList, this, context, commonActions,preferencesHelper);
                    adapter.setAddOnList(allAddonsList);
                    adapter.notifyDataSetChanged();
                }
                // The utilities list is rebuilt from the server only if the saved JSON had
                // "utilities" or "utilitiesText", or during group creation. The navigation list is
                // rebuilt on every successful fetch.
                if(isHaveUtilities || isHaveUtilitiesText || isCameFromGroupCreationProcess){
                    initObjects(true, true, responseBean.getAllAddonsList());
                }
                initObjects(false, false, responseBean.getAllAddonsList());
            } else {
                hideProgress();
                ToastUtils.showToast(this, commonActions.getResourceString(R.string.error_message_something_went_wrong));
            }
        }, false);
    }

    /**
     * Appends the default utility rows to originalMenuArrayList in a fixed order: Chat, Language,
     * Contacts, Clock In/Out (only if isEspAddOnConfigured), then Profile. It does not clear the
     * list first, so callers clear it when needed. The two ints are the editable and visible
     * flags; Language is not editable and Contacts is not visible.
     */
    private void setDefaultUtilitiesTabs() {
        makeDefualtUtlitiesTabs("chat", "Chat", 1, 1, MainTabsViewPagerItem.MainTabType.CHAT);
        makeDefualtUtlitiesTabs("language", "Language", 0, 1, MainTabsViewPagerItem.MainTabType.LANGUAGE);
        makeDefualtUtlitiesTabs("socialmedia", "Contacts", 1, 0, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
        if(RequestsManager.getInstance().isEspAddOnConfigured()) {
            makeDefualtUtlitiesTabs("espAttendance", "Clock In/Out", 1, 0, MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT);
        }
        makeDefualtUtlitiesTabs("profile", "Profile", 1, 1, MainTabsViewPagerItem.MainTabType.PROFILE);
    }

    /**
     * Builds one default row and appends it to originalMenuArrayList.
     */
    private void makeDefualtUtlitiesTabs(String defualtLanguageKey, String defualtLanguageName, int defualtLanguageIsEditable, int defualtLanguageIsVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defModel = makeDefualtUtlitiesTabsModel(defualtLanguageKey,
                defualtLanguageName,
                defualtLanguageIsEditable,
                defualtLanguageIsVisible,
                mainTabType);
        originalMenuArrayList.add(defModel);
    }

    /**
     * Same as makeDefualtUtlitiesTabs, but the row also gets viewOn "Web" and goes into
     * originalFooterUtilitiesMenuArrayList.
     */
    private void makeDefualtFooterUtlitiesTabs(String defualtLanguageKey, String defualtLanguageName, int defualtLanguageIsEditable, int defualtLanguageIsVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defModel = makeDefualtFooterUtlitiesTabsModel(defualtLanguageKey,
                defualtLanguageName,
                defualtLanguageIsEditable,
                defualtLanguageIsVisible,
                mainTabType);
        defModel.getGroupTabOrderMenuData().setViewOn("Web");
        originalFooterUtilitiesMenuArrayList.add(defModel);
    }

    /**
     * Builds a floating-list default with viewOn "Web" and appends it to
     * originalConnecteXeMenuArrayList.
     */
    private void makeDefualtConneceXeTabs(String defualtLanguageKey, String defualtLanguageName, int defualtLanguageIsEditable, int defualtLanguageIsVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defModel = makeDefualtConnecteXeTabsModel(defualtLanguageKey,
                defualtLanguageName,
                defualtLanguageIsEditable,
                defualtLanguageIsVisible,
                mainTabType);
        defModel.getGroupTabOrderMenuData().setViewOn("Web");
        originalConnecteXeMenuArrayList.add(defModel);
    }

    /**
     * Sets only the type, key, name and the editable and visible flags. Order, icon, landing flag
     * and banner keep the defaults of a new TabOrderAndMenuData.
     */
    private MainTabsViewPagerItem.MainTabMenu makeDefualtUtlitiesTabsModel(String defualtLanguageKey, String defualtLanguageName, int defualtLanguageIsEditable, int defualtLanguageIsVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defModel = new MainTabsViewPagerItem.MainTabMenu();
        defModel.setMainTabType(mainTabType);
        TabOrderAndMenuData defData = new TabOrderAndMenuData();
        defData.setKey(defualtLanguageKey);
        defData.setName(defualtLanguageName);
        defData.setIseditable(defualtLanguageIsEditable);
        defData.setIsvisible(defualtLanguageIsVisible);
        defModel.setGroupTabOrderMenuData(defData);
        return defModel;
    }

    /**
     * Builds the same fields as makeDefualtUtlitiesTabsModel; only the list its callers add the
     * row to differs.
     */
    private MainTabsViewPagerItem.MainTabMenu makeDefualtConnecteXeTabsModel(String defualtLanguageKey, String defualtLanguageName, int defualtLanguageIsEditable, int defualtLanguageIsVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defModel = new MainTabsViewPagerItem.MainTabMenu();
        defModel.setMainTabType(mainTabType);
        TabOrderAndMenuData defData = new TabOrderAndMenuData();
        defData.setKey(defualtLanguageKey);
        defData.setName(defualtLanguageName);
        defData.setIseditable(defualtLanguageIsEditable);
        defData.setIsvisible(defualtLanguageIsVisible);
        defModel.setGroupTabOrderMenuData(defData);
        return defModel;
    }
    /**
     * Builds the same fields again, for footer-utility defaults.
     */
    private MainTabsViewPagerItem.MainTabMenu makeDefualtFooterUtlitiesTabsModel(String defualtLanguageKey, String defualtLanguageName, int defualtLanguageIsEditable, int defualtLanguageIsVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defModel = new MainTabsViewPagerItem.MainTabMenu();
        defModel.setMainTabType(mainTabType);
        TabOrderAndMenuData defData = new TabOrderAndMenuData();
        defData.setKey(defualtLanguageKey);
        defData.setName(defualtLanguageName);
        defData.setIseditable(defualtLanguageIsEditable);
        defData.setIsvisible(defualtLanguageIsVisible);
        defModel.setGroupTabOrderMenuData(defData);
        return defModel;
    }


    /**
     * A personal menu is stored locally as "customMenu" and the screen closes, without any server
     * call. For a group, each list is serialised into one AddOnJsonData and posted. This method
     * reads footerAdapter, footerUtilitiesAdapter and connectexeRecyclerAdapter, so all three must
     * exist, which fetchConfigurations ensures.
     */
    private void onSaveButtonClick() {
        if (!isCameFromGroupTabCustomization && !isCameFromGroupCreationProcess) {
            preferencesHelper.saveObject("customMenu", adapter.getMainMenuItemsList());
            preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);
            BusProvider.bus().post(new AppConfigChangeEvent());
            finish();
        } else {
            AddonModel item = GroupsManager.getInstance().getTabOrderAddOn();
            PostAddOnData postAddOnData = new PostAddOnData();
            AddOnJsonData addOnJsonData = new AddOnJsonData();
            addOnJsonData.setType(IdenediEnums.KEY_JSON_DATA_TYPE_TAB_ORDER);
            // In advanced mode the utilities list is split by the icon-only flag that
            // setIconOnlyValues sets. Icon-only rows are stored under "utilities" and the others
            // under "utilitiesText". With advanced mode off, neither field is set.
            if(advanceNavMenu.equalsIgnoreCase("1")){
                ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuItemsList = setIconOnlyValues(((ListAdapterWithDivider) rvutilities.getAdapter()).getList());
                ArrayList<MainTabsViewPagerItem.MainTabMenu > rootUtlities = new ArrayList<>();
                ArrayList<MainTabsViewPagerItem.MainTabMenu > rootUtlitiesText = new ArrayList<>();
                for(int i =0 ;i<mainMenuItemsList.size();i++){
                    if(mainMenuItemsList.get(i).getGroupTabOrderMenuData().isIconOnlyUtility()){
                        rootUtlitiesText.add(mainMenuItemsList.get(i));
                    }else{
                        rootUtlities.add(mainMenuItemsList.get(i));
                    }
                }
                // The same four steps follow for each list: drop add-row placeholders, renumber
                // and fill parent Data, unwrap to TabOrderAndMenuData, and turn the result into a
                // JSON string.
                ArrayList<MainTabsViewPagerItem.MainTabMenu > finalTabOrderList = removeAddArrowObjectFromFinalArray(rootUtlitiesText);
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = setTabOrderData(finalTabOrderList);
                ArrayList<TabOrderAndMenuData> arrayList = iterateOnSaveData(list);
                Gson gsonpushdata = new Gson();
                String savearray = gsonpushdata.toJson(arrayList);
                addOnJsonData.setUtilities(savearray);
                ArrayList<MainTabsViewPagerItem.MainTabMenu > finalTabOrderList2 = removeAddArrowObjectFromFinalArray(rootUtlities);
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list2 = setTabOrderData(finalTabOrderList2);
                ArrayList<TabOrderAndMenuData> arrayList2 = iterateOnSaveData(list2);
                Gson gsonpushdata1 = new Gson();
                String savearray2 = gsonpushdata1.toJson(arrayList2);
                addOnJsonData.setUtilitiesText(savearray2);
            }

            // The footer rows become the "footer" field.
            ArrayList<MainTabsViewPagerItem.MainTabMenu > finalTabOrderList1 = removeAddArrowObjectFromFinalArray(footerAdapter.getMainMenuItemsList());
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list1 = setTabOrderData(finalTabOrderList1);
            ArrayList<TabOrderAndMenuData> arrayList1 = iterateOnSaveData(list1);
            Gson gsonpushdata2 = new Gson();
            String savearray1 = gsonpushdata2.toJson(arrayList1);
            addOnJsonData.setFooter(savearray1);

            // The footer-utility rows become the "footerUtilities" field.
            ArrayList<MainTabsViewPagerItem.MainTabMenu > finalTabOrderList3 = removeAddArrowObjectFromFinalArray(footerUtilitiesAdapter.getMainMenuItemsList());
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list3 = setTabOrderData(finalTabOrderList3);
            ArrayList<TabOrderAndMenuData> arrayList3 = iterateOnSaveData(list3);
            Gson gsonpushdata4 = new Gson();
            String savearray3 = gsonpushdata4.toJson(arrayList3);
            addOnJsonData.setFooterUtilities(savearray3);

            // The floating rows become the "floatingtab" field.
            ArrayList<MainTabsViewPagerItem.MainTabMenu > finalTabOrderList4 = removeAddArrowObjectFromFinalArray(connectexeRecyclerAdapter.getMainMenuItemsList());
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list4 = setTabOrderData(finalTabOrderList4);
            ArrayList<TabOrderAndMenuData> arrayList4 = iterateOnSaveData(list4);
            Gson gsonpushdata5 = new Gson();
            String savearray4 = gsonpushdata5.toJson(arrayList4);
            addOnJsonData.setFloatingtab(savearray4);

            // The navigation rows become the "data" field. This is also the field that
            // dataHandlingArray reads names and icons back from.
            ArrayList<MainTabsViewPagerItem.MainTabMenu > finalTabOrderList5 = removeAddArrowObjectFromFinalArray(((ListAdapterWithDivider) rvnavigation.getAdapter()).getList());
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list5 = setTabOrderData(finalTabOrderList5);
            ArrayList<TabOrderAndMenuData> arrayList5 = iterateOnSaveData(list5);
            Gson gsonpushdata6 = new Gson();
            String savearray5 = gsonpushdata6.toJson(arrayList5);
            addOnJsonData.setData(savearray5);
            postAddOnData.setAddOnJsonData(addOnJsonData);
            // Posts against the group's tab-order add-on taken from GroupsManager.
            callUpdateAddOnApi(postAddOnData, item);
        }
    }

    /**
     * Returns a new list without the add-row placeholders, leaving the input list as it is. An
     * empty input gives an empty result.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> removeAddArrowObjectFromFinalArray(ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> finalTabOrderList = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(!(list.get(i).getGroupTabOrderMenuData().getAddRow()==1)){     // 1 marks an add-row placeholder
                finalTabOrderList.add(list.get(i));
            }
        }
        return finalTabOrderList;
    }

    /**
     * Renumbers rows in place, so order equals position. A row with sub-tabs also gets a Data
     * block holding its icon, name, sub-tab keys, visibleBy and subtype 6. For example, a parent
     * at index 2 with subTabs ["b","c"] gets order 2 and Data with subtype 6 and ["b","c"].
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> setTabOrderData(ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        for (int i = 0; i < list.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu model = list.get(i);
            if (model.getGroupTabOrderMenuData().getSubTabs()!=null && model.getGroupTabOrderMenuData().getSubTabs().size() > 0) {
                TabOrderAndMenuData.Data data = new TabOrderAndMenuData.Data();
                data.setIcon(model.getGroupTabOrderMenuData().getIcon());
                data.setName(model.getGroupTabOrderMenuData().getName());
                data.setSubTabs(model.getGroupTabOrderMenuData().getSubTabs());
                data.setSubtype(6);
                data.setVisibleBy(model.getGroupTabOrderMenuData().getVisibleBy());
                model.getGroupTabOrderMenuData().setData(data);
            }
            model.getGroupTabOrderMenuData().setOrder(i);
        }
        return list;
    }


    /**
     * Sets order to the position once more and returns the rows' own TabOrderAndMenuData objects,
     * so Gson serialises the same objects the adapters display.
     */
    private ArrayList<TabOrderAndMenuData> iterateOnSaveData(ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        ArrayList<TabOrderAndMenuData> finalTabOrderList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu element = list.get(i);
            element.getGroupTabOrderMenuData().setOrder(i);
            finalTabOrderList.add(element.getGroupTabOrderMenuData());
        }
        return finalTabOrderList;
    }

    /**
     * Orders originalMenuArrayList so each parent's sub-tabs follow it, then adds placeholders and
     * shows the result. For [B, A, C], where A's getCustomTabType is 6 and its subTabs are ["B"]:
     * pass one gives [A, B], with B marked as a sub-tab, plus C; pass two keeps parents followed
     * by sub-tabs; pass three gives [A, B, ADDROW, C]. Any exception ends the method before
     * set2ListData.
     */
    private void dataHandlingArray(boolean isUtilities, ArrayList<AddonModel> allAddonsList) {
        try {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> listForOneLevelForSave = new ArrayList<>();
            int il = 0;
            for (il = 0; il < originalMenuArrayList.size(); il++) {
                MainTabsViewPagerItem.MainTabMenu model = originalMenuArrayList.get(il);
                TabOrderAndMenuData.Data data = model.getGroupTabOrderMenuData().getData();
                // Copies the sub-tab keys from Data into the flat subTabs field, which every later
                // step reads.
                if(data !=null && data.getSubTabs()!=null) {
                    model.getGroupTabOrderMenuData().setSubTabs(data.getSubTabs());
                }
                // Pass one: a row is added when its key is new. A known sub-tab that is already
                // present is moved to the end and marked as a sub-tab.
                if (checkIfObjectExistInArray(model, listForOneLevelForSave) == -1) {
                    model.getGroupTabOrderMenuData().setIsSubTab(0);
                    listForOneLevelForSave.add(model);
                }
                // 6 is the same subtype that setTabOrderData writes for a row with sub-tabs.
                if (commonActions.getCustomTabType(model) == 6 && model.getGroupTabOrderMenuData().getData() != null) {
                    if (model.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                        ArrayList<String> subTabs = model.getGroupTabOrderMenuData().getSubTabs();
                        for (int i = 0; i < subTabs.size(); i++) {
                            MainTabsViewPagerItem.MainTabMenu subModel = returnSubTypeTab(subTabs.get(i), originalMenuArrayList);
                            if (subModel != null) {
                                if (checkIfObjectExistInArray(subModel, listForOneLevelForSave) != -1) {
                                    subModel.getGroupTabOrderMenuData().setIsSubTab(1);
                                    listForOneLevelForSave.remove(checkIfObjectExistInArray(subModel, listForOneLevelForSave));
                                    listForOneLevelForSave.add(subModel);
                                }

                            }
                        }
                    }
                }
            }
            originalMenuArrayList.clear();
            originalMenuArrayList.addAll(listForOneLevelForSave);
            listForOneLevelForSave.clear();

            // Pass two: each parent is followed directly by its sub-tabs, in the order of its
            // subTabs keys. A row whose key is already present is not added again.
            for (il = 0; il < originalMenuArrayList.size(); il++) {
                MainTabsViewPagerItem.MainTabMenu model = originalMenuArrayList.get(il);
                if (checkIfObjectExistInArray(model, listForOneLevelForSave) == -1) {
                    model.getGroupTabOrderMenuData().setIsSubTab(0);
                    listForOneLevelForSave.add(model);
                }
                if (commonActions.getCustomTabType(model) == 6 && model.getGroupTabOrderMenuData().getData() != null) {
                    if (model.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                        ArrayList<String> subTabs = model.getGroupTabOrderMenuData().getSubTabs();
                        for (int i = 0; i < subTabs.size(); i++) {
                            MainTabsViewPagerItem.MainTabMenu subModel = returnSubTypeTab(subTabs.get(i), originalMenuArrayList);
                            if (subModel != null) {
                                subModel.getGroupTabOrderMenuData().setIsSubTab(1);
                                listForOneLevelForSave.add(subModel);

                            }
                        }
                    }
                }
            }
            originalMenuArrayList.clear();
            originalMenuArrayList.addAll(listForOneLevelForSave);
            listForOneLevelForSave.clear();
            // Pass three, skipped during group creation: a placeholder goes after the last sub-tab
            // of each group, or after a parent when the next row is top-level or when it is the
            // last row.
            if(!isCameFromGroupCreationProcess){
                for (int i = 0; i < originalMenuArrayList.size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu headerModel = originalMenuArrayList.get(i);
                    listForOneLevelForSave.add(headerModel);
                    if (listForOneLevelForSave.contains(headerModel)) {
                        if (headerModel.getGroupTabOrderMenuData().getIsSubTab()==1 || commonActions.getCustomTabType(headerModel) == 6) {
                            if (originalMenuArrayList.size() > (i + 1) && originalMenuArrayList.get((i + 1)).getGroupTabOrderMenuData().getIsSubTab()==0) {
                                addRowInArrayList(headerModel, listForOneLevelForSave);
                            } else if (originalMenuArrayList.size() - 1 == i) {
                                addRowInArrayList(headerModel, listForOneLevelForSave);
                            }
                        }
                    }
                }
            }
            originalMenuArrayList.clear();
            originalMenuArrayList.addAll(listForOneLevelForSave);
            // Names and icons saved in the tab-order add-on's "data" field override the loaded
            // values, except for CUSTOM_TAB rows, which keep their own.
            AddonModel item = GroupsManager.getInstance().getTabOrderAddOn();
            AddOnJsonData addOnJsonDataFromAddOn = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(item);
            java.lang.reflect.Type listType = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
            }.getType();
            ArrayList<TabOrderAndMenuData> tabOrderAndMenuData = new Gson().fromJson(addOnJsonDataFromAddOn.getData(), listType);
            for (int i = 0; i < originalMenuArrayList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu mainTabObject = originalMenuArrayList.get(i);
                TabOrderAndMenuData model = commonActions.getObjectForDynamicData(tabOrderAndMenuData, mainTabObject.getGroupTabOrderMenuData().getKey());
                if (model != null && mainTabObject.getGroupTabOrderMenuData()!=null &&
                        !(mainTabObject.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB)) {
                    mainTabObject.getGroupTabOrderMenuData().setName(model.getName());
                    mainTabObject.getGroupTabOrderMenuData().setIcon(model.getIcon());
                }
            }
            set2ListData(isUtilities, allAddonsList);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the list, so the adapter's rows are separate from originalMenuArrayList, which the
     * next pass reuses.
     */
    private void set2ListData(boolean isUtilities, ArrayList<AddonModel> allAddonsList) {
        if (isUtilities) {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> finalTabOrderList1 = new ArrayList<>(originalMenuArrayList);
            initUtilitiesRecyclerView(finalTabOrderList1,allAddonsList);
        } else {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> finalTabOrderList = new ArrayList<>(originalMenuArrayList);
            initNavigationRecyclerView(finalTabOrderList,allAddonsList);

        }

    }

    /**
     * Compares keys case-sensitively and returns the first matching index, or -1. returnSubTypeTab
     * below ignores case instead.
     */
    private int checkIfObjectExistInArray(MainTabsViewPagerItem.MainTabMenu item, ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        for (int index = 0; index < list.size(); index++) {
            if (item.getGroupTabOrderMenuData().getKey().equals(list.get(index).getGroupTabOrderMenuData().getKey())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the first row whose key matches ignoring case, or null when none does.
     */
    private MainTabsViewPagerItem.MainTabMenu returnSubTypeTab(String keys, ArrayList<MainTabsViewPagerItem.MainTabMenu> originalMenuArrayList) {
        for (int ifv = 0; ifv < originalMenuArrayList.size(); ifv++) {
            if (keys.equalsIgnoreCase(originalMenuArrayList.get(ifv).getGroupTabOrderMenuData().getKey())) {
                return originalMenuArrayList.get(ifv);
            }
        }
        return null;
    }

    /**
     * The placeholder gets a random UUID key, so key lookups do not match it by accident. Its
     * addRow is 1, which removeAddArrowObjectFromFinalArray filters on before saving, and it is
     * marked as a sub-tab.
     */
    private void addRowInArrayList(MainTabsViewPagerItem.MainTabMenu model, ArrayList<MainTabsViewPagerItem.MainTabMenu> trackArrayList) {
        MainTabsViewPagerItem.MainTabMenu addNewRow = new MainTabsViewPagerItem.MainTabMenu();
        TabOrderAndMenuData tabOrderAndMenuData = new TabOrderAndMenuData();
        addNewRow.setMainTabType(MainTabsViewPagerItem.MainTabType.ADDROW);
        tabOrderAndMenuData.setKey(UUID.randomUUID().toString());
        tabOrderAndMenuData.setAddRow(1);
        tabOrderAndMenuData.setIsSubTab(1);
        addNewRow.setGroupTabOrderMenuData(tabOrderAndMenuData);
        trackArrayList.add(addNewRow);
    }


    /**
     * Sets the home-row label from the landing tab's custom-tab add-on. Subtype "4" shows the
     * KEY_iFrame property and "8" the KEY_EXTRA_PRODUCT_NAME property. Otherwise a product id
     * triggers an asynchronous topic lookup that later shows its category name. With no add-on,
     * the default label is shown.
     */
    private void setupViewsForGroupTabCustomization() {
        if (isCameFromGroupTabCustomization) {
            if (homePageData != null) {
                String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(homePageData.getGroupTabOrderMenuData().getKey());
                AddonModel addonModel = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
                if (addonModel != null) {
                    if (addonModel.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE) != null) {
                        String customTabSubType = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE);
                        if (customTabSubType != null && customTabSubType.equalsIgnoreCase("4")) {
                            String topicName = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_iFrame);
                            tvHomeTopicName.setText(topicName);
                            return;
                        }else if (customTabSubType != null && customTabSubType.equalsIgnoreCase("8")) {
                            String topicName = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_EXTRA_PRODUCT_NAME);
                            tvHomeTopicName.setText(topicName);
                            return;
                        }
                    }
                    if (addonModel.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID) != null) {
                        String productId = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
                        if (!CommonObjects.testEmpty(productId)) {
                            MutableLiveData<GetTopicDetailModelResponseBean> liveData = new MutableLiveData<>();
                            // The request fills liveData, and the observer below updates the label
                            // while this activity is active; the direct callback does nothing.
                            ProductsManager.getInstance().getTopicFullInfoById(productId, liveData, (requestCode, error, callback) -> {
                            });
                            liveData.observe(this, topicInfo -> {
                                if (topicInfo != null) {
                                    tvHomeTopicName.setText(topicInfo.getCategoryName());
                                }
                            });

                        }
                    }
                }else{
                    tvHomeTopicName.setText(commonActions.getResourceString(R.string.label_default));
                }
            }

        }
    }

    /**
     * Marks rows as icon-only in place. Chat and Language are icon-only, a Profile directly before
     * Language becomes icon-only too, and a Contacts row at index 0 is icon-only. For
     * [SOCIALMEDIA, PROFILE, LANGUAGE, CHAT, CUSTOM_TAB] only CUSTOM_TAB stays text. An empty list
     * throws on get(0), which is caught, and the list comes back unchanged.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> setIconOnlyValues(ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu obj = list.get(i);
                if (obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT) {
                    obj.getGroupTabOrderMenuData().setIconOnlyUtility(true);
                } else if (obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                    obj.getGroupTabOrderMenuData().setIconOnlyUtility(true);
                    // PROFILE was set to false on its own earlier turn, so this later step is what
                    // turns it on. With LANGUAGE at index 0 there is no row before it to check.
                    if (i > 0 && list.get((i - 1)) != null && list.get((i - 1)).getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                        list.get((i - 1)).getGroupTabOrderMenuData().setIconOnlyUtility(true);
                    }
                } else {
                    obj.getGroupTabOrderMenuData().setIconOnlyUtility(false);
                }
            }
            if (list.get(0).getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                list.get(0).getGroupTabOrderMenuData().setIconOnlyUtility(true);
            }
        }catch (Exception e){

        }
        return list;
    }

    /**
     * Builds the floating list. The defaults are used when jsonObject is null, when isHave is
     * false, or when the saved "floatingtab" array is empty. Saved entries become CONNECTEXE rows
     * with landing "0" and their order from the JSON. The list is sorted by sortArrayTabListOrder
     * before display.
     */
    private void iniConnectexeRecyclerView(ArrayList<AddonModel> allAddonsList, boolean isHave, JSONObject jsonObject) {
        rvconnectexe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        connectexeRecyclerAdapter = new ConnectexeRecyclerAdapter();
        connectexeRecyclerAdapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        connectexeRecyclerAdapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        connectexeRecyclerAdapter.setRecyclerViewnstance(rvconnectexe);
        connectexeRecyclerAdapter.setAdapterListener(new ConnectexeRecyclerAdapter.AdapterListener() {
            @Override
            public void onMoreOptionsClicked(MainTabsViewPagerItem.MainTabMenu obj) {
                Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
                intent.putExtra("subGroupList", subGroupList);
                intent.putExtra("isConnecteXeEdit", true);
                if(obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.CONNECTEXE){
                    String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromFooterTabKey(obj.getGroupTabOrderMenuData().getKey());
                    AddonModel addonModel = AddonsManager.getInstance().getFooterTabAdminFromAddOnId(addOnInstanceId);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT,addonModel);
                }
                intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT,obj);
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
            }

            @Override
            public void onCustomizingLandingPageHeaderClicked() {

            }

            @Override
            public void onCreateCustomTabFooterClicked() {

            }

            @Override
            public void onToggleVisibility(MainTabsViewPagerItem.MainTabMenu selectedTabObject) {

            }

            // A refresh request from the adapter is treated as a save press.
            @Override
            public void onRefreshData() {
                btnSave.performClick();
            }
            // Renumbers the footer-utility defaults by position and re-evaluates the save button.
            @Override
            public void onDrop(int fromPosition, int toPosition) {
                for (int i = 0; i < originalFooterUtilitiesMenuArrayList.size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu model = originalFooterUtilitiesMenuArrayList.get(i);
                    model.getGroupTabOrderMenuData().setOrder(i);
                }
                toggleSaveButton();
            }
        });
        connectexeRecyclerAdapter.setmDragStartListener(this);
        rvconnectexe.setAdapter(connectexeRecyclerAdapter);
        ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
        if (jsonObject == null) {
            defaultConnectexeUtilities();
        }else{
            if (isHave) {
                try {
                    boolean isHaveUT = jsonObject.has("floatingtab");
                    if (isHaveUT) {
                        String getFooterUt = jsonObject.getString("floatingtab");
                        java.lang.reflect.Type listType2 = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                        }.getType();
                        ArrayList<TabOrderAndMenuData> tabOrderAndMenuData2 = new Gson().fromJson(getFooterUt, listType2);
                        if (tabOrderAndMenuData2.size() > 0) {
                            for (TabOrderAndMenuData data : tabOrderAndMenuData2) {
                                MainTabsViewPagerItem.MainTabType mainTabType = MainTabsViewPagerItem.MainTabType.CONNECTEXE;
                                TabOrderAndMenuData data2 = new TabOrderAndMenuData(data.isIseditable(), data.isIsvisible(), data.getKey(), "0", data.getName(), data.getOrder(), data.getViewOn(), data.getMetaTitle(),data.getMetaDescription());
                                MainTabsViewPagerItem.MainTabMenu model = new MainTabsViewPagerItem.MainTabMenu(mainTabType, data2);
                                model.getGroupTabOrderMenuData().setBannerData(data.getBannerData());
                                model.getGroupTabOrderMenuData().setVisibleBy(data.getVisibleBy());
                                // On the first fetch the navigation adapter does not exist yet, so
                                // the rename is skipped. On later fetches the previous run's
                                // navigation adapter supplies the names.
                                ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
                                if (adapter != null) {
                                    ArrayList<MainTabsViewPagerItem.MainTabMenu> list1 = adapter.getList();
                                    // A row that points at a navigation tab through refTab takes
                                    // that tab's current name and key.
                                    MainTabsViewPagerItem.MainTabMenu isKeyMatches = commonActions.isKeyMatches(list1, data.getRefTab());
                                    if (isKeyMatches != null) {
                                        model.getGroupTabOrderMenuData().setName(isKeyMatches.getGroupTabOrderMenuData().getName());
                                        model.getGroupTabOrderMenuData().setRefTab(isKeyMatches.getGroupTabOrderMenuData().getKey());
                                    }
                                }
                                list.add(model);
                            }
                            connectexeRecyclerAdapter.setRefreshList(commonActions.sortArrayTabListOrder(list));
                        } else {
                            defaultConnectexeUtilities();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                defaultConnectexeUtilities();
            }
        }
    }

    private void defaultConnectexeUtilities() {
        originalConnecteXeMenuArrayList.clear();
        makeDefualtConneceXeTabs("customersservice","Customers Service", 1, 1, MainTabsViewPagerItem.MainTabType.CONNECTEXE);
        connectexeRecyclerAdapter.setRefreshList(commonActions.sortArrayTabListOrder(originalConnecteXeMenuArrayList));
    }

    /**
     * Builds the footer-utilities list with drag support from ItemTouchHelperForDragging. The
     * saved "footerUtilities" array is used only when it has exactly 3 entries. For example, 2
     * saved entries fall back to the Language, Chat and Profile defaults. With a null jsonObject
     * or isHave false, the defaults are used too.
     */
    private void initFooterUtilitiesRecyclerView(ArrayList<AddonModel> allAddonsList, boolean isHave, JSONObject jsonObject) {
        rvfooterutilities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        footerUtilitiesAdapter = new FooterRecyclerAdapter();
        footerUtilitiesAdapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        footerUtilitiesAdapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        footerUtilitiesAdapter.setRecyclerViewnstance(rvfooterutilities);
        footerUtilitiesAdapter.setAdapterListener(new FooterRecyclerAdapter.AdapterListener() {
            @Override
            public void onMoreOptionsClicked(MainTabsViewPagerItem.MainTabMenu obj) {
                // The language row has no editor, so a tap on it does nothing.
                if(obj.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")){
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
                intent.putExtra("subGroupList", subGroupList);
                // The three extras mark this as a footer-utility edit, so the result returns as
                // "isfooterUtilitiesUpdate".
                intent.putExtra("isFooterEdit", true);
                intent.putExtra("fooeterNavMenu", true);
                intent.putExtra("isfooterUtilities", true);
                if(obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.FOOTER_TAB){
                    String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromFooterTabKey(obj.getGroupTabOrderMenuData().getKey());
                    AddonModel addonModel = AddonsManager.getInstance().getFooterTabAdminFromAddOnId(addOnInstanceId);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT,addonModel);
                }
                intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT,obj);
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
            }

            @Override
            public void onCustomizingLandingPageHeaderClicked() {

            }

            @Override
            public void onCreateCustomTabFooterClicked() {

            }

            @Override
            public void onToggleVisibility(MainTabsViewPagerItem.MainTabMenu selectedTabObject) {

            }

            @Override
            public void onRefreshData() {
                btnSave.performClick();
            }
            @Override
            public void onDrop(int fromPosition, int toPosition) {
                for (int i = 0; i < originalFooterUtilitiesMenuArrayList.size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu model = originalFooterUtilitiesMenuArrayList.get(i);
                    model.getGroupTabOrderMenuData().setOrder(i);
                }
                toggleSaveButton();
            }
        });
        footerUtilitiesAdapter.setmDragStartListener(this);
        rvfooterutilities.setAdapter(footerUtilitiesAdapter);
        // The callback drives moves inside this adapter only, since it is both the source and the
        // only target.
        SimpleItemTouchHelperCallback callback =
                new SimpleItemTouchHelperCallback(footerUtilitiesAdapter);
        callback.addTargetAdapter(footerUtilitiesAdapter);
        mItemTouchHelper = new ItemTouchHelperForDragging(callback);
        mItemTouchHelper.attachToRecyclerView(rvfooterutilities);
        ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
        if (jsonObject == null) {
            defaultFooterUtilities();
        }else {
            if (isHave) {
                try {
                    boolean isHaveUT = jsonObject.has("footerUtilities");
                    if (isHaveUT) {
                        String getFooterUt = jsonObject.getString("footerUtilities");
                        java.lang.reflect.Type listType2 = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                        }.getType();
                        ArrayList<TabOrderAndMenuData> tabOrderAndMenuData2 = new Gson().fromJson(getFooterUt, listType2);
                        if (tabOrderAndMenuData2.size() == 3) {
                            for (TabOrderAndMenuData data : tabOrderAndMenuData2) {
                                MainTabsViewPagerItem.MainTabType mainTabType = MainTabsViewPagerItem.MainTabType.FOOTER_TAB;
                                TabOrderAndMenuData data2 = new TabOrderAndMenuData(data.isIseditable(), data.isIsvisible(), data.getKey(), "0", data.getName(), data.getOrder(), data.getViewOn(),data.getMetaTitle(),data.getMetaDescription());
                                MainTabsViewPagerItem.MainTabMenu model = new MainTabsViewPagerItem.MainTabMenu(mainTabType, data2);
                                model.getGroupTabOrderMenuData().setBannerData(data.getBannerData());
                                model.getGroupTabOrderMenuData().setVisibleBy(data.getVisibleBy());
                                ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
                                if (adapter != null) {
                                    ArrayList<MainTabsViewPagerItem.MainTabMenu> list1 = adapter.getList();
                                    MainTabsViewPagerItem.MainTabMenu isKeyMatches = commonActions.isKeyMatches(list1, data.getRefTab());
                                    if (isKeyMatches != null) {
                                        model.getGroupTabOrderMenuData().setName(isKeyMatches.getGroupTabOrderMenuData().getName());
                                        model.getGroupTabOrderMenuData().setRefTab(isKeyMatches.getGroupTabOrderMenuData().getKey());
                                    }
                                }
                                list.add(model);
                            }
                            footerUtilitiesAdapter.setRefreshList(commonActions.sortArrayTabListOrder(list));
                        } else {
                            defaultFooterUtilities();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                defaultFooterUtilities();
            }
        }
    }

    /**
     * Resets the list to Language, Chat and Profile, in that order, and shows it after sorting by
     * order.
     */
    private void defaultFooterUtilities() {
        originalFooterUtilitiesMenuArrayList.clear();
        makeDefualtFooterUtlitiesTabs("language","Language", 0, 1, MainTabsViewPagerItem.MainTabType.LANGUAGE);
        makeDefualtFooterUtlitiesTabs("chat","Chat", 1, 1, MainTabsViewPagerItem.MainTabType.CHAT);
        makeDefualtFooterUtlitiesTabs("profile","Profile", 1, 1, MainTabsViewPagerItem.MainTabType.PROFILE);
        footerUtilitiesAdapter.setRefreshList(commonActions.sortArrayTabListOrder(originalFooterUtilitiesMenuArrayList));
    }

    /**
     * Builds FOOTER_TAB rows from footer-type add-ons that have a title, then nests and shows them
     * through dataHandlingArrayFooter. A row reuses the order and Data of an existing footer row
     * with the same add-on. Otherwise its order is the list size before the row is added, so the
     * first new row in an empty list gets order 0.
     */
    private void addFooterTab(ArrayList<AddonModel> allAddonsList,ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        try{
            if(list==null){
                list = new ArrayList<>();
            }
            for(int i = 0;i<allAddonsList.size();i++){
                int order = list.size();
                AddonModel model = allAddonsList.get(i);
                // An add-on that points at a navigation tab has its title overwritten in its own
                // public properties with that tab's current name.
                if(model.getPublicProperties().containsKey(IdenediEnums.KEY_REF_TAB)){
                    ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
                    if(adapter!=null){
                        ArrayList<MainTabsViewPagerItem.MainTabMenu> tabMenuItemsList = adapter.getList();
                        MainTabsViewPagerItem.MainTabMenu mainTabObj = commonActions.isKeyMatches(tabMenuItemsList, (String) model.getPublicProperties().get(IdenediEnums.KEY_REF_TAB));
                        if(mainTabObj!=null){
                            model.getPublicProperties().put(IdenediEnums.KEY_TITLE,mainTabObj.getGroupTabOrderMenuData().getName());
                        }
                    }
                }
                if (model.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_FOOTER_TAB) && model.getPublicProperties().containsKey(IdenediEnums.KEY_TITLE)) {
                    // In the addfootertab path initFooterRecyclerView is not called, so this is
                    // the footer adapter from an earlier run.
                    ArrayList<MainTabsViewPagerItem.MainTabMenu> finalTabOrderList = footerAdapter.getMainMenuItemsList();
                    MainTabsViewPagerItem.MainTabMenu item1 = commonActions.ifFooterTabKeyExists(finalTabOrderList, model);
                    if(item1!=null){
                        order = item1.getGroupTabOrderMenuData().getOrder();
                    }
                    // The row key is the footer add-on type followed by the instance id. The
                    // editor lookups turn it back into the add-on.
                    String key = IdenediEnums.ADD_ON_TYPE_FOOTER_TAB + model.getInstanceId();
                    MainTabsViewPagerItem.MainTabType mainTabType = MainTabsViewPagerItem.MainTabType.FOOTER_TAB;
                    String title = (String) model.getPublicProperties().get(IdenediEnums.KEY_TITLE);
                    // New rows are editable, not visible, not a landing page, and have viewOn
                    // "Web" and empty meta fields. The optional properties below then fill in the
                    // rest.
                    TabOrderAndMenuData data3 = new TabOrderAndMenuData(1, 0, key, "0", title, order, "Web", "", "");
                    MainTabsViewPagerItem.MainTabMenu model1 = new MainTabsViewPagerItem.MainTabMenu(mainTabType, data3);
                    if (item1!=null && item1.getGroupTabOrderMenuData().getData()!=null) {
                        model1.getGroupTabOrderMenuData().setData(item1.getGroupTabOrderMenuData().getData());
                    }
                    if(model.getPublicProperties().containsKey(IdenediEnums.KEY_REF_TAB)){
                        model1.getGroupTabOrderMenuData().setRefTab((String) model.getPublicProperties().get(IdenediEnums.KEY_REF_TAB));
                    }
                    if(model.getPublicProperties().containsKey(IdenediEnums.KEY_META_TITLE)){
                        model1.getGroupTabOrderMenuData().setMetaTitle((String) model.getPublicProperties().get(IdenediEnums.KEY_META_TITLE));
                    }
                    if(model.getPublicProperties().containsKey(IdenediEnums.KEY_META_DESCRIPTION)){
                        model1.getGroupTabOrderMenuData().setMetaDescription((String) model.getPublicProperties().get(IdenediEnums.KEY_META_DESCRIPTION));
                    }
                    if(model.getPublicProperties().containsKey(IdenediEnums.KEY_BANNER_DATA)){
                        String string = (String) model.getPublicProperties().get(IdenediEnums.KEY_BANNER_DATA);
                        java.lang.reflect.Type listType = new TypeToken<TopicBannerData>() {
                        }.getType();
                        TopicBannerData addOnJsonData = new Gson().fromJson(string, listType);
                        model1.getGroupTabOrderMenuData().setBannerData(addOnJsonData);
                    }
                    list.add(model1);
                }
            }
            // When addfootertab is set, dataHandlingArrayFooter also resets the flag and presses
            // save.
            dataHandlingArrayFooter(list,addfootertab);
        }catch (Exception e){

        }
    }

    /**
     * Forwards every drag start to the footer-utilities touch helper, with the row and touch
     * point.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int x, int y, MainTabsViewPagerItem.MainTabMenu item) {
        mItemTouchHelper.startDrag(viewHolder, x, y, item);
    }

    /**
     * Shows the navigation rows and lets both the list and its empty label accept drops. With
     * advanced mode off, the profile row is taken out and Contacts, Chat and a fresh Profile
     * (keeping the old banner) are ensured, all at the end of the list.
     */
    private void initNavigationRecyclerView(ArrayList<MainTabsViewPagerItem.MainTabMenu> conversedMenuArrayList, ArrayList<AddonModel> allAddonsList) {
        rvnavigation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ListAdapterWithDivider(conversedMenuArrayList, this, context, commonActions,preferencesHelper);
        adapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        adapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        adapter.setAddOnList(allAddonsList);
        adapter.setIsUtilities(false);
        rvnavigation.setAdapter(adapter);
        tvEmptyListNavigation.setOnDragListener(adapter.getDragInstance());
        rvnavigation.setOnDragListener(adapter.getDragInstance());
        if(advanceNavMenu.equalsIgnoreCase("0")) {
            MainTabsViewPagerItem.MainTabMenu profile = null;
            ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
            if (adapter != null) {
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getList();
                profile = commonActions.removeItemsFromArray(list, MainTabsViewPagerItem.MainTabType.PROFILE);
                if (profile != null) {
                    list.remove(profile);
                }
            }
            addRemoveNavItems(true,profile);
        }
    }

    /**
     * Icon-only flags are set before the adapter is built, so the first draw shows them. This also
     * makes adapter point at the utilities list until the navigation pass replaces it.
     */
    private void initUtilitiesRecyclerView(ArrayList<MainTabsViewPagerItem.MainTabMenu> conversedMenuArrayList, ArrayList<AddonModel> allAddonsList) {
        rvutilities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<MainTabsViewPagerItem.MainTabMenu> ordersetMainMenuItemsList = setIconOnlyValues(conversedMenuArrayList);
        adapter = new ListAdapterWithDivider(ordersetMainMenuItemsList, this, context, commonActions,preferencesHelper);
        adapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        adapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        adapter.setIsUtilities(true);
        adapter.setAddOnList(allAddonsList);
        rvutilities.setAdapter(adapter);
        tvEmptyListUtilities.setOnDragListener(adapter.getDragInstance());
        rvutilities.setOnDragListener(adapter.getDragInstance());
    }

    /**
     * Builds the footer list. A null jsonObject leaves it empty. With isHasMenu false, the rows
     * come from add-ons through addFooterTab. Otherwise the saved "footer" entries become
     * FOOTER_TAB rows that are editable, not visible, not a landing page and have viewOn "Web".
     */
    private void initFooterRecyclerView(ArrayList<AddonModel> allAddonsList, boolean isHasMenu, JSONObject jsonObject) {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> tabMainMenuItemsList = new ArrayList<>();
        rvfooter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        footerAdapter = new ListAdapterWithDividerFooter(tabMainMenuItemsList, this, context, commonActions,preferencesHelper);
        footerAdapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        footerAdapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        footerAdapter.setIsUtilities(false);
        rvfooter.setAdapter(footerAdapter);
        rvfooter.setOnDragListener(footerAdapter.getDragInstance());
        if(jsonObject!=null) {
            if (isHasMenu) {
                try {
                    boolean isHave = jsonObject.has("footer");
                    if (isHave) {
                        String getMainMenuData = jsonObject.getString("footer");
                        java.lang.reflect.Type listType1 = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                        }.getType();
                        ArrayList<TabOrderAndMenuData> data1 = new Gson().fromJson(getMainMenuData, listType1);
                        if(data1.size()>0) {
                            for (TabOrderAndMenuData data : data1) {
                                MainTabsViewPagerItem.MainTabType mainTabType = MainTabsViewPagerItem.MainTabType.FOOTER_TAB;
                                TabOrderAndMenuData data2 = new TabOrderAndMenuData(1, 0, data.getKey(), "0", data.getName(), data.getOrder(), "Web", data.getMetaTitle(),data.getMetaDescription());
                                MainTabsViewPagerItem.MainTabMenu model = new MainTabsViewPagerItem.MainTabMenu(mainTabType, data2);
                                // A refTab stored inside Data is copied up to the entry, so the
                                // navigation lookup below can rename the row.
                                if (data.getData() != null) {
                                    if (!CommonObjects.testEmpty(data.getData().getRefTab())){
                                        data.setRefTab(data.getData().getRefTab());
                                    }
                                    model.getGroupTabOrderMenuData().setData(data.getData());
                                }
                                model.getGroupTabOrderMenuData().setBannerData(data.getBannerData());
                                model.getGroupTabOrderMenuData().setVisibleBy(data.getVisibleBy());
                                ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
                                if(adapter!=null){
                                    ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getList();
                                    MainTabsViewPagerItem.MainTabMenu isKeyMatches = commonActions.isKeyMatches(list, data.getRefTab());
                                    if(isKeyMatches!=null){
                                        model.getGroupTabOrderMenuData().setName(isKeyMatches.getGroupTabOrderMenuData().getName());
                                        model.getGroupTabOrderMenuData().setRefTab(isKeyMatches.getGroupTabOrderMenuData().getKey());
                                    }
                                }
                                tabMainMenuItemsList.add(model);
                            }
                        }else{
                            // An empty saved footer is rebuilt from the footer-type add-ons.
                            addFooterTab(allAddonsList,null);
                        }

                        dataHandlingArrayFooter(tabMainMenuItemsList,false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                addFooterTab(allAddonsList, tabMainMenuItemsList);
            }
        }
    }

    /**
     * Shows the label or the list, whichever applies, so exactly one of the two is visible.
     */
    @Override
    public void setEmptyListUtilities(boolean isEmpty) {
        tvEmptyListUtilities.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvutilities.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEmptyListNavigation(boolean isEmpty) {
        tvEmptyListNavigation.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvnavigation.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs the same three nesting passes as dataHandlingArray on the given list in place, using
     * getFooterTabType. Names from the saved "footer" JSON are then applied unless addfootertab is
     * set, and the result replaces the footer adapter's rows. When isFromAddTab is true, it resets
     * addfootertab and saves.
     */
    private void dataHandlingArrayFooter(ArrayList<MainTabsViewPagerItem.MainTabMenu> allAddonsList,boolean isFromAddTab) {
        int il = 0;
        try {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> listForOneLevelForSave = new ArrayList<>();
            for (il = 0; il < allAddonsList.size(); il++) {
                MainTabsViewPagerItem.MainTabMenu model = allAddonsList.get(il);
                TabOrderAndMenuData.Data data = model.getGroupTabOrderMenuData().getData();
                if(data !=null && data.getSubTabs()!=null) {
                    model.getGroupTabOrderMenuData().setSubTabs(data.getSubTabs());
                }
                if (checkIfObjectExistInArray(model, listForOneLevelForSave) == -1) {
                    model.getGroupTabOrderMenuData().setIsSubTab(0);
                    listForOneLevelForSave.add(model);
                }
                if (commonActions.getFooterTabType(model) == 6 && model.getGroupTabOrderMenuData().getData() != null) {
                    if (model.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                        ArrayList<String> subTabs = model.getGroupTabOrderMenuData().getSubTabs();
                        for (int i = 0; i < subTabs.size(); i++) {
                            MainTabsViewPagerItem.MainTabMenu subModel = returnSubTypeTab(subTabs.get(i), allAddonsList);
                            if (subModel != null) {
                                if (checkIfObjectExistInArray(subModel, listForOneLevelForSave) != -1) {
                                    subModel.getGroupTabOrderMenuData().setIsSubTab(1);
                                    listForOneLevelForSave.remove(checkIfObjectExistInArray(subModel, listForOneLevelForSave));
                                    listForOneLevelForSave.add(subModel);
                                }

                            }
                        }
                    }
                }
            }
            allAddonsList.clear();
            allAddonsList.addAll(listForOneLevelForSave);
            listForOneLevelForSave.clear();

            for (il = 0; il < allAddonsList.size(); il++) {
                MainTabsViewPagerItem.MainTabMenu model = allAddonsList.get(il);
                if (checkIfObjectExistInArray(model, listForOneLevelForSave) == -1) {
                    model.getGroupTabOrderMenuData().setIsSubTab(0);
                    listForOneLevelForSave.add(model);
                }
                if (commonActions.getFooterTabType(model) == 6 && model.getGroupTabOrderMenuData().getData() != null) {
                    if (model.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                        ArrayList<String> subTabs = model.getGroupTabOrderMenuData().getSubTabs();
                        for (int i = 0; i < subTabs.size(); i++) {
                            MainTabsViewPagerItem.MainTabMenu subModel = returnSubTypeTab(subTabs.get(i), allAddonsList);
                            if (subModel != null) {
                                subModel.getGroupTabOrderMenuData().setIsSubTab(1);
                                listForOneLevelForSave.add(subModel);

                            }
                        }
                    }
                }
            }
            allAddonsList.clear();
            allAddonsList.addAll(listForOneLevelForSave);
            listForOneLevelForSave.clear();
            if(!isCameFromGroupCreationProcess){
                for (int i = 0; i < allAddonsList.size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu headerModel = allAddonsList.get(i);
                    listForOneLevelForSave.add(headerModel);
                    if (listForOneLevelForSave.contains(headerModel)) {
                        if (headerModel.getGroupTabOrderMenuData().getIsSubTab() == 1 || commonActions.getFooterTabType(headerModel) == 6) {
                            if (allAddonsList.size() > (i + 1) && allAddonsList.get((i + 1)).getGroupTabOrderMenuData().getIsSubTab() == 0) {
                                addRowInArrayList(headerModel, listForOneLevelForSave);
                            } else if (allAddonsList.size() - 1 == i) {
                                addRowInArrayList(headerModel, listForOneLevelForSave);
                            }
                        }
                    }
                }
            }
            allAddonsList.clear();
            allAddonsList.addAll(listForOneLevelForSave);
            AddonModel item = GroupsManager.getInstance().getTabOrderAddOn();
            AddOnJsonData addOnJsonDataFromAddOn = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(item);
            java.lang.reflect.Type listType = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
            }.getType();
            ArrayList<TabOrderAndMenuData> tabOrderAndMenuData = new Gson().fromJson(addOnJsonDataFromAddOn.getFooter(), listType);
            for (int i = 0; i < allAddonsList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu mainTabObject = allAddonsList.get(i);
                TabOrderAndMenuData model = commonActions.getObjectForDynamicData(tabOrderAndMenuData, mainTabObject.getGroupTabOrderMenuData().getKey());
                if (model != null && mainTabObject.getGroupTabOrderMenuData()!=null &&
                        !(CommonObjects.testEmpty(model.getName()))) {
                    // Right after a tab is added, the add-on titles take precedence over the older
                    // saved names.
                    if(!addfootertab) {
                        mainTabObject.getGroupTabOrderMenuData().setName(model.getName());
                    }
                }
            }
            footerAdapter.updateList(allAddonsList);
            if(isFromAddTab){
                addfootertab = false;
                btnSave.performClick();

            }
        }catch (Exception e){

        }
    }

    /**
     * After a drop, a move between the utilities and navigation lists first carries sub-tab
     * membership across. The dropped row then either becomes a sub-tab of the nearest parent
     * above, as CommonObjects.isAddAsSubTab decides, or becomes top-level. Its key is removed from
     * every parent first, so it belongs to one parent at most. With toPosition -1 only the save
     * runs.
     */
    @Override
    public void onDrop(int fromPosition, int toPosition, ListAdapterWithDivider sourceAdapter, ListAdapterWithDivider targetAdapter) {
        try {
            if(toPosition!=-1){

                 if(sourceAdapter!=null && targetAdapter!=null && sourceAdapter.isUtilities && !targetAdapter.isUtilities) {
                     swapDataBetweenArrays(sourceAdapter,targetAdapter,toPosition);
                 }else if(sourceAdapter!=null && targetAdapter!=null && !sourceAdapter.isUtilities && targetAdapter.isUtilities){
                    swapDataBetweenArrays(sourceAdapter,targetAdapter,toPosition);
                }

                MainTabsViewPagerItem.MainTabMenu model;
                // The list that is regrouped is the utilities list when the drag started there,
                // and the navigation adapter's list otherwise.
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = sourceAdapter.isUtilities ? sourceAdapter.getList() : adapter.getList();
                if(CommonObjects.isAddAsSubTab( toPosition,list,commonActions,false)){
                    model = list.get(toPosition);
                    iterateSubtabs(model,list,false);
                    addRemoveSubTabs(model,toPosition,list,false);
                    model.getGroupTabOrderMenuData().setIsSubTab(1);
                }else{
                    model = list.get(toPosition);
                    iterateSubtabs(model,list,false);
                    model.getGroupTabOrderMenuData().setIsSubTab(0);
                }
            }

            // Any exception in the regrouping skips the save, and an error message is shown.
            onSaveButtonClick();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(this, commonActions.getResourceString(R.string.error_message_something_went_wrong));
        }
    }

    /**
     * Edit for a footer row. Language rows are ignored. The editor receives the navigation tabs
     * not yet in the footer and, for FOOTER_TAB rows, the add-on found from the row key.
     */
    @Override
    public void onRowOptionsClickedooter(MainTabsViewPagerItem.MainTabMenu obj) {
        if(obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE){
            return;
        }
        Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
        intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
        intent.putExtra("subGroupList", subGroupList);
        ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvnavigation.getAdapter();
        if(adapter!=null){
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getList();
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list2 = removeAlreadyAddedItemsInFooter(list,false);
            intent.putParcelableArrayListExtra("mainMenuNavigationItemsList", list2);
            intent.putExtra("isFooterEdit", true);
            intent.putExtra("fooeterNavMenu", true);
        }
        if(obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.FOOTER_TAB){
            String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromFooterTabKey(obj.getGroupTabOrderMenuData().getKey());
            AddonModel addonModel = AddonsManager.getInstance().getFooterTabAdminFromAddOnId(addOnInstanceId);
            intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT,addonModel);
        }
        intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT,obj);
        startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
    }

    /**
     * Offers a single delete option. The add-on is resolved before the sheet opens, and choosing
     * delete removes it on the server and then refetches.
     */
    @Override
    public void onMoreClickedooter(MainTabsViewPagerItem.MainTabMenu obj) {
        String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(obj.getGroupTabOrderMenuData().getKey());
        AddonModel customTabAdmin = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
        ArrayList<AppManager.DynamicBottomSheetMenuItem> dynamicBottomSheetMenuItems = new ArrayList<>();
        dynamicBottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(commonActions.getResourceString(R.string.action_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, dynamicBottomSheetMenuItems, item->{
            if ("delete".equals(item.getTag())) {
                callDeleteAddonApi(customTabAdmin.getInstanceId());
            }
        });
    }

    /**
     * Footer version of onDrop. It uses the footer helpers and getFooterTabType, then saves in
     * every case, or shows an error toast if anything throws.
     */
    @Override
    public void onDropFooter(int fromPosition, int toPosition, ListAdapterWithDividerFooter sourceAdapter, ListAdapterWithDividerFooter targetAdapter) {
        try {
            if(toPosition!=-1){

                if(sourceAdapter!=null && targetAdapter!=null && sourceAdapter.isUtilities && !targetAdapter.isUtilities) {
                    swapDataBetweenFooterArrays(sourceAdapter,targetAdapter,toPosition);
                }else if(sourceAdapter!=null && targetAdapter!=null && !sourceAdapter.isUtilities && targetAdapter.isUtilities){
                    swapDataBetweenFooterArrays(sourceAdapter,targetAdapter,toPosition);
                }
                MainTabsViewPagerItem.MainTabMenu itemss;
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = sourceAdapter.isUtilities ? sourceAdapter.getList() : footerAdapter.getList();
                if(CommonObjects.isAddAsSubTab( toPosition,list,commonActions,true)){
                    itemss = list.get(toPosition);
                    iterateSubtabs(itemss,list,true);
                    addRemoveSubTabs(itemss,toPosition,list,true);
                    itemss.getGroupTabOrderMenuData().setIsSubTab(1);
                }else{
                    itemss = list.get(toPosition);
                    iterateSubtabs(itemss,list,true);
                    itemss.getGroupTabOrderMenuData().setIsSubTab(0);
                }
            }
            onSaveButtonClick();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(this, commonActions.getResourceString(R.string.error_message_something_went_wrong));
        }
    }

    /**
     * If the moved row is a parent, its sub-tabs are pulled from the other list and inserted right
     * after it, and then removed from that list. Each insert goes to toPosition+1, so subTabs [B,
     * C] end up as P, C, B. If the moved row is not a parent, its key is removed from the sub-tab
     * lists of parents in the other list.
     */
    private void swapDataBetweenArrays(ListAdapterWithDivider sourceAdapter, ListAdapterWithDivider targetAdapter, int toPosition) {
        MainTabsViewPagerItem.MainTabMenu model = sourceAdapter.getList().get(toPosition);
        if(model.getGroupTabOrderMenuData().getData()!=null && model.getGroupTabOrderMenuData().getData().getSubTabs().size()>0){
            ArrayList<String> subTabs = model.getGroupTabOrderMenuData().getData().getSubTabs();
            for(int i = 0;i<subTabs.size();i++) {
                String keysTabs = subTabs.get(i);
                for(int s =0;s<targetAdapter.getList().size();s++){
                    MainTabsViewPagerItem.MainTabMenu model1 = targetAdapter.getList().get(s);
                    if(model1.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(keysTabs)){
                        sourceAdapter.getList().add(toPosition+1,model1);
                        sourceAdapter.notifyItemInserted(toPosition+1);
                        break;
                    }
                }
            }
            removeFromOtherArray(targetAdapter,subTabs);
        }else{
            for(int i = 0;i<targetAdapter.getList().size();i++) {
                MainTabsViewPagerItem.MainTabMenu model1 = targetAdapter.getList().get(i);
                if(model1.getGroupTabOrderMenuData().getData()!=null && model1.getGroupTabOrderMenuData().getData().getSubTabs().size()>0) {
                    ArrayList<String> subTabs = model1.getGroupTabOrderMenuData().getData().getSubTabs();
                    for (int k = 0; k < subTabs.size(); k++) {
                        String keysTabs = subTabs.get(k);
                        if(keysTabs.equalsIgnoreCase(model.getGroupTabOrderMenuData().getKey())){
                            // Only the first matching key is removed from each parent, and both
                            // the Data copy and the flat copy of the keys are updated.
                            subTabs.remove(k);
                            model1.getGroupTabOrderMenuData().getData().setSubTabs(subTabs);
                            model1.getGroupTabOrderMenuData().setSubTabs(subTabs);
                            break;
                        }
                    }
                }
            }

        }

    }

    /**
     * Same steps as swapDataBetweenArrays, applied to footer adapters.
     */
    private void swapDataBetweenFooterArrays(ListAdapterWithDividerFooter sourceAdapter, ListAdapterWithDividerFooter targetAdapter, int toPosition) {
        MainTabsViewPagerItem.MainTabMenu model = sourceAdapter.getList().get(toPosition);
        if(model.getGroupTabOrderMenuData().getData()!=null && model.getGroupTabOrderMenuData().getData().getSubTabs().size()>0){
            ArrayList<String> subTabs = model.getGroupTabOrderMenuData().getData().getSubTabs();
            for(int i = 0;i<subTabs.size();i++) {
                String keysTabs = subTabs.get(i);
                for(int s =0;s<targetAdapter.getList().size();s++){
                    MainTabsViewPagerItem.MainTabMenu model1 = targetAdapter.getList().get(s);
                    if(model1.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(keysTabs)){
                        sourceAdapter.getList().add(toPosition+1,model1);
                        sourceAdapter.notifyItemInserted(toPosition+1);
                        break;
                    }
                }
            }
            removeFromOtherFooterArray(targetAdapter,subTabs);
        }else{
            for(int i = 0;i<targetAdapter.getList().size();i++) {
                MainTabsViewPagerItem.MainTabMenu model1 = targetAdapter.getList().get(i);
                if(model1.getGroupTabOrderMenuData().getData()!=null && model1.getGroupTabOrderMenuData().getData().getSubTabs().size()>0) {
                    ArrayList<String> subTabs = model1.getGroupTabOrderMenuData().getData().getSubTabs();
                    for (int k = 0; k < subTabs.size(); k++) {
                        String keysTabs = subTabs.get(k);
                        if(keysTabs.equalsIgnoreCase(model.getGroupTabOrderMenuData().getKey())){
                            subTabs.remove(k);
                            model1.getGroupTabOrderMenuData().getData().setSubTabs(subTabs);
                            model1.getGroupTabOrderMenuData().setSubTabs(subTabs);
                            break;
                        }
                    }
                }
            }

        }

    }

    /**
     * For each key, removes the first row in the footer list whose key matches ignoring case, and
     * notifies the adapter of that removal.
     */
    private void removeFromOtherFooterArray(ListAdapterWithDividerFooter targetAdapter, ArrayList<String> subTabs) {
        for(int i = 0;i<subTabs.size();i++) {
            String subTabsKeys = subTabs.get(i);
            for(int s =0;s<targetAdapter.getList().size();s++){
                MainTabsViewPagerItem.MainTabMenu model1 = targetAdapter.getList().get(s);
                if(model1.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(subTabsKeys)){
                    targetAdapter.getList().remove(s);
                    targetAdapter.notifyItemRemoved(s);
                    break;
                }
            }
        }

    }

    /**
     * Same as removeFromOtherFooterArray, for the navigation and utilities adapters.
     */
    private void removeFromOtherArray(ListAdapterWithDivider targetAdapter, ArrayList<String> subTabs) {
        for(int i = 0;i<subTabs.size();i++) {
            String subTabsKeys = subTabs.get(i);
            for(int s =0;s<targetAdapter.getList().size();s++){
                MainTabsViewPagerItem.MainTabMenu model1 = targetAdapter.getList().get(s);
                if(model1.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(subTabsKeys)){
                    targetAdapter.getList().remove(s);
                    targetAdapter.notifyItemRemoved(s);
                    break;
                }
            }
        }

    }

    /**
     * Removes the model's key from the subTabs of every parent in the list, then deduplicates. For
     * example, ["A","B","A"] with model key "C" becomes ["A","B"]. Rows are recognised as parents
     * by a subtype of 6, using the footer or custom-tab type as isFooter selects.
     */
    private void iterateSubtabs(MainTabsViewPagerItem.MainTabMenu model, ArrayList<MainTabsViewPagerItem.MainTabMenu> list, boolean isFooter) {
        int tabSubType;
        for(int i = 0;i<list.size();i++){
            tabSubType = isFooter? commonActions.getFooterTabType(list.get(i)) : commonActions.getCustomTabType(list.get(i));
            if(list.get(i)!=null && (tabSubType == 6)){
                ArrayList<String> subTabs = list.get(i).getGroupTabOrderMenuData().getSubTabs();
                if(subTabs.size()>0) {
                    subTabs.remove(model.getGroupTabOrderMenuData().getKey());
                }
                // Rebuilding through a LinkedHashSet removes duplicates and keeps the sub-tab
                // order.
                Set<String> set = new LinkedHashSet<>(subTabs);
                subTabs.clear();
                subTabs.addAll(set);
                list.get(i).getGroupTabOrderMenuData().setSubTabs(subTabs);
            }
        }
    }

    /**
     * Walks up from toPosition to the nearest parent, checking toPosition itself first,
     * deduplicates its keys and appends the model's key. For [P, X, Y] with P a parent and a drop
     * at 2, indices 2, 1 and 0 are checked and P gains Y's key. With no parent above, nothing
     * changes.
     */
    private void addRemoveSubTabs(MainTabsViewPagerItem.MainTabMenu model, int toPosition, ArrayList<MainTabsViewPagerItem.MainTabMenu> tempList, boolean isFooter) {
        if(model!=null && toPosition!=-1){
            for(int i = toPosition;i>=0;i--){
                int tabSubType = isFooter? commonActions.getFooterTabType(tempList.get(i)): commonActions.getCustomTabType(tempList.get(i));
                if(tempList.get(i)!=null && (tabSubType == 6) ){
                    ArrayList<String> subTabs = tempList.get(i).getGroupTabOrderMenuData().getSubTabs();
                    Set<String> set = new LinkedHashSet<>(subTabs);
                    subTabs.clear();
                    subTabs.addAll(set);
                    subTabs.add(model.getGroupTabOrderMenuData().getKey());
                    tempList.get(i).getGroupTabOrderMenuData().setSubTabs(subTabs);
                    break;
                }
            }
        }

    }

    /**
     * Offers a single delete option for a navigation or utility row. The custom-tab add-on is
     * resolved from the row key before the sheet is shown.
     */
    @Override
    public void onMoreClicked(MainTabsViewPagerItem.MainTabMenu obj) {
        String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(obj.getGroupTabOrderMenuData().getKey());
        AddonModel customTabAdmin = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
        ArrayList<AppManager.DynamicBottomSheetMenuItem> dynamicBottomSheetMenuItems = new ArrayList<>();
        dynamicBottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(commonActions.getResourceString(R.string.action_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, dynamicBottomSheetMenuItems, item->{
            if ("delete".equals(item.getTag())) {
                callDeleteAddonApi(customTabAdmin.getInstanceId());
            }
        });
    }

    /**
     * Deletes the add-on for the current group, has the app config reloaded, then refetches this
     * screen and disables save. On error, progress is hidden and the error is shown, and nothing
     * is refetched.
     */
    private void callDeleteAddonApi(String instanceId) {
        showProgress();
        AddonsManager.getInstance().deleteAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi,instanceId, (requestCode, error, callback) -> {
            if(error!=null){
                hideProgress();
                showError(error);
            }else{
                AddonsManager.getInstance().appConfigHasChanged((requestCode1, error1, callback1) -> {
                    hideProgress();
                    fetchConfigurations();
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
                });
            }
        });
    }

    /**
     * Loads the group's sub-groups for the editor screens. Only the live-data observer stores the
     * result; the direct callback does nothing.
     */
    private void callGetSubGroupsApi() {
        MutableLiveData<ArrayList<Member>> liveData = new MutableLiveData<>();
        GroupsManager.getInstance().getSubGroupsByParentGroupId(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, "UserType", false, false, liveData, (requestCode, error, callback) -> {
        });
        liveData.observe(this, subGroups -> {
            subGroupList = subGroups;
        });
    }

    /**
     * Edit for a navigation or utility row. Language rows are ignored. A custom tab passes its
     * add-on, and other rows pass themselves, so the editor knows which kind of edit it is.
     */
    @Override
    public void onRowOptionsClicked(MainTabsViewPagerItem.MainTabMenu obj) {
        if(obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE){
            return;
        }
        Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
        intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT,(Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
        intent.putExtra("subGroupList", subGroupList);
        if(obj.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB){
            String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(obj.getGroupTabOrderMenuData().getKey());
            AddonModel addonModel = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
            intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT,addonModel);
        }else {
            intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, obj);
        }
        startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
    }

    /**
     * Handles results only when they are RESULT_OK from the two editor request codes. Results that
     * carry a tab object patch the matching adapter in place and re-evaluate save. Footer add,
     * footer update and deletion results have their own branches, and anything else refetches
     * everything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == IdenediEnums.REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY || requestCode == IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY)) {
            if(data!=null && data.hasExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT)) {
                MainTabsViewPagerItem.MainTabMenu obj = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT);
                // A deleted footer tab is matched by the key "footer tab" plus the instance id. It
                // is removed and saved at once.
                if(data.hasExtra("deleteFooter")){
                    String addonInstanceId = data.getStringExtra("deleteFooter");
                    ArrayList<MainTabsViewPagerItem.MainTabMenu> list = footerAdapter.getMainMenuItemsList();
                    for(int i = 0;i<list.size();i++){
                        if(list.get(i).getGroupTabOrderMenuData().getKey().equalsIgnoreCase("footer tab"+addonInstanceId)){
                            list.remove(i);
                            footerAdapter.updateList(list);
                            break;
                        }
                    }
                    btnSave.performClick();
                }else if(data.hasExtra("footerUpdate")){
                    obj = data.getParcelableExtra("footerUpdate");
                    updateFooterObjectByData(obj);
                }else if(data.hasExtra("isfooterUtilitiesUpdate")){
                    obj = data.getParcelableExtra("isfooterUtilitiesUpdate");
                    updateFooterUtilitiesObjectByData(obj);
                }else if (data.hasExtra("isConnecteXeUpdate")) {
                    obj = data.getParcelableExtra("isConnecteXeUpdate");
                    updateConnecteXeObjectByData(obj);
                }else{
                    // A navigation or utility edit also renames a footer row that points at it, so
                    // both lists show the same name.
                    updateObjectByData(obj);
                    if(footerAdapter!=null){
                        MainTabsViewPagerItem.MainTabMenu item = commonActions.ifRefKeyMatches(footerAdapter.getList(), obj.getGroupTabOrderMenuData().getKey());
                        if(item!=null){
                            item.getGroupTabOrderMenuData().setName(obj.getGroupTabOrderMenuData().getName());
                            updateFooterObjectByData(item);
                        }
                    }
                }
                toggleSaveButton();
            }else if(data!=null && (data.hasExtra("addfootertab") || data.hasExtra("footerUpdate"))){
                if(data.hasExtra("footerUpdate")){
                    MainTabsViewPagerItem.MainTabMenu obj = data.getParcelableExtra("footerUpdate");
                    updateFooterObjectByData(obj);
                    toggleSaveButton();
                }else {
                    // The footer is rebuilt from add-ons in the next fetch, and that rebuild saves
                    // on its own.
                    addfootertab = true;
                    addfootertabObject = data.getParcelableExtra("addfootertab");
                    fetchConfigurations();
                }

            }else if(data !=null && data.hasExtra("isDeleted") && data.getBooleanExtra("isDeleted",false)){
                String addonInstanceId = data.getStringExtra("addonInstanceId");
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = footerAdapter.getMainMenuItemsList();
                MainTabsViewPagerItem.MainTabMenu match = commonActions.ifRefKeyMatches(list,"custom tab"+addonInstanceId);
                if(match!=null && list.size()>0){
                    list.remove(list.indexOf(match));
                    footerAdapter.updateList(list);
                    btnSave.performClick();
                }else{
                    fetchConfigurations();
                }
            }
            else {
                fetchConfigurations();
            }
        }
    }

    /**
     * Replaces the footer row that has the same key, compared case-sensitively, and redraws only
     * that position. With no match, nothing changes.
     */
    public void updateFooterObjectByData(MainTabsViewPagerItem.MainTabMenu object) {
        int index = -1;
        if (footerAdapter != null) {
            for (int i = 0; i < footerAdapter.getList().size(); i++) {
                MainTabsViewPagerItem.MainTabMenu data = footerAdapter.getList().get(i);
                if (data != null && data.getGroupTabOrderMenuData().getKey().equals(object.getGroupTabOrderMenuData().getKey())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                footerAdapter.getList().set(index, object);
                footerAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Same replacement, for the floating list.
     */
    public void updateConnecteXeObjectByData(MainTabsViewPagerItem.MainTabMenu object) {
        int index = -1;
        if (connectexeRecyclerAdapter != null) {
            for (int i = 0; i < connectexeRecyclerAdapter.getList().size(); i++) {
                MainTabsViewPagerItem.MainTabMenu data = connectexeRecyclerAdapter.getList().get(i);
                if (data != null && data.getGroupTabOrderMenuData().getKey().equals(object.getGroupTabOrderMenuData().getKey())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                connectexeRecyclerAdapter.getList().set(index, object);
                connectexeRecyclerAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Same replacement, for the footer-utilities list.
     */
    public void updateFooterUtilitiesObjectByData(MainTabsViewPagerItem.MainTabMenu object) {
        int index = -1;
        if (footerUtilitiesAdapter != null) {
            for (int i = 0; i < footerUtilitiesAdapter.getList().size(); i++) {
                MainTabsViewPagerItem.MainTabMenu data = footerUtilitiesAdapter.getList().get(i);
                if (data != null && data.getGroupTabOrderMenuData().getKey().equals(object.getGroupTabOrderMenuData().getKey())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                footerUtilitiesAdapter.getList().set(index, object);
                footerUtilitiesAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Replaces the row with the same key in both the utilities and navigation lists, since an
     * edited tab can be in either.
     */
    public void updateObjectByData(MainTabsViewPagerItem.MainTabMenu object) {
        ListAdapterWithDivider adapter = (ListAdapterWithDivider) rvutilities.getAdapter();
        int index = -1;
        if (adapter != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                MainTabsViewPagerItem.MainTabMenu data = adapter.getList().get(i);
                if (data != null && data.getGroupTabOrderMenuData().getKey().equals(object.getGroupTabOrderMenuData().getKey())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                adapter.getList().set(index, object);
                adapter.notifyItemChanged(index);
            }
        }

        ListAdapterWithDivider adapter1 = (ListAdapterWithDivider) rvnavigation.getAdapter();
        int index1 = -1;
        if (adapter1 != null) {
            for (int i = 0; i < adapter1.getList().size(); i++) {
                MainTabsViewPagerItem.MainTabMenu data = adapter1.getList().get(i);
                if (data != null && data.getGroupTabOrderMenuData().getKey().equals(object.getGroupTabOrderMenuData().getKey())) {
                    index1 = i;
                    break;
                }
            }
            if (index1 != -1) {
                adapter1.getList().set(index1, object);
                adapter1.notifyItemChanged(index1);
            }
        }
    }

    /**
     * Updates the save button's enabled state and background. It also copies icons from the
     * adapter's rows onto the matching entries of originalMenuArrayList when both lists are the
     * same size. Group creation keeps save enabled.
     */
    private void toggleSaveButton() {
        boolean canSave = false;
        if(originalMenuArrayList != null){
            if(originalMenuArrayList.size() ==  adapter.getMainMenuItemsList().size()){
                for(int i=0; i<originalMenuArrayList.size();i++){
                    MainTabsViewPagerItem.MainTabMenu obj = originalMenuArrayList.get(i);
                    obj.getGroupTabOrderMenuData().setIcon(adapter.getMainMenuItemsList().get(i).getGroupTabOrderMenuData().getIcon());
                    if(!obj.equals(adapter.getMainMenuItemsList().get(i))){
                        break;
                    }
                    if (isCameFromGroupTabCustomization) {
                        for(TabOrderAndMenuData groupTabOrderMenuData : originalTabOrderData){
                            TabOrderAndMenuData data = adapter.getMainMenuItemsList().get(i).getGroupTabOrderMenuData();
                            if(data.getKey().equals(groupTabOrderMenuData.getKey()) && (data.isIsvisible() != groupTabOrderMenuData.isIsvisible()) && (!(data.getName().toLowerCase().equals(groupTabOrderMenuData.getName().toLowerCase()))) && (data.getIcon() != groupTabOrderMenuData.getIcon()) && (!(CommonObjects.testEmpty(data.getViewOn()))) && (!(CommonObjects.testEmpty(groupTabOrderMenuData.getViewOn()))) && (!(data.getViewOn().equals(groupTabOrderMenuData.getViewOn())))){
                                break;
                            }
                        }
                    }
                }
            }
            canSave = true;
        }

        canSave = isCameFromGroupCreationProcess ? true:canSave;
        btnSave.setEnabled(canSave);

        if(canSave){
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }else{
            btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
    }

    /**
     * The two flags are attached only when they are "1". After a successful post of the tab-order
     * add-on, the app config is reloaded. If this is group creation and the user has a saved
     * personal menu, a dialog asks which order to use. Otherwise performActionOnSave runs without
     * a config event.
     */
    private void callUpdateAddOnApi(PostAddOnData postAddOnData, AddonModel item) {
        showProgress();
        if(advanceNavMenu.equalsIgnoreCase("1")){
            postAddOnData.setAdvanceNavgationMenu(advanceNavMenu);
        }
        if(fooeterNavMenu.equalsIgnoreCase("1")){
            postAddOnData.setFooterNavgationMenu(fooeterNavMenu);
        }
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, item, postAddOnData, (requestCode, error, callback) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                if (item.getType().equals(IdenediEnums.ADD_ON_TYPE_TAB_ORDER)) {
                    showProgress();
                    AddonsManager.getInstance().appConfigHasChanged((requestCode1, error1, callback1) -> {
                        hideProgress();
                        if(error1==null){
                            if (MainTabsManager.getInstance().isUserMenuCustomizationSaved() && isCameFromGroupCreationProcess) {
                                ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(commonActions.getResourceString(R.string.dialog_title_information), commonActions.getResourceString(R.string.dialog_message_group_menu_order_saved), commonActions.getResourceString(R.string.dialog_btn_positive_use_group_order), commonActions.getResourceString(R.string.dialog_btn_negative_keep_personal));
                                confirmationDialogFragment.setShouldShowCloseButton(false);
                                confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                                    @Override
                                    public void onPositiveClicked() {
                                        // Using the group order replaces the stored personal menu
                                        // with an empty list.
                                        preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, true);
                                        preferencesHelper.saveObject("customMenu", new ArrayList<MainTabsViewPagerItem.MainTabMenu>());
                                        performActionOnSave(true);
                                    }

                                    @Override
                                    public void onNegativeClicked() {
                                        preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);
                                        performActionOnSave(true);
                                    }
                                });
                                confirmationDialogFragment.show(getSupportFragmentManager(), "");
                            } else {
                                performActionOnSave(false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * During group creation, the group is opened and the app is set to land on the resource tab.
     * Otherwise the change is optionally broadcast, the screen refetches from the server, and save
     * is disabled until the next edit.
     */
    private void performActionOnSave(boolean isAppConfigChange) {
        if (isCameFromGroupCreationProcess) {
            Member member = GroupsManager.getInstance().getLormetraGroupObject();
            GroupsManager.getInstance().onChooseAGroup(member, this);
            AndroidApplication.Companion.setShouldLandToResourceTab(true);

        } else {
            if(isAppConfigChange){
                BusProvider.bus().post(new AppConfigChangeEvent());
            }
            fetchConfigurations();
            btnSave.setEnabled(false);
            btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
    }

}
