/*
 * Holds an access token and its lifetime taken from a JSON response, and lets this bean pass
 * through an Android Parcel. Gson's SerializedName maps the keys access_token and expires_in onto
 * the two fields.
 */
package com.belralor.lormetra.core.ion.responsebeans.linkedin;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

public class LinkedInAccessTokenResponseBean extends BaseNetworkResponseBean implements Parcelable {
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Stores the expires_in number as received, with no conversion to a point in time.
     */
    @SerializedName("expires_in")
    private int expiresOn;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresOn() {
        return expiresOn;
    }

    /*Parcelable method are here*/
    protected LinkedInAccessTokenResponseBean(Parcel in) {
        // Reads the token, then the int, in the order writeToParcel writes them. Only these two
        // fields are parcelled, so any state from BaseNetworkResponseBean is lost in the round
        // trip.
        accessToken = in.readString();
        expiresOn= in.readInt();
    }

    public static final Creator<LinkedInAccessTokenResponseBean> CREATOR = new Creator<LinkedInAccessTokenResponseBean>() {
        @Override
        public LinkedInAccessTokenResponseBean createFromParcel(Parcel in) {
            return new LinkedInAccessTokenResponseBean(in);
        }

        @Override
        public LinkedInAccessTokenResponseBean[] newArray(int size) {
            return new LinkedInAccessTokenResponseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeInt(expiresOn);

    }
}
