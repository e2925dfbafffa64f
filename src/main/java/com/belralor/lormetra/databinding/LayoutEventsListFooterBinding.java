/*
 * Wraps a layout whose root is a LinearLayoutCompat holding one required button. inflate creates
 * the view tree without attaching it, adds it to the parent only on request, then passes the root
 * to bind. bind looks up the button and reuses the root as a second field. A missing button ends
 * in a NullPointerException that carries the id's resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEventsListFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnRequestEvent;

    /**
     * Refers to the same object as rootView, since bind fills it from the root rather than from a
     * lookup.
     */
    @NonNull
    public final LinearLayoutCompat llEventsListFooter;

    private LayoutEventsListFooterBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnRequestEvent, @NonNull LinearLayoutCompat llEventsListFooter) {
        this.rootView = rootView;
        this.btnRequestEvent = btnRequestEvent;
        this.llEventsListFooter = llEventsListFooter;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result is a standalone view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventsListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false so that the inflater returns the layout's own root, which bind then
        // casts. A parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_events_list_footer, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventsListFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Setting id first means that, if the button is missing, the break leaves its id ready
            // for the error message.
            id = R.id.btnRequestEvent;
            AppCompatButton btnRequestEvent = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestEvent == null) {
                break missingId;
            }

            // No lookup and no null check are needed, because the root itself serves as this view.
            // A root that is not a LinearLayoutCompat fails here with a ClassCastException.
            LinearLayoutCompat llEventsListFooter = (LinearLayoutCompat) rootView;

            return new LayoutEventsListFooterBinding((LinearLayoutCompat) rootView, btnRequestEvent,
                    llEventsListFooter);
        }
        // Runs only after a break, and maps the failing id to its "package:type/entry" resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
