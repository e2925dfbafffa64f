/*
 * Binds the fragment_auth_landing layout. inflate builds the tree, and bind looks up six children
 * by id in a fixed order and passes them to the private constructor. Every field here is a plain
 * view with no nested holder, and the root is exposed only through getRoot. The first missing
 * child aborts binding with an exception naming its id.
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

public final class FragmentAuthLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateNewAccount;

  @NonNull
  public final AppCompatButton btnSignInWithIdenedi;

  /**
   * Typed as AppCompatTextView, not a button, so only text-view members are available on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvUserLang;

  /**
   * Reached only from bind, after all six lookups returned non-null views.
   */
  private FragmentAuthLandingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreateNewAccount,
      @NonNull AppCompatButton btnSignInWithIdenedi, @NonNull AppCompatTextView btnSkip,
      @NonNull ImageView imageView, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvUserLang) {
    this.rootView = rootView;
    this.btnCreateNewAccount = btnCreateNewAccount;
    this.btnSignInWithIdenedi = btnSignInWithIdenedi;
    this.btnSkip = btnSkip;
    this.imageView = imageView;
    this.tvHeading = tvHeading;
    this.tvUserLang = tvUserLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the attachToParent branch add the root, so parent only shapes
    // layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_auth_landing, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLandingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the lookup that failed. If imageView is missing, id
    // is R.id.imageView, and tvHeading and tvUserLang are never looked up.
    missingId: {
      id = R.id.btnCreateNewAccount;
      AppCompatButton btnCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.btnSignInWithIdenedi;
      AppCompatButton btnSignInWithIdenedi = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInWithIdenedi == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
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

      id = R.id.tvUserLang;
      AppCompatTextView tvUserLang = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLang == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for the root field. A root of another class throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentAuthLandingBinding((LinearLayout) rootView, btnCreateNewAccount,
          btnSignInWithIdenedi, btnSkip, imageView, tvHeading, tvUserLang);
    }
    // Resolves the id to a name such as "com.belralor.lormetra:id/tvHeading" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
