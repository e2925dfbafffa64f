/*
 * Binds a row for a connected calendar entry. inflate builds the row from its layout, and bind
 * collects five child views by ID plus the root itself. The root is a CardView and is exposed
 * twice, through getRoot and through cardViewAttachmentsAll, which bind takes directly from
 * rootView instead of searching for it. As with the other lookups, the first child ID that is not
 * found ends bind with a NullPointerException naming that ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class AllConnectedCalendarsSingleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnImportCalendarMs;

  /**
   * Same object as rootView, assigned directly in bind.
   */
  @NonNull
  public final CardView cardViewAttachmentsAll;

  @NonNull
  public final AppCompatTextView connectedCalendarEmailTextView;

  @NonNull
  public final TextView connectedCalendarTextView;

  @NonNull
  public final ImageView ivAccountLinkedStatusMs;

  @NonNull
  public final ImageView viewDelete;

  private AllConnectedCalendarsSingleRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnImportCalendarMs, @NonNull CardView cardViewAttachmentsAll,
      @NonNull AppCompatTextView connectedCalendarEmailTextView,
      @NonNull TextView connectedCalendarTextView, @NonNull ImageView ivAccountLinkedStatusMs,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.btnImportCalendarMs = btnImportCalendarMs;
    this.cardViewAttachmentsAll = cardViewAttachmentsAll;
    this.connectedCalendarEmailTextView = connectedCalendarEmailTextView;
    this.connectedCalendarTextView = connectedCalendarTextView;
    this.ivAccountLinkedStatusMs = ivAccountLinkedStatusMs;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllConnectedCalendarsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllConnectedCalendarsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated CardView as the return value, while a given parent still supplies
    // its layout params type.
    View root = inflater.inflate(R.layout.all_connected_calendars_single_row, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllConnectedCalendarsSingleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.btnImportCalendarMs;
      LinearLayout btnImportCalendarMs = ViewBindings.findChildViewById(rootView, id);
      if (btnImportCalendarMs == null) {
        break missingId;
      }

      // Not looked up by ID. The root itself serves as this card, so this step can never break,
      // and id still holds R.id.btnImportCalendarMs at this point.
      CardView cardViewAttachmentsAll = (CardView) rootView;

      id = R.id.connected_calendar_email_text_view;
      AppCompatTextView connectedCalendarEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectedCalendarEmailTextView == null) {
        break missingId;
      }

      id = R.id.connected_calendar_text_view;
      TextView connectedCalendarTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectedCalendarTextView == null) {
        break missingId;
      }

      id = R.id.ivAccountLinkedStatusMs;
      ImageView ivAccountLinkedStatusMs = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLinkedStatusMs == null) {
        break missingId;
      }

      // view_delete is looked up last. If it alone is missing, the message names view_delete after
      // four successful lookups.
      id = R.id.view_delete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The rootView and cardViewAttachmentsAll arguments refer to the same CardView. A
      // non-CardView root would already have failed at the cast above.
      return new AllConnectedCalendarsSingleRowBinding((CardView) rootView, btnImportCalendarMs,
          cardViewAttachmentsAll, connectedCalendarEmailTextView, connectedCalendarTextView,
          ivAccountLinkedStatusMs, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
