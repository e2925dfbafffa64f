/*
 * Binds the fragment_application_settings layout to typed fields rooted at a RelativeLayout.
 * inflate creates the tree and always funnels into bind, so both entry points apply the same
 * checks. bind resolves five ids under the root and stops at the first that is missing, reporting
 * its resource name. The binding therefore exists only when every field refers to a real view, and
 * the fields never change after construction.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentApplicationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView rcSettings;

  @NonNull
  public final TextView tvUserNamePrefix;

  /**
   * tvUserRole and tvUsername use the project's CustomTextview. If the layout gives either id a
   * different view class, the assignment in bind fails with ClassCastException rather than taking
   * the missing-view path.
   */
  @NonNull
  public final CustomTextview tvUserRole;

  @NonNull
  public final CustomTextview tvUsername;

  private FragmentApplicationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView rcSettings,
      @NonNull TextView tvUserNamePrefix, @NonNull CustomTextview tvUserRole,
      @NonNull CustomTextview tvUsername) {
    // The constructor is private, so a binding can only come from bind, after all five views have
    // been checked for null.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.rcSettings = rcSettings;
    this.tvUserNamePrefix = tvUserNamePrefix;
    this.tvUserRole = tvUserRole;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received. Callers that need the top-level view,
    // such as to add it to a hierarchy, get it here.
    return rootView;
  }

  @NonNull
  public static FragmentApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the view tree is complete
    // before addView. A true flag requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_application_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rc_settings;
      RecyclerView rcSettings = ViewBindings.findChildViewById(rootView, id);
      if (rcSettings == null) {
        break missingId;
      }

      id = R.id.tv_userName_prefix;
      TextView tvUserNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_userRole;
      CustomTextview tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tv_username;
      CustomTextview tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes rootView is this layout's own root; binding any other view
      // type throws ClassCastException here.
      return new FragmentApplicationSettingsBinding((RelativeLayout) rootView, headerLayout,
          rcSettings, tvUserNamePrefix, tvUserRole, tvUsername);
    }
    // Only the break paths land here. Because the lookups run header_layout, rc_settings,
    // tv_userName_prefix, tv_userRole, tv_username, a layout missing both rc_settings and
    // tv_username reports rc_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
