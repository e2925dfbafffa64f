/*
 * Gives typed access to a product feedback card layout: a CardView root and seven views beneath
 * it, including a RecyclerView, a SwitchCompat and a ProgressBar. inflate builds the tree from
 * layout_product_feedback_card and passes it to bind, which finds each child by id, casts the root
 * partway through, and constructs the binding only when no lookup failed.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutProductFeedbackCardBinding implements ViewBinding {
  /**
   * Same object as cvFeedback; bind casts rootView once for each.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout btnLeaveFeedBack;

  @NonNull
  public final AppCompatButton btnReadAllFeedback;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ProgressBar pbLoadingFeedback;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final SwitchCompat switchslidesfeedback;

  @NonNull
  public final TextView tvBtnLeaveFeedback;

  /**
   * Assignment only; bind has already rejected any absent view.
   */
  private LayoutProductFeedbackCardBinding(@NonNull CardView rootView,
      @NonNull FrameLayout btnLeaveFeedBack, @NonNull AppCompatButton btnReadAllFeedback,
      @NonNull CardView cvFeedback, @NonNull ImageButton ibMore,
      @NonNull ProgressBar pbLoadingFeedback, @NonNull RecyclerView rvFeedback,
      @NonNull SwitchCompat switchslidesfeedback, @NonNull TextView tvBtnLeaveFeedback) {
    this.rootView = rootView;
    this.btnLeaveFeedBack = btnLeaveFeedBack;
    this.btnReadAllFeedback = btnReadAllFeedback;
    this.cvFeedback = cvFeedback;
    this.ibMore = ibMore;
    this.pbLoadingFeedback = pbLoadingFeedback;
    this.rvFeedback = rvFeedback;
    this.switchslidesfeedback = switchslidesfeedback;
    this.tvBtnLeaveFeedback = tvBtnLeaveFeedback;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductFeedbackCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductFeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. It needs a non-null parent whenever
    // attachToParent is true, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_product_feedback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure after addView leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Lookups search beneath rootView only, which is why the card's own view comes from a cast
   * rather than an id.
   */
  @NonNull
  public static LayoutProductFeedbackCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btnLeaveFeedBack;
      FrameLayout btnLeaveFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveFeedBack == null) {
        break missingId;
      }

      id = R.id.btnReadAllFeedback;
      // A view under this id of a class other than AppCompatButton throws ClassCastException on
      // this assignment.
      AppCompatButton btnReadAllFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAllFeedback == null) {
        break missingId;
      }

      // The cast comes after two lookups. A non-CardView root lacking btnLeaveFeedBack or
      // btnReadAllFeedback reports that id; otherwise it throws ClassCastException here.
      CardView cvFeedback = (CardView) rootView;

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.pbLoadingFeedback;
      ProgressBar pbLoadingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingFeedback == null) {
        break missingId;
      }

      id = R.id.rvFeedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.switchslidesfeedback;
      SwitchCompat switchslidesfeedback = ViewBindings.findChildViewById(rootView, id);
      if (switchslidesfeedback == null) {
        break missingId;
      }

      id = R.id.tvBtnLeaveFeedback;
      TextView tvBtnLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeaveFeedback == null) {
        break missingId;
      }

      return new LayoutProductFeedbackCardBinding((CardView) rootView, btnLeaveFeedBack,
          btnReadAllFeedback, cvFeedback, ibMore, pbLoadingFeedback, rvFeedback,
          switchslidesfeedback, tvBtnLeaveFeedback);
    }
    // id holds the failed lookup. For example, with ibMore and rvFeedback both absent, the message
    // names only id/ibMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
