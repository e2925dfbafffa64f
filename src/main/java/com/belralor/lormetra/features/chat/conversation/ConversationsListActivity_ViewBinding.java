/*
 * Binds the views of the conversation list activity into the activity's fields. It also routes
 * clicks on the clear and new-conversation buttons to the activity's onClickListener through
 * debouncing listeners. It mirrors the fragment binding, adding a toolbar back button and a
 * load-more progress bar. Every lookup is required, so a missing or wrongly typed view makes the
 * constructor throw. unbind nulls the fields and removes both listeners, and throws if it is
 * called again.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

/**
 * Keeps the activity and the two clickable views so that unbind can reverse the constructor's
 * work.
 */
public class ConversationsListActivity_ViewBinding implements Unbinder {
  private ConversationsListActivity target;

  /**
   * Stored separately because unbind nulls target.ibClear before it detaches the listener.
   */
  private View viewIbClear;

  private View viewBtnNewConversation;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view is set. Otherwise the required views are absent and the lookup throws.
   */
  @UiThread
  public ConversationsListActivity_ViewBinding(ConversationsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationsListActivity_ViewBinding(final ConversationsListActivity target,
      View source) {
    this.target = target;

    View view;
    // Ids come from the app's R, com.valrelia's R and com.belralor.lormetra's R, so the layout
    // must provide each of them.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The back button is only bound to a field here; any click handling for it is attached
    // elsewhere.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so a
    // failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    viewIbClear = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Kept as a plain View, so no type check is applied to it.
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvConversationsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvConversationsList, "field 'rvConversationsList'", RecyclerView.class);
    // The resource id uses underscores (pb_load_more), unlike the field name.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.llNewConversationBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llNewConversationBtnCont, "field 'llNewConversationBtnCont'", LinearLayout.class);
    // Shares onClickListener with the clear button, so the activity must branch on the clicked
    // view.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnNewConversation' and method 'onClickListener'");
    target.btnNewConversation = Utils.castView(view, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnNewConversation'", Button.class);
    viewBtnNewConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  /**
   * Call once, after construction.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConversationsListActivity target = this.target;
    // A repeated call throws because target was set to null by the first call.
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
    target.searchView = null;
    target.flFilterView = null;
    target.rvSelectedFilters = null;
    target.mSwipeRefreshLayout = null;
    target.rvConversationsList = null;
    target.pbLoadMore = null;
    target.llNewConversationBtnCont = null;
    target.btnNewConversation = null;

    // The listeners are detached through the stored views, since the activity's fields are already
    // null here. This stops the buttons from keeping references to the activity.
    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewBtnNewConversation.setOnClickListener(null);
    viewBtnNewConversation = null;
  }
}
