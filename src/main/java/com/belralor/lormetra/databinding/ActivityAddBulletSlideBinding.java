/*
 * Holds typed references to the views of the activity_add_bullet_slide layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID, wraps the two included sub-layouts in their own binding objects and
 * passes everything to the private constructor. An instance exists only once every child has been
 * found, so its public fields are never null, and it keeps no other state.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityAddBulletSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddBulletPoint;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * Binding for an included layout, built by LayoutSaveDeleteBtnsBinding.bind from the child found
   * under R.id.layoutSaveDeleteBtn; that layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutSaveDeleteBtnsBinding layoutSaveDeleteBtn;

  /**
   * Wraps the child found under R.id.layout_toolbar; note that the ID is spelled with an
   * underscore, unlike the field name.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvBulletPoints;

  @NonNull
  public final RecyclerView rvBulletSlideIcons;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ActivityAddBulletSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddBulletPoint, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull LayoutSaveDeleteBtnsBinding layoutSaveDeleteBtn,
      @NonNull ToolbarGradientBinding layoutToolbar, @NonNull RecyclerView rvBulletPoints,
      @NonNull RecyclerView rvBulletSlideIcons, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.btnAddBulletPoint = btnAddBulletPoint;
    this.layoutBottom = layoutBottom;
    this.layoutSaveDeleteBtn = layoutSaveDeleteBtn;
    this.layoutToolbar = layoutToolbar;
    this.rvBulletPoints = rvBulletPoints;
    this.rvBulletSlideIcons = rvBulletSlideIcons;
    this.scrollView = scrollView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBulletSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a view hierarchy itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBulletSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it. Attaching is done
    // separately below, so the returned view stays the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_bullet_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBulletSlideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block on the first null lookup, and id then still holds the ID
    // that failed.
    missingId: {
      id = R.id.btnAddBulletPoint;
      AppCompatTextView btnAddBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBulletPoint == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSaveDeleteBtn;
      View layoutSaveDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveDeleteBtn == null) {
        break missingId;
      }
      // Bound only after its null check; LayoutSaveDeleteBtnsBinding.bind checks that included
      // layout's own children and can throw on its own.
      LayoutSaveDeleteBtnsBinding binding_layoutSaveDeleteBtn = LayoutSaveDeleteBtnsBinding.bind(layoutSaveDeleteBtn);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.rvBulletPoints;
      RecyclerView rvBulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvBulletPoints == null) {
        break missingId;
      }

      id = R.id.rvBulletSlideIcons;
      RecyclerView rvBulletSlideIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvBulletSlideIcons == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all the lookups have succeeded.
      return new ActivityAddBulletSlideBinding((ConstraintLayout) rootView, btnAddBulletPoint,
          layoutBottom, binding_layoutSaveDeleteBtn, binding_layoutToolbar, rvBulletPoints,
          rvBulletSlideIcons, scrollView, tvSubTitle);
    }
    // Reached only through a break. Example: if every view up to layoutSaveDeleteBtn is found but
    // layout_toolbar is not, id is R.id.layout_toolbar and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
