/*
 * Binds the dialog_fragment_code_by_email layout, whose root is a NestedScrollView, to eight
 * public final fields, including a TextInputLayout (ipcode) and the TextInputEditText etcode. Both
 * inflate overloads funnel into bind, and bind either finds every view or throws, naming the first
 * id it could not find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Created only by bind through the private constructor, so each field is set once and is never
 * null.
 */
public final class DialogFragmentCodeByEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btdone;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TextInputEditText etcode;

  @NonNull
  public final TextInputLayout ipcode;

  @NonNull
  public final LinearLayoutCompat llCodeContent;

  @NonNull
  public final LinearLayoutCompat llTitleHeader;

  @NonNull
  public final AppCompatTextView tvHeaderSubTitle;

  private DialogFragmentCodeByEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btdone, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageButton btnClose, @NonNull TextInputEditText etcode,
      @NonNull TextInputLayout ipcode, @NonNull LinearLayoutCompat llCodeContent,
      @NonNull LinearLayoutCompat llTitleHeader, @NonNull AppCompatTextView tvHeaderSubTitle) {
    this.rootView = rootView;
    this.btdone = btdone;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.etcode = etcode;
    this.ipcode = ipcode;
    this.llCodeContent = llCodeContent;
    this.llTitleHeader = llTitleHeader;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller places the returned root and gets no
   * LayoutParams derived from the root's XML layout_ attributes.
   */
  @NonNull
  public static DialogFragmentCodeByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCodeByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent only supplies LayoutParams here, and
    // when attachToParent is true a non-null parent is required for the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_fragment_code_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so a missing-view failure leaves it
    // attached.
    return bind(root);
  }

  /**
   * Fetches the eight views in declaration order and stops at the first one that is missing.
   */
  @NonNull
  public static DialogFragmentCodeByEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the failed lookup, so the
    // error below reports exactly that view. For example, a layout without etcode fails with id
    // equal to R.id.etcode even if ipcode is missing too.
    missingId: {
      id = R.id.btdone;
      AppCompatButton btdone = ViewBindings.findChildViewById(rootView, id);
      if (btdone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etcode;
      TextInputEditText etcode = ViewBindings.findChildViewById(rootView, id);
      if (etcode == null) {
        break missingId;
      }

      id = R.id.ipcode;
      TextInputLayout ipcode = ViewBindings.findChildViewById(rootView, id);
      if (ipcode == null) {
        break missingId;
      }

      id = R.id.llCodeContent;
      LinearLayoutCompat llCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llCodeContent == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayoutCompat llTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubTitle;
      AppCompatTextView tvHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView. Any other root type makes bind
      // throw ClassCastException after all lookups have passed.
      return new DialogFragmentCodeByEmailBinding((NestedScrollView) rootView, btdone, btnCancel,
          btnClose, etcode, ipcode, llCodeContent, llTitleHeader, tvHeaderSubTitle);
    }
    // The id is resolved to its resource name only on this failure path, and that name ends up in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
