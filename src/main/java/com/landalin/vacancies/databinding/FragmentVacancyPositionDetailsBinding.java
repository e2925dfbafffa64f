/*
 * Binds fragment_vacancy_position_details: a ScrollView root holding a next button, a
 * TextInputLayout and a TextInputEditText for the position description. inflate hands the inflated
 * root to bind, which resolves the three ids in order and builds the instance through the private
 * constructor. When one is missing, bind stops and throws a NullPointerException with that id's
 * resource name. getRoot returns the ScrollView, narrowing the ViewBinding return type.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentVacancyPositionDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextInputEditText etPositionDesc;

  @NonNull
  public final TextInputLayout inputLayout;

  private FragmentVacancyPositionDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button btNext, @NonNull TextInputEditText etPositionDesc,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPositionDesc = etPositionDesc;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyPositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyPositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the ScrollView root rather than parent, which the
    // cast in bind relies on. addView then attaches it when requested, with parent required to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_vacancy_position_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyPositionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_position_desc;
      // The target type means the view under et_position_desc must be a TextInputEditText. A plain
      // EditText there ends in ClassCastException rather than the missing-view message.
      TextInputEditText etPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (etPositionDesc == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new FragmentVacancyPositionDetailsBinding((ScrollView) rootView, btNext, etPositionDesc,
          inputLayout);
    }
    // The resource name reports the first missing view in lookup order, e.g.
    // "com.landalin.vacancies:id/input_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
