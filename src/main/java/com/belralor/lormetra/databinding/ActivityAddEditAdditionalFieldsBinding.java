/*
 * Holds typed references to the views of the activity_add_edit_additional_fields layout, whose
 * LinearLayout root is also exposed as llParent. The views include an auto-complete text view
 * (actType), field-name and default-value inputs, the container clSingleMultiFieldsCont, a
 * RecyclerView, and add/update and delete buttons. Either inflate overload builds the tree and
 * calls bind. bind resolves eleven IDs in a fixed order and builds the binding only when all of
 * them are present; the object holds nothing beyond these view references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddEditAdditionalFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actType;

  @NonNull
  public final AppCompatTextView btnAddMoreValues;

  @NonNull
  public final AppCompatButton btnAddUpdate;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final ConstraintLayout clSingleMultiFieldsCont;

  /**
   * The edit text and its TextInputLayout below are looked up separately, so both IDs must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etDefaultValueTextDate;

  @NonNull
  public final TextInputEditText etFieldName;

  @NonNull
  public final TextInputLayout iplDefaultValueTextDate;

  @NonNull
  public final TextInputLayout iplFieldName;

  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * The same LinearLayout as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvAdditionalFields;

  private ActivityAddEditAdditionalFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actType,
      @NonNull AppCompatTextView btnAddMoreValues, @NonNull AppCompatButton btnAddUpdate,
      @NonNull AppCompatButton btnDelete, @NonNull ConstraintLayout clSingleMultiFieldsCont,
      @NonNull TextInputEditText etDefaultValueTextDate, @NonNull TextInputEditText etFieldName,
      @NonNull TextInputLayout iplDefaultValueTextDate, @NonNull TextInputLayout iplFieldName,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvAdditionalFields) {
    this.rootView = rootView;
    this.actType = actType;
    this.btnAddMoreValues = btnAddMoreValues;
    this.btnAddUpdate = btnAddUpdate;
    this.btnDelete = btnDelete;
    this.clSingleMultiFieldsCont = clSingleMultiFieldsCont;
    this.etDefaultValueTextDate = etDefaultValueTextDate;
    this.etFieldName = etFieldName;
    this.iplDefaultValueTextDate = iplDefaultValueTextDate;
    this.iplFieldName = iplFieldName;
    this.llBottomButtons = llBottomButtons;
    this.llParent = llParent;
    this.rvAdditionalFields = rvAdditionalFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below so the returned
    // root is the layout's own view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_edit_additional_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditAdditionalFieldsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break can follow any of the eleven lookups. Because id is assigned just before each
    // lookup, it always names the view that was missing.
    missingId: {
      id = R.id.actType;
      AppCompatAutoCompleteTextView actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.btnAddMoreValues;
      AppCompatTextView btnAddMoreValues = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreValues == null) {
        break missingId;
      }

      id = R.id.btnAddUpdate;
      AppCompatButton btnAddUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUpdate == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clSingleMultiFieldsCont;
      ConstraintLayout clSingleMultiFieldsCont = ViewBindings.findChildViewById(rootView, id);
      if (clSingleMultiFieldsCont == null) {
        break missingId;
      }

      id = R.id.etDefaultValueTextDate;
      TextInputEditText etDefaultValueTextDate = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultValueTextDate == null) {
        break missingId;
      }

      id = R.id.etFieldName;
      TextInputEditText etFieldName = ViewBindings.findChildViewById(rootView, id);
      if (etFieldName == null) {
        break missingId;
      }

      id = R.id.iplDefaultValueTextDate;
      TextInputLayout iplDefaultValueTextDate = ViewBindings.findChildViewById(rootView, id);
      if (iplDefaultValueTextDate == null) {
        break missingId;
      }

      id = R.id.iplFieldName;
      TextInputLayout iplFieldName = ViewBindings.findChildViewById(rootView, id);
      if (iplFieldName == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it needs no null check and cannot break
      // out. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llParent = (LinearLayout) rootView;

      // The last lookup, so a missing rvAdditionalFields is reported only after all ten earlier
      // views have been found.
      id = R.id.rvAdditionalFields;
      RecyclerView rvAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalFields == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Several share a type (two AppCompatButtons,
      // two TextInputEditTexts, two TextInputLayouts, two LinearLayouts), so swapping them would
      // still compile but would point fields at the wrong views.
      return new ActivityAddEditAdditionalFieldsBinding((LinearLayout) rootView, actType,
          btnAddMoreValues, btnAddUpdate, btnDelete, clSingleMultiFieldsCont, etDefaultValueTextDate,
          etFieldName, iplDefaultValueTextDate, iplFieldName, llBottomButtons, llParent,
          rvAdditionalFields);
    }
    // Example: if actType through btnAddUpdate exist but btnDelete does not, id is R.id.btnDelete,
    // the remaining seven views are never looked up and the message names btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
