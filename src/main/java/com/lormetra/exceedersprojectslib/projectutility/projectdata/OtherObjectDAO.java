/*
 * Three counts: closed, open and total. The setters store each value as given, so nothing keeps
 * total equal to open plus closed.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class OtherObjectDAO implements Serializable {

    /**
     * BUNDLE_KEY is static and not final, so any code can change the one key all users share.
     */
    public static String BUNDLE_KEY = "OtherObjectDAO";
    private int closed;
    private int open;
    private int total;

    public int getClosed() {
        return closed;
    }

    public int getOpen() {
        return open;
    }

    public int getTotal() {
        return total;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
