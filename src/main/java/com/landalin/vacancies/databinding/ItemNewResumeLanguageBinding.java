/*
 * Holds direct references to the views of one language item: a description and a name text view
 * plus a separator view. The inflate overloads and bind share one path. bind resolves all three
 * ids in order and only then calls the private constructor, so a returned binding never carries a
 * null field. The root must be a LinearLayout.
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

public final class ItemNewResumeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextview tvLanguageDesc;

  @NonNull
  public final CustomTextview tvLanguageName;

  /**
   * Typed as plain View, so bind needs nothing from the separator beyond a matching id.
   */
  @NonNull
  public final View vResumeLanguageSeparator;

  private ItemNewResumeLanguageBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemNewResumeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewResumeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself rather than the
    // parent; the parent still supplies layout params, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_new_resume_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewResumeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run description, name, separator, and the first null one ends the block and leaves
    // its id for the error below.
    missingId: {
      id = R.id.tv_language_desc;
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

      return new ItemNewResumeLanguageBinding((LinearLayout) rootView, tvLanguageDesc, tvLanguageName,
          vResumeLanguageSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
