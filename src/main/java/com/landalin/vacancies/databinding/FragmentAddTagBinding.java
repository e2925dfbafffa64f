/*
 * Binds the two child views of the fragment_add_tag layout, an EditText and a RecyclerView under a
 * LinearLayout root, to public final fields. An instance comes from either inflate overload or
 * from a direct call to bind. bind returns only when both ids are found; otherwise it throws with
 * the name of the missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTagName;

  @NonNull
  public final RecyclerView rcTagsColor;

  private FragmentAddTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etTagName,
      @NonNull RecyclerView rcTagsColor) {
    this.rootView = rootView;
    this.etTagName = etTagName;
    this.rcTagsColor = rcTagsColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root afterwards, so bind
    // receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTagBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // etTagName is checked first, so when both views are missing the message names
      // R.id.et_tag_name.
      id = R.id.et_tag_name;
      EditText etTagName = ViewBindings.findChildViewById(rootView, id);
      if (etTagName == null) {
        break missingId;
      }

      id = R.id.rc_tags_color;
      RecyclerView rcTagsColor = ViewBindings.findChildViewById(rootView, id);
      if (rcTagsColor == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and is reached only when both lookups
      // succeeded.
      return new FragmentAddTagBinding((LinearLayout) rootView, etTagName, rcTagsColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
