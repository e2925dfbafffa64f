/*
 * Binds the views of a GroupMembershipOptionsActivity layout onto that activity's fields and sends
 * clicks on four of them to the activity's onClickListener. The constructor looks up every
 * required view by id inside a source view and stores it on the target. It also keeps the four
 * clickable views in its own fields, which are its only state besides target. unbind then nulls
 * each bound field and detaches those four listeners, and it can succeed only once per binding.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class GroupMembershipOptionsActivity_ViewBinding implements Unbinder {
  private GroupMembershipOptionsActivity target;

  /**
   * view7f0a09f1 keeps the ibToolbarRight view so unbind can remove its click listener. The other
   * three view fields do the same for tvDomains, llByInvitationOnly and btnSave.
   */
  private View view7f0a09f1;

  private View view7f0a17fd;

  private View view7f0a0e15;

  private View view7f0a03c9;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public GroupMembershipOptionsActivity_ViewBinding(GroupMembershipOptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if source holds no view with that id or the view is of another
   * class. The quoted string names the field, and any method, in that error message.
   */
  public GroupMembershipOptionsActivity_ViewBinding(final GroupMembershipOptionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The view is looked up untyped first so the same object can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    view7f0a09f1 = view;
    // DebouncingOnClickListener forwards a click to doClick only when no other debounced click is
    // still pending, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call this one method, so the activity must tell them apart by
        // the id of v.
        target.onClickListener(v);
      }
    });
    // From here on the ids come from com.belralor.lormetra.R, while the four above use the
    // imported R; the inflated layout must carry ids from both.
    target.rgMembershipOptions = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rg_membership_options, "field 'rgMembershipOptions'", RadioGroup.class);
    target.rbEveryoneJoin = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rb_everyone_join, "field 'rbEveryoneJoin'", RadioButton.class);
    target.rbAdminsApprove = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rb_admins_approve, "field 'rbAdminsApprove'", RadioButton.class);
    target.rbSmartContract = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rb_smart_contract, "field 'rbSmartContract'", RadioButton.class);
    target.rbDomainName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rb_domian_name, "field 'rbDomainName'", RadioButton.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.tvDomains, "field 'tvDomains' and method 'onClickListener'");
    target.tvDomains = Utils.castView(view, com.belralor.lormetra.R.id.tvDomains, "field 'tvDomains'", TextView.class);
    view7f0a17fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ll_by_invitation_only, "field 'llByInvitationOnly' and method 'onClickListener'");
    target.llByInvitationOnly = Utils.castView(view, com.belralor.lormetra.R.id.ll_by_invitation_only, "field 'llByInvitationOnly'", LinearLayout.class);
    view7f0a0e15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.switchByInvitationOnly = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.switch_by_invitation_only, "field 'switchByInvitationOnly'", SwitchCompat.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSave, "field 'btnSave' and method 'onClickListener'");
    target.btnSave = Utils.castView(view, com.belralor.lormetra.R.id.btnSave, "field 'btnSave'", Button.class);
    view7f0a03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // btnCreate, rvproviderlist and llproviderlist are bound as fields only and get no listener
    // here.
    target.btnCreate = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnCreate, "field 'btnCreate'", AppCompatButton.class);
    target.rvproviderlist = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvproviderlist, "field 'rvproviderlist'", RecyclerView.class);
    target.llproviderlist = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llproviderlist, "field 'llproviderlist'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so any later call sees the
    // bindings as already cleared.
    GroupMembershipOptionsActivity target = this.target;
    // A second call to unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.rgMembershipOptions = null;
    target.rbEveryoneJoin = null;
    target.rbAdminsApprove = null;
    target.rbSmartContract = null;
    target.rbDomainName = null;
    target.tvDomains = null;
    target.llByInvitationOnly = null;
    target.switchByInvitationOnly = null;
    target.btnSave = null;
    target.btnCreate = null;
    target.rvproviderlist = null;
    target.llproviderlist = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the activity reachable.
    view7f0a09f1.setOnClickListener(null);
    view7f0a09f1 = null;
    view7f0a17fd.setOnClickListener(null);
    view7f0a17fd = null;
    view7f0a0e15.setOnClickListener(null);
    view7f0a0e15 = null;
    view7f0a03c9.setOnClickListener(null);
    view7f0a03c9 = null;
  }
}
