/*
 * Holds a module name and id, a page number and size, and a search string as write-only state.
 * Each setter stores its argument unchanged and no getter exists, so the values are read back only
 * by reflection, such as a serializer.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import java.io.Serializable;

public class GetSetsPOST implements Serializable {

    private String module;
    private int moduleId;
    /**
     * Both paging ints start at 0 and are not range-checked, so zero or negative values are kept
     * as given.
     */
    private int pageNum;
    private int pageSize;
    private String search;

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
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
