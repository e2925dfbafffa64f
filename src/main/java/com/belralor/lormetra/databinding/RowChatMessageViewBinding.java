/*
 * Binds the row_chat_message_view layout, a LinearLayout root with plain child views and six
 * included sub-layouts, each exposed as its own binding object rather than as a raw view. bind
 * looks up every child by id in a fixed order. For an included layout it finds the include's root
 * view and passes it straight to that layout's own bind, so each nested binding is built before
 * the next lookup begins. The first missing view ends the process with an exception; only a
 * complete tree yields a binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowChatMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flMessageContentView;

  @NonNull
  public final RoundedImageView ivReceiverIImage;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Built by passing the include's root view to LayoutChatMessageTypeAdaptiveCardBinding.bind, so
   * the views inside that sub-layout are reached through this object's fields.
   */
  @NonNull
  public final LayoutChatMessageTypeAdaptiveCardBinding llChatMessageTypeAdaptiveCardView;

  @NonNull
  public final LayoutChatMessageTypeAudioBinding llChatMessageTypeAudioView;

  @NonNull
  public final LayoutChatMessageTypeFileBinding llChatMessageTypeFileView;

  @NonNull
  public final LayoutChatMessageTypeImageBinding llChatMessageTypeImageView;

  @NonNull
  public final LayoutChatMessageTypeTextBinding llChatMessageTypeTextView;

  @NonNull
  public final LinearLayout llMessageRow;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LayoutChatMessageQuotedViewBinding llQuotedMessageView;

  /**
   * Refers to the same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout llparentlayout;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvGroupReceiverName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes sixteen arguments in the same order bind passes them; six of them are binding objects
   * for sub-layouts and the rest are views.
   */
  private RowChatMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flMessageContentView, @NonNull RoundedImageView ivReceiverIImage,
      @NonNull ImageView ivSelected,
      @NonNull LayoutChatMessageTypeAdaptiveCardBinding llChatMessageTypeAdaptiveCardView,
      @NonNull LayoutChatMessageTypeAudioBinding llChatMessageTypeAudioView,
      @NonNull LayoutChatMessageTypeFileBinding llChatMessageTypeFileView,
      @NonNull LayoutChatMessageTypeImageBinding llChatMessageTypeImageView,
      @NonNull LayoutChatMessageTypeTextBinding llChatMessageTypeTextView,
      @NonNull LinearLayout llMessageRow, @NonNull LinearLayout llParentView,
      @NonNull LayoutChatMessageQuotedViewBinding llQuotedMessageView,
      @NonNull LinearLayout llparentlayout, @NonNull TextView tvDateHeader,
      @NonNull TextView tvGroupReceiverName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flMessageContentView = flMessageContentView;
    this.ivReceiverIImage = ivReceiverIImage;
    this.ivSelected = ivSelected;
    this.llChatMessageTypeAdaptiveCardView = llChatMessageTypeAdaptiveCardView;
    this.llChatMessageTypeAudioView = llChatMessageTypeAudioView;
    this.llChatMessageTypeFileView = llChatMessageTypeFileView;
    this.llChatMessageTypeImageView = llChatMessageTypeImageView;
    this.llChatMessageTypeTextView = llChatMessageTypeTextView;
    this.llMessageRow = llMessageRow;
    this.llParentView = llParentView;
    this.llQuotedMessageView = llQuotedMessageView;
    this.llparentlayout = llparentlayout;
    this.tvDateHeader = tvDateHeader;
    this.tvGroupReceiverName = tvGroupReceiverName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent supplying layout parameters, then added to parent
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static RowChatMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so on a break it names the failing view. For example,
    // if ivSelected is missing, flMessageContentView and ivReceiverIImage are found first and the
    // message names ivSelected.
    missingId: {
      id = R.id.flMessageContentView;
      LinearLayout flMessageContentView = ViewBindings.findChildViewById(rootView, id);
      if (flMessageContentView == null) {
        break missingId;
      }

      id = R.id.ivReceiverIImage;
      RoundedImageView ivReceiverIImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverIImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View and gets its type only from the nested
      // binding's bind.
      id = R.id.llChatMessageTypeAdaptiveCardView;
      View llChatMessageTypeAdaptiveCardView = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageTypeAdaptiveCardView == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates straight out of this method, because it lies
      // outside the break-and-report path; the lookups after it then never run.
      LayoutChatMessageTypeAdaptiveCardBinding binding_llChatMessageTypeAdaptiveCardView = LayoutChatMessageTypeAdaptiveCardBinding.bind(llChatMessageTypeAdaptiveCardView);

      id = R.id.llChatMessageTypeAudioView;
      View llChatMessageTypeAudioView = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageTypeAudioView == null) {
        break missingId;
      }
      LayoutChatMessageTypeAudioBinding binding_llChatMessageTypeAudioView = LayoutChatMessageTypeAudioBinding.bind(llChatMessageTypeAudioView);

      id = R.id.llChatMessageTypeFileView;
      View llChatMessageTypeFileView = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageTypeFileView == null) {
        break missingId;
      }
      LayoutChatMessageTypeFileBinding binding_llChatMessageTypeFileView = LayoutChatMessageTypeFileBinding.bind(llChatMessageTypeFileView);

      id = R.id.llChatMessageTypeImageView;
      View llChatMessageTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageTypeImageView == null) {
        break missingId;
      }
      LayoutChatMessageTypeImageBinding binding_llChatMessageTypeImageView = LayoutChatMessageTypeImageBinding.bind(llChatMessageTypeImageView);

      id = R.id.llChatMessageTypeTextView;
      View llChatMessageTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageTypeTextView == null) {
        break missingId;
      }
      LayoutChatMessageTypeTextBinding binding_llChatMessageTypeTextView = LayoutChatMessageTypeTextBinding.bind(llChatMessageTypeTextView);

      id = R.id.llMessageRow;
      LinearLayout llMessageRow = ViewBindings.findChildViewById(rootView, id);
      if (llMessageRow == null) {
        break missingId;
      }

      id = R.id.llParentView;
      LinearLayout llParentView = ViewBindings.findChildViewById(rootView, id);
      if (llParentView == null) {
        break missingId;
      }

      // The quoted-message include is bound the same way as the five type sub-layouts, so its
      // failures also bypass the message built below.
      id = R.id.llQuotedMessageView;
      View llQuotedMessageView = ViewBindings.findChildViewById(rootView, id);
      if (llQuotedMessageView == null) {
        break missingId;
      }
      LayoutChatMessageQuotedViewBinding binding_llQuotedMessageView = LayoutChatMessageQuotedViewBinding.bind(llQuotedMessageView);

      // Needs no id or null check because it is the root itself; placed between lookups, it leaves
      // id unchanged.
      LinearLayout llparentlayout = (LinearLayout) rootView;

      id = R.id.tvDateHeader;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvGroupReceiverName;
      TextView tvGroupReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupReceiverName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order; the first argument
      // and llparentlayout are the same root object.
      return new RowChatMessageViewBinding((LinearLayout) rootView, flMessageContentView,
          ivReceiverIImage, ivSelected, binding_llChatMessageTypeAdaptiveCardView,
          binding_llChatMessageTypeAudioView, binding_llChatMessageTypeFileView,
          binding_llChatMessageTypeImageView, binding_llChatMessageTypeTextView, llMessageRow,
          llParentView, binding_llQuotedMessageView, llparentlayout, tvDateHeader,
          tvGroupReceiverName, tvTime);
    }
    // Reached only by a break from a lookup in this method, never from failures in the nested bind
    // calls. getResourceName yields a name ending in, for instance, ":id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
