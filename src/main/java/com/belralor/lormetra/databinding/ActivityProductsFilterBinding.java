/*
 * Gives typed access to the products filter layout's twelve child views: an auto-complete field
 * with its input layout, two buttons, three LinearLayoutCompat containers, three RecyclerViews and
 * two text views. inflate builds the tree and calls bind. bind checks the children in field order
 * and stops at the first one that is absent. getRoot exposes the outer LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProductsFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actfiltertype;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final LinearLayoutCompat llCategories;

  @NonNull
  public final LinearLayoutCompat llTags;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final RecyclerView rvFilterCategories;

  @NonNull
  public final RecyclerView rvFilterGroupTags;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final TextInputLayout tilfiltertype;

  @NonNull
  public final AppCompatTextView tvSectionCategories;

  @NonNull
  public final AppCompatTextView tvSectionType;

  /**
   * Private, so every field is non-null: bind calls this only after all twelve lookups succeed.
   */
  private ActivityProductsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actfiltertype,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnReset,
      @NonNull LinearLayoutCompat llCategories, @NonNull LinearLayoutCompat llTags,
      @NonNull LinearLayoutCompat llType, @NonNull RecyclerView rvFilterCategories,
      @NonNull RecyclerView rvFilterGroupTags, @NonNull RecyclerView rvFilterType,
      @NonNull TextInputLayout tilfiltertype, @NonNull AppCompatTextView tvSectionCategories,
      @NonNull AppCompatTextView tvSectionType) {
    this.rootView = rootView;
    this.actfiltertype = actfiltertype;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.llCategories = llCategories;
    this.llTags = llTags;
    this.llType = llType;
    this.rvFilterCategories = rvFilterCategories;
    this.rvFilterGroupTags = rvFilterGroupTags;
    this.rvFilterType = rvFilterType;
    this.tilfiltertype = tilfiltertype;
    this.tvSectionCategories = tvSectionCategories;
    this.tvSectionType = tvSectionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are ignored, so the caller
    // must supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done here by hand, so the binding always
    // wraps the inflated root and not the parent. A true attachToParent with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_products_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Any break skips the return and falls through to the throw below, carrying the last id
    // assigned. If all twelve views are found, the method returns inside the block and never
    // reaches the throw.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, if actfiltertype and btnReset are both absent, the error names
      // actfiltertype.
      id = R.id.actfiltertype;
      AppCompatAutoCompleteTextView actfiltertype = ViewBindings.findChildViewById(rootView, id);
      if (actfiltertype == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayoutCompat llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayoutCompat llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The three RecyclerView lookups only confirm that the views are present. bind sets no
      // adapter or layout manager on them.
      id = R.id.rvFilterCategories;
      RecyclerView rvFilterCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterCategories == null) {
        break missingId;
      }

      id = R.id.rvFilterGroupTags;
      RecyclerView rvFilterGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterGroupTags == null) {
        break missingId;
      }

      id = R.id.rvFilterType;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.tilfiltertype;
      TextInputLayout tilfiltertype = ViewBindings.findChildViewById(rootView, id);
      if (tilfiltertype == null) {
        break missingId;
      }

      id = R.id.tvSectionCategories;
      AppCompatTextView tvSectionCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCategories == null) {
        break missingId;
      }

      id = R.id.tvSectionType;
      AppCompatTextView tvSectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionType == null) {
        break missingId;
      }

      // No field in this binding aliases the root, so the cast to LinearLayout happens only here,
      // after all lookups. A root of another type therefore throws ClassCastException only when
      // every child was found.
      return new ActivityProductsFilterBinding((LinearLayout) rootView, actfiltertype, btnApplyFilter,
          btnReset, llCategories, llTags, llType, rvFilterCategories, rvFilterGroupTags,
          rvFilterType, tilfiltertype, tvSectionCategories, tvSectionType);
    }
    // Reached only through a break. getResourceName turns the id into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
