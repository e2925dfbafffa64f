/*
 * Binds the activity's view fields and listeners from a root view and releases them in unbind. The
 * constructor looks up each required view, failing with a descriptive exception if one is absent.
 * It routes clicks on four views to onClickListener through debouncing listeners, and text changes
 * in the title field to onTextChanged. It keeps each listened view so that unbind can detach the
 * listeners, null the fields and refuse a second call.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddNewFileToLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddNewFileToLibraryActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewBtnUploadFile;

  private View viewBtnAdd;

  private View viewTvChange;

  private View viewLlAttachedFileView;

  private View viewEtTitle;

  /**
   * Kept so unbind removes the same watcher instance it added.
   */
  private TextWatcher etTitleTextWatcher;

  @UiThread
  public AddNewFileToLibraryActivity_ViewBinding(AddNewFileToLibraryActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewFileToLibraryActivity_ViewBinding(final AddNewFileToLibraryActivity target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.tilTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilTitle, "field 'tilTitle'", TextInputLayout.class);
    // The description string names both the field and the method, for the exception raised when
    // the view is missing.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTitle, "field 'etTitle' and method 'onTextChanged'");
    target.etTitle = Utils.castView(view, com.belralor.lormetra.R.id.etTitle, "field 'etTitle'", TextInputEditText.class);
    viewEtTitle = view;
    // Only onTextChanged forwards, passing just the new text; the before and after hooks do
    // nothing.
    etTitleTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    target.tilDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilDesc, "field 'tilDesc'", TextInputLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etDesc, "field 'etDesc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnUploadFile, "field 'btnUploadFile' and method 'onClickListener'");
    target.btnUploadFile = Utils.castView(view, com.belralor.lormetra.R.id.btnUploadFile, "field 'btnUploadFile'", Button.class);
    viewBtnUploadFile = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so near-simultaneous taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llAttachedFileCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAttachedFileCont, "field 'llAttachedFileCont'", LinearLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvFileTypeAndSize = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFileTypeAndSize, "field 'tvFileTypeAndSize'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAdd, "field 'btnAdd' and method 'onClickListener'");
    target.btnAdd = Utils.castView(view, com.belralor.lormetra.R.id.btnAdd, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // tvChange and llAttachedFileView are bound only for clicks; no activity field holds them.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.tvChange, "method 'onClickListener'");
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llAttachedFileView, "method 'onClickListener'");
    viewLlAttachedFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFileToLibraryActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once released.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.tilTitle = null;
    target.etTitle = null;
    target.tilDesc = null;
    target.etDesc = null;
    target.btnUploadFile = null;
    target.llAttachedFileCont = null;
    target.tvFileName = null;
    target.tvFileTypeAndSize = null;
    target.btnAdd = null;

    ((TextView) viewEtTitle).removeTextChangedListener(etTitleTextWatcher);
    etTitleTextWatcher = null;
    viewEtTitle = null;
    viewBtnUploadFile.setOnClickListener(null);
    viewBtnUploadFile = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewLlAttachedFileView.setOnClickListener(null);
    viewLlAttachedFileView = null;
  }
}
