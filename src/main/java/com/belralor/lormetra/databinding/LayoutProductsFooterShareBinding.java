/*
 * Binds the share footer layout, a LinearLayout root holding four FrameLayouts, three ImageViews
 * and two LinearLayouts, into typed fields. Callers get an instance through inflate, which reads
 * the layout resource and passes its root to bind, or by calling bind on a view inflated
 * elsewhere. bind resolves all nine children by ID in a fixed order and throws on the first it
 * cannot find, so a binding exists only if every view is present. No public field aliases the root
 * here, because llSocialShareFooter is found by lookup and is a separate view from it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutProductsFooterShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFacebookCont;

  @NonNull
  public final FrameLayout flLinkedInCont;

  @NonNull
  public final FrameLayout flShareCont;

  @NonNull
  public final FrameLayout flTwitterCont;

  @NonNull
  public final ImageView ivFbSharedTick;

  @NonNull
  public final ImageView ivLinkedInSharedTick;

  @NonNull
  public final ImageView ivTwitterSharedTick;

  @NonNull
  public final LinearLayout llActionButtonsContainer;

  @NonNull
  public final LinearLayout llSocialShareFooter;

  private LayoutProductsFooterShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFacebookCont, @NonNull FrameLayout flLinkedInCont,
      @NonNull FrameLayout flShareCont, @NonNull FrameLayout flTwitterCont,
      @NonNull ImageView ivFbSharedTick, @NonNull ImageView ivLinkedInSharedTick,
      @NonNull ImageView ivTwitterSharedTick, @NonNull LinearLayout llActionButtonsContainer,
      @NonNull LinearLayout llSocialShareFooter) {
    this.rootView = rootView;
    this.flFacebookCont = flFacebookCont;
    this.flLinkedInCont = flLinkedInCont;
    this.flShareCont = flShareCont;
    this.flTwitterCont = flTwitterCont;
    this.ivFbSharedTick = ivFbSharedTick;
    this.ivLinkedInSharedTick = ivLinkedInSharedTick;
    this.ivTwitterSharedTick = ivTwitterSharedTick;
    this.llActionButtonsContainer = llActionButtonsContainer;
    this.llSocialShareFooter = llSocialShareFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsFooterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsFooterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the footer root, not the parent, is what bind receives. The
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.layout_products_footer_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsFooterShareBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the missing view for the
    // message.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If several views are missing, only the
      // first in this sequence is reported.
      id = R.id.flFacebookCont;
      FrameLayout flFacebookCont = ViewBindings.findChildViewById(rootView, id);
      if (flFacebookCont == null) {
        break missingId;
      }

      id = R.id.flLinkedInCont;
      FrameLayout flLinkedInCont = ViewBindings.findChildViewById(rootView, id);
      if (flLinkedInCont == null) {
        break missingId;
      }

      // The resource ID is fl_share_cont while the field is flShareCont, so searching the layout
      // XML for the field name will not find it.
      id = R.id.fl_share_cont;
      FrameLayout flShareCont = ViewBindings.findChildViewById(rootView, id);
      if (flShareCont == null) {
        break missingId;
      }

      id = R.id.flTwitterCont;
      FrameLayout flTwitterCont = ViewBindings.findChildViewById(rootView, id);
      if (flTwitterCont == null) {
        break missingId;
      }

      // The three tick ImageViews are as mandatory as the containers. A layout that omits one
      // fails bind even if that tick is never shown.
      id = R.id.ivFbSharedTick;
      ImageView ivFbSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivFbSharedTick == null) {
        break missingId;
      }

      id = R.id.ivLinkedInSharedTick;
      ImageView ivLinkedInSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedInSharedTick == null) {
        break missingId;
      }

      id = R.id.ivTwitterSharedTick;
      ImageView ivTwitterSharedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterSharedTick == null) {
        break missingId;
      }

      // This ID is also underscored, ll_action_buttons_container, unlike its camel-case field.
      id = R.id.ll_action_buttons_container;
      LinearLayout llActionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtonsContainer == null) {
        break missingId;
      }

      // This view is found as a descendant, so it is distinct from the LinearLayout root returned
      // by getRoot.
      id = R.id.llSocialShareFooter;
      LinearLayout llSocialShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (llSocialShareFooter == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutProductsFooterShareBinding((LinearLayout) rootView, flFacebookCont,
          flLinkedInCont, flShareCont, flTwitterCont, ivFbSharedTick, ivLinkedInSharedTick,
          ivTwitterSharedTick, llActionButtonsContainer, llSocialShareFooter);
    }
    // getResourceName gives the readable name of the first failing ID, for example one ending in
    // id/flFacebookCont when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
