/*
 * Hosts the screen for choosing sprint deliverables. It places an AllMySprintDeliverablesFragment
 * in the request_fragment container with the launching intent's extras and sets up a toolbar with
 * a back button and a localized title. The ProjectConstants theme is applied before super.onCreate
 * and before the layout is set, and the ViewHolder wires the toolbar views once the layout exists.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.deliverables.AllMySprintDeliverablesFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class SelectSprintDeliverablesActivity extends LocalizationActivity {

    ViewHolder holder;
    Activity bContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor( true );
        // Applied before the layout is inflated, so the views created by setContentView resolve
        // their attributes against this style.
        if(ProjectConstants.ThemeId >0)
            SetTheme( ProjectConstants.ThemeId );

        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_add_del_to_sprint_close );
        // Must follow setContentView, because the holder finds its views with findViewById, which
        // finds nothing before the layout is set.
        holder = new ViewHolder( this );
        Bundle inCominBundle = getIntent().getExtras();
        Fragment fragment = new AllMySprintDeliverablesFragment();
        ProjectsShared.getInstance().AddFragmentWithBundle( fragment, inCominBundle, this, R.id.request_fragment );

    }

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

    /**
     * Holds this layout's toolbar views and sets up their behaviour in its constructor.
     */
    private class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        ViewHolder(Activity context) {
            bContext = context;
            toolbar = findViewById( R.id.toolbar );
            ibToolbarBack = findViewById( R.id.ibToolbarBack );
            ibToolbarBack.setVisibility( View.VISIBLE );
            // For the Arabic language code the back arrow is turned 180 degrees so it points the
            // other way, matching right-to-left reading.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals( "ar" ))
                ibToolbarBack.setRotation( 180 );
            ibToolbarBack.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the activity directly instead of going through onBackPressed.
                    finish();
                }
            } );
            tvToolbarTitle = findViewById( R.id.tvToolbarTitle );
            // The title comes from string resources, so it follows the activity's current locale.
            tvToolbarTitle.setText( bContext.getString( R.string.select_deliverable ) );

        }

    }
}
