/*
 * Binds the fragment_group_language_selection layout: a RelativeLayout root with a list and two
 * included sub-layouts, a search bar and a toolbar. bind finds each include's root by id and hands
 * it to that sub-layout's own bind, producing nested bindings, while the list is found directly.
 * An id that is not found ends bind with a NullPointerException naming that id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentGroupLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included search bar.
   */
  @NonNull
  public final LayoutSearchOnlyBinding llSearchView;

  @NonNull
  public final RecyclerView rvgrouplanguagelist;

  /**
   * Nested binding built from the toolbar include. Its fields give access to the toolbar's child
   * views.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  private FragmentGroupLanguageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSearchOnlyBinding llSearchView, @NonNull RecyclerView rvgrouplanguagelist,
      @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.llSearchView = llSearchView;
    this.rvgrouplanguagelist = rvgrouplanguagelist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_group_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupLanguageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llSearchView;
      // Kept as a plain View because LayoutSearchOnlyBinding.bind decides how the include root is
      // typed.
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // Any exception from this nested bind is raised before the list and toolbar lookups run.
      LayoutSearchOnlyBinding binding_llSearchView = LayoutSearchOnlyBinding.bind(llSearchView);

      id = R.id.rvgrouplanguagelist;
      RecyclerView rvgrouplanguagelist = ViewBindings.findChildViewById(rootView, id);
      if (rvgrouplanguagelist == null) {
        break missingId;
      }

      // This id is read from com.valrelia.R rather than this package's R. The lookup only
      // succeeds if the toolbar view in the layout carries that exact id value.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same nested pattern as the search bar.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The root is cast to RelativeLayout only after all three lookups have succeeded.
      return new FragmentGroupLanguageSelectionBinding((RelativeLayout) rootView, binding_llSearchView,
          rvgrouplanguagelist, binding_toolbar);
    }
    // Names whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
