/*
 * Lets the user pick which access lists or organizations of an add-on apply to the current group,
 * then saves the add-on. onCreate takes the group id from GroupsManager and the add-on from the
 * intent, and turns on edit mode when the add-on already has an instance id. It then builds the
 * list adapter and fills it from an intent extra chosen by add-on type (Technadopt, ESP or
 * Opportunity Pro). Row selections and results from the group picker screen re-check the Done
 * button. Done builds a PostAddOnData from the selection and hands it to callAddUpdateAddOnApi,
 * which saves, refreshes the app config and finishes with RESULT_OK.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity extends BaseActivity
{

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
	@BindView(R.id.et_search)
	AppCompatEditText etSearch;
	@BindView(R.id.ib_clear)
	ImageButton ibClear;
	@BindView(com.belralor.lormetra.R.id.rvConnectAppsList)
	RecyclerView recyclerView;

	@BindView(R.id.btnDone)
	Button btnDone;

	/**
	 * True only when the incoming add-on has a non-empty instance id; the ESP submit path uses it
	 * to decide whether to keep the existing claim ownership data.
	 */
	private boolean isEditMode;
	private AddonModel addonModel;
	/**
	 * Set on Done for ESP and Opportunity Pro by comparing the stored organization id with the
	 * joined selection; after saving, it is checked only for ESP to decide whether saved custom
	 * tab add-ons are deleted.
	 */
	private boolean isEspOrganizationChanged;

	private String groupId;
	private ConnectAppAccessDataForGroupsRecyclerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		changeStatusBarColor(true);
		groupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
		// requireNonNull makes the activity fail with a NullPointerException if it is started
		// without the add-on extra.
		addonModel = Objects.requireNonNull(getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT));
		if (!CommonObjects.testEmpty(addonModel.getInstanceId()))
		{
			isEditMode = true;
		}
		initViews();
		initObjects();
	}

	private void initViews()
	{
		ibToolbarRight.setVisibility(View.INVISIBLE);
		tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_select_organization));
		ibToolbarBack.setVisibility(View.VISIBLE);
		ibToolbarBack.setOnClickListener(v -> onBackPressed());
		setupKeyboardHideListener(llParent);
		// This runs before initObjects has created the adapter; with false, the && in
		// toggleDoneButtonEnable short-circuits, so the still-null adapter is never read.
		toggleDoneButtonEnable(false);

		etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Clearing the text does not reset the filter. It builds a brand-new adapter and
				// refills it from the intent extras, so state held only by the previous adapter is
				// not carried over.
				if (CommonObjects.testEmpty(s.toString()))
				{
					ibClear.setVisibility(View.GONE);
					setupAdapter();
					setupAdapterDataByAddOnType();
				}
				else
				{
					String newText = s.toString();
					// Non-empty text only filters the current adapter; the Done button state is
					// not re-checked here.
					adapter.getFilter().filter(newText);
					ibClear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
	}

	private void initObjects()
	{
		setupAdapter();
		setupAdapterDataByAddOnType();
	}

	private void setupAdapter()
	{
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new ConnectAppAccessDataForGroupsRecyclerAdapter();
		adapter.setAdapterListener(new ConnectAppAccessDataForGroupsRecyclerAdapter.AdapterListener()
		{
			@Override
			public void onRowSelection(int position, ConnectAppAccessDataForGroups connectAppAccessDataForGroups)
			{
				// Done is enabled only when the network is connected and at least one row is
				// selected (see toggleDoneButtonEnable).
				toggleDoneButtonEnable(isNetworkConnected);
				// For Opportunity Pro, when the visible list has exactly one row, selecting it
				// submits at once while Done is enabled.
				if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO))
				{
					if (adapter.getFilteredList().size() == 1 && btnDone.isEnabled())
					{
						// performClick goes through the debouncing listener set in the view
						// binding, which calls onClickListener.
						btnDone.performClick();
					}
				}
			}

			@Override
			public void onRowClicked(int position, ConnectAppAccessDataForGroups connectAppAccessDataForGroups)
			{
				// Opportunity Pro rows only re-check Done. Other types open the group picker with
				// the clicked row, and the edited row comes back through onActivityResult.
				if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO))
				{
					toggleDoneButtonEnable(isNetworkConnected);
				}
				else
				{
					Intent intent = new Intent(getApplicationContext(), SelectGroupsForAddOnsAccessDataActivity.class);
					intent.putExtra(IdenediEnums.KEY_ADDON_ACCESS_DATA_FOR_GROUP, connectAppAccessDataForGroups);
					// Request code REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA must match the check in
					// onActivityResult.
					startActivityForResult(intent, IdenediEnums.REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA);
				}
			}
		});
		recyclerView.setAdapter(adapter);
	}

	private void setupAdapterDataByAddOnType()
	{
		// Each type reads its own list extra. ESP and Opportunity Pro both read
		// KEY_EXTRA_ESP_ORGANIZATIONS_LIST and switch the adapter to single selection, which is
		// why their Done handlers read only element 0 of the selection.
		if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT))
		{
			ArrayList technadoptAccessListData = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_TECHNADOPT_ACCESS_LIST);
			adapter.setRefreshList(AddonsManager.getInstance().getConnectAppAccessDataListMappedFromAddonObjectForTechnadopt(addonModel, technadoptAccessListData));
		}
		else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP))
		{
			ArrayList espOrganizationList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_ESP_ORGANIZATIONS_LIST);
			adapter.setSingleSelectionMode(true);
			adapter.setRefreshList(AddonsManager.getInstance().getConnectAppAccessDataListMappedFromAddonObjectForESP(addonModel, espOrganizationList));
		}
		else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO))
		{
			ArrayList opportunityProOrganizationList = getIntent().getParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_ESP_ORGANIZATIONS_LIST);
			adapter.setSingleSelectionMode(true);
			adapter.setAddonType(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO);
			adapter.setRefreshList(AddonsManager.getInstance().getConnectAppAccessDataListMappedFromAddonObjectForOppPro(addonModel, opportunityProOrganizationList));
		}
	}

	private void toggleDoneButtonEnable(boolean enable)
	{
		// The button is first reset to disabled and gray, then made green and enabled only when
		// enable is true and the selection is non-empty. For example, enable true with zero
		// selected rows leaves it gray and disabled.
		btnDone.setEnabled(false);
		btnDone.setBackgroundResource(com.belralor.lormetra.R.drawable.button_primary_gray_background);
		if (enable && adapter.getSelectedAccessList().size() > 0)
		{
			btnDone.setAlpha(1f);
			btnDone.setEnabled(true);
			btnDone.setBackgroundResource(com.belralor.lormetra.R.drawable.button_primary_green_gradient_background);
		}
	}

	@OnClick({R.id.btnDone})
	protected void onClickListener(View mView)
	{
		switch (mView.getId())
		{
			case R.id.btnDone:
				// Technadopt joins every selected entry into the parent access data and uses their
				// names, joined with ", ", as the organization name; the tokens come from the
				// add-on.
				if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT))
				{
					String domain = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
					String parentGroupAccessDataCommaSeparated = AddonsManager.getInstance().getParentGroupAccessDataCommaSeparated(adapter.getSelectedAccessList());
					List<HashMap<String, String>> childGroupAccessDataList = AddonsManager.getInstance().getSubGroupAccessData(adapter.getSelectedAccessList());
					PostAddOnData postAddOnData = new PostAddOnData(addonModel.getBaseUrl(), addonModel.getAccessToken(), addonModel.getRefreshToken(), domain, "", parentGroupAccessDataCommaSeparated);
					postAddOnData.setOrganizationName(TextUtils.join(", ", adapter.getSelectedAccessListNames()));
					postAddOnData.setGroupIdenedi(groupId);
					postAddOnData.setSubgroupsAccessList(childGroupAccessDataList);
					callAddUpdateAddOnApi(postAddOnData);
				}
				else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP))
				{
					String domain = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
					// The base URL sent for ESP is the domain property with "/webapi/" appended.
					String webApiUrl = domain + "/webapi/";
					// Done is only enabled with a non-empty selection, and single-selection mode
					// leaves this as the only entry.
					ConnectAppAccessDataForGroups connectAppAccessDataForGroups = adapter.getSelectedAccessList().get(0);
					String parentGroupAccessDataCommaSeparated = AddonsManager.getInstance().getParentGroupAccessDataCommaSeparated(adapter.getSelectedAccessList());
					// True when the joined selection differs from the organization id stored on
					// the add-on.
					isEspOrganizationChanged = !addonModel.getOrganizationId().equals(parentGroupAccessDataCommaSeparated);
					List<HashMap<String, String>> childGroupAccessDataList = AddonsManager.getInstance().getSubGroupAccessData(adapter.getSelectedAccessList());
					PostAddOnData postAddOnData = new PostAddOnData(webApiUrl, "", "", domain, "", parentGroupAccessDataCommaSeparated);
					postAddOnData.setOrganizationName(connectAppAccessDataForGroups.getName());
					postAddOnData.setUserId((String) addonModel.getPublicProperties().get(IdenediEnums.KEY_USER_ID));
					postAddOnData.setEspTokenId(connectAppAccessDataForGroups.getEspTokenId());
					// Claim ownership data is carried over only when editing an existing add-on
					// and the organization stays the same.
					if (!isEspOrganizationChanged && isEditMode)
					{
						postAddOnData.setClaimOwnershipData(addonModel.getEspClaimOwnerShipData());
					}
					postAddOnData.setGroupIdenedi(groupId);
					postAddOnData.setSubgroupsAccessList(childGroupAccessDataList);
					callAddUpdateAddOnApi(postAddOnData);
				}
				else if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO))
				{
					// Opportunity Pro takes its base URL from the public properties and clears the
					// claim ownership data. It also attaches the selected row's JSON data,
					// serialized with Gson, inside an AddOnJsonData.
					String baseUrl = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_BASE_URL);
					String domain = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
					ConnectAppAccessDataForGroups connectAppAccessDataForGroups = adapter.getSelectedAccessList().get(0);
					String parentGroupAccessDataCommaSeparated = AddonsManager.getInstance().getParentGroupAccessDataCommaSeparated(adapter.getSelectedAccessList());
					// The flag is also set here, but the post-save branch only reads it for ESP.
					isEspOrganizationChanged = !addonModel.getOrganizationId().equals(parentGroupAccessDataCommaSeparated);
					List<HashMap<String, String>> childGroupAccessDataList = AddonsManager.getInstance().getSubGroupAccessData(adapter.getSelectedAccessList());
					PostAddOnData postAddOnData = new PostAddOnData(baseUrl, "", "", domain, "", parentGroupAccessDataCommaSeparated);
					postAddOnData.setOrganizationName(connectAppAccessDataForGroups.getName());
					postAddOnData.setClaimOwnershipData(null);
					postAddOnData.setGroupIdenedi(groupId);
					postAddOnData.setSubgroupsAccessList(childGroupAccessDataList);

					AddOnJsonData data = new AddOnJsonData();
					Gson gson = new Gson();
					String jsonData = gson.toJson(connectAppAccessDataForGroups.getJsonData());
					data.setData(jsonData);
					postAddOnData.setAddOnJsonData(data);

					callAddUpdateAddOnApi(postAddOnData);
				}
				break;
		}
	}

	// Saves the add-on, refreshes the app config and, for Technadopt or a changed ESP organization,
	// clears the saved custom tab add-ons before closing
	private void callAddUpdateAddOnApi(PostAddOnData postAddOnData)
	{
		showProgress();
		AddonsManager.getInstance().postPutAddOns(groupId, addonModel, postAddOnData, (statusCode, errorBean, response) ->
		{
			hideProgress();
			// A save error shows the error and keeps the screen open. Otherwise the config refresh
			// runs, and the screen finishes with RESULT_OK whether that refresh succeeds or fails.
			if (errorBean != null)
			{
				showError(errorBean);
			}
			else
			{
				showProgress();
				AddonsManager.getInstance().appConfigHasChanged((statusCode1, errorBean1, response1) ->
				{
					hideProgress();
					if (errorBean1 == null)
					{
						if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)
								|| (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP) && isEspOrganizationChanged))
						{
							// In this branch the value is true for ESP and false for Technadopt,
							// because ESP only gets here when its organization changed.
							boolean isESPOrganizationChanged = addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP);
							// After the deletion step, getEsplinkMainIdenedi runs with the posted
							// base URL and organization id. The screen finishes only in that last
							// callback, and whatever that callback receives, it still returns
							// RESULT_OK.
							AddonsManager.getInstance().startProcessToDeleteSavedCustomTabAddons(this, isESPOrganizationChanged, groupId, addonModel, (statusCode2, errorBean2, response2) ->
									AddonsManager.getInstance().getEsplinkMainIdenedi(postAddOnData.getBaseUrl(), addonModel.getAccessToken(), groupId, postAddOnData.getOrganizationId(),
											(statusCode3, errorBean3, response3) ->
											{
												hideProgress();
												setResult(RESULT_OK);
												finish();
											}));
						}
						else
						{
							setResult(RESULT_OK);
							finish();
						}
					}
					else
					{
						setResult(RESULT_OK);
						finish();
					}
				});
			}
		});
	}

	@Override
	public int layoutId()
	{
		return com.belralor.lormetra.R.layout.activity_select_access_data_for_connect_apps;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			// Only results for the REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA request started from
			// onRowClicked are handled.
			if (requestCode == IdenediEnums.REQ_SELECT_GROUP_FOR_ADDON_ACCESS_DATA)
			{
				// The returned row replaces its entry in the adapter, and Done is then re-checked
				// against the new selection.
				if (data != null && data.hasExtra(IdenediEnums.KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA))
				{
					adapter.updatedObject(data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_ADDON_ACCESS_DATA));
					toggleDoneButtonEnable(isNetworkConnected);
				}
			}
		}
	}
}
