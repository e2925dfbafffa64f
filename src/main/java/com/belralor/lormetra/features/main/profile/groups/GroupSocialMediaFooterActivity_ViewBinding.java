/*
 * Binds the activity's annotated fields to views in its window and wires its click and text-change
 * handlers, in the form ButterKnife generates. The constructor looks up each required view, casts
 * it to the field's type and assigns it into the target, and the views that also get a handler are
 * kept in fields of their own. unbind reverses this: it clears the target's view fields, detaches
 * each listener and watcher added here and drops its reference to the activity, so it can succeed
 * only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class GroupSocialMediaFooterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private GroupSocialMediaFooterActivity target;

  /**
   * Views that received listeners are held here so unbind can remove those listeners after the
   * target's own fields have been cleared.
   */
  private View ibToolbarRightView;

  private View etTitleView;

  private TextWatcher etTitleTextWatcher;

  private View etDescView;

  private TextWatcher etDescTextWatcher;

  private View ivAppStoreView;

  private View ivPlayStoreView;

  private View btnUpdateView;

  public GroupSocialMediaFooterActivity_ViewBinding(GroupSocialMediaFooterActivity target) {
    // The activity's decor view is the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSocialMediaFooterActivity_ViewBinding(final GroupSocialMediaFooterActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the layout lacks the id or the view found is of
    // another type.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // The debouncing listener drops extra clicks that arrive before it resets after the first one,
    // then hands the view to onClickListener, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.iplTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplTitle, "field 'iplTitle'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTitle, "field 'etTitle' and method 'onTextChanged'");
    target.etTitle = Utils.castView(view, com.belralor.lormetra.R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    etTitleView = view;
    // Only onTextChanged is forwarded, with the new text; the before and after callbacks do
    // nothing.
    etTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    target.iplDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplDesc, "field 'iplDesc'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDesc, "field 'etDesc' and method 'onTextChanged'");
    target.etDesc = Utils.castView(view, com.belralor.lormetra.R.id.etDesc, "field 'etDesc'", TextInputEditText.class);
    etDescView = view;
    // etDesc gets a watcher of its own, routed to the same onTextChanged method as etTitle.
    etDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescTextWatcher);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ivAppStore, "field 'ivAppStore' and method 'onClickListener'");
    target.ivAppStore = Utils.castView(view, com.belralor.lormetra.R.id.ivAppStore, "field 'ivAppStore'", ImageView.class);
    ivAppStoreView = view;
    // The store images and the Update button all route to the same onClickListener as the toolbar
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ivPlayStore, "field 'ivPlayStore' and method 'onClickListener'");
    target.ivPlayStore = Utils.castView(view, com.belralor.lormetra.R.id.ivPlayStore, "field 'ivPlayStore'", ImageView.class);
    ivPlayStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.llBottomButtons = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnUpdate, "field 'btnUpdate' and method 'onClickListener'");
    target.btnUpdate = Utils.castView(view, com.belralor.lormetra.R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSocialMediaFooterActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds references to its views.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.iplTitle = null;
    target.etTitle = null;
    target.iplDesc = null;
    target.etDesc = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivAppStore = null;
    target.ivPlayStore = null;
    target.ivQrCode = null;
    target.llBottomButtons = null;
    target.btnUpdate = null;

    // Listeners and watchers are removed through the saved views, not the target's fields, which
    // are already null at this point.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    etTitleTextWatcher = null;
    etTitleView = null;
    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    etDescTextWatcher = null;
    etDescView = null;
    ivAppStoreView.setOnClickListener(null);
    ivAppStoreView = null;
    ivPlayStoreView.setOnClickListener(null);
    ivPlayStoreView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
