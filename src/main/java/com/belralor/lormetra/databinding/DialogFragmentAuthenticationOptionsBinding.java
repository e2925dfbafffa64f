/*
 * Binds the five child views of the dialog_fragment_authentication_options layout, whose root is a
 * LinearLayout, to final fields. inflate produces the root and calls bind. bind resolves each id
 * in turn and throws on the first absent view, so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class DialogFragmentAuthenticationOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateNewAccount;

  @NonNull
  public final AppCompatButton btnSignInWithIdenedi;

  /**
   * Declared as AppCompatTextView, not as a button. The view with this id must be assignable to
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView tvHeading;

  private DialogFragmentAuthenticationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreateNewAccount,
      @NonNull AppCompatButton btnSignInWithIdenedi, @NonNull AppCompatTextView btnSkip,
      @NonNull ImageView imageView, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.btnCreateNewAccount = btnCreateNewAccount;
    this.btnSignInWithIdenedi = btnSignInWithIdenedi;
    this.btnSkip = btnSkip;
    this.imageView = imageView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAuthenticationOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAuthenticationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts. Attaching
    // by hand afterward requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_authentication_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAuthenticationOptionsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw. The five lookups run in the order
    // shown, so only the first missing view is reported.
    missingId: {
      id = R.id.btnCreateNewAccount;
      AppCompatButton btnCreateNewAccount = ViewBindings.findChildViewById(rootView, R.id.btnCreateNewAccount);
      if (btnCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.btnSignInWithIdenedi;
      AppCompatButton btnSignInWithIdenedi = ViewBindings.findChildViewById(rootView, R.id.btnSignInWithIdenedi);
      if (btnSignInWithIdenedi == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, R.id.btnSkip);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogFragmentAuthenticationOptionsBinding((LinearLayout) rootView,
          btnCreateNewAccount, btnSignInWithIdenedi, btnSkip, imageView, tvHeading);
    }
    // The id is turned into its resource name for the message; for example, a missing imageView
    // gives a name ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
