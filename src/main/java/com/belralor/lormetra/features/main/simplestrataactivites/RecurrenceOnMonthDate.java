/*
 * Serializable holder of two nullable Integers, Date and DateType, with an empty constructor and
 * plain accessors; with no annotations, Gson uses the capitalized field names as keys.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

public class RecurrenceOnMonthDate implements Serializable {
    private Integer Date;
    private Integer DateType;
    public RecurrenceOnMonthDate() {
    }
    public Integer getDate() {
        return Date;
    }
    public void setDate(Integer date) {
        Date = date;
    }
    public Integer getDateType() {
        return DateType;
    }
    public void setDateType(Integer dateType) {
        DateType = dateType;
    }

}
