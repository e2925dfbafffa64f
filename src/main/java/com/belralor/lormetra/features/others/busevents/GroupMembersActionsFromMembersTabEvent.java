/*
 * Carries the same member, action and sub-group flag as the admins-tab event, reusing its
 * ActionType, and can also hold a list of admin role strings. Which constructor is used decides
 * whether that list is present.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.core.ion.responsebeans.members.Member;

import java.util.ArrayList;

public class GroupMembersActionsFromMembersTabEvent {

    private Member memberObject;
    private GroupMembersActionsFromAdminsTabEvent.ActionType actionType;
    private boolean isFromSubGroup;
    /**
     * Only the four-argument constructor sets this, so it stays null when the three-argument one
     * is used.
     */
    private ArrayList<String> adminRoles;


    /**
     * The list is stored by reference, so later changes by the caller are visible to whoever
     * receives the event.
     */
    public GroupMembersActionsFromMembersTabEvent(Member memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType actionType, boolean isFromSubGroup,ArrayList<String> adminRoles) {
        this.memberObject = memberObject;
        this.actionType = actionType;
        this.isFromSubGroup = isFromSubGroup;
        this.adminRoles = adminRoles;
    }

    public GroupMembersActionsFromMembersTabEvent(Member memberObject, GroupMembersActionsFromAdminsTabEvent.ActionType actionType, boolean isFromSubGroup) {
        this.memberObject = memberObject;
        this.actionType = actionType;
        this.isFromSubGroup = isFromSubGroup;
    }

    /**
     * There is no setter for the roles, so this returns null unless the four-argument constructor
     * was used.
     */
    public   ArrayList<String> getAdminRole() {
        return adminRoles;
    }

    public Member getMemberObject() {
        return memberObject;
    }

    public void setMemberObject(Member memberObject) {
        this.memberObject = memberObject;
    }

    public GroupMembersActionsFromAdminsTabEvent.ActionType getActionType() {
        return actionType;
    }

    public void setActionType(GroupMembersActionsFromAdminsTabEvent.ActionType actionType) {
        this.actionType = actionType;
    }

    public boolean isFromSubGroup() {
        return isFromSubGroup;
    }

    public void setFromSubGroup(boolean fromSubGroup) {
        isFromSubGroup = fromSubGroup;
    }
}
