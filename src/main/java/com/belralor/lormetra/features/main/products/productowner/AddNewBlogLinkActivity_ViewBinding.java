/*
 * Wires the blog-link activity's annotated fields and handlers to its views, and undoes that
 * wiring. The one-argument constructor uses the window's decor view as the lookup root, so toolbar
 * and content views are both found. The imported R is the attachments module's and covers the
 * parent and toolbar ids, while the link field and button ids come from com.belralor.lormetra.R.
 * The link field gets a TextWatcher forwarding to onTextChanged, and the Add button gets a
 * debounced listener forwarding to onClickListener. unbind clears the fields and detaches both
 * listeners, and throws if it is called again.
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

public class AddNewBlogLinkActivity_ViewBinding implements Unbinder {
  private AddNewBlogLinkActivity target;

  private View viewBtnAdd;
  private View viewEtLink;

  private TextWatcher viewEtLinkTextWatcher;

  @UiThread
  public AddNewBlogLinkActivity_ViewBinding(AddNewBlogLinkActivity target) {
    // The decor view is the root of the whole window, so lookups cover the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewBlogLinkActivity_ViewBinding(final AddNewBlogLinkActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // Fully qualified because the imported R refers to the other module, not to the one that
    // defines these ids.
    target.tilLink = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tilLink, "field 'tilLink'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etLink, "field 'etLink' and method 'onTextChanged'");
    target.etLink = Utils.castView(view, com.belralor.lormetra.R.id.etLink, "field 'etLink'", TextInputEditText.class);
    viewEtLink = view;
    // Forwards only onTextChanged; the before and after hooks are left empty.
    viewEtLinkTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtLinkTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAdd, "field 'btnAdd' and method 'onClickListener'");
    target.btnAdd = Utils.castView(view, com.belralor.lormetra.R.id.btnAdd, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // The debounced listener suppresses rapid repeat taps before calling onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewBlogLinkActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.tilLink = null;
    target.etLink = null;
    target.btnAdd = null;

    ((TextView) viewEtLink).removeTextChangedListener(viewEtLinkTextWatcher);
    viewEtLinkTextWatcher = null;
    viewEtLink = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
