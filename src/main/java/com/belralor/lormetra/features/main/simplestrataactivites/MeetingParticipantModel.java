package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;
import java.util.List;

/**
 * One row of an activity's share-with or participants list: a user or group (groupType, type), its name, position
 * and e-mails, and whether it is chosen. The row with id -1 stands for everyone; a row may come without an id.
 */
public class MeetingParticipantModel implements Serializable {
    private Integer id;
    private String name;
    private String position;
    private Integer groupType;
    private Integer type;
    private List<String> emails;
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

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
