/*
 * Plain holder for one attachment's metadata, filled through setters or by a deserializer matching
 * its field names, with a toString that renders most fields as text.
 */
package com.lormetra.indicators.data.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttachmentViewModel implements Serializable {


    /**
     * Capitalised field names are kept as written, so any name-based mapping must use these exact
     * spellings.
     */
    private String Name;
    private int fileType;
    private String type;
    private CreatedBy createdBy;
    private String FileUrl;
    private String CreationDate;
    private int Id;
    /**
     * Declared as ArrayList rather than List, so the getter and setter use the concrete type.
     */
    private ArrayList<AllowedAction> allowedActions;
    private long SizeInKB;
    /**
     * Has a getter but no setter, and nothing in this class assigns it, so it stays null unless
     * filled by deserialization.
     */
    private List<String> SharedWith;
    private boolean isLinked;

    public boolean isLinked() {
        return isLinked;
    }

    public void setLinked(boolean linked) {
        isLinked = linked;
    }

    public List<String> getSharedWith() {
        return SharedWith;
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

    /**
     * Lists every field except SharedWith; createdBy and allowedActions print through their own
     * toString, and null fields print as "null".
     */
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
