/*
 * Binds a SocialShareMessageComposerDialogFragment to its layout. The two buttons are stored on
 * the fragment and also send their clicks to its onClick, while ten further views, mostly for a
 * message editor and a link preview, are only stored as fields. unbind nulls all twelve fields and
 * detaches both listeners, after which the fragment must not touch those views.
 */
package com.belralor.lormetra.features.main.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SocialShareMessageComposerDialogFragment_ViewBinding implements Unbinder {
  private SocialShareMessageComposerDialogFragment target;

  private View view2131361851;

  private View view2131361853;

  public SocialShareMessageComposerDialogFragment_ViewBinding(
      final SocialShareMessageComposerDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles: the same view becomes the Button field and gets the click
    // listener, and the description string names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    // castView throws if the view with this id is not a Button.
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131361851 = view;
    // Both buttons share the fragment's onClick, which has to branch on the id of the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClick'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings follow; each one is required, so a missing id or a mismatched widget
    // type throws during construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etShortMessage = Utils.findRequiredViewAsType(source, R.id.etShortMessage, "field 'etShortMessage'", EditText.class);
    target.llTwitterCounterView = Utils.findRequiredViewAsType(source, R.id.llTwitterCounterView, "field 'llTwitterCounterView'", LinearLayout.class);
    target.tvMessageCounter = Utils.findRequiredViewAsType(source, R.id.tvMessageCounter, "field 'tvMessageCounter'", TextView.class);
    // From here the field names differ from the layout ids (fl_link_preview becomes
    // flMetaDataPreviewCont, and so on), so renaming either side means updating this mapping.
    target.flMetaDataPreviewCont = Utils.findRequiredViewAsType(source, R.id.fl_link_preview, "field 'flMetaDataPreviewCont'", FrameLayout.class);
    target.pbMetaDataLoading = Utils.findRequiredViewAsType(source, R.id.pb_preview_loading, "field 'pbMetaDataLoading'", ProgressBar.class);
    target.llMetaDataContent = Utils.findRequiredViewAsType(source, R.id.ll_preview_content, "field 'llMetaDataContent'", LinearLayout.class);
    target.ivMetaDataImage = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivMetaDataImage'", ImageView.class);
    target.tvMetaDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_title, "field 'tvMetaDataTitle'", TextView.class);
    target.tvMetaDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvMetaDataDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialShareMessageComposerDialogFragment target = this.target;
    // Clearing this.target before resetting the fields marks the binding spent, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnPost = null;
    target.tvTitle = null;
    target.etShortMessage = null;
    target.llTwitterCounterView = null;
    target.tvMessageCounter = null;
    target.flMetaDataPreviewCont = null;
    target.pbMetaDataLoading = null;
    target.llMetaDataContent = null;
    target.ivMetaDataImage = null;
    target.tvMetaDataTitle = null;
    target.tvMetaDataDesc = null;

    // The clickable views are kept in their own fields because the listener has to be removed from
    // each View itself after the fragment's references are cleared.
    view2131361851.setOnClickListener(null);
    view2131361851 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}
