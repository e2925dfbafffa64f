/*
 * Adds a file name, size and type to whatever BaseDAO holds, with a getter and a setter for each.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.comments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class AttachmentCommentsDAO extends BaseDAO {

    private String fileName;
    /**
     * fileSize is an int, so its largest value is 2147483647. ProjectAttachmentsDAO keeps its file
     * size as a String instead.
     */
    private int fileSize;
    private String fileType;

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
