/*
 * Wraps the fragment_platform layout so callers get typed, non-null references to its views
 * instead of looking each one up by id. The two inflate methods build the view tree and pass its
 * root to bind, which can also be called on its own for a view that is already inflated. bind
 * looks up each required descendant by id in a fixed order. It either returns a fully populated
 * instance or throws at the first view it cannot find, so a partly filled binding is never
 * created. Every field is final and set once in the private constructor, and getRoot returns the
 * top view the lookups were made under.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.TagInputView;
import com.lormetra.indicators.views.multiselectspinner.MultiSelectSpinnerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds one public final reference per view of the layout; an instance exists only after bind has
 * found every one of them, so callers can use the fields without null checks.
 */
public final class FragmentPlatformBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to LinearLayoutCompat; it is what getRoot hands back and
   * is not exposed under this name.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlowLayout chipContainer;

  @NonNull
  public final ImageView linkDropDownImage;

  @NonNull
  public final RelativeLayout linkSpinnerBackgroundContainer;

  @NonNull
  public final TextView middleLabel;

  @NonNull
  public final TextInputEditText oppProForEditText;

  @NonNull
  public final TextInputLayout oppProForInputLayout;

  @NonNull
  public final TextInputEditText oppProOpportunityEditText;

  @NonNull
  public final TextInputLayout oppProOpportunityInputLayout;

  @NonNull
  public final LinearLayout oppProRoot;

  @NonNull
  public final TextInputEditText plannexeDeliverableEditText;

  @NonNull
  public final TextInputLayout plannexeDeliverableInputLayout;

  @NonNull
  public final TextInputEditText plannexeProjectEditText;

  @NonNull
  public final TextInputLayout plannexeProjectInputLayout;

  @NonNull
  public final TextInputEditText plannexeRequirementEditText;

  @NonNull
  public final TextInputLayout plannexeRequirementInputLayout;

  @NonNull
  public final LinearLayout plannexeRoot;

  @NonNull
  public final LinearLayout platformRootContainer;

  @NonNull
  public final MultiSelectSpinnerView platformSpinner;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat platformTop;

  @NonNull
  public final FrameLayout rootLinkSpinner;

  @NonNull
  public final TextInputEditText ssBoardEditText;

  @NonNull
  public final TextInputLayout ssBoardInputLayout;

  @NonNull
  public final TextInputEditText ssJobEditText;

  @NonNull
  public final TextInputLayout ssJobInputLayout;

  @NonNull
  public final LinearLayout ssRoot;

  @NonNull
  public final TagInputView tagInputView;

  @NonNull
  public final TextView topLabel;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private FragmentPlatformBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlowLayout chipContainer, @NonNull ImageView linkDropDownImage,
      @NonNull RelativeLayout linkSpinnerBackgroundContainer, @NonNull TextView middleLabel,
      @NonNull TextInputEditText oppProForEditText, @NonNull TextInputLayout oppProForInputLayout,
      @NonNull TextInputEditText oppProOpportunityEditText,
      @NonNull TextInputLayout oppProOpportunityInputLayout, @NonNull LinearLayout oppProRoot,
      @NonNull TextInputEditText plannexeDeliverableEditText,
      @NonNull TextInputLayout plannexeDeliverableInputLayout,
      @NonNull TextInputEditText plannexeProjectEditText,
      @NonNull TextInputLayout plannexeProjectInputLayout,
      @NonNull TextInputEditText plannexeRequirementEditText,
      @NonNull TextInputLayout plannexeRequirementInputLayout, @NonNull LinearLayout plannexeRoot,
      @NonNull LinearLayout platformRootContainer,
      @NonNull MultiSelectSpinnerView platformSpinner, @NonNull LinearLayoutCompat platformTop,
      @NonNull FrameLayout rootLinkSpinner, @NonNull TextInputEditText ssBoardEditText,
      @NonNull TextInputLayout ssBoardInputLayout, @NonNull TextInputEditText ssJobEditText,
      @NonNull TextInputLayout ssJobInputLayout, @NonNull LinearLayout ssRoot,
      @NonNull TagInputView tagInputView, @NonNull TextView topLabel) {
    // Only stores references; no view is touched or configured, so each view keeps whatever state
    // the layout or caller gave it.
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.linkDropDownImage = linkDropDownImage;
    this.linkSpinnerBackgroundContainer = linkSpinnerBackgroundContainer;
    this.middleLabel = middleLabel;
    this.oppProForEditText = oppProForEditText;
    this.oppProForInputLayout = oppProForInputLayout;
    this.oppProOpportunityEditText = oppProOpportunityEditText;
    this.oppProOpportunityInputLayout = oppProOpportunityInputLayout;
    this.oppProRoot = oppProRoot;
    this.plannexeDeliverableEditText = plannexeDeliverableEditText;
    this.plannexeDeliverableInputLayout = plannexeDeliverableInputLayout;
    this.plannexeProjectEditText = plannexeProjectEditText;
    this.plannexeProjectInputLayout = plannexeProjectInputLayout;
    this.plannexeRequirementEditText = plannexeRequirementEditText;
    this.plannexeRequirementInputLayout = plannexeRequirementInputLayout;
    this.plannexeRoot = plannexeRoot;
    this.platformRootContainer = platformRootContainer;
    this.platformSpinner = platformSpinner;
    this.platformTop = platformTop;
    this.rootLinkSpinner = rootLinkSpinner;
    this.ssBoardEditText = ssBoardEditText;
    this.ssBoardInputLayout = ssBoardInputLayout;
    this.ssJobEditText = ssJobEditText;
    this.ssJobInputLayout = ssJobInputLayout;
    this.ssRoot = ssRoot;
    this.tagInputView = tagInputView;
    this.topLabel = topLabel;
  }

  /**
   * Returns the layout's top view when one of the inflate methods was used, or else the view
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout parameters from the XML are not applied, and the view
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build the root's layout parameters even when attachToParent is false; when
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the inflated root rather than the
    // parent, and attaching is decided by the lines below.
    View root = inflater.inflate(R.layout.fragment_platform, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true and a null parent,
    // addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating goes through the same lookups as a direct bind call, so a layout missing a
    // required id fails here in the same way.
    return bind(root);
  }

  /**
   * Works on any view tree that carries the right ids, for example one inflated elsewhere.
   * rootView must itself be a LinearLayoutCompat: the cast for platformTop throws
   * ClassCastException once the lookups before it have succeeded.
   */
  @NonNull
  public static FragmentPlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: a failed lookup breaks out to the error path after it, while success returns
    // from inside, so the code after the block runs only when a view was missing.
    missingId: {
      id = R.id.chip_container;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is checked on assignment, so a view of another class under this
      // id gives a ClassCastException rather than null.
      FlowLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        // Leaves id set to chip_container, so that is the name the exception reports.
        break missingId;
      }

      id = R.id.link_drop_down_image;
      ImageView linkDropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (linkDropDownImage == null) {
        break missingId;
      }

      id = R.id.link_spinner_background_container;
      RelativeLayout linkSpinnerBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkSpinnerBackgroundContainer == null) {
        break missingId;
      }

      // Lookups run in the order written, so if both middle_label and top_label were missing, only
      // middle_label would be reported.
      id = R.id.middle_label;
      TextView middleLabel = ViewBindings.findChildViewById(rootView, id);
      if (middleLabel == null) {
        break missingId;
      }

      id = R.id.opp_pro_for_edit_text;
      TextInputEditText oppProForEditText = ViewBindings.findChildViewById(rootView, id);
      if (oppProForEditText == null) {
        break missingId;
      }

      id = R.id.opp_pro_for_input_layout;
      TextInputLayout oppProForInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oppProForInputLayout == null) {
        break missingId;
      }

      id = R.id.opp_pro_opportunity_edit_text;
      TextInputEditText oppProOpportunityEditText = ViewBindings.findChildViewById(rootView, id);
      if (oppProOpportunityEditText == null) {
        break missingId;
      }

      id = R.id.opp_pro_opportunity_input_layout;
      TextInputLayout oppProOpportunityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oppProOpportunityInputLayout == null) {
        break missingId;
      }

      id = R.id.opp_pro_root;
      LinearLayout oppProRoot = ViewBindings.findChildViewById(rootView, id);
      if (oppProRoot == null) {
        break missingId;
      }

      id = R.id.plannexe_deliverable_edit_text;
      TextInputEditText plannexeDeliverableEditText = ViewBindings.findChildViewById(rootView, id);
      if (plannexeDeliverableEditText == null) {
        break missingId;
      }

      id = R.id.plannexe_deliverable_input_layout;
      TextInputLayout plannexeDeliverableInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannexeDeliverableInputLayout == null) {
        break missingId;
      }

      id = R.id.plannexe_project_edit_text;
      TextInputEditText plannexeProjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (plannexeProjectEditText == null) {
        break missingId;
      }

      id = R.id.plannexe_project_input_layout;
      TextInputLayout plannexeProjectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannexeProjectInputLayout == null) {
        break missingId;
      }

      id = R.id.plannexe_requirement_edit_text;
      TextInputEditText plannexeRequirementEditText = ViewBindings.findChildViewById(rootView, id);
      if (plannexeRequirementEditText == null) {
        break missingId;
      }

      id = R.id.plannexe_requirement_input_layout;
      TextInputLayout plannexeRequirementInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannexeRequirementInputLayout == null) {
        break missingId;
      }

      id = R.id.plannexe_root;
      LinearLayout plannexeRoot = ViewBindings.findChildViewById(rootView, id);
      if (plannexeRoot == null) {
        break missingId;
      }

      id = R.id.platform_root_container;
      LinearLayout platformRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformRootContainer == null) {
        break missingId;
      }

      id = R.id.platform_spinner;
      MultiSelectSpinnerView platformSpinner = ViewBindings.findChildViewById(rootView, id);
      if (platformSpinner == null) {
        break missingId;
      }

      // No lookup here, because this view is the root itself. The cast is to the same type the
      // constructor uses for rootView, so both fields end up pointing at one object.
      LinearLayoutCompat platformTop = (LinearLayoutCompat) rootView;

      id = R.id.root_link_spinner;
      FrameLayout rootLinkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rootLinkSpinner == null) {
        break missingId;
      }

      id = R.id.ss_board_edit_text;
      TextInputEditText ssBoardEditText = ViewBindings.findChildViewById(rootView, id);
      if (ssBoardEditText == null) {
        break missingId;
      }

      id = R.id.ss_board_input_layout;
      TextInputLayout ssBoardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssBoardInputLayout == null) {
        break missingId;
      }

      id = R.id.ss_job_edit_text;
      TextInputEditText ssJobEditText = ViewBindings.findChildViewById(rootView, id);
      if (ssJobEditText == null) {
        break missingId;
      }

      id = R.id.ss_job_input_layout;
      TextInputLayout ssJobInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssJobInputLayout == null) {
        break missingId;
      }

      id = R.id.ss_root;
      LinearLayout ssRoot = ViewBindings.findChildViewById(rootView, id);
      if (ssRoot == null) {
        break missingId;
      }

      id = R.id.tag_input_view;
      TagInputView tagInputView = ViewBindings.findChildViewById(rootView, id);
      if (tagInputView == null) {
        break missingId;
      }

      // Checked last, so top_label is reported only when every earlier view was found.
      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so all arguments are non-null; rootView is
      // cast again here for the private root field.
      return new FragmentPlatformBinding((LinearLayoutCompat) rootView, chipContainer,
          linkDropDownImage, linkSpinnerBackgroundContainer, middleLabel, oppProForEditText,
          oppProForInputLayout, oppProOpportunityEditText, oppProOpportunityInputLayout,
          oppProRoot, plannexeDeliverableEditText, plannexeDeliverableInputLayout,
          plannexeProjectEditText, plannexeProjectInputLayout, plannexeRequirementEditText,
          plannexeRequirementInputLayout, plannexeRoot, platformRootContainer, platformSpinner,
          platformTop, rootLinkSpinner, ssBoardEditText, ssBoardInputLayout, ssJobEditText,
          ssJobInputLayout, ssRoot, tagInputView, topLabel);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into its
    // full package:type/entry name for the message. That call throws Resources.NotFoundException
    // if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException carrying the resource name, instead of
    // as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
