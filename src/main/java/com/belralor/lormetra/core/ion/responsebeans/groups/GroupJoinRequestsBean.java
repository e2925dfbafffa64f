/*
 * Wraps the GroupJoinRequestData list as one response bean; the list is fixed at construction by
 * the final field and returned as the same reference, not a copy.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The pending requests to join a group.
 */
public class GroupJoinRequestsBean extends BaseNetworkResponseBean {

    private final ArrayList<GroupJoinRequestData> groupJoinRequestList;

    public GroupJoinRequestsBean(ArrayList<GroupJoinRequestData> groupJoinRequestList) {
        this.groupJoinRequestList = groupJoinRequestList;
    }

    public ArrayList<GroupJoinRequestData> getGroupJoinRequestList() {
        return groupJoinRequestList;
    }
}
