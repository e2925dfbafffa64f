/*
 * Plain mutable holder that pairs a category id with a topic category id and name plus an integer
 * active value; there is no constructor logic or validation, so each field stays null or 0 until
 * its setter runs.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

public class ManageCategoryTags {
    private String CategoryId;
    /**
     * Active is an int, not a boolean, so callers get back whatever number was stored.
     */
    private int Active;
    private String TopicCategoryName;
    private String TopicCategoryId;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getActive() {
        return Active;
    }

    public void setActive(int active) {
        Active = active;
    }

    public String getTopicCategoryName() {
        return TopicCategoryName;
    }

    public void setTopicCategoryName(String topicCategoryName) {
        TopicCategoryName = topicCategoryName;
    }

    public String getTopicCategoryId() {
        return TopicCategoryId;
    }

    public void setTopicCategoryId(String topicCategoryId) {
        TopicCategoryId = topicCategoryId;
    }
}
