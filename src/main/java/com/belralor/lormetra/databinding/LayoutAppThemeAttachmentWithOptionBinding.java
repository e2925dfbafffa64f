/*
 * Binds a file-attachment row layout, exposing an options image button, two text views and the
 * root LinearLayout, which is also stored as llAttachedFileView. inflate hands the new view to
 * bind, which looks up three children by id and throws a NullPointerException naming the first
 * absent one. As a result, the private constructor only ever receives non-null references.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutAppThemeAttachmentWithOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  /**
   * Same object as the root: bind assigns rootView here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout llAttachedFileView;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileTypeAndSize;

  private LayoutAppThemeAttachmentWithOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibOptions, @NonNull LinearLayout llAttachedFileView,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvFileTypeAndSize) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.llAttachedFileView = llAttachedFileView;
    this.tvFileName = tvFileName;
    this.tvFileTypeAndSize = tvFileTypeAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppThemeAttachmentWithOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppThemeAttachmentWithOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the row's own root for bind; parent, if given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.layout_app_theme_attachment_with_option, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppThemeAttachmentWithOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If ibOptions is found but tvFileName is not, id holds R.id.tvFileName when the break exits,
    // and tvFileTypeAndSize is never looked up.
    missingId: {
      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      // Sets no id, so a failure here is a ClassCastException for a non-LinearLayout root, not the
      // missing-view error.
      LinearLayout llAttachedFileView = (LinearLayout) rootView;

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileTypeAndSize;
      AppCompatTextView tvFileTypeAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeAndSize == null) {
        break missingId;
      }

      return new LayoutAppThemeAttachmentWithOptionBinding((LinearLayout) rootView, ibOptions,
          llAttachedFileView, tvFileName, tvFileTypeAndSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
