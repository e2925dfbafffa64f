/*
 * Maps one team record from JSON with Gson, binding each field to the key in its SerializedName.
 * Fields are boxed types, so a key missing from the payload leaves null rather than 0 or false.
 * The type nests itself through parentTeam and subTeams, so one payload can describe a chain or
 * tree of teams, and teamRollups links to TeamRollup records. Accessors read and write fields
 * directly, with no validation, defaulting or copying.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Team {

    @SerializedName("TeamId")
    @Expose
    private Integer TeamId;
    @SerializedName("TeamName")
    @Expose
    private String TeamName;

    @SerializedName("TeamPurpose")
    @Expose
    private String TeamPurpose;

    /**
     * The parent appears two ways, as this id and as the nested parentTeam object. Nothing in this
     * class keeps the two in agreement.
     */
    @SerializedName("TeamParent_TeamId")
    @Expose
    private Integer TeamParent_TeamId;

    /**
     * Gson fills this recursively from a nested object, so a nested JSON chain builds a matching
     * chain of Team objects. It stays null when the key is absent.
     */
    @SerializedName("parentTeam")
    @Expose
    private Team parentTeam;

    @SerializedName("Weight")
    @Expose
    private Integer Weight;

    @SerializedName("rollupType")
    @Expose
    private Integer rollupType;

    @SerializedName("TeamScore")
    @Expose
    private Integer TeamScore;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing.
     */
    @SerializedName("NavigationType")
    @Expose
    private Boolean NavigationType;

    @SerializedName("TeamDeleted")
    @Expose
    private Boolean TeamDeleted;
    @SerializedName("TeamEnabled")
    @Expose
    private Boolean TeamEnabled;
    /**
     * Reached through getShortcut and setShortcut, whose names drop the Is prefix.
     */
    @SerializedName("IsShortcut")
    @Expose
    private Boolean IsShortcut;
    @SerializedName("TeamLeader_UserId")
    @Expose
    private Integer TeamLeader_UserId;



    @SerializedName("AttachmentCount")
    @Expose
    private Integer AttachmentCount;
    @SerializedName("teamType")
    @Expose
    private Integer teamType;
    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("CreationDate")
    @Expose
    private String CreationDate;
    @SerializedName("LabelGroupId")
    @Expose
    private Integer LabelGroupId;
    @SerializedName("ExpectationCount")
    @Expose
    private Integer ExpectationCount;
    @SerializedName("UnReadExpectationCount")
    @Expose
    private Integer UnReadExpectationCount;
    @SerializedName("GOOBCount")
    @Expose
    private Integer GOOBCount;
    @SerializedName("TacticCount")
    @Expose
    private Integer TacticCount;
    @SerializedName("TeamCount")
    @Expose
    private Integer TeamCount;
    @SerializedName("KeyPointCount")
    @Expose
    private Integer KeyPointCount;

    @SerializedName("CheckPointCount")
    @Expose
    private Integer CheckPointCount;
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("TeamNotes")
    @Expose
    private String TeamNotes;

    @SerializedName("ParentName")
    @Expose
    private String ParentName;
    /**
     * A single AllowedAction object here, unlike the list Tactic holds under the same field name.
     */
    @SerializedName("AllowedActions")
    @Expose
    private AllowedAction AllowedActions;

    /**
     * Child teams as nested Team objects, each of which may carry its own subTeams. A missing key
     * gives null, not an empty list.
     */
    @SerializedName("subTeams")
    @Expose
    private ArrayList<Team> subTeams;

    @SerializedName("UserProfilePictureUrl")
    @Expose
    private String UserProfilePictureUrl;
    @SerializedName("FieldCount")
    @Expose
    private Integer FieldCount;
    @SerializedName("RelationCount")
    @Expose
    private Integer RelationCount;
    @SerializedName("IndicatorCount")
    @Expose
    private Integer IndicatorCount;
    @SerializedName("RatedIndicatorCount")
    @Expose
    private Integer RatedIndicatorCount;
    @SerializedName("SharedWithUserCount")
    @Expose
    private Integer SharedWithUserCount;
    @SerializedName("KeyResultCount")
    @Expose
    private Integer KeyResultCount;
    @SerializedName("MeasureCount")
    @Expose
    private Integer MeasureCount;
    @SerializedName("CreatedBy_UserId")
    @Expose
    private Integer CreatedBy_UserId;
    @SerializedName("TeamOrganization_OrganizationId")
    @Expose
    private Integer TeamOrganization_OrganizationId;
    @SerializedName("TeamIsPrivate")
    @Expose
    private Boolean TeamIsPrivate;
    /**
     * Rollup records parsed from the teamRollups array, each a TeamRollup with its own two team
     * ids and weight.
     */
    @SerializedName("teamRollups")
    @Expose
    private ArrayList<TeamRollup> teamRollups;
    /**
     * BigDecimal, so Gson reads the JSON number from its text without passing it through double.
     */
    @SerializedName("Rank")
    @Expose
    private BigDecimal Rank;
    @SerializedName("organization")
    @Expose
    private Organization organization;

    /**
     * Declared as ArrayList here, while Tactic keeps its tags as a List.
     */
    @SerializedName("tags")
    @Expose
    private ArrayList<Tag> tags;

    public Integer getTeamId() {
        return TeamId;
    }

    public void setTeamId(Integer teamId) {
        TeamId = teamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getTeamPurpose() {
        return TeamPurpose;
    }

    public void setTeamPurpose(String teamPurpose) {
        TeamPurpose = teamPurpose;
    }

    public Integer getTeamParent_TeamId() {
        return TeamParent_TeamId;
    }

    public void setTeamParent_TeamId(Integer teamParent_TeamId) {
        TeamParent_TeamId = teamParent_TeamId;
    }

    /**
     * Returns the nested parent object as parsed, or null. It is not looked up from
     * TeamParent_TeamId.
     */
    public Team getParentTeam() {
        return parentTeam;
    }

    public void setParentTeam(Team parentTeam) {
        this.parentTeam = parentTeam;
    }

    public Integer getWeight() {
        return Weight;
    }

    public void setWeight(Integer weight) {
        Weight = weight;
    }

    public Integer getRollupType() {
        return rollupType;
    }

    public void setRollupType(Integer rollupType) {
        this.rollupType = rollupType;
    }

    public Integer getTeamScore() {
        return TeamScore;
    }

    public void setTeamScore(Integer teamScore) {
        TeamScore = teamScore;
    }

    /**
     * Returns the boxed value. Assigning it to a primitive boolean throws NullPointerException
     * when the key was missing.
     */
    public Boolean getNavigationType() {
        return NavigationType;
    }

    public void setNavigationType(Boolean navigationType) {
        NavigationType = navigationType;
    }

    /**
     * Null when the key was absent, so compare with Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getTeamDeleted() {
        return TeamDeleted;
    }

    public void setTeamDeleted(Boolean teamDeleted) {
        TeamDeleted = teamDeleted;
    }

    public Boolean getTeamEnabled() {
        return TeamEnabled;
    }

    public void setTeamEnabled(Boolean teamEnabled) {
        TeamEnabled = teamEnabled;
    }

    /**
     * Returns IsShortcut; it may be null like the other Boolean fields.
     */
    public Boolean getShortcut() {
        return IsShortcut;
    }

    public void setShortcut(Boolean shortcut) {
        IsShortcut = shortcut;
    }

    public Integer getTeamLeader_UserId() {
        return TeamLeader_UserId;
    }

    public void setTeamLeader_UserId(Integer teamLeader_UserId) {
        TeamLeader_UserId = teamLeader_UserId;
    }

    public Integer getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(Integer attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    public Integer getTeamType() {
        return teamType;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public Integer getLabelGroupId() {
        return LabelGroupId;
    }

    public void setLabelGroupId(Integer labelGroupId) {
        LabelGroupId = labelGroupId;
    }

    public Integer getExpectationCount() {
        return ExpectationCount;
    }

    public void setExpectationCount(Integer expectationCount) {
        ExpectationCount = expectationCount;
    }

    public Integer getUnReadExpectationCount() {
        return UnReadExpectationCount;
    }

    public void setUnReadExpectationCount(Integer unReadExpectationCount) {
        UnReadExpectationCount = unReadExpectationCount;
    }

    public Integer getGOOBCount() {
        return GOOBCount;
    }

    public void setGOOBCount(Integer GOOBCount) {
        this.GOOBCount = GOOBCount;
    }

    public Integer getTacticCount() {
        return TacticCount;
    }

    public void setTacticCount(Integer tacticCount) {
        TacticCount = tacticCount;
    }

    public Integer getTeamCount() {
        return TeamCount;
    }

    public void setTeamCount(Integer teamCount) {
        TeamCount = teamCount;
    }

    public Integer getKeyPointCount() {
        return KeyPointCount;
    }

    public void setKeyPointCount(Integer keyPointCount) {
        KeyPointCount = keyPointCount;
    }

    public Integer getCheckPointCount() {
        return CheckPointCount;
    }

    public void setCheckPointCount(Integer checkPointCount) {
        CheckPointCount = checkPointCount;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTeamNotes() {
        return TeamNotes;
    }

    public void setTeamNotes(String teamNotes) {
        TeamNotes = teamNotes;
    }


    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public AllowedAction getAllowedActions() {
        return AllowedActions;
    }

    public void setAllowedActions(AllowedAction allowedActions) {
        AllowedActions = allowedActions;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * team.
     */
    public ArrayList<Team> getSubTeams() {
        return subTeams;
    }

    /**
     * Stores the given reference as is; a null argument clears the children.
     */
    public void setSubTeams(ArrayList<Team> subTeams) {
        this.subTeams = subTeams;
    }

    public String getUserProfilePictureUrl() {
        return UserProfilePictureUrl;
    }

    public void setUserProfilePictureUrl(String userProfilePictureUrl) {
        UserProfilePictureUrl = userProfilePictureUrl;
    }

    public Integer getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(Integer fieldCount) {
        FieldCount = fieldCount;
    }

    public Integer getRelationCount() {
        return RelationCount;
    }

    public void setRelationCount(Integer relationCount) {
        RelationCount = relationCount;
    }

    public Integer getIndicatorCount() {
        return IndicatorCount;
    }

    public void setIndicatorCount(Integer indicatorCount) {
        IndicatorCount = indicatorCount;
    }

    public Integer getRatedIndicatorCount() {
        return RatedIndicatorCount;
    }

    public void setRatedIndicatorCount(Integer ratedIndicatorCount) {
        RatedIndicatorCount = ratedIndicatorCount;
    }

    public Integer getSharedWithUserCount() {
        return SharedWithUserCount;
    }

    public void setSharedWithUserCount(Integer sharedWithUserCount) {
        SharedWithUserCount = sharedWithUserCount;
    }

    public Integer getKeyResultCount() {
        return KeyResultCount;
    }

    public void setKeyResultCount(Integer keyResultCount) {
        KeyResultCount = keyResultCount;
    }

    public Integer getMeasureCount() {
        return MeasureCount;
    }

    public void setMeasureCount(Integer measureCount) {
        MeasureCount = measureCount;
    }

    public Integer getCreatedBy_UserId() {
        return CreatedBy_UserId;
    }

    public void setCreatedBy_UserId(Integer createdBy_UserId) {
        CreatedBy_UserId = createdBy_UserId;
    }

    public Integer getTeamOrganization_OrganizationId() {
        return TeamOrganization_OrganizationId;
    }

    public void setTeamOrganization_OrganizationId(Integer teamOrganization_OrganizationId) {
        TeamOrganization_OrganizationId = teamOrganization_OrganizationId;
    }

    public Boolean getTeamIsPrivate() {
        return TeamIsPrivate;
    }

    public void setTeamIsPrivate(Boolean teamIsPrivate) {
        TeamIsPrivate = teamIsPrivate;
    }

    /**
     * Returns the live list, or null when the payload had no teamRollups.
     */
    public ArrayList<TeamRollup> getTeamRollups() {
        return teamRollups;
    }

    public void setTeamRollups(ArrayList<TeamRollup> teamRollups) {
        this.teamRollups = teamRollups;
    }

    public BigDecimal getRank() {
        return Rank;
    }

    public void setRank(BigDecimal rank) {
        Rank = rank;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    /**
     * Returns the stored list reference, or null when no tags key was present.
     */
    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }
}
