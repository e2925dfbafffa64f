/*
 * Id and name pair. The id is write-only, and it reaches JSON together with the name through
 * BaseDAO.toJson.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class OwnerhistoryDAO extends BaseDAO {

    private int id;
    private String name;

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
