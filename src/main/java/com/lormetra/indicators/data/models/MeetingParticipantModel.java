package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * One row of the share-with list of an activity: a user or group (groupType), its name and e-mails, and
 * whether it is chosen. The row with id -1 stands for everyone.
 */
public class MeetingParticipantModel implements Serializable {
    private Integer id;
    private String name;
    private String position;
    private Integer groupType;
    private Integer type;
    private java.util.List<String> emails;
    private boolean isChecked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public java.util.List<String> getEmails() {
        return emails;
    }

    public void setEmails(java.util.List<String> emails) {
        this.emails = emails;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
