/*
 * Collects a party, a person and an optional reason for a project date change, writes them into
 * the changed items of the history object passed in, and returns that object to the caller with
 * result code 101. One changed item is handled in a single submit; two items run as two steps on
 * one form, where the ok and cancel button labels record which step is showing and every click
 * compares against them. Two asynchronous requests in onCreate fill the shared party list, default
 * party and user list. The dropdowns and the name-to-id lookup read these. The form starts hidden
 * and onCreate reveals it once the labels are set.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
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
import android.widget.CheckBox;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OwnerhistoryDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.AllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.ResponseAllPartiesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DatesChangeReasonActivity extends LocalizationActivity {
    /**
     * Assigned in the ViewHolder constructor and used as the Context for every dropdown adapter
     * and for building Retrofit, so the holder has to exist before either request starts.
     */
    Activity bContext;

    /**
     * Looks up views with the enclosing activity's findViewById, so it must be built after
     * setContentView. It also attaches every button, field and checkbox listener, and those
     * listeners read and write the activity's shared state.
     */
    private class ViewHolder {

        ImageView type_img;
        View top_shadow_layout;
        androidx.core.widget.NestedScrollView nested_scroll_view;
        InstantAutoComplete Name;
        TextInputLayout partyBaseLevelLabel;
        InstantAutoComplete requirementsBaseLevel;
        TextInputEditText description_input;
        CheckBox sameCheckbox;
        LinearLayout progressbar;
        Button ok_btn;
        Button cancel_btn;
        LinearLayout buttons_row;
        LinearLayout same_as_row;

        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        TextInputLayout projectNameLabel;
        TextInputLayout projectDescError;

        ViewHolder(Activity context) {

            bContext = context;


            type_img = findViewById(R.id.type_img);
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // The shadow, scroll view, button row and toolbar start hidden here; onCreate makes
            // all four visible again after it has chosen the button label and title.
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);

            Name = findViewById(R.id.Name);
            description_input = findViewById(R.id.description_input);
            partyBaseLevelLabel = findViewById(R.id.partyBaseLevelLabel);
            projectNameLabel = findViewById(R.id.projectNameLabel);
            projectDescError = findViewById(R.id.projectDescError);

            requirementsBaseLevel = findViewById(R.id.requirementsBaseLevel);
            // Clicking the party field hides the keyboard and opens the full party list. imm is
            // only assigned in onCreate after this constructor returns, which is why it is
            // null-checked.
            requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    requirementsBaseLevel.showDropDown();
                }
            });

            progressbar = findViewById(R.id.progressbar);
            same_as_row = findViewById(R.id.same_as_row);



            buttons_row = findViewById(R.id.buttons_row);
            buttons_row.setVisibility(View.GONE);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);



            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // The language code comes from the signed-in project user; for "ar" the back arrow is
            // turned 180 degrees to point the other way.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes without calling setResult, so by the platform default the caller
                    // receives RESULT_CANCELED and no data, unlike cancel and ok, which both send
                    // 101.
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            tvToolbarTitle.setText(getString(R.string.change_date_reason));
            ok_btn = findViewById(R.id.ok_btn);

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // The party is checked first and the name second; the first empty one
                        // shows its error and stops the click, so at most one new error appears
                        // per press.
                        if (holder.requirementsBaseLevel.getText().toString().length() == 0) {
                            holder.partyBaseLevelLabel.setErrorEnabled(true);
                            holder.partyBaseLevelLabel.setErrorIconDrawable(null);
                            holder.partyBaseLevelLabel.setError(getString(R.string.plz_provide_party));
                            return;
                        } else
                            holder.partyBaseLevelLabel.setErrorEnabled(false);

                        String Party = holder.requirementsBaseLevel.getText().toString();

                        if (holder.Name.getText().toString().length() == 0) {
                            holder.projectNameLabel.setErrorEnabled(true);
                            holder.projectNameLabel.setErrorIconDrawable(null);
                            holder.projectNameLabel.setError(getString(R.string.plz_provide_by));
                            return;
                        } else
                            holder.projectNameLabel.setErrorEnabled(false);

                        String By = holder.Name.getText().toString();

                        // The reason is optional and stays an empty string when the field is
                        // blank.
                        String Reason = "";
                        if (holder.description_input.getText().toString().length() > 0) {
                            Reason = holder.description_input.getText().toString();
                        }



                        /***
                         *  check for date change
                         * **/

                        if (mHistory != null) {

                            // A missing history or a null item list closes the screen with no
                            // result. A list whose size is neither 1 nor 2, for example 0 or 3,
                            // matches no branch below, so the click does nothing.
                            if (mHistory.getChangedItems() != null) {

                                // Single-item case: item 0 receives the party text, the person as
                                // owner JSON and the reason, then the whole history goes back in
                                // the result under CreateNewProjectHistoryPostDAO.BUNDLE_KEY.
                                if (mHistory.getChangedItems().size() == 1) {

                                    mHistory.getChangedItems().get(0).setOtherInfoOne(Party);

                                    // The owner id comes from matching the typed name against the
                                    // loaded users. If "Ann Lee" matches a user with id 7, the
                                    // owner is {id 7, name "Ann Lee"}. A name that matches no
                                    // loaded user gets id 0.
                                    OwnerhistoryDAO ownerhistoryDAO = new OwnerhistoryDAO();
                                    ownerhistoryDAO.setId(RespectiveIdByName(By));
                                    ownerhistoryDAO.setName(By);

                                    mHistory.getChangedItems().get(0).setOtherInfoTwo(ownerhistoryDAO.toJson());
                                    mHistory.getChangedItems().get(0).setOtherInfoThree(Reason);

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY, mHistory);
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtras(bundle);
                                    setResult(101, returnIntent);

                                    finish();

                                } else if (mHistory.getChangedItems().size() == 2) {

                                    // The step is read back from the button label. This branch
                                    // runs only while ok_btn shows the text of R.string.next in
                                    // the current language.
                                    if (
                                            mHistory.getChangedItems().get(0).getColumnName().equals("Start Date")
                                                    &&
                                                    holder.ok_btn.getText().toString().equals(getString(R.string.next))

                                            ) {

                                        // First of two steps: the entries are saved onto item 0
                                        // and nothing is returned yet; the form is then reset to
                                        // defaults so the user can fill in item 1.
                                        mHistory.getChangedItems().get(0).setOtherInfoOne(Party);

                                        OwnerhistoryDAO ownerhistoryDAO = new OwnerhistoryDAO();
                                        ownerhistoryDAO.setId(RespectiveIdByName(By));
                                        ownerhistoryDAO.setName(By);

                                        mHistory.getChangedItems().get(0).setOtherInfoTwo(ownerhistoryDAO.toJson());
                                        mHistory.getChangedItems().get(0).setOtherInfoThree(Reason);


                                        // The default person is the signed-in user's first and
                                        // last name joined by a space, and the default party is
                                        // whatever the parties response has stored by now.
                                        String by = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
                                        String defaut_party = DefaultParty;

                                        holder.requirementsBaseLevel.setText(defaut_party);
                                        holder.Name.setText(by);
                                        holder.description_input.setText("");

                                        // Changing ok to the submit text and cancel to the back
                                        // text moves the form into step two; the second ok branch
                                        // and the cancel handler both test for the submit label.
                                        // The same-as row appears only in this step.
                                        holder.tvToolbarTitle.setText(getString(R.string.due_date_change_reason));
                                        holder.ok_btn.setText(getString(R.string.submit));
                                        holder.cancel_btn.setText(getString(R.string.back));
                                        holder.same_as_row.setVisibility(View.VISIBLE);

                                        ArrayAdapter<String> ownsers =
                                                new ArrayAdapter<String> (bContext, R.layout.simple_text_custom_dropdown_selection, GetChannel());
                                        ArrayAdapter<String> formater =
                                                new ArrayAdapter<String> (bContext, R.layout.simple_text_custom_dropdown_selection, formats);


                                        // New adapters are built from the current user names and
                                        // party titles and attached one second later, after the
                                        // texts above have been set.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                {
                                                    holder.Name.setAdapter(ownsers);
                                                    holder.requirementsBaseLevel.setAdapter(formater);
                                                }
                                            }
                                        }, 1000);
                                    } else if (
                                            mHistory.getChangedItems().get(1).getColumnName().equals("Due Date")
                                                    &&
                                                    holder.ok_btn.getText().toString().equals(getString(R.string.submit))
                                    ) {


                                        // This is the second step of the two-date flow. It needs
                                        // item 1 to be "Due Date" and the label to match
                                        // R.string.submit, as set when the first step
                                        // finished. If neither branch matches, the click does
                                        // nothing.
                                        mHistory.getChangedItems().get(1).setOtherInfoOne(Party);

                                        // Second step: item 1 gets its own owner, party and
                                        // reason. The returned history carries both items, because
                                        // item 0 was already filled in step one.
                                        OwnerhistoryDAO ownerhistoryDAO = new OwnerhistoryDAO();
                                        ownerhistoryDAO.setId(RespectiveIdByName(By));
                                        ownerhistoryDAO.setName(By);

                                        mHistory.getChangedItems().get(1).setOtherInfoTwo(ownerhistoryDAO.toJson());
                                        mHistory.getChangedItems().get(1).setOtherInfoThree(Reason);


                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY, mHistory);
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtras(bundle);
                                        setResult(101, returnIntent);

                                        finish();


                                    }

                                }
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                }
            });

            cancel_btn = findViewById(R.id.cancel_btn);

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {

                        // Cancel in step two goes back to step one instead of closing. The history
                        // must hold two items and ok must show the submit label. Any other state
                        // falls to the else branch and closes.
                        if (
                                mHistory != null
                                        &&
                                        mHistory.getChangedItems().size() == 2
                                        &&
                                        holder.ok_btn.getText().toString().equals(getString(R.string.submit))
                        ) {

                            // Step one's entries are read back from item 0, where the ok handler
                            // stored them.
                            holder.requirementsBaseLevel.setText(mHistory.getChangedItems().get(0).getOtherInfoOne());

                            try {
                                // Item 0's owner was stored as JSON. If it does not parse, or
                                // parses to null so that getName throws, the catch shows the raw
                                // stored string instead.
                                OwnerhistoryDAO tmp_owner = new Gson().fromJson(mHistory.getChangedItems().get(0).getOtherInfoTwo(), OwnerhistoryDAO.class);
                                holder.Name.setText(tmp_owner.getName());
                            } catch (Exception ex) {
                                holder.Name.setText(mHistory.getChangedItems().get(0).getOtherInfoTwo());
                            }

                            holder.description_input.setText(mHistory.getChangedItems().get(0).getOtherInfoThree());

                            // Restoring the next label is what lets ok's first branch match again
                            // on the next press.
                            holder.ok_btn.setText(getString(R.string.next));
                            holder.cancel_btn.setText(getString(R.string.cancel));

                            holder.tvToolbarTitle.setText(getString(R.string.start_date_change_reason));
                            holder.same_as_row.setVisibility(View.GONE);

                            ArrayAdapter<String> ownsers =
                                    new ArrayAdapter<String>(bContext,
                                            R.layout.simple_text_custom_dropdown_selection,
                                            GetChannel());
                            ArrayAdapter<String> formater =
                                    new ArrayAdapter<String>(bContext,
                                            R.layout.simple_text_custom_dropdown_selection,
                                            formats);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                        holder.Name.setAdapter(ownsers);
                                        holder.requirementsBaseLevel.setAdapter(formater);
                                    }
                                }
                            }, 1000);


                        } else {
                            // Closing here still reports result 101, but the extras hold no
                            // history under BUNDLE_KEY, which is what separates it from a submit.
                            Bundle bundle = new Bundle();
                            Intent returnIntent = new Intent();
                            returnIntent.putExtras(bundle);
                            setResult(101, returnIntent);
                            finish();
                        }
                    }
                }
            });


            sameCheckbox = findViewById(R.id.sameCheckbox);
            sameCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {

                        // The checkbox is shown only in step two. Checking it copies item 0's
                        // party, person and reason into the form. Unchecking it resets the form to
                        // the signed-in user and the default party, with the reason cleared.
                        if ((sameCheckbox).isChecked()) {
                            holder.requirementsBaseLevel.setText(mHistory.getChangedItems().get(0).getOtherInfoOne());

                            try {
                                OwnerhistoryDAO tmp_owner = new Gson().fromJson(mHistory.getChangedItems().get(0).getOtherInfoTwo(), OwnerhistoryDAO.class);
                                holder.Name.setText(tmp_owner.getName());
                            } catch (Exception ex) {
                                holder.Name.setText(mHistory.getChangedItems().get(0).getOtherInfoTwo());
                            }

                            holder.description_input.setText(mHistory.getChangedItems().get(0).getOtherInfoThree());

                        } else {
                            String by = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
                            String defaut_party = DefaultParty;

                            holder.requirementsBaseLevel.setText(defaut_party);
                            holder.Name.setText(by);
                            holder.description_input.setText("");
                        }

                        ArrayAdapter<String> ownsers =
                                new ArrayAdapter<String> (bContext, R.layout.simple_text_custom_dropdown_selection, GetChannel());
                        ArrayAdapter<String> formater =
                                new ArrayAdapter<String> (bContext, R.layout.simple_text_custom_dropdown_selection, formats);


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                {
                                    holder.Name.setAdapter(ownsers);
                                    holder.requirementsBaseLevel.setAdapter(formater);
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }

    }

    ViewHolder holder;

    Call<ResponseAllPartiesDAO> call_parties = null;

    /**
     * Obtained from the system in onCreate; stays null until then.
     */
    InputMethodManager imm = null;

    /**
     * Party titles, appended in response order by the parties request and passed to every party
     * adapter; each party dropdown shows all of them.
     */
    List<String> formats = new ArrayList<>();

    /**
     * Title of the last party the response marks as default; stays empty when none is marked or
     * before the parties response arrives.
     */
    String DefaultParty = "";


    /**
     * Read from the extras; both requests take its project id, so when it is absent each request
     * method's catch hides the loader and no request is sent.
     */
    ProjectsDAO mProject;
    /**
     * Read from the extras; its changed items receive the entered values and the object is
     * returned on submit.
     */
    CreateNewProjectHistoryPostDAO mHistory;
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The status bar setup and the theme are applied before super.onCreate and setContentView,
        // so the inflated layout is styled with the forced theme.
        changeStatusBarColor(true);

        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dates_change_reason);

        // Built after setContentView so its view lookups succeed; it also sets bContext, which
        // both requests below need.
        holder = new ViewHolder(this);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mHistory = (CreateNewProjectHistoryPostDAO) extras.getSerializable(CreateNewProjectHistoryPostDAO.BUNDLE_KEY);
            // One item submits directly, with the title chosen by its column name; another column
            // name keeps the layout's own label and title. Two items start on step one with the
            // next label. Any other size keeps the layout defaults, and ok then only responds by
            // closing when the items are missing.
            if (mHistory != null && mHistory.getChangedItems() != null && mHistory.getChangedItems().size() == 1) {
                if (mHistory.getChangedItems().get(0).getColumnName().equals("Start Date")) {
                    holder.ok_btn.setText(getString(R.string.submit));
                    holder.tvToolbarTitle.setText(getString(R.string.start_date_change_reason));
                } else if (mHistory.getChangedItems().get(0).getColumnName().equals("Due Date")) {
                    holder.ok_btn.setText(getString(R.string.submit));
                    holder.tvToolbarTitle.setText(getString(R.string.due_date_change_reason));
                }
            } else if (mHistory != null && mHistory.getChangedItems() != null && mHistory.getChangedItems().size() == 2) {
                holder.ok_btn.setText(getString(R.string.next));
                holder.tvToolbarTitle.setText(getString(R.string.start_date_change_reason));
            }
        }

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.buttons_row.setVisibility(View.VISIBLE);


        // Both requests run asynchronously and their responses may arrive in either order; each
        // one fills its own shared list.
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        GetAssociatedPartiesByProjectId();
        GetProjectAccessUsers("");


        // Clicking the person field opens its list of project users, which stays empty until the
        // users request succeeds.
        holder.Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.Name.showDropDown();
            }
        });


        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };


    }

    /**
     * applyStyle with force true makes the given style's attributes replace any already set in the
     * activity theme.
     */
    public void SetTheme(int id) {

        this.getTheme().applyStyle(id, true);
    }

    /**
     * Lays content out under the status bar and makes the bar transparent;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the colour to take effect, and the version
     * check guards APIs added in Lollipop.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A fully transparent color lets the content laid out under the bar show
            // through.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Both requests share this single indicator, so whichever finishes first hides it even if the
     * other is still loading.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }

    /**
     * With the back key ignored, the screen closes through the toolbar back button, cancel or ok.
     */
    @Override
    public void onBackPressed() {
        // empty body disables back press
    }

    /**
     * The last successful users response; null until then, in which case the person list is empty
     * and every owner id resolves to 0.
     */
    ProjectsUserAccessResponseListDAO datafilled;

    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    Retrofit retrofit = null;

    /**
     * Fetches the users the project is shared with and, on success, presets the person field to
     * the signed-in user and refreshes both dropdowns. An empty part_uid, as onCreate passes,
     * sends an empty search.
     */
    public void GetProjectAccessUsers(String part_uid) {
        start_loader();

        try {
            ProjectAPI request_users = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            // The request body uses the project id as both entity and project id, with module
            // "project", page 0 and page size 100.
            AttachmentsPostDAO attachmentsPostDAO = new AttachmentsPostDAO();
            attachmentsPostDAO.setEntityId(mProject.getProjectId());
            attachmentsPostDAO.setProjectId(mProject.getProjectId());
            attachmentsPostDAO.setModule("project");
            attachmentsPostDAO.setPageNo(0);
            attachmentsPostDAO.setPageSize(100);
            attachmentsPostDAO.setVisibilityMode(1);
            attachmentsPostDAO.setSearch(part_uid);


            call_users = request_users.GetUsersSharedWithProject(attachmentsPostDAO);

            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    stop_laoder();

                    // Only a successful response whose body and result are both non-null changes
                    // anything; every other outcome just hides the loader.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        {

                            datafilled = response.body();

                            String by = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
                            String defaut_party = DefaultParty;

                            holder.Name.setText(by);
                            // The party field also gets DefaultParty, which is still empty if the
                            // parties response has not arrived yet.
                            holder.requirementsBaseLevel.setText(defaut_party);

                            ArrayAdapter<String> ownsers =
                                    new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, GetChannel());
                            ArrayAdapter<String> formater =
                                    new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, formats);


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                        holder.Name.setAdapter(ownsers);
                                        holder.requirementsBaseLevel.setAdapter(formater);
                                    }
                                }
                            }, 1000);

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    stop_laoder();
                }
            });

        } catch (Exception ex) {
            // An exception before enqueue, such as a missing project, hides the loader and leaves
            // the user list null.
            stop_laoder();
        }

    }

    /**
     * Builds the person dropdown entries as "first last" for each loaded user, in response order;
     * for users Ann Lee and Omar Said it returns ["Ann Lee", "Omar Said"], and with no loaded
     * users an empty list.
     */
    private List<String> GetChannel() {

        List<String> list = new ArrayList<>();

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            {

                for (ProjectAccessUserDAO Ch : datafilled.getResult()) {

                    String by = Ch.getUserFirstName() + " " + Ch.getUserLastName();

                    list.add(by);
                }

            }
        }

        return list;
    }



    /**
     * Maps a displayed name back to a user id by comparing the same "first last" form GetChannel
     * produces; the first match wins among duplicate names, null entries are skipped, and 0 means
     * no match or no loaded users.
     */
    private int RespectiveIdByName(String responceid) {

        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            {

                for (ProjectAccessUserDAO Ch : datafilled.getResult()) {

                    if (Ch != null && (Ch.getUserFirstName() + " " + Ch.getUserLastName()).equals(responceid))
                        return Ch.getUserId();

                }

            }
        }

        return 0;
    }



    /**
     * Fetches the project's parties, appends their titles to formats, records the default party
     * and attaches a fresh party adapter.
     */
    public void GetAssociatedPartiesByProjectId() {
        start_loader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI request = retrofit.create(ProjectAPI.class);

            PartiesDAO partiesDAO = new PartiesDAO();
            partiesDAO.setProjectId(mProject.getProjectId());
            partiesDAO.setPageNum(0);
            // Page 0 with a page size of 5000 requests the parties in one page.
            partiesDAO.setPageSize(5000);
            partiesDAO.setSearch("");

            call_parties = request.GetAssociatedPartiesByProjectId(partiesDAO);


            call_parties.enqueue(new Callback<ResponseAllPartiesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllPartiesDAO> call, Response<ResponseAllPartiesDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // For results A (not default) then B (default), formats gets A and
                                // B and DefaultParty becomes "B"; when several are marked default
                                // the last one wins. An empty result leaves everything unchanged.
                                for (AllPartiesDAO item : response.body().getResult()) {

                                    formats.add(item.getTitle());
                                    if (item.isDefault())
                                        DefaultParty = item.getTitle();

                                }

                                // The field is set even when no party is marked default, in which
                                // case it is cleared to the empty string.
                                holder.requirementsBaseLevel.setText(DefaultParty);

                                ArrayAdapter<String> formater =
                                        new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, formats);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        holder.requirementsBaseLevel.setAdapter(formater);
                                    }
                                }, 1000);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseAllPartiesDAO> call, Throwable t) {

                    stop_laoder();
                }
            });

        } catch (Exception ex) {
            // An exception before enqueue, such as a missing project, only hides the loader;
            // formats and DefaultParty stay empty.
            stop_laoder();
        }

    }


}
