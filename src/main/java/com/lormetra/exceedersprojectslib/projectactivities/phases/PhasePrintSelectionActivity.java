/*
 * Hosts SelectionPrintDocumentFragment in R.id.request_fragment, handing it the intent extras
 * unchanged through ProjectsShared.AddFragmentWithBundle. The window is set to draw behind a
 * transparent status bar before super.onCreate, and the theme style from ProjectConstants is
 * layered on when its id is positive. Back presses are swallowed, so the system back key does not
 * close this screen.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.SelectionPrintDocumentFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class PhasePrintSelectionActivity extends LocalizationActivity {
    Activity bContext;
    ViewHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_load_fragments);
        if(ProjectConstants.ThemeId>0) SetTheme(ProjectConstants.ThemeId);

        // Extras may be null; they are passed to AddFragmentWithBundle as they are.
        Bundle bundle = getIntent().getExtras();

        ProjectsShared.getInstance().AddFragmentWithBundle(new SelectionPrintDocumentFragment(), bundle, this, R.id.request_fragment);
    }
    /**
     * Empty override without super: the back key neither pops fragments nor finishes the activity.
     */
    @Override
    public void onBackPressed(){

    }
    public void SetTheme(int ThemeId) {
        getTheme().applyStyle(ThemeId, true);
    }
    /**
     * On API 21 and above, lays content out behind the status bar when asked and makes the bar
     * transparent; older versions keep the default bar.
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
     * Only stores the activity in bContext.
     */
    private class ViewHolder{
        ViewHolder(Activity context){
            bContext = context;
        }
    }
}
