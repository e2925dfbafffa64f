/*
 * Binds the add-new-channel layout to typed view references. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each required child by ID in a fixed order and calls the private constructor only after every
 * lookup succeeds, so every public field is non-null once an instance exists. The root itself is
 * exposed a second time as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddNewChannelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object in as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatTextView btnOneDrive;

  @NonNull
  public final AppCompatTextView btnVimeo;

  @NonNull
  public final AppCompatTextView btnYoutube;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputLayout tilLink;

  private ActivityAddNewChannelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatTextView btnOneDrive,
      @NonNull AppCompatTextView btnVimeo, @NonNull AppCompatTextView btnYoutube,
      @NonNull TextInputEditText etLink, @NonNull LinearLayout llParent,
      @NonNull TextInputLayout tilLink) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnOneDrive = btnOneDrive;
    this.btnVimeo = btnVimeo;
    this.btnYoutube = btnYoutube;
    this.etLink = etLink;
    this.llParent = llParent;
    this.tilLink = tilLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false, so the returned View is the layout root and not the
    // parent; attaching is done by hand next. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_new_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if etLink is absent, the first four lookups pass and the message names etLink.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnOneDrive;
      AppCompatTextView btnOneDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnOneDrive == null) {
        break missingId;
      }

      id = R.id.btnVimeo;
      AppCompatTextView btnVimeo = ViewBindings.findChildViewById(rootView, id);
      if (btnVimeo == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      AppCompatTextView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      // The root itself serves as llParent, so no lookup is needed. A root that is not a
      // LinearLayout makes this cast throw ClassCastException rather than the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tilLink;
      TextInputLayout tilLink = ViewBindings.findChildViewById(rootView, id);
      if (tilLink == null) {
        break missingId;
      }

      return new ActivityAddNewChannelBinding((LinearLayout) rootView, btnAdd, btnOneDrive,
          btnVimeo, btnYoutube, etLink, llParent, tilLink);
    }
    // getResourceName gives the full package:type/entry name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
