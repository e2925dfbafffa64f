/*
 * Response envelope that adds a code, a message and a record count to BaseDAO. Only code has a
 * setter, so message stays null and recordCount stays 0 unless deserialization fills them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class ResponseDAO extends BaseDAO {

    private String code;
    private String message;
    private int recordCount;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
