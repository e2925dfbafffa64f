/*
 * Binds the repeater_lookup_choose layout, whose root is a LinearLayout. inflate creates the tree
 * and bind looks up an ImageView, a text view, an inner LinearLayout and a radio button by id.
 * Together they form one immutable binding. The first id missing from the tree makes bind throw
 * with that id's resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RepeaterLookupChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final AppCompatTextView lookupName;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView, not an
   * alias of it.
   */
  @NonNull
  public final LinearLayout lookupRow;

  @NonNull
  public final AppCompatRadioButton rbChecked;

  private RepeaterLookupChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossIcon,
      @NonNull AppCompatTextView lookupName, @NonNull LinearLayout lookupRow,
      @NonNull AppCompatRadioButton rbChecked) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.lookupName = lookupName;
    this.lookupRow = lookupRow;
    this.rbChecked = rbChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeaterLookupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeaterLookupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. attachToParent adds the view afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.repeater_lookup_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeaterLookupChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the missing view. The checks run in field order,
    // cross_icon first.
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.lookup_name;
      AppCompatTextView lookupName = ViewBindings.findChildViewById(rootView, id);
      if (lookupName == null) {
        break missingId;
      }

      id = R.id.lookup_row;
      LinearLayout lookupRow = ViewBindings.findChildViewById(rootView, id);
      if (lookupRow == null) {
        break missingId;
      }

      id = R.id.rbChecked;
      AppCompatRadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups succeed, so a root that is not a
      // LinearLayout but still contains every id fails here with ClassCastException.
      return new RepeaterLookupChooseBinding((LinearLayout) rootView, crossIcon, lookupName,
          lookupRow, rbChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
