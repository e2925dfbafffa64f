package com.belralor.lormetra.core.ion.model;

/**
 * The unread announcements of the push notifications, kept in preferences: how many there are and
 * the id of the notification that shows them, so that a new one replaces it.
 */
public class UnSeenAnnouncementData {
    private int unSeenAnnouncementCount;
    private int lastNotificationId;

    public int getUnSeenAnnouncementCount() {
        return unSeenAnnouncementCount;
    }

    public void setUnSeenAnnouncementCount(int unSeenAnnouncementCount) {
        this.unSeenAnnouncementCount = unSeenAnnouncementCount;
    }

    public int getLastNotificationId() {
        return lastNotificationId;
    }

    public void setLastNotificationId(int lastNotificationId) {
        this.lastNotificationId = lastNotificationId;
    }
}
