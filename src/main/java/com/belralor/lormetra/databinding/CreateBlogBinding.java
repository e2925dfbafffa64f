/*
 * Binds the create_blog layout, whose LinearLayout root holds many direct widgets plus several
 * included sub-layouts, and keeps each one in a final field. The inflate overloads inflate the
 * layout and hand its root to bind, the only caller of the private constructor. bind checks the
 * ids one at a time in a fixed order and stops at the first absent one. Each included sub-layout
 * is found as a plain View and wrapped by its own binding class's bind before the next lookup.
 * getRoot and llParent return the same LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

public final class CreateBlogBinding implements ViewBinding {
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
   * Included layouts are held as their own binding objects rather than raw Views, so callers reach
   * their children through these fields.
   */
  @NonNull
  public final LayoutCreatePostAttachmentVideoBinding flAttachmentVideoView;

  @NonNull
  public final LayoutCreatePostAttachmentLinkPreviewBinding flLinkPreview;

  @NonNull
  public final TextInputLayout iplTags;

  @NonNull
  public final TextInputLayout iplWritePost;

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
   * llParent is not found by id; bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llScheduledDateTimeCont;

  @NonNull
  public final LinearLayout llSwitchCommenting;

  @NonNull
  public final NachoTextView nachoTextViewWithTags;

  @NonNull
  public final TextInputLayout postLayout;

  @NonNull
  public final ActivityRichtextBinding richbar;

  @NonNull
  public final SwitchCompat switchCommenting;

  @NonNull
  public final TextInputLayout tillanguage;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final AppCompatTextView tvSchedulePostDateTime;

  /**
   * Private, so an instance can only come from bind, which passes it only views and nested
   * bindings that were all found.
   */
  private CreateBlogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actPostTo,
      @NonNull AppCompatAutoCompleteTextView actlanguage, @NonNull ARE_ToolbarDefault areToolbar,
      @NonNull AppCompatTextView btnAddAnAttachment, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPostNext, @NonNull AppCompatTextView btnSchedulePost,
      @NonNull CardView cvRichToolBar, @NonNull AREditText etWritePost,
      @NonNull LayoutCreatePostAttachmentVideoBinding flAttachmentVideoView,
      @NonNull LayoutCreatePostAttachmentLinkPreviewBinding flLinkPreview,
      @NonNull TextInputLayout iplTags, @NonNull TextInputLayout iplWritePost,
      @NonNull LayoutCreatePostAttachmentAudioBinding llAttachmentAudioView,
      @NonNull LayoutCreatePostAttachmentFilesBinding llAttachmentFilesView,
      @NonNull LayoutCreatePostAttachmentImageBinding llAttachmentImageView,
      @NonNull LinearLayout llAttachmentLayout,
      @NonNull LayoutCreatePostAttachmentProductOrMaterialBinding llAttachmentProductOrMaterialView,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llScheduledDateTimeCont, @NonNull LinearLayout llSwitchCommenting,
      @NonNull NachoTextView nachoTextViewWithTags, @NonNull TextInputLayout postLayout,
      @NonNull ActivityRichtextBinding richbar, @NonNull SwitchCompat switchCommenting,
      @NonNull TextInputLayout tillanguage, @NonNull ToolbarGradientBinding toolbar,
      @NonNull AppCompatTextView tvSchedulePostDateTime) {
    this.rootView = rootView;
    this.actPostTo = actPostTo;
    this.actlanguage = actlanguage;
    this.areToolbar = areToolbar;
    this.btnAddAnAttachment = btnAddAnAttachment;
    this.btnCancel = btnCancel;
    this.btnPostNext = btnPostNext;
    this.btnSchedulePost = btnSchedulePost;
    this.cvRichToolBar = cvRichToolBar;
    this.etWritePost = etWritePost;
    this.flAttachmentVideoView = flAttachmentVideoView;
    this.flLinkPreview = flLinkPreview;
    this.iplTags = iplTags;
    this.iplWritePost = iplWritePost;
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
    this.postLayout = postLayout;
    this.richbar = richbar;
    this.switchCommenting = switchCommenting;
    this.tillanguage = tillanguage;
    this.toolbar = toolbar;
    this.tvSchedulePostDateTime = tvSchedulePostDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is added separately
    // below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.create_blog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateBlogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    // Any break leaves this block at once, skipping every later lookup and the return. The block
    // can only finish normally through the return, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.actPostTo;
      // findChildViewById returns null when nothing under the root carries the id, so each result
      // is checked before use. A view of the wrong type fails at this assignment with
      // ClassCastException instead.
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
      // Included layouts are looked up as plain View, because only the binding built from them is
      // stored.
      View flAttachmentVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flAttachmentVideoView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any later id is checked.
      LayoutCreatePostAttachmentVideoBinding binding_flAttachmentVideoView = LayoutCreatePostAttachmentVideoBinding.bind(flAttachmentVideoView);

      id = R.id.flLinkPreview;
      View flLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (flLinkPreview == null) {
        break missingId;
      }
      LayoutCreatePostAttachmentLinkPreviewBinding binding_flLinkPreview = LayoutCreatePostAttachmentLinkPreviewBinding.bind(flLinkPreview);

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

      id = R.id.llAttachmentAudioView;
      View llAttachmentAudioView = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentAudioView == null) {
        break missingId;
      }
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

      // The root is used directly, without a lookup. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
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

      // This constant is read from com.valrelia.R rather than com.belralor.lormetra.R. Both
      // the lookup and any error message use it as is.
      id = com.valrelia.R.id.toolbar;
      // A missing toolbar ends the lookups here, like any other id; tvSchedulePostDateTime is then
      // never checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested ToolbarGradientBinding, not the found View, is what the toolbar field receives.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tvSchedulePostDateTime;
      AppCompatTextView tvSchedulePostDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulePostDateTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Nested-layout positions take
      // the wrapped bindings, not the found Views, and llParent is passed alongside the root
      // although both refer to the same view.
      return new CreateBlogBinding((LinearLayout) rootView, actPostTo, actlanguage, areToolbar,
          btnAddAnAttachment, btnCancel, btnPostNext, btnSchedulePost, cvRichToolBar, etWritePost,
          binding_flAttachmentVideoView, binding_flLinkPreview, iplTags, iplWritePost,
          binding_llAttachmentAudioView, binding_llAttachmentFilesView,
          binding_llAttachmentImageView, llAttachmentLayout,
          binding_llAttachmentProductOrMaterialView, llBottomButtons, llParent,
          llScheduledDateTimeCont, llSwitchCommenting, nachoTextViewWithTags, postLayout,
          binding_richbar, switchCommenting, tillanguage, binding_toolbar, tvSchedulePostDateTime);
    }
    // Example: if every lookup succeeds up to llBottomButtons and that one returns null, the break
    // leaves id equal to R.id.llBottomButtons, and getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails here at bind time, rather than leaving a
    // null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
