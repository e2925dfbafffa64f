/*
 * Binds the adaptive-card layout, which exposes no child views and so holds only its LinearLayout
 * root. inflate creates the view and passes it to bind, which checks the root for null and wraps
 * it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class LayoutChatMessageTypeAdaptiveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChatMessageTypeAdaptiveCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageTypeAdaptiveCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageTypeAdaptiveCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_chat_message_type_adaptive_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageTypeAdaptiveCardBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case reported by name. A root that is
    // not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChatMessageTypeAdaptiveCardBinding((LinearLayout) rootView);
  }
}
