/*
 * Binds the views of an AppAppearanceActivity layout to that activity's fields and routes their
 * events to its handlers, then undoes all of it on unbind. The constructor looks up each required
 * view by id in a source view, casts it to the field's type and assigns it on the target. Five
 * views (btnSave, ivAppStore, ivPlayStore, llSwitchlightnavigation, btnUpdateLogo) send clicks
 * through a debouncing listener to target.onClickListener. Three edit texts send every text change
 * to target.onTextChanged. The binding keeps its own reference to each view that got a listener,
 * so unbind can detach exactly those listeners and clear the target's fields; unbind works once
 * and throws on any later call.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AppAppearanceActivity_ViewBinding implements Unbinder {
  /**
   * Each watcher is kept beside its view because removeTextChangedListener needs the same watcher
   * instance that was added; a new watcher object would not remove anything.
   */
  private TextWatcher etDescTextWatcher;
  private View etDescView;
  private TextWatcher etInvitationTextWatcher;
  private View etInvitationView;
  private TextWatcher etTitleTextWatcher;
  private View etTitleView;
  /**
   * Views whose click listeners unbind must clear; btnUpdateLogoView has no matching field on the
   * target, so this binding holds its only reference.
   */
  private View ivAppStoreView;
  private View ivPlayStoreView;
  private View llSwitchlightnavigationView;
  private View btnSaveView;
  private View btnUpdateLogoView;
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private AppAppearanceActivity target;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise the required lookups below throw instead of returning null.
   */
  public AppAppearanceActivity_ViewBinding(AppAppearanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent from source or the view has the wrong type;
   * the quoted string only names the field or method in that error message.
   */
  public AppAppearanceActivity_ViewBinding(final AppAppearanceActivity target, View source) {
    this.target = target;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The view is fetched once as a plain View so the same instance can be cast for the field,
    // stored for unbind and given the click listener.
    View view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    this.btnSaveView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap on Save reaches onClickListener once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The field iplSelectType is filled from the iplSelectLanguage id; only the id decides which
    // view is found.
    target.iplSelectType = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplSelectLanguage, "field 'iplSelectType'", TextInputLayout.class);
    target.actLanguage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actLanguage, "field 'actLanguage'", AppCompatAutoCompleteTextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.rvAppThemes = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAppThemes, "field 'rvAppThemes'", RecyclerView.class);
    target.iplTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplTitle, "field 'iplTitle'", TextInputLayout.class);
    View view2 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTitle, "field 'etTitle' and method 'onTextChanged'");
    target.etTitle = Utils.castView(view2, com.belralor.lormetra.R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    this.etTitleView = view2;
    // Only onTextChanged forwards, and it passes just the text, so the target gets the same call
    // for title, description and invitation and cannot tell from the arguments which field
    // changed.
    final TextWatcher etTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // Stored so unbind can pass this exact watcher to removeTextChangedListener on the same view.
    this.etTitleTextWatcher = etTitleTextWatcher;
    ((TextView) view2).addTextChangedListener(etTitleTextWatcher);
    target.iplDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplDesc, "field 'iplDesc'", TextInputLayout.class);
    View view3 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDesc, "field 'etDesc' and method 'onTextChanged'");
    target.etDesc = Utils.castView(view3, com.belralor.lormetra.R.id.etDesc, "field 'etDesc'", TextInputEditText.class);
    this.etDescView = view3;
    final TextWatcher etDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    this.etDescTextWatcher = etDescTextWatcher;
    ((TextView) view3).addTextChangedListener(etDescTextWatcher);
    // Same pattern as the title and description fields: find, cast, remember the view, then attach
    // a watcher that forwards only the changed text.
    View view4 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etinvitationtext, "field 'etinvitationtext' and method 'onTextChanged'");
    target.etinvitationtext = Utils.castView(view4, com.belralor.lormetra.R.id.etinvitationtext, "field 'etinvitationtext'", TextInputEditText.class);
    this.etInvitationView = view4;
    final TextWatcher etInvitationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    this.etInvitationTextWatcher = etInvitationTextWatcher;
    ((TextView) view4).addTextChangedListener(etInvitationTextWatcher);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // App Store and Play Store images, the switch row and the logo button all share
    // target.onClickListener; the handler has to tell them apart by the clicked view.
    View view5 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ivAppStore, "field 'ivAppStore' and method 'onClickListener'");
    target.ivAppStore = Utils.castView(view5, com.belralor.lormetra.R.id.ivAppStore, "field 'ivAppStore'", ImageView.class);
    this.ivAppStoreView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    View view6 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ivPlayStore, "field 'ivPlayStore' and method 'onClickListener'");
    target.ivPlayStore = Utils.castView(view6, com.belralor.lormetra.R.id.ivPlayStore, "field 'ivPlayStore'", ImageView.class);
    this.ivPlayStoreView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    View view7 = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llSwitchlightnavigation, "field 'llSwitchlightnavigation' and method 'onClickListener'");
    target.llSwitchlightnavigation = Utils.castView(view7, com.belralor.lormetra.R.id.llSwitchlightnavigation, "field 'llSwitchlightnavigation'", LinearLayout.class);
    this.llSwitchlightnavigationView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The switch itself gets no listener here; only its surrounding row llSwitchlightnavigation is
    // clickable through this binding.
    target.switchlightnavigation = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.switchlightnavigation, "field 'switchlightnavigation'", SwitchCompat.class);
    // Bound only for its click handler, with no field on the target, so it is assigned straight to
    // the binding's own reference.
    btnUpdateLogoView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnUpdateLogo, "method 'onClickListener'");
    btnUpdateLogoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's fields can still be cleared
    // after this.target is set to null.
    AppAppearanceActivity target = this.target;
    // A second unbind finds target already null and throws, since the stored views below would
    // also be null by then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Clearing every bound field drops the activity's references to the views, in the same order
    // they were bound.
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.btnSave = null;
    target.iplSelectType = null;
    target.actLanguage = null;
    target.ivLogo = null;
    target.rvAppThemes = null;
    target.iplTitle = null;
    target.etTitle = null;
    target.iplDesc = null;
    target.etDesc = null;
    target.etinvitationtext = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivAppStore = null;
    target.ivPlayStore = null;
    target.ivQrCode = null;
    target.llSwitchlightnavigation = null;
    target.switchlightnavigation = null;
    // Each listener is removed before the stored view reference is dropped, so after unbind no
    // view can call back into the target.
    this.btnSaveView.setOnClickListener(null);
    this.btnSaveView = null;
    ((TextView) this.etTitleView).removeTextChangedListener(this.etTitleTextWatcher);
    this.etTitleTextWatcher = null;
    this.etTitleView = null;
    ((TextView) this.etDescView).removeTextChangedListener(this.etDescTextWatcher);
    this.etDescTextWatcher = null;
    this.etDescView = null;
    ((TextView) this.etInvitationView).removeTextChangedListener(this.etInvitationTextWatcher);
    this.etInvitationTextWatcher = null;
    this.etInvitationView = null;
    this.ivAppStoreView.setOnClickListener(null);
    this.ivAppStoreView = null;
    this.ivPlayStoreView.setOnClickListener(null);
    this.ivPlayStoreView = null;
    this.llSwitchlightnavigationView.setOnClickListener(null);
    this.llSwitchlightnavigationView = null;
    // The logo button is detached last, matching the order its listener was attached in the
    // constructor.
    btnUpdateLogoView.setOnClickListener(null);
    btnUpdateLogoView = null;
  }
}
