/*
 * Lets a user arrange app tabs in two drag-and-drop lists, utilities and navigation, either as a
 * personal menu or as a group's tab order. fetchConfigurations loads the add-ons, reads the first
 * tab order add-on's JSON and then calls initObjects, utilities before navigation. initObjects
 * fills the shared buffer originalMenuArrayList, dataHandlingArray expands sub-tabs and inserts
 * add rows, and set2ListData hands a copy of the buffer to a new ListAdapter. Drops arrive through
 * onDrop, which moves sub-tabs between lists and then saves. onSaveButtonClick either posts both
 * lists as JSON to the tab order add-on or stores the personal menu in preferences.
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
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CreateUpdateCustomTabActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements Listener so each ListAdapter can report empty lists, drops, row option clicks and
 * more clicks back to this screen.
 */
public class TabCustomizationActivity extends BaseActivity implements Listener {

    /**
     * Set to this in initViews and passed to every ListAdapter this screen creates.
     */
    Context context;
    /**
     * Holds whichever ListAdapter was created last. Navigation is built after utilities, so after
     * a full load it is normally the navigation adapter, and the personal save, toggleSaveButton
     * and onDrop read it.
     */
    ListAdapter adapter;
    /**
     * Read from the intent extras in onCreate; true switches the title, keeps a snapshot in
     * originalTabOrderData and makes saving post to the tab order add-on.
     */
    private boolean isCameFromGroupTabCustomization;
    /**
     * Read from the intent extras in onCreate; true hides the footer and home row, enables save
     * from the start, skips sub-tab expansion and add rows, and makes a successful save choose the
     * group.
     */
    private boolean isCameFromGroupCreationProcess;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvnavigation)
    RecyclerView rvnavigation;
    @BindView(R.id.tvEmptyListNavigation)
    TextView tvEmptyListNavigation;
    @BindView(R.id.tvEmptyListUtilities)
    TextView tvEmptyListUtilities;
    @BindView(R.id.rvutilities)
    RecyclerView rvutilities;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnFooter)
    Button btnFooter;
    @BindView(R.id.tvHomeTopicName)
    TextView tvHomeTopicName;
    @BindView(R.id.homeparentlayout)
    LinearLayout homeparentlayout;
    @BindView(R.id.ivhomerow)
    View ivhomerow;
    CommonActions commonActions;
    ArrayList<AddonModel> currentSystemDefinedAddonsOnly;
    /**
     * Set by initObjects to the navigation tab whose landing page flag is "1"; that tab is kept
     * out of the list and shown in the home row instead. It stays null when no such tab exists,
     * and then the home row opens the editor with no add-on and setupViewsForGroupTabCustomization
     * returns early.
     */
    MainTabsViewPagerItem.MainTabMenu homePageData = null;
    @BindView(R.id.llbtsavelayout)
    LinearLayoutCompat llbtsavelayout;
    /**
     * Shared working buffer for every build step: it is cleared, filled, swapped through temp
     * lists and cleared again many times. Adapters never hold it directly, because set2ListData
     * copies it first.
     */
    private final ArrayList<MainTabsViewPagerItem.MainTabMenu> originalMenuArrayList = new ArrayList<>();
    /**
     * Rebuilt on each initObjects call in group customization mode from fresh TabOrderAndMenuData
     * objects, so later setter calls on the live tab items leave it unchanged. After a full load
     * it holds only the last list built, which is navigation.
     */
    private ArrayList<TabOrderAndMenuData> originalTabOrderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after super.onCreate, which is assumed to bind the views used below.
        changeStatusBarColor(true);

        // The flags must be read before initViews, which uses both to choose the title and the
        // save button state.
        isCameFromGroupTabCustomization = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER, false);
        isCameFromGroupCreationProcess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS, false);

        // During group creation the footer's create button and the home row are hidden, so only
        // reordering and saving are offered.
        if (isCameFromGroupCreationProcess) {
            btnFooter.setVisibility(View.GONE);
            ivhomerow.setVisibility(View.GONE);
        }

        // initViews creates commonActions, which the footer text below and the adapters built in
        // fetchConfigurations need.
        initViews();
        // The two lists are built inside the fetch callback, so they exist only after the add-ons
        // arrive; on an error no list is built at all.
        fetchConfigurations();

        // Both empty placeholders start hidden; the adapters show them again through
        // setEmptyListUtilities and setEmptyListNavigation.
        tvEmptyListUtilities.setVisibility(View.GONE);
        tvEmptyListNavigation.setVisibility(View.GONE);

        // The home row opens the editor with the isHomePage flag. The landing tab's add-on is
        // attached only when homePageData was found; otherwise the editor gets just the group.
        homeparentlayout.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
            intent.putExtra("isHomePage", true);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            if (homePageData != null) {
                // A custom tab key maps first to an add-on instance id and then to the admin
                // add-on model, the same lookup used by onRowOptionsClicked and
                // setupViewsForGroupTabCustomization.
                String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(homePageData.getGroupTabOrderMenuData().getKey());
                AddonModel modelTemp = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
                intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, modelTemp);
            }
            startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
        });


        btnFooter.setText(commonActions.getResourceString(R.string.btn_create_custom_tab));
        // The footer button opens the same editor with no tab or add-on extra, so the editor
        // starts on a new custom tab; its result comes back through onActivityResult.
        btnFooter.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
        });


        // onDrop calls the same method, so in both group modes every completed drop also posts the
        // tab order to the server.
        btnSave.setOnClickListener(v -> onSaveButtonClick());

        if (isCameFromGroupCreationProcess) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void initViews() {
        // context and commonActions are assigned here rather than in field initializers because
        // both need the activity instance.
        context = this;
        commonActions = new CommonActions(this);
        tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_menu_customization));

        // The group customization title replaces the menu title set just above; the order of these
        // two calls makes the group title win.
        if (isCameFromGroupTabCustomization)
            tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_tab_customization));

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(o -> TabCustomizationActivity.this.onBackPressed());
        // Save starts disabled and turns on only through toggleSaveButton, except during group
        // creation, where it is enabled straight away.
        btnSave.setEnabled(false);

        if (isCameFromGroupCreationProcess) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * Builds one list per call: isUtility true builds utilities, false builds navigation. The
     * navigation pass reads the utilities adapter already on rvutilities, so it must run second or
     * utility tabs would appear in both lists.
     */
    private void initObjects(boolean isUtility) {

        ArrayList<MainTabsViewPagerItem.MainTabMenu> appMenuForSelectedGoup;

        if (isCameFromGroupTabCustomization) {
            // Group mode takes its list from MainTabsManager and snapshots each entry's key,
            // flags, name, order, view-on and meta fields for later comparison.
            appMenuForSelectedGoup = MainTabsManager.getInstance().getGroupMenuFotTabCustomizationScreen(isUtility, false);

            originalTabOrderData = new ArrayList<>();

            for (MainTabsViewPagerItem.MainTabMenu item : appMenuForSelectedGoup) {
                TabOrderAndMenuData data = new TabOrderAndMenuData(item.getGroupTabOrderMenuData().isIseditable(), item.getGroupTabOrderMenuData().isIsvisible(),
                        item.getGroupTabOrderMenuData().getKey(), item.getGroupTabOrderMenuData().getIsLandingPageTab(), item.getGroupTabOrderMenuData().getName(),
                        item.getGroupTabOrderMenuData().getOrder(), item.getGroupTabOrderMenuData().getViewOn(), item.getGroupTabOrderMenuData().getMetaTitle(),
                        item.getGroupTabOrderMenuData().getMetaDescription());
                data.setGroupId(item.getGroupTabOrderMenuData().getGroupId());
                originalTabOrderData.add(data);
            }

        } else {
            // Personal utilities are never read from the server: the four defaults are appended to
            // the buffer, moved into the working list and the buffer is cleared.
            if (isUtility) {
                //Utilities tabs-- only add socialmedia, chat, profile and language and from default menu not add on
                makeDefualtUtlitiesTabs("socialmedia", "Contacts", 1, 0, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
                makeDefualtUtlitiesTabs("chat", "Chat", 1, 1, MainTabsViewPagerItem.MainTabType.CHAT);
                makeDefualtUtlitiesTabs("profile", "Profile", 1, 1, MainTabsViewPagerItem.MainTabType.PROFILE);
                makeDefualtUtlitiesTabs("language", "Language", 0, 1, MainTabsViewPagerItem.MainTabType.LANGUAGE);
                appMenuForSelectedGoup = new ArrayList<>(originalMenuArrayList);
                originalMenuArrayList.clear();
            } else
                appMenuForSelectedGoup = MainTabsManager.getInstance().getAppMenuForSelectedGroup(false);
        }

        // For utilities the working list is appended to the buffer unchanged; no landing page or
        // tab type filtering applies.
        if (isUtility) {
            originalMenuArrayList.addAll(appMenuForSelectedGoup);
        } else {
            // Each utility row removes at most one navigation candidate, the first whose key
            // matches ignoring case. For example, utilities [chat, profile] and candidates [home,
            // chat, news] leave [home, news].
            originalMenuArrayList.clear();
            ListAdapter rv2Adapter = (ListAdapter) rvutilities.getAdapter();
            if (rv2Adapter != null) {
                //first we filtered and removed all utilities object from final array
                for (int i = 0; i < rv2Adapter.getList().size(); i++) { //utilities
                    MainTabsViewPagerItem.MainTabMenu obj = rv2Adapter.getList().get(i);
                    for (int j = 0; j < appMenuForSelectedGoup.size(); j++) { //all group
                        MainTabsViewPagerItem.MainTabMenu obj2 = appMenuForSelectedGoup.get(j);
                        if (obj.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(obj2.getGroupTabOrderMenuData().getKey())) {
                            appMenuForSelectedGoup.remove(j);
                            break;
                        }
                    }
                }
            }

            // LANGUAGE tabs are dropped. A null or "0" landing page flag keeps the tab, "1" stores
            // it as homePageData instead of listing it, and any other value drops it.
            for (int i = 0; i < appMenuForSelectedGoup.size(); i++) {
                //we add all tabs in list except landing page tab (dont add it to show) and profile, myday, myitenary, tabs
                if (appMenuForSelectedGoup.get(i).getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                    if (appMenuForSelectedGoup.get(i).getGroupTabOrderMenuData().getIsLandingPageTab() == null)
                        originalMenuArrayList.add(appMenuForSelectedGoup.get(i));
                    else if (appMenuForSelectedGoup.get(i).getGroupTabOrderMenuData().getIsLandingPageTab().equalsIgnoreCase("0")) {
                        originalMenuArrayList.add(appMenuForSelectedGoup.get(i));
                    } else if (appMenuForSelectedGoup.get(i).getGroupTabOrderMenuData().getIsLandingPageTab().equalsIgnoreCase("1")) {
                        homePageData = appMenuForSelectedGoup.get(i); //save home page data for Group Tab customization code
                    }

                }
            }

            // The filtered tabs go back into the working list so the buffer can be refilled by the
            // second filter below.
            appMenuForSelectedGoup.clear();
            appMenuForSelectedGoup.addAll(originalMenuArrayList);
            originalMenuArrayList.clear();

            for (int i = 0; i < appMenuForSelectedGoup.size(); i++) {
                // Profile, my day and my itinerary tabs are taken out of navigation here, after
                // the landing page pass.
                if (appMenuForSelectedGoup.get(i).getMainTabType() != MainTabsViewPagerItem.MainTabType.PROFILE &&
                        appMenuForSelectedGoup.get(i).getMainTabType() != MainTabsViewPagerItem.MainTabType.MYDAY &&
                        appMenuForSelectedGoup.get(i).getMainTabType() != MainTabsViewPagerItem.MainTabType.MY_ITINERARY)
                    originalMenuArrayList.add(appMenuForSelectedGoup.get(i));

            }

        }

        // Group creation bypasses dataHandlingArray, so its lists get no sub-tab regrouping and no
        // add rows.
        if (isCameFromGroupCreationProcess) set2ListData(isUtility);
        else dataHandlingArray(isUtility);

        setupViewsForGroupTabCustomization();

        // Progress is hidden after each list build; fetchConfigurations shows it once before the
        // fetch.
        hideProgress();
    }

    private void fetchConfigurations() {
        showProgress();

        // Cached add-on settings are cleared first so the fetch below rebuilds them from the
        // server.
        GroupsManager.getInstance().clearAddOnsSettingsWhenAppConfigChanges();

        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((code, error, response) -> {

            // On a fetch error only the progress is hidden; existing lists stay as they were.
            if (error != null) {
                hideProgress();
                return;
            }

            AddonsResponseBean addonsResponse = (AddonsResponseBean) response;
            boolean isUtilityExist = false;
            for (int indx = 0; indx < addonsResponse.getAllAddonsList().size(); indx++) {
                AddonModel modelTemp = (AddonModel) addonsResponse.getAllAddonsList().get(indx);

                // Only the first add-on whose type is tabOrder, ignoring case, is examined. If its
                // JSON has no "utilities" key, the four default utility tabs are built and shown
                // at once through dataHandlingArray(true). If it has one, isUtilityExist makes
                // initObjects(true) run below.
                if (modelTemp.getType().equalsIgnoreCase("tabOrder")) {
                    if (modelTemp.getPublicProperties() != null) {
                        if (modelTemp.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA)) {

                            String jsonString = (String) modelTemp.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);
                            // When the JSON string is empty or public properties are missing,
                            // isUtilityExist stays false, so outside group creation the utilities
                            // list is not rebuilt on this fetch.
                            if (!CommonObjects.testEmpty(jsonString)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    if (!jsonObject.has("utilities")) {
                                        originalMenuArrayList.clear();
                                        makeDefualtUtlitiesTabs("socialmedia", "Contacts", 1, 0, MainTabsViewPagerItem.MainTabType.SOCIALMEDIA);
                                        makeDefualtUtlitiesTabs("chat", "Chat", 1, 1, MainTabsViewPagerItem.MainTabType.CHAT);
                                        makeDefualtUtlitiesTabs("profile", "Profile", 1, 1, MainTabsViewPagerItem.MainTabType.PROFILE);
                                        makeDefualtUtlitiesTabs("language", "Language", 0, 1, MainTabsViewPagerItem.MainTabType.LANGUAGE);
                                        dataHandlingArray(true);
                                    } else isUtilityExist = true;

                                } catch (Exception e) {
                                    // A JSON parse failure is only printed, which leaves
                                    // isUtilityExist false just like a missing JSON string.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // only the first tab order add-on is read
                    break;
                }
            }

            currentSystemDefinedAddonsOnly = AddonsManager.getInstance().getCurrentSystemDefinedAddonsOnly(addonsResponse.getAllAddonsList());
            // Every successful fetch, including the ones performActionOnSave triggers after a
            // save, sets the profile landing flag and posts AppConfigChangeEvent.
            AndroidApplication.Companion.setShouldLandToProfile(true);
            BusProvider.bus().post(new AppConfigChangeEvent());

            // On a refetch the buffer is cleared so the rebuild below starts empty; the adapter
            // created here is replaced by the one initNavigationRecyclerView creates.
            if (adapter != null) {
                originalMenuArrayList.clear();
                adapter = new ListAdapter(originalMenuArrayList, this, context, commonActions, preferencesHelper);
                adapter.notifyDataSetChanged();
            }

            // Utilities are built before navigation because the navigation pass removes every key
            // already shown in the utilities adapter.
            if (isUtilityExist || isCameFromGroupCreationProcess)
                initObjects(true);
            initObjects(false);

        }, false);

    }

    /**
     * Appends one default utility tab to originalMenuArrayList; callers must clear or move the
     * buffer around the calls. The ints are stored as the editable and visible flags, so the
     * socialmedia call (1, 0) makes an editable tab that starts hidden.
     */
    private void makeDefualtUtlitiesTabs(String key, String name, int isEditable, int isVisible, MainTabsViewPagerItem.MainTabType mainTabType) {
        MainTabsViewPagerItem.MainTabMenu defaultItem = new MainTabsViewPagerItem.MainTabMenu();
        defaultItem.setMainTabType(mainTabType);
        TabOrderAndMenuData data = new TabOrderAndMenuData();
        data.setKey(key);
        data.setName(name);
        data.setIseditable(isEditable);
        data.setIsvisible(isVisible);
        defaultItem.setGroupTabOrderMenuData(data);
        originalMenuArrayList.add(defaultItem);
    }

    private void onSaveButtonClick() {
        // Both group modes post the tab order add-on; only personal customization stores the menu
        // locally and closes the screen.
        if (isCameFromGroupTabCustomization || isCameFromGroupCreationProcess) {

            // Save tab order add-on changes to server
            AddonModel tabOrderModel = GroupsManager.getInstance().getTabOrderAddOn();

            PostAddOnData postAddOnData = new PostAddOnData();
            AddOnJsonData addOnJsonData = new AddOnJsonData();
            addOnJsonData.setType(IdenediEnums.KEY_JSON_DATA_TYPE_TAB_ORDER);

            // this list is local utilities list
            ArrayList<MainTabsViewPagerItem.MainTabMenu> utilitiesList = ((ListAdapter) rvutilities.getAdapter()).getList();
            //set data for local utilities list
            utilitiesList = setTabOrderData(removeAddArrowObjectFromFinalArray(utilitiesList));

            //Now iterate local supLabellist to save it's data on server according to format
            ArrayList<TabOrderAndMenuData> savedUtilitiesList = iterateOnSaveData(utilitiesList);
            // Utilities are serialized as a JSON string into the utilities field and navigation
            // below into the data field of the same AddOnJsonData.
            Gson gson = new Gson();
            String utilitiesData = gson.toJson(savedUtilitiesList);
            addOnJsonData.setUtilities(utilitiesData);

            // this list is local navigation list
            ArrayList<MainTabsViewPagerItem.MainTabMenu> navigationList = ((ListAdapter) rvnavigation.getAdapter()).getList();
            //set data for local navigation list

            navigationList = setTabOrderData(removeAddArrowObjectFromFinalArray(navigationList));

            //Now iterate local supLabellist to save it's data on server according to format
            savedUtilitiesList = iterateOnSaveData(navigationList);
            gson = new Gson();
            String navigationData = gson.toJson(savedUtilitiesList);
            addOnJsonData.setData(navigationData);

            // End of navigation List // saved data into var addOnJsonData
            postAddOnData.setAddOnJsonData(addOnJsonData);

            callUpdateAddOnApi(postAddOnData, tabOrderModel);

        } else {
            // The personal menu is stored under "customMenu" from the adapter's main menu items.
            // Clearing the group preference flag makes this personal order the one in use; the
            // event lets other screens reload before this one closes.
            preferencesHelper.saveObject("customMenu", adapter.getMainMenuItemsList());
            preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false); // once we customize the personal tab order, we gonna treat as personal customization
            BusProvider.bus().post(new AppConfigChangeEvent());
            finish();
        }
    }

    // region  For Incluse Sub Tabs startegy
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> removeAddArrowObjectFromFinalArray(ArrayList<MainTabsViewPagerItem.MainTabMenu> utilitiesList) {
        // Keeps every row whose addRow is not 1, so the placeholders from addRowInArrayList never
        // reach the saved JSON. The input list is left unchanged and the kept items are the same
        // objects.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> clonedArray = new ArrayList<>();
        for (int j = 0; j < utilitiesList.size(); j++) {
            if (utilitiesList.get(j).getGroupTabOrderMenuData().getAddRow() != 1)
                clonedArray.add(utilitiesList.get(j));
        }
        return clonedArray;
    }

    private ArrayList<MainTabsViewPagerItem.MainTabMenu> setTabOrderData(ArrayList<MainTabsViewPagerItem.MainTabMenu> utilitiesList) {
        // Each tab with at least one sub-tab gets a fresh Data object carrying its icon, name,
        // sub-tab keys, visibleBy and subtype 6, the value other methods compare getCustomTabType
        // with. The sub-tab list reference itself is shared with the tab.
        for (int i = 0; i < utilitiesList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu tabMenu = utilitiesList.get(i);

            if (tabMenu.getGroupTabOrderMenuData().getSubTabs() != null && tabMenu.getGroupTabOrderMenuData().getSubTabs().size() > 0) {
                TabOrderAndMenuData.Data orderDataObject = new TabOrderAndMenuData.Data();
                orderDataObject.setIcon(tabMenu.getGroupTabOrderMenuData().getIcon());
                orderDataObject.setName(tabMenu.getGroupTabOrderMenuData().getName());
                orderDataObject.setSubTabs(tabMenu.getGroupTabOrderMenuData().getSubTabs());
                orderDataObject.setSubtype(6);
                orderDataObject.setVisibleBy(tabMenu.getGroupTabOrderMenuData().getVisibleBy());
                tabMenu.getGroupTabOrderMenuData().setData(orderDataObject);
            }
            // Assign proper order to all listed items
            tabMenu.getGroupTabOrderMenuData().setOrder(i);
        }
        return utilitiesList;
    }

    /**
     * Returns the tabs' own TabOrderAndMenuData objects rather than copies, so Gson serializes the
     * live data. The order set here repeats what setTabOrderData already wrote.
     */
    private ArrayList<TabOrderAndMenuData> iterateOnSaveData(ArrayList<MainTabsViewPagerItem.MainTabMenu> utilitiesList) {
        ArrayList<TabOrderAndMenuData> tabOrderDataList = new ArrayList<>();
        for (int i = 0; i < utilitiesList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu tabMenu = utilitiesList.get(i);
            //here we assign order according to sequence of arraylist
            tabMenu.getGroupTabOrderMenuData().setOrder(i);
            TabOrderAndMenuData t = tabMenu.getGroupTabOrderMenuData();
            tabOrderDataList.add(t);
        }
        return tabOrderDataList;
    }

    /**
     * Reorders the buffer so that each parent tab is followed by its sub-tabs, then adds add rows.
     * For example, with P a parent whose getCustomTabType is 6 and whose Data lists x, [P, a, x]
     * stays [P, a, x] after pass one, becomes [P, x, a] after pass two and [P, x, ADDROW, a] after
     * the add row pass.
     */
    private void dataHandlingArray(boolean isUtilities) {
        // Supponsing we have the list of items be like this: [0,8] Subtype tab Items
        //will be like : [0,8,9,1,2,3,4.......]
        // if items be like this [0,1,8] Subtype tab Items
        // will be like : [0,8,9,1,2,3,4....]
        // if items be like this [0,1,2,3,4,5,6,7,8] Subtype tab Items
        // will be like : [0,8,9,1,2,3,4,5,6,7,....]

        ArrayList<MainTabsViewPagerItem.MainTabMenu>  temp = new ArrayList<>();

        for (int i = 0; i < originalMenuArrayList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu item = originalMenuArrayList.get(i);

            // Sub-tab keys saved in the Data object are copied onto the tab so both passes read
            // the same list from getSubTabs.
            TabOrderAndMenuData.Data tabOrderObj = item.getGroupTabOrderMenuData().getData();
            if (tabOrderObj != null) {
                if (tabOrderObj.getSubTabs() != null) {
                    item.getGroupTabOrderMenuData().setSubTabs(tabOrderObj.getSubTabs()); //pick subtabs from data onject and update it for GroupTabData
                }
            }

            // Duplicate keys are dropped: only the first tab with a given key enters temp, and it
            // starts as a top-level tab.
            if (checkIfObjectExistInArray(item,temp) == -1) {
                item.getGroupTabOrderMenuData().setIsSubTab(0);
                temp.add(item);
            }

            // Remove from array if object exist in originalLis otherwise add it to temp List

            // if group tab setting had multiple subTabs but data object has on subtab added and we add new subtab in group setting.. we get new couple of subtabs
            if (commonActions.getCustomTabType(item) == 6 && item.getGroupTabOrderMenuData().getData()!=null && item.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                ArrayList<String> subTabs = item.getGroupTabOrderMenuData().getSubTabs();
                for (int s = 0; s < subTabs.size(); s++) {
                    // Pass one moves only sub-tabs already in temp: each is taken out and appended
                    // again, so it sits behind the parent added so far. Sub-tabs not yet reached
                    // are skipped here and handled by pass two.
                    MainTabsViewPagerItem.MainTabMenu tabItem = returnSubTypeTab(subTabs.get(s));
                    if (tabItem != null) {
                        if (checkIfObjectExistInArray(tabItem,temp) == -1) {
                            continue;
                        }
                        tabItem.getGroupTabOrderMenuData().setIsSubTab(1);
                        int index = checkIfObjectExistInArray(tabItem,temp);
                        temp.remove(index);
                        temp.add(tabItem); // add Sub Tab in array with its new Order Sequence Index
                    }
                }
            }
        }
        // update temp data to our final array

        originalMenuArrayList.clear();
        originalMenuArrayList.addAll(temp);
        temp.clear();
        // remove from temp if obj already exist in original Array and add SubTabs

        for (int i = 0; i < originalMenuArrayList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu item = originalMenuArrayList.get(i);
            // In pass two a sub-tab is appended right after its parent, so when the loop later
            // reaches the same key, the existence check skips it and it is not listed twice.
            if (checkIfObjectExistInArray(item,temp) == -1) {
                item.getGroupTabOrderMenuData().setIsSubTab(0);
                temp.add(item);
            }

            if (commonActions.getCustomTabType(item) == 6 && item.getGroupTabOrderMenuData().getData()!=null && item.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                ArrayList<String> subTabs = item.getGroupTabOrderMenuData().getSubTabs();
                for (int s = 0; s < subTabs.size(); s++) {
                    MainTabsViewPagerItem.MainTabMenu tabItem = returnSubTypeTab(subTabs.get(s)); // Get Sub Tab
                    if (tabItem != null) {
                        tabItem.getGroupTabOrderMenuData().setIsSubTab(1);
                        temp.add(tabItem);
                    }
                }
            }
        }

        // update complete temp list with subtabs to original items
        originalMenuArrayList.clear();
        originalMenuArrayList.addAll(temp);
        temp.clear();

        // Now add empty row where the prev object is SubTab and next is parent Tab

        if (!isCameFromGroupCreationProcess) {
            // No add rows are added during group creation

            for (int j = 0; j < originalMenuArrayList.size(); j++) {

                MainTabsViewPagerItem.MainTabMenu addObj = originalMenuArrayList.get(j);

                temp.add(addObj);

                if(temp.contains(addObj)) {
                    // An add row follows every sub-tab or parent row whose next row is top-level,
                    // and also the very last row if it is a sub-tab or parent. A parent with no
                    // listed sub-tabs followed by a normal tab therefore also gets one.
                    if (addObj.getGroupTabOrderMenuData().getIsSubTab() == 1 || commonActions.getCustomTabType(addObj) == 6 ) {
                        if(originalMenuArrayList.size()>j+1) {
                            if (originalMenuArrayList.get(j + 1).getGroupTabOrderMenuData().getIsSubTab() == 0) {
                                addRowInArrayList(addObj,temp);
                            }
                        }
                        else if(originalMenuArrayList.size()-1 == j){
                            addRowInArrayList(addObj,temp);
                        }
                    }
                }
            }
        }

        originalMenuArrayList.clear();
        originalMenuArrayList.addAll(temp);

        // The buffer now holds the final rows for this list, and set2ListData hands a copy of it
        // to the matching recycler view.
        set2ListData(isUtilities);
    }

    private void set2ListData(boolean isUtilities) {
        if (isUtilities) {
            // The swap runs only with at least two rows and the last not LANGUAGE. The
            // swap moves the last row up one place: [socialmedia, chat, language, profile] becomes
            // [socialmedia, chat, profile, language].
            if(originalMenuArrayList.size() > 1 && originalMenuArrayList.get(originalMenuArrayList.size()-1).getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE)
                 Collections.swap(originalMenuArrayList, originalMenuArrayList.size()-1, originalMenuArrayList.size()-2);

            // The copy keeps the adapter's list separate from originalMenuArrayList, which later
            // build steps clear and refill.
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
            list.addAll(originalMenuArrayList);
            initUtilitiesRecyclerView(list);
        } else {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> list = new ArrayList<>();
            list.addAll(originalMenuArrayList);
            initNavigationRecyclerView(list);
        }
    }

    /**
     * Returns the index of the first row whose key equals the given key, case-sensitive, or -1.
     * Callers use -1 to mean the key is not yet listed.
     */
    private int checkIfObjectExistInArray(MainTabsViewPagerItem.MainTabMenu obj, ArrayList<MainTabsViewPagerItem.MainTabMenu> array) {
        for (int i = 0; i < array.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu item = array.get(i);
            if (obj.getGroupTabOrderMenuData().getKey().equals(item.getGroupTabOrderMenuData().getKey()))
                return i;
        }
        return -1;
    }

    private MainTabsViewPagerItem.MainTabMenu returnSubTypeTab(String key) {
        // Looks the key up ignoring case in the buffer, which during dataHandlingArray still holds
        // the list the current pass reads from; returns null when no row matches.
        for (int i = 0; i < originalMenuArrayList.size(); i++) {
            if (key.equalsIgnoreCase(originalMenuArrayList.get(i).getGroupTabOrderMenuData().getKey())) {
                return originalMenuArrayList.get(i);
            }
        }
        return null;
    }

    private void addRowInArrayList(MainTabsViewPagerItem.MainTabMenu addObj, ArrayList<MainTabsViewPagerItem.MainTabMenu> array) {
        // The placeholder gets a random UUID key so key lookups never match a real tab and two add
        // rows never share a key. addRow 1 lets removeAddArrowObjectFromFinalArray drop it before
        // saving, and isSubTab 1 keeps it inside the sub-tab group.
        MainTabsViewPagerItem.MainTabMenu addRow1 = new MainTabsViewPagerItem.MainTabMenu();
        TabOrderAndMenuData data = new TabOrderAndMenuData();

        addRow1.setMainTabType(MainTabsViewPagerItem.MainTabType.ADDROW);
        data.setKey(UUID.randomUUID().toString());
        data.setAddRow(1);
        data.setIsSubTab(1);
        addRow1.setGroupTabOrderMenuData(data);

        array.add(addRow1);

    }
    // endregion

    private void setupViewsForGroupTabCustomization() {
        // Fills the home row title only in group customization mode when a landing page tab was
        // found. An add-on whose sub type is "4" shows its KEY_iFrame value; otherwise a non-empty
        // product id starts a topic lookup.
        if (isCameFromGroupTabCustomization) {
            if (homePageData == null) {
                return;
            }
            String addOnId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(homePageData.getGroupTabOrderMenuData().getKey());
            AddonModel addOn = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnId);

            if (addOn.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE) != null && ((String) addOn.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE)).equalsIgnoreCase("4")) { //4 is for IFrame
                String value = (String) addOn.getPublicProperties().get(IdenediEnums.KEY_iFrame);
                tvHomeTopicName.setText(value);
                return;
            }

            if (addOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID) != null) {
                String productId = (String) addOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
                if (!CommonObjects.testEmpty(productId)) {
                    MutableLiveData<GetTopicDetailModelResponseBean> itemLiveData;
                    itemLiveData = new MutableLiveData<>();
                    // The callback is empty, so the title comes only through itemLiveData.
                    // Observing with this activity as owner ends updates once the screen is
                    // destroyed, and a null item leaves the title unchanged.
                    ProductsManager.getInstance().getTopicFullInfoById(productId, itemLiveData, (code, error, response) -> {
                    });
                    itemLiveData.observe(this, item -> {
                        if (item != null)
                            tvHomeTopicName.setText(item.getCategoryName());
                    });
                    return;
                }
            }

        }
    }

    /**
     * Each call creates a new adapter and stores it in the adapter field. The same drag listener
     * is set on the empty placeholder so items can still be dropped when the list shows no rows.
     */
    private void initUtilitiesRecyclerView(ArrayList<MainTabsViewPagerItem.MainTabMenu> array) {
        rvutilities.setLayoutManager(new LinearLayoutManager(TabCustomizationActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new ListAdapter(array, this, context, commonActions, preferencesHelper);
        adapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        adapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        adapter.setIsUtilities(true);
        rvutilities.setAdapter(adapter);
        tvEmptyListUtilities.setOnDragListener(adapter.getDragInstance());
        rvutilities.setOnDragListener(adapter.getDragInstance());
    }

    /**
     * Mirror of initUtilitiesRecyclerView with isUtilities false, which onDrop uses to tell the
     * two lists apart.
     */
    private void initNavigationRecyclerView(ArrayList<MainTabsViewPagerItem.MainTabMenu> array) {
        rvnavigation.setLayoutManager(new LinearLayoutManager((TabCustomizationActivity.this), LinearLayoutManager.VERTICAL, false));
        adapter = new ListAdapter(array, this, context, commonActions, preferencesHelper);
        adapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        adapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        adapter.setIsUtilities(false);
        rvnavigation.setAdapter(adapter);
        tvEmptyListNavigation.setOnDragListener(adapter.getDragInstance());
        rvnavigation.setOnDragListener(adapter.getDragInstance());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_tab_customization;
    }

    /**
     * Called by the adapters when a list empties or fills; only one of the placeholder and the
     * list is visible at a time.
     */
    @Override
    public void setEmptyListUtilities(boolean isEmpty) {
        tvEmptyListUtilities.setVisibility(isEmpty ? View.VISIBLE : View.GONE); // manage the visibility of the text here
        rvutilities.setVisibility(isEmpty ? View.GONE : View.VISIBLE); // manage the visibility of the recycler view here
    }

    @Override
    public void setEmptyListNavigation(boolean isEmpty) {
        tvEmptyListNavigation.setVisibility(isEmpty ? View.VISIBLE : View.GONE); // manage the visibility of the text here
        rvnavigation.setVisibility(isEmpty ? View.GONE : View.VISIBLE); // manage the visibility of the recycler view here
    }

    @Override
    public void onDrop(int fromPosition, int toPosition, ListAdapter adapter1, ListAdapter adapter2) {
        try {
            if (toPosition != -1) {
                if (adapter1 != null && adapter2 != null && adapter1.isUtilities && !adapter2.isUtilities) {
                    swapDataBetweenArrays(adapter1, adapter2, toPosition);
                } else if (adapter1 != null && adapter2 != null && !adapter1.isUtilities && adapter2.isUtilities) {
                    swapDataBetweenArrays(adapter1, adapter2, toPosition);
                }

                ArrayList<MainTabsViewPagerItem.MainTabMenu> tempList = new ArrayList<>();

                // The drop position is applied to adapter1's list when adapter1 is utilities,
                // otherwise to the list of the adapter field, normally the navigation adapter.
                if (adapter1.isUtilities)
                    tempList = adapter1.getList();
                else
                    tempList = adapter.getList();

                // CommonObjects.isAddAsSubTab decides from the drop position and its neighbours
                // whether the row joins a parent as a sub-tab.
                if (CommonObjects.isAddAsSubTab(toPosition, tempList, commonActions, false)) {
                    MainTabsViewPagerItem.MainTabMenu item = tempList.get(toPosition);
                    iterateSubtabs(item, tempList);      // remove self from other subtabs
                    tempList = addRemoveSubTabs(item, true, toPosition, tempList); //add item as subtabs
                    item.getGroupTabOrderMenuData().setIsSubTab(1);

                } else {
                    MainTabsViewPagerItem.MainTabMenu item = tempList.get(toPosition);
                    iterateSubtabs(item, tempList); // remove from other subTabs
                    item.getGroupTabOrderMenuData().setIsSubTab(0);
                }
            }
            // Any exception in the steps above lands in the empty catch before this call, so such
            // a drop is not saved.
            onSaveButtonClick();
        } catch (Exception ec) {
        }
    }

    private void swapDataBetweenArrays(ListAdapter adapter1, ListAdapter adapter2, int position) {
        // When the moved tab has saved sub-tabs, each one found by key in adapter2 is inserted at
        // position + 1. Since every insert uses the same index they end up reversed: sub-tabs [x,
        // y] give [P, y, x]. They are then removed from adapter2.
        MainTabsViewPagerItem.MainTabMenu item = adapter1.getList().get(position); // adapter 1 is the active adapter. used for fetching the subTabs IDS

        if (item.getGroupTabOrderMenuData().getData() != null && item.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
            ArrayList<String> subTabs = item.getGroupTabOrderMenuData().getData().getSubTabs();

            for (int l = 0; l < subTabs.size(); l++) {
                String subId = subTabs.get(l);
                for (int i = 0; i < adapter2.getList().size(); i++) {
                    MainTabsViewPagerItem.MainTabMenu item2 = adapter2.getList().get(i);
                    if (item2.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(subId)) {
                        adapter1.getList().add(position + 1, item2);
                        adapter1.notifyItemInserted(position + 1);
                        break;
                    }
                }
            }
            // remove the moved sub tabs from the second array
            removeFromOtherArray(adapter2, subTabs);
        } else {
            // here we manage the case if there is a subtab object in second array and we move our tab into some other main subtab
            // and here in this concept will be that main parent belong to 2nd array(adapter2)
            for (int i = 0; i < adapter2.getList().size(); i++) {
                MainTabsViewPagerItem.MainTabMenu item2 = adapter2.getList().get(i);
                if (item2.getGroupTabOrderMenuData().getData() != null && item2.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                    ArrayList<String> strings = item2.getGroupTabOrderMenuData().getData().getSubTabs();
                    for (int j = 0; j < strings.size(); j++) {
                        String id = strings.get(j);
                        if (id.equalsIgnoreCase(item.getGroupTabOrderMenuData().getKey())) {
                            strings.remove(j);
                            item2.getGroupTabOrderMenuData().getData().setSubTabs(strings);
                            item2.getGroupTabOrderMenuData().setSubTabs(strings);
                            break; // here we save changes to property
                        }
                    }
                }
            }
        }
    }

    private void removeFromOtherArray(ListAdapter adapter2, ArrayList<String> subTabs) {
        // Removes, for each key, only the first row in adapter2 that matches ignoring case,
        // notifying the adapter of each removal.
        for (int k = 0; k < subTabs.size(); k++) {
            String keyStr = subTabs.get(k);
            for (int index = 0; index < adapter2.getList().size(); index++) {
                MainTabsViewPagerItem.MainTabMenu item3 = adapter2.getList().get(index);
                if (item3.getGroupTabOrderMenuData().getKey().equalsIgnoreCase(keyStr)) {
                    adapter2.getList().remove(index);
                    adapter2.notifyItemRemoved(index);
                    break;
                }
            }
        }
    }

    private void iterateSubtabs(MainTabsViewPagerItem.MainTabMenu item, ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        // Takes the item's key out of the sub-tab list of every parent row. ArrayList.remove
        // removes only the first exact match, and the HashSet pass then drops duplicates without
        // keeping the old order: [b, a, b] minus a gives just [b].
        for (int z = 0; z < list.size(); z++) {
            if (list.get(z) != null) {
                if (commonActions.getCustomTabType(list.get(z)) == 6) {
                    ArrayList<String> strings = list.get(z).getGroupTabOrderMenuData().getSubTabs();
                    if (strings.size() > 0) {
                        strings.remove(item.getGroupTabOrderMenuData().getKey()); // remove the item from subtab list
                    }
                    HashSet set = new HashSet(strings);
                    strings.clear();
                    strings.addAll(set);
                    list.get(z).getGroupTabOrderMenuData().setSubTabs(strings);
                }
            }
        }
    }

    private ArrayList<MainTabsViewPagerItem.MainTabMenu> addRemoveSubTabs(MainTabsViewPagerItem.MainTabMenu item, boolean add, int position, ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {

        // The search for a parent starts at the position itself and moves to lower indexes. The
        // first parent row found gets its sub-tabs deduplicated, then the key added or removed,
        // and the same list is returned.
        if (item != null && position != -1) {
            int size = position;
            // walk upwards from the drop position to the nearest parent tab
            for (int i = size; i < list.size(); ) {
                if (list.get(i) != null) {
                    if (commonActions.getCustomTabType(list.get(i)) == 6) {
                        ArrayList<String> strings = list.get(i).getGroupTabOrderMenuData().getSubTabs();
                        HashSet set = new HashSet(strings);
                        strings.clear();
                        strings.addAll(set);
                        if (add) {
                            strings.add(item.getGroupTabOrderMenuData().getKey());
                        } else {
                            strings.remove(item.getGroupTabOrderMenuData().getKey()); // remove the item from subtab list
                        }

                        list.get(i).getGroupTabOrderMenuData().setSubTabs(strings);
                        return list;
                    }
                }
                i--;
            }
        }
        // With a null item or position -1 nothing is changed and the shared buffer is returned
        // instead of the given list.
        return originalMenuArrayList;
    }


    @Override
    public void onRowOptionsClicked(MainTabsViewPagerItem.MainTabMenu item) {
        // Language rows open no editor.
        if (item.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE)
            return;

        Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
        intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));

        // Custom tabs are edited through their admin add-on model; other tab types pass the row
        // itself, which the editor can return under the same extra.
        if (item.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
            String addOnInstanceId = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(item.getGroupTabOrderMenuData().getKey());
            AddonModel modelTemp = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnInstanceId);
            intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, modelTemp);
        } else intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, item);
        startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the two editor screens are handled. A returned tab replaces
        // its row in place, and toggleSaveButton runs after a two-second progress delay on a
        // Handler bound to this thread's looper. Any other result, such as a new custom tab,
        // refetches everything.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY || requestCode == IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY) {
                if (data != null && data.hasExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT)) {
                    MainTabsViewPagerItem.MainTabMenu obj = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT);
                    updateObjectByData(obj);
                    showProgress();
                    new Handler().postDelayed(() -> {
                        hideProgress();
                        toggleSaveButton();
                    }, 2000);

                } else fetchConfigurations();
            }
        }

    }

    public void updateObjectByData(MainTabsViewPagerItem.MainTabMenu obj) {
        // Replaces the first row in each list whose key equals the returned tab's key,
        // case-sensitive. Utilities are updated first, so a missing navigation adapter returns
        // after utilities were already changed.
        ListAdapter rv2Adapter = (ListAdapter) rvutilities.getAdapter();
        if (rv2Adapter != null) {
            int index = -1;
            for (int i = 0; i < rv2Adapter.getList().size(); ) {
                MainTabsViewPagerItem.MainTabMenu item =  rv2Adapter.getList().get(i);
                if (item != null) {
                    if (item.getGroupTabOrderMenuData().getKey().equals(obj.getGroupTabOrderMenuData().getKey())) {
                        index = i;
                        break;
                    }
                }
                i++;
            }
            if (index != -1) {
                rv2Adapter.getList().set(index, obj);
                rv2Adapter.notifyItemChanged(index);
            }
        }

        ListAdapter rvAdapter = (ListAdapter) rvnavigation.getAdapter();
        if (rvAdapter == null) return;

        int index = -1;
        for (int i = 0; i < rvAdapter.getList().size(); ) {
            MainTabsViewPagerItem.MainTabMenu item =  rvAdapter.getList().get(i);
            if (item != null) {
                if (item.getGroupTabOrderMenuData().getKey().equals(obj.getGroupTabOrderMenuData().getKey())) {
                    index = i;
                    break;
                }
            }
            i++;
        }
        if (index != -1) {
            rvAdapter.getList().set(index, obj);
            rvAdapter.notifyItemChanged(index);
        }
    }

    private void toggleSaveButton() {
        // When the buffer and the adapter's main menu list have the same size, each buffer row
        // receives the adapter row's icon, stopping at the first row that is not equal. The save
        // button ends enabled and green on every call.
        if (originalMenuArrayList.size() == adapter.getMainMenuItemsList().size()) {
            for (int i = 0; i < originalMenuArrayList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu temp = originalMenuArrayList.get(i);
                temp.getGroupTabOrderMenuData().setIcon(adapter.getMainMenuItemsList().get(i).getGroupTabOrderMenuData().getIcon());

                if (!temp.equals(adapter.getMainMenuItemsList().get(i)))
                    break;
                if (isCameFromGroupTabCustomization) {
                    // stops at the first saved tab whose visibility, name, icon and view-on all differ
                    for (TabOrderAndMenuData data : originalTabOrderData) {
                        TabOrderAndMenuData adapterObj = adapter.getMainMenuItemsList().get(i).getGroupTabOrderMenuData();
                        // Only a snapshot row with the same key for which visibility, name
                        // ignoring case, icon and non-empty view-on all differ stops this inner
                        // loop.
                        if (adapterObj.getKey().equals(data.getKey())
                                && adapterObj.isIsvisible() != data.isIsvisible()
                                && !adapterObj.getName().toLowerCase().equals(data.getName().toLowerCase())
                                && adapterObj.getIcon() != data.getIcon()
                                && !CommonObjects.testEmpty(adapterObj.getViewOn())
                                && !CommonObjects.testEmpty(data.getViewOn())
                                && !adapterObj.getViewOn().equals(data.getViewOn())) {
                            break;
                        }
                    }
                }
            }
        }
        btnSave.setEnabled(true);
        btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
    }

    /**
     * Listener callback with no action on this screen.
     */
    @Override
    public void onMoreClicked(MainTabsViewPagerItem.MainTabMenu item) {
    }

    private void callUpdateAddOnApi
            (PostAddOnData addOnDataToPost, AddonModel
                    tabOrderObj) {
        // Progress shown here is hidden when the post returns; a successful tab order post shows
        // it again while the app config reloads.
        showProgress();

        // Posts to the current group's id from GroupsManager with the tab order add-on as target.
        // An error is shown and the screen stays as it is.
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance()
                .getLormetraGroupObject().Idenedi, tabOrderObj, addOnDataToPost, (code, error,
                                                                                   response) -> {
            hideProgress();

            if (error != null) {
                showError(error);
                return;
            } else {
                String getAddOnType = tabOrderObj.getType();

                // Only a tab order add-on reloads the app config; for other add-on types nothing
                // happens after a successful post.
                if (getAddOnType.equals(IdenediEnums.ADD_ON_TYPE_TAB_ORDER)) {
                    showProgress();
                    AddonsManager.getInstance().appConfigHasChanged((code1, error1, response1) -> {
                        hideProgress();
                        // When the config reload fails only the progress is hidden. During group
                        // creation, a user who also has a saved personal menu is asked which order
                        // to use; otherwise the save finishes without posting an event.
                        if (error1 == null) {
                            if (MainTabsManager.getInstance().isUserMenuCustomizationSaved() && isCameFromGroupCreationProcess) {
                                ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(commonActions.getResourceString(R.string.dialog_title_information),
                                        commonActions.getResourceString(R.string.dialog_message_group_menu_order_saved),
                                        commonActions.getResourceString(R.string.dialog_btn_positive_use_group_order),
                                        commonActions.getResourceString(R.string.dialog_btn_negative_keep_personal));
                                dialog.setShouldShowCloseButton(false);
                                dialog.
                                        setConfirmationDialogButtonsListener(new
                                                                                     ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                                                                                         @Override
                                                                                         public void onPositiveClicked() {
                                                                                             // Choosing the group order sets the preference flag
                                                                                             // and stores an empty "customMenu", removing the
                                                                                             // personal order.
                                                                                             preferencesHelper.setBooleanPreference
                                                                                                     (IdenediEnums
                                                                                                                     .KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER,
                                                                                                             true);
                                                                                             preferencesHelper.saveObject("customMenu", new ArrayList<MainTabsViewPagerItem.MainTabMenu>()); // removing personal order for user
                                                                                             performActionOnSave(true);
                                                                                         }

                                                                                         @Override
                                                                                         public void onNegativeClicked() {
                                                                                             // Keeping the personal order only clears the flag;
                                                                                             // the stored "customMenu" stays.
                                                                                             preferencesHelper.setBooleanPreference
                                                                                                     (IdenediEnums
                                                                                                                     .KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER,
                                                                                                             false);
                                                                                             performActionOnSave(true);
                                                                                         }
                                                                                     });
                                dialog.show(getSupportFragmentManager(), "");
                            } else
                                performActionOnSave(false);
                        }

                    });
                }
            }
        });
    }

    private void performActionOnSave(boolean shouldPostEvent) {
        // Group creation continues by choosing the group and setting the profile landing flag.
        // Otherwise the lists are refetched from the new config and save is disabled and gray
        // until the next change.
        if (isCameFromGroupCreationProcess) {
            Member o = GroupsManager.getInstance().getLormetraGroupObject();
            GroupsManager.getInstance().onChooseAGroup(o, this);
            AndroidApplication.Companion.setShouldLandToProfile(true);
        } else {
            if (shouldPostEvent)
                BusProvider.bus().post(new AppConfigChangeEvent());
            fetchConfigurations();
            btnSave.setEnabled(false);
            btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
    }


}
