/*
 * Binds the file-message layout, a LinearLayout root with six required children: a
 * CircularProgressBar, a frame, an image button, a progress bar and two text views. Inflating and
 * binding go through the same steps as for the voice-message layout: create the view, resolve each
 * child by ID in order, then construct. If any lookup fails, bind throws instead of returning, so
 * a binding that exists never holds a null field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public final class LayoutChatMessageTypeFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CircularProgressBar in the layout, since bind assigns the lookup result to this
   * type.
   */
  @NonNull
  public final CircularProgressBar cprDownloadingFile;

  @NonNull
  public final FrameLayout flFileImageBg;

  @NonNull
  public final ImageButton ivFile;

  @NonNull
  public final ProgressBar progressBarFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTypeAndSize;

  private LayoutChatMessageTypeFileBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar cprDownloadingFile, @NonNull FrameLayout flFileImageBg,
      @NonNull ImageButton ivFile, @NonNull ProgressBar progressBarFile,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTypeAndSize) {
    this.rootView = rootView;
    this.cprDownloadingFile = cprDownloadingFile;
    this.flFileImageBg = flFileImageBg;
    this.ivFile = ivFile;
    this.progressBarFile = progressBarFile;
    this.tvFileName = tvFileName;
    this.tvFileTypeAndSize = tvFileTypeAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageTypeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageTypeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; false keeps the inflated root as the
    // return value, and attaching is done by the explicit addView call.
    View root = inflater.inflate(R.layout.layout_chat_message_type_file, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageTypeFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The lookups run in this order: cpr_downloading_file, flFileImageBg, ivFile,
      // progress_bar_file, tvFileName, tvFileTypeAndSize. The first one that comes back null
      // decides which ID the error reports.
      id = R.id.cpr_downloading_file;
      CircularProgressBar cprDownloadingFile = ViewBindings.findChildViewById(rootView, id);
      if (cprDownloadingFile == null) {
        break missingId;
      }

      id = R.id.flFileImageBg;
      FrameLayout flFileImageBg = ViewBindings.findChildViewById(rootView, id);
      if (flFileImageBg == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageButton ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.progress_bar_file;
      ProgressBar progressBarFile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFile == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileTypeAndSize;
      TextView tvFileTypeAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeAndSize == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root in the layout; any other root throws
      // ClassCastException.
      return new LayoutChatMessageTypeFileBinding((LinearLayout) rootView, cprDownloadingFile,
          flFileImageBg, ivFile, progressBarFile, tvFileName, tvFileTypeAndSize);
    }
    // For example, if only tvFileTypeAndSize is absent, the first five lookups succeed, id ends as
    // R.id.tvFileTypeAndSize, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
