/*
 * A special project with its owner, a total count, a completed count, its milestones and the
 * related application id.
 */
package com.valrelia.models.pwc;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PWCSpecialProjectsItemModel  implements Serializable {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String owner;
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    /**
     * Both counts are primitive ints, so missing values read as 0. Any share of completed over
     * total must guard against a zero total: 3 of 4 gives 75%, while 0 of 0 would divide by zero.
     */
    private int totalCount;
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    private int completedByCount;
    public int getCompletedByCount() { return completedByCount; }
    public void setCompletedByCount(int completedByCount) { this.completedByCount = completedByCount; }
    /**
     * Null until set, and the milestones keep whatever order the list was given.
     */
    private List<ESP_LIB_PWCMilestoneModel> milestones;
    public List<ESP_LIB_PWCMilestoneModel> getMilestones() { return milestones; }
    public void setMilestones(List<ESP_LIB_PWCMilestoneModel> milestones) { this.milestones = milestones; }
    private Integer applicationId;
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }


}
