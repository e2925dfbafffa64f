/*
 * Models one week of commitments in two layers. Gson fills the counters, the week name and number,
 * the start and end date strings and the list of Indicator entries from JSON. The other fields
 * hold local state, such as selection and expansion flags and a parsed start date, set through the
 * constructors and setters. A second set of counters maps from the *Today keys. Indicator is
 * itself Serializable, which Week's Serializable contract relies on for its list.
 */
package com.lormetra.indicators.data.models.CommitmentByWeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Week implements Serializable {
    /**
     * The *Today counters map from their own JSON keys and stay null when a response omits them;
     * because they are Integer, not int, that absence stays visible.
     */
    @SerializedName("ClosedCountToday")
    @Expose
    private Integer ClosedCountToday;
    @SerializedName("OpenCountToday")
    @Expose
    private Integer OpenCountToday;
    @SerializedName("OverdueCountToday")
    @Expose
    private Integer OverdueCountToday;
    @SerializedName("IndicatorCountToday")
    @Expose
    private Integer IndicatorCountToday;
    @SerializedName("EffortSumToday")
    @Expose
    private Integer EffortSumToday;
    /**
     * OpenCount, ClosedCount, indicatorCount, overdueCount and effortSum hold the week-wide
     * totals; the six-argument constructor sets only effortSum, OpenCount and ClosedCount.
     */
    @SerializedName("OpenCount")
    @Expose
    private Integer OpenCount;
    @SerializedName("ClosedCount")
    @Expose
    private Integer ClosedCount;
    @SerializedName("IndicatorCount")
    @Expose
    private Integer indicatorCount;
    @SerializedName("OverdueCount")
    @Expose
    private Integer overdueCount;
    @SerializedName("WeekNumber")
    @Expose
    private Integer weekNumber;
    @SerializedName("WeekName")
    @Expose
    private String weekName;
    /**
     * Start and end dates stay as the server's strings; startDate is a separate Date that only the
     * constructors and setStartDate fill.
     */
    @SerializedName("WeekEndDate")
    @Expose
    private String weekEndDate;
    @SerializedName("EffortSum")
    @Expose
    private Integer effortSum;
    @SerializedName("WeekStartDate")
    @Expose
    private String weekStartDate;
    /**
     * Null until JSON or setIndicators supplies a list, so code that loops over getIndicators must
     * handle null.
     */
    @SerializedName("Indicators")
    @Expose
    private List<Indicator> indicators = null;

    /**
     * From here on the fields have no Gson annotations and are set only through constructors and
     * setters; startDay and startMonth are stored as given, with no check against startDate.
     */
    private int indexDate;
    private boolean isSelected;
    private Date startDate;
    private int startMonth;
    private int startDay;
    private boolean isHeader;
    private boolean isExpanded;

    /**
     * No-argument constructor that Gson can use; every field keeps its default.
     */
    public Week() {
    }

    /**
     * Builds a local week from a start day, month and Date; all JSON-backed fields stay null.
     */
    public Week(int startDay, int startMonth, Date date) {
        this.startDay = startDay;
        this.startMonth = startMonth;
        startDate = date;
    }

    /**
     * Also seeds three totals, and the int arguments are autoboxed so those are never null: for
     * example (1, 0, date, 90, 3, 2) gives effortSum 90, OpenCount 3 and ClosedCount 2, while
     * indicatorCount and overdueCount stay null.
     */
    public Week(int startDay, int startMonth, Date date, int effortSum, int openCount, int closedCount) {
        this.startDay = startDay;
        this.startMonth = startMonth;
        startDate = date;
        this.effortSum = effortSum;
        OpenCount = openCount;
        ClosedCount = closedCount;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public int getIndexDate() {
        return indexDate;
    }

    public void setIndexDate(int indexDate) {
        this.indexDate = indexDate;
    }

    public Integer getEffortSumToday() {
        return EffortSumToday;
    }

    public void setEffortSumToday(Integer effortSumToday) {
        EffortSumToday = effortSumToday;
    }

    public Integer getOpenCount() {
        return OpenCount;
    }

    public void setOpenCount(Integer openCount) {
        OpenCount = openCount;
    }

    public Integer getClosedCount() {
        return ClosedCount;
    }

    public void setClosedCount(Integer closedCount) {
        ClosedCount = closedCount;
    }

    public Integer getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(Integer weekNumber) {
        this.weekNumber = weekNumber;
    }

    public Integer getIndicatorCount() {
        return indicatorCount;
    }

    public void setIndicatorCount(Integer indicatorCount) {
        this.indicatorCount = indicatorCount;
    }

    public Integer getOverdueCount() {
        return overdueCount;
    }

    public void setOverdueCount(Integer overdueCount) {
        this.overdueCount = overdueCount;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public void setWeekStartDate(String weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public void setWeekEndDate(String weekEndDate) {
        this.weekEndDate = weekEndDate;
    }

    public Integer getEffortSum() {
        return effortSum;
    }

    public void setEffortSum(Integer effortSum) {
        this.effortSum = effortSum;
    }

    public List<Indicator> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<Indicator> indicators) {
        this.indicators = indicators;
    }

    public Integer getOverdueCountToday() {
        return OverdueCountToday;
    }

    public void setOverdueCountToday(Integer overdueCountToday) {
        OverdueCountToday = overdueCountToday;
    }

    public Integer getOpenCountToday() {
        return OpenCountToday;
    }

    public void setOpenCountToday(Integer openCountToday) {
        OpenCountToday = openCountToday;
    }

    public Integer getClosedCountToday() {
        return ClosedCountToday;
    }

    public void setClosedCountToday(Integer closedCountToday) {
        ClosedCountToday = closedCountToday;
    }

    public Integer getIndicatorCountToday() {
        return IndicatorCountToday;
    }

    public void setIndicatorCountToday(Integer indicatorCountToday) {
        IndicatorCountToday = indicatorCountToday;
    }

    /**
     * Lists the flags, the start fields, the week-wide indicator and overdue counts and the
     * indicator list, which prints through Indicator.toString; the *Today counters, OpenCount,
     * ClosedCount and indexDate are left out.
     */
    @Override
    public String toString() {
        return "Week{" +
                "isExpanded=" + isExpanded +
                ", isHeader=" + isHeader +
                ", startDay=" + startDay +
                ", startMonth=" + startMonth +
                ", startDate=" + startDate +
                ", isSelected=" + isSelected +
                ", weekName='" + weekName + '\'' +
                ", weekNumber=" + weekNumber +
                ", indicatorCount=" + indicatorCount +
                ", overdueCount=" + overdueCount +
                ", weekStartDate='" + weekStartDate + '\'' +
                ", weekEndDate='" + weekEndDate + '\'' +
                ", effortSum=" + effortSum +
                ", indicators=" + indicators +
                '}';
    }
}
