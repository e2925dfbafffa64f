/*
 * Holds typed references to the child views of the fragment_activites_tabs_details layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks each child
 * id up under the root in a set alphabetical order. If every lookup finds a view, bind passes them
 * all to the private constructor, which copies them into public final fields; if one is missing,
 * bind throws a NullPointerException naming that id and builds nothing. Because the constructor is
 * reachable only from bind, every instance a caller receives has all of its fields set to real
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot. The class is final and exposes no setters, so once bind returns, the set of view
 * references an instance holds cannot change. The binding keeps strong references to all of them,
 * so they stay reachable for as long as the binding object itself is reachable.
 */
public final class FragmentActivitesTabsDetailsBinding implements ViewBinding {
  /**
   * Private and read only through getRoot. It is the very object bind was given, cast to
   * LinearLayout, so getRoot always returns the view under which every child lookup was run, never
   * a parent it was later added to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here on is final and is assigned exactly once, in the constructor,
   * from a view that bind found under the root. Each field name is its layout id with the
   * underscores dropped and the letter after each underscore upper-cased, so
   * activity_created_on_value_text_view becomes activityCreatedOnValueTextView. Searching the
   * layout file for the snake_case id finds the view a field refers to.
   */
  @NonNull
  public final TextView activityCreatedOnValueTextView;

  /**
   * Many value TextViews here come with a LinearLayout container sharing their prefix, such as
   * actual_value_container beside actual_value_text_view. The two are bound as separate fields
   * from separate ids, so holding one gives no path to the other through this class. Hiding the
   * container and hiding the text view are separate operations on separate objects.
   */
  @NonNull
  public final LinearLayout actualValueContainer;

  @NonNull
  public final TextView actualValueTextView;

  @NonNull
  public final LinearLayout additionalDetailsLinearLayout;

  /**
   * additionalFieldContainer and additionalFieldsContainer differ by a single letter in their ids,
   * additional_field_container and additional_fields_container, yet they are two distinct views
   * with two separate lookups. Editing the wrong one compiles without complaint because both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout additionalFieldContainer;

  /**
   * Several groups share a prefix and each has an arrow ImageView plus a content container:
   * additional fields, formula, history, linked to, progress, settings and share with. Some groups
   * also have header or root containers. The binding only stores these views and sets no listener,
   * visibility or image on any of them, so any link between an arrow and its content container
   * lives in the code holding the binding.
   */
  @NonNull
  public final ImageView additionalFieldsArrowImageView;

  @NonNull
  public final LinearLayout additionalFieldsContainer;

  @NonNull
  public final LinearLayout additionalFieldsContentContainer;

  @NonNull
  public final LinearLayout assignedByContainer;

  @NonNull
  public final LinearLayout boardContainer;

  /**
   * cancelledCountTextView, doneCountTextView, inProgressCountTextView and notStartedCountTextView
   * are four separate count views bound from four ids. Nothing here fills in their text, so they
   * show whatever the layout file gives them until the holder of the binding sets it.
   */
  @NonNull
  public final TextView cancelledCountTextView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView categoryValueTextView;

  @NonNull
  public final LinearLayout completedOnContainer;

  @NonNull
  public final TextView completedOnTextView;

  @NonNull
  public final TextView conditionValueTextView;

  @NonNull
  public final LinearLayout createdByContainer;

  @NonNull
  public final TextView createdByValueTextView;

  @NonNull
  public final LinearLayout createdOnContainer;

  /**
   * Label views are bound as well as value views, so callers hold both halves of a row.
   * created_on_value_text_view and activity_created_on_value_text_view are two different ids with
   * two different fields, createdOnValueTextView and activityCreatedOnValueTextView.
   */
  @NonNull
  public final TextView createdOnLabel;

  @NonNull
  public final TextView createdOnValueTextView;

  @NonNull
  public final LinearLayout currentTargetValueContainer;

  @NonNull
  public final TextView currentTargetValueTextView;

  @NonNull
  public final LinearLayout definitionContainer;

  @NonNull
  public final TextView definitionLabelTextView;

  @NonNull
  public final TextView definitionValueTextView;

  @NonNull
  public final LinearLayout deliverableContainer;

  @NonNull
  public final LinearLayout distributionContainer;

  @NonNull
  public final TextView distributionValueTextView;

  @NonNull
  public final TextView doneCountTextView;

  @NonNull
  public final LinearLayout dueActDateContainer;

  @NonNull
  public final TextView dueActDateLabelTextView;

  @NonNull
  public final TextView dueActDateValueTextView;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsLabelTextView;

  /**
   * Typed as plain View, like oppLine and planneXeLine, so the layout may use any view class for
   * these ids and bind accepts it without a cast that could fail. Callers get only the methods of
   * View unless they cast themselves.
   */
  @NonNull
  public final View espLine;

  @NonNull
  public final TextView espRequest;

  @NonNull
  public final LinearLayout followedByContainer;

  @NonNull
  public final TextView followedByValueTextView;

  @NonNull
  public final ImageView formulaArrowImageView;

  @NonNull
  public final LinearLayout formulaHeaderContainer;

  @NonNull
  public final LinearLayout formulaRoot;

  /**
   * Spelled formulae in its id, formulae_content_container, while the other formula group ids use
   * formula. Code that looks the view up by id, rather than through this field, must use that
   * exact spelling.
   */
  @NonNull
  public final LinearLayout formulaeContentContainer;

