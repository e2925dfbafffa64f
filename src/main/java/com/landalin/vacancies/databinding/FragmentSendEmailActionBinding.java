/*
 * Gives typed access to the email-action form: subject and message fields with their input
 * layouts, three linear containers and two custom text views, all under a ScrollView root. Callers
 * start from inflate, or from bind when the view tree already exists; inflate builds the tree from
 * fragment_send_email_action and delegates to bind. bind resolves the nine children one after
 * another and constructs the holder only when every one is found, so a returned binding has no
 * null fields. The fields are final and set once, so they keep pointing at the views found at bind
 * time.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

/**
 * View binding for the {@code fragment_send_email_action} layout.
 */
public final class FragmentSendEmailActionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final LinearLayout linearHolder;

  @NonNull
  public final LinearLayout linearInterviewers;

  @NonNull
  public final LinearLayout linearSelectTeamLead;

  @NonNull
  public final TextInputEditText tieMessage;

  @NonNull
  public final TextInputEditText tieSubject;

  @NonNull
  public final CustomTextview tvMore;

  @NonNull
  public final CustomTextview tvUsers;

  private FragmentSendEmailActionBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout inputLayoutDesc,
      @NonNull LinearLayout linearHolder, @NonNull LinearLayout linearInterviewers,
      @NonNull LinearLayout linearSelectTeamLead, @NonNull TextInputEditText tieMessage,
      @NonNull TextInputEditText tieSubject, @NonNull CustomTextview tvMore,
      @NonNull CustomTextview tvUsers) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputLayoutDesc = inputLayoutDesc;
    this.linearHolder = linearHolder;
    this.linearInterviewers = linearInterviewers;
    this.linearSelectTeamLead = linearSelectTeamLead;
    this.tieMessage = tieMessage;
    this.tieSubject = tieSubject;
    this.tvMore = tvMore;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendEmailActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and comes
    // back unattached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendEmailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_email_action, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, so callers pass
    // true only together with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendEmailActionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in declaration order, input_layout first and tv_users last. If, say, tie_subject
    // is absent, the first six succeed, id is left at R.id.tie_subject and the exception names
    // that resource.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_desc;
      TextInputLayout inputLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDesc == null) {
        break missingId;
      }

      id = R.id.linear_holder;
      LinearLayout linearHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearHolder == null) {
        break missingId;
      }

      id = R.id.linear_interviewers;
      LinearLayout linearInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (linearInterviewers == null) {
        break missingId;
      }

      id = R.id.linear_select_team_lead;
      LinearLayout linearSelectTeamLead = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectTeamLead == null) {
        break missingId;
      }

      id = R.id.tie_message;
      TextInputEditText tieMessage = ViewBindings.findChildViewById(rootView, id);
      if (tieMessage == null) {
        break missingId;
      }

      id = R.id.tie_subject;
      TextInputEditText tieSubject = ViewBindings.findChildViewById(rootView, id);
      if (tieSubject == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // tv_more and tv_users must be declared as the app's CustomTextview class; a view of another
      // class with this id fails with a ClassCastException at this assignment.
      CustomTextview tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_users;
      CustomTextview tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      return new FragmentSendEmailActionBinding((ScrollView) rootView, inputLayout, inputLayoutDesc,
          linearHolder, linearInterviewers, linearSelectTeamLead, tieMessage, tieSubject, tvMore,
          tvUsers);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
