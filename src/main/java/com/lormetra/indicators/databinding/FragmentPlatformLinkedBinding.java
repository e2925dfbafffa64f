/*
 * Wraps the fragment_platform_linked layout, giving callers typed, non-null references to its text
 * views and the linear layouts that hold them. Both inflate overloads inflate the layout and hand
 * the result to bind, which looks up each required descendant by id in a fixed order. bind returns
 * a populated instance only when every lookup succeeds. Otherwise the first missing id stops it
 * and is named in the exception. Every public field here comes from an id lookup, and the root is
 * kept only in the private rootView field.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * An instance cannot exist with any field null, since the constructor is reached only after all
 * lookups succeed.
 */
public final class FragmentPlatformLinkedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout in the constructor call. That cast runs after
   * every lookup has succeeded, so a root of another type fails with ClassCastException only at
   * that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boardContainer;

  @NonNull
  public final LinearLayout deliverableContainer;

  @NonNull
  public final TextView espRequest;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final TextView jobLabel;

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
  public final LinearLayout projectContainer;

  @NonNull
  public final LinearLayout requestContainer;

  @NonNull
  public final TextView requestLinkToSystem;

  @NonNull
  public final LinearLayout requestRoot;

  @NonNull
  public final LinearLayout requirementContainer;

  @NonNull
  public final TextView ssBoard;

  @NonNull
  public final TextView ssJob;

  @NonNull
  public final TextView ssLinkToSystem;

  @NonNull
  public final LinearLayout ssRoot;

  /**
   * Private, with bind as its sole caller after each argument has been checked; it only stores
   * references.
   */
  private FragmentPlatformLinkedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boardContainer, @NonNull LinearLayout deliverableContainer,
      @NonNull TextView espRequest, @NonNull LinearLayout jobContainer,
      @NonNull TextView jobLabel, @NonNull TextView oppProLinkToSystem,
      @NonNull LinearLayout oppProRoot, @NonNull TextView opportunity,
      @NonNull LinearLayout opportunityContainer, @NonNull TextView opportunityLabel,
      @NonNull TextView plannexeDeliverable, @NonNull TextView plannexeLinkToSystem,
      @NonNull TextView plannexeProject, @NonNull TextView plannexeRequirement,
      @NonNull LinearLayout plannexeRoot, @NonNull LinearLayout projectContainer,
      @NonNull LinearLayout requestContainer, @NonNull TextView requestLinkToSystem,
      @NonNull LinearLayout requestRoot, @NonNull LinearLayout requirementContainer,
      @NonNull TextView ssBoard, @NonNull TextView ssJob, @NonNull TextView ssLinkToSystem,
      @NonNull LinearLayout ssRoot) {
    // Plain assignments with no view setup, so callers see the views exactly as the layout or
    // bind's caller left them.
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.deliverableContainer = deliverableContainer;
    this.espRequest = espRequest;
    this.jobContainer = jobContainer;
    this.jobLabel = jobLabel;
    this.oppProLinkToSystem = oppProLinkToSystem;
    this.oppProRoot = oppProRoot;
    this.opportunity = opportunity;
    this.opportunityContainer = opportunityContainer;
    this.opportunityLabel = opportunityLabel;
    this.plannexeDeliverable = plannexeDeliverable;
    this.plannexeLinkToSystem = plannexeLinkToSystem;
    this.plannexeProject = plannexeProject;
    this.plannexeRequirement = plannexeRequirement;
    this.plannexeRoot = plannexeRoot;
    this.projectContainer = projectContainer;
    this.requestContainer = requestContainer;
    this.requestLinkToSystem = requestLinkToSystem;
    this.requestRoot = requestRoot;
    this.requirementContainer = requirementContainer;
    this.ssBoard = ssBoard;
    this.ssJob = ssJob;
    this.ssLinkToSystem = ssLinkToSystem;
    this.ssRoot = ssRoot;
  }

  /**
   * Returns the inflated layout when an inflate method was used, otherwise the view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not applied and the view stays
   * detached for the caller to add.
   */
  @NonNull
  public static FragmentPlatformLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout parameters in every case; it must be non-null when
   * attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static FragmentPlatformLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated root itself; attaching, if
    // wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_platform_linked, parent, false);
    // Manual attach after inflating; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes inflation through the same checks as a direct bind, so a layout missing an id fails
    // identically either way.
    return bind(root);
  }

  /**
   * rootView may be any view tree whose descendants carry these ids. The search runs only under
   * rootView, so the root itself cannot supply any of them.
   */
  @NonNull
  public static FragmentPlatformLinkedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below it, and success
    // returns from inside, so code after the block runs only for a missing view.
    missingId: {
      // Lookups run in the order written; with board_container and ss_root both missing, the
      // exception names board_container because it is tried first.
      id = R.id.board_container;
      LinearLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.deliverable_container;
      LinearLayout deliverableContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliverableContainer == null) {
        break missingId;
      }

      id = R.id.esp_request;
      TextView espRequest = ViewBindings.findChildViewById(rootView, id);
      if (espRequest == null) {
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

      id = R.id.opp_pro_link_to_system;
      TextView oppProLinkToSystem = ViewBindings.findChildViewById(rootView, id);
      if (oppProLinkToSystem == null) {
        break missingId;
      }

      // A null here leaves id at opp_pro_root, so the message names this id and no later lookup
      // runs.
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

      id = R.id.project_container;
      LinearLayout projectContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectContainer == null) {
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

      // Reached only when every lookup found its view, so no argument is null.
      return new FragmentPlatformLinkedBinding((LinearLayout) rootView, boardContainer,
          deliverableContainer, espRequest, jobContainer, jobLabel, oppProLinkToSystem, oppProRoot,
          opportunity, opportunityContainer, opportunityLabel, plannexeDeliverable,
          plannexeLinkToSystem, plannexeProject, plannexeRequirement, plannexeRoot, projectContainer,
          requestContainer, requestLinkToSystem, requestRoot, requirementContainer, ssBoard, ssJob,
          ssLinkToSystem, ssRoot);
    }
    // id holds the id of the lookup that failed. getResourceName expands it to its full
    // package:type/entry form and throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name, rather than
    // as a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
