/*
 * A serializable label/value pair with an Integer type code; the explicit no-argument constructor
 * leaves all three fields null.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_CardValuesDAO  implements Serializable {
    /**
     * type is an Integer, so a card with no type yields null; unbox it only after a null check.
     */
    private Integer type;
    private String label;
    private String value;

    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public ESP_LIB_CardValuesDAO() {}
}
