/*
 * Holds one user rating of a topic, read from JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move six strings, then the rating as a
 * double, then hidden as one byte, in the same order. The id getters replace an empty value with
 * "" in place, and isTextExpanded is screen state that does not travel in the parcel.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

public class TopicRatingModel extends BaseNetworkResponseBean implements Parcelable {
    /**
     * The JSON key is "CategoryId" although the field and its getter use the name topicId.
     */
    @SerializedName("CategoryId")
    private String topicId;
    @SerializedName("RatingId")
    private String ratingId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Comment")
    private String comment;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    @SerializedName("Rating")
    private double rating;
    @SerializedName("Hidden")
    private boolean hidden;
    private boolean isTextExpanded;

    public boolean isTextExpanded() {
        return isTextExpanded;
    }

    public void setTextExpanded(boolean textExpanded) {
        isTextExpanded = textExpanded;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * When CommonObjects.testEmpty reports the value empty, the field itself is overwritten with
     * "" before returning, so the call changes the object and later reads see ""; getUserId works
     * the same way.
     */
    public String getRatingId() {
        if(CommonObjects.testEmpty(ratingId)) {
            ratingId = "";
        }
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public String getUserId() {
        if(CommonObjects.testEmpty(userId)) {
            userId = "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getRating() {
        return rating;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Must read in exactly the order writeToParcel writes; hidden comes back true for any non-zero
     * byte, and isTextExpanded stays false.
     */
    protected TopicRatingModel(Parcel in) {
        topicId = in.readString();
        ratingId = in.readString();
        userId = in.readString();
        comment = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        rating = in.readDouble();
        hidden = in.readByte() != 0;
    }

    public static final Creator<TopicRatingModel> CREATOR = new Creator<TopicRatingModel>() {
        @Override
        public TopicRatingModel createFromParcel(Parcel in) {
            return new TopicRatingModel(in);
        }

        @Override
        public TopicRatingModel[] newArray(int size) {
            return new TopicRatingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(ratingId);
        dest.writeString(userId);
        dest.writeString(comment);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeDouble(rating);
        // Booleans go into the parcel as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (hidden ? 1 : 0));
    }
}
