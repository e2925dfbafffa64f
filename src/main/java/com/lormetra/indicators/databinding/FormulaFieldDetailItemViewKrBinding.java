/*
 * Binds the formula_field_detail_item_view_kr layout, a RelativeLayout root with three TextViews
 * and a LinearLayout under it. The inflate methods build the view tree and pass its root to bind.
 * bind resolves field_count, field_name, field_root and operator_chip in that order and fails on
 * the first one it cannot find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FormulaFieldDetailItemViewKrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldCount;

  @NonNull
  public final TextView fieldName;

  /**
   * A LinearLayout found under the RelativeLayout root, bound separately from rootView under the
   * ID field_root.
   */
  @NonNull
  public final LinearLayout fieldRoot;

  @NonNull
  public final TextView operatorChip;

  private FormulaFieldDetailItemViewKrBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldCount, @NonNull TextView fieldName, @NonNull LinearLayout fieldRoot,
      @NonNull TextView operatorChip) {
    this.rootView = rootView;
    this.fieldCount = fieldCount;
    this.fieldName = fieldName;
    this.fieldRoot = fieldRoot;
    this.operatorChip = operatorChip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaFieldDetailItemViewKrBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent, so the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaFieldDetailItemViewKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false here. When attachToParent is true, the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.formula_field_detail_item_view_kr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaFieldDetailItemViewKrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // A break leaves id holding the ID just tried. If field_name is absent, for example, id stays
    // at R.id.field_name, and the code after the block reports that name.
    missingId: {
      id = R.id.field_count;
      TextView fieldCount = ViewBindings.findChildViewById(rootView, id);
      if (fieldCount == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_root;
      LinearLayout fieldRoot = ViewBindings.findChildViewById(rootView, id);
      if (fieldRoot == null) {
        break missingId;
      }

      id = R.id.operator_chip;
      TextView operatorChip = ViewBindings.findChildViewById(rootView, id);
      if (operatorChip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new FormulaFieldDetailItemViewKrBinding((RelativeLayout) rootView, fieldCount,
          fieldName, fieldRoot, operatorChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
