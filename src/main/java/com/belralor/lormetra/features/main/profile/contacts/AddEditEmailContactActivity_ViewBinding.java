/*
 * Binds the email-contact activity's views into its fields. It forwards text changes in the email
 * field to the activity's onTextChanged and clicks on Save to its onClickListener. The constructor
 * must run before the activity uses any bound field. Unbind nulls all fields, removes the text
 * watcher and the click listener, and throws if called a second time.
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

public class AddEditEmailContactActivity_ViewBinding implements Unbinder {
 private AddEditEmailContactActivity target;

 /**
  * The email view and its watcher are kept so unbind can remove exactly the watcher this binding
  * added.
  */
 private View etEmailView;

 private TextWatcher etEmailTextWatcher;

 private View btnSaveView;

 public AddEditEmailContactActivity_ViewBinding(AddEditEmailContactActivity target) {
   this(target, target.getWindow().getDecorView());
 }

 public AddEditEmailContactActivity_ViewBinding(final AddEditEmailContactActivity target,
     View source) {
   this.target = target;

   View view;
   target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
   target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
   target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
   target.actLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLabel, "field 'actLabel'", AppCompatAutoCompleteTextView.class);
   target.iplEmail = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplEmail, "field 'iplEmail'", TextInputLayout.class);
   view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
   target.etEmail = Utils.castView(view, com.belralor.lormetra.R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
   etEmailView = view;
   // Only onTextChanged forwards to the activity, passing the changed text; the before and after
   // callbacks are left empty.
   etEmailTextWatcher = new TextWatcher() {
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
   ((TextView) view).addTextChangedListener(etEmailTextWatcher);
   // Save's click goes through the debouncing wrapper to the same onClickListener, which the
   // activity switches on by view id.
   view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
   target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
   btnSaveView = view;
   view.setOnClickListener(new DebouncingOnClickListener() {
     @Override
     public void doClick(View clickedView) {
       target.onClickListener(clickedView);
     }
   });
 }

 @Override
 public void unbind() {
   AddEditEmailContactActivity target = this.target;
   // Nulling target first makes a second unbind fail here instead of touching released views.
   if (target == null) throw new IllegalStateException("Bindings already cleared.");
   this.target = null;

   target.llParent = null;
   target.tvToolbarTitle = null;
   target.ibToolbarBack = null;
   target.actLabel = null;
   target.iplEmail = null;
   target.etEmail = null;
   target.btnSave = null;

   ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
   // The watcher is detached from the email view on the preceding line before both references are
   // dropped, so later edits no longer reach the activity.
   etEmailTextWatcher = null;
   etEmailView = null;
   btnSaveView.setOnClickListener(null);
   btnSaveView = null;
 }
}
