/*
 * Wraps the event_attachment_item_view layout, whose only required child is the attachment_link
 * text view. inflate builds the tree and bind finds that child; the root must be a LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class EventAttachmentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView attachmentLink;

  private EventAttachmentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView attachmentLink) {
    this.rootView = rootView;
    this.attachmentLink = attachmentLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAttachmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAttachmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, so the inflater uses parent only for layout params.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.event_attachment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAttachmentItemViewBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.attachment_link;
      AppCompatTextView attachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EventAttachmentItemViewBinding((LinearLayout) rootView, attachmentLink);
    }
    // Reached only when attachment_link is absent, so id here is always R.id.attachment_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
