/*
 * Write-only paging request: a page number, page size and search text, each set through a setter;
 * the numbers default to 0 and the search to null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsAllContainerPostDAO implements Serializable {

    private int pageNum;
    private int pageSize;
    private String search;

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
