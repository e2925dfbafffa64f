/*
 * Gives typed access to R.layout.activity_choose_lookup: a RecyclerView plus two included layouts.
 * Each included layout is wrapped by calling its own binding's bind on the sub-view found under
 * its id. Any failed lookup throws with the missing id's name. mainContent is not looked up at
 * all; it is the root itself.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityChooseLookupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final LayoutSearchWithFilterBinding llSearchView;

  /**
   * The same object as the private root returned by getRoot, exposed a second time under this
   * name.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView searchList;

  private ActivityChooseLookupBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull LayoutSearchWithFilterBinding llSearchView, @NonNull LinearLayout mainContent,
      @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llSearchView = llSearchView;
    this.mainContent = mainContent;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLookupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Any exception it raises surfaces before
      // llSearchView or search_list is checked.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchWithFilterBinding binding_llSearchView = LayoutSearchWithFilterBinding.bind(llSearchView);

      // The root is cast directly with no lookup, so this step can never break out of the block
      // and leaves id unchanged.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      return new ActivityChooseLookupBinding((LinearLayout) rootView, binding_emptyView,
          binding_llSearchView, mainContent, searchList);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
