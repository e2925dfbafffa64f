/*
 * Response wrapper holding one ProjectsAttachmentsCountDAO as its result.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ProjectsAttachmentsResponseCountDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ProjectsAttachmentsResponseCountDAO";
    /**
     * Package-private, so classes in this package can read it without the getter; null until set.
     */
    ProjectsAttachmentsCountDAO result;

    public ProjectsAttachmentsCountDAO getResult() {
        return result;
    }

    public void setResult(ProjectsAttachmentsCountDAO result) {
        this.result = result;
    }

}
