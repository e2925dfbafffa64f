/*
 * A member's profile, made of a dynamic form plus the values saved per section. Both are set from
 * outside and are null until then.
 */
package com.valrelia.models.profile;

import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO;

import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_MemberProfileDAO  implements Serializable {
    private ESP_LIB_DynamicFormDAO form;
    public ESP_LIB_DynamicFormDAO getForm() { return form; }
    public void setForm(ESP_LIB_DynamicFormDAO form) { this.form = form; }
    /**
     * Unlike the application profile, no applicant or separate section list is kept here.
     */
    private List<ESP_LIB_DynamicSectionValuesDAO> sectionValues;
    public List<ESP_LIB_DynamicSectionValuesDAO> getSectionValues() { return sectionValues; }
    public void setSectionValues(List<ESP_LIB_DynamicSectionValuesDAO> sectionValues) { this.sectionValues = sectionValues; }


}
