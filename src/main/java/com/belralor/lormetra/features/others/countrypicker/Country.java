/*
 * A serializable value for one picker row. The picker builds these from a resource array or takes
 * a caller-supplied list, and its list adapter shows each one through toString.
 */
package com.belralor.lormetra.features.others.countrypicker;

import java.io.Serializable;

/**
 * A country of the picker: its name, its ISO region code ("GB") and its calling code ("+44").
 */
public class Country implements Serializable {
    private final int id;
    private final String countryName;
    private final String countryShortName;
    private final String countryCode;

    public Country(int id, String countryName, String countryShortName, String countryCode) {
        this.id = id;
        this.countryName = countryName;
        this.countryShortName = countryShortName;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        // Gives the label the picker's list rows show: name "United Kingdom" with code "+44" gives
        // "United Kingdom (+44)".
        return countryName + " (" + countryCode + ")";
    }
}
