/*
 * Runs a per-type flow that connects a new add-on or edits a saved one for the current group, then
 * saves it through AddonsManager.postPutAddOns and closes with RESULT_OK. The integer step drives
 * everything: setStep rebuilds the views through setupSteps, onClickListener reads step and the
 * add-on type to decide what Next does, and several network helpers call setStep again when their
 * data arrives. Text fields and list adapters feed a PostAddOnData built by onClickListener or a
 * helper. Tokens, base URL and public properties returned by logins are written back onto
 * addonModel, which goes to callAddUpdateAddOnApi or to the selection screen. One RecyclerView is
 * reused for every list, so the adapter fields must be filled before Next reads them.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.TechnadoptApiException;
import com.belralor.lormetra.core.ion.requests.groups.addons.AddOnRepository;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.requests.groups.addons.technadopt.GetTechnadoptAccessTokenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.technadopt.GetTechnadoptBaseUrlNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddOnsAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherTeamsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.intajy.IntajyLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiWorkplaceData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiWorkplaceResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata.GetAllOrganizationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata.OrganizationData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda.TildaLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.opportunitypro.OpportunityProOrganizationsDAO;
import com.belralor.lormetra.core.ion.responsebeans.opportunitypro.OpportunityProOrganizationsDAOItem;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.powerbi.ShowManageDashboardsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.esp.EspPersonasRecyclerAdapter;
import com.belralor.lormetra.features.main.profile.groups.connectapps.higher.HigherOrganizationTeamsListRecyclerAdapter;
import com.belralor.lormetra.features.main.profile.groups.connectapps.higher.HigherOrganizationsRecyclerAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * This is a dialog-styled screen that connects or edits one add-on in up to four steps. Step 1 is
 * the domain or link, step 2 is the credentials, step 3 picks an organization, access list or
 * workplace, and step 4 picks a home topic, teams or boards. Some types hand off to a selection
 * screen under request REQ_SELECT_ACCESS_DATA_FOR_ADDON.
 */
public class AddEditAddOnsActivity extends BaseActivity {

