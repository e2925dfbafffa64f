/*
 * Holds a container layout whose root is a FrameLayout, which is exposed both as the root and as a
 * public field. It has no child views to look up. bind only rejects a null root and casts the root
 * to FrameLayout, and the inflate overloads create the layout and pass its root to bind.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

/**
 * View binding for {@code attachments_notes_activities_container_layout.xml}.
 */
public final class AttachmentsNotesActivitiesContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root: bind passes the one cast FrameLayout for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout frameLayoutAttachmentsNotesActivitiesContainer;

    private AttachmentsNotesActivitiesContainerLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayoutAttachmentsNotesActivitiesContainer) {
        this.rootView = rootView;
        this.frameLayoutAttachmentsNotesActivitiesContainer = frameLayoutAttachmentsNotesActivitiesContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentsNotesActivitiesContainerLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the layout detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentsNotesActivitiesContainerLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's own FrameLayout, so bind receives
        // it and not the parent.
        View root = inflater.inflate(R.layout.attachments_notes_activities_container_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentsNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
        // This bind does no ID lookups, so this check is its only missing-view error. A null root
        // fails here with the message "rootView" instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new AttachmentsNotesActivitiesContainerLayoutBinding((FrameLayout) rootView,
                (FrameLayout) rootView);
    }
}
