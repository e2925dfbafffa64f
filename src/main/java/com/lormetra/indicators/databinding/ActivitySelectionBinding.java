/*
 * Binds the selection screen: a search bar with filter, an empty-state include, a selection list,
 * a selected-count label, and a button row holding a complete button. inflate builds
 * R.layout.activity_selection and passes the root to bind. bind finds six ids in order and wraps
 * the two includes in their own bindings before building the holder. mainContent is the root
 * LinearLayout itself. If an id is not found, bind throws and returns nothing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to the field's declared type. A view of another class under this id
   * therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatButton completeButton;

  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  /**
   * Nested binding over the search-with-filter include. Its inner views are reached through it
   * rather than looked up here.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding llSearchView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final RecyclerView selectionList;

  private ActivitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull AppCompatButton completeButton,
      @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull LayoutSearchWithFilterBinding llSearchView, @NonNull LinearLayout mainContent,
      @NonNull TextView selectedCount, @NonNull RecyclerView selectionList) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.completeButton = completeButton;
    this.emptyView = emptyView;
    this.llSearchView = llSearchView;
    this.mainContent = mainContent;
    this.selectedCount = selectedCount;
    this.selectionList = selectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the inflated root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.complete_button;
      AppCompatButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Fetched as a plain View; the nested binding checks the include's own children.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // The search include is wrapped the same way as the empty view, so llSearchView exposes its
      // inner views.
      LayoutSearchWithFilterBinding binding_llSearchView = LayoutSearchWithFilterBinding.bind(llSearchView);

      // A cast of the root, not a lookup; mainContent and getRoot() refer to the same object.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selection_list;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      // Reached only after all six lookups passed. Both includes were already bound above.
      return new ActivitySelectionBinding((LinearLayout) rootView, buttonContainer, completeButton,
          binding_emptyView, binding_llSearchView, mainContent, selectedCount, selectionList);
    }
    // Reached only by a break; id names the first of the six views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
