/*
 * Serializable holder of two nullable Integer values, DateType and Date, read and written only
 * through plain getters and setters with no checks.
 */
package com.lormetra.indicators.data.models;

import java.io.Serializable;

public class RecurrenceOnMonthDate implements Serializable{

    private Integer DateType;
    private Integer Date;

    public Integer getDate() {
        return Date;
    }

    public void setDate(Integer date) {
        this.Date = date;
    }

    public Integer getDateType() {
        return DateType;
    }

    public void setDateType(Integer dateType) {
        DateType = dateType;
    }
}
