/*
 * Wraps a LinearLayout-rooted layout holding two required text views and exposes the root again as
 * llGroupJoiningType. inflate builds the tree detached, attaches it on request, and hands the root
 * to bind. bind uses the root directly, then looks up both text views. It builds the binding only
 * if both are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class LayoutGroupAnnouncementJoiningTypeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes it from the root rather than
     * searching for it.
     */
    @NonNull
    public final LinearLayout llGroupJoiningType;

    @NonNull
    public final AppCompatTextView tvGroupJoiningType;

    @NonNull
    public final AppCompatTextView tvJoinAction;

    private LayoutGroupAnnouncementJoiningTypeViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGroupJoiningType, @NonNull AppCompatTextView tvGroupJoiningType,
            @NonNull AppCompatTextView tvJoinAction) {
        this.rootView = rootView;
        this.llGroupJoiningType = llGroupJoiningType;
        this.tvGroupJoiningType = tvGroupJoiningType;
        this.tvJoinAction = tvJoinAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGroupAnnouncementJoiningTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, giving a standalone view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGroupAnnouncementJoiningTypeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than the parent. That
        // root is what bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.layout_group_announcement_joining_type_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGroupAnnouncementJoiningTypeViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Comes before any id is set, but it cannot break, so id is always assigned before the
            // first possible break. A non-LinearLayout root throws a ClassCastException here.
            LinearLayout llGroupJoiningType = (LinearLayout) rootView;

            // The first real lookup. If both text views are missing, the message names
            // tvGroupJoiningType.
            id = R.id.tvGroupJoiningType;
            AppCompatTextView tvGroupJoiningType = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupJoiningType == null) {
                break missingId;
            }

            // id is overwritten first, so a failure here reports tvJoinAction.
            id = R.id.tvJoinAction;
            AppCompatTextView tvJoinAction = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinAction == null) {
                break missingId;
            }

            // Reached only when both text views exist. The root is passed twice, once as rootView
            // and once as llGroupJoiningType.
            return new LayoutGroupAnnouncementJoiningTypeViewBinding((LinearLayout) rootView, llGroupJoiningType,
                    tvGroupJoiningType, tvJoinAction);
        }
        // Resolves the id held at the break into its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
