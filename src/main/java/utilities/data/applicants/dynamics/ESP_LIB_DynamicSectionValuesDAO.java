/*
 * Serializable holder of a dynamic section's values: a section id and its instances, each instance
 * being a list of field values. Value extends the form values type with a string list and lookup
 * items, and the wildcard list lets an instance carry Value objects or any other subtype.
 */
package utilities.data.applicants.dynamics;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDAO;
import com.valrelia.models.form.ESP_LIB_LookUpDAO;

public class ESP_LIB_DynamicSectionValuesDAO  implements Serializable {
    private Integer id;
    private List<Instance> instances;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public List<Instance> getInstances() { return instances; }
    public void setInstances(List<Instance> instances) { this.instances = instances; }
    public static class Instance implements Serializable {
        /**
         * The wildcard lets a List<Value> be set directly, but the list from the getter accepts no
         * additions other than null.
         */
        private List<? extends ESP_LIB_DynamicFormValuesDAO> values;
        public List<? extends ESP_LIB_DynamicFormValuesDAO> getValues() { return values; }
        public void setValues(List<? extends ESP_LIB_DynamicFormValuesDAO> values) { this.values = values; }

        /** One field's value as sent back: the stored value plus a field's list and lookup items. */
        public static class Value extends ESP_LIB_DynamicFormValuesDAO {
            private List<String> values;
            private List<ESP_LIB_LookUpDAO> lookupItems;

            public List<String> getValues() { return values; }
            public void setValues(List<String> values) { this.values = values; }
            public List<ESP_LIB_LookUpDAO> getLookupItems() { return lookupItems; }
            public void setLookupItems(List<ESP_LIB_LookUpDAO> lookupItems) { this.lookupItems = lookupItems; }
        }
    }
}
