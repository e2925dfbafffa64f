/*
 * Holds a week row's view tree: a card with two text views and a plain view named showHideView.
 * Both inflate overloads create the tree and give its root to bind. bind casts the root to
 * CardView before any lookup, checks three children by ID in order and throws naming the first one
 * missing. The root serves as both the private root and the public cardView field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * View binding for {@code all_weeks_single_row.xml}.
 */
public final class AllWeeksSingleRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object for this and cardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by ID: it is the root itself, so it is always the same view as getRoot().
     */
    @NonNull
    public final CardView cardView;

    /**
     * Typed as plain View, so no widget-specific methods are available without a cast.
     */
    @NonNull
    public final View showHideView;

    @NonNull
    public final TextView weekAboveTextView;

    @NonNull
    public final TextView weekBelowTextView;

    private AllWeeksSingleRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull View showHideView, @NonNull TextView weekAboveTextView,
            @NonNull TextView weekBelowTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.showHideView = showHideView;
        this.weekAboveTextView = weekAboveTextView;
        this.weekBelowTextView = weekBelowTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AllWeeksSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllWeeksSingleRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the row's CardView, while parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.all_weeks_single_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllWeeksSingleRowBinding bind(@NonNull View rootView) {
        int id;
        // Cast before the labeled block, so a root that is not a CardView throws
        // ClassCastException before any child lookup runs.
        CardView cardView = (CardView) rootView;

        // Leaves the block with the ID of the first missing view.
        missingId: {
            id = R.id.show_hide_view;
            View showHideView = ViewBindings.findChildViewById(rootView, id);
            if (showHideView == null) {
                break missingId;
            }

            id = R.id.week_above_text_view;
            TextView weekAboveTextView = ViewBindings.findChildViewById(rootView, id);
            if (weekAboveTextView == null) {
                break missingId;
            }

            id = R.id.week_below_text_view;
            TextView weekBelowTextView = ViewBindings.findChildViewById(rootView, id);
            if (weekBelowTextView == null) {
                break missingId;
            }

            // The single cardView is passed twice, once as the root and once as the public field,
            // which is why both refer to one object.
            return new AllWeeksSingleRowBinding(cardView, cardView, showHideView, weekAboveTextView,
                    weekBelowTextView);
        }

        // Reached only through a break. If show_hide_view exists but week_above_text_view does
        // not, the message names week_above_text_view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
