/*
 * Wraps the item_interview_set layout, a LinearLayout holding a FixRecyclerView, an
 * InterviewDetailsHeader and a separator view. inflate creates the tree and passes it to bind.
 * bind resolves all three by id and returns the holder, or throws on the first one that is absent.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.InterviewDetailsHeader;

public final class ItemInterviewSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixRecyclerView rcInterviewItems;

  @NonNull
  public final InterviewDetailsHeader setHeader;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSeprator;

  private ItemInterviewSetBinding(@NonNull LinearLayout rootView,
      @NonNull FixRecyclerView rcInterviewItems, @NonNull InterviewDetailsHeader setHeader,
      @NonNull View viewSeprator) {
    this.rootView = rootView;
    this.rcInterviewItems = rcInterviewItems;
    this.setHeader = setHeader;
    this.viewSeprator = viewSeprator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root without a parent, which the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attachment happens only through addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_interview_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its null check, so if the recycler is found but set_header is not,
    // the exception reports set_header.
    missingId: {
      id = R.id.rc_interview_items;
      FixRecyclerView rcInterviewItems = ViewBindings.findChildViewById(rootView, id);
      if (rcInterviewItems == null) {
        break missingId;
      }

      id = R.id.set_header;
      InterviewDetailsHeader setHeader = ViewBindings.findChildViewById(rootView, id);
      if (setHeader == null) {
        break missingId;
      }

      id = R.id.view_seprator;
      View viewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeprator == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new ItemInterviewSetBinding((LinearLayout) rootView, rcInterviewItems, setHeader,
          viewSeprator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
