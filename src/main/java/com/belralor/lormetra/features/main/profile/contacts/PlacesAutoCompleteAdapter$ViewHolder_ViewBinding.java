/*
 * Finds the row's text view by its tvText id, stores it in the ViewHolder's tvDesc field, and
 * clears it again in unbind(), which may run only once.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class PlacesAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacesAutoCompleteAdapter.ViewHolder target;

  public PlacesAutoCompleteAdapter$ViewHolder_ViewBinding(PlacesAutoCompleteAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout id (tvText) and the field name (tvDesc) differ, so renaming either one means
    // changing this lookup.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacesAutoCompleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}
