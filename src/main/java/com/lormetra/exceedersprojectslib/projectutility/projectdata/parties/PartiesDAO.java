/*
 * Write-only request for one page of parties within a single project, with a page number, page
 * size and search text. Unlike GetAllPartiesDAO, it takes a projectId and has no active-only flag.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.parties;

import java.io.Serializable;

public class PartiesDAO implements Serializable {

    private int pageNum;
    private int pageSize;
    private int projectId;
    private String search;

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
