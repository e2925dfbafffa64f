/*
 * Binds a layout whose root is a NestedScrollView to typed fields: a checkbox, a rating bar with
 * its score text, a text input together with its enclosing input layout, and a reveal frame
 * container. Instances come only from inflate or bind. bind confirms that all six views exist
 * before building the object; otherwise it throws, naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentCloseReasonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox chkIsPublic;

  @NonNull
  public final CircularRevealFrameLayout fragActions;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final RatingBar rtScore;

  @NonNull
  public final TextInputEditText tieReason;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentCloseReasonBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox chkIsPublic, @NonNull CircularRevealFrameLayout fragActions,
      @NonNull TextInputLayout inputLayoutDesc, @NonNull RatingBar rtScore,
      @NonNull TextInputEditText tieReason, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.chkIsPublic = chkIsPublic;
    this.fragActions = fragActions;
    this.inputLayoutDesc = inputLayoutDesc;
    this.rtScore = rtScore;
    this.tieReason = tieReason;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only to build layout params; passing attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_close_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView itself; it is cast only after the six lookups succeed.
   */
  @NonNull
  public static FragmentCloseReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, from chk_is_public through tv_score.
      id = R.id.chk_is_public;
      CheckBox chkIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (chkIsPublic == null) {
        break missingId;
      }

      id = R.id.frag_actions;
      CircularRevealFrameLayout fragActions = ViewBindings.findChildViewById(rootView, id);
      if (fragActions == null) {
        break missingId;
      }

      id = R.id.input_layout_desc;
      TextInputLayout inputLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDesc == null) {
        break missingId;
      }

      id = R.id.rt_score;
      RatingBar rtScore = ViewBindings.findChildViewById(rootView, id);
      if (rtScore == null) {
        break missingId;
      }

      id = R.id.tie_reason;
      TextInputEditText tieReason = ViewBindings.findChildViewById(rootView, id);
      if (tieReason == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new FragmentCloseReasonBinding((NestedScrollView) rootView, chkIsPublic, fragActions,
          inputLayoutDesc, rtScore, tieReason, tvScore);
    }
    // Example: with the first five views present and tv_score absent, id still holds R.id.tv_score
    // when the block exits, so the message ends in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
