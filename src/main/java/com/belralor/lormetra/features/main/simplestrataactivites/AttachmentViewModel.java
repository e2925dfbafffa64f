/*
 * Holds the display data for one attachment: file name, two type values, creator, URL, creation
 * date, id, size and the actions allowed on it. It is a mutable bean with no checks. Each setter
 * stores the value as given, and each getter returns it, with the list and the creator returned by
 * reference. It implements Serializable, so Java serialization also writes allowedActions and
 * createdBy, and both of those must then be serializable.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.CreatedBy;

import java.io.Serializable;
import java.util.ArrayList;

public class AttachmentViewModel implements Serializable {

    private boolean isLinked;
    private String Name;
    /**
     * fileType and type are separate fields, one an int and one a string, set independently with
     * no link kept between them.
     */
    private int fileType;
    private String type;
    private CreatedBy createdBy;
    private String FileUrl;
    private String CreationDate;
    private int Id;
    private ArrayList<AllowedAction> allowedActions;
    /**
     * Size in kilobytes as a long; it is 0 when never set.
     */
    private long SizeInKB;

    public boolean isLinked() {
        return isLinked;
    }

    public void setLinked(boolean linked) {
        isLinked = linked;
    }

    public ArrayList<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(ArrayList<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public long getSizeInKB() {
        return SizeInKB;
    }

    public void setSizeInKB(long sizeInKB) {
        SizeInKB = sizeInKB;
    }

    @Override
    public String toString() {
        return "AttachmentViewModel{" +
                "isLinked=" + isLinked +
                ", Name='" + Name + '\'' +
                ", fileType=" + fileType +
                ", type='" + type + '\'' +
                ", createdBy=" + createdBy +
                ", FileUrl='" + FileUrl + '\'' +
                ", CreationDate='" + CreationDate + '\'' +
                ", Id=" + Id +
                ", allowedActions=" + allowedActions +
                ", SizeInKB=" + SizeInKB +
                '}';
    }
}
