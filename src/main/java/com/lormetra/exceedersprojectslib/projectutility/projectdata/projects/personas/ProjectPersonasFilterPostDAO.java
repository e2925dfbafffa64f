/*
 * Holds paging and search state for listing a project's personas, with a static key naming the
 * class. Unlike the filter-post classes that extend BaseDAO, it implements Serializable directly
 * and has no filter objects.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas;

import java.io.Serializable;

public class ProjectPersonasFilterPostDAO implements Serializable {

    public static String BUNDLE_KEY = "ProjectPersonasFilterPostDAO";
    private int available;
    private int pageNum;
    /**
     * pageSize, projectId and search are write-only here, while available, pageNum and totalSize
     * can also be read; all the ints default to 0.
     */
    private int pageSize;
    private int projectId;
    private String search;
    private int totalSize;

    public int getAvailable() {
        return available;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setAvailable(int available) {
        this.available = available;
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

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
