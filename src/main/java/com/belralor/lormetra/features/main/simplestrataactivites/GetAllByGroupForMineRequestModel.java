/*
 * Holds filter and paging criteria as a group type and group info, a login object, a keyword,
 * several id lists, two flags, a due date, a user id and page settings. The class holds no logic:
 * each setter stores its argument, the matching getter returns it unchanged, and toString renders
 * every field. Boxed fields start as null and so can stay unset, unlike GroupType.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Group;

import java.util.ArrayList;

public class GetAllByGroupForMineRequestModel {

    /**
     * A primitive int, so an unset group type reads as 0 rather than null.
     */
    int GroupType;


    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public OppProLoginNew getOppProLogin() {
        return OppProLogin;
    }

    public void setOppProLogin(OppProLoginNew oppProLogin) {
        OppProLogin = oppProLogin;
    }

    OppProLoginNew OppProLogin;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    /**
     * The list getters return the stored list itself, so adding to a returned list changes this
     * object's criteria.
     */
    public ArrayList<Integer> getStatusIds() {
        return StatusIds;
    }

    public void setStatusIds(ArrayList<Integer> statusIds) {
        StatusIds = statusIds;
    }

    public ArrayList<Integer> getTeamIds() {
        return TeamIds;
    }

    public void setTeamIds(ArrayList<Integer> teamIds) {
        TeamIds = teamIds;
    }

    public ArrayList<Integer> getTacticIds() {
        return TacticIds;
    }

    public void setTacticIds(ArrayList<Integer> tacticIds) {
        TacticIds = tacticIds;
    }

    public ArrayList<Integer> getCreatorIds() {
        return CreatorIds;
    }

    public void setCreatorIds(ArrayList<Integer> creatorIds) {
        CreatorIds = creatorIds;
    }

    /**
     * Returns the boxed flag, which is null until set; unboxing it into a boolean without a check
     * throws NullPointerException.
     */
    public Boolean getImportant() {
        return IsImportant;
    }

    public void setImportant(Boolean important) {
        IsImportant = important;
    }

    public Boolean getFollowed() {
        return IsFollowed;
    }

    public void setFollowed(Boolean followed) {
        IsFollowed = followed;
    }

    /**
     * DueDate is kept as plain text; no format is enforced here.
     */
    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public ArrayList<Integer> getAssigneeStatusIds() {
        return AssigneeStatusIds;
    }

    public void setAssigneeStatusIds(ArrayList<Integer> assigneeStatusIds) {
        AssigneeStatusIds = assigneeStatusIds;
    }

    public ArrayList<Integer> getAssignorStatusIds() {
        return AssignorStatusIds;
    }

    public void setAssignorStatusIds(ArrayList<Integer> assignorStatusIds) {
        AssignorStatusIds = assignorStatusIds;
    }

    public Group getGroupInfo() {
        return GroupInfo;
    }

    public void setGroupInfo(Group groupInfo) {
        GroupInfo = groupInfo;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    /**
     * Every field except PageIndex has package access, so classes in this package can read and
     * write them without the accessors.
     */
    String Keyword;
    ArrayList<Integer> StatusIds;
    ArrayList<Integer> AssigneeStatusIds;
    ArrayList<Integer> AssignorStatusIds;
    ArrayList<Integer> TeamIds;
    ArrayList<Integer> TacticIds;
    ArrayList<Integer> CreatorIds;
    Group GroupInfo;
    /**
     * IsImportant and IsFollowed are reached through getImportant/setImportant and
     * getFollowed/setFollowed.
     */
    Boolean IsImportant,IsFollowed;
    String DueDate;
    Integer UserId,PageSize;
    private Integer PageIndex;

    /**
     * Lists every field by hand, so a new field must also be added here to appear in the output;
     * strings are wrapped in single quotes and nulls print as null.
     */
    @Override
    public String toString() {
        return "GetAllByGroupForMineRequestModel{" +
                "GroupType=" + GroupType +
                ", OppProLogin=" + OppProLogin +
                ", Keyword='" + Keyword + '\'' +
                ", StatusIds=" + StatusIds +
                ", AssigneeStatusIds=" + AssigneeStatusIds +
                ", AssignorStatusIds=" + AssignorStatusIds +
                ", TeamIds=" + TeamIds +
                ", TacticIds=" + TacticIds +
                ", CreatorIds=" + CreatorIds +
                ", GroupInfo=" + GroupInfo +
                ", IsImportant=" + IsImportant +
                ", IsFollowed=" + IsFollowed +
                ", DueDate='" + DueDate + '\'' +
                ", UserId=" + UserId +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                '}';
    }
}
