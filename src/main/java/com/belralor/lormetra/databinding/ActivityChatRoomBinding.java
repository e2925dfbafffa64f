/*
 * Wraps the chat room layout's views in one holder of typed references that cannot be reassigned.
 * Callers either inflate the layout through inflate, which always goes through bind, or hand an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and wraps the nested reply preview in its own binding. It throws on the first view it cannot
 * find, so any binding it returns has every field set. The root is held twice, as the private
 * rootView and as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.chat.helper.views.AudioRecordView;

/**
 * A view binding for the {@code activity_chat_room.xml} layout that exposes the chat room views.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object that bind stores in llParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AudioRecordView audioRecordingView;

    @NonNull
    public final ImageButton btnActionCopy;

    @NonNull
    public final ImageButton btnActionDelete;

    @NonNull
    public final AppCompatEditText etTypeMessage;

    @NonNull
    public final ImageButton ibAttachment;

    @NonNull
    public final ImageButton ibCloseSelectionMode;

    @NonNull
    public final ImageButton ibRecordAudio;

    @NonNull
    public final ImageButton ibSendMessage;

    /**
     * A nested binding rather than a raw view, so the preview's own children are reached through
     * it and were checked by that binding's bind.
     */
    @NonNull
    public final LayoutChatMessageReplyPreviewBinding llChatMessageReplyPreview;

    @NonNull
    public final LinearLayout llCommentsCont;

    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final LinearLayout llSelectModeCont;

    @NonNull
    public final LinearLayout llSendMessageCont;

    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final RecyclerView rvChat;

    /**
     * Private, so an instance is only made by bind once every lookup has succeeded.
     */
    private ActivityChatRoomBinding(@NonNull LinearLayout rootView, @NonNull AudioRecordView audioRecordingView,
                                    @NonNull ImageButton btnActionCopy, @NonNull ImageButton btnActionDelete,
                                    @NonNull AppCompatEditText etTypeMessage, @NonNull ImageButton ibAttachment,
                                    @NonNull ImageButton ibCloseSelectionMode, @NonNull ImageButton ibRecordAudio,
                                    @NonNull ImageButton ibSendMessage,
                                    @NonNull LayoutChatMessageReplyPreviewBinding llChatMessageReplyPreview,
                                    @NonNull LinearLayout llCommentsCont, @NonNull LinearLayout llParent,
                                    @NonNull LinearLayout llSelectModeCont, @NonNull LinearLayout llSendMessageCont,
                                    @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvChat) {
        this.rootView = rootView;
        this.audioRecordingView = audioRecordingView;
        this.btnActionCopy = btnActionCopy;
        this.btnActionDelete = btnActionDelete;
        this.etTypeMessage = etTypeMessage;
        this.ibAttachment = ibAttachment;
        this.ibCloseSelectionMode = ibCloseSelectionMode;
        this.ibRecordAudio = ibRecordAudio;
        this.ibSendMessage = ibSendMessage;
        this.llChatMessageReplyPreview = llChatMessageReplyPreview;
        this.llCommentsCont = llCommentsCont;
        this.llParent = llParent;
        this.llSelectModeCont = llSelectModeCont;
        this.llSendMessageCont = llSendMessageCont;
        this.pbLoadMore = pbLoadMore;
        this.rvChat = rvChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the inflated LinearLayout, for example to install as an activity's content
        // view.
        return rootView;
    }

    /**
     * Inflates the binding from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return The generated binding instance.
     */
    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent, and the
        // caller decides where to add it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding and adds it to {@code parent} when {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the view hierarchy.
     * @param parent The optional parent for the inflated view.
     * @param attachToParent Whether the inflated view should be attached to {@code parent}.
     * @return The generated binding instance.
     */
    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToParent false always returns the layout's own root rather than the
        // parent. The parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
        if (attachToParent) {
            // A caller passing true must also pass a parent. The view is added before bind runs,
            // so a bind failure leaves it already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view into this convenience wrapper.
     *
     * @param rootView The inflated root view for this layout.
     * @return The binding instance referencing the view hierarchy.
     */
    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return and lands on the throw below, with id
        // still holding the failed lookup. For example, if etTypeMessage is absent, the first
        // three views were found, id is R.id.etTypeMessage, and no later lookup runs.
        missingId: {
            id = R.id.audioRecordingView;
            // findChildViewById returns null when no view has this id. Because the result's type
            // is inferred from the variable, a view with this id but another type fails the
            // assignment instead of reaching the missing-view message.
            AudioRecordView audioRecordingView = ViewBindings.findChildViewById(rootView, id);
            if (audioRecordingView == null) {
                break missingId;
            }

            id = R.id.btnActionCopy;
            ImageButton btnActionCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnActionCopy == null) {
                break missingId;
            }

            id = R.id.btnActionDelete;
            ImageButton btnActionDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnActionDelete == null) {
                break missingId;
            }

            id = R.id.etTypeMessage;
            AppCompatEditText etTypeMessage = ViewBindings.findChildViewById(rootView, id);
            if (etTypeMessage == null) {
                break missingId;
            }

            id = R.id.ibAttachment;
            ImageButton ibAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ibAttachment == null) {
                break missingId;
            }

            id = R.id.ibCloseSelectionMode;
            ImageButton ibCloseSelectionMode = ViewBindings.findChildViewById(rootView, id);
            if (ibCloseSelectionMode == null) {
                break missingId;
            }

            id = R.id.ibRecordAudio;
            ImageButton ibRecordAudio = ViewBindings.findChildViewById(rootView, id);
            if (ibRecordAudio == null) {
                break missingId;
            }

            id = R.id.ibSendMessage;
            ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (ibSendMessage == null) {
                break missingId;
            }

            id = R.id.llChatMessageReplyPreview;
            // Fetched as a plain View because it is passed to the preview's own binding and never
            // stored directly.
            View llChatMessageReplyPreview = ViewBindings.findChildViewById(rootView, id);
            if (llChatMessageReplyPreview == null) {
                break missingId;
            }
            // A missing child inside the preview makes this call throw with that child's id, not
            // one from this layout.
            LayoutChatMessageReplyPreviewBinding binding_llChatMessageReplyPreview = LayoutChatMessageReplyPreviewBinding.bind(llChatMessageReplyPreview);

            id = R.id.llCommentsCont;
            LinearLayout llCommentsCont = ViewBindings.findChildViewById(rootView, id);
            if (llCommentsCont == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and id is left unchanged. A root that is not
            // a LinearLayout fails here with ClassCastException.
            LinearLayout llParent = (LinearLayout) rootView;
            id = R.id.llSelectModeCont;
            LinearLayout llSelectModeCont = ViewBindings.findChildViewById(rootView, id);
            if (llSelectModeCont == null) {
                break missingId;
            }

            id = R.id.llSendMessageCont;
            LinearLayout llSendMessageCont = ViewBindings.findChildViewById(rootView, id);
            if (llSendMessageCont == null) {
                break missingId;
            }

            id = R.id.pb_load_more;
            ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMore == null) {
                break missingId;
            }

            id = R.id.rvChat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found their views. The same rootView fills
            // both the root slot and llParent.
            return new ActivityChatRoomBinding((LinearLayout) rootView, audioRecordingView, btnActionCopy,
                    btnActionDelete, etTypeMessage, ibAttachment, ibCloseSelectionMode, ibRecordAudio,
                    ibSendMessage, binding_llChatMessageReplyPreview, llCommentsCont, llParent,
                    llSelectModeCont, llSendMessageCont, pbLoadMore, rvChat);
        }
        // Runs only after a break. getResourceName turns the numeric id into its resource name, so
        // the message names the entry, such as rvChat, instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates to whoever called bind or inflate, and no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
