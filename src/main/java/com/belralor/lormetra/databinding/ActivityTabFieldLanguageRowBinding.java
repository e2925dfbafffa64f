/*
 * Gives typed access to the six required views of the activity_tab_field_language_row layout,
 * whose root is a LinearLayoutCompat: two text inputs, an image, a switch, a text-input container
 * and a label. inflate creates the tree and passes its root to bind. bind finds each child by id
 * and hands them to the private constructor. An instance is complete once built, and getRoot
 * returns the row's root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTabFieldLanguageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText etxtlanguage;

  @NonNull
  public final TextInputEditText etxtlanguageSimple;

  @NonNull
  public final AppCompatImageView ivtabicon;

  @NonNull
  public final SwitchCompat languagesenablewitch;

  @NonNull
  public final TextInputLayout layoutLngUrl;

  @NonNull
  public final AppCompatTextView txttabname;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityTabFieldLanguageRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText etxtlanguage, @NonNull TextInputEditText etxtlanguageSimple,
      @NonNull AppCompatImageView ivtabicon, @NonNull SwitchCompat languagesenablewitch,
      @NonNull TextInputLayout layoutLngUrl, @NonNull AppCompatTextView txttabname) {
    this.rootView = rootView;
    this.etxtlanguage = etxtlanguage;
    this.etxtlanguageSimple = etxtlanguageSimple;
    this.ivtabicon = ivtabicon;
    this.languagesenablewitch = languagesenablewitch;
    this.layoutLngUrl = layoutLngUrl;
    this.txttabname = txttabname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabFieldLanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater make fitting layout params; attaching is left to the explicit
   * addView because inflating with attach set to true would return the parent, not the row root
   * that bind expects.
   */
  @NonNull
  public static ActivityTabFieldLanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_field_language_row, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabFieldLanguageRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Children are checked in the order the fields are declared, and the first one absent ends the
    // search. Example: with etxtlanguage present and etxtlanguageSimple absent, the exception
    // names etxtlanguageSimple.
    missingId: {
      id = R.id.etxtlanguage;
      TextInputEditText etxtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (etxtlanguage == null) {
        break missingId;
      }

      id = R.id.etxtlanguageSimple;
      TextInputEditText etxtlanguageSimple = ViewBindings.findChildViewById(rootView, id);
      if (etxtlanguageSimple == null) {
        break missingId;
      }

      id = R.id.ivtabicon;
      AppCompatImageView ivtabicon = ViewBindings.findChildViewById(rootView, id);
      if (ivtabicon == null) {
        break missingId;
      }

      id = R.id.languagesenablewitch;
      SwitchCompat languagesenablewitch = ViewBindings.findChildViewById(rootView, id);
      if (languagesenablewitch == null) {
        break missingId;
      }

      id = R.id.layoutLngUrl;
      TextInputLayout layoutLngUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutLngUrl == null) {
        break missingId;
      }

      id = R.id.txttabname;
      AppCompatTextView txttabname = ViewBindings.findChildViewById(rootView, id);
      if (txttabname == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayoutCompat; another root type throws
      // ClassCastException here.
      return new ActivityTabFieldLanguageRowBinding((LinearLayoutCompat) rootView, etxtlanguage,
          etxtlanguageSimple, ivtabicon, languagesenablewitch, layoutLngUrl, txttabname);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
