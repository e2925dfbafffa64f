/*
 * Holds one recurrence's due date and target value read from JSON. getDueDate turns the DueDate
 * string into a Date by trying four timestamp patterns in order. It returns null when the date is
 * missing or no pattern parses it. Gson reads TargetValue straight into a BigDecimal.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecurrenceResponseModel {
        @SerializedName("DueDate")
        @Expose
        private String dueDate;

        /**
         * The last result of getDueDate, reset to null on every call before parsing.
         */
        Date obtainedDueDate;
        public Date getDueDate() {
                // A missing DueDate returns at once, before any formatter is built or any parse is
                // tried.
                if(dueDate == null)
                        return null;
                // The first pattern that parses wins. Locale.US keeps parsing independent of the
                // device locale. No pattern names a zone, so the text is read in the device's
                // default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                SimpleDateFormat format3= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                obtainedDueDate = null;
                try {
                        obtainedDueDate = format.parse(dueDate);
                } catch (ParseException e) {
                        e.printStackTrace();
                }
                // Tried only when the pattern before threw. For example, "2021-03-04 10:00:00"
                // fails both 'T' patterns at the space and is parsed by format3.
                if(obtainedDueDate == null) {
                        try {
                                obtainedDueDate = format2.parse(dueDate);
                        } catch (ParseException e) {
                                e.printStackTrace();
                        }
                }
                if(obtainedDueDate == null) {
                        try {
                                obtainedDueDate = format3.parse(dueDate);
                        } catch (ParseException e) {
                                e.printStackTrace();
                        }
                }
                if(obtainedDueDate == null) {
                        try {
                                obtainedDueDate = format4.parse(dueDate);
                        } catch (ParseException e) {
                                e.printStackTrace();
                        }
                }
                // Null when all four patterns fail; the failures only print their stack traces.
                return obtainedDueDate;
        }

        public void setDueDate(String dueDate) {
                this.dueDate = dueDate;
        }

        /**
         * BigDecimal keeps the target's decimal digits exactly, so 0.1 stays 0.1, which a double
         * cannot represent.
         */
        @SerializedName("TargetValue")
        @Expose
        private BigDecimal targetValue;

        public BigDecimal getTargetValue() {
                return targetValue;
        }

        public void setTargetValue(BigDecimal targetValue) {
                this.targetValue = targetValue;
        }

}
