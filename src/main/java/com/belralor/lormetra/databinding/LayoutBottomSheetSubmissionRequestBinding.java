/*
 * Wraps the inflated submission-request bottom sheet and holds direct references to its search
 * field, filter controls, empty-state views, pager and two lists. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a view they already inflated. bind resolves thirteen children by id in a fixed order. It
 * builds the binding only if all of them are found, and otherwise throws, naming the first id it
 * could not find. The root view doubles as standardBottomSheet, so both references point at one
 * LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.BottomSheetViewPager;

/**
 * Each public field is set once in the private constructor, and only bind calls that constructor,
 * after every lookup has returned non-null, so no field of a returned instance is null.
 */
public final class LayoutBottomSheetSubmissionRequestBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in standardBottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final AppCompatImageButton ibFilter;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final BottomSheetViewPager pager;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  @NonNull
  public final RecyclerView rvSubmissionRequests;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvEmptyDesc;

  @NonNull
  public final AppCompatTextView tvEmptyMsg;

  /**
   * Stores the references without checking them; bind has already rejected any null before calling
   * this.
   */
  private LayoutBottomSheetSubmissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flFilterView,
      @NonNull ImageButton ibClear, @NonNull AppCompatImageButton ibFilter,
      @NonNull AppCompatImageView ivEmpty, @NonNull ImageView ivFilterActiveIndicator,
      @NonNull LinearLayout llEmptyView, @NonNull BottomSheetViewPager pager,
      @NonNull RecyclerView rvSelectedFilters, @NonNull RecyclerView rvSubmissionRequests,
      @NonNull LinearLayout standardBottomSheet, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView tvEmptyDesc, @NonNull AppCompatTextView tvEmptyMsg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFilterView = flFilterView;
    this.ibClear = ibClear;
    this.ibFilter = ibFilter;
    this.ivEmpty = ivEmpty;
    this.ivFilterActiveIndicator = ivFilterActiveIndicator;
    this.llEmptyView = llEmptyView;
    this.pager = pager;
    this.rvSelectedFilters = rvSelectedFilters;
    this.rvSubmissionRequests = rvSubmissionRequests;
    this.standardBottomSheet = standardBottomSheet;
    this.textView = textView;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the layout_ attributes on the XML root get no
   * container to apply to, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutBottomSheetSubmissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSubmissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent, and
    // bind receives the right view; a non-null parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_submission_request, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSubmissionRequestBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a break leaves the labeled block, id
    // still holds the id of the view that was missing; only the first missing view in this order
    // is reported.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flFilterView;
      FrameLayout flFilterView = ViewBindings.findChildViewById(rootView, id);
      if (flFilterView == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      AppCompatImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      // ivEmpty and tvEmptyMsg take their ids from com.valrelia.R, not from this package's R.
      // The inflated layout must carry those same int values or the lookup returns null.
      id = com.valrelia.R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivFilterActiveIndicator;
      ImageView ivFilterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterActiveIndicator == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.pager;
      BottomSheetViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      id = R.id.rvSubmissionRequests;
      RecyclerView rvSubmissionRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmissionRequests == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is cast directly instead of
      // looked up. The cast throws ClassCastException if the layout root is not a LinearLayout,
      // and id is left unchanged because no lookup can fail at this step.
      LinearLayout standardBottomSheet = (LinearLayout) rootView;

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // Like ivEmpty, this id comes from com.valrelia.R.
      id = com.valrelia.R.id.tvEmptyMsg;
      AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded; the root is passed twice, once as rootView
      // and once as standardBottomSheet.
      return new LayoutBottomSheetSubmissionRequestBinding((LinearLayout) rootView, etSearch,
          flFilterView, ibClear, ibFilter, ivEmpty, ivFilterActiveIndicator, llEmptyView, pager,
          rvSelectedFilters, rvSubmissionRequests, standardBottomSheet, textView, tvEmptyDesc,
          tvEmptyMsg);
    }
    // Example: if etSearch, flFilterView and ibClear resolve but ibFilter does not, id is
    // R.id.ibFilter here, and the message ends with that id's full resource name in
    // package:type/entry form. getResourceName itself throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
