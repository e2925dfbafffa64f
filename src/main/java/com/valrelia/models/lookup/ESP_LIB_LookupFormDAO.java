package com.valrelia.models.lookup;

import java.io.Serializable;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;

/**
 * The lookup an entry belongs to, with the form its values are shown in.
 */
public class ESP_LIB_LookupFormDAO implements Serializable {
    private Integer id;
    private String name;
    private ESP_LIB_DynamicFormDAO form;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ESP_LIB_DynamicFormDAO getForm() { return form; }
    public void setForm(ESP_LIB_DynamicFormDAO form) { this.form = form; }
}
