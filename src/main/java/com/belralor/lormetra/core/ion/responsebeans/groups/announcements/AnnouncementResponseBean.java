/*
 * Wraps a list of AnnouncementData as one response bean; the public, non-final field can be read
 * or replaced directly, and the getter returns that same reference.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.announcements;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class AnnouncementResponseBean extends BaseNetworkResponseBean {
    public ArrayList<AnnouncementData> announcementDataArrayList;

    public AnnouncementResponseBean(ArrayList<AnnouncementData> announcementDataArrayList) {
        this.announcementDataArrayList = announcementDataArrayList;
    }

    public ArrayList<AnnouncementData> getAnnouncementDataArrayList() {
        return announcementDataArrayList;
    }
}
