/*
 * Write-only holder for a new comment: its text, an optional file id and type, the date as a
 * string, the target entity and module, a parent comment id, and the author's id and name. No
 * getters exist, so the fields cannot be read back through this class.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.comments;

import java.io.Serializable;

public class AddCommentsPostDAO implements Serializable {

    private String comment;
    private String commentFileId;
    private String commentType;
    /**
     * The date is a String here, while AllCommentsDAO holds a Date. Any formatting is done by the
     * caller before setting.
     */
    private String dateOfComment;
    private int entityId;
    private String module;
    /**
     * parentCommentId is an int, so when it is never set it reads as 0, not null.
     */
    private int parentCommentId;
    private int userId;
    private String userName;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentFileId(String commentFileId) {
        this.commentFileId = commentFileId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setDateOfComment(String dateOfComment) {
        this.dateOfComment = dateOfComment;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
