/*
 * Binds the activity_smart_contract_templates layout. An inflate overload creates the view tree,
 * bind finds its four required children by id, and the private constructor stores them with the
 * root. bind fails on the first child it cannot find, reporting that child's resource name in a
 * NullPointerException. It casts the root to LinearLayout, and that root also serves as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySmartContractTemplatesBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTemplate;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivitySmartContractTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddTemplate, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnAddTemplate = btnAddTemplate;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartContractTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the caller to attach getRoot() to a window
    // or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartContractTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next lines, so root is
    // always the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_smart_contract_templates, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartContractTemplatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Checked in this order: btnAddTemplate, pb_load_more, recyclerView, swipeRefreshView. The
      // first one absent is the one reported.
      id = R.id.btnAddTemplate;
      AppCompatButton btnAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemplate == null) {
        break missingId;
      }

      // Taken from the root by cast rather than found by id, so it cannot trigger the missing-id
      // path. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Every lookup has succeeded by now, so the four child fields are all non-null.
      return new ActivitySmartContractTemplatesBinding((LinearLayout) rootView, btnAddTemplate,
          llParent, pbLoadMore, recyclerView, swipeRefreshView);
    }
    // id still holds the value set just before the failing lookup. For example, a missing
    // swipeRefreshView yields a name ending in :id/swipeRefreshView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
