/*
 * Binds the item_resume_upload_file layout to typed view fields. Either inflate overload inflates
 * the layout and passes its root to bind. bind finds six child views by id, in a fixed order, and
 * hands them with the root to the private constructor. A missing view makes bind throw rather than
 * return a partial binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemResumeUploadFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar pbPercentage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvFileName;

  private ItemResumeUploadFileBinding(@NonNull CardView rootView, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout3, @NonNull ProgressBar pbPercentage,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.linearLayout3 = linearLayout3;
    this.pbPercentage = pbPercentage;
    this.tvCancel = tvCancel;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still shapes the root's layout params. When attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeUploadFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. If
    // tvCancel is absent, id holds R.id.tvCancel and the last two lookups never run.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pbPercentage;
      ProgressBar pbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbPercentage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemResumeUploadFileBinding((CardView) rootView, imageView4, linearLayout3,
          pbPercentage, tvCancel, tvCurrentProgress, tvFileName);
    }
    // Reached only by a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
