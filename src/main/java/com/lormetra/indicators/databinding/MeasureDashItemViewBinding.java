/*
 * Binds the measure dash item layout: a RelativeLayout root with title, score and target texts,
 * actual and target containers, a LinearProgressIndicator inside its own FrameLayout, and a
 * CardView indicator. inflate creates the tree and passes it to bind. bind resolves eight children
 * in a fixed order and constructs the binding only when every one is found; otherwise it throws
 * with the first absent id. All view fields are final and non-null once the binding exists.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MeasureDashItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actualContainer;

  @NonNull
  public final TextView measureTitle;

  @NonNull
  public final TextView scoreTextView;

  /**
   * A Material progress component type. The view found for status_progress must be a
   * LinearProgressIndicator or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final FrameLayout statusProgressContainer;

  @NonNull
  public final LinearLayout targetContainer;

  @NonNull
  public final TextView targetTv;

  /**
   * Looked up as a CardView, while the layout root itself is a RelativeLayout.
   */
  @NonNull
  public final CardView viewIndicator;

  /**
   * Receives views only from bind, after every lookup returned non-null.
   */
  private MeasureDashItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actualContainer, @NonNull TextView measureTitle,
      @NonNull TextView scoreTextView, @NonNull LinearProgressIndicator statusProgress,
      @NonNull FrameLayout statusProgressContainer, @NonNull LinearLayout targetContainer,
      @NonNull TextView targetTv, @NonNull CardView viewIndicator) {
    this.rootView = rootView;
    this.actualContainer = actualContainer;
    this.measureTitle = measureTitle;
    this.scoreTextView = scoreTextView;
    this.statusProgress = statusProgress;
    this.statusProgressContainer = statusProgressContainer;
    this.targetContainer = targetContainer;
    this.targetTv = targetTv;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureDashItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureDashItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the RelativeLayout root, not parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.measure_dash_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these eight ids and whose root is a RelativeLayout.
   * findChildViewById ignores the root's own id.
   */
  @NonNull
  public static MeasureDashItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup. For example, with status_progress present but
    // status_progress_container absent, five lookups run and id ends as
    // R.id.status_progress_container.
    missingId: {
      id = R.id.actual_container;
      LinearLayout actualContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualContainer == null) {
        break missingId;
      }

      id = R.id.measure_title;
      TextView measureTitle = ViewBindings.findChildViewById(rootView, id);
      if (measureTitle == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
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

      id = R.id.target_container;
      LinearLayout targetContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }

      id = R.id.target_tv;
      TextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      CardView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // All eight children were found, so the remaining requirement is the RelativeLayout cast of
      // the root.
      return new MeasureDashItemViewBinding((RelativeLayout) rootView, actualContainer, measureTitle,
          scoreTextView, statusProgress, statusProgressContainer, targetContainer, targetTv,
          viewIndicator);
    }
    // Resolves to a name like "com.lormetra.indicators:id/status_progress" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ids after the failed one are never checked, so one call reports a single missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
