/*
 * Inflates the activity_field_language_row layout, or takes a root that is already inflated, and
 * keeps typed references to its ConstraintLayout root and eight children. The children are three
 * TextInputLayout fields, two TextInputEditText fields, a SwitchCompat, an
 * AppCompatAutoCompleteTextView and a nested ConstraintLayout. inflate always hands the new view
 * to bind, which looks each child up by id in a fixed order and builds the binding only if every
 * child is found. A missing child ends bind with a NullPointerException naming its id, so no field
 * of a returned binding is null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFieldLanguageRowBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id inside the root, so it is a separate object from rootView even though both
   * are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cvLayoutLanguageUrl;

  @NonNull
  public final TextInputEditText etLngUrl;

  @NonNull
  public final TextInputEditText etxtlanguage;

  @NonNull
  public final TextInputLayout fieldlanguagelayout;

  @NonNull
  public final SwitchCompat languageswitch;

  @NonNull
  public final TextInputLayout layoutLngUrl;

  @NonNull
  public final AppCompatAutoCompleteTextView lngType;

  @NonNull
  public final TextInputLayout txtInputLayoutUrl;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private ActivityFieldLanguageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvLayoutLanguageUrl, @NonNull TextInputEditText etLngUrl,
      @NonNull TextInputEditText etxtlanguage, @NonNull TextInputLayout fieldlanguagelayout,
      @NonNull SwitchCompat languageswitch, @NonNull TextInputLayout layoutLngUrl,
      @NonNull AppCompatAutoCompleteTextView lngType, @NonNull TextInputLayout txtInputLayoutUrl) {
    this.rootView = rootView;
    this.cvLayoutLanguageUrl = cvLayoutLanguageUrl;
    this.etLngUrl = etLngUrl;
    this.etxtlanguage = etxtlanguage;
    this.fieldlanguagelayout = fieldlanguagelayout;
    this.languageswitch = languageswitch;
    this.layoutLngUrl = layoutLngUrl;
    this.lngType = lngType;
    this.txtInputLayoutUrl = txtInputLayoutUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldLanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldLanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so a true value with a null
    // parent throws a NullPointerException there. With attachToParent false, parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.activity_field_language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldLanguageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eight ids are tried from cvLayoutLanguageUrl to txtInputLayoutUrl. If languageswitch is
    // the first absent view, id is R.id.languageswitch when the block is left, and layoutLngUrl,
    // lngType and txtInputLayoutUrl are never searched.
    missingId: {
      id = R.id.cvLayoutLanguageUrl;
      ConstraintLayout cvLayoutLanguageUrl = ViewBindings.findChildViewById(rootView, id);
      if (cvLayoutLanguageUrl == null) {
        break missingId;
      }

      id = R.id.etLngUrl;
      TextInputEditText etLngUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLngUrl == null) {
        break missingId;
      }

      id = R.id.etxtlanguage;
      TextInputEditText etxtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (etxtlanguage == null) {
        break missingId;
      }

      id = R.id.fieldlanguagelayout;
      TextInputLayout fieldlanguagelayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldlanguagelayout == null) {
        break missingId;
      }

      id = R.id.languageswitch;
      SwitchCompat languageswitch = ViewBindings.findChildViewById(rootView, id);
      if (languageswitch == null) {
        break missingId;
      }

      id = R.id.layoutLngUrl;
      TextInputLayout layoutLngUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutLngUrl == null) {
        break missingId;
      }

      id = R.id.lngType;
      AppCompatAutoCompleteTextView lngType = ViewBindings.findChildViewById(rootView, id);
      if (lngType == null) {
        break missingId;
      }

      id = R.id.txtInputLayoutUrl;
      TextInputLayout txtInputLayoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayoutUrl == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout fails with ClassCastException
      // only when all eight children exist.
      return new ActivityFieldLanguageRowBinding((ConstraintLayout) rootView, cvLayoutLanguageUrl,
          etLngUrl, etxtlanguage, fieldlanguagelayout, languageswitch, layoutLngUrl, lngType,
          txtInputLayoutUrl);
    }
    // Produces a message such as "Missing required view with ID:
    // com.belralor.lormetra:id/etLngUrl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
