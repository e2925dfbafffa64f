/*
 * A serializable bean for one history entry. It holds a name, an action, who acted and when, each
 * kept as a string, plus a list of ESP_LIB_ApplicationHistoryFieldModel entries.
 */
package com.valrelia.models;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ApplicationHistoryModel  implements Serializable {

    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String action;
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    private String by;
    public String getBy() { return by; }
    public void setBy(String by) { this.by = by; }
    private String on;
    public String getOn() { return on; }
    public void setOn(String on) { this.on = on; }
    /**
     * Null until set, since no empty list is created by default.
     */
    private List<ESP_LIB_ApplicationHistoryFieldModel> fields;
    public List<ESP_LIB_ApplicationHistoryFieldModel> getFields() { return fields; }
    public void setFields(List<ESP_LIB_ApplicationHistoryFieldModel> fields) { this.fields = fields; }


}
