/*
 * Holds the filter, paging and identity values for a request that fetches items by group type,
 * with a flag IsMine and many id lists that narrow the result. It has no logic of its own: callers
 * fill it through setters and read some values back through getters, and nothing is checked or
 * copied on the way in. Several fields, such as Tags, SourceSystems, the start and end dates,
 * IsMine and IncludeOnOrBeforeDueDate, have a setter but no getter here.
 */
package com.lormetra.indicators.data.models.requests;

import com.lormetra.indicators.data.models.Group;
import com.lormetra.indicators.data.models.OppProLoginNew;
import com.lormetra.indicators.data.models.SourceSystemData;

import java.util.ArrayList;
import java.util.List;

public class GetAllByGroupForMineRequestModel {
    /**
     * Primitive, so it is 0 until setGroupType is called, unlike the boxed fields below, which
     * start as null.
     */
    int GroupType;
    OppProLoginNew OppProLogin;
    /**
     * Starts as false rather than null, but setMine stores whatever Boolean it is given, including
     * null.
     */
    Boolean IsMine = false;
    String Keyword;
    /**
     * The list setters keep the caller's list reference rather than copying it, so later changes
     * to that list show up in this request.
     */
    ArrayList<Integer> StatusIds;
    ArrayList<Integer> TacticIds;

    public void setTags(ArrayList<String> tags) {
        Tags = tags;
    }

    ArrayList<String> Tags;

    public void setSourceSystems(List<SourceSystemData> sourceSystems) {
        SourceSystems = sourceSystems;
    }

    /**
     * Typed as List, so unlike the ArrayList fields it accepts any List implementation.
     */
    private java.util.List<SourceSystemData> SourceSystems;
    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Both dates are plain strings; nothing here checks their format or that StartDate comes
     * before EndDate.
     */
    String StartDate,EndDate;
    ArrayList<Integer> TypeIds;
    ArrayList<Integer> AssigneeStatusIds;
    ArrayList<Integer> AssignorStatusIds;
    ArrayList<Integer> TeamIds;
    ArrayList<Integer> CreatorIds;
    ArrayList<Integer> OwnerUserIds;
    ArrayList<Integer>FollowedByUserIds;
    ArrayList<Integer> OpportunityIds;
    ArrayList<Integer> CustomerIds;
    ArrayList<Integer> SalesJobIds;

    public void setMine(Boolean mine) {
        IsMine = mine;
    }

    Group GroupInfo;
    Boolean IsImportant;
    Boolean IsFollowed;
    String DueDate;
    /**
     * Stays null unless setIncludeOnOrBeforeDueDate is called, and has no getter in this class.
     */
    Boolean IncludeOnOrBeforeDueDate;
    Integer UserId;
    /**
     * The paging values are boxed and default to null; nothing here checks that they are set or
     * positive.
     */
    private Integer PageIndex;
    Integer PageSize;

    /**
     * Leaves every field at its default (GroupType 0, IsMine false, the rest null), so callers
     * must set each value they need.
     */
    public GetAllByGroupForMineRequestModel() {
    }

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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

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

    public ArrayList<Integer> getTypeIds() {
        return TypeIds;
    }

    public void setTypeIds(ArrayList<Integer> typeIds) {
        TypeIds = typeIds;
    }

    public ArrayList<Integer> getCreatorIds() {
        return CreatorIds;
    }

    public void setCreatorIds(ArrayList<Integer> creatorIds) {
        CreatorIds = creatorIds;
    }

    public void setOwnerUserIds(ArrayList<Integer> ownerUserIds) {
        OwnerUserIds = ownerUserIds;
    }

    public void setFollowedByUserIds(ArrayList<Integer> followedByUserIds) {
        FollowedByUserIds = followedByUserIds;
    }


    public void setOpportunityIds(ArrayList<Integer> opportunityIds) {
        OpportunityIds = opportunityIds;
    }

    public void setCustomerIds(ArrayList<Integer> customerIds) {
        CustomerIds = customerIds;
    }

    public void setSalesJobIds(ArrayList<Integer> salesJobIds) {
        SalesJobIds = salesJobIds;
    }

    /**
     * Returns the boxed value, which is null when never set; unboxing it straight into a boolean
     * would then throw NullPointerException, and the same holds for getFollowed.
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

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setIncludeOnOrBeforeDueDate(Boolean includeOnOrBeforeDueDate) {
        IncludeOnOrBeforeDueDate = includeOnOrBeforeDueDate;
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
     * Prints only some fields. Tags, SourceSystems, StartDate, EndDate, TypeIds, OwnerUserIds,
     * FollowedByUserIds, OpportunityIds, CustomerIds, SalesJobIds, IsMine and
     * IncludeOnOrBeforeDueDate do not appear, and unset fields print as null.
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
