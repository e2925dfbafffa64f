/*
 * Binds a services card: a CardView holding a request-for-quote button, a footer row, a services
 * list, and two text labels for the count and the not-found message. Both inflate overloads go
 * through bind. bind resolves the children among the card's descendants in order and throws a
 * NullPointerException with the name of the first missing id. The card root is exposed both by
 * getRoot and as cvProductServices.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutServicesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnRequestForQuote;

  /**
   * Refers to the root card itself, not a nested card; bind fills it by casting rootView.
   */
  @NonNull
  public final CardView cvProductServices;

  @NonNull
  public final LinearLayoutCompat llServicesFooter;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final AppCompatTextView tvServiceNotFound;

  @NonNull
  public final AppCompatTextView tvServicesCount;

  private LayoutServicesCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnRequestForQuote, @NonNull CardView cvProductServices,
      @NonNull LinearLayoutCompat llServicesFooter, @NonNull RecyclerView rvServices,
      @NonNull AppCompatTextView tvServiceNotFound, @NonNull AppCompatTextView tvServicesCount) {
    this.rootView = rootView;
    this.btnRequestForQuote = btnRequestForQuote;
    this.cvProductServices = cvProductServices;
    this.llServicesFooter = llServicesFooter;
    this.rvServices = rvServices;
    this.tvServiceNotFound = tvServiceNotFound;
    this.tvServicesCount = tvServicesCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_services_card, parent, false);
    // addView is only called when attachToParent is true, and it then needs a non-null parent;
    // otherwise the card is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicesCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so on a break id names the view that failed.
    // btnRequestForQuote is checked first, so it is the one reported when several views are
    // absent.
    missingId: {
      id = R.id.btnRequestForQuote;
      AppCompatButton btnRequestForQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestForQuote == null) {
        break missingId;
      }

      // This cast sits between two lookups. A root that is not a CardView throws
      // ClassCastException here, but only after btnRequestForQuote has been found, since a missing
      // button breaks out first.
      CardView cvProductServices = (CardView) rootView;

      // The assignment to a LinearLayoutCompat local checks the type. A view with this id but of
      // another type fails with ClassCastException here, not with the missing-id error.
      id = R.id.llServicesFooter;
      LinearLayoutCompat llServicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (llServicesFooter == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      // Both labels are required, so a layout lacking either one cannot be bound at all.
      id = R.id.tvServiceNotFound;
      AppCompatTextView tvServiceNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotFound == null) {
        break missingId;
      }

      id = R.id.tvServicesCount;
      AppCompatTextView tvServicesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cvProductServices, so both fields
      // hold the same card.
      return new LayoutServicesCardBinding((CardView) rootView, btnRequestForQuote,
          cvProductServices, llServicesFooter, rvServices, tvServiceNotFound, tvServicesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
