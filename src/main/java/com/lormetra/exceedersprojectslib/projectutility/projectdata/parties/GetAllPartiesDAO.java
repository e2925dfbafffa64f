/*
 * Write-only request for one page of parties, with a search string and an active-only flag. No
 * getters exist, so nothing here reads the fields back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.parties;

import java.io.Serializable;

public class GetAllPartiesDAO implements Serializable {

    /**
     * pageNum and pageSize are not checked. Both stay 0 until set.
     */
    private int pageNum;
    private int pageSize;
    private String search;
    private boolean showActiveOnly;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setShowActiveOnly(boolean showActiveOnly) {
        this.showActiveOnly = showActiveOnly;
    }
}
