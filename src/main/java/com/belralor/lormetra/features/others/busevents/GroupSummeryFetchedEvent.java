package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;

/** Posted once the selected group summary has been fetched. */
public class GroupSummeryFetchedEvent {

    private final GroupSummary groupSummary;

    public GroupSummeryFetchedEvent(GroupSummary groupSummary) {
        this.groupSummary = groupSummary;
    }

    public GroupSummary getGroupSummary() {
        return groupSummary;
    }
}
