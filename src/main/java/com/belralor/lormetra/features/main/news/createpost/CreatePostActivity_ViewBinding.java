/*
 * Connects a CreatePostActivity to the views of its layout and sends their events back into it.
 * The constructor looks up each view by id under a root view and assigns it to a field of the
 * activity. Clickable views get a debouncing click listener that calls the activity's
 * onClickListener or onSchedulePostBtnClicked with the tapped view. The rich text editor gets a
 * TextWatcher that forwards each edit to onTextChanged. Views that carry a listener are also kept
 * in fields of this binding, so that unbind can later clear the activity's view fields and detach
 * every listener, once per binding.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

/**
 * Holds the bound activity plus one reference per view that received a listener; the activity's
 * own view fields live on the activity, not here.
 */
public class CreatePostActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
     * already cleared.
     */
    private CreatePostActivity target;
    /**
     * This and the following View fields exist so unbind can reach the same views again to remove
     * the listeners put on them; five of them, from btnCancelView onwards, have no matching field
     * on the activity at all.
     */
    private View btnAddAnAttachmentView;
    private View btnAddLinkView;
    private View btnSchedulePostView;
    private View llSwitchCommentingView;
    private View etWritePostView;
    /**
     * Kept because removeTextChangedListener needs the very instance that was added; a new watcher
     * would not match, and the old one would stay attached to the editor.
     */
    private TextWatcher etWritePostTextWatcher;
    private View btnPostNextView;
    private View ibDeleteView;
    private View llScheduledDateTimeContView;
    private View ibRemoveLinkView;
    private View btnCancelView;
    private View ivVideoPlayView;
    private View ibRemovePostAttachmentVideoView;
    private View ibDeleteVoiceNoteView;
    private View ibRemoveProductAttachmentView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the first required lookup fails with an exception.
     */
    public CreatePostActivity_ViewBinding(CreatePostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and stop at the first missing required view or wrong type, leaving the
     * fields and listeners set up before that point in place. The quoted strings only feed the
     * error message that names the field or method involved.
     */
    public CreatePostActivity_ViewBinding(final CreatePostActivity target, View source) {
        this.target = target;

        // Ids written as bare R come from the imported com.lormetra.exceedersattachments.R, and
        // the rest from com.belralor.lormetra.R. Whichever class declares an id, the view must
        // exist under source.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.postLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.postLayout, "field 'postLayout'", TextInputLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        // Optional lookup: when the layout has no nestedScroll view, the field is set to null
        // instead of failing, so code that uses it must allow for null.
        target.nestedScroll = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        // One local is reused for every view that gets both a field and a listener; each block
        // finds the view untyped, casts it for the activity field, then stores the raw view in
        // this binding.
        View view;
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddAnAttachment, "field 'btnAddAnAttachment' and method 'onClickListener'");
        target.btnAddAnAttachment = Utils.castView(view, com.belralor.lormetra.R.id.btnAddAnAttachment, "field 'btnAddAnAttachment'", TextView.class);
        btnAddAnAttachmentView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending; the flag it uses is shared by all such listeners, so two quick taps on
        // different buttons here also collapse into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Eleven views share onClickListener and pass themselves as v, so the activity has
                // to tell them apart by v, for example by its id: a tap on btnAddLink arrives with
                // v being that TextView.
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddLink, "field 'btnAddLink' and method 'onClickListener'");
        target.btnAddLink = Utils.castView(view, com.belralor.lormetra.R.id.btnAddLink, "field 'btnAddLink'", TextView.class);
        btnAddLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // Both this button and llScheduledDateTimeCont, bound further down, go to
        // onSchedulePostBtnClicked, so tapping the shown schedule date reaches the same handler as
        // the schedule button.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSchedulePost, "field 'btnSchedulePost' and method 'onSchedulePostBtnClicked'");
        target.btnSchedulePost = Utils.castView(view, com.belralor.lormetra.R.id.btnSchedulePost, "field 'btnSchedulePost'", TextView.class);
        btnSchedulePostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSchedulePostBtnClicked(v);
            }
        });
        target.actPostTo = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actPostTo, "field 'actPostTo'", AppCompatAutoCompleteTextView.class);
        // The whole row, not only the switch inside it, is clickable and goes to onClickListener;
        // switchCommenting itself gets no listener here.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llSwitchCommenting, "field 'llSwitchCommenting' and method 'onClickListener'");
        target.llSwitchCommenting = Utils.castView(view, com.belralor.lormetra.R.id.llSwitchCommenting, "field 'llSwitchCommenting'", LinearLayout.class);
        llSwitchCommentingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.switchCommenting = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.switchCommenting, "field 'switchCommenting'", SwitchCompat.class);
        target.iplTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplTags, "field 'iplTags'", TextInputLayout.class);
        target.mNachoTextViewWithTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.nacho_text_view_with_tags, "field 'mNachoTextViewWithTags'", NachoTextView.class);
        target.iplWritePost = Utils.findRequiredViewAsType(source, R.id.iplWritePost, "field 'iplWritePost'", TextInputLayout.class);
        // The editor is found as a plain View first; it is cast to AREditText for the field and to
        // TextView for adding the watcher, and both casts must hold for this view.
        view = Utils.findRequiredView(source, R.id.etWritePost, "field 'etWritePost' and method 'onTextChanged'");
        target.etWritePost = Utils.castView(view, R.id.etWritePost, "field 'etWritePost'", AREditText.class);
        etWritePostView = view;
        // Only onTextChanged is forwarded, and only with the full current text s; start, before
        // and count are dropped, so the activity learns what the text now is but not which part
        // changed. It fires for every edit, including text set by code.
        etWritePostTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etWritePostTextWatcher);
        target.cvRichToolBar = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cvRichToolBar, "field 'cvRichToolBar'", CardView.class);
        // Unlike the lookups around it, this one calls findViewById directly, with no required
        // check and no named error, so the field is null when the id is absent. The result is also
        // not checked by castView with a named message.
        target.richbar = source.findViewById(com.belralor.lormetra.R.id.richbar);
        target.areToolbar = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.areToolbar, "field 'areToolbar'", IARE_Toolbar.class);
        target.actlanguage = Utils.findRequiredViewAsType(source, R.id.actlanguage, "field 'actlanguage'", AppCompatAutoCompleteTextView.class);
        target.tillanguage = Utils.findRequiredViewAsType(source, R.id.tillanguage, "field 'tillanguage'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btnPostNext, "field 'btnPostNext' and method 'onClickListener'");
        target.btnPostNext = Utils.castView(view, R.id.btnPostNext, "field 'btnPostNext'", Button.class);
        btnPostNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.llAttachmentLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAttachmentLayout, "field 'llAttachmentLayout'", LinearLayout.class);
        // The field ibDelete is bound to the id ibRemovePostAttachmentImage; the field name and
        // the id differ, so search by the id when tracing this button in the layout.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibRemovePostAttachmentImage, "field 'ibDelete' and method 'onClickListener'");
        target.ibDelete = Utils.castView(view, com.belralor.lormetra.R.id.ibRemovePostAttachmentImage, "field 'ibDelete'", ImageButton.class);
        ibDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        target.llAttachmentImageView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llAttachmentImageView, "field 'llAttachmentImageView'");
        target.ivAttached = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivAttached, "field 'ivAttached'", ImageView.class);
        target.flAttachmentVideoView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flAttachmentVideoView, "field 'flAttachmentVideoView'", FrameLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.llAttachmentFilesView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAttachmentFilesView, "field 'llAttachmentFilesView'", LinearLayout.class);
        target.rvFiles = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvFiles, "field 'rvFiles'", RecyclerView.class);
        target.llAttachmentProductOrMaterialView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAttachmentProductOrMaterialView, "field 'llAttachmentProductOrMaterialView'", LinearLayout.class);
        target.tvTechnadoptAttachmentName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvTechnadoptAttachmentName, "field 'tvTechnadoptAttachmentName'", TextView.class);
        target.tvTechnadoptAttachmentDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvTechnadoptAttachmentDesc, "field 'tvTechnadoptAttachmentDesc'", TextView.class);
        target.ivTechnadopt = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivTechnadopt, "field 'ivTechnadopt'", ImageView.class);
        target.llAttachmentAudioView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAttachmentAudioView, "field 'llAttachmentAudioView'", LinearLayout.class);
        target.ivPlayPauseAudio = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivPlayPauseAudio, "field 'ivPlayPauseAudio'", ImageView.class);
        target.seekbarV = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.seekbarV, "field 'seekbarV'", PlayerVisualizerSeekbar.class);
        target.tvMediaPlayerDuration = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMediaPlayerDuration, "field 'tvMediaPlayerDuration'", TextView.class);
        target.flLinkPreview = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flLinkPreview, "field 'flLinkPreview'", FrameLayout.class);
        target.pbPreviewLoading = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_preview_loading, "field 'pbPreviewLoading'", ProgressBar.class);
        target.llLinkPreviewContent = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ll_preview_content, "field 'llLinkPreviewContent'", LinearLayout.class);
        target.ivLinkPreview = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iv_preview, "field 'ivLinkPreview'", ImageView.class);
        target.tvPreviewTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tv_preview_title, "field 'tvPreviewTitle'", TextView.class);
        target.tvPreviewDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tv_desc, "field 'tvPreviewDesc'", TextView.class);
        // These nine formatting buttons are only assigned to fields; this binding sets no click
        // handling on them.
        target.ibbold = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibbold, "field 'ibbold'", AppCompatImageButton.class);
        target.ibitalic = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibitalic, "field 'ibitalic'", AppCompatImageButton.class);
        target.ibunderline = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibunderline, "field 'ibunderline'", AppCompatImageButton.class);
        target.ibstrike = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibstrike, "field 'ibstrike'", AppCompatImageButton.class);
        target.ibbullet = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibbullet, "field 'ibbullet'", AppCompatImageButton.class);
        target.ibnumbering = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibnumbering, "field 'ibnumbering'", AppCompatImageButton.class);
        target.iblink = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iblink, "field 'iblink'", AppCompatImageButton.class);
        target.ibtextsize = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibtextsize, "field 'ibtextsize'", AppCompatImageButton.class);
        target.ibImage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibImage, "field 'ibImage'", AppCompatImageButton.class);
        target.llBottomButtons = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llScheduledDateTimeCont, "field 'llScheduledDateTimeCont' and method 'onSchedulePostBtnClicked'");
        target.llScheduledDateTimeCont = Utils.castView(view, com.belralor.lormetra.R.id.llScheduledDateTimeCont, "field 'llScheduledDateTimeCont'", LinearLayout.class);
        llScheduledDateTimeContView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSchedulePostBtnClicked(v);
            }
        });
        target.tvSchedulePostDateTime = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSchedulePostDateTime, "field 'tvSchedulePostDateTime'", TextView.class);
        target.layoutLinkPreview = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutLinkPreview, "field 'layoutLinkPreview'", RelativeLayout.class);
        target.ivLinkThumb = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivLinkThumb, "field 'ivLinkThumb'", ImageView.class);
        target.tvLinkTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvLinkTitle, "field 'tvLinkTitle'", TextView.class);
        target.tvLinkDescription = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvLinkDescription, "field 'tvLinkDescription'", TextView.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibRemoveLink, "field 'ibRemoveLink' and method 'onClickListener'");
        target.ibRemoveLink = Utils.castView(view, com.belralor.lormetra.R.id.ibRemoveLink, "field 'ibRemoveLink'", AppCompatImageButton.class);
        ibRemoveLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // From here on the views have no field on the activity, only a listener; the string names
        // just the method, and each view is kept only in this binding so unbind can reach it.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ivVideoPlay, "method 'onClickListener'");
        ivVideoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibRemovePostAttachmentVideo, "method 'onClickListener'");
        ibRemovePostAttachmentVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibDeleteVoiceNote, "method 'onClickListener'");
        ibDeleteVoiceNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibRemoveProductAttachment, "method 'onClickListener'");
        ibRemoveProductAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the rest of the method can still null
        // the activity's fields.
        CreatePostActivity target = this.target;
        // A second call finds target null and throws, so each binding can be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set on the activity, including the optional
        // nestedScroll and the unchecked richbar, so the activity holds no view references after
        // unbinding.
        target.llParent = null;
        target.postLayout = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.nestedScroll = null;
        target.btnAddAnAttachment = null;
        target.btnAddLink = null;
        target.btnSchedulePost = null;
        target.actPostTo = null;
        target.llSwitchCommenting = null;
        target.switchCommenting = null;
        target.iplTags = null;
        target.mNachoTextViewWithTags = null;
        target.iplWritePost = null;
        target.etWritePost = null;
        target.cvRichToolBar = null;
        target.richbar = null;
        target.areToolbar = null;
        target.actlanguage = null;
        target.tillanguage = null;
        target.btnPostNext = null;
        target.llAttachmentLayout = null;
        target.ibDelete = null;
        target.llAttachmentImageView = null;
        target.ivAttached = null;
        target.flAttachmentVideoView = null;
        target.ivVideo = null;
        target.llAttachmentFilesView = null;
        target.rvFiles = null;
        target.llAttachmentProductOrMaterialView = null;
        target.tvTechnadoptAttachmentName = null;
        target.tvTechnadoptAttachmentDesc = null;
        target.ivTechnadopt = null;
        target.llAttachmentAudioView = null;
        target.ivPlayPauseAudio = null;
        target.seekbarV = null;
        target.tvMediaPlayerDuration = null;
        target.flLinkPreview = null;
        target.pbPreviewLoading = null;
        target.llLinkPreviewContent = null;
        target.ivLinkPreview = null;
        target.tvPreviewTitle = null;
        target.tvPreviewDesc = null;
        target.ibbold = null;
        target.ibitalic = null;
        target.ibunderline = null;
        target.ibstrike = null;
        target.ibbullet = null;
        target.ibnumbering = null;
        target.iblink = null;
        target.ibtextsize = null;
        target.ibImage = null;
        target.llBottomButtons = null;
        target.llScheduledDateTimeCont = null;
        target.tvSchedulePostDateTime = null;
        target.layoutLinkPreview = null;
        target.ivLinkThumb = null;
        target.tvLinkTitle = null;
        target.tvLinkDescription = null;
        target.ibRemoveLink = null;

        // Each anonymous listener captured target, so detaching it stops the view from keeping the
        // activity reachable; after detaching, the binding also drops its own reference to the
        // view.
        btnAddAnAttachmentView.setOnClickListener(null);
        btnAddAnAttachmentView = null;
        btnAddLinkView.setOnClickListener(null);
        btnAddLinkView = null;
        btnSchedulePostView.setOnClickListener(null);
        btnSchedulePostView = null;
        llSwitchCommentingView.setOnClickListener(null);
        llSwitchCommentingView = null;
        ((TextView) etWritePostView).removeTextChangedListener(etWritePostTextWatcher);
        etWritePostTextWatcher = null;
        etWritePostView = null;
        btnPostNextView.setOnClickListener(null);
        btnPostNextView = null;
        ibDeleteView.setOnClickListener(null);
        ibDeleteView = null;
        llScheduledDateTimeContView.setOnClickListener(null);
        llScheduledDateTimeContView = null;
        ibRemoveLinkView.setOnClickListener(null);
        ibRemoveLinkView = null;
        // The five method-only views are detached the same way, even though the activity never
        // held them in fields.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        ivVideoPlayView.setOnClickListener(null);
        ivVideoPlayView = null;
        ibRemovePostAttachmentVideoView.setOnClickListener(null);
        ibRemovePostAttachmentVideoView = null;
        ibDeleteVoiceNoteView.setOnClickListener(null);
        ibDeleteVoiceNoteView = null;
        ibRemoveProductAttachmentView.setOnClickListener(null);
        ibRemoveProductAttachmentView = null;
    }
}
