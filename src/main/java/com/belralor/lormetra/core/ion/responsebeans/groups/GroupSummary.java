/*
 * Holds one group's summary counts and identity fields as read from a network response, and
 * carries them between Android components through a Parcel. The string getters do not hand back
 * the raw field when CommonObjects.testEmpty reports it empty; they return "0", "" or
 * IdenediEnums.DEFAULT_DATE instead. The sub-group id list is split into two counts by whether
 * each id starts with "01". The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and a one-byte flag before the list records whether the list was
 * null.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupSummary extends BaseNetworkResponseBean implements Parcelable
{

	private String NumberOfMembers;
	private int NumberOfAdmins;
	private int NumberOfRequests;
	private int NumberOfContractTemplates;
	private int TotalAnnouncements;
	private String InstanceId;
	private String EntityType;
	private String CreatedBy;
	private String LastAnnouncementMadeOn;

	@SerializedName(value = "SubGroupIds")
	private ArrayList<String> subGroupIds;

	/**
	 * Creates and stores an empty list on first call, so this getter never returns null and items
	 * added through it are kept. After such a call, writeToParcel writes flag 0x01 with an empty
	 * list instead of flag 0x00.
	 */
	public ArrayList<String> getSubGroupIds()
	{
		if (subGroupIds == null)
			subGroupIds = new ArrayList<>();
		return subGroupIds;
	}

	public void setSubGroupIds(ArrayList<String> subGroupIds)
	{
		this.subGroupIds = subGroupIds;
	}

	// Counts sub group ids that do not start with the business unit prefix "01"
	public int getSubGroupsCount()
	{
		// For ids ["01A", "B2", "01C"] this returns 1, and getBusinessUnitsCount returns 2. A null
		// list gives 0 here; it reads the field directly, so it does not create the list the way
		// getSubGroupIds does.
		int count = 0;
		int returnCount = 0;
		if (subGroupIds != null)
		{
			for (count = 0; count < subGroupIds.size(); count++)
			{
				if (!subGroupIds.get(count).startsWith("01"))
					returnCount++;
			}
		}
		return returnCount;
	}

	// Counts sub group ids that start with the business unit prefix "01"
	public int getBusinessUnitsCount()
	{
		int count = 0;
		int returnCount = 0;
		if (subGroupIds != null)
		{
			for (count = 0; count < subGroupIds.size(); count++)
			{
				if (subGroupIds.get(count).startsWith("01"))
					returnCount++;
			}
		}
		return returnCount;
	}

	public String getNumberOfMembers()
	{
		// An empty member count is shown as "0" rather than "" so callers can display or parse it
		// as a number.
		return CommonObjects.testEmpty(NumberOfMembers) ? "0" : NumberOfMembers;
	}

	public void setNumberOfMembers(String numberOfMembers)
	{
		NumberOfMembers = numberOfMembers;
	}

	public int getNumberOfAdmins()
	{
		return NumberOfAdmins;
	}

	public int getNumberOfRequests()
	{
		return NumberOfRequests;
	}

	public void setNumberOfRequests(int numberOfRequests)
	{
		NumberOfRequests = numberOfRequests;
	}

	public int getNumberOfContractTemplates()
	{
		return NumberOfContractTemplates;
	}

	public void setNumberOfContractTemplates(int numberOfContractTemplates)
	{
		NumberOfContractTemplates = numberOfContractTemplates;
	}

	public String getInstanceId()
	{
		return CommonObjects.testEmpty(InstanceId) ? "" : InstanceId;
	}

	public String getEntityType()
	{
		return CommonObjects.testEmpty(EntityType) ? "" : EntityType;
	}

	public String getCreatedBy()
	{
		return CommonObjects.testEmpty(CreatedBy) ? "" : CreatedBy;
	}

	public String getLastAnnouncementMadeOn()
	{
		return CommonObjects.testEmpty(LastAnnouncementMadeOn) ? IdenediEnums.DEFAULT_DATE : LastAnnouncementMadeOn;
	}

	public void setLastAnnouncementMadeOn(String lastAnnouncementMadeOn)
	{
		LastAnnouncementMadeOn = lastAnnouncementMadeOn;
	}

	public int getTotalAnnouncements()
	{
		return TotalAnnouncements;
	}

	public void setTotalAnnouncements(int totalAnnouncements)
	{
		TotalAnnouncements = totalAnnouncements;
	}

	public GroupSummary()
	{
	}

	/**
	 * TotalAnnouncements stays 0 and subGroupIds stays null here, so getSubGroupsCount and
	 * getBusinessUnitsCount both return 0 until the list is set.
	 */
	public GroupSummary(String numberOfMembers, int numberOfAdmins, int numberOfRequests, int numberOfContractTemplates, String instanceId, String entityType, String createdBy)
	{
		this.NumberOfMembers = numberOfMembers;
		this.NumberOfAdmins = numberOfAdmins;
		this.NumberOfRequests = numberOfRequests;
		this.NumberOfContractTemplates = numberOfContractTemplates;
		this.InstanceId = instanceId;
		this.EntityType = entityType;
		this.CreatedBy = createdBy;
		this.LastAnnouncementMadeOn = "2010-10-31T11:59:09.2378754Z";
	}

	/**
	 * The read order must match writeToParcel field for field. A mismatch shifts every later read
	 * onto the wrong value.
	 */
	protected GroupSummary(Parcel in)
	{
		NumberOfMembers = in.readString();
		NumberOfAdmins = in.readInt();
		NumberOfRequests = in.readInt();
		NumberOfContractTemplates = in.readInt();
		TotalAnnouncements = in.readInt();
		InstanceId = in.readString();
		EntityType = in.readString();
		CreatedBy = in.readString();
		LastAnnouncementMadeOn = in.readString();
		// Reading the flag byte first lets a null list survive the round trip as null rather than
		// as an empty list.
		if (in.readByte() == 0x01)
		{
			subGroupIds = new ArrayList<String>();
			in.readList(subGroupIds, String.class.getClassLoader());
		} else
		{
			subGroupIds = null;
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(NumberOfMembers);
		dest.writeInt(NumberOfAdmins);
		dest.writeInt(NumberOfRequests);
		dest.writeInt(NumberOfContractTemplates);
		dest.writeInt(TotalAnnouncements);
		dest.writeString(InstanceId);
		dest.writeString(EntityType);
		dest.writeString(CreatedBy);
		dest.writeString(LastAnnouncementMadeOn);
		if (subGroupIds == null)
		{
			dest.writeByte((byte) (0x00));
		} else
		{
			dest.writeByte((byte) (0x01));
			dest.writeList(subGroupIds);
		}
	}

	/**
	 * Android finds this public static field by the name CREATOR to rebuild instances from a
	 * Parcel.
	 */
	@SuppressWarnings("unused")
	public static final Creator<GroupSummary> CREATOR = new Creator<GroupSummary>()
	{
		@Override
		public GroupSummary createFromParcel(Parcel in)
		{
			return new GroupSummary(in);
		}

		@Override
		public GroupSummary[] newArray(int size)
		{
			return new GroupSummary[size];
		}
	};
}
