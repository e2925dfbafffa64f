/*
 * Holds one country-code facet entry: count and value strings, a check flag and a position.
 * writeToParcel stores them in the same order the Parcel constructor reads them back.
 */
package com.belralor.lormetra.core.ion.responsebeans.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCountryCodes implements Parcelable {
    public String count;
    public String value;
    /**
     * These defaults are unchecked and -1. The Parcel constructor overwrites both with the stored
     * values.
     */
    public boolean isCheck=false;
    public int position=-1;

    protected SearchCountryCodes(Parcel in) {
        count = in.readString();
        value = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isCheck = in.readByte() != 0;
        position = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(value);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(position);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SearchCountryCodes> CREATOR = new Parcelable.Creator<SearchCountryCodes>() {
        @Override
        public SearchCountryCodes createFromParcel(Parcel in) {
            return new SearchCountryCodes(in);
        }

        @Override
        public SearchCountryCodes[] newArray(int size) {
            return new SearchCountryCodes[size];
        }
    };
}
