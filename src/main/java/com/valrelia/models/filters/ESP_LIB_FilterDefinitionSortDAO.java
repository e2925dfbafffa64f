/*
 * A serializable sort option with an int id, a name and a check flag.
 */
package com.valrelia.models.filters;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_FilterDefinitionSortDAO  implements Serializable {
    /**
     * A primitive int, so an unset id reads as 0 rather than null, unlike the Integer ids in the
     * other models.
     */
    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private boolean check;
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }


}
