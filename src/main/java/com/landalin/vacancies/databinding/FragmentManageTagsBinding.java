/*
 * Binds the fragment_manage_tags layout, a RelativeLayout root with four required children, to
 * typed fields. inflate creates the tree and delegates to bind. bind checks the children in order
 * and throws on the first one that is absent.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

@SuppressWarnings("all")
public final class FragmentManageTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fabAddTag;

  @NonNull
  public final LinearLayout linearNoTags;

  @NonNull
  public final ProgressBar pbLoadData;

  @NonNull
  public final RecyclerView rcTags;

  /**
   * Reached only from bind, after all four views were found, so no field is ever null.
   */
  private FragmentManageTagsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabAddTag,
      @NonNull LinearLayout linearNoTags, @NonNull ProgressBar pbLoadData,
      @NonNull RecyclerView rcTags) {
    this.rootView = rootView;
    this.fabAddTag = fabAddTag;
    this.linearNoTags = linearNoTags;
    this.pbLoadData = pbLoadData;
    this.rcTags = rcTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent because of the addView call.
   */
  @NonNull
  public static FragmentManageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageTagsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. If pb_load_data is missing, for example, the checks for
    // fab_addTag and linear_no_tags have already passed, and the exception names pb_load_data.
    int id;
    missingId: {
      id = R.id.fab_addTag;
      // A view with this id that is not an ImageView fails here with ClassCastException, not
      // through the missing-view path.
      ImageView fabAddTag = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTag == null) {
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

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FragmentManageTagsBinding((RelativeLayout) rootView, fabAddTag, linearNoTags,
          pbLoadData, rcTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
