/*
 * Wraps a linked-system row whose root is a CardView and exposes its name, email, icons and option
 * button as typed fields. Both inflate overloads pass the new tree to bind, which casts the root,
 * looks up six children in a fixed order and throws on the first one that is missing. The root is
 * stored twice, once as the private root and once as cardViewAttachmentsAll, so both fields always
 * refer to the same card.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllLinkedSystemsSingleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself, not a child, so it needs no id and can never be reported as missing.
   */
  @NonNull
  public final CardView cardViewAttachmentsAll;

  @NonNull
  public final TextView connectSystem;

  @NonNull
  public final ImageView connectedBar;

  @NonNull
  public final ImageView connectedIcon;

  /**
   * Typed as AppCompatTextView, so a view of another type under this id fails the cast in bind
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView connectedSystemEmailTv;

  @NonNull
  public final TextView connectedSystemName;

  @NonNull
  public final ImageView moreOptions;

  private AllLinkedSystemsSingleRowBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewAttachmentsAll, @NonNull TextView connectSystem,
      @NonNull ImageView connectedBar, @NonNull ImageView connectedIcon,
      @NonNull AppCompatTextView connectedSystemEmailTv, @NonNull TextView connectedSystemName,
      @NonNull ImageView moreOptions) {
    this.rootView = rootView;
    this.cardViewAttachmentsAll = cardViewAttachmentsAll;
    this.connectSystem = connectSystem;
    this.connectedBar = connectedBar;
    this.connectedIcon = connectedIcon;
    this.connectedSystemEmailTv = connectedSystemEmailTv;
    this.connectedSystemName = connectedSystemName;
    this.moreOptions = moreOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllLinkedSystemsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllLinkedSystemsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params and the result is the
    // row, not the parent.
    View root = inflater.inflate(R.layout.all_linked_systems_single_row, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllLinkedSystemsSingleRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-CardView root fails with ClassCastException
      // before any id is checked.
      CardView cardViewAttachmentsAll = (CardView) rootView;

      // The lookup order decides the reported id: if connect_system and more_options are both
      // absent, only connect_system is named.
      id = R.id.connect_system;
      TextView connectSystem = ViewBindings.findChildViewById(rootView, id);
      if (connectSystem == null) {
        break missingId;
      }

      id = R.id.connected_bar;
      ImageView connectedBar = ViewBindings.findChildViewById(rootView, id);
      if (connectedBar == null) {
        break missingId;
      }

      id = R.id.connected_icon;
      ImageView connectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectedIcon == null) {
        break missingId;
      }

      id = R.id.connected_system_email_tv;
      AppCompatTextView connectedSystemEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (connectedSystemEmailTv == null) {
        break missingId;
      }

      id = R.id.connected_system_name;
      TextView connectedSystemName = ViewBindings.findChildViewById(rootView, id);
      if (connectedSystemName == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // The root is passed as both the private root and cardViewAttachmentsAll.
      return new AllLinkedSystemsSingleRowBinding((CardView) rootView, cardViewAttachmentsAll,
          connectSystem, connectedBar, connectedIcon, connectedSystemEmailTv, connectedSystemName,
          moreOptions);
    }
    // Only reachable through a break, so id is always assigned here and names the first lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
