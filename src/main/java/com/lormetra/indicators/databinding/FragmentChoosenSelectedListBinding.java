/*
 * Binds the fragment_choosen_selected_list layout, whose root is itself a RecyclerView, so the
 * root and the single child field refer to the same object.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lormetra.indicators.R;

public final class FragmentChoosenSelectedListBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Not found by id lookup: it is the root cast to RecyclerView, so selectedListView == getRoot()
   * always holds.
   */
  public final RecyclerView selectedListView;

  private FragmentChoosenSelectedListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView selectedListView) {
    this.rootView = rootView;
    this.selectedListView = selectedListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosenSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosenSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the RecyclerView itself is returned. If attaching is
    // requested, it is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choosen_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosenSelectedListBinding bind(@NonNull View rootView) {
    // An explicit guard, because no id lookup runs here that would fail first. The message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so passing a view that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView selectedListView = (RecyclerView) rootView;

    return new FragmentChoosenSelectedListBinding((RecyclerView) rootView, selectedListView);
  }
}
