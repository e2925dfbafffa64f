/*
 * Binds the views of the activity_my_business_card layout to typed fields so callers can use them
 * without their own id lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind looks up every required view by id, wraps the included empty-view layout in its own
 * binding and passes everything to the private constructor. A binding is built only when every
 * lookup succeeds; otherwise bind throws instead of returning a partial object. Instances hold
 * final references and no other state.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMyBusinessCardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShareMyBusinessCard;

  @NonNull
  public final AppCompatButton btnShowBarCode;

  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final RoundedImageView ivMember;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final FrameLayout layoutQRCode;

  @NonNull
  public final LinearLayout llBottomBtnCont;

  /**
   * Holds a binding for the included empty-view layout rather than the view itself, so that
   * layout's children are reached through this object's fields.
   */
  @NonNull
  public final LayoutEmptyViewContactCardBinding llEmptyViewContactCard;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvSharedCardContacts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvMemberName;

  /**
   * Private so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private ActivityMyBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShareMyBusinessCard, @NonNull AppCompatButton btnShowBarCode,
      @NonNull FrameLayout flImageCont, @NonNull RoundedImageView ivMember,
      @NonNull ImageView ivQRCode, @NonNull FrameLayout layoutQRCode,
      @NonNull LinearLayout llBottomBtnCont,
      @NonNull LayoutEmptyViewContactCardBinding llEmptyViewContactCard,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvSharedCardContacts,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvCardTitle,
      @NonNull AppCompatTextView tvMemberName) {
    this.rootView = rootView;
    this.btnShareMyBusinessCard = btnShareMyBusinessCard;
    this.btnShowBarCode = btnShowBarCode;
    this.flImageCont = flImageCont;
    this.ivMember = ivMember;
    this.ivQRCode = ivQRCode;
    this.layoutQRCode = layoutQRCode;
    this.llBottomBtnCont = llBottomBtnCont;
    this.llEmptyViewContactCard = llEmptyViewContactCard;
    this.llParent = llParent;
    this.rvSharedCardContacts = rvSharedCardContacts;
    this.swipeRefreshView = swipeRefreshView;
    this.tvCardTitle = tvCardTitle;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add it, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes layout parameters here;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_my_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout, not only one produced by
   * inflate.
   */
  @NonNull
  public static ActivityMyBusinessCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves
    // the block with id naming exactly that view; lookups run in field order and only the first
    // missing one is reported.
    missingId: {
      id = R.id.btnShareMyBusinessCard;
      AppCompatButton btnShareMyBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMyBusinessCard == null) {
        break missingId;
      }

      id = R.id.btnShowBarCode;
      AppCompatButton btnShowBarCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBarCode == null) {
        break missingId;
      }

      id = R.id.flImageCont;
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      id = R.id.ivMember;
      RoundedImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.layoutQRCode;
      FrameLayout layoutQRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCode == null) {
        break missingId;
      }

      id = R.id.llBottomBtnCont;
      LinearLayout llBottomBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnCont == null) {
        break missingId;
      }

      id = R.id.llEmptyViewContactCard;
      View llEmptyViewContactCard = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyViewContactCard == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding, and that class's own bind checks the
      // views inside it.
      LayoutEmptyViewContactCardBinding binding_llEmptyViewContactCard = LayoutEmptyViewContactCardBinding.bind(llEmptyViewContactCard);

      // The parent is the root itself, taken by cast rather than lookup, so llParent and getRoot
      // return the same object; a root of another type fails here with ClassCastException after
      // the earlier lookups.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvSharedCardContacts;
      RecyclerView rvSharedCardContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedCardContacts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      AppCompatTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityMyBusinessCardBinding((LinearLayout) rootView, btnShareMyBusinessCard,
          btnShowBarCode, flImageCont, ivMember, ivQRCode, layoutQRCode, llBottomBtnCont,
          binding_llEmptyViewContactCard, llParent, rvSharedCardContacts, swipeRefreshView,
          tvCardTitle, tvMemberName);
    }
    // Reached only through break. The message carries the full resource name, e.g. "Missing
    // required view with ID: com.belralor.lormetra:id/tvMemberName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
