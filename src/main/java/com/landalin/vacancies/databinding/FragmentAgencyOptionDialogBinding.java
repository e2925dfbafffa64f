/*
 * Binds the fragment_agency_option_dialog layout, whose root must be a CardView, to six views: two
 * buttons, a close ImageView, title and message TextViews, and a plain View. inflate builds the
 * tree and passes its root to bind. bind finds each id in order and either calls the private
 * constructor or throws with the resource name of the first id it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentAgencyOptionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btOk is typed AppCompatButton and btnCancel plain Button, so the layout element behind btOk
   * must be an AppCompatButton or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClosePopup;

  @NonNull
  public final TextView tvPopupMessage;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Typed only as View, so bind accepts any element type for this id and callers get only the View
   * API through the field.
   */
  @NonNull
  public final View view2;

  /**
   * Private; instances exist only through bind, so all six fields are non-null.
   */
  private FragmentAgencyOptionDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btOk, @NonNull Button btnCancel, @NonNull ImageView ivClosePopup,
      @NonNull TextView tvPopupMessage, @NonNull TextView tvPopupTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.btnCancel = btnCancel;
    this.ivClosePopup = ivClosePopup;
    this.tvPopupMessage = tvPopupMessage;
    this.tvPopupTitle = tvPopupTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_agency_option_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyOptionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.btOk;
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivClosePopup;
      ImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      TextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // CardView.
      return new FragmentAgencyOptionDialogBinding((CardView) rootView, btOk, btnCancel,
          ivClosePopup, tvPopupMessage, tvPopupTitle, view2);
    }
    // id is the first id in lookup order whose view was absent, turned into a "package:type/name"
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
