/*
 * Describes a paged search over communication plans: page number and size, a search string, an
 * available value, and a list of plan ids. All five values are set only. The id list is kept by
 * reference rather than copied.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCommunicationPost implements Serializable {

    private int available;
    private ArrayList<Integer> commPlanIds;
    private int pageNum;
    private int pageSize;
    private String search;

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setCommPlanIds(ArrayList<Integer> commPlanIds) {
        this.commPlanIds = commPlanIds;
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
}
