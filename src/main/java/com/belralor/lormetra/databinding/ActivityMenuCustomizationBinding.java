/*
 * Binds the activity_menu_customization layout: the RecyclerView rvMenu and a save button inside
 * llbtsavelayout, under a LinearLayout root. inflate produces the view tree and passes it to bind.
 * bind looks up the three children by id and either returns a binding with every field set or
 * throws naming the first absent id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityMenuCustomizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayoutCompat llbtsavelayout;

  @NonNull
  public final RecyclerView rvMenu;

  private ActivityMenuCustomizationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull LinearLayout llParent,
      @NonNull LinearLayoutCompat llbtsavelayout, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.llbtsavelayout = llbtsavelayout;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_menu_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuCustomizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so the failure path after the block knows which view was
      // missing.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // llParent is the root itself, so it needs no lookup and is the same object getRoot returns.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llbtsavelayout;
      LinearLayoutCompat llbtsavelayout = ViewBindings.findChildViewById(rootView, id);
      if (llbtsavelayout == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ActivityMenuCustomizationBinding((LinearLayout) rootView, btnSave, llParent,
          llbtsavelayout, rvMenu);
    }
    // Example: with btnSave present and llbtsavelayout absent, id is R.id.llbtsavelayout here and
    // rvMenu is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
