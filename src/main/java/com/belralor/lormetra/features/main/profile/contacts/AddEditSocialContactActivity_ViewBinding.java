/*
 * Connects AddEditSocialContactActivity to its layout with ButterKnife: it finds each view by id,
 * stores it in the activity's fields, forwards link text changes to onTextChanged and sends taps
 * on the Save, LinkedIn, Facebook and Twitter buttons to onClickListener. The views that carry
 * listeners are also kept here so unbind can detach those listeners and clear every reference it
 * set.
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

public class AddEditSocialContactActivity_ViewBinding implements Unbinder {
  private AddEditSocialContactActivity target;

  /**
   * Kept only so unbind can remove etLinkTextWatcher from the same view.
   */
  private View etLinkView;

  private TextWatcher etLinkTextWatcher;

  private View btnLinkedInView;

  private View btnSaveView;

  private View btnFbView;

  private View btnTwitterView;

  public AddEditSocialContactActivity_ViewBinding(AddEditSocialContactActivity target) {
    // Binds against the window's decor view, so every id is looked up anywhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AddEditSocialContactActivity_ViewBinding(final AddEditSocialContactActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.actLabel = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLabel, "field 'actLabel'", AppCompatAutoCompleteTextView.class);
    target.iplLink = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplLink, "field 'iplLink'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLink, "field 'etLink' and method 'onTextChanged'");
    target.etLink = Utils.castView(view, com.belralor.lormetra.R.id.etLink, "field 'etLink'", TextInputEditText.class);
    etLinkView = view;
    // Only onTextChanged is forwarded, with just the new text; the before and after callbacks do
    // nothing.
    etLinkTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etLinkTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnLinkedIn, "field 'btnLinkedIn' and method 'onClickListener'");
    target.btnLinkedIn = Utils.castView(view, com.belralor.lormetra.R.id.btnLinkedIn, "field 'btnLinkedIn'", LinearLayout.class);
    btnLinkedInView = view;
    // Each click listener is ButterKnife's debouncing listener, so a rapid second tap is dropped
    // before it reaches onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The Facebook and Twitter buttons have no activity field; their views are kept here only so
    // unbind can clear their listeners.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnFb, "method 'onClickListener'");
    btnFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnTwitter, "method 'onClickListener'");
    btnTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditSocialContactActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // still exists.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.actLabel = null;
    target.iplLink = null;
    target.etLink = null;
    target.btnLinkedIn = null;
    target.btnSave = null;

    ((TextView) etLinkView).removeTextChangedListener(etLinkTextWatcher);
    etLinkTextWatcher = null;
    etLinkView = null;
    btnLinkedInView.setOnClickListener(null);
    btnLinkedInView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnFbView.setOnClickListener(null);
    btnFbView = null;
    btnTwitterView.setOnClickListener(null);
    btnTwitterView = null;
  }
}
