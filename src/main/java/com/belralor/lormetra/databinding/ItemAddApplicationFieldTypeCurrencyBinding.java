/*
 * Binds a currency input row whose root is a LinearLayout holding a click-area button, two
 * TextInputEditText fields, a MaterialSpinnerxxx, a label text view and two TextInputLayout
 * wrappers. Both inflate overloads end in bind, which resolves each child by id in a fixed order
 * and returns only once all seven are found, so every public view field is non-null after
 * construction. A missing child makes bind throw a NullPointerException that names the child.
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
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemAddApplicationFieldTypeCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClickArea;

  @NonNull
  public final TextInputEditText etCurrency;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final MaterialSpinnerxxx msCurrency;

  @NonNull
  public final AppCompatTextView tValueLabel;

  @NonNull
  public final TextInputLayout tilFieldCurrencyLabel;

  @NonNull
  public final TextInputLayout tilFieldLabel;

  private ItemAddApplicationFieldTypeCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClickArea, @NonNull TextInputEditText etCurrency,
      @NonNull TextInputEditText etValue, @NonNull MaterialSpinnerxxx msCurrency,
      @NonNull AppCompatTextView tValueLabel, @NonNull TextInputLayout tilFieldCurrencyLabel,
      @NonNull TextInputLayout tilFieldLabel) {
    this.rootView = rootView;
    this.btnClickArea = btnClickArea;
    this.etCurrency = etCurrency;
    this.etValue = etValue;
    this.msCurrency = msCurrency;
    this.tValueLabel = tValueLabel;
    this.tilFieldCurrencyLabel = tilFieldCurrencyLabel;
    this.tilFieldLabel = tilFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddApplicationFieldTypeCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddApplicationFieldTypeCurrencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for parent without
    // adding it; the optional add follows, and attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_add_application_field_type_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddApplicationFieldTypeCurrencyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first missing view for the
    // error message.
    int id;
    // The labeled block turns each null lookup into a jump to the error path; only a run in which
    // all seven lookups succeed reaches the return.
    missingId: {
      id = R.id.btnClickArea;
      AppCompatButton btnClickArea = ViewBindings.findChildViewById(rootView, id);
      if (btnClickArea == null) {
        break missingId;
      }

      id = R.id.etCurrency;
      TextInputEditText etCurrency = ViewBindings.findChildViewById(rootView, id);
      if (etCurrency == null) {
        break missingId;
      }

      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.msCurrency;
      // The lookup result is cast to MaterialSpinnerxxx on assignment, so a view with id
      // msCurrency of another class throws ClassCastException instead of breaking out.
      MaterialSpinnerxxx msCurrency = ViewBindings.findChildViewById(rootView, id);
      if (msCurrency == null) {
        break missingId;
      }

      id = R.id.tValueLabel;
      AppCompatTextView tValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tValueLabel == null) {
        break missingId;
      }

      id = R.id.tilFieldCurrencyLabel;
      TextInputLayout tilFieldCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilFieldCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tilFieldLabel;
      TextInputLayout tilFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilFieldLabel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAddApplicationFieldTypeCurrencyBinding((LinearLayout) rootView, btnClickArea,
          etCurrency, etValue, msCurrency, tValueLabel, tilFieldCurrencyLabel, tilFieldLabel);
    }
    // Example: with btnClickArea, etCurrency and etValue present but msCurrency absent, id still
    // equals R.id.msCurrency, so the message ends with that view's full resource name and the
    // three later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
