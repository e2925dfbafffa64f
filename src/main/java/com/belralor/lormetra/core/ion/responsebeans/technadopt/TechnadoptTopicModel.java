/*
 * Holds one topic record (identity, text, media links, tags, languages, category, owner and status
 * flags) and carries it between Android components as a Parcelable. @SerializedName keys map JSON
 * properties onto the fields for Gson. Two fields have no key and are only filled through setters.
 * writeToParcel and the Parcel constructor read and write the same fields in the same fixed order,
 * so they must change together. TopicCategory and TopicOwner are nested Parcelables written inside
 * the parent parcel. A few getters replace missing values with defaults before returning.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TechnadoptTopicModel implements Parcelable {

    @SerializedName("TopicId")
    private String topicId;

    @SerializedName("Slug")
    private String slug;

    @SerializedName("TopicName")
    private String topicName;

    @SerializedName("RenderType")
    private String topicRenderType;

    @SerializedName("TopicDescription")
    private String topicDescription;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("DefaultVideoURL")
    private String defaultVideoURL;

    /**
     * The JSON key is websiteURL in lower camel case, unlike the Pascal-case keys around it, so it
     * must keep this exact spelling to match incoming data.
     */
    @SerializedName("websiteURL")
    private String websiteUrl;

    @SerializedName("TopicTags")
    private ArrayList<TechnadoptTopicTagModel> topicTags;

    @SerializedName("Languages")
    private ArrayList<String> Languages;

    @SerializedName("TopicCategory")
    private TopicCategory topicCategory;

    @SerializedName("TopicOwner")
    private TopicOwner topicOwner;

    @SerializedName("OpenForOwnership")
    private boolean openForOwnership;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("Locked")
    private boolean locked;

    @SerializedName("CanEdit")
    private boolean canEdit;

    private String linkedCategoryID;

    private boolean isLinkTopic;

    public TechnadoptTopicModel() {
    }

    public String getLinkedCategoryID() {
        return linkedCategoryID;
    }

    public void setLinkedCategoryID(String linkedCategoryID) {
        this.linkedCategoryID = linkedCategoryID;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * When CommonObjects.testEmpty reports the name empty, the field itself is overwritten with ""
     * and then returned. Later reads and writeToParcel therefore see "" rather than the original
     * value.
     */
    public String getTopicName() {
        if (CommonObjects.testEmpty(topicName)) {
            topicName = "";
        }
        return topicName;
    }

    public ArrayList<String> getLanguages() {
        return Languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        Languages = languages;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicRenderType() {
        return topicRenderType;
    }

    public void setTopicRenderType(String topicRenderType) {
        this.topicRenderType = topicRenderType;
    }

    /**
     * Follows the same rule as getTopicName: an empty description is stored back as "" before it
     * is returned.
     */
    public String getTopicDescription() {
        if (CommonObjects.testEmpty(topicDescription)) {
            topicDescription = "";
        }
        return topicDescription;
    }

    public void setTopicDescription(String topicDescription) {
        this.topicDescription = topicDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Creates the list on first access and keeps it in the field, so callers can add to the
     * returned list directly. After this call writeToParcel writes the present marker 0x01, even
     * for an empty list.
     */
    public ArrayList<TechnadoptTopicTagModel> getTopicTags() {
        if (topicTags == null) {
            topicTags = new ArrayList<TechnadoptTopicTagModel>();
        }
        return topicTags;
    }

    public void setTopicTags(ArrayList<TechnadoptTopicTagModel> topicTags) {
        this.topicTags = topicTags;
    }

    public TopicCategory getTopicCategory() {
        return topicCategory;
    }

    public void setTopicCategory(TopicCategory topicCategory) {
        this.topicCategory = topicCategory;
    }

    /**
     * Stays null when the JSON has no TopicOwner, so callers must check the result before use.
     */
    public TopicOwner getTopicOwner() {
        return topicOwner;
    }

    public boolean isOpenForOwnership() {
        return openForOwnership;
    }

    public void setOpenForOwnership(boolean openForOwnership) {
        this.openForOwnership = openForOwnership;
    }

    public String getDefaultVideoURL() {
        return defaultVideoURL;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isLinkTopic() {
        return isLinkTopic;
    }

    public void setLinkTopic(boolean linkTopic) {
        isLinkTopic = linkTopic;
    }

    /**
     * Must read exactly what writeToParcel writes and in the same order. Any field added to one
     * method and not the other shifts every read after it.
     */
    public TechnadoptTopicModel(Parcel in) {
        topicId = in.readString();
        slug = in.readString();
        topicName = in.readString();
        topicRenderType = in.readString();

        topicDescription = in.readString();
        imageUrl = in.readString();

        defaultVideoURL = in.readString();
        websiteUrl = in.readString();

        // A leading byte of 0x01 means a list follows and 0x00 means the list was null. This keeps
        // null distinct from an empty list across the parcel.
        if (in.readByte() == 0x01) {
            topicTags = new ArrayList<>();
            in.readList(topicTags, TechnadoptTopicTagModel.class.getClassLoader());
        } else {
            topicTags = null;
        }
        if (in.readByte() == 0x01) {
            Languages = new ArrayList<>();
            in.readList(Languages, String.class.getClassLoader());
        } else {
            Languages = null;
        }

        // readValue restores the nested Parcelable through its CREATOR, or null if null was
        // written, so no separate presence byte is needed here.
        topicCategory = (TopicCategory) in.readValue(TopicCategory.class.getClassLoader());
        topicOwner = (TopicOwner) in.readValue(TopicOwner.class.getClassLoader());

        // Each boolean travels as one byte. Any nonzero value reads as true, and writeToParcel
        // only writes 0x00 or 0x01.
        openForOwnership = in.readByte() != 0;
        isActive = in.readByte() != 0;
        locked = in.readByte() != 0;
        canEdit = in.readByte() != 0;
        isLinkTopic = in.readByte() != 0;
    }

    /**
     * Writes the eight strings, the two marker-prefixed lists, the two nested objects and the five
     * flag bytes, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(slug);
        dest.writeString(topicName);
        dest.writeString(topicRenderType);

        dest.writeString(topicDescription);
        dest.writeString(imageUrl);

        dest.writeString(defaultVideoURL);
        dest.writeString(websiteUrl);

        if (topicTags == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(topicTags);
        }

        if (Languages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(Languages);
        }

        // writeValue records a type tag before each nested object and accepts null, which is what
        // lets the constructor read these back with readValue.
        dest.writeValue(topicCategory);
        dest.writeValue(topicOwner);

        dest.writeByte((byte) (openForOwnership ? 0x01 : 0x00));
        dest.writeByte((byte) (isActive ? 0x01 : 0x00));
        dest.writeByte((byte) (locked ? 0x01 : 0x00));
        dest.writeByte((byte) (canEdit ? 0x01 : 0x00));
        dest.writeByte((byte) (isLinkTopic ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a parcel. createFromParcel
     * hands off to the Parcel constructor.
     */
    public static final Creator<TechnadoptTopicModel> CREATOR = new Creator<TechnadoptTopicModel>() {
        @Override
        public TechnadoptTopicModel createFromParcel(Parcel in) {
            return new TechnadoptTopicModel(in);
        }

        @Override
        public TechnadoptTopicModel[] newArray(int size) {
            return new TechnadoptTopicModel[size];
        }
    };

    /**
     * Wraps a single category name. Its parcel holds just that one string, written and read
     * through the matching pair of methods below.
     */
    public static class TopicCategory implements Parcelable {

        public TopicCategory() {

        }

        @SerializedName("TopicCategoryName")
        private String topicCategoryName;

        public String getTopicCategoryName() {
            return topicCategoryName;
        }

        public void setTopicCategoryName(String topicCategoryName) {
            this.topicCategoryName = topicCategoryName;
        }

        protected TopicCategory(Parcel in) {
            topicCategoryName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(topicCategoryName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TopicCategory> CREATOR = new Creator<TopicCategory>() {
            @Override
            public TopicCategory createFromParcel(Parcel in) {
                return new TopicCategory(in);
            }

            @Override
            public TopicCategory[] newArray(int size) {
                return new TopicCategory[size];
            }
        };
    }

    /**
     * Contact and profile details of a topic's owner. These are all strings and go into the parcel
     * in declaration order, in the same sequence the Parcel constructor reads them.
     */
    public static class TopicOwner implements Parcelable {

        @SerializedName("Name")
        private String name;

        @SerializedName("Email")
        private String email;

        @SerializedName("Website")
        private String website;

        @SerializedName("Designation")
        private String designation;

        @SerializedName("ImageUrl")
        private String imageUrl;

        @SerializedName("WhatsApp")
        private String whatsApp;

        @SerializedName("Phone")
        private String phone;

        @SerializedName("Sms")
        private String sms;

        @SerializedName("Idenedi")
        private String idenedi;

        public String getName() {
            return name;
        }

        /**
         * Trims the name and stores the trimmed value back in the field. It then takes the first
         * letter of the text before the first space and the first letter after the last space.
         * Example: "ab cd ef" gives firstSpace 2 and lastSpace 5, so "ab" and "ef" yield "ae". An
         * empty name returns "".
         */
        public String getNameInitials() {
            String nameInitial = "";
            name = name.trim();
            if (!CommonObjects.testEmpty(name)) {
                try {
                    int firstSpace = name.indexOf(" ");
                    // With no space, firstSpace is -1 and substring(0, -1) throws. Control then
                    // goes to the catch block below.
                    String firstName = name.substring(0, firstSpace);
                    int lastSpace = name.lastIndexOf(" ");
                    String lastName = name.substring(lastSpace + 1, name.length());
                    nameInitial = String.valueOf(firstName.charAt(0)) + String.valueOf(lastName.charAt(0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    nameInitial = String.valueOf(name.charAt(0));
                }
            }
            return nameInitial;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getWhatsApp() {
            return whatsApp;
        }

        public String getPhone() {
            return phone;
        }

        public String getSms() {
            return sms;
        }

        public String getIdenedi() {
            return idenedi;
        }

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them.
         */
        protected TopicOwner(Parcel in) {
            name = in.readString();
            email = in.readString();
            website = in.readString();
            designation = in.readString();

            imageUrl = in.readString();
            whatsApp = in.readString();

            phone = in.readString();
            sms = in.readString();

            idenedi = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(email);
            dest.writeString(website);
            dest.writeString(designation);

            dest.writeString(imageUrl);
            dest.writeString(whatsApp);

            dest.writeString(phone);
            dest.writeString(sms);

            dest.writeString(idenedi);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TopicOwner> CREATOR = new Creator<TopicOwner>() {
            @Override
            public TopicOwner createFromParcel(Parcel in) {
                return new TopicOwner(in);
            }

            @Override
            public TopicOwner[] newArray(int size) {
                return new TopicOwner[size];
            }
        };
    }
}
