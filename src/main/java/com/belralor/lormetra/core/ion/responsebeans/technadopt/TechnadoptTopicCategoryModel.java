/*
 * Holds one topic category's id and name, mapped by Gson from JSON, plus a selection flag that
 * callers toggle. Only the id and the name are parceled, in that order.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Topic category model class.
 * </p>
 */
public class TechnadoptTopicCategoryModel implements Parcelable {
    /**
     * Because the flag is not parceled, a copy rebuilt from a parcel starts unchecked even when
     * the source was checked.
     */
    private boolean isChecked; // selection state, not parceled

    /**
     * <p>
     * Category Id
     * </p>
     */
    @SerializedName("TopicCategoryId")
    private String topicCategoryId;

    /**
     * <p>
     * Category name
     * </p>
     */
    @SerializedName("TopicCategoryName")
    private String topicCategoryName;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTopicCategoryId() {
        return topicCategoryId;
    }

    public String getTopicCategoryName() {
        return topicCategoryName;
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<TechnadoptTopicCategoryModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads the id and then the name, the order writeToParcel writes them. The selection flag
     * keeps its default of false.
     */
    protected TechnadoptTopicCategoryModel(Parcel in) {
        topicCategoryId = in.readString();
        topicCategoryName = in.readString();
    }

    public static final Creator<TechnadoptTopicCategoryModel> CREATOR = new Creator<TechnadoptTopicCategoryModel>() {
        @Override
        public TechnadoptTopicCategoryModel createFromParcel(Parcel in) {
            return new TechnadoptTopicCategoryModel(in);
        }

        @Override
        public TechnadoptTopicCategoryModel[] newArray(int size) {
            return new TechnadoptTopicCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicCategoryId);
        dest.writeString(topicCategoryName);
    }
}
