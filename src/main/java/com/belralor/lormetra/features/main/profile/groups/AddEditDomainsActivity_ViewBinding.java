/*
 * Binds the activity's fields to views in its window's decor view and routes clicks on
 * create-domain, save and add-domain to onClickListener. Every lookup is required, so a missing id
 * or a view of the wrong type fails as soon as the activity is bound. Clickable views are kept so
 * unbind can detach their listeners, and unbind clears every field. A second unbind throws because
 * the target is gone.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class AddEditDomainsActivity_ViewBinding implements Unbinder {
  private AddEditDomainsActivity target;

  private View viewBtnCreateDomain;

  private View viewBtnAddDomain;

  private View viewBtnSave;

  @UiThread
  public AddEditDomainsActivity_ViewBinding(AddEditDomainsActivity target) {
    // With no source given, binding searches the whole window, including anything outside the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditDomainsActivity_ViewBinding(final AddEditDomainsActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.rvDomains = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvDomains, "field 'rvDomains'", RecyclerView.class);
    // The view doubles as field and click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCreateDomain, "field 'btnCreateDomain' and method 'onClickListener'");
    target.btnCreateDomain = Utils.castView(view, com.belralor.lormetra.R.id.btnCreateDomain, "field 'btnCreateDomain'", AppCompatButton.class);
    viewBtnCreateDomain = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The switch is bound only as a field; its change listener is set in the activity's onCreate.
    target.allowdomainsswitch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.allowdomainsswitch, "field 'allowdomainsswitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Add-domain has no field in the activity, so it is bound only for its click and kept here to
    // be unhooked.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddDomain, "method 'onClickListener'");
    viewBtnAddDomain = view;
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
    AddEditDomainsActivity target = this.target;
    // Guards against double unbinding, since the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.rvDomains = null;
    target.btnCreateDomain = null;
    target.allowdomainsswitch = null;
    target.btnSave = null;

    // Detaching listeners stops these views from calling into the activity after unbinding.
    viewBtnCreateDomain.setOnClickListener(null);
    viewBtnCreateDomain = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnAddDomain.setOnClickListener(null);
    viewBtnAddDomain = null;
  }
}
