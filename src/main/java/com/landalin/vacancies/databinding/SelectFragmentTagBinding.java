/*
 * Wraps the select_fragment_tag layout so callers reach its seven child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every required id in a fixed order and calls the private constructor only
 * when all of them are present. bind can also be called directly on a tree inflated elsewhere,
 * provided its root is a RelativeLayout. The fields are final and set once, so a binding reflects
 * the tree at bind time; views added or replaced later are not seen.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class SelectFragmentTagBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it with the return type narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btApplay;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final LinearLayout linearControl;

  @NonNull
  public final LinearLayout linearNoTags;

  @NonNull
  public final ProgressBar pbLoadData;

  @NonNull
  public final RecyclerView rcTags;

  @NonNull
  public final TextView tvEmptyHint;

  private SelectFragmentTagBinding(@NonNull RelativeLayout rootView, @NonNull Button btApplay,
      @NonNull Button btCancel, @NonNull LinearLayout linearControl,
      @NonNull LinearLayout linearNoTags, @NonNull ProgressBar pbLoadData,
      @NonNull RecyclerView rcTags, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.linearControl = linearControl;
    this.linearNoTags = linearNoTags;
    this.pbLoadData = pbLoadData;
    this.rcTags = rcTags;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the call return the layout's own root rather than parent,
    // which bind needs; parent only supplies layout params. Attaching is then done by hand, and
    // when attachToParent is true parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.select_fragment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFragmentTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_applay;
      Button btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.linear_control;
      LinearLayout linearControl = ViewBindings.findChildViewById(rootView, id);
      if (linearControl == null) {
        break missingId;
      }

      id = R.id.linear_no_tags;
      LinearLayout linearNoTags = ViewBindings.findChildViewById(rootView, id);
      if (linearNoTags == null) {
        break missingId;
      }

      id = R.id.pb_load_data;
      ProgressBar pbLoadData = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadData == null) {
        break missingId;
      }

      id = R.id.rc_tags;
      RecyclerView rcTags = ViewBindings.findChildViewById(rootView, id);
      if (rcTags == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // RelativeLayout.
      return new SelectFragmentTagBinding((RelativeLayout) rootView, btApplay, btCancel,
          linearControl, linearNoTags, pbLoadData, rcTags, tvEmptyHint);
    }
    // id still holds the lookup that failed, so the message names that view. For example, with
    // only the cancel button absent it reads "com.landalin.vacancies:id/bt_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
