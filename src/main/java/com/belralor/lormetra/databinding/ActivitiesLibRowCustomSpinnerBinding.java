/*
 * Binds the activities_lib_row_custom_spinner layout, a LinearLayout row holding one text view.
 * inflate creates the row and passes it to bind, which needs only the tvText child and throws a
 * NullPointerException naming the ID when it is absent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitiesLibRowCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvContainer;

  @NonNull
  public final AppCompatTextView tvText;

  private ActivitiesLibRowCustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvContainer, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.lvContainer = lvContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesLibRowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesLibRowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets parent supply layout
    // params either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activities_lib_row_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesLibRowCustomSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is lvContainer, so this field and getRoot return the same LinearLayout,
      // and this step can never take the missing-ID path.
      LinearLayout lvContainer = (LinearLayout) rootView;

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivitiesLibRowCustomSpinnerBinding((LinearLayout) rootView, lvContainer, tvText);
    }
    // Only the tvText lookup breaks out of the block, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
