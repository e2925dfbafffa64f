package com.belralor.lormetra.core.ion.responsebeans.groups;

import com.belralor.lormetra.core.ion.responsebeans.members.Member;

/**
 * A request to join a group: its instance, when it was received (ISO 8601, UTC) and who asked.
 */
public class GroupJoinRequestData {
    public String InstanceId;
    public String RecievedOn;
    public Member RequesterInformation;
}
