/*
 * Binds the views of MyBusinessCardFragment's layout to its fields with ButterKnife's lookup
 * helpers, and sends clicks on four of those views to the fragment's single onClickListener. The
 * constructor looks up each view in source and assigns it to the target. It keeps the four
 * clickable views in viewRef to viewRef3 so that unbind can detach their listeners later. unbind
 * nulls every bound field and clears those listeners. It may run only once per binding, and the
 * fragment must not use these fields after it runs.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class MyBusinessCardFragment_ViewBinding implements Unbinder {
  private MyBusinessCardFragment target;

  /**
   * viewRef to viewRef3 hold, in order, the toolbar right button, the share button, the
   * show-barcode button and the create-contact-card button. They are kept only so unbind can clear
   * their listeners.
   */
  private View viewRef;

  private View viewRef1;

  private View viewRef2;

  private View viewRef3;

  public MyBusinessCardFragment_ViewBinding(final MyBusinessCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // if the id is absent from source. The AsType and castView variants also throw if the view is
    // not of the given class.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    viewRef = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click,
    // it ignores further clicks on any debounced view until a re-enable posted to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Ids come from three R classes: the imported one, com.belralor.lormetra.R and com.valrelia.R.
    // Each id must exist under the class used here, and the inflated layout must contain it, or
    // binding fails.
    target.tvMemberName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvCardTitle, "field 'tvCardTitle'", TextView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivMember, "field 'ivMember'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvSharedCardContacts = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSharedCardContacts, "field 'rvSharedCardContacts'", RecyclerView.class);
    // llEmptyViewContactCard and llBottomBtnCont are bound as plain View, so no type check is made
    // for them.
    target.llEmptyViewContactCard = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llEmptyViewContactCard, "field 'llEmptyViewContactCard'");
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnShareMyBusinessCard, "field 'btnShareMyBusinessCard' and method 'onClickListener'");
    target.btnShareMyBusinessCard = Utils.castView(view, com.belralor.lormetra.R.id.btnShareMyBusinessCard, "field 'btnShareMyBusinessCard'", Button.class);
    viewRef1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.llBottomBtnCont = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llBottomBtnCont, "field 'llBottomBtnCont'");
    target.ivQRCode = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.layoutQRCode = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.layoutQRCode, "field 'layoutQRCode'", FrameLayout.class);
    // btnShowBarCode and btnEmptyViewCreateContactCard get no field and are looked up only to
    // attach a handler. All four handlers call the same onClickListener, which has to tell the
    // buttons apart by the view passed in.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnShowBarCode, "method 'onClickListener'");
    viewRef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnEmptyViewCreateContactCard, "method 'onClickListener'");
    viewRef3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBusinessCardFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here before changing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarRight = null;
    target.tvMemberName = null;
    target.tvCardTitle = null;
    target.ivMember = null;
    target.mSwipeRefreshLayout = null;
    target.rvSharedCardContacts = null;
    target.llEmptyViewContactCard = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.btnShareMyBusinessCard = null;
    target.llBottomBtnCont = null;
    target.ivQRCode = null;
    target.layoutQRCode = null;

    // Clearing the listeners drops the views' references to the anonymous handlers, which capture
    // target.
    viewRef.setOnClickListener(null);
    viewRef = null;
    viewRef1.setOnClickListener(null);
    viewRef1 = null;
    viewRef2.setOnClickListener(null);
    viewRef2 = null;
    viewRef3.setOnClickListener(null);
    viewRef3 = null;
  }
}
