/*
 * Shows a form that completes or cancels the one roadblock handed over in the launching intent and
 * sends the result to the server. onCreate applies the theme, inflates the layout and builds the
 * ViewHolder, which looks up the views, wires the buttons and hides the form. It then reads the
 * project and roadblock from the extras, reveals the form, fills the two-entry action dropdown,
 * and shows the current user's name and the number of open fixes. OK builds a
 * ProjectsRoadBlockClosePostDAO with status, time and closer and passes it to CloseRoadBloack; on
 * success a reload-roadblock event goes out over EventBus and the screen finishes.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.ProjectsRoadBlockClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CloseRoadblockActivity extends LocalizationActivity {
    /**
     * Assigned by the ViewHolder constructor, so it is null before the holder exists; it is the
     * context for the adapter, Retrofit and message boxes.
     */
    Activity bContext;
    Handler mHandler;
    ViewHolder holder;
    /**
     * Null until onCreate fetches the input service; the keyboard-hiding listener tests for that.
     */
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    RoadBlockDAO mRoadBlock;
    /**
     * Dropdown entries; the OK handler matches "Complete" literally, so renaming it here changes
     * which status is sent.
     */
    List<String> formats = new ArrayList<>();
    /**
     * Replaced with a new instance on each submit.
     */
    Retrofit retrofit = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window flags are set before content
        // is drawn.
        changeStatusBarColor(true);
        // Zero or a negative ThemeId leaves the activity's declared theme in place.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_roadblock);
        // Must come after setContentView for findViewById to work, and before the adapter below
        // because it sets bContext.
        holder = new ViewHolder(this);
        Bundle data = getIntent().getExtras();
        // With no extras mRoadBlock stays null; the count below then shows 0.
        if (data != null) {
            mProject = (ProjectsDAO) data.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRoadBlock = (RoadBlockDAO) data.getSerializable(RoadBlockDAO.BUNDLE_KEY);


        }
        // Undoes the hiding done in the ViewHolder constructor.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        AddFormatListing();
        // Depends on bContext already being set by the holder.
        final ArrayAdapter formater = new ArrayAdapter(bContext, R.layout.simple_text_custom_dropdown_selection, formats);
        // The adapter is attached right away, so the dropdown holds both entries from the start.
        holder.action.setAdapter(formater);
        // Opens the full list on a tap, without typing.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.action.showDropDown();
            }
        });
        holder.action.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Fills the closer field with the signed-in user's first and last name.
        String SubmittedByName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
        holder.closeBy.setText(SubmittedByName);
        // Open fixes are total minus done, e.g. 7 total and 4 done gives 3; a null roadblock or
        // other exception keeps 0.
        int totalTaskCount = 0;
        try{
            totalTaskCount = mRoadBlock.getTotalFixesCount() - mRoadBlock.getDoneFixesCount();
        }catch (Exception ex){

        }
        holder.deliverables_count.setText(getString(R.string.roadblocks_open_fixes,totalTaskCount));

    }

    /**
     * Forcing the style makes its values override attributes the theme already set.
     */
    public void SetTheme(int res) {
        getTheme().applyStyle(res, true);
    }

    /**
     * From API 21 up, content is drawn under a transparent status bar; earlier versions are left
     * unchanged.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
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
     * Hidden again only by a network callback or the catch block in CloseRoadBloack.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Forwards to the superclass and handles no request codes itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) // on result of activity
    {
        super.onActivityResult(requestCode, resultCode, data);




    }

    /**
     * Complete is listed first and Cancel second.
     */
    private void AddFormatListing() {
        formats.add("Complete");
        formats.add("Cancel");
    }

    /**
     * Looks up the screen's views and attaches their listeners; as an inner class it uses the
     * activity's fields and findViewById directly.
     */
    private class ViewHolder {

        View top_shadow_layout;
        NestedScrollView nested_scroll_view;
        LinearLayout progressbar;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;
        TextInputLayout plannedLabel;
        TextInputLayout actualLabel;
        InstantAutoComplete closeBy;
        InstantAutoComplete action;
        Button ok_btn;
        Button cancel_btn;
        TextView deliverables_count;
        ViewHolder(final Activity bContext) {


            CloseRoadblockActivity.this.bContext = bContext;
            deliverables_count = findViewById(R.id.deliverables_count);
            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // Kept hidden until onCreate has read the extras.
            top_shadow_layout.setVisibility(View.GONE);
            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);
            action = findViewById(R.id.action);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the soft keyboard using the tapped view's window token.
                    if (imm != null && v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            });
            closeBy = findViewById(R.id.closeBy);
            progressbar = findViewById(R.id.progressbar);
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            toolbar.setVisibility(View.GONE);
            ibToolbarBack = (ImageButton) findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);
            // The Arabic language code flips the back arrow 180 degrees for a right-to-left
            // layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
                ibToolbarBack.setRotation(180);

            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the screen without setting a result.
                    finish();
                }
            });
            tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
            tvToolbarTitle.setText(getString(R.string.close_roadblock));
            ok_btn = (Button) findViewById(R.id.ok_btn);
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectsRoadBlockClosePostDAO closePost = new ProjectsRoadBlockClosePostDAO();
                    closePost.setRoadBlockId(mRoadBlock.getRoadBlockId());
                    // The current date-time text gets a literal "Z" suffix appended before it is
                    // sent.
                    closePost.setClosedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    // Both the id and the display name of the closer come from the signed-in user.
                    closePost.setClosedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                    closePost.setClosedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                    // Only the exact text "Complete" sends status 3; anything else, "Cancel" or an
                    // empty field alike, sends status 4, so a request always goes out.
                    if (holder.action.getText().toString().equals("Complete"))
                        closePost.setRoadBlockStatus(3);
                    else
                        closePost.setRoadBlockStatus(4);

                    CloseRoadBloack(closePost);
                }
            });

            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns result code 101 with an intent carrying an empty extras bundle.
                    Bundle conData = new Bundle();
                    Intent intent = new Intent();
                    intent.putExtras(conData);
                    CloseRoadblockActivity.this.setResult(101, intent);
                    CloseRoadblockActivity.this.finish();
                }
            });
        }
    }

    /**
     * Shows the loader, builds the API service from a fresh Retrofit and enqueues a CloseRoadBlock
     * call; the outcome is handled later in the callbacks.
     */
    public void CloseRoadBloack(ProjectsRoadBlockClosePostDAO mDAO) {
        start_loader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiservice = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = apiservice.CloseRoadBlock(mDAO);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                     // Success tells listening screens to reload roadblocks, then closes this one.
                     if (response.isSuccessful()) {
                          EventMessage eventMessage = new EventMessage();
                           eventMessage.setReloadRoadBlock(true);
                           EventBus.getDefault().post(eventMessage);
                           finish();
                     } else {
                         // A failed response hides the loader, passes the error body to the shared
                         // handler and keeps the form open.
                         if (response != null && response.errorBody() != null)
                             ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                     }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // A network failure hides the loader and shows a message, leaving the screen
                    // open for another try.
                    stop_laoder();
                    // The shared message box shows a general error string and the form stays open
                    // for another try.
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });

        } catch (Exception ex) {
            // An exception while building or enqueuing only hides the loader, showing no message.
            stop_laoder();

        }
    }

    //prevent back button in activity
    @Override
    public void onBackPressed() {
    }

}
