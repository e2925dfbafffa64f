/*
 * Binds the fragment_home layout: a CardView, a ViewPager, a Spinner and a LinearLayout under a
 * RelativeLayout root. inflate creates the views and passes them to bind. bind requires all four
 * ids before it builds the binding; otherwise it throws a NullPointerException with the first
 * absent id's resource name.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landalin.vacancies.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as RelativeLayout; the four child fields are
     * separate references into the same tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ViewPager higherPagerHomeInterviews;

    @NonNull
    public final Spinner spinnerInterviewViewBy;

    @NonNull
    public final LinearLayout tabHomeLayout;

    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView2,
            @NonNull ViewPager higherPagerHomeInterviews,
            @NonNull Spinner spinnerInterviewViewBy, @NonNull LinearLayout tabHomeLayout) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.higherPagerHomeInterviews = higherPagerHomeInterviews;
        this.spinnerInterviewViewBy = spinnerInterviewViewBy;
        this.tabHomeLayout = tabHomeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation; attaching is done separately and
     * only when attachToParent is true. A true flag with a null parent throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order: cardView2, then the pager, the spinner and the layout. This
        // order decides which id is reported when several are missing.
        missingId: {
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.higher_pager_home_interviews;
            ViewPager higherPagerHomeInterviews = ViewBindings.findChildViewById(rootView, id);
            if (higherPagerHomeInterviews == null) {
                break missingId;
            }

            id = R.id.spinnerInterviewViewBy;
            Spinner spinnerInterviewViewBy = ViewBindings.findChildViewById(rootView, id);
            if (spinnerInterviewViewBy == null) {
                break missingId;
            }

            id = R.id.tab_home_layout;
            LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabHomeLayout == null) {
                break missingId;
            }

            // All four children exist at this point. The cast throws ClassCastException if the
            // layout's root is not a RelativeLayout.
            return new FragmentHomeBinding((RelativeLayout) rootView, cardView2,
                    higherPagerHomeInterviews, spinnerInterviewViewBy, tabHomeLayout);
        }
        // For example, if spinnerInterviewViewBy is missing while cardView2 and the pager exist,
        // the break leaves id at R.id.spinnerInterviewViewBy, so the message ends with
        // id/spinnerInterviewViewBy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
