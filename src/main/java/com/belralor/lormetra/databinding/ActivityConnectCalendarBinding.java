/*
 * Binds the connect-calendar screen's layout to typed view references. inflate loads the layout
 * resource and hands its root to bind. bind looks up each required child by id in a fixed order.
 * It then either builds a holder of all ten references or throws on the first one absent. Callers
 * use getRoot as the screen's content view and reach individual views through the public final
 * fields, which are never reassigned; llParent and the private rootView are the same root
 * LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds only view references; each bind call creates a new holder over whatever view tree it is
 * given.
 */
public final class ActivityConnectCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountLinkStatusImageView;

  @NonNull
  public final AppCompatTextView accountLinkedStatusAppCompatTextView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final AppCompatButton connectCalendarButton;

  @NonNull
  public final LinearLayout emptyContainerLinearLayout;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so the
   * root is reachable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout microsoftConnectCalendarLinearLayout;

  @NonNull
  public final EditText ownerEditText;

  @NonNull
  public final TextInputLayout ownerTextInputLayout;

  @NonNull
  public final LinearLayout switcherLinearLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityConnectCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountLinkStatusImageView,
      @NonNull AppCompatTextView accountLinkedStatusAppCompatTextView,
      @NonNull FrameLayout belowButtonsFrameLayout,
      @NonNull AppCompatButton connectCalendarButton,
      @NonNull LinearLayout emptyContainerLinearLayout, @NonNull LinearLayout llParent,
      @NonNull LinearLayout microsoftConnectCalendarLinearLayout, @NonNull EditText ownerEditText,
      @NonNull TextInputLayout ownerTextInputLayout,
      @NonNull LinearLayout switcherLinearLayout) {
    this.rootView = rootView;
    this.accountLinkStatusImageView = accountLinkStatusImageView;
    this.accountLinkedStatusAppCompatTextView = accountLinkedStatusAppCompatTextView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.connectCalendarButton = connectCalendarButton;
    this.emptyContainerLinearLayout = emptyContainerLinearLayout;
    this.llParent = llParent;
    this.microsoftConnectCalendarLinearLayout = microsoftConnectCalendarLinearLayout;
    this.ownerEditText = ownerEditText;
    this.ownerTextInputLayout = ownerTextInputLayout;
    this.switcherLinearLayout = switcherLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false, so parent only supplies layout parameters, then
   * adds the root itself when asked; with attachToParent true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ActivityConnectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in the order of the fields, so when several are absent the exception names the
   * earliest in that order; a view found with the wrong type fails with ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static ActivityConnectCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.account_link_status_image_view;
      ImageView accountLinkStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkStatusImageView == null) {
        break missingId;
      }

      id = R.id.account_linked_status_app_compat_text_view;
      AppCompatTextView accountLinkedStatusAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkedStatusAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      // Example: if only this button is absent, the three lookups above pass, id still holds
      // R.id.connect_calendar_button when the block is left, and the message ends with a name of
      // the form package:id/connect_calendar_button.
      id = R.id.connect_calendar_button;
      AppCompatButton connectCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (connectCalendarButton == null) {
        break missingId;
      }

      id = R.id.empty_container_linear_layout;
      LinearLayout emptyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLinearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; id is not changed
      // here, so a later miss still reports its own id.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.microsoft_connect_calendar_linear_layout;
      LinearLayout microsoftConnectCalendarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (microsoftConnectCalendarLinearLayout == null) {
        break missingId;
      }

      id = R.id.owner_edit_text;
      EditText ownerEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerEditText == null) {
        break missingId;
      }

      id = R.id.owner_text_input_layout;
      TextInputLayout ownerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextInputLayout == null) {
        break missingId;
      }

      id = R.id.switcher_linear_layout;
      LinearLayout switcherLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLinearLayout == null) {
        break missingId;
      }

      return new ActivityConnectCalendarBinding((LinearLayout) rootView,
          accountLinkStatusImageView, accountLinkedStatusAppCompatTextView,
          belowButtonsFrameLayout, connectCalendarButton, emptyContainerLinearLayout, llParent,
          microsoftConnectCalendarLinearLayout, ownerEditText, ownerTextInputLayout,
          switcherLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
