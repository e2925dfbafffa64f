/*
 * Connects the views of a CreateGroupMembershipOptions screen to that object's fields and later
 * releases them, as a ButterKnife Unbinder. The constructor looks up each required view under a
 * root view by id, casting it to the field's type, and unbind sets every field back to null.
 * Toolbar ids come from one R class and the form ids from another, so both resource sets must be
 * present in the inflated layout.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CreateGroupMembershipOptions_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled; a null value marks that unbind has already run.
   */
  private CreateGroupMembershipOptions target;

  public CreateGroupMembershipOptions_ViewBinding(CreateGroupMembershipOptions target) {
    // Uses the target's window decor view as the search root, so the layout must already be set on
    // that window before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupMembershipOptions_ViewBinding(CreateGroupMembershipOptions target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent under source or the
    // view is not of the given class, so a layout missing any of these views fails here rather
    // than later.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.layoutActiveDirectory = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutActiveDirectory, "field 'layoutActiveDirectory'", ConstraintLayout.class);
    target.layoutEmailOtp = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutEmailOtp, "field 'layoutEmailOtp'", FrameLayout.class);
    target.iplAgentURL = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplAgentURL, "field 'iplAgentURL'", TextInputLayout.class);
    target.actlabel_provider_type = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.actlabel_provider_type, "field 'actlabel_provider_type'", AppCompatAutoCompleteTextView.class);
    target.etagentid = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etagentid, "field 'etagentid'", TextInputEditText.class);
    target.etAgentURL = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etAgentURL, "field 'etAgentURL'", TextInputEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etName, "field 'etName'", TextInputEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", AppCompatButton.class);
    target.title_text_view = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.title_text_view, "field 'title_text_view'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CreateGroupMembershipOptions target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.layoutActiveDirectory = null;
    target.layoutEmailOtp = null;
    target.iplAgentURL = null;
    target.actlabel_provider_type = null;
    target.etagentid = null;
    target.etAgentURL = null;
    target.etName = null;
    target.btnSave = null;
    target.title_text_view = null;
  }
}
