/*
 * Serializable entry holding a user's Id, Name, Position, profile picture URL and HasClaimed flag,
 * plus an isHeader flag, all set and read through plain accessors with no checks.
 */
package com.lormetra.indicators.data.models;

import java.io.Serializable;

public class ShareWithUsersModel implements Serializable {

    /**
     * The primitive flags isHeader and HasClaimed default to false, while Id and the strings stay
     * null until set.
     */
    private boolean isHeader;
    private Integer Id;
    private String Name;
    private String Position;

    public String getProfilePictureUrl() {
        return ProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        ProfilePictureUrl = profilePictureUrl;
    }

    private String ProfilePictureUrl;
    private boolean HasClaimed;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public boolean isHasClaimed() {
        return HasClaimed;
    }

    public void setHasClaimed(boolean hasClaimed) {
        HasClaimed = hasClaimed;
    }


}
