/*
 * Binds the views of the product details layout to typed fields, so callers reach them without
 * their own lookups. The two inflate methods build the view tree from
 * R.layout.fragment_product_details and hand it to bind. bind looks up each required id below the
 * root, wraps the nine included card layouts in their own binding classes, and passes everything
 * to the private constructor. A lookup that comes back null ends the whole bind with a
 * NullPointerException naming that id, so a returned instance has every field set. The object
 * keeps no state beyond these final references.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, either directly or through inflate, since the constructor is
 * private; all fields are final and set once.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view passed in, so it
   * is the same object the caller supplied or inflated.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnaddslide;

  /**
   * Holds the binding of an included card, not the view itself; bind builds it from the view
   * carrying id cvClaimOwnerShip, and the card's inner views are reached through this object. The
   * other in* fields work the same way.
   */
  @NonNull
  public final LayoutClaimOwnershipCardBinding cvClaimOwnerShip;

  @NonNull
  public final CardView cvProductInfo;

  @NonNull
  public final ImageButton ibMoreProductDetail;

  @NonNull
  public final LayoutEducationMaterialsCardBinding inEducationalMaterials;

  @NonNull
  public final LayoutProductFeedbackCardBinding inFeedback;

  @NonNull
  public final RowProductCarosulCardsBinding inFooterCardProduct;

  @NonNull
  public final LayoutProductPricesCardBinding inPricing;

  @NonNull
  public final LayoutRepresentativeCardBinding inProductRepresentative;

  @NonNull
  public final LayoutServicesCardBinding inProductServices;

  @NonNull
  public final LayoutProductSlidesCardBinding inProductSlides;

  @NonNull
  public final LayoutProductRelatedProductsBinding inRelatedProduct;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final LinearLayout llAverageRating;

  @NonNull
  public final LinearLayoutCompat llproductheader;

  @NonNull
  public final RatingBarSvg rbRating;

  @NonNull
  public final RelativeLayout rlproductoptionheader;

  @NonNull
  public final RelativeLayout rlstatus;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the id swipe_refresh_view, so the layout has no id spelled swipeRefreshView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final SwitchCompat switchslidesheadericon;

  @NonNull
  public final AppCompatTextView tvAvgRatingCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProviderName;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView txtstatus;

  /**
   * Takes every view bind has already checked, in field order, and only stores them; it does no
   * lookups or null checks of its own.
   */
  private FragmentProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnaddslide,
      @NonNull LayoutClaimOwnershipCardBinding cvClaimOwnerShip, @NonNull CardView cvProductInfo,
      @NonNull ImageButton ibMoreProductDetail,
      @NonNull LayoutEducationMaterialsCardBinding inEducationalMaterials,
      @NonNull LayoutProductFeedbackCardBinding inFeedback,
      @NonNull RowProductCarosulCardsBinding inFooterCardProduct,
      @NonNull LayoutProductPricesCardBinding inPricing,
      @NonNull LayoutRepresentativeCardBinding inProductRepresentative,
      @NonNull LayoutServicesCardBinding inProductServices,
      @NonNull LayoutProductSlidesCardBinding inProductSlides,
      @NonNull LayoutProductRelatedProductsBinding inRelatedProduct,
      @NonNull RoundedImageView ivProduct,
      @NonNull LinearLayout llAverageRating, @NonNull LinearLayoutCompat llproductheader,
      @NonNull RatingBarSvg rbRating, @NonNull RelativeLayout rlproductoptionheader,
      @NonNull RelativeLayout rlstatus, @NonNull RecyclerView rvTags,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull SwitchCompat switchslidesheadericon, @NonNull AppCompatTextView tvAvgRatingCount,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProviderName,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvSummery,
      @NonNull AppCompatTextView txtstatus) {
    this.rootView = rootView;
    this.btnaddslide = btnaddslide;
    this.cvClaimOwnerShip = cvClaimOwnerShip;
    this.cvProductInfo = cvProductInfo;
    this.ibMoreProductDetail = ibMoreProductDetail;
    this.inEducationalMaterials = inEducationalMaterials;
    this.inFeedback = inFeedback;
    this.inFooterCardProduct = inFooterCardProduct;
    this.inPricing = inPricing;
    this.inProductRepresentative = inProductRepresentative;
    this.inProductServices = inProductServices;
    this.inProductSlides = inProductSlides;
    this.inRelatedProduct = inRelatedProduct;
    this.ivProduct = ivProduct;
    this.llAverageRating = llAverageRating;
    this.llproductheader = llproductheader;
    this.rbRating = rbRating;
    this.rlproductoptionheader = rlproductoptionheader;
    this.rlstatus = rlstatus;
    this.rvTags = rvTags;
    this.scrollView = scrollView;
    this.swipeRefreshView = swipeRefreshView;
    this.switchslidesheadericon = switchslidesheadericon;
    this.tvAvgRatingCount = tvAvgRatingCount;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvSubTitle = tvSubTitle;
    this.tvSummery = tvSummery;
    this.txtstatus = txtstatus;
  }

  /**
   * Returns the same RelativeLayout bind was given, typed narrower than the View the interface
   * asks for.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree has no parent, so the root's layout_
   * attributes are not turned into LayoutParams, and the caller must attach it.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; with false, parent may be null and only shapes the root's LayoutParams.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so parent is
    // used only to build LayoutParams for the root. Attaching is done by hand just below, which
    // keeps the returned root the inflated layout and not parent.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind now checks every required id in the new tree; if one is missing and attachToParent was
    // true, the inflated view is already in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one from inflate; the view must be a
   * RelativeLayout and hold every id below, or bind throws.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Ids are checked in the order written, and the first one absent ends the search. If both
      // btnaddslide and txtstatus are missing, only btnaddslide is reported.
      id = R.id.btnaddslide;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup. The result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here.
      AppCompatButton btnaddslide = ViewBindings.findChildViewById(rootView, id);
      if (btnaddslide == null) {
        break missingId;
      }

      id = R.id.cvClaimOwnerShip;
      // An included layout is looked up as a plain View because the id sits on the include's root;
      // its type is left to the nested binding.
      View cvClaimOwnerShip = ViewBindings.findChildViewById(rootView, id);
      if (cvClaimOwnerShip == null) {
        break missingId;
      }
      // The nested binding is built right away from the view just found, before any later id is
      // checked, and only that binding object is passed on to the constructor.
      LayoutClaimOwnershipCardBinding binding_cvClaimOwnerShip = LayoutClaimOwnershipCardBinding.bind(cvClaimOwnerShip);

      id = R.id.cvProductInfo;
      CardView cvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvProductInfo == null) {
        break missingId;
      }

      id = R.id.ibMoreProductDetail;
      ImageButton ibMoreProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreProductDetail == null) {
        break missingId;
      }

      id = R.id.inEducationalMaterials;
      View inEducationalMaterials = ViewBindings.findChildViewById(rootView, id);
      if (inEducationalMaterials == null) {
        break missingId;
      }
      LayoutEducationMaterialsCardBinding binding_inEducationalMaterials = LayoutEducationMaterialsCardBinding.bind(inEducationalMaterials);

      id = R.id.inFeedback;
      View inFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inFeedback == null) {
        break missingId;
      }
      LayoutProductFeedbackCardBinding binding_inFeedback = LayoutProductFeedbackCardBinding.bind(inFeedback);

      id = R.id.inFooterCardProduct;
      View inFooterCardProduct = ViewBindings.findChildViewById(rootView, id);
      if (inFooterCardProduct == null) {
        break missingId;
      }
      RowProductCarosulCardsBinding binding_inFooterCardProduct = RowProductCarosulCardsBinding.bind(inFooterCardProduct);

      id = R.id.inPricing;
      View inPricing = ViewBindings.findChildViewById(rootView, id);
      if (inPricing == null) {
        break missingId;
      }
      LayoutProductPricesCardBinding binding_inPricing = LayoutProductPricesCardBinding.bind(inPricing);

      id = R.id.inProductRepresentative;
      View inProductRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (inProductRepresentative == null) {
        break missingId;
      }
      LayoutRepresentativeCardBinding binding_inProductRepresentative = LayoutRepresentativeCardBinding.bind(inProductRepresentative);

      id = R.id.inProductServices;
      View inProductServices = ViewBindings.findChildViewById(rootView, id);
      if (inProductServices == null) {
        break missingId;
      }
      LayoutServicesCardBinding binding_inProductServices = LayoutServicesCardBinding.bind(inProductServices);

      id = R.id.inProductSlides;
      View inProductSlides = ViewBindings.findChildViewById(rootView, id);
      if (inProductSlides == null) {
        break missingId;
      }
      LayoutProductSlidesCardBinding binding_inProductSlides = LayoutProductSlidesCardBinding.bind(inProductSlides);

      id = R.id.inRelatedProduct;
      View inRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (inRelatedProduct == null) {
        break missingId;
      }
      LayoutProductRelatedProductsBinding binding_inRelatedProduct = LayoutProductRelatedProductsBinding.bind(inRelatedProduct);

      id = R.id.ivProduct;
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llAverageRating;
      LinearLayout llAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (llAverageRating == null) {
        break missingId;
      }

      id = R.id.llproductheader;
      LinearLayoutCompat llproductheader = ViewBindings.findChildViewById(rootView, id);
      if (llproductheader == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBarSvg rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rlproductoptionheader;
      RelativeLayout rlproductoptionheader = ViewBindings.findChildViewById(rootView, id);
      if (rlproductoptionheader == null) {
        break missingId;
      }

      id = R.id.rlstatus;
      RelativeLayout rlstatus = ViewBindings.findChildViewById(rootView, id);
      if (rlstatus == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id uses underscores while the field is swipeRefreshView; it is the same R.id constant
      // that FragmentProductsListBinding looks up, so both layouts share it.
      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.switchslidesheadericon;
      SwitchCompat switchslidesheadericon = ViewBindings.findChildViewById(rootView, id);
      if (switchslidesheadericon == null) {
        break missingId;
      }

      id = R.id.tvAvgRatingCount;
      AppCompatTextView tvAvgRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRatingCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      // Last required id; past this point every local is non-null, which is what lets the
      // constructor skip null checks.
      id = R.id.txtstatus;
      AppCompatTextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast to RelativeLayout here, so a root
      // of another type throws ClassCastException even when every id was found.
      return new FragmentProductDetailsBinding((RelativeLayout) rootView, btnaddslide,
          binding_cvClaimOwnerShip, cvProductInfo, ibMoreProductDetail,
          binding_inEducationalMaterials, binding_inFeedback, binding_inFooterCardProduct,
          binding_inPricing, binding_inProductRepresentative, binding_inProductServices,
          binding_inProductSlides, binding_inRelatedProduct, ivProduct,
          llAverageRating, llproductheader, rbRating, rlproductoptionheader, rlstatus, rvTags,
          scrollView, swipeRefreshView, switchslidesheadericon, tvAvgRatingCount, tvName,
          tvProviderName, tvSubTitle, tvSummery, txtstatus);
    }
    // Runs only after a break, with id holding the constant that failed; getResourceName turns it
    // into the full resource name for the message, for example one ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
