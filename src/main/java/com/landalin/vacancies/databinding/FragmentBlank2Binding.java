/*
 * Holds a typed reference to the pb_check_whats_new ProgressBar of the fragment_blank2 layout.
 * inflate builds the layout, and bind checks that the ProgressBar is present under the root before
 * wrapping it.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentBlank2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbCheckWhatsNew;

  private FragmentBlank2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbCheckWhatsNew) {
    this.rootView = rootView;
    this.pbCheckWhatsNew = pbCheckWhatsNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlank2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blank2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlank2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // If the ProgressBar is absent, control leaves this block and the error names
    // pb_check_whats_new.
    missingId: {
      id = R.id.pb_check_whats_new;
      ProgressBar pbCheckWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckWhatsNew == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentBlank2Binding((ConstraintLayout) rootView, pbCheckWhatsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
