/*
 * Wires a row holder's view fields to the views inside its inflated row, and later clears them.
 * The constructor runs when the holder calls ButterKnife.bind. It looks up each id under the given
 * root view and stores the result in the matching field. unbind nulls those fields and drops the
 * holder. The ids and classes here must match the holder's @BindView declarations and the row
 * layout, or binding fails as soon as the row is created.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialFilterSpinnerxxx;

public class DynamicMultiSectionFilterWithHVFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target;

  public DynamicMultiSectionFilterWithHVFilterAdapter$RecyclerItemViewHolder_ViewBinding(
      DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error, so a layout edit that drops or retypes a
    // view fails at row creation rather than later.
    target.rvFilterItems = Utils.findRequiredViewAsType(source, R.id.rvFilterItems, "field 'rvFilterItems'", RecyclerView.class);
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvFilterTitle, "field 'tvFilterTitle'", TextView.class);
    target.layoutFilterItems = Utils.findRequiredViewAsType(source, R.id.layoutFilterItems, "field 'layoutFilterItems'", LinearLayout.class);
    target.checkBoxContainer = Utils.findRequiredViewAsType(source, R.id.check_box_container, "field 'checkBoxContainer'", LinearLayout.class);
    target.onlyCheckBox = Utils.findRequiredViewAsType(source, R.id.only_check_box, "field 'onlyCheckBox'", AppCompatCheckBox.class);
    target.onlyTextView = Utils.findRequiredViewAsType(source, R.id.only_text_view, "field 'onlyTextView'", TextView.class);
    target.followingCheckBoxContainer = Utils.findRequiredViewAsType(source, R.id.following_check_box_container, "field 'followingCheckBoxContainer'", LinearLayout.class);
    target.followingOnlyCheckBox = Utils.findRequiredViewAsType(source, R.id.following_only_check_box, "field 'followingOnlyCheckBox'", AppCompatCheckBox.class);
    target.followingOnlyTextView = Utils.findRequiredViewAsType(source, R.id.following_only_text_view, "field 'followingOnlyTextView'", TextView.class);
    target.rvFilterItemsInner = Utils.findRequiredViewAsType(source, R.id.rvFilterItemsInner, "field 'rvFilterItemsInner'", RecyclerView.class);
    target.topLabelFilterTextView = Utils.findRequiredViewAsType(source, R.id.top_label_filter_text_view, "field 'topLabelFilterTextView'", TextView.class);
    target.middleLabelFilterTextView = Utils.findRequiredViewAsType(source, R.id.middle_label_filter_text_view, "field 'middleLabelFilterTextView'", TextView.class);
    target.allLinearCompat = Utils.findRequiredViewAsType(source, R.id.all_linear_compat, "field 'allLinearCompat'", LinearLayoutCompat.class);
    target.innerFrameLayout = Utils.findRequiredViewAsType(source, R.id.inner_frame_layout, "field 'innerFrameLayout'", FrameLayout.class);
    // The spinner is a project view class, so the row layout must declare this id with that class
    // or a subclass of it.
    target.conditionSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_condition_spinner, "field 'conditionSpinner'", MaterialFilterSpinnerxxx.class);
  }

  @Override
  public void unbind() {
    DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target = this.target;
    // A second call finds target null and throws. The field is cleared before the views, so from
    // this point on the binding counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its views without keeping them reachable
    // through these references.
    target.rvFilterItems = null;
    target.tvFilterTitle = null;
    target.layoutFilterItems = null;
    target.checkBoxContainer = null;
    target.onlyCheckBox = null;
    target.onlyTextView = null;
    target.followingCheckBoxContainer = null;
    target.followingOnlyCheckBox = null;
    target.followingOnlyTextView = null;
    target.rvFilterItemsInner = null;
    target.topLabelFilterTextView = null;
    target.middleLabelFilterTextView = null;
    target.allLinearCompat = null;
    target.innerFrameLayout = null;
    target.conditionSpinner = null;
  }
}
