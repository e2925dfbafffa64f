/*
 * Binds the share-with screen, all under a LinearLayout root. It holds a members list inside a
 * swipe-refresh view, a load-more progress bar, an empty-state include, and a share button inside
 * a button container. inflate creates R.layout.activity_share_with and calls bind. bind looks up
 * six ids in order, wraps the empty-state include in GeneralEmptyLayoutBinding, and builds the
 * holder only when all are present. llParent is the root itself.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityShareWithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShareActivity;

  /**
   * The nested binding, not the raw view found under R.id.llEmptyView.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding llEmptyView;

  @NonNull
  public final LinearLayoutCompat llNewConversationBtnCont;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Bound from R.id.pb_load_more. The lookup uses that id, not the field's name.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvMembersList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivityShareWithBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShareActivity, @NonNull GeneralEmptyLayoutBinding llEmptyView,
      @NonNull LinearLayoutCompat llNewConversationBtnCont, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvMembersList,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnShareActivity = btnShareActivity;
    this.llEmptyView = llEmptyView;
    this.llNewConversationBtnCont = llNewConversationBtnCont;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvMembersList = rvMembersList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareWithBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added by hand rather than through the inflater, so the returned view is the inflated root. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareWithBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShareActivity;
      AppCompatButton btnShareActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnShareActivity == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The found view is wrapped, so the include's inner views are reached through llEmptyView.
      GeneralEmptyLayoutBinding binding_llEmptyView = GeneralEmptyLayoutBinding.bind(llEmptyView);

      id = R.id.llNewConversationBtnCont;
      LinearLayoutCompat llNewConversationBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llNewConversationBtnCont == null) {
        break missingId;
      }

      // A cast, not a lookup. llParent and getRoot() return the same view, and a non-LinearLayout
      // root raises ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvMembersList;
      RecyclerView rvMembersList = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when btnShareActivity, llEmptyView, llNewConversationBtnCont, pb_load_more,
      // rvMembersList and swipeRefreshView were all found.
      return new ActivityShareWithBinding((LinearLayout) rootView, btnShareActivity,
          binding_llEmptyView, llNewConversationBtnCont, llParent, pbLoadMore, rvMembersList,
          swipeRefreshView);
    }
    // Reached only by a break. If rvMembersList is missing, for example, the three earlier lookups
    // succeeded and swipeRefreshView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
