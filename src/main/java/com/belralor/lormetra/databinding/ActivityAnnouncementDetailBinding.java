/*
 * Gathers the views of the activity_announcement_detail layout into one object, so callers use
 * typed fields instead of separate id lookups. Each inflate overload builds the view tree and
 * passes it to bind. bind finds every required child by id, wraps each included sub-layout in its
 * own binding class, and hands everything to the private constructor. All fields are final and set
 * once, so an instance always matches the tree it was built from, and a new tree needs a new
 * instance. If any required view is absent, bind throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Implements ViewBinding, whose one required method, getRoot, returns the top view of the bound
 * tree.
 */
public final class ActivityAnnouncementDetailBinding implements ViewBinding {
  /**
   * Holds the top view of the layout, exposed only through getRoot; bind casts the incoming view
   * to RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final ImageButton ibSendComment;

  /**
   * Each included sub-layout is held as its own binding object rather than as a view; use that
   * object's getRoot for the included view itself and its fields for the views inside it.
   */
  @NonNull
  public final LayoutAnnouncementHeaderBinding layoutAnnouncementHeader;

  @NonNull
  public final LayoutAnnouncementFooterBinding layoutAnnouncmentFooter;

  @NonNull
  public final LayoutAttachmentTypeFileBinding layoutAttachmentFile;

  @NonNull
  public final ItemAnnouncementAttachmentTypeMediaBinding layoutAttachmentMedia;

  @NonNull
  public final ItemAnnouncementAttachmentTypeVoiceNoteBinding layoutAttachmentVoiceNote;

  @NonNull
  public final LayoutLinkPreviewBinding layoutLinkPreview;

  @NonNull
  public final LayoutLinkTopicBinding layoutLinkTopic;

  @NonNull
  public final LayoutAttachmentTechnadoptMaterialBinding layoutTechnadoptMaterial;

  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAddCommentCont;

  @NonNull
  public final LinearLayout llCommentsCont;

  @NonNull
  public final LinearLayout llCommentsView;

