/*
 * Holds a row's view tree and direct references to its four text views, so callers can fill them
 * without repeated lookups. Both inflate overloads build the tree from the layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order. It then either builds the binding
 * or throws, naming the first ID it could not find. The root must be a LinearLayout, because bind
 * casts it to that type after every lookup succeeds.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * View binding for {@code all_recurrence_results_single_row.xml}.
 */
public final class AllRecurrenceResultsSingleRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once in the constructor, and bind creates an instance only
     * after every lookup returned non-null, so none is null on an instance.
     */
    @NonNull
    public final AppCompatTextView recurrenceDateTextView;

    @NonNull
    public final AppCompatTextView recurrenceDayTextView;

    @NonNull
    public final AppCompatTextView targetLabelTextView;

    @NonNull
    public final AppCompatTextView targetValueTextView;

    /**
     * Private, so instances come only from bind. The four text views share one type, so swapping
     * two arguments would still compile but would leave fields pointing at the wrong views.
     */
    private AllRecurrenceResultsSingleRowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView recurrenceDateTextView,
            @NonNull AppCompatTextView recurrenceDayTextView,
            @NonNull AppCompatTextView targetLabelTextView,
            @NonNull AppCompatTextView targetValueTextView) {
        this.rootView = rootView;
        this.recurrenceDateTextView = recurrenceDateTextView;
        this.recurrenceDayTextView = recurrenceDayTextView;
        this.targetLabelTextView = targetLabelTextView;
        this.targetValueTextView = targetValueTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllRecurrenceResultsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllRecurrenceResultsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the row itself, so bind searches the row and not the
        // parent.
        View root = inflater.inflate(R.layout.all_recurrence_results_single_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllRecurrenceResultsSingleRowBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the ID that
        // failed.
        int id;

        // Leaves the block with the ID of the first missing view.
        missingId: {
            id = R.id.recurrence_date_text_view;
            AppCompatTextView recurrenceDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (recurrenceDateTextView == null) {
                break missingId;
            }

            id = R.id.recurrence_day_text_view;
            AppCompatTextView recurrenceDayTextView = ViewBindings.findChildViewById(rootView, id);
            if (recurrenceDayTextView == null) {
                break missingId;
            }

            id = R.id.target_label_text_view;
            AppCompatTextView targetLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (targetLabelTextView == null) {
                break missingId;
            }

            id = R.id.target_value_text_view;
            AppCompatTextView targetValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (targetValueTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, and that only
            // happens once all four lookups have passed.
            return new AllRecurrenceResultsSingleRowBinding((LinearLayout) rootView,
                    recurrenceDateTextView, recurrenceDayTextView, targetLabelTextView,
                    targetValueTextView);
        }

        // Reached only through a break. For example, if the date and day views exist but the
        // target label does not, id is target_label_text_view and the message carries that full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
