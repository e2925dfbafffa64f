/*
 * Gives typed access to a link-topic layout: a ConstraintLayout root and three views beneath it.
 * inflate builds the tree from layout_link_topic and defers to bind, which fills every field or
 * throws before any instance exists.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutLinkTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLinkThumb;

  /**
   * The root itself; bind passes the same cast object here and as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutLinkPreview;

  @NonNull
  public final AppCompatTextView tvLinkDescription;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  private LayoutLinkTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLinkThumb,
      @NonNull ConstraintLayout layoutLinkPreview,
      @NonNull AppCompatTextView tvLinkDescription, @NonNull AppCompatTextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivLinkThumb = ivLinkThumb;
    this.layoutLinkPreview = layoutLinkPreview;
    this.tvLinkDescription = tvLinkDescription;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_link_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkTopicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ivLinkThumb;
      // Each lookup's result is cast to the declared widget type on assignment, so a wrong-class
      // view throws ClassCastException instead.
      ImageView ivLinkThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkThumb == null) {
        break missingId;
      }

      // This throws ClassCastException for a root that is not a ConstraintLayout, but only after
      // ivLinkThumb has been found.
      ConstraintLayout layoutLinkPreview = (ConstraintLayout) rootView;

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

      return new LayoutLinkTopicBinding((ConstraintLayout) rootView, ivLinkThumb, layoutLinkPreview,
          tvLinkDescription, tvLinkTitle);
    }
    // id holds the failed lookup. With tvLinkDescription and tvLinkTitle both absent, only the
    // first is named, as com.belralor.lormetra:id/tvLinkDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
