/*
 * Holds typed references to the views of the activity_select_language layout, so callers do not
 * have to look up ids again. Callers get an instance from inflate, which inflates the layout and
 * passes the new root to bind, or they call bind directly on a view that is already inflated. bind
 * finds each required child in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Every field is final and is set once by the private constructor, and only
 * bind calls that constructor.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; llParent refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actLanguage;

  @NonNull
  public final AppCompatButton btnaddlanguage;

  @NonNull
  public final AppCompatButton btnaddlanguageinner;

  @NonNull
  public final TextInputLayout iplSelectLanguage;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayoutCompat llbuttonlayout;

  @NonNull
  public final LinearLayout llemptyscreen;

  @NonNull
  public final RecyclerView rvlanguages;

  private ActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actLanguage, @NonNull AppCompatButton btnaddlanguage,
      @NonNull AppCompatButton btnaddlanguageinner, @NonNull TextInputLayout iplSelectLanguage,
      @NonNull LinearLayout llParent, @NonNull LinearLayoutCompat llbuttonlayout,
      @NonNull LinearLayout llemptyscreen, @NonNull RecyclerView rvlanguages) {
    this.rootView = rootView;
    this.actLanguage = actLanguage;
    this.btnaddlanguage = btnaddlanguage;
    this.btnaddlanguageinner = btnaddlanguageinner;
    this.iplSelectLanguage = iplSelectLanguage;
    this.llParent = llParent;
    this.llbuttonlayout = llbuttonlayout;
    this.llemptyscreen = llemptyscreen;
    this.rvlanguages = rvlanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater take layout parameters from
    // parent; attaching happens separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the one-argument inflate passes null and false, so it never gets here
    // with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so the message names the first absent view. For example,
    // if actLanguage is found but btnaddlanguage is not, id still holds R.id.btnaddlanguage when
    // the block is left.
    missingId: {
      id = R.id.actLanguage;
      AppCompatAutoCompleteTextView actLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actLanguage == null) {
        break missingId;
      }

      id = R.id.btnaddlanguage;
      AppCompatButton btnaddlanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnaddlanguage == null) {
        break missingId;
      }

      id = R.id.btnaddlanguageinner;
      AppCompatButton btnaddlanguageinner = ViewBindings.findChildViewById(rootView, id);
      if (btnaddlanguageinner == null) {
        break missingId;
      }

      id = R.id.iplSelectLanguage;
      TextInputLayout iplSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iplSelectLanguage == null) {
        break missingId;
      }

      // llParent is the root itself, so it needs no lookup and no change to id; a root that is not
      // a LinearLayout fails here with a ClassCastException rather than the missing-view message.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llbuttonlayout;
      LinearLayoutCompat llbuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (llbuttonlayout == null) {
        break missingId;
      }

      id = R.id.llemptyscreen;
      LinearLayout llemptyscreen = ViewBindings.findChildViewById(rootView, id);
      if (llemptyscreen == null) {
        break missingId;
      }

      id = R.id.rvlanguages;
      RecyclerView rvlanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvlanguages == null) {
        break missingId;
      }

      return new ActivitySelectLanguageBinding((LinearLayout) rootView, actLanguage,
          btnaddlanguage, btnaddlanguageinner, iplSelectLanguage, llParent, llbuttonlayout,
          llemptyscreen, rvlanguages);
    }
    // This is reached only through a break, so id names the missing view, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
