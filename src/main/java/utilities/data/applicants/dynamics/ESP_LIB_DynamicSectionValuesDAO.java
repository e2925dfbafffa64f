package utilities.data.applicants.dynamics;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDAO;

public class ESP_LIB_DynamicSectionValuesDAO  implements Serializable {
    private Integer id;
    private List<Instance> instances;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public List<Instance> getInstances() { return instances; }
    public void setInstances(List<Instance> instances) { this.instances = instances; }
    public static class Instance implements Serializable {
        private List<ESP_LIB_DynamicFormValuesDAO> values;
        public List<ESP_LIB_DynamicFormValuesDAO> getValues() { return values; }
        public void setValues(List<ESP_LIB_DynamicFormValuesDAO> values) { this.values = values; }
    }
}
