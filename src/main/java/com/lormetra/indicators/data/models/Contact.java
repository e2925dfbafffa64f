package com.lormetra.indicators.data.models;

import android.net.Uri;

import java.io.Serializable;

/**
 * A person shown as a chip in the share-with field: the id of the user (or "-1" for everyone), names and an
 * optional picture. Two contacts are the same chip when their ids match.
 */
public class Contact implements Serializable {
    private final String id;
    private final String firstName;
    private final String lastName;
    private final String displayName;
    private final transient Uri avatarUri;

    public Contact(String id, String firstName, String lastName, String displayName, Uri avatarUri) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.avatarUri = avatarUri;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Contact && (id == null ? ((Contact) o).id == null : id.equals(((Contact) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
