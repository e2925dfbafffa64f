/*
 * Connects an AddEditAddOnsActivity's view fields to the views found under one root view, and
 * sends input events back to the activity. The constructor looks up each required view by id,
 * casts it and stores it on the target. Four text inputs get a TextWatcher that passes each change
 * to target.onTextChanged. The next button and the toolbar back view get debounced click listeners
 * that call target.onClickListener. The views that carry listeners, and their watchers, are kept
 * in fields so that unbind() can detach them; unbind() works once and throws if called again.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditAddOnsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards, which is how unbind() detects a second call.
   */
  private AddEditAddOnsActivity target;

  /**
   * Each watched view is stored with its own watcher so that unbind() removes exactly the watcher
   * that was added here, not some other listener on the same field.
   */
  private View etLinkView;

  private TextWatcher etLinkTextWatcher;

  private View etTitleView;

  private TextWatcher etTitleTextWatcher;

  private View etUserNameView;

  private TextWatcher etUserNameTextWatcher;

  private View etPasswordView;

  private TextWatcher etPasswordTextWatcher;

  /**
   * These two views are kept only so their click listeners can be cleared; the toolbar back view
   * has no matching field on the activity.
   */
  private View btnNextView;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content; the content view must already be set, or the required lookups below find nothing and
   * fail.
   */
  public AddEditAddOnsActivity_ViewBinding(AddEditAddOnsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in layout-independent order from source; the quoted description strings only
   * name the field or method for the error raised when an id is missing or has the wrong type.
   */
  public AddEditAddOnsActivity_ViewBinding(final AddEditAddOnsActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llAddOnsStepsCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAddOnsStepsCont, "field 'llAddOnsStepsCont'", LinearLayout.class);
    target.layoutVirtualRoomIdInfo = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layout_virtual_room_id_info, "field 'layoutVirtualRoomIdInfo'", LinearLayout.class);
    target.iplLink = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplLink, "field 'iplLink'", TextInputLayout.class);
    // Views that also get a listener are found as a plain View first and cast afterwards, because
    // the uncast View is what is kept for unbind().
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.et_link, "field 'etLink' and method 'onTextChanged'");
    target.etLink = Utils.castView(view, com.belralor.lormetra.R.id.et_link, "field 'etLink'", TextInputEditText.class);
    etLinkView = view;
    // Only onTextChanged forwards anything, and it passes just the new text, so the same activity
    // method receives input from all four fields without being told which one changed.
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
    target.iplTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplTitle, "field 'iplTitle'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTitle, "field 'etTitle' and method 'onTextChanged'");
    target.etTitle = Utils.castView(view, com.belralor.lormetra.R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    etTitleView = view;
    etTitleTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    target.llStep2 = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ll_step2, "field 'llStep2'", LinearLayout.class);
    target.iplUserName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplUserName, "field 'iplUserName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.et_user_name, "field 'etUserName' and method 'onTextChanged'");
    target.etUserName = Utils.castView(view, com.belralor.lormetra.R.id.et_user_name, "field 'etUserName'", TextInputEditText.class);
    etUserNameView = view;
    etUserNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etUserNameTextWatcher);
    target.iplPassword = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplPassword, "field 'iplPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.et_password, "field 'etPassword' and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, com.belralor.lormetra.R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    etPasswordView = view;
    etPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    // List, refresh and empty-state views are bound as fields only; nothing is attached to them
    // here.
    target.rvOrganizations = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvOrganizations, "field 'rvOrganizations'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDoneNext, "field 'btnNext' and method 'onClickListener'");
    target.btnNext = Utils.castView(view, com.belralor.lormetra.R.id.btnDoneNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run
    // onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared handler can tell the next button from
        // the back view.
        target.onClickListener(p0);
      }
    });
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    // Method-only binding: the back view is needed just to attach the click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickListener'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, so a second call sees null and throws
    // instead of clearing twice.
    AddEditAddOnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are dropped first; the watchers and click listeners are then
    // detached through this object's own stored views, since the target's fields are already null
    // by then.
    target.llParent = null;
    target.tvHeading = null;
    target.tvDesc = null;
    target.llAddOnsStepsCont = null;
    target.layoutVirtualRoomIdInfo = null;
    target.iplLink = null;
    target.etLink = null;
    target.iplTitle = null;
    target.etTitle = null;
    target.llStep2 = null;
    target.iplUserName = null;
    target.etUserName = null;
    target.iplPassword = null;
    target.etPassword = null;
    target.rvOrganizations = null;
    target.mSwipeRefreshLayout = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.btnNext = null;
    target.pbLoadMore = null;

    ((TextView) etLinkView).removeTextChangedListener(etLinkTextWatcher);
    etLinkTextWatcher = null;
    etLinkView = null;
    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    etTitleTextWatcher = null;
    etTitleView = null;
    ((TextView) etUserNameView).removeTextChangedListener(etUserNameTextWatcher);
    etUserNameTextWatcher = null;
    etUserNameView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    // After this, taps on either view no longer reach the released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
