/*
 * Binds the row views of a domain list item to its view holder: the constructor finds the name
 * TextView and the flag ImageView by id and stores them in the holder's fields, and unbind() nulls
 * those fields exactly once.
 */
package com.belralor.lormetra.features.auth.ebuildDomains;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class DomainssListsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private DomainssListsRecyclerAdapter.RecyclerItemViewHolder target;

  public DomainssListsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      DomainssListsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the requested class.
    target.txtdomainname = Utils.findRequiredViewAsType(source, R.id.txtdomainname, "field 'txtdomainname'", TextView.class);
    target.ivflag = Utils.findRequiredViewAsType(source, R.id.ivflag, "field 'ivflag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after this.target is set to
    // null.
    DomainssListsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtdomainname = null;
    target.ivflag = null;
  }
}
