/*
 * Gives typed, final references to the 23 child views of the row_filter_simple_strata_content
 * layout, alongside its LinearLayout root. These include check boxes with their labels, two
 * RecyclerViews, show-more controls and a MaterialFilterSpinner. The inflate methods create the
 * row and hand the root to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only after all 23 lookups succeed. Every field of a returned holder is
 * therefore non-null. Nothing here sets listeners, adapters or text; callers do that on the
 * exposed fields.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialFilterSpinner;

public final class RowFilterSimpleStrataContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), the only accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialFilterSpinner addActivityConditionSpinner;

  /**
   * Declared as LinearLayoutCompat, unlike the other containers, so code that reads it must use
   * that type.
   */
  @NonNull
  public final LinearLayoutCompat allLinearCompat;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final LinearLayout followingCheckBoxContainer;

  @NonNull
  public final AppCompatCheckBox followingOnlyCheckBox;

  @NonNull
  public final TextView followingOnlyTextView;

  @NonNull
  public final LinearLayout innerFrameLayout;

  @NonNull
  public final ImageView inputLayoutImageView;

  /**
   * The ivChecked id is also used in the multi-selection row layouts; lookups are scoped to this
   * root, so they find only this layout's copy.
   */
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout layoutFilterItems;

  @NonNull
  public final TextView middleLabelFilterTextView;

  @NonNull
  public final AppCompatCheckBox onlyCheckBox;

  @NonNull
  public final TextView onlyTextView;

  @NonNull
  public final TextView platformLabel;

  /**
   * Both RecyclerViews are only located here; each needs an adapter and layout manager from the
   * caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvFilterItems;

  @NonNull
  public final RecyclerView rvFilterItemsInner;

  @NonNull
  public final LinearLayout rvInnerTextInputLayout;

  @NonNull
  public final LinearLayout showMoreContainer;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView topLabelFilterTextView;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Typed AppCompatTextView here, while the multi-selection row binds the same id as a plain
   * TextView; each binding follows its own layout.
   */
  @NonNull
  public final AppCompatTextView tvMultiSelectionFilter;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check.
   */
  private RowFilterSimpleStrataContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialFilterSpinner addActivityConditionSpinner,
      @NonNull LinearLayoutCompat allLinearCompat, @NonNull LinearLayout checkBoxContainer,
      @NonNull LinearLayout followingCheckBoxContainer,
      @NonNull AppCompatCheckBox followingOnlyCheckBox, @NonNull TextView followingOnlyTextView,
      @NonNull LinearLayout innerFrameLayout, @NonNull ImageView inputLayoutImageView,
      @NonNull ImageView ivChecked, @NonNull LinearLayout layoutFilterItems,
      @NonNull TextView middleLabelFilterTextView, @NonNull AppCompatCheckBox onlyCheckBox,
      @NonNull TextView onlyTextView, @NonNull TextView platformLabel,
      @NonNull RecyclerView rvFilterItems, @NonNull RecyclerView rvFilterItemsInner,
      @NonNull LinearLayout rvInnerTextInputLayout, @NonNull LinearLayout showMoreContainer,
      @NonNull ImageView showMoreIcon, @NonNull TextView showMoreText,
      @NonNull TextView topLabelFilterTextView, @NonNull TextView tvFilterTitle,
      @NonNull AppCompatTextView tvMultiSelectionFilter) {
    this.rootView = rootView;
    this.addActivityConditionSpinner = addActivityConditionSpinner;
    this.allLinearCompat = allLinearCompat;
    this.checkBoxContainer = checkBoxContainer;
    this.followingCheckBoxContainer = followingCheckBoxContainer;
    this.followingOnlyCheckBox = followingOnlyCheckBox;
    this.followingOnlyTextView = followingOnlyTextView;
    this.innerFrameLayout = innerFrameLayout;
    this.inputLayoutImageView = inputLayoutImageView;
    this.ivChecked = ivChecked;
    this.layoutFilterItems = layoutFilterItems;
    this.middleLabelFilterTextView = middleLabelFilterTextView;
    this.onlyCheckBox = onlyCheckBox;
    this.onlyTextView = onlyTextView;
    this.platformLabel = platformLabel;
    this.rvFilterItems = rvFilterItems;
    this.rvFilterItemsInner = rvFilterItemsInner;
    this.rvInnerTextInputLayout = rvInnerTextInputLayout;
    this.showMoreContainer = showMoreContainer;
    this.showMoreIcon = showMoreIcon;
    this.showMoreText = showMoreText;
    this.topLabelFilterTextView = topLabelFilterTextView;
    this.tvFilterTitle = tvFilterTitle;
    this.tvMultiSelectionFilter = tvMultiSelectionFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterSimpleStrataContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSimpleStrataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself; parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_filter_simple_strata_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSimpleStrataContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in field order, and id always holds the id being checked. If, say,
    // show_more_icon and tvFilterTitle are both absent, the loop stops at show_more_icon and that
    // is the id reported.
    missingId: {
      id = R.id.add_activity_condition_spinner;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of being reported missing.
      MaterialFilterSpinner addActivityConditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityConditionSpinner == null) {
        break missingId;
      }

      id = R.id.all_linear_compat;
      LinearLayoutCompat allLinearCompat = ViewBindings.findChildViewById(rootView, id);
      if (allLinearCompat == null) {
        break missingId;
      }

      id = R.id.check_box_container;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.following_check_box_container;
      LinearLayout followingCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (followingCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.following_only_check_box;
      AppCompatCheckBox followingOnlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (followingOnlyCheckBox == null) {
        break missingId;
      }

      id = R.id.following_only_text_view;
      TextView followingOnlyTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingOnlyTextView == null) {
        break missingId;
      }

      id = R.id.inner_frame_layout;
      LinearLayout innerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerFrameLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_image_view;
      ImageView inputLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutImageView == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.layoutFilterItems;
      LinearLayout layoutFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterItems == null) {
        break missingId;
      }

      id = R.id.middle_label_filter_text_view;
      TextView middleLabelFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleLabelFilterTextView == null) {
        break missingId;
      }

      id = R.id.only_check_box;
      AppCompatCheckBox onlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (onlyCheckBox == null) {
        break missingId;
      }

      id = R.id.only_text_view;
      TextView onlyTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlyTextView == null) {
        break missingId;
      }

      id = R.id.platform_label;
      TextView platformLabel = ViewBindings.findChildViewById(rootView, id);
      if (platformLabel == null) {
        break missingId;
      }

      // rvFilterItems and rvFilterItemsInner are separate ids, and each must exist on its own;
      // finding one does not satisfy the other.
      id = R.id.rvFilterItems;
      RecyclerView rvFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterItems == null) {
        break missingId;
      }

      id = R.id.rvFilterItemsInner;
      RecyclerView rvFilterItemsInner = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterItemsInner == null) {
        break missingId;
      }

      id = R.id.rv_inner_text_input_layout;
      LinearLayout rvInnerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerTextInputLayout == null) {
        break missingId;
      }

      id = R.id.show_more_container;
      LinearLayout showMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreContainer == null) {
        break missingId;
      }

      id = R.id.show_more_icon;
      ImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.top_label_filter_text_view;
      TextView topLabelFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelFilterTextView == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvMultiSelectionFilter;
      AppCompatTextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      // Many parameters share a type, such as the TextView and LinearLayout ones, so swapped
      // arguments would still compile; the argument order must match the constructor's parameter
      // order.
      return new RowFilterSimpleStrataContentBinding((LinearLayout) rootView,
          addActivityConditionSpinner, allLinearCompat, checkBoxContainer,
          followingCheckBoxContainer, followingOnlyCheckBox, followingOnlyTextView,
          innerFrameLayout, inputLayoutImageView, ivChecked, layoutFilterItems,
          middleLabelFilterTextView, onlyCheckBox, onlyTextView, platformLabel, rvFilterItems,
          rvFilterItemsInner, rvInnerTextInputLayout, showMoreContainer, showMoreIcon,
          showMoreText, topLabelFilterTextView, tvFilterTitle, tvMultiSelectionFilter);
    }
    // getResourceName returns package:type/entry form, for example
    // com.lormetra.indicators:id/show_more_icon, which makes the message name the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder exists at this point, so a failed bind leaves nothing partly built for the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
