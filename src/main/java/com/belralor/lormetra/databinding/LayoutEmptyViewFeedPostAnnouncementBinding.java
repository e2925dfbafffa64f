/*
 * Wraps a layout with a NestedScrollView root and exposes one button and two text views as fields.
 * Each inflate overload inflates without attaching, optionally adds the root to the parent by
 * hand, then hands the root to bind. bind resolves the three children in field order and stops at
 * the first one it cannot find. It reports that child's id in a NullPointerException, so a built
 * instance never carries a null view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEmptyViewFeedPostAnnouncementBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnPostAnnouncement;

    @NonNull
    public final AppCompatTextView tvFeedEmptyMessage;

    @NonNull
    public final AppCompatTextView tvFeedEmptyMessage2;

    private LayoutEmptyViewFeedPostAnnouncementBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton btnPostAnnouncement, @NonNull AppCompatTextView tvFeedEmptyMessage,
            @NonNull AppCompatTextView tvFeedEmptyMessage2) {
        this.rootView = rootView;
        this.btnPostAnnouncement = btnPostAnnouncement;
        this.tvFeedEmptyMessage = tvFeedEmptyMessage;
        this.tvFeedEmptyMessage2 = tvFeedEmptyMessage2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewFeedPostAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation with no parent to borrow layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewFeedPostAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the returned view is the layout root itself, which
        // bind needs for its cast. With attach on, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.layout_empty_view_feed_post_announcement, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView is
            // called on null and throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewFeedPostAnnouncementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The lookups run in a fixed order: button, first message, second message. If, say,
            // both text views are missing, the message names tvFeedEmptyMessage, because that
            // check comes first.
            id = R.id.btnPostAnnouncement;
            AppCompatButton btnPostAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (btnPostAnnouncement == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so the value left at a break always matches the
            // view that failed.
            id = R.id.tvFeedEmptyMessage;
            AppCompatTextView tvFeedEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedEmptyMessage == null) {
                break missingId;
            }

            id = R.id.tvFeedEmptyMessage2;
            AppCompatTextView tvFeedEmptyMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedEmptyMessage2 == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view. The root is cast to
            // NestedScrollView, so bind must be given this layout's root.
            return new LayoutEmptyViewFeedPostAnnouncementBinding((NestedScrollView) rootView, btnPostAnnouncement,
                    tvFeedEmptyMessage, tvFeedEmptyMessage2);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
