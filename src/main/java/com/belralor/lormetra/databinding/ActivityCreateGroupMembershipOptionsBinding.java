/*
 * Binds the views of the activity_create_group_membership_options layout to typed final fields, so
 * callers reach each widget without looking it up themselves. Both inflate overloads build the
 * view tree and hand its root to bind. bind finds every required child by ID, wraps the toolbar
 * child in its own ToolbarGradientBinding, and passes everything to the private constructor. If
 * any required child is absent, binding stops with a NullPointerException that names the first
 * missing resource.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is set once from the tree under rootView, so the binding does not see views that are
 * later added or replaced.
 */
public final class ActivityCreateGroupMembershipOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actlabelProviderType;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextInputEditText etAgentURL;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etagentid;

  @NonNull
  public final TextInputLayout iplAgent;

  @NonNull
  public final TextInputLayout iplAgentURL;

  @NonNull
  public final TextInputLayout iplName;

  @NonNull
  public final ConstraintLayout layoutActiveDirectory;

  @NonNull
  public final FrameLayout layoutEmailOtp;

  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * Unlike the other fields, this holds the root view itself, cast rather than looked up, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llnote;

  @NonNull
  public final TextInputLayout tillabelProviderType;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * A nested binding for the toolbar child, giving access to that child's own views.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded; no field is ever null.
   */
  private ActivityCreateGroupMembershipOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actlabelProviderType, @NonNull AppCompatButton btnSave,
      @NonNull TextInputEditText etAgentURL, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etagentid, @NonNull TextInputLayout iplAgent,
      @NonNull TextInputLayout iplAgentURL, @NonNull TextInputLayout iplName,
      @NonNull ConstraintLayout layoutActiveDirectory, @NonNull FrameLayout layoutEmailOtp,
      @NonNull LinearLayout llBottomButtons, @NonNull ConstraintLayout llParent,
      @NonNull LinearLayout llnote, @NonNull TextInputLayout tillabelProviderType,
      @NonNull AppCompatTextView titleTextView, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.actlabelProviderType = actlabelProviderType;
    this.btnSave = btnSave;
    this.etAgentURL = etAgentURL;
    this.etName = etName;
    this.etagentid = etagentid;
    this.iplAgent = iplAgent;
    this.iplAgentURL = iplAgentURL;
    this.iplName = iplName;
    this.layoutActiveDirectory = layoutActiveDirectory;
    this.layoutEmailOtp = layoutEmailOtp;
    this.llBottomButtons = llBottomButtons;
    this.llParent = llParent;
    this.llnote = llnote;
    this.tillabelProviderType = tillabelProviderType;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupMembershipOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout root's
    // own layout_ attributes are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupMembershipOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent rather than
    // the layout root, and bind needs the root; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_create_group_membership_options, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupMembershipOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both btnSave and etName are absent, the loop breaks at btnSave and the error names
      // btnSave.
      id = R.id.actlabel_provider_type;
      AppCompatAutoCompleteTextView actlabelProviderType = ViewBindings.findChildViewById(rootView, id);
      if (actlabelProviderType == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAgentURL;
      TextInputEditText etAgentURL = ViewBindings.findChildViewById(rootView, id);
      if (etAgentURL == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etagentid;
      TextInputEditText etagentid = ViewBindings.findChildViewById(rootView, id);
      if (etagentid == null) {
        break missingId;
      }

      id = R.id.iplAgent;
      TextInputLayout iplAgent = ViewBindings.findChildViewById(rootView, id);
      if (iplAgent == null) {
        break missingId;
      }

      id = R.id.iplAgentURL;
      TextInputLayout iplAgentURL = ViewBindings.findChildViewById(rootView, id);
      if (iplAgentURL == null) {
        break missingId;
      }

      id = R.id.iplName;
      TextInputLayout iplName = ViewBindings.findChildViewById(rootView, id);
      if (iplName == null) {
        break missingId;
      }

      id = R.id.layoutActiveDirectory;
      ConstraintLayout layoutActiveDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveDirectory == null) {
        break missingId;
      }

      id = R.id.layoutEmailOtp;
      FrameLayout layoutEmailOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailOtp == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // A cast, not a search, so a root that is not a ConstraintLayout fails with
      // ClassCastException here, before any missing llnote or later view would be reported.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.llnote;
      LinearLayout llnote = ViewBindings.findChildViewById(rootView, id);
      if (llnote == null) {
        break missingId;
      }

      id = R.id.tillabel_provider_type;
      TextInputLayout tillabelProviderType = ViewBindings.findChildViewById(rootView, id);
      if (tillabelProviderType == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This ID comes from the com.valrelia R class, not this module's R, so the toolbar is
      // matched by that package's ID.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapped toolbar binding is what gets stored, not the raw View.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      return new ActivityCreateGroupMembershipOptionsBinding((ConstraintLayout) rootView,
          actlabelProviderType, btnSave, etAgentURL, etName, etagentid, iplAgent, iplAgentURL,
          iplName, layoutActiveDirectory, layoutEmailOtp, llBottomButtons, llParent, llnote,
          tillabelProviderType, titleTextView, binding_toolbar);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName gives the full package:id/entry name, so the message ends in, e.g.,
    // id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
