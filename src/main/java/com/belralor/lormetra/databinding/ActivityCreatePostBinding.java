/*
 * Turns the create-post screen's layout into one object holding a typed reference to each of its
 * named views, so screen code can reach those views without looking them up itself. The path runs
 * from inflate, which builds the view tree, to bind, which finds each required child by ID, and
 * then to the private constructor, which stores every result in a final field. Included
 * sub-layouts are found as plain views and wrapped in their own binding objects, so their children
 * are reached through those objects. If any required view is absent, bind throws a
 * NullPointerException naming the first missing ID, so no partly filled binding is ever returned.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

/**
 * Instances come only from bind or the inflate methods, because the constructor is private; every
 * field is final and assigned once there.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets llParent to this same object, so
   * both names refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actPostTo;

  @NonNull
  public final AppCompatAutoCompleteTextView actlanguage;

  @NonNull
  public final ARE_ToolbarDefault areToolbar;

  @NonNull
  public final AppCompatTextView btnAddAnAttachment;

  @NonNull
  public final AppCompatTextView btnAddLink;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPostNext;

  @NonNull
  public final AppCompatTextView btnSchedulePost;

  @NonNull
  public final CardView cvRichToolBar;

  @NonNull
  public final AREditText etWritePost;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by ID and
   * passes it to that layout's own bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutCreatePostAttachmentVideoBinding flAttachmentVideoView;

  /**
   * Nested binding for the link preview include; it is built the same way as
   * flAttachmentVideoView.
   */
  @NonNull
  public final LayoutCreatePostAttachmentLinkPreviewBinding flLinkPreview;

  @NonNull
  public final AppCompatImageButton ibRemoveLink;

  @NonNull
  public final TextInputLayout iplTags;

  @NonNull
  public final TextInputLayout iplWritePost;

  @NonNull
  public final ImageView ivLinkThumb;

  @NonNull
  public final RelativeLayout layoutLinkPreview;

  @NonNull
  public final LayoutCreatePostAttachmentAudioBinding llAttachmentAudioView;

  @NonNull
  public final LayoutCreatePostAttachmentFilesBinding llAttachmentFilesView;

  @NonNull
  public final LayoutCreatePostAttachmentImageBinding llAttachmentImageView;

  @NonNull
  public final LinearLayout llAttachmentLayout;

  @NonNull
  public final LayoutCreatePostAttachmentProductOrMaterialBinding llAttachmentProductOrMaterialView;

  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * Not found by ID like the other fields: bind fills it by casting the root itself, so it is
   * always the same object as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llScheduledDateTimeCont;

  @NonNull
  public final LinearLayout llSwitchCommenting;

  /**
   * Tag input view from the nachos library; bind finds it under the ID nacho_text_view_with_tags,
   * whose name differs from this field's.
   */
  @NonNull
  public final NachoTextView nachoTextViewWithTags;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextInputLayout postLayout;

  /**
   * Nested binding over the included rich-text layout, built from the view found under the richbar
   * ID.
   */
  @NonNull
  public final ActivityRichtextBinding richbar;

  @NonNull
  public final SwitchCompat switchCommenting;

  @NonNull
  public final TextInputLayout tillanguage;

  /**
   * Nested binding over the toolbar include; bind finds it with an ID from another module's R
   * class, not this module's R.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final AppCompatTextView tvLinkDescription;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  @NonNull
  public final AppCompatTextView tvSchedulePostDateTime;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument here is a
   * real view or binding.
   */
  private ActivityCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actPostTo,
      @NonNull AppCompatAutoCompleteTextView actlanguage, @NonNull ARE_ToolbarDefault areToolbar,
      @NonNull AppCompatTextView btnAddAnAttachment, @NonNull AppCompatTextView btnAddLink,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPostNext,
      @NonNull AppCompatTextView btnSchedulePost, @NonNull CardView cvRichToolBar,
      @NonNull AREditText etWritePost,
      @NonNull LayoutCreatePostAttachmentVideoBinding flAttachmentVideoView,
      @NonNull LayoutCreatePostAttachmentLinkPreviewBinding flLinkPreview,
      @NonNull AppCompatImageButton ibRemoveLink, @NonNull TextInputLayout iplTags,
      @NonNull TextInputLayout iplWritePost, @NonNull ImageView ivLinkThumb,
      @NonNull RelativeLayout layoutLinkPreview,
      @NonNull LayoutCreatePostAttachmentAudioBinding llAttachmentAudioView,
      @NonNull LayoutCreatePostAttachmentFilesBinding llAttachmentFilesView,
      @NonNull LayoutCreatePostAttachmentImageBinding llAttachmentImageView,
      @NonNull LinearLayout llAttachmentLayout,
      @NonNull LayoutCreatePostAttachmentProductOrMaterialBinding llAttachmentProductOrMaterialView,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llScheduledDateTimeCont, @NonNull LinearLayout llSwitchCommenting,
      @NonNull NachoTextView nachoTextViewWithTags, @NonNull NestedScrollView nestedScroll,
      @NonNull TextInputLayout postLayout, @NonNull ActivityRichtextBinding richbar,
      @NonNull SwitchCompat switchCommenting, @NonNull TextInputLayout tillanguage,
      @NonNull ToolbarGradientBinding toolbar, @NonNull AppCompatTextView tvLinkDescription,
      @NonNull AppCompatTextView tvLinkTitle, @NonNull AppCompatTextView tvSchedulePostDateTime) {
    // Plain stores with no checks or side effects, so their order does not matter.
    this.rootView = rootView;
    this.actPostTo = actPostTo;
    this.actlanguage = actlanguage;
    this.areToolbar = areToolbar;
    this.btnAddAnAttachment = btnAddAnAttachment;
    this.btnAddLink = btnAddLink;
    this.btnCancel = btnCancel;
    this.btnPostNext = btnPostNext;
    this.btnSchedulePost = btnSchedulePost;
    this.cvRichToolBar = cvRichToolBar;
    this.etWritePost = etWritePost;
    this.flAttachmentVideoView = flAttachmentVideoView;
    this.flLinkPreview = flLinkPreview;
    this.ibRemoveLink = ibRemoveLink;
    this.iplTags = iplTags;
    this.iplWritePost = iplWritePost;
    this.ivLinkThumb = ivLinkThumb;
    this.layoutLinkPreview = layoutLinkPreview;
    this.llAttachmentAudioView = llAttachmentAudioView;
    this.llAttachmentFilesView = llAttachmentFilesView;
    this.llAttachmentImageView = llAttachmentImageView;
    this.llAttachmentLayout = llAttachmentLayout;
    this.llAttachmentProductOrMaterialView = llAttachmentProductOrMaterialView;
    this.llBottomButtons = llBottomButtons;
    this.llParent = llParent;
    this.llScheduledDateTimeCont = llScheduledDateTimeCont;
    this.llSwitchCommenting = llSwitchCommenting;
    this.nachoTextViewWithTags = nachoTextViewWithTags;
    this.nestedScroll = nestedScroll;
    this.postLayout = postLayout;
    this.richbar = richbar;
    this.switchCommenting = switchCommenting;
    this.tillanguage = tillanguage;
    this.toolbar = toolbar;
    this.tvLinkDescription = tvLinkDescription;
    this.tvLinkTitle = tvLinkTitle;
    this.tvSchedulePostDateTime = tvSchedulePostDateTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Narrows the interface's View return type to LinearLayout, which holds because bind casts the
    // root to LinearLayout before building the object.
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is not attached
    // anywhere; the caller must add the view itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root; passing true would
    // make it return the parent, and bind would then search the wrong view and fail its root cast.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    // Attaching is done here by hand instead. A caller passing true must also pass a non-null
    // parent, or addView fails with a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run the same way whether or not the root was attached, because they only
    // search below the root.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast that fills llParent throws ClassCastException.
   * That cast runs only after the lookups before it have succeeded.
   */
  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: each failed lookup breaks out past the return to the throw below, with id
    // still holding the ID that failed. For example, if actPostTo is found and actlanguage is not,
    // id equals R.id.actlanguage at the break, and the message names actlanguage.
    missingId: {
      id = R.id.actPostTo;
      // findChildViewById searches below rootView for the ID; the result type comes from the local
      // variable, so a view of another class under this ID fails with ClassCastException here
      // rather than returning null.
      AppCompatAutoCompleteTextView actPostTo = ViewBindings.findChildViewById(rootView, id);
      if (actPostTo == null) {
        break missingId;
      }

      id = R.id.actlanguage;
      AppCompatAutoCompleteTextView actlanguage = ViewBindings.findChildViewById(rootView, id);
      if (actlanguage == null) {
        break missingId;
      }

      id = R.id.areToolbar;
      ARE_ToolbarDefault areToolbar = ViewBindings.findChildViewById(rootView, id);
      if (areToolbar == null) {
        break missingId;
      }

      id = R.id.btnAddAnAttachment;
      AppCompatTextView btnAddAnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnAttachment == null) {
        break missingId;
      }

      id = R.id.btnAddLink;
      AppCompatTextView btnAddLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLink == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPostNext;
      AppCompatButton btnPostNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPostNext == null) {
        break missingId;
      }

      id = R.id.btnSchedulePost;
      AppCompatTextView btnSchedulePost = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedulePost == null) {
        break missingId;
      }

      id = R.id.cvRichToolBar;
      CardView cvRichToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cvRichToolBar == null) {
        break missingId;
      }

      id = R.id.etWritePost;
      AREditText etWritePost = ViewBindings.findChildViewById(rootView, id);
      if (etWritePost == null) {
        break missingId;
      }

      id = R.id.flAttachmentVideoView;
      // Included layouts are fetched as plain View, because only the nested binding knows the
      // included root's type.
      View flAttachmentVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flAttachmentVideoView == null) {
        break missingId;
      }
      // This nested bind runs its own lookups and can throw for a view missing inside the include,
      // before any of the later IDs in this method are checked.
      LayoutCreatePostAttachmentVideoBinding binding_flAttachmentVideoView = LayoutCreatePostAttachmentVideoBinding.bind(flAttachmentVideoView);

      id = R.id.flLinkPreview;
      View flLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (flLinkPreview == null) {
        break missingId;
      }
      // Built the same way as the video include; a failure inside the link preview layout stops
      // bind here.
      LayoutCreatePostAttachmentLinkPreviewBinding binding_flLinkPreview = LayoutCreatePostAttachmentLinkPreviewBinding.bind(flLinkPreview);

      id = R.id.ibRemoveLink;
      AppCompatImageButton ibRemoveLink = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveLink == null) {
        break missingId;
      }

      id = R.id.iplTags;
      TextInputLayout iplTags = ViewBindings.findChildViewById(rootView, id);
      if (iplTags == null) {
        break missingId;
      }

      id = R.id.iplWritePost;
      TextInputLayout iplWritePost = ViewBindings.findChildViewById(rootView, id);
      if (iplWritePost == null) {
        break missingId;
      }

      id = R.id.ivLinkThumb;
      ImageView ivLinkThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkThumb == null) {
        break missingId;
      }

      id = R.id.layoutLinkPreview;
      RelativeLayout layoutLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkPreview == null) {
        break missingId;
      }

      id = R.id.llAttachmentAudioView;
      View llAttachmentAudioView = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentAudioView == null) {
        break missingId;
      }
      // Lookup order matters only for error reporting: the first missing ID, in this sequence, is
      // the one named in the exception.
      LayoutCreatePostAttachmentAudioBinding binding_llAttachmentAudioView = LayoutCreatePostAttachmentAudioBinding.bind(llAttachmentAudioView);

      id = R.id.llAttachmentFilesView;
      View llAttachmentFilesView = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentFilesView == null) {
        break missingId;
      }
      LayoutCreatePostAttachmentFilesBinding binding_llAttachmentFilesView = LayoutCreatePostAttachmentFilesBinding.bind(llAttachmentFilesView);

      id = R.id.llAttachmentImageView;
      View llAttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentImageView == null) {
        break missingId;
      }
      LayoutCreatePostAttachmentImageBinding binding_llAttachmentImageView = LayoutCreatePostAttachmentImageBinding.bind(llAttachmentImageView);

      id = R.id.llAttachmentLayout;
      LinearLayout llAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.llAttachmentProductOrMaterialView;
      View llAttachmentProductOrMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentProductOrMaterialView == null) {
        break missingId;
      }
      LayoutCreatePostAttachmentProductOrMaterialBinding binding_llAttachmentProductOrMaterialView = LayoutCreatePostAttachmentProductOrMaterialBinding.bind(llAttachmentProductOrMaterialView);

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // No ID lookup and no null check: the root itself is llParent, so this cast is the only rule
      // bind enforces on the root's type.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llScheduledDateTimeCont;
      LinearLayout llScheduledDateTimeCont = ViewBindings.findChildViewById(rootView, id);
      if (llScheduledDateTimeCont == null) {
        break missingId;
      }

      id = R.id.llSwitchCommenting;
      LinearLayout llSwitchCommenting = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCommenting == null) {
        break missingId;
      }

      id = R.id.nacho_text_view_with_tags;
      NachoTextView nachoTextViewWithTags = ViewBindings.findChildViewById(rootView, id);
      if (nachoTextViewWithTags == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.postLayout;
      TextInputLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.richbar;
      View richbar = ViewBindings.findChildViewById(rootView, id);
      if (richbar == null) {
        break missingId;
      }
      // The rich-text include is wrapped like the other includes; a missing child inside it aborts
      // bind with that child's ID.
      ActivityRichtextBinding binding_richbar = ActivityRichtextBinding.bind(richbar);

      id = R.id.switchCommenting;
      SwitchCompat switchCommenting = ViewBindings.findChildViewById(rootView, id);
      if (switchCommenting == null) {
        break missingId;
      }

      id = R.id.tillanguage;
      TextInputLayout tillanguage = ViewBindings.findChildViewById(rootView, id);
      if (tillanguage == null) {
        break missingId;
      }

      // This ID comes from the com.valrelia R class, not from this module's R like every other
      // lookup. Renaming or moving the toolbar ID there changes what this lookup resolves to.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built from whatever view the other module's toolbar ID
      // resolves to under this root.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tvLinkDescription;
      AppCompatTextView tvLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDescription == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      AppCompatTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvSchedulePostDateTime;
      AppCompatTextView tvSchedulePostDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulePostDateTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; neighbors of the same
      // type, such as actPostTo and actlanguage or tvLinkDescription and tvLinkTitle, would still
      // compile if swapped and would silently bind the wrong views.
      return new ActivityCreatePostBinding((LinearLayout) rootView, actPostTo, actlanguage,
          areToolbar, btnAddAnAttachment, btnAddLink, btnCancel, btnPostNext, btnSchedulePost,
          cvRichToolBar, etWritePost, binding_flAttachmentVideoView, binding_flLinkPreview,
          ibRemoveLink, iplTags, iplWritePost, ivLinkThumb, layoutLinkPreview,
          binding_llAttachmentAudioView, binding_llAttachmentFilesView,
          binding_llAttachmentImageView, llAttachmentLayout,
          binding_llAttachmentProductOrMaterialView, llBottomButtons, llParent,
          llScheduledDateTimeCont, llSwitchCommenting, nachoTextViewWithTags, nestedScroll,
          postLayout, binding_richbar, switchCommenting, tillanguage, binding_toolbar,
          tvLinkDescription, tvLinkTitle, tvSchedulePostDateTime);
    }
    // Reached only through a break, so id is the ID that failed; getResourceName turns its int
    // value into a readable name in the form package:id/entry, for example ending in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with empty
    // fields; a layout that drops any of these IDs fails on the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
