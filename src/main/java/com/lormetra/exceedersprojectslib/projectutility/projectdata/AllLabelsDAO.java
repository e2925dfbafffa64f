/*
 * Label with an id, its text and an association id, plus a selection flag that a screen can
 * toggle; only the association id and the flag can be set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class AllLabelsDAO implements Serializable {

    /**
     * The accessors read and write isSelected only. This class never sets or reads selected, so
     * the two fields can hold different values.
     */
    private boolean isSelected;
    private boolean selected;
    private int tagAssociationId;
    private int tagId;
    private String tagText;

    public int getTagAssociationId() {
        return tagAssociationId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagText() {
        return tagText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setTagAssociationId(int tagAssociationId) {
        this.tagAssociationId = tagAssociationId;
    }
}
