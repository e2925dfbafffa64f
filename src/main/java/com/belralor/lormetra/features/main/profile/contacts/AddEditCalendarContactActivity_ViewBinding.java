/*
 * Binds the calendar-contact activity's views from its layout into the activity's fields. It also
 * routes clicks on the import and save buttons to the activity's single onClickListener. The
 * constructor must run before the activity touches any bound field. Unbind clears every field and
 * both click listeners, and a second unbind throws.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class AddEditCalendarContactActivity_ViewBinding implements Unbinder {
 /**
  * Activity being bound. Unbind sets this to null, which is how a repeated unbind is detected.
  */
 private AddEditCalendarContactActivity target;

 /**
  * Raw view references are kept so unbind can detach the click listeners after the typed fields on
  * the activity have already been nulled.
  */
 private View btnImportCalendarMsView;

 private View btnSaveView;

 public AddEditCalendarContactActivity_ViewBinding(AddEditCalendarContactActivity target) {
   // Binding against the window's decor view lets every id in the activity's content be found
   // without the caller passing a root view.
   this(target, target.getWindow().getDecorView());
 }

 public AddEditCalendarContactActivity_ViewBinding(final AddEditCalendarContactActivity target,
     View source) {
   this.target = target;

   View view;
   // Each required lookup throws, naming the field, if the id is missing or the view has another
   // type, so the layout must contain all of these views.
   target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
   target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
   target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
   target.actLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLabel, "field 'actLabel'", AppCompatAutoCompleteTextView.class);
   view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnImportCalendarMs, "field 'btnImportCalendarMs' and method 'onClickListener'");
   target.btnImportCalendarMs = Utils.castView(view, com.belralor.lormetra.R.id.btnImportCalendarMs, "field 'btnImportCalendarMs'", LinearLayout.class);
   btnImportCalendarMsView = view;
   // Both buttons share the activity's onClickListener, which tells them apart by the clicked
   // view's id. The debouncing wrapper drops repeat clicks that arrive too close together.
   view.setOnClickListener(new DebouncingOnClickListener() {
     @Override
     public void doClick(View clickedView) {
       target.onClickListener(clickedView);
     }
   });
   target.tvAccountLinkedStatusMs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvAccountLinkedStatusMs, "field 'tvAccountLinkedStatusMs'", TextView.class);
   target.ivAccountLinkedStatusMs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivAccountLinkedStatusMs, "field 'ivAccountLinkedStatusMs'", ImageView.class);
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
   AddEditCalendarContactActivity target = this.target;
   if (target == null) throw new IllegalStateException("Bindings already cleared.");
   this.target = null;

   target.llParent = null;
   target.tvToolbarTitle = null;
   target.ibToolbarBack = null;
   target.actLabel = null;
   target.btnImportCalendarMs = null;
   target.tvAccountLinkedStatusMs = null;
   target.ivAccountLinkedStatusMs = null;
   target.btnSave = null;

   // Clearing the listeners means the views no longer hold the anonymous classes that capture the
   // activity.
   btnImportCalendarMsView.setOnClickListener(null);
   btnImportCalendarMsView = null;
   btnSaveView.setOnClickListener(null);
   btnSaveView = null;
 }
}
