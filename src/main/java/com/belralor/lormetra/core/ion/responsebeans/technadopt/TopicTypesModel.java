/*
 * Describes one topic type with its display flags, read from JSON and passed as a Parcelable. The
 * stored name may be a JSON object keyed by language; getTopicTypeName resolves it against the
 * language reported by GroupsManager and caches the result in the same field. The Parcel
 * constructor and writeToParcel keep the id, the name and three flags in one fixed order, while
 * isChecked stays out of the parcel.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicTypesModel extends BaseNetworkResponseBean implements Parcelable {
    @SerializedName("TopicTypeId")
    private String topicTypeId;
    @SerializedName("TopicTypeName")
    private String TopicTypeName;
    @SerializedName("IsDefault")
    private boolean IsDefault;
    @SerializedName("ShowAsSegment")
    private boolean showAsSegment;
    @SerializedName("ShowInFilter")
    private boolean ShowInFilter;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTopicTypeId() {
        return topicTypeId;
    }

    public void setTopicTypeId(String topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    /**
     * Example: a stored name {"en":"Cloud","ar":"…"} with English active becomes "Cloud" and the
     * field now holds "Cloud"; later calls fail to parse that plain text, land in the catch and
     * return it unchanged, so the first language used stays in effect. A missing "ar" or "en" key
     * also throws JSONException, leaving the raw JSON text as the result.
     */
    public String getTopicTypeName() {
        try {
            JSONObject jsonObject = new JSONObject(TopicTypeName);
            if(GroupsManager.getInstance().isLanguageAr()) {
                TopicTypeName = jsonObject.getString("ar");
            } else {
                TopicTypeName = jsonObject.getString("en");
            }
        } catch (JSONException e) {
            // not a localized JSON object; keep the name as it is
        }
        return TopicTypeName;
    }

    public void setTopicTypeName(String topicTypeName) {
        TopicTypeName = topicTypeName;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public boolean isShowInFilter() {
        return ShowInFilter;
    }

    public void setShowInFilter(boolean showInFilter) {
        ShowInFilter = showInFilter;
    }

    public boolean isShowAsSegment() {
        return showAsSegment;
    }

    public void setShowAsSegment(boolean showAsSegment) {
        this.showAsSegment = showAsSegment;
    }

    /**
     * ShowInFilter is not set here and starts false.
     */
    public TopicTypesModel(String topicTypeId, String topicTypeName, boolean isDefault, boolean showAsSegment) {
        this.topicTypeId = topicTypeId;
        TopicTypeName = topicTypeName;
        IsDefault = isDefault;
        this.showAsSegment = showAsSegment;
    }

    protected TopicTypesModel(Parcel in) {
        topicTypeId = in.readString();
        TopicTypeName = in.readString();
        IsDefault = in.readByte() != 0;
        showAsSegment = in.readByte() != 0;
        ShowInFilter = in.readByte() != 0;
    }

    public static final Creator<TopicTypesModel> CREATOR = new Creator<TopicTypesModel>() {
        @Override
        public TopicTypesModel createFromParcel(Parcel in) {
            return new TopicTypesModel(in);
        }

        @Override
        public TopicTypesModel[] newArray(int size) {
            return new TopicTypesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicTypeId);
        // Writes whatever the field holds now, which is the resolved single-language name if
        // getTopicTypeName ran before.
        dest.writeString(TopicTypeName);
        dest.writeByte((byte) (IsDefault ? 1 : 0));
        dest.writeByte((byte) (showAsSegment ? 1 : 0));
        dest.writeByte((byte) (ShowInFilter ? 1 : 0));
    }
}
