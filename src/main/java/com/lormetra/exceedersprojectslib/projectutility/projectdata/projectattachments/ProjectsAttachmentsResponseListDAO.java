/*
 * Response that returns a list of ProjectAttachmentsDAO entries together with public and private
 * file counts.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class ProjectsAttachmentsResponseListDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ProjectsAttachmentsResponseListDAO";
    /**
     * The counts are stored separately from the list; nothing here keeps them equal to how many
     * entries are public or private.
     */
    private int publicFilesCount;
    private int privateFilesCount;
    /**
     * Kept by reference and null until a list has been set.
     */
    private List<ProjectAttachmentsDAO> result;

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

    public List<ProjectAttachmentsDAO> getResult() {
        return result;
    }

    public void setResult(List<ProjectAttachmentsDAO> result) {
        this.result = result;
    }

}
