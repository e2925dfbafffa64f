/*
 * Holds one responsibility matrix entry: its id and title, a description, the four role values
 * (responsible, accountable, consulted and informed), and a user action string. Each field has a
 * plain getter and setter, so the object can be filled, read and changed freely. Every value,
 * including resMatId, is a string, so the id is not checked as a number here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class MatrixDAO implements Serializable {

    public static String BUNDLE_KEY = "MatrixDAO";
    private String accountable;
    private String consulted;
    private String description;
    private String informed;
    /**
     * Kept as a String, unlike the Integer resMatIds list in GetMatrixPost, so matching an entry
     * against that list needs a conversion, for example "12" to 12.
     */
    private String resMatId;
    private String responsible;
    private String title;
    private String userAction;

    public String getAccountable() {
        return accountable;
    }

    public String getConsulted() {
        return consulted;
    }

    public String getDescription() {
        return description;
    }

    public String getInformed() {
        return informed;
    }

    public String getResMatId() {
        return resMatId;
    }

    public String getResponsible() {
        return responsible;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setAccountable(String accountable) {
        this.accountable = accountable;
    }

    public void setConsulted(String consulted) {
        this.consulted = consulted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInformed(String informed) {
        this.informed = informed;
    }

    public void setResMatId(String resMatId) {
        this.resMatId = resMatId;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
