/*
 * A mutable message that pairs a member with one of four membership actions and a sub-group flag.
 * Its nested ActionType enum is also used by GroupMembersActionsFromMembersTabEvent, so both
 * events share one set of actions.
 */
package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.core.ion.responsebeans.members.Member;

public class GroupMembersActionsFromAdminsTabEvent {

    private Member memberObject;
    private ActionType actionType;
    private boolean isFromSubGroup;


    /**
     * Adding or renaming a constant here also changes the actions available to the members-tab
     * event.
     */
    public enum ActionType {
        REMOVE_ADMIN, ADD_AS_ADMIN, REMOVE_FROM_GROUP, EDIT_TITLE
    }

    /**
     * No argument is checked, so a receiver may see a null member or a null action type.
     */
    public GroupMembersActionsFromAdminsTabEvent(Member memberObject, ActionType actionType, boolean isFromSubGroup) {
        this.memberObject = memberObject;
        this.actionType = actionType;
        this.isFromSubGroup = isFromSubGroup;
    }

    public Member getMemberObject() {
        return memberObject;
    }

    public void setMemberObject(Member memberObject) {
        this.memberObject = memberObject;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public boolean isFromSubGroup() {
        return isFromSubGroup;
    }

    /**
     * The setter drops the "is" prefix, following the JavaBean convention for boolean properties.
     */
    public void setFromSubGroup(boolean fromSubGroup) {
        isFromSubGroup = fromSubGroup;
    }
}
