/*
 * Carries one persona id as a Serializable BaseDAO.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class PersonaDetailPOST extends BaseDAO implements Serializable {

    /**
     * The field is public, so it can be read or written without the accessors; it defaults to 0.
     */
    public int personaId;

    public int getPersonaId() {
        return personaId;
    }

    public void setPersonaId(int personaId) {
        this.personaId = personaId;
    }
}
