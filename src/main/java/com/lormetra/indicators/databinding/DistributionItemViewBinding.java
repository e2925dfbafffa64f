/*
 * Binds one inflated layout, whose root is a plain LinearLayout, to six typed child fields.
 * Callers go through inflate or bind; both end in bind, which finds every id or throws naming the
 * first one it cannot find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class DistributionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout hourContainer;

  @NonNull
  public final EditText hours;

  @NonNull
  public final ImageView logMore;

  @NonNull
  public final LinearLayout mintContainer;

  @NonNull
  public final EditText mints;

  private DistributionItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout hourContainer, @NonNull EditText hours, @NonNull ImageView logMore,
      @NonNull LinearLayout mintContainer, @NonNull EditText mints) {
    this.rootView = rootView;
    this.date = date;
    this.hourContainer = hourContainer;
    this.hours = hours;
    this.logMore = logMore;
    this.mintContainer = mintContainer;
    this.mints = mints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own LinearLayout; it is added to
    // parent afterwards only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.distribution_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fields come from snake-case ids, so hourContainer is hour_container and logMore is log_more.
   * Lookups run in field order, and the first null one ends the block, so the error names that
   * view alone. A view with a matching id but another class throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static DistributionItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour_container;
      LinearLayout hourContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourContainer == null) {
        break missingId;
      }

      id = R.id.hours;
      EditText hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.log_more;
      ImageView logMore = ViewBindings.findChildViewById(rootView, id);
      if (logMore == null) {
        break missingId;
      }

      id = R.id.mint_container;
      LinearLayout mintContainer = ViewBindings.findChildViewById(rootView, id);
      if (mintContainer == null) {
        break missingId;
      }

      id = R.id.mints;
      EditText mints = ViewBindings.findChildViewById(rootView, id);
      if (mints == null) {
        break missingId;
      }

      // Only reached when all six views were found; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DistributionItemViewBinding((LinearLayout) rootView, date, hourContainer, hours,
          logMore, mintContainer, mints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
