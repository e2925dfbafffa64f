/*
 * Gives typed access to the views of the activity_tab_customization layout. inflate builds the
 * view tree and hands its root to bind. bind looks up 23 required children by id and wraps the two
 * included layouts, ivhomerow and toolbar, in their own binding classes. The private constructor
 * only stores what bind found, so every instance holds a full set of non-null references. getRoot
 * returns the RelativeLayout to pass to setContentView or to a parent, and no state is kept beyond
 * these references.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

public final class ActivityTabCustomizationBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FabOption addfooteritem;

  @NonNull
  public final FabOption addnavigationitem;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ExpandableFabLayout fablayout;

  /**
   * Not a view but the binding of an included row layout; its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final RowCustomizingLandingPageBinding ivhomerow;

  @NonNull
  public final LinearLayoutCompat llbtsavelayout;

  @NonNull
  public final LinearLayout llfooter;

  @NonNull
  public final LinearLayout llfooterswitch;

  @NonNull
  public final LinearLayout llfooterutilities;

  @NonNull
  public final LinearLayout llnavigation;

  @NonNull
  public final LinearLayout llutilitieslayout;

  @NonNull
  public final RelativeLayout rlconnectexe;

  @NonNull
  public final RecyclerView rvconnectexe;

  @NonNull
  public final RecyclerView rvfooter;

  @NonNull
  public final RecyclerView rvfooterutilities;

  @NonNull
  public final RecyclerView rvnavigation;

  @NonNull
  public final RecyclerView rvutilities;

  @NonNull
  public final SwitchCompat switchAdvance;

  @NonNull
  public final SwitchCompat switchFooter;

  /**
   * Also a nested binding, built from the included toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvEmptyListNavigation;

  @NonNull
  public final TextView tvEmptyListUtilities;

  @NonNull
  public final AppCompatTextView txtconnectexe;

  /**
   * Private, so the only way to get an instance is bind, which checks each argument for null
   * before calling this.
   */
  private ActivityTabCustomizationBinding(@NonNull RelativeLayout rootView,
      @NonNull FabOption addfooteritem, @NonNull FabOption addnavigationitem,
      @NonNull AppCompatButton btnSave, @NonNull ExpandableFabLayout fablayout,
      @NonNull RowCustomizingLandingPageBinding ivhomerow,
      @NonNull LinearLayoutCompat llbtsavelayout, @NonNull LinearLayout llfooter,
      @NonNull LinearLayout llfooterswitch, @NonNull LinearLayout llfooterutilities,
      @NonNull LinearLayout llnavigation, @NonNull LinearLayout llutilitieslayout,
      @NonNull RelativeLayout rlconnectexe, @NonNull RecyclerView rvconnectexe,
      @NonNull RecyclerView rvfooter, @NonNull RecyclerView rvfooterutilities,
      @NonNull RecyclerView rvnavigation, @NonNull RecyclerView rvutilities,
      @NonNull SwitchCompat switchAdvance, @NonNull SwitchCompat switchFooter,
      @NonNull ToolbarGradientBinding toolbar, @NonNull TextView tvEmptyListNavigation,
      @NonNull TextView tvEmptyListUtilities, @NonNull AppCompatTextView txtconnectexe) {
    this.rootView = rootView;
    this.addfooteritem = addfooteritem;
    this.addnavigationitem = addnavigationitem;
    this.btnSave = btnSave;
    this.fablayout = fablayout;
    this.ivhomerow = ivhomerow;
    this.llbtsavelayout = llbtsavelayout;
    this.llfooter = llfooter;
    this.llfooterswitch = llfooterswitch;
    this.llfooterutilities = llfooterutilities;
    this.llnavigation = llnavigation;
    this.llutilitieslayout = llutilitieslayout;
    this.rlconnectexe = rlconnectexe;
    this.rvconnectexe = rvconnectexe;
    this.rvfooter = rvfooter;
    this.rvfooterutilities = rvfooterutilities;
    this.rvnavigation = rvnavigation;
    this.rvutilities = rvutilities;
    this.switchAdvance = switchAdvance;
    this.switchFooter = switchFooter;
    this.toolbar = toolbar;
    this.tvEmptyListNavigation = tvEmptyListNavigation;
    this.tvEmptyListUtilities = tvEmptyListUtilities;
    this.txtconnectexe = txtconnectexe;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the root's
   * layout_ attributes from XML are dropped; a parent that later adds the view gives it default
   * params.
   */
  @NonNull
  public static ActivityTabCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to it, while false keeps the inflater
    // from attaching and makes it return the layout's own root, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_tab_customization, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabCustomizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order, so the first absent view is the one reported. Example: if
    // addfooteritem and addnavigationitem are found but btnSave is not, id holds R.id.btnSave at
    // the break and the message names that entry.
    missingId: {
      id = R.id.addfooteritem;
      // findChildViewById searches rootView's descendants and the result is cast to the declared
      // type, so a view with the right id but another class ends in ClassCastException rather than
      // the missing-view message.
      FabOption addfooteritem = ViewBindings.findChildViewById(rootView, id);
      if (addfooteritem == null) {
        break missingId;
      }

      id = R.id.addnavigationitem;
      FabOption addnavigationitem = ViewBindings.findChildViewById(rootView, id);
      if (addnavigationitem == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fablayout;
      ExpandableFabLayout fablayout = ViewBindings.findChildViewById(rootView, id);
      if (fablayout == null) {
        break missingId;
      }

      id = R.id.ivhomerow;
      // Found as a plain View because it is the root of an included layout;
      // RowCustomizingLandingPageBinding.bind resolves its children in the next step.
      View ivhomerow = ViewBindings.findChildViewById(rootView, id);
      if (ivhomerow == null) {
        break missingId;
      }
      RowCustomizingLandingPageBinding binding_ivhomerow = RowCustomizingLandingPageBinding.bind(ivhomerow);

      id = R.id.llbtsavelayout;
      LinearLayoutCompat llbtsavelayout = ViewBindings.findChildViewById(rootView, id);
      if (llbtsavelayout == null) {
        break missingId;
      }

      id = R.id.llfooter;
      LinearLayout llfooter = ViewBindings.findChildViewById(rootView, id);
      if (llfooter == null) {
        break missingId;
      }

      id = R.id.llfooterswitch;
      LinearLayout llfooterswitch = ViewBindings.findChildViewById(rootView, id);
      if (llfooterswitch == null) {
        break missingId;
      }

      id = R.id.llfooterutilities;
      LinearLayout llfooterutilities = ViewBindings.findChildViewById(rootView, id);
      if (llfooterutilities == null) {
        break missingId;
      }

      id = R.id.llnavigation;
      LinearLayout llnavigation = ViewBindings.findChildViewById(rootView, id);
      if (llnavigation == null) {
        break missingId;
      }

      id = R.id.llutilitieslayout;
      LinearLayout llutilitieslayout = ViewBindings.findChildViewById(rootView, id);
      if (llutilitieslayout == null) {
        break missingId;
      }

      id = R.id.rlconnectexe;
      RelativeLayout rlconnectexe = ViewBindings.findChildViewById(rootView, id);
      if (rlconnectexe == null) {
        break missingId;
      }

      id = R.id.rvconnectexe;
      RecyclerView rvconnectexe = ViewBindings.findChildViewById(rootView, id);
      if (rvconnectexe == null) {
        break missingId;
      }

      id = R.id.rvfooter;
      RecyclerView rvfooter = ViewBindings.findChildViewById(rootView, id);
      if (rvfooter == null) {
        break missingId;
      }

      id = R.id.rvfooterutilities;
      RecyclerView rvfooterutilities = ViewBindings.findChildViewById(rootView, id);
      if (rvfooterutilities == null) {
        break missingId;
      }

      id = R.id.rvnavigation;
      RecyclerView rvnavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvnavigation == null) {
        break missingId;
      }

      id = R.id.rvutilities;
      RecyclerView rvutilities = ViewBindings.findChildViewById(rootView, id);
      if (rvutilities == null) {
        break missingId;
      }

      id = R.id.switch_advance;
      SwitchCompat switchAdvance = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvance == null) {
        break missingId;
      }

      id = R.id.switch_footer;
      SwitchCompat switchFooter = ViewBindings.findChildViewById(rootView, id);
      if (switchFooter == null) {
        break missingId;
      }

      // This id comes from the com.valrelia R class, not this package's. The lookup succeeds
      // only if it matches the id in the inflated layout.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tvEmptyListNavigation;
      TextView tvEmptyListNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListNavigation == null) {
        break missingId;
      }

      id = R.id.tvEmptyListUtilities;
      TextView tvEmptyListUtilities = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListUtilities == null) {
        break missingId;
      }

      id = R.id.txtconnectexe;
      AppCompatTextView txtconnectexe = ViewBindings.findChildViewById(rootView, id);
      if (txtconnectexe == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityTabCustomizationBinding((RelativeLayout) rootView, addfooteritem,
          addnavigationitem, btnSave, fablayout, binding_ivhomerow, llbtsavelayout, llfooter,
          llfooterswitch, llfooterutilities, llnavigation, llutilitieslayout, rlconnectexe,
          rvconnectexe, rvfooter, rvfooterutilities, rvnavigation, rvutilities, switchAdvance,
          switchFooter, binding_toolbar, tvEmptyListNavigation, tvEmptyListUtilities, txtconnectexe);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message; an
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any absent required view, carrying the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
