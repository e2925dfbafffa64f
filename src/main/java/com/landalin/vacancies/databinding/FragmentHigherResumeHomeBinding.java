/*
 * Holds direct references to the views of the fragment_higher_resume_home layout: a ViewPager, a
 * TabLayout and a LinearLayout under a RelativeLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every child by id and throws a NullPointerException
 * naming the first id it cannot find, so a binding that is returned always has every public field
 * set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

public final class FragmentHigherResumeHomeBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager mPager;

    @NonNull
    public final TabLayout mTabHost;

    @NonNull
    public final LinearLayout tabHomeLayout;

    private FragmentHigherResumeHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager mPager, @NonNull TabLayout mTabHost,
            @NonNull LinearLayout tabHomeLayout) {
        this.rootView = rootView;
        this.mPager = mPager;
        this.mTabHost = mTabHost;
        this.tabHomeLayout = tabHomeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHigherResumeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
     * params; the root is added by hand afterwards. Passing true with a null parent fails at
     * addView with a NullPointerException.
     */
    @NonNull
    public static FragmentHigherResumeHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_higher_resume_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHigherResumeHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.mPager;
            ViewPager mPager = ViewBindings.findChildViewById(rootView, id);
            if (mPager == null) {
                break missingId;
            }

            id = R.id.mTabHost;
            TabLayout mTabHost = ViewBindings.findChildViewById(rootView, id);
            if (mTabHost == null) {
                break missingId;
            }

            id = R.id.tab_home_layout;
            LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabHomeLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here, after all three children were found.
            return new FragmentHigherResumeHomeBinding((RelativeLayout) rootView, mPager, mTabHost,
                    tabHomeLayout);
        }
        // After a break, id still holds the id that failed. For example, if mPager exists but
        // mTabHost does not, the message names mTabHost, even when tab_home_layout is also
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
