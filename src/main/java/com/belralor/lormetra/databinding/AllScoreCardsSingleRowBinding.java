/*
 * Holds a score-card row's view tree and direct references to 24 of its descendants: 14 text
 * views, 8 linear layouts and 2 image views. Callers can populate the card through those fields
 * without searching it again. Both inflate overloads create the tree and hand its root to bind.
 * bind checks each ID in a fixed alphabetical-by-field order and stops at the first one that is
 * absent. The root must be a CardView, which bind casts it to only after every child is found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * View binding for {@code all_score_cards_single_row.xml}.
 */
public final class AllScoreCardsSingleRowBinding implements ViewBinding {
    /**
     * The card that getRoot returns, which is the same object passed to bind. It is private, so
     * callers reach the root only through getRoot, while the 24 child views are public fields.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Set once in the constructor. Because bind returns an instance only when every lookup found a
     * view, this and each other public view field are non-null for the life of the binding.
     */
    @NonNull
    public final LinearLayout activityContainerLinearLayout;

    @NonNull
    public final TextView activityLabelTextView;

    @NonNull
    public final TextView activityValueTextView;

    @NonNull
    public final ImageView arrowScoreCardGroupImageView;

    @NonNull
    public final ImageView btnShowHierarchy;

    @NonNull
    public final TextView innerScoreLabelTextView;

    @NonNull
    public final LinearLayout jobsContainerLinearLayout;

    @NonNull
    public final TextView jobsTextView;

    @NonNull
    public final TextView jobsValueTextView;

    @NonNull
    public final LinearLayout layoutOwner;

    @NonNull
    public final LinearLayout layoutScore;

    @NonNull
    public final LinearLayout measuresContainerLinearLayout;

    @NonNull
    public final TextView measuresTextView;

    @NonNull
    public final TextView measuresValueTextView;

    @NonNull
    public final TextView ownerLabelTextView;

    @NonNull
    public final TextView ownerValueTextView;

    @NonNull
    public final TextView positionNameTextView;

    @NonNull
    public final LinearLayout resultsContainerLinearLayout;

    @NonNull
    public final TextView resultsTextView;

    @NonNull
    public final TextView resultsValueTextView;

    @NonNull
    public final LinearLayout rollupContainer;

    @NonNull
    public final TextView rollupValueTextView;

    @NonNull
    public final TextView scoreValueTextView;

    @NonNull
    public final LinearLayout tagContainer;

    /**
     * Private, so bind is the only way to get an instance. The arguments are positional and many
     * share a type: jobsTextView and jobsValueTextView are both TextView. Reordering them would
     * compile but silently wire the wrong views to the fields.
     */
    private AllScoreCardsSingleRowBinding(@NonNull CardView rootView,
            @NonNull LinearLayout activityContainerLinearLayout,
            @NonNull TextView activityLabelTextView, @NonNull TextView activityValueTextView,
            @NonNull ImageView arrowScoreCardGroupImageView, @NonNull ImageView btnShowHierarchy,
            @NonNull TextView innerScoreLabelTextView,
            @NonNull LinearLayout jobsContainerLinearLayout, @NonNull TextView jobsTextView,
            @NonNull TextView jobsValueTextView, @NonNull LinearLayout layoutOwner,
            @NonNull LinearLayout layoutScore,
            @NonNull LinearLayout measuresContainerLinearLayout,
            @NonNull TextView measuresTextView, @NonNull TextView measuresValueTextView,
            @NonNull TextView ownerLabelTextView, @NonNull TextView ownerValueTextView,
            @NonNull TextView positionNameTextView,
            @NonNull LinearLayout resultsContainerLinearLayout, @NonNull TextView resultsTextView,
            @NonNull TextView resultsValueTextView, @NonNull LinearLayout rollupContainer,
            @NonNull TextView rollupValueTextView, @NonNull TextView scoreValueTextView,
            @NonNull LinearLayout tagContainer) {
        this.rootView = rootView;
        this.activityContainerLinearLayout = activityContainerLinearLayout;
        this.activityLabelTextView = activityLabelTextView;
        this.activityValueTextView = activityValueTextView;
        this.arrowScoreCardGroupImageView = arrowScoreCardGroupImageView;
        this.btnShowHierarchy = btnShowHierarchy;
        this.innerScoreLabelTextView = innerScoreLabelTextView;
        this.jobsContainerLinearLayout = jobsContainerLinearLayout;
        this.jobsTextView = jobsTextView;
        this.jobsValueTextView = jobsValueTextView;
        this.layoutOwner = layoutOwner;
        this.layoutScore = layoutScore;
        this.measuresContainerLinearLayout = measuresContainerLinearLayout;
        this.measuresTextView = measuresTextView;
        this.measuresValueTextView = measuresValueTextView;
        this.ownerLabelTextView = ownerLabelTextView;
        this.ownerValueTextView = ownerValueTextView;
        this.positionNameTextView = positionNameTextView;
        this.resultsContainerLinearLayout = resultsContainerLinearLayout;
        this.resultsTextView = resultsTextView;
        this.resultsValueTextView = resultsValueTextView;
        this.rollupContainer = rollupContainer;
        this.rollupValueTextView = rollupValueTextView;
        this.scoreValueTextView = scoreValueTextView;
        this.tagContainer = tagContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent. The row gets no container layout params
     * and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static AllScoreCardsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The attach step is split off from inflation so that bind always receives the row's own root,
     * whatever attachToParent is.
     */
    @NonNull
    public static AllScoreCardsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater still uses parent to build layout params but
        // returns the inflated CardView. With true, it would return parent, and bind would then
        // search the wrong tree and cast the wrong view.
        View root = inflater.inflate(R.layout.all_score_cards_single_row, parent, false);
        if (attachToParent) {
            // Calling this with attachToParent true and a null parent throws at addView, so a
            // parent is a precondition for attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws rather than returning a partial binding, so a layout that lacks any of the 24 IDs
     * fails at bind time, not later at the first use of a field.
     */
    @NonNull
    public static AllScoreCardsSingleRowBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. It lives outside the labeled block so the throw
        // after the block can name whichever ID was being checked when a break happened.
        int id;

        // Leaves the block with the ID of the first missing view.
        missingId: {
            // The checks run in this exact order, and only the first failure is reported. If both
            // activity_container_linear_layout and tag_container were absent, the message would
            // name only activity_container_linear_layout.
            id = R.id.activity_container_linear_layout;
            LinearLayout activityContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityContainerLinearLayout == null) {
                break missingId;
            }

            id = R.id.activity_label_text_view;
            TextView activityLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityLabelTextView == null) {
                break missingId;
            }

            id = R.id.activity_value_text_view;
            TextView activityValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (activityValueTextView == null) {
                break missingId;
            }

            id = R.id.arrow_score_card_group_image_view;
            ImageView arrowScoreCardGroupImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowScoreCardGroupImageView == null) {
                break missingId;
            }

