/*
 * Binds the formula_field_detail_item_view_measure layout, using the same four IDs and view types
 * as FormulaFieldDetailItemViewKrBinding; only the inflated layout differs. inflate builds the
 * view tree and passes its root to bind. bind checks field_count, field_name, field_root and
 * operator_chip in that order and throws a NullPointerException naming the first one that is
 * absent.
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

public final class FormulaFieldDetailItemViewMeasureBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the root it receives to RelativeLayout, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldCount;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final LinearLayout fieldRoot;

  @NonNull
  public final TextView operatorChip;

  private FormulaFieldDetailItemViewMeasureBinding(@NonNull RelativeLayout rootView,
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
  public static FormulaFieldDetailItemViewMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaFieldDetailItemViewMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply layout params. The
    // addView call below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.formula_field_detail_item_view_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaFieldDetailItemViewMeasureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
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

      return new FormulaFieldDetailItemViewMeasureBinding((RelativeLayout) rootView, fieldCount,
          fieldName, fieldRoot, operatorChip);
    }
    // getResourceName yields a package:type/entry string, such as
    // com.lormetra.indicators:id/operator_chip, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
