/*
 * Runs one screen that either creates a group, subgroup or business unit, or edits an existing
 * one's settings. onCreate picks the mode from intent extras and takes the Member from
 * GroupsManager or from a parcelable extra. In edit mode each control saves as it changes: fields
 * save on focus loss or Done, and switch rows and dropdown picks call their API. A success updates
 * the local Member, stores it in GroupsManager for the main group and sets RESULT_OK. In create
 * mode the choices stay local until Save starts a chain of calls that re-enters
 * startGroupCreationProcess after each step; subgroup creation stops after the announcer step.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.apis.StemAPIs;
import com.belralor.lormetra.features.main.menucustomization.tworecyclers.TabCustomizationActivityWithDivider;
import com.belralor.lormetra.features.main.profile.contacts.ContactsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.ConnectAppsActivity;
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CustomTabTypeDropDownSelectionAdapter;
import com.belralor.lormetra.features.main.profile.groups.languages.LanguagesActivity;
import com.belralor.lormetra.features.main.profile.groups.smartcontracts.SmartContractTemplatesActivity;
import com.belralor.lormetra.features.main.profile.groups.subgroups.SubGroupsActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ServingModelSharedPreferencesManager;
import com.belralor.lormetra.features.others.ImagePicker;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;
import com.belralor.lormetra.features.utils.Utility;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements INetworkResponseCompetitionCallBack so that ProfileManager picture upload and removal
 * calls can report back through onCompetition.
 */
