/*
 * Serializable filter request for deliverables. It combines paging (page number and size), a
 * search string, project and organization ids, a base DeliverablesPostObjectDAO filter and an
 * optional ExtrafilterObjectDeliverablesDAO. Every field is written through a setter and none has
 * a getter, so the class is filled in by the caller and read only as a whole.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesPostObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ExtrafilterObjectDeliverablesDAO;
import java.io.Serializable;

public class DeliverablesDoneCancelFilterPostDAO implements Serializable {

    /**
     * Set independently of extrafilterObject. The class accepts true here even when no extra
     * filter object has been set, and false alongside one.
     */
    private boolean applyExtrafilterObject;
    private int available;
    private ExtrafilterObjectDeliverablesDAO extrafilterObject;
    private boolean filterApplied;
    private DeliverablesPostObjectDAO filterObject;
    private int organizationId;
    /**
     * Page number and size are stored as given, with no range or sign check.
     */
    private int pageNum;
    private int pageSize;
    private int projectId;
    private String search;

    public void setApplyExtrafilterObject(boolean applyExtrafilterObject) {
        this.applyExtrafilterObject = applyExtrafilterObject;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setExtrafilterObject(ExtrafilterObjectDeliverablesDAO extrafilterObject) {
        this.extrafilterObject = extrafilterObject;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setFilterObject(DeliverablesPostObjectDAO filterObject) {
        this.filterObject = filterObject;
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

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