  @NonNull
  public final ImageView historyArrowImageView;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout historyContainerLinearLayout;

  /**
   * A RelativeLayout, as are settingsContentContainer and shareWithXEmployeesContentContainer,
   * while the content containers of the additional fields, formula, linked to and progress groups
   * are LinearLayouts. A child added to one of the RelativeLayout ones in code is placed by its
   * RelativeLayout.LayoutParams rules rather than after the existing children.
   */
  @NonNull
  public final RelativeLayout historyContentContainer;

  @NonNull
  public final TextView inProgressCountTextView;

  /**
   * jobContainer and jobParentContainer are two LinearLayouts with related ids, job_container and
   * job_parent_container. The binding records no parent and child relation between them, only that
   * both exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final TextView jobLabel;

  @NonNull
  public final LinearLayout jobParentContainer;

  @NonNull
  public final ImageView linkedToArrowImageView;

  @NonNull
  public final LinearLayout linkedToContainer;

  @NonNull
  public final LinearLayout linkedToContainerRoot;

  @NonNull
  public final LinearLayout linkedToContentContainer;

  @NonNull
  public final TextView notStartedCountTextView;

  @NonNull
  public final TextView notesAttachmentAddNewAttachmentTextView;

  @NonNull
  public final View oppLine;

  @NonNull
  public final TextView oppProLinkToSystem;

  @NonNull
  public final LinearLayout oppProRoot;

  @NonNull
  public final TextView opportunity;

  @NonNull
  public final LinearLayout opportunityContainer;

  @NonNull
  public final TextView opportunityLabel;

  /**
   * The id planneXe_line keeps a capital X, so this field is planneXeLine, while the ids beginning
   * plannexe_ give fields beginning with lower-case plannexe. A search for one spelling misses the
   * other.
   */
  @NonNull
  public final View planneXeLine;

  @NonNull
  public final TextView plannexeDeliverable;

  @NonNull
  public final TextView plannexeLinkToSystem;

  @NonNull
  public final TextView plannexeProject;

  @NonNull
  public final TextView plannexeRequirement;

  @NonNull
  public final LinearLayout plannexeRoot;

  @NonNull
  public final ImageView progressArrowImageView;

  @NonNull
  public final LinearLayout progressConditionContainer;

  /**
   * progressConditionTv and conditionValueTextView are bound from different ids,
   * progress_condition_tv and condition_value_text_view, so text written to one does not appear in
   * the other.
   */
  @NonNull
  public final TextView progressConditionTv;

  @NonNull
  public final LinearLayout progressContentContainer;

  @NonNull
  public final LinearLayout progressHeaderContainer;

  @NonNull
  public final LinearLayout progressLinearLayout;

  @NonNull
  public final LinearLayout projectContainer;

  @NonNull
  public final LinearLayout recurrenceContainer;

  @NonNull
  public final TextView recurrenceValueTextView;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView reminderValueTextView;

  /**
   * The container id is report_cutoff_date_container while the text view id is
   * reporting_cut_off_date_text_view. The differing spellings carry into the field names
   * reportCutoffDateContainer and reportingCutOffDateTextView.
   */
  @NonNull
  public final LinearLayout reportCutoffDateContainer;

  @NonNull
  public final TextView reportingCutOffDateTextView;

  @NonNull
  public final LinearLayout requestContainer;

  /**
   * requestLinkToSystem, oppProLinkToSystem, plannexeLinkToSystem and ssLinkToSystem are four
   * TextViews, each paired with a LinearLayout root of the same prefix: requestRoot, oppProRoot,
   * plannexeRoot and ssRoot. They are bound independently, so nothing here ties a link view to its
   * root beyond the naming.
   */
  @NonNull
  public final TextView requestLinkToSystem;

  @NonNull
  public final LinearLayout requestRoot;

  @NonNull
  public final LinearLayout requirementContainer;

  /**
   * The only RecyclerView here. Its id rvMembersList is already camel case, so the field name
   * matches the id exactly. bind sets no adapter on it, so whatever list it shows has to be
   * supplied by the holder of the binding.
   */
  @NonNull
  public final RecyclerView rvMembersList;

  @NonNull
  public final ImageView settingArrowImageView;

  /**
   * settingsContainer, settingsContainerRoot and settingsContentContainer are three separate
   * views; the first two are LinearLayouts and the third a RelativeLayout. All three are found by
   * id anywhere beneath the root, not only among its direct children.
   */
  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final LinearLayout settingsContainerRoot;

  @NonNull
  public final RelativeLayout settingsContentContainer;

  @NonNull
  public final ImageView shareWithArrowImageView;

  /**
   * The only FrameLayout. bind assigns its lookup to a FrameLayout local, so if
   * share_with_others_frame_layout named a view of another class, bind would stop with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout shareWithOthersFrameLayout;

  @NonNull
  public final LinearLayout shareWithXEmployeesContainer;

  @NonNull
  public final LinearLayout shareWithXEmployeesContainerLinearLayout;

  @NonNull
  public final RelativeLayout shareWithXEmployeesContentContainer;

  @NonNull
  public final TextView shareWithXEmployeesTextView;

  @NonNull
  public final TextView ssBoard;

  @NonNull
  public final TextView ssJob;

  @NonNull
  public final TextView ssLinkToSystem;

  @NonNull
  public final LinearLayout ssRoot;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateLabelTextView;

  @NonNull
  public final TextView startDateValueTextView;

  /**
   * statisticsLinearLayout, like progressLinearLayout, historyContainerLinearLayout and
   * additionalDetailsLinearLayout, carries its class in its id. The suffix is only part of the
   * name and changes nothing about how the view is bound.
   */
  @NonNull
  public final LinearLayout statisticsLinearLayout;

