/*
 * Connects the activity's annotated fields and handlers to its views, and undoes that in unbind.
 * The constructor looks up each required view by id and casts it into the target's field. It adds
 * debounced click listeners on country and Save that call onClickListener, and TextWatchers on
 * country, code and number that call onTextChanged. Views and watchers are kept so unbind can
 * detach exactly what was added. unbind may run once; a second call throws IllegalStateException.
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

public class AddEditPhoneContactActivity_ViewBinding implements Unbinder {
  private AddEditPhoneContactActivity target;

  /**
   * The views and watcher instances are stored so unbind removes the very listeners added here.
   */
  private View etCountryView;

  private TextWatcher etCountryTextWatcher;

  private View etCodeView;

  private TextWatcher etCodeTextWatcher;

  private View etNumberView;

  private TextWatcher etNumberTextWatcher;

  private View btnSaveView;

  /**
   * The window's decor view is the root for every id lookup.
   */
  public AddEditPhoneContactActivity_ViewBinding(AddEditPhoneContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEditPhoneContactActivity_ViewBinding(final AddEditPhoneContactActivity target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.actLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLabel, "field 'actLabel'", AppCompatAutoCompleteTextView.class);
    // etCountry gets both a click listener and a text watcher, one for each of the two methods
    // named in the lookup message.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etCountry, "field 'etCountry', method 'onClickListener', and method 'onTextChanged'");
    target.etCountry = Utils.castView(view, com.belralor.lormetra.R.id.etCountry, "field 'etCountry'", TextInputEditText.class);
    etCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Only onTextChanged forwards to the activity; the before and after callbacks are empty.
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
    // etCode gets only a text watcher, so a click on it calls no activity method.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etCode, "field 'etCode' and method 'onTextChanged'");
    target.etCode = Utils.castView(view, com.belralor.lormetra.R.id.etCode, "field 'etCode'", TextInputEditText.class);
    etCodeView = view;
    etCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etNumber, "field 'etNumber' and method 'onTextChanged'");
    target.etNumber = Utils.castView(view, com.belralor.lormetra.R.id.etNumber, "field 'etNumber'", TextInputEditText.class);
    etNumberView = view;
    etNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNumberTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Save clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before
    // they reach onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditPhoneContactActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.actLabel = null;
    target.etCountry = null;
    target.etCode = null;
    target.etNumber = null;
    target.btnSave = null;

    // Click listeners are cleared only on country and Save, the two views that received one; code
    // and number lose only their watchers.
    etCountryView.setOnClickListener(null);
    ((TextView) etCountryView).removeTextChangedListener(etCountryTextWatcher);
    etCountryTextWatcher = null;
    etCountryView = null;
    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    ((TextView) etNumberView).removeTextChangedListener(etNumberTextWatcher);
    etNumberTextWatcher = null;
    etNumberView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
