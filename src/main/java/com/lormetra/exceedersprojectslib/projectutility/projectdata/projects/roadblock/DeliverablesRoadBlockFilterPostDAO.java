/*
 * Holds a paged search over deliverables as a serializable object: an organization id, a list of
 * deliverable ids, search text, and available and total size counters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import java.io.Serializable;
import java.util.List;

public class DeliverablesRoadBlockFilterPostDAO implements Serializable {

    private int available;
    private List<Integer> deliverableIds;
    private int organizationId;
    private int pageNum;
    private int pageSize;
    private String search;
    private int totalSize;

    public int getAvailable() {
        return available;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to the list show up in this
     * object.
     */
    public List<Integer> getDeliverableIds() {
        return deliverableIds;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * totalSize and available are plain ints, and no relation is enforced between them or with the
     * page values.
     */
    public int getTotalSize() {
        return totalSize;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setDeliverableIds(List<Integer> deliverableIds) {
        this.deliverableIds = deliverableIds;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
