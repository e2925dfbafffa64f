/*
 * Holds typed references to the send-email form: name, email and body fields, their two input
 * layouts, two linear containers and a progress bar, rooted in a ScrollView. inflate creates the
 * tree from fragment_send_email and passes it to bind. bind looks up the eight children in order
 * and either returns a fully populated holder or throws, naming the first absent id. The holder
 * only keeps references; it reads no text and changes no visibility, leaving that to whatever code
 * owns it.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

/**
 * View binding for the {@code fragment_send_email} layout.
 */
public final class FragmentSendEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout linearEmailHolder;

  @NonNull
  public final LinearLayout linearMessageBody;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText tieBody;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tieName;

  private FragmentSendEmailBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout inputEmailLayout, @NonNull TextInputLayout inputLayout,
      @NonNull LinearLayout linearEmailHolder, @NonNull LinearLayout linearMessageBody,
      @NonNull ProgressBar loading, @NonNull TextInputEditText tieBody,
      @NonNull TextInputEditText tieEmail, @NonNull TextInputEditText tieName) {
    // Each reference is stored as given; the private constructor is reached only from bind, after
    // every lookup has returned non-null.
    this.rootView = rootView;
    this.inputEmailLayout = inputEmailLayout;
    this.inputLayout = inputLayout;
    this.linearEmailHolder = linearEmailHolder;
    this.linearMessageBody = linearMessageBody;
    this.loading = loading;
    this.tieBody = tieBody;
    this.tieEmail = tieEmail;
    this.tieName = tieName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendEmailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // A layout that lacks input_email_layout stops at this first check, and none of the later
      // seven lookups run.
      id = R.id.input_email_layout;
      TextInputLayout inputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.linear_email_holder;
      LinearLayout linearEmailHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearEmailHolder == null) {
        break missingId;
      }

      id = R.id.linear_message_body;
      LinearLayout linearMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (linearMessageBody == null) {
        break missingId;
      }

      id = R.id.loading;
      // The progress bar is required like the rest; a layout without R.id.loading cannot be bound
      // by this class.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tie_body;
      TextInputEditText tieBody = ViewBindings.findChildViewById(rootView, id);
      if (tieBody == null) {
        break missingId;
      }

      id = R.id.tie_email;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tie_name;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      // Casting to ScrollView ties this binding to layouts whose root is a ScrollView; other roots
      // throw ClassCastException.
      return new FragmentSendEmailBinding((ScrollView) rootView, inputEmailLayout, inputLayout,
          linearEmailHolder, linearMessageBody, loading, tieBody, tieEmail, tieName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
