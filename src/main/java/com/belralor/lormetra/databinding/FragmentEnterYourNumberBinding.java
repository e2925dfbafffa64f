/*
 * Wraps the fragment_enter_your_number layout in a holder of typed references to its views.
 * Callers either use an inflate method, which inflates the layout and passes the root to bind, or
 * call bind directly on a view that is already inflated. bind looks up each child by id once, so
 * later code reads fields instead of searching the view tree. The root LinearLayout is also
 * exposed as llParent, so getRoot and llParent return the same object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentEnterYourNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etCountry;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etPickCountry;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the root: bind gets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvHeading;

  private FragmentEnterYourNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etCountry,
      @NonNull AppCompatEditText etMobileNumber, @NonNull AppCompatEditText etPickCountry,
      @NonNull ImageView imageView, @NonNull LinearLayout llParent,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCountry = etCountry;
    this.etMobileNumber = etMobileNumber;
    this.etPickCountry = etPickCountry;
    this.imageView = imageView;
    this.llParent = llParent;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterYourNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes have no parent
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterYourNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so the parent only
    // supplies LayoutParams. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_enter_your_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterYourNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the failing resource id,
    // so the code after the block can name it. The lookup order decides which id is reported. If
    // both btnNext and tvHeading are absent, btnNext is named.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCountry;
      AppCompatEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPickCountry;
      AppCompatEditText etPickCountry = ViewBindings.findChildViewById(rootView, id);
      if (etPickCountry == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Plain cast with no null check, so this step never breaks out of the block.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new FragmentEnterYourNumberBinding((LinearLayout) rootView, btnNext, etCountry,
          etMobileNumber, etPickCountry, imageView, llParent, tvHeading);
    }
    // Reached only through a break. getResourceName turns the int id into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
