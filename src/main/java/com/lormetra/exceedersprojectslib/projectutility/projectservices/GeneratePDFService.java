/*
 * Runs in the background to ask the server to build a PDF: it reads a GenereatePrintEntityDAO from
 * the starting intent's extras, stamps it with the current user's id and full name, and sends it
 * through ProjectAPI.GeneratePDF on the Retrofit instance that ProjectsShared provides. A request
 * goes out only when post is non-null and ProjectsShared reports Wi-Fi as connected. A successful
 * response posts an EventMessage with the reload-generated-list flag on the default EventBus and
 * writes a log line; failures are ignored.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectservices;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GeneratePDFService extends IntentService {

    Retrofit retrofit = null;
    Call<ResponseDAO> call = null;
    GenereatePrintEntityDAO post = null;

    public GeneratePDFService() {
        // IntentService uses this string to name its worker thread.
        super("GetLanguageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                post =  (GenereatePrintEntityDAO) bundle.getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
            }
        }
        // Without Wi-Fi the intent is dropped and nothing retries it later.
        if(ProjectsShared.getInstance().isWifiConnected(getApplicationContext())) {
            if ( post!= null) {
                ServerCallGenerateSignOffDocument(post);
            }
        }
    }

    /**
     * Writes the uploader fields onto the passed object itself, so the caller's instance is
     * changed as well.
     */
    public void ServerCallGenerateSignOffDocument( GenereatePrintEntityDAO post) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(getApplicationContext());
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            if( ProjectApplication.getInstance().getProjectUser() != null) {
                post.setUploadedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                // The first name and last name are joined by one space.
                post.setUploadedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " +
                        ProjectApplication.getInstance().getProjectUser().getLastName());
            } else {
                // With no current user, the uploader id is 0 and the name is an empty string.
                post.setUploadedById(0);
                post.setUploadedBy("");
            }
            call = service.GeneratePDF(post);
            // enqueue returns at once, so onHandleIntent finishes before the callback runs and the
            // reply arrives later.
            call.enqueue(new Callback<ResponseDAO>() {

                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // isSuccessful only checks for a 2xx status, and the response body is never
                    // read.
                    if (response.isSuccessful()) {
                        EventMessage message = new EventMessage();
                        message.setReloadGeneratedList(true);
                        EventBus.getDefault().post(message);
                        ProjectsShared.getInstance().errorLogWrite("**PDF**","Document generated");
                    }
                }

                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            // Catches only errors raised while building and enqueuing the call, not errors inside
            // the callbacks.
            Log.e("GeneratePDFService", "Could not send the PDF generation request", e);
        }

    }
}
