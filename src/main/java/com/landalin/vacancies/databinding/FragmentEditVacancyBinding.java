/*
 * Binds the fragment_edit_vacancy layout, whose root must be a ScrollView, to four typed fields:
 * two text inputs and the two layouts around them. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by id in turn and builds the binding only if all four exist;
 * otherwise it throws, naming the first one missing.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentEditVacancyBinding implements ViewBinding {
  /**
   * Private root typed as ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etPositionDesc;

  @NonNull
  public final TextInputEditText etVacancyTitle;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout inputPositionLayout;

  private FragmentEditVacancyBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etPositionDesc, @NonNull TextInputEditText etVacancyTitle,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout inputPositionLayout) {
    this.rootView = rootView;
    this.etPositionDesc = etPositionDesc;
    this.etVacancyTitle = etVacancyTitle;
    this.inputLayout = inputLayout;
    this.inputPositionLayout = inputPositionLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent and without parent-derived layout params.
   */
  @NonNull
  public static FragmentEditVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null for
    // the addView below to succeed.
    View root = inflater.inflate(R.layout.fragment_edit_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup decides which id is reported: if both text fields were missing, the position
   * description's id would be named, since it is checked first.
   */
  @NonNull
  public static FragmentEditVacancyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_position_desc;
      TextInputEditText etPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (etPositionDesc == null) {
        break missingId;
      }

      id = R.id.et_vacancy_title;
      TextInputEditText etVacancyTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVacancyTitle == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_position_layout;
      TextInputLayout inputPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPositionLayout == null) {
        break missingId;
      }

      // The cast to ScrollView happens last, so a wrong root type only shows up once all four
      // children are found.
      return new FragmentEditVacancyBinding((ScrollView) rootView, etPositionDesc, etVacancyTitle,
          inputLayout, inputPositionLayout);
    }
    // id still holds the value set just before the failing lookup, and it is resolved to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
