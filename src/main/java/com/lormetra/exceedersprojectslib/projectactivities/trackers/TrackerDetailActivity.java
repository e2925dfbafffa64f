/*
 * Hosts the tracker detail screen. After making the status bar transparent and setting its layout,
 * it places a TrackerMainDetailFragment in the request_fragment container with the launching
 * intent's extras, then applies the optional ProjectConstants theme when one is set. The back key
 * closes the activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities.trackers;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.TrackerMainDetailFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class TrackerDetailActivity extends LocalizationActivity {

    ViewHolder holder;
    Activity bContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor( true );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_detail_tracker );
        holder = new ViewHolder( this );

        if(ProjectConstants.ThemeId >0)
            SetTheme( ProjectConstants.ThemeId );

        Bundle inCominBundle = getIntent().getExtras();
        Fragment fragment = new TrackerMainDetailFragment();
        // A new fragment instance is created on every onCreate, and the extras, which may be null,
        // are passed along unchanged.
        ProjectsShared.getInstance().AddFragmentWithBundle( fragment, inCominBundle, this, R.id.request_fragment );

    }

    public void SetTheme(int themeId)
    {
        this.getTheme().applyStyle( themeId, true );
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then finish ends the activity.
        super.onBackPressed();
        finish();
    }

    protected void changeStatusBarColor(boolean drawBehindStatusBar){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            if(drawBehindStatusBar){
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
            }
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( Color.TRANSPARENT );
        }

    }

    /**
     * Holds no views; building it only sets bContext to the activity.
     */
    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;

        }
    }
}
