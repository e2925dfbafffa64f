/*
 * One lookup entry in full: the lookup it belongs to, which carries the form its values are shown
 * in, plus the entry's saved form values.
 */
package com.valrelia.models.lookup;

import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDAO;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_LookupItemDetailDAO  implements Serializable {
    private ESP_LIB_LookupFormDAO lookup;
    public ESP_LIB_LookupFormDAO getLookup() { return lookup; }
    public void setLookup(ESP_LIB_LookupFormDAO lookup) { this.lookup = lookup; }

    /**
     * Null until set, because no empty list is created here.
     */
    private List<ESP_LIB_DynamicFormValuesDAO> values;
    public List<ESP_LIB_DynamicFormValuesDAO> getValues() { return values; }
    public void setValues(List<ESP_LIB_DynamicFormValuesDAO> values) { this.values = values; }


}
