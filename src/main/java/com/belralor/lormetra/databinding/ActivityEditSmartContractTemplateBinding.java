/*
 * Holds typed references to twelve views of the activity_edit_smart_contract_template layout plus
 * its LinearLayout root. Callers get an instance from inflate, which builds the view tree and then
 * binds it, or from bind, which takes a tree that already exists. bind looks up each required
 * child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditSmartContractTemplateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the same root view for both this field
   * and llParent, so the two are one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddAdditionalField;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextInputEditText etContractTitle;

  @NonNull
  public final TextInputLayout iplContractTitle;

  @NonNull
  public final LinearLayout llAdditionalFieldsCont;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llMainFieldsCont;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it can never be reported missing
   * and always equals getRoot().
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSwitchActiveInActive;

  @NonNull
  public final RecyclerView rvAdditionalFields;

  @NonNull
  public final SwitchCompat switchActiveInactive;

  @NonNull
  public final AppCompatTextView tvActiveInactive;

  /**
   * Private, so every instance comes from bind, which has already checked each view argument for
   * null.
   */
  private ActivityEditSmartContractTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddAdditionalField, @NonNull AppCompatButton btnSave,
      @NonNull TextInputEditText etContractTitle, @NonNull TextInputLayout iplContractTitle,
      @NonNull LinearLayout llAdditionalFieldsCont, @NonNull LinearLayout llBottomButtons,
      @NonNull LinearLayout llMainFieldsCont, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llSwitchActiveInActive, @NonNull RecyclerView rvAdditionalFields,
      @NonNull SwitchCompat switchActiveInactive, @NonNull AppCompatTextView tvActiveInactive) {
    this.rootView = rootView;
    this.btnAddAdditionalField = btnAddAdditionalField;
    this.btnSave = btnSave;
    this.etContractTitle = etContractTitle;
    this.iplContractTitle = iplContractTitle;
    this.llAdditionalFieldsCont = llAdditionalFieldsCont;
    this.llBottomButtons = llBottomButtons;
    this.llMainFieldsCont = llMainFieldsCont;
    this.llParent = llParent;
    this.llSwitchActiveInActive = llSwitchActiveInActive;
    this.rvAdditionalFields = rvAdditionalFields;
    this.switchActiveInactive = switchActiveInactive;
    this.tvActiveInactive = tvActiveInactive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays unattached; the caller
   * must attach it.
   */
  @NonNull
  public static ActivityEditSmartContractTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false, so the inflater uses parent only to build
   * layout params and returns the layout's own root, which bind needs; attaching is done
   * afterwards by addView. When attachToParent is true, parent must be non-null or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityEditSmartContractTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_smart_contract_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, and the first absent one exits through the missingId
   * label; because id is assigned before each lookup, it still holds the failing id after the
   * break. Example: if btnAddAdditionalField and btnSave are found but etContractTitle is not, id
   * equals R.id.etContractTitle, the exception names it, and later views are never searched.
   */
  @NonNull
  public static ActivityEditSmartContractTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddAdditionalField;
      AppCompatTextView btnAddAdditionalField = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAdditionalField == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etContractTitle;
      TextInputEditText etContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (etContractTitle == null) {
        break missingId;
      }

      id = R.id.iplContractTitle;
      TextInputLayout iplContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (iplContractTitle == null) {
        break missingId;
      }

      id = R.id.llAdditionalFieldsCont;
      LinearLayout llAdditionalFieldsCont = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalFieldsCont == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.llMainFieldsCont;
      LinearLayout llMainFieldsCont = ViewBindings.findChildViewById(rootView, id);
      if (llMainFieldsCont == null) {
        break missingId;
      }

      // The root is reused rather than searched for. If the root is not a LinearLayout, this cast
      // throws ClassCastException instead of the missing-view exception, but only after the seven
      // earlier lookups have passed.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSwitchActiveInActive;
      LinearLayout llSwitchActiveInActive = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchActiveInActive == null) {
        break missingId;
      }

      id = R.id.rvAdditionalFields;
      RecyclerView rvAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalFields == null) {
        break missingId;
      }

      id = R.id.switchActiveInactive;
      SwitchCompat switchActiveInactive = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveInactive == null) {
        break missingId;
      }

      id = R.id.tvActiveInactive;
      AppCompatTextView tvActiveInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveInactive == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ActivityEditSmartContractTemplateBinding((LinearLayout) rootView,
          btnAddAdditionalField, btnSave, etContractTitle, iplContractTitle,
          llAdditionalFieldsCont, llBottomButtons, llMainFieldsCont, llParent,
          llSwitchActiveInActive, rvAdditionalFields, switchActiveInactive, tvActiveInactive);
    }
    // Turns the id into a resource name such as com.belralor.lormetra:id/btnSave. An id with no
    // resource entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
