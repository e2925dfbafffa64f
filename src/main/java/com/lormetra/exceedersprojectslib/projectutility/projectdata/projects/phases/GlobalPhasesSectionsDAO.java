/*
 * Exposes a phase section's id, title, titleAr and active flag through getters only. With no
 * setters, these values can only arrive through deserialization or reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class GlobalPhasesSectionsDAO implements Serializable {

    private boolean isActive;
    /**
     * A boxed Integer, so getPhaseSectionId can return null when no id was filled in, and unboxing
     * that into an int would throw.
     */
    private Integer phaseSectionId;
    private String title;
    private String titleAr;

    public Integer getPhaseSectionId() {
        return phaseSectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public boolean isActive() {
        return isActive;
    }
}
