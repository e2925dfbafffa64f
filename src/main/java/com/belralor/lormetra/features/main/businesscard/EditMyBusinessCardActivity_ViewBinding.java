/*
 * Looks up the activity's bound views in its window, assigns them to the activity's fields, and
 * routes taps on Save and the add-contact row to onClickListener. unbind reverses this, clearing
 * the fields and the click listeners; it may run only once.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class EditMyBusinessCardActivity_ViewBinding implements Unbinder {
  private EditMyBusinessCardActivity target;

  private View viewBtnSave;

  private View viewRowAddContact;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public EditMyBusinessCardActivity_ViewBinding(EditMyBusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBusinessCardActivity_ViewBinding(final EditMyBusinessCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.toolbar_tittle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvUserContacts = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvUserContacts, "field 'rvUserContacts'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    // Save is both a field and a click target, so its raw view is kept in a field for unbind.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The add-contact row has only a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowAddContact, "method 'onClickListener'");
    viewRowAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBusinessCardActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.mSwipeRefreshLayout = null;
    target.rvUserContacts = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.btnSave = null;

    // Removing the listeners means these views no longer hold a reference to the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRowAddContact.setOnClickListener(null);
    viewRowAddContact = null;
  }
}
