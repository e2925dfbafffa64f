/*
 * Wraps a list of SelectionDAO items with a return code, a record count, a title and two display
 * flags, hasAll and multiple selection. It implements Serializable, so Java serialization also
 * needs the list object and its items to be serializable.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;
import java.util.List;

public class ListOfSelectionDAO extends BaseDAO implements Serializable {
    public static String BUNDLE_KEY = "ListOfSelectionDAO";
    /**
     * The snake_case fields give accessors such as getReturn_code, so JavaBeans mapping names the
     * property return_code. total_records is stored on its own and is not updated from
     * list.size(), so a list of 3 items may carry a total of 10.
     */
    private int return_code;
    private int total_records;
    private String title;
    private boolean hasAll;
    private boolean isMultipleSelection;

    List<SelectionDAO> list;

    public boolean isHasAll() {
        return hasAll;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isMultipleSelection() {
        return isMultipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        isMultipleSelection = multipleSelection;
    }

    public List<SelectionDAO> getList() {
        return list;
    }

    public void setList(List<SelectionDAO> list) {
        this.list = list;
    }
}
