/*
 * Connects AddEditDomainsFragment's view fields to views found under a source view and sends
 * clicks on the create-domain view to the fragment's onClickListener. The constructor fills every
 * field at once, and findRequiredViewAsType throws if an id is missing or has the wrong view type.
 * unbind clears the fields, detaches the click listener and can succeed only once.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrelia.R;

/**
 * Binds the fragment's views by id and wires the create button. Ids without a package prefix
 * resolve against the imported com.valrelia.R.
 */
public class AddEditDomainsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private AddEditDomainsFragment target;

  /**
   * Kept so unbind can detach the click listener attached in the constructor.
   */
  private View viewCreateDomain;

  public AddEditDomainsFragment_ViewBinding(final AddEditDomainsFragment target, View source) {
    this.target = target;

    View view;
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    // These three ids are qualified with the lormetra R class, unlike the unprefixed ids above.
    target.rvDomains = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvDomains, "field 'rvDomains'", RecyclerView.class);
    target.allowdomainsswitch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.allowdomainsswitch, "field 'allowdomainsswitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ivCreateDomain, "method 'onClickListener'");
    viewCreateDomain = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so rapid taps do
    // not each reach the fragment and open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditDomainsFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.rvDomains = null;
    target.allowdomainsswitch = null;

    viewCreateDomain.setOnClickListener(null);
    viewCreateDomain = null;
  }
}
