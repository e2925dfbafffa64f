/*
 * Models a response that lists topic categories linked to a topic, plus paging data, as Gson fills
 * it from JSON. The list can arrive under either LinkedCategories or Categories, so one bean
 * serves both response shapes. Each LinkedCategoriesItem is a flat record of one category's ids,
 * text, media URLs, flags, rating and tags. Nothing here validates or defaults a value, so missing
 * string, list and Object keys come back null, and missing numbers and flags come back 0 or false.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TechnadoptLinkedTopicsResponseBean extends BaseNetworkResponseBean {

    /**
     * Gson fills this field from whichever of the two keys appears. When the response has neither,
     * the getter returns null.
     */
    @SerializedName(value = "LinkedCategories", alternate = "Categories")
    private List<LinkedCategoriesItem> linkedCategories;

    /**
     * A list of the Paging type nested in TechnadoptTopicsResponseBean, so both responses share
     * one paging shape.
     */
    @SerializedName("Paging")
    private ArrayList<TechnadoptTopicsResponseBean.Paging> paging;

    public List<LinkedCategoriesItem> getLinkedCategories() {
        return linkedCategories;
    }

    public ArrayList<TechnadoptTopicsResponseBean.Paging> getPaging() {
        return paging;
    }

    /**
     * Implements neither Parcelable nor Serializable, unlike the material models here, so items
     * cannot be passed through a Parcel as they are.
     */
    public static class LinkedCategoriesItem {

        /**
         * Declared as Object, so Gson stores whatever JSON shape arrives: a string, number,
         * boolean, map, list or null. The same holds for the other Object fields, and callers must
         * check the type before casting.
         */
        @SerializedName("ActiveTopicCategory")
        private Object activeTopicCategory;

        /**
         * Row position from the ROWNUM key. It stays 0 when the key is absent.
         */
        @SerializedName("ROWNUM")
        private int rOWNUM;

        @SerializedName("CanEdit")
        private boolean canEdit;

        /**
         * Gson matches keys case-sensitively, so CategoryID fills this field and CategoryId fills
         * categoryId below. getCategoryID and getCategoryId read them separately.
         */
        @SerializedName("CategoryID")
        private String categoryID;

        @SerializedName("LinkedCategoryID")
        private String linkedCategoryID;

        @SerializedName("CategoryLinkID")
        private String categoryLinkID;

        @SerializedName("CategoryId")
        private String categoryId;

        @SerializedName("CategoryName")
        private String categoryName;

        @SerializedName("CreateDate")
        private String createDate;

        @SerializedName("Description")
        private String description;

        @SerializedName("LibraryLastModified")
        private String libraryLastModified;

        @SerializedName("ImageURL")
        private String imageURL;

        @SerializedName("Thumbnail")
        private String thumbnail;

        @SerializedName("NumberOfRating")
        private int numberOfRating;

        @SerializedName("ParentCategoryName")
        private Object parentCategoryName;

        @SerializedName("Rating")
        private Object rating;

        @SerializedName("IsActive")
        private boolean isActive;

        @SerializedName("Languages")
        private Object languages;

        @SerializedName("RenderType")
        private Object renderType;

        @SerializedName("OpenForOwnership")
        private boolean openForOwnership;

        @SerializedName("ParentCategoryID")
        private Object parentCategoryID;

        @SerializedName("DefaultVideoURL")
        private String defaultVideoURL;

        @SerializedName("ForAllAccessLists")
        private boolean forAllAccessLists;

        @SerializedName("TopicTypeID")
        private String topicTypeID;

        @SerializedName("TopicTypeName")
        private String topicTypeName;

        @SerializedName("TopicOwner")
        private Object topicOwner;

        @SerializedName("Locked")
        private boolean locked;

        @SerializedName("OwnerName")
        private String ownerName;

        @SerializedName("Slug")
        private String slug;

        /**
         * Tags deserialize into TechnadoptTopicTagModel entries. The list is null, not empty, when
         * the key is missing.
         */
        @SerializedName("TopicTags")
        private ArrayList<TechnadoptTopicTagModel> topicTags;

        @SerializedName("TotalFiles")
        private int totalFiles;

        @SerializedName("TopicOrder")
        private Object topicOrder;

        /**
         * Returns the value from the CategoryId key, which is separate from what getCategoryID
         * returns further down.
         */
        public String getCategoryId() {
            return categoryId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public int getROWNUM() {
            return rOWNUM;
        }

        public String getDescription() {
            return description;
        }

        public Object getParentCategoryName() {
            return parentCategoryName;
        }

        /**
         * The getter name repeats the prefix because the field itself is named isActive. It
         * returns the value of the IsActive key.
         */
        public boolean isIsActive() {
            return isActive;
        }

        public Object getRating() {
            return rating;
        }

        public Object getTopicOrder() {
            return topicOrder;
        }

        public Object getLanguages() {
            return languages;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getLinkedCategoryID() {
            return linkedCategoryID;
        }

        public ArrayList<TechnadoptTopicTagModel> getTopicTags() {
            return topicTags;
        }

        public boolean isLocked() {
            return locked;
        }

        public int getTotalFiles() {
            return totalFiles;
        }

        public Object getTopicOwner() {
            return topicOwner;
        }

        public int getNumberOfRating() {
            return numberOfRating;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public Object getActiveTopicCategory() {
            return activeTopicCategory;
        }

        public String getTopicTypeName() {
            return topicTypeName;
        }

        public String getTopicTypeID() {
            return topicTypeID;
        }

        public String getImageURL() {
            return imageURL;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public String getSlug() {
            return slug;
        }

        public Object getRenderType() {
            return renderType;
        }

        public String getLibraryLastModified() {
            return libraryLastModified;
        }

        public String getCategoryLinkID() {
            return categoryLinkID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isForAllAccessLists() {
            return forAllAccessLists;
        }

        public boolean isOpenForOwnership() {
            return openForOwnership;
        }

        public Object getParentCategoryID() {
            return parentCategoryID;
        }

        public String getDefaultVideoURL() {
            return defaultVideoURL;
        }
    }
}
