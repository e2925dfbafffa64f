/*
 * Binds the views of one inflated layout to typed final fields, so callers reach each child
 * without looking it up themselves. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, the only
 * place an instance is built. bind resolves sixteen child ids in a fixed order and fails on the
 * first one it cannot find, so a returned binding never holds a null field.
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

public final class DialogFragmentCancelCompleteConfirmationSimpleStrataBinding
    implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayoutCompat because bind casts the passed view to that
   * class before storing it here.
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
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor only stores them.
   */
  private DialogFragmentCancelCompleteConfirmationSimpleStrataBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull TextView actualLabel,
      @NonNull TextView actualValue, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull TextView commentLabel, @NonNull TextView commentValue,
      @NonNull LinearLayout layoutActual, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutTarget,
      @NonNull TextView targetLabel, @NonNull TextView targetValue,
      @NonNull AppCompatTextView tvContent, @NonNull LinearLayoutCompat tvContentContainer,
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
    this.tvContentContainer = tvContentContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type, so callers can use the root's LinearLayoutCompat
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes in the XML are not applied until the view is added to a container.
   */
  @NonNull
  public static DialogFragmentCancelCompleteConfirmationSimpleStrataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCancelCompleteConfirmationSimpleStrataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root and not
    // the parent, which is the view bind needs. The parent is still passed so it can supply layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_cancel_complete_confirmation_simple_strata, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and stops at the first null result; the labelled block lets
   * every check jump to the single error path, with id still holding the failed lookup. If both
   * btnClose and tvTitle were missing, only btnClose would be reported, because it is checked
   * first. A view that has the right id but another class fails at its assignment with a
   * ClassCastException.
   */
  @NonNull
  public static DialogFragmentCancelCompleteConfirmationSimpleStrataBinding bind(
      @NonNull View rootView) {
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayoutCompat.
      return new DialogFragmentCancelCompleteConfirmationSimpleStrataBinding((LinearLayoutCompat) rootView,
          actualLabel, actualValue, btnClose, btnNegative, btnPositive, commentLabel, commentValue,
          layoutActual, layoutComment, layoutData, layoutTarget, targetLabel, targetValue, tvContent,
          tvContentContainer, tvTitle);
    }
    // Turns the numeric id into its resource name, such as com.lormetra.indicators:id/tvTitle, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The block's last statement returns, so control only gets here through a break, and id is
    // then the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
