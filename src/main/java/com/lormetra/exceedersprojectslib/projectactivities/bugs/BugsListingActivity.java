/*
 * Lists bugs by hosting AllProjectBugsFragment in the request_fragment container, handing it the
 * launch extras, under a toolbar titled with the fixes string. Unlike the other bug screens, the
 * theme overlay is applied before super.onCreate. The fragment is added only when extras exist,
 * and back press asks it to close its view before finishing. A progress bar in the layout is shown
 * and hidden through start_loader and stop_laoder.
 */
package com.lormetra.exceedersprojectslib.projectactivities.bugs;

import android.app.Activity;
import android.content.res.Resources;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;

public class BugsListingActivity extends LocalizationActivity {
    ViewHolder holder;
    Activity bContext;
    Handler mHandler;
    EntityBugCreateDAO entitySelection = null;
    AllProjectBugsFragment bugsFragment = null;

    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        // Applied before super.onCreate and setContentView, so the inflated views use the overlay;
        // a ThemeId of zero or below keeps the current theme.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.all_listing_bug);
        // Must follow setContentView because the holder finds its views in the inflated layout.
        this.holder = new ViewHolder(); //---------------- do not remove this

        Bundle bundle = getIntent().getExtras();
        // Without extras no fragment is added and entitySelection stays null, leaving only the
        // toolbar on screen.
        if (bundle != null) {
            // getSerializable returns null when the key is absent, so entitySelection can be null
            // even with extras present.
            entitySelection = (EntityBugCreateDAO) bundle.getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            bugsFragment = new AllProjectBugsFragment();
            ProjectsShared.getInstance().AddFragmentWithBundle(bugsFragment, bundle, this, R.id.request_fragment);
        }

        // The holder hides the toolbar while binding it; it is shown again here, after the
        // fragment has been added.
        this.holder.toolbar.setVisibility(View.VISIBLE);

        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        // Bound to the main looper, so any message sent to it is handled on the UI thread;
        // handleMessage adds nothing to the default handling.
        mHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message mesg) {
                super.handleMessage(mesg);
            }
        };
    }

    public void SetTheme(int ThemeValue) {
        Resources.Theme theme = this.getTheme();
        theme.applyStyle(ThemeValue, true);
    }

    private class ViewHolder {
        LinearLayout progressbar;
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        ViewHolder() {
            bContext = BugsListingActivity.this;
            progressbar = (LinearLayout) BugsListingActivity.this.findViewById(R.id.progressbar);
            this.toolbar = (Toolbar) BugsListingActivity.this.findViewById(R.id.toolbar);
            this.toolbar.setVisibility(View.GONE);

            this.ibToolbarBack = (ImageButton) BugsListingActivity.this.findViewById(R.id.ibToolbarBack);
            this.ibToolbarBack.setVisibility(View.VISIBLE);
            // Arabic gets the back arrow turned 180 degrees to suit right-to-left layout.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180f);
            }
            this.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            this.tvToolbarTitle = (TextView) BugsListingActivity.this.findViewById(R.id.tvToolbarTitle);
            this.tvToolbarTitle.setText(bContext.getString(R.string.fixes));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // bugsFragment is null when the activity started without extras.
        if (bugsFragment != null) {
            bugsFragment.ClosingView();
        }
        finish();
    }

    /**
     * Set in onCreate from the input method system service.
     */
    InputMethodManager imm = null;

    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //------------------------------------------------
    private void start_loader() {
        // Shows the progressbar overlay from the layout; stop_laoder hides it with GONE so it
        // takes no space.
        this.holder.progressbar.setVisibility(View.VISIBLE);
    }

    private void stop_laoder() {
        this.holder.progressbar.setVisibility(View.GONE);
    }

}
