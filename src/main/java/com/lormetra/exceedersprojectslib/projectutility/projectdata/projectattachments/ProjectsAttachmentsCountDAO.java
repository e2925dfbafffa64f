/*
 * Response carrying two attachment tallies, public and private, each a plain int that reads 0
 * until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ProjectsAttachmentsCountDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ProjectsAttachmentsCountDAO";
    private int publicFilesCount;

    public int getPublicFilesCount() {
        return publicFilesCount;
    }

    public void setPublicFilesCount(int publicFilesCount) {
        this.publicFilesCount = publicFilesCount;
    }

    public int getPrivateFilesCount() {
        return privateFilesCount;
    }

    public void setPrivateFilesCount(int privateFilesCount) {
        this.privateFilesCount = privateFilesCount;
    }

    /**
     * Declared after the accessors that use it; in Java a field is visible to every method of its
     * class wherever it is declared.
     */
    private int privateFilesCount;
}
