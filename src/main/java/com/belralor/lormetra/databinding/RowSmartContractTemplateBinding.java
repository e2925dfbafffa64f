/*
 * Gives typed access to the row_smart_contract_template layout: a LinearLayout root with an
 * ImageButton and two AppCompatTextView children. Both inflate overloads hand their result to
 * bind. bind checks the ids in the order ibOptions, tvCount, tvName and throws for the first one
 * missing, so a returned holder has all three set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowSmartContractTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  private RowSmartContractTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibOptions, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSmartContractTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSmartContractTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root. When attachToParent is true, parent
    // is added to directly and so must be non-null.
    View root = inflater.inflate(R.layout.row_smart_contract_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSmartContractTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id on the failed lookup and jumps past the return into the error path
    // after the block.
    missingId: {
      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs all three lookups to have passed and rootView to be a LinearLayout.
      return new RowSmartContractTemplateBinding((LinearLayout) rootView, ibOptions, tvCount,
          tvName);
    }
    // Example: with ibOptions missing, the very first check breaks, so the message names
    // R.id.ibOptions even if tvCount and tvName are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
