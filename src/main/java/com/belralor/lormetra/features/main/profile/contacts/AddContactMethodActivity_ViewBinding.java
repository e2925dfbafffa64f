/*
 * Binds the activity's four view fields by looking each id up in a root view, which defaults to
 * the window's decor view. Binding fails if any view is missing or has the wrong type. unbind
 * clears those fields and the stored target, so a second call throws.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class AddContactMethodActivity_ViewBinding implements Unbinder {
  private AddContactMethodActivity target;

  public AddContactMethodActivity_ViewBinding(AddContactMethodActivity target) {
    // The decor view is searched, so this form only works after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactMethodActivity_ViewBinding(AddContactMethodActivity target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.rvAddContactsMethod = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAddContactsMethod, "field 'rvAddContactsMethod'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddContactMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.rvAddContactsMethod = null;
  }
}
