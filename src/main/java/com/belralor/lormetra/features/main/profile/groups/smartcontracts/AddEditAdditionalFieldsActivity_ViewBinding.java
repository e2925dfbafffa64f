/*
 * Connects an AddEditAdditionalFieldsActivity to its layout. The constructor finds each required
 * view, checks its type and stores it in the activity field. Three text fields get their own
 * TextWatcher that forwards only the new text to target.onTextChanged. Three buttons get debounced
 * listeners that forward to target.onClickListener. Each watched or clicked view is kept together
 * with its listener in private fields so unbind can remove exactly those instances. Because the
 * watchers are attached at bind time, any text the activity sets afterwards also reaches
 * onTextChanged.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditAdditionalFieldsActivity_ViewBinding implements Unbinder {
  private AddEditAdditionalFieldsActivity target;

  /**
   * Each view is paired with its watcher, because removeTextChangedListener needs the exact
   * watcher object that was added.
   */
  private View actTypeView;

  private TextWatcher actTypeWatcher;

  private View fieldNameView;

  private TextWatcher fieldNameWatcher;

  private View defaultDateView;

  private TextWatcher defaultDateWatcher;

  private View btnAddMoreView;

  private View btnAddUpdateView;

  private View btnDeleteView;

  /**
   * Uses the window's decor view, so the activity's content view must be set before binding or the
   * required lookups throw.
   */
  public AddEditAdditionalFieldsActivity_ViewBinding(AddEditAdditionalFieldsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEditAdditionalFieldsActivity_ViewBinding(final AddEditAdditionalFieldsActivity target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // Fetched untyped because the same view becomes both the actType field and the watcher's host;
    // castView then checks the type.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.actType, "field 'actType' and method 'onTextChanged'");
    target.actType = Utils.castView(view, com.belralor.lormetra.R.id.actType, "field 'actType'", AppCompatAutoCompleteTextView.class);
    actTypeView = view;
    // Only onTextChanged forwards, and it passes just the current text without start or count. The
    // other two callbacks do nothing.
    actTypeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // All three watchers call the same target method with only the text, so the activity
        // cannot tell from the arguments which field changed.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(actTypeWatcher);
    // The TextInputLayout wrapper is bound separately from its edit text.
    target.iplFieldName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplFieldName, "field 'iplFieldName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etFieldName, "field 'etFieldName' and method 'onTextChanged'");
    target.etFieldName = Utils.castView(view, com.belralor.lormetra.R.id.etFieldName, "field 'etFieldName'", TextInputEditText.class);
    fieldNameView = view;
    // Same forwarding as the actType watcher; a separate instance is needed so each can be removed
    // from its own view.
    fieldNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(fieldNameWatcher);
    target.iplDefaultValueTextDate = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplDefaultValueTextDate, "field 'iplDefaultValueTextDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDefaultValueTextDate, "field 'etDefaultValueTextDate' and method 'onTextChanged'");
    target.etDefaultValueTextDate = Utils.castView(view, com.belralor.lormetra.R.id.etDefaultValueTextDate, "field 'etDefaultValueTextDate'", TextInputEditText.class);
    defaultDateView = view;
    // Third watcher; it also forwards to target.onTextChanged, so typing in the default-value
    // field triggers the same handler.
    defaultDateWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(defaultDateWatcher);
    target.clSingleMultiFieldsCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.clSingleMultiFieldsCont, "field 'clSingleMultiFieldsCont'", ConstraintLayout.class);
    target.rvAdditionalFields = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAdditionalFields, "field 'rvAdditionalFields'", RecyclerView.class);
    // Declared as a TextView yet wired for clicks; any view type accepts the listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddMoreValues, "field 'btnAddMoreValues' and method 'onClickListener'");
    target.btnAddMoreValues = Utils.castView(view, com.belralor.lormetra.R.id.btnAddMoreValues, "field 'btnAddMoreValues'", TextView.class);
    btnAddMoreView = view;
    // The three button listeners share one target method, which must branch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddUpdate, "field 'btnAddUpdate' and method 'onClickListener'");
    target.btnAddUpdate = Utils.castView(view, com.belralor.lormetra.R.id.btnAddUpdate, "field 'btnAddUpdate'", Button.class);
    btnAddUpdateView = view;
    // Debounced like the others, so a quick double tap on add/update is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDelete, "field 'btnDelete' and method 'onClickListener'");
    target.btnDelete = Utils.castView(view, com.belralor.lormetra.R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // The delete button also routes to onClickListener and is told apart only by the view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditAdditionalFieldsActivity target = this.target;
    // Rejects a repeat call, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.actType = null;
    target.iplFieldName = null;
    target.etFieldName = null;
    target.iplDefaultValueTextDate = null;
    target.etDefaultValueTextDate = null;
    target.clSingleMultiFieldsCont = null;
    target.rvAdditionalFields = null;
    target.btnAddMoreValues = null;
    target.btnAddUpdate = null;
    target.btnDelete = null;

    ((TextView) actTypeView).removeTextChangedListener(actTypeWatcher);
    // The watcher and view references are dropped only after the remove call above, which needs
    // both.
    actTypeWatcher = null;
    actTypeView = null;
    ((TextView) fieldNameView).removeTextChangedListener(fieldNameWatcher);
    fieldNameWatcher = null;
    fieldNameView = null;
    ((TextView) defaultDateView).removeTextChangedListener(defaultDateWatcher);
    defaultDateWatcher = null;
    defaultDateView = null;

    // Removing the click listeners stops the views from holding the activity through the captured
    // target.
    btnAddMoreView.setOnClickListener(null);
    btnAddMoreView = null;
    btnAddUpdateView.setOnClickListener(null);
    btnAddUpdateView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
