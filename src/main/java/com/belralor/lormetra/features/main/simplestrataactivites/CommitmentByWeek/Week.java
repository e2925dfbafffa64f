/*
 * Describes one week of a week-by-week commitment list. It combines values Gson reads from the
 * server (name, number, the date range as strings, counts, effort sums, the Indicator entries and
 * the Today totals) with client-side state for display and selection. Only fields marked with
 * @SerializedName and @Expose map to JSON. The start day, month and date, the expanded, header and
 * selected flags, and indexDate are set by calling code through setters or the two convenience
 * constructors. The class is Serializable, so a whole Week, including its Indicator list, can be
 * passed as one serialized object.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Week implements Serializable {


    private boolean isExpanded;
    private boolean isHeader;
    private int startDay;
    private int startMonth;
    private  Date startDate;
    private boolean isSelected;

    /**
     * Server fields are boxed, so a key missing from the JSON leaves null rather than 0; callers
     * must check for null before unboxing.
     */
    @SerializedName("WeekName")
    @Expose
    private String weekName;
    @SerializedName("WeekNumber")
    @Expose
    private Integer weekNumber;
    @SerializedName("IndicatorCount")
    @Expose
    private Integer indicatorCount;
    @SerializedName("OverdueCount")
    @Expose
    private Integer overdueCount;
    /**
     * The week's start and end are kept as the server's text and nothing here parses them, unlike
     * startDate, which callers set as a Date.
     */
    @SerializedName("WeekStartDate")
    @Expose
    private String weekStartDate;
    @SerializedName("WeekEndDate")
    @Expose
    private String weekEndDate;
    @SerializedName("EffortSum")
    @Expose
    private Integer effortSum;
    /**
     * Stays null until the JSON supplies Indicators or setIndicators is called; an empty JSON
     * array gives an empty list instead of null.
     */
    @SerializedName("Indicators")
    @Expose
    private List<Indicator> indicators = null;
    /**
     * The Today-suffixed totals are separate from the week-wide OpenCount, ClosedCount and
     * overdueCount and are filled only from their own JSON keys.
     */
    @SerializedName("OverdueCountToday")
    @Expose
    private Integer OverdueCountToday;
    @SerializedName("OpenCountToday")
    @Expose
    private Integer OpenCountToday;
    @SerializedName("ClosedCountToday")
    @Expose
    private Integer ClosedCountToday;
    @SerializedName("IndicatorCountToday")
    @Expose
    private Integer IndicatorCountToday;
    @SerializedName("EffortSumToday")
    @Expose
    private Integer EffortSumToday;
    /**
     * Position value set by callers; it has no JSON mapping and toString does not show it.
     */
    private int indexDate;
    @SerializedName("OpenCount")
    @Expose
    private Integer OpenCount;
    @SerializedName("ClosedCount")
    @Expose
    private Integer ClosedCount;

    public Week() {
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

    /**
     * Builds a client-made week from its start day, month and date; all server fields stay null.
     */
    public Week(int startDay, int startMonth, Date startDate) {
        this.startDay = startDay;
        this.startMonth = startMonth;
        this.startDate = startDate;
    }

    /**
     * Also sets effortSum, OpenCount and ClosedCount by autoboxing the ints, while weekNumber,
     * indicatorCount, overdueCount and the Today fields stay null.
     */
    public Week(int startDay, int startMonth, Date startDate, int effortSum, int openCount, int closedCount) {
        this.startDay = startDay;
        this.startMonth = startMonth;
        this.startDate = startDate;
        this.effortSum = effortSum;
        this.OpenCount = openCount;
        this.ClosedCount = closedCount;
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
     * Shows the UI flags, start values and main server fields, but leaves out OpenCount,
     * ClosedCount, indexDate and every Today field.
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
