package com.valrelia.models.lookup;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_LookupInfoListDAO  implements Serializable {
    private Integer id;
    private String name;
    private Integer icon;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
}
