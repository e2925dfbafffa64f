/*
 * Binds a spinner row layout: a LinearLayout root, exposed again as llCont, holding a group
 * members text view and a group name text view. inflate builds the views and delegates to bind.
 * bind finds both text views by ID and throws naming the first one absent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowNewsPostToSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCont;

  @NonNull
  public final AppCompatTextView tvGroupMembers;

  @NonNull
  public final AppCompatTextView tvGroupName;

  private RowNewsPostToSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCont,
      @NonNull AppCompatTextView tvGroupMembers, @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.llCont = llCont;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsPostToSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsPostToSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation and done separately below. A true attachToParent
    // therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_news_post_to_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsPostToSpinnerBinding bind(@NonNull View rootView) {
    // Cast before the lookup block, so a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked. llCont and rootView are the same object.
    LinearLayout llCont = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvGroupMembers;
      AppCompatTextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new RowNewsPostToSpinnerBinding((LinearLayout) rootView, llCont, tvGroupMembers,
          tvGroupName);
    }
    // id holds tvGroupMembers or tvGroupName, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
