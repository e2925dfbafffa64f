/*
 * Binds the add-comment layout, a TextInputEditText and its TextInputLayout under a RelativeLayout
 * root. inflate builds the tree and passes the root to bind. bind finds both views by id and
 * throws a NullPointerException with the resource name if either is absent.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class FragmentVacancyAddCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputLayout inputLayout;

  private FragmentVacancyAddCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etComment, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root. The parent only supplies layout params,
    // and addView below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_vacancy_add_comment, parent, false);
    // This needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyAddCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the absent view. If
    // et_comment is absent, the message names et_comment and input_layout is never checked.
    missingId: {
      id = R.id.et_comment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVacancyAddCommentBinding((RelativeLayout) rootView, etComment, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
