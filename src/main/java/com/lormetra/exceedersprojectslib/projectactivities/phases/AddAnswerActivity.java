/*
 * Shows a form for adding an answer to a phase question, or editing one when an existing answer
 * arrives in the intent extras. onCreate sets the status bar and optional theme and inflates the
 * layout. It then builds the ViewHolder, which binds the views, hides the main ones and wires the
 * listeners. Next it reads the project, phase, section, question and answer objects from the
 * extras, shows the views again and sets the texts for the mode. The OK button checks the input,
 * builds an AddAnswersPost and hands it to AddUpdateDocument, which sends it through Retrofit. On
 * a non-empty success body it broadcasts a reload event over EventBus; every network outcome
 * closes the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddAnswersPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsAnswersDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAnswerActivity extends LocalizationActivity {
    /**
     * Set to this activity by the ViewHolder constructor. It is the context passed to the Retrofit
     * builder and to the message and error dialogs.
     */
    Activity bContext;
    ViewHolder holder;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    PhasesQuestionsDAO mQuestion;
    /**
     * Null means add mode. A non-null answer switches the title, the button text, the answer id in
     * the post and the endpoint chosen in AddUpdateDocument.
     */
    PhasesQuestionsAnswersDAO mAnwer;
    ProjectsDAO mProject;

    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both run before super.onCreate and setContentView, so the theme style is in place before
        // the layout is inflated. A ThemeId of zero or less keeps the activity's own theme.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_answer);
        // Initiate view holder  object
        holder = new ViewHolder(this);
        // With no extras every object stays null, and the screen opens in add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProject = (ProjectsDAO) bundle.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) bundle.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) bundle.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mQuestion = (PhasesQuestionsDAO) bundle.getSerializable(PhasesQuestionsDAO.BUNDLE_KEY);
            mAnwer = (PhasesQuestionsAnswersDAO) bundle.getSerializable(PhasesQuestionsAnswersDAO.BUNDLE_KEY);
        }
        // These four views were hidden by the ViewHolder; they are shown again once the extras
        // have been read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called after the extras are read, so mAnwer is already known when the add or edit texts
        // are chosen.
        UpdateViewAccordingly();
    }

    /**
     * In edit mode, fills the input with the stored answer and labels the title and button for
     * updating; otherwise it only sets the add labels.
     */
    public void UpdateViewAccordingly(){
        if (mAnwer != null) {
            holder.description_input.setText(mAnwer.getAnswer());
            holder.tvToolbarTitle.setText(getString(R.string.update_answer));
            holder.ok_btn.setText(getString(R.string.update_answer));
        } else {
            holder.tvToolbarTitle.setText(getString(R.string.add_answer));
            holder.ok_btn.setText(getString(R.string.add_answer));
        }
    }
    /**
     * applyStyle with force true lets the given style override attributes the current theme
     * already defines.
     */
    public void SetTheme(int ThemeId){
        getTheme().applyStyle(ThemeId, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On API 21 and above, optionally lets the layout extend under the status bar with stable
     * insets, then makes the bar transparent. On older versions nothing changes.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // Change status bar color only for Android variants equal of higher than Android 5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * The progress indicator is a LinearLayout shown as an overlay while a request is in flight.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Sends the post asynchronously and shows the loader until a callback or the catch hides it.
     * Callers must have built the holder first, since bContext and the progress view come from it.
     */
    public void AddUpdateDocument(AddAnswersPost addDocumentPost){
        start_loader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            // Edit mode calls EditAnswer, and add mode calls AddAnswer; both return the same
            // ResponseDAO call.
            if(mAnwer!= null) {
                call = projectAPI.EditAnswer(addDocumentPost);
            }
            else
                call = projectAPI.AddAnswer(addDocumentPost);
            // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on
            // the main thread, so they may touch views.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    // isSuccessful covers HTTP 2xx codes. A 2xx with an empty body still falls to
                    // the generic message.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response != null && response.body() != null) {
                            // Asks subscribers to reload phases, sections and questions and to
                            // keep the answered question expanded, then closes this screen.
                            PhaseEventMessage event =new PhaseEventMessage();
                            event.setReloadPhases(true);
                            event.setReloadSections(true);
                            event.setReloadQuestions(true);
                            event.setExpanded_question(mQuestion);
                            EventBus.getDefault().post(event);
                            finish();
                        } else {
                            ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                            finish();
                        }
                    } else {
                        // A non-2xx response hands its error body to the shared error handler,
                        // which receives bContext for its dialog.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            finish();
                        } else {
                            ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    /**
     * Binds the layout's views once and attaches the text, back, OK and cancel listeners. Its
     * constructor must run after setContentView.
     */
    private class ViewHolder {
        ImageView type_img;
        Button cancel_btn;
        Button ok_btn;
        TextInputEditText description_input;
        TextInputLayout projectDescError;
        LinearLayout progressbar;
        View top_shadow_layout;
        LinearLayout buttons_row;
        NestedScrollView nested_scroll_view;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        ViewHolder(final Activity bContext) {
            // Stores the activity in the outer field that the network code uses as its context.
            AddAnswerActivity.this.bContext = bContext;
            type_img = AddAnswerActivity.this.findViewById(R.id.type_img);
            top_shadow_layout = AddAnswerActivity.this.findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = AddAnswerActivity.this.findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            description_input = AddAnswerActivity.this.findViewById(R.id.description_input);
            projectDescError = AddAnswerActivity.this.findViewById(R.id.projectDescError);
            description_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The input layout's hint changes to a plain label once text exists and back
                    // to a prompt when the field is empty.
                    if (holder.description_input.getText().toString().length() > 0) {
                        holder.projectDescError.setHint(getString(R.string.answer));
                    } else {
                        holder.projectDescError.setHint(getString(R.string.write_answer));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            progressbar = AddAnswerActivity.this.findViewById(R.id.progressbar);
            buttons_row = AddAnswerActivity.this.findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = AddAnswerActivity.this.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack= AddAnswerActivity.this.findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For the "ar" language code the back arrow is rotated 180 degrees, so it points the
            // other way for right-to-left reading.
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){//Arabic
                ibToolbarBack.setRotation(180f);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tvToolbarTitle= AddAnswerActivity.this.findViewById(R.id.tvToolbarTitle);
            ok_btn = AddAnswerActivity.this.findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAnswersPost post = new AddAnswersPost();
                    // The question id is read from mQuestion before the input is checked.
                    post.setQuestionId(mQuestion.getQuestionId());
                    // An empty field shows an inline error and returns without sending anything;
                    // text is only sent once it is non-empty.
                    if (holder.description_input.getText().toString().length() == 0) {
                        holder.projectDescError.setErrorEnabled(true);
                        // Clears the error icon so only the message shows under the field.
                        holder.projectDescError.setErrorIconDrawable(null);
                        holder.projectDescError.setError(getString(R.string.plz_provide_answer));
                        return;
                    } else {
                        holder.projectDescError.setErrorEnabled(false);
                        post.setAnswer(holder.description_input.getText().toString());
                    }
                    post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    // A "Z" suffix is appended to the string from GetCurrentDateTime.
                    post.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                    // The author name is the user's first and last names joined by one space, so
                    // "first" and "last" give "first last".
                    post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());

                    // The post carries the existing answer's id only in edit mode, which matches
                    // the EditAnswer call chosen later.
                    if(mAnwer!= null) {
                        post.setAnswerId(mAnwer.getAnswerId());
                    }

                    AddUpdateDocument(post);
                }
            });
            cancel_btn = AddAnswerActivity.this.findViewById(R.id.cancel_btn);
            // Cancel closes the screen without sending a request or posting any event.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
