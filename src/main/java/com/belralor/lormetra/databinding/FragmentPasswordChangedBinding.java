/*
 * Gives typed access to the views of the password-changed layout: a login button, an image and two
 * heading texts inside a ConstraintLayout root. inflate builds R.layout.fragment_password_changed
 * and passes the result to bind, and bind can also take an already inflated view. bind looks up
 * the four views by id in declaration order and constructs the instance only when each one is
 * present. If one is missing, it throws a NullPointerException that names the first id it failed
 * to find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentPasswordChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginNow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  private FragmentPasswordChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginNow, @NonNull ImageView imageView,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.btnLoginNow = btnLoginNow;
    this.imageView = imageView;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView below does the
    // attaching, so attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_password_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with imageView and tvHeading both
      // absent, the message names imageView.
      id = R.id.btnLoginNow;
      AppCompatButton btnLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException at
      // this cast.
      return new FragmentPasswordChangedBinding((ConstraintLayout) rootView, btnLoginNow, imageView,
          tvHeading, tvSubHeading);
    }
    // Only a break reaches this line, so id is the failed lookup, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
