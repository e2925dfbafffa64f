/*
 * Binds parent_level_header_item_view, a LinearLayoutCompat root with one required
 * AppCompatTextView, organization_name. inflate passes the root to bind after attaching it if
 * asked. bind either returns a binding holding that text view or throws a NullPointerException
 * naming the missing id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ParentLevelHeaderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Never null on a constructed binding, since bind reaches the constructor only after the lookup
   * succeeds.
   */
  @NonNull
  public final AppCompatTextView organizationName;

  private ParentLevelHeaderItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView organizationName) {
    this.rootView = rootView;
    this.organizationName = organizationName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentLevelHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentLevelHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind later
    // casts; attaching, if asked for, requires a non-null parent.
    View root = inflater.inflate(R.layout.parent_level_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentLevelHeaderItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      AppCompatTextView organizationName = ViewBindings.findChildViewById(rootView, R.id.organization_name);
      if (organizationName == null) {
        id = R.id.organization_name;
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after the child
      // check has passed.
      return new ParentLevelHeaderItemViewBinding((LinearLayoutCompat) rootView, organizationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
