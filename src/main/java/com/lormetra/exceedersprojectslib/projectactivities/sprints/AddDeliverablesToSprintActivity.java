/*
 * Hosts the add-deliverables-to-sprint screen. On creation it makes the status bar transparent,
 * inflates its layout and places an AddDelToSprintFragment in the request_fragment container,
 * passing along the launching intent's extras. It then applies the optional ProjectConstants
 * theme, and the back key closes the activity.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sprints;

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
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables.AddDelToSprintFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class AddDeliverablesToSprintActivity extends LocalizationActivity {

    ViewHolder holder;
    Activity bContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate. The window already exists at this point, so its flags are
        // set before any content is laid out.
        changeStatusBarColor( true );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_add_del_to_sprint );

        if(ProjectConstants.ThemeId >0)
            SetTheme( ProjectConstants.ThemeId );

        // getExtras returns null when the intent has no extras, and that null is handed on
        // unchanged.
        Bundle inCominBundle = getIntent().getExtras();

        Fragment entitysFragment = new AddDelToSprintFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle( entitysFragment, inCominBundle, this, R.id.request_fragment );

    }

    /**
     * Layers the given style onto the current theme; force true lets its attributes overwrite ones
     * already set.
     */
    public void SetTheme(int themeId)
    {
        this.getTheme().applyStyle( themeId, true );
    }

    @Override
    public void onBackPressed() {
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

    private class ViewHolder {

        ViewHolder(Activity context) {
            bContext = context;
        }
    }
}
