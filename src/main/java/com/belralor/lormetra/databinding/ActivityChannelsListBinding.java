/*
 * Binds the activity_channels_list layout, a LinearLayout root, into seven public final fields.
 * Among them are a RecyclerView, a ProgressBar, a SwipeRefreshLayout and a nested
 * LayoutSearchWithFilterBinding for an included search layout. Both inflate methods end in bind,
 * which looks up six ids in order, reuses the root for llParent, and throws naming the first
 * missing id.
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

public final class ActivityChannelsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNewChannel;

  @NonNull
  public final LinearLayout llAddNewChannelBtnCont;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvChannelsList;

  /**
   * A nested binding over the included search layout, not the raw view.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivityChannelsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddNewChannel, @NonNull LinearLayout llAddNewChannelBtnCont,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvChannelsList, @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnAddNewChannel = btnAddNewChannel;
    this.llAddNewChannelBtnCont = llAddNewChannelBtnCont;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvChannelsList = rvChannelsList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. Attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAddNewChannel;
      AppCompatButton btnAddNewChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewChannel == null) {
        break missingId;
      }

      id = R.id.llAddNewChannelBtnCont;
      LinearLayout llAddNewChannelBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewChannelBtnCont == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no missing-id case exists for it.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvChannelsList;
      RecyclerView rvChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelsList == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The include is bound before swipeRefreshView is checked, so if the search layout's own
      // binding throws, the swipe view is never looked up.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two LinearLayout parameters share a type, so
      // swapping them would compile yet bind the wrong views.
      return new ActivityChannelsListBinding((LinearLayout) rootView, btnAddNewChannel,
          llAddNewChannelBtnCont, llParent, pbLoadMore, rvChannelsList, binding_searchView,
          swipeRefreshView);
    }
    // Reached only through break. getResourceName gives the missing id's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
