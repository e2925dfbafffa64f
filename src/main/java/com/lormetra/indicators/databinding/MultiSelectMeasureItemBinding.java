/*
 * Holds typed references to the views of the multi_select_measure_item layout, whose root is a
 * CardView. The two inflate methods build the view tree from that layout and pass its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up fourteen child
 * views by ID in a fixed order and hands them all to the private constructor. Every reference is
 * final, so one binding describes one view tree for its whole life, and the only way to get one is
 * through inflate or bind.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MultiSelectMeasureItemBinding implements ViewBinding {
  /**
   * The root of the tree is kept private and reached only through getRoot, as the ViewBinding
   * contract expects.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final LinearLayout actualContainer;

  @NonNull
  public final TextView actualLabel;

  @NonNull
  public final TextView actualTv;

  @NonNull
  public final TextView measureTitle;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final ImageView signedImageview;

  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final FrameLayout statusProgressContainer;

  @NonNull
  public final CardView viewIndicator;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * allows each field to carry NonNull.
   */
  private MultiSelectMeasureItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout actionContainer, @NonNull LinearLayout actualContainer,
      @NonNull TextView actualLabel, @NonNull TextView actualTv, @NonNull TextView measureTitle,
      @NonNull ImageView moreOptions, @NonNull LinearLayout reviewContainer,
      @NonNull TextView reviewTv, @NonNull TextView scoreTextView, @NonNull CheckBox selectCb,
      @NonNull ImageView signedImageview, @NonNull LinearProgressIndicator statusProgress,
      @NonNull FrameLayout statusProgressContainer, @NonNull CardView viewIndicator) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actualContainer = actualContainer;
    this.actualLabel = actualLabel;
    this.actualTv = actualTv;
    this.measureTitle = measureTitle;
    this.moreOptions = moreOptions;
    this.reviewContainer = reviewContainer;
    this.reviewTv = reviewTv;
    this.scoreTextView = scoreTextView;
    this.selectCb = selectCb;
    this.signedImageview = signedImageview;
    this.statusProgress = statusProgress;
    this.statusProgressContainer = statusProgressContainer;
    this.viewIndicator = viewIndicator;
  }

  /**
   * Returns the same CardView that bind received, so placing it in a container shows every view
   * the fields point to.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static MultiSelectMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.multi_select_measure_item, parent, false);
    // Attaching happens by hand after inflation, so when attachToParent is true the parent must be
    // non-null or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectMeasureItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the labelled block is left early it still holds
    // the ID of the first view that was not found.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no descendant has this ID.
      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actual_container;
      LinearLayout actualContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualContainer == null) {
        break missingId;
      }

      id = R.id.actual_label;
      TextView actualLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualLabel == null) {
        break missingId;
      }

      id = R.id.actual_tv;
      TextView actualTv = ViewBindings.findChildViewById(rootView, id);
      if (actualTv == null) {
        break missingId;
      }

      id = R.id.measure_title;
      TextView measureTitle = ViewBindings.findChildViewById(rootView, id);
      if (measureTitle == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.review_tv;
      TextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.signed_imageview;
      ImageView signedImageview = ViewBindings.findChildViewById(rootView, id);
      if (signedImageview == null) {
        break missingId;
      }

      id = R.id.status_progress;
      LinearProgressIndicator statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.status_progress_container;
      FrameLayout statusProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressContainer == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      CardView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView fails here with
      // ClassCastException even when all fourteen children were found.
      return new MultiSelectMeasureItemBinding((CardView) rootView, actionContainer, actualContainer,
          actualLabel, actualTv, measureTitle, moreOptions, reviewContainer, reviewTv,
          scoreTextView, selectCb, signedImageview, statusProgress, statusProgressContainer,
          viewIndicator);
    }
    // Reached only through a break; the numeric ID left in id is turned into its resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and the lookups after the missing one
    // are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
