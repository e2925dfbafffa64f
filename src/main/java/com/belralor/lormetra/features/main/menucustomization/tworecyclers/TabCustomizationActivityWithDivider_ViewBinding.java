/*
 * Binds the views of TabCustomizationActivityWithDivider's layout to its fields and clears them
 * again. A constructor finds each required view by resource id under a root view, casts it to its
 * declared type, and writes it straight into the activity's package-visible fields. unbind later
 * sets those same fields to null. The activity has to be laid out before construction, and unbind
 * may run only once per binding because a second call throws.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

public class TabCustomizationActivityWithDivider_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind. A null value here marks the binding as
   * already cleared.
   */
  private TabCustomizationActivityWithDivider target;

  public TabCustomizationActivityWithDivider_ViewBinding(
      TabCustomizationActivityWithDivider target) {
    // Searches from the window's decor view, so setContentView must already have run. Otherwise
    // the required lookups find nothing and throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public TabCustomizationActivityWithDivider_ViewBinding(
      TabCustomizationActivityWithDivider target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when the id is absent under
    // source or the view is not of the given class. The quoted field name is used only in that
    // error message.
    target.rvutilities = Utils.findRequiredViewAsType(source, R.id.rvutilities, "field 'rvutilities'", RecyclerView.class);
    target.rvnavigation = Utils.findRequiredViewAsType(source, R.id.rvnavigation, "field 'rvnavigation'", RecyclerView.class);
    target.rvfooter = Utils.findRequiredViewAsType(source, R.id.rvfooter, "field 'rvfooter'", RecyclerView.class);
    target.rvfooterutilities = Utils.findRequiredViewAsType(source, R.id.rvfooterutilities, "field 'rvfooterutilities'", RecyclerView.class);
    target.rvconnectexe = Utils.findRequiredViewAsType(source, R.id.rvconnectexe, "field 'rvconnectexe'", RecyclerView.class);
    target.rlconnectexe = Utils.findRequiredViewAsType(source, R.id.rlconnectexe, "field 'rlconnectexe'", RelativeLayout.class);
    target.tvEmptyListUtilities = Utils.findRequiredViewAsType(source, R.id.tvEmptyListUtilities, "field 'tvEmptyListUtilities'", TextView.class);
    target.tvEmptyListNavigation = Utils.findRequiredViewAsType(source, R.id.tvEmptyListNavigation, "field 'tvEmptyListNavigation'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The back button's id is taken from the R class of package com.lormetra.exceedersattachments
    // instead of this app's own R, so the inflated layout must contain a view with that package's
    // id.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.llbtsavelayout = Utils.findRequiredViewAsType(source, R.id.llbtsavelayout, "field 'llbtsavelayout'", LinearLayoutCompat.class);
    target.tvHomeTopicName = Utils.findRequiredViewAsType(source, R.id.tvHomeTopicName, "field 'tvHomeTopicName'", TextView.class);
    // findRequiredView takes no class, so ivhomerow receives whatever View has this id, with no
    // type check.
    target.ivhomerow = Utils.findRequiredView(source, R.id.ivhomerow, "field 'ivhomerow'");
    target.homeparentlayout = Utils.findRequiredViewAsType(source, R.id.homeparentlayout, "field 'homeparentlayout'", LinearLayout.class);
    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnFooter'", Button.class);
    target.switch_advance = Utils.findRequiredViewAsType(source, R.id.switch_advance, "field 'switch_advance'", SwitchCompat.class);
    target.switch_footer = Utils.findRequiredViewAsType(source, R.id.switch_footer, "field 'switch_footer'", SwitchCompat.class);
    target.llutilitieslayout = Utils.findRequiredViewAsType(source, R.id.llutilitieslayout, "field 'llutilitieslayout'", LinearLayout.class);
    target.llfooter = Utils.findRequiredViewAsType(source, R.id.llfooter, "field 'llfooter'", LinearLayout.class);
    target.llfooterutilities = Utils.findRequiredViewAsType(source, R.id.llfooterutilities, "field 'llfooterutilities'", LinearLayout.class);
    target.llfooterswitch = Utils.findRequiredViewAsType(source, R.id.llfooterswitch, "field 'llfooterswitch'", LinearLayout.class);
    // The two FabOption entries and their ExpandableFabLayout are only bound here; no click
    // listener is attached to them.
    target.addnavigationitem = Utils.findRequiredViewAsType(source, R.id.addnavigationitem, "field 'addnavigationitem'", FabOption.class);
    target.fablayout = Utils.findRequiredViewAsType(source, R.id.fablayout, "field 'fablayout'", ExpandableFabLayout.class);
    target.addfooteritem = Utils.findRequiredViewAsType(source, R.id.addfooteritem, "field 'addfooteritem'", FabOption.class);
  }

  @Override
  public void unbind() {
    TabCustomizationActivityWithDivider target = this.target;
    // Reading the target into a local lets the method clear the field before nulling the views. A
    // second unbind then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to the view hierarchy, so
    // any later use of these fields in the activity sees null.
    target.rvutilities = null;
    target.rvnavigation = null;
    target.rvfooter = null;
    target.rvfooterutilities = null;
    target.rvconnectexe = null;
    target.rlconnectexe = null;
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
    target.switch_advance = null;
    target.switch_footer = null;
    target.llutilitieslayout = null;
    target.llfooter = null;
    target.llfooterutilities = null;
    target.llfooterswitch = null;
    target.addnavigationitem = null;
    target.fablayout = null;
    target.addfooteritem = null;
  }
}
