/*
 * Holds a topic banner's heading, sub-heading, background image, active flag and optional action,
 * and makes it Parcelable. writeToParcel writes heading, subHeading, backgroundImage, active and
 * then action. The Parcel constructor reads them back in exactly that order, so a new field must
 * be added at the same place on both sides.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicBannerData implements Parcelable {
    private String heading;
    private String subHeading;
    private String backgroundImage;
    private String active;
    private TopicBannerAction action;

    public TopicBannerData() {
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getActive() {
        // Never returns null: a missing flag reads as an empty string, so callers can call string
        // methods on the result directly.
        if (active == null)
            return "";
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public TopicBannerAction getAction() {
        return action;
    }

    public void setAction(TopicBannerAction action) {
        this.action = action;
    }

    protected TopicBannerData(Parcel in) {
        heading = in.readString();
        subHeading = in.readString();
        backgroundImage = in.readString();
        active = in.readString();
        // readValue uses this class's loader to rebuild the nested action. An action written as
        // null by writeValue comes back as null.
        action = (TopicBannerAction) in.readValue(TopicBannerAction.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeString(subHeading);
        dest.writeString(backgroundImage);
        dest.writeString(active);
        // writeValue also records the value's type, which readValue in the Parcel constructor
        // relies on.
        dest.writeValue(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicBannerData> CREATOR = new Creator<TopicBannerData>() {
        @Override
        public TopicBannerData createFromParcel(Parcel in) {
            return new TopicBannerData(in);
        }

        @Override
        public TopicBannerData[] newArray(int size) {
            return new TopicBannerData[size];
        }
    };
}
