/*
 * Inflates the dialog_fragment_provide_work_email layout and binds three of its children, a close
 * button, a header container and a subtitle text view, under a LinearLayoutCompat root. Both
 * inflate overloads funnel into bind, the only place the private constructor is called. bind
 * throws a NullPointerException naming the first child it cannot find, so any returned binding has
 * all three fields set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class DialogFragmentProvideWorkEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final LinearLayoutCompat llTitleHeader;

  @NonNull
  public final AppCompatTextView tvHeaderSubTitle;

  /**
   * Only bind calls this, and only once every child lookup has returned a view.
   */
  private DialogFragmentProvideWorkEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull LinearLayoutCompat llTitleHeader,
      @NonNull AppCompatTextView tvHeaderSubTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llTitleHeader = llTitleHeader;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
  }

  /**
   * The covariant return type gives callers the LinearLayoutCompat root directly.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProvideWorkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProvideWorkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added by addView only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_provide_work_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProvideWorkEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null; with btnClose found but llTitleHeader absent, id is
    // R.id.llTitleHeader and tvHeaderSubTitle is never looked up.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayoutCompat llTitleHeader = ViewBindings.findChildViewById(rootView, R.id.llTitleHeader);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubTitle;
      AppCompatTextView tvHeaderSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvHeaderSubTitle);
      if (tvHeaderSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogFragmentProvideWorkEmailBinding((LinearLayoutCompat) rootView, btnClose,
          llTitleHeader, tvHeaderSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
