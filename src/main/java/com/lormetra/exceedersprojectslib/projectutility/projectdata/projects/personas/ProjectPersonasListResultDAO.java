/*
 * Carries a list of personas as the result of a ResponseDAO, together with a
 * RequirementDetailCounts object. The two fields are set independently and nothing keeps the
 * counts in step with the list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.RequirementDetailCounts;

import java.util.List;

public class ProjectPersonasListResultDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ProjectPersonasListResultDAO";
    private List<PersonaDAO> result;
    /**
     * Typed as requirement detail counts even though the result is a persona list.
     */
    private RequirementDetailCounts otherObject;

    public RequirementDetailCounts getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(RequirementDetailCounts otherObject) {
        this.otherObject = otherObject;
    }

    public List<PersonaDAO> getResult() {
        return result;
    }

    public void setResult(List<PersonaDAO> result) {
        this.result = result;
    }

}
