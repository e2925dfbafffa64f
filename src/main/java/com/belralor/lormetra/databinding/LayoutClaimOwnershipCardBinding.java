/*
 * Binds the layout_claim_ownership_card layout, rooted at a CardView, exposing its claim button,
 * more button, footer, switch row, switch, RecyclerView and count text as fields. inflate builds
 * the view tree and hands it to bind, which checks each required child in a fixed order and throws
 * at the first one absent. The CardView root serves twice, as the private root and as the public
 * cvownership field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Instances are made only through bind, so every field of a returned binding is non-null.
 */
public final class LayoutClaimOwnershipCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnClaimOwnerShip;

  /**
   * Holds the same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final CardView cvownership;

  @NonNull
  public final ImageButton ibMoreownership;

  @NonNull
  public final LinearLayoutCompat llServicesFooter;

  @NonNull
  public final RelativeLayout rlswitchslidesownership;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final SwitchCompat switchslidesownership;

  @NonNull
  public final AppCompatTextView tvServicesCount;

  private LayoutClaimOwnershipCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnClaimOwnerShip, @NonNull CardView cvownership,
      @NonNull ImageButton ibMoreownership, @NonNull LinearLayoutCompat llServicesFooter,
      @NonNull RelativeLayout rlswitchslidesownership, @NonNull RecyclerView rvServices,
      @NonNull SwitchCompat switchslidesownership, @NonNull AppCompatTextView tvServicesCount) {
    this.rootView = rootView;
    this.btnClaimOwnerShip = btnClaimOwnerShip;
    this.cvownership = cvownership;
    this.ibMoreownership = ibMoreownership;
    this.llServicesFooter = llServicesFooter;
    this.rlswitchslidesownership = rlswitchslidesownership;
    this.rvServices = rvServices;
    this.switchslidesownership = switchslidesownership;
    this.tvServicesCount = tvServicesCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimOwnershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimOwnershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the layout params suit the container; false stops the inflater from
    // adding the view, which happens below when asked.
    View root = inflater.inflate(R.layout.layout_claim_ownership_card, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimOwnershipCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and id holds the last one tried, so if both ibMoreownership
    // and rvServices are missing, the message names ibMoreownership.
    missingId: {
      id = R.id.btnClaimOwnerShip;
      AppCompatButton btnClaimOwnerShip = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimOwnerShip == null) {
        break missingId;
      }

      // The root itself fills cvownership, so rootView must be a CardView; any other type fails
      // here with a ClassCastException before the remaining lookups run.
      CardView cvownership = (CardView) rootView;

      id = R.id.ibMoreownership;
      ImageButton ibMoreownership = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreownership == null) {
        break missingId;
      }

      id = R.id.llServicesFooter;
      LinearLayoutCompat llServicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (llServicesFooter == null) {
        break missingId;
      }

      id = R.id.rlswitchslidesownership;
      RelativeLayout rlswitchslidesownership = ViewBindings.findChildViewById(rootView, id);
      if (rlswitchslidesownership == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.switchslidesownership;
      SwitchCompat switchslidesownership = ViewBindings.findChildViewById(rootView, id);
      if (switchslidesownership == null) {
        break missingId;
      }

      id = R.id.tvServicesCount;
      AppCompatTextView tvServicesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesCount == null) {
        break missingId;
      }

      return new LayoutClaimOwnershipCardBinding((CardView) rootView, btnClaimOwnerShip, cvownership,
          ibMoreownership, llServicesFooter, rlswitchslidesownership, rvServices,
          switchslidesownership, tvServicesCount);
    }
    // Only a failed lookup reaches this point, because every success path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.belralor.lormetra:id/rvServices".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
