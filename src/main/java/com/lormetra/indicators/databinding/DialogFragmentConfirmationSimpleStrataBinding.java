/*
 * Wraps one inflated layout in an object whose final fields point at fifteen of its child views.
 * Both inflate methods inflate the layout and hand the root to bind. Callers holding an inflated
 * root can call bind directly. bind checks every id in a fixed order and builds the instance only
 * when all of them are found; the first id it cannot find becomes the message of a
 * NullPointerException.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class DialogFragmentConfirmationSimpleStrataBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; bind supplies it, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView actualLabel;

  @NonNull
  public final TextView actualValue;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView commentValue;

  @NonNull
  public final LinearLayout layoutActual;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutTarget;

  @NonNull
  public final TextView targetLabel;

  @NonNull
  public final TextView targetValue;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after every view has been found, so no argument can be null here.
   */
  private DialogFragmentConfirmationSimpleStrataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actualLabel, @NonNull TextView actualValue,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull TextView commentLabel,
      @NonNull TextView commentValue, @NonNull LinearLayout layoutActual,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutTarget, @NonNull TextView targetLabel,
      @NonNull TextView targetValue, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actualLabel = actualLabel;
    this.actualValue = actualValue;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.commentLabel = commentLabel;
    this.commentValue = commentValue;
    this.layoutActual = layoutActual;
    this.layoutComment = layoutComment;
    this.layoutData = layoutData;
    this.layoutTarget = layoutTarget;
    this.targetLabel = targetLabel;
    this.targetValue = targetValue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static DialogFragmentConfirmationSimpleStrataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmationSimpleStrataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root pointing at the inflated layout
    // rather than at parent, while parent can still supply the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_confirmation_simple_strata, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in the same order as the fields are declared, so the error names the first
   * missing view in that order rather than every missing one. Each lookup's result is cast to the
   * field's declared type, so a view whose class differs from the one expected throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static DialogFragmentConfirmationSimpleStrataBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.actual_label;
      TextView actualLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualLabel == null) {
        break missingId;
      }

      id = R.id.actual_value;
      TextView actualValue = ViewBindings.findChildViewById(rootView, id);
      if (actualValue == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.comment_value;
      TextView commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.layoutActual;
      LinearLayout layoutActual = ViewBindings.findChildViewById(rootView, id);
      if (layoutActual == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutTarget;
      LinearLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = R.id.target_label;
      TextView targetLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetLabel == null) {
        break missingId;
      }

      id = R.id.target_value;
      TextView targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen views were found; a root of any class other than
      // LinearLayoutCompat makes this cast throw.
      return new DialogFragmentConfirmationSimpleStrataBinding((LinearLayoutCompat) rootView,
          actualLabel, actualValue, btnClose, btnNegative, btnPositive, commentLabel, commentValue,
          layoutActual, layoutComment, layoutData, layoutTarget, targetLabel, targetValue, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this throw, so the message always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