  @NonNull
  public final LinearLayout targetValueContainer;

  @NonNull
  public final TextView targetValueTextView;

  @NonNull
  public final LinearLayout variationValueContainer;

  @NonNull
  public final TextView variationValueTextView;

  /**
   * weight_container and weight_value_text_view sort last, so bind looks them up last and reaches
   * them only after every other id was found. A layout missing these and an earlier id reports the
   * earlier one.
   */
  @NonNull
  public final LinearLayout weightContainer;

  @NonNull
  public final TextView weightValueTextView;

  /**
   * Private, so bind is its only caller and every argument has already passed a null check.
   * Arguments come in the same alphabetical order as the fields, and many neighbors share a type.
   * Swapping two adjacent LinearLayout or TextView arguments would still compile and quietly store
   * each view in the other's field.
   */
  private FragmentActivitesTabsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCreatedOnValueTextView,
      @NonNull LinearLayout actualValueContainer, @NonNull TextView actualValueTextView,
      @NonNull LinearLayout additionalDetailsLinearLayout,
      @NonNull LinearLayout additionalFieldContainer,
      @NonNull ImageView additionalFieldsArrowImageView,
      @NonNull LinearLayout additionalFieldsContainer,
      @NonNull LinearLayout additionalFieldsContentContainer,
      @NonNull LinearLayout assignedByContainer, @NonNull LinearLayout boardContainer,
      @NonNull TextView cancelledCountTextView, @NonNull LinearLayout categoryContainer,
      @NonNull TextView categoryValueTextView, @NonNull LinearLayout completedOnContainer,
      @NonNull TextView completedOnTextView, @NonNull TextView conditionValueTextView,
      @NonNull LinearLayout createdByContainer, @NonNull TextView createdByValueTextView,
      @NonNull LinearLayout createdOnContainer, @NonNull TextView createdOnLabel,
      @NonNull TextView createdOnValueTextView,
      @NonNull LinearLayout currentTargetValueContainer,
      @NonNull TextView currentTargetValueTextView,
      @NonNull LinearLayout definitionContainer, @NonNull TextView definitionLabelTextView,
      @NonNull TextView definitionValueTextView, @NonNull LinearLayout deliverableContainer,
      @NonNull LinearLayout distributionContainer,
      @NonNull TextView distributionValueTextView, @NonNull TextView doneCountTextView,
      @NonNull LinearLayout dueActDateContainer, @NonNull TextView dueActDateLabelTextView,
      @NonNull TextView dueActDateValueTextView, @NonNull TextView dueDateLabelTextView,
      @NonNull LinearLayout effortsContainer, @NonNull TextView effortsLabelTextView,
      @NonNull View espLine, @NonNull TextView espRequest,
      @NonNull LinearLayout followedByContainer, @NonNull TextView followedByValueTextView,
      @NonNull ImageView formulaArrowImageView,
      @NonNull LinearLayout formulaHeaderContainer, @NonNull LinearLayout formulaRoot,
      @NonNull LinearLayout formulaeContentContainer,
      @NonNull ImageView historyArrowImageView, @NonNull LinearLayout historyContainer,
      @NonNull LinearLayout historyContainerLinearLayout,
      @NonNull RelativeLayout historyContentContainer,
      @NonNull TextView inProgressCountTextView, @NonNull LinearLayout jobContainer,
      @NonNull TextView jobLabel, @NonNull LinearLayout jobParentContainer,
      @NonNull ImageView linkedToArrowImageView, @NonNull LinearLayout linkedToContainer,
      @NonNull LinearLayout linkedToContainerRoot,
      @NonNull LinearLayout linkedToContentContainer,
      @NonNull TextView notStartedCountTextView,
      @NonNull TextView notesAttachmentAddNewAttachmentTextView, @NonNull View oppLine,
      @NonNull TextView oppProLinkToSystem, @NonNull LinearLayout oppProRoot,
      @NonNull TextView opportunity, @NonNull LinearLayout opportunityContainer,
      @NonNull TextView opportunityLabel, @NonNull View planneXeLine,
      @NonNull TextView plannexeDeliverable, @NonNull TextView plannexeLinkToSystem,
      @NonNull TextView plannexeProject, @NonNull TextView plannexeRequirement,
      @NonNull LinearLayout plannexeRoot, @NonNull ImageView progressArrowImageView,
      @NonNull LinearLayout progressConditionContainer,
      @NonNull TextView progressConditionTv, @NonNull LinearLayout progressContentContainer,
      @NonNull LinearLayout progressHeaderContainer,
      @NonNull LinearLayout progressLinearLayout, @NonNull LinearLayout projectContainer,
      @NonNull LinearLayout recurrenceContainer, @NonNull TextView recurrenceValueTextView,
      @NonNull LinearLayout reminderContainer, @NonNull TextView reminderValueTextView,
      @NonNull LinearLayout reportCutoffDateContainer,
      @NonNull TextView reportingCutOffDateTextView, @NonNull LinearLayout requestContainer,
      @NonNull TextView requestLinkToSystem, @NonNull LinearLayout requestRoot,
      @NonNull LinearLayout requirementContainer, @NonNull RecyclerView rvMembersList,
      @NonNull ImageView settingArrowImageView, @NonNull LinearLayout settingsContainer,
      @NonNull LinearLayout settingsContainerRoot,
      @NonNull RelativeLayout settingsContentContainer,
      @NonNull ImageView shareWithArrowImageView,
      @NonNull FrameLayout shareWithOthersFrameLayout,
      @NonNull LinearLayout shareWithXEmployeesContainer,
      @NonNull LinearLayout shareWithXEmployeesContainerLinearLayout,
      @NonNull RelativeLayout shareWithXEmployeesContentContainer,
      @NonNull TextView shareWithXEmployeesTextView, @NonNull TextView ssBoard,
      @NonNull TextView ssJob, @NonNull TextView ssLinkToSystem, @NonNull LinearLayout ssRoot,
      @NonNull LinearLayout startDateContainer, @NonNull TextView startDateLabelTextView,
      @NonNull TextView startDateValueTextView,
      @NonNull LinearLayout statisticsLinearLayout,
      @NonNull LinearLayout targetValueContainer, @NonNull TextView targetValueTextView,
      @NonNull LinearLayout variationValueContainer,
      @NonNull TextView variationValueTextView, @NonNull LinearLayout weightContainer,
      @NonNull TextView weightValueTextView) {
    // Plain assignments with no checks. The @NonNull marks are annotations, not runtime checks, so
    // non-null holds only because bind rejects every null before calling here.
    this.rootView = rootView;
    this.activityCreatedOnValueTextView = activityCreatedOnValueTextView;
    this.actualValueContainer = actualValueContainer;
    this.actualValueTextView = actualValueTextView;
    this.additionalDetailsLinearLayout = additionalDetailsLinearLayout;
    this.additionalFieldContainer = additionalFieldContainer;
    this.additionalFieldsArrowImageView = additionalFieldsArrowImageView;
    this.additionalFieldsContainer = additionalFieldsContainer;
    this.additionalFieldsContentContainer = additionalFieldsContentContainer;
    this.assignedByContainer = assignedByContainer;
    this.boardContainer = boardContainer;
    this.cancelledCountTextView = cancelledCountTextView;
    this.categoryContainer = categoryContainer;
    this.categoryValueTextView = categoryValueTextView;
    this.completedOnContainer = completedOnContainer;
    this.completedOnTextView = completedOnTextView;
    this.conditionValueTextView = conditionValueTextView;
    this.createdByContainer = createdByContainer;
    this.createdByValueTextView = createdByValueTextView;
    this.createdOnContainer = createdOnContainer;
    this.createdOnLabel = createdOnLabel;
    this.createdOnValueTextView = createdOnValueTextView;
    this.currentTargetValueContainer = currentTargetValueContainer;
    this.currentTargetValueTextView = currentTargetValueTextView;
    this.definitionContainer = definitionContainer;
    this.definitionLabelTextView = definitionLabelTextView;
    this.definitionValueTextView = definitionValueTextView;
    this.deliverableContainer = deliverableContainer;
    this.distributionContainer = distributionContainer;
    this.distributionValueTextView = distributionValueTextView;
    this.doneCountTextView = doneCountTextView;
    this.dueActDateContainer = dueActDateContainer;
    this.dueActDateLabelTextView = dueActDateLabelTextView;
    this.dueActDateValueTextView = dueActDateValueTextView;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.effortsContainer = effortsContainer;
    this.effortsLabelTextView = effortsLabelTextView;
    this.espLine = espLine;
    this.espRequest = espRequest;
    this.followedByContainer = followedByContainer;
    this.followedByValueTextView = followedByValueTextView;
    this.formulaArrowImageView = formulaArrowImageView;
    this.formulaHeaderContainer = formulaHeaderContainer;
    this.formulaRoot = formulaRoot;
    this.formulaeContentContainer = formulaeContentContainer;
    this.historyArrowImageView = historyArrowImageView;
    this.historyContainer = historyContainer;
    this.historyContainerLinearLayout = historyContainerLinearLayout;
    this.historyContentContainer = historyContentContainer;
    this.inProgressCountTextView = inProgressCountTextView;
    this.jobContainer = jobContainer;
    this.jobLabel = jobLabel;
    this.jobParentContainer = jobParentContainer;
    this.linkedToArrowImageView = linkedToArrowImageView;
    this.linkedToContainer = linkedToContainer;
    this.linkedToContainerRoot = linkedToContainerRoot;
    this.linkedToContentContainer = linkedToContentContainer;
    this.notStartedCountTextView = notStartedCountTextView;
    this.notesAttachmentAddNewAttachmentTextView = notesAttachmentAddNewAttachmentTextView;
    this.oppLine = oppLine;
    this.oppProLinkToSystem = oppProLinkToSystem;
    this.oppProRoot = oppProRoot;
    this.opportunity = opportunity;
    this.opportunityContainer = opportunityContainer;
    this.opportunityLabel = opportunityLabel;
    this.planneXeLine = planneXeLine;
    this.plannexeDeliverable = plannexeDeliverable;
    this.plannexeLinkToSystem = plannexeLinkToSystem;
    this.plannexeProject = plannexeProject;
    this.plannexeRequirement = plannexeRequirement;
    this.plannexeRoot = plannexeRoot;
    this.progressArrowImageView = progressArrowImageView;
    this.progressConditionContainer = progressConditionContainer;
    this.progressConditionTv = progressConditionTv;
    this.progressContentContainer = progressContentContainer;
    this.progressHeaderContainer = progressHeaderContainer;
    this.progressLinearLayout = progressLinearLayout;
    this.projectContainer = projectContainer;
    this.recurrenceContainer = recurrenceContainer;
    this.recurrenceValueTextView = recurrenceValueTextView;
    this.reminderContainer = reminderContainer;
    this.reminderValueTextView = reminderValueTextView;
    this.reportCutoffDateContainer = reportCutoffDateContainer;
    this.reportingCutOffDateTextView = reportingCutOffDateTextView;
    this.requestContainer = requestContainer;
    this.requestLinkToSystem = requestLinkToSystem;
    this.requestRoot = requestRoot;
    this.requirementContainer = requirementContainer;
    this.rvMembersList = rvMembersList;
    this.settingArrowImageView = settingArrowImageView;
    this.settingsContainer = settingsContainer;
    this.settingsContainerRoot = settingsContainerRoot;
    this.settingsContentContainer = settingsContentContainer;
    this.shareWithArrowImageView = shareWithArrowImageView;
    this.shareWithOthersFrameLayout = shareWithOthersFrameLayout;
    this.shareWithXEmployeesContainer = shareWithXEmployeesContainer;
    this.shareWithXEmployeesContainerLinearLayout = shareWithXEmployeesContainerLinearLayout;
    this.shareWithXEmployeesContentContainer = shareWithXEmployeesContentContainer;
    this.shareWithXEmployeesTextView = shareWithXEmployeesTextView;
    this.ssBoard = ssBoard;
    this.ssJob = ssJob;
    this.ssLinkToSystem = ssLinkToSystem;
    this.ssRoot = ssRoot;
    this.startDateContainer = startDateContainer;
    this.startDateLabelTextView = startDateLabelTextView;
    this.startDateValueTextView = startDateValueTextView;
    this.statisticsLinearLayout = statisticsLinearLayout;
    this.targetValueContainer = targetValueContainer;
    this.targetValueTextView = targetValueTextView;
    this.variationValueContainer = variationValueContainer;
    this.variationValueTextView = variationValueTextView;
    this.weightContainer = weightContainer;
    this.weightValueTextView = weightValueTextView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which Java allows for an
   * overriding method, so callers can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored field with no lookup, so repeated calls are cheap and always give the
    // same object.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_width and layout_height attributes are not turned into LayoutParams at inflation. The
   * view gets params only once a container adds it.
   */
  @NonNull
  public static FragmentActivitesTabsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching dereferences it in
   * addView and would throw NullPointerException. When parent is non-null and not attaching, it is
   * used only to build the root's layout params.
   */
  @NonNull
  public static FragmentActivitesTabsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then search
    // under and cast the parent. Passing parent still lets the inflater create layout params of
    // the parent's type from the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_activites_tabs_details, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during it, while root
    // keeps pointing at the inflated LinearLayout. This happens before bind, so if bind then
    // throws, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the freshly inflated view, so an id absent from the layout file surfaces as a
    // NullPointerException the first time either inflate method is called.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, not only by the inflate methods here. Lookups go
   * through ViewBindings.findChildViewById, which searches beneath rootView rather than rootView
   * itself. Each result is tested before the next lookup starts, so binding ends at the first id
   * that is not found.
   */
  @NonNull
  public static FragmentActivitesTabsDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block and the String declared after it share the name missingId; Java keeps
    // labels and variables in separate namespaces, so they do not clash. The block ends in a
    // return, so the code after it runs only when a break was taken.
    missingId: {
      // The first of the lookups, which follow the alphabetical order of the field names, capitals
      // sorting ahead of lower case. When several ids are missing, only the first in this order is
      // reported; once it is present in the layout, the next run reports the next one.
      id = R.id.activity_created_on_value_text_view;
      // findChildViewById is generic in its return type, so assigning its result to a TextView
      // inserts a cast. A view of another class with this id throws ClassCastException on this
      // line rather than reaching the null check below.
      TextView activityCreatedOnValueTextView = ViewBindings.findChildViewById(rootView, id);
      // break skips every remaining lookup and leaves id holding this lookup's id, which is the
      // value the code after the block turns into a name for the error.
      if (activityCreatedOnValueTextView == null) {
        break missingId;
      }

      id = R.id.actual_value_container;
      LinearLayout actualValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualValueContainer == null) {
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

      // This id and additional_fields_container, two lookups further on, are checked separately. A
      // layout holding only one of them still fails at the other.
      id = R.id.additional_field_container;
      LinearLayout additionalFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalFieldContainer == null) {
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

      id = R.id.board_container;
      LinearLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.cancelled_count_text_view;
      TextView cancelledCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledCountTextView == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_value_text_view;
      TextView categoryValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryValueTextView == null) {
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

      id = R.id.condition_value_text_view;
      TextView conditionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueTextView == null) {
        break missingId;
      }

      id = R.id.created_by_container;
      LinearLayout createdByContainer = ViewBindings.findChildViewById(rootView, id);
      if (createdByContainer == null) {
        break missingId;
      }

      id = R.id.created_by_value_text_view;
      TextView createdByValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByValueTextView == null) {
        break missingId;
      }

      id = R.id.created_on_container;
      LinearLayout createdOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (createdOnContainer == null) {
        break missingId;
      }

      // created_on_label is one of the few ids here without a view-class suffix, like job_label,
      // opportunity_label and opportunity. The local types still make the cast check that each is
      // a TextView.
      id = R.id.created_on_label;
      TextView createdOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdOnLabel == null) {
        break missingId;
      }

      id = R.id.created_on_value_text_view;
      TextView createdOnValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdOnValueTextView == null) {
        break missingId;
      }

      id = R.id.current_target_value_container;
      LinearLayout currentTargetValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTargetValueContainer == null) {
        break missingId;
      }

      id = R.id.current_target_value_text_view;
      TextView currentTargetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentTargetValueTextView == null) {
        break missingId;
      }

      id = R.id.definition_container;
      LinearLayout definitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainer == null) {
        break missingId;
      }

      id = R.id.definition_label_text_view;
      TextView definitionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (definitionLabelTextView == null) {
        break missingId;
      }

      id = R.id.definition_value_text_view;
      TextView definitionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (definitionValueTextView == null) {
        break missingId;
      }

      id = R.id.deliverable_container;
      LinearLayout deliverableContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliverableContainer == null) {
        break missingId;
      }

      id = R.id.distribution_container;
      LinearLayout distributionContainer = ViewBindings.findChildViewById(rootView, id);
      if (distributionContainer == null) {
        break missingId;
      }

      id = R.id.distribution_value_text_view;
      TextView distributionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionValueTextView == null) {
        break missingId;
      }

      id = R.id.done_count_text_view;
      TextView doneCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneCountTextView == null) {
        break missingId;
      }

      id = R.id.due_act_date_container;
      LinearLayout dueActDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueActDateContainer == null) {
        break missingId;
      }

      id = R.id.due_act_date_label_text_view;
      TextView dueActDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueActDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.due_act_date_value_text_view;
      TextView dueActDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueActDateValueTextView == null) {
        break missingId;
      }

      id = R.id.due_date_label_text_view;
      TextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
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

      // The local is a plain View, so the cast cannot fail and only a missing id stops binding
      // here; the same holds for opp_line and planneXe_line.
      id = R.id.esp_line;
      View espLine = ViewBindings.findChildViewById(rootView, id);
      if (espLine == null) {
        break missingId;
      }

      id = R.id.esp_request;
      TextView espRequest = ViewBindings.findChildViewById(rootView, id);
      if (espRequest == null) {
        break missingId;
      }

      id = R.id.followed_by_container;
      LinearLayout followedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (followedByContainer == null) {
        break missingId;
      }

      id = R.id.followed_by_value_text_view;
      TextView followedByValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (followedByValueTextView == null) {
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

      // formula_root is looked up before formulae_content_container because capital R in
      // formulaRoot sorts ahead of lower-case e in formulaeContentContainer. The order has no
      // effect on the result, only on which id is reported when several are absent.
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

      // The local type RelativeLayout is what the cast checks, so history_content_container must
      // be a RelativeLayout or one of its subclasses in the layout.
      id = R.id.history_content_container;
      RelativeLayout historyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContentContainer == null) {
        break missingId;
      }

      id = R.id.in_progress_count_text_view;
      TextView inProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_label;
      TextView jobLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobLabel == null) {
        break missingId;
      }

      // Looked up by id across the whole tree beneath the root, so its place in the hierarchy,
      // inside or beside job_container, does not matter to bind.
      id = R.id.job_parent_container;
      LinearLayout jobParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobParentContainer == null) {
        break missingId;
      }

      id = R.id.linked_to_arrow_image_view;
      ImageView linkedToArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkedToArrowImageView == null) {
        break missingId;
      }

      id = R.id.linked_to_container;
      LinearLayout linkedToContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedToContainer == null) {
        break missingId;
      }

      id = R.id.linked_to_container_root;
      LinearLayout linkedToContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (linkedToContainerRoot == null) {
        break missingId;
      }

      id = R.id.linked_to_content_container;
      LinearLayout linkedToContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedToContentContainer == null) {
        break missingId;
      }

      id = R.id.not_started_count_text_view;
      TextView notStartedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notStartedCountTextView == null) {
        break missingId;
      }

      id = R.id.notes_attachment_add_new_attachment_text_view;
      TextView notesAttachmentAddNewAttachmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesAttachmentAddNewAttachmentTextView == null) {
        break missingId;
      }

      id = R.id.opp_line;
      View oppLine = ViewBindings.findChildViewById(rootView, id);
      if (oppLine == null) {
        break missingId;
      }

      id = R.id.opp_pro_link_to_system;
      TextView oppProLinkToSystem = ViewBindings.findChildViewById(rootView, id);
      if (oppProLinkToSystem == null) {
        break missingId;
      }

      id = R.id.opp_pro_root;
      LinearLayout oppProRoot = ViewBindings.findChildViewById(rootView, id);
      if (oppProRoot == null) {
        break missingId;
      }

      id = R.id.opportunity;
      TextView opportunity = ViewBindings.findChildViewById(rootView, id);
      if (opportunity == null) {
        break missingId;
      }

      id = R.id.opportunity_container;
      LinearLayout opportunityContainer = ViewBindings.findChildViewById(rootView, id);
      if (opportunityContainer == null) {
        break missingId;
      }

      id = R.id.opportunity_label;
      TextView opportunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (opportunityLabel == null) {
        break missingId;
      }

      // The R.id constant keeps the mixed case of the id, planneXe_line. Renaming the id in the
      // layout to all lower case would break this reference at compile time rather than at run
      // time.
      id = R.id.planneXe_line;
      View planneXeLine = ViewBindings.findChildViewById(rootView, id);
      if (planneXeLine == null) {
        break missingId;
      }

      id = R.id.plannexe_deliverable;
      TextView plannexeDeliverable = ViewBindings.findChildViewById(rootView, id);
      if (plannexeDeliverable == null) {
        break missingId;
      }

      id = R.id.plannexe_link_to_system;
      TextView plannexeLinkToSystem = ViewBindings.findChildViewById(rootView, id);
      if (plannexeLinkToSystem == null) {
        break missingId;
      }

      id = R.id.plannexe_project;
      TextView plannexeProject = ViewBindings.findChildViewById(rootView, id);
      if (plannexeProject == null) {
        break missingId;
      }

      id = R.id.plannexe_requirement;
      TextView plannexeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (plannexeRequirement == null) {
        break missingId;
      }

      id = R.id.plannexe_root;
      LinearLayout plannexeRoot = ViewBindings.findChildViewById(rootView, id);
      if (plannexeRoot == null) {
        break missingId;
      }

      id = R.id.progress_arrow_image_view;
      ImageView progressArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressArrowImageView == null) {
        break missingId;
      }

      id = R.id.progress_condition_container;
      LinearLayout progressConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressConditionContainer == null) {
        break missingId;
      }

      // The only id ending in _tv; its field progressConditionTv follows the same naming rule as
      // the rest.
      id = R.id.progress_condition_tv;
      TextView progressConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (progressConditionTv == null) {
        break missingId;
      }

      id = R.id.progress_content_container;
      LinearLayout progressContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContentContainer == null) {
        break missingId;
      }

      id = R.id.progress_header_container;
      LinearLayout progressHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressHeaderContainer == null) {
        break missingId;
      }

      id = R.id.progress_linear_layout;
      LinearLayout progressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLinearLayout == null) {
        break missingId;
      }

      id = R.id.project_container;
      LinearLayout projectContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectContainer == null) {
        break missingId;
      }

      id = R.id.recurrence_container;
      LinearLayout recurrenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceContainer == null) {
        break missingId;
      }

      id = R.id.recurrence_value_text_view;
      TextView recurrenceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceValueTextView == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.reminder_value_text_view;
      TextView reminderValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderValueTextView == null) {
        break missingId;
      }

      // The ids here are report_cutoff_date_container and, one lookup later,
      // reporting_cut_off_date_text_view; both spellings must exist in the layout exactly as
      // written.
      id = R.id.report_cutoff_date_container;
      LinearLayout reportCutoffDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportCutoffDateContainer == null) {
        break missingId;
      }

      id = R.id.reporting_cut_off_date_text_view;
      TextView reportingCutOffDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportingCutOffDateTextView == null) {
        break missingId;
      }

      id = R.id.request_container;
      LinearLayout requestContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestContainer == null) {
        break missingId;
      }

      id = R.id.request_link_to_system;
      TextView requestLinkToSystem = ViewBindings.findChildViewById(rootView, id);
      if (requestLinkToSystem == null) {
        break missingId;
      }

      id = R.id.request_root;
      LinearLayout requestRoot = ViewBindings.findChildViewById(rootView, id);
      if (requestRoot == null) {
        break missingId;
      }

      id = R.id.requirement_container;
      LinearLayout requirementContainer = ViewBindings.findChildViewById(rootView, id);
      if (requirementContainer == null) {
        break missingId;
      }

      // The local type is the androidx RecyclerView, so the layout must use that class or a
      // subclass for rvMembersList. A list view from another package fails the cast here.
      id = R.id.rvMembersList;
      RecyclerView rvMembersList = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersList == null) {
        break missingId;
      }

      id = R.id.setting_arrow_image_view;
      ImageView settingArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingArrowImageView == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_container_root;
      LinearLayout settingsContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainerRoot == null) {
        break missingId;
      }

      id = R.id.settings_content_container;
      RelativeLayout settingsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContentContainer == null) {
        break missingId;
      }

      id = R.id.share_with_arrow_image_view;
      ImageView shareWithArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithArrowImageView == null) {
        break missingId;
      }

      id = R.id.share_with_others_frame_layout;
      FrameLayout shareWithOthersFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWithOthersFrameLayout == null) {
        break missingId;
      }

      // Four share_with_x_employees ids follow: a container, a container linear layout, a content
      // container and a text view. The content one is checked as a RelativeLayout and the other
      // two containers as LinearLayouts.
      id = R.id.share_with_x_employees_container;
      LinearLayout shareWithXEmployeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareWithXEmployeesContainer == null) {
        break missingId;
      }

      id = R.id.share_with_x_employees_container_linear_layout;
      LinearLayout shareWithXEmployeesContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWithXEmployeesContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.share_with_x_employees_content_container;
      RelativeLayout shareWithXEmployeesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareWithXEmployeesContentContainer == null) {
        break missingId;
      }

      id = R.id.share_with_x_employees_text_view;
      TextView shareWithXEmployeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithXEmployeesTextView == null) {
        break missingId;
      }

      // The ss_ lookups, ss_board, ss_job, ss_link_to_system and ss_root, are ids distinct from
      // board_container and job_container checked earlier, so the layout needs both sets.
      id = R.id.ss_board;
      TextView ssBoard = ViewBindings.findChildViewById(rootView, id);
      if (ssBoard == null) {
        break missingId;
      }

      id = R.id.ss_job;
      TextView ssJob = ViewBindings.findChildViewById(rootView, id);
      if (ssJob == null) {
        break missingId;
      }

      id = R.id.ss_link_to_system;
      TextView ssLinkToSystem = ViewBindings.findChildViewById(rootView, id);
      if (ssLinkToSystem == null) {
        break missingId;
      }

      id = R.id.ss_root;
      LinearLayout ssRoot = ViewBindings.findChildViewById(rootView, id);
      if (ssRoot == null) {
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

      id = R.id.statistics_linear_layout;
      LinearLayout statisticsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLinearLayout == null) {
        break missingId;
      }

      id = R.id.target_value_container;
      LinearLayout targetValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetValueContainer == null) {
        break missingId;
      }

      id = R.id.target_value_text_view;
      TextView targetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTextView == null) {
        break missingId;
      }

      id = R.id.variation_value_container;
      LinearLayout variationValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (variationValueContainer == null) {
        break missingId;
      }

      id = R.id.variation_value_text_view;
      TextView variationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (variationValueTextView == null) {
        break missingId;
      }

      id = R.id.weight_container;
      LinearLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      // The last lookup; passing it means every child id this class expects was found.
      id = R.id.weight_value_text_view;
      TextView weightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to LinearLayout comes
      // last, so a root of another class passes all child lookups and then throws
      // ClassCastException here instead of the NullPointerException after the block.
      return new FragmentActivitesTabsDetailsBinding((LinearLayout) rootView,
          activityCreatedOnValueTextView, actualValueContainer, actualValueTextView,
          additionalDetailsLinearLayout, additionalFieldContainer, additionalFieldsArrowImageView,
          additionalFieldsContainer, additionalFieldsContentContainer, assignedByContainer,
          boardContainer, cancelledCountTextView, categoryContainer, categoryValueTextView,
          completedOnContainer, completedOnTextView, conditionValueTextView, createdByContainer,
          createdByValueTextView, createdOnContainer, createdOnLabel, createdOnValueTextView,
          currentTargetValueContainer, currentTargetValueTextView, definitionContainer,
          definitionLabelTextView, definitionValueTextView, deliverableContainer,
          distributionContainer, distributionValueTextView, doneCountTextView, dueActDateContainer,
          dueActDateLabelTextView, dueActDateValueTextView, dueDateLabelTextView, effortsContainer,
          effortsLabelTextView, espLine, espRequest, followedByContainer,
          followedByValueTextView, formulaArrowImageView, formulaHeaderContainer, formulaRoot,
          formulaeContentContainer, historyArrowImageView, historyContainer,
          historyContainerLinearLayout, historyContentContainer, inProgressCountTextView,
          jobContainer, jobLabel, jobParentContainer, linkedToArrowImageView, linkedToContainer,
          linkedToContainerRoot, linkedToContentContainer, notStartedCountTextView,
          notesAttachmentAddNewAttachmentTextView, oppLine, oppProLinkToSystem, oppProRoot,
          opportunity, opportunityContainer, opportunityLabel, planneXeLine, plannexeDeliverable,
          plannexeLinkToSystem, plannexeProject, plannexeRequirement, plannexeRoot,
          progressArrowImageView, progressConditionContainer, progressConditionTv,
          progressContentContainer, progressHeaderContainer, progressLinearLayout, projectContainer,
          recurrenceContainer, recurrenceValueTextView, reminderContainer, reminderValueTextView,
          reportCutoffDateContainer, reportingCutOffDateTextView, requestContainer,
          requestLinkToSystem, requestRoot, requirementContainer, rvMembersList,
          settingArrowImageView, settingsContainer, settingsContainerRoot, settingsContentContainer,
          shareWithArrowImageView, shareWithOthersFrameLayout, shareWithXEmployeesContainer,
          shareWithXEmployeesContainerLinearLayout, shareWithXEmployeesContentContainer,
          shareWithXEmployeesTextView, ssBoard, ssJob, ssLinkToSystem, ssRoot, startDateContainer,
          startDateLabelTextView, startDateValueTextView, statisticsLinearLayout,
          targetValueContainer, targetValueTextView, variationValueContainer,
          variationValueTextView, weightContainer, weightValueTextView);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.lormetra.indicators:id/weight_value_text_view", so the error names the view in the
    // layout rather than a bare integer. The lookup uses rootView's resources, so it relies on the
    // id belonging to the same package the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so bind and both inflate methods declare no throws
    // clause. The message is the constant prefix followed by the resource name, for instance
    // Missing required view with ID: com.lormetra.indicators:id/ss_job.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
