/*
 * Binds the fragment_interview_contact layout: a LinearLayout, a Vac_NoInternetLayout, a
 * ProgressBar, a RecyclerView and two TextViews under a RelativeLayout root. inflate produces the
 * view tree and always hands it to bind. bind fetches the six children in a fixed order and either
 * returns a binding holding all of them or throws a NullPointerException naming the first missing
 * id. The binding sets no view state; it only exposes the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.Vac_NoInternetLayout;

public final class FragmentInterviewContactBinding implements ViewBinding {
    /**
     * Private root, available only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lnResumeMainLayout;

    /**
     * Typed as the project's Vac_NoInternetLayout. If the element with no_internet_layout is a
     * different class, the assignment in bind throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final Vac_NoInternetLayout noInternetLayout;

    @NonNull
    public final ProgressBar pbLoadingDetails;

    @NonNull
    public final RecyclerView rcContacts;

    @NonNull
    public final TextView tvNoContacts;

    @NonNull
    public final TextView tvVacancy;

    /**
     * Private, so only bind can create instances, and only after all six lookups succeeded; the
     * argument order must match the call in bind.
     */
    private FragmentInterviewContactBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout lnResumeMainLayout,
            @NonNull Vac_NoInternetLayout noInternetLayout,
            @NonNull ProgressBar pbLoadingDetails, @NonNull RecyclerView rcContacts,
            @NonNull TextView tvNoContacts, @NonNull TextView tvVacancy) {
        this.rootView = rootView;
        this.lnResumeMainLayout = lnResumeMainLayout;
        this.noInternetLayout = noInternetLayout;
        this.pbLoadingDetails = pbLoadingDetails;
        this.rcContacts = rcContacts;
        this.tvNoContacts = tvNoContacts;
        this.tvVacancy = tvVacancy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller is responsible for placing getRoot()
     * into a view hierarchy.
     */
    @NonNull
    public static FragmentInterviewContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds the root to parent only when attachToParent is true. A
     * true flag with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentInterviewContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_interview_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterviewContactBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups follow field order, starting with ln_resume_main_layout. The first null stops
        // the search, so later ids are never checked once one is missing.
        missingId: {
            id = R.id.ln_resume_main_layout;
            LinearLayout lnResumeMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (lnResumeMainLayout == null) {
                break missingId;
            }

            id = R.id.no_internet_layout;
            Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }

            id = R.id.pb_loading_details;
            ProgressBar pbLoadingDetails = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingDetails == null) {
                break missingId;
            }

            id = R.id.rc_contacts;
            // The RecyclerView is only located here; this class sets no adapter or layout manager
            // on it.
            RecyclerView rcContacts = ViewBindings.findChildViewById(rootView, id);
            if (rcContacts == null) {
                break missingId;
            }

            id = R.id.tv_no_contacts;
            TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContacts == null) {
                break missingId;
            }

            id = R.id.tv_vacancy;
            TextView tvVacancy = ViewBindings.findChildViewById(rootView, id);
            if (tvVacancy == null) {
                break missingId;
            }

            // Every child was found. The cast requires the layout's root element to be a
            // RelativeLayout; otherwise it throws ClassCastException.
            return new FragmentInterviewContactBinding((RelativeLayout) rootView, lnResumeMainLayout,
                    noInternetLayout, pbLoadingDetails, rcContacts, tvNoContacts, tvVacancy);
        }
        // For example, if the RecyclerView and both earlier views exist but tv_no_contacts is
        // absent, id was last set to R.id.tv_no_contacts, and that resource name is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
