/*
 * Fills three view fields of MainTabsActivity by finding their ids under a root view, and unbind
 * later sets those fields back to null. Binding must happen before the activity uses the fields,
 * and unbind can succeed only once.
 */
package com.belralor.lormetra.features.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belralor.lormetra.R;

public class MainTabsActivity_ViewBinding implements Unbinder {
    private MainTabsActivity target;

    public MainTabsActivity_ViewBinding(MainTabsActivity mainTabsActivity) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups fail.
        this(mainTabsActivity, mainTabsActivity.getWindow().getDecorView());
    }

    public MainTabsActivity_ViewBinding(MainTabsActivity mainTabsActivity, View view) {
        this.target = mainTabsActivity;
        mainTabsActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.vpMain, "field 'viewPager'", ViewPager2.class);
        mainTabsActivity.bottomNavigation = Utils.findRequiredViewAsType(view, R.id.bottomNavigation, "field 'bottomNavigation'", AHBottomNavigation.class);
        mainTabsActivity.layoutWaiting = Utils.findRequiredViewAsType(view, R.id.layoutWaiting, "field 'layoutWaiting'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainTabsActivity mainTabsActivity = this.target;
        if (mainTabsActivity != null) {
            // Clearing target first makes any later unbind call reach the exception below.
            this.target = null;
            mainTabsActivity.viewPager = null;
            mainTabsActivity.bottomNavigation = null;
            mainTabsActivity.layoutWaiting = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
