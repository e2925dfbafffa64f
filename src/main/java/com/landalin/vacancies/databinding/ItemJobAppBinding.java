/*
 * Wraps the item_job_app layout, a CardView root with five TextView children. inflate builds the
 * tree and hands its root to bind, which looks up textView3, textView5, tv_appled_on,
 * tv_stage_name and tv_vacancy in that order. bind stores them in final fields or throws naming
 * the first one missing.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemJobAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAppledOn;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvVacancy;

  private ItemJobAppBinding(@NonNull CardView rootView, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView tvAppledOn, @NonNull TextView tvStageName,
      @NonNull TextView tvVacancy) {
    this.rootView = rootView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvAppledOn = tvAppledOn;
    this.tvStageName = tvStageName;
    this.tvVacancy = tvVacancy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects layout parameters; the root joins parent only through addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_job_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always matches the view just looked up. If textView3 and textView5 are found but
    // tv_appled_on is not, the message names tv_appled_on, and the last two lookups never happen.
    missingId: {
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_appled_on;
      TextView tvAppledOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAppledOn == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_vacancy;
      TextView tvVacancy = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancy == null) {
        break missingId;
      }

      // The cast fails if the given root is not a CardView.
      return new ItemJobAppBinding((CardView) rootView, textView3, textView5, tvAppledOn, tvStageName,
          tvVacancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
