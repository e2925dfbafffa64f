/*
 * Binds the fragment_vacancy_filter layout: a RelativeLayout root holding an apply button, four
 * status check boxes (active, cancelled, filled, on hold) and two linear layouts. inflate only
 * inflates and, when asked, attaches, then hands the root to bind. bind looks up the seven
 * children in a fixed order and either builds the object through the private constructor or
 * throws. Because every field is final and set once there, a caller that receives a binding can
 * use each view without null checks.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentVacancyFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btApplay;

  @NonNull
  public final CheckBox chActive;

  @NonNull
  public final CheckBox chCancelled;

  @NonNull
  public final CheckBox chFilled;

  @NonNull
  public final CheckBox chOnHold;

  @NonNull
  public final LinearLayout linearBottomLayout;

  @NonNull
  public final LinearLayout linearStatusLayout;

  private FragmentVacancyFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btApplay,
      @NonNull CheckBox chActive, @NonNull CheckBox chCancelled, @NonNull CheckBox chFilled,
      @NonNull CheckBox chOnHold, @NonNull LinearLayout linearBottomLayout,
      @NonNull LinearLayout linearStatusLayout) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.chActive = chActive;
    this.chCancelled = chCancelled;
    this.chFilled = chFilled;
    this.chOnHold = chOnHold;
    this.linearBottomLayout = linearBottomLayout;
    this.linearStatusLayout = linearStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent. Attaching is done by
    // hand afterwards so bind still receives that root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vacancy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so at a break id holds exactly the failing one.
      // If the button is found but ch_active is not, the block stops at ch_active and the later
      // five views are never searched.
      id = R.id.bt_applay;
      Button btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.ch_active;
      CheckBox chActive = ViewBindings.findChildViewById(rootView, id);
      if (chActive == null) {
        break missingId;
      }

      id = R.id.ch_cancelled;
      CheckBox chCancelled = ViewBindings.findChildViewById(rootView, id);
      if (chCancelled == null) {
        break missingId;
      }

      id = R.id.ch_filled;
      CheckBox chFilled = ViewBindings.findChildViewById(rootView, id);
      if (chFilled == null) {
        break missingId;
      }

      id = R.id.ch_onHold;
      CheckBox chOnHold = ViewBindings.findChildViewById(rootView, id);
      if (chOnHold == null) {
        break missingId;
      }

      id = R.id.linear_bottom_layout;
      LinearLayout linearBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomLayout == null) {
        break missingId;
      }

      id = R.id.linear_status_layout;
      LinearLayout linearStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearStatusLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type makes it
      // throw ClassCastException after all lookups pass.
      return new FragmentVacancyFilterBinding((RelativeLayout) rootView, btApplay, chActive,
          chCancelled, chFilled, chOnHold, linearBottomLayout, linearStatusLayout);
    }
    // The name has the form package:type/entry, e.g. "com.landalin.vacancies:id/ch_filled" when that
    // check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
