/*
 * Holds a banner action as a label and a link, and lets it be sent in a Parcel. The Parcel
 * constructor reads the two strings in the order writeToParcel writes them, label then link, so
 * any change on one side must be matched on the other.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicBannerAction implements Parcelable {
    String label;
    String link;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public TopicBannerAction() {
    }

    protected TopicBannerAction(Parcel in) {
        label = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and arrays of this type.
     */
    public static final Creator<TopicBannerAction> CREATOR = new Creator<TopicBannerAction>() {
        @Override
        public TopicBannerAction createFromParcel(Parcel in) {
            return new TopicBannerAction(in);
        }

        @Override
        public TopicBannerAction[] newArray(int size) {
            return new TopicBannerAction[size];
        }
    };
}
