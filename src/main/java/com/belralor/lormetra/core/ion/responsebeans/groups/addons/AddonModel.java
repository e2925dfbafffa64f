/*
 * Describes one add-on on a group: its type, base URL, tokens, and two string maps, Configuration
 * and PublicProperties, filled from JSON by Gson. Several getters decode JSON text stored as
 * values in publicProperties into typed objects or lists. They return null or an empty list when
 * the key is absent or decoding throws. The decoded sub-group access list feeds the two methods
 * that map sub-group ids to access ids. Only groupId, among the fields without @SerializedName, is
 * written to the Parcel, so order and the two flags reset to 0 and false after unparcelling.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AddonModel implements Parcelable
{
	@SerializedName("Type")
	private String type;

	@SerializedName("BaseUrl")
	private String baseUrl;

	@SerializedName("AccessToken")
	private String accessToken;

	@SerializedName("RefreshToken")
	private String refreshToken;

	@SerializedName("TokenRefreshedOn")
	private String tokenRefreshedOn;

	@SerializedName("Configuration")
	private HashMap<String, String> configuration;

	@SerializedName("PublicProperties")
	private HashMap<String, String> publicProperties;

	@SerializedName("UserIdenedi")
	private String userIdenedi;

	@SerializedName("InstanceId")
	private String instanceId;

	@SerializedName("EntityType")
	private String entityType;

	/**
	 * groupId travels through the Parcel, but order, isGroupLanguageAddOn and isTextExpanded do
	 * not.
	 */
	private String groupId;
	private int order;
	private boolean isGroupLanguageAddOn, isTextExpanded;

	public boolean isTextExpanded()
	{
		return isTextExpanded;
	}

	public void setTextExpanded(boolean textExpanded)
	{
		isTextExpanded = textExpanded;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	public int getOrder()
	{
		return order;
	}

	public String getGroupId()
	{
		return groupId;
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	public boolean isGroupLanguageAddOn()
	{
		return isGroupLanguageAddOn;
	}

	public void setGroupLanguageAddOn(boolean groupLanguageAddOn)
	{
		isGroupLanguageAddOn = groupLanguageAddOn;
	}

	/**
	 * Returns null when the claim-ownership key is missing or its JSON fails to parse, because the
	 * exception is swallowed. Callers must null-check the result.
	 */
	public PostAddOnData.ClaimOwnershipData getEspClaimOwnerShipData()
	{
		try
		{
			PostAddOnData.ClaimOwnershipData espClaimOwnershipData;
			if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_CLAIM_OWNERSHIP_DATA))
			{
				espClaimOwnershipData = new Gson().
					fromJson(getPublicProperties().get(IdenediEnums.KEY_CLAIM_OWNERSHIP_DATA),
						PostAddOnData.ClaimOwnershipData.class);

				return espClaimOwnershipData;
			}
		} catch (Exception ignored)
		{
		}
		return null;
	}

	/**
	 * Gson returns null when the stored value is null, so this can return null as well as an empty
	 * list; getSelectedPowerBiDashboardsIds checks for that case.
	 */
	public ArrayList<PowerBiBoardsData> getSelectedPowerBiBoardsDataListFromPublicProperties()
	{
		try
		{
			ArrayList<PowerBiBoardsData> selectedPowerBiBoardsDataList;
			if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_POWER_BI_DATA))
			{
				Type listType = new TypeToken<ArrayList<PowerBiBoardsData>>()
				{
				}.getType();
				selectedPowerBiBoardsDataList =
					new Gson().fromJson(getPublicProperties().get(IdenediEnums.KEY_POWER_BI_DATA), listType);

				return selectedPowerBiBoardsDataList;
			}
		} catch (Exception ignored)
		{
		}
		return new ArrayList<>();
	}

	/**
	 * Same decoding as the boards list, but read from the Power BI report key.
	 */
	public ArrayList<PowerBiBoardsData> getSelectedPowerBiReportsDataListFromPublicProperties()
	{
		try
		{
			ArrayList<PowerBiBoardsData> selectedPowerBiReportsDataList;
			if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_POWER_BI_REPORT_DATA))
			{
				Type listType = new TypeToken<ArrayList<PowerBiBoardsData>>()
				{
				}.getType();
				selectedPowerBiReportsDataList =
					new Gson().fromJson(getPublicProperties().get(IdenediEnums.KEY_POWER_BI_REPORT_DATA), listType);

				return selectedPowerBiReportsDataList;
			}
		} catch (Exception ignored)
		{
		}
		return new ArrayList<>();
	}

	/**
	 * Google Analytics entries are decoded into the same PowerBiBoardsData type as the Power BI
	 * boards.
	 */
	public ArrayList<PowerBiBoardsData> getSelectedGoogleAnalyticsBoardsDataListFromPublicProperties()
	{
		try
		{
			ArrayList<PowerBiBoardsData> selectedPowerBiBoardsDataList;
			if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_GOOGLE_ANALYTICS_DATA))
			{
				Type listType = new TypeToken<ArrayList<PowerBiBoardsData>>()
				{
				}.getType();
				selectedPowerBiBoardsDataList =
					new Gson().fromJson(getPublicProperties().get(IdenediEnums.KEY_GOOGLE_ANALYTICS_DATA), listType);

				return selectedPowerBiBoardsDataList;
			}
		} catch (Exception ignored)
		{
		}
		return new ArrayList<>();
	}

	/**
	 * Keeps list order and duplicate ids, producing one id per decoded entry.
	 */
	public ArrayList<String> getSelectedPowerBiDashboardsIds()
	{
		ArrayList<String> powerBiDashboardsIds = new ArrayList<>();
		ArrayList<PowerBiBoardsData> dashboardArrayList = getSelectedPowerBiBoardsDataListFromPublicProperties();
		if (dashboardArrayList != null)
		{
			for (PowerBiBoardsData powerBiBoardsData : dashboardArrayList)
			{
				powerBiDashboardsIds.add(powerBiBoardsData.getId());
			}
		}
		return powerBiDashboardsIds;
	}

	public ArrayList<String> getSelectedPowerBiReportsDashboardsIds()
	{
		ArrayList<String> powerBiDashboardsIds = new ArrayList<>();
		ArrayList<PowerBiBoardsData> dashboardArrayList = getSelectedPowerBiReportsDataListFromPublicProperties();
		if (dashboardArrayList != null)
		{
			for (PowerBiBoardsData powerBiBoardsData : dashboardArrayList)
			{
				powerBiDashboardsIds.add(powerBiBoardsData.getId());
			}
		}
		return powerBiDashboardsIds;
	}

	/**
	 * Each element is a map whose keys are sub-group ids and whose values are comma-separated
	 * access ids, as the two lookup methods below read it. The result is never null.
	 */
	public List<HashMap<String, String>> getActualSubGroupsAccessList()
	{
		try
		{
			Type listType = new TypeToken<List<HashMap<String, String>>>()
			{
			}.getType();

			List<HashMap<String, String>> accessList = new ArrayList<>();
			if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST))
			{
				accessList = new Gson().fromJson(getPublicProperties().get(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST), listType);
			}
			return accessList != null ? accessList : new ArrayList<HashMap<String, String>>();
		} catch (Exception ignored)
		{
		}
		return new ArrayList<>();
	}

	public List<HashMap<String, String>> getVisibleList()
	{
		List<HashMap<String, String>> accessList = new ArrayList<>();
		try
		{
			Type listType = new TypeToken<List<HashMap<String, String>>>()
			{
			}.getType();

			if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_VISIBLE_BY))
			{
				accessList = new Gson().fromJson(getPublicProperties().get(IdenediEnums.KEY_VISIBLE_BY), listType);
			}
		} catch (Exception ignored)
		{
		}
		if (accessList == null)
		{
			accessList = new ArrayList<>();
		}
		// This step runs outside the try block, so a default-tab value that is null or not an
		// integer makes the method throw.
		if (accessList.size() == 0)
		{
			if (Objects.equals(type, IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB))
			{
				if (getPublicProperties().containsKey(IdenediEnums.KEY_IS_DEFAULT_TAB))
				{
					// Parsed only for validation; the value itself is not used
					Integer.parseInt(Objects.requireNonNull(getPublicProperties().get(IdenediEnums.KEY_IS_DEFAULT_TAB)));
				}
			}
		}
		return accessList;
	}

	/**
	 * For each requested id, only the first map containing that key is taken; whole value strings
	 * are then deduplicated without splitting them. With access list [{"A":"x,y"}, {"B":"x"}] and
	 * ids ["B","A","C"], the maps are taken in the order B, A, the values are "x" and "x,y", and
	 * the result is "x,x,y". A null id list throws inside the try, so the method returns "".
	 */
	public String getActualSubGroupsAccessListCommaSeparatedIds(ArrayList<String> subGroupIds)
	{
		try
		{
			List<HashMap<String, String>> accessList = getActualSubGroupsAccessList();
			if (accessList != null && accessList.size() > 0)
			{
				List<HashMap<String, String>> filteredList = new ArrayList<>();
				for (String subGroupId : subGroupIds)
				{
					for (HashMap<String, String> accessMap : accessList)
					{
						if (accessMap.containsKey(subGroupId))
						{
							filteredList.add(accessMap);
							break;
						}
					}
				}

				ArrayList<String> itemsWithoutDuplicates = new ArrayList<>();
				for (HashMap<String, String> accessMap : filteredList)
				{
					Collection<String> values = accessMap.values();
					for (String value : values)
					{
						if (!itemsWithoutDuplicates.contains(value))
						{
							itemsWithoutDuplicates.add(value);
						}
					}
				}
				return TextUtils.join(",", itemsWithoutDuplicates);
			}
		} catch (Exception ignored)
		{
		}
		return "";
	}

	/**
	 * Uses the first map holding the id and splits its value on commas without trimming: "x, y"
	 * gives ["x", " y"]. A null value throws inside the try, so the method returns an empty list.
	 */
	public ArrayList<String> getSubGroupAccessIdsBySubGroupId(String subGroupId)
	{
		try
		{
			List<HashMap<String, String>> accessList = getActualSubGroupsAccessList();
			for (HashMap<String, String> accessMap : accessList)
			{
				if (accessMap.containsKey(subGroupId))
				{
					String subGroupAccessIds = accessMap.get(subGroupId);
					List<String> items = Arrays.asList(subGroupAccessIds.split(","));
					return new ArrayList<>(items);
				}
			}
		} catch (Exception ignored)
		{
		}
		return new ArrayList<>();
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Appends a missing trailing slash and stores the result back, so the first read changes the
	 * field: "api/v1" becomes "api/v1/". An empty value is returned unchanged.
	 */
	public String getBaseUrl()
	{
		if (!CommonObjects.testEmpty(baseUrl))
		{
			if (!baseUrl.endsWith("/"))
			{
				baseUrl = baseUrl + "/";
			}
		}

		return baseUrl;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public String getRefreshToken()
	{
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken)
	{
		this.refreshToken = refreshToken;
	}

	public String getTokenRefreshedOn()
	{
		return tokenRefreshedOn;
	}

	public void setTokenRefreshedOn(String tokenRefreshedOn)
	{
		this.tokenRefreshedOn = tokenRefreshedOn;
	}

	public HashMap<String, String> getConfiguration()
	{
		return configuration;
	}

	/**
	 * Replaces a null map with a new empty one and keeps it, so the != null checks on this getter
	 * elsewhere always pass. A later writeToParcel then writes an empty map instead of null.
	 */
	public HashMap<String, String> getPublicProperties()
	{
		if (publicProperties == null)
			publicProperties = new HashMap<>();
		return publicProperties;
	}

	/**
	 * Configuration takes priority over publicProperties; if neither holds the key, the result is
	 * "". A key mapped to null yields null.
	 */
	public String getOrganizationId()
	{
		String orgId = "";
		if (getConfiguration() != null && getConfiguration().containsKey(IdenediEnums.KEY_ORGANIZATION_ID))
		{
			orgId = getConfiguration().get(IdenediEnums.KEY_ORGANIZATION_ID);
		}
		else if (getPublicProperties() != null && getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID))
		{
			orgId = getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
		}

		return orgId;
	}

	public void setPublicProperties(HashMap<String, String> publicProperties)
	{
		this.publicProperties = publicProperties;
	}

	public String getUserIdenedi()
	{
		return userIdenedi;
	}

	public void setUserIdenedi(String userIdenedi)
	{
		this.userIdenedi = userIdenedi;
	}

	public String getInstanceId()
	{
		return instanceId;
	}

	public void setInstanceId(String instanceId)
	{
		this.instanceId = instanceId;
	}

	public String getEntityType()
	{
		return entityType;
	}

	public void setEntityType(String entityType)
	{
		this.entityType = entityType;
	}

	/**
	 * Only these four fields are cleared. The next getPublicProperties call recreates an empty
	 * map.
	 */
	public void resetObject()
	{
		configuration = null;
		publicProperties = null;
		instanceId = "";
		accessToken = "";
	}

	public AddonModel()
	{
	}

	/**
	 * The read order must mirror writeToParcel. The maps go through readValue and writeValue,
	 * which record the value's type along with it.
	 */
	protected AddonModel(Parcel in)
	{
		type = in.readString();
		baseUrl = in.readString();
		accessToken = in.readString();
		refreshToken = in.readString();
		tokenRefreshedOn = in.readString();
		configuration = (HashMap<String, String>) in.readValue(HashMap.class.getClassLoader());
		publicProperties = (HashMap<String, String>) in.readValue(HashMap.class.getClassLoader());
		userIdenedi = in.readString();
		instanceId = in.readString();
		entityType = in.readString();
		groupId = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(type);
		dest.writeString(baseUrl);
		dest.writeString(accessToken);
		dest.writeString(refreshToken);
		dest.writeString(tokenRefreshedOn);
		dest.writeValue(configuration);
		dest.writeValue(publicProperties);
		dest.writeString(userIdenedi);
		dest.writeString(instanceId);
		dest.writeString(entityType);
		dest.writeString(groupId);
	}

	@SuppressWarnings("unused")
	public static final Creator<AddonModel> CREATOR = new Creator<AddonModel>()
	{
		@Override
		public AddonModel createFromParcel(Parcel in)
		{
			return new AddonModel(in);
		}

		@Override
		public AddonModel[] newArray(int size)
		{
			return new AddonModel[size];
		}
	};

	@Override
	public String toString()
	{
		return "AddonModel{" +
			"type='" + type + '\'' +
			", baseUrl='" + baseUrl + '\'' +
			", accessToken='" + accessToken + '\'' +
			", refreshToken='" + refreshToken + '\'' +
			", tokenRefreshedOn='" + tokenRefreshedOn + '\'' +
			", configuration=" + configuration +
			", publicProperties=" + publicProperties +
			", userIdenedi='" + userIdenedi + '\'' +
			", instanceId='" + instanceId + '\'' +
			", entityType='" + entityType + '\'' +
			", groupId='" + groupId + '\'' +
			", order=" + order +
			", isGroupLanguageAddOn=" + isGroupLanguageAddOn +
			", isTextExpanded=" + isTextExpanded +
			'}';
	}
}
