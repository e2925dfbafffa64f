/*
 * Parsed from and written to JSON by Gson through its @SerializedName keys, and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, or every later field is read from the wrong place.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One offer (price) of a product, as the offer calls send and answer it.
 */
public class TechnadoptTopicPriceModel implements Parcelable {
    @SerializedName("OfferId")
    private String offerId;
    /**
     * The Java name is topicId but the JSON key is CategoryId; only the key string must match the
     * server.
     */
    @SerializedName("CategoryId")
    private String topicId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    /**
     * Primitive, so an answer without Amount leaves 0.0f; likewise a missing IsRecommended leaves
     * false.
     */
    @SerializedName("Amount")
    private float amount;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("Features")
    private String features;
    @SerializedName("IsRecommended")
    private boolean isRecommended;
    @SerializedName("ActionLabel")
    private String actionLabel;
    @SerializedName("ActionUrl")
    private String actionUrl;

    /**
     * Gson uses it when parsing; callers that build an offer by hand fill it through setters.
     */
    public TechnadoptTopicPriceModel() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes; readString returns null for a string
     * written as null, so null fields survive the round trip.
     */
    protected TechnadoptTopicPriceModel(Parcel in) {
        offerId = in.readString();
        topicId = in.readString();
        title = in.readString();
        description = in.readString();
        amount = in.readFloat();
        currency = in.readString();
        unit = in.readString();
        features = in.readString();
        // The boolean travels as one byte: true is written as 1 and any non-zero byte reads back
        // as true, so true gives 1, which gives true.
        isRecommended = in.readByte() != 0;
        actionLabel = in.readString();
        actionUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerId);
        dest.writeString(topicId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeFloat(amount);
        dest.writeString(currency);
        dest.writeString(unit);
        dest.writeString(features);
        dest.writeByte((byte) (isRecommended ? 1 : 0));
        dest.writeString(actionLabel);
        dest.writeString(actionUrl);
    }

    /**
     * 0 says that no special objects such as file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static CREATOR field to rebuild the object; renaming it breaks
     * unparceling.
     */
    public static final Creator<TechnadoptTopicPriceModel> CREATOR = new Creator<TechnadoptTopicPriceModel>() {
        @Override
        public TechnadoptTopicPriceModel createFromParcel(Parcel in) {
            return new TechnadoptTopicPriceModel(in);
        }

        @Override
        public TechnadoptTopicPriceModel[] newArray(int size) {
            return new TechnadoptTopicPriceModel[size];
        }
    };

    /**
     * offerId has no setter, so it is set only by Gson or from a parcel.
     */
    public String getOfferId() {
        return offerId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
