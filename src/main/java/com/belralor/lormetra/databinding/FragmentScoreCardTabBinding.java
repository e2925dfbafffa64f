/*
 * Gives typed access to the tab strip and pager of the score card tab layout. inflate creates the
 * layout from R.layout.fragment_score_card_tab and passes its root to bind, which looks up both
 * views and builds the object only when both exist.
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
import com.lormetra.indicators.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentScoreCardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * The view with id vp_requests must be a CustomViewPager, or assigning the lookup result in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomViewPager vpRequests;

  private FragmentScoreCardTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull CustomViewPager vpRequests) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.vpRequests = vpRequests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCardTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp_requests;
      // Reached only when tabs was found; if this lookup returns null, id still holds vp_requests
      // and the exception names that entry.
      CustomViewPager vpRequests = ViewBindings.findChildViewById(rootView, id);
      if (vpRequests == null) {
        break missingId;
      }

      return new FragmentScoreCardTabBinding((LinearLayout) rootView, tabs, vpRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
