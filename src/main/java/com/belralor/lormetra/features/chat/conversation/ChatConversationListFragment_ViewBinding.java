/*
 * Binds the views of the chat conversation list fragment from a source view into the fragment's
 * fields. It also routes clicks on the clear and new-conversation buttons to the fragment's
 * onClickListener. The constructor looks up every view by id through ButterKnife's Utils, which
 * throws if a required view is missing or has the wrong type. unbind later nulls those fields and
 * detaches both listeners. The constructor must run first, and unbind may run only once per
 * binding.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the fragment and the two clickable views, so that unbind can undo exactly what the
 * constructor set up.
 */
public class ChatConversationListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChatConversationListFragment target;

  /**
   * Kept apart from target.ibClear because unbind nulls the fragment's fields before it removes
   * the listener through this reference.
   */
  private View viewIbClear;

  private View viewBtnNewConversation;

  @UiThread
  public ChatConversationListFragment_ViewBinding(final ChatConversationListFragment target,
      View source) {
    this.target = target;

    View view;
    // The ids come from three R classes (the app's, com.valrelia and com.belralor.lormetra), so
    // the inflated layout must contain each id from whichever module defines it.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Found as a plain View first because the same view is needed for both the typed field and the
    // click listener. The description names both the field and the method, so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    viewIbClear = view;
    // ButterKnife's debouncing listener ignores a further tap that arrives before the current
    // click has been handled, so a double tap does not run onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvConversationsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvConversationsList, "field 'rvConversationsList'", RecyclerView.class);
    target.llNewConversationBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llNewConversationBtnCont, "field 'llNewConversationBtnCont'", LinearLayout.class);
    // Both buttons call the same onClickListener, so the fragment must tell them apart by the
    // clicked view.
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
   * Must be called only after the constructor has completed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatConversationListFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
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
    target.llNewConversationBtnCont = null;
    target.btnNewConversation = null;

    // The listeners are removed through the stored views because the fragment's own fields are
    // already null at this point. Without this step, each button would keep a listener that
    // references the fragment.
    viewIbClear.setOnClickListener(null);
    viewIbClear = null;
    viewBtnNewConversation.setOnClickListener(null);
    viewBtnNewConversation = null;
  }
}
