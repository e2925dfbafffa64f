/*
 * Holds a reduced persona view with just the boxed id and the title, both readable and writable;
 * the Integer id can be null where an int could not.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import java.io.Serializable;

public class PersonaSmallDAO implements Serializable {

    private Integer personaId;
    private String title;

    public Integer getPersonaId() {
        return personaId;
    }

    public String getTitle() {
        return title;
    }

    public void setPersonaId(Integer personaId) {
        this.personaId = personaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
