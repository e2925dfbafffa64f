/*
 * Collects a title and optional description for a set, then creates a new set or edits an existing
 * one through a Retrofit call. onCreate reads a ProjectsDAO and an optional SetsDAO from the
 * intent extras. Whether the SetsDAO is present decides the toolbar and button labels, whether the
 * request carries a set id, and whether EditSet or CreateSet is called. The ViewHolder looks up
 * the views and wires the buttons, and its ok listener validates the input, builds a SetCreateDAO
 * and hands it to AddUpdateDocument. On a success code the activity posts an EventMessage on the
 * default EventBus and finishes.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddSetActivity extends LocalizationActivity {
    /**
     * Created in onCreate after setContentView, because its constructor looks up views by id;
     * every listener and both loader methods reach the views through it.
     */
    ViewHolder holder;

    /**
     * Set by the ViewHolder constructor to this activity, then passed to the shared helpers as the
     * context for the Retrofit client and the message boxes.
     */
    Activity bContext;

    InputMethodManager imm = null;

    List<String> formats = new ArrayList<>();

    /**
     * Read from the intent extras; its project id becomes the module id of every request, so the
     * ok button needs it set.
     */
    ProjectsDAO mProject;
    /**
     * Null when creating. When present, the screen is in edit mode, and this object is updated in
     * place after a successful edit and sent with the event.
     */
    SetsDAO mSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and the optional theme style are both applied before super.onCreate, so
        // they are in place when the layout is inflated below.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_sets);

        // Its constructor hides the toolbar, scroll view, shadow and button row; the four lines
        // below make them visible again.
        holder = new ViewHolder(this);

        // Both extras are optional here; with no extras both fields stay null and the screen shows
        // the create labels.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSet = (SetsDAO) extras.getSerializable(SetsDAO.BUNDLE_KEY);
        }

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        UpdateViewAccordingly();

    }

    public void UpdateViewAccordingly() {
        // Edit mode fills the inputs from the existing set, and a null or empty description
        // becomes an empty field. Create mode leaves the inputs as inflated and changes only the
        // labels.
        if (mSet != null) {
            holder.title_input.setText(mSet.getSetTitle());
            if (mSet.getSetDescription() != null && mSet.getSetDescription().length() > 0) {
                holder.description_input.setText(mSet.getSetDescription());
            } else {
                holder.description_input.setText("");
            }
            holder.tvToolbarTitle.setText(getString(R.string.update_set));
            holder.ok_btn.setText(getString(R.string.update_set));
        } else {
            holder.tvToolbarTitle.setText(getString(R.string.create_set));
            holder.ok_btn.setText(getString(R.string.create_set));
        }
    }

    /**
     * Applies the style on top of the current theme with force set to true, so its attributes
     * replace any that are already defined.
     */
    public void SetTheme(int theme_id) {
        Resources.Theme theme = getTheme();
        theme.applyStyle(theme_id, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and above, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to
     * have an effect. The layout flags are added only when drawBehindStatusBar is true.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows the progress row while a request is in flight; stop_laoder hides it on every outcome
     * of AddUpdateDocument, including the exception path.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);

    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Holds the screen's views. Its constructor also sets bContext, hides the main rows until
     * onCreate shows them again, and attaches the back, ok and cancel listeners.
     */
    private class ViewHolder {
        Toolbar toolbar;
        Button ok_btn, cancel_btn;
        NestedScrollView nested_scroll_view;
        ImageButton ibToolbarBack;

        TextInputEditText description_input, title_input;
        ImageView type_img;
        View top_shadow_layout;
        LinearLayout progressbar, buttons_row;
        TextInputLayout projectTitleError;
        TextView tvToolbarTitle;

        ViewHolder(Activity activity) {
            bContext = activity;
            type_img = findViewById(R.id.type_img);
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            description_input = findViewById(R.id.description_input);
            title_input = findViewById(R.id.title_input);
            projectTitleError = findViewById(R.id.projectTitleError);
            progressbar = findViewById(R.id.progressbar);
            buttons_row = findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);

            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // Turns the back arrow around when the user's language code is "ar", a right-to-left
            // script.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }

            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            ok_btn = findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The project id and the fixed module name "Projects" are set before
                    // validation, so they are part of both create and edit requests.
                    SetCreateDAO insertProject = new SetCreateDAO();
                    insertProject.setModuleId(mProject.getProjectId());
                    insertProject.setModule("Projects");

                    // An empty title and a title made only of spaces show the same error and stop
                    // here. For example, "   " is three characters long, so it passes the first
                    // check, but after the spaces are removed its length is 0, so it is rejected.
                    if (holder.title_input.getText().toString().length() == 0) {
                        holder.projectTitleError.setErrorEnabled(true);
                        holder.projectTitleError.setErrorIconDrawable(null);
                        holder.projectTitleError.setError(getString(R.string.provide_set_title));
                        return;
                    } else if (holder.title_input.getText().toString().replace(" ", "").length() == 0) {
                        holder.projectTitleError.setErrorEnabled(true);
                        holder.projectTitleError.setErrorIconDrawable(null);
                        holder.projectTitleError.setError(getString(R.string.provide_set_title));
                        return;
                    } else {
                        // Clears any error left from an earlier attempt once the title passes both
                        // checks.
                        holder.projectTitleError.setErrorEnabled(false);
                    }

                    // The title is sent as typed, with any leading or trailing spaces kept.
                    insertProject.setSetTitle(holder.title_input.getText().toString());

                    if (holder.description_input.getText().toString().length() > 0) {
                        insertProject.setSetDescription(holder.description_input.getText().toString());
                    } else {
                        insertProject.setSetDescription("");
                    }

                    insertProject.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    // Appends "Z", the ISO 8601 UTC designator, to the helper's date-time text.
                    insertProject.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    insertProject.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                    // Only edits carry a set id; AddUpdateDocument uses the same mSet check to
                    // choose EditSet over CreateSet.
                    if (mSet != null) {
                        insertProject.setSetId(mSet.getSetId());
                    }
                    AddUpdateDocument(insertProject);
                }
            });
            cancel_btn = findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Shows the loader, builds the API from the shared Retrofit client, and enqueues either
     * EditSet or CreateSet, so the response arrives on a callback instead of blocking. If anything
     * throws while building or enqueuing, the loader is hidden, the upload_failed message is shown
     * and the screen closes.
     */
    public void AddUpdateDocument(SetCreateDAO post) {
        start_loader();
        try {
            Retrofit http = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI retrofit = http.create(ProjectAPI.class);
            Call<ResponseDAO> call;
            if (mSet != null) {
                call = retrofit.EditSet(post);
            } else {
                call = retrofit.CreateSet(post);
            }

            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();

                    if (response.isSuccessful()) {
                        // Code "001" means success. The body is logged as JSON, an edited set
                        // takes the sent title and description, an EventMessage is posted with
                        // reloadSets true and the set (null when creating), and the activity
                        // finishes. Code "002" shows the server's message and keeps the screen
                        // open. Any other code only hides the loader.
                        if (response.body() != null && "001".equals(response.body().getCode())) {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            if (response != null && response.body() != null) {
                                if (mSet != null) {
                                    mSet.setSetTitle(post.getSetTitle());
                                    mSet.setSetDescription(post.getSetDescription());
                                }
                                //notify fragment
                                EventMessage message = new EventMessage();
                                message.setReloadSets(true);
                                message.setmSet(mSet);
                                EventBus.getDefault().post(message);

                                finish();
                            } else {
                                ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                            }
                        } else if (response.body() != null && "002".equals(response.body().getCode())) {
                            ProjectsShared.getInstance().messageBox(response.body().getMessage(), bContext);
                        }
                    } else {
                        // An HTTP error goes to the shared error handler when it has an error
                        // body; otherwise a generic message is shown.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        } else {
                            ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // A network failure hides the loader, shows a generic message and closes the
                    // screen.
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception e) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
