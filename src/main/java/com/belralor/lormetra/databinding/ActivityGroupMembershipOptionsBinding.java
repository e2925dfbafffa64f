/*
 * Binds the group membership options screen. Its views are a RadioGroup and four radio buttons,
 * two switches, create and save buttons with a bottom container, a provider list container with
 * its RecyclerView, and a domains label, all under a RelativeLayout root. inflate produces the
 * tree and hands it to bind. bind resolves fourteen child ids in a fixed order and returns a
 * binding only if every one is found. Otherwise it throws with the name of the first missing id.
 * The root is stored twice, as rootView and as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityGroupMembershipOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as llParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llByInvitationOnly;

  /**
   * Not looked up by id. bind fills it with the cast root, so it shares identity with rootView.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final LinearLayoutCompat llproviderlist;

  @NonNull
  public final AppCompatRadioButton rbAdminsApprove;

  @NonNull
  public final AppCompatRadioButton rbDomianName;

  @NonNull
  public final AppCompatRadioButton rbEveryoneJoin;

  @NonNull
  public final AppCompatRadioButton rbSmartContract;

  /**
   * Resolved from the root like the four radio buttons. Each button is found on its own, not
   * through this group.
   */
  @NonNull
  public final RadioGroup rgMembershipOptions;

  @NonNull
  public final RecyclerView rvproviderlist;

  @NonNull
  public final SwitchCompat switchByInvitationOnly;

  @NonNull
  public final SwitchCompat switchDisableIdenedi;

  @NonNull
  public final AppCompatTextView tvDomains;

  /**
   * The constructor is private, so instances come only from bind. Five AppCompatRadioButton
   * parameters follow each other, as do two SwitchCompat and two AppCompatButton parameters, so
   * swapping two of them would still compile and bind the wrong views.
   */
  private ActivityGroupMembershipOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull AppCompatButton btnSave,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llByInvitationOnly,
      @NonNull RelativeLayout llParent, @NonNull LinearLayoutCompat llproviderlist,
      @NonNull AppCompatRadioButton rbAdminsApprove, @NonNull AppCompatRadioButton rbDomianName,
      @NonNull AppCompatRadioButton rbEveryoneJoin, @NonNull AppCompatRadioButton rbSmartContract,
      @NonNull RadioGroup rgMembershipOptions, @NonNull RecyclerView rvproviderlist,
      @NonNull SwitchCompat switchByInvitationOnly, @NonNull SwitchCompat switchDisableIdenedi,
      @NonNull AppCompatTextView tvDomains) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnSave = btnSave;
    this.llBottomButtons = llBottomButtons;
    this.llByInvitationOnly = llByInvitationOnly;
    this.llParent = llParent;
    this.llproviderlist = llproviderlist;
    this.rbAdminsApprove = rbAdminsApprove;
    this.rbDomianName = rbDomianName;
    this.rbEveryoneJoin = rbEveryoneJoin;
    this.rbSmartContract = rbSmartContract;
    this.rgMembershipOptions = rgMembershipOptions;
    this.rvproviderlist = rvproviderlist;
    this.switchByInvitationOnly = switchByInvitationOnly;
    this.switchDisableIdenedi = switchDisableIdenedi;
    this.tvDomains = tvDomains;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembershipOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembershipOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params. The root is
    // added manually only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_membership_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembershipOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id naming exactly the view that
      // failed. The order is btnCreate, btnSave, llBottomButtons, ll_by_invitation_only,
      // llproviderlist, the four radio buttons, the group, rvproviderlist, the two switches, then
      // tvDomains.
      id = R.id.btnCreate;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_by_invitation_only;
      LinearLayout llByInvitationOnly = ViewBindings.findChildViewById(rootView, id);
      if (llByInvitationOnly == null) {
        break missingId;
      }

      // The cast happens after four successful lookups. A non-RelativeLayout root throws
      // ClassCastException only once those four views exist.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.llproviderlist;
      LinearLayoutCompat llproviderlist = ViewBindings.findChildViewById(rootView, id);
      if (llproviderlist == null) {
        break missingId;
      }

      // Layout ids here use underscores while fields are camelCase, so rbAdminsApprove maps to
      // rb_admins_approve. The spelling of rb_domian_name has to stay as it is to match the
      // layout.
      id = R.id.rb_admins_approve;
      AppCompatRadioButton rbAdminsApprove = ViewBindings.findChildViewById(rootView, id);
      if (rbAdminsApprove == null) {
        break missingId;
      }

      id = R.id.rb_domian_name;
      AppCompatRadioButton rbDomianName = ViewBindings.findChildViewById(rootView, id);
      if (rbDomianName == null) {
        break missingId;
      }

      id = R.id.rb_everyone_join;
      AppCompatRadioButton rbEveryoneJoin = ViewBindings.findChildViewById(rootView, id);
      if (rbEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.rb_smart_contract;
      AppCompatRadioButton rbSmartContract = ViewBindings.findChildViewById(rootView, id);
      if (rbSmartContract == null) {
        break missingId;
      }

      // The group is looked up after its buttons. When both a button and the group are missing,
      // the message names the button.
      id = R.id.rg_membership_options;
      RadioGroup rgMembershipOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgMembershipOptions == null) {
        break missingId;
      }

      id = R.id.rvproviderlist;
      RecyclerView rvproviderlist = ViewBindings.findChildViewById(rootView, id);
      if (rvproviderlist == null) {
        break missingId;
      }

      id = R.id.switch_by_invitation_only;
      SwitchCompat switchByInvitationOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchByInvitationOnly == null) {
        break missingId;
      }

      // The field switchDisableIdenedi maps to the id switch_disable_idenedi; renaming either side
      // needs the other changed to match.
      id = R.id.switch_disable_idenedi;
      SwitchCompat switchDisableIdenedi = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableIdenedi == null) {
        break missingId;
      }

      id = R.id.tvDomains;
      AppCompatTextView tvDomains = ViewBindings.findChildViewById(rootView, id);
      if (tvDomains == null) {
        break missingId;
      }

      // The cast root fills both rootView and llParent, and the remaining arguments follow the
      // constructor's positional order exactly.
      return new ActivityGroupMembershipOptionsBinding((RelativeLayout) rootView, btnCreate,
          btnSave, llBottomButtons, llByInvitationOnly, llParent, llproviderlist, rbAdminsApprove,
          rbDomianName, rbEveryoneJoin, rbSmartContract, rgMembershipOptions, rvproviderlist,
          switchByInvitationOnly, switchDisableIdenedi, tvDomains);
    }
    // For example, if every view except tvDomains is found, id is R.id.tvDomains here. The thrown
    // NullPointerException then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
