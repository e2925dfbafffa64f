/*
 * Binds the topic header layout: inflate builds R.layout.activity_topic_header_layout and passes
 * its root to bind, which looks up sixteen views by id in a fixed order, all from this package's R
 * and none wrapped as an included layout, then builds the binding through the private constructor.
 * A failed lookup stops the search at once and bind throws naming that id, so every public field
 * of a returned binding is set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields hold the exact view classes from the layout, including the custom RatingBarSvg and the
 * library RoundedImageView, so callers use their own methods without casting.
 */
public final class ActivityTopicHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvProductInfo;

  @NonNull
  public final ImageButton ibMoreProductDetail;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final LinearLayout llAverageRating;

  /**
   * Typed like the root, but looked up by its own id separately from rootView.
   */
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
   * Private, reached only from bind once all sixteen lookups have returned non-null views.
   */
  private ActivityTopicHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvProductInfo, @NonNull ImageButton ibMoreProductDetail,
      @NonNull RoundedImageView ivProduct, @NonNull LinearLayout llAverageRating,
      @NonNull LinearLayoutCompat llproductheader, @NonNull RatingBarSvg rbRating,
      @NonNull RelativeLayout rlproductoptionheader, @NonNull RelativeLayout rlstatus,
      @NonNull RecyclerView rvTags, @NonNull SwitchCompat switchslidesheadericon,
      @NonNull AppCompatTextView tvAvgRatingCount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvProviderName, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvSummery, @NonNull AppCompatTextView txtstatus) {
    this.rootView = rootView;
    this.cvProductInfo = cvProductInfo;
    this.ibMoreProductDetail = ibMoreProductDetail;
    this.ivProduct = ivProduct;
    this.llAverageRating = llAverageRating;
    this.llproductheader = llproductheader;
    this.rbRating = rbRating;
    this.rlproductoptionheader = rlproductoptionheader;
    this.rlstatus = rlstatus;
    this.rvTags = rvTags;
    this.switchslidesheadericon = switchslidesheadericon;
    this.tvAvgRatingCount = tvAvgRatingCount;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvSubTitle = tvSubTitle;
    this.tvSummery = tvSummery;
    this.txtstatus = txtstatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind sees the layout's own root; when attachToParent is
    // true the root is added with addView afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_topic_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the throw, with id holding the id that
    // failed.
    missingId: {
      id = R.id.cvProductInfo;
      // The generic lookup casts to CardView at this assignment; a view with this id of an
      // unrelated class throws ClassCastException, not the missing-view error.
      CardView cvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvProductInfo == null) {
        break missingId;
      }

      id = R.id.ibMoreProductDetail;
      ImageButton ibMoreProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreProductDetail == null) {
        break missingId;
      }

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
      // The custom RatingBarSvg is found the same way; the cast at this assignment is the only
      // check on its class.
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

      // Last lookup: if rvTags and txtstatus were both absent, the message would name rvTags,
      // since the search stops at the first miss.
      id = R.id.txtstatus;
      AppCompatTextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new ActivityTopicHeaderLayoutBinding((LinearLayoutCompat) rootView, cvProductInfo,
          ibMoreProductDetail, ivProduct, llAverageRating, llproductheader, rbRating,
          rlproductoptionheader, rlstatus, rvTags, switchslidesheadericon, tvAvgRatingCount, tvName,
          tvProviderName, tvSubTitle, tvSummery, txtstatus);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
