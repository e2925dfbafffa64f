/*
 * Gives typed access to the views of the activity_measures_detail layout, either by inflating that
 * layout or by wrapping a view tree that already holds it. Both inflate overloads end in bind.
 * bind looks up each required view by its resource ID under the root, stops at the first one that
 * is absent and throws, and otherwise passes all references to the private constructor. The
 * resulting instance holds only final references, so it reflects the tree as bind found it and
 * never queries it again. Callers read the public fields directly and use getRoot to obtain the
 * root of the tree.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot without knowing
 * this layout. Instances come only from bind, because the constructor is private, so every field
 * has been found in the tree before the object exists.
 */
public final class ActivityMeasuresDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException instead of producing an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, this is set once in the constructor and is non-null because bind
   * returns an instance only after this lookup succeeded. The declared type is the type the lookup
   * result is assigned to in bind, so a view of another class under the same ID makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout actualContainer;

  @NonNull
  public final TextView actualLabelTextView;

  @NonNull
  public final TextView actualValueTextView;

  @NonNull
  public final LinearLayout additionalDetailsLinearLayout;

  @NonNull
  public final ImageView additionalFieldsArrowImageView;

  @NonNull
  public final LinearLayout additionalFieldsContainer;

  @NonNull
  public final LinearLayout additionalFieldsContentContainer;

  @NonNull
  public final LinearLayout assignedByContainer;

  /**
   * Declared as AppCompatButton rather than Button, so the view with ID btnLogEfforts must be an
   * AppCompatButton or a subclass of it for bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnLogEfforts;

  @NonNull
  public final LinearLayout completedOnContainer;

  @NonNull
  public final TextView completedOnTextView;

  @NonNull
  public final LinearLayout createdByContainer;

  @NonNull
  public final TextView createdByLabelTextView;

  @NonNull
  public final TextView createdByValueTextView;

  @NonNull
  public final TextView createdOnValueTextView;

  @NonNull
  public final LinearLayout detailContiner;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView endDateLabelTextView;

  @NonNull
  public final TextView endDateValueTextView;

  @NonNull
  public final ImageView formulaArrowImageView;

  @NonNull
  public final LinearLayout formulaHeaderContainer;

  @NonNull
  public final LinearLayout formulaRoot;

  @NonNull
  public final LinearLayout formulaeContentContainer;

  /**
   * Each of the three FragmentContainerView fields has its own ID, and bind requires all of them,
   * so a layout lacking any one makes bind throw rather than leave the field empty.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer;

  @NonNull
  public final FragmentContainerView frameLayoutCommentsNotesActivitiesContainer;

  @NonNull
  public final ImageView historyArrowImageView;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout historyContainerLinearLayout;

  @NonNull
  public final RelativeLayout historyContentContainer;

  @NonNull
  public final ImageView icComplete;

  @NonNull
  public final ImageView importantFirstImageView;

  /**
   * Although the name starts with iv, the field is typed CardView, so bind needs a CardView or
   * subclass under ivCurrentTarget and an ImageView there would fail the cast. The same holds for
   * ivStopper.
   */
  @NonNull
  public final CardView ivCurrentTarget;

  @NonNull
  public final CardView ivStopper;

  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final RelativeLayout layoutParentProgress;

  @NonNull
  public final RelativeLayout layoutStatusAndUnit;

  /**
   * Typed TextView, so only TextView members are reachable through this field without a further
   * cast.
   */
  @NonNull
  public final TextView lineProgress;

  @NonNull
  public final LinearLayout lineProgressBackground;

  /**
   * Refers to the root view itself, the same object as rootView and the one getRoot returns. bind
   * fills it by casting the root rather than by an ID lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView measureStatus;

  @NonNull
  public final TextView noTagsTextView;

  /**
   * Declared with the AppCompat LinearLayoutCompat type, which does not extend
   * android.widget.LinearLayout, so a plain LinearLayout under this ID would fail the cast in
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat oppProActivityTypeLinearLayoutCompat;

  /**
   * Typed AppCompatTextView, so a plain TextView under this ID fails the cast in bind, although
   * the other text fields accept one.
   */
  @NonNull
  public final AppCompatTextView oppProTypeAppCompatTextView;

  @NonNull
  public final LinearLayout reportDateContainer;

  @NonNull
  public final TextView reportDateLabelTextView;

  @NonNull
  public final TextView reportDateValueTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout securityContainer;

  @NonNull
  public final TextView securityTextView;

  @NonNull
  public final ImageView signedMeasureIcon;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateLabelTextView;

  @NonNull
  public final TextView startDateValueTextView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusSecondTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout tagsContainer;

  /**
   * Only the RecyclerView reference is bound here; this class attaches no adapter and no layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final LinearLayout targetContainer;

  @NonNull
  public final TextView targetLabelTextView;

  @NonNull
  public final TextView targetValueTextView;

  @NonNull
  public final TextView titleLabelTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleValueTextView;

  /**
   * Typed LinearLayout, whatever the name says, so the field exposes LinearLayout members such as
   * setOrientation.
   */
  @NonNull
  public final LinearLayout topHeaderRelativeLayout;

  @NonNull
  public final ImageView unFollowImageView;

  /**
   * Stores references and checks nothing, because bind has already resolved and null-checked each
   * argument. The parameter order must match the call in bind exactly. Many neighbouring
   * parameters share a type, such as several TextView in a row, so swapped arguments would still
   * compile and would bind the wrong view to a field.
   */
  private ActivityMeasuresDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualContainer, @NonNull TextView actualLabelTextView,
      @NonNull TextView actualValueTextView, @NonNull LinearLayout additionalDetailsLinearLayout,
      @NonNull ImageView additionalFieldsArrowImageView,
      @NonNull LinearLayout additionalFieldsContainer,
      @NonNull LinearLayout additionalFieldsContentContainer,
      @NonNull LinearLayout assignedByContainer, @NonNull AppCompatButton btnLogEfforts,
      @NonNull LinearLayout completedOnContainer, @NonNull TextView completedOnTextView,
      @NonNull LinearLayout createdByContainer, @NonNull TextView createdByLabelTextView,
      @NonNull TextView createdByValueTextView, @NonNull TextView createdOnValueTextView,
      @NonNull LinearLayout detailContiner, @NonNull LinearLayout endDateContainer,
      @NonNull TextView endDateLabelTextView, @NonNull TextView endDateValueTextView,
      @NonNull ImageView formulaArrowImageView, @NonNull LinearLayout formulaHeaderContainer,
      @NonNull LinearLayout formulaRoot, @NonNull LinearLayout formulaeContentContainer,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer,
      @NonNull FragmentContainerView frameLayoutCommentsNotesActivitiesContainer,
      @NonNull ImageView historyArrowImageView, @NonNull LinearLayout historyContainer,
      @NonNull LinearLayout historyContainerLinearLayout,
      @NonNull RelativeLayout historyContentContainer, @NonNull ImageView icComplete,
      @NonNull ImageView importantFirstImageView, @NonNull CardView ivCurrentTarget,
      @NonNull CardView ivStopper, @NonNull LinearLayout layoutIcons,
      @NonNull LinearLayout layoutLabel, @NonNull RelativeLayout layoutParentProgress,
      @NonNull RelativeLayout layoutStatusAndUnit, @NonNull TextView lineProgress,
      @NonNull LinearLayout lineProgressBackground, @NonNull LinearLayout llParent,
      @NonNull TextView measureStatus, @NonNull TextView noTagsTextView,
      @NonNull LinearLayoutCompat oppProActivityTypeLinearLayoutCompat,
      @NonNull AppCompatTextView oppProTypeAppCompatTextView,
      @NonNull LinearLayout reportDateContainer, @NonNull TextView reportDateLabelTextView,
      @NonNull TextView reportDateValueTextView, @NonNull TextView scoreTextView,
      @NonNull LinearLayout securityContainer, @NonNull TextView securityTextView,
      @NonNull ImageView signedMeasureIcon, @NonNull LinearLayout startDateContainer,
      @NonNull TextView startDateLabelTextView, @NonNull TextView startDateValueTextView,
      @NonNull LinearLayout statusContainer, @NonNull TextView statusSecondTextView,
      @NonNull TextView statusTextView, @NonNull LinearLayout tagsContainer,
      @NonNull RecyclerView tagsRecyclerView, @NonNull LinearLayout targetContainer,
      @NonNull TextView targetLabelTextView, @NonNull TextView targetValueTextView,
      @NonNull TextView titleLabelTextView, @NonNull TextView titleTextView,
      @NonNull TextView titleValueTextView, @NonNull LinearLayout topHeaderRelativeLayout,
      @NonNull ImageView unFollowImageView) {
    // rootView and llParent receive the same object from bind.
    this.rootView = rootView;
    this.actualContainer = actualContainer;
    this.actualLabelTextView = actualLabelTextView;
    this.actualValueTextView = actualValueTextView;
    this.additionalDetailsLinearLayout = additionalDetailsLinearLayout;
    this.additionalFieldsArrowImageView = additionalFieldsArrowImageView;
    this.additionalFieldsContainer = additionalFieldsContainer;
    this.additionalFieldsContentContainer = additionalFieldsContentContainer;
    this.assignedByContainer = assignedByContainer;
    this.btnLogEfforts = btnLogEfforts;
    this.completedOnContainer = completedOnContainer;
    this.completedOnTextView = completedOnTextView;
    this.createdByContainer = createdByContainer;
    this.createdByLabelTextView = createdByLabelTextView;
    this.createdByValueTextView = createdByValueTextView;
    this.createdOnValueTextView = createdOnValueTextView;
    this.detailContiner = detailContiner;
    this.endDateContainer = endDateContainer;
    this.endDateLabelTextView = endDateLabelTextView;
    this.endDateValueTextView = endDateValueTextView;
    this.formulaArrowImageView = formulaArrowImageView;
    this.formulaHeaderContainer = formulaHeaderContainer;
    this.formulaRoot = formulaRoot;
    this.formulaeContentContainer = formulaeContentContainer;
    this.fragmentContainer = fragmentContainer;
    this.frameLayoutAttachmentsNotesActivitiesContainer = frameLayoutAttachmentsNotesActivitiesContainer;
    this.frameLayoutCommentsNotesActivitiesContainer = frameLayoutCommentsNotesActivitiesContainer;
    this.historyArrowImageView = historyArrowImageView;
    this.historyContainer = historyContainer;
    this.historyContainerLinearLayout = historyContainerLinearLayout;
    this.historyContentContainer = historyContentContainer;
    this.icComplete = icComplete;
    this.importantFirstImageView = importantFirstImageView;
    this.ivCurrentTarget = ivCurrentTarget;
    this.ivStopper = ivStopper;
    this.layoutIcons = layoutIcons;
    this.layoutLabel = layoutLabel;
    this.layoutParentProgress = layoutParentProgress;
    this.layoutStatusAndUnit = layoutStatusAndUnit;
    this.lineProgress = lineProgress;
    this.lineProgressBackground = lineProgressBackground;
    this.llParent = llParent;
    this.measureStatus = measureStatus;
    this.noTagsTextView = noTagsTextView;
    this.oppProActivityTypeLinearLayoutCompat = oppProActivityTypeLinearLayoutCompat;
    this.oppProTypeAppCompatTextView = oppProTypeAppCompatTextView;
    this.reportDateContainer = reportDateContainer;
    this.reportDateLabelTextView = reportDateLabelTextView;
    this.reportDateValueTextView = reportDateValueTextView;
    this.scoreTextView = scoreTextView;
    this.securityContainer = securityContainer;
    this.securityTextView = securityTextView;
    this.signedMeasureIcon = signedMeasureIcon;
    this.startDateContainer = startDateContainer;
    this.startDateLabelTextView = startDateLabelTextView;
    this.startDateValueTextView = startDateValueTextView;
    this.statusContainer = statusContainer;
    this.statusSecondTextView = statusSecondTextView;
    this.statusTextView = statusTextView;
    this.tagsContainer = tagsContainer;
    this.tagsRecyclerView = tagsRecyclerView;
    this.targetContainer = targetContainer;
    this.targetLabelTextView = targetLabelTextView;
    this.targetValueTextView = targetValueTextView;
    this.titleLabelTextView = titleLabelTextView;
    this.titleTextView = titleTextView;
    this.titleValueTextView = titleValueTextView;
    this.topHeaderRelativeLayout = topHeaderRelativeLayout;
    this.unFollowImageView = unFollowImageView;
  }

  /**
   * Returns the root that bind cast, narrowed to LinearLayout. The ViewBinding contract permits
   * this because a covariant return of View is allowed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_* attributes therefore get no
   * layout parameters from a parent until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityMeasuresDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies layout parameters to the inflated root even if
   * attachToParent is false. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView, after inflation has already run.
   */
  @NonNull
  public static ActivityMeasuresDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view returned is always the layout's own root. If
    // inflate were asked to attach, it would return the parent instead, and bind would search and
    // cast the wrong view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_measures_detail, parent, false);
    // Adds the root as the last child of parent. With a null parent this dereference throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an ID is missing, the exception is thrown once the view is
    // already in parent, and the view stays attached.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as its root is a LinearLayout containing each
   * required ID. Lookups run in a fixed order, and the first absent ID decides the message. For
   * example, if actual_container and score_text_view are both missing, the exception names
   * actual_container only.
   */
  @NonNull
  public static ActivityMeasuresDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each findChildViewById, so
    // when the block is left early it names the view that was not found.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the exception code
    // after the block, and only a complete run reaches the return inside it.
    missingId: {
      id = R.id.actual_container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the local's declared type on assignment: a null
      // means the ID was not found, and a view of the wrong class throws ClassCastException here.
      LinearLayout actualContainer = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks at once, so no later lookup runs after the first missing view.
      if (actualContainer == null) {
        break missingId;
      }

      id = R.id.actual_label_text_view;
      TextView actualLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualLabelTextView == null) {
        break missingId;
      }

      id = R.id.actual_value_text_view;
      TextView actualValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualValueTextView == null) {
        break missingId;
      }

      id = R.id.additional_details_linear_layout;
      LinearLayout additionalDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.additional_fields_arrow_image_view;
      ImageView additionalFieldsArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsArrowImageView == null) {
        break missingId;
      }

      id = R.id.additional_fields_container;
      LinearLayout additionalFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsContainer == null) {
        break missingId;
      }

      id = R.id.additional_fields_content_container;
      LinearLayout additionalFieldsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldsContentContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      // Unlike most IDs here, this one is camel-case, and it must match the layout's android:id
      // exactly or this step breaks out.
      id = R.id.btnLogEfforts;
      AppCompatButton btnLogEfforts = ViewBindings.findChildViewById(rootView, id);
      if (btnLogEfforts == null) {
        break missingId;
      }

      id = R.id.completed_on_container;
      LinearLayout completedOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedOnContainer == null) {
        break missingId;
      }

      id = R.id.completed_on_text_view;
      TextView completedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedOnTextView == null) {
        break missingId;
      }

      id = R.id.created_by_container;
      LinearLayout createdByContainer = ViewBindings.findChildViewById(rootView, id);
      if (createdByContainer == null) {
        break missingId;
      }

      id = R.id.created_by_label_text_view;
      TextView createdByLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByLabelTextView == null) {
        break missingId;
      }

      id = R.id.created_by_value_text_view;
      TextView createdByValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByValueTextView == null) {
        break missingId;
      }

      id = R.id.created_on_value_text_view;
      TextView createdOnValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdOnValueTextView == null) {
        break missingId;
      }

      id = R.id.detail_continer;
      LinearLayout detailContiner = ViewBindings.findChildViewById(rootView, id);
      if (detailContiner == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_label_text_view;
      TextView endDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.end_date_value_text_view;
      TextView endDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateValueTextView == null) {
        break missingId;
      }

      id = R.id.formula_arrow_image_view;
      ImageView formulaArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaArrowImageView == null) {
        break missingId;
      }

      id = R.id.formula_header_container;
      LinearLayout formulaHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaHeaderContainer == null) {
        break missingId;
      }

      id = R.id.formula_root;
      LinearLayout formulaRoot = ViewBindings.findChildViewById(rootView, id);
      if (formulaRoot == null) {
        break missingId;
      }

      id = R.id.formulae_content_container;
      LinearLayout formulaeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaeContentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout_attachments_notes_activities_container;
      FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAttachmentsNotesActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout_comments_notes_activities_container;
      FragmentContainerView frameLayoutCommentsNotesActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCommentsNotesActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.history_arrow_image_view;
      ImageView historyArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (historyArrowImageView == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.history_container_linear_layout;
      LinearLayout historyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.history_content_container;
      RelativeLayout historyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContentContainer == null) {
        break missingId;
      }

      id = R.id.icComplete;
      ImageView icComplete = ViewBindings.findChildViewById(rootView, id);
      if (icComplete == null) {
        break missingId;
      }

      id = R.id.important_first_image_view;
      ImageView importantFirstImageView = ViewBindings.findChildViewById(rootView, id);
      if (importantFirstImageView == null) {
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

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutParentProgress;
      RelativeLayout layoutParentProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentProgress == null) {
        break missingId;
      }

      id = R.id.layoutStatusAndUnit;
      RelativeLayout layoutStatusAndUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusAndUnit == null) {
        break missingId;
      }

      id = R.id.lineProgress;
      TextView lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.line_progress_background;
      LinearLayout lineProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (lineProgressBackground == null) {
        break missingId;
      }

      // The root itself becomes this field through a cast placed among the lookups, with no lookup
      // of its own. If the root is not a LinearLayout and all earlier lookups succeeded, the
      // ClassCastException thrown here comes before any missing-ID check for the views after it.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups resume after the root cast. The order of these steps only affects which error is
      // reported first, not the bound result.
      id = R.id.measure_status;
      TextView measureStatus = ViewBindings.findChildViewById(rootView, id);
      if (measureStatus == null) {
        break missingId;
      }

      id = R.id.no_tags_text_view;
      TextView noTagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTagsTextView == null) {
        break missingId;
      }

      id = R.id.opp_pro_activity_type_linear_layout_compat;
      LinearLayoutCompat oppProActivityTypeLinearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (oppProActivityTypeLinearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.opp_pro_type_app_compat_text_view;
      AppCompatTextView oppProTypeAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (oppProTypeAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.report_date_container;
      LinearLayout reportDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportDateContainer == null) {
        break missingId;
      }

      id = R.id.report_date_label_text_view;
      TextView reportDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.report_date_value_text_view;
      TextView reportDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDateValueTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.security_container;
      LinearLayout securityContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityContainer == null) {
        break missingId;
      }

      id = R.id.security_text_view;
      TextView securityTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityTextView == null) {
        break missingId;
      }

      id = R.id.signed_measure_icon;
      ImageView signedMeasureIcon = ViewBindings.findChildViewById(rootView, id);
      if (signedMeasureIcon == null) {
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

      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.target_container;
      LinearLayout targetContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }

      id = R.id.target_label_text_view;
      TextView targetLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetLabelTextView == null) {
        break missingId;
      }

      id = R.id.target_value_text_view;
      TextView targetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTextView == null) {
        break missingId;
      }

      id = R.id.title_label_text_view;
      TextView titleLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.title_value_text_view;
      TextView titleValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueTextView == null) {
        break missingId;
      }

      id = R.id.top_header_relative_layout;
      LinearLayout topHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderRelativeLayout == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every local is non-null, and control falls through
      // to the constructor call.
      id = R.id.un_follow_image_view;
      ImageView unFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (unFollowImageView == null) {
        break missingId;
      }

      // Passes the root twice, once cast as rootView and once as llParent, with all other locals
      // in the constructor's parameter order.
      return new ActivityMeasuresDetailBinding((LinearLayout) rootView, actualContainer,
          actualLabelTextView, actualValueTextView, additionalDetailsLinearLayout,
          additionalFieldsArrowImageView, additionalFieldsContainer,
          additionalFieldsContentContainer, assignedByContainer, btnLogEfforts,
          completedOnContainer, completedOnTextView, createdByContainer, createdByLabelTextView,
          createdByValueTextView, createdOnValueTextView, detailContiner, endDateContainer,
          endDateLabelTextView, endDateValueTextView, formulaArrowImageView,
          formulaHeaderContainer, formulaRoot, formulaeContentContainer, fragmentContainer,
          frameLayoutAttachmentsNotesActivitiesContainer,
          frameLayoutCommentsNotesActivitiesContainer, historyArrowImageView, historyContainer,
          historyContainerLinearLayout, historyContentContainer, icComplete, importantFirstImageView,
          ivCurrentTarget, ivStopper, layoutIcons, layoutLabel, layoutParentProgress,
          layoutStatusAndUnit, lineProgress, lineProgressBackground, llParent, measureStatus,
          noTagsTextView, oppProActivityTypeLinearLayoutCompat, oppProTypeAppCompatTextView,
          reportDateContainer, reportDateLabelTextView, reportDateValueTextView, scoreTextView,
          securityContainer, securityTextView, signedMeasureIcon, startDateContainer,
          startDateLabelTextView, startDateValueTextView, statusContainer, statusSecondTextView,
          statusTextView, tagsContainer, tagsRecyclerView, targetContainer, targetLabelTextView,
          targetValueTextView, titleLabelTextView, titleTextView, titleValueTextView,
          topHeaderRelativeLayout, unFollowImageView);
    }
    // Reached only through a break, when id holds the ID of the first view not found.
    // getResourceName turns it into the package:type/entry form, for example
    // com.lormetra.indicators:id/actual_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message appends the resource name, for
    // example "Missing required view with ID: com.lormetra.indicators:id/actual_container". No
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
