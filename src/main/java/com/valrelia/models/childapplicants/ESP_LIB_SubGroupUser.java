/*
 * A serializable pair of an Integer id and a name; the id is null until set, so unboxing it before
 * then throws NullPointerException.
 */
package com.valrelia.models.childapplicants;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_SubGroupUser  implements Serializable {
    private Integer id;
    private String name;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
