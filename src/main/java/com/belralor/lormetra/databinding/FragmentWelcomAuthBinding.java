/*
 * Binds the fragment_welcom_auth layout, rooted in a LinearLayout, to typed fields for its
 * headings, language label, sign-up and skip text views and four LinearLayout rows for the sign-in
 * options. inflate builds the tree and passes its root to bind, which checks ten children in a
 * fixed order before constructing the object. Any missing child stops construction and throws with
 * that child's resource name, so callers never receive a partly filled binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentWelcomAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final AppCompatTextView btnSkip;

  /**
   * The four layout rows share one type, LinearLayout, so only their ids tell them apart.
   */
  @NonNull
  public final LinearLayout layoutActiveDirectory;

  @NonNull
  public final LinearLayout layoutLoginPhoneNumber;

  @NonNull
  public final LinearLayout layoutOneTimeCode;

  @NonNull
  public final LinearLayout layoutSignInWithIdenedi;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  @NonNull
  public final AppCompatTextView tvUserLang;

  /**
   * Private; all eleven views arrive from bind already found and non-null.
   */
  private FragmentWelcomAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSignUp, @NonNull AppCompatTextView btnSkip,
      @NonNull LinearLayout layoutActiveDirectory, @NonNull LinearLayout layoutLoginPhoneNumber,
      @NonNull LinearLayout layoutOneTimeCode, @NonNull LinearLayout layoutSignInWithIdenedi,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvSignUp,
      @NonNull AppCompatTextView tvSubHeading, @NonNull AppCompatTextView tvUserLang) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnSkip = btnSkip;
    this.layoutActiveDirectory = layoutActiveDirectory;
    this.layoutLoginPhoneNumber = layoutLoginPhoneNumber;
    this.layoutOneTimeCode = layoutOneTimeCode;
    this.layoutSignInWithIdenedi = layoutSignInWithIdenedi;
    this.tvHeading = tvHeading;
    this.tvSignUp = tvSignUp;
    this.tvSubHeading = tvSubHeading;
    this.tvUserLang = tvUserLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root rather than parent, which is
    // the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_welcom_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSignUp;
      // Each AppCompatTextView lookup also relies on the view declared in the layout being that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutActiveDirectory;
      LinearLayout layoutActiveDirectory = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveDirectory == null) {
        break missingId;
      }

      id = R.id.layoutLoginPhoneNumber;
      LinearLayout layoutLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutOneTimeCode;
      LinearLayout layoutOneTimeCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTimeCode == null) {
        break missingId;
      }

      // The four row lookups run in the same order as the fields are declared; the first absent
      // one decides the reported id.
      id = R.id.layoutSignInWithIdenedi;
      LinearLayout layoutSignInWithIdenedi = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignInWithIdenedi == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      AppCompatTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvUserLang;
      AppCompatTextView tvUserLang = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLang == null) {
        break missingId;
      }

      // Eleven arguments with only two distinct child types follow; their order must match the
      // constructor, since a swap compiles but binds the wrong view to a field.
      return new FragmentWelcomAuthBinding((LinearLayout) rootView, btnSignUp, btnSkip,
          layoutActiveDirectory, layoutLoginPhoneNumber, layoutOneTimeCode, layoutSignInWithIdenedi,
          tvHeading, tvSignUp, tvSubHeading, tvUserLang);
    }
    // If, say, tvSubHeading is absent after the eight earlier children were found, id is
    // R.id.tvSubHeading and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
