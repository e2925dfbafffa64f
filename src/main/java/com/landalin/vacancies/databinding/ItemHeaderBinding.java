/*
 * Binds the item_header layout, a LinearLayout root with one required text view, tvHeader. Every
 * path goes through bind, which does a single lookup and throws with the resource name when it
 * fails, so a returned binding always holds a view.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextview tvHeader;

  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull CustomTextview tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching waits for the check below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.tv_header;
    CustomTextview tvHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvHeader == null) {
      // A missing tv_header stops binding here, before the root is cast.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Any root type other than LinearLayout throws ClassCastException at this cast.
    return new ItemHeaderBinding((LinearLayout) rootView, tvHeader);
  }
}
