/*
 * Creates a project from a template project passed in the launching Intent's extras. onCreate
 * binds views through the inner ViewHolder and shows the layout sections that the holder hid. It
 * then requests up to 100 users shared with the template project to fill the initiated-by
 * dropdown. The OK button checks the name field and then the initiated-by field, and calls
 * AddUpdateDocument, which sends the template id to the server. Every outcome of that call ends
 * with finish(), and a success first posts an EventMessage asking subscribers to reload the
 * project list. The loader panel is shown before each server call and hidden in each of its
 * callbacks.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CreationProjectFromTemplateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateProjectFromTemplateActivity extends LocalizationActivity {
    /**
     * Created in onCreate after setContentView. Its constructor also assigns bContext, so the
     * holder must exist before any server call below runs.
     */
    ViewHolder holder;
    /**
     * Set only by the ViewHolder constructor, to this activity. It is the context used for
     * Retrofit, the dropdown adapter and message boxes.
     */
    Activity bContext;
    /**
     * The last successful users response. It is null until GetProjectAccessUsers succeeds, and
     * GetOwner and RespectiveIdByName read it.
     */
    ProjectsUserAccessResponseListDAO userDataFilled;
    /**
     * Fetched in onCreate. The dropdown click listener checks it for null before hiding the
     * keyboard.
     */
    InputMethodManager imm = null;
    /**
     * The template project, read from the extras under ProjectsDAO.BUNDLE_KEY. Its project id is
     * used both to load shared users and as the template id sent on create.
     */
    ProjectsDAO mProject;

    /**
     * Holds the users request after it is enqueued.
     */
    Call<ProjectsUserAccessResponseListDAO>call_users =null;





    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        changeStatusBarColor(true);
        // The style is applied before setContentView so the inflated views pick up its attributes.
        // A ThemeId of 0 or less keeps the current theme.
        if(ProjectConstants.ThemeId>0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project_from_template);
        // Constructing the holder also sets bContext and hides the toolbar, scroll view, shadow
        // and button row. The four lines below show them again.
        holder = new ViewHolder(CreateProjectFromTemplateActivity.this);
        Bundle mExtra = getIntent().getExtras();

        if (mExtra != null) {

            // mProject stays null when the Intent carries no extras.
            mProject = (ProjectsDAO) mExtra.getSerializable(ProjectsDAO.BUNDLE_KEY);

        }


        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        UpdateViewAccordingly();
        // An empty search key asks for all shared users, limited to the first page of 100.
        GetProjectAccessUsers("", mProject.getProjectId());

    }

    public void UpdateViewAccordingly() {
        holder.tvToolbarTitle.setText(getString(R.string.create_project));
        holder.ok_btn.setText(getString(R.string.create));



    }

    public void SetTheme(int theme_id) {
        getTheme().applyStyle(theme_id, true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and newer, lets the layout extend under the status bar when drawBehindStatusBar is
     * true, and makes the bar background transparent. On older versions it does nothing.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }


    /**
     * GONE hides the progress panel so that it also takes no layout space.
     */
    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Sends mModel to ApplyProjectTemplate asynchronously. Retrofit on Android runs the callbacks
     * on the main thread, so they can touch views and call finish() directly.
     */
    public void AddUpdateDocument(CreationProjectFromTemplateDAO mModel) {
        start_loader();

        try {
            ProjectAPI mMyApi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> call = null;
            call = mMyApi.ApplyProjectTemplate(mModel);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    stop_laoder();

                    // On a 2xx response, a reload request goes to EventBus subscribers of
                    // EventMessage before the screen closes.
                    if (response.isSuccessful()) {

                        EventMessage msg = new EventMessage();
                        msg.setReloadProjectList(true);

                        EventBus.getDefault().post(msg);
                        finish();


                    }
                    else{
                        // A non-2xx response with an error body goes to the shared error handler;
                        // without an error body a generic message is shown. Both paths close the
                        // screen.
                        if(response!=null && response.errorBody()!=null)
                        {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                            finish();
                        }
                        else {
                            ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                            finish();
                        }

                    }



                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                    stop_laoder();

                    // Network or conversion failures show the generic message and close the
                    // screen.
                    ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception e) {
            // Errors while building the client or enqueuing the call end here: the upload-failed
            // text is shown and the screen closes.
            stop_laoder();
            ProjectsShared.getInstance().messageBox(getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }


    /**
     * Maps a display name back to a user id by comparing it with first name, a space and last
     * name, the same format GetOwner produces. The first match wins. It returns 0 when no users
     * are loaded or no entry matches, for example when the text was typed by hand instead of
     * picked.
     */
    private int RespectiveIdByName(String name)
    {
        int id = 0;

        if(userDataFilled!=null && userDataFilled.getResult()!=null && userDataFilled.getResult().size()>0)
        {
            for (ProjectAccessUserDAO item: userDataFilled.getResult()
            ) {
                if(item!=null && (item.getUserFirstName()+" "+item.getUserLastName()).equals(name)) {
                    id = item.getUserId();
                    break;
                }
            }
        }
        return id;

    }

    /**
     * Builds the dropdown entries in response order as first name, a space and last name. Returns
     * an empty list when no users are loaded.
     */
    private List<String> GetOwner()
    {
        List<String> list = new ArrayList<>();

        if(userDataFilled!=null && userDataFilled.getResult()!=null && userDataFilled.getResult().size()>0)
        {
            for (ProjectAccessUserDAO item: userDataFilled.getResult()
            ) {

                list.add(item.getUserFirstName()+" "+item.getUserLastName());
            }
        }
        return list;

    }



    // Server Calls
    public void GetProjectAccessUsers(String search_key, int projectid) {
        start_loader();

        try {
            ProjectAPI mMyApi = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);


            AttachmentsPostDAO mModel = new AttachmentsPostDAO();

            mModel.setEntityId(projectid);

            mModel.setProjectId(projectid);
            mModel.setModule("project");
            mModel.setPageNo(0);
            mModel.setPageSize(100);
            mModel.setVisibilityMode(1);
            mModel.setSearch(search_key);
            call_users = mMyApi.GetUsersSharedWithProject(mModel);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    stop_laoder();

                    // Only a 2xx response with a non-null body and result list replaces
                    // userDataFilled. Any other response leaves the stored users and the dropdown
                    // unchanged.
                    if (response.isSuccessful() && response.body()!=null && response.body().getResult()!=null) {
                        userDataFilled =response.body();
                        // Pre-fills the initiated-by field with the logged-in user's full name, so
                        // the OK check on that field passes without a pick.
                        String user = ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();
                        holder.intiatedBaseLabel.setText(user);
                        // The adapter is built from the users just stored, but it is attached only
                        // after a 2000 ms delay, through a Handler on the callback's (main)
                        // thread.
                        ArrayAdapter<String> ownsers = new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, GetOwner());


                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                holder.intiatedBaseLabel.setAdapter(ownsers);

                            }
                        }, 2000);




                    }


                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {

                    // On failure only the loader is hidden, and no adapter is attached.
                    stop_laoder();

                }
            });
        } catch (Exception ex) {


            // An exception while building the request only hides the loader.
            stop_laoder();

        }
    }



    /* ########################################################
     ***********************************************************
    / --------------- View Holder Pattern Class -------------/
    **********************************************************
    ########################################################*/
    private class ViewHolder {

        ImageView type_img;

        View top_shadow_layout;

        NestedScrollView nested_scroll_view;

        TextInputEditText description_input;

        TextInputLayout projectDescError;

        TextInputLayout intiatedLevelLabel;

        InstantAutoComplete intiatedBaseLabel;

        LinearLayout progressbar;
        LinearLayout buttons_row;

        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        Button ok_btn;
        Button cancel_btn;


        /**
         * Finds and wires the layout's views. It hides the toolbar, scroll view, shadow and button
         * row until onCreate shows them.
         */
        ViewHolder(Activity mContext) {
            bContext = mContext;

            type_img = (ImageView) findViewById(R.id.type_img);



            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);

            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);

            description_input = (TextInputEditText) findViewById(R.id.description_input);

            projectDescError = (TextInputLayout) findViewById(R.id.projectDescError);

            intiatedLevelLabel = (TextInputLayout) findViewById(R.id.intiatedLevelLabel);

            intiatedBaseLabel = (InstantAutoComplete) findViewById(R.id.intiatedBaseLabel);

            // A tap hides the soft keyboard and then opens the dropdown list of shared users.
            intiatedBaseLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    intiatedBaseLabel.showDropDown();
                }
            });


            progressbar = (LinearLayout) findViewById(R.id.progressbar);

            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);


            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);

            // For the "ar" language code, the back arrow is turned 180 degrees to point the other
            // way.
            if (com.lormetra.exceedersprojectslib.ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
                ibToolbarBack.setRotation(180);

            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);


            ok_btn = (Button) findViewById(R.id.ok_btn);
            // An empty name shows an error on projectDescError and stops the handler. Otherwise an
            // empty initiated-by field shows an error on intiatedLevelLabel and stops it. Each
            // field that passes has its own error cleared.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CreationProjectFromTemplateDAO mModel = new CreationProjectFromTemplateDAO();
                    // The template project's id becomes the template id in the create request.
                    mModel.setTemplateId(mProject.getProjectId());

                    if(holder.description_input.getText().toString().length() == 0){
                        holder.projectDescError.setErrorEnabled(true);
                        holder.projectDescError.setErrorIconDrawable(null);
                        holder.projectDescError.setError(bContext.getString(R.string.plz_provide_project_name));
                        return; // Stop Function execution in case of false values
                    }
                    else{
                        holder.projectDescError.setErrorEnabled(false);
                    }



                    if(holder.intiatedBaseLabel.getText().toString().length() == 0){
                        holder.intiatedLevelLabel.setErrorEnabled(true);
                        holder.intiatedLevelLabel.setErrorIconDrawable(null);
                        holder.intiatedLevelLabel.setError(bContext.getString(R.string.provide_initiated_by));
                        return; // Stop Function execution in case of false values
                    }
                    else{
                        holder.intiatedLevelLabel.setErrorEnabled(false);
                    }

                    AddUpdateDocument(mModel);

                }
            });
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            // Cancel closes the screen without sending anything.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });


        }
    }
}
