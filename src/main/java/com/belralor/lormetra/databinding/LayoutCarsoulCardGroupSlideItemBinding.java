/*
 * Binds the card group slide layout, resolving eleven named views under a ConstraintLayout root,
 * among them a ViewPager2, a RecyclerView, a TabLayout and a SwitchCompat. Both inflate overloads
 * inflate R.layout.layout_carsoul_card_group_slide_item and pass the tree to bind, which alone
 * calls the private constructor. No adapter, tab mediator or listener is set up here. Callers must
 * wire cardViewPager, rvCardSlides, tabDots and switchslides themselves after binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belralor.lormetra.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutCarsoulCardGroupSlideItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the passed view to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView; a view of another class under this id makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnSeeAll;

  @NonNull
  public final ViewPager2 cardViewPager;

  @NonNull
  public final CardView cvGroupSlide;

  /**
   * A plain ImageButton here, so code sharing handlers with bindings that type ibMore as
   * AppCompatImageButton sees a different field type.
   */
  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final RelativeLayout rlswitchslidelayout;

  @NonNull
  public final RecyclerView rvCardSlides;

  @NonNull
  public final SwitchCompat switchslides;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final AppCompatTextView tvCardGroupTitle;

  @NonNull
  public final AppCompatTextView txttitlname;

  @NonNull
  public final View viewdivider;

  /**
   * Reached only from bind, after all eleven lookups returned non-null views.
   */
  private LayoutCarsoulCardGroupSlideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSeeAll, @NonNull ViewPager2 cardViewPager,
      @NonNull CardView cvGroupSlide, @NonNull ImageButton ibMore,
      @NonNull RelativeLayout rlswitchslidelayout, @NonNull RecyclerView rvCardSlides,
      @NonNull SwitchCompat switchslides, @NonNull TabLayout tabDots,
      @NonNull AppCompatTextView tvCardGroupTitle, @NonNull AppCompatTextView txttitlname,
      @NonNull View viewdivider) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.cardViewPager = cardViewPager;
    this.cvGroupSlide = cvGroupSlide;
    this.ibMore = ibMore;
    this.rlswitchslidelayout = rlswitchslidelayout;
    this.rvCardSlides = rvCardSlides;
    this.switchslides = switchslides;
    this.tabDots = tabDots;
    this.tvCardGroupTitle = tvCardGroupTitle;
    this.txttitlname = txttitlname;
    this.viewdivider = viewdivider;
  }

  /**
   * Returns the stored root, the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarsoulCardGroupSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout_ attributes on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarsoulCardGroupSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_carsoul_card_group_slide_item, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarsoulCardGroupSlideItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names it in the thrown exception.
    int id;
    missingId: {
      // Checks run in field-name order, and the first failure stops the rest. For example, if both
      // cardViewPager and tabDots are missing, only R.id.cardViewPager is reported, since it is
      // tried first.
      id = R.id.btnSeeAll;
      AppCompatTextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.cardViewPager;
      ViewPager2 cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.cvGroupSlide;
      CardView cvGroupSlide = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupSlide == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.rlswitchslidelayout;
      RelativeLayout rlswitchslidelayout = ViewBindings.findChildViewById(rootView, id);
      if (rlswitchslidelayout == null) {
        break missingId;
      }

      id = R.id.rvCardSlides;
      RecyclerView rvCardSlides = ViewBindings.findChildViewById(rootView, id);
      if (rvCardSlides == null) {
        break missingId;
      }

      id = R.id.switchslides;
      SwitchCompat switchslides = ViewBindings.findChildViewById(rootView, id);
      if (switchslides == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tvCardGroupTitle;
      AppCompatTextView tvCardGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGroupTitle == null) {
        break missingId;
      }

      id = R.id.txttitlname;
      AppCompatTextView txttitlname = ViewBindings.findChildViewById(rootView, id);
      if (txttitlname == null) {
        break missingId;
      }

      id = R.id.viewdivider;
      View viewdivider = ViewBindings.findChildViewById(rootView, id);
      if (viewdivider == null) {
        break missingId;
      }

      // All lookups succeeded. The cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutCarsoulCardGroupSlideItemBinding((ConstraintLayout) rootView, btnSeeAll,
          cardViewPager, cvGroupSlide, ibMore, rlswitchslidelayout, rvCardSlides, switchslides,
          tabDots, tvCardGroupTitle, txttitlname, viewdivider);
    }
    // id names the lookup that failed, and getResourceName expands it to package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
