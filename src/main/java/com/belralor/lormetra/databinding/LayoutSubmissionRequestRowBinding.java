/*
 * Wraps the submission request row layout, whose root is a LinearLayout, and exposes two image
 * views, a text view and the root again as llSubmissionRequestButton. inflate creates the view
 * tree from the layout resource and passes it to bind, while bind alone serves trees inflated
 * elsewhere. Lookups run in a fixed order and stop at the first absent id, so callers get either a
 * binding with every field set or an exception.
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

public final class LayoutSubmissionRequestRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivarrow;

  @NonNull
  public final ImageView ivicon;

  @NonNull
  public final LinearLayout llSubmissionRequestButton;

  @NonNull
  public final AppCompatTextView tvSubmissionRequestText;

  private LayoutSubmissionRequestRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivarrow, @NonNull ImageView ivicon,
      @NonNull LinearLayout llSubmissionRequestButton,
      @NonNull AppCompatTextView tvSubmissionRequestText) {
    this.rootView = rootView;
    this.ivarrow = ivarrow;
    this.ivicon = ivicon;
    this.llSubmissionRequestButton = llSubmissionRequestButton;
    this.tvSubmissionRequestText = tvSubmissionRequestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmissionRequestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmissionRequestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root gets layout parameters that match it. Attaching
    // happens on the next lines, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_submission_request_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmissionRequestRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps the failure path informed. For example, if ivicon is
      // absent, id still holds R.id.ivicon when the block is left, and that id's resource name
      // goes into the message.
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

      // The button field reuses the cast root instead of searching, so llSubmissionRequestButton
      // and getRoot refer to one view.
      LinearLayout llSubmissionRequestButton = (LinearLayout) rootView;

      id = R.id.tvSubmissionRequestText;
      AppCompatTextView tvSubmissionRequestText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionRequestText == null) {
        break missingId;
      }

      return new LayoutSubmissionRequestRowBinding((LinearLayout) rootView, ivarrow, ivicon,
          llSubmissionRequestButton, tvSubmissionRequestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
