/*
 * Binds the screen for choosing access data for connected apps. The screen has a done button
 * inside a bottom container, a list of apps and an included search layout, all under a
 * LinearLayout root. inflate produces the view tree and bind checks it: each child is found by id,
 * and the included search layout is wrapped in its own binding. The first id that cannot be found
 * ends binding with an exception. The public fields are non-null once bind returns.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySelectAccessDataForConnectAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout llNextBtnCont;

  @NonNull
  public final LinearLayout llParent;

  /**
   * This holds the included layout's binding, not the raw View, so callers reach the search
   * widgets through it.
   */
  @NonNull
  public final LayoutSearchOnlyBinding llSearchView;

  @NonNull
  public final RecyclerView rvConnectAppsList;

  private ActivitySelectAccessDataForConnectAppsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout llNextBtnCont,
      @NonNull LinearLayout llParent, @NonNull LayoutSearchOnlyBinding llSearchView,
      @NonNull RecyclerView rvConnectAppsList) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llNextBtnCont = llNextBtnCont;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
    this.rvConnectAppsList = rvConnectAppsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccessDataForConnectAppsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccessDataForConnectAppsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual addView below means attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_access_data_for_connect_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccessDataForConnectAppsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id last searched for, so breaking out tells the code after the block
    // which view was absent.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.llNextBtnCont;
      LinearLayout llNextBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llNextBtnCont == null) {
        break missingId;
      }

      // The root is not found through findChildViewById, which looks only below it, so it is cast
      // directly. This also makes llParent identical to the root.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // The found include root is handed to LayoutSearchOnlyBinding.bind, and only the binding it
      // returns is kept.
      LayoutSearchOnlyBinding binding_llSearchView = LayoutSearchOnlyBinding.bind(llSearchView);

      id = R.id.rvConnectAppsList;
      RecyclerView rvConnectAppsList = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectAppsList == null) {
        break missingId;
      }

      return new ActivitySelectAccessDataForConnectAppsBinding((LinearLayout) rootView, btnDone,
          llNextBtnCont, llParent, binding_llSearchView, rvConnectAppsList);
    }
    // For example, an absent rvConnectAppsList yields an exception message ending in
    // "id/rvConnectAppsList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
