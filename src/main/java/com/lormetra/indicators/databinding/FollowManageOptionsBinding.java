/*
 * Binds the follow_manage_options layout, whose two buttons are inflated straight into a parent
 * the caller supplies instead of under a root of their own. The parent therefore serves as the
 * binding root: inflate attaches the layout to it, then binds the parent, and getRoot returns that
 * same parent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FollowManageOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnFollow;

  @NonNull
  public final AppCompatButton btnManage;

  private FollowManageOptionsBinding(@NonNull View rootView, @NonNull AppCompatButton btnFollow,
      @NonNull AppCompatButton btnManage) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnManage = btnManage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowManageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message parent, because the layout has no standalone root to fall back to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views directly to
    // parent.
    inflater.inflate(R.layout.follow_manage_options, parent);
    return bind(parent);
  }

  @NonNull
  public static FollowManageOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnFollow;
      AppCompatButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnManage;
      AppCompatButton btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      return new FollowManageOptionsBinding(rootView, btnFollow, btnManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
