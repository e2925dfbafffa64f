/*
 * Wraps the higher_custom_tab layout, whose single required child is the tab title text view. A
 * binding can be obtained either by inflating the layout or by binding an existing tree.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class HigherCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHigherTabTitle;

  private HigherCustomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHigherTabTitle) {
    this.rootView = rootView;
    this.tvHigherTabTitle = tvHigherTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HigherCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HigherCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives the parent's layout parameters but is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.higher_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HigherCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the error path can only report tv_higher_tab_title. A root that is not a
    // RelativeLayout fails at the cast instead.
    missingId: {
      id = R.id.tv_higher_tab_title;
      TextView tvHigherTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHigherTabTitle == null) {
        break missingId;
      }

      return new HigherCustomTabBinding((RelativeLayout) rootView, tvHigherTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
