/*
 * Wraps the group ids returned for an app; the getter hands back the same list reference passed to
 * the constructor, which may be null.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class GroupsByAppIdResponseBean extends BaseNetworkResponseBean {
    private final ArrayList<String> groupIds;

    public GroupsByAppIdResponseBean(ArrayList<String> groupIds) {
        this.groupIds = groupIds;
    }

    public ArrayList<String> getGroupIds() {
        return groupIds;
    }
}
