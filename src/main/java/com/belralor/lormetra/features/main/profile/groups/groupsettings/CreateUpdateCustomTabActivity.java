/*
 * Lets the user create or edit one tab of the group's menu. The tab is either a custom-tab add-on
 * posted to the server or an existing main-menu or footer tab whose changes go back to the caller.
 * onCreate reads the intent extras into fields, then initViews, showAllLanguagesFields and
 * initObjects build the form. The type dropdown sets selectedTypeIndex, which
 * setupViewOnTypeSelection turns into the visible fields, and every edit calls toggleViewsEnable,
 * which runs performFormValidation to decide whether the save button is enabled. Saving goes from
 * onClickListener to callApi or callTildaPageApi, and ends either with the edited MainTabMenu in
 * the result intent or with callAddUpdateAddOnApi. That call posts the add-on, saves per-language
 * names through callLanguageApiOperations and refreshes the app config before finishing.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.FlexibleFlexboxLayoutManager;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.requests.groups.addons.PutTildaPageTabRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.menucustomization.classes.CustomTabDataSelectionActivity;
import com.belralor.lormetra.features.main.menucustomization.classes.CustomTabSelectionData;
import com.belralor.lormetra.features.main.news.createpost.PostToGroupsSelectionAdapter;
import com.belralor.lormetra.features.main.news.createpost.TagsChipAutoCompleteAdapter;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddEditAddOnsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.ConnectAppAccessDataForGroups;
import com.belralor.lormetra.features.main.profile.groups.connectapps.ConnectAppAccessDataForGroupsRecyclerAdapter;
import com.belralor.lormetra.features.main.profile.groups.connectapps.SelectGroupsForAddOnsAccessDataActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TopicBannerData;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.main.profile.groups.languages.Settings;
import com.belralor.lormetra.features.others.DefaultDropDownSelectionAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.ChipInfo;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;
import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.ion.Ion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields shared by the methods below, so the order in which onCreate sets
 * them matters. The intent extras fill customTabAddOn, mainTabMenu and the flags first, and only
 * then are the views configured from them.
 */
public class CreateUpdateCustomTabActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.etTabName)
    TextInputEditText etTabName;
    @BindView(R.id.etSelectTopic)
    TextInputEditText etSelectTopic;
    @BindView(R.id.etSelectRequests)
    TextInputEditText etSelectRequests;
    @BindView(R.id.layoutRequestCatalog)
    ConstraintLayout layoutRequestCatalog;
    @BindView(R.id.inputLayoutSelectRequest)
    TextInputLayout inputLayoutSelectRequest;

    @BindView(R.id.etmetaTitle)
    TextInputEditText etmetaTitle;
    @BindView(R.id.etmetaDesc)
    TextInputEditText etmetaDesc;
    @BindView(R.id.llbanner)
    ConstraintLayout llbanner;
    @BindView(R.id.tvBanner)
    AppCompatTextView tvBanner;

    @BindView(R.id.iplTabName)
    TextInputLayout iplTabName;
    @BindView(R.id.iplSelectTopic)
    TextInputLayout iplSelectTopic;
    @BindView(R.id.btnAddUpdate)
    Button btnAddUpdate;
    @BindView(R.id.txtchooseicon)
    AppCompatTextView txtchooseicon;
    @BindView(R.id.rvCustomTabIcons)
    RecyclerView rvCustomTabIcons;
    @BindView(R.id.switchRequest)
    SwitchCompat switchRequest;
    @BindView(R.id.layoutRequestSwitch)
    LinearLayout layoutRequestSwitch;
    @BindView(R.id.txtviewon)
    AppCompatTextView txtviewon;
    @BindView(R.id.rvVisibleOn)
    RecyclerView rvVisibleOn;
    @BindView(R.id.llContentView)
    LinearLayout llContentView;
    @BindView(R.id.layoutMetadata)
    LinearLayout layoutMetadata;
    @BindView(R.id.llVisibleOnSection)
    LinearLayout llVisibleOnSection;
    @BindView(R.id.cbWeb)
    CheckBox cbWeb;
    @BindView(R.id.rvlanguagesfields)
    RecyclerView rvlanguagesfields;
    @BindView(R.id.lllanguagesfields)
    LinearLayout lllanguagesfields;

    /**
     * Comma-joined names of the chosen request catalogues, built by setRequestCatalogDate with ",
     * " between entries. It is sent as the product name for type 3 and emptied when switchRequest
     * is turned on.
     */
    private String getSelectedRequestCatalogNames;
    /**
     * Comma-joined ids of the chosen request catalogues, parallel to the names above but joined
     * with a bare comma. For type 3 it replaces selectedTopicId as the product id in the posted
     * add-on.
     */
    private String selectedRequestCatalogIds;
    @BindView(R.id.cbMobile)
    CheckBox cbMobile;
    /**
     * Set by the "fooeterNavMenu" intent flag. When true, the icon picker and view-on checkboxes
     * are hidden, viewOn is forced to "Web" on save, and a successful save sets its result through
     * IntentDataForFooter instead of a bare RESULT_OK.
     */
    private boolean fooeterNavMenu;

    @BindView(R.id.actshownavigationmenu)
    AppCompatAutoCompleteTextView actshownavigationmenu;
    @BindView(R.id.actshownavigationtabs)
    AppCompatAutoCompleteTextView actshownavigationtabs;
    @BindView(R.id.actType)
    AppCompatAutoCompleteTextView actType;
    @BindView(R.id.iplSelectType)
    TextInputLayout iplSelectType;
    @BindView(R.id.iplshownavigationmenu)
    TextInputLayout iplshownavigationmenu;
    @BindView(R.id.iplshownavigationtabs)
    TextInputLayout iplshownavigationtabs;
    @BindView(R.id.aatSelectSubGroup)
    AppCompatAutoCompleteTextView aatSelectSubGroup;
    @BindView(R.id.layoutSubGroup)
    TextInputLayout layoutSubGroup;
    /**
     * Subgroup dropdown adapter, created only by setupSubGroupDropDown, which runs only for social
     * media menu tabs.
     */
    PostToGroupsSelectionAdapter adapter;
    /**
     * Group id already stored on the tab, read in setupSubGroupDropDown. Saving uses it only while
     * currentSelectGroupId is still null.
     */
    private String selectSubGroupId;
    /**
     * Group the user picked in the subgroup dropdown. When non-null it wins over selectSubGroupId
     * in callApi, callLanguageApiOperations and callAddUpdateAddOnApi.
     */
    private String currentSelectGroupId;
    /**
     * One listener serves both checkboxes, so ticking either rebuilds viewOn from both.
     * initObjects attaches it only after the saved state has been ticked, so restoring the
     * checkboxes does not rewrite viewOn.
     */
    private final CompoundButton.OnCheckedChangeListener viewOnCheckChangeListener = (compoundButton, b) -> onToggleViewOn();
    /**
     * Comma-joined platforms the tab shows on, such as "Web,Mobile". initObjects matches it by
     * substring, and onToggleViewOn rebuilds it from the checkboxes.
     */
    private String viewOn;
    /**
     * Tab type chosen in the type dropdown: 0 Topic, 1 Request, 2 Dashboard, 3 Request Catalogue,
     * 4 iFrame, 5 Web Link, 6 Tab Group, 7 Navigation Tab, 8 Design Pages, 9 Feeds, as mapped in
     * setupTypeDropDown. Most visibility, validation and payload choices below switch on this
     * value.
     */
    private int selectedTypeIndex;
    /**
     * Fixed labels of the web navigation menu. Their order matters because the saved web menu
     * value is the chosen index plus one.
     */
    ArrayList<String> navigationMenuList = new ArrayList<>();
    /**
     * Display names kept parallel to mainMenuNavigationItemsList, so a dropdown position is also
     * an index into that list.
     */
    ArrayList<String> navigationTabsList = new ArrayList<>();
    /**
     * Tabs a navigation tab may point to, filtered in onCreate. callApi, callAddUpdateAddOnApi and
     * IntentDataForFooter all read it at the navigation dropdown's selected index.
     */
    ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuNavigationItemsList = new ArrayList<>();
    private DefaultDropDownSelectionAdapter navigationSelectionDropDownAdapter;
    private DefaultDropDownSelectionAdapter navigationTabsSelectionDropDownAdapter;
    @BindView(R.id.nachoTvFeedStream)
    NachoTextView ntvFeedStream;
    @BindView(R.id.iplFeeStream)
    TextInputLayout iplFeeStream;
    /**
     * Feed stream chip adapter, created in setupFeedStreamTag and told about each chip added or
     * removed.
     */
    TagsChipAutoCompleteAdapter adapterTags;

    @BindView(R.id.tvFeedDesign)
    AppCompatAutoCompleteTextView tvFeedDesign;
    @BindView(R.id.tilCustomFeedDesign)
    TextInputLayout tilCustomFeedDesign;
    /**
     * Maps each feed stream key already used by some add-on, lower-cased, to its design title.
     * fetchStreamFeeds fills it before setupFeedStreamTag builds the chip suggestions, and
     * choosing an existing stream locks the design field to the stored title.
     */
    HashMap<String, String> alreadyCreatedStreamHashMap = new HashMap<>();
    /**
     * Subgroups passed in the intent; getSubGroupObjectBybGroupId searches it to turn saved
     * visible-by ids into members.
     */
    ArrayList<Member> subGroupList;
    private boolean isComingFromHomePage;
    /**
     * Per-language name fields. It stays null only when the group has no languages at all, and
     * several validation and save steps branch on that null.
     */
    FieldLanguagesAdapter langugaeFieldsAdapter;
    private boolean isfooterUtilities;
    private boolean isFooterEdit;
    /**
     * Page content returned by callTildaPageApi. callAddUpdateAddOnApi sends it in the iFrame
     * field for type 8, so it has to be set before that call.
     */
    private String tildaHtmlPage;
    private boolean isConnecteXeEdit;
    /**
     * Parent group id from remote config, used by setupSubGroupDropDown to fetch subgroups.
     */
    private String GROUP_ID;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        changeStatusBarColor(true);
        // Either parcelable extra may be absent. A customTabAddOn with an instance id is a saved
        // custom tab, and a non-null mainTabMenu is an existing menu tab. The boolean flags choose
        // between the footer, footer utilities, connect and home page variants of the screen.
        customTabAddOn = getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT);
        mainTabMenu = (MainTabsViewPagerItem.MainTabMenu) getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT);
        isfooterUtilities = getIntent().getBooleanExtra("isfooterUtilities", false);
        subGroupList = (ArrayList<Member>) getIntent().getSerializableExtra("subGroupList");
        isComingFromHomePage = getIntent().getBooleanExtra("isHomePage", false);
        isFooterEdit = getIntent().getBooleanExtra("isFooterEdit", false);
        fooeterNavMenu = getIntent().getBooleanExtra("fooeterNavMenu", false);
        isConnecteXeEdit = getIntent().getBooleanExtra("isConnecteXeEdit", false);
        // Builds the list of tabs a navigation tab may point to. It drops profile, social media,
        // chat, clock-in-out and add-row tabs and any whose custom tab type is 6. The filtered
        // order is kept, because the navigation dropdown index is later used to look entries up
        // here.
        if (getIntent().getParcelableArrayListExtra("mainMenuNavigationItemsList") != null) {
            ArrayList<MainTabsViewPagerItem.MainTabMenu> mainMenuNavigationItemsListtemp = getIntent().getParcelableArrayListExtra("mainMenuNavigationItemsList");
            for (int i = 0; i < mainMenuNavigationItemsListtemp.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu mainMenu = mainMenuNavigationItemsListtemp.get(i);
                int customTabType = ca.getCustomTabType(mainMenu);
                if (mainMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.PROFILE &&
                        mainMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.SOCIALMEDIA &&
                        mainMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.CHAT &&
                        mainMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT &&
                        mainMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.ADDROW && customTabType != 6) {
                    mainMenuNavigationItemsList.add(mainMenu);
                }
            }
        }
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        // A non-empty instance id means the add-on already exists on the server, so the screen
        // edits it and takes the type from the add-on. For type 7 none of the public properties
        // below are read, so name, topic and metadata stay unset here.
        if (customTabAddOn != null && !CommonObjects.testEmpty(customTabAddOn.getInstanceId())) {
            isEditMode = true;
            selectedTypeIndex = AddonsManager.getInstance().getCustomTabTypeByAddOn(customTabAddOn);
            if(selectedTypeIndex != 7) {
                tabName = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_NAME);
                // The same product id key feeds both selectedTopicId and
                // selectedRequestCatalogIds; which one is posted depends on selectedTypeIndex at
                // save time.
                selectedTopicId = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
                selectedTopicSlug = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_SLUG);
                selectedRequestCatalogIds = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
                getSelectedRequestCatalogNames = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_NAME);

                String metaTitle = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_META_TITLE);
                String metaDes = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_META_DESCRIPTION);
                // Footer tabs have no icon or view-on. For the others the icon is stored as a
                // numeric string, so Integer.parseInt throws if it holds anything else.
                if (!fooeterNavMenu) {
                    if (customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_ICON)) {
                        selectedIcon = Integer.parseInt((String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_ICON));
                    }
                    // An add-on saved without a view-on value is treated as shown on both
                    // platforms, so initObjects later ticks both checkboxes.
                    if (!customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)) {
                        viewOn = "Web,Mobile";
                    } else {
                        viewOn = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                    }
                }
                // For a Request Catalogue, stored names mean specific catalogues were chosen, so
                // the switch is off and the picker shown. Empty names mean the switch is on and
                // the picker hidden. The switch listener is attached only later in initViews, so
                // these setChecked calls do not clear the stored ids and names.
                if (selectedTypeIndex == 3) {
                    layoutRequestCatalog.setVisibility(View.VISIBLE);
                    if (!CommonObjects.testEmpty(getSelectedRequestCatalogNames)) {
                        etSelectRequests.setText(getSelectedRequestCatalogNames);
                        switchRequest.setChecked(false);
                        inputLayoutSelectRequest.setVisibility(View.VISIBLE);
                        llVisibleOnSection.setVisibility(View.GONE);
                    } else {
                        switchRequest.setChecked(true);
                        inputLayoutSelectRequest.setVisibility(View.GONE);
                        llVisibleOnSection.setVisibility(View.VISIBLE);
                    }
                }
                if (selectedTypeIndex == 9) {
                    iplFeeStream.setVisibility(View.VISIBLE);
                }
                etmetaTitle.setText(metaTitle);
                etmetaDesc.setText(metaDes);
            }
        } else {
            // A new tab starts from a blank add-on typed as a custom tab. selectedIcon -1 marks
            // that no icon is chosen, so performFormValidation's icon-above-0 test fails until the
            // user picks one. The ids start as empty strings rather than null.
            customTabAddOn = new AddonModel();
            customTabAddOn.setType(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB);

            selectedIcon = -1;
            selectedTopicId = "";
            selectedRequestCatalogIds = "";
            getSelectedRequestCatalogNames = "";
        }
        // Runs after the add-on branch, so an existing menu tab's own name, view-on, metadata and
        // icon win. When no add-on extra was given, customTabAddOn is still the blank model
        // created above.
        if (mainTabMenu != null) {
            isEditMode = true;
            tabName = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(mainTabMenu, false);
            viewOn = MainTabsManager.getInstance().getViewOnFromMainTabMenu(mainTabMenu);
            etmetaTitle.setText(mainTabMenu.getGroupTabOrderMenuData().getMetaTitle());
            etmetaDesc.setText(mainTabMenu.getGroupTabOrderMenuData().getMetaDescription());
            selectedIcon = mainTabMenu.getGroupTabOrderMenuData().getIcon();
        }
        // Order matters here. initViews reads isEditMode for the titles and attaches the switch
        // listener, and showAllLanguagesFields creates the language adapter. initObjects then
        // relies on that adapter when it disables options for menu tabs, and toggleViewsEnable
        // checks the same adapter.
        initViews();
        showAllLanguagesFields();
        initObjects();

        // Footer and connect screens replace isEditMode with isFooterEdit after the form is built,
        // so a footer screen opened without that flag is treated as new when saving. The type-0
        // branches below read mainTabMenu's key.
        if(fooeterNavMenu || isConnecteXeEdit){
            isEditMode = isFooterEdit;
            txtchooseicon.setVisibility(View.GONE);
            rvCustomTabIcons.setVisibility(View.GONE);
            txtviewon.setVisibility(View.GONE);
            cbWeb.setVisibility(View.GONE);
            cbMobile.setVisibility(View.GONE);
            if (isEditMode && selectedTypeIndex == 7) {
                iplshownavigationtabs.setVisibility(View.VISIBLE);
                hideShowTabData(View.GONE);
            }else if (selectedTypeIndex == 0 && (mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat") || mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile") || mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("customersservice") || mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language"))) {
                // The chat, profile, customersservice and language tabs are fixed. Their
                // visible-on options are disabled, and hideAll locks the name and hides type,
                // topic, metadata and banner.
                if (visibleOnAdapter != null) {
                    visibleOnAdapter.setOptionsDisable(true);
                }
                hideAll();
            } else if (selectedTypeIndex == 0) {
                // Any other type-0 footer tab shows the name and topic fields and reloads the
                // saved topic name.
                iplTabName.setVisibility(View.VISIBLE);
                iplSelectTopic.setVisibility(View.VISIBLE);
                setupTopicName();
            }
            // The navigation tabs dropdown is built for every footer or connect screen. It runs
            // after isEditMode has its final value, because setupNavigationTabs preselects an
            // entry only when editing.
            setupNavigationTabs();
        }
    }

    /**
     * Lays out a fixed footer tab. The icon picker and Web checkbox are shown, while Mobile, type,
     * navigation menu, topic, metadata and banner are hidden. The name field is disabled and
     * dimmed to 0.6 alpha.
     */
    private void hideAll() {
        txtchooseicon.setVisibility(View.VISIBLE);
        rvCustomTabIcons.setVisibility(View.VISIBLE);
        txtviewon.setVisibility(View.VISIBLE);
        cbWeb.setVisibility(View.VISIBLE);
        cbMobile.setVisibility(View.GONE);
        iplSelectType.setVisibility(View.GONE);
        iplshownavigationmenu.setVisibility(View.GONE);
        iplTabName.setEnabled(false);
        iplTabName.setAlpha(0.6f);
        iplSelectTopic.setVisibility(View.GONE);
        layoutMetadata.setVisibility(View.GONE);
        llbanner.setVisibility(View.GONE);
    }

    private void initViews() {

        // Title priority is create by default, update custom tab when editing, update tab when
        // editing a menu tab, and the home page title over all of them. For example, a home page
        // edit of a menu tab still shows the home page title.
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_create_custom_tab));
        if (isEditMode) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_update_custom_tab));
            if (mainTabMenu != null) {
                tvToolbarTitle.setText(ca.getResourceString(R.string.title_update_tab));
            }
            btnAddUpdate.setText(ca.getResourceString(R.string.btn_update));
        }
        if (isComingFromHomePage) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_home_page_tab));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        // The delete menu is offered only for a saved add-on. A footer edit re-reads the add-on
        // from the intent and shows the menu only when it has an instance id.
        if (isFooterEdit) {
            customTabAddOn = getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT);
        }
        // The overflow menu holds a single delete item. Its "delete" tag routes to
        // callDeleteAddonApi with the add-on's instance id.
        if ((isEditMode || isFooterEdit) && customTabAddOn != null && !CommonObjects.testEmpty(customTabAddOn.getInstanceId())) {
            ibToolbarRight.setVisibility(View.VISIBLE);
            ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white);
            ibToolbarRight.setOnClickListener(v -> {
                ArrayList<AppManager.DynamicBottomSheetMenuItem> dynamicBottomSheetMenuItems = new ArrayList<>();
                dynamicBottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.action_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));
                AppManager.getInstance().showDynamicBottomSheetOptionMenu((BaseActivity) CreateUpdateCustomTabActivity.this, dynamicBottomSheetMenuItems, item -> {
                    if ("delete".equals(item.getTag())) {
                        callDeleteAddonApi(customTabAddOn.getInstanceId());
                    }
                });
            });
            // A custom tab whose isDefaultTab property parses to 1 cannot be deleted, so the
            // button is made invisible; INVISIBLE keeps its toolbar space. parseInt throws if that
            // property is not numeric, and requireNonNull throws if it is null.
            if (customTabAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB) && customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_IS_DEFAULT_TAB) && Integer.parseInt(Objects.requireNonNull((String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_IS_DEFAULT_TAB))) == 1) {
                ibToolbarRight.setVisibility(View.INVISIBLE);
            }
        }
        // customTabAddOn can be null here only after the footer-edit re-read above found no add-on
        // extra, since onCreate otherwise leaves a model in place.
        if (isComingFromHomePage && customTabAddOn == null) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        // The button starts disabled; only toggleViewsEnable turns it on, after a change passes
        // validation.
        btnAddUpdate.setEnabled(false);
        // For iFrame and Web Link the topic field holds a typed URL, checked when it loses focus.
        // A valid iFrame URL is also fetched by callCheckIframeUrl to see whether it may be
        // framed, with a null language field, so only the button state is affected. An invalid URL
        // shows an error and disables the button, and an empty one is left alone.
        etSelectTopic.setOnFocusChangeListener((view, focus) -> {
            if (!focus) {
                if (selectedTypeIndex == 4 || selectedTypeIndex == 5) {
                    if (!Objects.requireNonNull(etSelectTopic.getText()).toString().trim().isEmpty()) {
                        if (CommonObjects.isValidUrl(etSelectTopic.getText().toString().trim())) {
                            iplSelectTopic.setError(null);
                            if (selectedTypeIndex == 4) {
                                callCheckIframeUrl(etSelectTopic.getText().toString(), null);
                            }
                            toggleViewsEnable(isNetworkConnected);
                        } else {
                            toggleViewsEnable(false);
                            iplSelectTopic.setError(ca.getResourceString(R.string.invalidurl));
                        }
                    }
                }
            }
        });
        etSelectTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the first visible-on row named after the tab content: the topic text when
            // present, otherwise the type text. For example, the row is named "iFrame" once the
            // URL is cleared. A clock-in-out menu tab keeps its own tab name instead.
            @Override
            public void afterTextChanged(Editable s) {
                if (visibleOnAdapter != null && visibleOnAdapter.getItemCount() > 0) {

                    ConnectAppAccessDataForGroups accessDataForGroups = (ConnectAppAccessDataForGroups) visibleOnAdapter.getFilteredList().get(0);
                    if (mainTabMenu != null && mainTabMenu.getMainTabType() != null && mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT) {

                        accessDataForGroups.setName(mainTabMenu.getGroupTabOrderMenuData().getName());
                    } else {
                        String etTabNameString = CommonObjects.getEditTextValue(actType);
                        if (!CommonObjects.testEmpty(s.toString())) {
                            etTabNameString = CommonObjects.getEditTextValue(etSelectTopic);
                        }

                        accessDataForGroups.setName(etTabNameString);
                    }
                    visibleOnAdapter.updatedObject(accessDataForGroups);
                }
                // An emptied URL clears the error and disables the button; a non-empty URL is only
                // re-checked when focus leaves the field.
                if (selectedTypeIndex == 4 || selectedTypeIndex == 5) {
                    if (Objects.requireNonNull(etSelectTopic.getText()).toString().trim().isEmpty()) {
                        iplSelectTopic.setError(null);
                        toggleViewsEnable(false);
                    }
                }
                // Feeds uses the same emptiness test to clear the stream field's error and disable
                // the button.
                if (selectedTypeIndex == 9) {
                    if (Objects.requireNonNull(etSelectTopic.getText()).toString().trim().isEmpty()) {
                        iplFeeStream.setError(null);
                        toggleViewsEnable(false);
                    }
                }
            }
        });
        // Switch on means all catalogues: the picker is hidden and the stored ids and names are
        // emptied, so an empty selection is posted. Switch off passes false to toggleViewsEnable,
        // so the button stays disabled until setRequestCatalogDate returns a pick.
        switchRequest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                inputLayoutSelectRequest.setVisibility(View.GONE);
                selectedRequestCatalogIds = "";
                getSelectedRequestCatalogNames = "";
                etSelectRequests.setText("");
            } else {
                inputLayoutSelectRequest.setVisibility(View.VISIBLE);
            }
            toggleViewsEnable(isChecked);
        });
    }

    /**
     * Fills the navigation tab dropdown from mainMenuNavigationItemsList. For a footer edit, the
     * tab being edited is appended to that list first, so it appears as a choice and stays
     * index-aligned with navigationTabsList.
     */
    private void setupNavigationTabs() {
        navigationTabsList.clear();
        if (mainTabMenu != null) {
            if (isFooterEdit) {
                int size = navigationTabsList.size();
                mainMenuNavigationItemsList.add(mainTabMenu);
            }
        }
        for (int i = 0; i < mainMenuNavigationItemsList.size(); i++) {
            navigationTabsList.add(mainMenuNavigationItemsList.get(i).getGroupTabOrderMenuData().getName());
        }
        navigationTabsSelectionDropDownAdapter = new DefaultDropDownSelectionAdapter(this, navigationTabsList);
        navigationTabsSelectionDropDownAdapter.setMultiSelectionEnabled(false); // single select only
        actshownavigationtabs.setAdapter(navigationTabsSelectionDropDownAdapter);
        actshownavigationtabs.setText(navigationTabsSelectionDropDownAdapter.getSelectedValuesCommaSeparated());
        // Editing preselects the first entry whose name matches the edited tab's name, ignoring
        // case. With no match the dropdown stays empty until the user picks.
        if (isEditMode && isFooterEdit && mainTabMenu != null) {
            int navigationTabsIndex = -1;
            for (int i = 0; i < mainMenuNavigationItemsList.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu mainTabMenu1 = mainMenuNavigationItemsList.get(i);
                if (mainTabMenu1.getGroupTabOrderMenuData().getName().equalsIgnoreCase(mainTabMenu.getGroupTabOrderMenuData().getName())) {
                    navigationTabsIndex = i;
                    break;
                }
            }
            if (navigationTabsIndex != -1) {
                navigationTabsSelectionDropDownAdapter.setSelectedIndex(navigationTabsIndex);
                actshownavigationtabs.setText(navigationTabsList.get(navigationTabsIndex));
            }
        }
        actshownavigationtabs.setOnClickListener(view -> {
            actshownavigationtabs.showDropDown();
        });
        // Single choice: the previous selection is cleared before the new position is stored.
        // Saving reads this index back into mainMenuNavigationItemsList.
        actshownavigationtabs.setOnItemClickListener((parent, view, position, id) -> {
            navigationTabsSelectionDropDownAdapter.clearSelectionValue();
            navigationTabsSelectionDropDownAdapter.setSelectedIndex(position);
            navigationTabsSelectionDropDownAdapter.addDeleteMultiSelectionValue(navigationTabsList.get(position));
            actshownavigationtabs.setText(navigationTabsSelectionDropDownAdapter.getSelectedValuesCommaSeparated());
            toggleViewsEnable(isNetworkConnected);
        });
    }

    /**
     * Four fixed web-menu choices. initObjects and callApi convert between the saved value and
     * this list as index plus one, so reordering the entries changes what saved values mean. For
     * example "Sign up" at index 1 is saved as "2".
     */
    private void setupNavigationmenu() {
        navigationMenuList.clear();
        navigationMenuList.add("Sign in");
        navigationMenuList.add("Sign up");
        navigationMenuList.add("Sign in & Sign up");
        navigationMenuList.add("Profile");
        navigationSelectionDropDownAdapter = new DefaultDropDownSelectionAdapter(this, navigationMenuList);
        navigationSelectionDropDownAdapter.setMultiSelectionEnabled(false); // single select only
        actshownavigationmenu.setAdapter(navigationSelectionDropDownAdapter);
        actshownavigationmenu.setText(navigationSelectionDropDownAdapter.getSelectedValuesCommaSeparated());

        actshownavigationmenu.setOnClickListener(view -> {
            actshownavigationmenu.showDropDown();
        });
        // Picking an entry replaces the previous choice and re-checks the save button against the
        // network state.
        actshownavigationmenu.setOnItemClickListener((parent, view, position, id) -> {
            navigationSelectionDropDownAdapter.clearSelectionValue();
            navigationSelectionDropDownAdapter.setSelectedIndex(position);
            navigationSelectionDropDownAdapter.addDeleteMultiSelectionValue(navigationMenuList.get(position));
            actshownavigationmenu.setText(navigationSelectionDropDownAdapter.getSelectedValuesCommaSeparated());
            toggleViewsEnable(isNetworkConnected);
        });
    }

    /**
     * Collects every feed stream already used by some add-on into alreadyCreatedStreamHashMap.
     * Keys are lower-cased and the first add-on seen for a key sets its title. Streams "News" with
     * design media and "news" with design feed therefore give one entry, "news", with the media
     * title.
     */
    private void fetchStreamFeeds() {
        showProgress();
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((index, error, data) -> {
            if (error == null) {
                AddonsResponseBean responseBean = (AddonsResponseBean) data;
                ArrayList<AddonModel> addonsList = responseBean.getAllAddonsList();
                for (int i = 0; i < addonsList.size(); i++) {
                    HashMap<String, String> publicProperties = addonsList.get(i).getPublicProperties();
                    if (publicProperties.containsKey(IdenediEnums.KEY_FEED_STREAM)) {
                        String streamKey = Objects.requireNonNull(publicProperties.get(IdenediEnums.KEY_FEED_STREAM)).toLowerCase();
                        String streamDesignKey = "feed";
                        if (publicProperties.containsKey(IdenediEnums.KEY_FEED_STREAM_DESIGN)) {
                            streamDesignKey = Objects.requireNonNull(publicProperties.get(IdenediEnums.KEY_FEED_STREAM_DESIGN)).toLowerCase();
                        }
                        if (!alreadyCreatedStreamHashMap.containsKey(streamKey)) {
                            // A stream keyed blog always gets the blog title, whatever design its
                            // add-on names.
                            if (streamKey.equals("blog")) {
                                alreadyCreatedStreamHashMap.put(streamKey, ca.getResourceString(R.string.blog));
                            } else {
                                alreadyCreatedStreamHashMap.put(streamKey, getStreamDesignTitle(streamDesignKey));
                            }
                        }
                    }
                }
                // Ensures blog is offered as a stream even when no add-on declared it.
                if (!alreadyCreatedStreamHashMap.containsKey("blog") && !alreadyCreatedStreamHashMap.containsKey("Blog")) {
                    alreadyCreatedStreamHashMap.put("blog", ca.getResourceString(R.string.blog));
                }
            }
            // Runs on error too, so the chip input is set up even with an empty or partial map.
            setupFeedStreamTag();
            hideProgress();
        }, false);
    }

    /**
     * Maps a stored design key to its localized title; feed and any unknown key get the feed
     * title.
     */
    private String getStreamDesignTitle(String design) {
        switch (design) {
            case "blog":
                return ca.getResourceString(R.string.blog);
            case "media":
                return ca.getResourceString(R.string.media);
            case "feed":
            default:
                return ca.getResourceString(R.string.feed);
        }
    }

    /**
     * Inverse of getStreamDesignTitle, comparing against the localized titles. Any text that is
     * neither the blog nor the media title maps to "feed".
     */
    private String getKeyByDesignName(String design) {
        if (design.equals(ca.getResourceString(R.string.blog))) {
            return "blog";
        } else if (design.equals(ca.getResourceString(R.string.media))) {
            return "media";
        } else {
            return "feed";
        }
    }

    public void callCheckIframeUrl(String iframeUrl, FieldLanguageDAO languageDAO) {
        showProgress();
        if (!iframeUrl.contains("http")) {
            iframeUrl = "https://" + iframeUrl;
        }
        Ion.with(getApplicationContext()).load(iframeUrl)
                .asString().withResponse().
                setCallback((e, result) -> {
                    hideProgress();
                    if (result != null) {
                        Multimap multimap = result.getHeaders().getHeaders().getMultiMap();
                        // Both the lower-case and the canonical spelling of the header name are
                        // looked up. A match shows an information dialog and disables the button.
                        if (multimap.containsKey("x-frame-options") || multimap.containsKey("X-Frame-Options")) {
                            // the URL denies being framed through X-Frame-Options, so it cannot be used as an iFrame
                            showAppThemeConfirmationDialog(ca.getResourceString(R.string.dialog_title_information),
                                    ca.getResourceString(R.string.dialog_msg_iframe_url),
                                    ca.getResourceString(R.string.dialog_btn_positive_ok), "", null);
                            if (languageDAO != null) {
                                languageDAO.setValidate(false);
                            }
                            toggleViewsEnable(false);
                        } else {
                            // the URL may be opened in an iFrame
                            if (languageDAO != null) {
                                languageDAO.setValidate(true);
                            }
                        }
                    } else {
                        // No response at all, such as a network failure, marks the field valid so
                        // it does not block saving. The button state is left as it was.
                        if (languageDAO != null) {
                            languageDAO.setValidate(true);
                        }
                    }
                });
    }


    /*
     * Shows the language fields of the tab. In edit mode each field is filled from the
     * group's saved tab languages.
     * */
    private void showAllLanguagesFields() {
        // Only enabled languages other than "en" get a field. The adapter is created whenever the
        // group has any language, even when no field results, so langugaeFieldsAdapter is non-null
        // from then on. This runs again on every type pick, rebuilding the fields from saved data.
        ArrayList<GroupLanguageDAO> groupLanguageDAO = GroupsManager.getInstance().getGroupLanguages();
        if (groupLanguageDAO.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvlanguagesfields.setLayoutManager(layoutManager);
            ArrayList<FieldLanguageDAO> fields = new ArrayList<>();
            // Saved values are looked up by the add-on's instance id, or else by the menu tab's
            // key. A new tab has an empty key, so its fields start blank and enabled.
            String tabKey = "";
            if (customTabAddOn != null && !CommonObjects.testEmpty(customTabAddOn.getInstanceId())) {
                tabKey = customTabAddOn.getInstanceId();
            } else if (mainTabMenu != null) {
                tabKey = mainTabMenu.getGroupTabOrderMenuData().getKey();
            }
            for (int i = 0; i < groupLanguageDAO.size(); i++) {
                GroupLanguageDAO groupLanguageDAO1 = groupLanguageDAO.get(i);
                if (groupLanguageDAO1.isEnable() && !Objects.equals(groupLanguageDAO1.getLanguageKey(), "en")) {
                    FieldLanguageDAO fieldLanguageDAO = new FieldLanguageDAO();
                    fieldLanguageDAO.setLanguage(groupLanguageDAO1.getLanguage());
                    fieldLanguageDAO.setEnable(true);
                    fieldLanguageDAO.setLanguageKey(groupLanguageDAO1.getLanguageKey());
                    fieldLanguageDAO.setTabKey(tabKey);
                    if (!tabKey.isEmpty()) {
                        HashMap<String, Settings> hashMap = groupLanguageDAO1.getHashMapTabsList();
                        try {
                            // Saved per-tab settings are keyed without the first "custom tab"
                            // text, so a key "custom tab12" is looked up as "12". The Settings
                            // object is round-tripped through Gson into a JSONObject. getString
                            // throws when name or isEnable is missing, and the catch then leaves
                            // the field with its defaults but still adds it.
                            if (hashMap != null && hashMap.get(tabKey.replaceFirst("custom tab", "")) != null) {
                                String jsonNullString = new Gson().toJson(hashMap.get(tabKey.replaceFirst("custom tab", "")));
                                JSONObject jsonObject = new JSONObject(jsonNullString);
                                String name = jsonObject.getString("name");
                                String isEnable = jsonObject.getString("isEnable");
                                if (jsonObject.has("url")) {
                                    String url = jsonObject.getString("url");
                                    fieldLanguageDAO.setLanguageUrl(url);
                                }
                                // Only "1", in any letter case, counts as enabled.
                                fieldLanguageDAO.setEnable(isEnable.equalsIgnoreCase("1"));
                                fieldLanguageDAO.setValue(name);
                            } else {
                                // With no saved settings, a menu tab's field is prefilled from
                                // getMenuDisplayNameByArabic of the tab's name.
                                if (mainTabMenu != null) {
                                    fieldLanguageDAO.setValue(MainTabsManager.getInstance().getMenuDisplayNameByArabic(mainTabMenu.getGroupTabOrderMenuData().getName()));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    fields.add(fieldLanguageDAO);
                }
            }
            // The language section appears only when at least one field was built.
            if (fields.size() > 0) {
                lllanguagesfields.setVisibility(View.VISIBLE);
            }
            langugaeFieldsAdapter = new FieldLanguagesAdapter(getApplicationContext(), fields, "");
            // The per-language URL column is shown only for a home page iFrame tab.
            langugaeFieldsAdapter.setIsShowUrl(isComingFromHomePage && selectedTypeIndex == 4);
            rvlanguagesfields.setAdapter(langugaeFieldsAdapter);
            // A URL entered in a field triggers the frame check for that field. The button is
            // enabled only when the field's checked state and the network both allow it.
            langugaeFieldsAdapter.setAdapterListener((isChecked, url, fieldLanguageDAO) -> {
                if (!CommonObjects.testEmpty(url)) {
                    callCheckIframeUrl(url, fieldLanguageDAO);
                }
                toggleViewsEnable(isChecked && isNetworkConnected);
            });
        }
    }


    /*
     * Writes the tab's name, url and enable state per language into the group languages add-on
     * and saves that add-on on the server.
     * */
    private void callLanguageApiOperations(String tab) {

        // The group languages add-on is read from preferences. Its KEY_JSON_DATA property is a
        // JSON object mapping each language key to a map of tab key to Settings.
        AddonModel groupLanguagesAddOns = (AddonModel) preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), AddonModel.class);
        for (int i = 0; i < langugaeFieldsAdapter.getFilteredList().size(); i++) {
            FieldLanguageDAO fieldLanguageDAO = (FieldLanguageDAO) langugaeFieldsAdapter.getFilteredList().get(i);
            if (groupLanguagesAddOns != null) {

                try {
                    // The JSON is parsed again on each pass and written back at the end of it, so
                    // each field's change builds on the ones before.
                    String jsonMapString = (String) groupLanguagesAddOns.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);
                    Type type = new TypeToken<HashMap<String, Object>>() {
                    }.getType();
                    HashMap<String, Object> hashMap = new Gson().fromJson(jsonMapString, type);
                    if (hashMap != null) {
                        String isEnable = "0";
                        if (fieldLanguageDAO.isEnable()) {
                            isEnable = "1";
                        }
                        HashMap<String, Object> langs;
                        // A language missing from the JSON starts with an empty map.
                        langs = new Gson().fromJson(new Gson().toJson(hashMap.get(fieldLanguageDAO.getLanguageKey())), HashMap.class);
                        if (langs == null) {
                            langs = new HashMap<>();
                        }
                        Gson gson = new Gson();
                        // A non-empty tab argument adds or replaces that key with fresh Settings;
                        // callAddUpdateAddOnApi passes the post response text here. An empty
                        // argument updates only an entry already stored under the field's stripped
                        // tab key, leaving other tabs untouched. For example, an enabled "ar"
                        // field valued "X" is stored under the key with enable "1", name "X" and
                        // its URL.
                        if (tab != null && !tab.isEmpty()) {
                            String value = fieldLanguageDAO.getValue();
                            String url = fieldLanguageDAO.getLanguageUrl();
                            Settings settings = new Settings();
                            settings.setEnable(isEnable);
                            settings.setName(value);
                            settings.setUrl(url);
                            langs.put(tab, settings);
                            hashMap.put(fieldLanguageDAO.getLanguageKey(), langs);
                        } else {
                            String tabKey = Objects.requireNonNull(fieldLanguageDAO.getTabKey()).replaceFirst("custom tab", "");
                            if (!tabKey.isEmpty()) {
                                String jsonString = gson.toJson(langs.get(tabKey));
                                if (jsonString != null && !jsonString.equalsIgnoreCase("null")) {
                                    Settings lang = gson.fromJson(jsonString, Settings.class);
                                    lang.setName(fieldLanguageDAO.getValue());
                                    lang.setUrl(fieldLanguageDAO.getLanguageUrl());
                                    lang.setEnable(isEnable);
                                    langs.put(tabKey, lang);
                                }
                                hashMap.put(fieldLanguageDAO.getLanguageKey(), langs);
                            }
                        }
                    }
                    // The map is written back even when nothing changed. A parse failure is
                    // reported to Crashlytics, and that field's change is skipped.
                    groupLanguagesAddOns.getPublicProperties().put(IdenediEnums.KEY_JSON_DATA, new Gson().toJson(hashMap)); // save updated field
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        }

        // save data
        String lormetraGroupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        groupLanguagesAddOns.getPublicProperties().put(IdenediEnums.KEY_ADDON_GROUP_IDENEDI, lormetraGroupId);
        groupLanguagesAddOns.setUserIdenedi(GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
        PostAddOnData postAddOnData = new PostAddOnData();
        postAddOnData.setGroupIdenedi(lormetraGroupId);
        // The add-on is posted under the root group, with the subgroup id taken from the current
        // pick or, failing that, the saved one.
        if (currentSelectGroupId != null) {
            postAddOnData.setGroupId(currentSelectGroupId);
        } else {
            postAddOnData.setGroupId(selectSubGroupId);
        }
        AddOnJsonData jsonData = new AddOnJsonData();
        jsonData.setType(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES);
        postAddOnData.setAddOnJsonData(jsonData);
        groupLanguagesAddOns.setGroupLanguageAddOn(true);
        // The overloaded callAddUpdateAddOnApi posts the add-on, stores it back in preferences and
        // finishes the screen on success.
        callAddUpdateAddOnApi(postAddOnData, groupLanguagesAddOns);
    }

    // here used post-put addon request for saving language data on server
    private void callAddUpdateAddOnApi(PostAddOnData postAddOnData, AddonModel addonModel) {
        showProgress();

        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addonModel, postAddOnData, (index, error, data) -> {
            if (error != null) {
                hideProgress();
                showError(error);
            } else {
                //add updated data into sharedPrefs
                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), addonModel);
                // Saving to preferences first means the next callLanguageApiOperations reads the
                // updated JSON. If the config refresh fails, progress is hidden and the screen
                // stays open without an error message.
                AddonsManager.getInstance().appConfigHasChanged((index1, error1, data1) -> {
                    hideProgress();
                    if (error1 == null) {
                        if (fooeterNavMenu) {
                            IntentDataForFooter();
                        } else {
                            setResult(Activity.RESULT_OK);
                        }
                        finish();
                    }
                });

            }
        });
    }

    /**
     * Rows describing who can see the tab. The first row's name follows the topic text, and the
     * selected rows become the visible-by list on save.
     */
    private ConnectAppAccessDataForGroupsRecyclerAdapter visibleOnAdapter;
    /**
     * Icon id, where -1 means none is chosen and home page tabs start at 1. Saving reads the
     * picker's current id back into it.
     */
    private int selectedIcon;
    /**
     * Non-null when an existing menu tab is edited. Most of its changes go back to the caller in
     * the result intent rather than to the server.
     */
    private MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    /**
     * Set for saved add-ons and menu tabs, then replaced by isFooterEdit on footer and connect
     * screens. It locks the type dropdown and decides whether saved values are restored into the
     * fields.
     */
    private boolean isEditMode;
    /**
     * The add-on being edited or created. It is non-null after onCreate, and stays so unless the
     * footer re-read in initViews found no extra. Its public properties also carry the banner JSON
     * from the banner editor to the save.
     */
    private AddonModel customTabAddOn;
    private String tabName;
    /**
     * Id returned by the topic, request, dashboard or design page picker; a new tab starts with an
     * empty string.
     */
    private String selectedTopicId;

    /**
     * Slug sent with the product id; only a type-0 pick updates it.
     */
    private String selectedTopicSlug;
    private SelectCustomTabIconRecyclerAdapter chooseTabIconAdapter;

    private void initObjects() {
        // Icons come first, then the type dropdown, which sets selectedTypeIndex for new tabs; the
        // steps below read that index. An existing menu tab outside the footer has a fixed type,
        // so its type and topic fields are hidden instead.
        setupAdapter();
        if (mainTabMenu != null && !isFooterEdit) {
            iplSelectType.setVisibility(View.GONE);
            iplSelectTopic.setVisibility(View.GONE);
        } else {
            setupTypeDropDown();
        }

        if (isEditMode) {
            // The connect customersservice tab is always shown under the fixed name "Reception".
            if (isConnecteXeEdit && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("customersservice")) {
                tabName =  "Reception";
            }
            etTabName.setText(tabName);
            // Fixed footer tabs and the connect customersservice tab restore only the Web
            // checkbox, since their Mobile box is hidden. Other footer tabs restore neither, and
            // all remaining tabs restore both. Matching ignores case, so "Web,Mobile" ticks both
            // boxes.
            if ((fooeterNavMenu &&  (mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat") || mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile") || mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")))
                    || ((isConnecteXeEdit && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("customersservice")))) {
                if (viewOn.toLowerCase().contains("web")) {
                    cbWeb.setChecked(true);
                }
            }else if (!fooeterNavMenu) {
                if (viewOn.toLowerCase().contains("web")) {
                    cbWeb.setChecked(true);
                }
                if (viewOn.toLowerCase().contains("mobile")) {
                    cbMobile.setChecked(true);
                }
            }
            // Restored values count as unchanged, so in edit mode the button starts disabled.
            toggleViewsEnable(false);
            if (selectedTypeIndex == 4) {
                etSelectTopic.setText((CharSequence) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_iFrame));
            }
            if (selectedTypeIndex == 5) {
                etSelectTopic.setText((CharSequence) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_weblink));
            }
            // A Feeds tab restores its stream as one chip whose text and data are both the stored
            // stream key.
            if (selectedTypeIndex == 9) {
                ArrayList<ChipInfo> list = new ArrayList<>();
                list.add(new ChipInfo((CharSequence) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM),
                        customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM)));
                ntvFeedStream.setTextWithChips(list);
            }
        }

        cbWeb.setOnCheckedChangeListener(viewOnCheckChangeListener);
        cbMobile.setOnCheckedChangeListener(viewOnCheckChangeListener);
        setiFrameData();
        // Fetches the streams asynchronously; the chip input is configured only when the fetch
        // returns.
        fetchStreamFeeds();
        // The catalogue picker needs an access token. It comes from RequestsManager or, failing
        // that, from the remote config settings, and the fallback is copied into the token bean.
        // Without any token the add-on login screen opens, and the picker opens after it returns,
        // whatever its result.
        etSelectRequests.setOnClickListener(view -> {
            String accessToken = RequestsManager.getInstance().getAccessToken();
            if (CommonObjects.testEmpty(accessToken)) {
                accessToken = RemoteConfigManager.getInstance().getEspSettings().getEspAccessToken();
                if (RequestsManager.getInstance().getTokenBean() != null && RequestsManager.getInstance().getTokenBean().getToken() != null) {
                    RequestsManager.getInstance().getTokenBean().getToken().setAccessToken(accessToken);
                }
            }
            if (!CommonObjects.testEmpty(accessToken)) {
                callRequestSelectIntent();
            } else {
                Intent intent = new Intent(getApplicationContext(), AddEditAddOnsActivity.class);
                intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, RequestsManager.getInstance().getESPAddOn());
                intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN, true);
                intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN_FROM_TAB_CUSTOMIZATION, true);
                activityLauncher.launch(intent, result -> {
                    callRequestSelectIntent();
                });
            }
        });
        // For URL types the field is typed into, so a click does nothing here. Requests need the
        // same token as the catalogue picker, but after login the picker is reopened from
        // onActivityResult, and only on RESULT_OK. Other types open the picker directly with the
        // current text and id.
        etSelectTopic.setOnClickListener(view -> {
            if (selectedTypeIndex != 4 && selectedTypeIndex != 5) {
                if (selectedTypeIndex == 1) {
                    String accessToken = RequestsManager.getInstance().getAccessToken();
                    if (CommonObjects.testEmpty(accessToken)) {
                        accessToken = RemoteConfigManager.getInstance().getEspSettings().getEspAccessToken();
                        if (RequestsManager.getInstance().getTokenBean() != null && RequestsManager.getInstance().getTokenBean().getToken() != null) {
                            RequestsManager.getInstance().getTokenBean().getToken().setAccessToken(accessToken);
                        }
                    }
                    if (!CommonObjects.testEmpty(accessToken)) {
                        Intent intent = new Intent(CreateUpdateCustomTabActivity.this, CustomTabDataSelectionActivity.class);
                        CustomTabSelectionData selectedData = new CustomTabSelectionData(CommonObjects.getEditTextValue(etSelectTopic), selectedTopicId, selectedTypeIndex);
                        intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectedData);
                        startActivityForResult(intent, IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), AddEditAddOnsActivity.class);
                        intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, RequestsManager.getInstance().getESPAddOn());
                        intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN, true);
                        intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN_FROM_TAB_CUSTOMIZATION, true);
                        // Request code REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN reopens the
                        // picker in onActivityResult after a successful login.
                        startActivityForResult(intent, IdenediEnums.REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN);
                    }
                } else {
                    Intent intent = new Intent(CreateUpdateCustomTabActivity.this, CustomTabDataSelectionActivity.class);
                    if (CommonObjects.testEmpty(selectedTopicId)) {
                        selectedTopicId = "";
                    }
                    CustomTabSelectionData selectedData = new CustomTabSelectionData(CommonObjects.getEditTextValue(etSelectTopic), selectedTopicId, selectedTypeIndex);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectedData);
                    startActivityForResult(intent, IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY);
                }
            }
        });
        // Built after the type is set, so a new tab's visible-on row is named after the type text.
        setupVisibleOnViews();
        // Profile, chat, clock-in-out, language and social media menu tabs have fixed content;
        // their name and visibility options are locked below.
        if (mainTabMenu != null && (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE ||
                mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT ||
                mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT ||
                mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE ||
                mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA)) {
            findViewById(R.id.iplshownavigationmenu).setVisibility(View.GONE);
            if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                findViewById(R.id.iplshownavigationmenu).setVisibility(View.VISIBLE);
                setupNavigationmenu();
                // The saved web menu is 1-based, so "3" selects index 2, "Sign in & Sign up".
                // parseInt throws on non-numeric text.
                if (!CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getWebMenu())) {
                    int webMenu = Integer.parseInt(mainTabMenu.getGroupTabOrderMenuData().getWebMenu());
                    navigationSelectionDropDownAdapter.setSelectedIndex(webMenu - 1); // web menu value is static. 1 for signin, 2 for signup, 3 for signin & signup 4 for profile
                    actshownavigationmenu.setText(navigationMenuList.get(webMenu - 1));
                }
            }
            // Clock-in-out shows a disabled topic field with the attendance label. Setting that
            // text fires the topic watcher, which keeps the row name because of its clock-in-out
            // check.
            if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT) {
                iplSelectTopic.setVisibility(View.VISIBLE);
                iplSelectTopic.setEnabled(false);
                iplSelectTopic.setHint(ca.getResourceString(R.string.hint_select_request));
                etSelectTopic.setVisibility(View.VISIBLE);
                etSelectTopic.setText(ca.getResourceString(R.string.attendance));
            }
            iplTabName.setEnabled(false);
            iplTabName.setAlpha(0.6f);
            // Only chat, clock-in-out and social media keep their platform checkboxes clickable.
            if (mainTabMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.CHAT && mainTabMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT && mainTabMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                cbMobile.setClickable(false);
                cbWeb.setClickable(false);
                cbWeb.setAlpha(0.6f);
                cbMobile.setAlpha(0.6f);
            }
            if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                setupSubGroupDropDown();
            } else {
                findViewById(R.id.layoutSubGroup).setVisibility(View.GONE);
            }
            // Disabled language options also let toggleViewsEnable enable the button without
            // performFormValidation passing, since getOptionDisable alone is enough there.
            if (visibleOnAdapter != null) { // hide all options of visible on
                visibleOnAdapter.setOptionsDisable(true);
            }
            if (langugaeFieldsAdapter != null) {
                langugaeFieldsAdapter.setOptionDisable(true);
            }
        }
        // Web Link and Tab Group show neither metadata nor banner; iFrame and Design Pages show
        // metadata but no banner.
        if (selectedTypeIndex == 5 || selectedTypeIndex == 6) {
            layoutMetadata.setVisibility(View.GONE);
            llbanner.setVisibility(View.GONE);
        }
        if (selectedTypeIndex == 4 || selectedTypeIndex == 8) {
            llbanner.setVisibility(View.GONE);
        }
        // Chat and clock-in-out keep their metadata read-only and hide the banner, and
        // clock-in-out also hides the Mobile box.
        if (mainTabMenu != null && (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT ||
                mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT)) {
            llbanner.setVisibility(View.GONE);
            etmetaTitle.setEnabled(false);
            etmetaDesc.setEnabled(false);
            if(mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT){
                cbMobile.setVisibility(View.GONE);
            }
        }
        // Opens the banner editor with the saved banner: the menu tab's banner data, or else the
        // add-on's banner JSON. A JSON parse error leaves no banner, so the editor opens empty.
        tvBanner.setOnClickListener(view -> {
            Intent intent = new Intent(CreateUpdateCustomTabActivity.this, AddTabHeaderActivity.class);
            TopicBannerData topicBannerData = null;
            if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null) {
                topicBannerData = mainTabMenu.getGroupTabOrderMenuData().getBannerData();
            } else if (customTabAddOn.getPublicProperties() != null && customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_BANNER_DATA)) {
                try {
                    String jsonString = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_BANNER_DATA);
                    Type type = new TypeToken<TopicBannerData>() {
                    }.getType();
                    topicBannerData = new Gson().fromJson(jsonString, type);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (topicBannerData != null) {
                intent.putExtra(IdenediEnums.KEY_BANNER_DATA, topicBannerData);
            }
            TopicBannerData finalBannerData = topicBannerData;
            // The returned banner replaces the menu tab's data, or is stored as JSON in the
            // add-on, from which callAddUpdateAddOnApi posts it. The change test compares object
            // references, not contents.
            activityLauncher.launch(intent, result -> {
                if (result != null && result.getData() != null) {
                    TopicBannerData data = result.getData().getParcelableExtra(IdenediEnums.KEY_BANNER_DATA);
                    if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null) {
                        mainTabMenu.getGroupTabOrderMenuData().setBannerData(data);
                    } else if (customTabAddOn != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        customTabAddOn.getPublicProperties().put(IdenediEnums.KEY_BANNER_DATA, json);
                    }
                    if (finalBannerData != data) {
                        toggleViewsEnable(true);
                    }
                }
            });
        });
    }

    /**
     * Opens the picker in multiple-selection mode. The type passed is selectedTypeIndex plus 97,
     * so Request Catalogue, index 3, is sent as 100. A null id list is replaced by an empty string
     * first.
     */
    private void callRequestSelectIntent() {
        Intent intent = new Intent(CreateUpdateCustomTabActivity.this, CustomTabDataSelectionActivity.class);
        if (selectedRequestCatalogIds == null) {
            selectedRequestCatalogIds = "";
        }
        CustomTabSelectionData selectedData = new CustomTabSelectionData(CommonObjects.getEditTextValue(etSelectRequests), selectedRequestCatalogIds,
                selectedTypeIndex + 97);
        intent.putExtra("isAllowMultipleSelection", true);
        intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectedData);
        activityLauncher.launch(intent, this::setRequestCatalogDate);
    }

    /**
     * Rebuilds both catalogue lists from the picks. For picks with ids a and b named A and B, the
     * loop yields "a,b," and "A, B, ", and trimming one and two trailing characters gives "a,b"
     * and "A, B". An empty pick list leaves both empty and clears the field. Any returned intent
     * re-enables the button.
     */
    private void setRequestCatalogDate(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            ArrayList<CustomTabSelectionData> data = intent.getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA);
            selectedRequestCatalogIds = "";
            getSelectedRequestCatalogNames = "";
            for (int i = 0; i < data.size(); i++) {
                selectedRequestCatalogIds = String.format("%s%s,", selectedRequestCatalogIds, data.get(i).getSelectedId());
                getSelectedRequestCatalogNames = String.format("%s%s, ", getSelectedRequestCatalogNames, data.get(i).getDisplayName());
            }
            if (data.size() > 0) {
                selectedRequestCatalogIds = selectedRequestCatalogIds.substring(0, selectedRequestCatalogIds.length() - 1);
                getSelectedRequestCatalogNames = getSelectedRequestCatalogNames.substring(0, getSelectedRequestCatalogNames.length() - 2);
            }
            etSelectRequests.setText(getSelectedRequestCatalogNames);
            toggleViewsEnable(true);
        }
    }

    /**
     * URL types make the topic field a plain editable text box. Every other type makes it a
     * non-focusable button with an arrow, pointing left when isLanguageAr is true. It stays
     * clickable so the picker listener still fires.
     */
    private void setiFrameData() {
        if (selectedTypeIndex == 4 || selectedTypeIndex == 5) {
            etSelectTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            etSelectTopic.setFocusable(true);
            etSelectTopic.setFocusableInTouchMode(true);
            etSelectTopic.setLongClickable(true);

        } else {
            if (GroupsManager.getInstance().isLanguageAr()) {
                etSelectTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_left_gray, 0);
            } else {
                etSelectTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0);
            }
            etSelectTopic.setFocusable(false);
            etSelectTopic.setFocusableInTouchMode(false);
            etSelectTopic.setLongClickable(false);
        }
        etSelectTopic.setClickable(true);
    }

    /**
     * Offers only the types whose add-ons are configured. The home page also leaves out the
     * request, catalogue, dashboard, web link and tab group types.
     */
    private void setupTypeDropDown() {
        ArrayList<String> list = new ArrayList<>();
        String defaultTitle = "";
        // A new footer tab offers Navigation Tab first and forces type 7 after 500 ms. The posted
        // block runs after onCreate has finished, so its visibility changes override those made
        // synchronously by setupViewOnTypeSelection below.
        if (fooeterNavMenu && !isFooterEdit) {
            list.add("Navigation Tab");
            new Handler().postDelayed(() -> {
                layoutMetadata.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.VISIBLE);
                hideShowTabData(View.GONE);
                selectedTypeIndex = 7;
                setupViewOnTypeSelection();
                actType.setText(AddonsManager.getInstance().getCustomTabTypeDisplayNameByType("Navigation Tab", ca));
            }, 500);
        }
        list.add("Feeds");
        if (ProductsManager.getInstance().isTechnadoptConfigured()) {
            list.add("Topic");
        }
        if (RequestsManager.getInstance().isEspAddOnConfigured() && !isComingFromHomePage) {
            list.add("Request");
            list.add("Request Catalogue");
        }
        if (AddonsManager.getInstance().isPowerBiAddonConfigured() && !isComingFromHomePage) {
            list.add("Dashboard");
        }
        list.add("iFrame");
        if (!isComingFromHomePage) {
            list.add("Web Link");
        }
        if (!isComingFromHomePage) {
            list.add("Tab Group");
        }
        if (AddonsManager.getInstance().isTildaAddOnConfigured()) {
            list.add("Design Pages");
        }
        CustomTabTypeDropDownSelectionAdapter typeDropDownSelectionAdapter = new CustomTabTypeDropDownSelectionAdapter(this, list);
        actType.setAdapter(typeDropDownSelectionAdapter);

        // Editing maps the stored index back to its type string, so the dropdown shows the saved
        // type.
        if (isEditMode) {
            switch (selectedTypeIndex) {
                case 0:
                    defaultTitle = "Topic";
                    break;
                case 1:
                    defaultTitle = "Request";
                    break;
                case 2:
                    defaultTitle = "Dashboard";
                    break;
                case 3:
                    defaultTitle = "Request Catalogue";
                    break;
                case 4:
                    defaultTitle = "iFrame";
                    break;
                case 5:
                    defaultTitle = "Web Link";
                    break;
                case 6:
                    defaultTitle = "Tab Group";
                    break;
                case 7:
                    defaultTitle = "Navigation Tab";
                    break;
                case 8:
                    defaultTitle = "Design Pages";
                    break;
                case 9:
                    defaultTitle = "Feeds";
                    break;
            }
        } else {
            // A new tab takes the first entry. With this list order that is "Navigation Tab" for a
            // new footer tab and "Feeds" otherwise, giving index 7 or 9.
            defaultTitle = list.get(0);
            if (defaultTitle.equalsIgnoreCase("topic")) {
                selectedTypeIndex = 0;
            } else if (defaultTitle.equalsIgnoreCase("request")) {
                selectedTypeIndex = 1;
            } else if (defaultTitle.equalsIgnoreCase("dashboard")) {
                selectedTypeIndex = 2;
            } else if (defaultTitle.equalsIgnoreCase("Request Catalogue")) {
                selectedTypeIndex = 3;
            } else if (defaultTitle.equalsIgnoreCase("iFrame")) {
                selectedTypeIndex = 4;
            } else if (defaultTitle.equalsIgnoreCase("Web Link")) {
                selectedTypeIndex = 5;
            } else if (defaultTitle.equalsIgnoreCase("Tab Group")) {
                selectedTypeIndex = 6;
            } else if (defaultTitle.equalsIgnoreCase("Navigation Tab")) {
                selectedTypeIndex = 7;
            } else if (defaultTitle.equalsIgnoreCase("Design Pages")) {
                selectedTypeIndex = 8;
            } else if (defaultTitle.equalsIgnoreCase("Feeds")) {
                selectedTypeIndex = 9;
            }
        }
        // The text shown is localized, while the adapter keeps the English type string as its
        // selection key.
        String displayTitle = AddonsManager.getInstance().getCustomTabTypeDisplayNameByType(defaultTitle, ca);
        actType.setText(displayTitle);
        typeDropDownSelectionAdapter.setSelectedFieldType(defaultTitle);
        actType.setOnClickListener(view -> {
            actType.showDropDown();
        });
        // Picking a type rebuilds the language fields, hides the catalogue, stream and design
        // sections, and reopens only what that type needs. iFrame, Web Link and Tab Group also
        // drop any banner from the add-on so it is not posted.
        actType.setOnItemClickListener((parent, view, position, id) -> {

            String fieldType = typeDropDownSelectionAdapter.getItem(position);
            typeDropDownSelectionAdapter.setSelectedFieldType(fieldType);

            showAllLanguagesFields();


            int tabTypeCal = -1;
            layoutRequestCatalog.setVisibility(View.GONE);
            iplFeeStream.setVisibility(View.GONE);
            tilCustomFeedDesign.setVisibility(View.GONE);

            iplSelectTopic.setHint(ca.getResourceString(R.string.hint_select_topic));
            if (fieldType.equalsIgnoreCase("topic")) {
                // On the home page, switching to Topic clears the previous topic choice.
                if (isComingFromHomePage) {
                    selectedTopicId = "";
                    selectedTopicSlug = "";
                    etSelectTopic.setText("");
                }
                tabTypeCal = 0;
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.GONE);
            } else if (fieldType.equalsIgnoreCase("request")) {
                tabTypeCal = 1;
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.GONE);
            } else if (fieldType.equalsIgnoreCase("dashboard")) {
                tabTypeCal = 2;
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.GONE);
            } else if (fieldType.equalsIgnoreCase("Request Catalogue")) {
                tabTypeCal = 3;
                layoutRequestCatalog.setVisibility(View.VISIBLE);
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.GONE);
            } else if (fieldType.equalsIgnoreCase("iFrame")) {
                tabTypeCal = 4;
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.GONE);
                iplshownavigationtabs.setVisibility(View.GONE);
                customTabAddOn.getPublicProperties().remove(IdenediEnums.KEY_BANNER_DATA);
            } else if (fieldType.equalsIgnoreCase("Web Link")) {
                tabTypeCal = 5;
                layoutMetadata.setVisibility(View.GONE);
                llbanner.setVisibility(View.GONE);
                iplshownavigationtabs.setVisibility(View.GONE);
                customTabAddOn.getPublicProperties().remove(IdenediEnums.KEY_BANNER_DATA);
            } else if (fieldType.equalsIgnoreCase("Tab Group")) {
                tabTypeCal = 6;
                layoutMetadata.setVisibility(View.GONE);
                llbanner.setVisibility(View.GONE);
                iplshownavigationtabs.setVisibility(View.GONE);
                customTabAddOn.getPublicProperties().remove(IdenediEnums.KEY_BANNER_DATA);
            } else if (fieldType.equalsIgnoreCase("Navigation Tab")) {
                tabTypeCal = 7;
                layoutMetadata.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.VISIBLE);
                hideShowTabData(View.GONE);
            } else if (fieldType.equalsIgnoreCase("Design Pages")) {
                if (isComingFromHomePage) {
                    selectedTopicId = "";
                    selectedTopicSlug = "";
                    etSelectTopic.setText("");
                }
                tabTypeCal = 8;
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.GONE);
                iplshownavigationtabs.setVisibility(View.GONE);
            } else if (fieldType.equalsIgnoreCase("Feeds")) {
                tabTypeCal = 9;
                layoutMetadata.setVisibility(View.VISIBLE);
                llbanner.setVisibility(View.VISIBLE);
                iplshownavigationtabs.setVisibility(View.GONE);
                iplSelectTopic.setVisibility(View.GONE);
                iplFeeStream.setVisibility(View.VISIBLE);
            }
            // The layout is reset only on a real change, because setupViewOnTypeSelection clears
            // the topic text.
            if (tabTypeCal != selectedTypeIndex) {
                selectedTypeIndex = tabTypeCal;
                setupViewOnTypeSelection();
            }
            if (langugaeFieldsAdapter != null) {
                langugaeFieldsAdapter.setIsShowUrl(isComingFromHomePage && tabTypeCal == 4);
            }
            actType.setText(AddonsManager.getInstance().getCustomTabTypeDisplayNameByType(fieldType, ca));
        });
        setupViewOnTypeSelection();
        // The home page tab has a fixed, disabled name. A saved tab gets a locked type, marked by
        // the lock icon.
        if (isComingFromHomePage) {
            etTabName.setEnabled(false);
            etTabName.setText(ca.getResourceString(R.string.title_home_page_tab));
        } else if (isEditMode) {
            actType.setEnabled(false);
            actType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_grey, 0);
        }
    }

    /**
     * Subgroups arrive through the LiveData, not the callback. The group passed in the intent
     * always heads the list, followed by any subgroups. The saved group id preselects its entry by
     * full name. A later pick shows the member's first name and enables the button only when it
     * differs from the saved id or none was saved.
     */
    private void setupSubGroupDropDown() {
        findViewById(R.id.layoutSubGroup).setVisibility(View.VISIBLE);
        // call api to get sub groups
        showProgress();
        MutableLiveData<ArrayList<Member>> mutableLiveData = new MutableLiveData<>();
        GroupsManager.getInstance().getSubGroupsByParentGroupId(GROUP_ID, "UserType", true, false, mutableLiveData, (index, error, data) -> {

        });
        mutableLiveData.observe(this, getSubgroupResponseBeans -> {
            hideProgress();
            ArrayList<Member> subGroupLists = new ArrayList<>();
            if (getSubgroupResponseBeans != null && getSubgroupResponseBeans.size() > 0) {
                subGroupLists.add(0, (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
                subGroupLists.addAll(getSubgroupResponseBeans); // add to list
            } else {
                subGroupLists.add(0, (Member) getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT));
            }

            adapter = new PostToGroupsSelectionAdapter(this, subGroupLists, true);
            selectSubGroupId = mainTabMenu.getGroupTabOrderMenuData().getGroupId();
            if (selectSubGroupId != null) {
                for (int i = 0; i < subGroupLists.size(); i++) {
                    if (selectSubGroupId.equals(subGroupLists.get(i).getIdenedi())) {
                        adapter.setSelectedGroupId(subGroupLists.get(i).getIdenedi());
                        aatSelectSubGroup.setText(subGroupLists.get(i).getProfile().getFullName());
                    }
                }
            }
            aatSelectSubGroup.setAdapter(adapter);
            aatSelectSubGroup.setOnClickListener(view -> {
                aatSelectSubGroup.showDropDown();
            });
            aatSelectSubGroup.setOnItemClickListener((parent, view, position, id) -> {
                Member member = subGroupLists.get(position);
                currentSelectGroupId = member.Idenedi;
                adapter.setSelectedGroupId(currentSelectGroupId);
                aatSelectSubGroup.setText(member.getProfile().getFirstName());
                toggleViewsEnable(selectSubGroupId == null || !selectSubGroupId.equals(currentSelectGroupId));
            });
        });
    }

    private void setupFeedStreamTag() {
        Log.d("CreatePostActivity", "setupAnnouncementTags: ");
        // The suggestions are the stream keys already in use, each serving as both name and id.
        ArrayList<AnnouncementTag> list = new ArrayList<>();
        Object[] stringArray = alreadyCreatedStreamHashMap.keySet().toArray();
        for (Object o : stringArray) {
            String stream = (String) o;
            list.add(new AnnouncementTag(stream, stream));
        }

        adapterTags = new TagsChipAutoCompleteAdapter(this, list, ntvFeedStream);
        adapterTags.setFeedStream(true);
        ntvFeedStream.setThreshold(1);
        ntvFeedStream.setAdapter(adapterTags);
        // With no chip yet, focusing the field opens the suggestions after 500 ms.
        ntvFeedStream.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (ntvFeedStream.getAllChips().size() < 1) {
                    ntvFeedStream.postDelayed(() -> ntvFeedStream.showDropDown(), 500);
                }
            }
        });
        ntvFeedStream.dismissDropDown();
        ntvFeedStream.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field with no chip reopens the suggestions after 50 ms, checking
                // again that no chip was added meanwhile. Once a chip exists, the list is closed.
                if (ntvFeedStream.getAllChips().size() < 1) {
                    if (CommonObjects.testEmpty(ntvFeedStream.getText().toString())) {
                        ntvFeedStream.postDelayed(() -> {
                            if (ntvFeedStream.getAllChips().size() < 1) {
                                ntvFeedStream.showDropDown();
                            }
                        }, 50);
                    }
                } else {
                    ntvFeedStream.dismissDropDown();
                }
            }
        });
        // A newline counts as an illegal character, and no validator is set.
        ntvFeedStream.setIllegalCharacterIdentifier(character -> character.toString().matches("[\n]"));
        ntvFeedStream.setNachoValidator(null);
        ntvFeedStream.setChipCornerRadius(10);
        ntvFeedStream.setOnChipClickListener((chip, event) -> {
            Log.d("onChipClick", "onChipClick: " + chip.getText());
        });
        // Removing the chip moves the cursor to the end and tells the adapter, unless the tag's
        // instance id is "addTag". It then reopens the suggestions and disables the button after
        // 500 ms. A new tab also resets the design to blog and unlocks it.
        ntvFeedStream.setOnChipRemoveListener(chip -> {
            ntvFeedStream.setSelection(ntvFeedStream.getText().length());
            if (chip.getData() != null && chip.getData() instanceof AnnouncementTag) {
                AnnouncementTag announcementTag = (AnnouncementTag) chip.getData();
                if (!announcementTag.getInstanceId().equals("addTag")) {
                    adapterTags.onTagRemovedFromChipView(announcementTag);
                }
            }
            ntvFeedStream.postDelayed(() -> ntvFeedStream.showDropDown(), 500);
            ntvFeedStream.postDelayed(() -> toggleViewsEnable(false), 500);
            if(!isEditMode){
                tvFeedDesign.setText(ca.getResourceString(R.string.blog));
                tvFeedDesign.setEnabled(true);
                tvFeedDesign.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_inputs_dropdown_black, 0);
            }
        });
        ntvFeedStream.setChipTokenizer(new SpanChipTokenizer<>(this, new ChipSpanChipCreator() {
            @Override
            public ChipSpan createChip(@NonNull Context context, @NonNull CharSequence text, Object data) {
                // A suggestion chip takes the tag's name as its text; typed text is used as is.
                // Each chip enables the button after 500 ms, and a stream found in
                // alreadyCreatedStreamHashMap locks the design to that stream's title.
                CharSequence charSequence = text;
                if (data instanceof AnnouncementTag) {
                    AnnouncementTag announcementTag = (AnnouncementTag) data;
                    charSequence = announcementTag.getName();
                    adapterTags.onTagSelection(announcementTag);
                }
                ntvFeedStream.postDelayed(() -> toggleViewsEnable(true), 500);
                if(alreadyCreatedStreamHashMap.containsKey(charSequence.toString())){
                    tvFeedDesign.setText(alreadyCreatedStreamHashMap.get(charSequence.toString()));
                    tvFeedDesign.setEnabled(false);
                    tvFeedDesign.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_grey, 0);
                }
                return new ChipSpan(context, charSequence, null, data);
            }

            @Override
            public void configureChip(@NonNull ChipSpan chip, @NonNull ChipConfiguration chipConfiguration) {
                super.configureChip(chip, chipConfiguration);
            }
        }, ChipSpan.class));

        // The design choices are the feed, blog and media titles. Editing shows the stored
        // stream's title, or feed when the stream is unknown, and locks the field.
        ArrayList<String> list1 = new ArrayList<String>();
        list1.add(ca.getResourceString(R.string.feed));
        list1.add(ca.getResourceString(R.string.blog));
        list1.add(ca.getResourceString(R.string.media));
        CustomTabTypeDropDownSelectionAdapter typeDropDownSelectionAdapter = new CustomTabTypeDropDownSelectionAdapter(this, list1);
        tvFeedDesign.setAdapter(typeDropDownSelectionAdapter);
        if(isEditMode){
            tvFeedDesign.setText(ca.getResourceString(R.string.feed));
            if(customTabAddOn != null && customTabAddOn.getPublicProperties() != null){
                if(customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_FEED_STREAM)){
                    if(alreadyCreatedStreamHashMap.containsKey(customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM))){
                        tvFeedDesign.setText(alreadyCreatedStreamHashMap.get(customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM)));
                    }
                }
            }
            tvFeedDesign.setEnabled(false);
            tvFeedDesign.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lock_grey, 0);
        }else {
            tvFeedDesign.setText(ca.getResourceString(R.string.feed));
        }
        tvFeedDesign.setOnClickListener(view -> {
            tvFeedDesign.showDropDown();
        });

    }

    private void setupViewOnTypeSelection() {
        // here we set the visibilities for each tab type
        if (!isEditMode) {
            // A new tab forgets the previous topic choice on every type change.
            selectedTopicId = "";
            selectedTopicSlug = "";
            etSelectTopic.setText("");
        }
        // The topic text is cleared even when editing, so the per-type setup below has to refill
        // it from saved data.
        iplSelectTopic.setVisibility(View.VISIBLE);
        iplTabName.setVisibility(View.VISIBLE);
        iplshownavigationtabs.setVisibility(View.GONE);
        llVisibleOnSection.setVisibility(View.VISIBLE);
        etSelectTopic.setText("");
        // For a new footer navigation tab this shows the tab data, but the case 7 branch below
        // runs afterwards and hides the same sections, so its settings remain.
        if (fooeterNavMenu && selectedTypeIndex == 7) {
            iplshownavigationtabs.setVisibility(View.GONE);
            hideShowTabData(View.VISIBLE);
        }
        switch (selectedTypeIndex) {
            case 0:
                setupTopicName();
                break;
            case 1:
                setupRequestName();
                break;
            case 2:
                setupDashboardName();
                break;
            // Request Catalogue fills the hidden topic field with a label, so
            // performFormValidation's non-empty topic test passes.
            case 3:
                etSelectTopic.setText(ca.getResourceString(R.string.label_request_catalouge));
                iplSelectTopic.setVisibility(View.GONE);
                break;
            // Tab Group has no topic; performFormValidation exempts type 6 instead.
            case 6:
                iplSelectTopic.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                iplSelectTopic.setHint(ca.getResourceString(R.string.hint_url));
                break;
            case 7:
                llVisibleOnSection.setVisibility(View.GONE);
                iplshownavigationtabs.setVisibility(View.VISIBLE);
                iplTabName.setVisibility(View.GONE);
                hideShowTabData(View.GONE);
                break;
            case 8:
                setupTildaName();
                break;
            case 9: {
                iplSelectTopic.setVisibility(View.GONE);
                iplFeeStream.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Refreshes the field's editable or picker mode for the new type and re-checks the button.
        setiFrameData();
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Footer and connect screens never show the icon or view-on controls. The language section
     * follows the given visibility only when it has fields.
     */
    private void hideShowTabData(int visibility) {
        if(fooeterNavMenu || isConnecteXeEdit) {
            txtchooseicon.setVisibility(View.GONE);
            rvCustomTabIcons.setVisibility(View.GONE);
            txtviewon.setVisibility(View.GONE);
            cbWeb.setVisibility(View.GONE);
            cbMobile.setVisibility(View.GONE);
        }
        iplSelectTopic.setVisibility(visibility);
        layoutMetadata.setVisibility(visibility);
        llbanner.setVisibility(visibility);
        if(langugaeFieldsAdapter != null){
            ArrayList<FieldLanguageDAO> fields = langugaeFieldsAdapter.getFilteredList();
            if (fields.size() > 0) {
                lllanguagesfields.setVisibility(visibility);
            }
        }
    }

    /**
     * Rebuilds viewOn from the checkboxes; none ticked gives an empty string. Because && binds
     * tighter than ||, the extra "Web" applies to a footer tab other than chat, profile and
     * language, or to a connect tab other than customersservice. Those screens hide their
     * checkboxes.
     */
    private void onToggleViewOn() {
        viewOn = "";
        ArrayList<String> data = new ArrayList<>();
        if (cbWeb.isChecked()) {
            data.add("Web");
        }
        if (cbMobile.isChecked()) {
            data.add("Mobile");
        }
        if(fooeterNavMenu && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat") && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile") && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")
                || (isConnecteXeEdit && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("customersservice"))){
            data.add("Web");
        }
        if (data.size() > 0) {
            viewOn = TextUtils.join(",", data);
        }
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Editing shows the stored page name, or the hint text when none was stored. The explicit
     * disable follows because setting the text fires onTextChanged, which could enable the button
     * before anything changed.
     */
    private void setupTildaName() {
        final String hintTiled = ca.getResourceString(R.string.hint_select_page);
        iplSelectTopic.setHint(hintTiled);
        if (isEditMode) {
            if (!CommonObjects.testEmpty(selectedTopicId)) {
                String tildaPageName = hintTiled;
                if (customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_PRODUCT_NAME)) {
                    tildaPageName = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_NAME);
                }
                etSelectTopic.setText(tildaPageName);
                toggleViewsEnable(false);
            }
        }
    }

    /**
     * Editing fetches the topic name asynchronously and sets it when the LiveData posts; errors
     * arrive through the callback. The disable after setText has the same reason as in
     * setupTildaName.
     */
    private void setupTopicName() {
        // topic name.
        iplSelectTopic.setHint(ca.getResourceString(R.string.hint_select_topic));
        if (isEditMode) {
            if (!CommonObjects.testEmpty(selectedTopicId)) {
                MutableLiveData<GetTopicDetailModelResponseBean> mutableLiveData = new MutableLiveData<>();
                showProgress();
                ProductsManager.getInstance().getTopicFullInfoById(selectedTopicId, mutableLiveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    }
                });
                mutableLiveData.observe(this, getTopicDetailModelResponseBean -> {
                    if (getTopicDetailModelResponseBean != null) {
                        etSelectTopic.setText(getTopicDetailModelResponseBean.getCategoryName());
                        toggleViewsEnable(false);
                    }
                });
                // A default tab, or a topic whose product id matches either of two fixed ids, has
                // its topic field disabled.
                if (customTabAddOn != null && customTabAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB) && customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_IS_DEFAULT_TAB)) {
                    if(Integer.parseInt(Objects.requireNonNull(customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_IS_DEFAULT_TAB))) == 1) {
                        etSelectTopic.setEnabled(false);
                    }
                } else if ((customTabAddOn != null)  && customTabAddOn.getPublicProperties() != null && customTabAddOn.getPublicProperties().containsKey("productId")){
                    if (customTabAddOn.getPublicProperties().get("productId").equalsIgnoreCase("5f740294-9afb-43de-bfac-939590d57380") || customTabAddOn.getPublicProperties().get("productId").equalsIgnoreCase("76930cea-7781-486f-9c19-fb13c5e0e08b")) {
                        etSelectTopic.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Falls back to a fixed label when no product name was stored, then disables the button for
     * the same onTextChanged reason.
     */
    private void setupRequestName() {
        iplSelectTopic.setHint(ca.getResourceString(R.string.hint_select_request));
        if (isEditMode) {
            if (!CommonObjects.testEmpty(selectedTopicId)) {
                String requestName = "ESP Request";
                if (customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_PRODUCT_NAME)) {
                    requestName = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_NAME);
                }
                etSelectTopic.setText(requestName);
                toggleViewsEnable(false);
            }
        }
    }

    /**
     * Searches the getPowerBiAddOn add-on's selected boards and reports for the saved id,
     * comparing as strings. It shows the display name or, when that is empty, the name. With no
     * match the field stays empty.
     */
    private void setupDashboardName() {
        // dashboard name
        iplSelectTopic.setHint(ca.getResourceString(R.string.hint_select_dashboard));
        if (isEditMode) {
            if (!CommonObjects.testEmpty(selectedTopicId)) {
                AddonModel powerBiAddon = GroupsManager.getInstance().getPowerBiAddOn();

                ArrayList<PowerBiBoardsData> allList = new ArrayList<>();
                allList.addAll(powerBiAddon.getSelectedPowerBiBoardsDataListFromPublicProperties());
                allList.addAll(powerBiAddon.getSelectedPowerBiReportsDataListFromPublicProperties());
                if (allList.size() > 0) {
                    for (PowerBiBoardsData powerBiBoardsData : allList) {
                        if (String.valueOf(powerBiBoardsData.getId()).equals(selectedTopicId)) {
                            if (CommonObjects.testEmpty(powerBiBoardsData.getDisplayName())) {
                                etSelectTopic.setText(powerBiBoardsData.getName());
                            } else {
                                etSelectTopic.setText(powerBiBoardsData.getDisplayName());
                            }
                            toggleViewsEnable(false);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Icons flow in rows from the start. Home page tabs preselect icon 1 and get the home icon at
     * position 0. Footer utility tabs and other menu tabs get their own icon at position 0, chosen
     * by key or type.
     */
    private void setupAdapter() {
        FlexibleFlexboxLayoutManager flexboxLayoutManager = new FlexibleFlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvCustomTabIcons.setLayoutManager(flexboxLayoutManager);
        chooseTabIconAdapter = new SelectCustomTabIconRecyclerAdapter();
        // The picker's listener re-checks the save button against the network state.
        chooseTabIconAdapter.setAdapterListener(isLabelNull -> {
            toggleViewsEnable(isNetworkConnected);
        });
        if (isComingFromHomePage) {
            selectedIcon = 1;
        }
        chooseTabIconAdapter.setSelectedId(selectedIcon);
        chooseTabIconAdapter.setFooterUtilities(isfooterUtilities);
        chooseTabIconAdapter.setIsHomePage(isComingFromHomePage);
        chooseTabIconAdapter.setMainTabMenu(mainTabMenu);
        rvCustomTabIcons.setAdapter(chooseTabIconAdapter);
        ArrayList<Drawable> list = ca.getCustomMenuIconDrawableList();
        if (isComingFromHomePage) {
            list.add(0, ca.getResourceDrawable(R.drawable.ic_iconmenuhome));
        }
        if (isfooterUtilities) {
                 if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat")) {
                    list.add(0, ca.getResourceDrawable(R.drawable.ic_chat_white));
                } else if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")) {
                    list.add(0, ca.getResourceDrawable(R.drawable.ic_iconlanguage));
                } else if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile")) {
                    list.add(0, ca.getResourceDrawable(R.drawable.ic_bottom_menu_profile_active));
                }
        } else {
            if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("stemexeNotificationCenter")) {
                list.add(0, ca.getResourceDrawable(R.drawable.notification_center_icon));
            } else if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("customersservice")) {
                list.add(0, ca.getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_8));
            }else if (mainTabMenu != null) {
                list.add(0, ca.getMainTabDrawableByType(mainTabMenu));
            }
        }
        chooseTabIconAdapter.setCustomIconsList(list);
    }

    private void setupVisibleOnViews() {
        llVisibleOnSection.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvVisibleOn.setLayoutManager(layoutManager);
        visibleOnAdapter = new ConnectAppAccessDataForGroupsRecyclerAdapter();
        visibleOnAdapter.setCameFromCustomTabs(true);
        // Each row offers edit and, when more than one row exists, delete. Edit opens the group
        // picker, whose result is handled in onActivityResult. Delete removes the row and saves
        // the add-on straight away.
        visibleOnAdapter.setAdapterListenerOptions((view, item) -> {
            ArrayList<AppManager.DynamicBottomSheetMenuItem> dynamicBottomSheetMenuItems = new ArrayList<>();
            dynamicBottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_edit), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit"));
            if (visibleOnAdapter.getItemCount() > 1) {
                dynamicBottomSheetMenuItems.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"));
            }
            AppManager.getInstance().showDynamicBottomSheetOptionMenu((BaseActivity) CreateUpdateCustomTabActivity.this, dynamicBottomSheetMenuItems, item1 -> {
                switch ((String) item1.getTag()) {
                    case "edit":
                        Intent intent = new Intent(getApplicationContext(), SelectGroupsForAddOnsAccessDataActivity.class);
                        intent.putExtra(IdenediEnums.KEY_ADDON_ACCESS_DATA_FOR_GROUP, item);
                        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_TAB_CUSTOMIZATION, true);
                        startActivityForResult(intent, IdenediEnums.REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA);
                        break;
                    case "delete":
                        visibleOnAdapter.deleteObject(item);
                        callUpdateAddOnApiForVisibleOnAddon();
                        break;
                }
            });
        });
        rvVisibleOn.setAdapter(visibleOnAdapter);
        // A menu tab gets one row named with a label for its tab type. Products and requests tabs
        // skip it, because their rows come from their add-ons further down.
        if (mainTabMenu != null) {
            String addRowVisibleBy = "";
            if(mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.REQUESTS){
            } else {
                switch (mainTabMenu.getMainTabType()) {
                    case NEWS:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_feeds);
                        break;
                    case EVENTS:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_calendar);
                        break;
                    // Vacancies use the first higher add-on's organization name when it has one.
                    case VACANCIES:
                        addRowVisibleBy = "Recruitment";
                        AddonModel addonModel = (AddonModel) GroupsManager.getInstance().getHigherAddons().get(0);
                        if (addonModel != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                            addRowVisibleBy = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                        }
                        break;
                    case POWER_BI:
                        addRowVisibleBy = "Dashboard";
                        AddonModel powerBiAddon = GroupsManager.getInstance().getPowerBiAddOn();
                        if (powerBiAddon != null && powerBiAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                            addRowVisibleBy = (String) powerBiAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                        }
                        break;
                    case BOARDS:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_board);
                        break;
                    case ENG_PRO:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_eng_pro);
                        break;
                    case OPPORTUNITY_PRO:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_sellex);
                        break;
                    case BUSINESS_CARD:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_contact_card);
                        break;
                    case MEMBERS:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_members);
                        break;
                    case BLOGS:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_blog);
                        break;
                    case INTAJY:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_intajy);
                        break;
                    case PROFILE:
                        addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_profile);
                        break;
                    case CHAT:
                        addRowVisibleBy = ca.getResourceString(R.string.chat);
                        break;
                    case SOCIALMEDIA:
                        addRowVisibleBy = ca.getResourceString(R.string.contacts);
                        break;
                    case ACTIVITIES:
                        addRowVisibleBy = ca.getResourceString(R.string.label_simple_strata);
                        break;
                    case SCORE_CARD:
                        addRowVisibleBy = ca.getResourceString(R.string.label_score_card);
                        break;
                    case RECORDS:
                        addRowVisibleBy = ca.getResourceString(R.string.records);
                        break;
                    case LANGUAGE:
                        addRowVisibleBy = ca.getResourceString(R.string.language);
                        break;
                    case CLOCK_IN_OUT:
                        addRowVisibleBy = ca.getResourceString(R.string.clock_in_out);
                        break;
                    case NOTIFICATIONCENTER:
                        addRowVisibleBy = ca.getResourceString(R.string.menu_title_notification_center);
                        break;
                    case CONNECTEXE:
                        addRowVisibleBy = ca.getResourceString(R.string.menu_title_customer_service);
                        break;
                        case FOOTER_TAB: {
                            if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat")) {
                                addRowVisibleBy = ca.getResourceString(R.string.chat);
                            } else if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile")) {
                                addRowVisibleBy = ca.getResourceString(R.string.label_main_tab_visible_by_profile);
                            } else if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")) {
                                addRowVisibleBy = ca.getResourceString(R.string.language);
                            }
                            break;
                        }
                    default:
                        break;
                }
                ArrayList<ConnectAppAccessDataForGroups> list = new ArrayList<>();
                ConnectAppAccessDataForGroups accessDataForGroups = new ConnectAppAccessDataForGroups();
                accessDataForGroups.setName(addRowVisibleBy);
                accessDataForGroups.setId("0"); // set static for main tab
                ArrayList<Member> subGroupLists = new ArrayList<>();
                // With no visible-by data the root group is shown as checked. Otherwise each entry
                // maps a group id to a value, and only entries whose printed values contain "0"
                // are kept. The id selects the root, the anonymous group or a subgroup from
                // subGroupList; the lookup gives null when the id is not found.
                if (mainTabMenu.getGroupTabOrderMenuData().getVisibleBy() == null) {
                    Member rootMember = GroupsManager.getInstance().getLormetraGroupObject();
                    rootMember.isChecked = true;
                    subGroupLists.add(rootMember);
                } else {
                    List<HashMap<String, String>> accessList = mainTabMenu.getGroupTabOrderMenuData().getVisibleBy();
                    for (HashMap<String, String> accessEntry : accessList) {
                        if (accessEntry.values().toString().contains("0")) { // this will filter only root selected option and sub group selected
                            if (accessEntry.keySet().iterator().next().equals(GroupsManager.getInstance().getLormetraGroupObject().Idenedi)) {
                                //root
                                subGroupLists.add(GroupsManager.getInstance().getLormetraGroupObject());
                            } else if (accessEntry.keySet().iterator().next().equals(GroupsManager.ANONYMOUS_GROUP_IDENEDI)) {
                                //root
                                subGroupLists.add(GroupsManager.getInstance().getAnonymousGroupObject());
                            } else {
                                // sub group
                                Member subGroupObject = getSubGroupObjectBybGroupId(accessEntry.keySet().iterator().next(), subGroupList);
                                subGroupLists.add(subGroupObject);
                            }
                        }
                    }
                }
                accessDataForGroups.setGroupsList(subGroupLists);
                accessDataForGroups.setSelected(true);
                list.add(accessDataForGroups);
                visibleOnAdapter.setRefreshList(list);
            }
            // Products tab: the access list is fetched, a "public" entry is put first, and only
            // entries already selected become rows. An error, or no selected entry, hides the
            // section.
            if(mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS) {
                visibleOnAddonModel = RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn();
                showProgress();
                MutableLiveData<AccessListResponseBean> listMutableLiveData = new MutableLiveData<>();
                String askPermissionIdsList = CommonObjects.getAccessListIdsAsString(visibleOnAddonModel);
                AddonsManager.getInstance().getAuthorizedAccessList(ProductsManager.getInstance().getAccessToken(), visibleOnAddonModel.getBaseUrl(), askPermissionIdsList, listMutableLiveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        llVisibleOnSection.setVisibility(View.GONE);
                    }
                });
                listMutableLiveData.observe(this, accessListResponseBean -> {
                    if (accessListResponseBean != null) {
                        accessListResponseBean.getAccessList().add(0, new AccessListModel("public", "Public"));
                        ArrayList<ConnectAppAccessDataForGroups> data = AddonsManager.getInstance().getConnectAppAccessDataListMappedFromAddonObjectForTechnadopt(visibleOnAddonModel, accessListResponseBean.getAccessList());
                        // keep only the selected entries
                        ArrayList<ConnectAppAccessDataForGroups> tempData = new ArrayList<>();
                        for (ConnectAppAccessDataForGroups item : data) {
                            if (item.isSelected()) {
                                tempData.add(item);
                            }
                        }
                        visibleOnAdapter.setRefreshList(tempData);
                        if (tempData.size() == 0) {
                        llVisibleOnSection.setVisibility(View.GONE);
                        }
                } else {
                        llVisibleOnSection.setVisibility(View.GONE);
                    }
                });
            } else if(mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.REQUESTS) {
                // Requests tab: the organization id serves as token, and when it is present the
                // root group is added. Without it the first subgroup entry's value is used, and
                // with neither the section is hidden. Entries with a matching value add a
                // placeholder member "0" for key "0", else the subgroup. For example, no
                // organization id and {"12": "t"} give token "t" and subgroup 12.
                visibleOnAddonModel = RequestsManager.getInstance().getESPAddOn();
                String espTokenId = visibleOnAddonModel.getOrganizationId();
                ArrayList<Member> subGroups = new ArrayList<>();
                if (!CommonObjects.testEmpty(espTokenId)) {
                    subGroups.add(GroupsManager.getInstance().getLormetraGroupObject());
                }
                List<HashMap<String, String>> actualSubGroupsAccessList = visibleOnAddonModel.getActualSubGroupsAccessList();
                if (CommonObjects.testEmpty(espTokenId)) {
                    if (actualSubGroupsAccessList != null && actualSubGroupsAccessList.size() > 0) {
                        espTokenId = actualSubGroupsAccessList.get(0).values().iterator().next();
                    }
                }
                if (CommonObjects.testEmpty(espTokenId)) {
                    llVisibleOnSection.setVisibility(View.GONE);
                    return;
                }
                if (actualSubGroupsAccessList != null && actualSubGroupsAccessList.size() > 0) {
                    for (HashMap<String, String> hashMap : actualSubGroupsAccessList) {
                        if (hashMap.values().iterator().next().equals(espTokenId)) {
                            if (hashMap.keySet().iterator().next().equals("0")) {
                                // root with subgroup mapping
                                Member member = new Member();
                                member.Idenedi = "0";
                                subGroups.add(member);
                            } else {
                                subGroups.add(getSubGroupObjectBybGroupId(hashMap.keySet().iterator().next(), subGroupList));
                            }
                        }
                    }
                }
                // The row name is the add-on's organization name when set; otherwise the label,
                // which is empty for this tab type.
                String accessGroupName = addRowVisibleBy;
                if (visibleOnAddonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                    accessGroupName = (String) visibleOnAddonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME);
                }
                ArrayList<ConnectAppAccessDataForGroups> list = new ArrayList<>();
                ConnectAppAccessDataForGroups accessDataForGroups = new ConnectAppAccessDataForGroups(true, espTokenId, accessGroupName, subGroups);
                accessDataForGroups.setEspTokenId((String) visibleOnAddonModel.getPublicProperties().get(IdenediEnums.KEY_ESP_TOKEN_ID));
                list.add(accessDataForGroups);
                visibleOnAdapter.setRefreshList(list);
            }
        } else {
            // A custom tab's row is named after the topic text, or the type text when that is
            // empty. A visible-by property that is empty or the text "null" counts as none, so the
            // root group is shown.
            String addRowText = actType.getText().toString();
            String name = CommonObjects.getEditTextValue(etSelectTopic);
            if (!CommonObjects.testEmpty(name)) {
                addRowText = name;
            }
            ArrayList<ConnectAppAccessDataForGroups> list = new ArrayList<>();
            ConnectAppAccessDataForGroups accessDataForGroups = new ConnectAppAccessDataForGroups();
            accessDataForGroups.setName(addRowText);
            accessDataForGroups.setId("0"); // set static for main tab
            ArrayList<Member> subGroupLists = new ArrayList<>();
            List<HashMap<String, String>> accessList = null;
            if (customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_VISIBLE_BY)) {
                String visibleBy = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_VISIBLE_BY);
                if (!CommonObjects.testEmpty(visibleBy) && !visibleBy.equalsIgnoreCase("null")) {
                    accessList = customTabAddOn.getVisibleList();
                }
            }
            if (accessList == null) {
                Member rootMember = GroupsManager.getInstance().getLormetraGroupObject();
                rootMember.isChecked = true;
                subGroupLists.add(rootMember);
            } else {
                for (HashMap<String, String> accessEntry : accessList) {
                    if (accessEntry.values().toString().contains("0")) { // this will filter only root selected option and sub group selected
                        if (accessEntry.keySet().iterator().next().equals(GroupsManager.getInstance().getLormetraGroupObject().Idenedi)) {
                            //root
                            subGroupLists.add(GroupsManager.getInstance().getLormetraGroupObject());
                        } else if (accessEntry.keySet().iterator().next().equals(GroupsManager.ANONYMOUS_GROUP_IDENEDI)) {
                            //root
                            subGroupLists.add(GroupsManager.getInstance().getAnonymousGroupObject());
                        } else {
                            // sub group
                            Member subGroupObject = getSubGroupObjectBybGroupId(accessEntry.keySet().iterator().next(), subGroupList);
                            subGroupLists.add(subGroupObject);
                        }
                    }
                }
            }
            accessDataForGroups.setGroupsList(subGroupLists);
            accessDataForGroups.setSelected(true);
            list.add(accessDataForGroups);
            visibleOnAdapter.setRefreshList(list);
        }
    }

    /**
     * Linear search for the first member with the given id. Returns null for a null or empty list,
     * or when nothing matches.
     */
    private Member getSubGroupObjectBybGroupId(String idenedi, ArrayList<Member> list) {
        Member groupItem = null;
        if (list != null && list.size() != 0) {
            for (Member members : list) {
                if (members.Idenedi.equals(idenedi)) {
                    groupItem = members;
                    break;
                }
            }
        }
        return groupItem;
    }

    /**
     * Set only for products and requests menu tabs. When non-null, visible-on edits are saved to
     * this add-on at once, and callApi does not copy them into the tab.
     */
    private AddonModel visibleOnAddonModel = null;

    /**
     * Builds the post from the selected rows: parent group access as a comma-separated string plus
     * a subgroup access list. For the ESP type, the first selected row gives the organization name
     * and token id, and the configuration's user id is passed when present.
     */
    private void callUpdateAddOnApiForVisibleOnAddon() {
        PostAddOnData postAddOnData = new PostAddOnData();
        if (visibleOnAddonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
            String name = (String) visibleOnAddonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
            String groupAccessDataCommaSeparated = AddonsManager.getInstance().getParentGroupAccessDataCommaSeparated(visibleOnAdapter.getSelectedAccessList());
            List<HashMap<String, String>> subGroupsAccess = AddonsManager.getInstance().getSubGroupAccessData(visibleOnAdapter.getSelectedAccessList());
            postAddOnData = new PostAddOnData(visibleOnAddonModel.getBaseUrl(), visibleOnAddonModel.getAccessToken(), visibleOnAddonModel.getRefreshToken(), name, "", groupAccessDataCommaSeparated);
            postAddOnData.setOrganizationName(TextUtils.join(", ", visibleOnAdapter.getSelectedAccessListNames()));
            postAddOnData.setGroupIdenedi(GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
            postAddOnData.setSubgroupsAccessList(subGroupsAccess);
        } else if (visibleOnAddonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
            String domain = (String) visibleOnAddonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
            ConnectAppAccessDataForGroups model = (ConnectAppAccessDataForGroups) visibleOnAdapter.getSelectedAccessList().get(0);
            String accessGroupsCommaSeparated = AddonsManager.getInstance().getParentGroupAccessDataCommaSeparated(visibleOnAdapter.getSelectedAccessList());
            List<HashMap<String, String>> subGroupsAccess = AddonsManager.getInstance().getSubGroupAccessData(visibleOnAdapter.getSelectedAccessList());
            postAddOnData = new PostAddOnData(visibleOnAddonModel.getBaseUrl(), "", "", domain, "", accessGroupsCommaSeparated);
            postAddOnData.setOrganizationName(model.getName());
            if (visibleOnAddonModel.getConfiguration() != null && visibleOnAddonModel.getConfiguration().containsKey(IdenediEnums.KEY_USER_ID)) {
                postAddOnData.setUserId((String) visibleOnAddonModel.getConfiguration().get(IdenediEnums.KEY_USER_ID));
            }
            postAddOnData.setEspTokenId(model.getEspTokenId());
            postAddOnData.setClaimOwnershipData(visibleOnAddonModel.getEspClaimOwnerShipData());
            postAddOnData.setGroupIdenedi(GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
            postAddOnData.setSubgroupsAccessList(subGroupsAccess);
        }
        showProgress();
        // After the post the config is refreshed. RESULT_OK is set in every outcome of the
        // refresh, but the screen is not finished, so the user keeps editing. The technadopt
        // branch also runs startProcessToDeleteSavedCustomTabAddons.
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, visibleOnAddonModel, postAddOnData, (index1, error1, data1) -> {
            hideProgress();
            if (error1 != null) {
                showError(error1);
            } else {
                showProgress();
                AddonsManager.getInstance().appConfigHasChanged((index, error, data) -> {
                    hideProgress();
                    if(error == null){
                        if (visibleOnAddonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) { // technadopt addon
                            boolean isESP = visibleOnAddonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP);
                            AddonsManager.getInstance().startProcessToDeleteSavedCustomTabAddons(this, isESP, GroupsManager.getInstance().getLormetraGroupObject().Idenedi, visibleOnAddonModel, (index2, error2, data2) -> {
                                hideProgress();
                                setResult(RESULT_OK);
                            });
                        } else {
                            setResult(RESULT_OK);
                        }
                    } else {
                        setResult(RESULT_OK);
                    }
                });
            }
        });
    }

    /**
     * Rules run in order, and later ones may override earlier ones. A footer tab with a name and a
     * menu tab, topic text or type 6 passes. Any tab with a name, an icon above 0 and that same
     * content test passes. Type 3 with the switch off and no catalogues fails, and type 9 with a
     * name, an icon or footer screen, and a chip passes. Any enabled language field left blank
     * fails everything. Name "Sales", icon 3 and topic "Onboarding" pass, but with icon -1 they
     * fail.
     */
    private boolean performFormValidation() {
        boolean flag = false;
        if (fooeterNavMenu && !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etTabName)) && (mainTabMenu != null || !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSelectTopic)) || selectedTypeIndex == 6)) {
            flag =  true;
        }
        if(!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etTabName)) && chooseTabIconAdapter.getSelectedId() > 0) {
            if (mainTabMenu != null || !CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSelectTopic)) || selectedTypeIndex == 6) {
                flag =  true;
            }
        }
        if (selectedTypeIndex == 3) {
            if (!switchRequest.isChecked()) {
                if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSelectRequests))) {
                    flag =  false;
                }
            }
        }
        if ((!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etTabName)) && selectedTypeIndex == 9) && (chooseTabIconAdapter.getSelectedId() > 0 || fooeterNavMenu) && ntvFeedStream.getAllChips().size() > 0) {
            flag =  true;
        }
        if(langugaeFieldsAdapter != null) {
            for (int i = 0; i < this.langugaeFieldsAdapter.getFilteredList().size(); i++) {
                FieldLanguageDAO fieldLanguageDAO = (FieldLanguageDAO) langugaeFieldsAdapter.getFilteredList().get(i);
                // if field is enable and value is null or empty
                if (fieldLanguageDAO.isEnable() && ((fieldLanguageDAO.getValue() == null || fieldLanguageDAO.getValue().trim().isEmpty()))) {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Always disables first, then re-enables if allowed. Type 7 needs only a chosen navigation tab
     * and ignores the argument. Other types need the argument true, usually the network state, and
     * either a passing performFormValidation or disabled language options, as on fixed menu tabs.
     */
    private void toggleViewsEnable(boolean valuess) {
        btnAddUpdate.setEnabled(false);
        btnAddUpdate.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (selectedTypeIndex == 7) {
            if (!CommonObjects.testEmpty(actshownavigationtabs.getText().toString())) {
                btnAddUpdate.setEnabled(true);
                btnAddUpdate.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        } else {
            if (valuess && (performFormValidation() || (langugaeFieldsAdapter != null && langugaeFieldsAdapter.getOptionDisable()))) {
                btnAddUpdate.setEnabled(true);
                btnAddUpdate.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    /**
     * Bound by ButterKnife to the three text fields, so every edit re-evaluates the button.
     */
    @OnTextChanged({R.id.etTabName, R.id.etSelectRequests, R.id.etSelectTopic})
    void onTextChanged(CharSequence sq) {
        toggleViewsEnable(isNetworkConnected);
    }

    @OnClick(R.id.btnAddUpdate)
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnAddUpdate:
                // Design pages fetch their page content before saving. Footer tabs outside the
                // utilities screen are saved as footer-tab add-ons.
                if (selectedTypeIndex == 8) {
                    callTildaPageApi();
                } else if (fooeterNavMenu && !isfooterUtilities) {
                    customTabAddOn.setType(IdenediEnums.ADD_ON_TYPE_FOOTER_TAB);
                    callApi();
                } else {
                    // The first language field not yet validated is checked instead of saving when
                    // it has a URL, so this tap only runs the check, and saving takes another tap
                    // once the field is valid. A field without a URL goes straight to callApi.
                    if (langugaeFieldsAdapter != null && langugaeFieldsAdapter.getFilteredList().size() > 0) {
                        FieldLanguageDAO fieldLanguageDAO = null;
                        ArrayList<FieldLanguageDAO> fields = langugaeFieldsAdapter.getFilteredList();
                        for (int i = 0; i < fields.size(); i++) {
                            FieldLanguageDAO languageDAO = fields.get(i);
                            if (!languageDAO.isValidate()) {
                                fieldLanguageDAO = languageDAO;
                                break;
                            }
                        }
                        if (fieldLanguageDAO != null && fieldLanguageDAO.getLanguageUrl() != null) {
                            callCheckIframeUrl(fieldLanguageDAO.getLanguageUrl(), fieldLanguageDAO);
                        } else {
                            callApi();
                        }
                    } else {
                        callApi();
                    }
                }
                break;
        }

    }

    /**
     * Requests the chosen page using the add-on's two key properties and selectedTopicId. The
     * response's "str" value is stored in tildaHtmlPage before saving. A server error, or a
     * response without "str", shows the server failure message and nothing is saved.
     */
    private void callTildaPageApi() {
        showProgress();
        AddonModel tildaAddOn = RequestsManager.getInstance().getTildaAddOn();
        PutTildaPageTabRequest putTildaPageTabRequest = new PutTildaPageTabRequest(-2,
                (String) tildaAddOn.getPublicProperties().get(IdenediEnums.KEY_SECRET_KEY),
                (String) tildaAddOn.getPublicProperties().get(IdenediEnums.KEY_PUBLIC_KEY),
                selectedTopicId);
        NetworkManager.getInstance().execute(putTildaPageTabRequest, (index2, error2, data2) -> {
            hideProgress();
            if (error2 != null) {
                showError(new com.belralor.lormetra.core.ion.Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server)));
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(data2.responseString);
                    String htmlPageData = jsonObject.getString("str");
                    tildaHtmlPage = htmlPageData;
                    callAddUpdateAddOnApi();
                } catch (JSONException e) {
                    showError(new com.belralor.lormetra.core.ion.Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server)));
                }
            }
        });
    }

    private void callApi() {
        // For a menu tab, the visible-on rows become its visible-by list, unless an add-on holds
        // them.
        if (mainTabMenu != null && visibleOnAddonModel == null && visibleOnAdapter != null && visibleOnAdapter.getItemCount() > 0) {
            List<HashMap<String, String>> selectedGroupsList = AddonsManager.getInstance().getSelectGroupsVisibleByList(visibleOnAdapter.getSelectedAccessList());
            mainTabMenu.getGroupTabOrderMenuData().setVisibleBy(selectedGroupsList);
        }
        // Footer utilities and connect screens only hand the tab back with its viewOn, under an
        // extra named for the screen; nothing is posted.
        if (mainTabMenu != null && (isfooterUtilities || isConnecteXeEdit)) {
            Intent intent = new Intent();
            mainTabMenu.getGroupTabOrderMenuData().setViewOn(viewOn);
            intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, mainTabMenu);
            if(isConnecteXeEdit){
                intent.putExtra("isConnecteXeUpdate", mainTabMenu);
            }else {
                intent.putExtra("isfooterUtilitiesUpdate", mainTabMenu);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (mainTabMenu != null && !fooeterNavMenu) {
                // A footer edit whose add-on has sub type "0" is saved as an add-on instead.
                if (customTabAddOn != null && isFooterEdit && customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE)) {
                    String value = (String) customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE);
                    if (value.equalsIgnoreCase("0")) {
                        callAddUpdateAddOnApi();
                        return;
                    }
                }
                // The language save runs asynchronously while the result is set and the screen
                // finishes below.
                if (langugaeFieldsAdapter != null) {
                    callLanguageApiOperations("");
                }
                Intent intent = new Intent();
                mainTabMenu.getGroupTabOrderMenuData().setName(CommonObjects.getEditTextValue(etTabName));
                if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS) {
                    RemoteConfigManager.getInstance().getAppMenuTitles().setProductsMenuName(CommonObjects.getEditTextValue(etTabName));
                }
                // A navigation tab takes its name from the chosen target tab; other tabs take the
                // picked icon and viewOn.
                if (selectedTypeIndex == 7) {
                    int index = navigationTabsSelectionDropDownAdapter.getSelectedIndex();
                    MainTabsViewPagerItem.MainTabMenu menu = mainMenuNavigationItemsList.get(index);
                    mainTabMenu.getGroupTabOrderMenuData().setName(menu.getGroupTabOrderMenuData().getName());
                } else {
                    selectedIcon = chooseTabIconAdapter.getSelectedId();
                    mainTabMenu.getGroupTabOrderMenuData().setIcon(selectedIcon);
                    mainTabMenu.getGroupTabOrderMenuData().setViewOn(viewOn);
                }
                mainTabMenu.getGroupTabOrderMenuData().setMetaTitle(CommonObjects.getEditTextValue(etmetaTitle));
                mainTabMenu.getGroupTabOrderMenuData().setMetaDescription(CommonObjects.getEditTextValue(etmetaDesc));
                if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                    if (currentSelectGroupId != null) {
                        mainTabMenu.getGroupTabOrderMenuData().setGroupId(currentSelectGroupId);
                    } else {
                        mainTabMenu.getGroupTabOrderMenuData().setGroupId(selectSubGroupId);
                    }
                }
                // Profile stores the web menu as the dropdown index plus one.
                if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
                    mainTabMenu.getGroupTabOrderMenuData().setWebMenu(String.valueOf(navigationSelectionDropDownAdapter.getSelectedIndex() + 1));
                }
                intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, mainTabMenu);
                if (fooeterNavMenu && isFooterEdit) {
                    intent.putExtra("footerUpdate", mainTabMenu);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // New and saved custom tabs, and every footer tab not handled above, are posted as
                // add-ons.
                callAddUpdateAddOnApi();
            }
        }
    }

    /**
     * Fills the add-on payload from the form, with selectedTypeIndex always as subtype. Type 7
     * sends only the target tab's name as title, its key as refTab, the banner and the metadata.
     */
    private void callAddUpdateAddOnApi() {
        showProgress();
        PostAddOnData postAddOnData = new PostAddOnData();
        String groupIdeni = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        postAddOnData.setSubtype(selectedTypeIndex);
        if (selectedTypeIndex != 7) {
            if (!fooeterNavMenu) {
                selectedIcon = chooseTabIconAdapter.getSelectedId();
                postAddOnData.setIcon(selectedIcon);
            }
            postAddOnData.setGroupIdenedi(groupIdeni);
            if (visibleOnAdapter != null && visibleOnAdapter.getSelectedAccessList() != null) {
                List<HashMap<String, String>> selectGroupsVisibleByList = AddonsManager.getInstance().getSelectGroupsVisibleByList(visibleOnAdapter.getSelectedAccessList());
                postAddOnData.setVisibleBy(selectGroupsVisibleByList);
            }

            String name = CommonObjects.getEditTextValue(etTabName);
            postAddOnData.setName(name);
            postAddOnData.setTitle(name);
            if (customTabAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB) && customTabAddOn.getPublicProperties().containsKey(IdenediEnums.KEY_IS_DEFAULT_TAB)) {
                postAddOnData.setIsDefaultTab(Integer.parseInt(Objects.requireNonNull(customTabAddOn.getPublicProperties().get(IdenediEnums.KEY_IS_DEFAULT_TAB))));
            }
            // Later type checks override the product fields. Request sends the topic text as name,
            // Request Catalogue replaces the id with the joined catalogue ids, and Design Pages
            // sends the fetched page in the iFrame field.
            postAddOnData.setProductId(selectedTopicId);
            postAddOnData.setProductSlug(selectedTopicSlug);
            if (selectedTypeIndex == 1) {
                postAddOnData.setProductName(CommonObjects.getEditTextValue(etSelectTopic));
            }
            if (selectedTypeIndex == 3) {
                postAddOnData.setProductId(selectedRequestCatalogIds);
                postAddOnData.setProductName(getSelectedRequestCatalogNames);
                postAddOnData.setRequestType("Request Catalogue");
            }
            if (selectedTypeIndex == 4) {
                postAddOnData.setiFrameURL(CommonObjects.getEditTextValue(etSelectTopic));
            }
            if (selectedTypeIndex == 8) {
                postAddOnData.setiFrameURL(tildaHtmlPage);
                postAddOnData.setProductId(selectedTopicId);
                if (etSelectTopic.getText() != null) {
                    postAddOnData.setProductName(etSelectTopic.getText().toString());
                }
            }
            if (selectedTypeIndex == 5) {
                postAddOnData.setWeblink(CommonObjects.getEditTextValue(etSelectTopic));
            }
            // Only the first chip is sent as the feed stream.
            if (selectedTypeIndex == 9) {
                if(ntvFeedStream.getChipValues().size() > 0){
                    postAddOnData.setFeedStream(ntvFeedStream.getChipValues().get(0));
                }
            }
            if (isComingFromHomePage) {
                postAddOnData.setIsLandingPageTab("1");
            }
            // viewOn defaults to empty; footer tabs other than chat, profile and language are
            // forced to "Web".
            if (CommonObjects.testEmpty(viewOn)) {
                viewOn = "";
            }
            if( mainTabMenu != null && fooeterNavMenu && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("chat") && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("profile") && !mainTabMenu.getGroupTabOrderMenuData().getKey().equalsIgnoreCase("language")){
                viewOn = "Web";
            }
            postAddOnData.setViewOn(viewOn);
            // update banner data
            if (customTabAddOn.getPublicProperties().containsKey("bannerData")) {
                postAddOnData.setBannerData((String) customTabAddOn.getPublicProperties().get("bannerData"));
            }
            postAddOnData.setMetaTitle(CommonObjects.getEditTextValue(etmetaTitle));
            postAddOnData.setMetaDescription(CommonObjects.getEditTextValue(etmetaDesc));
            if (currentSelectGroupId != null) {
                postAddOnData.setGroupId(currentSelectGroupId);
            } else {
                postAddOnData.setGroupId(selectSubGroupId);
            }
        }else{
            if (navigationTabsSelectionDropDownAdapter != null) {
                int index = navigationTabsSelectionDropDownAdapter.getSelectedIndex();
                MainTabsViewPagerItem.MainTabMenu menu = mainMenuNavigationItemsList.get(index);
                postAddOnData.setTitle(menu.getGroupTabOrderMenuData().getName());
                postAddOnData.setGroupIdenedi(groupIdeni);
                if (customTabAddOn.getPublicProperties().containsKey("bannerData")) {
                    postAddOnData.setBannerData((String) customTabAddOn.getPublicProperties().get("bannerData"));
                }
                postAddOnData.setMetaTitle(CommonObjects.getEditTextValue(etmetaTitle));
                postAddOnData.setMetaDescription(CommonObjects.getEditTextValue(etmetaDesc));
                postAddOnData.setRefTab(menu.getGroupTabOrderMenuData().getKey());
                // A footer edit reposts the add-on from the intent with its title updated, so the
                // existing instance is updated rather than the form's model.
                if (isFooterEdit) {
                    AddonModel addonModel = getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT);
                    HashMap<String, String> publicProperties = addonModel.getPublicProperties();
                    publicProperties.put(IdenediEnums.KEY_TITLE, menu.getGroupTabOrderMenuData().getName());
                    customTabAddOn = addonModel;
                }
            }


        }
        // Footer screens always send "Web", overriding the value set above.
        if (fooeterNavMenu) {
            postAddOnData.setViewOn("Web");
        }
        AddonsManager.getInstance().postPutAddOns(groupIdeni, customTabAddOn, postAddOnData, (index, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // Without language fields, the config is refreshed and the screen finishes here.
                // With them, callLanguageApiOperations saves the languages, using the post
                // response text as the tab key, and its own post finishes the screen on success.
                if (langugaeFieldsAdapter == null) {
                    showProgress();
                    AddonsManager.getInstance().appConfigHasChanged((index1, error1, data1) -> {
                        if (langugaeFieldsAdapter != null) {
                            callLanguageApiOperations(data.responseString);
                        } else {
                            hideProgress();
                        }
                        if (error1 == null) {
                            if (fooeterNavMenu) {
                                IntentDataForFooter();
                            } else {
                                setResult(Activity.RESULT_OK);
                            }
                            finish();
                        }
                    });
                } else {
                    callLanguageApiOperations(data.responseString);
                }

            }
        });
    }

    /**
     * Reads the chosen navigation tab, so a target must have been selected first. Other tab types
     * rename that entry to the tab name. A navigation tab is returned under "addfootertab" with
     * tabtype 7, a footer edit under "footerUpdate", and a new footer tab as an empty
     * "addfootertab". The caller finishes the screen.
     */
    private void IntentDataForFooter() {
        Intent intent = new Intent();
        int index = navigationTabsSelectionDropDownAdapter.getSelectedIndex();
        MainTabsViewPagerItem.MainTabMenu menu = mainMenuNavigationItemsList.get(index);
        String name = CommonObjects.getEditTextValue(etTabName);
        if (selectedTypeIndex != 7) {
            menu.getGroupTabOrderMenuData().setName(name);
        }
        if (selectedTypeIndex == 7) {
            intent.putExtra("addfootertab", menu);
            menu.getGroupTabOrderMenuData().setTabtype(7);
        } else if (isFooterEdit) {
            intent.putExtra("footerUpdate", menu);
        } else {
            intent.putExtra("addfootertab", "");
        }
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Deletes the add-on, refreshes the config and finishes whatever the refresh result. Footer
     * screens return the menu tab and the deleted instance id; others return isDeleted with the
     * id.
     */
    private void callDeleteAddonApi(String instance) {
        showProgress();
        AddonsManager.getInstance().deleteAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, instance, (index, error, data) -> {
            if (error != null) {
                hideProgress();
                showError(error);
            } else {
                AddonsManager.getInstance().appConfigHasChanged((index1, error1, data1) -> {
                    hideProgress();
                    if (fooeterNavMenu) {
                        Intent intent = new Intent();
                        intent.putExtra(IdenediEnums.KEY_EXTRA_MAIN_TAB_OBJECT, mainTabMenu);
                        intent.putExtra("deleteFooter", instance);
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("isDeleted", true);
                        intent.putExtra("addonInstanceId", instance);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A picker result stores the id and display name. The slug is taken only for a type-0
            // selection that returned one.
            if (requestCode == IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY && data != null) {
                CustomTabSelectionData selectedData = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA);
                selectedTopicId = selectedData.getSelectedId();
                etSelectTopic.setText(selectedData.getDisplayName());
                if (data.hasExtra(IdenediEnums.KEY_PRODUCT_SLUG)) {
                    if (selectedData.getCustomTabType() == 0) {
                        selectedTopicSlug = data.getStringExtra(IdenediEnums.KEY_PRODUCT_SLUG);
                    }
                }
                toggleViewsEnable(true);
            } else if (requestCode == IdenediEnums.REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN) {
                // After a successful ESP login, the request picker is reopened with the current
                // values.
                Intent intent = new Intent(CreateUpdateCustomTabActivity.this, CustomTabDataSelectionActivity.class);
                CustomTabSelectionData selectedData = new CustomTabSelectionData(CommonObjects.getEditTextValue(etSelectTopic), selectedTopicId, selectedTypeIndex);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, selectedData);
                startActivityForResult(intent, IdenediEnums.REQ_SELECT_CUSTOM_TAB_DATA_ACTIVITY);
            } else if (requestCode == IdenediEnums.REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA && data != null && data.hasExtra(IdenediEnums.KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA)) {
                // An edited visible-on row replaces its old version. Rows backed by an add-on are
                // saved at once; others only re-check the button.
                ConnectAppAccessDataForGroups objectResult = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA);
                visibleOnAdapter.updatedObject(objectResult);
                if (visibleOnAddonModel != null) {
                    callUpdateAddOnApiForVisibleOnAddon();
                } else {
                    toggleViewsEnable(isNetworkConnected);
                }
            }
        }
    }

    /*
     * Hide keyboard while tapping outside
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press outside the focused text field's on-screen bounds clears focus and hides
        // the keyboard; the event is still passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_create_update_custom_tab;
    }


}
