/*
 * Binds the activity_filter layout, which mixes ready views with six ViewStub placeholders. The
 * ready views are two buttons, three check boxes, and a date input with its layout. inflate
 * creates the layout, and bind resolves all thirteen ids in a fixed order, throwing with the first
 * missing id's name. Stub fields hold the ViewStub objects themselves. The views a stub produces
 * are not bound here; ViewStub.inflate returns the new view.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from its parent once inflated, so this field then points at the
   * detached stub. Calling inflate on it a second time throws IllegalStateException.
   */
  @NonNull
  public final ViewStub OPPPROFiltersStub;

  @NonNull
  public final ViewStub SSFiltersStub;

  @NonNull
  public final ViewStub assignedByStub;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ViewStub categoryStub;

  /**
   * Material's TextInputLayout displays the hint and error state, while the entered text is read
   * from the TextInputEditText, so both references are kept.
   */
  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final CheckBox followingOnlyCheckBox;

  @NonNull
  public final CheckBox importantOnlyCheckBox;

  @NonNull
  public final CheckBox overdueOnlyCheckBox;

  @NonNull
  public final ViewStub statusStub;

  @NonNull
  public final ViewStub tagStub;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub OPPPROFiltersStub, @NonNull ViewStub SSFiltersStub,
      @NonNull ViewStub assignedByStub, @NonNull AppCompatButton btnApplyFilter,
      @NonNull AppCompatButton btnReset, @NonNull ViewStub categoryStub,
      @NonNull TextInputEditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull CheckBox followingOnlyCheckBox, @NonNull CheckBox importantOnlyCheckBox,
      @NonNull CheckBox overdueOnlyCheckBox, @NonNull ViewStub statusStub,
      @NonNull ViewStub tagStub) {
    this.rootView = rootView;
    this.OPPPROFiltersStub = OPPPROFiltersStub;
    this.SSFiltersStub = SSFiltersStub;
    this.assignedByStub = assignedByStub;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.categoryStub = categoryStub;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.followingOnlyCheckBox = followingOnlyCheckBox;
    this.importantOnlyCheckBox = importantOnlyCheckBox;
    this.overdueOnlyCheckBox = overdueOnlyCheckBox;
    this.statusStub = statusStub;
    this.tagStub = tagStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose stubs are still uninflated. An inflated stub is gone from the tree, so
   * its lookup fails and this method throws for that stub's id; if the inflated view reused the
   * stub's id, the cast to ViewStub fails instead.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup leaves the labeled block early, so reaching its end without returning always
    // means the id held in id is missing.
    missingId: {
      // Ids are checked in this order, with the uppercase-named stubs first, so when several are
      // missing the error names the earliest one here.
      id = R.id.OPP_PRO_filters_stub;
      ViewStub OPPPROFiltersStub = ViewBindings.findChildViewById(rootView, id);
      if (OPPPROFiltersStub == null) {
        break missingId;
      }

      id = R.id.SS_filters_stub;
      ViewStub SSFiltersStub = ViewBindings.findChildViewById(rootView, id);
      if (SSFiltersStub == null) {
        break missingId;
      }

      id = R.id.assigned_by_stub;
      ViewStub assignedByStub = ViewBindings.findChildViewById(rootView, id);
      if (assignedByStub == null) {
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

      id = R.id.category_stub;
      ViewStub categoryStub = ViewBindings.findChildViewById(rootView, id);
      if (categoryStub == null) {
        break missingId;
      }

      id = R.id.date_edit_text;
      TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.date_text_input_layout;
      TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.following_only_check_box;
      CheckBox followingOnlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (followingOnlyCheckBox == null) {
        break missingId;
      }

      id = R.id.important_only_check_box;
      CheckBox importantOnlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (importantOnlyCheckBox == null) {
        break missingId;
      }

      id = R.id.overdue_only_check_box;
      CheckBox overdueOnlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (overdueOnlyCheckBox == null) {
        break missingId;
      }

      id = R.id.status_stub;
      ViewStub statusStub = ViewBindings.findChildViewById(rootView, id);
      if (statusStub == null) {
        break missingId;
      }

      id = R.id.tag_stub;
      ViewStub tagStub = ViewBindings.findChildViewById(rootView, id);
      if (tagStub == null) {
        break missingId;
      }

      // Thirteen views of only five types are passed positionally, and the stubs and the check
      // boxes are interchangeable to the compiler, so keep this order in step with the
      // constructor.
      return new ActivityFilterBinding((LinearLayout) rootView, OPPPROFiltersStub, SSFiltersStub,
          assignedByStub, btnApplyFilter, btnReset, categoryStub, dateEditText, dateTextInputLayout,
          followingOnlyCheckBox, importantOnlyCheckBox, overdueOnlyCheckBox, statusStub, tagStub);
    }
    // Resolves the failed id to its resource name for the message, e.g. package:id/tag_stub if
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
