/*
 * Holds the comments returned for an announcement; the constructor stores the given CommentsData
 * list reference and the getter returns that same list.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.announcements;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class AnnouncementCommentsResponseBean extends BaseNetworkResponseBean {

    private ArrayList<CommentsData> commentsDataArrayList;

    public AnnouncementCommentsResponseBean(ArrayList<CommentsData> commentsDataArrayList) {
        this.commentsDataArrayList = commentsDataArrayList;
    }

    public ArrayList<CommentsData> getCommentsDataArrayList() {
        return commentsDataArrayList;
    }
}
