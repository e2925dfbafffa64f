/*
 * Binds the activity_members_settings layout: the SwitchCompat switchsyncphonebook and a toolbar
 * view wrapped in ToolbarGradientBinding, under a LinearLayoutCompat root. inflate builds the view
 * tree and passes it to bind. bind finds both children by id in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityMembersSettingsBinding implements ViewBinding {
  /**
   * The root is typed LinearLayoutCompat, so bind's final cast requires the layout root to be that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat switchsyncphonebook;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  private ActivityMembersSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat switchsyncphonebook, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.switchsyncphonebook = switchsyncphonebook;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by addView below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_members_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.switchsyncphonebook;
      SwitchCompat switchsyncphonebook = ViewBindings.findChildViewById(rootView, id);
      if (switchsyncphonebook == null) {
        break missingId;
      }

      // This id comes from com.valrelia.R. The error path resolves it through rootView's
      // resources.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is handed to ToolbarGradientBinding.bind, and the toolbar field keeps that
      // nested binding rather than the view.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      return new ActivityMembersSettingsBinding((LinearLayoutCompat) rootView, switchsyncphonebook,
          binding_toolbar);
    }
    // If switchsyncphonebook is absent, id is still R.id.switchsyncphonebook here and the toolbar
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
