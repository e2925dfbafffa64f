package com.belralor.lormetra.core.ion.model;

/**
 * The unread comments of one announcement, kept in preferences: how many there are and the id of
 * the notification that shows them, so that a new one replaces it.
 */
public class UnSeenAnnouncementCommentData {
    private int unSeenAnnouncementCommentsCount;
    private int lastNotificationId;

    public int getUnSeenAnnouncementCommentsCount() {
        return unSeenAnnouncementCommentsCount;
    }

    public void setUnSeenAnnouncementCommentsCount(int unSeenAnnouncementCommentsCount) {
        this.unSeenAnnouncementCommentsCount = unSeenAnnouncementCommentsCount;
    }

    public int getLastNotificationId() {
        return lastNotificationId;
    }

    public void setLastNotificationId(int lastNotificationId) {
        this.lastNotificationId = lastNotificationId;
    }
}
