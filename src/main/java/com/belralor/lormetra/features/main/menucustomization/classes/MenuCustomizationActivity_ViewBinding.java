/*
 * Binds the menu customization screen's views, looked up under a given root or the window's decor
 * view, into MenuCustomizationActivity's fields and sends clicks on the save button to the
 * activity's onClickListener. Each lookup throws when its id is missing or has the wrong type, and
 * unbind clears the fields and the listener once, throwing on a repeat call.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class MenuCustomizationActivity_ViewBinding implements Unbinder {
  private MenuCustomizationActivity target;

  /**
   * Kept so unbind can remove the save button's listener after the activity's fields are cleared.
   */
  private View btnSaveView;

  public MenuCustomizationActivity_ViewBinding(MenuCustomizationActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MenuCustomizationActivity_ViewBinding(MenuCustomizationActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    // Found untyped, then cast, so one reference serves as the field and as the view whose
    // listener unbind removes.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener lets a rapid double tap on save reach onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.llbtsavelayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llbtsavelayout, "field 'llbtsavelayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MenuCustomizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.rvMenu = null;
    target.btnSave = null;
    target.llbtsavelayout = null;

    // Detaching the listener drops the anonymous class that captures target, so the button no
    // longer keeps the activity reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
