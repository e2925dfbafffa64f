/*
 * Binds the text-message layout, a LinearLayout root with eleven required children: the message
 * text plus the views of a link preview, including a title, description, URL, image, video icon,
 * loading bar and close button. Both inflate overloads finish in bind, and bind can also wrap an
 * existing view. bind resolves all eleven IDs in a fixed order and builds the binding through the
 * private constructor only when every lookup succeeds. It throws at the first ID it cannot find,
 * so an instance never has a null field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutChatMessageTypeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final FrameLayout flLinkPreview;

  @NonNull
  public final ImageButton ibCloseLinkPreview;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout llPreviewContent;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  /**
   * Typed as AppCompatTextView, as are tvPreviewTitle and tvUrl, while tvMessage is a plain
   * TextView. Each layout element must match its declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPreviewTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by field name.
   */
  private LayoutChatMessageTypeTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImageCont, @NonNull FrameLayout flLinkPreview,
      @NonNull ImageButton ibCloseLinkPreview, @NonNull RoundedImageView ivPreview,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout llPreviewContent,
      @NonNull ProgressBar pbPreviewLoading, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvMessage, @NonNull AppCompatTextView tvPreviewTitle,
      @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.flImageCont = flImageCont;
    this.flLinkPreview = flLinkPreview;
    this.ibCloseLinkPreview = ibCloseLinkPreview;
    this.ivPreview = ivPreview;
    this.ivVideoIcon = ivVideoIcon;
    this.llPreviewContent = llPreviewContent;
    this.pbPreviewLoading = pbPreviewLoading;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout parameters can come from it while the inflated
    // root is what comes back.
    View root = inflater.inflate(R.layout.layout_chat_message_type_text, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageTypeTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Most IDs here are snake_case, for example fl_image_cont for flImageCont, while tvMessage
      // keeps a camelCase ID. The field names are camelCase either way.
      id = R.id.fl_image_cont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.fl_link_preview;
      FrameLayout flLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (flLinkPreview == null) {
        break missingId;
      }

      id = R.id.ib_close_link_preview;
      ImageButton ibCloseLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseLinkPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.ll_preview_content;
      LinearLayout llPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewContent == null) {
        break missingId;
      }

      id = R.id.pb_preview_loading;
      ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewLoading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The message text is checked only after the seven preview views above, so a layout missing
      // both a preview view and tvMessage reports the preview view.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      AppCompatTextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutChatMessageTypeTextBinding((LinearLayout) rootView, flImageCont,
          flLinkPreview, ibCloseLinkPreview, ivPreview, ivVideoIcon, llPreviewContent,
          pbPreviewLoading, tvDesc, tvMessage, tvPreviewTitle, tvUrl);
    }
    // For example, if every lookup up to tv_desc succeeds but tvMessage fails, id holds
    // R.id.tvMessage, and tv_preview_title and tv_url are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