    /**
     * Shared action button. setupSteps rewrites its label, background and enabled state on every
     * step change, and toggleViewsEnable recomputes it on each text change. List callbacks also
     * enable it directly, so whichever of these ran last decides the state the user sees.
     */
    @BindView(R.id.btnDoneNext)
    Button btnNext;
    /**
     * Chat title field. setupSteps hides its layout on every step and shows it only at step 1 for
     * CHAT_BOT, where requiredFormValidation requires both it and the link field to be non-empty.
     */
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    /**
     * Step-1 input. It holds a domain or link for most types, a measurement id for
     * GOOGLE_ANALYTICS, a room id for VIRTUAL_OFFICE without manual connection, and a chat name
     * capped at 30 characters for CHAT_BOT. For manual VIRTUAL_OFFICE its text is later sent as
     * the base URL.
     */
    @BindView(R.id.et_link)
    TextInputEditText etLink;
    /**
     * First step-2 input. Most types validate it as an email. TILDA uses it as the public key,
     * CHAT_BOT as the secret key and manual VIRTUAL_OFFICE as the room id. Several payloads copy
     * its text into userId, and onCreate prefills it from the saved configuration when editing ESP
     * or HIGHER.
     */
    @BindView(R.id.et_user_name)
    TextInputEditText etUserName;
    /**
     * Second step-2 input: a password for most types and the secret key for TILDA. It is hidden
     * for CHAT_BOT and for manual VIRTUAL_OFFICE, whose step-2 checks ignore it.
     */
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    /**
     * Holds the form fields of steps 1 and 2. setupSteps shows it in those steps and hides it in
     * steps 3 and 4, where the list takes its place.
     */
    @BindView(R.id.llAddOnsStepsCont)
    LinearLayout llAddOnsStepsCont;
    @BindView(R.id.iplTitle)
    TextInputLayout iplTitle;
    @BindView(R.id.iplLink)
    TextInputLayout iplLink;
    @BindView(R.id.iplUserName)
    TextInputLayout iplUserName;
    @BindView(R.id.iplPassword)
    TextInputLayout iplPassword;
    /**
     * Credentials block. It is visible only in step 2, while the link field is hidden; step 1
     * shows the reverse.
     */
    @BindView(R.id.ll_step2)
    LinearLayout llStep2;
    /**
     * Footer spinner. It is shown only while a further page of topics loads and is hidden again by
     * that request's callback.
     */
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    /**
     * Virtual room help block. It is shown for VIRTUAL_OFFICE at step 1 without manual connection
     * and at step 2 with it. setupSteps never sets it back to GONE once it has been shown.
     */
    @BindView(R.id.layout_virtual_room_id_info)
    LinearLayout layoutVirtualRoomIdInfo;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    /**
     * Single list reused for SIMPLE_STRATA organizations, HIGHER organizations and teams, POWER_BI
     * workplaces, board types and boards, and home topics. Loaders install their own layout
     * manager and adapter in it.
     */
    @BindView(R.id.rvOrganizations)
    RecyclerView rvOrganizations;
    /**
     * Empty state filled by showEmptyOrganizationView. Loaders show it before their data is
     * applied, and each adapter observer hides it on a change notification that leaves items in
     * the list.
     */
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    /**
     * Wraps the list. setupSteps turns pull-to-refresh off at every step, and its spinner is
     * driven directly by the POWER_BI and topic requests.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Add-on being created or edited, read from the intent and changed in place. Logins store
     * access and refresh tokens and the base URL on it. Public properties receive the domain, base
     * URL or user id before it is parceled to the selection screen or returned in the result.
     */
    private AddonModel addonModel;
    /**
     * groupId comes from GroupsManager in onCreate. For TECHNADOPT sub groups step 4 replaces it
     * with the parent id, so the save and the later custom-tab deletion both use the parent.
     */
    private String groupId, userId;
    /**
     * Normalized link typed in step 1, or the saved configuration domain for HIGHER team
     * management and ESP login. Most login and listing helpers build their requests from it.
     */
    private String apiOrDomainLink;
    /**
     * Current wizard step, 1 to 4. It stays at 0 on the HIGHER team path that starts with a
     * session token, until a later response calls setStep. Change it only through setStep so the
     * views are rebuilt.
     */
    private int step;
    /**
     * Read from the intent, and only VIRTUAL_OFFICE depends on it. Without it, the room id is
     * entered and saved at step 1. With it, step 2 asks for the room id and the step-1 text
     * becomes the base URL.
     */
    boolean isManualConnection;
    /**
     * True when the intent sets it, or when a TECHNADOPT add-on is opened with groupId "_".
     * initViews then jumps to step 3 and loads the access list with the saved token, and step 4
     * saves the merged sub-group access list under the parent group.
     */
    private boolean isCameForTechnadoptSubGroup;
    /**
     * When true, Cancel sets RESULT_OK with KEY_EXTRA_CLOSE_SCREEN set to true before finishing,
     * instead of finishing with no result set.
     */
    private boolean isCameFromSetOwnershipProcess;
    /**
     * Re-login mode for ESP. Only step 2 is shown, and after the personas load the screen checks
     * access to the saved organization instead of opening the selection screen.
     */
    private boolean isCameForEspLoginOnly;
    /**
     * Within ESP login mode, a match first exchanges the refresh token for a scoped token before
     * closing, instead of closing right away.
     */
    private boolean isCameForEspLoginOnlyFromTabCustomization;
    /**
     * Team management mode for HIGHER. The domain comes from the saved configuration, a passed
     * session token skips the login, and the result carries the access token instead of the
     * add-on.
     */
    private boolean isCameToManageHigherTeams;
    /**
     * Set at step 3 for ESP when the chosen persona's organization id differs from the saved one.
     * callAddUpdateAddOnApi then starts the deletion of saved custom-tab add-ons.
     */
    private boolean isEspOrganizationChanged;
    /**
     * True when the add-on already has an instance id. It drives field prefill, the preselection
     * of saved HIGHER organizations, the skipping of duplicate-organization checks and the
     * saved-versus-new access-list comparison for TECHNADOPT.
     */
    private boolean isEditMode;
    /**
     * Session token passed by the caller for HIGHER team management. When it is non-empty it
     * replaces the login, and the step-4 payload takes its user id from the saved configuration.
     */
    private String higherSessionAccessToken;
    private LinearLayoutManager linearLayoutManager;
    private TechnadoptTopicSelectionForHomePageRecyclerAdapter topicSelectionForHomePageRecyclerAdapter;
    private HigherOrganizationsRecyclerAdapter higherOrganizationsRecyclerAdapter;
    private EspPersonasRecyclerAdapter espPersonasRecyclerAdapter;
    private HigherOrganizationTeamsListRecyclerAdapter higherOrganizationTeamsListRecyclerAdapter;
    private SimpleStrataOrganizationsRecyclerAdapter simpleStrataOrganizationsRecyclerAdapter;
    private TechnadoptAccessListRecyclerAdapter technadoptAccessListRecyclerAdapter;
    private SelectPowerBiWorkplacesRecyclerAdapter selectPowerBiWorkplacesRecyclerAdapter;
    private SelectPowerBiDashboardsRecyclerAdapter selectPowerBiDashboardsRecyclerAdapter;
    /**
     * Chosen POWER_BI kind: true for dashboards, false for reports. It picks the step-4 heading,
     * which saved list is preselected and which payload field receives the merged selection.
     */
    boolean isDashboardSelected;
    /**
     * Page size for topic requests. setupLoadMore advances start by the literal 20, which equals
     * this value.
     */
    private final int limit = 20;
    /**
     * Offset of the next topics page. It is reset to 0 for a fresh or swipe load and raised by 20
     * before each further page, giving 0, 20, 40 and so on.
     */
    private int start = 0;
    /**
     * Whether more topic pages may exist. A response clears it when the adapter then holds fewer
     * than limit items, or exactly topicsOriginalCount items.
     */
    private boolean shouldLoadMore;
    /**
     * Stops page loads from overlapping. The scroll listener sets it before requesting, and
     * setupLoadMore resets it to false after each topics response has been applied.
     */
    private boolean isLoadingMore;
    /**
     * Total topic count taken from the first paging entry of the latest response. It is compared
     * with the adapter size to stop paging.
     */
    private int topicsOriginalCount = 0;
    /**
     * Computed at step 4 when editing TECHNADOPT. It is true when some saved access id is not
     * found, by String.contains, in the comma-joined new selection.
     */
    boolean shouldDeleteCustomTabAddons;
    /**
     * Name of the POWER_BI row picked in showSelectDashboardType. While it is empty, step-3 Next
     * shows the type chooser instead of loading boards.
     */
    String boardSelectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialogAppearance();
        // groupId is taken from the group held by GroupsManager, not from the intent. Every save
        // in this screen posts against it unless the sub-group path swaps in the parent id.
        groupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        addonModel = getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT);
        isManualConnection = getIntent().getBooleanExtra("isManualConnection", false);
        isCameForTechnadoptSubGroup = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_FOR_TECHNADOPT_SUB_GROUP, false);
        isCameFromSetOwnershipProcess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SET_OWNERSHIP_PROCESS, false);
        isCameForEspLoginOnly = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN, false);
        isCameForEspLoginOnlyFromTabCustomization = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN_FROM_TAB_CUSTOMIZATION, false);
        isCameToManageHigherTeams = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_MANAGE_HIGHER_TEAMS, false);
        higherSessionAccessToken = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_CURRENT_SESSION_TOKEN);


        // A non-empty instance id marks an edit. This must be known before initViews and
        // initObjects run, since both branch on isEditMode.
        if (!CommonObjects.testEmpty((addonModel.getInstanceId()))) {
            isEditMode = true;
        }

        // A TECHNADOPT add-on opened while groupId is "_" follows the sub-group flow even when the
        // intent extra was absent.
        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT) && groupId.equals("_")) {
            isCameForTechnadoptSubGroup = true;
        }

        // initViews picks the first step and may already start network requests. initObjects then
        // clears and refills the text fields, so anything put into them before this point is
        // overwritten.
        initViews();
        initObjects();

        // When editing ESP or Higher add-ons, prefill the user name from the saved configuration
        if (isEditMode
                && (isCameToManageHigherTeams || isCameForEspLoginOnly)) {
            // Falls back to an empty user name when the configuration is null or has no user id
            // key.
            String userId = addonModel.getConfiguration() != null
                    && addonModel.getConfiguration().containsKey(IdenediEnums.KEY_USER_ID)
                    ? addonModel.getConfiguration().get(IdenediEnums.KEY_USER_ID) : "";
            etUserName.setText(userId);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void setupDialogAppearance() {
        // Sizes the window as a centered dialog. The width is 95% of the display width, so a 1080
        // px display gives (int) 1026.0 = 1026, and the height wraps the content.
        Window window = getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        int width = (int) (size.x * 0.95);

        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(ca.getResourceDrawable(R.drawable.fragment_dialog_background));
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Picks the starting step in priority order. Sub-group TECHNADOPT goes to 3 and loads the
     * access list. POWER_BI goes to 3. HIGHER team management goes to login or straight to
     * organizations. ESP login and TILDA go to 2, and every other type starts at 1.
     */
    private void initViews() {
        btnNext.setText(ca.getResourceString(R.string.btn_next));
        setupKeyboardHideListener(llParent);

        if (isCameForTechnadoptSubGroup) {
            // The access list is loaded with the token and base URL already saved on the add-on,
            // so no login step is shown. The empty-view message is set to the loading text first.
            tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_access_list_loading));
            setStep(3);
            showProgress();
            callGetTechnadoptAccessList(addonModel.getAccessToken(), addonModel.getBaseUrl());
        } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
            // setStep(3) for POWER_BI also starts the workplace request from inside setupSteps.
            setStep(3);
        } else if (isCameToManageHigherTeams) {
            // The saved domain is used because the link field is never shown on this path.
            apiOrDomainLink = addonModel.getConfiguration().get(IdenediEnums.KEY_DOMAIN);

            // With a session token the login is skipped. The token is put on addonModel because
            // step-3 Next reads it from there when it fetches teams.
            if (!CommonObjects.testEmpty(higherSessionAccessToken)) {
                addonModel.setAccessToken(higherSessionAccessToken);
                callGetHigherOrganizations(higherSessionAccessToken);
            } else {
                setStep(2);
            }

        } else if (isCameForEspLoginOnly) {
            // ESP re-login also reads the domain from the configuration, then asks only for
            // credentials.
            apiOrDomainLink = addonModel.getConfiguration().get(IdenediEnums.KEY_DOMAIN);
            setStep(2);

        } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA)) {
            setStep(2);
        } else {
            setStep(1);
        }
        // The refresh listener is attached after the first setStep, so a POWER_BI start has
        // already begun its workplace request by this point.
        setupRefreshLayout();
    }

    private void initObjects() {
        // Both branches clear the three fields. Editing then appends the saved domain and title
        // from public properties, which must be non-null here. The type-specific hints below
        // override texts that setupSteps already set inside initViews.
        if (isEditMode) {
            etLink.setText("");
            etUserName.setText("");
            etPassword.setText("");

            // Only keys that exist in public properties are copied into the fields.
            if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                etLink.append(addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN));
            }


            if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_TITLE)) {
                etTitle.append(addonModel.getPublicProperties().get(IdenediEnums.KEY_TITLE));
            }
            // GOOGLE_ANALYTICS edits relabel the link field as a measurement id and set the
            // matching heading.
            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)) {
                iplLink.setHint(ca.getResourceString(R.string.label_measurement_id));
                tvHeading.setText(ca.getResourceString(R.string.link_google_analytics));
            }
            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                iplLink.setHint(ca.getResourceString(R.string.label_virtual_room_id));
                tvHeading.setText(ca.getResourceString(R.string.link_to_virtual_room));
            }

        } else {
            etLink.setText("");
            etUserName.setText("");
            etPassword.setText("");
        }

        setupPrefilledValuesForTesting();
    }

    /**
     * Single entry point for changing step: it stores the step, rebuilds the views and re-runs the
     * prefill hook. Callers that enable Next must do so after this call, because setupSteps ends
     * with toggleViewsEnable, which disables the button for most steps.
     */
    public void setStep(int step) {
        this.step = step;
        setupSteps();
        setupPrefilledValuesForTesting();
    }

    @SuppressWarnings("ConstantConditions")
    private void setupSteps() {
        // Common reset before the step branches: default label, title hidden and pull-to-refresh
        // off, so these settings never carry over from the previous step.
        btnNext.setText(ca.getResourceString(R.string.btn_next));
        iplTitle.setVisibility(View.GONE);
        mSwipeRefreshLayout.setEnabled(false);
        // Step 1 shows the link field. CHAT_BOT, GOOGLE_ANALYTICS and non-manual VIRTUAL_OFFICE
        // then adjust the texts. The last two relabel Next as Done, because step-1 Next saves them
        // directly.
        if (step == 1) {
            llAddOnsStepsCont.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            iplLink.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_technadopt_step_1));
            tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_technadopt_step_1));
            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_addon_chat_bot_step_1));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_addon_chat_bot_step_1));
                iplLink.setHint(ca.getResourceString(R.string.hint_chat_name));

                // Replaces any filters on etLink with a single 30-character limit. Later steps
                // never reset it, so the limit stays on the field.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(30);
                etLink.setFilters(fArray);
                // Sets the input type to the cap-words flag alone, with no class bits.
                etLink.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                iplTitle.setVisibility(View.VISIBLE);
            }

            if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)) {
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_google_analytics_step_1));
                btnNext.setText(ca.getResourceString(R.string.btn_done));
            }

            if (!isManualConnection && addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_virutal_room_step_1));
                tvHeading.setText(ca.getResourceString(R.string.link_to_virtual_room));
                iplLink.setHint(ca.getResourceString(R.string.label_virtual_room_id));
                layoutVirtualRoomIdInfo.setVisibility(View.VISIBLE);
                btnNext.setText(ca.getResourceString(R.string.btn_done));
            }

        } else if (step == 2) {
            // Step 2 swaps the link field for the credentials block and labels Next as Login. The
            // per-type branches below then rewrite the headings, hints and input types.
            llAddOnsStepsCont.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            iplLink.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            btnNext.setText(ca.getResourceString(R.string.btn_login));
            tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_technadopt_step_2));
            tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_technadopt_step_2));

            // Manual VIRTUAL_OFFICE reuses the user-name field for the room id and hides the
            // password. This matches requiredFormValidation, which checks only etUserName for this
            // type.
            if (isManualConnection && addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_virutal_room_step_1));
                btnNext.setText(ca.getResourceString(R.string.btn_done));

                tvHeading.setText(ca.getResourceString(R.string.link_to_virtual_room));
                layoutVirtualRoomIdInfo.setVisibility(View.VISIBLE);
                iplUserName.setHint(ca.getResourceString(R.string.label_virtual_room_id));
                iplPassword.setVisibility(View.GONE);
            }

            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_esp_step_2));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_esp_step_2));
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_higher_step_2));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_higher_step_2));
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)) {
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_simple_strata_step_2));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_simple_strata_step_2));
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_INTAJY)) {
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_intajy_step_2));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_intajy_step_2));
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA)) {
                // TILDA keys are shown as plain text: the password end icon is removed and both
                // fields get a plain text input type.
                btnNext.setText(ca.getResourceString(R.string.btn_done));
                tvHeading.setText(ca.getResourceString(R.string.label_addon_by_tilda));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_tilda_step_2));
                iplUserName.setHint(ca.getResourceString(R.string.hint_public_key));
                etUserName.setInputType(InputType.TYPE_CLASS_TEXT);

                iplPassword.setHint(ca.getResourceString(R.string.hint_secret_key));
                iplPassword.setEndIconMode(TextInputLayout.END_ICON_NONE);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_LEAD_LINE)) {
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_leadline_step_2));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_leadline_step_2));
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                // CHAT_BOT keeps only the secret key field. The disabled state set here is
                // recomputed by toggleViewsEnable at the end of setupSteps.
                tvHeading.setText(ca.getResourceString(R.string.label_heading_add_edit_addon_chat_bot_step_2));
                tvDesc.setText(ca.getResourceString(R.string.label_desc_add_edit_addon_chat_bot_step_2));
                iplPassword.setVisibility(View.GONE);
                iplUserName.setHint(ca.getResourceString(R.string.hint_secret_key));
                etUserName.setInputType(InputType.TYPE_CLASS_TEXT);

                btnNext.setText(ca.getResourceString(R.string.btn_done));
                btnNext.setEnabled(false);
                btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
            }
        } else if (step == 3) {

            // Step 3 starts disabled with a Select label. Lists enable Next when a row is chosen,
            // since requiredFormValidation has no step-3 case and returns false there.
            btnNext.setText(ca.getResourceString(R.string.btn_select));
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
            tvHeading.setText(ca.getResourceString(R.string.title_select_organization));

            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                tvHeading.setText(ca.getResourceString(R.string.title_select_access));
            }

            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                // showing btn_next for higher as we need to get the teams for the selected organization to set as homeTopicId.
                btnNext.setText(ca.getResourceString(R.string.btn_next));
            }

            llAddOnsStepsCont.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

            // Entering step 3 for POWER_BI shows the loading text with a white empty-view
            // background and starts the workplace request from here.
            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                mSwipeRefreshLayout.setEnabled(false);
                tvHeading.setText(ca.getResourceString(R.string.title_select_workplace));
                btnNext.setText(ca.getResourceString(R.string.btn_next));
                btnNext.setEnabled(false);
                btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
                llEmptyView.setVisibility(View.VISIBLE);
                llEmptyView.setBackgroundColor(ca.getResourceColor(R.color.white));
                tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_are_loading_dynamic),"Workplaces"));
                callGetPowerBiWorkPlacesList();
            }

        } else if (step == 4) {
            // Step 4 starts disabled with a Done label. TECHNADOPT, POWER_BI and HIGHER each show
            // their list, and only POWER_BI can then be enabled by toggleViewsEnable.
            btnNext.setText(ca.getResourceString(R.string.btn_done));
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);

            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                tvHeading.setText(ca.getResourceString(R.string.title_select_home_topic));
                llAddOnsStepsCont.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setEnabled(false);
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                // The heading follows the kind chosen in showSelectDashboardType.
                if (isDashboardSelected) {
                    tvHeading.setText(ca.getResourceString(R.string.title_select_dashboard));
                } else {
                    tvHeading.setText(ca.getResourceString(R.string.title_select_report));
                }

                llAddOnsStepsCont.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setEnabled(false);
                llEmptyView.setVisibility(View.VISIBLE);
                llEmptyView.setBackgroundColor(ca.getResourceColor(R.color.white));
                tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_are_loading_dynamic),"Boards"));
            } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                tvHeading.setText(ca.getResourceString(R.string.title_select_teams));
                llAddOnsStepsCont.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setEnabled(false);
            }
        }
        // Reruns the form check for the new step. It leaves Next disabled at step 3, and at step 4
        // for every type except POWER_BI with a selection or saved dashboards.
        toggleViewsEnable(isNetworkConnected);
    }

    private void setupRefreshLayout() {
        // Pull-to-refresh reloads POWER_BI workplaces at step 3, and topics for TECHNADOPT or
        // POWER_BI boards at step 4. In any other step or type the listener requests nothing.
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected && !isLoadingMore) {
                if (step == 3) {
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                        callGetPowerBiWorkPlacesList();
                    }
                } else if (step == 4) {
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                        callGetTopicsByAccessListToPickHomeTopic(true);
                    }else if(addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)){
                        callGetPowerBiDashboardsList(true,isDashboardSelected);
                    }
                }

            } else {
                // When offline or while a page is loading, the refresh is refused and the spinner
                // is stopped right away.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Resets isLoadingMore and attaches a scroll listener that requests the next topic page. The
     * topics observer calls it after every applied response.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvOrganizations.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // A page is requested only when online, not refreshing, with no page in flight,
                // and after the last response left shouldLoadMore set.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore) {
                    if (shouldLoadMore) {
                        isLoadingMore = true;
                        // The offset is raised before the request, for example from 0 to 20 for
                        // the second page.
                        start = start + 20;
                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                            // Only TECHNADOPT at step 4 sends a page request from this listener.
                            if (step == 4) {
                                callGetTopicsByAccessListToPickHomeTopic(false);
                            }
                        }
                    }
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });
    }

    @OnClick({R.id.btnDoneNext, R.id.btnCancel})
    void onClickListener(View view) {
        // Cancel closes the screen, and the ownership flow also returns the close flag. Next acts
        // by step and add-on type as follows.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (isCameFromSetOwnershipProcess) {
                    Intent intent = new Intent();
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CLOSE_SCREEN, true);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.btnDoneNext:
                if (step == 1) {
                    // GOOGLE_ANALYTICS and non-manual VIRTUAL_OFFICE are saved straight from step
                    // 1. Their payload carries only the group id and the typed measurement id or
                    // room id.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)
                            ||(!isManualConnection && addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE))) {

                        PostAddOnData addOnData = new PostAddOnData("",
                                "", "", "", "", "");
                        addOnData.setGroupIdenedi(groupId);
                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)){
                            addOnData.setMeasurementId(CommonObjects.getEditTextValue(etLink));
                        } else {
                            addOnData.setVirtualRoomId(CommonObjects.getEditTextValue(etLink));
                        }

                        showProgress();
                        callAddUpdateAddOnApi(addOnData);

                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)
                            || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                        // CHAT_BOT and manual VIRTUAL_OFFICE move to step 2 without URL checks.
                        // Their step-1 text is a name or a base URL taken as typed.
                        setStep(2);
                    } else {
                        String tenantName = CommonObjects.getEditTextValue(etLink);

                        if (!CommonObjects.isValidUrl(tenantName)) {
                            tenantName = "https://" + tenantName;
                            if (!CommonObjects.isValidUrl(tenantName)) {
                                iplLink.setErrorEnabled(true);
                                iplLink.setError(ca.getResourceString(R.string.validation_url));
                                break;
                            }
                        }

                        // A valid URL that does not start with "http" is rejected for every type
                        // except SIMPLE_STRATA.
                        if (!tenantName.startsWith("http") && !addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)) {
                            iplLink.setErrorEnabled(true);
                            iplLink.setError(ca.getResourceString(R.string.validation_error_url_without_https));
                            break;
                        }

                        // The normalized link is kept for all later requests. ENG_PRO then saves
                        // after fetching its API base URL, and OPPORTUNITY_PRO goes through the
                        // authorization-code chain to the selection screen. All other types
                        // continue to step 2.
                        apiOrDomainLink = tenantName;
                        if(addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ENG_PRO)){
                            //fetch base url for EngPro
                            callGetEngProApiBaseUrlApi();
                        }else if(addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO)){
                            //fetch base url for OpportunityPro
                            callGetOpportunityProApiBaseUrlApi();
                        }else {
                            setStep(2);
                        }

                    }

                } else if (step == 2) {
                    // Only manual VIRTUAL_OFFICE reaches step 2. The room id comes from the
                    // user-name field and the base URL from the step-1 link.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {

                        PostAddOnData addOnData = new PostAddOnData("",
                                "", "", "", "", "");
                        addOnData.setGroupIdenedi(groupId);
                        addOnData.setVirtualRoomId(CommonObjects.getEditTextValue(etUserName)); //VirtualRoomId
                        addOnData.setBaseUrl(CommonObjects.getEditTextValue(etLink)); //Base URl

                        showProgress();
                        callAddUpdateAddOnApi(addOnData);

                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                        // CHAT_BOT sends the secret key and the chat name in the third and fourth
                        // constructor slots, which other payloads use for a refresh token and the
                        // domain. The title is added separately.
                        PostAddOnData addOnData = new PostAddOnData("",
                                "", CommonObjects.getEditTextValue(etUserName), CommonObjects.getEditTextValue(etLink), "", "");
                        addOnData.setGroupIdenedi(groupId);
                        addOnData.setTitle(CommonObjects.getEditTextValue(etTitle));

                        showProgress();
                        callAddUpdateAddOnApi(addOnData);

                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_LEAD_LINE)) {
                        // LEAD_LINE checks that both fields are non-empty and shows the error on
                        // the matching input before logging in.
                        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etUserName))) {
                            iplUserName.setError(ca.getResourceString(R.string.enter_valid_username));
                            break;
                        }
                        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etPassword))) {
                            etPassword.setError(ca.getResourceString(R.string.enter_password));
                            break;
                        }

                        callLeadLineLoginApi();

                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA)) {
                        // TILDA checks that both keys are non-empty, then validates them through
                        // its login call.
                        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etUserName))) {
                            iplUserName.setError(ca.getResourceString(R.string.enter_public_key));
                            break;
                        }
                        if (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etPassword))) {
                            etPassword.setError(ca.getResourceString(R.string.enter_public_key));
                            break;
                        } else {
                            callTildaLoginApi();
                        }
                    } else if (!CommonObjects.isEmailValid(CommonObjects.getEditTextValue(etUserName))) {
                        // Any remaining type requires a valid email in the user-name field.
                        // Whether the password is present is checked only by the button
                        // validation.
                        iplUserName.setErrorEnabled(true);
                        iplUserName.setError(ca.getResourceString(R.string.validation_email));
                        break;
                    } else {

                        // fetch base url for Technadopt only
                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                            callGetTechnadoptApiBaseUrlApi();
                        }

                        // The type checks are mutually exclusive, so at most one login call runs.
                        // A type matching none of them does nothing here once its email is valid.
                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
                            callESPLoginApi();
                        }

                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_INTAJY)) {
                            callIntajyLoginApi();
                        }

                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                            callHigherLoginApi();
                        }

                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)) {
                            callSimpleStrataLoginApi();
                        }
                    }
                } else if (step == 3) {

                    // TECHNADOPT proceeds only when its access-list adapter exists and has a
                    // selection. The topics for step 4 are then loaded.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT) && technadoptAccessListRecyclerAdapter != null && technadoptAccessListRecyclerAdapter.getSelectedAccessList() != null) {
                        callGetTopicsByAccessListToPickHomeTopic(false);
                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP) && espPersonasRecyclerAdapter != null && espPersonasRecyclerAdapter.getSelectedPersonas() != null) {
                        PersonasData personasData = espPersonasRecyclerAdapter.getSelectedPersonas();
                        String org_id = String.valueOf(personasData.getOrganizationId());

                        // Compared as strings. The saved organization id must not be null here.
                        isEspOrganizationChanged = !addonModel.getOrganizationId().equals(org_id);

                        String espExeBaseUrl = apiOrDomainLink + "/webapi/";

                        PostAddOnData addOnData = new PostAddOnData(espExeBaseUrl,
                                "", "", apiOrDomainLink, "", org_id);
                        addOnData.setOrganizationName(personasData.getOrganizationName());
                        addOnData.setUserId(CommonObjects.getEditTextValue(etUserName));
                        addOnData.setEspTokenId(personasData.getId());

                        showProgress();
                        callAddUpdateAddOnApi(addOnData);

                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                        // HIGHER needs a selected organization. New add-ons are first checked
                        // against the HIGHER add-ons passed in the intent, and a duplicate shows a
                        // dialog and stays on step 3.
                        if (higherOrganizationsRecyclerAdapter != null && higherOrganizationsRecyclerAdapter.getSelectedOrganization() != null) {
                            HigherOrganizationData selectedOrganization = higherOrganizationsRecyclerAdapter.getSelectedOrganization();

                            if (!isEditMode) {
                                ArrayList<AddonModel> higherAddOnsList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_HIGHER_ADDONS_LIST);
                                if (higherAddOnsList != null && AddonsManager.getInstance().isHigherOrganizationAlreadyConfigured(higherAddOnsList, selectedOrganization.getId())) {
                                    showAppThemeConfirmationDialog(ca.getResourceString(R.string.dialog_title_information),
                                            "Higher Add-on with same organization is already exists.",
                                            ca.getResourceString(R.string.dialog_btn_positive_ok),
                                            "", null);
                                    break;
                                }
                            }

                            // Teams are fetched with the token that the login or session path
                            // stored on addonModel, and the teams response then moves to step 4.
                            callGetHigherOrganizationTeams(addonModel.getAccessToken(), selectedOrganization);
                        }
                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA) && simpleStrataOrganizationsRecyclerAdapter != null) {
                        // SIMPLE_STRATA builds the payload from all selected organizations. The
                        // one whose group id equals groupId becomes the primary id, the rest
                        // become secondary ids, and each is also written to the JSON
                        // "organizations" array. Picks 5 (this group), 7 and 9 give primary "5"
                        // and secondary "7,9". If none belongs to this group, the primary id stays
                        // null.
                        ArrayList<OrganizationData> selectedOrganizationsList = simpleStrataOrganizationsRecyclerAdapter.getSelectedOrganizations();
                        String primaryOrganizationId = null;
                        StringBuilder secondaryIds = new StringBuilder();
                        StringBuilder organizationNames = new StringBuilder();
                        JsonObject jsonObjectSimpleStrata = new JsonObject();
                        JsonArray organizationsArray = new JsonArray();
                        for (int i = 0; i < selectedOrganizationsList.size(); i++) {
                            OrganizationData organizationData = selectedOrganizationsList.get(i);
                            if (groupId.equals(organizationData.getIdenediGroupId())) {
                                primaryOrganizationId = String.valueOf(organizationData.getId());
                            } else {
                                secondaryIds.append(organizationData.getId()).append(",");
                            }

                            // Names are joined with ", " and ids with ",". The separators left
                            // after the last item are cut below by their lengths, two characters
                            // and one.
                            organizationNames.append(organizationData.getName()).append(", ");

                            JsonObject organizationObject = new JsonObject();
                            organizationObject.addProperty("Id",organizationData.getId());
                            organizationObject.addProperty("IdenediGroupId",organizationData.getIdenediGroupId());
                            organizationObject.addProperty("IsHidden",organizationData.isHidden());
                            organizationObject.addProperty("Name",organizationData.getName());
                            organizationsArray.add(organizationObject);
                        }

                        jsonObjectSimpleStrata.add("organizations", organizationsArray);

                        // The same "/webapi/" suffix rule as ESP, applied to the stored link.
                        String simpleStrataExeBaseUrl = apiOrDomainLink + "/webapi/";

                        PostAddOnData addOnData = new PostAddOnData(simpleStrataExeBaseUrl,
                                "", "", apiOrDomainLink, "", primaryOrganizationId);
                        addOnData.setGroupIdenedi(groupId);
                        addOnData.setUserId(CommonObjects.getEditTextValue(etUserName));
                        addOnData.setJsonString(jsonObjectSimpleStrata.toString());

                        // strip the trailing separators, if any were appended
                        StringBuilder organizationNamesWithoutComma = new StringBuilder(organizationNames.length() > 0
                                ? organizationNames.substring(0, organizationNames.length() - 2) : "");
                        StringBuilder secondaryIdsWithoutComma = new StringBuilder(secondaryIds.length() > 0
                                ? secondaryIds.substring(0, secondaryIds.length() - 1) : "");

                        addOnData.setOrganizationName(organizationNamesWithoutComma.toString());
                        addOnData.setSecondaryIds(secondaryIdsWithoutComma.toString());
                        showProgress();
                        callAddUpdateAddOnApi(addOnData);
                    }

                    // A separate if, not part of the chain above. For POWER_BI, the first press
                    // with a workplace selected shows the report/dashboard chooser, and a press
                    // after choosing loads the boards of that kind.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)){
                        if (CommonObjects.testEmpty(boardSelectedType)) {
                            showSelectDashboardType();
                        } else {
                            //call api to show Dashboards
                            callGetPowerBiDashboardsList(false,isDashboardSelected);
                        }
                    }

                } else if (step == 4) {
                    // TECHNADOPT step 4 sends the saved base URL and tokens, the domain, the
                    // comma-joined selected access ids and their names, the sub-group access list
                    // and, when chosen, the home topic id.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                        String apiOrDomain = apiOrDomainLink;
                        List<HashMap<String, String>> subGroupsAccessList = addonModel.getActualSubGroupsAccessList();
                        String selectedAccessList = TextUtils.join(",", technadoptAccessListRecyclerAdapter.getSelectedAccessList());

                        // Editing compares the saved access ids with the new selection. Saved
                        // "a,b" with selected "a,c" sets the flag, because "b" is not found.
                        if (isEditMode) {
                            String existingSavedAccessList = addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);

                            shouldDeleteCustomTabAddons = false;
                            for (String existingSelectedAccessList : existingSavedAccessList.split(",")) {
                                if (!selectedAccessList.contains(existingSelectedAccessList)) {
                                    shouldDeleteCustomTabAddons = true;
                                    break;
                                }
                            }
                        }

                        // For a sub group, the selection is merged into the saved sub-group list
                        // while the domain and organization id keep their saved values. groupId
                        // itself is switched to the parent, which the save and the later deletion
                        // then use.
                        if (isCameForTechnadoptSubGroup) {
                            subGroupsAccessList = AddonsManager.getInstance().combineSubGroupsAccessListBySelectedSubGroupAccessList(addonModel.getActualSubGroupsAccessList(),
                                    groupId, technadoptAccessListRecyclerAdapter.getSelectedAccessList());

                            // For a sub group, keep the saved domain and access list of the add-on and save it for the parent group
                            apiOrDomain = addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
                            selectedAccessList = addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
                            groupId = ca.getParentGroupId(groupId);
                        }

                        PostAddOnData addOnData = new PostAddOnData(addonModel.getBaseUrl(),
                                addonModel.getAccessToken(), addonModel.getRefreshToken(),
                                apiOrDomain, "", selectedAccessList);
                        addOnData.setOrganizationName(TextUtils.join(", ", technadoptAccessListRecyclerAdapter.getSelectedAccessListNames()));
                        addOnData.setGroupIdenedi(groupId);
                        addOnData.setUserId(CommonObjects.getEditTextValue(etUserName));
                        addOnData.setSubgroupsAccessList(subGroupsAccessList);

                        // The home topic is optional; without a selection, no home topic id is
                        // set.
                        if (topicSelectionForHomePageRecyclerAdapter != null && topicSelectionForHomePageRecyclerAdapter.getSelectedTopic() != null) {
                            TechnadoptTopicModel selectedTopic = topicSelectionForHomePageRecyclerAdapter.getSelectedTopic();
                            addOnData.setHomeTopicId(selectedTopic.getTopicId());
                        }
                        showProgress();
                        callAddUpdateAddOnApi(addOnData);

                    } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                        // HIGHER step 4 stores the selected team ids, comma-joined, as the home
                        // topic id, so teams 3 and 8 give "3,8". The team names go in as team
                        // names.
                        HigherOrganizationData selectedOrganization = higherOrganizationsRecyclerAdapter.getSelectedOrganization();
                        String selectedTeamsList = TextUtils.join(",", higherOrganizationTeamsListRecyclerAdapter.getSelectedIdsList());
                        String org_id = String.valueOf(selectedOrganization.getId());
                        String higherApiBaseUrl = apiOrDomainLink + "/webapi/";

                        PostAddOnData addOnData = new PostAddOnData(higherApiBaseUrl,
                                "", "", apiOrDomainLink, "", org_id);

                        addOnData.setUserId(CommonObjects.getEditTextValue(etUserName));
                        // When managing Higher teams with a session token no user name is entered,
                        // so the user id is taken from the saved configuration.
                        if (isCameToManageHigherTeams && !CommonObjects.testEmpty(higherSessionAccessToken)){
                            addOnData.setUserId(addonModel.getConfiguration().get(IdenediEnums.KEY_USER_ID));
                        }

                        addOnData.setTeamNames(TextUtils.join(", ", higherOrganizationTeamsListRecyclerAdapter.getSelectedTeamsListNames()));
                        addOnData.setOrganizationName(selectedOrganization.getName());
                        addOnData.setHomeTopicId(selectedTeamsList);

                        showProgress();
                        callAddUpdateAddOnApi(addOnData);
                    }
                    else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)){
                        //call add Power Bi API here
                        PostAddOnData addOnData = new PostAddOnData("",
                                getIntent().getStringExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ID), "", "", "", "");
                        // POWER_BI passes the linked account id from the intent in the
                        // access-token slot. The new selection is merged with the saved boards of
                        // the chosen kind for the selected workspace. Saved boards of the other
                        // kind are sent unchanged, and the organization name lists those first,
                        // then the merged ones.
                        ArrayList<PowerBiBoardsData> finalBoardsToBeCreated = new ArrayList<>();
                        if (selectPowerBiDashboardsRecyclerAdapter!=null){
                            finalBoardsToBeCreated = selectPowerBiDashboardsRecyclerAdapter.getSelectedAccessList();
                        }
                        ArrayList<String> organizationNameList = new ArrayList<>();
                        // Dashboards chosen: saved reports are kept and named by getName, and
                        // dashboards are named by getDisplayName. A saved report "Sales" plus
                        // dashboards "Ops" and "HR" gives "Sales, Ops, HR".
                        if (isDashboardSelected){
                            ArrayList<PowerBiBoardsData> previouslyAddedDashboards = addonModel.getSelectedPowerBiBoardsDataListFromPublicProperties();
                            String selectedWorkspace = selectPowerBiWorkplacesRecyclerAdapter.getSelectedWorkplace().getId();
                            finalBoardsToBeCreated = AddonsManager.getInstance().
                                    getFinalDashboardsAfterSelection(previouslyAddedDashboards,finalBoardsToBeCreated,selectedWorkspace);
                            addOnData.setPowerBiData(finalBoardsToBeCreated);

                            if (addonModel.getSelectedPowerBiReportsDataListFromPublicProperties().size()>0){
                                ArrayList<PowerBiBoardsData> selectedPowerBiReportsDataListFromPublicProperties = addonModel.getSelectedPowerBiReportsDataListFromPublicProperties();
                                for (PowerBiBoardsData finalDashboards: selectedPowerBiReportsDataListFromPublicProperties) {
                                    organizationNameList.add(finalDashboards.getName());
                                }
                                addOnData.setPowerBiReportData(selectedPowerBiReportsDataListFromPublicProperties);
                            }

                            for (PowerBiBoardsData finalDashboards: finalBoardsToBeCreated) {
                                if (!(CommonObjects.testEmpty(finalDashboards.getDisplayName()))){
                                    organizationNameList.add(finalDashboards.getDisplayName());
                                }

                            }
                            String dashboardsName = TextUtils.join(", ", organizationNameList);
                            addOnData.setOrganizationName(dashboardsName);

                        }else {
                            // Reports chosen, the mirror case: saved dashboards come first by
                            // display name, then the merged reports by name.
                            ArrayList<PowerBiBoardsData> previouslyAddedDashboards = addonModel.getSelectedPowerBiReportsDataListFromPublicProperties();
                            String selectedWorkspace = selectPowerBiWorkplacesRecyclerAdapter.getSelectedWorkplace().getId();
                            finalBoardsToBeCreated = AddonsManager.getInstance().
                                    getFinalDashboardsAfterSelection(previouslyAddedDashboards,finalBoardsToBeCreated,selectedWorkspace);
                            addOnData.setPowerBiReportData(finalBoardsToBeCreated);
                            if (addonModel.getSelectedPowerBiBoardsDataListFromPublicProperties().size()>0){
                                ArrayList<PowerBiBoardsData> selectedPowerBiBoardsDataListFromPublicProperties = addonModel.getSelectedPowerBiBoardsDataListFromPublicProperties();
                                for (PowerBiBoardsData finalDashboards: selectedPowerBiBoardsDataListFromPublicProperties) {
                                    organizationNameList.add(finalDashboards.getDisplayName());
                                }
                                addOnData.setPowerBiData(selectedPowerBiBoardsDataListFromPublicProperties);
                            }

                            // Entries with an empty name are skipped, while the saved dashboards
                            // above are added as they are.
                            for (PowerBiBoardsData finalDashboards: finalBoardsToBeCreated) {
                                if (!(CommonObjects.testEmpty(finalDashboards.getName()))){
                                    organizationNameList.add(finalDashboards.getName());
                                }
                            }
                            String reportName = TextUtils.join(", ", organizationNameList);
                            addOnData.setOrganizationName(reportName);
                        }

                        showProgress();
                        callAddUpdateAddOnApi(addOnData);
                    }
                }
        }
    }

    /**
     * Resolves the LEAD_LINE tenant from the domain and email. The save uses the first array
     * element's "tennantMapUrl" plus "/" as the base URL and its "customHeader" value as the
     * custom header.
     */
    private void callLeadLineLoginApi() {
        showProgress();
        AddOnRepository repository = new AddOnRepository();
        String mail = CommonObjects.getEditTextValue(etUserName);
        repository.getLeadLineGetTennantUrl(apiOrDomainLink, mail).observe(this, elementLiveData -> {
            if (elementLiveData != null && elementLiveData.isJsonArray()) {

                // An empty array or a missing key throws inside the try and ends in the generic
                // toast.
                try {
                    JsonObject jsonObject = elementLiveData.getAsJsonArray().get(0).getAsJsonObject();
                    String customHeaderValue = jsonObject.get("customHeader").getAsString();
                    String baseUrl = jsonObject.get("tennantMapUrl").getAsString() + "/";

                    PostAddOnData addOnData = new PostAddOnData(baseUrl,
                            "", "", apiOrDomainLink, "", "");
                    addOnData.setUserId(CommonObjects.getEditTextValue(etUserName));
                    addOnData.setGroupIdenedi(groupId);
                    addOnData.setCustomHeader(customHeaderValue);

                    showProgress();
                    callAddUpdateAddOnApi(addOnData);

                } catch (Exception e) {
                    hideProgress();
                    ToastUtils.showToast(this, getString(R.string.error_message_something_went_wrong));
                    e.printStackTrace();
                }
            } else {
                // A null or non-array response shows the server failure dialog.
                hideProgress();
                showError(new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server)));
            }
        });
    }


    /**
     * Any edit clears the link and user-name errors and recomputes Next. Errors on the title and
     * password fields are not cleared here.
     */
    @OnTextChanged({R.id.etTitle, R.id.et_link, R.id.et_password, R.id.et_user_name})
    void onTextChanged(CharSequence text) {
        iplLink.setErrorEnabled(false);
        iplUserName.setErrorEnabled(false);
        toggleViewsEnable(isNetworkConnected);
    }

    /**
     * Returns whether the current step's inputs allow Next. Step 3, and step 4 for types other
     * than POWER_BI, fall through to the default and return false, so only list callbacks enable
     * Next there.
     */
    private boolean requiredFormValidation() {
        switch (step) {
            case 1:
                if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS)) {
                    // GOOGLE_ANALYTICS needs at least 8 characters, so "ABCD1234" passes and
                    // "ABC1234" does not.
                    return CommonObjects.getEditTextValue(etLink).length()>=8;
                } else if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                    return CommonObjects.getEditTextValue(etLink).length()>0;
                } else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                    return !((CommonObjects.testEmpty(CommonObjects.getEditTextValue(etLink))) || (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etTitle))));
                } else {
                    return !((CommonObjects.testEmpty(CommonObjects.getEditTextValue(etLink))));
                }
            case 2:
                // CHAT_BOT with a secret key breaks out to the final return true, and an empty key
                // falls to the two-field check and fails. VIRTUAL_OFFICE needs only the user-name
                // field, and every other type needs both fields.
                if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CHAT_BOT) && (!(CommonObjects.testEmpty(CommonObjects.getEditTextValue(etUserName)))))
                    break;
                else if(addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)){
                    return CommonObjects.getEditTextValue(etUserName).length()>0;
                }
                return !((CommonObjects.testEmpty(CommonObjects.getEditTextValue(etUserName))) || (CommonObjects.testEmpty(CommonObjects.getEditTextValue(etPassword))));
            case 4:
                // POWER_BI counts saved dashboards or a non-empty new selection. Saved reports
                // alone do not enable Done.
                if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                    if (addonModel.getSelectedPowerBiBoardsDataListFromPublicProperties().size() > 0 || (selectPowerBiDashboardsRecyclerAdapter != null && selectPowerBiDashboardsRecyclerAdapter.getSelectedAccessList().size() > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            default:
                return false;
        }
        return true;
    }

    /**
     * Disables the button first, then enables it only when online and valid. Callers can therefore
     * run it at any time to recompute the state.
     */
    private void toggleViewsEnable(boolean isNetworkConnected) {
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (isNetworkConnected && requiredFormValidation()) {
            btnNext.setAlpha(1.0f);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * The spinner stays up after a successful login and is hidden by the organizations request.
     * Only a login error hides it here.
     */
    private void callSimpleStrataLoginApi() {
        showProgress();
        MutableLiveData<AddOnsAccessTokenResponseBean> liveData = new MutableLiveData<>();
        AddonsManager.getInstance().loginWithSimpleStrata(apiOrDomainLink,
                CommonObjects.getEditTextValue(etUserName), CommonObjects.getEditTextValue(etPassword),
                liveData, (index, error, data) -> {
                    if (error != null && !isFinishing()) {
                        hideProgress();
                        ca.showError(error);
                    }
                });

        // The organizations request runs from the observer with the new access token.
        liveData.observe(this, responseBean -> {
            callGetSimpleStrataOrganizations(responseBean.getAccessToken());
        });
    }

    /**
     * Lists SIMPLE_STRATA organizations for this group at step 3. The callback hides the spinner
     * before it checks for an error.
     */
    private void callGetSimpleStrataOrganizations(String accessToken) {
        MutableLiveData<GetAllOrganizationsResponseBean> liveData = new MutableLiveData<>();
        AddonsManager.getInstance().getAllOrganization(apiOrDomainLink,
                accessToken, groupId, liveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        ca.showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            // setStep(3) leaves Next disabled and the empty view showing. Both change only when a
            // non-empty list is installed below.
            setStep(3);
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
            showEmptyOrganizationView();

            ArrayList<OrganizationData> organizationDataArrayList = null;

            // Hidden organizations are dropped, then this group's organization is moved to the
            // front, so [A, B (this group), C] becomes [B, A, C].
            if (responseBean != null && responseBean.getOrganizationDataArrayList().size() > 0) {
                organizationDataArrayList = AddonsManager.getInstance().getNonHiddenOrganizations(responseBean.getOrganizationDataArrayList());

                // move the organization of this group to the top
                int oldLocationOfNeededOrgPosition = -1;
                for (int i = 0; i < organizationDataArrayList.size(); i++) {
                    if (groupId.equals(organizationDataArrayList.get(i).getIdenediGroupId())) {
                        oldLocationOfNeededOrgPosition = i;
                        break;
                    }
                }

                if (oldLocationOfNeededOrgPosition != -1) {
                    if (oldLocationOfNeededOrgPosition != 0) {
                        OrganizationData organizationData = organizationDataArrayList.get(oldLocationOfNeededOrgPosition);
                        organizationDataArrayList.remove(oldLocationOfNeededOrgPosition);
                        organizationDataArrayList.add(0, organizationData);
                    }
                } else {
                    // no organization belongs to this group, so nothing is listed
                    organizationDataArrayList = null;
                }
            }

            if (organizationDataArrayList != null && organizationDataArrayList.size() > 0) {
                linearLayoutManager = new LinearLayoutManager(this);
                rvOrganizations.setLayoutManager(linearLayoutManager);
                simpleStrataOrganizationsRecyclerAdapter = new SimpleStrataOrganizationsRecyclerAdapter();
                simpleStrataOrganizationsRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        llEmptyView.setVisibility(View.GONE);
                        if (simpleStrataOrganizationsRecyclerAdapter.getItemCount() == 0) {
                            showEmptyOrganizationView();
                        }
                    }
                });

                // Next is enabled as soon as the list is set, because requiredFormValidation never
                // allows step 3.
                btnNext.setEnabled(true);
                btnNext.setAlpha(1.0f);
                btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
                rvOrganizations.setAdapter(simpleStrataOrganizationsRecyclerAdapter);
                simpleStrataOrganizationsRecyclerAdapter.setRefreshList(organizationDataArrayList);
            }
        });
    }

    private void callIntajyLoginApi() {
        showProgress();
        MutableLiveData<IntajyLoginResponseBean> liveData = new MutableLiveData<>();
        String domainIntajy = apiOrDomainLink;
        if (!CommonObjects.testEmpty(domainIntajy)) {
            if (domainIntajy.startsWith("https://")) {
                domainIntajy = domainIntajy.replace("https://", "");
            }
            if (domainIntajy.startsWith("http://")) {
                domainIntajy = domainIntajy.replace("http://", "");
            }
        }

        // Copied into a final local, because the reassigned variable cannot be captured by the
        // lambdas.
        String finalDomainIntajy = domainIntajy;
        AddonsManager.getInstance().loginWithIntajy(finalDomainIntajy,
                CommonObjects.getEditTextValue(etUserName), CommonObjects.getEditTextValue(etPassword),
                liveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        ca.showError(error);
                    }
                });

        // The save reuses the stripped domain and the typed user name. callAddUpdateAddOnApi shows
        // its own progress.
        liveData.observe(this, responseBean -> {
            PostAddOnData addOnData = new PostAddOnData("", "", "", finalDomainIntajy, "", "");
            addOnData.setUserId(CommonObjects.getEditTextValue(etUserName));
            addOnData.setClientId(responseBean.getResponseData().getClientId());
            addOnData.setClientSecret(responseBean.getResponseData().getClientSecret());

            callAddUpdateAddOnApi(addOnData);
        });
    }

    /**
     * Validates the TILDA key pair through loginWithTilda with the typed public and secret keys.
     */
    private void callTildaLoginApi() {
        showProgress();
        MutableLiveData<TildaLoginResponseBean> liveData = new MutableLiveData<>();
        String domainTilda = apiOrDomainLink;
        if (!CommonObjects.testEmpty(domainTilda)) {
            if (domainTilda.startsWith("https://")) {
                domainTilda = domainTilda.replace("https://", "");
            }
            if (domainTilda.startsWith("http://")) {
                domainTilda = domainTilda.replace("http://", "");
            }
        }

        AddonsManager.getInstance().loginWithTilda(CommonObjects.getEditTextValue(etUserName),
                CommonObjects.getEditTextValue(etPassword), -1,
                liveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        ca.showError(error);
                    }
                });

        // Only a status of "FOUND", in any letter case, saves the keys. Any other status shows the
        // invalid-keys dialog and stays on step 2.
        liveData.observe(this, responseBean -> {
            if (responseBean.getStatus().equalsIgnoreCase("FOUND")) {
                PostAddOnData addOnData = new PostAddOnData("", "", "",
                        "", "", "");
                addOnData.setPublickey(CommonObjects.getEditTextValue(etUserName));
                addOnData.setSecretkey(CommonObjects.getEditTextValue(etPassword));

                callAddUpdateAddOnApi(addOnData);
            } else {
                Error statusFailError = new Error();
                statusFailError.setErrorType(ErrorType.DIALOG);
                statusFailError.setErrorMessage(ca.getResourceString(R.string.error_message_invalid_keys));
                ca.showError(statusFailError);
            }
        });
    }

    /**
     * Logs in to HIGHER with the link and credentials. On success the spinner stays up and the
     * organizations request hides it.
     */
    private void callHigherLoginApi() {
        showProgress();
        MutableLiveData<AddOnsAccessTokenResponseBean> liveData = new MutableLiveData<>();
        String domainHigher = apiOrDomainLink;

        AddonsManager.getInstance().loginWithHigher(domainHigher,
                CommonObjects.getEditTextValue(etUserName), CommonObjects.getEditTextValue(etPassword),
                liveData, (index, error, data) -> {
                    if (error != null && !isFinishing()) {
                        hideProgress();
                        ca.showError(error);
                    }
                });

        // The token is stored on addonModel because step-3 Next fetches teams with
        // addonModel.getAccessToken().
        liveData.observe(this, responseBean -> {
            addonModel.setAccessToken(responseBean.getAccessToken());
            callGetHigherOrganizations(responseBean.getAccessToken());
        });
    }

    /**
     * Lists HIGHER organizations. Exactly one organization skips step 3 and goes straight to its
     * teams. Any other count shows step 3 with Next off until a row is picked.
     */
    private void callGetHigherOrganizations(String accessToken) {
        MutableLiveData<HigherOrganizationsResponseBean> liveData = new MutableLiveData<>();
        String domainHigher = apiOrDomainLink;

        showProgress();
        AddonsManager.getInstance().getHigherOrganizations(domainHigher, accessToken,
                liveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        ca.showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            // The empty view is shown before the adapter is filled. The adapter observer hides it
            // on a change notification that leaves items.
            showEmptyOrganizationView();
            if (responseBean != null) {
                linearLayoutManager = new LinearLayoutManager(this);
                rvOrganizations.setLayoutManager(linearLayoutManager);
                higherOrganizationsRecyclerAdapter = new HigherOrganizationsRecyclerAdapter();
                higherOrganizationsRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        llEmptyView.setVisibility(View.GONE);
                        if (higherOrganizationsRecyclerAdapter.getItemCount() == 0) {
                            showEmptyOrganizationView();
                        }
                    }
                });
                // Picking a row enables Next once the adapter reports a selected organization.
                higherOrganizationsRecyclerAdapter.setAdapterListener((position, model) -> {
                    if (higherOrganizationsRecyclerAdapter.getSelectedOrganization() != null) {
                        btnNext.setEnabled(true);
                        btnNext.setAlpha(1.0f);
                        btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
                    }
                });

                // When editing, the saved organization id is parsed from the configuration and
                // preselected. A missing key throws from requireNonNull.
                if (isEditMode && addonModel.getConfiguration() != null && addonModel.getConfiguration().size() > 0) {
                    higherOrganizationsRecyclerAdapter.setSelectedOrgId(Integer.parseInt(Objects.requireNonNull(addonModel.getConfiguration().get(IdenediEnums.KEY_ORGANIZATION_ID))));
                }

                rvOrganizations.setAdapter(higherOrganizationsRecyclerAdapter);
                ArrayList<HigherOrganizationData> organizationDataArrayList = new ArrayList<>();
                organizationDataArrayList.addAll(responseBean.getHigherOrganizationTeamsDataArrayList());
                higherOrganizationsRecyclerAdapter.setRefreshList(organizationDataArrayList);
                // A single organization is selected automatically. If a new add-on is already
                // configured with it, a dialog is shown and the method returns without changing
                // step.
                if (higherOrganizationsRecyclerAdapter.getItemCount() == 1) {
                    higherOrganizationsRecyclerAdapter.setSelectedOrgId(organizationDataArrayList.get(0).getId());
                    HigherOrganizationData selectedOrganization = higherOrganizationsRecyclerAdapter.getSelectedOrganization();

                    if (!isEditMode) {
                        ArrayList<AddonModel> higherAddOnsList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_HIGHER_ADDONS_LIST);
                        if (higherAddOnsList != null && AddonsManager.getInstance().isHigherOrganizationAlreadyConfigured(higherAddOnsList, selectedOrganization.getId())) {
                            showAppThemeConfirmationDialog(ca.getResourceString(R.string.dialog_title_information),
                                    "Higher Add-on with this account is already exists.",
                                    ca.getResourceString(R.string.dialog_btn_positive_ok),
                                    "", null);
                            return;
                        }
                    }
                    callGetHigherOrganizationTeams(accessToken, selectedOrganization);
                } else {
                    // This step is reached with no organization or with two or more. Next stays
                    // disabled until the adapter listener sees a selection.
                    setStep(3);
                    if (higherOrganizationsRecyclerAdapter.getItemCount() == 0) {
                        showEmptyOrganizationView();
                    }
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
                }
            }
        });
    }

    /**
     * Fetches teams for the chosen organization and shows them at step 4. Next stays enabled only
     * while at least one team is selected.
     */
    private void callGetHigherOrganizationTeams(String accessToken, HigherOrganizationData selectedOrganization) {
        showProgress();
        MutableLiveData<HigherTeamsResponseBean> liveData = new MutableLiveData<>();
        String domainHigher = apiOrDomainLink;

        AddonsManager.getInstance().getHigherOrganizationTeams(domainHigher, accessToken, selectedOrganization,
                liveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        ca.showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            setStep(4);
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
            showEmptyOrganizationView();

            if (responseBean != null) {
                linearLayoutManager = new LinearLayoutManager(this);
                rvOrganizations.setLayoutManager(linearLayoutManager);
                higherOrganizationTeamsListRecyclerAdapter = new HigherOrganizationTeamsListRecyclerAdapter();
                higherOrganizationTeamsListRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        llEmptyView.setVisibility(View.GONE);
                        if (higherOrganizationTeamsListRecyclerAdapter.getItemCount() == 0) {
                            showEmptyOrganizationView();
                        }
                    }
                });
                higherOrganizationTeamsListRecyclerAdapter.setAdapterListener((position, model) -> {

                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);

                    if (higherOrganizationTeamsListRecyclerAdapter.getSelectedIdsList().size() == 0) {
                        return;
                    }

                    btnNext.setEnabled(true);
                    btnNext.setAlpha(1.0f);
                    btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
                });

                // Saved team ids are preselected only when the saved organization id parses to the
                // selected organization's id and a non-empty home topic id exists. Saved "12" with
                // "3,8" preselects "3" and "8".
                ArrayList<String> selectedAccessList = new ArrayList<>();
                if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID)) {
                    String prevSavedOrgId = addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
                    if (selectedOrganization.getId() == Integer.parseInt(prevSavedOrgId) && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_HOME_TOPIC_ID) && !CommonObjects.testEmpty(addonModel.getPublicProperties().get(IdenediEnums.KEY_HOME_TOPIC_ID))) {
                        List<String> selectedIdFromEdit = Arrays.asList(addonModel.getPublicProperties().get(IdenediEnums.KEY_HOME_TOPIC_ID).split(","));
                        selectedAccessList = new ArrayList<>(selectedIdFromEdit);
                    }
                }

                higherOrganizationTeamsListRecyclerAdapter.setSelectedAccessList(selectedAccessList);

                rvOrganizations.setAdapter(higherOrganizationTeamsListRecyclerAdapter);
                higherOrganizationTeamsListRecyclerAdapter.setRefreshList(responseBean.getHigherOrganizationTeamsDataArrayList());
            }
        });
    }

    /**
     * Logs in to ESP with credentials and empty refresh token and scope. On success the tokens go
     * on addonModel, the access token is also kept on AndroidApplication, and the personas are
     * loaded.
     */
    private void callESPLoginApi() {
        showProgress();
        MutableLiveData<AddOnsAccessTokenResponseBean> liveData = new MutableLiveData<>();
        String domainEsp = apiOrDomainLink;

        AddonsManager.getInstance().loginWithESP(domainEsp,
                CommonObjects.getEditTextValue(etUserName), CommonObjects.getEditTextValue(etPassword),
                "", "", liveData, (index, error, data) -> {
                    if (error != null && !isFinishing()) {
                        hideProgress();
                        ca.showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            addonModel.setAccessToken(responseBean.getAccessToken());
            addonModel.setRefreshToken(responseBean.getRefreshToken());
            AndroidApplication.Companion.setEspAddonToken(responseBean.getAccessToken());
            callGetEspOrganizations(responseBean.getAccessToken());
        });
    }

    /**
     * Logs in to ESP with the given refresh token and scope id, stores the new ESP token
     * and closes the screen with RESULT_OK.
     */

    private void startProcessToFetchESPTokenFromScopeIdAndRefreshToken(String scopeId, String refreshToken) {
        showProgress();
        MutableLiveData<AddOnsAccessTokenResponseBean> liveData = new MutableLiveData<>();

        // The same login call in its other form: empty user name and password, with the refresh
        // token and scope id filled in.
        AddonsManager.getInstance().loginWithESP(apiOrDomainLink, "", "",
                refreshToken, scopeId, liveData, (index, error, data) -> {
                    if (error != null && !isFinishing()) {
                        hideProgress();
                        ca.showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            AndroidApplication.Companion.setEspAddonToken(responseBean.getAccessToken());
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * Loads ESP personas. In login-only mode it checks that the saved organization is among them;
     * otherwise it hands them to the selection screen.
     */
    private void callGetEspOrganizations(String accessToken) {
        MutableLiveData<PersonasResponseBean> liveData = new MutableLiveData<>();
        String domainEsp = apiOrDomainLink;

        AddonsManager.getInstance().getEspPersonas(domainEsp,
                accessToken, liveData, (index, error, data) -> {
                    hideProgress();
                    if (error != null && !isFinishing()) {
                        ca.showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            if (isCameForEspLoginOnly) {
                PersonasData matchedOrgWithUser = null;
                boolean canRequestRefreshToken = false;
                if (responseBean != null && responseBean.getPersonasDataArrayList() != null) {
                    // The saved organization id is used, or, when it is empty, the first value
                    // yielded by the iterator of the first sub-group access map.
                    String orgId = addonModel.getOrganizationId();
                    List<HashMap<String, String>> subgroupAccessList = addonModel.getActualSubGroupsAccessList();
                    if (CommonObjects.testEmpty(orgId) && subgroupAccessList != null && subgroupAccessList.size() > 0){
                        HashMap<String, String> firstMapFromSubgroupAccessList = subgroupAccessList.get(0);
                        orgId = firstMapFromSubgroupAccessList.values().iterator().next();
                    }

                    // The first persona whose organization id, as a string, equals that id is
                    // taken as the match.
                    for (PersonasData personasData : responseBean.getPersonasDataArrayList()) {
                        if (String.valueOf(personasData.getOrganizationId()).equals(orgId)) {
                            matchedOrgWithUser = personasData;
                            canRequestRefreshToken = true;
                            break;
                        }
                    }
                }

                // A match either fetches a scoped token for tab customization or closes with
                // RESULT_OK. No match shows the no-access dialog and keeps the screen open.
                if (canRequestRefreshToken) {
                    if (isCameForEspLoginOnlyFromTabCustomization) {
                        startProcessToFetchESPTokenFromScopeIdAndRefreshToken(matchedOrgWithUser.getId(), addonModel.getRefreshToken());
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    showError(new Error(ErrorType.DIALOG,
                            ca.getResourceString(R.string.dialog_title_information),
                            ca.getResourceString(R.string.dialog_message_dont_have_access_to_current_esp_org)));
                }
                return;
            }

            // In the normal flow the personas go to the selection screen, and this screen closes
            // when that one returns RESULT_OK with request REQ_SELECT_ACCESS_DATA_FOR_ADDON.
            if (responseBean == null || responseBean.getPersonasDataArrayList().size() == 0) {
                showError(new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_no_data_found)));
            } else {
                Intent intent = new Intent(getApplicationContext(), SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity.class);
                // The domain and user id are put into public properties before the add-on is
                // parceled, so the selection screen receives them with it.
                addonModel.getPublicProperties().put(IdenediEnums.KEY_DOMAIN, apiOrDomainLink);
                addonModel.getPublicProperties().put(IdenediEnums.KEY_USER_ID, CommonObjects.getEditTextValue(etUserName));
                intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                intent.putExtra(IdenediEnums.KEY_EXTRA_ESP_ORGANIZATIONS_LIST, responseBean.getPersonasDataArrayList());
                startActivityForResult(intent, IdenediEnums.REQ_SELECT_ACCESS_DATA_FOR_ADDON);
            }
        });
    }

    //Empty View
    private void showEmptyOrganizationView() {
        // Sets generic "Organization not found" texts that name the add-on type, then overrides
        // them for TECHNADOPT and POWER_BI at steps 3 and 4. Other types keep the generic texts at
        // every step.
        llEmptyView.setVisibility(View.VISIBLE);
        tvEmptyMsg.setVisibility(View.VISIBLE);
        tvEmptyDesc.setVisibility(View.VISIBLE);

        tvEmptyMsg.setText("Organization not found");
        tvEmptyDesc.setText(String.format("You aren't an admin for any of the %s organizations.", addonModel.getType()));
        if (step == 3) {
            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                tvEmptyMsg.setText("Access List not found");
                tvEmptyDesc.setText("You aren't an admin for any of the Access List.");
            } else if(addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)){
                tvEmptyMsg.setText("Workplaces not found");
                tvEmptyDesc.setVisibility(View.GONE);
            }
        } else if (step == 4) {
            if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                tvEmptyMsg.setText("Topics not found");
                tvEmptyDesc.setVisibility(View.GONE);
            }else if(addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)){
                tvEmptyMsg.setText("Dashboards not found");
                tvEmptyDesc.setVisibility(View.GONE);
            }

        }
    }

    /**
     * OPPORTUNITY_PRO chain: fetch the API base URL for the link, get an authorization code, then
     * list tenants with it and open the selection screen. An error at any stage ends the chain
     * with a dialog.
     */
    private void callGetOpportunityProApiBaseUrlApi() {
        GetTechnadoptBaseUrlNetworkRequest request = new GetTechnadoptBaseUrlNetworkRequest(115,apiOrDomainLink);
        this.showProgress();
        NetworkManager.getInstance().execute(request, (index, error, data) -> {
            if (error != null) {
                hideProgress();
                ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_error),
                        "The connection failed because the host could not be found.",
                        ca.getResourceString(R.string.dialog_btn_positive_ok),
                        "");
            } else if (data != null) {
                DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
                // CRLF and LF line breaks are removed from the returned body before it is used as
                // a URL.
                String baseUrl = defaultStringResponseBean.str.replaceAll("(\r\n|\n)", "");

                fetchCodeFromClientId(baseUrl);

            } else {
                hideProgress();
            }
        });
    }

    /**
     * Requests an authorization code through AuthenticationManager and passes the returned string,
     * with the base URL, to the tenant lookup.
     */
    private void fetchCodeFromClientId(String baseUrl){
        showProgress();
        AuthenticationManager
                .getInstance()
                .getAuthorizationCodeByClientIdApi("YOUR_CLIENT_ID",
                        null,(index, error, data) -> {
                if (error != null) {
                    hideProgress();
                    showError(error);
                } else {
                    fetchTenantUrlByIdenediAuthCode(baseUrl,((DefaultStringResponseBean) data).str);
                }
            }
        );
    }

    /**
     * Parses the tenant list JSON with Gson and turns each tenant into a PersonasData, using the
     * tenant code as id and the tenant name as both names.
     */
    private void fetchTenantUrlByIdenediAuthCode(String baseUrl, String authCode){
        showProgress();
        AuthenticationManager.getInstance().getTenantUrlByIdenediAuthCodeApi(baseUrl, authCode,(index, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                OpportunityProOrganizationsDAO organizationsDao = new Gson().fromJson(data.responseString,
                        OpportunityProOrganizationsDAO.class);
                ArrayList<PersonasData> adminOrganizationList = new ArrayList<>();
                for (int i = 0; i < organizationsDao.size(); i++) {
                    OpportunityProOrganizationsDAOItem opportunityProOrganizationsDAOItem = organizationsDao.get(i);
                    // Both Idenedi tokens are blanked before the item is serialized into jsonData,
                    // so they are not part of the data handed to the selection screen.
                    opportunityProOrganizationsDAOItem.setIdenediAccessToken("");
                    opportunityProOrganizationsDAOItem.setIdenediRefreshToken("");
                    PersonasData organization = new PersonasData();
                    organization.setJsonData(new Gson().toJson(opportunityProOrganizationsDAOItem));
                    organization.setId(opportunityProOrganizationsDAOItem.getTennantCode());
                    organization.setName(opportunityProOrganizationsDAOItem.getTennantName());
                    organization.setOrganizationName(opportunityProOrganizationsDAOItem.getTennantName());
                    adminOrganizationList.add(organization);
                }

                // An empty list shows the not-admin alert instead of opening the selection screen.
                if (adminOrganizationList.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity.class);
                    addonModel.getPublicProperties().put(IdenediEnums.KEY_DOMAIN, apiOrDomainLink);
                    addonModel.getPublicProperties().put(IdenediEnums.KEY_BASE_URL, baseUrl);
                    addonModel.getPublicProperties().put(IdenediEnums.KEY_USER_ID, CommonObjects.getEditTextValue(etUserName));
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_ESP_ORGANIZATIONS_LIST, adminOrganizationList);
                    startActivityForResult(intent, IdenediEnums.REQ_SELECT_ACCESS_DATA_FOR_ADDON);
                }else {
                    ca.showAlertMessage(ca.getResourceString(R.string.dialog_title_information),
                            ca.getResourceString(R.string.error_message_not_admin_org),
                            this);
                }
            }
        });
    }

    /**
     *  Fetches the EngPro API base URL for the entered domain and saves the add-on with it.
     */
    private void callGetEngProApiBaseUrlApi() {
        GetTechnadoptBaseUrlNetworkRequest request = new GetTechnadoptBaseUrlNetworkRequest(115,apiOrDomainLink);
        this.showProgress();
        NetworkManager.getInstance().execute(request, (index, error, data) -> {
            if (error != null) {
            hideProgress();
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_error),
                    "The connection failed because the host could not be found.",
                    ca.getResourceString(R.string.dialog_btn_positive_ok),
                    "");
        } else if (data != null) {
            DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
            String baseUrl = defaultStringResponseBean.str.replaceAll("(\r\n|\n)", "");

            // ENG_PRO is saved as soon as the base URL is known, with the link as domain and no
            // credentials step.
            PostAddOnData addOnData = new PostAddOnData(baseUrl,
                    "", "", apiOrDomainLink, "", "");
            addOnData.setGroupIdenedi(groupId);
            showProgress();
            callAddUpdateAddOnApi(addOnData);

        } else {
            hideProgress();
        }
    });
    }

    /**
     *  Fetches the Technadopt API base URL for the entered domain, then logs in to get an access token.
     */
    private void callGetTechnadoptApiBaseUrlApi() {
        GetTechnadoptBaseUrlNetworkRequest request = new GetTechnadoptBaseUrlNetworkRequest(115,apiOrDomainLink);
        this.showProgress();
        NetworkManager.getInstance().execute(request, (index, error, data) -> {
            if (error != null) {
            hideProgress();
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_error),
                    "The connection failed because the host could not be found.",
                    ca.getResourceString(R.string.dialog_btn_positive_ok),
                    "");
        } else if (data != null) {
            DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
            // The spinner stays up, and the cleaned base URL is passed on to the login request.
            String baseUrl = defaultStringResponseBean.str.replaceAll("(\r\n|\n)", "");
                callGetTechnadoptAccessTokenApi(baseUrl);
        } else {
            hideProgress();
        }
    });
    }

    /**
     * Logs in with the typed email and password against the fetched base URL. It stores the base
     * URL and both tokens on addonModel before loading the access list.
     */
    private void callGetTechnadoptAccessTokenApi(String  baseUrl) {
        String userInputEmail = CommonObjects.getEditTextValue(etUserName);
        String userInputPass = CommonObjects.getEditTextValue(etPassword);

        GetTechnadoptAccessTokenNetworkRequest loginRequest = new GetTechnadoptAccessTokenNetworkRequest(116,baseUrl,
                userInputEmail, userInputPass);
        NetworkManager.getInstance().execute(loginRequest, (index, error, data) -> {
            if (error != null) {
                hideProgress();
                // The class must match exactly: a TechnadoptApiException shows its message in a
                // dialog, and any other error, including subclasses, only shows a toast.
                if(error.getClass().equals(TechnadoptApiException.class)){
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_error),
                            apiException.getMessage(),
                            ca.getResourceString(R.string.dialog_btn_positive_ok),
                            "");
                }else {
                    ToastUtils.showToast(getApplicationContext(), "error while getting accessToken");
                }
            } else if (data != null) {
                TechnadoptAccessTokenBean accessTokenBean = (TechnadoptAccessTokenBean) data;
                AppLogger.INSTANCE.e("TechnaDoptToken",accessTokenBean.getUserName());
                accessTokenBean.setDomain(apiOrDomainLink);
                accessTokenBean.setApiBaseUrl(baseUrl);
                addonModel.setBaseUrl(baseUrl);
                addonModel.setAccessToken(accessTokenBean.getAccessToken());
                addonModel.setRefreshToken(accessTokenBean.getRefreshToken());
                callGetTechnadoptAccessList(accessTokenBean.getAccessToken(), baseUrl);
            } else {
                hideProgress();
            }
        });
    }

    /**
     * Loads the access lists the token can use, passing the ids saved on the add-on, and hands
     * them to the selection screen.
     */
    private void callGetTechnadoptAccessList(String accessToken, String  baseUrl) {
            MutableLiveData<AccessListResponseBean> liveData = new MutableLiveData<>();
            String prevSavedAccessIds = CommonObjects.getAccessListIdsAsString(addonModel);

            AddonsManager.getInstance().getAuthorizedAccessList(accessToken, baseUrl,
                    prevSavedAccessIds, liveData, (index, error, data) -> {
                        hideProgress();
                        if (error != null && !isFinishing()) {
                            ca.showError(error);
                        }
                    });

            liveData.observe(this, responseBean -> {
                if (responseBean == null) {
                    showError(new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_no_data_found)));
                } else {
                    // the static 'Public' access list option comes first
                    responseBean.getAccessList().add(0,new AccessListModel("public","Public"));
                    Intent intent = new Intent(getApplicationContext(), SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity.class);
                    // The domain is put into public properties so that it travels with the
                    // parceled add-on.
                    addonModel.getPublicProperties().put(IdenediEnums.KEY_DOMAIN, apiOrDomainLink);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_TECHNADOPT_ACCESS_LIST, responseBean.getAccessList());
                    startActivityForResult(intent, IdenediEnums.REQ_SELECT_ACCESS_DATA_FOR_ADDON);
                }
            });
    }

    /**
     * Loads POWER_BI workplaces with the linked-account access token from the intent, which must
     * be present or requireNonNull throws. An error shows a dialog and the empty view.
     */
    private void callGetPowerBiWorkPlacesList() {
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<PowerBiWorkplaceResponseBean> liveData = new MutableLiveData<>();
        String accessTokenFromIntent = Objects.requireNonNull(getIntent().getStringExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ACCESS_TOKEN));

        AddonsManager.getInstance().getPowerBiWorkplaces(accessTokenFromIntent, liveData, (index, error, data) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                showError(error);
                showEmptyOrganizationView();
            }
        });



        liveData.observe(this, responseBean -> {
            if (responseBean != null && responseBean.getPowerBiWorkplacesDataArrayList() != null) {
                linearLayoutManager = new LinearLayoutManager(this);
                rvOrganizations.setLayoutManager(linearLayoutManager);
                selectPowerBiWorkplacesRecyclerAdapter = new SelectPowerBiWorkplacesRecyclerAdapter();
                selectPowerBiWorkplacesRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        llEmptyView.setVisibility(View.GONE);
                        if (selectPowerBiWorkplacesRecyclerAdapter.getItemCount() == 0) {
                            showEmptyOrganizationView();
                        }
                    }
                });
                // Any row pick enables Next. The workplace itself is read later through
                // getSelectedWorkplace.
                selectPowerBiWorkplacesRecyclerAdapter.setAdapterListener((position, dataModel) -> {
                    btnNext.setAlpha(1.0f);
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
                });

                rvOrganizations.setAdapter(selectPowerBiWorkplacesRecyclerAdapter);
                selectPowerBiWorkplacesRecyclerAdapter.setRefreshList(responseBean.getPowerBiWorkplacesDataArrayList());
            }
        });
    }

    /**
     * Reuses the workplace adapter type to show two fixed rows, report then dashboard. The
     * selectPowerBiWorkplacesRecyclerAdapter field is left untouched, so the chosen workplace is
     * still available after this list replaces it on screen.
     */
    private void showSelectDashboardType() {
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
        tvHeading.setText(ca.getResourceString(R.string.title_select_type));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOrganizations.setLayoutManager(layoutManager);
        SelectPowerBiWorkplacesRecyclerAdapter recyclerAdapter = new SelectPowerBiWorkplacesRecyclerAdapter();
        recyclerAdapter.setAdapterListener(new SelectPowerBiWorkplacesRecyclerAdapter.AdapterListener() {

            @Override
            public void onRowSelected(int position, PowerBiWorkplaceData dataModel) {
                // The row is recognized by comparing its name with the localized dashboard label;
                // any other row counts as a report.
                boardSelectedType = dataModel.getName();
                isDashboardSelected = dataModel.getName().equalsIgnoreCase(ca.getResourceString(R.string.label_dashboard));
                Log.i("onRowSelected", dataModel.getName());
                btnNext.setAlpha(1.0f);
                btnNext.setEnabled(true);
                btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        });
        rvOrganizations.setAdapter(recyclerAdapter);
        ArrayList<PowerBiWorkplaceData> responseBean = new ArrayList<>();
        PowerBiWorkplaceData reportType = new PowerBiWorkplaceData();
        reportType.setName(ca.getResourceString(R.string.label_report));
        responseBean.add(reportType);
        PowerBiWorkplaceData dashboardType = new PowerBiWorkplaceData();
        dashboardType.setName(ca.getResourceString(R.string.label_dashboard));
        responseBean.add(dashboardType);
        recyclerAdapter.setRefreshList(responseBean);
    }

    /**
     * Loads boards of one kind for the selected workspace, showing either the swipe spinner or the
     * progress dialog. Only a non-empty list moves to step 4; an empty one shows the no-dashboard
     * dialog and leaves the step unchanged.
     */
    private void callGetPowerBiDashboardsList(boolean isSwipeProgressEnabled, boolean isDashboard) {
        if (isSwipeProgressEnabled){
            mSwipeRefreshLayout.setRefreshing(true);
        }else {
            showProgress();
        }

        MutableLiveData<PowerBiBoardsResponseBean> liveData = new MutableLiveData<>();
        String accessTokenFromIntent = Objects.requireNonNull(getIntent().getStringExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ACCESS_TOKEN));

        AddonsManager.getInstance().getPowerBiBoardsByGroupId(accessTokenFromIntent,
                selectPowerBiWorkplacesRecyclerAdapter.getSelectedWorkplace().getId(), isDashboard, liveData, (index, error, data) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            if (error != null) {
                showError(error);
                showEmptyOrganizationView();
            }
        });

        liveData.observe(this, responseBean -> {
            if (responseBean != null && responseBean.getDashboardsArrayList() != null && responseBean.getDashboardsArrayList().size()>0) {
                setStep(4);
                linearLayoutManager = new LinearLayoutManager(this);
                rvOrganizations.setLayoutManager(linearLayoutManager);
                selectPowerBiDashboardsRecyclerAdapter = new SelectPowerBiDashboardsRecyclerAdapter();
                selectPowerBiDashboardsRecyclerAdapter.setWorkplaceId(selectPowerBiWorkplacesRecyclerAdapter.getSelectedWorkplace().getId());
                selectPowerBiDashboardsRecyclerAdapter.setIsDashBoardSelected(isDashboard);
                selectPowerBiDashboardsRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        llEmptyView.setVisibility(View.GONE);
                        if (selectPowerBiDashboardsRecyclerAdapter.getItemCount() == 0) {
                            showEmptyOrganizationView();
                        }
                    }
                });
                // Each pick reruns toggleViewsEnable, whose step-4 check counts saved dashboards
                // and the current selection.
                selectPowerBiDashboardsRecyclerAdapter.setAdapterListener((position, dataModel) -> {
                    // making buttons enable and disable based on the intial value of selectedList as well user clicks
                    toggleViewsEnable(isNetworkConnected);
                });

                // The saved boards of the chosen kind are preselected.
                if (isDashboard){
                    selectPowerBiDashboardsRecyclerAdapter.setSelectedBoardsList(addonModel.getSelectedPowerBiBoardsDataListFromPublicProperties());
                }else {
                    selectPowerBiDashboardsRecyclerAdapter.setSelectedBoardsList(addonModel.getSelectedPowerBiReportsDataListFromPublicProperties());
                }

                rvOrganizations.setAdapter(selectPowerBiDashboardsRecyclerAdapter);
                selectPowerBiDashboardsRecyclerAdapter.setRefreshList(responseBean.getDashboardsArrayList());

            } else {
                showError(new Error(ErrorType.DIALOG, ca.getResourceString(R.string.dialog_title_information),
                        ca.getResourceString(R.string.dialog_message_no_dashboard_available_for_workspace)));
            }
        });
    }

    /**
     * Three load modes. Swipe refresh resets paging and uses the swipe spinner. A page load shows
     * the footer spinner and keeps the offset. Any other call shows the progress dialog and
     * restarts from offset 0.
     */
    private void callGetTopicsByAccessListToPickHomeTopic(boolean isSwipeProgressEnabled) {
        if (isSwipeProgressEnabled) {
            shouldLoadMore = true;
            start = 0;
            mSwipeRefreshLayout.setRefreshing(true);
        } else if (isLoadingMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        } else {
            showProgress();
            shouldLoadMore = true;
            start = 0;
        }

        // technadoptAccessListRecyclerAdapter must be set here. Its selection, comma-joined, picks
        // which topics are requested.
        String selectedAccessList = TextUtils.join(",", technadoptAccessListRecyclerAdapter.getSelectedAccessList());
        String connectionType = "";

        MutableLiveData<TechnadoptTopicsResponseBean> liveData = new MutableLiveData<>();

        AddonsManager.getInstance().getTopicsByAccessList(addonModel.getAccessToken(), addonModel.getBaseUrl(), selectedAccessList,
                connectionType, start, limit, liveData, (index, error, data) -> {
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        showError(error);
                    }
                });

        liveData.observe(this, responseBean -> {
            // Next is enabled after setStep(4), because setupSteps ends by disabling it for
            // TECHNADOPT.
            setStep(4);
            btnNext.setAlpha(1.0f);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            showEmptyOrganizationView();
            if (responseBean != null) {
                // The adapter is built once and kept across pages and refreshes. When it is
                // created it preselects the saved home topic id.
                if (topicSelectionForHomePageRecyclerAdapter == null) {
                    linearLayoutManager = new LinearLayoutManager(this);
                    rvOrganizations.setLayoutManager(linearLayoutManager);
                    topicSelectionForHomePageRecyclerAdapter = new TechnadoptTopicSelectionForHomePageRecyclerAdapter();
                    topicSelectionForHomePageRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            super.onChanged();
                            llEmptyView.setVisibility(View.GONE);
                            if (topicSelectionForHomePageRecyclerAdapter.getItemCount() == 0) {
                                showEmptyOrganizationView();
                            }
                        }
                    });

                    rvOrganizations.setAdapter(topicSelectionForHomePageRecyclerAdapter);
                    if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().size() > 0) {
                        String prevSavedHomeTopicId = addonModel.getPublicProperties().get(IdenediEnums.KEY_HOME_TOPIC_ID);
                        topicSelectionForHomePageRecyclerAdapter.setSelectedTopicId(prevSavedHomeTopicId);
                    }
                }

                if (responseBean.getPaging() != null && responseBean.getPaging().size() > 0) {
                    topicsOriginalCount = responseBean.getPaging().get(0).getOriginalCount();
                }

                // A page load appends and any other load replaces. isLoadingMore is still set at
                // this point and is cleared by setupLoadMore below.
                if (isLoadingMore) {
                    topicSelectionForHomePageRecyclerAdapter.loadMoreList(responseBean.getAllTopicsList());
                } else {
                    topicSelectionForHomePageRecyclerAdapter.setRefreshList(responseBean.getAllTopicsList());
                }

                // Paging stops when fewer than limit items are listed, or when all of them are.
                // With 45 in total, loads leaving 20, 40 and 45 items stop after the third.
                if (topicSelectionForHomePageRecyclerAdapter.getItemCount() < limit || topicSelectionForHomePageRecyclerAdapter.getItemCount() == topicsOriginalCount) {
                    shouldLoadMore = false;
                }

                setupLoadMore();
            }

        });
    }

    /**
     * Saves through postPutAddOns for groupId. On success it calls appConfigHasChanged and closes
     * with RESULT_OK whatever that second call returns. An error from the save shows a dialog and
     * keeps the screen open.
     */
    private void callAddUpdateAddOnApi(PostAddOnData addOnData) {
        showProgress();
        AddonsManager.getInstance().postPutAddOns(groupId, addonModel, addOnData, (index, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                showProgress();
                AddonsManager.getInstance().appConfigHasChanged((index1, error1, data1) -> {
                    Intent intent = new Intent();
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                    hideProgress();

                    // For TECHNADOPT the home topic name preference is set to the chosen topic's
                    // name, or to "" when none is chosen.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                        TechnadoptTopicModel selectedTechnadoptTopic = topicSelectionForHomePageRecyclerAdapter != null ? topicSelectionForHomePageRecyclerAdapter.getSelectedTopic() : null;
                        if (selectedTechnadoptTopic != null) {
                            preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), selectedTechnadoptTopic.getTopicName());
                        } else {
                            preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), "");
                        }
                    }

                    if (error1 == null) {
                        /*
                         * For Technadopt add-ons, ESP add-ons whose organization changed
                         * and Power BI add-ons, previously saved customTabAddOns are deleted
                         */
                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)
                                || (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP) && isEspOrganizationChanged)
                                || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                            // Delete saved CustomTabAddon if previous configuration changed
                            boolean isEspOrganization = addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP);
                            // After the deletion callback the screen closes with the add-on.
                            // POWER_BI first also starts ShowManageDashboardsActivity, unless the
                            // intent says the caller came to manage the account.
                            AddonsManager.getInstance().startProcessToDeleteSavedCustomTabAddons(AddEditAddOnsActivity.this, isEspOrganization,
                                    groupId, addonModel, (index2, error2, data2) -> {
                                        hideProgress();
                                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                                            if(!getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_MANAGE_POWER_BI_ACCOUNT,false)){
                                                Intent i = new Intent(AddEditAddOnsActivity.this, ShowManageDashboardsActivity.class);
                                                startActivityForResult(i, IdenediEnums.REQ_MANAGE_DASHBOARD_ACTIVITY);
                                            }
                                        }
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    });
                        } else if (isCameToManageHigherTeams) {
                            // HIGHER team management returns the current access token instead of
                            // the add-on.
                            Intent intentForSettingsActivity = new Intent();
                            intentForSettingsActivity.putExtra(IdenediEnums.KEY_EXTRA_CURRENT_SESSION_TOKEN, addonModel.getAccessToken());
                            setResult(Activity.RESULT_OK, intentForSettingsActivity);
                            finish();
                        } else {
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // When appConfigHasChanged reports an error, the screen still closes with
                        // RESULT_OK and skips the custom-tab deletion.
                        if (isCameToManageHigherTeams) {
                            Intent intentForSettingsActivity = new Intent();
                            intentForSettingsActivity.putExtra(IdenediEnums.KEY_EXTRA_CURRENT_SESSION_TOKEN, addonModel.getAccessToken());
                            setResult(Activity.RESULT_OK, intentForSettingsActivity);
                        } else {
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    }
                });
            }
        });
    }

    private void callCustomTabConneceXeAddOn(Intent settingsIntent) {
        // Creates a CUSTOM_TAB add-on for groupId with a fixed product id and name, title, icon
        // and subtype, visible by one map from groupId to "ConnecteXe" and shown on "Web,Mobile".
        // Success closes the screen with the given intent as result; an error shows a dialog.
        AddonModel customTabAddOnModel = new AddonModel();
        customTabAddOnModel.setType(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB);
        PostAddOnData addOnData = new PostAddOnData("", "", "",
                "", "", "");
        addOnData.setProductId("76930cea-7781-486f-9c19-fb13c5e0e08b");
        addOnData.setProductName("Resource Hub");
        addOnData.setGroupIdenedi(groupId);

        addOnData.setIcon(8);
        addOnData.setTitle(ca.getResourceString(R.string.label_connectexe));
        addOnData.setName(ca.getResourceString(R.string.label_connectexe));
        addOnData.setSubtype(0);
        addOnData.setViewOn("Web,Mobile");
        List<HashMap<String, String>> visibleByArrayList = new ArrayList<>();
        HashMap<String, String> visibleObject = new HashMap<>();
        visibleObject.put(groupId, "ConnecteXe");
        visibleByArrayList.add(visibleObject);
        addOnData.setVisibleBy(visibleByArrayList);
        addOnData.setIsDefaultTab(0);

        showProgress();
        AddonsManager.getInstance().postPutAddOns(groupId, customTabAddOnModel, addOnData, (index, error, data) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                setResult(Activity.RESULT_OK, settingsIntent);
                finish();
            }
        });
    }

    /**
     * Request REQ_SELECT_ACCESS_DATA_FOR_ADDON is shared by the ESP, OpportunityPro and Technadopt
     * selection screens. Any OK result from them closes this screen with the current add-on. Other
     * results leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_SELECT_ACCESS_DATA_FOR_ADDON) {
                // The returned intent holds addonModel with the public properties written before
                // the selection screen was opened.
                Intent winIntent = new Intent();
                winIntent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                setResult(Activity.RESULT_OK,  winIntent);
                finish();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_activity_add_edit_addons;
    }

    /**
     * The empty body replaces the base class handling of this callback.
     */
    @Override
    public void onBackPressedSupport() {

    }

    private void setupPrefilledValuesForTesting() {
    }
}