  @NonNull
  public final LinearLayout llPostCont;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar pbLoaderMore;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPostedFor;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private ActivityAnnouncementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull ImageButton ibSendComment,
      @NonNull LayoutAnnouncementHeaderBinding layoutAnnouncementHeader,
      @NonNull LayoutAnnouncementFooterBinding layoutAnnouncmentFooter,
      @NonNull LayoutAttachmentTypeFileBinding layoutAttachmentFile,
      @NonNull ItemAnnouncementAttachmentTypeMediaBinding layoutAttachmentMedia,
      @NonNull ItemAnnouncementAttachmentTypeVoiceNoteBinding layoutAttachmentVoiceNote,
      @NonNull LayoutLinkPreviewBinding layoutLinkPreview,
      @NonNull LayoutLinkTopicBinding layoutLinkTopic,
      @NonNull LayoutAttachmentTechnadoptMaterialBinding layoutTechnadoptMaterial,
      @NonNull ToolbarGradientBinding layoutToolbar, @NonNull LinearLayout llAddCommentCont,
      @NonNull LinearLayout llCommentsCont, @NonNull LinearLayout llCommentsView,
      @NonNull LinearLayout llPostCont, @NonNull LinearLayout llTags,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbLoader,
      @NonNull ProgressBar pbLoaderMore, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvTags, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPostedFor) {
    // The constructor only assigns fields and does no checks of its own; it relies on bind having
    // verified each view first.
    this.rootView = rootView;
    this.etComment = etComment;
    this.ibSendComment = ibSendComment;
    this.layoutAnnouncementHeader = layoutAnnouncementHeader;
    this.layoutAnnouncmentFooter = layoutAnnouncmentFooter;
    this.layoutAttachmentFile = layoutAttachmentFile;
    this.layoutAttachmentMedia = layoutAttachmentMedia;
    this.layoutAttachmentVoiceNote = layoutAttachmentVoiceNote;
    this.layoutLinkPreview = layoutLinkPreview;
    this.layoutLinkTopic = layoutLinkTopic;
    this.layoutTechnadoptMaterial = layoutTechnadoptMaterial;
    this.layoutToolbar = layoutToolbar;
    this.llAddCommentCont = llAddCommentCont;
    this.llCommentsCont = llCommentsCont;
    this.llCommentsView = llCommentsView;
    this.llPostCont = llPostCont;
    this.llTags = llTags;
    this.nestedScroll = nestedScroll;
    this.pbLoader = pbLoader;
    this.pbLoaderMore = pbLoaderMore;
    this.rvComments = rvComments;
    this.rvTags = rvTags;
    this.swipeContainer = swipeContainer;
    this.tvContent = tvContent;
    this.tvPostedFor = tvPostedFor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the layout's root are not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent, while the parent is still used to build layout params; attaching is done by
    // hand below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_announcement_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated, as long as rootView is this layout's root: the
   * lookups search below rootView and the final step casts it to RelativeLayout.
   */
  @NonNull
  public static ActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one breaks out to the error below.
    int id;
    // A break from this labeled block skips the return and goes to the error path, with id still
    // holding the id that failed; the block ends in a return, so it never simply falls through.
    missingId: {
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ib_send_comment;
      ImageButton ibSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ibSendComment == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncementHeader;
      View layoutAnnouncementHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementHeader == null) {
        break missingId;
      }
      // An included layout is first found by its include id and then wrapped by its own binding
      // class, which turns its inner views into fields of that object.
      LayoutAnnouncementHeaderBinding binding_layoutAnnouncementHeader = LayoutAnnouncementHeaderBinding.bind(layoutAnnouncementHeader);

      id = R.id.layoutAnnouncmentFooter;
      View layoutAnnouncmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncmentFooter == null) {
        break missingId;
      }
      LayoutAnnouncementFooterBinding binding_layoutAnnouncmentFooter = LayoutAnnouncementFooterBinding.bind(layoutAnnouncmentFooter);

      id = R.id.layoutAttachmentFile;
      View layoutAttachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentFile == null) {
        break missingId;
      }
      LayoutAttachmentTypeFileBinding binding_layoutAttachmentFile = LayoutAttachmentTypeFileBinding.bind(layoutAttachmentFile);

      id = R.id.layoutAttachmentMedia;
      View layoutAttachmentMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentMedia == null) {
        break missingId;
      }
      ItemAnnouncementAttachmentTypeMediaBinding binding_layoutAttachmentMedia = ItemAnnouncementAttachmentTypeMediaBinding.bind(layoutAttachmentMedia);

      id = R.id.layoutAttachmentVoiceNote;
      View layoutAttachmentVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachmentVoiceNote == null) {
        break missingId;
      }
      ItemAnnouncementAttachmentTypeVoiceNoteBinding binding_layoutAttachmentVoiceNote = ItemAnnouncementAttachmentTypeVoiceNoteBinding.bind(layoutAttachmentVoiceNote);

      id = R.id.layoutLinkPreview;
      View layoutLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkPreview == null) {
        break missingId;
      }
      LayoutLinkPreviewBinding binding_layoutLinkPreview = LayoutLinkPreviewBinding.bind(layoutLinkPreview);

      id = R.id.layoutLinkTopic;
      View layoutLinkTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkTopic == null) {
        break missingId;
      }
      LayoutLinkTopicBinding binding_layoutLinkTopic = LayoutLinkTopicBinding.bind(layoutLinkTopic);

      id = R.id.layoutTechnadoptMaterial;
      View layoutTechnadoptMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnadoptMaterial == null) {
        break missingId;
      }
      LayoutAttachmentTechnadoptMaterialBinding binding_layoutTechnadoptMaterial = LayoutAttachmentTechnadoptMaterialBinding.bind(layoutTechnadoptMaterial);

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.llAddCommentCont;
      LinearLayout llAddCommentCont = ViewBindings.findChildViewById(rootView, id);
      if (llAddCommentCont == null) {
        break missingId;
      }

      id = R.id.llCommentsCont;
      LinearLayout llCommentsCont = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsCont == null) {
        break missingId;
      }

      id = R.id.ll_comments_view;
      LinearLayout llCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsView == null) {
        break missingId;
      }

      id = R.id.ll_post_cont;
      LinearLayout llPostCont = ViewBindings.findChildViewById(rootView, id);
      if (llPostCont == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.pb_loader_more;
      ProgressBar pbLoaderMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderMore == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPostedFor;
      AppCompatTextView tvPostedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedFor == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has passed; a layout with a
      // different root type throws ClassCastException here instead of a NullPointerException.
      return new ActivityAnnouncementDetailBinding((RelativeLayout) rootView, etComment,
          ibSendComment, binding_layoutAnnouncementHeader, binding_layoutAnnouncmentFooter,
          binding_layoutAttachmentFile, binding_layoutAttachmentMedia,
          binding_layoutAttachmentVoiceNote, binding_layoutLinkPreview, binding_layoutLinkTopic,
          binding_layoutTechnadoptMaterial, binding_layoutToolbar, llAddCommentCont, llCommentsCont,
          llCommentsView, llPostCont, llTags, nestedScroll, pbLoader, pbLoaderMore, rvComments,
          rvTags, swipeContainer, tvContent, tvPostedFor);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // etComment gives "Missing required view with ID: com.belralor.lormetra:id/etComment".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers who want to handle a missing
    // view must catch that type; no binding object is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
