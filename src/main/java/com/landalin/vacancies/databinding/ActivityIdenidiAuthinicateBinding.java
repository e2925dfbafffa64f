/*
 * Holds typed references to the activity_idenidi_authinicate layout: its RelativeLayout root plus
 * a button, an image, a LinearLayout, a progress bar, two CustomTextview labels and a WebView.
 * Both inflate overloads inflate the layout detached, optionally add it to the parent, then hand
 * the root to bind. bind is also the entry point for a view inflated elsewhere. It looks up the
 * seven children one after another and builds the object only when all are found, so every public
 * field is non-null once a binding exists.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ActivityIdenidiAuthinicateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBackToLogin;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout loginWithIdenediLayout;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final CustomTextview tvAuthMessage;

  @NonNull
  public final CustomTextview tvResponseError;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to create an instance. The arguments arrive in the order bind
   * collects them, and each field is written once here and never reassigned.
   */
  private ActivityIdenidiAuthinicateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btBackToLogin, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout loginWithIdenediLayout, @NonNull ProgressBar pbLogin,
      @NonNull CustomTextview tvAuthMessage, @NonNull CustomTextview tvResponseError,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btBackToLogin = btBackToLogin;
    this.ivBackArrow = ivBackArrow;
    this.loginWithIdenediLayout = loginWithIdenediLayout;
    this.pbLogin = pbLogin;
    this.tvAuthMessage = tvAuthMessage;
    this.tvResponseError = tvResponseError;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdenidiAuthinicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone root: with no parent the inflater has no parent to derive layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdenidiAuthinicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_idenidi_authinicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdenidiAuthinicateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The shared id variable is overwritten before each lookup, so at the break it still names
      // the view that was not found. The first missing view in this order, starting with
      // bt_back_to_login, is the one reported.
      id = R.id.bt_back_to_login;
      Button btBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btBackToLogin == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.login_with_idenedi_layout;
      LinearLayout loginWithIdenediLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginWithIdenediLayout == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.tv_auth_message;
      CustomTextview tvAuthMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthMessage == null) {
        break missingId;
      }

      id = R.id.tv_response_error;
      CustomTextview tvResponseError = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseError == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityIdenidiAuthinicateBinding((RelativeLayout) rootView, btBackToLogin,
          ivBackArrow, loginWithIdenediLayout, pbLogin, tvAuthMessage, tvResponseError, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
