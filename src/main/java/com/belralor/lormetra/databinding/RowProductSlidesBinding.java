/*
 * Holds direct references to the widgets of the row_product_slides layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. Callers that already own a tree can call bind directly. bind resolves each required child
 * by id, wraps the pricing section in its own RowProductPricingBinding, and hands everything to
 * the private constructor. All fields are final and set once, so an instance keeps pointing at the
 * tree it was bound to.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductSlidesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnAction2;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so cvSlide and getRoot()
   * return the same CardView.
   */
  @NonNull
  public final CardView cvSlide;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivCollapseArrow;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final LinearLayout layoutCollapse;

  @NonNull
  public final ConstraintLayout layoutEspSlide;

  /**
   * This is a nested binding object, not a View. It is built from the child found under
   * R.id.layoutPriceSlide.
   */
  @NonNull
  public final RowProductPricingBinding layoutPriceSlide;

  @NonNull
  public final RelativeLayout layoutSwitchSlide;

  @NonNull
  public final ConstraintLayout llcontent;

  @NonNull
  public final LinearLayout lldynamiccontent;

  @NonNull
  public final ProgressBar pbWebview;

  @NonNull
  public final SwitchCompat switchslides;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCountAll;

  @NonNull
  public final AppCompatTextView tvCountOpen;

  @NonNull
  public final AppCompatTextView tvRequestTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txttitlname;

  @NonNull
  public final View viewdivider;

  @NonNull
  public final WebView webViewRichText;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument;
   * the constructor only stores them.
   */
  private RowProductSlidesBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnAction2,
      @NonNull CardView cvSlide, @NonNull ImageButton ibMore, @NonNull ImageView ivCollapseArrow,
      @NonNull ImageView ivNext, @NonNull ImageView ivSlide, @NonNull LinearLayout layoutCollapse,
      @NonNull ConstraintLayout layoutEspSlide, @NonNull RowProductPricingBinding layoutPriceSlide,
      @NonNull RelativeLayout layoutSwitchSlide, @NonNull ConstraintLayout llcontent,
      @NonNull LinearLayout lldynamiccontent, @NonNull ProgressBar pbWebview,
      @NonNull SwitchCompat switchslides, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvCountAll, @NonNull AppCompatTextView tvCountOpen,
      @NonNull AppCompatTextView tvRequestTitle, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView txttitlname,
      @NonNull View viewdivider, @NonNull WebView webViewRichText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnAction = btnAction;
    this.btnAction2 = btnAction2;
    this.cvSlide = cvSlide;
    this.ibMore = ibMore;
    this.ivCollapseArrow = ivCollapseArrow;
    this.ivNext = ivNext;
    this.ivSlide = ivSlide;
    this.layoutCollapse = layoutCollapse;
    this.layoutEspSlide = layoutEspSlide;
    this.layoutPriceSlide = layoutPriceSlide;
    this.layoutSwitchSlide = layoutSwitchSlide;
    this.llcontent = llcontent;
    this.lldynamiccontent = lldynamiccontent;
    this.pbWebview = pbWebview;
    this.switchslides = switchslides;
    this.tvContent = tvContent;
    this.tvCountAll = tvCountAll;
    this.tvCountOpen = tvCountOpen;
    this.tvRequestTitle = tvRequestTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.txttitlname = txttitlname;
    this.viewdivider = viewdivider;
    this.webViewRichText = webViewRichText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Satisfies ViewBinding by returning the outermost view, the same one bind received.
    return rootView;
  }

  @NonNull
  public static RowProductSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout's root gets no layout params from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the inflater can build fitting layout
    // params. Attaching is done separately below, so bind gets the layout's own root and not the
    // parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.row_product_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the row already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent. It
   * throws NullPointerException naming that view, e.g. "Missing required view with ID:
   * com.belralor.lormetra:id/ibMore". A root that is not a CardView throws ClassCastException
   * instead.
   */
  @NonNull
  public static RowProductSlidesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: if btnAction2 is absent, id holds R.id.btnAction2 when the break runs, and every
    // later lookup and cast is skipped.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById returns the view typed as this local. A widget of another class under
      // this id fails here with ClassCastException rather than with the missing-view error.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      AppCompatButton btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      // The slide card is the root, so it is cast rather than searched for. A non-CardView root
      // fails here only if the three lookups above succeeded; otherwise their missing-view error
      // comes first.
      CardView cvSlide = (CardView) rootView;

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivCollapseArrow;
      ImageView ivCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseArrow == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivSlide;
      ImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.layoutCollapse;
      LinearLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.layoutEspSlide;
      ConstraintLayout layoutEspSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutEspSlide == null) {
        break missingId;
      }

      id = R.id.layoutPriceSlide;
      // Looked up as a plain View, because the field keeps a binding wrapped around it rather than
      // the view itself.
      View layoutPriceSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSlide == null) {
        break missingId;
      }
      // The nested bind checks its own required views. Any exception it throws ends this bind
      // before layoutSwitchSlide and the later views are looked up.
      RowProductPricingBinding binding_layoutPriceSlide = RowProductPricingBinding.bind(layoutPriceSlide);

      id = R.id.layoutSwitchSlide;
      RelativeLayout layoutSwitchSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchSlide == null) {
        break missingId;
      }

      id = R.id.llcontent;
      ConstraintLayout llcontent = ViewBindings.findChildViewById(rootView, id);
      if (llcontent == null) {
        break missingId;
      }

      id = R.id.lldynamiccontent;
      LinearLayout lldynamiccontent = ViewBindings.findChildViewById(rootView, id);
      if (lldynamiccontent == null) {
        break missingId;
      }

      id = R.id.pbWebview;
      ProgressBar pbWebview = ViewBindings.findChildViewById(rootView, id);
      if (pbWebview == null) {
        break missingId;
      }

      id = R.id.switchslides;
      SwitchCompat switchslides = ViewBindings.findChildViewById(rootView, id);
      if (switchslides == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountAll;
      AppCompatTextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tvCountOpen;
      AppCompatTextView tvCountOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOpen == null) {
        break missingId;
      }

      id = R.id.tvRequestTitle;
      AppCompatTextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.webViewRichText;
      WebView webViewRichText = ViewBindings.findChildViewById(rootView, id);
      if (webViewRichText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, giving the same object already passed as cvSlide.
      return new RowProductSlidesBinding((CardView) rootView, bottomLine, btnAction, btnAction2,
          cvSlide, ibMore, ivCollapseArrow, ivNext, ivSlide, layoutCollapse, layoutEspSlide,
          binding_layoutPriceSlide, layoutSwitchSlide, llcontent, lldynamiccontent, pbWebview,
          switchslides, tvContent, tvCountAll, tvCountOpen, tvRequestTitle, tvSubTitle, tvTitle,
          txttitlname, viewdivider, webViewRichText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
