/*
 * Binds the team_item_view layout: a LinearLayoutCompat root holding the teamName and
 * owner_value_text_view TextViews and an ownerContainer LinearLayout. Instances come only from
 * bind, reached directly or through the inflate overloads, and only after all three children have
 * been found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * @noinspection ALL
 */
public final class TeamItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final TextView ownerValueTextView;

  @NonNull
  public final TextView teamName;

  private TeamItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout ownerContainer, @NonNull TextView ownerValueTextView,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.ownerContainer = ownerContainer;
    this.ownerValueTextView = ownerValueTextView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // When attachToParent is true, that root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.team_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ownerContainer;
      // findChildViewById searches below the root, so these IDs may sit at any depth, but the
      // root's own ID is never matched.
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_value_text_view;
      TextView ownerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerValueTextView == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new TeamItemViewBinding((LinearLayoutCompat) rootView, ownerContainer,
          ownerValueTextView, teamName);
    }
    // Only the first missing ID in lookup order reaches here (for example ownerContainer when
    // every child is absent), and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
