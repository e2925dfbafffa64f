/*
 * Wires the group chat details activity's views into its fields and routes three clicks to its
 * onClickListener. The constructor looks up each id in the source view, casts the view to the
 * field's type and stores it on the target. The title, the action button and the image container
 * also get debouncing click listeners. unbind nulls every field set here, detaches the three
 * listeners and drops the target; a second call throws.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds the group chat details screen's view fields and its three click handlers (the action button, the picture and
 * the title). unbind reverses all of it.
 */
public class GroupChatDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private GroupChatDetailsActivity target;

    /**
     * Kept so unbind can detach the listeners. flImageCont has no field on the target, so this
     * reference is its only handle.
     */
    private View btnGroupChatDetailsActionView;
    private View flImageContView;
    private View tvGroupConversationTitleView;

    public GroupChatDetailsActivity_ViewBinding(GroupChatDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public GroupChatDetailsActivity_ViewBinding(final GroupChatDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted name only goes into that error's message.
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ivGroupConversation = Utils.findRequiredViewAsType(source, R.id.ivGroupConversation, "field 'ivGroupConversation'", ImageView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        target.rvGroupMembersList = Utils.findRequiredViewAsType(source, R.id.rvGroupMembersList, "field 'rvGroupMembersList'", RecyclerView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);

        // The title view is looked up once and used twice: it is cast into the field and given a
        // click listener. The separate local reference serves both uses.
        tvGroupConversationTitleView = Utils.findRequiredView(source, R.id.tvGroupConversationTitle, "field 'tvGroupConversationTitle' and method 'onClickListener'");
        target.tvGroupConversationTitle = Utils.castView(tvGroupConversationTitleView, R.id.tvGroupConversationTitle, "field 'tvGroupConversationTitle'", TextView.class);
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap reaches onClickListener once.
        tvGroupConversationTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });

        btnGroupChatDetailsActionView = Utils.findRequiredView(source, R.id.btnGroupChatDetailsAction, "field 'btnGroupChatDetailsAction' and method 'onClickListener'");
        target.btnGroupChatDetailsAction = Utils.castView(btnGroupChatDetailsActionView, R.id.btnGroupChatDetailsAction, "field 'btnGroupChatDetailsAction'", Button.class);
        btnGroupChatDetailsActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });

        // The image container is bound only for its click; the activity has no field for it.
        flImageContView = Utils.findRequiredView(source, R.id.flImageCont, "method 'onClickListener'");
        flImageContView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GroupChatDetailsActivity target = this.target;
        // A second unbind fails immediately instead of touching references already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibToolbarBack = null;
        target.tvToolbarTitle = null;
        target.ivGroupConversation = null;
        target.ivCamera = null;
        target.tvGroupConversationTitle = null;
        target.btnGroupChatDetailsAction = null;
        target.rvGroupMembersList = null;
        target.llParent = null;
        target.pbLoadMore = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the target activity.
        tvGroupConversationTitleView.setOnClickListener(null);
        tvGroupConversationTitleView = null;
        btnGroupChatDetailsActionView.setOnClickListener(null);
        btnGroupChatDetailsActionView = null;
        flImageContView.setOnClickListener(null);
        flImageContView = null;
    }
}
