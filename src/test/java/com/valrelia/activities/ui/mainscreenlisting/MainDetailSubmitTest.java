package com.valrelia.activities.ui.mainscreenlisting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.widget.AppCompatButton;
import org.robolectric.RuntimeEnvironment;
import com.valrelia.R;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new request's form: it can be sent only once every required field that can be edited holds a value. */
@RunWith(RobolectricTestRunner.class)
public class MainDetailSubmitTest {

    private static ESP_LIB_DynamicFormSectionFieldDAO field(boolean required, boolean readOnly) {
        ESP_LIB_DynamicFormSectionFieldDAO field = new ESP_LIB_DynamicFormSectionFieldDAO();
        field.setType(1);
        field.setRequired(required);
        field.setReadOnly(readOnly);
        return field;
    }

    @Test public void anEmptyRequiredFieldKeepsTheFormFromBeingSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ESP_LIB_Main_Detail.class)
                .putExtra("isAddApplication", true);
        ESP_LIB_Main_Detail detail = Robolectric.buildActivity(ESP_LIB_Main_Detail.class, intent).setup().get();

        ESP_LIB_DynamicFormSectionFieldDAO name = field(true, false);
        ESP_LIB_DynamicFormSectionFieldDAO note = field(false, false);
        ESP_LIB_DynamicFormSectionFieldDAO locked = field(true, true);
        ESP_LIB_DynamicFormSectionFieldsCardsDAO card = new ESP_LIB_DynamicFormSectionFieldsCardsDAO();
        card.setFields(new ArrayList<>(java.util.Arrays.asList(name, note, locked)));
        ESP_LIB_DynamicFormSectionDAO section = new ESP_LIB_DynamicFormSectionDAO();
        section.setFieldsCardsList(new ArrayList<>(Collections.singletonList(card)));
        detail.setFormFields(new ArrayList<>(Collections.singletonList(section)));

        detail.setValidationRules(detail.getFormFields());
        detail.validateFields();
        AppCompatButton submit = detail.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());

        name.setValue("Ahmed");
        detail.validateFields();
        assertTrue(submit.isEnabled());
    }
}
