/*
 * Connects EditProfileNameDialogFragment to its inflated layout. The constructor finds each view
 * by ID under source, stores the typed view in the fragment's field, and attaches listeners. These
 * forward close, done and cancel clicks to onClick, and text changes in both name fields to
 * onTextChanged. It keeps its own references to the views and watchers so unbind can detach
 * exactly what it attached. It must be constructed after the layout is inflated, and unbind may
 * run only once.
 */
package com.belralor.lormetra.features.main.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditProfileNameDialogFragment_ViewBinding implements Unbinder {
  private EditProfileNameDialogFragment target;

  /**
   * References kept only so unbind can remove the listeners; btnCancelView has no matching
   * fragment field because the fragment only handles its clicks.
   */
  private View btnCloseView;

  private View etFirstNameView;

  private TextWatcher etFirstNameTextWatcher;

  private View etLastNameView;

  private TextWatcher etLastNameTextWatcher;

  private View btnDoneView;

  private View btnCancelView;

  @UiThread
  public EditProfileNameDialogFragment_ViewBinding(final EditProfileNameDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the ID is missing from the
    // layout, so a layout that drops a view fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // The debouncing listener ignores a click delivered before its posted re-enable runs on the
    // main thread, so taps landing together reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iplFirstName = Utils.findRequiredViewAsType(source, R.id.iplFirstName, "field 'iplFirstName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etFirstName, "field 'etFirstName' and method 'onTextChanged'");
    target.etFirstName = Utils.castView(view, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
    etFirstNameView = view;
    // Only onTextChanged forwards; both field watchers call the same fragment method, which does
    // not use the text or tell the fields apart.
    etFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etFirstNameTextWatcher);
    target.iplLastName = Utils.findRequiredViewAsType(source, R.id.iplLastName, "field 'iplLastName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etLastName, "field 'etLastName' and method 'onTextChanged'");
    target.etLastName = Utils.castView(view, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    etLastNameView = view;
    etLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etLastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is bound for clicks only, as the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw before any view is touched.
    EditProfileNameDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.iplFirstName = null;
    target.etFirstName = null;
    target.iplLastName = null;
    target.etLastName = null;
    target.btnDone = null;

    // Listeners and watchers are detached before their references are dropped; removing the text
    // watchers stops later edits from calling onTextChanged, which would dereference the now-null
    // btnDone.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ((TextView) etFirstNameView).removeTextChangedListener(etFirstNameTextWatcher);
    etFirstNameTextWatcher = null;
    etFirstNameView = null;
    ((TextView) etLastNameView).removeTextChangedListener(etLastNameTextWatcher);
    etLastNameTextWatcher = null;
    etLastNameView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
