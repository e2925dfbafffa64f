/*
 * Runs a screen that creates a new required document for a project phase section, or edits an
 * existing one, and then sends it to the server through Retrofit. onCreate reads the project,
 * phase, section and optional document from the intent extras and builds the ViewHolder, which
 * binds the views, wires the click listeners and sets bContext. It then fills the form in edit
 * mode and fetches the default document titles for the name dropdown. The format field opens a
 * bottom-sheet picker, which replies through mHandler, and the chosen names are kept as the
 * field's text and as its tag list. The OK button validates the form, builds a PhasesDocumentsPOST
 * and calls AddUpdateDocument; when the server returns a new id, AddItemToProjectPhaseSectionItem
 * links it to the section, then a PhaseEventMessage asks listeners to reload and the screen
 * finishes.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DocTitlesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllDocTitlesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDocumentsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddDocumentsActivity extends LocalizationActivity {
    ViewHolder holder;

    /**
     * Assigned only in the ViewHolder constructor, so every method that reads it must run after
     * the holder is built, as onCreate arranges.
     */
    Activity bContext;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    /**
     * Null means create mode. When set, it picks the toolbar texts, the edit endpoint, whether
     * PhaseDocumentId is sent, and what happens when the server returns no result.
     */
    PhasesDocumentsDAO mDocument;
    InputMethodManager imm = null;
    List<String> formats = new ArrayList<>();
    /**
     * The picker's source list; each entry's position becomes its SelectionDAO id, 0 for
     * "Microsoft Word" through 8 for "Video".
     */
    List<String> formats_multiple = new ArrayList<>();
    /**
     * Last successful titles response, read by GetDocumentList to build the dropdown entries.
     */
    ResponseAllDocTitlesDAO datafilled;
    Retrofit retrofit = null;
    /**
     * Holds the titles request; AddUpdateDocument declares a local of the same name for its own
     * call.
     */
    Call<ResponseAllDocTitlesDAO> call_users = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window flags and the theme style are applied before setContentView, so the inflated
        // layout already uses the chosen style and a transparent status bar.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_new_documents);
        // Must come before UpdateViewAccordingly and the network calls, because the constructor
        // assigns bContext, which they all read.
        holder = new ViewHolder(this);

        // Without extras all four models stay null and the screen behaves as create mode; mPhase
        // and mSection are still dereferenced once a new document id comes back.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) extras.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) extras.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mDocument = (PhasesDocumentsDAO) extras.getSerializable(PhasesDocumentsDAO.BUNDLE_KEY);
        }
        // The ViewHolder constructor hides these four views, and they are shown again here once
        // the extras are read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        AddFormatListing();
        AddFormatMultipleListing();
        // Asynchronous; the dropdown adapter arrives later, while UpdateViewAccordingly fills the
        // fields right away.
        GetDocumentTitles();
        UpdateViewAccordingly();
        // Tapping the name field opens the title list without typing, but the list is only present
        // once the delayed adapter from GetDocumentTitles is attached.
        holder.Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.Name.showDropDown();
            }
        });
        // Receives the picker's ListOfSelectionDAO on the main thread. It is assigned here, before
        // any tap on the format field can pass it to the bottom sheet.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                // Any bad cast or null inside is swallowed by the empty catch, and the field keeps
                // its previous value.
                try {
                    ListOfSelectionDAO result = (ListOfSelectionDAO) inputMessage.obj;
                    // The request built in the ViewHolder sets return code 0, so only replies that
                    // keep it update the field.
                    if (result != null && result.getReturn_code() == 0) {
                        List<String> formats = new ArrayList<>();

                        // Joins the chosen names for display; choosing PDF and Image gives the
                        // text "PDF, Image" and the tag list [PDF, Image].
                        String title = "";
                        if (result != null && result.getList() != null && result.getList().size() > 0) {
                            for (SelectionDAO item : result.getList()) {
                                if (title.length() == 0) {
                                    title = item.getName();
                                } else {
                                    title = title + ", " + item.getName();
                                }
                                formats.add(item.getName());
                            }
                            holder.requirementsBaseLevel.setText(title);
                            holder.requirementsBaseLevel.setTag(formats);
                        } else {
                            // An empty selection clears the text but still stores an empty list,
                            // so the OK button then rejects the form because the text is empty.
                            holder.requirementsBaseLevel.setText("");
                            holder.requirementsBaseLevel.setTag(formats);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        };
    }

    /**
     * Fills the form in edit mode. The stored format is a JSON array of names that is parsed back
     * into a list; for example ["PDF","Text"] shows "PDF, Text" and becomes the tag.
     */
    public void UpdateViewAccordingly() {
        if (mDocument != null) {
            holder.Name.setText(mDocument.getTitle());
            holder.description_input.setText(mDocument.getPurpose());
            if (mDocument.getFormat() != null && mDocument.getFormat().length() > 0) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> formats = gson.fromJson(mDocument.getFormat(), type);
                    String title = "";
                    if (formats != null && formats.size() > 0) {
                        for (String item : formats) {
                            if (title.length() == 0) {
                                title = item;
                            } else {
                                title = title + ", " + item;
                            }
                        }
                        holder.requirementsBaseLevel.setText(title);
                        holder.requirementsBaseLevel.setTag(formats);
                    } else {
                        holder.requirementsBaseLevel.setText("");
                    }
                } catch (Exception ex) {
                    // When the stored format is not a JSON string array, the raw string is shown
                    // and the tag stays null, so a later save sends no format value.
                    holder.requirementsBaseLevel.setText(mDocument.getFormat());
                }
            }
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_required_doc));
            holder.ok_btn.setText(bContext.getString(R.string.update));
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.add_required_document));
            holder.ok_btn.setText(bContext.getString(R.string.create));
        }
    }

    public void SetTheme(int id_theme) {
        getTheme().applyStyle(id_theme, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * From Lollipop on, the layout flags let content draw under the status bar, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar colour to apply.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The loader is a plain visibility toggle with no counter, so when requests overlap the first
     * one to finish hides it.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Sends the form to the edit endpoint when mDocument is set, or to the add endpoint otherwise.
     * A non-null result id then leads to the section-link call, and the other outcomes show a
     * message or post an event and finish.
     */
    public void AddUpdateDocument(final PhasesDocumentsPOST data) {

        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI lormetraAPI = retrofit.create(ProjectAPI.class);
            Call<PhasesDocumentDetailResponseDAO> call_users = null;
            if (mDocument != null) {
                call_users = lormetraAPI.EditPhaseDocument(data);
            } else {
                call_users = lormetraAPI.AddPhaseDocument(data);
            }
            // Retrofit on Android delivers these callbacks on the main thread, so the views can be
            // changed directly.
            call_users.enqueue(new Callback<PhasesDocumentDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesDocumentDetailResponseDAO> call, Response<PhasesDocumentDetailResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // A non-null result is taken as the document id and wrapped in a one-item
                        // list as the entity to attach. This path runs in edit mode too whenever
                        // the server returns a result.
                        if (response.body() != null && response.body().getResult() != null) {

                            List<Integer> list = new ArrayList<>();
                            list.add(response.body().getResult());
                            AddItemToPhaseSectionPost requestdata = new AddItemToPhaseSectionPost();

                            requestdata.setProjectPhaseId(mPhase.getProjectPhaseId());
                            requestdata.setPhaseSectionId(mSection.getPhaseSectionId());
                            requestdata.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
                            // The module is filled with the section title, the same value as
                            // PhaseSectionTitle.
                            requestdata.setModule(mSection.getPhaseSectionTitle());
                            requestdata.setAssociatedEntityId(list);
                            // The "Z" suffix is appended to the shared date-time string, the same
                            // way the OK button builds CreatedOnDate.
                            requestdata.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                            requestdata.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            requestdata.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                            AddItemToProjectPhaseSectionItem(requestdata);

                        } else {
                            // With no result id, edit mode still asks listeners to reload phases,
                            // sections and documents, while create mode only shows a generic
                            // error; both then close the screen.
                            if (mDocument != null) {
                                PhaseEventMessage event = new PhaseEventMessage();
                                event.setReloadPhases(true);
                                event.setReloadSections(true);
                                event.setReloadDocuments(true);
                                EventBus.getDefault().post(event);
                            } else {
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            }
                            finish();
                        }
                    } else {
                        // A failed HTTP status hands the error body to the shared error handler
                        // and closes the screen.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                            finish();
                        } else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesDocumentDetailResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    finish();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void AddFormatListing() {
        formats.add("Microsoft Word");
        formats.add("Microsoft Projects");
        formats.add("Microsoft Excel");
        formats.add("Microsoft Powerpoint");
        formats.add("Text");
        formats.add("PDF");
        formats.add("Zip or RAR");
        formats.add("Image");
        formats.add("Video");
    }

    private void AddFormatMultipleListing() {
        formats_multiple.add("Microsoft Word");
        formats_multiple.add("Microsoft Projects");
        formats_multiple.add("Microsoft Excel");
        formats_multiple.add("Microsoft Powerpoint");
        formats_multiple.add("Text");
        formats_multiple.add("PDF");
        formats_multiple.add("Zip or RAR");
        formats_multiple.add("Image");
        formats_multiple.add("Video");
    }

    /**
     * Links the new document id to the phase section. On success, after 500 ms, it posts a reload
     * event for phases, documents and sections and finishes, but only when isWifiConnected returns
     * true.
     */
    public void AddItemToProjectPhaseSectionItem(final AddItemToPhaseSectionPost data) {
        start_loader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI lormetraAPI = retrofit.create(ProjectAPI.class);
            lormetraAPI.AddItemToProjectPhaseSectionItem(data).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // new Handler() binds to the current thread's looper, which is the main
                        // thread inside a Retrofit callback, so the delayed finish runs on the UI
                        // thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                    PhaseEventMessage event = new PhaseEventMessage();
                                    event.setReloadPhases(true);
                                    event.setReloadDocuments(true);
                                    event.setReloadSections(true);
                                    EventBus.getDefault().post(event);
                                    finish();
                                }
                            }
                        }, 500);
                    } else {
                        // An unsuccessful status only hides the loader, with no message, and the
                        // screen stays open so the user can retry.
                        stop_laoder();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Fetches the default document titles for the user's language code. On success it stores them
     * in datafilled and feeds the active titles to the name dropdown.
     */
    public void GetDocumentTitles() {
        start_loader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI lormetraAPI = retrofit.create(ProjectAPI.class);
            call_users = lormetraAPI.GetDefaultPhaseDocumentTitles(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
            call_users.enqueue(new Callback<ResponseAllDocTitlesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllDocTitlesDAO> call, Response<ResponseAllDocTitlesDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        datafilled = response.body();
                        // The adapter takes a snapshot of GetDocumentList at this moment, and
                        // later changes to datafilled do not reach it.
                        final ArrayAdapter<String> ownsers = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, GetDocumentList());

                        // The adapter is attached only after a 2000 ms delay, so taps on the name
                        // field before then show no list.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                holder.Name.setAdapter(ownsers);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllDocTitlesDAO> call, Throwable t) {
                    stop_laoder();
                }
            });
        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Keeps only active titles; for three titles with one inactive it returns the two active ones,
     * and it returns an empty list when no data has arrived.
     */
    private List<String> GetDocumentList() {
        List<String> items = new ArrayList<>();
        if(datafilled!=null && datafilled.getResult()!=null && datafilled.getResult().size() > 0) {
            for(DocTitlesDAO x : datafilled.getResult()) {
                if(x.isActive()) {
                    items.add(x.getTitle());
                }
            }
        }
        return items;
    }

    /**
     * Binds the layout views, hides the main containers until onCreate reveals them, and wires the
     * format picker, back, OK and cancel actions.
     */
    private class ViewHolder {
        ImageView type_img;
        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        InstantAutoComplete Name;
        TextInputEditText description_input;
        TextInputLayout requirementsBaseLevelLabel;
        TextInputLayout projectNameLabel;
        InstantAutoComplete requirementsBaseLevel;
        LinearLayout progressbar;
        LinearLayout buttons_row;
        Button ok_btn;
        Button cancel_btn;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        ViewHolder(Activity context) {
            // The only place bContext is set; it is the activity itself.
            bContext = context;
            type_img = (ImageView) findViewById(R.id.type_img);

            top_shadow_layout = (View) findViewById(R.id.top_shadow_layout);
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = (NestedScrollView) findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            this.Name = (InstantAutoComplete) findViewById(R.id.Name);
            this.description_input = (TextInputEditText) findViewById(R.id.description_input);

            this.requirementsBaseLevelLabel = (TextInputLayout) findViewById(R.id.requirementsBaseLevelLabel);
            this.projectNameLabel = (TextInputLayout) findViewById(R.id.projectNameLabel);
            this.requirementsBaseLevel = (InstantAutoComplete) findViewById(R.id.requirementsBaseLevel);
            // Hides the keyboard and builds a multi-select list from formats_multiple. Each entry
            // already in the tag list is preselected, compared case-insensitively, so a tag of
            // ["pdf"] marks "PDF" (id 5). The bottom sheet replies through mHandler.
            this.requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imm != null && view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    ListOfSelectionDAO title = new ListOfSelectionDAO();
                    title.setTitle(bContext.getString(R.string.format));
                    title.setReturn_code(0);
                    title.setMultipleSelection(true);
                    List<SelectionDAO> list = new ArrayList<>();
                    int i = 0;
                    // The tag is null for a new document or after a failed parse, and then no
                    // entry is preselected.
                    List<String> formats = (List<String>) requirementsBaseLevel.getTag();
                    for (String item : formats_multiple) {
                        SelectionDAO temp = new SelectionDAO();
                        temp.setId(i);
                        temp.setName(item);
                        if(formats!=null && formats.size() > 0) {
                            for(String y : formats) {
                                if(y.toLowerCase().equals(item.toLowerCase())) {
                                    temp.setSelected(true);
                                    break;
                                }
                            }
                        }
                        list.add(temp);
                        i++;
                    }
                    title.setList(list);
                    ProjectSelectionFragmentBottomSheet bottse = new ProjectSelectionFragmentBottomSheet(bContext);
                    bottse.SetHandler(mHandler, title, "checkbox");
                    bottse.show();
                }
            });

            progressbar = (LinearLayout) findViewById(R.id.progressbar);
            buttons_row = (LinearLayout) findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
            this.toolbar.setVisibility(View.GONE);

            this.ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            this.ibToolbarBack.setVisibility(View.VISIBLE);
            // The language code "ar" is right-to-left, so the back arrow is turned 180 degrees to
            // point the other way.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                this.ibToolbarBack.setRotation(180);
            }
            this.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            this.tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
            this.ok_btn = (Button) findViewById(R.id.ok_btn);
            // Validation stops at the first empty required field and shows its inline error: the
            // name first, then the formats text.
            this.ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhasesDocumentsPOST requestdata = new PhasesDocumentsPOST();
                    if (holder.Name.getText().toString().length() == 0) {
                        holder.projectNameLabel.setErrorEnabled(true);
                        holder.projectNameLabel.setErrorIconDrawable(null);
                        holder.projectNameLabel.setError("Please Provide Group");
                        return;
                    } else {
                        holder.projectNameLabel.setErrorEnabled(false);
                        requestdata.setTitle(holder.Name.getText().toString());
                    }

                    if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
                        holder.requirementsBaseLevelLabel.setErrorEnabled(true);
                        holder.requirementsBaseLevelLabel.setErrorIconDrawable(null);
                        holder.requirementsBaseLevelLabel.setError("Please Provide Document Formats");
                        return;
                    } else {
                        holder.requirementsBaseLevelLabel.setErrorEnabled(false);
                        try {
                            // The tag list is sent as a pretty-printed JSON array of names. A null
                            // tag leaves the format unset, and a tag that fails the cast is caught
                            // and sent as "[]".
                            List<String> formats = (List<String>) holder.requirementsBaseLevel.getTag();
                            if (formats != null) {
                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                requestdata.setFormat(gson.toJson(formats));
                            }
                        } catch (Exception ex) {
                            requestdata.setFormat("[]");
                        }
                    }

                    // An empty purpose is sent as an empty string, never as null.
                    if (holder.description_input.getText().toString().length() > 0)
                        requestdata.setPurpose(holder.description_input.getText().toString());
                    else
                        requestdata.setPurpose("");

                    // Version and size are always sent as empty strings from this screen.
                    requestdata.setVersion("");
                    requestdata.setSize("");
                    requestdata.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    requestdata.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    requestdata.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    // The existing id is sent only in edit mode, together with the edit endpoint
                    // that AddUpdateDocument selects.
                    if (mDocument != null) {
                        requestdata.setPhaseDocumentId(mDocument.getPhaseDocumentId());
                    }
                    AddUpdateDocument(requestdata);
                }
            });
            this.cancel_btn = (Button) findViewById(R.id.cancel_btn);
            this.cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Assigned near the end of onCreate and handed to the bottom sheet each time the format picker
     * opens.
     */
    Handler mHandler;
}
