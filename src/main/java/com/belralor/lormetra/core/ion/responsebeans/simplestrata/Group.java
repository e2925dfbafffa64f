/*
 * Describes a group: name, nested GroupList items, count, id, subtype, and start and end dates
 * stored as strings. getStartDate and getEndDate parse those strings by trying four formats in
 * turn. They also store the result in obtainedStartDate and obtainedEndDate, which
 * getObtainedStartDate and getObtainedEndDate return. Those cached values stay null until a parse
 * getter runs or their setters are called.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Group implements Serializable {

    /**
     * Gson accepts either "GroupName" or "Name" for this field. The same pattern applies to
     * "GroupCount" or "Count" below.
     */
    @SerializedName(value = "GroupName", alternate = {"Name"})
    @Expose
    private String groupName;

    @SerializedName("GroupList")
    @Expose
    private List<GroupList> groupList = null;

    @SerializedName(value = "GroupCount", alternate = {"Count"})
    @Expose
    private Integer groupCount;

    /**
     * These package-private cache fields are written by the two parse getters and by
     * setObtainedStartDate and setObtainedEndDate.
     */
    Date obtainedStartDate;
    Date obtainedEndDate;
    public Integer Id;
    public Integer SubType;
    public String StartDate, EndDate;

    public Group() {
    }

    /**
     * The int subType is autoboxed into SubType. groupList and groupCount stay null.
     */
    public Group(Integer id, String groupName, String startDate, String endDate, int subType) {
        Id = id;
        this.groupName = groupName;
        StartDate = startDate;
        EndDate = endDate;
        SubType = subType;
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
     * Each call builds fresh SimpleDateFormat objects, so no formatter is shared between calls. It
     * tries the two 'T'-separated patterns, then the two space-separated ones. For example,
     * "2020-01-02 03:04:05" makes both 'T' patterns throw ParseException (stack trace printed) and
     * is parsed by the third. A null EndDate makes every attempt throw, and the exceptions are
     * caught, so the method returns null.
     */
    public Date getEndDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatSpace = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatSpace1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // The cache is reset first, so a failed parse returns null and clears any earlier cached
        // date instead of returning a stale one.
        obtainedEndDate = null;
        try {
            obtainedEndDate = format.parse(EndDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each later pattern is tried only when every earlier attempt has failed and left the
        // result null.
        if (obtainedEndDate == null) {
            try {
                obtainedEndDate = formatMillis.parse(EndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedEndDate == null) {
            try {
                obtainedEndDate = formatSpace.parse(EndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedEndDate == null) {
            try {
                obtainedEndDate = formatSpace1.parse(EndDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obtainedEndDate;

    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Applies the same four-pattern fallback as getEndDate to StartDate and caches the result in
     * obtainedStartDate. The same null result applies when nothing matches.
     */
    public Date getStartDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatSpace = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatSpace1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedStartDate = null;
        try {
            obtainedStartDate = format.parse(StartDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = formatMillis.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = formatSpace.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = formatSpace1.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obtainedStartDate;

    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public Date getObtainedEndDate() {
        return obtainedEndDate;
    }

    /**
     * Setting the cached date does not change the EndDate string. The next getEndDate call
     * overwrites the cache.
     */
    public void setObtainedEndDate(Date obtainedEndDate) {
        this.obtainedEndDate = obtainedEndDate;
    }

    public Date getObtainedStartDate() {
        return obtainedStartDate;
    }

    public void setObtainedStartDate(Date obtainedStartDate) {
        this.obtainedStartDate = obtainedStartDate;
    }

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
