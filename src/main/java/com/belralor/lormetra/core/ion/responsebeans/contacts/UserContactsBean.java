/*
 * Wraps a list of UserRecord contacts so it can pass through an Android Parcel. A presence byte is
 * written before the list, so a null list comes back as null, not as an empty list.
 */
package com.belralor.lormetra.core.ion.responsebeans.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class UserContactsBean extends BaseNetworkResponseBean implements Parcelable {

    public ArrayList<UserRecord> userContacts;

    public ArrayList<UserRecord> getContacts() {
        return userContacts;
    }

    public UserContactsBean(ArrayList<UserRecord> userContacts) {
        this.userContacts = userContacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte is written before the list and read first in the Parcel constructor. Both
        // sides must keep this order.
        if (userContacts == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(userContacts);
        }
    }

    protected UserContactsBean(Parcel in) {
        if (in.readByte() == 0x01) {
            userContacts = new ArrayList<UserRecord>();
            // Each record is rebuilt through UserRecord's CREATOR, found with UserRecord's class
            // loader.
            in.readList(userContacts, UserRecord.class.getClassLoader());
        } else {
            userContacts = null;
        }
    }

    public static final Creator<UserContactsBean> CREATOR = new Creator<UserContactsBean>() {
        @Override
        public UserContactsBean createFromParcel(Parcel source) {
            return new UserContactsBean(source);
        }

        @Override
        public UserContactsBean[] newArray(int size) {
            return new UserContactsBean[size];
        }
    };
}
