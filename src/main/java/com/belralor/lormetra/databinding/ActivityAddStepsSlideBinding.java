/*
 * Turns the activity_add_steps_slide layout into one object with a typed, non-null field for each
 * of eleven required views. Two of these, layoutSaveDeleteBtn and layout_toolbar, are included
 * layouts, each wrapped in its own nested binding. Both inflate methods build the tree and call
 * bind. bind finds each view beneath the root in a fixed order and throws on the first one
 * missing; otherwise it passes everything to the private constructor, and after that callers use
 * getRoot and the final fields.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.creageek.segmentedbutton.SegmentedButton;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddStepsSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddStep;

  @NonNull
  public final TextInputEditText etStepsSlideSubTitle;

  @NonNull
  public final TextInputEditText etStepsSlideTitle;

  @NonNull
  public final SegmentedButton filter;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * A nested binding, not a View: the save and delete controls are reached through
   * LayoutSaveDeleteBtnsBinding's own fields.
   */
  @NonNull
  public final LayoutSaveDeleteBtnsBinding layoutSaveDeleteBtn;

  /**
   * The field name differs from the view's id, layout_toolbar, because the id's underscore form is
   * turned into camel case.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvBulletSlide;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilStepsSlideSubTitle;

  @NonNull
  public final TextInputLayout tilStepsSlideTitle;

  /**
   * Private, and called only from bind after every lookup and both nested binds have succeeded.
   */
  private ActivityAddStepsSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddStep, @NonNull TextInputEditText etStepsSlideSubTitle,
      @NonNull TextInputEditText etStepsSlideTitle, @NonNull SegmentedButton filter,
      @NonNull LinearLayoutCompat layoutBottom, @NonNull LayoutSaveDeleteBtnsBinding layoutSaveDeleteBtn,
      @NonNull ToolbarGradientBinding layoutToolbar, @NonNull RecyclerView rvBulletSlide,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilStepsSlideSubTitle,
      @NonNull TextInputLayout tilStepsSlideTitle) {
    this.rootView = rootView;
    this.btnAddStep = btnAddStep;
    this.etStepsSlideSubTitle = etStepsSlideSubTitle;
    this.etStepsSlideTitle = etStepsSlideTitle;
    this.filter = filter;
    this.layoutBottom = layoutBottom;
    this.layoutSaveDeleteBtn = layoutSaveDeleteBtn;
    this.layoutToolbar = layoutToolbar;
    this.rvBulletSlide = rvBulletSlide;
    this.scrollView = scrollView;
    this.tilStepsSlideSubTitle = tilStepsSlideSubTitle;
    this.tilStepsSlideTitle = tilStepsSlideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStepsSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStepsSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root, not the parent. If
    // attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_steps_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStepsSlideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id; if scrollView is
    // absent, the lookups before it pass and id is R.id.scrollView.
    missingId: {
      id = R.id.btnAddStep;
      AppCompatButton btnAddStep = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStep == null) {
        break missingId;
      }

      id = R.id.etStepsSlideSubTitle;
      TextInputEditText etStepsSlideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (etStepsSlideSubTitle == null) {
        break missingId;
      }

      id = R.id.etStepsSlideTitle;
      TextInputEditText etStepsSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (etStepsSlideTitle == null) {
        break missingId;
      }

      id = R.id.filter;
      SegmentedButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSaveDeleteBtn;
      // The included layout's root is found as a plain View; an include without this id breaks out
      // with R.id.layoutSaveDeleteBtn.
      View layoutSaveDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveDeleteBtn == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the remaining lookups, so any
      // failure inside it surfaces before rvBulletSlide and the later views are even checked.
      LayoutSaveDeleteBtnsBinding binding_layoutSaveDeleteBtn = LayoutSaveDeleteBtnsBinding.bind(layoutSaveDeleteBtn);

      // This id comes from this package's R, so the include tag in the layout must carry the id
      // layout_toolbar for the lookup to succeed.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      id = R.id.rvBulletSlide;
      RecyclerView rvBulletSlide = ViewBindings.findChildViewById(rootView, id);
      if (rvBulletSlide == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilStepsSlideSubTitle;
      TextInputLayout tilStepsSlideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilStepsSlideSubTitle == null) {
        break missingId;
      }

      id = R.id.tilStepsSlideTitle;
      TextInputLayout tilStepsSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilStepsSlideTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityAddStepsSlideBinding((ConstraintLayout) rootView, btnAddStep,
          etStepsSlideSubTitle, etStepsSlideTitle, filter, layoutBottom, binding_layoutSaveDeleteBtn,
          binding_layoutToolbar, rvBulletSlide, scrollView, tilStepsSlideSubTitle,
          tilStepsSlideTitle);
    }
    // Reports the full resource name of the one id that failed, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
