/*
 * Wraps a layout whose root is a NestedScrollView and exposes its single required button as a
 * field. Both inflate overloads end in bind, which looks the button up under the root. If the
 * button is absent, bind throws a NullPointerException naming the id, so any instance it returns
 * holds non-null views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEmptyViewContactCardBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnEmptyViewCreateContactCard;

    private LayoutEmptyViewContactCardBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton btnEmptyViewCreateContactCard) {
        this.rootView = rootView;
        this.btnEmptyViewCreateContactCard = btnEmptyViewCreateContactCard;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewContactCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewContactCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, because with attach on it would return the parent
        // instead of the layout's own root. A non-null parent here only supplies layout params.
        View root = inflater.inflate(R.layout.layout_empty_view_contact_card, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewContactCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is assigned before the lookup so that, after a break, it still holds the id that
            // was not found.
            id = R.id.btnEmptyViewCreateContactCard;
            AppCompatButton btnEmptyViewCreateContactCard = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyViewCreateContactCard == null) {
                break missingId;
            }

            // The cast assumes bind was handed the layout's own NestedScrollView root; a root of
            // any other type throws a ClassCastException here.
            return new LayoutEmptyViewContactCardBinding((NestedScrollView) rootView, btnEmptyViewCreateContactCard);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name, which
        // makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
