/*
 * Holds one per-due-date summary entry that Gson fills from a JSON object with the keys DueDate,
 * Count and EffortSum, and that can be written with Java serialization. The due date stays a raw
 * string, and count and effort are boxed, so a missing key leaves them null.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Indicator implements Serializable {

    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    @SerializedName("Count")
    @Expose
    private Integer count;
    @SerializedName("EffortSum")
    @Expose
    private  Integer EffortSum;

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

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

    /**
     * Prints all three fields, showing null for any key the JSON lacked.
     */
    @Override
    public String toString() {
        return "Indicator{" +
                "dueDate='" + dueDate + '\'' +
                ", count=" + count +
                ", EffortSum=" + EffortSum +
                '}';
    }
}
