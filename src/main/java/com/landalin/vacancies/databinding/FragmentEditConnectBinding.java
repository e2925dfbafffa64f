/*
 * Binds the fragment_edit_connect layout, whose root is a ScrollView, to typed references for ten
 * named child views: a switch, two text inputs with their input layouts, two containers and four
 * text views. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id and builds an instance only when all are present; otherwise it throws, naming
 * the missing id. A built instance just holds those references and returns the root from getRoot.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

/**
 * The constructor is private and only bind calls it, after its null checks, so every public field
 * is set once and is non-null.
 */
public final class FragmentEditConnectBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose ScrollView return type lets callers use the root without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch chInsertVacancyLink;

  @NonNull
  public final EditText etEmailBody;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final RelativeLayout linearMessageBody;

  @NonNull
  public final TextInputLayout testLayout;

  @NonNull
  public final TextInputEditText tieSubject;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final CustomTextview tvHeader;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentEditConnectBinding(@NonNull ScrollView rootView,
      @NonNull Switch chInsertVacancyLink, @NonNull EditText etEmailBody,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout linearBody,
      @NonNull RelativeLayout linearMessageBody, @NonNull TextInputLayout testLayout,
      @NonNull TextInputEditText tieSubject, @NonNull TextView tvActionText,
      @NonNull CustomTextview tvHeader, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.chInsertVacancyLink = chInsertVacancyLink;
    this.etEmailBody = etEmailBody;
    this.inputLayout = inputLayout;
    this.linearBody = linearBody;
    this.linearMessageBody = linearMessageBody;
    this.testLayout = testLayout;
    this.tieSubject = tieSubject;
    this.tvActionText = tvActionText;
    this.tvHeader = tvHeader;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params come from it. Attaching
    // happens only in the addView below, so with attachToParent false the root stays detached even
    // when a parent is given.
    View root = inflater.inflate(R.layout.fragment_edit_connect, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it still holds the id that failed. The
      // checks run in the order written: if tv_header and tv_sub_title are both missing, only
      // tv_header is reported.
      id = R.id.ch_insert_vacancy_link;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a Switch throws ClassCastException instead of yielding null.
      Switch chInsertVacancyLink = ViewBindings.findChildViewById(rootView, id);
      if (chInsertVacancyLink == null) {
        break missingId;
      }

      id = R.id.et_email_body;
      EditText etEmailBody = ViewBindings.findChildViewById(rootView, id);
      if (etEmailBody == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.linear_message_body;
      RelativeLayout linearMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (linearMessageBody == null) {
        break missingId;
      }

      id = R.id.test_layout;
      TextInputLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tie_subject;
      TextInputEditText tieSubject = ViewBindings.findChildViewById(rootView, id);
      if (tieSubject == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      CustomTextview tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws even though every child was
      // found.
      return new FragmentEditConnectBinding((ScrollView) rootView, chInsertVacancyLink, etEmailBody,
          inputLayout, linearBody, linearMessageBody, testLayout, tieSubject, tvActionText,
          tvHeader, tvSubTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
