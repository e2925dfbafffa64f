/*
 * Binds the member-list fragment's views from a given root view and wires two click targets to the
 * fragment's onClickListener. Each required lookup throws when its id is missing or the view has
 * the wrong type. The clear button and the add-sub-group button are kept in private fields so
 * unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class GroupMembersAndAdminsFragment_ViewBinding implements Unbinder {
  private GroupMembersAndAdminsFragment target;

  /**
   * Kept only so unbind can remove the clear button's listener.
   */
  private View viewIbClear;

  /**
   * The add-sub-group button has no fragment field; this reference exists only so unbind can reach
   * it.
   */
  private View viewBtnAddSubGroup;

  /**
   * Unlike the activity binding, this class has no constructor that takes only the target, so the
   * caller must supply the fragment's inflated root as source.
   */
  public GroupMembersAndAdminsFragment_ViewBinding(final GroupMembersAndAdminsFragment target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg_desc, "field 'tvEmptyDesc'", TextView.class);
    // Bound as a plain View: findRequiredView checks that the view is present but does not check
    // its type.
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the field and the click handler, so the error message names both uses
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    viewIbClear = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, then forwards the clicked view to onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvMembersList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersList, "field 'rvMembersList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.flAddMemberBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flAddMemberBtnCont, "field 'flAddMemberBtnCont'", FrameLayout.class);
    target.btnNewConversation = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnNewConversation'", Button.class);
    // Found only to attach the click handler, so the message names just the method; no field is
    // assigned.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddSubGroup, "method 'onClickListener'");
    viewBtnAddSubGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMembersAndAdminsFragment target = this.target;
    // Stops a second unbind before it reaches the listener views, which the first unbind has
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.searchView = null;
    target.etSearch = null;
    target.ibClear = null;
    target.flFilterView = null;
    target.rvSelectedFilters = null;
    target.mSwipeRefreshLayout = null;
    target.rvMembersList = null;
    target.pbLoadMore = null;
    target.flAddMemberBtnCont = null;
    target.btnNewConversation = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, so these
    // views no longer point to it after unbind.
    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewBtnAddSubGroup.setOnClickListener(null);
    viewBtnAddSubGroup = null;
  }
}
