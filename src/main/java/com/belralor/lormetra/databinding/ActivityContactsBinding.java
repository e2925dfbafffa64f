/*
 * Binds the contacts layout to typed references. inflate loads the layout and passes its root to
 * bind, which checks eight child ids in field order and builds a holder of nine final views,
 * llParent being the root itself. A missing child stops binding with a NullPointerException naming
 * that id. The two RecyclerView fields and the SwipeRefreshLayout are only references here;
 * nothing in this class sets adapters or listeners on them.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final RoundedImageView ivGroup;

  /**
   * Root cast, not an id lookup; the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvGroupContacts;

  @NonNull
  public final RecyclerView rvMembersContacts;

  /**
   * Found anywhere below the root like the others; bind requires that it is present but not where
   * it sits relative to the RecyclerViews.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvGroupId;

  @NonNull
  public final AppCompatTextView tvLabelId;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityContactsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolbar,
      @NonNull RoundedImageView ivGroup, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvGroupContacts, @NonNull RecyclerView rvMembersContacts,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvGroupId,
      @NonNull AppCompatTextView tvLabelId, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivGroup = ivGroup;
    this.llParent = llParent;
    this.rvGroupContacts = rvGroupContacts;
    this.rvMembersContacts = rvMembersContacts;
    this.swipeRefreshView = swipeRefreshView;
    this.tvGroupId = tvGroupId;
    this.tvLabelId = tvLabelId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent supplies only layout parameters; when attachToParent is
   * true the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException at the llParent cast, after
   * flToolbar and ivGroup are checked; the other six lookups never run.
   */
  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      RoundedImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvGroupContacts;
      RecyclerView rvGroupContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupContacts == null) {
        break missingId;
      }

      id = R.id.rvMembersContacts;
      RecyclerView rvMembersContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersContacts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvGroupId;
      AppCompatTextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      // Example: with tvLabelId absent, the six lookups above and the root cast pass, id is left
      // as R.id.tvLabelId, and the message names it even if tvName is also missing.
      id = R.id.tvLabelId;
      AppCompatTextView tvLabelId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelId == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so llParent and the root argument are one
      // instance.
      return new ActivityContactsBinding((LinearLayout) rootView, flToolbar, ivGroup, llParent,
          rvGroupContacts, rvMembersContacts, swipeRefreshView, tvGroupId, tvLabelId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
