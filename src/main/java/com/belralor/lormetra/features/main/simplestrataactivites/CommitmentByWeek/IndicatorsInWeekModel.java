/*
 * Collects one week's indicator totals (effort sum and the total, overdue, open and closed counts)
 * together with the ungrouped indicator list, and is passed around with Java serialization. The
 * Parcel constructor restores only the five counters, in the order EffortSum, IndicatorCount,
 * OverdueCount, OpenCount, ClosedCount. Nothing here writes a parcel, so the writer must use that
 * same order, and Indicators stays null when the object is built this way.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek;

import android.os.Parcel;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;

import java.io.Serializable;
import java.util.ArrayList;

public class IndicatorsInWeekModel implements Serializable {

    public int EffortSum;
    public int IndicatorCount;
    public int OverdueCount;
    public int OpenCount;
    public int ClosedCount;
    public ArrayList<UnGrouped> Indicators;

    public IndicatorsInWeekModel() {
    }

    public IndicatorsInWeekModel(Parcel in) {
        EffortSum = in.readInt();
        IndicatorCount = in.readInt();
        OverdueCount = in.readInt();
        OpenCount = in.readInt();
        ClosedCount = in.readInt();
    }

    public int getEffortSum() {
        return EffortSum;
    }

    public void setEffortSum(int effortSum) {
        EffortSum = effortSum;
    }

    public int getIndicatorCount() {
        return IndicatorCount;
    }

    public void setIndicatorCount(int indicatorCount) {
        IndicatorCount = indicatorCount;
    }

    public int getOverdueCount() {
        return OverdueCount;
    }

    public void setOverdueCount(int overdueCount) {
        OverdueCount = overdueCount;
    }

    public int getOpenCount() {
        return OpenCount;
    }

    public void setOpenCount(int openCount) {
        OpenCount = openCount;
    }

    /**
     * Returns the int counter boxed as an Integer, so it is never null.
     */
    public Integer getClosedCount() {
        return ClosedCount;
    }

    public void setClosedCount(int closedCount) {
        ClosedCount = closedCount;
    }

    public ArrayList<UnGrouped> getIndicators() {
        return Indicators;
    }

    public void setIndicators(ArrayList<UnGrouped> indicators) {
        Indicators = indicators;
    }
}
