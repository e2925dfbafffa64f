/*
 * Binds the activity_board_structure_detail layout into nineteen public final fields. These are a
 * toolbar binding, a board name, an owner section, a score section, a FlowLayout of tags, and four
 * sections (activity, job, measure, result), each a LinearLayout container with a ...Count and a
 * ...Tv TextView. Inflation goes through bind, which looks up every child by id in the order
 * listed and throws on the first one absent. Only a complete set reaches the private constructor.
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
import com.nex3z.flowlayout.FlowLayout;

public final class ActivityBoardStructureDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayoutCompat. The cast in bind fixes that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each section's container and its two TextViews are separate lookups, so removing any one of
   * them from the layout makes bind fail even if the rest of the section remains.
   */
  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final TextView activityCount;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final TextView boardName;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final TextView jobCount;

  @NonNull
  public final TextView jobTv;

  @NonNull
  public final LinearLayout measureContainer;

  @NonNull
  public final TextView measureCount;

  @NonNull
  public final TextView measureTv;

  /**
   * Owner and score each hold one TextView besides their container, unlike the four counted
   * sections.
   */
  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView scoreValue;

  /**
   * Tag container from the nex3z FlowLayout library.
   */
  @NonNull
  public final FlowLayout tagContainer;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  /**
   * Parameter order matches the order of lookups in bind and the argument list there. All twenty
   * arguments are non-null by the time this runs.
   */
  private ActivityBoardStructureDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout activityContainer, @NonNull TextView activityCount,
      @NonNull TextView activityTv, @NonNull TextView boardName,
      @NonNull LinearLayout jobContainer, @NonNull TextView jobCount, @NonNull TextView jobTv,
      @NonNull LinearLayout measureContainer, @NonNull TextView measureCount,
      @NonNull TextView measureTv, @NonNull LinearLayout ownerContainer,
      @NonNull TextView ownerName, @NonNull LinearLayout resultContainer,
      @NonNull TextView resultCount, @NonNull TextView resultTv,
      @NonNull LinearLayout scoreContainer, @NonNull TextView scoreValue,
      @NonNull FlowLayout tagContainer, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityCount = activityCount;
    this.activityTv = activityTv;
    this.boardName = boardName;
    this.jobContainer = jobContainer;
    this.jobCount = jobCount;
    this.jobTv = jobTv;
    this.measureContainer = measureContainer;
    this.measureCount = measureCount;
    this.measureTv = measureTv;
    this.ownerContainer = ownerContainer;
    this.ownerName = ownerName;
    this.resultContainer = resultContainer;
    this.resultCount = resultCount;
    this.resultTv = resultTv;
    this.scoreContainer = scoreContainer;
    this.scoreValue = scoreValue;
    this.tagContainer = tagContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityBoardStructureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardStructureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. addView below attaches it only when asked,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_board_structure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, ending with the toolbar. For example, if
   * job_count and owner_name were both absent, the error names job_count because it is checked
   * first.
   */
  @NonNull
  public static ActivityBoardStructureDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_container;
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_count;
      TextView activityCount = ViewBindings.findChildViewById(rootView, id);
      if (activityCount == null) {
        break missingId;
      }

      id = R.id.activity_tv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.board_name;
      TextView boardName = ViewBindings.findChildViewById(rootView, id);
      if (boardName == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_count;
      TextView jobCount = ViewBindings.findChildViewById(rootView, id);
      if (jobCount == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.measure_container;
      LinearLayout measureContainer = ViewBindings.findChildViewById(rootView, id);
      if (measureContainer == null) {
        break missingId;
      }

      id = R.id.measure_count;
      TextView measureCount = ViewBindings.findChildViewById(rootView, id);
      if (measureCount == null) {
        break missingId;
      }

      id = R.id.measure_tv;
      TextView measureTv = ViewBindings.findChildViewById(rootView, id);
      if (measureTv == null) {
        break missingId;
      }

      id = R.id.owner_container;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_count;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_value;
      TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.tag_container;
      // Typed lookup: a view of another class under tag_container makes this assignment fail with
      // ClassCastException.
      FlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // This id comes from the com.valrelia R class, not this app's R. A layout change must
      // keep the include's id in that package.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last check, and it is turned into its nested binding only after all
      // other views were found.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The cast requires a LinearLayoutCompat root. The toolbar argument is the nested binding,
      // not the raw include view.
      return new ActivityBoardStructureDetailBinding((LinearLayoutCompat) rootView,
          activityContainer, activityCount, activityTv, boardName, jobContainer, jobCount, jobTv,
          measureContainer, measureCount, measureTv, ownerContainer, ownerName, resultContainer,
          resultCount, resultTv, scoreContainer, scoreValue, tagContainer, binding_toolbar);
    }
    // Reached only by a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
