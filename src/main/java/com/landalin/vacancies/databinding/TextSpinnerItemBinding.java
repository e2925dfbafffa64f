/*
 * Binds the text_spinner_item layout, a LinearLayout root with one CustomTextview under tv_option.
 * inflate builds the tree, and bind performs the single lookup. It returns a binding or throws a
 * NullPointerException naming tv_option.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class TextSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; any other children of the root are reachable only through getRoot.
   */
  @NonNull
  public final CustomTextview tvOption;

  private TextSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextview tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own LinearLayout root; adding it to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.text_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSpinnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_option;
      CustomTextview tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though tv_option was
      // found.
      return new TextSpinnerItemBinding((LinearLayout) rootView, tvOption);
    }
    // There is only one lookup, so the message always names tv_option, as in
    // "com.landalin.vacancies:id/tv_option".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
