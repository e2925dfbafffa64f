/*
 * Shows four add-on choices for a group and, when the user taps Next, creates the chosen add-ons
 * on the server, then moves on to tab customization. onCreate reads the current group from
 * GroupsManager and the extra saying whether the screen was opened from the create-group flow.
 * Only in that flow is Next shown and back navigation blocked. The Next click runs a chain of
 * asynchronous callbacks: each step hides progress on error or hands off to the next step on
 * success. The chain ends in startTabCustomizationActivity, which posts a Resources tab once
 * before opening TabCustomizationActivityWithDivider. Deselecting an add-on that is already
 * configured deletes it and blanks its stored domain.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.main.menucustomization.tworecyclers.TabCustomizationActivityWithDivider;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectAppsNewActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.belralor.lormetra.R.id.rvConnectAppsList)
    RecyclerView recyclerView;
    @BindView(R.id.btnNext)
    Button btnNext;
    /**
     * Set to this activity in initViews and passed to the alert calls made from the network
     * callbacks.
     */
    Context context;
    private LinearLayoutManager linearLayoutManager;
    private ConnectAppNewRecyclerAdapter adapter;
    /**
     * The group being set up, taken from GroupsManager in onCreate; the add-on creation calls
     * receive this object, while the raw requests use its copied id in groupId.
     */
    private Member groupData;
    private String groupId;
    /**
     * True only when the create-group extra is set; it makes Next visible and blocks back presses.
     */
    private boolean isCameFromGroupCreationProcess;
    /**
     * Set after the Resources tab is posted successfully, so later calls to
     * startTabCustomizationActivity skip posting it again.
     */
    private boolean isResourcesTabAdded;

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_connect_apps_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Must be read before initViews, which uses it to decide what the toolbar and Next button
        // show.
        isCameFromGroupCreationProcess=getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS,false);
        // groupData is dereferenced on the next line, so GroupsManager must already hold a group
        // object when this screen opens.
        groupData = GroupsManager.getInstance().getLormetraGroupObject();
        groupId=groupData.Idenedi;
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        context = this;
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_group_connect_apps));
        ibToolbarBack.setVisibility(View.VISIBLE);
        // This is the default back behaviour; the block below hides the button again when the
        // screen is part of the create-group flow.
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        if(isCameFromGroupCreationProcess){
            ibToolbarBack.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            // Next is enabled only if the inherited isNetworkConnected flag is true at this
            // moment; nothing here re-checks it later.
            toggleNextButtonEnable(isNetworkConnected);
            btnNext.setOnClickListener(view -> startProcessToCreateNewAppsSelectedByUser());
        }
    }

    private void initObjects() {
        setupAdapter();
    }

    private void startProcessToCreateNewAppsSelectedByUser() {
        // Turns the selected rows into three flags; any other type, such as the core-services row,
        // sets none of them.
        List<ConnectAppSelectionData> list=adapter.getSelectedApps();
        boolean isAddSimpleStrata =false;
        boolean isAddTechnadopt =false;
        boolean isAddEsp =false;
        for (ConnectAppSelectionData data:list) {
            if (data.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                isAddTechnadopt=true;
            } else if (data.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)) {
                isAddSimpleStrata=true;
            } else if (data.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
                isAddEsp =true;
            }
        }
        // When all three are chosen, progress is shown once here and stays up until a later
        // callback hides it.
        if(isAddSimpleStrata &&isAddTechnadopt&& isAddEsp){
            showProgress();

            // The full chain runs only when none of the three is configured yet: Simple Strata,
            // then Technadopt, then the ESP grant, each started from the previous step's success
            // callback.
            if(!ProductsManager.getInstance().isSimpleStrataConfigured()&&
                    !ProductsManager.getInstance().isTechnadoptConfigured()&& !RequestsManager.getInstance().isEspAddOnConfigured()) {
                AddonsManager.getInstance().startProcessToCreateNewSimpleStrataAddOnByGroupId(this, groupData, (statusCode, e, bean) -> {
                    if(e!=null){
                        hideProgress();
                        showError(e);
                    }else {
                        AddonsManager.getInstance().startProcessToCreateNewTechnadoptAddOnByGroupId(this, groupData, (innerStatusCode, e1, bean1) -> {
                            if (e1 != null) {
                                hideProgress();
                                showError(e1);
                            } else {
                                grantESPRequest();
                            }
                        });
                    }
                });
            }else if(!ProductsManager.getInstance().isSimpleStrataConfigured()){
                callSimpleStrataAddOn();
            }else if(!ProductsManager.getInstance().isTechnadoptConfigured()){
                callTechnadopAddOn();
            }else if(!RequestsManager.getInstance().isEspAddOnConfigured()){
                grantESPRequest();
            }else {
                // All three exist already, so only the Resources tab step remains.
                hideProgress();
                startTabCustomizationActivity();
            }
        }else if(isAddSimpleStrata){
            if(ProductsManager.getInstance().isSimpleStrataConfigured()){
               startTabCustomizationActivity();
            }else {
                callSimpleStrataAddOn();
            }
        }else if(isAddTechnadopt){
            if(ProductsManager.getInstance().isTechnadoptConfigured()){
               startTabCustomizationActivity();
            }else {
                callTechnadopAddOn();
            }
        }else if(isAddEsp){
            if(RequestsManager.getInstance().isEspAddOnConfigured()){
                startTabCustomizationActivity();
            }else {
                grantESPRequest();
            }
        }else {
            // Reached when no row of the three add-on types is selected, for example when only
            // core services is chosen.
            startTabCustomizationActivity();
        }
    }

    /**
     * First ESP step: asks the main base URL to grant ESP for groupId, and on success moves on to
     * setESPDefaultConnection. A non-2xx response and a network failure both hide progress and
     * show the same generic server error.
     */
    private void grantESPRequest() {
        new StemCompRoot().getService(this, ApiURLs.Companion.getBaseUrl(false), ApiURLs.Companion.getIdenediAccessToken())
                .grantESPRequest(groupId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful()){
                    setESPDefaultConnection();
                }else {
                    hideProgress();
                    ca.showAlertMessage(ca.getResourceString(com.belralor.lormetra.R.string.error), ca.getResourceString(com.belralor.lormetra.R.string.error_message_failure_server), context);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ca.hideProgress();
                ca.showAlertMessage(ca.getResourceString(com.belralor.lormetra.R.string.error), ca.getResourceString(com.belralor.lormetra.R.string.error_message_failure_server), context);
            }
        });
    }

    /**
     * Second ESP step: calls the ESP base URL and expects a numeric body. The body is cast to
     * Double and truncated to an int, so 42.0 is stored as "42" and 12.7 as "12". The result is
     * saved as the ESP organisation id in the remote settings before callESPAddOn creates the
     * add-on. A null body is handled like a failed response.
     */
    private void setESPDefaultConnection() {
        new StemCompRoot().getService(this, ApiURLs.Companion.getESPBaseUrl(), ApiURLs.Companion.getIdenediAccessToken())
                .setESPDefaultConnection(groupId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful() && response.body()!=null){
                    RemoteAppSettings remoteAppSettings= RemoteConfigManager.getInstance().getRemoteAppSettings();
                    remoteAppSettings.getEspSettings().setOrganizationId(String.valueOf(((Double)response.body()).intValue()));
                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);
                    callESPAddOn();
                }else {
                    hideProgress();
                    ca.showAlertMessage(ca.getResourceString(com.belralor.lormetra.R.string.error), ca.getResourceString(com.belralor.lormetra.R.string.error_message_failure_server), context);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ca.hideProgress();
                ca.showAlertMessage(ca.getResourceString(com.belralor.lormetra.R.string.error), ca.getResourceString(com.belralor.lormetra.R.string.error_message_failure_server), context);
            }
        });
    }
    /**
     * Posts a Resources custom tab add-on with a fixed product id and icon, shown on web and
     * mobile and marked as the default tab. Its visibleBy list holds a single map from groupId to
     * the tab label. On success it sets isResourcesTabAdded and opens tab customization in
     * create-group mode itself, which is why startTabCustomizationActivity calls it instead of
     * opening the screen directly.
     */
    private void callCustomTabResourceAddOn() {
        AddonModel postData=new AddonModel();
        postData.setType(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB);
        // Every constructor argument starts as an empty string; the setters below fill in the
        // values that are sent.
        PostAddOnData addOnData=new PostAddOnData("","","","","","");
        addOnData.setProductId("e0fb6698-0eeb-43ed-a5e7-13ddae3411f6");
        addOnData.setProductName("Resources");
        addOnData.setGroupIdenedi(groupId);
        addOnData.setIcon(4);
        addOnData.setTitle(ca.getResourceString(com.belralor.lormetra.R.string.label_custom_tab_resources));
        addOnData.setName(ca.getResourceString(com.belralor.lormetra.R.string.label_custom_tab_resources));
        addOnData.setSubtype(0);
        addOnData.setViewOn("Web,Mobile");
        List<HashMap<String,String>> visibleBy=new ArrayList<>();
        HashMap<String,String> groupIdenediMap=new HashMap<>();
        groupIdenediMap.put(groupId,"Resources");
        visibleBy.add(groupIdenediMap);
        addOnData.setVisibleBy(visibleBy);
        addOnData.setIsDefaultTab(1);
        showProgress();

        AddonsManager.getInstance().postPutAddOns(groupId, postData, addOnData, (statusCode, e, bean) -> {
            // Progress is hidden on both outcomes, before the error or the next screen is shown.
            hideProgress();
            if(e!=null){
                showError(e);
            }else {
                isResourcesTabAdded=true;
                Intent intent=new Intent(ConnectAppsNewActivity.this, TabCustomizationActivityWithDivider.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER,false);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS,true);
                startActivity(intent);
            }
        });
    }

    /**
     * Creates only the Simple Strata add-on and, on success, continues to the tab step; it is used
     * both for a single selection and when this add-on is the first one still missing.
     */
    private void callSimpleStrataAddOn() {
        AddonsManager.getInstance().startProcessToCreateNewSimpleStrataAddOnByGroupId(this, groupData, (statusCode, e, bean) -> {
            hideProgress();
            if(e!=null){
                showError(e);
            }else {
               startTabCustomizationActivity();
            }
        });
    }

    /**
     * Last step of the ESP chain, run after the organisation id has been stored; success leads to
     * the tab step.
     */
    private void callESPAddOn() {
        AddonsManager.getInstance().startProcessToCreateESPAddOn(this, groupData, (statusCode, e, bean) -> {
            hideProgress();
            if(e!=null){
                showError(e);
            }else {
                startTabCustomizationActivity();
            }
        });
    }

    /**
     * Same pattern as callSimpleStrataAddOn, but for the Technadopt add-on.
     */
    private void callTechnadopAddOn() {
        AddonsManager.getInstance().startProcessToCreateNewTechnadoptAddOnByGroupId(this, groupData, (statusCode, e, bean) -> {
            hideProgress();
            if(e!=null){
                showError(e);
            }else {
                startTabCustomizationActivity();
            }
        });
    }

    /**
     * The success paths of the setup flow end here. If the Resources tab is not yet recorded, it
     * is posted first, and the callback of that post opens the next screen; otherwise the screen
     * opens directly. Both paths send the same two extras, so the customization screen starts in
     * create-group mode.
     */
    private void startTabCustomizationActivity() {
        if(isResourcesTabAdded){
            Intent intent=new Intent(ConnectAppsNewActivity.this, TabCustomizationActivityWithDivider.class);
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER,false);
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS,true);
            startActivity(intent);
        }else {
            callCustomTabResourceAddOn();
        }
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ConnectAppNewRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        // Acts only on a row that is now unselected, and deletes only an add-on that is already
        // configured; selecting a row, or deselecting one that is not configured, sends nothing.
        adapter.setAdapterListener((position, holder) -> {
            if (!holder.isSelected()) {
                if (holder.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)
                        && ProductsManager.getInstance().isTechnadoptConfigured()) {
                    callDeleteAddonApi(RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn());
                } else if (holder.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA) && ProductsManager.getInstance().isSimpleStrataConfigured()) {
                    callDeleteAddonApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getSimpleStrataAddOn());
                }else if (holder.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP) && RequestsManager.getInstance().isEspAddOnConfigured()) {
                    callDeleteAddonApi(RequestsManager.getInstance().getESPAddOn());
                }
            }
        });

        // Row order is fixed: core services first, then Simple Strata, Technadopt and ESP. Only
        // the core row passes true as the second flag.
        ArrayList<ConnectAppSelectionData> list = new ArrayList<>();
        list.add(new ConnectAppSelectionData(true,true,IdenediEnums.DEFAULT_ADD_ON_TYPE_Core_Services,ca.getResourceString(com.belralor.lormetra.R.string.label_connect_apps_core_services),ca.getResourceString(com.belralor.lormetra.R.string.label_addon_desc_core_services)));
        list.add(new ConnectAppSelectionData(true,false,IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA, ca.getResourceString(com.belralor.lormetra.R.string.label_addon_simple_strata_display_name_kpi_activities),ca.getResourceString(com.belralor.lormetra.R.string.label_addon_desc_activities)));
        list.add(new ConnectAppSelectionData(true,false,IdenediEnums.ADD_ON_TYPE_TECHNADOPT, ca.getResourceString(com.belralor.lormetra.R.string.label_addon_technadopt_display_name_library),ca.getResourceString(com.belralor.lormetra.R.string.label_addon_desc_technadopt)));
        list.add(new ConnectAppSelectionData(true,false,IdenediEnums.ADD_ON_TYPE_ESP, ca.getResourceString(com.belralor.lormetra.R.string.label_addon_esp_display_name),ca.getResourceString(com.belralor.lormetra.R.string.label_addon_automation_and_workflows)));
        adapter.setRefreshList(list);
    }

    /**
     * Resets the button to disabled and gray first, then enables it with the green background and
     * full alpha when State is true, so a call with false undoes an earlier enable.
     */
    private void toggleNextButtonEnable(boolean State) {
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(com.belralor.lormetra.R.drawable.button_primary_gray_background);
        if (State) {
            btnNext.setAlpha(1f);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(com.belralor.lormetra.R.drawable.button_primary_green_gradient_background);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Matches the back button hidden in initViews; outside the create-group flow the base
        // class handles the press.
        if(isCameFromGroupCreationProcess){
            // Back navigation is blocked while creating a group
        }else {
            super.onBackPressedSupport();
        }
    }
    /**
     * Deletes one add-on instance by its instance id. On success it blanks the stored domain for
     * that add-on's type only and writes the settings back. An add-on of any other type is deleted
     * without any change to the settings.
     */
    private void callDeleteAddonApi(AddonModel addon) {
        showProgress();
        AddonsManager.getInstance().deleteAddOns(groupId,addon.getInstanceId(), (statusCode, e, bean) -> {
            hideProgress();
            if (e != null) {
                showError(e);
            } else {
                if (addon.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                    RemoteAppSettings remoteAppSettings= RemoteConfigManager.getInstance().getRemoteAppSettings();
                    remoteAppSettings.getTechnadoptSettings().setDomain("");
                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);
                } else if(addon.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA)){
                    RemoteAppSettings remoteAppSettings= RemoteConfigManager.getInstance().getRemoteAppSettings();
                    remoteAppSettings.getSimpleStrataSettings().setDomain("");
                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);
                }else if(addon.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)){
                    RemoteAppSettings remoteAppSettings= RemoteConfigManager.getInstance().getRemoteAppSettings();
                    remoteAppSettings.getEspSettings().setDomain("");
                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);
                }
            }
        });
    }
}
