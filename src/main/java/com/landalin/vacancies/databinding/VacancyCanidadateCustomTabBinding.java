/*
 * Binds the vacancy_canidadate_custom_tab layout: an ImageView and two TextViews below a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which checks iv_tab_status,
 * tv_count and tv_tab_title in that order. The binding is built only when all three are found. A
 * caller that keeps several tabs needs one binding per inflated tree, since each binding holds
 * references into exactly one tree.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class VacancyCanidadateCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabStatus;

  /**
   * tvCount and tvTabTitle are separate TextViews; the binding sets no text, so their content
   * comes from the layout until the caller changes it.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTabTitle;

  private VacancyCanidadateCustomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabStatus, @NonNull TextView tvCount, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabStatus = ivTabStatus;
    this.tvCount = tvCount;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacancyCanidadateCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacancyCanidadateCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. parent is dereferenced only
    // when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.vacancy_canidadate_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacancyCanidadateCustomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_tab_status;
      ImageView ivTabStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTabStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new VacancyCanidadateCustomTabBinding((RelativeLayout) rootView, ivTabStatus, tvCount,
          tvTabTitle);
    }
    // If the icon is found but the count is absent, the message names tv_count, e.g.
    // "com.landalin.vacancies:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