public class GroupSettingsAndCreationActivity extends BaseActivity implements
        INetworkResponseCompetitionCallBack {

    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.iplName)
    TextInputLayout iplName;
    @BindView(R.id.llSwitchShowSocialScore)
    LinearLayout llSwitchShowSocialScore;
    @BindView(R.id.rowContacts)
    LinearLayout rowContacts;
    @BindView(R.id.rowInviteFriends)
    LinearLayout rowInviteFriends;
    @BindView(R.id.rowLanguage)
    LinearLayout rowLanguage;
    @BindView(R.id.rowCustomizeLandingPage)
    LinearLayout rowCustomizeLandingPage;
    @BindView(R.id.iplGroupVisibility)
    TextInputLayout iplGroupVisibility;
    @BindView(R.id.actGroupVisibility)
    AppCompatAutoCompleteTextView actGroupVisibility;
    @BindView(R.id.llBottomButtons)
    LinearLayout llBottomButtons;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.llOtherOptions)
    LinearLayout llOtherOptions;
    @BindView(R.id.flImageCont)
    FrameLayout flImageCont;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.switchAnyMemberCanPost)
    SwitchCompat switchAnyMemberCanPost;
    @BindView(R.id.switchloginmandatory)
    SwitchCompat switchloginmandatory;
    @BindView(R.id.llSwitchloginmandatory)
    LinearLayout llSwitchloginmandatory;
    @BindView(R.id.switchChatSubGroup)
    SwitchCompat switchChatSubGroup;
    @BindView(R.id.llSwitchMakeAChatGroup)
    LinearLayout llSwitchMakeAChatGroup;
    @BindView(R.id.switchShowSocialScore)
    SwitchCompat switchShowSocialScore;
    @BindView(R.id.tvMembershipOption)
    TextView tvMembershipOptions;
    @BindView(R.id.tvContractTemplateCount)
    TextView tvContractTemplateCount;
    @BindView(R.id.tvSubGroupCount)
    TextView tvSubGroupCount;
    @BindView(R.id.tvBusinessUnitCount)
    TextView tvBusinessUnitCount;
    @BindView(R.id.tvGroupContactsCount)
    TextView tvGroupContactsCount;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvHomeTopicName)
    TextView tvHomeTopicName;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.llDirectUrlView)
    LinearLayout llDirectUrlView;
    @BindView(R.id.etDirectUrl)
    TextInputEditText etDirectUrl;
    @BindView(R.id.tvDirectUrlPostFix)
    TextView tvDirectUrlPostFix;
    @BindView(R.id.llsublinkgroup)
    LinearLayout llsublinkgroup;
    @BindView(R.id.actAccessOptions)
    AppCompatAutoCompleteTextView actAccessOptions;
    @BindView(R.id.txtsubgroupsettingtitle)
    AppCompatTextView txtsubgroupsettingtitle;

    /**
     * The group being edited; null in create mode until callGetGroupObjectApi loads the newly
     * created group from the server. Most edit-mode paths dereference it without a null check, so
     * they assume edit mode or a finished creation.
     */
    private Member groupObject;
    /**
     * Holds the server-side visibility name (Public, Private, Invisible or Incognito), not the
     * localized text shown in the dropdown. getViewGroupVisibilityTextByGroupSelectedVisibility
     * maps it to display text.
     */
    private String selectedVisibility;
    /**
     * True when creating rather than editing; onCreate also sets it when a subgroup screen is
     * opened without a subgroup object.
     */
    private boolean isCameToCreateGroup;
    private boolean isCameForSubGroup;
    private GroupsVisibilitySelectionAdapter groupsVisibilitySelectionAdapter;
    /**
     * Server id returned by the create call. Together with groupObject it tells
     * startGroupCreationProcess which step of the creation chain comes next.
     */
    private String newlyCreatedGroupId;
    /**
     * Picture chosen before the group exists; it is only previewed locally and gets uploaded by
     * callCreateGroupApi once an id is known.
     */
    File imageFileForGroupCreation = null;

    /**
     * Receives the uploaded image URL from ProfileManager.uploadProfilePicApi; observerImageUpload
     * copies it into groupObject and refreshes the avatar.
     */
    private MutableLiveData<String> profileImageLiveData;
    Context context;
    /**
     * Mirror of the group app's access flags. They are updated only after the server accepts a
     * change, so setAccessOption can restore the dropdown text from them when a change fails.
     */
    boolean isLoginRequired = false;
    boolean isPublicOnly = false;
    private boolean isBusinessUnit;
    /**
     * Created on each tap of the image container; onActivityResult forwards results to it so the
     * picker can finish a camera or gallery pick.
     */
    private ImagePicker imagePicker;

    /**
     * Retrofit service built in initViews and used only for the login-required access call.
     */
    StemAPIs apiService;
    AddonModel appAppearanceAddOn = null;

    @Override
    public int layoutId() {
        return R.layout.activity_group_settings_and_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before anything here; the bound views used below are assumed to be
        // ready once it returns.
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // Defaults to the app's current main group; the extras below may replace it or clear it.
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        isCameToCreateGroup = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_TO_CREATE_GROUP, false);
        isCameForSubGroup = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
        isBusinessUnit = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_BUSINESS_UNIT, false);

        if (isCameToCreateGroup) {
            groupObject = null;
        }

        // A subgroup screen edits the parcelable subgroup when one is passed; without one it
        // switches to creating a new subgroup.
        if (isCameForSubGroup) {
            if (getIntent().hasExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_OBJECT)) {
                Member intentSubGroup = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_OBJECT);
                groupObject = intentSubGroup;
            } else {
                groupObject = null;
                isCameToCreateGroup = true;
            }
        }

        // The access flags must be read before initObjects, because setupAccessOptionDropDown
        // calls setAccessOption, which uses them to pick the initial dropdown text.
        if(groupObject!=null){
            isLoginRequired = groupObject.GroupSettings.getGroupApp().isLoginRequired();
            isPublicOnly = groupObject.GroupSettings.getGroupApp().isPublicOnly();
        }

        // initViews has to run first: it creates apiService and profileImageLiveData, and
        // initObjects registers an observer on that LiveData.
        initViews();
        initObjects();

        // The login access controls are only offered when editing the main group.
        if (isCameForSubGroup || isCameToCreateGroup){
            llSwitchloginmandatory.setVisibility(View.GONE);
            findViewById(R.id.layoutAccessOptions).setVisibility(View.GONE);
        }


        if (isCameForSubGroup && groupObject != null) {
            // The chat switch is shown on unless the conversation write access is the literal
            // "None".
            switchChatSubGroup.setChecked(!groupObject.GroupSettings.getConversationAccess().getWrite().equals("None"));
            llSwitchMakeAChatGroup.setVisibility(View.VISIBLE);
        } else {
            llSwitchMakeAChatGroup.setVisibility(View.GONE);
        }

        // Business units hide both the announcer and chat rows, overriding whatever the subgroup
        // branch above made visible.
        if (isBusinessUnit) {
            findViewById(R.id.llSwitchAnyMemberCanPost).setVisibility(View.GONE);
            llSwitchMakeAChatGroup.setVisibility(View.GONE);
        }

    }


    /**
     * Sets the toolbar title in two passes: a generic create or settings title first, then a
     * business-unit or subgroup title that overrides it. Business unit wins when both flags are
     * set.
     */
    private void initViews() {
        context = GroupSettingsAndCreationActivity.this;
        // The service is built with the access token read at this moment; later calls through
        // apiService reuse it.
        apiService = new StemCompRoot().getService(this, ApiURLs.Companion.getBaseUrl(false), ApiURLs.Companion.getIdenediAccessToken());
        profileImageLiveData = new MutableLiveData<>();
        if (isCameToCreateGroup) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_create_a_group));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_settings));
        }

        if (isBusinessUnit) {
            if (isCameToCreateGroup) {
                tvToolbarTitle.setText(ca.getResourceString(R.string.title_create_business_units));
            } else {
                tvToolbarTitle.setText(ca.getResourceString(R.string.title_buiness_units_settings));
            }
        } else if (isCameForSubGroup) {
            if (isCameToCreateGroup) {
                tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_create_a_subgroup));
            } else {
                tvToolbarTitle.setText(ca.getResourceString(R.string.title_subgroup_settings));
            }
        }

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Save starts disabled; onTextChanged enables it once the name field is non-empty and the
        // network is connected.
        btnSave.setEnabled(false);

        if (GroupsManager.getInstance().isLanguageAr()) {
            handleArabicViews();
        }
    }

    /**
     * Only registers when a group object exists, so in create mode before the group is loaded an
     * uploaded URL is not copied into any Member. The observer is tied to this activity's
     * lifecycle.
     */
    private void observerImageUpload() {
        if (groupObject == null) {
            return;
        }

        profileImageLiveData.observe(this, imageUrl -> {
            // Empty URLs are ignored, so a posted empty value leaves the current avatar unchanged.
            if (!CommonObjects.testEmpty(imageUrl)) {
                groupObject.getProfile().ProfileImageUrl = imageUrl;
                setupProfileViews(groupObject);
            }
        });
    }

    /**
     * Shows the remote avatar when the Member has a URL; otherwise it shows the camera
     * placeholder. A null bean leaves both views untouched.
     */
    private void setupProfileViews(Member bean) {
        if (bean == null) {
            return;
        }

        String profileImageUrl = bean.getProfile().ProfileImageUrl;
        ivCamera.setVisibility(View.GONE);
        if (!CommonObjects.testEmpty(profileImageUrl)) {
            GlideApp.with(this)
                    .load(profileImageUrl)
                    .into(ivProfile);

        } else {
            ivCamera.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wires every data-driven view. It runs from onCreate and again from onActivityResult after a
     * child screen returns an updated group, which re-applies values and listeners from the
     * current groupObject.
     */
    private void initObjects() {
        setupProfileViews(groupObject);
        observerImageUpload();
        setupGroupVisibilityDropDown();
        setupAccessOptionDropDown();

        // Losing focus on the name field saves it, and dispatchTouchEvent clears focus when the
        // user taps outside the field, so tapping elsewhere also triggers the save.
        etName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                callChangeGroupNameApi();
            }
        });

        // The Done key hides the keyboard and saves; returning true consumes the action so the
        // default IME handling does not also run.
        etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard();
                callChangeGroupNameApi();
                return true;
            }
            return false;
        });

        // Subgroup layout changes are applied before the create or settings setup, so the later
        // calls can override some of them; for example, setupGroupSettingsViews shows
        // llOtherOptions again for an edited subgroup.
        if (isCameForSubGroup) {
            setupSubGroupViews();
        }

        if (isCameToCreateGroup) {
            setupCreateGroupViews();
        } else {
            setupGroupSettingsViews();
        }

        // For these build flavors the direct URL field shows a fixed domain with no editable
        // subdomain or postfix. Only the remaining case gets the editable field with its save
        // listeners.
        if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
            tvDirectUrlPostFix.setVisibility(View.GONE);
            etDirectUrl.setText(ca.getEbuildDomainNameOnly(ca.getEbuildSelectedDomain()));
            etDirectUrl.setEnabled(false);
        } else if (AndroidApplication.Companion.isStemeXeAlberwazFlavor()) {
            tvDirectUrlPostFix.setVisibility(View.GONE);
            etDirectUrl.setText("customer-one.example");
            etDirectUrl.setEnabled(false);
        } else if (AndroidApplication.Companion.isStemeXeNSCPFlavor()) {
            tvDirectUrlPostFix.setVisibility(View.GONE);
            etDirectUrl.setText("customer-two.example");
            etDirectUrl.setEnabled(false);
        } else if (AndroidApplication.Companion.isStemeXeAMSFlavor()) {
            tvDirectUrlPostFix.setVisibility(View.GONE);
            etDirectUrl.setText("customer-three.example");
            etDirectUrl.setEnabled(false);
        } else if (AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()) {
            tvDirectUrlPostFix.setVisibility(View.GONE);
            etDirectUrl.setText("customer-four.example");
            etDirectUrl.setEnabled(false);
        } else {
            setupDirectUrlEditText();
        }
    }

    /**
     * Builds the editable subdomain field: the user types only the part before the first dot, and
     * the rest comes from tvDirectUrlPostFix. Both save triggers go through
     * callSetGroupAppCustomDomain.
     */
    private void setupDirectUrlEditText() {
        etDirectUrl.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                callSetGroupAppCustomDomain();
            }
        });

        etDirectUrl.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard();
                callSetGroupAppCustomDomain();
                return true;
            }
            return false;
        });

        // The postfix is "." plus the flavor app id plus ".com"; for an app id abc it reads
        // ".abc.com".
        String postFixText = "." + AndroidApplication.Companion.getFlavorAppId();
        String subDomainTopic = "";
        // Only a stored domain containing a dot yields a subdomain; for "shop.abc.com" the text
        // before the first dot, "shop", is shown.
        if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupSettings.getGroupApp().getCustomDomain()) && groupObject.GroupSettings.getGroupApp().getCustomDomain().contains(".")) {
            String customDomain = groupObject.GroupSettings.getGroupApp().getCustomDomain();
            subDomainTopic = customDomain.substring(0, customDomain.indexOf("."));
        }
        postFixText += ".com";
        tvDirectUrlPostFix.setText(postFixText);
        // The field is cleared and then appended to, rather than set, which leaves the cursor
        // after the inserted text; spaces are stripped from the subdomain first.
        etDirectUrl.setText("");
        String topicText = subDomainTopic;
        if (!CommonObjects.testEmpty(topicText)) {
            topicText = topicText.replace(" ", "");
        }
        etDirectUrl.append(topicText);
    }

    /**
     * Hides the main-group-only rows for subgroups. When creating, only the bottom Save area is
     * shown. When editing, contacts, invite, visibility and membership rows are shown and the
     * app-level rows are hidden.
     */
    private void setupSubGroupViews() {
        llSwitchShowSocialScore.setVisibility(View.GONE);
        iplGroupVisibility.setVisibility(View.GONE);
        llDirectUrlView.setVisibility(View.GONE);
        rowLanguage.setVisibility(View.GONE);

        if (isCameToCreateGroup) {
            llBottomButtons.setVisibility(View.VISIBLE);
            llOtherOptions.setVisibility(View.GONE);
        } else {
            rowInviteFriends.setVisibility(View.VISIBLE);
            rowContacts.setVisibility(View.VISIBLE);
            tvGroupContactsCount.setText("");
            // The contacts count is the size of the subgroup's Records list and stays blank when
            // that list is null.
            if (groupObject.Records != null) {
                tvGroupContactsCount.setText(String.valueOf(groupObject.Records.size()));
            }

            llBottomButtons.setVisibility(View.GONE);
            iplGroupVisibility.setVisibility(View.VISIBLE);
            findViewById(R.id.rowMembershipOptions).setVisibility(View.VISIBLE);
            findViewById(R.id.rowConnectApps).setVisibility(View.GONE);
            findViewById(R.id.rowTabCustomization).setVisibility(View.GONE);
            findViewById(R.id.rowTabCustomization).setVisibility(View.GONE);
            findViewById(R.id.rowSubGroups).setVisibility(View.GONE);
            findViewById(R.id.rowBusinessUnit).setVisibility(View.GONE);
            findViewById(R.id.rowSocialMediaFooter).setVisibility(View.GONE);
            findViewById(R.id.rowAppAppearance).setVisibility(View.GONE);

        }
    }

    /**
     * The localized entries in R.array.groupVisibility must keep the same order as the server
     * names in getPostServerGroupVisibilityFromListByIndex, because the dropdown position is used
     * to index both lists.
     */
    private void setupGroupVisibilityDropDown() {
        ArrayList<String> groupVisibilities = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.groupVisibility)));
        groupsVisibilitySelectionAdapter = new GroupsVisibilitySelectionAdapter(GroupSettingsAndCreationActivity.this,
                groupVisibilities);
        // Index 1 is "Private", which is the default choice for a new group.
        selectedVisibility = getPostServerGroupVisibilityFromListByIndex(1);
        String defaultSelectedVisibility = groupVisibilities.get(1);
        actGroupVisibility.setText(defaultSelectedVisibility);
        groupsVisibilitySelectionAdapter.setSelectedVisibility(defaultSelectedVisibility);

        // When editing, the default is replaced by the group's current visibility; groupObject
        // must be non-null here.
        if (!isCameToCreateGroup) {
            selectedVisibility = groupObject.GroupSettings.getPresentableGroupVisibility();
            String viewGroupVisibilityText = getViewGroupVisibilityTextByGroupSelectedVisibility();
            groupsVisibilitySelectionAdapter.setSelectedVisibility(viewGroupVisibilityText);
            actGroupVisibility.setText(viewGroupVisibilityText);
        }


        actGroupVisibility.setAdapter(groupsVisibilitySelectionAdapter);

        actGroupVisibility.setOnClickListener(v -> {
            actGroupVisibility.showDropDown();
        });


        // The name previouslySelected holds the display text of the item just picked. When editing
        // and that differs from what the adapter last marked, the API is called and the dropdown
        // text is only updated in its success callback.
        actGroupVisibility.setOnItemClickListener((adapterView, view, i, l) -> {
            selectedVisibility = getPostServerGroupVisibilityFromListByIndex(i);
            String previouslySelected = getViewGroupVisibilityTextByGroupSelectedVisibility();
            if (!isCameToCreateGroup && !CommonObjects.testEmpty(previouslySelected) &&
                    !previouslySelected.equalsIgnoreCase(groupsVisibilitySelectionAdapter.getSelectedVisibility())) {
                callUpdateGroupVisibilityApi();
                return;
            }

            // Reached when creating, or when re-picking the current item; the choice is kept
            // locally and sent later by callUpdateGroupVisibilityApi during creation.
            groupsVisibilitySelectionAdapter.setSelectedVisibility(previouslySelected);
            actGroupVisibility.setText(previouslySelected);
        });
    }

    /**
     * Positions 0, 1 and 2 of the list are required login, optional login and public only, and the
     * switch below relies on that order.
     */
    private void setupAccessOptionDropDown() {

        ArrayList<String> accessOptions = new ArrayList<>();
        accessOptions.add(ca.getResourceString(R.string.login_in_required));
        accessOptions.add(ca.getResourceString(R.string.log_in_optional));
        accessOptions.add(ca.getResourceString(R.string.public_only));
        setAccessOption();
        CustomTabTypeDropDownSelectionAdapter accessOptionsAdapter = new CustomTabTypeDropDownSelectionAdapter(GroupSettingsAndCreationActivity.this,
                accessOptions);

        actAccessOptions.setAdapter(accessOptionsAdapter);


        actAccessOptions.setOnClickListener(v -> {
            actAccessOptions.showDropDown();
        });

        // Position 0 sends (true, false), position 1 sends (false, false) and position 2 sends
        // (false, true) as the login-required and public-only flags.
        actAccessOptions.setOnItemClickListener((adapterView, view, position, l) -> {

            switch (position){
                case 0:
                    enableDisableLoginRequired(true,false);
                    break;
                case 1:
                    enableDisableLoginRequired(false,false);
                    break;
                case 2:
                    enableDisableLoginRequired(false,true);
                    break;
            }

        });
    }

    /**
     * Maps the two flags back to dropdown text: required-not-public is required login, neither
     * flag is optional login, and public without login is public only. If both flags are true, no
     * branch matches and the text is left as it is.
     */
    private void setAccessOption(){
        if (isLoginRequired && !isPublicOnly){
            actAccessOptions.setText(R.string.login_in_required);
        }else if (!isLoginRequired && !isPublicOnly){
            actAccessOptions.setText(R.string.log_in_optional);
        }else if (!isLoginRequired){
            actAccessOptions.setText(R.string.public_only);
        }
    }

    /**
     * Turns the server name in selectedVisibility into the localized dropdown text by position;
     * for example, "Invisible" gives the third entry. An unknown name gives an empty string, and a
     * null selectedVisibility would throw, since Java switches on String dereference the value.
     */
    private String getViewGroupVisibilityTextByGroupSelectedVisibility() {
        List<String> groupVisibilities = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.groupVisibility)));
        String selected = "";
        switch (selectedVisibility) {
            case "Public":
                selected = groupVisibilities.get(0);
                break;
            case "Private":
                selected = groupVisibilities.get(1);
                break;
            case "Invisible":
                selected = groupVisibilities.get(2);
                break;
            case "Incognito":
                selected = groupVisibilities.get(3);
                break;
        }
        return selected;
    }

    /**
     * Maps a dropdown position to the server visibility name; positions outside 0 to 3 throw
     * IndexOutOfBoundsException.
     */
    private String getPostServerGroupVisibilityFromListByIndex(int selectedIndex) {
        List<String> groupVisibilities = new ArrayList<>();
        groupVisibilities.add("Public");
        groupVisibilities.add("Private");
        groupVisibilities.add("Invisible");
        groupVisibilities.add("Incognito");
        String selectedVisibility = groupVisibilities.get(selectedIndex);
        return selectedVisibility;
    }

    /**
     * Fills the edit-mode controls from groupObject: name, announcer and social score switches,
     * membership text and the three counts.
     */
    private void setupGroupSettingsViews() {
        llBottomButtons.setVisibility(View.GONE);
        llOtherOptions.setVisibility(View.VISIBLE);
        etName.setText(groupObject.getProfile().getFirstName());
        switchAnyMemberCanPost.setChecked(groupObject.GroupSettings.isAnyMemberCanPostAnnouncement());
        switchShowSocialScore.setChecked(groupObject.GroupSettings.isShowMembersScore());
        String membershipOptions = groupObject.GroupSettings.getGroupMembershipOptionMessage();
        tvMembershipOptions.setText(membershipOptions);
        // Formatting with the app locale makes the digits follow the app language rather than the
        // device default.
        tvContractTemplateCount.setText(String.format(GroupsManager.getInstance().getCurrentAppLocale(), "%d", groupObject.GroupSummary.getNumberOfContractTemplates()));
        tvSubGroupCount.setText(String.format(GroupsManager.getInstance().getCurrentAppLocale(), "%d", groupObject.GroupSummary.getSubGroupsCount()));
        tvBusinessUnitCount.setText(String.format(GroupsManager.getInstance().getCurrentAppLocale(), "%d", groupObject.GroupSummary.getBusinessUnitsCount()));
    }

    /**
     * Defaults for a new group: any member can post, except for business units, and social score
     * and chat are on. These switch states are what the creation chain later sends to the server.
     */
    private void setupCreateGroupViews() {
        if (isBusinessUnit) {
            switchAnyMemberCanPost.setChecked(false);
        } else {
            switchAnyMemberCanPost.setChecked(true);
        }
        switchShowSocialScore.setChecked(true);
        switchChatSubGroup.setChecked(true);
        llBottomButtons.setVisibility(View.VISIBLE);
        llOtherOptions.setVisibility(View.GONE);
        llDirectUrlView.setVisibility(View.GONE);
        rowLanguage.setVisibility(View.GONE);
        if (isCameForSubGroup) {
            llSwitchShowSocialScore.setVisibility(View.GONE);
        }
    }

    /**
     * The only check is that the trimmed or raw name from CommonObjects.getEditTextValue is not
     * empty; the reserved-name check happens separately on Save.
     */
    private boolean performFormValidation() {
        String name = CommonObjects.getEditTextValue(etName);
        if (CommonObjects.testEmpty(name)) {
            return false;
        }

        return true;
    }

    /**
     * Always resets Save to disabled and gray first, then turns it green and enabled only if both
     * the caller's flag and the form check pass.
     */
    private void toggleViewsEnable(boolean enable) {
        btnSave.setEnabled(false);
        btnSave.setBackgroundResource(R.drawable.button_primary_gray_background);
        if ((enable && performFormValidation())) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    @OnTextChanged(R.id.etName)
    void onTextChanged(CharSequence text) {
        // Passing the connectivity flag keeps Save disabled while offline; any earlier name error
        // is cleared as the user types.
        toggleViewsEnable(isNetworkConnected);
        iplName.setErrorEnabled(false);
    }

    @OnClick({2131362761, 2131365373, 2131365378, 2131365375, 2131365376, 2131366816, 2131366801, 2131366809,
            2131366802, 2131366822, 2131366799, 2131366812, 2131366804, 2131366825, 2131366820, 2131366823, 2131366800,
            2131364061})
    protected void onClickListener(View view) {
        // One handler dispatches every bound click by view id. Each row either opens a child
        // screen, toggles a switch through its API, or runs the Save chain.
        switch (view.getId()) {
            case R.id.rowContacts:
                Intent contactsIntent = new Intent(this, ContactsActivity.class);
                contactsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                contactsIntent.putExtra("isCameForSubGroup", isCameForSubGroup);
                startActivity(contactsIntent);
                // The contacts screen replaces this one, so this activity is finished right after
                // starting it.
                finish();
                break;
            case R.id.rowConnectApps:
                Intent connectAppsIntent = new Intent(this, ConnectAppsActivity.class);
                startActivity(connectAppsIntent);
                break;
            case R.id.rowMembershipOptions:
                Intent membershipOptionsIntent = new Intent(this,
                        GroupMembershipOptionsActivity.class);
                membershipOptionsIntent.putExtra(IdenediEnums.KEY_GROUP_DATA, groupObject);
                membershipOptionsIntent.putExtra("isCameForSubGroup", isCameForSubGroup);
                // Request code 1155 is also one of the codes onActivityResult treats as returning
                // an updated group object.
                startActivityForResult(membershipOptionsIntent, 1155);
                break;
            case R.id.rowSocialMediaFooter:
                Intent footerIntent = new Intent(this,
                        GroupSocialMediaFooterActivity.class);
                startActivity(footerIntent);
                break;
            case R.id.rowAppAppearance:
                Intent intent = new Intent(this, AppAppearanceActivity.class);
                intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                startActivityForResult(intent, 1155);
                break;
            case R.id.rowInviteFriends:
                GroupsManager.getInstance().inviteMemberToApp(GroupSettingsAndCreationActivity.this, groupObject);
                break;
            case R.id.rowSmartContractTemplates:
                Intent smartContractTemplatesIntent = new Intent(this,
                        SmartContractTemplatesActivity.class);
                smartContractTemplatesIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                smartContractTemplatesIntent.putExtra("isCameForSubGroup", isCameForSubGroup);
                startActivityForResult(smartContractTemplatesIntent, IdenediEnums.SMART_CONTRACT_TEMPLATES_REQUEST_CODE);
                finish();
                break;
            case R.id.rowCustomizeLandingPage:
                Intent addConnectAppsIntent = new Intent(this,
                        SelectHomePageActivity.class);
                startActivityForResult(addConnectAppsIntent, IdenediEnums.REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY);
                break;
            case R.id.rowTabCustomization:
                Intent rowTabCustomizationIntent = new Intent(this,
                        TabCustomizationActivityWithDivider.class);
                rowTabCustomizationIntent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER, true);
                rowTabCustomizationIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                startActivity(rowTabCustomizationIntent);
                break;
            // The picker callback routes to removal or upload. removeProfilePicFromServer and
            // setProfilePicToServer both decide themselves whether to hit the server or keep the
            // image locally.
            case R.id.flImageCont:
                imagePicker = new ImagePicker(this,
                        null,
                        ca.getResourceString(R.string.dialog_title_profile_profile_photo),
                        (fileUri, isForRemoveImage, selectedImageOption) -> {
                            if (isForRemoveImage) {
                                removeProfilePicFromServer();
                            } else {
                                setProfilePicToServer(fileUri);
                            }
                        });
                // A picture counts as present if a local file is pending for creation or the
                // existing group has a stored URL; the flag is passed to the dialog.
                boolean isProfilePicPresent = false;

                if (imageFileForGroupCreation != null && !CommonObjects.testEmpty(imageFileForGroupCreation.getAbsolutePath())) {
                    isProfilePicPresent = true;
                } else {
                    if (groupObject == null) {
                        isProfilePicPresent = false;
                    } else if (!CommonObjects.testEmpty(groupObject.getProfile().ProfileImageUrl)) {
                        isProfilePicPresent = true;
                    }
                }

                imagePicker.showImagePickerDialog(isProfilePicPresent);
                break;
            case R.id.btnSave:
                // A name equal to this literal, in any letter case, is refused with an error on
                // the name field and the chain is not started.
                if (CommonObjects.getEditTextValue(etName).equalsIgnoreCase("idenedi")) {
                    iplName.setErrorEnabled(true);
                    iplName.setError(ca.getResourceString(R.string.validation_error_cant_create_group_with_idenedi));
                    return;
                }
                startGroupCreationProcess();
                break;
            // Sends the opposite of the current switch state and flips the switch only after the
            // server accepts, so the switch keeps showing the confirmed state.
            case R.id.llSwitchMakeAChatGroup:
                showProgress();
                ChatManager.getInstance().postConversationAccess(groupObject.getIdenedi(),
                        !switchChatSubGroup.isChecked(),
                        (iNetworkCallableStatus, error, baseNetworkResponseBean) -> {
                            hideProgress();
                            if (error != null) {
                                showError(error);
                                return;
                            }
                            switchChatSubGroup.setChecked(!switchChatSubGroup.isChecked());
                        });
                break;
            // When editing, the inverted value is sent and the switch is set from the confirmed
            // settings; when creating, it only toggles locally.
            case R.id.llSwitchShowSocialScore:
                if (!isCameToCreateGroup) {
                    callShowHideGroupSocialScoreApi(!switchShowSocialScore.isChecked());
                } else {
                    switchShowSocialScore.setChecked(!switchShowSocialScore.isChecked());
                }
                break;
            case R.id.llSwitchAnyMemberCanPost:
                if (!isCameToCreateGroup) {
                    // Checked means any member can post now, so tapping asks for AdminsOnly, and
                    // unchecked asks for AllMembers. The switch is then set from the stored
                    // announcer value.
                    callSetGroupAnnouncerCheckApi(switchAnyMemberCanPost.isChecked() ? "AdminsOnly" : "AllMembers");
                } else {
                    switchAnyMemberCanPost.setChecked(!switchAnyMemberCanPost.isChecked());
                }
                break;
            case R.id.rowLanguage:
                Intent languagesIntent = new Intent(this, LanguagesActivity.class);
                startActivity(languagesIntent);
                break;
            case R.id.rowSubGroups:
                Intent intentSubGroups = new Intent(this, SubGroupsActivity.class);
                startActivityForResult(intentSubGroups, IdenediEnums.REQ_SUB_GROUPS_ACTIVITY);
                break;
            // Business units reuse the subgroups screen with the business unit flag; its returned
            // count is read in onActivityResult.
            case R.id.rowBusinessUnit:
                Intent intentBusinessUnits = new Intent(this, SubGroupsActivity.class);
                intentBusinessUnits.putExtra(IdenediEnums.KEY_EXTRA_IS_BUSINESS_UNIT, true);
                startActivityForResult(intentBusinessUnits, IdenediEnums.REQ_SUB_GROUPS_ACTIVITY);
                break;
        }
    }


    /**
     * A pending local picture during creation is just dropped: the preview is cleared and
     * setProfilePicToServer(null) restores the camera placeholder. Otherwise the removal call goes
     * to the server and finishes in onCompetition.
     */
    private void removeProfilePicFromServer() {
        if (imageFileForGroupCreation != null && !CommonObjects.testEmpty(imageFileForGroupCreation.getAbsolutePath())) {
            ivProfile.setImageDrawable(null);
            setProfilePicToServer(null);
            return;
        }

        showProgress();
        // The target id is the main group, replaced by the subgroup's id on subgroup screens, or
        // by the new id when a group was created but its Member is not loaded yet.
        String groupIdToUploadImage = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        if (isCameForSubGroup) {
            groupIdToUploadImage = groupObject.getIdenedi();
        }

        if (isCameToCreateGroup && groupObject == null && !CommonObjects.testEmpty(newlyCreatedGroupId)) {
            groupIdToUploadImage = newlyCreatedGroupId;
        }

        ProfileManager.getInstance().removeProfilePicApi(groupIdToUploadImage, this);

    }

    /**
     * While creating and before the server group exists, the file is kept in
     * imageFileForGroupCreation and only previewed. Afterwards the upload goes to the main group
     * or subgroup id, and the resulting URL arrives through profileImageLiveData.
     */
    private void setProfilePicToServer(File fileUri) {

        if (isCameToCreateGroup && groupObject == null && CommonObjects.testEmpty(newlyCreatedGroupId)) {
            imageFileForGroupCreation = fileUri;
            ivCamera.setVisibility(View.GONE);
            // A null file, as passed by removeProfilePicFromServer, clears the pending picture and
            // shows the camera placeholder again.
            if (fileUri != null && !CommonObjects.testEmpty(fileUri.getAbsolutePath())) {
                GlideApp.with(this)
                        .load(fileUri.getAbsoluteFile())
                        .into(ivProfile);
            } else {
                ivCamera.setVisibility(View.VISIBLE);
            }
            return;
        }

        showProgress();
        String groupIdToUploadImage = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        if (isCameForSubGroup) {
            groupIdToUploadImage = groupObject.getIdenedi();
        }
        ProfileManager.getInstance().uploadProfilePicApi(groupIdToUploadImage, fileUri,
                profileImageLiveData, this);
    }

    /**
     * Picks the next creation step from the state so far: with no Member and no id it creates the
     * group, and with an id but no Member it fetches the Member. Once the Member exists it sets
     * the announcer for subgroups or the app type for other groups. Each step's callback calls
     * back in here or into the next call.
     */
    private void startGroupCreationProcess() {
        if (groupObject == null && CommonObjects.testEmpty(newlyCreatedGroupId)) {
            callCreateGroupApi();
        } else {
            if (!CommonObjects.testEmpty(newlyCreatedGroupId) && groupObject == null) {
                callGetGroupObjectApi();
            } else {
                if (isCameForSubGroup) {
                    callSetGroupAnnouncerCheckApi(switchAnyMemberCanPost.isChecked() ? "AllMembers" : "AdminsOnly");
                } else {
                    callSetGroupAppType();
                }
            }
        }
    }

    /**
     * The visibility step runs after this call whether or not it returned an error.
     */
    private void callSetGroupAppType() {
        showProgress();
        GroupsManager.getInstance().putGroupTypeByGroupId(groupObject.Idenedi,
                AndroidApplication.Companion.getFlavorAppId(),
                (iNetworkCallableStatus, error, baseNetworkResponseBean) -> {
                    hideProgress();
                    callUpdateGroupVisibilityApi();
                });
    }

    /**
     * Saves the subdomain plus postfix as the group's custom domain, and skips empty input or a
     * value equal to the stored domain. For example, "shop" with postfix ".abc.com" sends
     * "shop.abc.com". Nothing is sent when groupObject is null.
     */
    private void callSetGroupAppCustomDomain() {
        String subDomainName = CommonObjects.getEditTextValue(etDirectUrl);
        if (subDomainName.isEmpty()) {
            return;
        }
        String domainName = subDomainName + tvDirectUrlPostFix.getText().toString();

        if (groupObject != null && !CommonObjects.testEmpty(groupObject.GroupSettings.getGroupApp().getCustomDomain()) && groupObject.GroupSettings.getGroupApp().getCustomDomain().equals(domainName)) {
            return;
        }
        if (groupObject != null) {
            showProgress();
            GroupsManager.getInstance().putGroupCustomDomainByGroupId(groupObject.Idenedi,
                    AndroidApplication.Companion.getFlavorAppId(),
                    domainName,
                    (iNetworkCallableStatus, error, baseNetworkResponseBean) -> {
                        hideProgress();
                        if (error != null) {
                            // When the server says the domain is taken, the field is cleared
                            // before the error is shown, so leaving the field again does not
                            // resend the same domain.
                            if (error.getErrorMessage() != null && error.getErrorMessage().contains("Domain not available")) {
                                etDirectUrl.setText("");
                            }
                            showError(error);
                        } else {
                            // On success the new domain is stored in the Member and that Member
                            // becomes the app's current group in GroupsManager.
                            groupObject.GroupSettings.getGroupApp().setCustomDomain(domainName);
                            GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                        }

                    });
        }
    }

    /**
     * Loads the newly created group into a LiveData; when it arrives the observer stores it and
     * re-enters startGroupCreationProcess, which now continues to the settings steps. On error,
     * only the error is shown and the chain stops.
     */
    private void callGetGroupObjectApi() {
        MutableLiveData<Member> new_group_object = new MutableLiveData<>();
        GroupsManager.getInstance().getGroupObjectById(newlyCreatedGroupId, new_group_object, (iNetworkCallableStatus, error, baseNetworkResponseBean) -> {
            if (error != null) {
                showError(error);
            }
        });
        new_group_object.observe(this, newGroupObject -> {
            hideProgress();
            groupObject = newGroupObject;
            startGroupCreationProcess();
        });
    }

    /**
     * The parent id is empty for a top-level group and is the current main group's id for a
     * subgroup. Business units are created with the type "SubTenant", other groups with
     * "UserType".
     */
    private void callCreateGroupApi() {
        showProgress();
        String parentGroupId = "";
        if (isCameForSubGroup) {
            parentGroupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        }
        GroupsManager.getInstance().createGroup(CommonObjects.getEditTextValue(etName), parentGroupId, isBusinessUnit ? "SubTenant" : "UserType", (i, error, baseNetworkResponseBean) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // The response string is the new group's id; any picture picked before creation is
                // uploaded to it now, in parallel with the rest of the chain.
                newlyCreatedGroupId = baseNetworkResponseBean.responseString;
                if (imageFileForGroupCreation != null) {
                    ProfileManager.getInstance().uploadProfilePicApi(newlyCreatedGroupId, imageFileForGroupCreation,
                            profileImageLiveData, this);
                }
                startGroupCreationProcess();
            }
        });
    }

    /**
     * Saves a rename in edit mode only, because the name is sent with the create call instead. It
     * skips empty or unchanged names and refuses the reserved literal the same way Save does.
     */
    private void callChangeGroupNameApi() {
        if (isCameToCreateGroup) {
            return;
        }

        String groupName = CommonObjects.getEditTextValue(etName);
        if (CommonObjects.testEmpty(groupName)) {
            return;
        }

        if (!CommonObjects.testEmpty(groupName) && groupName.equals(groupObject.getProfile().FirstName)) {
            return;
        }

        if (groupName.equalsIgnoreCase("idenedi")) {
            iplName.setErrorEnabled(true);
            iplName.setError(ca.getResourceString(R.string.validation_error_cant_create_group_with_idenedi));
            return;
        }

        showProgress();


        GroupsManager.getInstance().changeGroupName(groupObject.Idenedi, groupName, (i, error, bean) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // After the server accepts, the local Member is renamed; only the main group is
                // written back to GroupsManager, and its direct URL field is rebuilt from the
                // stored domain.
                groupObject.Profile.FirstName = groupName;
                if (!isCameForSubGroup && !isBusinessUnit) {
                    GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                    setupDirectUrlEditText();
                }
                // Moving focus to the parent layout takes it off the name field.
                llParent.requestFocus();
                setResult(RESULT_OK);
            }
        });
    }

    /**
     * Splits the single visibility choice into the server's group visibility and member list
     * visibility. Public gives Searchable and Public, Private gives Searchable and MembersOnly,
     * Invisible gives Hidden and MembersOnly, and Incognito gives Searchable and AdminOnly. Any
     * other value is sent unchanged as the member list visibility.
     */
    private void callUpdateGroupVisibilityApi() {
        String selectedGroupVisibility = "Searchable";
        String selectedMemberListVisibility = selectedVisibility;

        if ("public".equalsIgnoreCase(selectedVisibility)) {
            selectedMemberListVisibility = "Public";

        } else if ("private".equalsIgnoreCase(selectedVisibility)) {
            selectedMemberListVisibility = "MembersOnly";

        } else if ("invisible".equalsIgnoreCase(selectedVisibility)) {
            selectedGroupVisibility = "Hidden";
            selectedMemberListVisibility = "MembersOnly";

        } else if ("incognito".equalsIgnoreCase(selectedVisibility)) {
            selectedMemberListVisibility = "AdminOnly";
        }

        // The existing hide-member-count setting is kept, except that AdminOnly member lists
        // always hide the count.
        boolean isHideNumberOfMembers = groupObject.GroupSettings.isHideNumberOfMembers();
        if (selectedMemberListVisibility.equals("AdminOnly")) {
            isHideNumberOfMembers = true;
        }

        showProgress();
        // The values are copied into effectively final locals so the callback lambda can store
        // exactly what was sent.
        String postMemberListVisibility = selectedMemberListVisibility;
        boolean postIsHideNumberOfMembers = isHideNumberOfMembers;
        String postGroupVisibility = selectedGroupVisibility;
        GroupsManager.getInstance().updateGroupVisibility(groupObject.Idenedi, selectedGroupVisibility,
                postMemberListVisibility,
                postIsHideNumberOfMembers, (i, error, bean) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {
                        groupObject.GroupSettings.MemberListVisibility = postMemberListVisibility;
                        groupObject.GroupSettings.setHideNumberOfMembers(postIsHideNumberOfMembers);
                        groupObject.GroupSettings.GroupVisibility = postGroupVisibility;
                        // selectedVisibility is re-derived from the stored settings so the
                        // dropdown shows what the server accepted.
                        selectedVisibility = groupObject.GroupSettings.getPresentableGroupVisibility();
                        String viewGroupVisibilityText = getViewGroupVisibilityTextByGroupSelectedVisibility();
                        groupsVisibilitySelectionAdapter.setSelectedVisibility(viewGroupVisibilityText);
                        actGroupVisibility.setText(viewGroupVisibilityText);
                        // During creation this step hands off to the announcer step with the
                        // locally chosen switch state; when editing it ends here.
                        if (isCameToCreateGroup) {
                            callSetGroupAnnouncerCheckApi(switchAnyMemberCanPost.isChecked() ? "AllMembers" : "AdminsOnly");
                        } else {
                            if (!isCameForSubGroup && !isBusinessUnit) {
                                GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                            }
                            setResult(RESULT_OK);
                        }
                    }
                });
    }

    /**
     * Sends the announcer mode AllMembers or AdminsOnly, then sets the switch from the stored
     * mode. During creation it either finishes a subgroup creation with RESULT_OK or continues to
     * the social score step.
     */
    private void callSetGroupAnnouncerCheckApi(String model) {
        showProgress();


        GroupsManager.getInstance().updateGroupAnnouncer(groupObject.Idenedi, model, (i, error, bean) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                groupObject.GroupSettings.GroupAnnouncers = model;
                switchAnyMemberCanPost.setChecked(groupObject.GroupSettings.isAnyMemberCanPostAnnouncement());

                if (isCameToCreateGroup) {
                    if (isCameForSubGroup) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        callShowHideGroupSocialScoreApi(switchShowSocialScore.isChecked());
                    }
                } else {
                    if (!isCameForSubGroup && !isBusinessUnit) {
                        GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                    }

                    setResult(RESULT_OK);
                }
            }
        });
    }

    /**
     * Last step of a top-level creation and also the edit-mode handler for the social score
     * switch. In create mode, success makes the new group the app's selected group and opens
     * NewGroupDomainName.
     */
    private void callShowHideGroupSocialScoreApi(boolean showScore) {
        showProgress();
        GroupsManager.getInstance().updateGroupSocialScoreVisibility(groupObject.Idenedi, showScore, (i, error, bean) ->
        {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                groupObject.GroupSettings.setShowMembersScore(showScore);
                switchShowSocialScore.setChecked(groupObject.GroupSettings.isShowMembersScore());

                if (isCameToCreateGroup) {
                    GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                    // A device token registered for the old group's push is unregistered, and the
                    // stored token is cleared so registration can happen again for the new group.
                    String deviceTokenFromPref =preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER());
                    if (!CommonObjects.testEmpty(deviceTokenFromPref) ){
                        GroupsManager.getInstance().unRegisterDeviceTokenForGroupPush(deviceTokenFromPref);
                    }

                    preferencesHelper.setStringPreference
                            (AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER(), "");
                    preferencesHelper.setStringPreference
                            (AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_ID(), groupObject.Idenedi);
                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_NAME(), groupObject.getProfile().getFullName());
                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_APP_SELECTED_GROUP_OBJECT(), groupObject);
                    preferencesHelper.setBooleanPreference(IdenediEnums.KEY_IS_USER_PREFERRED_FOR_GROUP_TAB_ORDER, false);
                    GroupsManager.getInstance().clearAddOnsSettingsWhenAppConfigChanges();
                    // The remote settings object is given the new group's id and saved back, so
                    // later reads of the group settings id, such as in enableDisableLoginRequired,
                    // refer to the new group.
                    RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                    remoteAppSettings.getGroupSettings().setIdenedi(groupObject.Idenedi);
                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);
                    ServingModelSharedPreferencesManager preferencesManager = new ServingModelSharedPreferencesManager(this);
                    preferencesManager.setEPMLinked(false);
                    // This activity is not finished here, so it remains under the new screen
                    // unless a FinishActivityEvent arrives.
                    startActivity(new Intent(this, NewGroupDomainName.class));
                } else {
                    if (!isCameForSubGroup && !isBusinessUnit) {
                        GroupsManager.getInstance().setLormetraGroupObject(groupObject);
                    }
                    setResult(RESULT_OK);
                }
            }
        });
    }

    /**
     * Sends the login-required and public-only flags together with the full direct URL, or an
     * empty domain when the subdomain field is empty. The group id comes from the remote settings,
     * not from groupObject.
     */
    private void enableDisableLoginRequired(boolean isLoginFormReq, boolean isLoginOption ) {
        showProgress();
        String subDomainName = CommonObjects.getEditTextValue(etDirectUrl);
        String domainName ;
        if (!CommonObjects.testEmpty(subDomainName)) {
            domainName = subDomainName + tvDirectUrlPostFix.getText().toString();
        }else{
            domainName = "";
        }


        Call<Object> groups = apiService.putloginRequiredCall(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), "stemexe", domainName,isLoginFormReq,isLoginOption);
        groups.enqueue(new retrofit2.Callback<Object>() {

                           @Override
                           public void onResponse(Call<Object> call, Response<Object> response) {
                               hideProgress();
                               if (!response.isSuccessful()) {
                                   // On an HTTP error the flags are unchanged, so setAccessOption
                                   // puts the dropdown text back to the previous option.
                                   setAccessOption();
                                   ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                                   return;
                               }
                               // The flags are updated only after a successful response.
                               isLoginRequired = isLoginFormReq;
                               isPublicOnly = isLoginOption;
                           }

                           @Override
                           public void onFailure(Call<Object> call, Throwable t) {
                               setAccessOption();
                               hideProgress();
                               ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                               // Network failures are logged with the request method, headers,
                               // body and URL along with the throwable; a null body is logged as
                               // an empty string.
                               Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                           }
                       }
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker gets the result first so camera or gallery picks are handled whatever the
        // request code is.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }

        // These request codes mean a child screen may have changed the group: a returned group
        // object replaces groupObject, the views are rebuilt, and RESULT_OK is passed on to this
        // screen's caller.
        if (requestCode == 1155 || requestCode == 1191 || requestCode == IdenediEnums.REQ_UPDATE_GROUP_APP_ID || requestCode == IdenediEnums.REQ_ADD_EDIT_CONNECT_APPS_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra(IdenediEnums.KEY_GROUP_DATA)) {
                    groupObject = data.getParcelableExtra(IdenediEnums.KEY_GROUP_DATA);
                }
                initObjects();
                setResult(RESULT_OK);
            }
        } else {
            // The subgroups screen returns a count and a business unit flag; both extras must be
            // present, and the flag picks which count label to update.
            if (requestCode == IdenediEnums.REQ_SUB_GROUPS_ACTIVITY) {
                if (data != null && data.hasExtra("isBusinessUnit") && data.hasExtra("count")) {
                    int count = data.getIntExtra("count", 0);
                    boolean isBusinessUnit = data.getBooleanExtra("isBusinessUnit", false);
                    if (isBusinessUnit) {
                        tvBusinessUnitCount.setText(String.format(GroupsManager.getInstance().getCurrentAppLocale(), "%d",
                                count));
                    } else {
                        tvSubGroupCount.setText(String.format(GroupsManager.getInstance().getCurrentAppLocale(),
                                "%d", count));
                    }
                }
            }
        }
    }

    /**
     * On a touch down outside the focused EditText, focus is cleared and the keyboard hidden.
     * Clearing focus fires the name and URL focus listeners, which save those fields.
     */
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Compares raw screen coordinates with the field's global visible rect; both are
                // in screen space, so no offset conversion is needed.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Otto bus subscriber that closes this screen when any FinishActivityEvent is posted.
     */
    @Subscribe()
    public void onFinishActivityEvent(FinishActivityEvent updateMyContractsCountEvent) {
        finish();
    }

    @Subscribe()
    public void onAppConfigChangeEvent(AppConfigChangeEvent updateMyContractsCountEvent) {
        if (isFinishing()) {
            return;
        }
    }

    /**
     * Shared completion callback for ProfileManager calls made with this activity. Progress is
     * hidden in every case, and errors are shown through the base helper.
     */
    @Override
    public void onCompetition(int iNetworkCallableStatus, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean baseNetworkResponseBean) {
        hideProgress();
        if (error != null) {
            ca.showError(error);
        } else {
            // 25: profile picture removal completed
            if (iNetworkCallableStatus == 25) {
                // The avatar is cleared and the Member's URL emptied, so setupProfileViews shows
                // the camera placeholder.
                ivProfile.setImageDrawable(null);
                groupObject.getProfile().ProfileImageUrl = "";
                setupProfileViews(groupObject);
            }
        }
    }

    private void handleArabicViews() {
    }

}
