/*
 * Binds the fragment_higher_vacancies layout, whose RelativeLayout root must contain thirteen
 * child views: three LinearLayouts, two progress bars, three text views, a button, a floating
 * action button, a custom list, a custom search bar and a SwipeRefreshLayout. inflate builds the
 * tree and always hands it to bind. bind resolves each id in the same order as the fields and
 * stops at the first absent one with a NullPointerException that names it. Once constructed, the
 * object only holds these references and never changes which views they point to.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;

public final class FragmentHigherVacanciesBinding implements ViewBinding {
    /**
     * Private root; getRoot returns it as a RelativeLayout rather than a plain View, so callers
     * need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addProfileHeader;

    @NonNull
    public final AppCompatButton btAddProfile;

    @NonNull
    public final FloatingActionButton fabVacanciesAddVacancy;

    @NonNull
    public final LinearLayout linearCount;

    @NonNull
    public final LinearLayout lnResultLayout;

    @NonNull
    public final ProgressBar pbLoadingMore;

    @NonNull
    public final ProgressBar pbVacanciesLoading;

    @NonNull
    public final CustomRecycleView rcVacancies;

    @NonNull
    public final CustomSearchBar searchBar;

    @NonNull
    public final SwipeRefreshLayout swipeVacancies;

    @NonNull
    public final CustomTextview tvCountLable;

    @NonNull
    public final TextView tvNoRecords;

    @NonNull
    public final CustomTextview tvVacancyTotalCount;

    /**
     * Private, so instances come only from bind, which checks every argument before calling this.
     * The parameter order must match the call at the end of bind.
     */
    private FragmentHigherVacanciesBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addProfileHeader, @NonNull AppCompatButton btAddProfile,
            @NonNull FloatingActionButton fabVacanciesAddVacancy,
            @NonNull LinearLayout linearCount, @NonNull LinearLayout lnResultLayout,
            @NonNull ProgressBar pbLoadingMore, @NonNull ProgressBar pbVacanciesLoading,
            @NonNull CustomRecycleView rcVacancies, @NonNull CustomSearchBar searchBar,
            @NonNull SwipeRefreshLayout swipeVacancies, @NonNull CustomTextview tvCountLable,
            @NonNull TextView tvNoRecords, @NonNull CustomTextview tvVacancyTotalCount) {
        this.rootView = rootView;
        this.addProfileHeader = addProfileHeader;
        this.btAddProfile = btAddProfile;
        this.fabVacanciesAddVacancy = fabVacanciesAddVacancy;
        this.linearCount = linearCount;
        this.lnResultLayout = lnResultLayout;
        this.pbLoadingMore = pbLoadingMore;
        this.pbVacanciesLoading = pbVacanciesLoading;
        this.rcVacancies = rcVacancies;
        this.searchBar = searchBar;
        this.swipeVacancies = swipeVacancies;
        this.tvCountLable = tvCountLable;
        this.tvNoRecords = tvNoRecords;
        this.tvVacancyTotalCount = tvVacancyTotalCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes get no container to build params from, and
     * nothing is attached; the caller must place getRoot() into a view tree itself.
     */
    @NonNull
    public static FragmentHigherVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind always sees a detached root of this layout;
     * attaching happens afterwards only when asked. That requires a non-null parent, otherwise
     * addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentHigherVacanciesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_higher_vacancies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHigherVacanciesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // First check. If the header is absent, id already holds R.id.addProfileHeader, and
            // the exception names it whatever else is missing.
            id = R.id.addProfileHeader;
            LinearLayout addProfileHeader = ViewBindings.findChildViewById(rootView, id);
            if (addProfileHeader == null) {
                break missingId;
            }

            id = R.id.btAddProfile;
            AppCompatButton btAddProfile = ViewBindings.findChildViewById(rootView, id);
            if (btAddProfile == null) {
                break missingId;
            }

            id = R.id.fab_vacancies_add_vacancy;
            FloatingActionButton fabVacanciesAddVacancy = ViewBindings.findChildViewById(rootView, id);
            if (fabVacanciesAddVacancy == null) {
                break missingId;
            }

            id = R.id.linear_count;
            LinearLayout linearCount = ViewBindings.findChildViewById(rootView, id);
            if (linearCount == null) {
                break missingId;
            }

            id = R.id.ln_result_layout;
            LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (lnResultLayout == null) {
                break missingId;
            }

            id = R.id.pb_loading_more;
            ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingMore == null) {
                break missingId;
            }

            id = R.id.pb_vacancies_loading;
            ProgressBar pbVacanciesLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbVacanciesLoading == null) {
                break missingId;
            }

            id = R.id.rc_vacancies;
            // The lookup is generic, so if the element with this id is not a CustomRecycleView,
            // the assignment throws ClassCastException instead of reaching the missing-view error.
            CustomRecycleView rcVacancies = ViewBindings.findChildViewById(rootView, id);
            if (rcVacancies == null) {
                break missingId;
            }

            id = R.id.searchBar;
            CustomSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.swipe_vacancies;
            SwipeRefreshLayout swipeVacancies = ViewBindings.findChildViewById(rootView, id);
            if (swipeVacancies == null) {
                break missingId;
            }

            id = R.id.tvCountLable;
            CustomTextview tvCountLable = ViewBindings.findChildViewById(rootView, id);
            if (tvCountLable == null) {
                break missingId;
            }

            id = R.id.tv_no_records;
            TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecords == null) {
                break missingId;
            }

            id = R.id.tv_vacancy_total_count;
            CustomTextview tvVacancyTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVacancyTotalCount == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null. The cast still requires
            // the layout root itself to be a RelativeLayout.
            return new FragmentHigherVacanciesBinding((RelativeLayout) rootView, addProfileHeader,
                    btAddProfile, fabVacanciesAddVacancy, linearCount, lnResultLayout,
                    pbLoadingMore, pbVacanciesLoading, rcVacancies, searchBar, swipeVacancies,
                    tvCountLable, tvNoRecords, tvVacancyTotalCount);
        }
        // getResourceName turns the integer id back into its package:type/entry form for the
        // message. For example, a layout that has every earlier view but lacks tv_no_records
        // reports an entry ending in id/tv_no_records.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
