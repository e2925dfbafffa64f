/*
 * Binds twelve views of TabCustomizationActivity's layout into its fields and releases them on
 * unbind. The constructor resolves each id under a root view and casts the view to the field's
 * type. unbind nulls the same fields and may be called only once.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class TabCustomizationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private TabCustomizationActivity target;

  public TabCustomizationActivity_ViewBinding(TabCustomizationActivity target) {
    // Searches the window's decor view, which contains the layout only after setContentView, so
    // bind after setting the content.
    this(target, target.getWindow().getDecorView());
  }

  public TabCustomizationActivity_ViewBinding(TabCustomizationActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException naming
    // the quoted field.
    target.rvutilities = Utils.findRequiredViewAsType(source, R.id.rvutilities, "field 'rvutilities'", RecyclerView.class);
    target.rvnavigation = Utils.findRequiredViewAsType(source, R.id.rvnavigation, "field 'rvnavigation'", RecyclerView.class);
    target.tvEmptyListUtilities = Utils.findRequiredViewAsType(source, R.id.tvEmptyListUtilities, "field 'tvEmptyListUtilities'", TextView.class);
    target.tvEmptyListNavigation = Utils.findRequiredViewAsType(source, R.id.tvEmptyListNavigation, "field 'tvEmptyListNavigation'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // This id comes from com.lormetra.exceedersattachments.R, not from the app's own R class.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.llbtsavelayout = Utils.findRequiredViewAsType(source, R.id.llbtsavelayout, "field 'llbtsavelayout'", LinearLayoutCompat.class);
    target.tvHomeTopicName = Utils.findRequiredViewAsType(source, R.id.tvHomeTopicName, "field 'tvHomeTopicName'", TextView.class);
    // No class is passed, so ivhomerow is assigned as a plain View with no type check.
    target.ivhomerow = Utils.findRequiredView(source, R.id.ivhomerow, "field 'ivhomerow'");
    target.homeparentlayout = Utils.findRequiredViewAsType(source, R.id.homeparentlayout, "field 'homeparentlayout'", LinearLayout.class);
    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnFooter'", Button.class);
  }

  @Override
  public void unbind() {
    TabCustomizationActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvutilities = null;
    target.rvnavigation = null;
    target.tvEmptyListUtilities = null;
    target.tvEmptyListNavigation = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.btnSave = null;
    target.llbtsavelayout = null;
    target.tvHomeTopicName = null;
    target.ivhomerow = null;
    target.homeparentlayout = null;
    target.btnFooter = null;
  }
}
