/*
 * Gives typed access to the close button, the BottomSheetViewPager and the TabLayout of the
 * privacy-policy-and-terms bottom sheet layout. inflate builds the view tree and hands its root to
 * bind. bind finds each child by ID in a fixed order and returns an instance only when all three
 * exist; otherwise it throws, naming the first absent ID.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.BottomSheetViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final BottomSheetViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageButton btnClose,
      @NonNull BottomSheetViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent. Parent
    // only supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_privacy_policy_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the last ID
    // tried.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pager;
      BottomSheetViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding((LinearLayoutCompat) rootView,
          btnClose, pager, tabs);
    }
    // For example, if btnClose exists but pager does not, id is still R.id.pager and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
