/*
 * Lets the user gather a set of email addresses and send a project requirement to them, either as
 * a share or as a request for approval, depending on the "uploaded_file_type" extra. onCreate
 * reads the project and requirement from the launching intent, builds the views through
 * ViewHolder, and wires the email box: pressing Done validates an address and adds it as a tag,
 * while the tags adapter posts removals back through a main-thread Handler. uploaded_emails is the
 * list that is checked and sent, and AddEmail and RemoveEmail keep it in step with the adapter.
 * The confirm button turns the list into a ShareRequirementPostDAO sent through Retrofit; on
 * success an EventBus message asks listeners to reload requirement data, and every outcome closes
 * the screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.DocumentEmailTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EmailTagsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ShareRequirementPostDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

public class ReShareRequirementActivity extends LocalizationActivity {
    ViewHolder holder;
    /**
     * Assigned inside the ViewHolder constructor, so it is null until holder is built; every use
     * in onCreate comes after that.
     */
    Activity bContext;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    Handler mHandler;

    private FlexboxLayoutManager mCommetsLayout;

    /**
     * Only the exact lowercase value "shared" picks the share wording and endpoint. This default,
     * a missing key (getString returns null) or any other value leads to the send-for-approval
     * path.
     */
    String uploaded_file_type = "Shared";
    private DocumentEmailTagsAdapter ProjectTagsAdapter;

    /**
     * The addresses that are actually sent. Each entry holds the text as the user typed it, not a
     * normalised form, and the adapter gets the same item objects.
     */
    List<EmailTagsDAO> uploaded_emails = new ArrayList<>();

    /**
     * Set in the ViewHolder constructor and used to hide the keyboard from the clear button and
     * when the tag list scrolls.
     */
    InputMethodManager imm = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags are in place before any content is
        // attached.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) {
            // The style is applied before setContentView, so the layout inflates with the
            // configured theme; a ThemeId of zero or less keeps the manifest theme.
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reshared_requirement_details);
        // Must run before anything that reads bContext or imm, because the ViewHolder constructor
        // is what assigns them.
        holder = new ViewHolder(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) extras.getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            uploaded_file_type = extras.getString("uploaded_file_type");
        }

        // ViewHolder hides these containers while wiring them; they are shown only once the extras
        // are read and the title is chosen.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        if (uploaded_file_type != null && uploaded_file_type.equals("shared")) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.share_requirement));
            holder.ok_btn.setText(bContext.getString(R.string.share));
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.send_for_approval));
            holder.ok_btn.setText(bContext.getString(R.string.send));
        }

        // The tags adapter posts the email item to remove
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    EmailTagsDAO bItem = (EmailTagsDAO) inputMessage.obj;
                    if (bItem != null) {
                        RemoveEmail(bItem);
                    }
                } catch (Exception ex) {
                }
            }
        };
        ProjectTagsAdapter = new DocumentEmailTagsAdapter(bContext, null, mHandler);
        holder.email_list.setAdapter(ProjectTagsAdapter);
        ProjectTagsAdapter.notifyDataSetChanged();
        holder.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String strSearchVal = s.toString();
                // The clear button is shown only while the box holds at least one character;
                // clearing the text hides it again through this same callback.
                if (strSearchVal != null && strSearchVal.length() > 0) {
                    holder.ibClear.setVisibility(View.VISIBLE);
                } else {
                    holder.ibClear.setVisibility(View.GONE);
                }

            }

        });

        holder.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed; returning false for other actions leaves them
                // to the default handling. An empty box shows a prompt instead of adding anything.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (holder.etSearch.getText().toString().length() == 0) {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_email), bContext);
                    } else if (holder.etSearch.getText().toString().length() > 0) {
                        AddEmail(holder.etSearch.getText().toString());
                    }
                    handled = true;
                }

                return handled;
            }
        });
        holder.ibClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting empty text also triggers onTextChanged, which hides this button.
                holder.etSearch.setText("");
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        holder.buttons_row.setVisibility(View.VISIBLE);
        UpdateViewAccordingly();
    }



    /**
     * Does nothing when the list is null. A duplicate is reported and the box cleared before
     * format validation runs, so a repeated address is never checked twice. An invalid address
     * shows a message and keeps the text in the box so it can be corrected.
     */
    private void AddEmail(String strEmail) {
        if (uploaded_emails != null) {
            boolean isExisting = false;


            for (EmailTagsDAO em : uploaded_emails) {
                if (em.getEmail().replace(" ", "").trim().toLowerCase().equals(strEmail.replace(" ", "").trim().toLowerCase())) {
                    isExisting = true;
                    break;
                }
            }
            if (!isExisting) {
                if (!ProjectsShared.getInstance().isValidEmailAddress(strEmail)) {
                    ProjectsShared.getInstance().messageBox(strEmail + " " + bContext.getString(R.string.not_valid_email), bContext);
                    return;
                }
                holder.etSearch.setText("");
                EmailTagsDAO item = new EmailTagsDAO();
                item.setEmail(strEmail);
                uploaded_emails.add(item);
                if (ProjectTagsAdapter != null)
                    ProjectTagsAdapter.AddNew(item);

                // After an add the list holds at least one entry, so this branch always shows the
                // heading here; the else side only matters if the check is reused.
                if (uploaded_emails.size() > 0) {
                    holder.emails_heading.setVisibility(View.VISIBLE);
                } else {
                    holder.emails_heading.setVisibility(View.GONE);
                }
            } else {
                ProjectsShared.getInstance().messageBox(strEmail + " " + bContext.getString(R.string.already_added), bContext);

                holder.etSearch.setText("");
            }
        }
    }

    /**
     * Matching uses exact, case-sensitive equality on the email text, and only the first match is
     * removed from uploaded_emails.
     */
    private void RemoveEmail(EmailTagsDAO bItem) {
        if (uploaded_emails != null && uploaded_emails.size() > 0) {
            EmailTagsDAO toRemove = null;
            for (EmailTagsDAO item : uploaded_emails) {
                if (item.getEmail().equals(bItem.getEmail())) {
                    toRemove = item;
                    break;
                }
            }
            if (toRemove != null) {
                uploaded_emails.remove(toRemove);
            }
        }
        // The heading hides once the last address is removed, matching its initial GONE state set
        // in ViewHolder.
        if (uploaded_emails.size() > 0) {
            holder.emails_heading.setVisibility(View.VISIBLE);
        } else {
            holder.emails_heading.setVisibility(View.GONE);
        }
        // The adapter is asked to delete the item even when no list entry matched, so the tags
        // shown follow the removal request.
        if (ProjectTagsAdapter != null)
            ProjectTagsAdapter.DeleteItem(bItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void SetTheme(int id) {
        getTheme().applyStyle(id, true);
    }

    /**
     * On API 21 and later the layout is drawn full-screen behind a transparent status bar; the
     * layout flags are applied only when drawBehindStatusBar is true, while the transparent colour
     * is always set on those versions.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Looks up and configures every view once. It also assigns the activity fields bContext, imm
     * and mCommetsLayout as side effects.
     */
    private class ViewHolder {
        EditText etSearch;
        ImageButton ibClear;

        NestedScrollView nested_scroll_view;
        LinearLayout buttons_row, isRevenueEnabledRow;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        View top_shadow_layout;
        RecyclerView email_list;
        ImageView isRevenueEnabled;
        LinearLayout email_address_row, progressbar;
        TextView emails_heading, file_name;
        Button ok_btn, cancel_btn;

        ViewHolder(Activity context) {

            bContext = context;
            isRevenueEnabled = findViewById(R.id.isRevenueEnabled);
            // Stores a Boolean true as the view's tag, so code that reads the tag finds that value
            // from the start.
            isRevenueEnabled.setTag(true);
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            etSearch = findViewById(R.id.etSearch);

            ibClear = findViewById(R.id.ibClear);
            email_list = findViewById(R.id.email_list);
            // A row-direction flexbox starting at the leading edge lays the email tags out side by
            // side.
            mCommetsLayout = new FlexboxLayoutManager(bContext);
            mCommetsLayout.setFlexDirection(FlexDirection.ROW);
            mCommetsLayout.setJustifyContent(JustifyContent.FLEX_START);
            email_list.setLayoutManager(mCommetsLayout);
            email_list.setHasFixedSize(true);
            email_list.setLayoutManager(mCommetsLayout);
            email_list.setItemAnimator(new DefaultItemAnimator());
            email_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (etSearch != null) {
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    }
                }
            });


            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);
            isRevenueEnabledRow = findViewById(R.id.isRevenueEnabledRow);
            email_address_row = findViewById(R.id.email_address_row);
            progressbar = findViewById(R.id.progressbar);
            buttons_row = findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // For the "ar" language code the back arrow is turned 180 degrees so it points the
            // other way.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
            file_name = findViewById(R.id.file_name);
            emails_heading = findViewById(R.id.emails_heading);
            emails_heading.setVisibility(View.GONE);
            ok_btn = findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button's label changes with the mode, but it always goes through
                    // the same send path.
                    UploadButtonClicked();
                }
            });
            cancel_btn = findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * At least one address is required; with an empty list a prompt is shown and nothing is sent
     * or disabled.
     */
    private void UploadButtonClicked() {
        List<String> emailsList = new ArrayList<>();
        if (uploaded_emails.size() == 0) {
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_email), bContext);
            return;
        }
        for (EmailTagsDAO item : uploaded_emails) {
            emailsList.add(item.getEmail());
        }
        ShareRequirementPostDAO postDAO = new ShareRequirementPostDAO();
        postDAO.setRequirementId(mRequirement.getRequirementId());
        // The sender name is the current user's first and last name joined by one space, for
        // example "Sam Lee".
        postDAO.setSenderName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        postDAO.setProjectId(mProject.getProjectId());
        postDAO.setProjectName(mProject.getProjectName());
        postDAO.setMailTo(emailsList);
        // Disabling the button blocks a second tap from sending a duplicate request while the
        // first is in flight. It is never re-enabled, because every outcome of
        // FileUpdateWithEntity finishes the activity.
        holder.ok_btn.setEnabled(false);


        FileUpdateWithEntity(postDAO);
    }

    /**
     * Shows the loader, picks the endpoint by the same "shared" check used for the title, and
     * queues the call asynchronously. Retrofit on Android delivers the callbacks on the main
     * thread, so they can touch views directly. A non-success HTTP status, a network failure and
     * an exception while building the call all show the same failure message and close the screen.
     */
    public void FileUpdateWithEntity(ShareRequirementPostDAO postDAO) {
        start_loader();
        try {
            ProjectAPI projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            if (uploaded_file_type != null && uploaded_file_type.equals("shared")) {
                call = projectAPI.ShareRequirement(postDAO);
            } else {
                call = projectAPI.SendForApproval(postDAO);
            }

            // enqueue returns at once; the loader stays visible until one of the callbacks runs.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, retrofit2.Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        // Flags listeners to reload both the requirement list and the requirement
                        // detail so they reflect the new share or approval request.
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setReloadProjectRequirementList(true);
                        eventMessage.setReloadProjectRequirementDetaill(true);
                        EventBus.getDefault().post(eventMessage);
                        finish();
                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.update_failed), bContext);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.update_failed), bContext);
                    finish();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.update_failed), bContext);
            finish();
        }
    }



    private void UpdateViewAccordingly() {
    }
}
