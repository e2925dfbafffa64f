/*
 * Gives typed access to the custom_language layout, a CardView holding an Arabic row and an
 * English row, each with its own checked image. inflate builds the tree and may attach it to a
 * parent before handing the root to bind. bind looks up the four children by id, in a fixed order.
 * It throws for the first one absent, so a returned binding has no null field.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class CustomLanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArabicChecked;

  @NonNull
  public final ImageView ivEnglishChecked;

  @NonNull
  public final LinearLayout linearArabic;

  @NonNull
  public final LinearLayout linearEnglish;

  /**
   * Private, so instances come only from bind, after every child lookup succeeded. The two
   * ImageViews and the two LinearLayouts share types, so their argument order must match the call
   * in bind.
   */
  private CustomLanguageBinding(@NonNull CardView rootView, @NonNull ImageView ivArabicChecked,
      @NonNull ImageView ivEnglishChecked, @NonNull LinearLayout linearArabic,
      @NonNull LinearLayout linearEnglish) {
    this.rootView = rootView;
    this.ivArabicChecked = ivArabicChecked;
    this.ivEnglishChecked = ivEnglishChecked;
    this.linearArabic = linearArabic;
    this.linearEnglish = linearEnglish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the CardView root itself, which bind needs. A parent, if given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_language, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order and stop at the first null. With iv_english_checked and
    // linear_arabic both missing, the message names iv_english_checked alone.
    missingId: {
      id = R.id.iv_arabic_checked;
      ImageView ivArabicChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivArabicChecked == null) {
        break missingId;
      }

      id = R.id.iv_english_checked;
      ImageView ivEnglishChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishChecked == null) {
        break missingId;
      }

      id = R.id.linear_arabic;
      LinearLayout linearArabic = ViewBindings.findChildViewById(rootView, id);
      if (linearArabic == null) {
        break missingId;
      }

      id = R.id.linear_english;
      LinearLayout linearEnglish = ViewBindings.findChildViewById(rootView, id);
      if (linearEnglish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even after all four
      // children were found.
      return new CustomLanguageBinding((CardView) rootView, ivArabicChecked, ivEnglishChecked,
          linearArabic, linearEnglish);
    }
    // Reached only through a break. id holds the failed lookup, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
