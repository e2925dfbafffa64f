/*
 * Four write-only fields make up the persona request body; projectId is a primitive int that reads
 * 0 when never set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import java.io.Serializable;

/**
 * Body of api/Persona/AddPersona and EditPersona (personaId null when adding).
 */
public class AddUpdatePersonaPOST implements Serializable {

    /**
     * Integer rather than int, so an unset id stays null instead of 0.
     */
    private Integer personaId;
    private int projectId;
    private String title;
    private String description;

    public void setPersonaId(Integer personaId) {
        this.personaId = personaId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
