/*
 * Holds typed references to the views of the activity_smart_contract_template layout so callers
 * reach them without their own lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all of them are found. The first missing id ends bind with a
 * NullPointerException naming that id. The root must be a LinearLayout, llParent is that same root
 * object, and no field changes after construction.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySmartContractTemplateBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind also stores this same object in llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIssueContract;

  @NonNull
  public final FrameLayout flFilterView;

  @NonNull
  public final AppCompatImageButton ibFilter;

  @NonNull
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Found under the id pb_load_more, the only id in this layout written with underscores, so the
   * field name and the id differ.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  @NonNull
  public final LinearLayout searchAndFilterView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvAdditionalFields;

  @NonNull
  public final AppCompatTextView tvMainFields;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivitySmartContractTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIssueContract, @NonNull FrameLayout flFilterView,
      @NonNull AppCompatImageButton ibFilter, @NonNull ImageView ivFilterActiveIndicator,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvSelectedFilters, @NonNull LinearLayout searchAndFilterView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvAdditionalFields,
      @NonNull AppCompatTextView tvMainFields, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnIssueContract = btnIssueContract;
    this.flFilterView = flFilterView;
    this.ibFilter = ibFilter;
    this.ivFilterActiveIndicator = ivFilterActiveIndicator;
    this.llBottomButtons = llBottomButtons;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.recyclerView = recyclerView;
    this.rvSelectedFilters = rvSelectedFilters;
    this.searchAndFilterView = searchAndFilterView;
    this.swipeRefreshView = swipeRefreshView;
    this.tvAdditionalFields = tvAdditionalFields;
    this.tvMainFields = tvMainFields;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartContractTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built detached, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartContractTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater only uses parent to build layout params.
    // Attaching is done separately below, so bind receives the layout's own root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_smart_contract_template, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartContractTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first missing view ends the search. If both
      // btnIssueContract and tvStatus were absent, only btnIssueContract would be reported.
      id = R.id.btnIssueContract;
      AppCompatButton btnIssueContract = ViewBindings.findChildViewById(rootView, id);
      if (btnIssueContract == null) {
        break missingId;
      }

      id = R.id.flFilterView;
      FrameLayout flFilterView = ViewBindings.findChildViewById(rootView, id);
      if (flFilterView == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      AppCompatImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ivFilterActiveIndicator;
      ImageView ivFilterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterActiveIndicator == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // The root itself, not a lookup, so this step can't break out of the block. The cast throws
      // ClassCastException if the root is not a LinearLayout.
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

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      id = R.id.searchAndFilterView;
      LinearLayout searchAndFilterView = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFilterView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFields;
      AppCompatTextView tvAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFields == null) {
        break missingId;
      }

      id = R.id.tvMainFields;
      AppCompatTextView tvMainFields = ViewBindings.findChildViewById(rootView, id);
      if (tvMainFields == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the binding is null.
      return new ActivitySmartContractTemplateBinding((LinearLayout) rootView, btnIssueContract,
          flFilterView, ibFilter, ivFilterActiveIndicator, llBottomButtons, llParent, pbLoadMore,
          recyclerView, rvSelectedFilters, searchAndFilterView, swipeRefreshView, tvAdditionalFields,
          tvMainFields, tvName, tvStatus);
    }
    // Turns the failing id into its full resource name of the form package:type/entry. For a
    // missing tvStatus, the message ends with :id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
