/*
 * Extends ResponseDAO with a list of ProjectSettingDAO entries.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * Answer of api/Project/GetProjectSettings.
 */
public class ProjectSettingResultDAO extends ResponseDAO {

    /**
     * getResult returns this list itself, or null when none was set, so changes to the returned
     * list change this object's list.
     */
    private List<ProjectSettingDAO> result;

    public List<ProjectSettingDAO> getResult() {
        return result;
    }
}
