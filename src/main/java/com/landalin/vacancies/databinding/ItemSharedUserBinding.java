/*
 * Binds the item_shared_user layout, a ConstraintLayout holding a remove button, a user image and
 * two text views, to typed fields. The inflate overloads build the tree and call bind. bind finds
 * the four children by id in order and returns a binding only when all exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemSharedUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the type bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final CustomTextview tvInterviewerName;

  @NonNull
  public final CustomTextview tvPosition;

  private ItemSharedUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRemove,
      @NonNull ImageView ivUserImage, @NonNull CustomTextview tvInterviewerName,
      @NonNull CustomTextview tvPosition) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivUserImage = ivUserImage;
    this.tvInterviewerName = tvInterviewerName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attachToRoot is false. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shared_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: btn_remove is checked first, so a tree missing both btn_remove
    // and tv_position reports btn_remove.
    missingId: {
      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_interviewer_name;
      // Both text lookups are typed CustomTextview; a plain TextView under these ids fails the
      // assignment with ClassCastException.
      CustomTextview tvInterviewerName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewerName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      CustomTextview tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSharedUserBinding((ConstraintLayout) rootView, btnRemove, ivUserImage,
          tvInterviewerName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
