package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowCustomizingLandingPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView editBusinessCard;

  @NonNull
  public final LinearLayout homeparentlayout;

  @NonNull
  public final AppCompatTextView tvHomeTopicName;

  private RowCustomizingLandingPageBinding(@NonNull CardView rootView,
      @NonNull CardView editBusinessCard, @NonNull LinearLayout homeparentlayout,
      @NonNull AppCompatTextView tvHomeTopicName) {
    this.rootView = rootView;
    this.editBusinessCard = editBusinessCard;
    this.homeparentlayout = homeparentlayout;
    this.tvHomeTopicName = tvHomeTopicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static RowCustomizingLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowCustomizingLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_customizing_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowCustomizingLandingPageBinding bind(@NonNull View rootView) {
    // The root card is also exposed as editBusinessCard, so both fields hold the same object. A
    // root that is not a CardView throws ClassCastException before any child is looked up.
    CardView editBusinessCard = (CardView) rootView;

    int id;
    // Each required child is looked up in turn. The first one missing sets id and breaks out to
    // the throw below, so later children are never checked.
    missingId: {
      LinearLayout homeparentlayout = ViewBindings.findChildViewById(rootView, R.id.homeparentlayout);
      if (homeparentlayout == null) {
        id = R.id.homeparentlayout;
        break missingId;
      }

      AppCompatTextView tvHomeTopicName = ViewBindings.findChildViewById(rootView, R.id.tvHomeTopicName);
      if (tvHomeTopicName == null) {
        id = R.id.tvHomeTopicName;
        break missingId;
      }

      return new RowCustomizingLandingPageBinding((CardView) rootView, editBusinessCard,
          homeparentlayout, tvHomeTopicName);
    }
    // The resource name goes into the message, not the raw integer, so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
