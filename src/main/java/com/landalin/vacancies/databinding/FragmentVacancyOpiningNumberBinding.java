/*
 * Binds fragment_vacancy_opining_number, whose FrameLayout root holds one EditText. inflate
 * produces the root and passes it to bind. bind finds the EditText by id and builds the instance
 * through the private constructor, or throws a NullPointerException naming et_opining_number when
 * it is absent.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentVacancyOpiningNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etOpiningNumber;

  private FragmentVacancyOpiningNumberBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etOpiningNumber) {
    this.rootView = rootView;
    this.etOpiningNumber = etOpiningNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyOpiningNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyOpiningNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the FrameLayout root, not parent. addView attaches it by
    // hand when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vacancy_opining_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyOpiningNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_opining_number;
      EditText etOpiningNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOpiningNumber == null) {
        break missingId;
      }

      // With only one lookup, id always holds R.id.et_opining_number if the block is left by
      // break. The cast needs the root to be a FrameLayout.
      return new FragmentVacancyOpiningNumberBinding((FrameLayout) rootView, etOpiningNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
