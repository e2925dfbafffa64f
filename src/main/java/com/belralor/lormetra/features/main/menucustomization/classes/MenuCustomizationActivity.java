/*
 * Shows the app's main menu tabs as a drag-reorderable list and saves the new arrangement, either
 * as the user's personal menu in preferences or, in group mode, as JSON posted to the group's
 * tab-order add-on. onCreate reads the launch flags, fetchConfigurations reloads add-ons, and
 * initObjects filters the tabs into originalMenuArrayList. setupAdapter then calls
 * dataHandlingArray to flatten that list into parent rows, sub-tab rows and synthetic add rows
 * before handing it to the adapter with a drag helper. Adapter callbacks open
 * CreateUpdateCustomTabActivity or re-check the save button, and editor results return through
 * onActivityResult. The two flags, originalMenuArrayList and homePageData are shared state read by
 * almost every method.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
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
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CreateUpdateCustomTabActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.UUID;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.ADD_ON_TYPE_TAB_ORDER;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_HOME_TOPIC_ID;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_PRODUCT_ID;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_iFrame;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY;

/**
 * The adapter reaches onStartDrag through setmDragStartListener(this), so row drags are routed
 * back here and on to mItemTouchHelper.
 */
public class MenuCustomizationActivity extends BaseActivity implements OnStartDragListener {

    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.llbtsavelayout)
    LinearLayoutCompat llbtsavelayout;

    /**
     * Working list of rows. It is final and only cleared and refilled in place. After
     * dataHandlingArray it holds the flattened rows, add rows included, and it is the list handed
     * to the adapter and compared against in toggleSaveButton.
     */
    private final ArrayList<MainTabsViewPagerItem.MainTabMenu> originalMenuArrayList = new ArrayList<>();
    private MenuCustomizationRecyclerAdapter adapter;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Rebuilt on every setupAdapter call. onStartDrag dereferences it, so drags only work after
     * setupAdapter has run.
     */
    private ItemTouchHelperForDragging mItemTouchHelper;
    /**
     * Both flags come from the launching intent in onCreate and select the mode: group tab editing
     * versus personal menu, and whether this screen is a step of group creation.
     */
    private boolean isCameFromGroupTabCustomization, isCameFromGroupCreationProcess;
    /**
     * Original tab order data, kept for comparison.
     */
    private ArrayList<TabOrderAndMenuData> originalTabOrderData;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    /**
     * A ref var to manage home page data
     */
    MainTabsViewPagerItem.MainTabMenu homePageData = null;

    /**
     * Hold system defined add ons only.
     */
    ArrayList<AddonModel> currentSystemDefinedAddonsOnly;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;

    @Override
    public int layoutId() {
        return R.layout.activity_menu_customization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // getBooleanExtra falls back to false, so a plain launch opens personal menu
        // customization.
        isCameFromGroupTabCustomization = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER, false);
        isCameFromGroupCreationProcess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS, false);
        // When editing a group's tabs outside group creation, the save bar is hidden. Saves in
        // that mode are started by the adapter's onRefreshData callback, which clicks btnSave
        // programmatically.
        if (isCameFromGroupTabCustomization && !isCameFromGroupCreationProcess) {
            llbtsavelayout.setVisibility(View.GONE);
        }
        // initViews runs before the fetch so the title and the initial save button state are in
        // place while the progress indicator is shown.
        initViews();
        fetchConfigurations();
    }

    private void initViews() {
        // The menu title is the default and is replaced by the tab title in group mode.
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_menu_customization));
        if (isCameFromGroupTabCustomization) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_tab_customization));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        // Save starts disabled and is re-evaluated by toggleSaveButton after a drop, a visibility
        // toggle or an editor result.
        btnSave.setEnabled(false);

        // During group creation the default order must be savable without edits, so save starts
        // enabled and green.
        if (isCameFromGroupCreationProcess) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * Fetches the add ons and sets up the configurations, keeps the system defined
     * add ons only and then builds the menu list.
     */
    private void fetchConfigurations() {
        // The matching hideProgress runs at the end of initObjects on success, or in the error
        // branch below.
        showProgress();
        // Cached add-on settings are cleared first so the fetch rebuilds them from the server, not
        // from stale state.
        GroupsManager.getInstance().clearAddOnsSettingsWhenAppConfigChanges();
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((code, error, response) -> {
            if (error == null) {
                // The callback's response is cast to AddonsResponseBean, so the fetch is expected
                // to deliver that type when error is null.
                currentSystemDefinedAddonsOnly = AddonsManager.getInstance().getCurrentSystemDefinedAddonsOnly(((AddonsResponseBean) response).getAllAddonsList());

                AndroidApplication.Companion.setShouldLandToProfile(true);
                // The config change event lets other subscribers rebuild their tabs from the
                // freshly fetched add-ons.
                BusProvider.bus().post(new AppConfigChangeEvent());

                initObjects();
            } else {
                // On failure the list is not rebuilt; rows from any earlier load stay on screen.
                hideProgress();
            }
        }, false);
    }

    /**
     * Builds originalMenuArrayList from MainTabsManager and then builds the adapter. It drops the
     * language and profile tabs and pulls out the landing page tab into homePageData. Every row
     * must have non-null getGroupTabOrderMenuData, because it is read without a check.
     */
    private void initObjects() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> dataArrayList;
        if (isCameFromGroupTabCustomization) {
            dataArrayList = MainTabsManager.getInstance().getGroupMenuFotTabCustomizationScreen(false, false);
            // Snapshot of each row's settings as new TabOrderAndMenuData objects, so later edits
            // to the live rows are not reflected here. It is filled only in group mode and stays
            // null otherwise.
            originalTabOrderData = new ArrayList<>();
            for (MainTabsViewPagerItem.MainTabMenu menu : dataArrayList) {
                originalTabOrderData.add(new TabOrderAndMenuData(
                        menu.getGroupTabOrderMenuData().isIseditable(),
                        menu.getGroupTabOrderMenuData().isIsvisible(),
                        menu.getGroupTabOrderMenuData().getKey(),
                        menu.getGroupTabOrderMenuData().getIsLandingPageTab(),
                        menu.getGroupTabOrderMenuData().getName(),
                        menu.getGroupTabOrderMenuData().getOrder(),
                        menu.getGroupTabOrderMenuData().getViewOn(),
                        menu.getGroupTabOrderMenuData().getMetaTitle(),
                        menu.getGroupTabOrderMenuData().getMetaDescription()
                        ));
            }
        } else {
            dataArrayList = MainTabsManager.getInstance().getAppMenuForSelectedGroup(true);
        }
        // Skip the language tab and keep the landing page tab apart
        originalMenuArrayList.clear();
        // First filter: language tabs are skipped; rows with isLandingPageTab null or "0" are
        // kept; a "1" row becomes homePageData. A row with any other value is neither kept nor
        // stored.
        for (int theDataIndex = 0; theDataIndex < dataArrayList.size(); theDataIndex++) {
            if (dataArrayList.get(theDataIndex).getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                String isLandingPageTab = dataArrayList.get(theDataIndex).getGroupTabOrderMenuData().getIsLandingPageTab();
                if (isLandingPageTab == null) {
                    originalMenuArrayList.add(dataArrayList.get(theDataIndex));
                } else if (isLandingPageTab.equalsIgnoreCase("0")) {
                    originalMenuArrayList.add(dataArrayList.get(theDataIndex));
                } else if (isLandingPageTab.equalsIgnoreCase("1")) {
                    // If several rows carry "1", the last one wins, since each assignment
                    // overwrites the previous.
                    MenuCustomizationActivity.this.homePageData = dataArrayList.get(theDataIndex);
                }
            }
        }

        // Skip the profile tab
        dataArrayList.clear();
        // dataArrayList is reused as scratch, cleared and refilled with the first pass's result,
        // so the second pass can rebuild originalMenuArrayList without profile tabs.
        dataArrayList.addAll(originalMenuArrayList);
        originalMenuArrayList.clear();
        for (int theDataIndex = 0; theDataIndex < dataArrayList.size(); theDataIndex++) {
            MainTabsViewPagerItem.MainTabMenu mainTabMenuObj = dataArrayList.get(theDataIndex);
            if (mainTabMenuObj.getMainTabType() != MainTabsViewPagerItem.MainTabType.PROFILE) {
                originalMenuArrayList.add(mainTabMenuObj);
            }
        }

        // setupAdapter must precede setupViewsForGroupTabCustomization, which writes the home
        // topic name into the adapter.
        setupAdapter();

        setupViewsForGroupTabCustomization();
        // Closes the progress opened in fetchConfigurations.
        hideProgress();
    }

    /**
     * In group mode, fills the landing page header label from the home tab's add-on. The header
     * shows either its iFrame property or, asynchronously, the category name of the topic in its
     * product id.
     */
    private void setupViewsForGroupTabCustomization() {
        if (isCameFromGroupTabCustomization && homePageData != null) {
            // The home tab's key is mapped to an add-on instance id, and that id to the custom tab
            // admin add-on that holds the public properties.
            String customTabInstanceKey = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(homePageData.getGroupTabOrderMenuData().getKey());
            AddonModel addonModelObj = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(customTabInstanceKey);
            // The sub type property is compared as a string, case-insensitively, against "4". When
            // it matches, the iFrame property is shown as the saved home name.
            if (addonModelObj.getPublicProperties().get(KEY_CUSTOM_TAB_SUB_TYPE) != null && ((String) addonModelObj.getPublicProperties().get(KEY_CUSTOM_TAB_SUB_TYPE)).equalsIgnoreCase("4")) {
                String iFrame = (String) addonModelObj.getPublicProperties().get(KEY_iFrame);
                if (adapter != null) {
                    adapter.setSavedHomeTopicName(iFrame);
                }
            }
            else if (addonModelObj.getPublicProperties().get(KEY_PRODUCT_ID) != null) {
                // Reached only when the sub type is absent or not "4" but a product id property
                // exists. An empty id skips the lookup.
                String topicId = (String) addonModelObj.getPublicProperties().get(KEY_PRODUCT_ID);
                if (!testEmpty(topicId)) {
                    MutableLiveData<GetTopicDetailModelResponseBean> mutableLiveData = new MutableLiveData<>();
                    // The completion callback is empty. The topic arrives through mutableLiveData,
                    // which the manager is given to fill.
                    ProductsManager.getInstance().getTopicFullInfoById(topicId, mutableLiveData, (code, error, response) -> {
                    });
                    // Observing with the activity as lifecycle owner means the label is updated
                    // only while this screen is active, and late results after destruction are
                    // dropped.
                    mutableLiveData.observe(this, theTopicModel -> {
                        if (theTopicModel != null) {
                            if (adapter != null) {
                                adapter.setSavedHomeTopicName(theTopicModel.getCategoryName());
                            }
                        }
                    });
                }
            }
        }
    }

    private void setupLandingPageRow() {
        AddonModel addonModel = RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn();
        if (addonModel != null && RemoteConfigManager.getInstance().getTechnadoptSettings() != null) {
            if (!testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())) {
                String topicName = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME());
                if (!CommonObjects.testEmpty(topicName)){
                    if (adapter != null){
                        adapter.setSavedHomeTopicName(topicName);
                    }
                }
                String topicId = "";
                if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().size() > 0) {
                    topicId = (String) addonModel.getPublicProperties().get(KEY_HOME_TOPIC_ID);
                }
                if (!testEmpty(topicId)) {
                    MutableLiveData<GetTopicDetailModelResponseBean> mutableLiveData = new MutableLiveData<>();
                    ProductsManager.getInstance().getTopicFullInfoById(topicId, mutableLiveData, (code, error, response) -> {
                    });
                    mutableLiveData.observe(this, theTopicModel -> {
                        if (theTopicModel != null) {
                            if (adapter != null) {
                                adapter.setSavedHomeTopicName(theTopicModel.getCategoryName());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Creates a fresh adapter and drag helper each time it is called. That happens on first load
     * and again whenever initObjects reruns, after a refetch or an editor result.
     */
    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMenu.setLayoutManager(layoutManager);
        adapter = new MenuCustomizationRecyclerAdapter();
        adapter.setCameFromGroupTabCustomization(isCameFromGroupTabCustomization);
        adapter.setCameFromGroupCreationProcess(isCameFromGroupCreationProcess);
        adapter.setRecyclerViewnstance(rvMenu);
        // Adapter callbacks: header, footer and more-options taps open the custom tab editor under
        // REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY, so onActivityResult handles all their results.
        // Drop and visibility changes re-check the save button.
        adapter.setAdapterListener(new MenuCustomizationRecyclerAdapter.AdapterListener() {
            @Override
            public void onCustomizingLandingPageHeaderClicked() {
                Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
                // isHomePage tells the editor it is configuring the landing page. The home add-on
                // is attached only when a landing page row was found in initObjects.
                intent.putExtra("isHomePage", true);
                if(homePageData != null){
                    String customTabInstanceKey = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(homePageData.getGroupTabOrderMenuData().getKey());
                    AddonModel addonModelObj = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(customTabInstanceKey);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModelObj);
                }
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
            }

            @Override
            public void onCreateCustomTabFooterClicked() {
                // With no extras the editor opens in create mode for a new custom tab.
                Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
            }

            @Override
            public void onDrop(int oldOrder, int newOrder) {
                toggleSaveButton();
            }

            @Override
            public void onRefreshData() {
                // A programmatic click runs onClickListener exactly as a user tap would. This is
                // how saves happen when the save bar is hidden.
                btnSave.performClick();
            }

            @Override
            public void onToggleVisibility(MainTabsViewPagerItem.MainTabMenu tabInfo) {
                toggleSaveButton();
            }

            @Override
            public void onMoreOptionsClicked(MainTabsViewPagerItem.MainTabMenu tabInfo) {
                Intent intent = new Intent(getApplicationContext(), CreateUpdateCustomTabActivity.class);
                // Custom tabs are edited through their admin add-on model. Other tabs pass the
                // menu row itself under KEY_EXTRA_MAIN_TAB_OBJECT, which the editor may send back
                // for onActivityResult.
                if (tabInfo.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                    String customTabInstanceKey = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(tabInfo.getGroupTabOrderMenuData().getKey());
                    AddonModel addonModelObj = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(customTabInstanceKey);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModelObj);
                } else {
                    intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, tabInfo);
                }
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
            }
        });
        adapter.setmDragStartListener(this);
        rvMenu.setAdapter(adapter);

        // The previous helper is detached first, so a rebuilt adapter does not end up with two
        // touch helpers on the same RecyclerView.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelperForDragging(callback);
        mItemTouchHelper.attachToRecyclerView(rvMenu);
        // The list is flattened before setRefreshList, so the adapter receives parent, sub-tab and
        // add rows in display order.
        dataHandlingArray();
        adapter.setRefreshList(originalMenuArrayList);
        if (isCameFromGroupCreationProcess) {
            /*
             * Prevents the user from dragging the first and last tab.
             * */
            callback.addTargetIndexNotToMove(0);
            callback.addTargetIndexNotToMove(adapter.getItemCount());
        }
    }

    /**
     * Rewrites originalMenuArrayList in three passes so that each row whose custom tab type is 6
     * is followed by its sub-tab rows and then one add row. Example: [A, P(type 6, subTabs [B]),
     * B, C]. Pass one keeps the order. Pass two gives [A, P, B(sub), C], with B placed under P and
     * marked isSubTab 1. Pass three gives [A, P, B, ADD, C], closing P's group with an add row.
     */
    private void dataHandlingArray() {
        ArrayList<MainTabsViewPagerItem.MainTabMenu> tempList = new ArrayList<>();
        for (int theIndex = 0; theIndex < originalMenuArrayList.size(); theIndex++) {
            final MainTabsViewPagerItem.MainTabMenu originalMenuArrayListObject = originalMenuArrayList.get(theIndex);
            TabOrderAndMenuData.Data pData = originalMenuArrayListObject.getGroupTabOrderMenuData().getData();
            // Sub-tab keys stored in the row's nested data are copied up to the row, because later
            // steps read getSubTabs from the row itself.
            if (pData != null && pData.getSubTabs() != null) {
                originalMenuArrayListObject.getGroupTabOrderMenuData().setSubTabs(pData.getSubTabs());
            }
            // First time a key is seen, the row is added as a top-level row. A later row with the
            // same key is dropped.
            if (checkIfObjectExistInArray(originalMenuArrayListObject, tempList) == -1) {
                originalMenuArrayListObject.getGroupTabOrderMenuData().setIsSubTab(0);
                tempList.add(originalMenuArrayListObject);
            }
            // If a listed sub-tab already sits earlier in tempList, it is moved to the end, which
            // right now is just after its parent and any siblings moved before it. Sub-tabs that
            // come after the parent are left for pass two.
            if (ca.getCustomTabType(originalMenuArrayListObject) == 6 && originalMenuArrayListObject.getGroupTabOrderMenuData().getData() != null && originalMenuArrayListObject.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                ArrayList<String> subTabs = originalMenuArrayListObject.getGroupTabOrderMenuData().getSubTabs();
                for (int forIndex = 0; forIndex < subTabs.size(); forIndex++) {
                    // returnSubTypeTab searches originalMenuArrayList, which still holds the input
                    // of the current pass, because it is only cleared after the loop.
                    MainTabsViewPagerItem.MainTabMenu obj = returnSubTypeTab(subTabs.get(forIndex));
                    if (obj != null) {
                        if (checkIfObjectExistInArray(obj, tempList) != -1) {
                            obj.getGroupTabOrderMenuData().setIsSubTab(1);
                            // The index is looked up again and the row removed before re-adding,
                            // so the row appears once, now after its parent.
                            tempList.remove(checkIfObjectExistInArray(obj, tempList));
                            tempList.add(obj);
                        }
                    }
                }
            }
        }
        // The first pass's result becomes the input for the second pass.
        originalMenuArrayList.clear();
        originalMenuArrayList.addAll(tempList);
        tempList.clear();
        // Second pass: each type 6 parent is followed directly by every sub-tab row it lists, each
        // marked isSubTab 1. When the loop later reaches those rows, they are already in tempList
        // by key and are skipped.
        for (int theIndex = 0; theIndex < originalMenuArrayList.size(); theIndex++) {
            final MainTabsViewPagerItem.MainTabMenu originalMenuArrayListObject = originalMenuArrayList.get(theIndex);
            // [HeaderData + Original Sub Tabs data + Add row]

            if (checkIfObjectExistInArray(originalMenuArrayListObject, tempList) == -1) {
                originalMenuArrayListObject.getGroupTabOrderMenuData().setIsSubTab(0);
                tempList.add(originalMenuArrayListObject);
            }
            if (ca.getCustomTabType(originalMenuArrayList.get(theIndex)) == 6 && originalMenuArrayListObject.getGroupTabOrderMenuData().getData() != null && originalMenuArrayListObject.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                ArrayList<String> subTabs = originalMenuArrayListObject.getGroupTabOrderMenuData().getSubTabs();
                for (int forIndex = 0; forIndex < subTabs.size(); forIndex++) {
                    MainTabsViewPagerItem.MainTabMenu obj = returnSubTypeTab(subTabs.get(forIndex));
                    if (obj != null) {
                        // A listed key that matches no row gives null and is ignored, so a parent
                        // can end up with fewer sub-rows than keys.
                        obj.getGroupTabOrderMenuData().setIsSubTab(1);
                        tempList.add(obj);
                    }
                }
            }
        }
        originalMenuArrayList.clear();
        originalMenuArrayList.addAll(tempList);
        tempList.clear();
        // Third pass: copies each row, and after the last row of a group appends one add row. A
        // group's last row is a sub-tab or a type 6 parent whose next row is top-level, or that is
        // the final row. A type 6 parent with no sub-tabs still gets an add row.
        for (int theIndex = 0; theIndex < originalMenuArrayList.size(); theIndex++) {
            final MainTabsViewPagerItem.MainTabMenu originalMenuArrayListObject = originalMenuArrayList.get(theIndex);
            // Adding add Row
            tempList.add(originalMenuArrayListObject);
            if (tempList.contains(originalMenuArrayListObject) && (originalMenuArrayListObject.getGroupTabOrderMenuData().getIsSubTab() == 1 || ca.getCustomTabType(originalMenuArrayListObject) == 6)) {
                if (originalMenuArrayList.size() > theIndex + 1 && originalMenuArrayList.get(theIndex + 1).getGroupTabOrderMenuData().getIsSubTab() == 0) {
                    addRowInArrayList(originalMenuArrayListObject, tempList);
                } else if (originalMenuArrayList.size() - 1 == theIndex) {
                    // The final row has no successor to inspect, so it closes its group here.
                    addRowInArrayList(originalMenuArrayListObject, tempList);
                }
            }
        }
        // The flattened list, add rows included, replaces originalMenuArrayList for
        // setRefreshList.
        originalMenuArrayList.clear();
        originalMenuArrayList.addAll(tempList);
    }

    /**
     * Linear search by exact, case-sensitive key equality. It returns the first matching index in
     * arryList, or -1. obj's key must be non-null, since equals is called on it.
     */
    private int checkIfObjectExistInArray(MainTabsViewPagerItem.MainTabMenu obj, ArrayList<MainTabsViewPagerItem.MainTabMenu> arryList) {

        for (int theIndex = 0; theIndex < arryList.size(); theIndex++) {
            if (obj.getGroupTabOrderMenuData().getKey().equals(arryList.get(theIndex).getGroupTabOrderMenuData().getKey())) {
                return theIndex;
            }
        }
        return -1;
    }

    /**
     * Finds a row in originalMenuArrayList whose key matches tabKey ignoring case, or returns
     * null. Note that this is looser than checkIfObjectExistInArray's exact match.
     */
    private MainTabsViewPagerItem.MainTabMenu returnSubTypeTab(String tabKey) {
        for (int theIndex = 0; theIndex < originalMenuArrayList.size(); theIndex++) {
            if (tabKey.equalsIgnoreCase(originalMenuArrayList.get(theIndex).getGroupTabOrderMenuData().getKey())) {
                return originalMenuArrayList.get(theIndex);
            }
        }
        return null;
    }

    /**
     * Builds a synthetic ADDROW row and appends it to arryList. It carries no name or icon, only
     * the flags set below.
     */
    private void addRowInArrayList(MainTabsViewPagerItem.MainTabMenu object, ArrayList<MainTabsViewPagerItem.MainTabMenu> arryList) {
        MainTabsViewPagerItem.MainTabMenu menuItem = new MainTabsViewPagerItem.MainTabMenu();
        TabOrderAndMenuData tabData = new TabOrderAndMenuData();
        menuItem.setMainTabType(MainTabsViewPagerItem.MainTabType.ADDROW);
        // A random key keeps the add row from matching any real tab in the key-based lookups
        // above.
        tabData.setKey(UUID.randomUUID().toString());
        tabData.setAddRow(1);
        // Marked as a sub-tab, so it belongs to the group it closes when pass three checks
        // isSubTab on the following row.
        tabData.setIsSubTab(1);
        menuItem.setGroupTabOrderMenuData(tabData);
        arryList.add(menuItem);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int parentSection, int childRow, MainTabsViewPagerItem.MainTabMenu MainTabsObj) {
        // Passes the adapter's section, row and tab object straight to the custom helper.
        mItemTouchHelper.startDrag(viewHolder, parentSection, childRow, MainTabsObj);
    }


    /**
     * Copies the icons from the adapter list to the original list and enables the save button.
     */
    private void toggleSaveButton() {
        boolean enableSaveButton = false;
        if (originalMenuArrayList != null) {
            // Icons are copied only when both lists have the same length, pairing rows by index.
            // The copy stops after the first index whose rows differ by equals, and that index's
            // icon has already been copied.
            if (originalMenuArrayList.size() == adapter.getMainMenuItemsList().size()) {
                for (int theIndex = 0; theIndex < originalMenuArrayList.size(); theIndex++) {
                    originalMenuArrayList.get(theIndex).getGroupTabOrderMenuData().setIcon(adapter.getMainMenuItemsList().get(theIndex).getGroupTabOrderMenuData().getIcon());
                    if (!originalMenuArrayList.get(theIndex).equals(adapter.getMainMenuItemsList().get(theIndex))) {
                        break;
                    }

                    if (isCameFromGroupTabCustomization) {
                        for (TabOrderAndMenuData originalData :
                                originalTabOrderData) {
                            TabOrderAndMenuData currentSettings = adapter.getMainMenuItemsList().get(theIndex).getGroupTabOrderMenuData();
                            if (currentSettings.getKey().equals(originalData.getKey())
                                    && currentSettings.isIsvisible() != originalData.isIsvisible()
                                    && !currentSettings.getName().toLowerCase().equals(originalData.getName().toLowerCase())
                                    && currentSettings.getIcon() != originalData.getIcon()
                                    && !testEmpty(currentSettings.getViewOn()) && !testEmpty(originalData.getViewOn())
                                    && !currentSettings.getViewOn().equals(originalData.getViewOn())) {
                                break;
                            }
                        }
                    }

                }
            }
            enableSaveButton = true;
        }
        // During group creation save stays enabled regardless of edits, matching initViews.
        if(isCameFromGroupCreationProcess){
            enableSaveButton = true;
        }
        // The background follows the enabled state: green when savable, gray otherwise.
        btnSave.setEnabled(enableSaveButton);
        if (enableSaveButton) {
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        } else {
            btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        }
    }

    @OnClick({R.id.btnSave})
    protected void onClickListener(View view) {
        if (view.getId() == R.id.btnSave) {
            // Group mode posts the adapter's current order to the group's tab-order add-on.
            // Personal mode stores it locally and closes the screen.
            if (isCameFromGroupTabCustomization) {
                AddonModel addOnModel = GroupsManager.getInstance().getTabOrderAddOn();
                PostAddOnData data = new PostAddOnData();
                AddOnJsonData jData = new AddOnJsonData();
                jData.setType(IdenediEnums.KEY_JSON_DATA_TYPE_TAB_ORDER);
                ArrayList<TabOrderAndMenuData> arrayLists = new ArrayList<>();
                // The adapter's list is used, not originalMenuArrayList, so drags and edits made
                // in the adapter are what get saved.
                ArrayList<MainTabsViewPagerItem.MainTabMenu> list = adapter.getMainMenuItemsList();
                for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                    MainTabsViewPagerItem.MainTabMenu dataObj = list.get(listIndex);
                    // Rows with sub-tabs get a fresh nested Data carrying their icon, name,
                    // sub-tab keys, visibleBy and subtype 6. This mirrors the nested data that
                    // dataHandlingArray reads back when rebuilding groups.
                    if (dataObj.getGroupTabOrderMenuData().getSubTabs() != null && dataObj.getGroupTabOrderMenuData().getSubTabs().size() > 0) {
                        TabOrderAndMenuData.Data _data = new TabOrderAndMenuData.Data();
                        _data.setIcon(dataObj.getGroupTabOrderMenuData().getIcon());
                        _data.setName(dataObj.getGroupTabOrderMenuData().getName());
                        _data.setSubTabs(dataObj.getGroupTabOrderMenuData().getSubTabs());
                        _data.setSubtype(6);
                        _data.setVisibleBy(dataObj.getGroupTabOrderMenuData().getVisibleBy());
                        dataObj.getGroupTabOrderMenuData().setData(_data);
                    }
                    // Order is the 0-based display position, so rows [X, Y, Z] are saved with
                    // orders 0, 1 and 2.
                    dataObj.getGroupTabOrderMenuData().setOrder(listIndex);
                    arrayLists.add(dataObj.getGroupTabOrderMenuData());
                }

                Gson gson = new Gson();
                // Gson serializes the whole settings list as one JSON array string, which becomes
                // the add-on's data field.
                String theJsonData = gson.toJson(arrayLists);
                jData.setData(theJsonData);
                data.setAddOnJsonData(jData);
                callUpdateAddOnApi(data, addOnModel);
            } else {
                // The personal order is stored under "customMenu", and the flag is set to false so
                // the personal order is not overridden by the group order.
                preferencesHelper.saveObject("customMenu", adapter.getMainMenuItemsList());
                preferencesHelper.setBooleanPreference(KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);
                // Posted before finish so listeners rebuild their tabs from the saved menu.
                BusProvider.bus().post(new AppConfigChangeEvent());
                finish();
            }
        }
    }

    private void showCustomMenuOptionsSheet(MainTabsViewPagerItem.MainTabMenu data) {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_edit), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit"));
        if (data.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB)
            menuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));


        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, menuItems, item -> {
            switch (item.getTag()) {
                case "delete":
                    callDeleteAddonApi(data);
                    break;

                case "showHide":
                    data.getGroupTabOrderMenuData().setIsvisible(data.getGroupTabOrderMenuData().isIsvisible() == 1 ? 0 : 1);
                    adapter.updateObjectByData(data);
                    toggleSaveButton();
                    break;
                case "edit":
                    Intent intent = new Intent(this, CreateUpdateCustomTabActivity.class);
                    if (data.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                        String customTabInstanceKey = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(data.getGroupTabOrderMenuData().getKey());
                        AddonModel addonModelObj = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(customTabInstanceKey);
                        intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModelObj);
                    } else {
                        intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, data);
                    }
                    startActivityForResult(intent, IdenediEnums.REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY);
                    break;
            }
        });
    }

    /**
     * Post/ put addon configuration for tab order.
     *
     * @param data     post add on data object
     * @param addOnObj addon Object
     */
    private void callUpdateAddOnApi(PostAddOnData data, AddonModel addOnObj) {
        showProgress();
        // The add-on is written against the current group's Idenedi value. addOnObj comes from
        // getTabOrderAddOn and must be non-null, because its type is read on success.
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addOnObj, data, (code, error, response) -> {
            hideProgress();
            // On failure, only the error is shown; the list and flags are left unchanged.
            if (error != null) {
                showError(error);
            } else {
                // Only tab-order add-ons trigger the config refresh and follow-up. For other
                // types, the flow ends after the progress is hidden.
                if (addOnObj.getType().equals(ADD_ON_TYPE_TAB_ORDER)) {
                    showProgress();
                    AddonsManager.getInstance().appConfigHasChanged((code1, error1, response1) -> {
                        hideProgress();
                        if (error1 == null) {
                            // If the user already has a personal menu, they choose between the
                            // group order and their own. Without one, the new group order simply
                            // applies, and no extra broadcast is sent.
                            if (MainTabsManager.getInstance().isUserMenuCustomizationSaved()) {
                                ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.newInstance(
                                        ca.getResourceString(R.string.dialog_title_information),
                                        ca.getResourceString(R.string.dialog_message_group_menu_order_saved),
                                        ca.getResourceString(R.string.dialog_btn_positive_use_group_order),
                                        ca.getResourceString(R.string.dialog_btn_negative_keep_personal));
                                dialogFragment.setShouldShowCloseButton(false);
                                dialogFragment.setConfirmationDialogButtonsListener(new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                                    @Override
                                    public void onPositiveClicked() {
                                        // Choosing the group order sets the preference flag and
                                        // overwrites "customMenu" with an empty list, discarding
                                        // the personal order.
                                        preferencesHelper.setBooleanPreference(KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, true);
                                        preferencesHelper.saveObject("customMenu", new ArrayList<>());
                                        performActionOnSave(true);
                                    }

                                    @Override
                                    public void onNegativeClicked() {
                                        // Keeping the personal order leaves "customMenu"
                                        // untouched. Either choice then broadcasts and continues
                                        // through performActionOnSave.
                                        preferencesHelper.setBooleanPreference(KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);
                                        performActionOnSave(true);
                                    }
                                });
                                // The close button is hidden, so the dialog ends only through one
                                // of its two buttons.
                                dialogFragment.show(getSupportFragmentManager(), "");
                            } else {
                                performActionOnSave(false);
                            }
                        } else {
                            showError(error1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes a custom tab add on and removes its menu item from the list.
     *
     * @param data menu item to delete
     */
    private void callDeleteAddonApi(MainTabsViewPagerItem.MainTabMenu data) {
        showProgress();
        AddonsManager.getInstance().deleteAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(data.getGroupTabOrderMenuData().getKey()), (code, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // The row is removed from the adapter only after the server confirms the delete.
                // The config is then refreshed without rebuilding the list.
                adapter.deleteCustomMenuObject(data);
                showProgress();
                AddonsManager.getInstance().appConfigHasChanged((code1, error1, response1) -> {
                    hideProgress();
                });
            }
        });
    }

    /**
     * Performs the final action after saving: chooses the group when coming from group
     * creation, otherwise fetches the configurations again.
     */
    private void performActionOnSave(boolean shouldBroadCastAppConfigChanges) {
        // During group creation, saving hands off to GroupsManager.onChooseAGroup for the current
        // group object instead of reloading this screen.
        if (isCameFromGroupCreationProcess) {
            Member group = GroupsManager.getInstance().getLormetraGroupObject();
            GroupsManager.getInstance().onChooseAGroup(group, this);
            AndroidApplication.Companion.setShouldLandToProfile(true);
        } else {
            if (shouldBroadCastAppConfigChanges) {
                BusProvider.bus().post(new AppConfigChangeEvent());
            }
            // Reloading reruns fetchConfigurations, which posts its own AppConfigChangeEvent on
            // success and rebuilds the list through initObjects.
            fetchConfigurations();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the connect-apps or custom-tab editor request codes are
        // handled. Cancelled results leave the list as it is.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY || requestCode == REQ_CREATE_UPDATE_CUSTOM_TAB_ACTIVITY)) {
            // An edited tab sent back under KEY_EXTRA_MAIN_TAB_OBJECT is patched into the adapter
            // in place, without reloading from MainTabsManager.
            if (data != null && data.hasExtra(KEY_EXTRA_MAIN_TAB_OBJECT)) {
                MainTabsViewPagerItem.MainTabMenu dataa = data.getParcelableExtra(KEY_EXTRA_MAIN_TAB_OBJECT);
                adapter.updateObjectByData(dataa);
                showProgress();
                // Progress is shown for 4000 ms, then the save button is re-evaluated against the
                // updated adapter list.
                new Handler().postDelayed(() -> {
                    hideProgress();
                    toggleSaveButton();
                }, 4000);
            } else {
                // Without a returned tab, the list is rebuilt from MainTabsManager's current data,
                // without a server fetch.
                initObjects();
                // RESULT_OK is set so the screen that opened this one sees a result once it
                // closes.
                setResult(Activity.RESULT_OK);
            }
        }
    }
}
