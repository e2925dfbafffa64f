package com.valrelia.activities.ui.mainscreenlisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.valrelia.R;
import com.valrelia.common.ESP_LIB_Permissions;
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO;
import com.valrelia.models.form.ESP_LIB_RequestDetailDAO;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Call;
import retrofit2.Response;

/** Tracking a request: its detail answer fills the detail screen; an empty answer shows the error message instead. */
@RunWith(RobolectricTestRunner.class)
public class MainDetailTrackTest {

    private static ESP_LIB_Main_Detail openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ESP_LIB_Main_Detail.class).putExtra("isAddApplication", true);
        return Robolectric.buildActivity(ESP_LIB_Main_Detail.class, intent).setup().get();
    }

    @Test public void theDetailAnswerFillsTheHeadingAndTheRequestsControls() {
        ESP_LIB_Main_Detail detail = openDetail();
        ESP_LIB_DynamicResponseDAO application = new ESP_LIB_DynamicResponseDAO();
        application.setId(3);
        application.setApplicationId(7);
        application.setName("Annual leave");
        application.setDefinitionName("Leave");
        application.setApplicationNumber("REQ-7");
        application.setPermissions(Collections.singletonList(ESP_LIB_Permissions.Update));
        ESP_LIB_RequestDetailDAO body = new ESP_LIB_RequestDetailDAO();
        body.setApplication(application);

        Call<ESP_LIB_RequestDetailDAO> call = detail.apiService.getRequestDetail(7);
        new ExecuteDetailApiCallCallback(detail).onResponse(call, Response.success(body));

        assertEquals("Leave", ((TextView) detail.findViewById(R.id.toolbarheading)).getText().toString());
        assertEquals("REQ-7", ((TextView) detail.findViewById(R.id.toolbarsubheading)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivdetailcardedit).getVisibility());
        assertEquals("chat", ((ImageView) detail.findViewById(R.id.ivrighticon)).getTag());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_request_resubmission).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test public void anEmptyDetailAnswerShowsTheErrorMessage() {
        ESP_LIB_Main_Detail detail = openDetail();
        Call<ESP_LIB_RequestDetailDAO> call = detail.apiService.getRequestDetail(7);
        new ExecuteDetailApiCallCallback(detail).onResponse(call, Response.success(null));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, detail.findViewById(R.id.loadingView).getVisibility());
    }
}
