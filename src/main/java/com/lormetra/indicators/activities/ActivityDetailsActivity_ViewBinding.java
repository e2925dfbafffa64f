/*
 * Binds the views of the activity details screen into fields of an ActivityDetailsActivity by id,
 * checking each view's class, and sets every bound field back to null on unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches whatever root
 * it is given and does all the work. Each lookup is required: a missing id or a view of another
 * class throws during construction, so fields bound before the failing line stay set and later
 * ones are left as they were. A binding can be unbound once; a second call throws.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.CustomViewPager;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  private ActivityDetailsActivity target;

  /**
   * Delegates to the main constructor, so the activity's content must already be set for the ids
   * to be found.
   */
  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all 51 ids looked up below.
   */
  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target, View source) {
    this.target = target;

    // Field and id names differ here: boardContainerLinearLayout takes the description text
    // container, while boardLabel matches the board label id.
    target.boardContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.description_text_view_container, "field 'boardContainerLinearLayout'", LinearLayout.class);
    target.boardLabel = Utils.findRequiredViewAsType(source, R.id.board_label_text_view, "field 'boardLabel'", TextView.class);
    // The same toolbar ids are bound in the linked systems binding; here they are searched only
    // within this activity's root.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    // The view with this id must be a CustomViewPager or a subclass of it; a plain ViewPager in
    // the layout would fail the class check.
    target.activityDetailsSectionsViewPager = Utils.findRequiredViewAsType(source, R.id.vp_activity_details_sections, "field 'activityDetailsSectionsViewPager'", CustomViewPager.class);
    target.belowButtonsFrameLayout = Utils.findRequiredViewAsType(source, R.id.below_buttons_frame_layout, "field 'belowButtonsFrameLayout'", FrameLayout.class);
    // Both buttons are only stored here; no click listener is attached in this class.
    target.decideLaterButton = Utils.findRequiredViewAsType(source, R.id.decide_later_task_button, "field 'decideLaterButton'", Button.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_task_button, "field 'acceptButton'", Button.class);
    // The tab layout is looked up and stored like the rest; no link to the view pager is made
    // here.
    target.activityDetailsSectionsTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_activity_details_sections, "field 'activityDetailsSectionsTabLayout'", TabLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parentView'", LinearLayout.class);
    target.assignedByContainer = Utils.findRequiredViewAsType(source, R.id.assigned_by_container, "field 'assignedByContainer'", LinearLayout.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", LinearLayout.class);
    target.assignedBy = Utils.findRequiredViewAsType(source, R.id.assigned_by_text_view, "field 'assignedBy'", TextView.class);
    target.assignedByLabel = Utils.findRequiredViewAsType(source, R.id.assigned_by_label_text_view, "field 'assignedByLabel'", TextView.class);
    // Names cross over: description takes the title text view and parentName takes the description
    // text view, so text for each goes through these field names, not the id names.
    target.description = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'description'", TextView.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'parentName'", TextView.class);
    target.overdueLeftTextView = Utils.findRequiredViewAsType(source, R.id.overdue_left_text_view, "field 'overdueLeftTextView'", TextView.class);
    // The container and the indicator are bound separately: status_progress_container as a
    // FrameLayout and status_progress as a Material LinearProgressIndicator.
    target.progressBarBackground = Utils.findRequiredViewAsType(source, R.id.status_progress_container, "field 'progressBarBackground'", FrameLayout.class);
    target.lineProgress = Utils.findRequiredViewAsType(source, R.id.status_progress, "field 'lineProgress'", LinearProgressIndicator.class);
    // Despite the iv prefix, both fields are typed CardView, so these ids must name CardViews in
    // the layout.
    target.ivStopper = Utils.findRequiredViewAsType(source, R.id.ivStopper, "field 'ivStopper'", CardView.class);
    target.ivCurrentTarget = Utils.findRequiredViewAsType(source, R.id.ivCurrentTarget, "field 'ivCurrentTarget'", CardView.class);
    // efforts holds the value text view; its label and container are bound as effortsLabelTextView
    // and effortsContainer further down.
    target.efforts = Utils.findRequiredViewAsType(source, R.id.efforts_value_text_view, "field 'efforts'", TextView.class);
    target.effortsLabelTextView = Utils.findRequiredViewAsType(source, R.id.efforts_label_text_view, "field 'effortsLabelTextView'", TextView.class);
    target.dueDateLabel = Utils.findRequiredViewAsType(source, R.id.due_date_label_text_view, "field 'dueDateLabel'", TextView.class);
    target.dueDateValue = Utils.findRequiredViewAsType(source, R.id.due_date_value_text_view, "field 'dueDateValue'", TextView.class);
    target.cutOffLabel = Utils.findRequiredViewAsType(source, R.id.cut_off_date_label_text_view, "field 'cutOffLabel'", TextView.class);
    // cuttOffValue is used as it stands; renaming the field means changing this line and the
    // matching one in unbind.
    target.cuttOffValue = Utils.findRequiredViewAsType(source, R.id.cut_off_date_value_text_view, "field 'cuttOffValue'", TextView.class);
    target.cutoffDateContainer = Utils.findRequiredViewAsType(source, R.id.cut_off_date_container, "field 'cutoffDateContainer'", LinearLayout.class);
    target.layoutIcons = Utils.findRequiredViewAsType(source, R.id.layoutIcons, "field 'layoutIcons'", LinearLayout.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    // The quoted name in each call only appears in the failure message and has no effect on which
    // field is set.
    target.status_second_text_view = Utils.findRequiredViewAsType(source, R.id.status_second_text_view, "field 'status_second_text_view'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.score_text_view, "field 'scoreTextView'", TextView.class);
    target.importantTv = Utils.findRequiredViewAsType(source, R.id.important_tv, "field 'importantTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.managedTv = Utils.findRequiredViewAsType(source, R.id.managed_tv, "field 'managedTv'", TextView.class);
    // signedImageView is the only ImageView bound outside the toolbar pair.
    target.signedImageView = Utils.findRequiredViewAsType(source, R.id.signed_imageview, "field 'signedImageView'", ImageView.class);
    target.effortsContainer = Utils.findRequiredViewAsType(source, R.id.efforts_container, "field 'effortsContainer'", LinearLayout.class);
    target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", LinearLayout.class);
    target.claimContainer = Utils.findRequiredViewAsType(source, R.id.claim_container, "field 'claimContainer'", LinearLayout.class);
    target.claimTextView = Utils.findRequiredViewAsType(source, R.id.claim_text_view, "field 'claimTextView'", TextView.class);
    target.start_date_container = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'start_date_container'", LinearLayout.class);
    target.start_date_value_text_view = Utils.findRequiredViewAsType(source, R.id.start_date_value_text_view, "field 'start_date_value_text_view'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // layoutStatusUnit takes the layoutUnit container, while the two text views below keep names
    // matching their ids.
    target.layoutStatusUnit = Utils.findRequiredViewAsType(source, R.id.layoutUnit, "field 'layoutStatusUnit'", LinearLayout.class);
    target.unit_label_text_view = Utils.findRequiredViewAsType(source, R.id.unit_label_text_view, "field 'unit_label_text_view'", TextView.class);
    target.unit_value_text_view = Utils.findRequiredViewAsType(source, R.id.unit_value_text_view, "field 'unit_value_text_view'", TextView.class);
    // chipContainer is a FlowLayout from the nex3z library, which wraps its children onto new
    // rows.
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", FlowLayout.class);
    // The three estimated effort views use estimated_efforts ids except the label, whose id is
    // estimated_effort_label.
    target.estimatedEffortContainer = Utils.findRequiredViewAsType(source, R.id.estimated_efforts_container, "field 'estimatedEffortContainer'", LinearLayout.class);
    target.estimatedEffortValue = Utils.findRequiredViewAsType(source, R.id.estimated_efforts_value_text_view, "field 'estimatedEffortValue'", TextView.class);
    target.estimatedEffortLabel = Utils.findRequiredViewAsType(source, R.id.estimated_effort_label, "field 'estimatedEffortLabel'", TextView.class);
  }

  /**
   * Reads and clears target first, so a second call throws instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; keep both lists in step when adding
    // or removing a binding, or the activity keeps holding the dropped view.
    target.boardContainerLinearLayout = null;
    target.boardLabel = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.activityDetailsSectionsViewPager = null;
    target.belowButtonsFrameLayout = null;
    target.decideLaterButton = null;
    target.acceptButton = null;
    target.activityDetailsSectionsTabLayout = null;
    target.parentView = null;
    target.assignedByContainer = null;
    target.statusContainer = null;
    target.assignedBy = null;
    target.assignedByLabel = null;
    target.description = null;
    target.parentName = null;
    target.overdueLeftTextView = null;
    target.progressBarBackground = null;
    target.lineProgress = null;
    target.ivStopper = null;
    target.ivCurrentTarget = null;
    target.efforts = null;
    target.effortsLabelTextView = null;
    target.dueDateLabel = null;
    target.dueDateValue = null;
    target.cutOffLabel = null;
    target.cuttOffValue = null;
    target.cutoffDateContainer = null;
    target.layoutIcons = null;
    target.statusTextView = null;
    target.status_second_text_view = null;
    target.scoreTextView = null;
    target.importantTv = null;
    target.followTv = null;
    target.managedTv = null;
    target.signedImageView = null;
    target.effortsContainer = null;
    target.dueDateContainer = null;
    target.claimContainer = null;
    target.claimTextView = null;
    target.start_date_container = null;
    target.start_date_value_text_view = null;
    target.toolbar = null;
    target.layoutStatusUnit = null;
    target.unit_label_text_view = null;
    target.unit_value_text_view = null;
    target.chipContainer = null;
    target.estimatedEffortContainer = null;
    target.estimatedEffortValue = null;
    target.estimatedEffortLabel = null;
  }
}
