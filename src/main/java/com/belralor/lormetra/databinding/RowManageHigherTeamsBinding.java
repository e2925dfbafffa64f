/*
 * Binds a card row layout in which the root CardView also serves as the cvGroupSlide field,
 * alongside an options button and a name text view. inflate builds the layout and passes the root
 * to bind, and bind also works on a root inflated elsewhere.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowManageHigherTeamsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvGroupSlide;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final AppCompatTextView tvName;

  private RowManageHigherTeamsBinding(@NonNull CardView rootView, @NonNull CardView cvGroupSlide,
      @NonNull ImageButton ibOptions, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvGroupSlide = cvGroupSlide;
    this.ibOptions = ibOptions;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManageHigherTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageHigherTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced off gives the root the parent's layout params. A
    // true attachToParent then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_manage_higher_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageHigherTeamsBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a CardView fails with
    // ClassCastException instead of the missing-view error. cvGroupSlide and rootView end up as
    // the same object.
    CardView cvGroupSlide = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.ib_options;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowManageHigherTeamsBinding((CardView) rootView, cvGroupSlide, ibOptions, tvName);
    }
    // id holds the ID of the lookup that broke out. For a row lacking the options button, the
    // message ends with the resource name of R.id.ib_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
