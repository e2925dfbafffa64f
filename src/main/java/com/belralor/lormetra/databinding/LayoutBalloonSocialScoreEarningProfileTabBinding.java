/*
 * Binds the profile-tab social score balloon layout, whose LinearLayout root contains one
 * CountAnimationTextView. The root has no public field of its own and is reachable only through
 * getRoot. The counter view is a public field, set once in bind after the lookup succeeds.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.CountAnimationTextView;

public final class LayoutBalloonSocialScoreEarningProfileTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CountAnimationTextView, so the view that bind finds under R.id.tvSocialPoints must
   * be of that class for the assignment to succeed.
   */
  @NonNull
  public final CountAnimationTextView tvSocialPoints;

  private LayoutBalloonSocialScoreEarningProfileTabBinding(@NonNull LinearLayout rootView,
      @NonNull CountAnimationTextView tvSocialPoints) {
    this.rootView = rootView;
    this.tvSocialPoints = tvSocialPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalloonSocialScoreEarningProfileTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalloonSocialScoreEarningProfileTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root. Attachment, when
    // asked for, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_balloon_social_score_earning_profile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalloonSocialScoreEarningProfileTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvSocialPoints;
      CountAnimationTextView tvSocialPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialPoints == null) {
        break missingId;
      }

      // The root is cast only after the counter view is found, so a missing child is reported
      // before a root type mismatch would be.
      return new LayoutBalloonSocialScoreEarningProfileTabBinding((LinearLayout) rootView,
          tvSocialPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
