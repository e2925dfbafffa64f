/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView and a text view, both required. The
 * inflate overloads create the tree detached, optionally add it to a parent, and always end in
 * bind. bind looks up the RecyclerView first, then the text view, and returns a binding only if
 * both are found. A missing view is reported through a NullPointerException carrying its id's
 * resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutFilterTagGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFilterTags;

    @NonNull
    public final AppCompatTextView tvCategories;

    private LayoutFilterTagGroupItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFilterTags,
            @NonNull AppCompatTextView tvCategories) {
        this.rootView = rootView;
        this.rvFilterTags = rvFilterTags;
        this.tvCategories = tvCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterTagGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params come only from the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterTagGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag makes the inflater return the layout root, not the parent, which is what
        // bind expects to cast. The parent only contributes layout params.
        View root = inflater.inflate(R.layout.layout_filter_tag_group_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterTagGroupItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Order matters for the error: if the RecyclerView and the text view are both missing,
            // only rvFilterTags is reported.
            id = R.id.rvFilterTags;
            RecyclerView rvFilterTags = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterTags == null) {
                break missingId;
            }

            // id is updated before this lookup so that a break here leaves tvCategories' id for
            // the message.
            id = R.id.tvCategories;
            AppCompatTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
            if (tvCategories == null) {
                break missingId;
            }

            // Reached only with both views found. The root must be a LinearLayout or the cast
            // throws a ClassCastException.
            return new LayoutFilterTagGroupItemBinding((LinearLayout) rootView, rvFilterTags, tvCategories);
        }
        // Translates the id left by the break into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
