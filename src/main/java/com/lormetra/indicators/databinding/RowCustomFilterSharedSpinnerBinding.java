/*
 * Wraps the row_custom_filter_shared_spinner layout, whose root is a CardView holding an image
 * view, a background LinearLayout and two text views. inflate builds the tree and passes it to
 * bind, which looks up four children in order and takes listViewTypeCardView from the root itself.
 * The object is built only when all four lookups succeed; otherwise bind throws with the resource
 * name of the first absent id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RowCustomFilterSharedSpinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView filterAppCompatCheckBox;

  @NonNull
  public final LinearLayout filterDropDownBackground;

  /**
   * listViewTypeCardView and rootView hold the same CardView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final CardView listViewTypeCardView;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTextPositionTitle;

  private RowCustomFilterSharedSpinnerBinding(@NonNull CardView rootView,
      @NonNull ImageView filterAppCompatCheckBox,
      @NonNull LinearLayout filterDropDownBackground, @NonNull CardView listViewTypeCardView,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTextPositionTitle) {
    this.rootView = rootView;
    this.filterAppCompatCheckBox = filterAppCompatCheckBox;
    this.filterDropDownBackground = filterDropDownBackground;
    this.listViewTypeCardView = listViewTypeCardView;
    this.tvText = tvText;
    this.tvTextPositionTitle = tvTextPositionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomFilterSharedSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the card detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomFilterSharedSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added afterwards and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.row_custom_filter_shared_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomFilterSharedSpinnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups go filter_app_compat_check_box, filter_drop_down_background, tvText,
    // tvTextPositionTitle. For example, if tvText is absent, the error names tvText and
    // tvTextPositionTitle is never searched.
    missingId: {
      id = R.id.filter_app_compat_check_box;
      ImageView filterAppCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterAppCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.filter_drop_down_background;
      LinearLayout filterDropDownBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterDropDownBackground == null) {
        break missingId;
      }

      // The root's own id is out of reach of findChildViewById, which searches only children, so
      // the root is cast and reused. id is left as it was because this step never breaks to the
      // error path.
      CardView listViewTypeCardView = (CardView) rootView;

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextPositionTitle;
      // A view of another type under this id fails the implicit cast with ClassCastException
      // rather than reaching the missing-view error.
      AppCompatTextView tvTextPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPositionTitle == null) {
        break missingId;
      }

      // The same CardView is passed as both rootView and listViewTypeCardView, and a root of any
      // other type throws ClassCastException.
      return new RowCustomFilterSharedSpinnerBinding((CardView) rootView, filterAppCompatCheckBox,
          filterDropDownBackground, listViewTypeCardView, tvText, tvTextPositionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
