/*
 * Holds typed references to a LinearLayout root and five AppCompatButtons inside it: btnCancel,
 * btnEditTitle, btnMakeRemoveAdmin, btnRemoveMember and btnScheduleMeeting. Callers get an
 * instance from either inflate overload or by passing an existing view to bind. All three paths
 * end in bind, which finds each button by id before the private constructor stores them.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBottomsheetGroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEditTitle;

  @NonNull
  public final AppCompatButton btnMakeRemoveAdmin;

  @NonNull
  public final AppCompatButton btnRemoveMember;

  @NonNull
  public final AppCompatButton btnScheduleMeeting;

  /**
   * This is plain field assignment; bind, its only caller, guarantees non-null arguments.
   */
  private LayoutBottomsheetGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnEditTitle,
      @NonNull AppCompatButton btnMakeRemoveAdmin, @NonNull AppCompatButton btnRemoveMember,
      @NonNull AppCompatButton btnScheduleMeeting) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEditTitle = btnEditTitle;
    this.btnMakeRemoveAdmin = btnMakeRemoveAdmin;
    this.btnRemoveMember = btnRemoveMember;
    this.btnScheduleMeeting = btnScheduleMeeting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and leaves the root detached, so the layout root's layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static LayoutBottomsheetGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root itself; parent, if any, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.layout_bottomsheet_group_members, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetGroupMembersBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    // The five lookups run in field order. A null result jumps past the return, leaving id at the
    // lookup that failed.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEditTitle;
      AppCompatButton btnEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTitle == null) {
        break missingId;
      }

      id = R.id.btnMakeRemoveAdmin;
      AppCompatButton btnMakeRemoveAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeRemoveAdmin == null) {
        break missingId;
      }

      id = R.id.btnRemoveMember;
      AppCompatButton btnRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMember == null) {
        break missingId;
      }

      id = R.id.btnScheduleMeeting;
      AppCompatButton btnScheduleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleMeeting == null) {
        break missingId;
      }

      // This is reached only when all five buttons were found. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutBottomsheetGroupMembersBinding((LinearLayout) rootView, btnCancel,
          btnEditTitle, btnMakeRemoveAdmin, btnRemoveMember, btnScheduleMeeting);
    }
    // Example: if btnEditTitle and btnRemoveMember are both missing, only btnEditTitle is named,
    // because the break happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
