/*
 * Wraps a layout with a LinearLayout root that holds two image views and four text views, all
 * required, and exposes the root again as llCountsView. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and call bind. bind checks the six children in
 * a fixed order. Before each lookup it sets id, so a missing view ends the search at once with a
 * NullPointerException naming that view. The constructor is private, so bind is the only way to
 * get an instance, and every instance carries all seven views non-null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutGroupChatAnnouncementCountsViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id under the root; bind checks it before every other child.
     */
    @NonNull
    public final ImageView ivAnnouncementUnreadIndicator;

    @NonNull
    public final ImageView ivChatUnreadIndicator;

    /**
     * The root itself stored under a second name, so it always equals rootView.
     */
    @NonNull
    public final LinearLayout llCountsView;

    @NonNull
    public final AppCompatTextView tvAnnouncementUnreadCount;

    @NonNull
    public final AppCompatTextView tvAnnouncementsTotalCount;

    @NonNull
    public final AppCompatTextView tvChatTotalCount;

    @NonNull
    public final AppCompatTextView tvChatUnreadCount;

    /**
     * Private; bind calls it only after every lookup has returned a non-null view.
     */
    private LayoutGroupChatAnnouncementCountsViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAnnouncementUnreadIndicator, @NonNull ImageView ivChatUnreadIndicator,
            @NonNull LinearLayout llCountsView, @NonNull AppCompatTextView tvAnnouncementUnreadCount,
            @NonNull AppCompatTextView tvAnnouncementsTotalCount, @NonNull AppCompatTextView tvChatTotalCount,
            @NonNull AppCompatTextView tvChatUnreadCount) {
        this.rootView = rootView;
        this.ivAnnouncementUnreadIndicator = ivAnnouncementUnreadIndicator;
        this.ivChatUnreadIndicator = ivChatUnreadIndicator;
        this.llCountsView = llCountsView;
        this.tvAnnouncementUnreadCount = tvAnnouncementUnreadCount;
        this.tvAnnouncementsTotalCount = tvAnnouncementsTotalCount;
        this.tvChatTotalCount = tvChatTotalCount;
        this.tvChatUnreadCount = tvChatUnreadCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGroupChatAnnouncementCountsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, not attached, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGroupChatAnnouncementCountsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflater hands back the layout root and not the parent.
        // The parent, if any, only affects the root's layout params.
        View root = inflater.inflate(R.layout.layout_group_chat_announcement_counts_view, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null, this line throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGroupChatAnnouncementCountsViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in the same order as the fields. For example, if ivChatUnreadIndicator
            // and tvChatTotalCount are both missing, the message names ivChatUnreadIndicator,
            // because its check comes second and stops the search.
            id = R.id.ivAnnouncementUnreadIndicator;
            ImageView ivAnnouncementUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivAnnouncementUnreadIndicator == null) {
                break missingId;
            }

            // id is overwritten here, so a break at this check reports ivChatUnreadIndicator, not
            // the first indicator.
            id = R.id.ivChatUnreadIndicator;
            ImageView ivChatUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivChatUnreadIndicator == null) {
                break missingId;
            }

            // Not searched for and never null: it is the root, cast to LinearLayout. A root of
            // another type throws a ClassCastException here.
            LinearLayout llCountsView = (LinearLayout) rootView;

            // After the root step, id is set again before each lookup, so the value left at a
            // break always belongs to the view that failed.
            id = R.id.tvAnnouncementUnreadCount;
            AppCompatTextView tvAnnouncementUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementUnreadCount == null) {
                break missingId;
            }

            id = R.id.tvAnnouncementsTotalCount;
            AppCompatTextView tvAnnouncementsTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementsTotalCount == null) {
                break missingId;
            }

            // If every earlier check passed and this one fails, only tvChatTotalCount's id is
            // reported.
            id = R.id.tvChatTotalCount;
            AppCompatTextView tvChatTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTotalCount == null) {
                break missingId;
            }

            // The last of six lookups; passing it means every child view exists.
            id = R.id.tvChatUnreadCount;
            AppCompatTextView tvChatUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChatUnreadCount == null) {
                break missingId;
            }

            // Builds the binding with all six found views plus the root, given as both rootView
            // and llCountsView.
            return new LayoutGroupChatAnnouncementCountsViewBinding((LinearLayout) rootView,
                    ivAnnouncementUnreadIndicator, ivChatUnreadIndicator, llCountsView, tvAnnouncementUnreadCount,
                    tvAnnouncementsTotalCount, tvChatTotalCount, tvChatUnreadCount);
        }
        // The id set just before the failed lookup becomes a readable resource name in the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
