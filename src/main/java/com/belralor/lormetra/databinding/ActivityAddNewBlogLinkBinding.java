/*
 * Binds the activity_add_new_blog_link layout: a LinearLayout root that also serves as llParent, a
 * button, a TextInputEditText and a TextInputLayout. inflate inflates the layout and passes its
 * root to bind. bind looks up btnAdd, etLink and tilLink in that order and throws naming the first
 * one that is missing.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddNewBlogLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  /**
   * Typed as TextInputEditText, so the view with id etLink must be of that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etLink;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputLayout tilLink;

  private ActivityAddNewBlogLinkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull TextInputEditText etLink,
      @NonNull LinearLayout llParent, @NonNull TextInputLayout tilLink) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etLink = etLink;
    this.llParent = llParent;
    this.tilLink = tilLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewBlogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater so bind gets the layout root; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAddNewBlogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_blog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewBlogLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tilLink;
      TextInputLayout tilLink = ViewBindings.findChildViewById(rootView, id);
      if (tilLink == null) {
        break missingId;
      }

      return new ActivityAddNewBlogLinkBinding((LinearLayout) rootView, btnAdd, etLink, llParent,
          tilLink);
    }
    // The name comes from the id held at the break; for example, if both etLink and tilLink were
    // absent, the message would name etLink, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
