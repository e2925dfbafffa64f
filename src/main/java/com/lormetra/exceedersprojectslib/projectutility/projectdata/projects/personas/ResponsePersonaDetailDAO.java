/*
 * Holds a single PersonaDAO as its result, in a class that extends BaseDAO and not ResponseDAO.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ResponsePersonaDetailDAO extends BaseDAO {
    public static String BUNDLE_KEY = "ResponseBugsDetailDAO";
    private PersonaDAO result;

    public PersonaDAO getResult() {
        return result;
    }

    public void setResult(PersonaDAO result) {
        this.result = result;
    }


}
