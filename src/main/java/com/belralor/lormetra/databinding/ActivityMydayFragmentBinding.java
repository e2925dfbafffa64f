/*
 * Binds the views of the activity_myday_fragment layout to typed fields: two fragment container
 * views, eight frame containers, a date text view and a welcome layout. Either inflate method
 * inflates the layout and passes its root to bind, which looks each view up by id and passes the
 * results to the private constructor. Lookup stops at the first missing view and throws, so every
 * binding returned has all fields set. The binding only holds references and adds no fragments or
 * content itself.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityMydayFragmentBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot; it must be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the snake_case id frag_container_hp; the field name is that id in camel case, so
   * searching for the field name in the layout will not find it.
   */
  @NonNull
  public final FragmentContainerView fragContainerHp;

  @NonNull
  public final FragmentContainerView fragContainerSimple;

  /**
   * The FrameLayout fields are plain containers located by id; whatever fills them is placed there
   * by other code.
   */
  @NonNull
  public final FrameLayout fragmentDecisionDirectionContainer;

  @NonNull
  public final FrameLayout fragmentDocumentReviewContainer;

  @NonNull
  public final FrameLayout fragmentNewsUpdatesContainer;

  @NonNull
  public final FrameLayout fragmentPendingApprovalsContainer;

  @NonNull
  public final FrameLayout fragmentSocialSentimentsContainer;

  @NonNull
  public final FrameLayout fragmentSpecialProjectsContainer;

  @NonNull
  public final FrameLayout fragmentStaffContainer;

  @NonNull
  public final FrameLayout fragmentTravelAssistantContainer;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument for
   * null.
   */
  private ActivityMydayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragContainerHp,
      @NonNull FragmentContainerView fragContainerSimple,
      @NonNull FrameLayout fragmentDecisionDirectionContainer,
      @NonNull FrameLayout fragmentDocumentReviewContainer,
      @NonNull FrameLayout fragmentNewsUpdatesContainer,
      @NonNull FrameLayout fragmentPendingApprovalsContainer,
      @NonNull FrameLayout fragmentSocialSentimentsContainer,
      @NonNull FrameLayout fragmentSpecialProjectsContainer,
      @NonNull FrameLayout fragmentStaffContainer,
      @NonNull FrameLayout fragmentTravelAssistantContainer, @NonNull TextView txtdate,
      @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.fragContainerHp = fragContainerHp;
    this.fragContainerSimple = fragContainerSimple;
    this.fragmentDecisionDirectionContainer = fragmentDecisionDirectionContainer;
    this.fragmentDocumentReviewContainer = fragmentDocumentReviewContainer;
    this.fragmentNewsUpdatesContainer = fragmentNewsUpdatesContainer;
    this.fragmentPendingApprovalsContainer = fragmentPendingApprovalsContainer;
    this.fragmentSocialSentimentsContainer = fragmentSocialSentimentsContainer;
    this.fragmentSpecialProjectsContainer = fragmentSpecialProjectsContainer;
    this.fragmentStaffContainer = fragmentStaffContainer;
    this.fragmentTravelAssistantContainer = fragmentTravelAssistantContainer;
    this.txtdate = txtdate;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and must be placed by the caller, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityMydayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the root is added
    // by addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_myday_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout and that contains all twelve ids,
   * whether or not inflate produced it.
   */
  @NonNull
  public static ActivityMydayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the view that
    // was not found; views are checked in field order and the first one missing decides the
    // message.
    missingId: {
      id = R.id.frag_container_hp;
      FragmentContainerView fragContainerHp = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerHp == null) {
        break missingId;
      }

      id = R.id.frag_container_simple;
      FragmentContainerView fragContainerSimple = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerSimple == null) {
        break missingId;
      }

      id = R.id.fragmentDecisionDirectionContainer;
      FrameLayout fragmentDecisionDirectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDecisionDirectionContainer == null) {
        break missingId;
      }

      id = R.id.fragmentDocumentReviewContainer;
      FrameLayout fragmentDocumentReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocumentReviewContainer == null) {
        break missingId;
      }

      id = R.id.fragmentNewsUpdatesContainer;
      FrameLayout fragmentNewsUpdatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsUpdatesContainer == null) {
        break missingId;
      }

      id = R.id.fragmentPendingApprovalsContainer;
      FrameLayout fragmentPendingApprovalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPendingApprovalsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentSocialSentimentsContainer;
      FrameLayout fragmentSocialSentimentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSocialSentimentsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentSpecialProjectsContainer;
      FrameLayout fragmentSpecialProjectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpecialProjectsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentStaffContainer;
      FrameLayout fragmentStaffContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStaffContainer == null) {
        break missingId;
      }

      id = R.id.fragmentTravelAssistantContainer;
      FrameLayout fragmentTravelAssistantContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTravelAssistantContainer == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.welcomeLayout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root with every view
      // present fails with ClassCastException, while a missing view produces the
      // NullPointerException first.
      return new ActivityMydayFragmentBinding((LinearLayout) rootView, fragContainerHp,
          fragContainerSimple, fragmentDecisionDirectionContainer, fragmentDocumentReviewContainer,
          fragmentNewsUpdatesContainer, fragmentPendingApprovalsContainer,
          fragmentSocialSentimentsContainer, fragmentSpecialProjectsContainer,
          fragmentStaffContainer, fragmentTravelAssistantContainer, txtdate, welcomeLayout);
    }
    // Only reachable through a break; for example, if frag_container_simple is absent the message
    // ends with com.belralor.lormetra:id/frag_container_simple.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
