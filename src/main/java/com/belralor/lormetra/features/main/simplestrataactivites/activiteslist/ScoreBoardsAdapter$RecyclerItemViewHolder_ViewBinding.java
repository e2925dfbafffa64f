/*
 * Connects a ScoreBoardsAdapter row holder to the views of its inflated row layout and releases
 * them again. ButterKnife.bind in the holder's constructor finds this class by name and calls the
 * two-argument constructor. That constructor looks up each annotated field's view by ID in the row
 * and assigns it, and unbind later clears those references. The field-to-ID pairs here must match
 * the @BindView annotations in the holder, and every listed ID must exist in the row layout.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ScoreBoardsAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private ScoreBoardsAdapter.RecyclerItemViewHolder target;

  /**
   * source is the row's root view; the holder attaches its click listeners only after this
   * constructor has filled every field.
   */
  public ScoreBoardsAdapter$RecyclerItemViewHolder_ViewBinding(
      ScoreBoardsAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // If an ID is absent from source or its view has another type, the lookup throws an exception
    // naming the field, so row creation fails instead of leaving a null field; the string is used
    // only in that message.
    target.boardNameTextView = Utils.findRequiredViewAsType(source, R.id.position_name_text_view, "field 'boardNameTextView'", TextView.class);
    target.scoreValueTextView = Utils.findRequiredViewAsType(source, R.id.score_value_text_view, "field 'scoreValueTextView'", TextView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layoutScore, "field 'layoutScore'", LinearLayout.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tags_linear_tag, "field 'tagContainer'", LinearLayout.class);
    target.keyResultLinearLayout = Utils.findRequiredViewAsType(source, R.id.results_container_linear_layout, "field 'keyResultLinearLayout'", LinearLayout.class);
    target.layoutOwner = Utils.findRequiredViewAsType(source, R.id.layoutOwner, "field 'layoutOwner'", LinearLayout.class);
    target.measuresLinearLayout = Utils.findRequiredViewAsType(source, R.id.measures_container_linear_layout, "field 'measuresLinearLayout'", LinearLayout.class);
    target.jobsLinearLayout = Utils.findRequiredViewAsType(source, R.id.jobs_container_linear_layout, "field 'jobsLinearLayout'", LinearLayout.class);
    target.jobsCountTextView = Utils.findRequiredViewAsType(source, R.id.jobs_value_text_view, "field 'jobsCountTextView'", TextView.class);
    target.resultsCountTextView = Utils.findRequiredViewAsType(source, R.id.results_value_text_view, "field 'resultsCountTextView'", TextView.class);
    target.measuresCountTextView = Utils.findRequiredViewAsType(source, R.id.measures_value_text_view, "field 'measuresCountTextView'", TextView.class);
    target.jobsLabelTextView = Utils.findRequiredViewAsType(source, R.id.jobs_text_view, "field 'jobsLabelTextView'", TextView.class);
    target.resultsLabelTextView = Utils.findRequiredViewAsType(source, R.id.results_text_view, "field 'resultsLabelTextView'", TextView.class);
    target.measuresLabelTextView = Utils.findRequiredViewAsType(source, R.id.measures_text_view, "field 'measuresLabelTextView'", TextView.class);
    target.owner_value_text_view = Utils.findRequiredViewAsType(source, R.id.owner_value_text_view, "field 'owner_value_text_view'", TextView.class);
    target.btnArrow = Utils.findRequiredViewAsType(source, R.id.arrow_score_card_group_image_view, "field 'btnArrow'", ImageView.class);
    target.btnShowHierarchy = Utils.findRequiredViewAsType(source, R.id.btnShowHierarchy, "field 'btnShowHierarchy'", ImageView.class);
    target.activityContainer = Utils.findRequiredViewAsType(source, R.id.activity_container_linear_layout, "field 'activityContainer'", LinearLayout.class);
    target.activityCountTv = Utils.findRequiredViewAsType(source, R.id.activity_value_text_view, "field 'activityCountTv'", TextView.class);
    target.rollupContainer = Utils.findRequiredViewAsType(source, R.id.rollup_container, "field 'rollupContainer'", LinearLayout.class);
    target.rollupCountTv = Utils.findRequiredViewAsType(source, R.id.rollup_value_text_view, "field 'rollupCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so that the null check and the clearing act on the same
    // reference.
    ScoreBoardsAdapter.RecyclerItemViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // lives on; this list must stay in step with the fields bound in the constructor.
    target.boardNameTextView = null;
    target.scoreValueTextView = null;
    target.layoutScore = null;
    target.tagContainer = null;
    target.keyResultLinearLayout = null;
    target.layoutOwner = null;
    target.measuresLinearLayout = null;
    target.jobsLinearLayout = null;
    target.jobsCountTextView = null;
    target.resultsCountTextView = null;
    target.measuresCountTextView = null;
    target.jobsLabelTextView = null;
    target.resultsLabelTextView = null;
    target.measuresLabelTextView = null;
    target.owner_value_text_view = null;
    target.btnArrow = null;
    target.btnShowHierarchy = null;
    target.activityContainer = null;
    target.activityCountTv = null;
    target.rollupContainer = null;
    target.rollupCountTv = null;
  }
}
