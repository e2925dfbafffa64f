/*
 * Gives typed, null-checked access to the views of the R.layout.activity_activitiy_details layout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by resource
 * ID and passes them, in a fixed order, to the private constructor. The resulting object holds the
 * root LinearLayout plus one final field per child view, so callers read views from fields instead
 * of calling findViewById. If any required child is absent, bind throws before any binding object
 * exists, and the message names the missing ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.CustomViewPager;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Instances can only come from bind, because the constructor is private. Once built, the object
 * never reassigns any of its view references.
 */
public final class ActivityActivitiyDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot to satisfy ViewBinding. bind sets it to the
   * same object that llParent refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here on is final and assigned once in the constructor. Each comes from
   * a view that bind has already checked for null, so the NonNull marks hold for any instance a
   * caller can obtain.
   */
  @NonNull
  public final AppCompatButton acceptTaskButton;

  @NonNull
  public final LinearLayout assignedByContainer;

  @NonNull
  public final TextView assignedByLabelTextView;

  @NonNull
  public final TextView assignedByTextView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final TextView boardLabelTextView;

  @NonNull
  public final FlowLayout chipContainer;

  @NonNull
  public final LinearLayout claimContainer;

  @NonNull
  public final TextView claimTextView;

  @NonNull
  public final LinearLayout cutOffDateContainer;

  @NonNull
  public final TextView cutOffDateLabelTextView;

  @NonNull
  public final TextView cutOffDateValueTextView;

  @NonNull
  public final AppCompatButton decideLaterTaskButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout descriptionTextViewContainer;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final TextView dueDateValueTextView;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  @NonNull
  public final TextView estimatedEffortLabel;

  @NonNull
  public final LinearLayout estimatedEffortsContainer;

  @NonNull
  public final TextView estimatedEffortsValueTextView;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView importantTv;

  /**
   * Held as a CardView, matching the type bind requests for R.id.ivCurrentTarget. ivStopper below
   * is typed the same way, so only CardView and View methods are available on both without a cast.
   */
  @NonNull
  public final CardView ivCurrentTarget;

  @NonNull
  public final CardView ivStopper;

  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final LinearLayout layoutUnit;

  /**
   * Typed as plain View because bind requests R.id.line_view without narrowing. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Not a separate child: bind assigns the root view itself here, so llParent and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView managedTv;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final ImageView signedImageview;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateLabelTextView;

  @NonNull
  public final TextView startDateValueTextView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final FrameLayout statusProgressContainer;

  @NonNull
  public final TextView statusSecondTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TabLayout tlActivityDetailsSections;

  @NonNull
  public final RelativeLayout topHeaderRelativeLayout;

  @NonNull
  public final TextView unitLabelTextView;

  @NonNull
  public final TextView unitValueTextView;

  /**
   * Typed as the app's own CustomViewPager from com.lormetra.indicators.views. The view under
   * R.id.vp_activity_details_sections must be an instance of that class, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CustomViewPager vpActivityDetailsSections;

  /**
   * Takes the root followed by one argument per field, in the same order as the field
   * declarations. bind passes them by position, so adding or reordering a field means changing the
   * parameter list, the assignments and the call in bind together.
   */
  private ActivityActivitiyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptTaskButton, @NonNull LinearLayout assignedByContainer,
      @NonNull TextView assignedByLabelTextView, @NonNull TextView assignedByTextView,
      @NonNull FrameLayout belowButtonsFrameLayout, @NonNull TextView boardLabelTextView,
      @NonNull FlowLayout chipContainer, @NonNull LinearLayout claimContainer,
      @NonNull TextView claimTextView, @NonNull LinearLayout cutOffDateContainer,
      @NonNull TextView cutOffDateLabelTextView, @NonNull TextView cutOffDateValueTextView,
      @NonNull AppCompatButton decideLaterTaskButton, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout descriptionTextViewContainer, @NonNull LinearLayout dueDateContainer,
      @NonNull TextView dueDateLabelTextView, @NonNull TextView dueDateValueTextView,
      @NonNull LinearLayout effortsContainer, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull TextView estimatedEffortLabel,
      @NonNull LinearLayout estimatedEffortsContainer,
      @NonNull TextView estimatedEffortsValueTextView, @NonNull TextView followTv,
      @NonNull TextView importantTv, @NonNull CardView ivCurrentTarget, @NonNull CardView ivStopper,
      @NonNull LinearLayout layoutIcons, @NonNull LinearLayout layoutUnit, @NonNull View lineView,
      @NonNull LinearLayout llParent, @NonNull TextView managedTv,
      @NonNull TextView overdueLeftTextView, @NonNull TextView scoreTextView,
      @NonNull ImageView signedImageview, @NonNull LinearLayout startDateContainer,
      @NonNull TextView startDateLabelTextView, @NonNull TextView startDateValueTextView,
      @NonNull LinearLayout statusContainer, @NonNull LinearProgressIndicator statusProgress,
      @NonNull FrameLayout statusProgressContainer, @NonNull TextView statusSecondTextView,
      @NonNull TextView statusTextView, @NonNull TextView titleTextView,
      @NonNull TabLayout tlActivityDetailsSections,
      @NonNull RelativeLayout topHeaderRelativeLayout, @NonNull TextView unitLabelTextView,
      @NonNull TextView unitValueTextView, @NonNull CustomViewPager vpActivityDetailsSections) {
    // Assignments only, with no checks here. bind has already rejected every null before calling.
    this.rootView = rootView;
    this.acceptTaskButton = acceptTaskButton;
    this.assignedByContainer = assignedByContainer;
    this.assignedByLabelTextView = assignedByLabelTextView;
    this.assignedByTextView = assignedByTextView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.boardLabelTextView = boardLabelTextView;
    this.chipContainer = chipContainer;
    this.claimContainer = claimContainer;
    this.claimTextView = claimTextView;
    this.cutOffDateContainer = cutOffDateContainer;
    this.cutOffDateLabelTextView = cutOffDateLabelTextView;
    this.cutOffDateValueTextView = cutOffDateValueTextView;
    this.decideLaterTaskButton = decideLaterTaskButton;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextViewContainer = descriptionTextViewContainer;
    this.dueDateContainer = dueDateContainer;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.dueDateValueTextView = dueDateValueTextView;
    this.effortsContainer = effortsContainer;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.estimatedEffortLabel = estimatedEffortLabel;
    this.estimatedEffortsContainer = estimatedEffortsContainer;
    this.estimatedEffortsValueTextView = estimatedEffortsValueTextView;
    this.followTv = followTv;
    this.importantTv = importantTv;
    this.ivCurrentTarget = ivCurrentTarget;
    this.ivStopper = ivStopper;
    this.layoutIcons = layoutIcons;
    this.layoutUnit = layoutUnit;
    this.lineView = lineView;
    this.llParent = llParent;
    this.managedTv = managedTv;
    this.overdueLeftTextView = overdueLeftTextView;
    this.scoreTextView = scoreTextView;
    this.signedImageview = signedImageview;
    this.startDateContainer = startDateContainer;
    this.startDateLabelTextView = startDateLabelTextView;
    this.startDateValueTextView = startDateValueTextView;
    this.statusContainer = statusContainer;
    this.statusProgress = statusProgress;
    this.statusProgressContainer = statusProgressContainer;
    this.statusSecondTextView = statusSecondTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
    this.tlActivityDetailsSections = tlActivityDetailsSections;
    this.topHeaderRelativeLayout = topHeaderRelativeLayout;
    this.unitLabelTextView = unitLabelTextView;
    this.unitValueTextView = unitValueTextView;
    this.vpActivityDetailsSections = vpActivityDetailsSections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same LinearLayout
    // instance.
    return rootView;
  }

  /**
   * For callers with no parent: delegates with a null parent and attachToParent false. The layout
   * is inflated detached, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityActivitiyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityActivitiyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always gives false for the attach flag. This lets LayoutInflater use
    // parent to build layout params for the root without adding it; attaching is done separately
    // below. For example, with a FrameLayout parent the root gets FrameLayout.LayoutParams built
    // from its XML layout attributes, even though it is not yet a child.
    View root = inflater.inflate(R.layout.activity_activitiy_details, parent, false);
    // Adding happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookup and validation; both inflate overloads end here.
    return bind(root);
  }

  /**
   * Works on any already inflated root. rootView must be a LinearLayout and must contain every
   * required ID, or this method throws.
   */
  @NonNull
  public static ActivityActivitiyDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read the ID that failed.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with break
    // missingId. The label lives in a separate namespace from the String local of the same name
    // declared after the block. The block ends in a return, so reaching the statements after it
    // means some lookup came back null.
    missingId: {
      // Each step sets id before searching, so when a lookup fails, id already names the view that
      // was not found.
      id = R.id.accept_task_button;
      // ViewBindings.findChildViewById searches beneath rootView for the ID and returns the view
      // as the declared local type. A view found with an incompatible class fails with
      // ClassCastException at this assignment, rather than taking the null path.
      AppCompatButton acceptTaskButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported. Example: if accept_task_button exists but assigned_by_container does not, id
      // holds R.id.assigned_by_container when the break runs, and no later ID is searched.
      if (acceptTaskButton == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_label_text_view;
      TextView assignedByLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedByLabelTextView == null) {
        break missingId;
      }

      id = R.id.assigned_by_text_view;
      TextView assignedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedByTextView == null) {
        break missingId;
      }

      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.board_label_text_view;
      TextView boardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardLabelTextView == null) {
        break missingId;
      }

      id = R.id.chip_container;
      FlowLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.claim_container;
      LinearLayout claimContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimContainer == null) {
        break missingId;
      }

      id = R.id.claim_text_view;
      TextView claimTextView = ViewBindings.findChildViewById(rootView, id);
      if (claimTextView == null) {
        break missingId;
      }

      id = R.id.cut_off_date_container;
      LinearLayout cutOffDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateContainer == null) {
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

      id = R.id.decide_later_task_button;
      AppCompatButton decideLaterTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (decideLaterTaskButton == null) {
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

      id = R.id.estimated_effort_label;
      TextView estimatedEffortLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEffortLabel == null) {
        break missingId;
      }

      id = R.id.estimated_efforts_container;
      LinearLayout estimatedEffortsContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEffortsContainer == null) {
        break missingId;
      }

      id = R.id.estimated_efforts_value_text_view;
      TextView estimatedEffortsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEffortsValueTextView == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.important_tv;
      TextView importantTv = ViewBindings.findChildViewById(rootView, id);
      if (importantTv == null) {
        break missingId;
      }

      id = R.id.ivCurrentTarget;
      CardView ivCurrentTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTarget == null) {
        break missingId;
      }

      id = R.id.ivStopper;
      CardView ivStopper = ViewBindings.findChildViewById(rootView, id);
      if (ivStopper == null) {
        break missingId;
      }

      id = R.id.layoutIcons;
      LinearLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcons == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      LinearLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      // Requested as plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root itself becomes llParent, with no lookup and no null check, since rootView is
      // required to be non-null. The cast throws ClassCastException if the root is not a
      // LinearLayout, before the remaining lookups run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.managed_tv;
      TextView managedTv = ViewBindings.findChildViewById(rootView, id);
      if (managedTv == null) {
        break missingId;
      }

      id = R.id.overdue_left_text_view;
      TextView overdueLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLeftTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.signed_imageview;
      ImageView signedImageview = ViewBindings.findChildViewById(rootView, id);
      if (signedImageview == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_label_text_view;
      TextView startDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.start_date_value_text_view;
      TextView startDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateValueTextView == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tl_activity_details_sections;
      TabLayout tlActivityDetailsSections = ViewBindings.findChildViewById(rootView, id);
      if (tlActivityDetailsSections == null) {
        break missingId;
      }

      id = R.id.top_header_relative_layout;
      RelativeLayout topHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderRelativeLayout == null) {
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

      // Last lookup. Getting past this check means every required view was found.
      id = R.id.vp_activity_details_sections;
      CustomViewPager vpActivityDetailsSections = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityDetailsSections == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast to LinearLayout again for the root
      // field, and this succeeds because the same cast already passed for llParent.
      return new ActivityActivitiyDetailsBinding((LinearLayout) rootView, acceptTaskButton,
          assignedByContainer, assignedByLabelTextView, assignedByTextView,
          belowButtonsFrameLayout, boardLabelTextView, chipContainer, claimContainer,
          claimTextView, cutOffDateContainer, cutOffDateLabelTextView, cutOffDateValueTextView,
          decideLaterTaskButton, descriptionTextView, descriptionTextViewContainer,
          dueDateContainer, dueDateLabelTextView, dueDateValueTextView, effortsContainer,
          effortsLabelTextView, effortsValueTextView, estimatedEffortLabel,
          estimatedEffortsContainer, estimatedEffortsValueTextView, followTv, importantTv,
          ivCurrentTarget, ivStopper, layoutIcons, layoutUnit, lineView, llParent, managedTv,
          overdueLeftTextView, scoreTextView, signedImageview, startDateContainer,
          startDateLabelTextView, startDateValueTextView, statusContainer, statusProgress,
          statusProgressContainer, statusSecondTextView, statusTextView, titleTextView,
          tlActivityDetailsSections, topHeaderRelativeLayout, unitLabelTextView,
          unitValueTextView, vpActivityDetailsSections);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // the package:type/entry form, for example com.lormetra.indicators:id/chip_container when
    // chip_container was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers never receive a
    // partially bound object. The message ends with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
