/*
 * Gives typed access to a layout of nine AppCompatImageButton children under a LinearLayout root.
 * A caller inflates the layout, or wraps an existing view with bind, and then works with each
 * button through its field. bind checks the nine ids in field order and throws on the first one it
 * cannot find. getRoot returns the LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityRichtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibImage;

  @NonNull
  public final AppCompatImageButton ibbold;

  @NonNull
  public final AppCompatImageButton ibbullet;

  @NonNull
  public final AppCompatImageButton ibitalic;

  @NonNull
  public final AppCompatImageButton iblink;

  @NonNull
  public final AppCompatImageButton ibnumbering;

  @NonNull
  public final AppCompatImageButton ibstrike;

  @NonNull
  public final AppCompatImageButton ibtextsize;

  @NonNull
  public final AppCompatImageButton ibunderline;

  /**
   * Private, so no instance exists with a null button; bind calls this only after all nine lookups
   * succeed.
   */
  private ActivityRichtextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibImage, @NonNull AppCompatImageButton ibbold,
      @NonNull AppCompatImageButton ibbullet, @NonNull AppCompatImageButton ibitalic,
      @NonNull AppCompatImageButton iblink, @NonNull AppCompatImageButton ibnumbering,
      @NonNull AppCompatImageButton ibstrike, @NonNull AppCompatImageButton ibtextsize,
      @NonNull AppCompatImageButton ibunderline) {
    this.rootView = rootView;
    this.ibImage = ibImage;
    this.ibbold = ibbold;
    this.ibbullet = ibbullet;
    this.ibitalic = ibitalic;
    this.iblink = iblink;
    this.ibnumbering = ibnumbering;
    this.ibstrike = ibstrike;
    this.ibtextsize = ibtextsize;
    this.ibunderline = ibunderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller must set layout
    // params when attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself when asked. The binding always wraps the
    // inflated root, and a null parent combined with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_richtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichtextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the throw, with id still holding the view that failed.
    // For example, if ibstrike is missing, the six buttons before it were found, and ibtextsize
    // and ibunderline are never searched.
    missingId: {
      // Resource names must match exactly, including case: this id is ibImage, while the other
      // eight are all lowercase.
      id = R.id.ibImage;
      AppCompatImageButton ibImage = ViewBindings.findChildViewById(rootView, id);
      if (ibImage == null) {
        break missingId;
      }

      id = R.id.ibbold;
      AppCompatImageButton ibbold = ViewBindings.findChildViewById(rootView, id);
      if (ibbold == null) {
        break missingId;
      }

      id = R.id.ibbullet;
      AppCompatImageButton ibbullet = ViewBindings.findChildViewById(rootView, id);
      if (ibbullet == null) {
        break missingId;
      }

      id = R.id.ibitalic;
      AppCompatImageButton ibitalic = ViewBindings.findChildViewById(rootView, id);
      if (ibitalic == null) {
        break missingId;
      }

      id = R.id.iblink;
      AppCompatImageButton iblink = ViewBindings.findChildViewById(rootView, id);
      if (iblink == null) {
        break missingId;
      }

      id = R.id.ibnumbering;
      AppCompatImageButton ibnumbering = ViewBindings.findChildViewById(rootView, id);
      if (ibnumbering == null) {
        break missingId;
      }

      id = R.id.ibstrike;
      AppCompatImageButton ibstrike = ViewBindings.findChildViewById(rootView, id);
      if (ibstrike == null) {
        break missingId;
      }

      id = R.id.ibtextsize;
      AppCompatImageButton ibtextsize = ViewBindings.findChildViewById(rootView, id);
      if (ibtextsize == null) {
        break missingId;
      }

      id = R.id.ibunderline;
      AppCompatImageButton ibunderline = ViewBindings.findChildViewById(rootView, id);
      if (ibunderline == null) {
        break missingId;
      }

      // Reached only after all nine buttons are found. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new ActivityRichtextBinding((LinearLayout) rootView, ibImage, ibbold, ibbullet,
          ibitalic, iblink, ibnumbering, ibstrike, ibtextsize, ibunderline);
    }
    // Converts the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
