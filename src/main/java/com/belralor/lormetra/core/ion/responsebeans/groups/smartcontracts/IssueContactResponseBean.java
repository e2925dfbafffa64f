/*
 * Holds the server response for issuing a contract: the contract object and a share key. Gson maps
 * the "Contract" and "ShareKey" JSON names onto the two fields. The bean can also be passed
 * through a Parcel, which writes the two fields and reads them back in the same order.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

public class IssueContactResponseBean extends BaseNetworkResponseBean implements Parcelable{

    @SerializedName("Contract")
    private Contract contract;
    @SerializedName("ShareKey")
    private String shareKey;

    public Contract getContract() {
        return contract;
    }

    public String getShareKey() {
        return shareKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the contract with its runtime type, so Contract has to be a type that
        // Parcel can write. The constructor below reads it back with Contract's class loader.
        dest.writeValue(this.contract);
        dest.writeString(this.shareKey);
    }

    /**
     * Reads the contract first and then the share key, mirroring the order in writeToParcel.
     */
    protected IssueContactResponseBean(Parcel in) {
        this.contract = (Contract) in.readValue(Contract.class.getClassLoader());
        this.shareKey = in.readString();
    }

    public static final Parcelable.Creator<IssueContactResponseBean> CREATOR = new Parcelable.Creator<IssueContactResponseBean>() {
        @Override
        public IssueContactResponseBean createFromParcel(Parcel source) {
            return new IssueContactResponseBean(source);
        }

        @Override
        public IssueContactResponseBean[] newArray(int size) {
            return new IssueContactResponseBean[size];
        }
    };
}
