package com.belralor.lormetra.core.ion.requests.leadline;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a LeadLine AddLead call: the product owner, the lead's basic information (who asks
 * about which product, through which action) and its meeting, business-card and audio parts.
 */
public class AddLeadPostData {

    @SerializedName("productOwnerId")
    private String productOwnerId;
    @SerializedName("productOwnerName")
    private String productOwnerName;
    @SerializedName("leadBasicInfo")
    private LeadBasicInfo leadBasicInfo;
    @SerializedName("meetingDetails")
    private LeadBasicInfo.MeetingDetails meetingDetails;
    @SerializedName("businessCardInfo")
    private BusinessCardInfo businessCardInfo;
    @SerializedName("audioFileInfo")
    private AudioFileInfo audioFileInfo;

    public void setProductOwnerId(String productOwnerId) {
        this.productOwnerId = productOwnerId;
    }

    public void setProductOwnerName(String productOwnerName) {
        this.productOwnerName = productOwnerName;
    }

    public void setLeadBasicInfo(LeadBasicInfo leadBasicInfo) {
        this.leadBasicInfo = leadBasicInfo;
    }

    public void setMeetingDetails(LeadBasicInfo.MeetingDetails meetingDetails) {
        this.meetingDetails = meetingDetails;
    }

    public void setBusinessCardInfo(BusinessCardInfo businessCardInfo) {
        this.businessCardInfo = businessCardInfo;
    }

    public void setAudioFileInfo(AudioFileInfo audioFileInfo) {
        this.audioFileInfo = audioFileInfo;
    }

    /** Who asks about which product, through which of the product's actions, and what they say. */
    public static class LeadBasicInfo {
        @SerializedName("productId")
        private String productId;
        @SerializedName("productName")
        private String productName;
        @SerializedName("actionId")
        private String actionId;
        @SerializedName("actionName")
        private String actionName;
        @SerializedName("fullName")
        private String fullName;
        @SerializedName("email")
        private String email;
        @SerializedName("phoneNumber")
        private String phoneNumber;
        @SerializedName("comment")
        private String comment;
        @SerializedName("description")
        private String description;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /** The meeting part of a lead; the app sends it empty. */
        public static class MeetingDetails {
        }
    }

    /** The business-card part of a lead; the app sends it empty. */
    public static class BusinessCardInfo {
    }

    /** The audio part of a lead; the app sends it empty. */
    public static class AudioFileInfo {
    }
}
