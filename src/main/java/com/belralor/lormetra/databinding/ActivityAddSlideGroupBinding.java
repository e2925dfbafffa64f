/*
 * Turns the activity_add_slide_group layout into one object whose typed, non-null fields point at
 * its views. Both inflate methods build the view tree from that layout and hand its root to bind.
 * bind looks up nineteen views by id plus the included toolbar, wraps the toolbar in its own
 * ToolbarGradientBinding, and passes everything to the private constructor. Callers then reach the
 * tree through getRoot and the public fields. Every field is final, so a binding always describes
 * the single tree it was built from.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.creageek.segmentedbutton.SegmentedButton;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddSlideGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnaddslide;

  @NonNull
  public final CheckBox cbShowInNavigation;

  @NonNull
  public final CheckBox cbaddontop;

  @NonNull
  public final AppCompatAutoCompleteTextView etDefaultView;

  @NonNull
  public final AppCompatAutoCompleteTextView etNoOfRows;

  @NonNull
  public final TextInputEditText etQuickLink;

  @NonNull
  public final TextInputEditText etslidegrouptitle;

  @NonNull
  public final TextInputEditText etslidenumber;

  @NonNull
  public final SegmentedButton filter;

  @NonNull
  public final TextInputLayout inputLayoutDefault;

  @NonNull
  public final TextInputLayout inputNoOfRows;

  @NonNull
  public final TextInputLayout iplslidegrouptitle;

  @NonNull
  public final TextInputLayout iplslidenumber;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCardGroupOptions;

  @NonNull
  public final LinearLayout llSlideGroupOption;

  @NonNull
  public final SegmentedButton sbCardView;

  @NonNull
  public final TextInputLayout tilQuickLink;

  /**
   * A nested binding rather than a View: the toolbar's own views are reached through
   * ToolbarGradientBinding's fields, and its root through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  private ActivityAddSlideGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnaddslide, @NonNull CheckBox cbShowInNavigation,
      @NonNull CheckBox cbaddontop, @NonNull AppCompatAutoCompleteTextView etDefaultView,
      @NonNull AppCompatAutoCompleteTextView etNoOfRows, @NonNull TextInputEditText etQuickLink,
      @NonNull TextInputEditText etslidegrouptitle, @NonNull TextInputEditText etslidenumber,
      @NonNull SegmentedButton filter, @NonNull TextInputLayout inputLayoutDefault,
      @NonNull TextInputLayout inputNoOfRows, @NonNull TextInputLayout iplslidegrouptitle,
      @NonNull TextInputLayout iplslidenumber, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull View line, @NonNull LinearLayout llCardGroupOptions,
      @NonNull LinearLayout llSlideGroupOption, @NonNull SegmentedButton sbCardView,
      @NonNull TextInputLayout tilQuickLink, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.btnaddslide = btnaddslide;
    this.cbShowInNavigation = cbShowInNavigation;
    this.cbaddontop = cbaddontop;
    this.etDefaultView = etDefaultView;
    this.etNoOfRows = etNoOfRows;
    this.etQuickLink = etQuickLink;
    this.etslidegrouptitle = etslidegrouptitle;
    this.etslidenumber = etslidenumber;
    this.filter = filter;
    this.inputLayoutDefault = inputLayoutDefault;
    this.inputNoOfRows = inputNoOfRows;
    this.iplslidegrouptitle = iplslidegrouptitle;
    this.iplslidenumber = iplslidenumber;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.llCardGroupOptions = llCardGroupOptions;
    this.llSlideGroupOption = llSlideGroupOption;
    this.sbCardView = sbCardView;
    this.tilQuickLink = tilQuickLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSlideGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false builds the tree on its own: it is not attached anywhere and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSlideGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. If the inflater
    // attached, it would return the parent instead of the layout's root, and bind would then
    // search and cast the parent. Passing parent still lets the inflater build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_add_slide_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException; the root is added after inflation, as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order; the first one not found stops
   * the search, so views later in the order are never checked and only that first missing id is
   * reported.
   */
  @NonNull
  public static ActivityAddSlideGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if etslidenumber is absent, every lookup before it succeeds and id ends up as
      // R.id.etslidenumber.
      id = R.id.btnaddslide;
      AppCompatButton btnaddslide = ViewBindings.findChildViewById(rootView, id);
      if (btnaddslide == null) {
        break missingId;
      }

      id = R.id.cbShowInNavigation;
      CheckBox cbShowInNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cbShowInNavigation == null) {
        break missingId;
      }

      id = R.id.cbaddontop;
      CheckBox cbaddontop = ViewBindings.findChildViewById(rootView, id);
      if (cbaddontop == null) {
        break missingId;
      }

      id = R.id.etDefaultView;
      AppCompatAutoCompleteTextView etDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultView == null) {
        break missingId;
      }

      id = R.id.etNoOfRows;
      AppCompatAutoCompleteTextView etNoOfRows = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfRows == null) {
        break missingId;
      }

      id = R.id.etQuickLink;
      TextInputEditText etQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (etQuickLink == null) {
        break missingId;
      }

      id = R.id.etslidegrouptitle;
      TextInputEditText etslidegrouptitle = ViewBindings.findChildViewById(rootView, id);
      if (etslidegrouptitle == null) {
        break missingId;
      }

      id = R.id.etslidenumber;
      TextInputEditText etslidenumber = ViewBindings.findChildViewById(rootView, id);
      if (etslidenumber == null) {
        break missingId;
      }

      id = R.id.filter;
      SegmentedButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.inputLayoutDefault;
      TextInputLayout inputLayoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDefault == null) {
        break missingId;
      }

      id = R.id.inputNoOfRows;
      TextInputLayout inputNoOfRows = ViewBindings.findChildViewById(rootView, id);
      if (inputNoOfRows == null) {
        break missingId;
      }

      id = R.id.iplslidegrouptitle;
      TextInputLayout iplslidegrouptitle = ViewBindings.findChildViewById(rootView, id);
      if (iplslidegrouptitle == null) {
        break missingId;
      }

      id = R.id.iplslidenumber;
      TextInputLayout iplslidenumber = ViewBindings.findChildViewById(rootView, id);
      if (iplslidenumber == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCardGroupOptions;
      LinearLayout llCardGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (llCardGroupOptions == null) {
        break missingId;
      }

      id = R.id.llSlideGroupOption;
      LinearLayout llSlideGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (llSlideGroupOption == null) {
        break missingId;
      }

      id = R.id.sbCardView;
      SegmentedButton sbCardView = ViewBindings.findChildViewById(rootView, id);
      if (sbCardView == null) {
        break missingId;
      }

      id = R.id.tilQuickLink;
      TextInputLayout tilQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (tilQuickLink == null) {
        break missingId;
      }

      // This id comes from com.valrelia.R and not from this package's R, so the included
      // toolbar must carry that id.
      id = com.valrelia.R.id.toolbar;
      // The include's root is found by id like any other view, then handed whole to the nested
      // binding below, which resolves the toolbar's inner views itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only this nested binding is kept and passed on; the raw toolbar View found above is not
      // stored in a field.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityAddSlideGroupBinding((ConstraintLayout) rootView, btnaddslide,
          cbShowInNavigation, cbaddontop, etDefaultView, etNoOfRows, etQuickLink, etslidegrouptitle,
          etslidenumber, filter, inputLayoutDefault, inputNoOfRows, iplslidegrouptitle,
          iplslidenumber, layoutBottom, line, llCardGroupOptions, llSlideGroupOption, sbCardView,
          tilQuickLink, binding_toolbar);
    }
    // Turns the failed id into its full resource name, in package:id/entry form, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
