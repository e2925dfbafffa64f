/*
 * Holds typed references to the views of the row layout all_indicator_stemex_back_log_row, so
 * callers can reach them without repeated lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind can also be called on a tree built elsewhere. It looks up each
 * expected id in a fixed order, stops at the first one that is absent, and otherwise passes every
 * view it found to the private constructor. The resulting object keeps those references in final
 * fields and never reassigns them, and getRoot returns the top LinearLayout. A missing id ends in
 * a NullPointerException that names the resource, so the layout and this class must change
 * together.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * @noinspection unused
 */
public final class AllIndicatorStemexBackLogRowBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. bind stores this same
   * object in itemLayout as well, so both refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a lookup in bind that
   * succeeded, so a binding obtained from inflate or bind holds no null in any of them. The
   * declared type is the type the matching layout element must have, because bind assigns each
   * lookup result to a local of that type.
   */
  @NonNull
  public final LinearLayout activitiesByWeekContainer;

  @NonNull
  public final TextView activitiesByWeeksTextView;

  @NonNull
  public final ImageView arrowScoreCardGroupImageView;

  @NonNull
  public final LinearLayout assignedByContainer;

  @NonNull
  public final TextView assignedByLabel;

  @NonNull
  public final TextView assignedByTextView;

  @NonNull
  public final TextView boardLabelTextView;

  @NonNull
  public final TextView cancelledCountTextView;

  /**
   * Typed as LineChart from the MPAndroidChart library rather than as a platform view. The element
   * with id chart_by_week_container must therefore be that chart class or a subclass, and callers
   * get the chart API without a cast.
   */
  @NonNull
  public final LineChart chartByWeekContainer;

  @NonNull
  public final FrameLayout chartByWeekFrameLayoutContainer;

  @NonNull
  public final TextView cutOffDateLabelTextView;

  @NonNull
  public final TextView cutOffDateValueTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout descriptionTextViewContainer;

  @NonNull
  public final TextView doneCountTextView;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final TextView dueDateValueTextView;

  @NonNull
  public final LinearLayout effortsByWeekContainer;

  @NonNull
  public final TextView effortsByWeeksTextView;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  @NonNull
  public final LinearLayout flagContainer;

  /**
   * A CardView from androidx.cardview, so only CardView and its superclass methods are available
   * on it without a cast.
   */
  @NonNull
  public final CardView graphicalViewTypeCardView;

  @NonNull
  public final ImageView icComplete;

  @NonNull
  public final ImageView importantActivityFlag;

  @NonNull
  public final TextView inProgressCountTextView;

  /**
   * Not found by id. bind fills it by casting the root itself, so it is the same object as
   * rootView and as the result of getRoot(). Changing properties on it changes the whole row.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Typed CardView, so the layout element with id ivCurrentTarget must be a CardView or a
   * subclass, and only CardView methods are available on it without a cast.
   */
  @NonNull
  public final CardView ivCurrentTarget;

  @NonNull
  public final ImageView ivGroupArrow;

  /**
   * Like ivCurrentTarget, this is a CardView, and the element under ivStopper must match that type
   * for bind to succeed.
   */
  @NonNull
  public final CardView ivStopper;

  @NonNull
  public final TextView kpScoreTextView;

  @NonNull
  public final ImageView kpStatusIcon;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutIcons;

  /**
   * The only RelativeLayout among the fields. Its element must be a RelativeLayout or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout layoutStatusAndUnit;

  @NonNull
  public final LinearLayout layoutUnit;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView linkToTextView;

  @NonNull
  public final CardView listViewTypeCardView;

  @NonNull
  public final LinearLayout lvGroupHeader;

  @NonNull
  public final TextView notStartedCountTextView;

  @NonNull
  public final LinearLayout overdueByWeekContainer;

  @NonNull
  public final TextView overdueByWeeksTextView;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView signedApprovedRejectedTextView;

  @NonNull
  public final LinearLayout statisticsLinearLayout;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusLabelTextView;

  /**
   * A Material LinearProgressIndicator, so progress is set through that component's API. If the
   * element under status_progress is some other view class, bind fails with a ClassCastException
   * rather than the NullPointerException used for missing ids.
   */
  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final FrameLayout statusProgressContainer;

  @NonNull
  public final TextView statusSecondTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView threeDots;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleWeekTextView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ImageView unFollowImageView;

  @NonNull
  public final TextView unitLabelTextView;

  @NonNull
  public final TextView unitValueTextView;

  /**
   * This field and the next three are the last four lookups in bind. If one of them is absent,
   * every earlier lookup has already run, and the error names this later id.
   */
  @NonNull
  public final LinearLayout viewBackgroundLeft;

  @NonNull
  public final LinearLayout viewBackgroundMinimizedLeft;

  @NonNull
  public final LinearLayout viewBackgroundMinimizedRight;

  @NonNull
  public final LinearLayout viewBackgroundRight;

  /**
   * Private, so instances come only from bind, which supplies only views it actually found. After
   * rootView, the parameters run in the same order as the fields. Many share a type, so the call
   * in bind must list them in exactly this order: a swapped pair of same-typed arguments would
   * still compile.
   */
  private AllIndicatorStemexBackLogRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitiesByWeekContainer,
      @NonNull TextView activitiesByWeeksTextView, @NonNull ImageView arrowScoreCardGroupImageView,
      @NonNull LinearLayout assignedByContainer, @NonNull TextView assignedByLabel,
      @NonNull TextView assignedByTextView, @NonNull TextView boardLabelTextView,
      @NonNull TextView cancelledCountTextView, @NonNull LineChart chartByWeekContainer,
      @NonNull FrameLayout chartByWeekFrameLayoutContainer,
      @NonNull TextView cutOffDateLabelTextView, @NonNull TextView cutOffDateValueTextView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout descriptionTextViewContainer,
      @NonNull TextView doneCountTextView, @NonNull LinearLayout dueDateContainer,
      @NonNull TextView dueDateLabelTextView, @NonNull TextView dueDateValueTextView,
      @NonNull LinearLayout effortsByWeekContainer, @NonNull TextView effortsByWeeksTextView,
      @NonNull LinearLayout effortsContainer, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull LinearLayout flagContainer,
      @NonNull CardView graphicalViewTypeCardView, @NonNull ImageView icComplete,
      @NonNull ImageView importantActivityFlag, @NonNull TextView inProgressCountTextView,
      @NonNull LinearLayout itemLayout, @NonNull CardView ivCurrentTarget,
      @NonNull ImageView ivGroupArrow, @NonNull CardView ivStopper, @NonNull TextView kpScoreTextView,
      @NonNull ImageView kpStatusIcon, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutIcons, @NonNull RelativeLayout layoutStatusAndUnit,
      @NonNull LinearLayout layoutUnit, @NonNull ImageView leftImageView,
      @NonNull TextView leftTextView, @NonNull TextView linkToTextView,
      @NonNull CardView listViewTypeCardView, @NonNull LinearLayout lvGroupHeader,
      @NonNull TextView notStartedCountTextView, @NonNull LinearLayout overdueByWeekContainer,
      @NonNull TextView overdueByWeeksTextView, @NonNull TextView overdueLeftTextView,
      @NonNull LinearLayout ownerContainer, @NonNull TextView ownerLabel,
      @NonNull TextView ownerTextView, @NonNull ImageView rightImageView,
      @NonNull TextView rightTextView, @NonNull TextView scoreTextView,
      @NonNull TextView signedApprovedRejectedTextView,
      @NonNull LinearLayout statisticsLinearLayout, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusLabelTextView, @NonNull LinearProgressIndicator statusProgress,
      @NonNull FrameLayout statusProgressContainer, @NonNull TextView statusSecondTextView,
      @NonNull TextView statusTextView, @NonNull LinearLayout tagContainer,
      @NonNull ImageView threeDots, @NonNull TextView titleTextView,
      @NonNull TextView titleWeekTextView, @NonNull TextView tvGroupName,
      @NonNull ImageView unFollowImageView, @NonNull TextView unitLabelTextView,
      @NonNull TextView unitValueTextView, @NonNull LinearLayout viewBackgroundLeft,
      @NonNull LinearLayout viewBackgroundMinimizedLeft,
      @NonNull LinearLayout viewBackgroundMinimizedRight,
      @NonNull LinearLayout viewBackgroundRight) {
    // Plain assignments with no checks. The @NonNull annotations on the parameters document the
    // contract for tools but do not test it at run time.
    this.rootView = rootView;
    this.activitiesByWeekContainer = activitiesByWeekContainer;
    this.activitiesByWeeksTextView = activitiesByWeeksTextView;
    this.arrowScoreCardGroupImageView = arrowScoreCardGroupImageView;
    this.assignedByContainer = assignedByContainer;
    this.assignedByLabel = assignedByLabel;
    this.assignedByTextView = assignedByTextView;
    this.boardLabelTextView = boardLabelTextView;
    this.cancelledCountTextView = cancelledCountTextView;
    this.chartByWeekContainer = chartByWeekContainer;
    this.chartByWeekFrameLayoutContainer = chartByWeekFrameLayoutContainer;
    this.cutOffDateLabelTextView = cutOffDateLabelTextView;
    this.cutOffDateValueTextView = cutOffDateValueTextView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextViewContainer = descriptionTextViewContainer;
    this.doneCountTextView = doneCountTextView;
    this.dueDateContainer = dueDateContainer;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.dueDateValueTextView = dueDateValueTextView;
    this.effortsByWeekContainer = effortsByWeekContainer;
    this.effortsByWeeksTextView = effortsByWeeksTextView;
    this.effortsContainer = effortsContainer;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.flagContainer = flagContainer;
    this.graphicalViewTypeCardView = graphicalViewTypeCardView;
    this.icComplete = icComplete;
    this.importantActivityFlag = importantActivityFlag;
    this.inProgressCountTextView = inProgressCountTextView;
    this.itemLayout = itemLayout;
    this.ivCurrentTarget = ivCurrentTarget;
    this.ivGroupArrow = ivGroupArrow;
    this.ivStopper = ivStopper;
    this.kpScoreTextView = kpScoreTextView;
    this.kpStatusIcon = kpStatusIcon;
    this.layoutContent = layoutContent;
    this.layoutIcons = layoutIcons;
    this.layoutStatusAndUnit = layoutStatusAndUnit;
    this.layoutUnit = layoutUnit;
    this.leftImageView = leftImageView;
    this.leftTextView = leftTextView;
    this.linkToTextView = linkToTextView;
    this.listViewTypeCardView = listViewTypeCardView;
    this.lvGroupHeader = lvGroupHeader;
    this.notStartedCountTextView = notStartedCountTextView;
    this.overdueByWeekContainer = overdueByWeekContainer;
    this.overdueByWeeksTextView = overdueByWeeksTextView;
    this.overdueLeftTextView = overdueLeftTextView;
    this.ownerContainer = ownerContainer;
    this.ownerLabel = ownerLabel;
    this.ownerTextView = ownerTextView;
    this.rightImageView = rightImageView;
    this.rightTextView = rightTextView;
    this.scoreTextView = scoreTextView;
    this.signedApprovedRejectedTextView = signedApprovedRejectedTextView;
    this.statisticsLinearLayout = statisticsLinearLayout;
    this.statusContainer = statusContainer;
    this.statusLabelTextView = statusLabelTextView;
    this.statusProgress = statusProgress;
    this.statusProgressContainer = statusProgressContainer;
    this.statusSecondTextView = statusSecondTextView;
    this.statusTextView = statusTextView;
    this.tagContainer = tagContainer;
    this.threeDots = threeDots;
    this.titleTextView = titleTextView;
    this.titleWeekTextView = titleWeekTextView;
    this.tvGroupName = tvGroupName;
    this.unFollowImageView = unFollowImageView;
    this.unitLabelTextView = unitLabelTextView;
    this.unitValueTextView = unitValueTextView;
    this.viewBackgroundLeft = viewBackgroundLeft;
    this.viewBackgroundMinimizedLeft = viewBackgroundMinimizedLeft;
    this.viewBackgroundMinimizedRight = viewBackgroundMinimizedRight;
    this.viewBackgroundRight = viewBackgroundRight;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower return type LinearLayout, so callers get the
   * concrete layout class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same instance on every call.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams built
   * from a parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AllIndicatorStemexBackLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and false, which never reaches the
    // addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly. When it is false, parent only supplies LayoutParams during inflation and is left
   * unchanged.
   */
  @NonNull
  public static AllIndicatorStemexBackLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attachToParent is true. That way
    // LayoutInflater returns the layout's own root rather than the parent, and that root is what
    // bind needs. Attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.all_indicator_stemex_back_log_row, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the LayoutParams created during
      // inflation against that parent.
      parent.addView(root);
    }
    // Lookups run after any attachment. If bind then throws, the root has already been added to
    // parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, such as one inflated by other code. rootView
   * must be a LinearLayout, since both the itemLayout local and the constructor call cast it. A
   * root of another type throws ClassCastException at the itemLayout cast, unless an earlier
   * lookup has already failed.
   */
  @NonNull
  public static AllIndicatorStemexBackLogRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the code after the block can name it.
    int id;
    // A labeled block used as a forward jump. Every failed lookup breaks out of it to the throw
    // below, and the only normal exit is the return at its end. A binding is therefore either
    // complete or not produced at all.
    missingId: {
      // Each step stores the id in the shared variable before the lookup. Keeping that order means
      // the error always reports the id that came back null. Example: if
      // activities_by_weeks_text_view is absent but this first id is present, id holds the second
      // resource when the break runs, and the message names it.
      id = R.id.activities_by_week_container;
      // The lookup searches among rootView's descendants and returns null when no view carries the
      // id. Its generic result is cast to the local's declared type on assignment, so a view of
      // the wrong class raises ClassCastException here instead of breaking out.
      LinearLayout activitiesByWeekContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out at once. Later ids are never looked up, and only the first
      // missing one is reported.
      if (activitiesByWeekContainer == null) {
        break missingId;
      }

      id = R.id.activities_by_weeks_text_view;
      TextView activitiesByWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesByWeeksTextView == null) {
        break missingId;
      }

      id = R.id.arrow_score_card_group_image_view;
      ImageView arrowScoreCardGroupImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowScoreCardGroupImageView == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_label;
      TextView assignedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (assignedByLabel == null) {
        break missingId;
      }

      id = R.id.assigned_by_text_view;
      TextView assignedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedByTextView == null) {
        break missingId;
      }

      id = R.id.board_label_text_view;
      TextView boardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardLabelTextView == null) {
        break missingId;
      }

      id = R.id.cancelled_count_text_view;
      TextView cancelledCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledCountTextView == null) {
        break missingId;
      }

      id = R.id.chart_by_week_container;
      // The local's LineChart type forces the cast described above, so the element under this id
      // must be the chart class and not a plain container.
      LineChart chartByWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartByWeekContainer == null) {
        break missingId;
      }

      id = R.id.chart_by_week_frame_layout_container;
      FrameLayout chartByWeekFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartByWeekFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.cut_off_date_label_text_view;
      TextView cutOffDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.cut_off_date_value_text_view;
      TextView cutOffDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateValueTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view_container;
      LinearLayout descriptionTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewContainer == null) {
        break missingId;
      }

      id = R.id.done_count_text_view;
      TextView doneCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneCountTextView == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_label_text_view;
      TextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.due_date_value_text_view;
      TextView dueDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTextView == null) {
        break missingId;
      }

      id = R.id.efforts_by_week_container;
      LinearLayout effortsByWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (effortsByWeekContainer == null) {
        break missingId;
      }

      id = R.id.efforts_by_weeks_text_view;
      TextView effortsByWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsByWeeksTextView == null) {
        break missingId;
      }

      id = R.id.efforts_container;
      LinearLayout effortsContainer = ViewBindings.findChildViewById(rootView, id);
      if (effortsContainer == null) {
        break missingId;
      }

      id = R.id.efforts_label_text_view;
      TextView effortsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsLabelTextView == null) {
        break missingId;
      }

      id = R.id.efforts_value_text_view;
      TextView effortsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsValueTextView == null) {
        break missingId;
      }

      id = R.id.flag_container;
      LinearLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.graphical_view_type_card_view;
      CardView graphicalViewTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (graphicalViewTypeCardView == null) {
        break missingId;
      }

      id = R.id.icComplete;
      ImageView icComplete = ViewBindings.findChildViewById(rootView, id);
      if (icComplete == null) {
        break missingId;
      }

      id = R.id.important_activity_flag;
      ImageView importantActivityFlag = ViewBindings.findChildViewById(rootView, id);
      if (importantActivityFlag == null) {
        break missingId;
      }

      id = R.id.in_progress_count_text_view;
      TextView inProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCountTextView == null) {
        break missingId;
      }

      // Needs no lookup, because the root is this view, so it is cast directly. Its place in the
      // sequence follows field order. A non-LinearLayout root therefore fails here only after the
      // twenty-eight lookups above it have succeeded.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ivCurrentTarget;
      // The id-based sequence resumes after the root cast, with the same store, look up, test and
      // break pattern.
      CardView ivCurrentTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTarget == null) {
        break missingId;
      }

      id = R.id.ivGroupArrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.ivStopper;
      CardView ivStopper = ViewBindings.findChildViewById(rootView, id);
      if (ivStopper == null) {
        break missingId;
      }

      id = R.id.kp_score_text_view;
      TextView kpScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpScoreTextView == null) {
        break missingId;
      }

      id = R.id.kp_status_icon;
      ImageView kpStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpStatusIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutIcons;
      LinearLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcons == null) {
        break missingId;
      }

      id = R.id.layoutStatusAndUnit;
      // The local's RelativeLayout type must match the field. An element of another layout class
      // under this id fails with ClassCastException, not with the missing-id path.
      RelativeLayout layoutStatusAndUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusAndUnit == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      LinearLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.link_to_text_view;
      TextView linkToTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkToTextView == null) {
        break missingId;
      }

      id = R.id.list_view_type_card_view;
      CardView listViewTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (listViewTypeCardView == null) {
        break missingId;
      }

      id = R.id.lvGroupHeader;
      LinearLayout lvGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupHeader == null) {
        break missingId;
      }

      id = R.id.not_started_count_text_view;
      TextView notStartedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notStartedCountTextView == null) {
        break missingId;
      }

      id = R.id.overdue_by_week_container;
      LinearLayout overdueByWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (overdueByWeekContainer == null) {
        break missingId;
      }

      id = R.id.overdue_by_weeks_text_view;
      TextView overdueByWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueByWeeksTextView == null) {
        break missingId;
      }

      id = R.id.overdue_left_text_view;
      TextView overdueLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLeftTextView == null) {
        break missingId;
      }

      id = R.id.owner_container;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_label;
      TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.owner_text_view;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.signed_approved_rejected_text_view;
      TextView signedApprovedRejectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (signedApprovedRejectedTextView == null) {
        break missingId;
      }

      id = R.id.statistics_linear_layout;
      LinearLayout statisticsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLinearLayout == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_label_text_view;
      TextView statusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelTextView == null) {
        break missingId;
      }

      id = R.id.status_progress;
      LinearProgressIndicator statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.status_progress_container;
      FrameLayout statusProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressContainer == null) {
        break missingId;
      }

      id = R.id.status_second_text_view;
      TextView statusSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusSecondTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.three_dots;
      ImageView threeDots = ViewBindings.findChildViewById(rootView, id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.title_week_text_view;
      TextView titleWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleWeekTextView == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.un_follow_image_view;
      ImageView unFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (unFollowImageView == null) {
        break missingId;
      }

      id = R.id.unit_label_text_view;
      TextView unitLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitLabelTextView == null) {
        break missingId;
      }

      id = R.id.unit_value_text_view;
      TextView unitValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitValueTextView == null) {
        break missingId;
      }

      id = R.id.view_background_left;
      LinearLayout viewBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.view_background_minimized_left;
      LinearLayout viewBackgroundMinimizedLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundMinimizedLeft == null) {
        break missingId;
      }

      id = R.id.view_background_minimized_right;
      LinearLayout viewBackgroundMinimizedRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundMinimizedRight == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every lookup found its view.
      id = R.id.view_background_right;
      LinearLayout viewBackgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundRight == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout again for the private root, then passes the found views in
      // constructor order. itemLayout appears in its field position and is that same root object.
      return new AllIndicatorStemexBackLogRowBinding((LinearLayout) rootView,
          activitiesByWeekContainer, activitiesByWeeksTextView, arrowScoreCardGroupImageView,
          assignedByContainer, assignedByLabel, assignedByTextView, boardLabelTextView,
          cancelledCountTextView, chartByWeekContainer, chartByWeekFrameLayoutContainer,
          cutOffDateLabelTextView, cutOffDateValueTextView, descriptionTextView,
          descriptionTextViewContainer, doneCountTextView, dueDateContainer, dueDateLabelTextView,
          dueDateValueTextView, effortsByWeekContainer, effortsByWeeksTextView, effortsContainer,
          effortsLabelTextView, effortsValueTextView, flagContainer, graphicalViewTypeCardView,
          icComplete, importantActivityFlag, inProgressCountTextView, itemLayout, ivCurrentTarget,
          ivGroupArrow, ivStopper, kpScoreTextView, kpStatusIcon, layoutContent, layoutIcons,
          layoutStatusAndUnit, layoutUnit, leftImageView, leftTextView, linkToTextView,
          listViewTypeCardView, lvGroupHeader, notStartedCountTextView, overdueByWeekContainer,
          overdueByWeeksTextView, overdueLeftTextView, ownerContainer, ownerLabel, ownerTextView,
          rightImageView, rightTextView, scoreTextView, signedApprovedRejectedTextView,
          statisticsLinearLayout, statusContainer, statusLabelTextView, statusProgress,
          statusProgressContainer, statusSecondTextView, statusTextView, tagContainer, threeDots,
          titleTextView, titleWeekTextView, tvGroupName, unFollowImageView, unitLabelTextView,
          unitValueTextView, viewBackgroundLeft, viewBackgroundMinimizedLeft,
          viewBackgroundMinimizedRight, viewBackgroundRight);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // the integer into the full resource name, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate methods
    // see a missing view without a checked exception in the signature, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
