/*
 * A mutable row that a picker fills through setters and hands back to the form, which reads only
 * the fields it needs. It has no Gson annotations, so any JSON mapping uses the field names as
 * written. Because it is Serializable, writing it out also needs the GroupList in keyResult and
 * the emails list to be serializable, or NotSerializableException is thrown.
 */
package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * One row of a picker list (a user, customer, board, job, number...): its id and name, with what the chosen
 * row carries back to the form (email, weight, condition, unit, the key result it belongs to).
 */
public class LookUpDAO implements Serializable {
    /**
     * id is a primitive and reads 0 when unset. stringId is a separate text id that nothing here
     * keeps in step with it.
     */
    private int id;
    private String name;
    /**
     * These are boxed Integers, so null means not given, and unboxing one into an int throws
     * NullPointerException.
     */
    private Integer weight;
    private Integer condition;
    private String email;
    /**
     * email and emails are independent fields, and setting one leaves the other unchanged.
     */
    private java.util.List<String> emails;
    private Integer appType;
    private GroupList keyResult;
    private String stringId;
    private String unit;
    private Integer type;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public java.util.List<String> getEmails() {
        return emails;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getEmails.
     */
    public void setEmails(java.util.List<String> emails) {
        this.emails = emails;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public GroupList getKeyResult() {
        return keyResult;
    }

    public void setKeyResult(GroupList keyResult) {
        this.keyResult = keyResult;
    }

    public String getStringId() {
        return stringId;
    }

    public void setStringId(String stringId) {
        this.stringId = stringId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
