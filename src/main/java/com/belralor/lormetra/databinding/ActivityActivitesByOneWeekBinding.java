/*
 * Binds the activity_activites_by_one_week layout: three count text views with their labels, two
 * row containers, two RecyclerViews, a content container, an empty-state container with image and
 * messages, and a name text view. inflate builds the tree and passes it to bind, which checks
 * sixteen child IDs in order and throws a NullPointerException naming the first one absent; only a
 * fully resolved set reaches the private constructor. Two of the IDs come from com.valrelia.R
 * rather than this module's R.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityActivitesByOneWeekBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitmentCount;

  @NonNull
  public final LinearLayout countsLinearLayout;

  @NonNull
  public final TextView effortCount;

  @NonNull
  public final LinearLayout effortsLinearLayout;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * bind requires both llContentView and llEmptyView, so the layout must contain the content
   * container and the empty-state container together.
   */
  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final TextView overdueCount;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; bind only finds them.
   */
  @NonNull
  public final RecyclerView recyclerViewIndicatorsWeeks;

  @NonNull
  public final RecyclerView recyclerViewWeeks;

  @NonNull
  public final TextView tvCommitements;

  @NonNull
  public final TextView tvEfforts;

  @NonNull
  public final AppCompatTextView tvEmptyDesc;

  @NonNull
  public final AppCompatTextView tvEmptyMsg;

  @NonNull
  public final TextView tvOverDue;

  @NonNull
  public final TextView tvParentName;

  private ActivityActivitesByOneWeekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitmentCount, @NonNull LinearLayout countsLinearLayout,
      @NonNull TextView effortCount, @NonNull LinearLayout effortsLinearLayout,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llEmptyView, @NonNull TextView overdueCount,
      @NonNull RecyclerView recyclerViewIndicatorsWeeks, @NonNull RecyclerView recyclerViewWeeks,
      @NonNull TextView tvCommitements, @NonNull TextView tvEfforts,
      @NonNull AppCompatTextView tvEmptyDesc, @NonNull AppCompatTextView tvEmptyMsg,
      @NonNull TextView tvOverDue, @NonNull TextView tvParentName) {
    this.rootView = rootView;
    this.commitmentCount = commitmentCount;
    this.countsLinearLayout = countsLinearLayout;
    this.effortCount = effortCount;
    this.effortsLinearLayout = effortsLinearLayout;
    this.ivEmpty = ivEmpty;
    this.llContentView = llContentView;
    this.llEmptyView = llEmptyView;
    this.overdueCount = overdueCount;
    this.recyclerViewIndicatorsWeeks = recyclerViewIndicatorsWeeks;
    this.recyclerViewWeeks = recyclerViewWeeks;
    this.tvCommitements = tvCommitements;
    this.tvEfforts = tvEfforts;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvOverDue = tvOverDue;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitesByOneWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivitesByOneWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activites_by_one_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitesByOneWeekBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.commitmentCount;
      TextView commitmentCount = ViewBindings.findChildViewById(rootView, id);
      if (commitmentCount == null) {
        break missingId;
      }

      // Field names follow the IDs in camelCase, so the view with ID counts_linear_layout is
      // stored as countsLinearLayout.
      id = R.id.counts_linear_layout;
      LinearLayout countsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countsLinearLayout == null) {
        break missingId;
      }

      id = R.id.effortCount;
      TextView effortCount = ViewBindings.findChildViewById(rootView, id);
      if (effortCount == null) {
        break missingId;
      }

      id = R.id.efforts_linear_layout;
      LinearLayout effortsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (effortsLinearLayout == null) {
        break missingId;
      }

      // ivEmpty and tvEmptyMsg are looked up with IDs from com.valrelia.R, so the views in this
      // layout must carry those IDs for bind to find them.
      id = com.valrelia.R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // If ll_empty_view and recycler_view_weeks are both absent, bind stops here and the message
      // names ll_empty_view, since later IDs are never searched.
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.overdueCount;
      TextView overdueCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueCount == null) {
        break missingId;
      }

      id = R.id.recycler_view_indicators_weeks;
      // findChildViewById returns the match typed as RecyclerView; a view of another class with
      // this ID would fail the assignment with ClassCastException.
      RecyclerView recyclerViewIndicatorsWeeks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicatorsWeeks == null) {
        break missingId;
      }

      id = R.id.recycler_view_weeks;
      RecyclerView recyclerViewWeeks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeeks == null) {
        break missingId;
      }

      id = R.id.tvCommitements;
      TextView tvCommitements = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitements == null) {
        break missingId;
      }

      id = R.id.tvEfforts;
      TextView tvEfforts = ViewBindings.findChildViewById(rootView, id);
      if (tvEfforts == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = com.valrelia.R.id.tvEmptyMsg;
      AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tvOverDue;
      TextView tvOverDue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all sixteen lookups succeed, so a wrong root
      // type shows as ClassCastException, not as the missing-view message.
      return new ActivityActivitesByOneWeekBinding((LinearLayout) rootView, commitmentCount,
          countsLinearLayout, effortCount, effortsLinearLayout, ivEmpty, llContentView, llEmptyView,
          overdueCount, recyclerViewIndicatorsWeeks, recyclerViewWeeks, tvCommitements, tvEfforts,
          tvEmptyDesc, tvEmptyMsg, tvOverDue, tvParentName);
    }
    // The message is the fixed prefix joined with the resource name of the failed ID, e.g. the
    // package-qualified name of tv_parent_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
