/*
 * Copies views from an activity's window into the fields of a MeasuresDetailActivity and clears
 * them again, following the ButterKnife Unbinder contract. The one-argument constructor passes the
 * window's decor view to the two-argument one, which looks up each view by resource id and assigns
 * it to the matching field on the activity. Every lookup is optional, so a layout that lacks an id
 * leaves that field null instead of failing. unbind() may be called only once; it nulls the stored
 * target and every field the constructor set.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;

public final class MeasuresDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind() sets it to null, which is how a second
   * unbind call is detected.
   */
  private MeasuresDetailActivity target;

  /**
   * Use once the activity's content view is set: it passes the decor view as the search root, so
   * views anywhere in the window can be found, the toolbar included.
   */
  public MeasuresDetailActivity_ViewBinding(MeasuresDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from an explicit root view. Each field is assigned directly on the activity from this
   * class, so those fields cannot be private. Fields set here stay set until unbind() clears them.
   */
  public MeasuresDetailActivity_ViewBinding(MeasuresDetailActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is not in the hierarchy, so the activity
    // must null-check any of these fields before use; if a view is found but is not of the given
    // class, the lookup throws, with the quoted field text in the message.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids come from more than one R class: the toolbar and toolbar title use the R imported at the
    // top, while most content views use the fully qualified R, so each id must exist in the class
    // it is qualified with.
    target.layoutLabel = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.layoutLabel, "field 'layoutLabel'", LinearLayout.class);
    target.title_label_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.title_label_text_view, "field 'title_label_text_view'", TextView.class);
    target.title_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.title_value_text_view, "field 'title_value_text_view'", TextView.class);
    // The description field is bound to the view whose id is title_text_view; the quoted text only
    // labels the field in error messages.
    target.description = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.title_text_view, "field 'description'", TextView.class);
    target.layoutStatusAndUnit = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.layoutStatusAndUnit, "field 'layoutStatusAndUnit'", RelativeLayout.class);
    target.progressBarBackground = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.line_progress_background, "field 'progressBarBackground'", LinearLayout.class);
    target.lineProgress = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.lineProgress, "field 'lineProgress'", TextView.class);
    // The view at this id must be a CardView or a subclass, or the type check in the lookup fails.
    target.ivStopper = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.ivStopper, "field 'ivStopper'", CardView.class);
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.layoutIcons = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.layoutIcons, "field 'layoutIcons'", LinearLayout.class);
    target.statusTextView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.status_text_view, "field 'statusTextView'", TextView.class);
    target.status_second_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.status_second_text_view, "field 'status_second_text_view'", TextView.class);
    target.scoreTextView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.score_text_view, "field 'scoreTextView'", TextView.class);
    target.importantFirstImageView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.important_first_image_view, "field 'importantFirstImageView'", ImageView.class);
    target.unfollowImageView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.un_follow_image_view, "field 'unfollowImageView'", ImageView.class);
    target.icComplete = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.icComplete, "field 'icComplete'", ImageView.class);
    target.tagsContainer = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.tags_container, "field 'tagsContainer'", LinearLayout.class);
    target.noTagsTextView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.no_tags_text_view, "field 'noTagsTextView'", TextView.class);
    // Declared here as a LinearLayout, so the layout's view at this id must be a LinearLayout.
    target.topHeaderRelativeLayout = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.top_header_relative_layout, "field 'topHeaderRelativeLayout'", LinearLayout.class);
    target.tagsRecyclerView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);

    // Each detail row (start date, end date, report date, target, actual) is bound as a container
    // plus label and value views; a layout missing any one of the three leaves only that field
    // null.
    target.start_date_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.start_date_container, "field 'start_date_container'", LinearLayout.class);
    target.start_date_label_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.start_date_label_text_view, "field 'start_date_label_text_view'", TextView.class);
    target.start_date_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.start_date_value_text_view, "field 'start_date_value_text_view'", TextView.class);
    target.end_date_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.end_date_container, "field 'end_date_container'", LinearLayout.class);
    target.end_date_label_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.end_date_label_text_view, "field 'end_date_label_text_view'", TextView.class);
    target.end_date_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.end_date_value_text_view, "field 'end_date_value_text_view'", TextView.class);
    target.report_date_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.report_date_container, "field 'report_date_container'", LinearLayout.class);
    target.report_date_label_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.report_date_label_text_view, "field 'report_date_label_text_view'", TextView.class);
    target.report_date_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.report_date_value_text_view, "field 'report_date_value_text_view'", TextView.class);
    target.target_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.target_container, "field 'target_container'", LinearLayout.class);
    target.target_label_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.target_label_text_view, "field 'target_label_text_view'", TextView.class);
    target.target_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.target_value_text_view, "field 'target_value_text_view'", TextView.class);
    target.actual_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.actual_container, "field 'actual_container'", LinearLayout.class);
    target.actual_label_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.actual_label_text_view, "field 'actual_label_text_view'", TextView.class);
    target.actual_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.actual_value_text_view, "field 'actual_value_text_view'", TextView.class);
    // The created-on, created-by, completed-on and security values are bound as text views here;
    // only the created-by, completed-on and security containers are bound below, and there is no
    // container lookup for created-on.
    target.created_on_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.created_on_value_text_view, "field 'created_on_value_text_view'", TextView.class);
    target.created_by_value_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.created_by_value_text_view, "field 'created_by_value_text_view'", TextView.class);
    target.completed_on_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.completed_on_text_view, "field 'completed_on_text_view'", TextView.class);
    target.security_text_view = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.security_text_view, "field 'security_text_view'", TextView.class);

    target.created_by_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.created_by_container, "field 'created_by_container'", LinearLayout.class);
    target.completed_on_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.completed_on_container, "field 'completed_on_container'", LinearLayout.class);

    target.security_container = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.security_container, "field 'security_container'", LinearLayout.class);
    // The additional-fields and history sections each bind a header container, an arrow image and
    // a content container; the history content is a RelativeLayout while the additional-fields
    // content is a LinearLayout, and each must match the layout.
    target.additional_details_linear_layout = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.additional_details_linear_layout, "field 'additional_details_linear_layout'", LinearLayout.class);
    target.additionalFieldsHeaderContainer = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.additional_fields_container, "field 'additionalFieldsHeaderContainer'", LinearLayout.class);
    target.arrowAdditionalFieldsImageView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.additional_fields_arrow_image_view, "field 'arrowAdditionalFieldsImageView'", ImageView.class);
    target.additionalFieldsContentRelativeLayout = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.additional_fields_content_container, "field 'additionalFieldsContentRelativeLayout'", LinearLayout.class);
    target.historyContainer = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.history_container, "field 'historyContainer'", LinearLayout.class);
    target.arrowHistoryImageView = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.history_arrow_image_view, "field 'arrowHistoryImageView'", ImageView.class);
    target.historyContentRelativeLayout = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.history_content_container, "field 'historyContentRelativeLayout'", RelativeLayout.class);

    // The two toolbar buttons take their ids from a third R class, different from both used above.
    target.ibToolbarBack = Utils.findOptionalViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);

    target.ibToolbarRight = Utils.findOptionalViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    // Must be an AppCompatButton or a subclass; a view of another class at this id fails the type
    // check.
    target.btnLogEfforts = Utils.findOptionalViewAsType(source, com.belralor.lormetra.R.id.btnLogEfforts, "field 'btnLogEfforts'", AppCompatButton.class);
  }

  /**
   * Releases the view references so the activity no longer points at its old view hierarchy. A
   * second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MeasuresDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes the guard above fire on any later call.
    this.target = null;

    // Each of the 53 fields set by the constructor is nulled below; the order differs from binding
    // order, which does not matter, but a field added to the constructor must also be added here
    // or it keeps its view after unbind.
    target.toolbar = null;
    target.layoutLabel = null;
    target.title_label_text_view = null;
    target.title_value_text_view = null;
    target.description = null;
    target.layoutStatusAndUnit = null;
    target.progressBarBackground = null;
    target.lineProgress = null;
    target.ivStopper = null;
    target.tvToolbarTitle = null;
    target.layoutIcons = null;
    target.statusTextView = null;
    target.status_second_text_view = null;
    target.scoreTextView = null;
    target.importantFirstImageView = null;
    target.unfollowImageView = null;
    target.icComplete = null;
    target.tagsContainer = null;
    target.noTagsTextView = null;
    target.topHeaderRelativeLayout = null;
    target.tagsRecyclerView = null;

    target.ibToolbarBack = null;
    target.ibToolbarRight = null;

    target.start_date_container = null;
    target.start_date_label_text_view = null;
    target.start_date_value_text_view = null;
    target.end_date_container = null;
    target.end_date_label_text_view = null;
    target.end_date_value_text_view = null;
    target.report_date_container = null;
    target.report_date_label_text_view = null;
    target.report_date_value_text_view = null;
    target.target_container = null;
    target.target_label_text_view = null;
    target.target_value_text_view = null;
    target.actual_container = null;
    target.actual_label_text_view = null;
    target.actual_value_text_view = null;
    target.created_on_value_text_view = null;
    target.created_by_value_text_view = null;
    target.completed_on_text_view = null;
    target.security_text_view = null;

    target.created_by_container = null;
    target.completed_on_container = null;

    target.security_container = null;
    target.additional_details_linear_layout = null;
    target.additionalFieldsHeaderContainer = null;
    target.arrowAdditionalFieldsImageView = null;
    target.additionalFieldsContentRelativeLayout = null;
    target.historyContainer = null;
    target.arrowHistoryImageView = null;
    target.historyContentRelativeLayout = null;
    target.btnLogEfforts = null;
  }
}
