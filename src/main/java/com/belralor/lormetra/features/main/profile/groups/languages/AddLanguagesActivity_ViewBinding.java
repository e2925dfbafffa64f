/*
 * Finds each of the activity's five views by id, under the window's decor view or a given root,
 * and assigns them to the activity's fields; unbind sets those fields back to null. A missing view
 * or one of the wrong type makes findRequiredViewAsType fail during construction.
 */
package com.belralor.lormetra.features.main.profile.groups.languages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class AddLanguagesActivity_ViewBinding implements Unbinder {
  private AddLanguagesActivity target;

  public AddLanguagesActivity_ViewBinding(AddLanguagesActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddLanguagesActivity_ViewBinding(AddLanguagesActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.rvlanguages = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvlanguages, "field 'rvlanguages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddLanguagesActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.etSearch = null;
    target.ibClear = null;
    target.rvlanguages = null;
  }
}
