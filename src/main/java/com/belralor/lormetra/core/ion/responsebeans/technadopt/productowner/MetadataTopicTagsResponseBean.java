/*
 * Response bean that adds a list of topic tag items to the shared network response fields; there
 * is no setter, so the list is fixed once the constructor runs.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class MetadataTopicTagsResponseBean extends BaseNetworkResponseBean {
    private ArrayList<MetadataTopicTagsDAOItem> metadataTopicTagsDAOItems;

    public MetadataTopicTagsResponseBean(ArrayList<MetadataTopicTagsDAOItem> metadataTopicTagsDAOItems) {
        // A null argument becomes an empty list, so the getter never returns null; a non-null list
        // is kept as the same object, so later changes made by the caller show through.
        if(metadataTopicTagsDAOItems == null){
            this.metadataTopicTagsDAOItems = new ArrayList<>();
        }else {
            this.metadataTopicTagsDAOItems = metadataTopicTagsDAOItems;
        }
    }

    public ArrayList<MetadataTopicTagsDAOItem> getMetadataTopicTagsDAOItems() {
        return metadataTopicTagsDAOItems;
    }
}
