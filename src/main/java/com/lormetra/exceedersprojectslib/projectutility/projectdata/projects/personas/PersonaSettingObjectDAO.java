/*
 * Holds a list of PersonaSmallDAO items as a BaseDAO, with no other state apart from its static
 * key.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class PersonaSettingObjectDAO extends BaseDAO {

    public static String BUNDLE_KEY = "PersonaSettingObjectDAO";

    /**
     * Package-private; null until setPersonas runs.
     */
    List<PersonaSmallDAO> personas;

    public List<PersonaSmallDAO> getPersonas() {
        return personas;
    }

    public void setPersonas(List<PersonaSmallDAO> personas) {
        this.personas = personas;
    }
}
