/*
 * Inflates activity_group_language_row, whose RelativeLayout root holds an ImageView, a
 * SwitchCompat and an AppCompatTextView found by id, and wraps them in a binding. parentlayout is
 * the root itself, so bind checks only three ids. It throws a NullPointerException naming the
 * first one missing.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityGroupLanguageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivmore;

  @NonNull
  public final SwitchCompat languageswitch;

  /**
   * The same object as rootView and as getRoot(), taken by a cast and not by a lookup.
   */
  @NonNull
  public final RelativeLayout parentlayout;

  @NonNull
  public final AppCompatTextView txtlanguage;

  private ActivityGroupLanguageRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivmore, @NonNull SwitchCompat languageswitch,
      @NonNull RelativeLayout parentlayout, @NonNull AppCompatTextView txtlanguage) {
    this.rootView = rootView;
    this.ivmore = ivmore;
    this.languageswitch = languageswitch;
    this.parentlayout = parentlayout;
    this.txtlanguage = txtlanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupLanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupLanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupLanguageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivmore is found and languageswitch is not, id is R.id.languageswitch at the break, and
    // neither the root cast nor the txtlanguage lookup is reached.
    missingId: {
      id = R.id.ivmore;
      ImageView ivmore = ViewBindings.findChildViewById(rootView, id);
      if (ivmore == null) {
        break missingId;
      }

      id = R.id.languageswitch;
      SwitchCompat languageswitch = ViewBindings.findChildViewById(rootView, id);
      if (languageswitch == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a RelativeLayout, but only after ivmore
      // and languageswitch have been found.
      RelativeLayout parentlayout = (RelativeLayout) rootView;

      id = R.id.txtlanguage;
      AppCompatTextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      return new ActivityGroupLanguageRowBinding((RelativeLayout) rootView, ivmore, languageswitch,
          parentlayout, txtlanguage);
    }
    // The reported id can only be ivmore, languageswitch or txtlanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
