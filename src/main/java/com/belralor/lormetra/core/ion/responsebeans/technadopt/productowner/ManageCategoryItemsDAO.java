/*
 * Groups a list of Paging entries with a list of ManageCategoryTags, each with a getter and
 * setter; TopicCategories is also public, so callers can read or replace it directly.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import java.util.List;

public class ManageCategoryItemsDAO {

    private List<Paging> Paging;
    public List<ManageCategoryTags> TopicCategories;

    public List<Paging> getPaging() {
        return Paging;
    }

    public void setPaging(List<Paging> paging) {
        Paging = paging;
    }

    public List<ManageCategoryTags> getTopicCategories() {
        return TopicCategories;
    }

    public void setTopicCategories(List<ManageCategoryTags> topicCategories) {
        TopicCategories = topicCategories;
    }
}
