/*
 * Lets the user share a project passed in the launching intent. On start it asks the server for
 * the project's invite code and shows an invite link built from that code. The user can then email
 * the invite to an address they type, copy the link to the clipboard and pass it to another app
 * through a share chooser, or close the screen. The inner ViewHolder binds every view, sets the
 * shared context field and wires all click handlers, so it must exist before any network call
 * runs. Both network calls show a progress overlay while they run, and a failed code fetch or any
 * outcome of the email request shows a message box and closes the activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectSharePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectUniqueCodeDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareProjectActivity extends LocalizationActivity {
    /**
     * Set by the ViewHolder constructor; used as the context for Retrofit, the message boxes and
     * the clipboard service.
     */
    Activity bContext;
    /**
     * Invite code from the server, stored when the fetch succeeds and sent with the email invite;
     * it stays empty until then.
     */
    String code = "";
   ViewHolder holder;
    /**
     * Project read from the intent extras; its id drives the code fetch and its name goes into the
     * invite.
     */
    ProjectsDAO mProject;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set and the theme style is applied before super.onCreate and before the
        // layout is inflated, so the inflated views pick up that theme.
        changeStatusBarColor(true);
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_project);
        // This must come before the fetch, because GetProjectUniqueCode uses holder for the loader
        // and uses bContext, which only this constructor sets.
        holder = new ViewHolder(this );
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            // With no extras, or no project under the key, no fetch is made and the link field
            // keeps whatever the layout gives it.
            if (mProject != null) {
               GetProjectUniqueCode();

            }
        }

    }
    public void SetTheme(int ThemeId){
        getTheme().applyStyle(ThemeId, true);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * On API 21 and up, this optionally lets content lay out under the status bar. It then asks
     * the window to draw system bar backgrounds, which setStatusBarColor needs in order to take
     * effect, and makes the bar transparent.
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
    /**
     * Binds the layout's views and attaches every click handler; it is built once in onCreate and
     * reached through the holder field.
     */
    private class ViewHolder {

        TextInputEditText Name;
        TextInputLayout projectNameLabel;

        NestedScrollView nested_scroll_view;
        LinearLayout progressbar;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        Button ok_btn;
        Button cancel_btn;
        TextInputEditText url_text;
        Button copy_btn;
        ImageButton share_btn;

        public ViewHolder(Activity context) {
            bContext = context;


            Name = findViewById(R.id.Name);
            projectNameLabel = findViewById(R.id.projectNameLabel);

            nested_scroll_view=findViewById(R.id.nested_scroll_view);
            progressbar=findViewById(R.id.progressbar);
            toolbar=findViewById(R.id.toolbar);
            ibToolbarBack=findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // Flips the back arrow for the right-to-left Arabic locale, keyed on the stored user's
            // language code.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation((float) 180.0);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvToolbarTitle=findViewById(R.id.tvToolbarTitle);
            tvToolbarTitle.setText(getString(R.string.share_project));

            url_text=findViewById(R.id.url_text);

            ok_btn=findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation stops at the first error. An empty field shows the provide-email
                    // message, and a field rejected by isValidEmailAddress shows the valid-email
                    // message. Otherwise the error is cleared, and removing the error icon leaves
                    // only the text.
                    if (holder.Name.getText().toString().length() == 0) {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        holder.projectNameLabel.setError(getString(R.string.plz_provide_email));
                        return;
                    } else {
                        holder.projectNameLabel.setErrorEnabled(false);

                        if (holder.Name.getText().toString().length() > 0) {
                            if (!ProjectsShared.getInstance().isValidEmailAddress(holder.Name.getText().toString())) {
                                holder.projectNameLabel.setErrorEnabled(true);
                                holder.projectNameLabel.setErrorIconDrawable(null);
                                holder.projectNameLabel.setError(getString(R.string.plz_provide_valid_email));
                                return;
                            } else {
                                holder.projectNameLabel.setErrorEnabled(false);

                            }


                        }
                    }
                    // Builds the invite from the typed address, the project name, the user's
                    // linked group id and the fetched invite code.
                    ProjectSharePostDAO mPostDAO=new ProjectSharePostDAO();
                    mPostDAO.setUserEmail(holder.Name.getText().toString());
                    mPostDAO.setProjectTitle(mProject.getProjectName());
                    mPostDAO.setGroupIdenedi(ProjectApplication.getInstance().getProjectUser().getLinkedGroupId());
                    mPostDAO.setInviteCode(code);
                    SendEamil(mPostDAO);
                }
            });
            cancel_btn=findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            copy_btn=findViewById(R.id.copy_btn);
            copy_btn .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a successful copy relabels the button and shows the share button, so
                    // sharing is offered once the link is on the clipboard.
                    if(setClipboard()) {
                        holder.copy_btn.setText(getString(R.string.copied));
                        holder.share_btn.setVisibility(View.VISIBLE);
                    }
                }
            });
            share_btn=findViewById(R.id.share_btn);
            share_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenApplication();
                }
            });
        }
    }
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * Fetches the invite code asynchronously; Retrofit delivers the callback on the main thread,
     * so views can be touched there. A code is accepted only on a 2xx response whose body has a
     * non-empty result. For example, a result of X1 fills the field with the base link followed by
     * X1.
     */
    public void GetProjectUniqueCode() {
        start_loader();
        try {
            ProjectAPI mProjectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ProjectUniqueCodeDAO> mCall = mProjectAPI.GetProjectInviteCode(mProject.getProjectId());
            mCall.enqueue(new Callback<ProjectUniqueCodeDAO>() {
                @Override
                public void onResponse(Call<ProjectUniqueCodeDAO> call, Response<ProjectUniqueCodeDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null &&
                                response.body().getResult() != null && response.body().getResult().length() > 0) {
                            code = response.body().getResult();
                            String url="https://app.example/auth/user/invite/";
                            // ProjectConstants.isLIVE picks the base link: the first one for live
                            // builds, the second otherwise.
                            if(!ProjectConstants.isLIVE) {
                                url = "https://dev.example/auth/user/invite/";
                             }
                           url+=response.body().getResult();
                            holder.url_text.setText(url);
                        } else
                        {
                            //Alert PopUp
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }

                    } else {
                        //Alert PopUp
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ProjectUniqueCodeDAO> call, Throwable t) {
                    stop_laoder();
                    //Alert PopUp
                    ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception E) {
            // Reached only if building the call throws synchronously; transport errors go to
            // onFailure instead.
            stop_laoder();
            //Alert PopUp
            ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
            finish();
        }
    }
    /**
     * Posts the invite. Every outcome, whether success, HTTP error or transport failure, shows a
     * message box and closes the activity, so each screen makes one attempt.
     */
    public void SendEamil(ProjectSharePostDAO mPostDAO) {
        start_loader();
        try {
            ProjectAPI mProjectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> mCall = mProjectAPI.SendUserInvite(mPostDAO);
            mCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                       ProjectsShared.getInstance().messageBox(getString(R.string.email_sent), bContext);
                        finish();

                    } else
                    {
                        //Alert PopUp
                        ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    //Alert PopUp
                    ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception E) {
            stop_laoder();
            //Alert PopUp
            ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
            finish();
        }
    }
    /**
     * Copies the link field's text, using the older text clipboard below API 11 and a plain-text
     * ClipData labelled Copied Text otherwise. Any exception yields false, so the caller leaves
     * the buttons unchanged.
     */
    private boolean setClipboard() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) bContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(holder.url_text.getText().toString());
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) bContext.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", holder.url_text.getText().toString());
                clipboard.setPrimaryClip(clip);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Installs a VM policy built from an empty builder, which clears any VM checks set earlier,
     * then starts a chooser for a text share intent carrying the link, in a new task.
     */
    private void OpenApplication() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent theIntent = new Intent(Intent.ACTION_SEND);
        theIntent.setType("text/plain");
        theIntent.putExtra(Intent.EXTRA_TEXT, holder.url_text.getText().toString());
        theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser, titled with the share-project string, asks the user to pick a target app
        // each time.
        startActivity(Intent.createChooser(theIntent, getString(R.string.share_project)));
    }
}
