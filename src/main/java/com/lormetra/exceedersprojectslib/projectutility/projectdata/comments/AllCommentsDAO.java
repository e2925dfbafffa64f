/*
 * Read-only view of one listed comment, the counterpart to the write-only AddCommentsPostDAO.
 * ResponseAllCommentsDAO carries a list of these.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.comments;

import java.io.Serializable;
import java.util.Date;

public class AllCommentsDAO implements Serializable {

    private String comment;
    private String commentFileId;
    private int commentId;
    private String commentType;
    /**
     * Date is mutable, and getDateOfComment returns the field itself. A caller that changes the
     * returned Date therefore changes this object too.
     */
    private Date dateOfComment;
    private String pictureUri;
    private String userName;

    public String getComment() {
        return comment;
    }

    public String getCommentFileId() {
        return commentFileId;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public Date getDateOfComment() {
        return dateOfComment;
    }

    public String getPictureUri() {
        return pictureUri;
    }

    public String getUserName() {
        return userName;
    }
}
