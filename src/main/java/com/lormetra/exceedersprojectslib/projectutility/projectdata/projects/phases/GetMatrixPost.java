/*
 * Describes a paged search over matrix entries: page number and size, a search string, an
 * available value, and a list of resMatIds. All five values are set only, and the id list is kept
 * by reference rather than copied.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMatrixPost implements Serializable {

    private int available;
    private int pageNum;
    private int pageSize;
    private ArrayList<Integer> resMatIds;
    private String search;

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResMatIds(ArrayList<Integer> resMatIds) {
        this.resMatIds = resMatIds;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
