/*
 * Wraps the privacy-policy-and-terms layout, whose root NestedScrollView is also exposed as
 * scrollView, with a WebView found inside it. inflate builds
 * R.layout.fragment_privacy_policy_and_teams_page and passes it to bind. Because the WebView is
 * the only lookup, bind checks it directly instead of using a labelled block.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentPrivacyPolicyAndTeamsPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  private FragmentPrivacyPolicyAndTeamsPageBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyAndTeamsPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyAndTeamsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches, so a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_privacy_policy_and_teams_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyAndTeamsPageBinding bind(@NonNull View rootView) {
    // scrollView is the root cast, not a child lookup, so it is the same object as rootView; a
    // root that is not a NestedScrollView throws ClassCastException here.
    NestedScrollView scrollView = (NestedScrollView) rootView;

    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      // The full resource name of the WebView id goes into the message, so the failure names the
      // absent view.
      String missingId = rootView.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentPrivacyPolicyAndTeamsPageBinding((NestedScrollView) rootView, scrollView,
        webView);
  }
}
