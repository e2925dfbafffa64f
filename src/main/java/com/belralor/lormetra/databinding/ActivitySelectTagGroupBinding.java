/*
 * Gives typed access to the views of the activity_select_tag_group layout, with a nested binding
 * for its included toolbar. inflate inflates the layout without attaching it, adds it to the
 * parent if asked, and then calls bind. bind finds each child in order, wraps the toolbar include
 * with ToolbarGradientBinding.bind, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySelectTagGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The binding of the included toolbar, looked up under R.id.layoutToolbar in this layout.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvSelect;

  private ActivitySelectTagGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull LinearLayout layoutBottom,
      @NonNull ToolbarGradientBinding layoutToolbar, @NonNull RecyclerView rvSelect) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.layoutBottom = layoutBottom;
    this.layoutToolbar = layoutToolbar;
    this.rvSelect = rvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the parent supply layout parameters while the view is still added
    // separately below.
    View root = inflater.inflate(R.layout.activity_select_tag_group, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the message. For example, if btnUpdate is found but layout_bottom is not,
    // the exception names layout_bottom and the toolbar is never examined.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Checks on the toolbar's own children happen inside this call, outside the missingId path.
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.rvSelect;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      return new ActivitySelectTagGroupBinding((ConstraintLayout) rootView, btnUpdate, layoutBottom,
          binding_layoutToolbar, rvSelect);
    }
    // id holds the lookup that failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
