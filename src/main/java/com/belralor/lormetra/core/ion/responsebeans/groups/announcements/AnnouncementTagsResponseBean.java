/*
 * Wraps a list of AnnouncementTag as one response bean; the constructor stores the given
 * reference, which the public field and the getter both expose, so edits made through either are
 * shared.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.announcements;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class AnnouncementTagsResponseBean extends BaseNetworkResponseBean {
    public ArrayList<AnnouncementTag> announcementTagsArrayList;

    public AnnouncementTagsResponseBean(ArrayList<AnnouncementTag> announcementTagsArrayList) {
        this.announcementTagsArrayList = announcementTagsArrayList;
    }

    public ArrayList<AnnouncementTag> getAnnouncementTagsArrayList() {
        return announcementTagsArrayList;
    }
}
