/*
 * Holds one group as mapped from JSON by Gson: a name, a nested list, a count, and start and end
 * dates kept as strings. getStartDate and getEndDate turn those strings into Date objects by
 * trying four patterns in turn, and store the result in obtainedStartDate or obtainedEndDate.
 * getObtainedStartDate and getObtainedEndDate only read that stored value. They return null until
 * the matching parsing getter has run or a setter has filled it.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Group implements Serializable {
    /**
     * Gson reads this from the key "GroupName" or, when that is absent, "Name", and always writes
     * it back as "GroupName".
     */
    @Expose
    @SerializedName(alternate = {"Name"}, value = "GroupName")
    private String groupName;
    @Expose
    @SerializedName("GroupList")

    private List<GroupList> groupList = null;
    /**
     * Accepted from either "GroupCount" or "Count" when reading JSON; written as "GroupCount".
     */
    @Expose
    @SerializedName(alternate = {"Count"}, value = "GroupCount")

    private Integer groupCount;
    /**
     * These two fields are filled only as a side effect of getEndDate and getStartDate, or by
     * their setters, and are not parsed from JSON keys of their own.
     */
    Date obtainedEndDate;
    Date obtainedStartDate;
    public Integer Id;
    public Integer SubType;
    public String StartDate;
    public String EndDate;

    public Group() {
    }
    /**
     * subType is a primitive int that is boxed into SubType, so objects built here never have a
     * null SubType.
     */
    public Group(Integer id, String groupName, String startDate, String endDate, int subType) {
        this.Id = id;
        this.groupName = groupName;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.SubType=subType;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getSubType() {
        return SubType;
    }

    public void setSubType(Integer subType) {
        SubType = subType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<GroupList> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupList> groupList) {
        this.groupList = groupList;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }


    /**
     * Tries the patterns from strictest to loosest separator. Each parse reads from the start of
     * the string and may ignore trailing text. So "2021-03-04T10:00:00.250" is already accepted by
     * the first pattern, and its milliseconds are dropped. "2021-03-04 10:00:00" fails both 'T'
     * patterns and is parsed by the third. The result is in the device's default time zone.
     */
    public Date getEndDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat sdfz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillisz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so that a string which no pattern accepts yields null instead of the value
        // from an earlier call.
        obtainedEndDate = null;
        try {
            obtainedEndDate = sdf.parse(EndDate);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each fallback runs only while every earlier pattern has thrown. At most one successful
        // parse sets the field.
        if (obtainedEndDate == null) {
            try {
                obtainedEndDate = sdfMillis.parse(EndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedEndDate == null) {
            try {
                obtainedEndDate = sdfz.parse(EndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedEndDate == null) {
            try {
                obtainedEndDate = sdfMillisz.parse(EndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null when all four patterns throw for EndDate. The same value stays in obtainedEndDate
        // for getObtainedEndDate.
        return obtainedEndDate;
    }

    public void setEndDate(String dueDate) {
        this.EndDate = dueDate;
    }

    /**
     * Same four-pattern fallback as getEndDate, applied to StartDate, with the result also stored
     * in obtainedStartDate.
     */
    public Date getStartDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat sdfz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillisz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reset so that a failed parse cannot return a date left over from a previous call.
        obtainedStartDate = null;
        try {
            obtainedStartDate = sdf.parse(StartDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdfMillis.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdfz.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdfMillisz.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return obtainedStartDate;
    }

    public void setStartDate(String dueDate) {
        this.StartDate = dueDate;
    }

    /**
     * Returns the stored value without parsing, so it reflects the last getEndDate call or
     * setObtainedEndDate.
     */
    public Date getObtainedEndDate() {
        return obtainedEndDate;
    }

    public void setObtainedEndDate(Date obtainedEndDateDate) {
        this.obtainedEndDate = obtainedEndDateDate;
    }

    public Date getObtainedStartDate() {
        return obtainedStartDate;
    }

    public void setObtainedStartDate(Date obtainedStartDateDate) {
        this.obtainedStartDate = obtainedStartDateDate;
    }

    /**
     * The obtained dates printed here are whatever the last parsing getter or setter stored, not a
     * fresh parse of StartDate and EndDate.
     */
    @Override
    public String toString() {
        return "Group{" +
                "groupName='" + groupName + '\'' +
                ", groupList=" + groupList +
                ", groupCount=" + groupCount +
                ", obtainedEndDate=" + obtainedEndDate +
                ", obtainedStartDate=" + obtainedStartDate +
                ", Id=" + Id +
                ", SubType=" + SubType +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                '}';
    }
}
