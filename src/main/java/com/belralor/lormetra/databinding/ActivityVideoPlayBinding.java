/*
 * Binds the video play layout: inflate builds R.layout.activity_video_play and bind finds ibBack,
 * ibShare, the layoutHeader LinearLayout and an ExoPlayer PlayerView under a ConstraintLayout
 * root. Lookups run in that order and the first absent id stops bind with an exception naming it,
 * so a returned binding has all four views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Typed as AppCompatImageButton while ibBack is a plain ImageButton, so the ibShare lookup
   * throws ClassCastException if the layout holds a plain ImageButton under that id.
   */
  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final PlayerView videoPlay;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull AppCompatImageButton ibShare,
      @NonNull LinearLayout layoutHeader, @NonNull PlayerView videoPlay) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.layoutHeader = layoutHeader;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // Any failed check breaks here to the throw with id still set to that lookup's id.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibShare;
      AppCompatImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      PlayerView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four views are found.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, ibBack, ibShare,
          layoutHeader, videoPlay);
    }
    // getResourceName turns the failed id into its package:type/entry name, naming the videoPlay
    // id if only the player view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
