/*
 * Wraps the inflated dialog_fragment_confirmation_simple_strata_old layout, with a
 * LinearLayoutCompat root and sixteen public final child fields covering three buttons, label and
 * value text views, four LinearLayout rows, a title, and a content area. Callers reach bind either
 * directly with an existing tree or through the inflate overloads, which first build the tree from
 * the layout resource. bind checks that each child exists before any object is built, so a
 * returned binding is complete; otherwise it throws an exception that names the first missing id.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

/**
 * The private constructor means bind is the only way to get an instance, and the final fields keep
 * the bound views fixed afterwards.
 */
public final class DialogFragmentConfirmationSimpleStrataOldBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose covariant return type lets callers use it as a LinearLayoutCompat
   * without a cast.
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
  public final LinearLayoutCompat tvContentContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain assignment only; null checks for every argument have already been done in bind.
   */
  private DialogFragmentConfirmationSimpleStrataOldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actualLabel, @NonNull TextView actualValue,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull TextView commentLabel,
      @NonNull TextView commentValue, @NonNull LinearLayout layoutActual,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutTarget, @NonNull TextView targetLabel,
      @NonNull TextView targetValue, @NonNull AppCompatTextView tvContent,
      @NonNull LinearLayoutCompat tvContentContainer, @NonNull AppCompatTextView tvTitle) {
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
    this.tvContentContainer = tvContentContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the very view handed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout_ attributes have
   * no container to resolve against and the caller must add the view.
   */
  @NonNull
  public static DialogFragmentConfirmationSimpleStrataOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the method then calls parent.addView.
   */
  @NonNull
  public static DialogFragmentConfirmationSimpleStrataOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is passed only so the root gets LayoutParams
    // matching that container, and the optional add is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_fragment_confirmation_simple_strata_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so a missing-view exception from bind leaves the
    // view already in parent.
    return bind(root);
  }

  /**
   * Resolves the sixteen children by id, in declaration order, and stops at the first null.
   */
  @NonNull
  public static DialogFragmentConfirmationSimpleStrataOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block through break jumps past the constructor call to the throw below,
    // with id pointing at the lookup that failed. For example, a tree without comment_label fails
    // with id set to R.id.comment_label, and nothing after it is checked.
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

      id = R.id.tvContentContainer;
      LinearLayoutCompat tvContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContentContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only runs when all sixteen lookups have succeeded. The cast throws ClassCastException if
      // the root of the inflated tree is not a LinearLayoutCompat.
      return new DialogFragmentConfirmationSimpleStrataOldBinding((LinearLayoutCompat) rootView,
          actualLabel, actualValue, btnClose, btnNegative, btnPositive, commentLabel, commentValue,
          layoutActual, layoutComment, layoutData, layoutTarget, targetLabel, targetValue,
          tvContent, tvContentContainer, tvTitle);
    }
    // getResourceName maps the numeric id to its full resource name, so the message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the @NonNull annotation on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
