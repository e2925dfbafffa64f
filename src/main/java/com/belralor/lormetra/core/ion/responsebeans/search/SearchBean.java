/*
 * Holds one search response: facets, a total count and a list of result entries. Gson fills the
 * fields from JSON, and the object is passed between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: facets, the
 * count, then a presence byte and the list.
 */
package com.belralor.lormetra.core.ion.responsebeans.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchBean extends BaseNetworkResponseBean implements Parcelable{
    @SerializedName("@search.facets")
    public SearchFacets searchFacets;

    @SerializedName("@odata.count")
    public int dataCount;
    public ArrayList<SearchData> value;

    @Override
    public String toString() {
        return "SearchBean [value=" + value + "]";
    }


    protected SearchBean(Parcel in) {
        searchFacets = (SearchFacets) in.readValue(SearchFacets.class.getClassLoader());
        dataCount = in.readInt();
        // A 0x01 byte marks a list that was non-null when written. A 0x00 byte restores null
        // rather than an empty list, so a null value comes back from a round trip as null.
        if (in.readByte() == 0x01) {
            value = new ArrayList<SearchData>();
            in.readList(value, SearchData.class.getClassLoader());
        } else {
            value = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type along with it, so readValue can rebuild a
        // SearchFacets using that class's loader.
        dest.writeValue(searchFacets);
        dest.writeInt(dataCount);
        if (value == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(value);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