            // This ID and layoutOwner and layoutScore keep their camelCase spelling from the
            // layout, so renaming them in the XML needs the same rename in these R.id references.
            id = R.id.btnShowHierarchy;
            ImageView btnShowHierarchy = ViewBindings.findChildViewById(rootView, id);
            if (btnShowHierarchy == null) {
                break missingId;
            }

            id = R.id.inner_score_label_text_view;
            TextView innerScoreLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (innerScoreLabelTextView == null) {
                break missingId;
            }

            id = R.id.jobs_container_linear_layout;
            LinearLayout jobsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobsContainerLinearLayout == null) {
                break missingId;
            }

            id = R.id.jobs_text_view;
            TextView jobsTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobsTextView == null) {
                break missingId;
            }

            id = R.id.jobs_value_text_view;
            TextView jobsValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobsValueTextView == null) {
                break missingId;
            }

            id = R.id.layoutOwner;
            LinearLayout layoutOwner = ViewBindings.findChildViewById(rootView, id);
            if (layoutOwner == null) {
                break missingId;
            }

            id = R.id.layoutScore;
            LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutScore == null) {
                break missingId;
            }

            // Each container lookup is independent of the text views inside it. A present measures
            // container does not guarantee that measures_text_view is found, and each is checked
            // on its own.
            id = R.id.measures_container_linear_layout;
            LinearLayout measuresContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (measuresContainerLinearLayout == null) {
                break missingId;
            }

            id = R.id.measures_text_view;
            TextView measuresTextView = ViewBindings.findChildViewById(rootView, id);
            if (measuresTextView == null) {
                break missingId;
            }

            id = R.id.measures_value_text_view;
            TextView measuresValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (measuresValueTextView == null) {
                break missingId;
            }

            id = R.id.owner_label_text_view;
            TextView ownerLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (ownerLabelTextView == null) {
                break missingId;
            }

            id = R.id.owner_value_text_view;
            TextView ownerValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (ownerValueTextView == null) {
                break missingId;
            }

            id = R.id.position_name_text_view;
            TextView positionNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (positionNameTextView == null) {
                break missingId;
            }

            id = R.id.results_container_linear_layout;
            LinearLayout resultsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsContainerLinearLayout == null) {
                break missingId;
            }

            id = R.id.results_text_view;
            TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultsTextView == null) {
                break missingId;
            }

            id = R.id.results_value_text_view;
            TextView resultsValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultsValueTextView == null) {
                break missingId;
            }

            id = R.id.rollup_container;
            LinearLayout rollupContainer = ViewBindings.findChildViewById(rootView, id);
            if (rollupContainer == null) {
                break missingId;
            }

            id = R.id.rollup_value_text_view;
            TextView rollupValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (rollupValueTextView == null) {
                break missingId;
            }

            id = R.id.score_value_text_view;
            TextView scoreValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreValueTextView == null) {
                break missingId;
            }

            // Reaching this last lookup means all 23 earlier checks passed. A break here is the
            // only case where the message names tag_container.
            id = R.id.tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView, and this happens
            // only after all 24 lookups succeeded.
            return new AllScoreCardsSingleRowBinding((CardView) rootView,
                    activityContainerLinearLayout, activityLabelTextView, activityValueTextView,
                    arrowScoreCardGroupImageView, btnShowHierarchy, innerScoreLabelTextView,
                    jobsContainerLinearLayout, jobsTextView, jobsValueTextView, layoutOwner,
                    layoutScore, measuresContainerLinearLayout, measuresTextView,
                    measuresValueTextView, ownerLabelTextView, ownerValueTextView, positionNameTextView,
                    resultsContainerLinearLayout, resultsTextView, resultsValueTextView,
                    rollupContainer, rollupValueTextView, scoreValueTextView, tagContainer);
        }

        // Reached only through a break. getResourceName gives the package-qualified name, so a
        // missing score value view yields a message ending in id/score_value_text_view rather than
        // a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
