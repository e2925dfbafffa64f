/*
 * Binds the views of the member-selection screen to fields of its activity and sends clicks on the
 * clear button and the new-conversation button to the activity's onClickListener. The constructor
 * looks up each view by resource id under a source view. It fails at once if a required view is
 * missing or has the wrong type. It also keeps the two clickable views so their listeners can be
 * removed later. unbind releases everything it bound, and a second unbind call throws because the
 * target has already been cleared.
 */
package com.belralor.lormetra.features.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class GroupMembersListToSelectForConversationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GroupMembersListToSelectForConversationActivity target;

  /**
   * Kept apart from target.ibClear because unbind nulls the activity's field first and still needs
   * this reference to detach the click listener.
   */
  private View ibClearView;

  private View btnNewConversationView;

  public GroupMembersListToSelectForConversationActivity_ViewBinding(
      GroupMembersListToSelectForConversationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMembersListToSelectForConversationActivity_ViewBinding(
      final GroupMembersListToSelectForConversationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another type, so a layout mismatch surfaces at bind time instead of as a later null field.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, 2131368182, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, 2131365303, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, 2131367943, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, 2131363790, "field 'etSearch'", EditText.class);
    // Looked up untyped first and cast afterwards because the same View is stored for listener
    // removal and receives the click listener.
    view = Utils.findRequiredView(source, 2131364298, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, 2131364298, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131367426, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvMembersList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersList, "field 'rvMembersList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    // Same pattern as the clear button. Both buttons share one handler, which receives the clicked
    // view so it can tell them apart.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnNewConversation' and method 'onClickListener'");
    target.btnNewConversation = Utils.castView(view, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnNewConversation'", Button.class);
    btnNewConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMembersListToSelectForConversationActivity target = this.target;
    // Clearing target before anything else makes any later unbind call fail here instead of
    // touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.etSearch = null;
    target.ibClear = null;
    target.flFilterView = null;
    target.rvSelectedFilters = null;
    target.mSwipeRefreshLayout = null;
    target.rvMembersList = null;
    target.pbLoadMore = null;
    target.btnNewConversation = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbind.
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    btnNewConversationView.setOnClickListener(null);
    btnNewConversationView = null;
  }
}
