/*
 * Wraps an inflated representative card layout so each required child view can be reached through
 * a typed final field. Both inflate overloads build the tree from
 * R.layout.layout_representative_card and pass its root to bind. bind looks up every required
 * child by id and creates an instance only if all of them are found. Otherwise it throws an
 * exception that names the first id it could not find. The root is a CardView, which getRoot
 * returns and cvProductRepresentative also holds, so a binding stays tied to the single tree it
 * was built from.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutRepresentativeCardBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and cvProductRepresentative refers to the same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnContactOwner;

  /**
   * Never looked up by id: bind casts the root view itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final CardView cvProductRepresentative;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final AppCompatImageButton ibOptions;

  @NonNull
  public final RoundedImageView ivProductRepresentative;

  @NonNull
  public final ProgressBar pbownerLoading;

  @NonNull
  public final SwitchCompat switchslidescontactme;

  @NonNull
  public final AppCompatTextView tvProductRepresentativeEmailAddress;

  @NonNull
  public final AppCompatTextView tvProductRepresentativeName;

  @NonNull
  public final AppCompatTextView tvProductRepresentativeTitle;

  @NonNull
  public final AppCompatTextView tvProductRepresentativeWebSite;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutRepresentativeCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnContactOwner, @NonNull CardView cvProductRepresentative,
      @NonNull ImageButton ibMore, @NonNull AppCompatImageButton ibOptions,
      @NonNull RoundedImageView ivProductRepresentative, @NonNull ProgressBar pbownerLoading,
      @NonNull SwitchCompat switchslidescontactme,
      @NonNull AppCompatTextView tvProductRepresentativeEmailAddress,
      @NonNull AppCompatTextView tvProductRepresentativeName,
      @NonNull AppCompatTextView tvProductRepresentativeTitle,
      @NonNull AppCompatTextView tvProductRepresentativeWebSite) {
    this.rootView = rootView;
    this.btnContactOwner = btnContactOwner;
    this.cvProductRepresentative = cvProductRepresentative;
    this.ibMore = ibMore;
    this.ibOptions = ibOptions;
    this.ivProductRepresentative = ivProductRepresentative;
    this.pbownerLoading = pbownerLoading;
    this.switchslidescontactme = switchslidescontactme;
    this.tvProductRepresentativeEmailAddress = tvProductRepresentativeEmailAddress;
    this.tvProductRepresentativeName = tvProductRepresentativeName;
    this.tvProductRepresentativeTitle = tvProductRepresentativeTitle;
    this.tvProductRepresentativeWebSite = tvProductRepresentativeWebSite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must add
   * getRoot() to a container and supply LayoutParams as needed.
   */
  @NonNull
  public static LayoutRepresentativeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepresentativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become matching LayoutParams.
    // Attaching is always false here, so inflate returns the card itself and not the parent, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_representative_card, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's CardView, or the casts below throw ClassCastException. Children
   * are checked in a fixed order, so if several are absent only the first one is reported.
   */
  @NonNull
  public static LayoutRepresentativeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id just searched.
    missingId: {
      id = R.id.btnContactOwner;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has the id.
      AppCompatButton btnContactOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnContactOwner == null) {
        break missingId;
      }

      // The card is the root, so it cannot be missing and needs no null check.
      CardView cvProductRepresentative = (CardView) rootView;

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibOptions;
      AppCompatImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivProductRepresentative;
      RoundedImageView ivProductRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (ivProductRepresentative == null) {
        break missingId;
      }

      id = R.id.pbowner_loading;
      ProgressBar pbownerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbownerLoading == null) {
        break missingId;
      }

      id = R.id.switchslidescontactme;
      SwitchCompat switchslidescontactme = ViewBindings.findChildViewById(rootView, id);
      if (switchslidescontactme == null) {
        break missingId;
      }

      id = R.id.tvProductRepresentativeEmailAddress;
      AppCompatTextView tvProductRepresentativeEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRepresentativeEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvProductRepresentativeName;
      AppCompatTextView tvProductRepresentativeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRepresentativeName == null) {
        break missingId;
      }

      id = R.id.tvProductRepresentativeTitle;
      AppCompatTextView tvProductRepresentativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRepresentativeTitle == null) {
        break missingId;
      }

      id = R.id.tvProductRepresentativeWebSite;
      AppCompatTextView tvProductRepresentativeWebSite = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRepresentativeWebSite == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, so every @NonNull field is filled.
      return new LayoutRepresentativeCardBinding((CardView) rootView, btnContactOwner,
          cvProductRepresentative, ibMore, ibOptions, ivProductRepresentative, pbownerLoading,
          switchslidescontactme, tvProductRepresentativeEmailAddress, tvProductRepresentativeName,
          tvProductRepresentativeTitle, tvProductRepresentativeWebSite);
    }
    // Gives the full resource name for the message, e.g. "com.belralor.lormetra:id/ibMore" when
    // ibMore is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here instead of yielding null, so no caller ever sees a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
