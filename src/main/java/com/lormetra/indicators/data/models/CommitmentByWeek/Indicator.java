/*
 * Holds one due-date entry that Gson fills from the JSON keys EffortSum, DueDate and Count, and
 * that Week keeps in its Indicators list; it is Serializable, which Week's own Serializable
 * contract relies on for that list.
 */
package com.lormetra.indicators.data.models.CommitmentByWeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Indicator implements Serializable {
    @SerializedName("EffortSum")
    @Expose
    private Integer EffortSum;
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    @SerializedName("Count")
    @Expose
    private Integer count;

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Unboxes the Integer field, so calling this before count is set, or after JSON that lacked
     * Count, throws NullPointerException; getEffortSum behaves the same way for EffortSum.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getEffortSum() {
        return EffortSum;
    }

    public void setEffortSum(Integer effortSum) {
        EffortSum = effortSum;
    }

    @Override
    public String toString() {
        return "Indicator{" +
                "dueDate='" + dueDate + '\'' +
                ", count=" + count +
                ", EffortSum=" + EffortSum +
                '}';
    }
}
