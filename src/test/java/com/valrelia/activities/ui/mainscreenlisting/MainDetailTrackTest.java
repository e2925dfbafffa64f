/*
 * Opens the main detail screen directly with isAddApplication set and drives two of its paths by
 * hand. One is the detail callback fed an empty answer; the other is onActivityResult fed a file
 * that its field's allowed types should refuse. Both tests check that a new dialog appears and do
 * not read its text.
 */
package com.valrelia.activities.ui.mainscreenlisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.valrelia.R;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO;
import com.valrelia.models.form.ESP_LIB_RequestDetailDAO;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Call;
import retrofit2.Response;

/** Tracking a request: a detail answer without its request shows the error message and stops the loader; a picked file is checked against its field's types. */
@RunWith(RobolectricTestRunner.class)
public class MainDetailTrackTest {

    private static ESP_LIB_Main_Detail openDetail() {
        // setup runs create, start and resume, so the views the tests read already exist when the
        // callbacks are driven.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ESP_LIB_Main_Detail.class).putExtra("isAddApplication", true);
        return Robolectric.buildActivity(ESP_LIB_Main_Detail.class, intent).setup().get();
    }

    @Test public void anEmptyDetailAnswerShowsTheErrorMessage() {
        ESP_LIB_Main_Detail detail = openDetail();
        // The call for request 7 is built but never executed. Response.success(null) gives a
        // successful answer whose body is null.
        Call<ESP_LIB_RequestDetailDAO> call = detail.apiService.getRequestDetail(7);
        new ExecuteDetailApiCallCallback(detail).onResponse(call, Response.success(null));
        assertNotNull(ShadowDialog.getLatestDialog());
        // The loader must be hidden on this path too.
        assertEquals(View.GONE, detail.findViewById(R.id.loadingView).getVisibility());
    }

    @Test public void aPickedFileWithoutAnExtensionIsRefusedForAFieldWithTypes() throws Exception {
        ESP_LIB_Main_Detail detail = openDetail();
        ESP_LIB_DynamicFormSectionFieldDAO field = new ESP_LIB_DynamicFormSectionFieldDAO();
        // The allowed types are .pdf and .docx, and the README file created below has no extension
        // to match either.
        field.setAllowedValuesCriteria(".pdf,.docx");
        field.setMaxVal(0);
        detail.setFieldToBeUpdated(field);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "README");
        file.createNewFile();
        // The latest dialog is kept so that a dialog newly shown by the result can be told apart
        // from one opened earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }
}
