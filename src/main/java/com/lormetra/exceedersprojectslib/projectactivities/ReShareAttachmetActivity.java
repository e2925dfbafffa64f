/*
 * Lets the user re-share an existing project attachment by email. The attachment and an optional
 * print entity arrive as Intent extras. Email addresses are collected as removable tags, kept both
 * in uploaded_emails and in the tag adapter. On OK, the attachment's metadata (parsed once at
 * startup) gets the new addresses and a history entry. That metadata is sent as a file-metadata
 * update, and only after that update succeeds is an email request sent. The multiple-file email
 * form is used when an entity was passed, otherwise the single-file form. Every network outcome
 * hides the loader and finishes the activity, often after posting EventBus reload messages.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachementSendEmailFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AttachementSendEmailFileMultiplePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EmailTagsDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReShareAttachmetActivity extends LocalizationActivity {

    /**
     * Holds this activity as a Context for strings, dialogs and network setup. It is assigned
     * inside the ViewHolder constructor, so it stays null until the holder is built in onCreate.
     */
    Activity bContext = null;
    ViewHolder holder = null;

    Uri selectedImageUri_submitted = null;
    /**
     * Fixed to "Shared" in this code, so the at-least-one-email check in UploadButtonClicked
     * always applies, and the value is written into the metadata as the upload type.
     */
    String uploaded_file_type = "Shared";
    /**
     * When present, the title reads "share document" and the multiple-file email request is used;
     * when absent, the single-file attachment email request is used.
     */
    GenereatePrintEntityDAO mEntity;
    /**
     * Main-looper handler the tag adapter uses to send back the EmailTagsDAO of a tag the user
     * removed.
     */
    Handler mHandler = null;
    /**
     * Attachment being re-shared, read from the extras; when it is null, pressing OK only runs the
     * email-count check and sends nothing.
     */
    ProjectAttachmentsDAO edit;

    private DocumentEmailTagsAdapter ProjectTagsAdapter;
    private FlexboxLayoutManager mCommetsLayout;
    /**
     * Source of truth for the entered addresses; every add or remove is mirrored into
     * ProjectTagsAdapter so the list and the on-screen tags stay in step.
     */
    List<EmailTagsDAO> uploaded_emails = new ArrayList<>();
    /**
     * Parsed from the attachment's metadata JSON at startup, or created empty on the first OK
     * press, and then mutated in place before being serialised into the update request.
     */
    AttachmentMetaDataDAO metaDataDAO = null;
    int current_file_size = 0;

    /**
     * Assigned in the ViewHolder constructor and used to hide the soft keyboard from the clear
     * button and from list scrolling.
     */
    InputMethodManager imm = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window flags are set before super.onCreate and setContentView, so the layout is inflated
        // into a window that already draws behind a transparent status bar.
        changeStatusBarColor(true);

        // A ThemeId of zero or below means no override. A positive style is applied before the
        // content view is inflated, so the inflated views pick up its attributes.
        if(ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.reshared_attachment_details);
        // Must run before any use of bContext, because the ViewHolder constructor is what assigns
        // it; the title lines just below would throw a NullPointerException if this order were
        // swapped.
        holder = new ViewHolder(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            edit = (ProjectAttachmentsDAO) extras.getSerializable(ProjectAttachmentsDAO.BUNDLE_KEY);
            mEntity = (GenereatePrintEntityDAO) extras.getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
        }

        // The ViewHolder constructor hides these containers while it wires the views; they are
        // made visible again here once setup is done.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);

        if(mEntity != null) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.share_document));
        }else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.share_attachment));
        }

        // Runs on the UI thread, so RemoveEmail can touch views directly. A message without an
        // EmailTagsDAO, or any exception thrown while removing, is silently dropped.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                try {
                    EmailTagsDAO obj = (EmailTagsDAO) msg.obj;

                    if (obj != null) {
                        RemoveEmail(obj);
                    }
                }catch (Exception ignored){

                }
            }
        };

        // The adapter starts with no list of its own; tags reach it only through AddNew and
        // DeleteItem calls made alongside changes to uploaded_emails.
        ProjectTagsAdapter = new DocumentEmailTagsAdapter(bContext, null, mHandler);
        holder.email_list.setAdapter(ProjectTagsAdapter);
        ProjectTagsAdapter.notifyDataSetChanged();

        holder.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button is shown only while the field has at least one character;
                // clearing the text hides it again through this same callback.
                String msg = s.toString();

                if(msg != null && msg.length()> 0) {
                    holder.ibClear.setVisibility(View.VISIBLE);
                }else {
                    holder.ibClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action submits the address. Returning true consumes the
                // action, while other actions return false and keep default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if(holder.etSearch.getText().toString().length() == 0){

                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_email), bContext);

                    }else  if(holder.etSearch.getText().toString().length() > 0){
                        AddEmail(holder.etSearch.getText().toString());
                    }

                    return true;
                }
                return false;
            }
        });

        holder.ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passed in is the clear button itself, and its window token is enough to
                // dismiss the keyboard for this window.
                holder.etSearch.setText("");
                if(v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });


        holder.buttons_row.setVisibility(View.VISIBLE);

        // Fills the file name and size and loads the existing metadata; this is the only place
        // metaDataDAO is parsed from the attachment.
        UpdateViewAccordingly();
    }


    /**
     * Does nothing when no attachment was passed. A null or empty metadata string leaves
     * metaDataDAO null, to be created later on OK.
     */
    private void UpdateViewAccordingly() {

        if (edit != null) {

            holder.file_name_just_uploaded.setText(edit.getFileName());
            holder.file_size_just_uploaded.setText(edit.getFileSize());

            if (edit.getMetaData() != null && edit.getMetaData().length() > 0) {
                // Gson throws on malformed JSON and nothing here catches it, so the attachment's
                // metadata string has to be valid JSON for the screen to open.
                metaDataDAO = (new Gson()).fromJson(edit.getMetaData(), AttachmentMetaDataDAO.class);
            }
        }
    }

    /**
     * Adds a typed address as a tag. A duplicate check runs first and a format check second. A
     * duplicate shows an "already added" message and clears the field; an invalid address shows a
     * message and keeps the text for editing.
     */
    private void AddEmail(String toString) {

        if(uploaded_emails != null) {

            boolean alreadyExist = false;

            for (EmailTagsDAO data : uploaded_emails) {

                String email = data.getEmail();
                email = email.replace(" ", "");
                email = email.trim();

                String other_email = toString;
                other_email = other_email.replace(" ", "");
                other_email = other_email.trim();

                if (email.toLowerCase().equals(other_email.toLowerCase())) {
                    alreadyExist = true;
                    break;
                }
            }

            if(alreadyExist == false) {

                // Validity is checked only after the duplicate scan, so a duplicate of a malformed
                // address reports "already added" rather than "not valid".
                if(ProjectsShared.getInstance().isValidEmailAddress(toString) == false){
                    ProjectsShared.getInstance().messageBox( toString + " " + bContext.getString(R.string.not_valid_email),  bContext);
                    return;
                }

                holder.etSearch.setText("");

                EmailTagsDAO newdata = new EmailTagsDAO();
                newdata.setEmail(toString);

                // The same object goes into the list and the adapter, so a later removal by email
                // value finds it in both places.
                uploaded_emails.add(newdata);

                if(ProjectTagsAdapter != null){
                    ProjectTagsAdapter.AddNew(newdata);
                }

                // After a successful add the list is non-empty, so this always ends with the
                // heading shown.
                if(uploaded_emails.size() > 0){
                    holder.emails_heading.setVisibility(View.VISIBLE);
                }else{
                    holder.emails_heading.setVisibility(View.GONE);
                }

            }else{
                ProjectsShared.getInstance().messageBox( toString + " " + bContext.getString(R.string.already_added),  bContext);
                holder.etSearch.setText("");
            }
        }

    }


    /**
     * Handles a tag removed in the adapter. The first list entry whose email exactly equals the
     * removed one is dropped; the match is case-sensitive, unlike the duplicate check in AddEmail.
     * The heading is then hidden if no addresses remain.
     */
    private void RemoveEmail(EmailTagsDAO data) {

        if(uploaded_emails != null && uploaded_emails.size() > 0){

            EmailTagsDAO toRemove = null;
            for(EmailTagsDAO tag_i : uploaded_emails){
                if(tag_i.getEmail().equals(data.getEmail())){
                    toRemove = tag_i;
                    break;
                }
            }

            if(toRemove != null){
                uploaded_emails.remove(toRemove);
            }
        }

        if(uploaded_emails.size() > 0){
            holder.emails_heading.setVisibility(View.VISIBLE);
        }else{
            holder.emails_heading.setVisibility(View.GONE);
        }


        if(this.ProjectTagsAdapter != null){
            // The adapter is given the object from the message, not the list entry found above, so
            // the adapter does its own matching for deletion.
            this.ProjectTagsAdapter.DeleteItem(data);
        }
    }

    @Override
    public void onBackPressed() {

        // Closes without confirmation; the entered addresses are discarded and no request is sent.
        finish();
    }

    public void SetTheme(int themeId){
        // Passing true to applyStyle forces the style's attributes to replace any values already
        // set on the theme.
        getTheme().applyStyle(themeId, true);
    }

    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        // Below API 21 this does nothing, and the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if(drawBehindStatusBar){
                // These flags let the layout extend under the status bar while keeping its insets
                // stable, and the transparent colour set below makes the bar itself see-through.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

  /**
   * Looks up and configures every view when constructed. As side effects it assigns the activity's
   * bContext, imm and mCommetsLayout fields, so it has to be built after setContentView and before
   * anything uses those fields.
   */
  private class ViewHolder {

      TextView file_name_just_uploaded, file_size_just_uploaded;
      ImageView isRevenueEnabled;
      EditText etSearch;
      ImageButton ibClear;
      RecyclerView email_list;
      View top_shadow_layout;
      NestedScrollView nested_scroll_view;
      LinearLayout isRevenueEnabledRow, email_address_row, progressbar, buttons_row;
      Button ok_btn, cancel_btn;
      Toolbar toolbar;
      ImageButton ibToolbarBack;
      TextView tvToolbarTitle, file_name, emails_heading;

      ViewHolder(Activity bContext) {

          ReShareAttachmetActivity.this.bContext = bContext;
          file_name_just_uploaded = (TextView) findViewById(R.id.file_name_just_uploaded);
          file_size_just_uploaded = (TextView) findViewById(R.id.file_size_just_uploaded);
          isRevenueEnabled = (ImageView) findViewById(R.id.isRevenueEnabled);
          isRevenueEnabled.setTag(true);

          imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          etSearch = (EditText) findViewById(R.id.etSearch);
          ibClear = (ImageButton) findViewById(R.id.ibClear);
          email_list = (RecyclerView) findViewById(R.id.email_list);

          // A row-direction flexbox starting at the leading edge lets the email tags wrap onto new
          // lines like chips instead of scrolling in one line.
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
                  // Any change in the tag list's scroll state hides the keyboard that belongs to
                  // the email field.
                  super.onScrollStateChanged(recyclerView, newState);
                  if (etSearch != null)
                      imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
              }
          });

          top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
          nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
          // Hidden during setup and shown again by onCreate once wiring has finished.
          top_shadow_layout.setVisibility(View.GONE);
          nested_scroll_view.setVisibility(View.GONE);

          isRevenueEnabledRow = (LinearLayout) findViewById(R.id.isRevenueEnabledRow);
          email_address_row = (LinearLayout) findViewById(R.id.email_address_row);
          progressbar = (LinearLayout) findViewById(R.id.progressbar);
          buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
          buttons_row.setVisibility(View.GONE);

          toolbar = (Toolbar) findViewById(R.id.toolbar);
          toolbar.setVisibility(View.GONE);

          ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
          ibToolbarBack.setVisibility(View.VISIBLE);
          // The back arrow is turned 180 degrees for the "ar" language code, so it points the
          // right way in a right-to-left layout.
          if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            ibToolbarBack.setRotation(180F);

          ibToolbarBack.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  ReShareAttachmetActivity.this.finish();
              }
          });

          tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
          file_name = (TextView) findViewById(R.id.file_name);
          emails_heading = (TextView) findViewById(R.id.emails_heading);
          // Starts hidden and is shown only while uploaded_emails holds at least one address.
          emails_heading.setVisibility(View.GONE);

          ok_btn = (Button) ReShareAttachmetActivity.this.findViewById(R.id.ok_btn);
          ok_btn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  UploadButtonClicked();
              }
          });

          cancel_btn = (Button) ReShareAttachmetActivity.this.findViewById(R.id.cancel_btn);
          cancel_btn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  ReShareAttachmetActivity.this.finish();
              }
          });
      }

  }

    /**
     * Shows the progress row; every network method below calls this first and calls stop_laoder in
     * each callback and in its catch block.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Saves a list of file records in one request. On success it either sends the given
     * multiple-file email or posts document and generated-list reloads and finishes. An
     * unsuccessful response, a network failure or an exception while building the call each show
     * "upload failed" and finish.
     */
    public void FileAssociateWithEntity(List<ProjectSaveFilePostDAO> postdao, final AttachementSendEmailFileMultiplePostDAO documentemail) {
        start_loader();
        try {
            ProjectAPI Service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = Service.SaveFileInfoMultiple(postdao);
            //Asynchronous call
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Only logs the response body; the result does not change which branch
                            // runs next.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (documentemail != null) {
                            SendEamilAsAttachment(documentemail);
                        } else {
                            PhaseEventMessage msg = new PhaseEventMessage();
                            msg.setReloadDocuments(true);
                            EventBus.getDefault().post(msg);

                            EventMessage reloadMessage = new EventMessage();
                            reloadMessage.setReloadGeneratedList(true);
                            EventBus.getDefault().post(reloadMessage);

                            finish();
                        }

                    } else {

                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
                    finish();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }


    /**
     * Sends one attachment by email. Success and an unsuccessful HTTP response are treated the
     * same way: an attachment-list reload is posted and the activity finishes. Only a network
     * failure or an exception shows "email failed", and the exception path posts no reload.
     */
    public void SendEamilAsAttachment(AttachementSendEmailFilePostDAO postdao) {
        start_loader();
        try {
            ProjectAPI Service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = Service.SendFileAsEmail(postdao);
            //Asynchronous call
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        EventMessage message = new EventMessage();
                        message.setReloadProjectattachmenntList(true);
                        EventBus.getDefault().post(message);

                        finish();

                    } else {
                        EventMessage message = new EventMessage();
                        message.setReloadProjectattachmenntList(true);
                        EventBus.getDefault().post(message);

                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.email_failed), bContext);

                    EventMessage message = new EventMessage();
                    message.setReloadProjectattachmenntList(true);
                    EventBus.getDefault().post(message);

                    finish();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.email_failed), bContext);
            finish();
        }
    }

    /**
     * Multiple-file email variant used for entity documents. Every callback outcome posts both a
     * documents reload and a generated-list reload before finishing, with "email failed" shown on
     * an unsuccessful response or a network failure. The catch path shows the message and finishes
     * without posting reloads.
     */
    public void SendEamilAsAttachment(AttachementSendEmailFileMultiplePostDAO postdao) {
        start_loader();
        try {
            ProjectAPI Service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = Service.SendMultiplePdfFilesAsEmail(postdao);
            //Asynchronous call
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        PhaseEventMessage msg = new PhaseEventMessage();
                        msg.setReloadDocuments(true);
                        EventBus.getDefault().post(msg);

                        EventMessage reloadMessage = new EventMessage();
                        reloadMessage.setReloadGeneratedList(true);
                        EventBus.getDefault().post(reloadMessage);

                        finish();

                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.email_failed), bContext);

                        PhaseEventMessage msg = new PhaseEventMessage();
                        msg.setReloadDocuments(true);
                        EventBus.getDefault().post(msg);

                        EventMessage reloadMessage = new EventMessage();
                        reloadMessage.setReloadGeneratedList(true);
                        EventBus.getDefault().post(reloadMessage);

                        finish();


                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.email_failed), bContext);

                    PhaseEventMessage msg = new PhaseEventMessage();
                    msg.setReloadDocuments(true);
                    EventBus.getDefault().post(msg);

                    EventMessage reloadMessage = new EventMessage();
                    reloadMessage.setReloadGeneratedList(true);
                    EventBus.getDefault().post(reloadMessage);

                    finish();

                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.email_failed), bContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(aRequestCode, aResultCode, aData);
    }

    /**
     * Builds the metadata update and the matching email payload from the attachment and the
     * entered addresses, then hands both to FileUpdateWithEntity. The email is sent only after the
     * update succeeds.
     */
    private void UploadButtonClicked(){
            List<String> emailsIds = new ArrayList<>();
            // This check runs before the attachment is looked at, so with no addresses nothing is
            // sent even when edit is null.
            if(uploaded_file_type.equals("Shared") && uploaded_emails.size() == 0){
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_email), bContext);
                return;
            }

            if (edit != null) {
                    if(metaDataDAO == null){
                        metaDataDAO = new AttachmentMetaDataDAO();
                    }

                    ProjectSaveFilePostDAO filepostdao = new ProjectSaveFilePostDAO();
                    filepostdao.setModule(edit.getModule());

                    filepostdao.setFileUniqueKey(edit.getFileUniqueKey());
                    // The update carries the file name with special characters replaced by an
                    // empty string. The single-file email below reuses that cleaned name, while
                    // the multiple-file email uses the name as stored on the attachment.
                    filepostdao.setFileName(ProjectsShared.getInstance().ReplaceSpeicalChars(edit.getFileName(),""));
                    filepostdao.setEntityId(edit.getEntityId());
                    filepostdao.setFileSize(edit.getFileSize());
                    filepostdao.setFileType(edit.getFileType());
                    filepostdao.setUploadedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    filepostdao.setUploadedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());

                    metaDataDAO.setUploadType(uploaded_file_type);
                    String sharedBy = (ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    metaDataDAO.setUploadedBy(sharedBy);

                    if(edit != null){
                        metaDataDAO.setUpdatedBy(sharedBy);
                    }

                    if(uploaded_file_type.equals("Shared")){
                        if(uploaded_emails.size() == 0){
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_provide_email), bContext);
                            return;
                        }else {
                            for (EmailTagsDAO data : uploaded_emails) {
                                emailsIds.add(data.getEmail());
                            }

                            // New addresses are appended to any existing share list. For example,
                            // a list of two earlier addresses plus three new ones holds five, and
                            // repeated shares can list the same address more than once.
                            if(metaDataDAO.getListOfEmails() != null && metaDataDAO.getListOfEmails().size() > 0 ) {
                                metaDataDAO.getListOfEmails().addAll(emailsIds);
                            }else{
                                // When the list is empty or absent, the metadata gets its own
                                // copy of emailsIds, separate from the history entry and the
                                // mail payload.
                                metaDataDAO.setListOfEmails(new ArrayList<>(emailsIds));
                            }
                        }
                    }

                    List<AttachmentMetaDataDAO> list = new ArrayList<>();
                    // Each press of OK adds one history entry holding this share's addresses, the
                    // sharer's name and the current time with "Z" appended. For example, a history
                    // of two entries becomes three.
                    AttachmentMetaDataDAO mMetaDataDAO = new AttachmentMetaDataDAO();
                    mMetaDataDAO.setListOfEmails(emailsIds);
                    mMetaDataDAO.setUploadedBy(sharedBy);
                    mMetaDataDAO.setUploadedon(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                    if(metaDataDAO.getHistory() != null && metaDataDAO.getHistory().size() > 0 ) {
                        metaDataDAO.getHistory().add(mMetaDataDAO);
                    }else {
                        list.add(mMetaDataDAO);
                        metaDataDAO.setHistory(list);
                    }

                    // The metadata is serialised at this point, so the JSON sent in the update and
                    // later posted on the EventBus is a snapshot of every change made above.
                    filepostdao.setMetaData(metaDataDAO.toJson());
                    filepostdao.setVersion(edit.getVersion());

                    filepostdao.setPurpose(edit.getPurpose());

                    filepostdao.setVisibilityMode(1);



                    // String concatenation turns the id into text, and FileUpdateWithEntity uses
                    // that text to decide whether the update request is built.
                    filepostdao.setFileId("" + edit.getFileId());
                    filepostdao.setSubmissionDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                    filepostdao.setApprovalDate(edit.getApprovalDate());
                    filepostdao.setFileCreatedOn(edit.getFileCreatedOn());
                    // Disabled before the request is sent so a second tap cannot queue another
                    // update. Every callback path that finishes the activity ends the screen, so
                    // the button is never re-enabled.
                    holder.ok_btn.setEnabled(false);

                        if(mEntity != null) {

                            AttachementSendEmailFileMultiplePostDAO postdao = new AttachementSendEmailFileMultiplePostDAO();
                            postdao.setDescription("");
                            postdao.setSubject("");
                            postdao.setFileName(edit.getFileName());
                            List<String> keys = new ArrayList<>();
                            keys.add(edit.getFileUniqueKey());
                            postdao.setFileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet(keys);
                            postdao.setDocumentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind("");
                            postdao.setSharedBy((ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName()));
                            postdao.setMailTo(emailsIds);

                            // Only the multiple-file payload is passed, with the single one null,
                            // so FileUpdateWithEntity's success path sends exactly one email.
                            FileUpdateWithEntity(filepostdao, postdao, null);

                        }else {

                            AttachementSendEmailFilePostDAO attachmetpostdao = new AttachementSendEmailFilePostDAO();
                            attachmetpostdao.setDescription("");
                            attachmetpostdao.setSubject("");
                            attachmetpostdao.setFileName(filepostdao.getFileName());
                            attachmetpostdao.setFileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet(edit.getFileUniqueKey());
                            attachmetpostdao.setDocumentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind("");
                            attachmetpostdao.setSharedBy((ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName()));
                            attachmetpostdao.setMailTo(emailsIds);

                            FileUpdateWithEntity(filepostdao, null, attachmetpostdao);
                        }
            }
    }



    /**
     * Sends the metadata update, then on success posts the new metadata JSON and sends whichever
     * email payload is non-null. This method does not finish the activity on success; the email
     * callbacks do. An unsuccessful response, a network failure or an exception shows "update
     * failed" and finishes.
     */
    public void FileUpdateWithEntity(ProjectSaveFilePostDAO postdao, final AttachementSendEmailFileMultiplePostDAO documentemail, final AttachementSendEmailFilePostDAO attachmetemail) {
        start_loader();
        try {
            ProjectAPI Service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;

            // The request is built only for a non-empty file id. With an empty id the call stays
            // null, the enqueue below throws, and the catch block shows "update failed" and
            // finishes.
            if (postdao.getFileId() != null && postdao.getFileId().length() > 0)
                call = Service.UpdateFileMetaData(postdao);
                //Asynchronous call
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        EventMessage message = new EventMessage();
                        // Subscribers receive the exact metadata JSON that was sent in this
                        // update.
                        message.setMetaData(postdao.getMetaData());
                        EventBus.getDefault().post(message);

                        // The two checks are independent rather than chained, so if both payloads
                        // were given both emails would be sent. UploadButtonClicked always passes
                        // only one of them.
                        if(documentemail != null){
                            SendEamilAsAttachment(documentemail);
                        }if(attachmetemail != null){
                            SendEamilAsAttachment(attachmetemail);
                        }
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
}
