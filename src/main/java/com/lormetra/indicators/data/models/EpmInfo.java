package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a linked project-management system says of an activity: its task and parent project (id and name), and the target,
 * actual and effort values as the system writes them (text, the unit last).
 */
public class EpmInfo implements Serializable {
    @SerializedName("TaskId")
    private String TaskId;
    @SerializedName("ParentProjectId")
    private String ParentProjectId;
    @SerializedName("ParentProjectName")
    private String ParentProjectName;
    @SerializedName("Target")
    private String Target;
    @SerializedName("Actual")
    private String Actual;
    @SerializedName("Efforts")
    private String Efforts;

    public String getTaskId() {
        return TaskId;
    }

    public String getParentProjectId() {
        return ParentProjectId;
    }

    public String getParentProjectName() {
        return ParentProjectName;
    }

    public String getTarget() {
        return Target;
    }

    public String getActual() {
        return Actual;
    }

    public String getEfforts() {
        return Efforts;
    }

}
