/*
 * Binds the activity's views and UI callbacks using ButterKnife. The constructor finds each
 * required view under the given root, assigns it to a field on the activity, and wires up
 * listeners. Clicks on the country field and on the two buttons go to the activity's
 * onClickListener through debouncing listeners. Text changes in the four address fields go to the
 * activity's onTextChanged. The binding keeps the exact views and watcher instances it attached so
 * that unbind can detach them and clear the activity's fields; unbind works only once.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditLocationContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to tell that the bindings were already cleared.
   */
  private AddEditLocationContactActivity target;

  /**
   * Each listened-to view is kept next to its watcher because removeTextChangedListener needs the
   * same watcher instance that was added; a new watcher would leave the original attached.
   */
  private View etCountryView;

  private TextWatcher etCountryTextWatcher;

  private View etCityView;

  private TextWatcher etCityTextWatcher;

  private View etAddressView;

  private TextWatcher etAddressTextWatcher;

  private View etPostalCodeView;

  private TextWatcher etPostalCodeTextWatcher;

  private View btnSaveView;

  private View btnSelectLocationView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content; the layout must already be set on the activity.
   */
  public AddEditLocationContactActivity_ViewBinding(AddEditLocationContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEditLocationContactActivity_ViewBinding(final AddEditLocationContactActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is absent or the view has another type. The ids come from two different R
    // classes, so a renamed layout id must match the class referenced on its line.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.actLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLabel, "field 'actLabel'", AppCompatAutoCompleteTextView.class);
    target.iplCountry = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplCountry, "field 'iplCountry'", TextInputLayout.class);
    // The country field gets both a click listener and a text watcher, so the description names
    // the field and both target methods for the failure message.
    view = Utils.findRequiredView(source, R.id.etCountry, "field 'etCountry', method 'onClickListener', and method 'onTextChanged'");
    target.etCountry = Utils.castView(view, R.id.etCountry, "field 'etCountry'", TextInputEditText.class);
    etCountryView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been handled, so a double tap calls onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Only onTextChanged forwards anything, and it passes just the new text. The target cannot
    // tell which of the four fields changed from the argument alone.
    etCountryTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCountryTextWatcher);
    target.iplCity = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplCity, "field 'iplCity'", TextInputLayout.class);
    // Unlike the country field, the city, address and postal code fields get only a text watcher
    // and no click listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etCity, "field 'etCity' and method 'onTextChanged'");
    target.etCity = Utils.castView(view, com.belralor.lormetra.R.id.etCity, "field 'etCity'", TextInputEditText.class);
    etCityView = view;
    etCityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCityTextWatcher);
    target.iplAddress = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplAddress, "field 'iplAddress'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etAddress, "field 'etAddress' and method 'onTextChanged'");
    target.etAddress = Utils.castView(view, com.belralor.lormetra.R.id.etAddress, "field 'etAddress'", TextInputEditText.class);
    etAddressView = view;
    etAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etAddressTextWatcher);
    target.iplPostalCode = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplPostalCode, "field 'iplPostalCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etPostalCode, "field 'etPostalCode' and method 'onTextChanged'");
    target.etPostalCode = Utils.castView(view, com.belralor.lormetra.R.id.etPostalCode, "field 'etPostalCode'", TextInputEditText.class);
    etPostalCodeView = view;
    etPostalCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPostalCodeTextWatcher);
    // Both buttons and the country field share one click handler, so the target must use the
    // clicked view to decide what to do.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSelectLocation, "field 'btnSelectLocation' and method 'onClickListener'");
    target.btnSelectLocation = Utils.castView(view, com.belralor.lormetra.R.id.btnSelectLocation, "field 'btnSelectLocation'", Button.class);
    btnSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  /**
   * Call this when the activity is destroyed so the activity's fields and the listeners no longer
   * refer to each other.
   */
  @Override
  public void unbind() {
    AddEditLocationContactActivity target = this.target;
    // A second call reaches this check with null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree; code that touches
    // these fields after unbind will see null.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.actLabel = null;
    target.iplCountry = null;
    target.etCountry = null;
    target.iplCity = null;
    target.etCity = null;
    target.iplAddress = null;
    target.etAddress = null;
    target.iplPostalCode = null;
    target.etPostalCode = null;
    target.btnSave = null;
    target.btnSelectLocation = null;

    // Only the views that got a click listener have it cleared here, which is why the city,
    // address and postal code fields are only unwatched.
    etCountryView.setOnClickListener(null);
    ((TextView) etCountryView).removeTextChangedListener(etCountryTextWatcher);
    // Watcher and view references are nulled after removal so the binding itself no longer holds
    // the view tree.
    etCountryTextWatcher = null;
    etCountryView = null;
    ((TextView) etCityView).removeTextChangedListener(etCityTextWatcher);
    etCityTextWatcher = null;
    etCityView = null;
    ((TextView) etAddressView).removeTextChangedListener(etAddressTextWatcher);
    etAddressTextWatcher = null;
    etAddressView = null;
    ((TextView) etPostalCodeView).removeTextChangedListener(etPostalCodeTextWatcher);
    etPostalCodeTextWatcher = null;
    etPostalCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSelectLocationView.setOnClickListener(null);
    btnSelectLocationView = null;
  }
}
