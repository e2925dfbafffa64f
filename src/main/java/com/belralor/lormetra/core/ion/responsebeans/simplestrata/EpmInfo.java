/*
 * Holds a task's efforts, target and actual values, its task id, its parent project id and name,
 * and a reporting cut-off date. All are plain strings with getters and setters. SerializedName
 * maps the capitalised JSON keys onto the fields.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpmInfo implements Serializable {

    /**
     * Values are kept as raw strings with no parsing or number conversion here. Any arithmetic on
     * efforts, target or actual must convert them first.
     */
    @SerializedName("Efforts")
    @Expose
    private String Efforts;

    @SerializedName("Target")
    @Expose
    private String Target;

    @SerializedName("Actual")
    @Expose
    private String Actual;

    @SerializedName("TaskId")
    @Expose
    private String taskId;

    @SerializedName("ParentProjectId")
    @Expose
    private String parentProjectId;

    @SerializedName("ParentProjectName")
    @Expose
    private String parentProjectName;

    /**
     * This field has no SerializedName or Expose. Gson matches it by its own name, and skips it
     * entirely when configured to include only Expose-annotated fields.
     */
    private String ReportingCutOffDate;

    public String getReportingCutOffDate() {
        return ReportingCutOffDate;
    }

    public void setReportingCutOffDate(String reportingCutOffDate) {
        ReportingCutOffDate = reportingCutOffDate;
    }

    public String getEfforts() {
        return Efforts;
    }

    public void setEfforts(String efforts) {
        Efforts = efforts;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getActual() {
        return Actual;
    }

    public void setActual(String actual) {
        Actual = actual;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getParentProjectId() {
        return parentProjectId;
    }

    public void setParentProjectId(String parentProjectId) {
        this.parentProjectId = parentProjectId;
    }

    public String getParentProjectName() {
        return parentProjectName;
    }

    public void setParentProjectName(String parentProjectName) {
        this.parentProjectName = parentProjectName;
    }

}
