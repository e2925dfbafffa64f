/*
 * Pairs an announcement's id with the kind of change, both fixed at construction. Receivers branch
 * on the enum to tell a new announcement from a new comment on an existing one.
 */
package com.belralor.lormetra.features.others.busevents;

/** Posted when an announcement was created or commented on. */
public class AnnouncementEvent {

    public enum AnnouncementType {
        NEW_ANNOUNCEMENT, COMMENT_ANNOUNCEMENT
    }

    private final String announcementId;
    private final AnnouncementType announcementType;

    public AnnouncementEvent(String announcementId, AnnouncementType announcementType) {
        this.announcementId = announcementId;
        this.announcementType = announcementType;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public AnnouncementType getAnnouncementType() {
        return announcementType;
    }
}
