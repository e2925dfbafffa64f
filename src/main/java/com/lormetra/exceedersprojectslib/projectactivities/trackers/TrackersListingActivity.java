/*
 * Hosts the project tracker list. When the launching intent carries extras, it reads an
 * EntityBugCreateDAO selection from them and places an AllProjectTrackersFragment, with the same
 * extras, in the request_fragment container; without extras no fragment is added. The ViewHolder
 * binds the toolbar, a back button and a progress bar. On back, the fragment is told to close
 * before the activity finishes.
 */
package com.lormetra.exceedersprojectslib.projectactivities.trackers;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;

public class TrackersListingActivity extends LocalizationActivity {

    ViewHolder holder;
    Activity bContext;
    Handler mHandler;
    /**
     * Stays null unless the extras hold a value under EntityBugCreateDAO.BUNDLE_KEY.
     */
    EntityBugCreateDAO entitySelection = null;

    /**
     * Kept so onBackPressed can reach the fragment; it stays null when the activity is started
     * without extras.
     */
    AllProjectTrackersFragment bugsFragment = null;
    InputMethodManager imm = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        changeStatusBarColor( true );
        if(ProjectConstants.ThemeId >0)
            SetTheme( ProjectConstants.ThemeId );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.all_activities_listing_trackers );
        holder = new ViewHolder( this );

        Bundle inCominBundle = getIntent().getExtras();
        if (inCominBundle != null) {
            // The cast expects the stored Serializable to be an EntityBugCreateDAO. A value of
            // another type throws ClassCastException, and a missing key gives null.
            entitySelection = (EntityBugCreateDAO) inCominBundle.getSerializable( EntityBugCreateDAO.BUNDLE_KEY );
            bugsFragment = new AllProjectTrackersFragment();
            ProjectsShared.getInstance().AddFragmentWithBundle(bugsFragment, inCominBundle,this,R.id.request_fragment);
        }
        // The holder hides the toolbar when it is built; it is shown again here after the fragment
        // has been handed over.
        holder.toolbar.setVisibility( View.VISIBLE );
        imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
        // Bound to the main looper, so any message sent to it is handled on the UI thread;
        // handleMessage adds nothing beyond the default behaviour.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
            }
        };

    }

    public void SetTheme(int themeId)
    {
        this.getTheme().applyStyle( themeId, true );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Guarded because the fragment exists only when extras were supplied. It is told to close
        // after the default back handling and before finish.
        if(bugsFragment!=null)
            bugsFragment.ClosingView();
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
     * Shows the holder's progress bar layout. stop_laoder sets it to GONE, so when hidden it also
     * gives up its space in the layout.
     */
    private void start_loader() {
        holder.progressbar.setVisibility( View.VISIBLE );
    }

    private void stop_laoder() {
        holder.progressbar.setVisibility( View.GONE );
    }

    private class ViewHolder {
        Toolbar toolbar;
        LinearLayout progressbar;

        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        ViewHolder(Activity context) {

            bContext = context;
            progressbar = findViewById( R.id.progressbar );
            toolbar = findViewById( R.id.toolbar );
            // Starts hidden; onCreate makes it visible again once the fragment setup is done.
            toolbar.setVisibility(View.GONE);
            ibToolbarBack = findViewById( R.id.ibToolbarBack );
            ibToolbarBack.setVisibility( View.VISIBLE );
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals( "ar" ))
                ibToolbarBack.setRotation( 180 );

            // This button calls finish directly, so the ClosingView step in onBackPressed does not
            // run on this path.
            ibToolbarBack.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            } );
            tvToolbarTitle = findViewById( R.id.tvToolbarTitle );
            // The title comes from string resources, so it follows the activity's current locale.
            tvToolbarTitle.setText( bContext.getResources().getString( R.string.tracker )  );
        }
    }
}
