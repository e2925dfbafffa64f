/*
 * Collects the views of the blog-creation layout into one object so screens can use them as typed
 * fields. inflate builds the layout from R.layout.activity_create_blog and passes its root to
 * bind. bind looks up ten children in order, stops at the first absent one and throws a
 * NullPointerException carrying its resource name. The toolbar is kept as a nested
 * ToolbarGradientBinding rather than a bare view. The root must be a RelativeLayout because bind
 * casts it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditText;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

public final class ActivityCreateBlogBinding implements ViewBinding {
  /**
   * The RelativeLayout root handed out by getRoot; no other field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actlanguage;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPostNext;

  /**
   * findChildViewById is generic, so the view under R.id.etWritePost is cast to AREditText when
   * bind assigns it; a view of another class fails there with a ClassCastException.
   */
  @NonNull
  public final AREditText etWritePost;

  @NonNull
  public final TextInputLayout iplTags;

  @NonNull
  public final TextInputLayout iplWritePost;

  @NonNull
  public final LinearLayoutCompat llbottombutton;

  @NonNull
  public final NachoTextView nachoTextViewWithTags;

  @NonNull
  public final TextInputLayout tillanguage;

  /**
   * A nested binding, not a view: bind wraps the found toolbar view with
   * ToolbarGradientBinding.bind.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  /**
   * Only bind calls this, and only after each argument has passed its null check there.
   */
  private ActivityCreateBlogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actlanguage, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPostNext, @NonNull AREditText etWritePost,
      @NonNull TextInputLayout iplTags, @NonNull TextInputLayout iplWritePost,
      @NonNull LinearLayoutCompat llbottombutton, @NonNull NachoTextView nachoTextViewWithTags,
      @NonNull TextInputLayout tillanguage, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.actlanguage = actlanguage;
    this.btnCancel = btnCancel;
    this.btnPostNext = btnPostNext;
    this.etWritePost = etWritePost;
    this.iplTags = iplTags;
    this.iplWritePost = iplWritePost;
    this.llbottombutton = llbottombutton;
    this.nachoTextViewWithTags = nachoTextViewWithTags;
    this.tillanguage = tillanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; the addView below does it, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBlogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; a layout missing both actlanguage and btnCancel reports only
      // actlanguage, since the first break ends the search.
      id = R.id.actlanguage;
      AppCompatAutoCompleteTextView actlanguage = ViewBindings.findChildViewById(rootView, id);
      if (actlanguage == null) {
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

      id = R.id.etWritePost;
      AREditText etWritePost = ViewBindings.findChildViewById(rootView, id);
      if (etWritePost == null) {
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

      id = R.id.llbottombutton;
      LinearLayoutCompat llbottombutton = ViewBindings.findChildViewById(rootView, id);
      if (llbottombutton == null) {
        break missingId;
      }

      id = R.id.nacho_text_view_with_tags;
      NachoTextView nachoTextViewWithTags = ViewBindings.findChildViewById(rootView, id);
      if (nachoTextViewWithTags == null) {
        break missingId;
      }

      id = R.id.tillanguage;
      TextInputLayout tillanguage = ViewBindings.findChildViewById(rootView, id);
      if (tillanguage == null) {
        break missingId;
      }

      // This id comes from com.valrelia.R, not this package's R. The lookup succeeds only if
      // the toolbar view in the layout carries that class's id.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once toolbar is non-null, so the nested bind gets the actual view found under
      // the toolbar id.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; by this
      // point every lookup has succeeded.
      return new ActivityCreateBlogBinding((RelativeLayout) rootView, actlanguage, btnCancel,
          btnPostNext, etWritePost, iplTags, iplWritePost, llbottombutton, nachoTextViewWithTags,
          tillanguage, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the id left by the failed lookup into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
