/*
 * Connects the name screen's views to the fragment: it looks up the parent layout, toolbar, both
 * name fields and the Next button, and assigns each to the matching field. A separate watcher on
 * each name field forwards the new text to the fragment's onTextChanged, and a debounced click
 * listener on Next forwards to onClickListener. Views that carry listeners are also stored here,
 * so unbind can remove those listeners after nulling the fragment's fields. unbind may run only
 * once; a second call throws.
 */
package com.belralor.lormetra.features.auth.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class EnterYourNameFragment_ViewBinding implements Unbinder {
  private EnterYourNameFragment target;

  /**
   * References to the views that got listeners, held apart from the fragment's fields, which
   * unbind nulls first.
   */
  private View view2131362732;

  /**
   * Each name field gets its own watcher instance, because removal needs the exact object that was
   * added to that view.
   */
  private TextWatcher view2131363752TextWatcher;

  private View view2131363752;

  private TextWatcher view2131363757TextWatcher;

  private View view2131363757;

  public EnterYourNameFragment_ViewBinding(final EnterYourNameFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws here with the quoted description, so layout
    // mismatches surface at bind time.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up untyped because the view is both cast into the field and given a watcher.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etFirstName, "field 'etFirstName' and method 'onTextChanged'");
    target.etFirstName = Utils.castView(view, com.belralor.lormetra.R.id.etFirstName, "field 'etFirstName'", EditText.class);
    view2131363752 = view;
    // Both watchers call the same fragment method with only the new text, so the fragment cannot
    // tell which name field changed.
    view2131363752TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131363752TextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLastName, "field 'etLastName' and method 'onTextChanged'");
    target.etLastName = Utils.castView(view, com.belralor.lormetra.R.id.etLastName, "field 'etLastName'", EditText.class);
    view2131363757 = view;
    view2131363757TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131363757TextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnNext, "field 'btnNext' and method 'onClickListener'");
    target.btnNext = Utils.castView(view, com.belralor.lormetra.R.id.btnNext, "field 'btnNext'", Button.class);
    view2131362732 = view;
    // Debouncing drops rapid repeat taps on Next before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterYourNameFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields; the listeners are removed below through the references
    // stored in this object.
    target.llParent = null;
    target.toolbar = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.btnNext = null;

    ((TextView) view2131363752).removeTextChangedListener(view2131363752TextWatcher);
    view2131363752TextWatcher = null;
    view2131363752 = null;
    ((TextView) view2131363757).removeTextChangedListener(view2131363757TextWatcher);
    view2131363757TextWatcher = null;
    view2131363757 = null;
    // Clearing the click listener stops Next from calling into the unbound fragment.
    view2131362732.setOnClickListener(null);
    view2131362732 = null;
  }
}
