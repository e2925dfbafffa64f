/*
 * Wraps the list of country-code facet entries. It parcels them as a presence byte followed by the
 * list, so a null list reads back as null. A non-null list is rebuilt element by element with the
 * SearchCountryCodes class loader.
 */
package com.belralor.lormetra.core.ion.responsebeans.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchFacets implements Parcelable {
    public ArrayList<SearchCountryCodes> countryCodes;

    protected SearchFacets(Parcel in) {
        if (in.readByte() == 0x01) {
            countryCodes = new ArrayList<SearchCountryCodes>();
            // readList appends into the new list, using the class loader to find each entry's
            // CREATOR and rebuild it as a SearchCountryCodes.
            in.readList(countryCodes, SearchCountryCodes.class.getClassLoader());
        } else {
            countryCodes = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (countryCodes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element with writeValue, so every entry is serialized through
            // SearchCountryCodes.writeToParcel.
            dest.writeList(countryCodes);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SearchFacets> CREATOR = new Parcelable.Creator<SearchFacets>() {
        @Override
        public SearchFacets createFromParcel(Parcel in) {
            return new SearchFacets(in);
        }

        @Override
        public SearchFacets[] newArray(int size) {
            return new SearchFacets[size];
        }
    };
}
