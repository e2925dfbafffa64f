/*
 * Wraps a layout whose LinearLayoutCompat root holds two required text views and exposes them as
 * fields. inflate builds the tree detached, adds it to the parent only when asked, and passes the
 * root to bind. bind finds the two text views in order and builds the instance only when both
 * exist. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutFieldViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvValue;

    private LayoutFieldViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvLabel,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree that receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFieldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the next step, so the inflater returns the layout root rather than
        // the parent, which keeps bind's cast valid.
        View root = inflater.inflate(R.layout.layout_field_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFieldViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // tvLabel is checked before tvValue, so when both are absent the reported id is
            // tvLabel's.
            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // Overwrites id before the second lookup, so a failure here reports tvValue rather
            // than tvLabel.
            id = R.id.tvValue;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Built only after both lookups succeed. The cast requires that bind receive this
            // layout's LinearLayoutCompat root.
            return new LayoutFieldViewBinding((LinearLayoutCompat) rootView, tvLabel, tvValue);
        }
        // The id still set at the break is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
