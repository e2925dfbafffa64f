/*
 * Wraps the submission request header layout, whose root is a Toolbar, and exposes two image
 * views, a text view and the root toolbar as typed fields. inflate builds the tree from the layout
 * resource and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * either returns an instance with every field set or throws, naming the first child view it could
 * not find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutSubmissionRequestHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivarrow;

  @NonNull
  public final ImageView ivicon;

  @NonNull
  public final Toolbar toolbarSubmissionRequest;

  @NonNull
  public final AppCompatTextView tvSubmissionRequestText;

  private LayoutSubmissionRequestHeaderBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivarrow, @NonNull ImageView ivicon,
      @NonNull Toolbar toolbarSubmissionRequest,
      @NonNull AppCompatTextView tvSubmissionRequestText) {
    this.rootView = rootView;
    this.ivarrow = ivarrow;
    this.ivicon = ivicon;
    this.toolbarSubmissionRequest = toolbarSubmissionRequest;
    this.tvSubmissionRequestText = tvSubmissionRequestText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmissionRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmissionRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters while the attach stays
    // explicit. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_submission_request_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmissionRequestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the message after the block names the view that
    // failed: ivarrow, then ivicon, then tvSubmissionRequestText.
    missingId: {
      id = R.id.ivarrow;
      ImageView ivarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivarrow == null) {
        break missingId;
      }

      id = R.id.ivicon;
      ImageView ivicon = ViewBindings.findChildViewById(rootView, id);
      if (ivicon == null) {
        break missingId;
      }

      // The toolbar field is the root view itself, so it needs no lookup and cannot be missing; it
      // and getRoot return the same object.
      Toolbar toolbarSubmissionRequest = (Toolbar) rootView;

      id = R.id.tvSubmissionRequestText;
      AppCompatTextView tvSubmissionRequestText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionRequestText == null) {
        break missingId;
      }

      return new LayoutSubmissionRequestHeaderBinding((Toolbar) rootView, ivarrow, ivicon,
          toolbarSubmissionRequest, tvSubmissionRequestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
