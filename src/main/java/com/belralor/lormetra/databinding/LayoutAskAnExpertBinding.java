/*
 * Holds the views of the ask-an-expert layout: a LinearLayout root and one button found inside it.
 * Both inflate methods end in bind, which resolves the button once so callers read fields instead
 * of searching the tree. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutAskAnExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAskAnExpert;

  /**
   * Same object as rootView, since bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llAskAnExpert;

  private LayoutAskAnExpertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAskAnExpert, @NonNull LinearLayout llAskAnExpert) {
    this.rootView = rootView;
    this.btnAskAnExpert = btnAskAnExpert;
    this.llAskAnExpert = llAskAnExpert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAskAnExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAskAnExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ask_an_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAskAnExpertBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still naming the absent button, so the lines after the
    // block build the exception from that ID.
    missingId: {
      id = R.id.btnAskAnExpert;
      AppCompatButton btnAskAnExpert = ViewBindings.findChildViewById(rootView, id);
      if (btnAskAnExpert == null) {
        break missingId;
      }

      LinearLayout llAskAnExpert = (LinearLayout) rootView;

      return new LayoutAskAnExpertBinding((LinearLayout) rootView, btnAskAnExpert, llAskAnExpert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
