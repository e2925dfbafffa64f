/*
 * Connects a MemberDetailsActivity to its inflated layout. The constructor finds each required
 * view by id, checks its type and stores it in the matching activity field. It also attaches
 * debounced click listeners to the toolbar's right button and the chat-now button, and both call
 * target.onClickListener with the clicked view. unbind reverses all of this and may run only once
 * per binding. The two clickable views are kept in private fields so unbind can detach their
 * listeners later.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; the null value is the guard that
   * rejects a second unbind.
   */
  private MemberDetailsActivity target;

  /**
   * Stored only so unbind can remove its click listener; the activity has no field for this
   * button.
   */
  private View btnChatNowView;

  /**
   * Stored alongside target.ibToolbarRight so unbind can remove the listener after the activity
   * field is cleared.
   */
  private View ibToolbarRightView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * each required lookup finds nothing and throws IllegalStateException.
   */
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The view is fetched untyped first because it serves two roles: the typed activity field and
    // the click target. castView then checks that it really is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // The debouncing listener drops a rapid repeat click until the main thread re-enables clicks,
    // so a double tap calls onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Ids here come from three different generated R classes. Each id must exist in the class
    // named at its own lookup.
    target.tvMemberName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivMember, "field 'ivMember'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvSharedCardContacts = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSharedCardContacts, "field 'rvSharedCardContacts'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.llChatNowBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llChatNowBtnCont, "field 'llChatNowBtnCont'", LinearLayout.class);
    // The chat-now button is looked up only to attach a handler. Its container llChatNowBtnCont is
    // the field the activity keeps.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnChatNow, "method 'onClickListener'");
    btnChatNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailsActivity target = this.target;
    // A second call throws instead of silently returning, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.tvMemberName = null;
    target.tvCardTitle = null;
    target.ivMember = null;
    target.mSwipeRefreshLayout = null;
    target.rvSharedCardContacts = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.llChatNowBtnCont = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
    btnChatNowView.setOnClickListener(null);
    btnChatNowView = null;
  }
}
