/*
 * Pairs a list of personas with one description string. Unlike its siblings it does not extend
 * BaseDAO and implements Serializable itself.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import java.io.Serializable;
import java.util.List;

public class PersonasDescEditDAO implements Serializable {
    public static String BUNDLE_KEY = "PersonasDescEditDAO";
    /**
     * Both fields are public, so the accessors can be bypassed.
     */
    public List<PersonaDAO> personas;
    public String description;

    public List<PersonaDAO> getPersonas() {
        return personas;
    }

    public void setPersonas(List<PersonaDAO> personas) {
        this.personas = personas;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
