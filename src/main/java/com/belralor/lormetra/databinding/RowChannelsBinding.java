/*
 * Binds the row_channels layout: a LinearLayout root with an options ImageButton, a channel image
 * and three text views for count, title and url. Instances come only from bind, called directly or
 * through inflate. bind searches for the five children in a fixed order and either returns a
 * binding holding all of them or throws on the first one it cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatTextView tvChannelsCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  private RowChannelsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibOptions,
      @NonNull AppCompatImageView ivChannel, @NonNull AppCompatTextView tvChannelsCount,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.ivChannel = ivChannel;
    this.tvChannelsCount = tvChannelsCount;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument form above calls this with no parent and no attaching, so no parent supplies
   * layout parameters to the root.
   */
  @NonNull
  public static RowChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ibOptions, ivChannel, tvChannelsCount, tvTitle, tvUrl. If tvTitle
    // and tvUrl are both absent, the exception names only tvTitle, because the block is left at
    // the first null.
    missingId: {
      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.tvChannelsCount;
      AppCompatTextView tvChannelsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; a root that is not a LinearLayout fails
      // the cast here with ClassCastException.
      return new RowChannelsBinding((LinearLayout) rootView, ibOptions, ivChannel, tvChannelsCount,
          tvTitle, tvUrl);
    }
    // getResourceName gives package, type and entry, for instance ending in ":id/tvUrl", and that
    // name is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
