/*
 * Connects a RecyclerItemViewHolder to the value text and icon views of its row: the constructor
 * finds both by id inside the inflated row and stores them on the holder, and unbind clears them.
 * Each binding can be unbound only once, because the second call finds target already null and
 * throws.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ContactRecordsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ContactRecordsRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public ContactRecordsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ContactRecordsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // class, so every row layout inflated for this holder needs both ids.
    target.tvRecordValue = Utils.findRequiredViewAsType(source, R.id.tvRecordValue, "field 'tvRecordValue'", TextView.class);
    target.ivRecordIcon = Utils.findRequiredViewAsType(source, R.id.ivRecordIcon, "field 'ivRecordIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRecordsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordValue = null;
    target.ivRecordIcon = null;
  }
}
