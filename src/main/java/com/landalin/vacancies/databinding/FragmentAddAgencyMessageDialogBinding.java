/*
 * Binds the five views of the fragment_add_agency_message_dialog layout, whose root is a CardView,
 * to typed fields. Both inflate methods end in bind, which finds each view by ID and either builds
 * the binding or throws if any view is missing.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentAddAgencyMessageDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomTextview txtMessage;

  @NonNull
  public final CustomTextview txtNotifyMessage;

  /**
   * Reached only from bind after all five lookups succeed, so no field is ever null.
   */
  private FragmentAddAgencyMessageDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnDone, @NonNull ImageView imageView4, @NonNull ImageView ivClose,
      @NonNull CustomTextview txtMessage, @NonNull CustomTextview txtNotifyMessage) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.txtMessage = txtMessage;
    this.txtNotifyMessage = txtNotifyMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView because bind casts the root to that class.
    return rootView;
  }

  @NonNull
  public static FragmentAddAgencyMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAgencyMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root, not the parent, is returned; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_add_agency_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAgencyMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves this block with id set to the missing view's ID; the lookups run in the
    // order shown, so the first missing one is reported.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The field txtMessage is found under the snake_case ID txt_message, and txtNotifyMessage
      // below under txt_notify_message.
      id = R.id.txt_message;
      CustomTextview txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_notify_message;
      CustomTextview txtNotifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CardView.
      return new FragmentAddAgencyMessageDialogBinding((CardView) rootView, btnDone, imageView4,
          ivClose, txtMessage, txtNotifyMessage);
    }
    // Converts the numeric ID into its "package:id/name" form, for example ending in id/ivClose
    // when only the close image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
