/*
 * Hosts the user-selection fragment. It first sets a transparent status bar and inflates the
 * layout that holds the fragment container. It then hands the launching intent's extras to
 * ProjectsShared.AddFragmentWithBundle along with a new UseSelectionFragment and the
 * R.id.request_fragment container.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.UseSelectionFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;

public class UserSelectionActivity extends LocalizationActivity {

    Activity bContext;
    ViewHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_load_fragments);
        // Only a positive ThemeId is applied, and this happens after the layout is inflated.
        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }
        Bundle extras = getIntent().getExtras();
        // Extras can be null when the intent carries none; they are passed as they are to the
        // fragment helper.
        ProjectsShared.getInstance().AddFragmentWithBundle(new UseSelectionFragment(), extras, this, R.id.request_fragment);
    }
    public void SetTheme(int ThemeId){
        getTheme().applyStyle(ThemeId, true);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * On API 21 and up, this lays content under the status bar when asked and enables drawing of
     * system bar backgrounds so the color can apply. It then makes the bar transparent.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Its constructor only stores the given activity in bContext.
     */
    private class ViewHolder {

        public ViewHolder(Activity context) {
            bContext = context;

        }
    }
}
