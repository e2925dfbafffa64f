/*
 * Serializable row model for a share-with list, holding a boolean isHeader flag along with a
 * user's picture URL, id, name, position and a HasClaimed flag.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

public class ShareWithUsersModel implements Serializable {
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * This field is public and also reachable through isHeader and setHeader, so it can be written
     * directly; as a primitive it is false for any row where setHeader was never called.
     */
    public boolean isHeader;
    private String ProfilePictureUrl;
    private Integer Id;
    private String Name;
    private String Position;
    /**
     * HasClaimed is also public and primitive, so it reads false unless set, whereas Id is an
     * Integer and stays null until it is assigned.
     */
    public boolean HasClaimed;

    public String getProfilePictureUrl() {
        return ProfilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        ProfilePictureUrl = profilePictureUrl;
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
