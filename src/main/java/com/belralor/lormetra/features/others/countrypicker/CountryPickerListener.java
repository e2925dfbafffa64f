/*
 * A callback the picker invokes with the tapped country, just before it closes.
 */
package com.belralor.lormetra.features.others.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(Country country);
}
