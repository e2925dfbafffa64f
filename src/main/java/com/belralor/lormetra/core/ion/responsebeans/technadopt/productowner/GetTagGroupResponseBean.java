/*
 * Java-Serializable holder for a response listing tag groups, each group carrying a numeric type,
 * an id, a name and its own list of TagsItem.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTagGroupResponseBean implements Serializable{


    /**
     * Filled from the JSON array under the key "GetTagGroupResponseBean"; stays null if that key
     * is absent.
     */
    @SerializedName("GetTagGroupResponseBean")
    private List<GetTagGroupResponseBeanItem> getTagGroupResponseBean;

    public List<GetTagGroupResponseBeanItem> getGetTagGroupResponseBean() {
        return getTagGroupResponseBean;
    }

    public void setGetTagGroupResponseBean(List<GetTagGroupResponseBeanItem> getTagGroupResponseBean) {
        this.getTagGroupResponseBean = getTagGroupResponseBean;
    }

    /**
     * Being static, a group holds no reference to an outer instance and serializes on its own;
     * Java serialization of a group also serializes its tags, so TagsItem must be Serializable for
     * that to succeed.
     */
    public static class GetTagGroupResponseBeanItem implements Serializable{


        @SerializedName("Type")
        private int type;

        @SerializedName("Id")
        private String id;

        @SerializedName("Tags")
        private List<TagsItem> tags;

        @SerializedName("Name")
        private String name;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public List<TagsItem> getTags() {
            return tags;
        }

        public String getName() {
            return name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTags(List<TagsItem> tags) {
            this.tags = tags;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
