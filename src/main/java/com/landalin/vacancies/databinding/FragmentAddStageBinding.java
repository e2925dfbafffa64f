/*
 * Binds the views of the fragment_add_stage layout to ten public final fields under a ScrollView
 * root. The fields are two TextInputLayouts, two TextInputEditTexts, a CustomFieldGroup, a
 * RecyclerView, a Spinner and three TextViews. Both inflate overloads delegate to bind, which
 * looks each id up in a fixed order inside a labeled block. If every lookup succeeds, bind builds
 * the instance through the private constructor. The first failure exits the block and throws a
 * NullPointerException naming that id. Because only bind creates instances and it checks every
 * view, each field of a returned instance is non-null.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;

public final class FragmentAddStageBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout descInputLayout;

  @NonNull
  public final CustomFieldGroup groupStatus;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView rcIcons;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final TextInputEditText tieDesc;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextView tvChooseIcon;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeaderHint;

  /**
   * The parameters follow the alphabetical id order that bind uses. Swapping two parameters of the
   * same type, such as tieDesc and tieName, would compile and would silently mix the fields up.
   */
  private FragmentAddStageBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout descInputLayout, @NonNull CustomFieldGroup groupStatus,
      @NonNull TextInputLayout inputLayout, @NonNull RecyclerView rcIcons,
      @NonNull Spinner spStatus, @NonNull TextInputEditText tieDesc,
      @NonNull TextInputEditText tieName, @NonNull TextView tvChooseIcon,
      @NonNull TextView tvDetails, @NonNull TextView tvHeaderHint) {
    this.rootView = rootView;
    this.descInputLayout = descInputLayout;
    this.groupStatus = groupStatus;
    this.inputLayout = inputLayout;
    this.rcIcons = rcIcons;
    this.spStatus = spStatus;
    this.tieDesc = tieDesc;
    this.tieName = tieName;
    this.tvChooseIcon = tvChooseIcon;
    this.tvDetails = tvDetails;
    this.tvHeaderHint = tvHeaderHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddStageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the ScrollView root, which bind
    // needs. Attachment, when requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // If desc_input_layout and group_status are found but input_layout is missing, the break
    // leaves id as R.id.input_layout. The seven ids after it are never searched.
    missingId: {
      id = R.id.desc_input_layout;
      TextInputLayout descInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descInputLayout == null) {
        break missingId;
      }

      id = R.id.group_status;
      CustomFieldGroup groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rc_icons;
      // This only finds the RecyclerView. Nothing in this class sets its adapter or layout
      // manager.
      RecyclerView rcIcons = ViewBindings.findChildViewById(rootView, id);
      if (rcIcons == null) {
        break missingId;
      }

      id = R.id.sp_status;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.tie_desc;
      TextInputEditText tieDesc = ViewBindings.findChildViewById(rootView, id);
      if (tieDesc == null) {
        break missingId;
      }

      id = R.id.tie_name;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tv_choose_icon;
      TextView tvChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseIcon == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_header_hint;
      TextView tvHeaderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHint == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if bind is given a root of another
      // type, even after every lookup succeeded.
      return new FragmentAddStageBinding((ScrollView) rootView, descInputLayout, groupStatus,
          inputLayout, rcIcons, spStatus, tieDesc, tieName, tvChooseIcon, tvDetails, tvHeaderHint);
    }
    // Reached only after a break, so getResourceName resolves the id of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
