package com.belralor.lormetra.features.main.products.details.educationmaterials;

import java.io.Serializable;

/**
 * One course of the tutorials add-on as its list returns it (id, title, description, image); handed
 * back to the caller of {@link TutorialSelectionList} as an intent extra.
 */
public class TutorialListDataObject implements Serializable {

    private String id;
    private String title;
    private String description;
    private String image;

    public String getid() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
