/*
 * Binds the item_resume_language layout's two CustomTextview children and its separator View to
 * non-null fields under a LinearLayout root. The inflate methods create the root and pass it to
 * bind. bind finds each child by ID in order and throws, naming the first one that is absent, so
 * the constructor only ever receives views that were found.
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

public final class ItemResumeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextview tvLanguageDesc;

  @NonNull
  public final CustomTextview tvLanguageName;

  @NonNull
  public final View vResumeLanguageSeparator;

  /**
   * Private; only bind calls it, once all three lookups have returned views.
   */
  private ItemResumeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextview tvLanguageDesc, @NonNull CustomTextview tvLanguageName,
      @NonNull View vResumeLanguageSeparator) {
    this.rootView = rootView;
    this.tvLanguageDesc = tvLanguageDesc;
    this.tvLanguageName = tvLanguageName;
    this.vResumeLanguageSeparator = vResumeLanguageSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ItemResumeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root; a true flag adds the root to parent in
    // the next step, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_resume_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If tv_language_desc and tv_language_name are found but v_resume_language_separator is not,
    // id holds the separator's ID when the block exits.
    missingId: {
      id = R.id.tv_language_desc;
      // A view at this ID that is not a CustomTextview throws ClassCastException on this
      // assignment.
      CustomTextview tvLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDesc == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      CustomTextview tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.v_resume_language_separator;
      View vResumeLanguageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vResumeLanguageSeparator == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemResumeLanguageBinding((LinearLayout) rootView, tvLanguageDesc, tvLanguageName,
          vResumeLanguageSeparator);
    }
    // Converts the saved ID into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
